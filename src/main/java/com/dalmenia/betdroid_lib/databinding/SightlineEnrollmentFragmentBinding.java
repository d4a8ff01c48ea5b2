/*
 * Declares the typed handles for the enrollment layout, its join button and not-enrolled text,
 * plus the nullable isVisible value. It also provides static inflate and bind helpers that build
 * the concrete binding. The helpers without a component pass DataBindingUtil's default component
 * to the deprecated overloads, which hand the layout id to ViewDataBinding to inflate or bind.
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
import com.google.android.material.button.MaterialButton;

/**
 * Base binding for sightline_enrollment_fragment: the not-enrolled text and the join button, and the
 * isVisible variable that shows or hides the whole layout.
 */
public abstract class SightlineEnrollmentFragmentBinding extends ViewDataBinding {

  @NonNull
  public final MaterialButton payplusJoinButton;

  @NonNull
  public final TextView sightlineNotEnrolledText;

  /**
   * Stays null until a subclass's setIsVisible stores a value; the getter returns it unchanged,
   * null included.
   */
  @Bindable
  protected Boolean mIsVisible;

  /**
   * The view arguments are stored as given; the concrete subclass passes them from its bindings
   * array.
   */
  protected SightlineEnrollmentFragmentBinding(Object _bindingComponent, View _root, int _localFieldCount, MaterialButton payplusJoinButton, TextView sightlineNotEnrolledText) {
    super(_bindingComponent, _root, _localFieldCount);
    this.payplusJoinButton = payplusJoinButton;
    this.sightlineNotEnrolledText = sightlineNotEnrolledText;
  }

  public abstract void setIsVisible(@Nullable Boolean isVisible);

  @Nullable
  public Boolean getIsVisible() {
    return mIsVisible;
  }

  @NonNull
  public static SightlineEnrollmentFragmentBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static SightlineEnrollmentFragmentBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    // With attachToRoot false, root only supplies layout parameters and the new view is not added
    // to it.
    return ViewDataBinding.<SightlineEnrollmentFragmentBinding>inflateInternal(inflater, R.layout.sightline_enrollment_fragment, root, attachToRoot, component);
  }

  @NonNull
  public static SightlineEnrollmentFragmentBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static SightlineEnrollmentFragmentBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    // A null parent with attach false gives a view with no parent and no parent-based layout
    // parameters.
    return ViewDataBinding.<SightlineEnrollmentFragmentBinding>inflateInternal(inflater, R.layout.sightline_enrollment_fragment, null, false, component);
  }

  public static SightlineEnrollmentFragmentBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static SightlineEnrollmentFragmentBinding bind(@NonNull View view, @Nullable Object component) {
    // The layout id tells ViewDataBinding which binding class to build for this view before the
    // cast.
    return (SightlineEnrollmentFragmentBinding)bind(component, view, R.layout.sightline_enrollment_fragment);
  }
}
