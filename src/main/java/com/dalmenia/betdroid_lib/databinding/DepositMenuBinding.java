/*
 * Abstract data binding for the deposit_menu layout. It exposes an error area, with its image,
 * container, title and description, plus five plain View fields as public final fields. It
 * declares no bindable variables. Its static inflate and bind factories pass R.layout.deposit_menu
 * to ViewDataBinding, falling back to DataBindingUtil's default component.
 */
package com.dalmenia.betdroid_lib.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.dalmenia.betdroid_lib.R;

public abstract class DepositMenuBinding extends ViewDataBinding {
  @NonNull
  public final ImageView depositErrorImage;

  @NonNull
  public final RelativeLayout depositErrorLayout;

  @NonNull
  public final TextView depositErrorTitle;

  @NonNull
  public final TextView errorDescription;

  /**
   * Typed only as View, so using any of these five fields as something more specific needs a cast.
   */
  @NonNull
  public final View mastercard;

  @NonNull
  public final View paypal;

  @NonNull
  public final View payplus;

  @NonNull
  public final View vip;

  @NonNull
  public final View visa;

  /**
   * The fields are assigned once from the arguments and cannot change afterwards. _localFieldCount
   * goes to the base class as the number of observable fields to track.
   */
  public DepositMenuBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView depositErrorImage, RelativeLayout depositErrorLayout, TextView depositErrorTitle,
      TextView errorDescription, View mastercard, View paypal, View payplus, View vip, View visa) {
    super(_bindingComponent, _root, _localFieldCount);
    this.depositErrorImage = depositErrorImage;
    this.depositErrorLayout = depositErrorLayout;
    this.depositErrorTitle = depositErrorTitle;
    this.errorDescription = errorDescription;
    this.mastercard = mastercard;
    this.paypal = paypal;
    this.payplus = payplus;
    this.vip = vip;
    this.visa = visa;
  }

  /**
   * With attachToRoot true the new root is added to root. With it false, root only serves as the
   * parent for layout inflation.
   */
  @NonNull
  public static DepositMenuBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * Inflates detached, with no parent, using the default component.
   */
  @NonNull
  public static DepositMenuBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static DepositMenuBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Always inflates with a null parent and attachToRoot false.
    return ViewDataBinding.<DepositMenuBinding>inflateInternal(inflater, R.layout.deposit_menu, null, false, component);
  }

  @Deprecated
  @NonNull
  public static DepositMenuBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // Every inflate overload ends here or in the overload above, and both name
    // R.layout.deposit_menu.
    return ViewDataBinding.<DepositMenuBinding>inflateInternal(inflater, R.layout.deposit_menu, root, attachToRoot, component);
  }

  /**
   * Wraps an existing view, which is expected to be the root of a deposit_menu layout.
   */
  public static DepositMenuBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static DepositMenuBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast relies on bind resolving a binding for R.layout.deposit_menu.
    return (DepositMenuBinding)bind(component, view, R.layout.deposit_menu);
  }
}
