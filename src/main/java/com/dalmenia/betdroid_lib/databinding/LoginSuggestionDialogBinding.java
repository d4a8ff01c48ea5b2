/*
 * Declares the typed view holder for the login suggestion dialog layout. The constructor sets each
 * referenced view once as a public final field. The string-resources service is the one bindable
 * variable, and its setter is abstract, so the concrete subclass handles storing it and rebinding.
 * Callers get an instance in one of two ways: they inflate the layout through a static inflate
 * method, or they wrap an already inflated view with bind. Overloads without a component argument
 * pass DataBindingUtil's default component.
 */
package com.dalmenia.betdroid_lib.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.dalmenia.betdroid_lib.R;
import com.dalmenia.betdroid_lib.nativeNetwork.StringResourcesService;
import com.dalmenia.betdroid_lib.wrapper_handler.nevada.ui.views.LoginSuggestionFrameView;

public abstract class LoginSuggestionDialogBinding extends ViewDataBinding {
  @NonNull
  public final AppCompatImageView closeIv;

  @NonNull
  public final AppCompatTextView contentTv;

  @NonNull
  public final LoginSuggestionFrameView frameOne;

  @NonNull
  public final LoginSuggestionFrameView frameThree;

  @NonNull
  public final LoginSuggestionFrameView frameTwo;

  @NonNull
  public final AppCompatTextView headerTv;

  @Bindable
  protected StringResourcesService mStringResources;

  /**
   * _localFieldCount is the number of observable fields the subclass watches, and
   * LoginSuggestionDialogBindingImpl passes 0. The view parameters are in alphabetical order of
   * field name, which is why frameThree comes before frameTwo.
   */
  public LoginSuggestionDialogBinding(Object _bindingComponent, View _root, int _localFieldCount,
      AppCompatImageView closeIv, AppCompatTextView contentTv, LoginSuggestionFrameView frameOne,
      LoginSuggestionFrameView frameThree, LoginSuggestionFrameView frameTwo,
      AppCompatTextView headerTv) {
    super(_bindingComponent, _root, _localFieldCount);
    this.closeIv = closeIv;
    this.contentTv = contentTv;
    this.frameOne = frameOne;
    this.frameThree = frameThree;
    this.frameTwo = frameTwo;
    this.headerTv = headerTv;
  }

  public abstract void setStringResources(@Nullable StringResourcesService stringResources);

  @Nullable
  public StringResourcesService getStringResources() {
    return mStringResources;
  }

  @NonNull
  public static LoginSuggestionDialogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Delegates to the four-argument form, so the parent and attach flag are honoured with the
    // default component.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static LoginSuggestionDialogBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * Inflates with a null parent and attachToRoot false, so the root comes back unattached and the
   * caller must add it to a container.
   */
  @NonNull
  @Deprecated
  public static LoginSuggestionDialogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<LoginSuggestionDialogBinding>inflateInternal(inflater, R.layout.login_suggestion_dialog, null, false, component);
  }

  /**
   * When attachToRoot is true the inflated root is added to root, and the binding is returned in
   * either case.
   */
  @NonNull
  @Deprecated
  public static LoginSuggestionDialogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<LoginSuggestionDialogBinding>inflateInternal(inflater, R.layout.login_suggestion_dialog, root, attachToRoot, component);
  }

  /**
   * Meant for a view already inflated from login_suggestion_dialog. The layout ID passed below
   * selects which binding class is created.
   */
  public static LoginSuggestionDialogBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static LoginSuggestionDialogBinding bind(@NonNull View view, @Nullable Object component) {
    return (LoginSuggestionDialogBinding)bind(component, view, R.layout.login_suggestion_dialog);
  }
}
