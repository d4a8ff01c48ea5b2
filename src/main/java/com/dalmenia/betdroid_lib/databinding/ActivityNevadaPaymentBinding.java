/*
 * Typed data binding for the activity_nevada_payment layout that exposes its fragment container
 * view. The static inflate and bind methods all go through ViewDataBinding, which resolves
 * R.layout.activity_nevada_payment to a concrete binding such as ActivityNevadaPaymentBindingImpl.
 * The overloads without a component argument use DataBindingUtil.getDefaultComponent().
 */
package com.dalmenia.betdroid_lib.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.fragment.app.FragmentContainerView;

import com.dalmenia.betdroid_lib.R;

public abstract class ActivityNevadaPaymentBinding extends ViewDataBinding {
  /**
   * Never null; the view in the layout with id fragment_container_view.
   */
  @NonNull
  public final FragmentContainerView fragmentContainerView;

  public ActivityNevadaPaymentBinding(Object _bindingComponent, View _root, int _localFieldCount,
      FragmentContainerView fragmentContainerView) {
    super(_bindingComponent, _root, _localFieldCount);
    this.fragmentContainerView = fragmentContainerView;
  }

  @NonNull
  public static ActivityNevadaPaymentBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates without a parent and without attachment, using the default component.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ActivityNevadaPaymentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // When attachToRoot is true, the inflated view is added to root; when false, root only
    // supplies layout parameters.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ActivityNevadaPaymentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // Every inflate overload ends in this call with the activity_nevada_payment layout id.
    return ViewDataBinding.<ActivityNevadaPaymentBinding>inflateInternal(inflater, R.layout.activity_nevada_payment, root, attachToRoot, component);
  }

  @Deprecated
  @NonNull
  public static ActivityNevadaPaymentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // With a null parent the root element's layout parameters are not resolved against any
    // container.
    return ViewDataBinding.<ActivityNevadaPaymentBinding>inflateInternal(inflater, R.layout.activity_nevada_payment, null, false, component);
  }

  public static ActivityNevadaPaymentBinding bind(@NonNull View view) {
    // Binds a view that is already inflated, using the default component.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityNevadaPaymentBinding bind(@NonNull View view, @Nullable Object component) {
    // The view must come from the activity_nevada_payment layout, otherwise the cast cannot
    // produce this type.
    return (ActivityNevadaPaymentBinding)bind(component, view, R.layout.activity_nevada_payment);
  }
}
