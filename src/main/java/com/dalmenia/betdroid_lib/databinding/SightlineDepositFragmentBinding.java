/*
 * Declares the typed view references of R.layout.sightline_deposit_fragment. These are two
 * MaterialButton actions, two AppCompatEditText inputs (edtDepositAmount and edtSsnNumber),
 * balance and caption text views, and two included layouts, enrollView and sightlineProblemView,
 * held as bindings of their own. Unlike the payment options binding, it declares no bindable
 * variables, so callers fill these views directly. The inflate overloads without a component pass
 * DataBindingUtil's default component to the overloads that take one, which inflate through
 * ViewDataBinding.inflateInternal. The bind methods wrap a view of that layout that is already
 * inflated.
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
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.dalmenia.betdroid_lib.R;
import com.google.android.material.button.MaterialButton;

public abstract class SightlineDepositFragmentBinding extends ViewDataBinding {

  @NonNull
  public final MaterialButton btnDeposit;

  @NonNull
  public final MaterialButton btnFund;

  @NonNull
  public final RelativeLayout depositBalanceLayout;

  @NonNull
  public final TextView depositDepositTitle;

  @NonNull
  public final LinearLayout depositView;

  @NonNull
  public final AppCompatEditText edtDepositAmount;

  @NonNull
  public final AppCompatEditText edtSsnNumber;

  /**
   * An included layout exposed as its binding, so its views are reached through enrollView rather
   * than as fields of this class.
   */
  @NonNull
  public final SightlineEnrollmentFragmentBinding enrollView;

  @NonNull
  public final TextView sightlineBalance;

  @NonNull
  public final TextView sightlineBalanceAsOf;

  @NonNull
  public final TextView sightlineBalanceAsOfCaption;

  @NonNull
  public final TextView sightlineBalanceCaption;

  @NonNull
  public final TextView sightlineBalanceMayChangeText;

  /**
   * Also an included layout; its own views are reached through this child binding.
   */
  @NonNull
  public final SightlineProblemViewBinding sightlineProblemView;

  @NonNull
  public final TextView tvCanotDepositReason;

  @NonNull
  public final TextView tvSightLineDepositDepositAmountLabel;

  @NonNull
  public final TextView tvSsnLable;

  /**
   * Stores each view exactly as passed; the subclass decides which mapped slot feeds each
   * parameter and what _localFieldCount is.
   */
  public SightlineDepositFragmentBinding(Object _bindingComponent, View _root,
      int _localFieldCount, MaterialButton btnDeposit, MaterialButton btnFund,
      RelativeLayout depositBalanceLayout, TextView depositDepositTitle, LinearLayout depositView,
      AppCompatEditText edtDepositAmount, AppCompatEditText edtSsnNumber,
      SightlineEnrollmentFragmentBinding enrollView, TextView sightlineBalance,
      TextView sightlineBalanceAsOf, TextView sightlineBalanceAsOfCaption,
      TextView sightlineBalanceCaption, TextView sightlineBalanceMayChangeText,
      SightlineProblemViewBinding sightlineProblemView, TextView tvCanotDepositReason,
      TextView tvSightLineDepositDepositAmountLabel, TextView tvSsnLable) {
    super(_bindingComponent, _root, _localFieldCount);
    this.btnDeposit = btnDeposit;
    this.btnFund = btnFund;
    this.depositBalanceLayout = depositBalanceLayout;
    this.depositDepositTitle = depositDepositTitle;
    this.depositView = depositView;
    this.edtDepositAmount = edtDepositAmount;
    this.edtSsnNumber = edtSsnNumber;
    this.enrollView = enrollView;
    this.sightlineBalance = sightlineBalance;
    this.sightlineBalanceAsOf = sightlineBalanceAsOf;
    this.sightlineBalanceAsOfCaption = sightlineBalanceAsOfCaption;
    this.sightlineBalanceCaption = sightlineBalanceCaption;
    this.sightlineBalanceMayChangeText = sightlineBalanceMayChangeText;
    this.sightlineProblemView = sightlineProblemView;
    this.tvCanotDepositReason = tvCanotDepositReason;
    this.tvSightLineDepositDepositAmountLabel = tvSightLineDepositDepositAmountLabel;
    this.tvSsnLable = tvSsnLable;
  }

  @NonNull
  public static SightlineDepositFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // With attachToRoot false, root only supplies layout parameters and the inflated view is not
    // added to it.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static SightlineDepositFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<SightlineDepositFragmentBinding>inflateInternal(inflater, R.layout.sightline_deposit_fragment, root, attachToRoot, component);
  }

  @NonNull
  public static SightlineDepositFragmentBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static SightlineDepositFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflated with no parent, so the root gets no parent layout parameters until it is added
    // somewhere.
    return ViewDataBinding.<SightlineDepositFragmentBinding>inflateInternal(inflater, R.layout.sightline_deposit_fragment, null, false, component);
  }

  public static SightlineDepositFragmentBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static SightlineDepositFragmentBinding bind(@NonNull View view,
      @Nullable Object component) {
    // The view must be the root of a sightline_deposit_fragment layout, since the binding is
    // looked up by that layout id before the cast.
    return (SightlineDepositFragmentBinding)bind(component, view, R.layout.sightline_deposit_fragment);
  }
}
