/*
 * Declares the binding contract for the new_pwd_email_expiry layout: two text views, a toolbar,
 * and a bindable StringResourcesService that supplies their strings. Callers create an instance
 * through inflate or bind, then call setStringResources, which the concrete subclass implements to
 * mark the views for rebinding. getStringResources returns whatever was last stored, which may be
 * null.
 */
package com.dalmenia.betdroid_lib.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.dalmenia.betdroid_lib.R;
import com.dalmenia.betdroid_lib.nativeNetwork.StringResourcesService;
import com.google.android.material.appbar.MaterialToolbar;

public abstract class NewPwdEmailExpiryBinding extends ViewDataBinding {
  @NonNull
  public final AppCompatTextView contentTv;

  @NonNull
  public final AppCompatTextView headerTv;

  @NonNull
  public final MaterialToolbar toolbar;

  @Bindable
  protected StringResourcesService mStringResources;

  /**
   * Stores the three views in the order the subclass passes them.
   */
  public NewPwdEmailExpiryBinding(Object _bindingComponent, View _root, int _localFieldCount,
      AppCompatTextView contentTv, AppCompatTextView headerTv, MaterialToolbar toolbar) {
    super(_bindingComponent, _root, _localFieldCount);
    this.contentTv = contentTv;
    this.headerTv = headerTv;
    this.toolbar = toolbar;
  }

  /**
   * Each implementation must store the value and request a rebind so that the texts follow it.
   */
  public abstract void setStringResources(@Nullable StringResourcesService stringResources);

  @Nullable
  public StringResourcesService getStringResources() {
    return mStringResources;
  }

  @NonNull
  public static NewPwdEmailExpiryBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static NewPwdEmailExpiryBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * Inflates new_pwd_email_expiry and returns its binding; the other inflate overloads reach this
   * one or its no-parent sibling.
   */
  @NonNull
  @Deprecated
  public static NewPwdEmailExpiryBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<NewPwdEmailExpiryBinding>inflateInternal(inflater, R.layout.new_pwd_email_expiry, root, attachToRoot, component);
  }

  @NonNull
  @Deprecated
  public static NewPwdEmailExpiryBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<NewPwdEmailExpiryBinding>inflateInternal(inflater, R.layout.new_pwd_email_expiry, null, false, component);
  }

  public static NewPwdEmailExpiryBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * The cast assumes the view came from new_pwd_email_expiry.
   */
  @Deprecated
  public static NewPwdEmailExpiryBinding bind(@NonNull View view, @Nullable Object component) {
    return (NewPwdEmailExpiryBinding)bind(component, view, R.layout.new_pwd_email_expiry);
  }
}
