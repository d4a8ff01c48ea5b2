/*
 * Wraps the slider_game_main layout: inflate builds the view tree and hands its root to bind,
 * which looks up the single SliderGameView child and stores it with the LinearLayout root in an
 * immutable holder. bind can also be called on a tree inflated elsewhere, and it fails fast with
 * the missing id if the child is absent.
 */
package com.ralvetro.slidergame.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.ralvetro.slidergame.R;
import com.ralvetro.slidergame.view.SliderGameView;

public final class SliderGameMainBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final SliderGameView sliderGameView;

  private SliderGameMainBinding(@NonNull LinearLayout rootView,
      @NonNull SliderGameView sliderGameView) {
    this.rootView = rootView;
    this.sliderGameView = sliderGameView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static SliderGameMainBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static SliderGameMainBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed only so the inflater can build layout params for it. attachToRoot stays
    // false and attaching is done by hand below, so when attachToParent is true the parent must be
    // non-null.
    View root = inflater.inflate(R.layout.slider_game_main, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static SliderGameMainBinding bind(@NonNull View rootView) {
    // Any missing child view breaks out to the error below with its id.
    int id;
    missingId: {
      id = R.id.slider_game_view;
      SliderGameView sliderGameView = ViewBindings.findChildViewById(rootView, id);
      if (sliderGameView == null) {
        break missingId;
      }

      return new SliderGameMainBinding((LinearLayout) rootView, sliderGameView);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
