/*
 * Abstract data binding for the change_password_activity layout. It exposes two password fields
 * with their icons, the cancel and change buttons, a help text view and three guidelines as public
 * final fields. It declares no bindable variables. Its static inflate and bind factories hand
 * R.layout.change_password_activity to ViewDataBinding, using DataBindingUtil's default component
 * when none is passed.
 */
package com.dalmenia.betdroid_lib.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.Guideline;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.dalmenia.betdroid_lib.R;
import com.dalmenia.betdroid_lib.ui.view.ShowHidePasswordEditText;
import com.google.android.material.button.MaterialButton;

public abstract class ChangePasswordActivityBinding extends ViewDataBinding {
  @NonNull
  public final MaterialButton btnCancel;

  @NonNull
  public final MaterialButton btnChangePassword;

  @NonNull
  public final ShowHidePasswordEditText edtNewPassword;

  @NonNull
  public final ShowHidePasswordEditText edtRepeatNewPassword;

  @NonNull
  public final Guideline guideline2;

  @NonNull
  public final AppCompatImageView ivNewPassword;

  @NonNull
  public final AppCompatImageView ivRepeatNewPassword;

  @NonNull
  public final Guideline marginEndGuideline;

  @NonNull
  public final Guideline marginStartGuideline;

  @NonNull
  public final AppCompatTextView tvTiltleHelpTxt;

  /**
   * The views arrive already cast from the bindings array in a subclass such as
   * ChangePasswordActivityBindingImpl, which passes 0 for _localFieldCount.
   */
  public ChangePasswordActivityBinding(Object _bindingComponent, View _root,
      int _localFieldCount, MaterialButton btnCancel, MaterialButton btnChangePassword,
      ShowHidePasswordEditText edtNewPassword, ShowHidePasswordEditText edtRepeatNewPassword,
      Guideline guideline2, AppCompatImageView ivNewPassword, AppCompatImageView ivRepeatNewPassword,
      Guideline marginEndGuideline, Guideline marginStartGuideline,
      AppCompatTextView tvTiltleHelpTxt) {
    super(_bindingComponent, _root, _localFieldCount);
    this.btnCancel = btnCancel;
    this.btnChangePassword = btnChangePassword;
    this.edtNewPassword = edtNewPassword;
    this.edtRepeatNewPassword = edtRepeatNewPassword;
    this.guideline2 = guideline2;
    this.ivNewPassword = ivNewPassword;
    this.ivRepeatNewPassword = ivRepeatNewPassword;
    this.marginEndGuideline = marginEndGuideline;
    this.marginStartGuideline = marginStartGuideline;
    this.tvTiltleHelpTxt = tvTiltleHelpTxt;
  }

  /**
   * With attachToRoot true the new root is added to root. With it false, root only serves as the
   * parent for layout inflation.
   */
  @NonNull
  public static ChangePasswordActivityBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * Inflates detached, with no parent, using the default component.
   */
  @NonNull
  public static ChangePasswordActivityBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ChangePasswordActivityBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Always inflates detached, with a null parent, whatever the component.
    return ViewDataBinding.<ChangePasswordActivityBinding>inflateInternal(inflater, R.layout.change_password_activity, null, false, component);
  }

  @Deprecated
  @NonNull
  public static ChangePasswordActivityBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // Every inflate overload ends here or in the overload above, and both name
    // R.layout.change_password_activity.
    return ViewDataBinding.<ChangePasswordActivityBinding>inflateInternal(inflater, R.layout.change_password_activity, root, attachToRoot, component);
  }

  /**
   * Wraps an existing view. That view is expected to be the root of an inflated
   * change_password_activity layout.
   */
  public static ChangePasswordActivityBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ChangePasswordActivityBinding bind(@NonNull View view,
      @Nullable Object component) {
    // The cast relies on bind resolving a binding for R.layout.change_password_activity.
    return (ChangePasswordActivityBinding)bind(component, view, R.layout.change_password_activity);
  }
}
