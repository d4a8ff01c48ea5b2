/*
 * The platform FrameLayout, extended to pass each layout pass and size change on to the listeners
 * of its own CompatOnViewNotifier.
 */
package com.dalmenia.betdroid_lib.ui.compat;

import android.annotation.TargetApi;
import android.content.Context;
import android.os.Build;
import android.util.AttributeSet;

/**
 * Shares the platform FrameLayout's name; imports decide which one a layout or caller gets.
 */
public class FrameLayout extends android.widget.FrameLayout implements Compat.CompatView {

  private CompatOnViewNotifier mCompatNotifier;

  public FrameLayout(Context context) {
    super(context);

    // Every constructor creates the notifier, so getCompatNotifier never returns null.
    mCompatNotifier = new CompatOnViewNotifier();
  }

  public FrameLayout(Context context, AttributeSet attrs) {
    super(context, attrs);

    mCompatNotifier = new CompatOnViewNotifier();
  }

  @TargetApi(Build.VERSION_CODES.HONEYCOMB)
  public FrameLayout(Context context, AttributeSet attrs, int defStyle) {
    super(context, attrs, defStyle);

    mCompatNotifier = new CompatOnViewNotifier();
  }

  /**
   * The four-argument super constructor exists only from API 21, so this constructor must not be
   * called below that level.
   */
  @TargetApi(Build.VERSION_CODES.LOLLIPOP)
  public FrameLayout(Context context, AttributeSet attrs, int defStyle, int defStyleRes) {
    super(context, attrs, defStyle, defStyleRes);

    mCompatNotifier = new CompatOnViewNotifier();
  }

  @Override
  public CompatOnViewNotifier getCompatNotifier() {
    return mCompatNotifier;
  }

  @Override
  public void onAnimationEnd() {
    // Overridden as public, widening the View method's protected access so code outside the view
    // can call it.
    super.onAnimationEnd();
  }

  @Override
  public void onAnimationStart() {
    // Made public in the same way as onAnimationEnd.
    super.onAnimationStart();
  }

  @Override
  public void onLayout (boolean changed, int l, int t, int r, int b) {
    // Also public here, unlike the platform's protected onLayout.
    super.onLayout(changed, l, t, r, b);

    // The notifier is called after super so listeners see children already placed.
    mCompatNotifier.onLayout(changed, l, t, r, b);
  }

  @Override
  public void onSizeChanged (int w, int h, int oldw, int oldh) {
    // Public as well, so owners of the view can trigger the same callback chain.
    super.onSizeChanged(w, h, oldw, oldh);

    // Called after super, so listeners get the size already applied.
    mCompatNotifier.onSizeChanged(w, h, oldw, oldh);
  }
}
