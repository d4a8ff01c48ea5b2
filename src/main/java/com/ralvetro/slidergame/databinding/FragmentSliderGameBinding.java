/*
 * Defines the typed handle for the fragment_slider_game layout. Public final fields hold the views
 * and nested include bindings that the constructor receives, and a bindable view model slot is
 * filled by a concrete subclass through the abstract setter. The inflate and bind overloads
 * without a component fetch the default component from DataBindingUtil and pass it to the
 * component-taking forms. Those forms do the real inflation or binding against
 * R.layout.fragment_slider_game.
 */
package com.ralvetro.slidergame.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.ralvetro.slidergame.R;
import com.ralvetro.slidergame.viewmodel.SliderGameFragmentViewModel;

public abstract class FragmentSliderGameBinding extends ViewDataBinding {
  @NonNull
  public final View closeHandler;

  @NonNull
  public final SliderGameHeaderViewBinding ezNav;

  @NonNull
  public final FragmentGameLoadingViewBinding gameLoaderInclude;

  @NonNull
  public final LinearLayout gameView;

  @NonNull
  public final LinearLayout headerLayout;

  @NonNull
  public final RelativeLayout headerUnityLayout;

  @NonNull
  public final SliderQuickGamesHeaderBinding quickGamesHeader;

  /**
   * Holds the view model last passed to the subclass setter; it stays null until a setter call
   * stores one, and the getter below simply returns it.
   */
  @Bindable
  protected SliderGameFragmentViewModel mGameFragmentViewModel;

  /**
   * The underscore parameters go to ViewDataBinding unchanged; every later argument is stored
   * as-is in the matching final field, so the subclass decides which views fill them.
   */
  public FragmentSliderGameBinding(Object _bindingComponent, View _root, int _localFieldCount,
      View closeHandler, SliderGameHeaderViewBinding ezNav,
      FragmentGameLoadingViewBinding gameLoaderInclude, LinearLayout gameView,
      LinearLayout headerLayout, RelativeLayout headerUnityLayout,
      SliderQuickGamesHeaderBinding quickGamesHeader) {
    super(_bindingComponent, _root, _localFieldCount);
    this.closeHandler = closeHandler;
    this.ezNav = ezNav;
    this.gameLoaderInclude = gameLoaderInclude;
    this.gameView = gameView;
    this.headerLayout = headerLayout;
    this.headerUnityLayout = headerUnityLayout;
    this.quickGamesHeader = quickGamesHeader;
  }

  /**
   * The concrete subclass decides what storing a new view model triggers; callers should go
   * through this rather than writing the protected field.
   */
  public abstract void setGameFragmentViewModel(@Nullable SliderGameFragmentViewModel gameFragmentViewModel);

  @Nullable
  public SliderGameFragmentViewModel getGameFragmentViewModel() {
    return mGameFragmentViewModel;
  }

  @NonNull
  public static FragmentSliderGameBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Supplies the default DataBindingComponent so callers that have no custom component get the
    // same result as the four-argument form.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static FragmentSliderGameBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent and no attachment, so the caller must add the returned root to a
    // container itself.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  public static FragmentSliderGameBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static FragmentSliderGameBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // inflateInternal inflates R.layout.fragment_slider_game into root when attachToRoot is true
    // and returns the binding typed to this class.
    return ViewDataBinding.<FragmentSliderGameBinding>inflateInternal(inflater, R.layout.fragment_slider_game, root, attachToRoot, component);
  }

  @Deprecated
  @NonNull
  public static FragmentSliderGameBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<FragmentSliderGameBinding>inflateInternal(inflater, R.layout.fragment_slider_game, null, false, component);
  }

  @Deprecated
  public static FragmentSliderGameBinding bind(@NonNull View view, @Nullable Object component) {
    // The base bind checks the view against R.layout.fragment_slider_game; the cast narrows the
    // general binding it returns to this type.
    return (FragmentSliderGameBinding)bind(component, view, R.layout.fragment_slider_game);
  }
}
