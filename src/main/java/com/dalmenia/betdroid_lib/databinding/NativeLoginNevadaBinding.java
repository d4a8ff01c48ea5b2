/*
 * Declares the typed view holder for the native login layout. The constructor receives the
 * layout's views, including the constraint helpers, and stores each in a public final field. The
 * status panel arrives as its own nested binding rather than as a single view. The
 * string-resources service is the only bindable variable, and its setter is abstract, so a
 * concrete subclass handles it. The static inflate and bind methods create or attach an instance
 * for native_login_nevada, and the component-free overloads fill in DataBindingUtil's default
 * component.
 */
package com.dalmenia.betdroid_lib.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.Barrier;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.dalmenia.betdroid_lib.R;
import com.dalmenia.betdroid_lib.nativeNetwork.StringResourcesService;
import com.dalmenia.betdroid_lib.ui.view.ShowHidePasswordEditText;
import com.google.android.material.button.MaterialButton;
import com.google.android.material.textfield.TextInputEditText;

public abstract class NativeLoginNevadaBinding extends ViewDataBinding {
  /**
   * Barrier and the two Guideline fields are constraint helpers rather than content views.
   */
  @NonNull
  public final Barrier barrier1;

  @NonNull
  public final MaterialButton btnCancel;

  @NonNull
  public final MaterialButton btnLogin;

  @NonNull
  public final MaterialButton btnPinResetStatus;

  @NonNull
  public final MaterialButton btnRegistration;

  @NonNull
  public final ShowHidePasswordEditText edtPassword;

  @NonNull
  public final TextInputEditText edtUserName;

  @NonNull
  public final AppCompatImageView ivLogo;

  @NonNull
  public final ConstraintLayout layLogin;

  @NonNull
  public final AppCompatImageView lockIcon;

  @NonNull
  public final AppCompatTextView loginLable;

  @NonNull
  public final Guideline marginEndGuideline;

  @NonNull
  public final Guideline marginStartGuideline;

  /**
   * Typed as a binding, not a View. The status panel is a nested layout whose own binding object
   * is passed into the constructor.
   */
  @NonNull
  public final StatusInfoLayoutBinding pinResetStatus;

  @NonNull
  public final AppCompatTextView tvDummyFooterText;

  @NonNull
  public final AppCompatTextView tvForgotPin;

  @NonNull
  public final AppCompatTextView tvLoginDynamicRegistraionOne;

  @NonNull
  public final AppCompatTextView tvLoginDynamicRegistraionTwo;

  @NonNull
  public final AppCompatTextView tvLoginFooterText;

  @NonNull
  public final AppCompatImageView userIcon;

  /**
   * Set only through the subclass setter, so getStringResources returns null until a service has
   * been set.
   */
  @Bindable
  protected StringResourcesService mStringResources;

  /**
   * The parameters are in alphabetical order of field name, not layout order, and each is assigned
   * straight to its field. A caller must therefore pass the views in exactly this sequence. For
   * example, marginEndGuideline precedes marginStartGuideline.
   */
  public NativeLoginNevadaBinding(Object _bindingComponent, View _root, int _localFieldCount,
      Barrier barrier1, MaterialButton btnCancel, MaterialButton btnLogin,
      MaterialButton btnPinResetStatus, MaterialButton btnRegistration,
      ShowHidePasswordEditText edtPassword, TextInputEditText edtUserName, AppCompatImageView ivLogo,
      ConstraintLayout layLogin, AppCompatImageView lockIcon, AppCompatTextView loginLable,
      Guideline marginEndGuideline, Guideline marginStartGuideline,
      StatusInfoLayoutBinding pinResetStatus, AppCompatTextView tvDummyFooterText,
      AppCompatTextView tvForgotPin, AppCompatTextView tvLoginDynamicRegistraionOne,
      AppCompatTextView tvLoginDynamicRegistraionTwo, AppCompatTextView tvLoginFooterText,
      AppCompatImageView userIcon) {
    // Lets the parent record the root view and the number of observable fields before the view
    // fields are assigned.
    super(_bindingComponent, _root, _localFieldCount);
    this.barrier1 = barrier1;
    this.btnCancel = btnCancel;
    this.btnLogin = btnLogin;
    this.btnPinResetStatus = btnPinResetStatus;
    this.btnRegistration = btnRegistration;
    this.edtPassword = edtPassword;
    this.edtUserName = edtUserName;
    this.ivLogo = ivLogo;
    this.layLogin = layLogin;
    this.lockIcon = lockIcon;
    this.loginLable = loginLable;
    this.marginEndGuideline = marginEndGuideline;
    this.marginStartGuideline = marginStartGuideline;
    this.pinResetStatus = pinResetStatus;
    this.tvDummyFooterText = tvDummyFooterText;
    this.tvForgotPin = tvForgotPin;
    this.tvLoginDynamicRegistraionOne = tvLoginDynamicRegistraionOne;
    this.tvLoginDynamicRegistraionTwo = tvLoginDynamicRegistraionTwo;
    this.tvLoginFooterText = tvLoginFooterText;
    this.userIcon = userIcon;
  }

  public abstract void setStringResources(@Nullable StringResourcesService stringResources);

  @Nullable
  public StringResourcesService getStringResources() {
    return mStringResources;
  }

  @NonNull
  public static NativeLoginNevadaBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Delegates to the four-argument form with the default component, keeping the caller's parent
    // and attach flag.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static NativeLoginNevadaBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static NativeLoginNevadaBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Uses a null parent and attachToRoot false, so the root is returned unattached and the caller
    // must add it to a container.
    return ViewDataBinding.<NativeLoginNevadaBinding>inflateInternal(inflater, R.layout.native_login_nevada, null, false, component);
  }

  @NonNull
  @Deprecated
  public static NativeLoginNevadaBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // With attachToRoot true the inflated root is added to root. Either way the returned object is
    // this layout's binding.
    return ViewDataBinding.<NativeLoginNevadaBinding>inflateInternal(inflater, R.layout.native_login_nevada, root, attachToRoot, component);
  }

  /**
   * Meant for a view already inflated from native_login_nevada. The layout ID passed below selects
   * which binding class is created.
   */
  public static NativeLoginNevadaBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static NativeLoginNevadaBinding bind(@NonNull View view, @Nullable Object component) {
    return (NativeLoginNevadaBinding)bind(component, view, R.layout.native_login_nevada);
  }
}
