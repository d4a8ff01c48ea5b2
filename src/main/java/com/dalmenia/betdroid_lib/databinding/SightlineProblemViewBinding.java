/*
 * Declares the typed handle for the problem layout's error text and its nullable isVisible value,
 * with static inflate and bind helpers that return the concrete binding. The overloads without a
 * component use DataBindingUtil's default component. They delegate to the deprecated overloads,
 * which pass R.layout.sightline_problem_view to ViewDataBinding.
 */
package com.dalmenia.betdroid_lib.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import com.dalmenia.betdroid_lib.R;

/**
 * Base binding for sightline_problem_view: the error text, and the isVisible variable that shows or
 * hides the whole layout.
 */
public abstract class SightlineProblemViewBinding extends ViewDataBinding {

  @NonNull
  public final TextView tvError;

  /**
   * Null until a subclass's setIsVisible stores a value; getIsVisible returns it as is, null
   * included.
   */
  @Bindable
  protected Boolean mIsVisible;

  /**
   * The local field count is passed through to ViewDataBinding; the concrete class passes zero.
   */
  protected SightlineProblemViewBinding(Object _bindingComponent, View _root, int _localFieldCount, TextView tvError) {
    super(_bindingComponent, _root, _localFieldCount);
    this.tvError = tvError;
  }

  public abstract void setIsVisible(@Nullable Boolean isVisible);

  @Nullable
  public Boolean getIsVisible() {
    return mIsVisible;
  }

  @NonNull
  public static SightlineProblemViewBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static SightlineProblemViewBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    // With attachToRoot false, root only provides layout parameters and the new view is not added
    // to it.
    return ViewDataBinding.<SightlineProblemViewBinding>inflateInternal(inflater, R.layout.sightline_problem_view, root, attachToRoot, component);
  }

  @NonNull
  public static SightlineProblemViewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static SightlineProblemViewBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    return ViewDataBinding.<SightlineProblemViewBinding>inflateInternal(inflater, R.layout.sightline_problem_view, null, false, component);
  }

  public static SightlineProblemViewBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static SightlineProblemViewBinding bind(@NonNull View view, @Nullable Object component) {
    // The layout id lets ViewDataBinding pick the binding class for this view before the cast.
    return (SightlineProblemViewBinding)bind(component, view, R.layout.sightline_problem_view);
  }
}
