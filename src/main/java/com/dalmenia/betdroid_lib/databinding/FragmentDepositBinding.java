/*
 * Declares the typed view fields and the string-resource variable for the fragment_deposit layout,
 * plus static ways to obtain a binding. Each inflate or bind overload without a component passes
 * DataBindingUtil's default component to the deprecated overload. That overload calls
 * inflateInternal or bind with R.layout.fragment_deposit. FragmentDepositBindingImpl supplies the
 * views to the constructor from its bindings array and implements setStringResources, which stores
 * mStringResources and schedules a rebind. getStringResources only reads that stored value back.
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
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.dalmenia.betdroid_lib.R;
import com.dalmenia.betdroid_lib.nativeNetwork.StringResourcesService;
import com.google.android.material.button.MaterialButton;

public abstract class FragmentDepositBinding extends ViewDataBinding {
  @NonNull
  public final LinearLayout depositAddLayout;

  @NonNull
  public final AppCompatEditText depositAmount;

  @NonNull
  public final RelativeLayout depositAmountLayout;

  @NonNull
  public final RelativeLayout depositAmountOuterLayout;

  @NonNull
  public final TextView depositAmountText;

  @NonNull
  public final TextView depositAmountValue100;

  @NonNull
  public final TextView depositAmountValue200;

  @NonNull
  public final TextView depositAmountValue50;

  @NonNull
  public final TextView depositCurrency;

  @NonNull
  public final AppCompatImageView depositErrorImage;

  @NonNull
  public final RelativeLayout depositErrorLayout;

  @NonNull
  public final TextView depositErrorText;

  @NonNull
  public final AppCompatImageView depositInfoImage;

  @NonNull
  public final RelativeLayout depositInfoLayout;

  @NonNull
  public final TextView depositInfoText;

  @NonNull
  public final AppCompatImageView ivClear;

  @NonNull
  public final AppCompatImageView ivPayment;

  @NonNull
  public final MaterialButton proceedPayment;

  @Bindable
  protected StringResourcesService mStringResources;

  /**
   * Views arrive positionally, so a subclass must pass them in exactly this parameter order, which
   * is alphabetical by field name. A mismatch would store a view in the wrong field, or fail at
   * runtime when the cast types differ. _localFieldCount is the number of observable fields the
   * subclass tracks.
   */
  public FragmentDepositBinding(Object _bindingComponent, View _root, int _localFieldCount,
      LinearLayout depositAddLayout, AppCompatEditText depositAmount,
      RelativeLayout depositAmountLayout, RelativeLayout depositAmountOuterLayout,
      TextView depositAmountText, TextView depositAmountValue100, TextView depositAmountValue200,
      TextView depositAmountValue50, TextView depositCurrency,
      AppCompatImageView depositErrorImage, RelativeLayout depositErrorLayout,
      TextView depositErrorText, AppCompatImageView depositInfoImage,
      RelativeLayout depositInfoLayout, TextView depositInfoText, AppCompatImageView ivClear,
      AppCompatImageView ivPayment, MaterialButton proceedPayment) {
    super(_bindingComponent, _root, _localFieldCount);
    this.depositAddLayout = depositAddLayout;
    this.depositAmount = depositAmount;
    this.depositAmountLayout = depositAmountLayout;
    this.depositAmountOuterLayout = depositAmountOuterLayout;
    this.depositAmountText = depositAmountText;
    this.depositAmountValue100 = depositAmountValue100;
    this.depositAmountValue200 = depositAmountValue200;
    this.depositAmountValue50 = depositAmountValue50;
    this.depositCurrency = depositCurrency;
    this.depositErrorImage = depositErrorImage;
    this.depositErrorLayout = depositErrorLayout;
    this.depositErrorText = depositErrorText;
    this.depositInfoImage = depositInfoImage;
    this.depositInfoLayout = depositInfoLayout;
    this.depositInfoText = depositInfoText;
    this.ivClear = ivClear;
    this.ivPayment = ivPayment;
    this.proceedPayment = proceedPayment;
  }

  /**
   * Implementations are expected to store the service and request a rebind so the info text is
   * refreshed.
   */
  public abstract void setStringResources(@Nullable StringResourcesService stringResources);

  @Nullable
  public StringResourcesService getStringResources() {
    return mStringResources;
  }

  @NonNull
  public static FragmentDepositBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // As with LayoutInflater, passing a non-null root with attachToRoot false uses root only to
    // build layout parameters.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static FragmentDepositBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates without a parent, so the returned root view is not attached anywhere.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  public static FragmentDepositBinding bind(@NonNull View view) {
    // Wraps an already inflated fragment_deposit view instead of inflating a new one.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static FragmentDepositBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // inflateInternal inflates R.layout.fragment_deposit through DataBindingUtil with the given
    // component and returns the binding typed as this class.
    return ViewDataBinding.<FragmentDepositBinding>inflateInternal(inflater, R.layout.fragment_deposit, root, attachToRoot, component);
  }

  @Deprecated
  @NonNull
  public static FragmentDepositBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<FragmentDepositBinding>inflateInternal(inflater, R.layout.fragment_deposit, null, false, component);
  }

  @Deprecated
  public static FragmentDepositBinding bind(@NonNull View view, @Nullable Object component) {
    // The static bind of ViewDataBinding returns a general binding, which is cast here to this
    // layout's type.
    return (FragmentDepositBinding)bind(component, view, R.layout.fragment_deposit);
  }
}
