/*
 * Wraps the session overlay item layout, which has no bound children: the binding exposes only its
 * ConstraintLayout top view through getRoot.
 */
package com.ralvetro.slidergame.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.ralvetro.slidergame.R;

public final class SessionOverlayItemBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  private SessionOverlayItemBinding(@NonNull ConstraintLayout rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static SessionOverlayItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static SessionOverlayItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The layout is inflated unattached, and addView attaches it only on request; with
    // attachToParent true, a null parent throws NullPointerException.
    View root = inflater.inflate(R.layout.session_overlay_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static SessionOverlayItemBinding bind(@NonNull View rootView) {
    // The explicit check reports a null argument by name. After it, the cast throws
    // ClassCastException if the view is not a ConstraintLayout.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    return new SessionOverlayItemBinding((ConstraintLayout) rootView);
  }
}
