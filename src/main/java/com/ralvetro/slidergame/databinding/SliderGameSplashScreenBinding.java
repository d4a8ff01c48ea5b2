/*
 * Wraps the slider_game_splash_screen layout into a holder of its root LinearLayout and four child
 * views. Either inflate variant builds the tree and passes its root to bind. bind looks up each
 * child by id in a fixed order, then either returns a fully populated holder or throws naming the
 * first id it could not find.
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
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.ralvetro.slidergame.R;

public final class SliderGameSplashScreenBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView loadingTv;

  @NonNull
  public final ProgressBar miniGameSplashProgress;

  @NonNull
  public final AppCompatTextView sliderGameNameTextView;

  @NonNull
  public final ImageView sliderGameSplashLogo;

  /**
   * Same object as the root; bind fills it from the cast root rather than from a child lookup.
   */
  @NonNull
  public final LinearLayout splash;

  private SliderGameSplashScreenBinding(@NonNull LinearLayout rootView,
      @NonNull TextView loadingTv, @NonNull ProgressBar miniGameSplashProgress,
      @NonNull AppCompatTextView sliderGameNameTextView, @NonNull ImageView sliderGameSplashLogo,
      @NonNull LinearLayout splash) {
    this.rootView = rootView;
    this.loadingTv = loadingTv;
    this.miniGameSplashProgress = miniGameSplashProgress;
    this.sliderGameNameTextView = sliderGameNameTextView;
    this.sliderGameSplashLogo = sliderGameSplashLogo;
    this.splash = splash;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static SliderGameSplashScreenBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static SliderGameSplashScreenBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attachToRoot false and adding by hand keeps the returned view as the inflated
    // layout itself rather than the parent. With attachToParent true, a null parent cannot be
    // used.
    View root = inflater.inflate(R.layout.slider_game_splash_screen, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static SliderGameSplashScreenBinding bind(@NonNull View rootView) {
    // Any missing child view breaks out to the error below with its id.
    int id;
    // Each step overwrites id before its lookup, so on a break id holds the lookup that failed.
    // For example, if only slider_game_splash_logo is absent, the first three lookups succeed and
    // the message names that entry.
    missingId: {
      id = R.id.loading_tv;
      TextView loadingTv = ViewBindings.findChildViewById(rootView, id);
      if (loadingTv == null) {
        break missingId;
      }

      id = R.id.mini_game_splash_progress;
      ProgressBar miniGameSplashProgress = ViewBindings.findChildViewById(rootView, id);
      if (miniGameSplashProgress == null) {
        break missingId;
      }

      id = R.id.slider_game_name_text_view;
      AppCompatTextView sliderGameNameTextView = ViewBindings.findChildViewById(rootView, id);
      if (sliderGameNameTextView == null) {
        break missingId;
      }

      id = R.id.slider_game_splash_logo;
      ImageView sliderGameSplashLogo = ViewBindings.findChildViewById(rootView, id);
      if (sliderGameSplashLogo == null) {
        break missingId;
      }

      // The cast fails with ClassCastException if the root is not a LinearLayout, and that is
      // thrown instead of a missing-id error.
      LinearLayout splash = (LinearLayout) rootView;

      return new SliderGameSplashScreenBinding((LinearLayout) rootView, loadingTv,
          miniGameSplashProgress, sliderGameNameTextView, sliderGameSplashLogo, splash);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
