/*
 * Declares typed handles for the vip_enroll layout, plus the static factories that create them.
 * The layout holds account and routing number fields with matching verify fields, a driving
 * license field, a terms checkbox, info images, two buttons and an embedded status area. inflate
 * and bind hand the layout id to the data binding library, which returns the concrete subclass
 * filled with these views. The fields are final and set once in the constructor. The status area
 * is reached through layoutStatus, a binding for an included layout rather than a plain view.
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
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.dalmenia.betdroid_lib.R;
import com.google.android.material.button.MaterialButton;

/**
 * Abstract, so instances are obtained through inflate or bind, and code reads the public fields
 * from them.
 */
public abstract class VipEnrollBinding extends ViewDataBinding {
  @NonNull
  public final MaterialButton btnVipEnroll;

  @NonNull
  public final MaterialButton btnVipEnrollCancel;

  @NonNull
  public final AppCompatImageView depositEnrollInfoImage;

  @NonNull
  public final RelativeLayout depositEnrollInfoLayout;

  @NonNull
  public final AppCompatImageView depositEnrollRoutingnoInfo;

  @NonNull
  public final CheckBox depositEnrollTermsCheckbox;

  @NonNull
  public final TextView depositEnrollTermsText;

  @NonNull
  public final AppCompatImageView depositEnrollTitle;

  @NonNull
  public final AppCompatImageView depositEnrollVerifyRoutingnoInfo;

  @NonNull
  public final AppCompatEditText edtAccountNumber;

  @NonNull
  public final AppCompatEditText edtDrivingLicense;

  @NonNull
  public final AppCompatEditText edtRoutingNumber;

  @NonNull
  public final AppCompatEditText edtVerifyAccountNumber;

  @NonNull
  public final AppCompatEditText edtVerifyRoutingNumber;

  /**
   * Binding for the included status_info_layout; its views, such as errorDescription, are reached
   * through it, and it tracks its own pending bindings.
   */
  @NonNull
  public final StatusInfoLayoutBinding layoutStatus;

  @NonNull
  public final TextView tvSelectedState;

  @NonNull
  public final TextView tvVipPrefferedInfo;

  public VipEnrollBinding(Object _bindingComponent, View _root, int _localFieldCount,
      MaterialButton btnVipEnroll, MaterialButton btnVipEnrollCancel,
      AppCompatImageView depositEnrollInfoImage, RelativeLayout depositEnrollInfoLayout,
      AppCompatImageView depositEnrollRoutingnoInfo, CheckBox depositEnrollTermsCheckbox,
      TextView depositEnrollTermsText, AppCompatImageView depositEnrollTitle,
      AppCompatImageView depositEnrollVerifyRoutingnoInfo, AppCompatEditText edtAccountNumber,
      AppCompatEditText edtDrivingLicense, AppCompatEditText edtRoutingNumber,
      AppCompatEditText edtVerifyAccountNumber, AppCompatEditText edtVerifyRoutingNumber,
      StatusInfoLayoutBinding layoutStatus, TextView tvSelectedState, TextView tvVipPrefferedInfo) {
    // The parameters arrive in the order the concrete subclass casts them. Only _localFieldCount
    // goes to the base class; the rest are stored as fields.
    super(_bindingComponent, _root, _localFieldCount);
    this.btnVipEnroll = btnVipEnroll;
    this.btnVipEnrollCancel = btnVipEnrollCancel;
    this.depositEnrollInfoImage = depositEnrollInfoImage;
    this.depositEnrollInfoLayout = depositEnrollInfoLayout;
    this.depositEnrollRoutingnoInfo = depositEnrollRoutingnoInfo;
    this.depositEnrollTermsCheckbox = depositEnrollTermsCheckbox;
    this.depositEnrollTermsText = depositEnrollTermsText;
    this.depositEnrollTitle = depositEnrollTitle;
    this.depositEnrollVerifyRoutingnoInfo = depositEnrollVerifyRoutingnoInfo;
    this.edtAccountNumber = edtAccountNumber;
    this.edtDrivingLicense = edtDrivingLicense;
    this.edtRoutingNumber = edtRoutingNumber;
    this.edtVerifyAccountNumber = edtVerifyAccountNumber;
    this.edtVerifyRoutingNumber = edtVerifyRoutingNumber;
    this.layoutStatus = layoutStatus;
    this.tvSelectedState = tvSelectedState;
    this.tvVipPrefferedInfo = tvVipPrefferedInfo;
  }

  @NonNull
  public static VipEnrollBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Passes the default component so callers do not need one.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static VipEnrollBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    // When root is non-null and attachToRoot is true, the inflated view is added to root. With
    // attachToRoot false, root only supplies layout params.
    return ViewDataBinding.<VipEnrollBinding>inflateInternal(inflater, R.layout.vip_enroll, root, attachToRoot, component);
  }

  @NonNull
  public static VipEnrollBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates detached from any parent, so the caller must attach getRoot() itself.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static VipEnrollBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<VipEnrollBinding>inflateInternal(inflater, R.layout.vip_enroll, null, false, component);
  }

  public static VipEnrollBinding bind(@NonNull View view) {
    // view must be the root of an inflated vip_enroll layout, because the lookup is keyed by that
    // layout id.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static VipEnrollBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast is needed because the base bind returns ViewDataBinding.
    return (VipEnrollBinding)bind(component, view, R.layout.vip_enroll);
  }
}
