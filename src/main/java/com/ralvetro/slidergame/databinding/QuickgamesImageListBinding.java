/*
 * Binds the quickgames_image_list layout, whose RelativeLayout root holds an ImageView, a
 * LinearLayout and an AppCompatTextView found by id. inflate inflates without attaching,
 * optionally adds the root to the parent, then calls bind. bind resolves the children in a fixed
 * order and throws on the first absent one. The public gamesImageLayout field is the root itself.
 */
package com.ralvetro.slidergame.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.ralvetro.slidergame.R;

public final class QuickgamesImageListBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final RelativeLayout gamesImageLayout;

  @NonNull
  public final ImageView quickGameImage;

  @NonNull
  public final LinearLayout quickGameImageLayout;

  @NonNull
  public final AppCompatTextView quickGameName;

  private QuickgamesImageListBinding(@NonNull RelativeLayout rootView,
      @NonNull RelativeLayout gamesImageLayout, @NonNull ImageView quickGameImage,
      @NonNull LinearLayout quickGameImageLayout, @NonNull AppCompatTextView quickGameName) {
    this.rootView = rootView;
    this.gamesImageLayout = gamesImageLayout;
    this.quickGameImage = quickGameImage;
    this.quickGameImageLayout = quickGameImageLayout;
    this.quickGameName = quickGameName;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static QuickgamesImageListBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static QuickgamesImageListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater is always told not to attach, so it returns the RelativeLayout root that bind
    // expects instead of the parent.
    View root = inflater.inflate(R.layout.quickgames_image_list, parent, false);
    if (attachToParent) {
      // Requires a non-null parent when attachToParent is true.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static QuickgamesImageListBinding bind(@NonNull View rootView) {
    // Leaves the block with the ID of the first missing view.
    int id;
    missingId: {
      // Taken straight from the root rather than looked up, so it cannot trigger the missing-view
      // path; a root that is not a RelativeLayout fails here with ClassCastException.
      RelativeLayout gamesImageLayout = (RelativeLayout) rootView;

      // Lookups run quick_game_image, quick_game_image_layout, then quick_game_name; the first
      // null leaves the block with id still set to that view's id.
      id = R.id.quick_game_image;
      ImageView quickGameImage = ViewBindings.findChildViewById(rootView, id);
      if (quickGameImage == null) {
        break missingId;
      }

      id = R.id.quick_game_image_layout;
      LinearLayout quickGameImageLayout = ViewBindings.findChildViewById(rootView, id);
      if (quickGameImageLayout == null) {
        break missingId;
      }

      id = R.id.quick_game_name;
      AppCompatTextView quickGameName = ViewBindings.findChildViewById(rootView, id);
      if (quickGameName == null) {
        break missingId;
      }

      // gamesImageLayout and rootView are the same object, passed twice to fill both fields.
      return new QuickgamesImageListBinding((RelativeLayout) rootView, gamesImageLayout,
          quickGameImage, quickGameImageLayout, quickGameName);
    }
    // Turns the failing id into its full resource name for the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
