/*
 * Groups thin static wrappers that call View, ViewGroup, Resources and ViewTreeObserver methods
 * directly. It also declares three callback interfaces. Through CompatView, a custom view hands
 * out the CompatOnViewNotifier that relays its layout and size events.
 */
package com.dalmenia.betdroid_lib.ui.compat;

import android.animation.LayoutTransition;
import android.annotation.SuppressLint;
import android.content.res.Resources;
import android.graphics.drawable.Drawable;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewTreeObserver;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

public class Compat {

  public static interface CompatView {
    public CompatOnViewNotifier getCompatNotifier();
  }

  public static interface OnLayoutListener {
    public void onLayout(boolean changed, int l, int t, int r, int b);
  }

  public static interface OnSizeChangedListener {
    void onSizeChanged(int w, int h, int oldw, int oldh);
  }

  public static Drawable getDrawable(@NonNull Resources resources, @Nullable Resources.Theme theme, int resId) {
    return resources.getDrawable(resId, theme);
  }

  @SuppressLint("NewApi")
  public static void removeGlobalLayoutListener(@NonNull ViewTreeObserver viewTreeObserver, @Nullable ViewTreeObserver.OnGlobalLayoutListener listener) {
      viewTreeObserver.removeOnGlobalLayoutListener(listener);
  }

  public static void setLayerType(@NonNull View view) {
      // Always selects a hardware layer with a null Paint, and there is no parameter for choosing
      // another layer type.
      view.setLayerType(View.LAYER_TYPE_HARDWARE, null);
  }

  @SuppressLint("NewApi")
  public static void setLayoutTransition(@NonNull ViewGroup viewGroup) {
    // Each call installs a new default LayoutTransition, which replaces any transition already set
    // on the group.
    viewGroup.setLayoutTransition(new LayoutTransition());
  }

  public static void setViewBackground(@NonNull View view, @Nullable Drawable drawable) {
      view.setBackground(drawable);
  }

  @SuppressLint("NewApi")
  public static void translateViewAlongY(@NonNull View view, float translation) {
    view.setTranslationY(translation);
  }

  /**
   * Unlike the other helpers this is an instance method, so a caller needs a Compat object to use
   * it.
   */
  public void setAllCaps(@NonNull TextView textView) {
      textView.setAllCaps(true);
  }

}
