/*
 * Exposes typed handles for the four views of the status_info_layout layout, plus the static
 * factories that create them. Every inflate or bind path ends in the data binding library with
 * this layout's id. The library builds the concrete binding and passes the located views to the
 * constructor. The fields are final, so each keeps pointing at the same view for the binding's
 * life. VipEnrollBinding holds one of these for its included status area.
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

public abstract class StatusInfoLayoutBinding extends ViewDataBinding {
  @NonNull
  public final ImageView depositErrorImage;

  /**
   * This is the layout's root view; the concrete binding fills it from slot 0 of the mapped array.
   */
  @NonNull
  public final RelativeLayout depositErrorLayout;

  @NonNull
  public final TextView depositErrorTitle;

  @NonNull
  public final TextView errorDescription;

  public StatusInfoLayoutBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView depositErrorImage, RelativeLayout depositErrorLayout, TextView depositErrorTitle,
      TextView errorDescription) {
    // The views arrive already located and cast; the constructor only stores them after handing
    // _localFieldCount to the base class.
    super(_bindingComponent, _root, _localFieldCount);
    this.depositErrorImage = depositErrorImage;
    this.depositErrorLayout = depositErrorLayout;
    this.depositErrorTitle = depositErrorTitle;
    this.errorDescription = errorDescription;
  }

  @NonNull
  public static StatusInfoLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Fills in the default component so callers need not supply one. root also supplies layout
    // params when it is non-null.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static StatusInfoLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<StatusInfoLayoutBinding>inflateInternal(inflater, R.layout.status_info_layout, root, attachToRoot, component);
  }

  @NonNull
  public static StatusInfoLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates detached from any parent, so the caller must attach getRoot() itself.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static StatusInfoLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<StatusInfoLayoutBinding>inflateInternal(inflater, R.layout.status_info_layout, null, false, component);
  }

  /**
   * view must be the root of an inflated status_info_layout, because the lookup is keyed by that
   * layout id.
   */
  public static StatusInfoLayoutBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static StatusInfoLayoutBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast is needed because the base bind returns ViewDataBinding.
    return (StatusInfoLayoutBinding)bind(component, view, R.layout.status_info_layout);
  }
}
