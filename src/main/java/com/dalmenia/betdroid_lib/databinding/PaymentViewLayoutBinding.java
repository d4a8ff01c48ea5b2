/*
 * Holds typed references to the four views of R.layout.payment_view_layout: two icons, a title
 * text and the root ConstraintLayout, which is named linearLayout. It declares no bindable
 * variables. The inflate overloads without a component pass DataBindingUtil's default component to
 * inflateInternal, and bind wraps a view of that layout that is already inflated.
 */
package com.dalmenia.betdroid_lib.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.dalmenia.betdroid_lib.R;

public abstract class PaymentViewLayoutBinding extends ViewDataBinding {

  @NonNull
  public final AppCompatImageView ivDetailsIcon;

  @NonNull
  public final AppCompatImageView ivPaymentIcon;

  /**
   * The field's type is ConstraintLayout whatever its name; the concrete binding fills it from
   * slot 0, the layout's root.
   */
  @NonNull
  public final ConstraintLayout linearLayout;

  @NonNull
  public final AppCompatTextView tvPaymentTitle;

  public PaymentViewLayoutBinding(Object _bindingComponent, View _root, int _localFieldCount,
      AppCompatImageView ivDetailsIcon, AppCompatImageView ivPaymentIcon,
      ConstraintLayout linearLayout, AppCompatTextView tvPaymentTitle) {
    super(_bindingComponent, _root, _localFieldCount);
    this.ivDetailsIcon = ivDetailsIcon;
    this.ivPaymentIcon = ivPaymentIcon;
    this.linearLayout = linearLayout;
    this.tvPaymentTitle = tvPaymentTitle;
  }

  @NonNull
  public static PaymentViewLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // With attachToRoot false, root only supplies layout parameters and the inflated view is not
    // added to it.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static PaymentViewLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<PaymentViewLayoutBinding>inflateInternal(inflater, R.layout.payment_view_layout, root, attachToRoot, component);
  }

  @NonNull
  public static PaymentViewLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static PaymentViewLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflated with no parent, so the root gets no parent layout parameters until it is added
    // somewhere.
    return ViewDataBinding.<PaymentViewLayoutBinding>inflateInternal(inflater, R.layout.payment_view_layout, null, false, component);
  }

  public static PaymentViewLayoutBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static PaymentViewLayoutBinding bind(@NonNull View view,
      @Nullable Object component) {
    // The view must be the root of a payment_view_layout, since the binding is looked up by that
    // layout id and then cast to this type.
    return (PaymentViewLayoutBinding)bind(component, view, R.layout.payment_view_layout);
  }
}
