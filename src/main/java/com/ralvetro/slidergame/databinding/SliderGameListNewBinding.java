/*
 * Abstract data-binding class for a game list card that shows an image and a game name. All
 * inflate and bind entry points go through ViewDataBinding and DataBindingUtil, using the default
 * binding component unless one is given. The returned object is the concrete subclass that locates
 * the three views and passes them to this constructor.
 */
package com.ralvetro.slidergame.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.cardview.widget.CardView;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.ralvetro.slidergame.R;

public abstract class SliderGameListNewBinding extends ViewDataBinding {
  @NonNull
  public final CardView cardText;

  @NonNull
  public final AppCompatImageView drawableImg;

  @NonNull
  public final TextView gameName;

  /**
   * Receives views already located by the subclass; _localFieldCount is the number of observable
   * fields the binding tracks.
   */
  public SliderGameListNewBinding(Object _bindingComponent, View _root, int _localFieldCount,
      CardView cardText, AppCompatImageView drawableImg, TextView gameName) {
    super(_bindingComponent, _root, _localFieldCount);
    this.cardText = cardText;
    this.drawableImg = drawableImg;
    this.gameName = gameName;
  }

  @NonNull
  public static SliderGameListNewBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates to the component-taking overload with the app-wide default component, which may be
    // null.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static SliderGameListNewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static SliderGameListNewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // inflateInternal inflates the layout by id and returns the binding tied to it, attaching to
    // root only when attachToRoot is true.
    return ViewDataBinding.<SliderGameListNewBinding>inflateInternal(inflater, R.layout.slider_game_list_new, root, attachToRoot, component);
  }

  @NonNull
  @Deprecated
  public static SliderGameListNewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<SliderGameListNewBinding>inflateInternal(inflater, R.layout.slider_game_list_new, null, false, component);
  }

  /**
   * Binds an already inflated view of this layout, using the default component.
   */
  public static SliderGameListNewBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static SliderGameListNewBinding bind(@NonNull View view, @Nullable Object component) {
    // The layout id lets the library choose the matching concrete binding; the result is cast to
    // this abstract type.
    return (SliderGameListNewBinding)bind(component, view, R.layout.slider_game_list_new);
  }
}
