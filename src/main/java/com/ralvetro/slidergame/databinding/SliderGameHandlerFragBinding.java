/*
 * Binds the handler fragment layout, whose top view is itself a HandlerLayout. bind does no child
 * search; it casts the given view once for each field. As a result, getRoot and dragableHandler
 * always return the same object.
 */
package com.ralvetro.slidergame.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.ralvetro.slidergame.R;
import com.ralvetro.slidergame.view.HandlerLayout;

public final class SliderGameHandlerFragBinding implements ViewBinding {
  @NonNull
  private final HandlerLayout rootView;

  /**
   * Same object as rootView, exposed publicly under the handler's own name.
   */
  @NonNull
  public final HandlerLayout dragableHandler;

  private SliderGameHandlerFragBinding(@NonNull HandlerLayout rootView,
      @NonNull HandlerLayout dragableHandler) {
    this.rootView = rootView;
    this.dragableHandler = dragableHandler;
  }

  @Override
  @NonNull
  public HandlerLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static SliderGameHandlerFragBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static SliderGameHandlerFragBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated unattached; a true attachToParent with a null parent makes addView throw
    // NullPointerException.
    View root = inflater.inflate(R.layout.slider_game_handler_frag, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static SliderGameHandlerFragBinding bind(@NonNull View rootView) {
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // The handler is the top view itself, so there is nothing to look up and no missing-id path. A
    // view of any other type throws ClassCastException here.
    HandlerLayout dragableHandler = (HandlerLayout) rootView;

    return new SliderGameHandlerFragBinding((HandlerLayout) rootView, dragableHandler);
  }
}
