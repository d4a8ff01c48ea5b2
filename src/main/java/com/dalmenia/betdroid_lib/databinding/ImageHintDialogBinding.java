/*
 * Abstract binding for the image hint dialog layout. It exposes a close icon and a GifImageView
 * from the pl.droidsonroids.gif library as final fields, and it declares no bindable variables.
 * Its inflate and bind factories all resolve to R.layout.image_hint_dialog.
 */
package com.dalmenia.betdroid_lib.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.dalmenia.betdroid_lib.R;

import pl.droidsonroids.gif.GifImageView;

public abstract class ImageHintDialogBinding extends ViewDataBinding {
  @NonNull
  public final AppCompatImageView ivClose;

  @NonNull
  public final GifImageView ivHint;

  /**
   * Stores the two views exactly as the subclass passes them. ivClose comes before ivHint.
   */
  public ImageHintDialogBinding(Object _bindingComponent, View _root, int _localFieldCount,
      AppCompatImageView ivClose, GifImageView ivHint) {
    super(_bindingComponent, _root, _localFieldCount);
    this.ivClose = ivClose;
    this.ivHint = ivHint;
  }

  @NonNull
  public static ImageHintDialogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Uses DataBindingUtil's default component. attachToRoot decides whether the new tree is added
    // to root.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ImageHintDialogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ImageHintDialogBinding>inflateInternal(inflater, R.layout.image_hint_dialog, root, attachToRoot, component);
  }

  @NonNull
  public static ImageHintDialogBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates without a parent, so the tree is not attached anywhere.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ImageHintDialogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<ImageHintDialogBinding>inflateInternal(inflater, R.layout.image_hint_dialog, null, false, component);
  }

  /**
   * Wraps a view already inflated from R.layout.image_hint_dialog; nothing new is inflated.
   */
  public static ImageHintDialogBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ImageHintDialogBinding bind(@NonNull View view,
      @Nullable Object component) {
    return (ImageHintDialogBinding)bind(component, view, R.layout.image_hint_dialog);
  }
}
