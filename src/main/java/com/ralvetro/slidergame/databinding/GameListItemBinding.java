/*
 * Binds the game_list_item layout, a LinearLayout row with two TextViews and an AppCompatImageView
 * found by id. inflate inflates without attaching, optionally adds the root to the parent, then
 * calls bind. bind looks each child up in turn and throws naming the first one absent.
 */
package com.ralvetro.slidergame.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.ralvetro.slidergame.R;

public final class GameListItemBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView age;

  @NonNull
  public final AppCompatImageView gameListImg;

  @NonNull
  public final TextView name;

  @NonNull
  public final LinearLayout parent;

  private GameListItemBinding(@NonNull LinearLayout rootView, @NonNull TextView age,
      @NonNull AppCompatImageView gameListImg, @NonNull TextView name,
      @NonNull LinearLayout parent) {
    this.rootView = rootView;
    this.age = age;
    this.gameListImg = gameListImg;
    this.name = name;
    this.parent = parent;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static GameListItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static GameListItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attach false makes this return the row root, not the parent; that root is
    // what bind inspects.
    View root = inflater.inflate(R.layout.game_list_item, parent, false);
    if (attachToParent) {
      // A null parent with attachToParent true throws here.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static GameListItemBinding bind(@NonNull View rootView) {
    // Leaves the block with the ID of the first missing view.
    int id;
    missingId: {
      // Children are checked in the order age, game_list_img, name. For example, if age is found
      // but game_list_img is not, id still holds R.id.game_list_img when the block is left and
      // that name is reported.
      id = R.id.age;
      TextView age = ViewBindings.findChildViewById(rootView, id);
      if (age == null) {
        break missingId;
      }

      id = R.id.game_list_img;
      AppCompatImageView gameListImg = ViewBindings.findChildViewById(rootView, id);
      if (gameListImg == null) {
        break missingId;
      }

      id = R.id.name;
      TextView name = ViewBindings.findChildViewById(rootView, id);
      if (name == null) {
        break missingId;
      }

      // The parent field is the root view itself, not a separate child, so parent and getRoot()
      // return the same LinearLayout.
      LinearLayout parent = (LinearLayout) rootView;

      return new GameListItemBinding((LinearLayout) rootView, age, gameListImg, name, parent);
    }
    // Reached only through a break, so id always names the lookup that failed.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
