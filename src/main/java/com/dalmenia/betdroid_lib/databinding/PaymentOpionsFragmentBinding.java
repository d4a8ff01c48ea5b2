/*
 * Declares the view-holding contract for the payment options screen. It exposes six PaymentView
 * fields and an included status layout, plus two bindable variables: deposit info and string
 * resources. The inflate overloads without a component pass DataBindingUtil's default component on
 * to the overloads that take one, and those inflate R.layout.payment_opions_fragment through
 * ViewDataBinding.inflateInternal. The bind methods wrap a view of that layout that is already
 * inflated. The setters are abstract, so the concrete subclass decides what a change of either
 * variable triggers; the getters only read the protected fields.
 */
package com.dalmenia.betdroid_lib.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.dalmenia.betdroid_lib.R;
import com.dalmenia.betdroid_lib.nativeNetwork.StringResourcesService;
import com.dalmenia.betdroid_lib.nativeNetwork.model.GetDepositWithDrawInfo;
import com.dalmenia.betdroid_lib.wrapper_handler.nevada.ui.PaymentView;

public abstract class PaymentOpionsFragmentBinding extends ViewDataBinding {

  @NonNull
  public final StatusInfoLayoutBinding layoutStatus;

  @NonNull
  public final PaymentView mastercard;

  @NonNull
  public final PaymentView payPlus;

  @NonNull
  public final PaymentView paynearme;

  @NonNull
  public final PaymentView paypal;

  @NonNull
  public final PaymentView vipPrefered;

  @NonNull
  public final PaymentView visa;

  /**
   * Holds the value last passed to setDepositInfo; the subclass reads it while binding.
   */
  @Bindable
  protected GetDepositWithDrawInfo mDepositInfo;

  @Bindable
  protected StringResourcesService mStringResources;

  public PaymentOpionsFragmentBinding(Object _bindingComponent, View _root, int _localFieldCount,
      StatusInfoLayoutBinding layoutStatus, PaymentView mastercard, PaymentView payPlus,
      PaymentView paynearme, PaymentView paypal, PaymentView vipPrefered, PaymentView visa) {
    super(_bindingComponent, _root, _localFieldCount);
    this.layoutStatus = layoutStatus;
    this.mastercard = mastercard;
    this.payPlus = payPlus;
    this.paynearme = paynearme;
    this.paypal = paypal;
    this.vipPrefered = vipPrefered;
    this.visa = visa;
  }

  /**
   * Abstract so the subclass can mark its state dirty and schedule a rebind along with storing the
   * value.
   */
  public abstract void setDepositInfo(@Nullable GetDepositWithDrawInfo depositInfo);

  @Nullable
  public GetDepositWithDrawInfo getDepositInfo() {
    return mDepositInfo;
  }

  public abstract void setStringResources(@Nullable StringResourcesService stringResources);

  @Nullable
  public StringResourcesService getStringResources() {
    return mStringResources;
  }

  @NonNull
  public static PaymentOpionsFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // With attachToRoot false, root only supplies layout parameters and the inflated view is not
    // added to it.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static PaymentOpionsFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // The returned binding is the concrete subclass for this layout, cast to the abstract type.
    return ViewDataBinding.<PaymentOpionsFragmentBinding>inflateInternal(inflater, R.layout.payment_opions_fragment, root, attachToRoot, component);
  }

  @NonNull
  public static PaymentOpionsFragmentBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static PaymentOpionsFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflated with no parent, so the root view gets no parent layout parameters until it is added
    // somewhere.
    return ViewDataBinding.<PaymentOpionsFragmentBinding>inflateInternal(inflater, R.layout.payment_opions_fragment, null, false, component);
  }

  public static PaymentOpionsFragmentBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static PaymentOpionsFragmentBinding bind(@NonNull View view,
      @Nullable Object component) {
    // The view must be the root of a payment_opions_fragment layout, since bind looks the binding
    // up by that layout id before the cast.
    return (PaymentOpionsFragmentBinding)bind(component, view, R.layout.payment_opions_fragment);
  }
}
