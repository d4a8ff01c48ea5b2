/*
 * Binds the fragment_unity layout: a LinearLayout root holding a FrameLayout found by id
 * slider_game_container. inflate always inflates without attaching, optionally adds the root to
 * the parent, then hands it to bind. bind looks up the child and either builds the binding or
 * throws naming the missing id.
 */
package com.ralvetro.slidergame.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.ralvetro.slidergame.R;

public final class FragmentUnityBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final FrameLayout sliderGameContainer;

  private FragmentUnityBinding(@NonNull LinearLayout rootView,
      @NonNull FrameLayout sliderGameContainer) {
    this.rootView = rootView;
    this.sliderGameContainer = sliderGameContainer;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentUnityBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentUnityBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false keeps inflate returning the layout root itself rather than the parent, which
    // bind needs; attachment is done by hand below.
    View root = inflater.inflate(R.layout.fragment_unity, parent, false);
    if (attachToParent) {
      // parent must be non-null whenever attachToParent is true, or this call throws.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentUnityBinding bind(@NonNull View rootView) {
    // Leaves the block with the ID of the first missing view.
    int id;
    missingId: {
      id = R.id.slider_game_container;
      FrameLayout sliderGameContainer = ViewBindings.findChildViewById(rootView, id);
      if (sliderGameContainer == null) {
        break missingId;
      }

      // Throws ClassCastException if the given root is not a LinearLayout.
      return new FragmentUnityBinding((LinearLayout) rootView, sliderGameContainer);
    }
    // getResourceName gives the full package:type/name form, so the message identifies the exact
    // view that was absent.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
