/*
 * Declares the typed view fields and the string-resource variable for the
 * fragment_vip_deposit_withdrawal layout, along with static inflate and bind entry points. The
 * overloads without a component pass DataBindingUtil's default component to the deprecated
 * variants. Those variants call inflateInternal or bind with
 * R.layout.fragment_vip_deposit_withdrawal. A concrete subclass provides the views and implements
 * setStringResources. getStringResources returns the stored value.
 */
package com.dalmenia.betdroid_lib.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatEditText;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.dalmenia.betdroid_lib.R;
import com.dalmenia.betdroid_lib.nativeNetwork.StringResourcesService;
import com.google.android.material.button.MaterialButton;

public abstract class FragmentVipDepositWithdrawalBinding extends ViewDataBinding {
  @NonNull
  public final MaterialButton addBankAcount;

  @NonNull
  public final RelativeLayout amountLayout;

  @NonNull
  public final CheckBox amountVipTermsCheckbox;

  @NonNull
  public final AppCompatImageView depositErrorImage;

  @NonNull
  public final RelativeLayout depositErrorLayout;

  @NonNull
  public final TextView depositErrorText;

  @NonNull
  public final AppCompatEditText edtAmount;

  @NonNull
  public final AppCompatImageView ivClear;

  @NonNull
  public final RelativeLayout layTermsConditions;

  @NonNull
  public final MaterialButton proceedPayment;

  @NonNull
  public final TextView tvTermsConditions;

  @NonNull
  public final TextView tvUsd;

  @NonNull
  public final TextView vipAmountText;

  @NonNull
  public final TextView vipAmountTitle;

  @NonNull
  public final TextView vipImportant;

  @NonNull
  public final TextView vipImportantDesc;

  @NonNull
  public final RelativeLayout vipLayout;

  @NonNull
  public final AppCompatImageView vipLogo;

  @NonNull
  public final RelativeLayout vipOuterLayout;

  @NonNull
  public final TextView vipSelectBank;

  @NonNull
  public final TextView vipState;

  @Bindable
  protected StringResourcesService mStringResources;

  /**
   * Twenty-one views are passed by position in alphabetical order of their field names. A subclass
   * must pass its bindings slots in this order, since a mismatch silently swaps fields or throws
   * at a cast.
   */
  public FragmentVipDepositWithdrawalBinding(Object _bindingComponent, View _root,
      int _localFieldCount, MaterialButton addBankAcount, RelativeLayout amountLayout,
      CheckBox amountVipTermsCheckbox, AppCompatImageView depositErrorImage,
      RelativeLayout depositErrorLayout, TextView depositErrorText, AppCompatEditText edtAmount,
      AppCompatImageView ivClear, RelativeLayout layTermsConditions, MaterialButton proceedPayment,
      TextView tvTermsConditions, TextView tvUsd, TextView vipAmountText, TextView vipAmountTitle,
      TextView vipImportant, TextView vipImportantDesc, RelativeLayout vipLayout,
      AppCompatImageView vipLogo, RelativeLayout vipOuterLayout, TextView vipSelectBank,
      TextView vipState) {
    super(_bindingComponent, _root, _localFieldCount);
    this.addBankAcount = addBankAcount;
    this.amountLayout = amountLayout;
    this.amountVipTermsCheckbox = amountVipTermsCheckbox;
    this.depositErrorImage = depositErrorImage;
    this.depositErrorLayout = depositErrorLayout;
    this.depositErrorText = depositErrorText;
    this.edtAmount = edtAmount;
    this.ivClear = ivClear;
    this.layTermsConditions = layTermsConditions;
    this.proceedPayment = proceedPayment;
    this.tvTermsConditions = tvTermsConditions;
    this.tvUsd = tvUsd;
    this.vipAmountText = vipAmountText;
    this.vipAmountTitle = vipAmountTitle;
    this.vipImportant = vipImportant;
    this.vipImportantDesc = vipImportantDesc;
    this.vipLayout = vipLayout;
    this.vipLogo = vipLogo;
    this.vipOuterLayout = vipOuterLayout;
    this.vipSelectBank = vipSelectBank;
    this.vipState = vipState;
  }

  /**
   * Subclasses are expected to store the service in mStringResources and request a rebind.
   */
  public abstract void setStringResources(@Nullable StringResourcesService stringResources);

  @Nullable
  public StringResourcesService getStringResources() {
    return mStringResources;
  }

  @NonNull
  public static FragmentVipDepositWithdrawalBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Supplies DataBindingUtil's default component. With attachToRoot false, a non-null root only
    // provides layout parameters.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static FragmentVipDepositWithdrawalBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent view and does not attach the result.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  public static FragmentVipDepositWithdrawalBinding bind(@NonNull View view) {
    // Builds a binding for a view already inflated from this layout, using the default component.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static FragmentVipDepositWithdrawalBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // inflateInternal inflates R.layout.fragment_vip_deposit_withdrawal with the given component
    // and returns the matching binding.
    return ViewDataBinding.<FragmentVipDepositWithdrawalBinding>inflateInternal(inflater, R.layout.fragment_vip_deposit_withdrawal, root, attachToRoot, component);
  }

  @Deprecated
  @NonNull
  public static FragmentVipDepositWithdrawalBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates the layout with no parent and no attachment, using the supplied component.
    return ViewDataBinding.<FragmentVipDepositWithdrawalBinding>inflateInternal(inflater, R.layout.fragment_vip_deposit_withdrawal, null, false, component);
  }

  @Deprecated
  public static FragmentVipDepositWithdrawalBinding bind(@NonNull View view,
      @Nullable Object component) {
    // The static bind of ViewDataBinding returns a general binding, which is narrowed here to this
    // layout's type.
    return (FragmentVipDepositWithdrawalBinding)bind(component, view, R.layout.fragment_vip_deposit_withdrawal);
  }
}
