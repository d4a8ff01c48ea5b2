/*
 * Abstract binding for the login suggestion frame layout. It exposes two text views and their
 * ConstraintLayout container as final fields, and it holds a bindable StringResourcesService. The
 * static factories inflate or bind R.layout.loggin_suggestion_frame through ViewDataBinding, and
 * the non-deprecated overloads supply DataBindingUtil's default component. Concrete subclasses
 * must implement setStringResources.
 */
package com.dalmenia.betdroid_lib.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.dalmenia.betdroid_lib.R;
import com.dalmenia.betdroid_lib.nativeNetwork.StringResourcesService;

public abstract class LogginSuggestionFrameBinding extends ViewDataBinding {
  @NonNull
  public final AppCompatTextView contentCount;

  @NonNull
  public final AppCompatTextView contentText;

  @NonNull
  public final ConstraintLayout contetLay;

  @Bindable
  protected StringResourcesService mStringResources;

  /**
   * Fields are assigned in parameter order: contentCount, contentText, then contetLay. A subclass
   * must pass its views in that same order.
   */
  public LogginSuggestionFrameBinding(Object _bindingComponent, View _root,
      int _localFieldCount, AppCompatTextView contentCount, AppCompatTextView contentText,
      ConstraintLayout contetLay) {
    super(_bindingComponent, _root, _localFieldCount);
    this.contentCount = contentCount;
    this.contentText = contentText;
    this.contetLay = contetLay;
  }

  /**
   * An implementation is expected to store the service in mStringResources so that
   * getStringResources returns it.
   */
  public abstract void setStringResources(@Nullable StringResourcesService stringResources);

  @Nullable
  public StringResourcesService getStringResources() {
    return mStringResources;
  }

  @NonNull
  public static LogginSuggestionFrameBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static LogginSuggestionFrameBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot,
      @Nullable Object component) {
    // attachToRoot true adds the inflated tree to root. With false, root only supplies layout
    // parameters.
    return ViewDataBinding.<LogginSuggestionFrameBinding>inflateInternal(inflater, R.layout.loggin_suggestion_frame, root, attachToRoot, component);
  }

  @NonNull
  public static LogginSuggestionFrameBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static LogginSuggestionFrameBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Called with a null parent, so the tree is not attached and gets no parent layout parameters.
    return ViewDataBinding.<LogginSuggestionFrameBinding>inflateInternal(inflater, R.layout.loggin_suggestion_frame, null, false, component);
  }

  public static LogginSuggestionFrameBinding bind(@NonNull View view) {
    // Binds to a view already inflated from R.layout.loggin_suggestion_frame.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static LogginSuggestionFrameBinding bind(@NonNull View view,
      @Nullable Object component) {
    // The result is cast to LogginSuggestionFrameBinding because the layout id is fixed to this
    // layout.
    return (LogginSuggestionFrameBinding)bind(component, view, R.layout.loggin_suggestion_frame);
  }
}
