/*
 * Declares typed handles for the views of the sightline_withdrawal_fragment layout, plus the
 * static factories that create them. Callers either inflate the layout through an inflate overload
 * or wrap an already inflated root with bind. Both paths end in the data binding library, which
 * locates the views and passes them to the constructor. The public fields are final and set once,
 * so they keep naming the same views for the binding's whole life. Two of them, enrollView and
 * sightlineProblemView, are bindings for included layouts rather than plain views.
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

/**
 * Abstract, so instances come from inflate or bind, which return the layout-specific subclass
 * filled with these views.
 */
public abstract class SightlineWithdrawalFragmentBinding extends ViewDataBinding {
  @NonNull
  public final RelativeLayout accountBalanceLayout;

  @NonNull
  public final MaterialButton btnWithdraw;

  @NonNull
  public final AppCompatEditText edtWithdrawAmount;

  /**
   * Binding for the included sightline_enrollment_fragment layout; the views inside that include
   * are reached through its own fields, not through this class.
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
   * Binding for the included sightline_problem_view layout, reached the same way as enrollView.
   */
  @NonNull
  public final SightlineProblemViewBinding sightlineProblemView;

  @NonNull
  public final TextView tvCanotWithdrawReason;

  @NonNull
  public final TextView tvSightLineWithdrawalAmountLable;

  @NonNull
  public final TextView tvWithdrawalTitle;

  @NonNull
  public final TextView wageringAccountBalance;

  @NonNull
  public final TextView wageringAccountBalanceCaption;

  @NonNull
  public final RelativeLayout wageringBalanceLayout;

  @NonNull
  public final LinearLayout withdrawalView;

  public SightlineWithdrawalFragmentBinding(Object _bindingComponent, View _root,
      int _localFieldCount, RelativeLayout accountBalanceLayout, MaterialButton btnWithdraw,
      AppCompatEditText edtWithdrawAmount, SightlineEnrollmentFragmentBinding enrollView,
      TextView sightlineBalance, TextView sightlineBalanceAsOf, TextView sightlineBalanceAsOfCaption,
      TextView sightlineBalanceCaption, TextView sightlineBalanceMayChangeText,
      SightlineProblemViewBinding sightlineProblemView, TextView tvCanotWithdrawReason,
      TextView tvSightLineWithdrawalAmountLable, TextView tvWithdrawalTitle,
      TextView wageringAccountBalance, TextView wageringAccountBalanceCaption,
      RelativeLayout wageringBalanceLayout, LinearLayout withdrawalView) {
    // _localFieldCount goes to the base class, which sizes its table of observed fields from it;
    // the concrete subclass passes 2, one slot per included binding.
    super(_bindingComponent, _root, _localFieldCount);
    this.accountBalanceLayout = accountBalanceLayout;
    this.btnWithdraw = btnWithdraw;
    this.edtWithdrawAmount = edtWithdrawAmount;
    this.enrollView = enrollView;
    this.sightlineBalance = sightlineBalance;
    this.sightlineBalanceAsOf = sightlineBalanceAsOf;
    this.sightlineBalanceAsOfCaption = sightlineBalanceAsOfCaption;
    this.sightlineBalanceCaption = sightlineBalanceCaption;
    this.sightlineBalanceMayChangeText = sightlineBalanceMayChangeText;
    this.sightlineProblemView = sightlineProblemView;
    this.tvCanotWithdrawReason = tvCanotWithdrawReason;
    this.tvSightLineWithdrawalAmountLable = tvSightLineWithdrawalAmountLable;
    this.tvWithdrawalTitle = tvWithdrawalTitle;
    this.wageringAccountBalance = wageringAccountBalance;
    this.wageringAccountBalanceCaption = wageringAccountBalanceCaption;
    this.wageringBalanceLayout = wageringBalanceLayout;
    this.withdrawalView = withdrawalView;
  }

  @NonNull
  public static SightlineWithdrawalFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Fills in the library-wide default component. If root is null, LayoutInflater ignores
    // attachToRoot and the view gets no layout params from a parent.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static SightlineWithdrawalFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // The layout id is fixed here, so the library builds the binding class that belongs to
    // sightline_withdrawal_fragment.
    return ViewDataBinding.<SightlineWithdrawalFragmentBinding>inflateInternal(inflater, R.layout.sightline_withdrawal_fragment, root, attachToRoot, component);
  }

  @NonNull
  public static SightlineWithdrawalFragmentBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent and without attaching, so the caller must add getRoot() to a view
    // hierarchy itself.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static SightlineWithdrawalFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<SightlineWithdrawalFragmentBinding>inflateInternal(inflater, R.layout.sightline_withdrawal_fragment, null, false, component);
  }

  /**
   * view must be the root of an inflated sightline_withdrawal_fragment layout, because the lookup
   * below is keyed by that layout id.
   */
  public static SightlineWithdrawalFragmentBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static SightlineWithdrawalFragmentBinding bind(@NonNull View view,
      @Nullable Object component) {
    // The cast is needed because the base bind returns the general ViewDataBinding type.
    return (SightlineWithdrawalFragmentBinding)bind(component, view, R.layout.sightline_withdrawal_fragment);
  }
}
