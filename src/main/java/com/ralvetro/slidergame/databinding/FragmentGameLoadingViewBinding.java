/*
 * Declares the data-binding type for fragment_game_loading_view: final references to the splash
 * LinearLayout and its logo, name, progress and text views, plus one bindable view-model variable.
 * The setter for that variable is abstract, so a concrete subclass must store it and schedule a
 * rebind. The static inflate and bind overloads without a component pass DataBindingUtil's default
 * component to the overloads that take one. Those overloads hand off to ViewDataBinding's
 * inflateInternal or bind using this layout's id.
 */
package com.ralvetro.slidergame.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.ralvetro.slidergame.R;
import com.ralvetro.slidergame.viewmodel.SliderGameFragmentViewModel;

public abstract class FragmentGameLoadingViewBinding extends ViewDataBinding {
  @NonNull
  public final TextView loadingTv;

  @NonNull
  public final ProgressBar miniGameSplashProgress;

  @NonNull
  public final TextView percentLoaded;

  @NonNull
  public final AppCompatTextView sliderGameNameTextView;

  @NonNull
  public final ImageView sliderGameSplashLogo;

  @NonNull
  public final LinearLayout splash;

  /**
   * Protected so that the subclass setter can write it directly; it is null until a view model is
   * set.
   */
  @Bindable
  protected SliderGameFragmentViewModel mGameFragmentViewModel;

  /**
   * _localFieldCount is the number of observable fields the binding watches, and it is forwarded
   * unchanged to ViewDataBinding.
   */
  public FragmentGameLoadingViewBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextView loadingTv, ProgressBar miniGameSplashProgress, TextView percentLoaded,
      AppCompatTextView sliderGameNameTextView, ImageView sliderGameSplashLogo,
      LinearLayout splash) {
    super(_bindingComponent, _root, _localFieldCount);
    this.loadingTv = loadingTv;
    this.miniGameSplashProgress = miniGameSplashProgress;
    this.percentLoaded = percentLoaded;
    this.sliderGameNameTextView = sliderGameNameTextView;
    this.sliderGameSplashLogo = sliderGameSplashLogo;
    this.splash = splash;
  }

  /**
   * Implementations are expected to store the model and request a rebind so that the views reflect
   * it.
   */
  public abstract void setGameFragmentViewModel(
      @Nullable SliderGameFragmentViewModel gameFragmentViewModel);

  @Nullable
  public SliderGameFragmentViewModel getGameFragmentViewModel() {
    return mGameFragmentViewModel;
  }

  @NonNull
  public static FragmentGameLoadingViewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static FragmentGameLoadingViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    return inflate(inflater, parent, attachToParent, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentGameLoadingViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent, @Nullable Object component) {
    // inflateInternal inflates this layout, optionally attaches it to parent, and returns the
    // binding for it; a null component leaves component-supplied adapters unavailable.
    return ViewDataBinding.<FragmentGameLoadingViewBinding>inflateInternal(inflater, R.layout.fragment_game_loading_view, parent, attachToParent, component);
  }

  @NonNull
  @Deprecated
  public static FragmentGameLoadingViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Same path with no parent and no attachment.
    return ViewDataBinding.<FragmentGameLoadingViewBinding>inflateInternal(inflater, R.layout.fragment_game_loading_view, null, false, component);
  }

  public static FragmentGameLoadingViewBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentGameLoadingViewBinding bind(@NonNull View view, @Nullable Object component) {
    // The result of ViewDataBinding.bind for this layout id is cast to this type, so the view must
    // come from this layout.
    return (FragmentGameLoadingViewBinding)bind(component, view, R.layout.fragment_game_loading_view);
  }
}
