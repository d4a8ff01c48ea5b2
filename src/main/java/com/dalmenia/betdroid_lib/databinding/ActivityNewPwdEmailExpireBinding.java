/*
 * Abstract data binding for the activity_new_pwd_email_expire layout. It exposes each id-bearing
 * view as a public final field and holds one bindable variable, a StringResourcesService. Its
 * static inflate and bind factories all pass the layout id to ViewDataBinding, and callers without
 * a component get DataBindingUtil's default one. Assigning the variable and pushing it into the
 * views is left to a subclass through setStringResources. A call to getStringResources returns
 * whatever that subclass last stored.
 */
package com.dalmenia.betdroid_lib.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatEditText;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Group;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.dalmenia.betdroid_lib.R;
import com.dalmenia.betdroid_lib.nativeNetwork.StringResourcesService;
import com.dalmenia.betdroid_lib.ui.view.ShowHidePasswordEditText;
import com.dalmenia.betdroid_lib.wrapper_handler.nevada.ui.views.PasswordRuleFrameView;
import com.google.android.material.appbar.MaterialToolbar;
import com.google.android.material.button.MaterialButton;

/**
 * The views are fixed once construction finishes, so a maintainer changing the layout's ids must
 * also change these fields and the constructor's parameter list together.
 */
public abstract class ActivityNewPwdEmailExpireBinding extends ViewDataBinding {
  @NonNull
  public final MaterialButton btnCancel;

  @NonNull
  public final MaterialButton btnChangePassword;

  @NonNull
  public final MaterialButton btnSave;

  @NonNull
  public final Group changePwdsBtns;

  @NonNull
  public final AppCompatTextView contentTv;

  @NonNull
  public final AppCompatEditText edtEmail;

  @NonNull
  public final ShowHidePasswordEditText edtPassword;

  @NonNull
  public final Group emailEntry;

  @NonNull
  public final AppCompatTextView headerTv;

  @NonNull
  public final AppCompatImageView lockIcon;

  @NonNull
  public final AppCompatImageView logo;

  @NonNull
  public final LinearLayout passwordFrame;

  @NonNull
  public final ConstraintLayout rootLay;

  @NonNull
  public final PasswordRuleFrameView ruleAlphabet;

  @NonNull
  public final PasswordRuleFrameView ruleEmailName;

  @NonNull
  public final PasswordRuleFrameView ruleMinMax;

  @NonNull
  public final PasswordRuleFrameView ruleNumber;

  @NonNull
  public final PasswordRuleFrameView ruleSpecial;

  @NonNull
  public final PasswordRuleFrameView ruleUppercaseLowercase;

  @NonNull
  public final MaterialToolbar toolbar;

  @NonNull
  public final AppCompatTextView tvTitle;

  @NonNull
  public final AppCompatImageView userIcon;

  @Bindable
  protected StringResourcesService mStringResources;

  /**
   * Each view argument arrives already cast from the array that the subclass's mapBindings call
   * fills. _localFieldCount is the number of observable fields the base class tracks, and
   * ActivityNewPwdEmailExpireBindingImpl passes 0.
   */
  public ActivityNewPwdEmailExpireBinding(Object _bindingComponent, View _root,
      int _localFieldCount, MaterialButton btnCancel, MaterialButton btnChangePassword,
      MaterialButton btnSave, Group changePwdsBtns, AppCompatTextView contentTv,
      AppCompatEditText edtEmail, ShowHidePasswordEditText edtPassword, Group emailEntry,
      AppCompatTextView headerTv, AppCompatImageView lockIcon, AppCompatImageView logo,
      LinearLayout passwordFrame, ConstraintLayout rootLay, PasswordRuleFrameView ruleAlphabet,
      PasswordRuleFrameView ruleEmailName, PasswordRuleFrameView ruleMinMax,
      PasswordRuleFrameView ruleNumber, PasswordRuleFrameView ruleSpecial,
      PasswordRuleFrameView ruleUppercaseLowercase, MaterialToolbar toolbar,
      AppCompatTextView tvTitle, AppCompatImageView userIcon) {
    super(_bindingComponent, _root, _localFieldCount);
    this.btnCancel = btnCancel;
    this.btnChangePassword = btnChangePassword;
    this.btnSave = btnSave;
    this.changePwdsBtns = changePwdsBtns;
    this.contentTv = contentTv;
    this.edtEmail = edtEmail;
    this.edtPassword = edtPassword;
    this.emailEntry = emailEntry;
    this.headerTv = headerTv;
    this.lockIcon = lockIcon;
    this.logo = logo;
    this.passwordFrame = passwordFrame;
    this.rootLay = rootLay;
    this.ruleAlphabet = ruleAlphabet;
    this.ruleEmailName = ruleEmailName;
    this.ruleMinMax = ruleMinMax;
    this.ruleNumber = ruleNumber;
    this.ruleSpecial = ruleSpecial;
    this.ruleUppercaseLowercase = ruleUppercaseLowercase;
    this.toolbar = toolbar;
    this.tvTitle = tvTitle;
    this.userIcon = userIcon;
  }

  /**
   * In ActivityNewPwdEmailExpireBindingImpl this stores the service, marks it dirty and schedules
   * a rebind. A null argument is allowed and leaves both edit-text hints empty.
   */
  public abstract void setStringResources(@Nullable StringResourcesService stringResources);

  /**
   * Returns the last value given to setStringResources, or null if none was given.
   */
  @Nullable
  public StringResourcesService getStringResources() {
    return mStringResources;
  }

  /**
   * With attachToRoot true the inflated root is added to root. With it false, root only serves as
   * the parent for layout inflation.
   */
  @NonNull
  public static ActivityNewPwdEmailExpireBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * Inflates with no parent and no attachment, using the default component.
   */
  @NonNull
  public static ActivityNewPwdEmailExpireBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * Passes a null parent and false for attachToRoot to inflateInternal, along with the given
   * component.
   */
  @Deprecated
  @NonNull
  public static ActivityNewPwdEmailExpireBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<ActivityNewPwdEmailExpireBinding>inflateInternal(inflater, R.layout.activity_new_pwd_email_expire, null, false, component);
  }

  /**
   * Every inflate overload ends here or in the overload above, and both name
   * R.layout.activity_new_pwd_email_expire.
   */
  @Deprecated
  @NonNull
  public static ActivityNewPwdEmailExpireBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ActivityNewPwdEmailExpireBinding>inflateInternal(inflater, R.layout.activity_new_pwd_email_expire, root, attachToRoot, component);
  }

  /**
   * Wraps an already inflated view, which is expected to be the root of this same layout, instead
   * of inflating a new one.
   */
  public static ActivityNewPwdEmailExpireBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityNewPwdEmailExpireBinding bind(@NonNull View view,
      @Nullable Object component) {
    // The cast relies on bind resolving a binding created for
    // R.layout.activity_new_pwd_email_expire.
    return (ActivityNewPwdEmailExpireBinding)bind(component, view, R.layout.activity_new_pwd_email_expire);
  }
}
