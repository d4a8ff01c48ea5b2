/*
 * Declares the typed view-holder contract for the neveda_kyc_pending_fragment layout, exposing
 * nine of its views as final fields for callers. The static inflate overloads without a component
 * pass the default DataBindingComponent to the overloads that take one. Those overloads inflate
 * the layout through inflateInternal, and the bind overloads attach to a view that is already
 * inflated. The concrete subclass supplies the views to the constructor and does the binding work.
 */
package com.dalmenia.betdroid_lib.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.dalmenia.betdroid_lib.R;
import com.google.android.material.button.MaterialButton;

public abstract class NevedaKycPendingFragmentBinding extends ViewDataBinding {
  @NonNull
  public final AppCompatTextView accountCreatedDialogStepsTitle;

  @NonNull
  public final AppCompatTextView accountCreatedDialogText2;

  @NonNull
  public final AppCompatTextView accountCreatedDialogTitle;

  @NonNull
  public final MaterialButton btnKycPending;

  @NonNull
  public final AppCompatTextView kycInfoText;

  @NonNull
  public final TextView line;

  @NonNull
  public final ConstraintLayout relativeLayout2;

  @NonNull
  public final TextView value1;

  @NonNull
  public final TextView value2;

  /**
   * Passes the binding component, the root and the local field count up to ViewDataBinding, then
   * stores each view reference as given, in parameter order.
   */
  public NevedaKycPendingFragmentBinding(Object _bindingComponent, View _root,
      int _localFieldCount, AppCompatTextView accountCreatedDialogStepsTitle,
      AppCompatTextView accountCreatedDialogText2, AppCompatTextView accountCreatedDialogTitle,
      MaterialButton btnKycPending, AppCompatTextView kycInfoText, TextView line,
      ConstraintLayout relativeLayout2, TextView value1, TextView value2) {
    super(_bindingComponent, _root, _localFieldCount);
    this.accountCreatedDialogStepsTitle = accountCreatedDialogStepsTitle;
    this.accountCreatedDialogText2 = accountCreatedDialogText2;
    this.accountCreatedDialogTitle = accountCreatedDialogTitle;
    this.btnKycPending = btnKycPending;
    this.kycInfoText = kycInfoText;
    this.line = line;
    this.relativeLayout2 = relativeLayout2;
    this.value1 = value1;
    this.value2 = value2;
  }

  /**
   * Attaches the inflated layout to root only when attachToRoot is true; root may be null.
   */
  @NonNull
  public static NevedaKycPendingFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * Inflates with no parent, so the layout is not attached and its layout params are not resolved
   * against a parent.
   */
  @NonNull
  public static NevedaKycPendingFragmentBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * Inflates neveda_kyc_pending_fragment and returns the binding that ViewDataBinding creates for
   * it. The component is passed through unchanged, and null is allowed.
   */
  @NonNull
  @Deprecated
  public static NevedaKycPendingFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<NevedaKycPendingFragmentBinding>inflateInternal(inflater, R.layout.neveda_kyc_pending_fragment, root, attachToRoot, component);
  }

  @NonNull
  @Deprecated
  public static NevedaKycPendingFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<NevedaKycPendingFragmentBinding>inflateInternal(inflater, R.layout.neveda_kyc_pending_fragment, null, false, component);
  }

  /**
   * Uses the default component, so it is the same as the two-argument bind with
   * DataBindingUtil.getDefaultComponent().
   */
  public static NevedaKycPendingFragmentBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static NevedaKycPendingFragmentBinding bind(@NonNull View view,
      @Nullable Object component) {
    // The cast assumes the view was inflated from neveda_kyc_pending_fragment; the layout id is
    // passed so the matching binding class is chosen.
    return (NevedaKycPendingFragmentBinding)bind(component, view, R.layout.neveda_kyc_pending_fragment);
  }
}
