/*
 * Declares the typed handle for the add-bank-account form layout. It holds twelve public final
 * view references, among them the account number, confirmation and routing number edit texts and
 * the submit and cancel buttons, and it has no bindable variables. The constructor passes the root
 * and the local field count to ViewDataBinding, then stores the given views. Instances come from
 * the static inflate overloads, which end in inflateInternal with
 * R.layout.fragment_add_bank_account, or from bind on a view inflated from that layout.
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
import androidx.appcompat.widget.AppCompatEditText;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.dalmenia.betdroid_lib.R;
import com.google.android.material.button.MaterialButton;

public abstract class FragmentAddBankAccountBinding extends ViewDataBinding {
  @NonNull
  public final MaterialButton addAcntCancel;

  @NonNull
  public final TextView addAcntDescription;

  @NonNull
  public final ImageView addAcntInfoImage;

  @NonNull
  public final RelativeLayout addAcntInfoLayout;

  @NonNull
  public final TextView addAcntInfoTitle;

  @NonNull
  public final AppCompatImageView addAcntLogo;

  @NonNull
  public final MaterialButton addAcntSubmit;

  @NonNull
  public final TextView addAcntTitle;

  @NonNull
  public final AppCompatEditText edtBankAccountNumber;

  @NonNull
  public final AppCompatEditText edtConfirmBankAccountNumber;

  @NonNull
  public final AppCompatImageView ivRoutingNumberInfo;

  @NonNull
  public final AppCompatEditText routingNumber;

  /**
   * Each view argument is assigned to the field of the same name. The three AppCompatEditText
   * parameters share a type, so a caller that swaps two of them still compiles but fills the wrong
   * fields.
   */
  public FragmentAddBankAccountBinding(Object _bindingComponent, View _root, int _localFieldCount,
      MaterialButton addAcntCancel, TextView addAcntDescription, ImageView addAcntInfoImage,
      RelativeLayout addAcntInfoLayout, TextView addAcntInfoTitle, AppCompatImageView addAcntLogo,
      MaterialButton addAcntSubmit, TextView addAcntTitle, AppCompatEditText edtBankAccountNumber,
      AppCompatEditText edtConfirmBankAccountNumber, AppCompatImageView ivRoutingNumberInfo,
      AppCompatEditText routingNumber) {
    super(_bindingComponent, _root, _localFieldCount);
    this.addAcntCancel = addAcntCancel;
    this.addAcntDescription = addAcntDescription;
    this.addAcntInfoImage = addAcntInfoImage;
    this.addAcntInfoLayout = addAcntInfoLayout;
    this.addAcntInfoTitle = addAcntInfoTitle;
    this.addAcntLogo = addAcntLogo;
    this.addAcntSubmit = addAcntSubmit;
    this.addAcntTitle = addAcntTitle;
    this.edtBankAccountNumber = edtBankAccountNumber;
    this.edtConfirmBankAccountNumber = edtConfirmBankAccountNumber;
    this.ivRoutingNumberInfo = ivRoutingNumberInfo;
    this.routingNumber = routingNumber;
  }

  @NonNull
  public static FragmentAddBankAccountBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Delegates with DataBindingUtil's default component, which is null unless one was registered.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static FragmentAddBankAccountBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent and without attaching, so the caller must add the returned root to a
    // container.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static FragmentAddBankAccountBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // With a non-null root and attachToRoot true, the inflated view is added to root before the
    // binding is returned.
    return ViewDataBinding.<FragmentAddBankAccountBinding>inflateInternal(inflater, R.layout.fragment_add_bank_account, root, attachToRoot, component);
  }

  @Deprecated
  @NonNull
  public static FragmentAddBankAccountBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<FragmentAddBankAccountBinding>inflateInternal(inflater, R.layout.fragment_add_bank_account, null, false, component);
  }

  public static FragmentAddBankAccountBinding bind(@NonNull View view) {
    // Wraps a view already inflated from this layout instead of inflating a new one.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentAddBankAccountBinding bind(@NonNull View view, @Nullable Object component) {
    // The static bind on ViewDataBinding looks up the binding for this layout id. Its result is
    // cast, so it must be an instance of this class.
    return (FragmentAddBankAccountBinding)bind(component, view, R.layout.fragment_add_bank_account);
  }
}
