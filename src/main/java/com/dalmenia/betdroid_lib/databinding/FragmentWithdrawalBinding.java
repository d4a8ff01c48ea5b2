/*
 * Abstract binding for the withdrawal layout. It exposes the layout's views as final public fields
 * and holds a bindable StringResourcesService. The static inflate and bind factories all pass
 * R.layout.fragment_withdrawal to ViewDataBinding, and the non-deprecated overloads supply
 * DataBindingUtil's default component. A concrete subclass, such as FragmentWithdrawalBindingImpl,
 * must implement setStringResources and does the text binding.
 */
package com.dalmenia.betdroid_lib.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatEditText;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.dalmenia.betdroid_lib.R;
import com.dalmenia.betdroid_lib.nativeNetwork.StringResourcesService;
import com.google.android.material.button.MaterialButton;

public abstract class FragmentWithdrawalBinding extends ViewDataBinding {
  @NonNull
  public final AppCompatTextView hintTransationHeader;

  @NonNull
  public final AppCompatImageView ivClear;

  @NonNull
  public final AppCompatImageView ivPayment;

  @NonNull
  public final LinearLayout layAccountInfo;

  @NonNull
  public final AppCompatTextView paypalAccountId;

  @NonNull
  public final AppCompatTextView paypalAccountLable;

  @NonNull
  public final MaterialButton proceedPayment;

  @NonNull
  public final AppCompatEditText withdrawalAmount;

  @NonNull
  public final RelativeLayout withdrawalAmountLayout;

  @NonNull
  public final RelativeLayout withdrawalAmountOuterLayout;

  @NonNull
  public final TextView withdrawalCurrency;

  @NonNull
  public final AppCompatImageView withdrawalErrorImage;

  @NonNull
  public final RelativeLayout withdrawalErrorLayout;

  @NonNull
  public final TextView withdrawalErrorText;

  @Bindable
  protected StringResourcesService mStringResources;

  /**
   * Each view argument is stored as given. The subclass passes them in this exact parameter order,
   * taken from its slot array, so reordering the parameters here would put the wrong views into
   * the fields.
   */
  public FragmentWithdrawalBinding(Object _bindingComponent, View _root, int _localFieldCount,
      AppCompatTextView hintTransationHeader, AppCompatImageView ivClear,
      AppCompatImageView ivPayment, LinearLayout layAccountInfo, AppCompatTextView paypalAccountId,
      AppCompatTextView paypalAccountLable, MaterialButton proceedPayment,
      AppCompatEditText withdrawalAmount, RelativeLayout withdrawalAmountLayout,
      RelativeLayout withdrawalAmountOuterLayout, TextView withdrawalCurrency,
      AppCompatImageView withdrawalErrorImage, RelativeLayout withdrawalErrorLayout,
      TextView withdrawalErrorText) {
    super(_bindingComponent, _root, _localFieldCount);
    this.hintTransationHeader = hintTransationHeader;
    this.ivClear = ivClear;
    this.ivPayment = ivPayment;
    this.layAccountInfo = layAccountInfo;
    this.paypalAccountId = paypalAccountId;
    this.paypalAccountLable = paypalAccountLable;
    this.proceedPayment = proceedPayment;
    this.withdrawalAmount = withdrawalAmount;
    this.withdrawalAmountLayout = withdrawalAmountLayout;
    this.withdrawalAmountOuterLayout = withdrawalAmountOuterLayout;
    this.withdrawalCurrency = withdrawalCurrency;
    this.withdrawalErrorImage = withdrawalErrorImage;
    this.withdrawalErrorLayout = withdrawalErrorLayout;
    this.withdrawalErrorText = withdrawalErrorText;
  }

  /**
   * An implementation should store the value in mStringResources and schedule a rebind so the
   * bound text follows the new service.
   */
  public abstract void setStringResources(@Nullable StringResourcesService stringResources);

  @Nullable
  public StringResourcesService getStringResources() {
    return mStringResources;
  }

  @NonNull
  public static FragmentWithdrawalBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Uses DataBindingUtil's default component, so callers do not need to supply one.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static FragmentWithdrawalBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot,
      @Nullable Object component) {
    // Inflates R.layout.fragment_withdrawal and returns its binding. When attachToRoot is true,
    // the new tree is added to root; otherwise root is only used for the layout parameters.
    return ViewDataBinding.<FragmentWithdrawalBinding>inflateInternal(inflater, R.layout.fragment_withdrawal, root, attachToRoot, component);
  }

  @NonNull
  public static FragmentWithdrawalBinding inflate(@NonNull LayoutInflater inflater) {
    // The parent is null, so the tree is not attached and its root keeps no layout parameters from
    // any parent.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static FragmentWithdrawalBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<FragmentWithdrawalBinding>inflateInternal(inflater, R.layout.fragment_withdrawal, null, false, component);
  }

  /**
   * For a view already inflated from R.layout.fragment_withdrawal. This only builds a binding
   * around the existing tree and inflates nothing.
   */
  public static FragmentWithdrawalBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentWithdrawalBinding bind(@NonNull View view,
      @Nullable Object component) {
    // The cast assumes the layout's binding class is FragmentWithdrawalBinding, which holds
    // because the layout id is fixed here.
    return (FragmentWithdrawalBinding)bind(component, view, R.layout.fragment_withdrawal);
  }
}
