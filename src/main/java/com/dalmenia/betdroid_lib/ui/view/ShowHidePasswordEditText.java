/*
 * Extends the Material text input with an end-side icon that switches the typed password between
 * masked and shown. init reads the two icon resources, the tint and the extra touch width from XML
 * attributes, then masks the text and draws the icon. The overridden setCompoundDrawables records
 * whichever drawable sits on the end side, so onTouchEvent can measure it. A release inside the
 * end band calls togglePasswordVisibility, which swaps the transformation method, keeps the
 * selection, flips isShowingPassword and redraws the icon. The flag is saved with the superclass
 * state in a Bundle and restored from it.
 */
package com.dalmenia.betdroid_lib.ui.view;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Rect;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.os.Parcelable;
import android.text.Editable;
import android.text.TextWatcher;
import android.text.method.PasswordTransformationMethod;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;

import androidx.annotation.ColorInt;
import androidx.annotation.DrawableRes;
import androidx.core.content.ContextCompat;
import androidx.core.graphics.drawable.DrawableCompat;

import com.dalmenia.betdroid_lib.R;
import com.google.android.material.textfield.TextInputEditText;

public class ShowHidePasswordEditText extends TextInputEditText {

  /**
   * Drawn while the text is masked, as the action that reveals it. Defaults to the visibility-off
   * icon.
   */
  @DrawableRes private int visibilityIndicatorShow;
  /**
   * Drawn while the text is shown. Defaults to the visibility icon.
   */
  @DrawableRes private int visibilityIndicatorHide;

  private boolean isShowingPassword = false;

  /**
   * The end-side compound drawable last passed to setCompoundDrawables. onTouchEvent uses its
   * bounds width and skips all indicator handling while it is null.
   */
  private Drawable drawableEnd;
  /**
   * Set once in init from the resource configuration's layout direction. It decides whether the
   * end side is the right edge (true) or the left edge (false).
   */
  private boolean leftToRight = true;
  /**
   * Zero means no tint, so a fully transparent color can't be applied as a tint.
   */
  private int tintColor = 0;

  private static final String SUPER_STATE_KEY = "SUPER_STATE_KEY";
  private static final String IS_SHOWING_PASSWORD_STATE_KEY = "IS_SHOWING_PASSWORD_STATE_KEY";

  /**
   * Extra pixels added to the tappable band beyond the icon and padding. The value is used raw and
   * is not scaled by density.
   */
  private final int DEFAULT_ADDITIONAL_TOUCH_TARGET_SIZE = 40; // In pixels
  private int additionalTouchTargetSize = DEFAULT_ADDITIONAL_TOUCH_TARGET_SIZE;

  private static final String TAG = "ShowHidePasswordEditText";

  public ShowHidePasswordEditText(Context context) {
    super(context);
    init(null);
  }

  public ShowHidePasswordEditText(Context context, AttributeSet attrs) {
    super(context, attrs);
    init(attrs);
  }

  public ShowHidePasswordEditText(Context context, AttributeSet attrs, int defStyleAttr) {
    super(context, attrs, defStyleAttr);
    init(attrs);
  }

  private void init(AttributeSet attrs) {
    if (attrs != null) {
      // Attributes missing from the XML fall back to the default icons, no tint and 40 px.
      TypedArray a = getContext().obtainStyledAttributes(attrs, R.styleable.ShowHidePasswordEditText);
      visibilityIndicatorShow = a.getResourceId(R.styleable.ShowHidePasswordEditText_drawable_show, R.drawable.ic_baseline_visibility_off_24);
      visibilityIndicatorHide = a.getResourceId(R.styleable.ShowHidePasswordEditText_drawable_hide, R.drawable.ic_baseline_visibility_24);
      tintColor = a.getColor(R.styleable.ShowHidePasswordEditText_tint_color, 0);
      additionalTouchTargetSize = a.getDimensionPixelSize(R.styleable.ShowHidePasswordEditText_additionalTouchTargetSize, DEFAULT_ADDITIONAL_TOUCH_TARGET_SIZE);
      a.recycle();
    } else {
      visibilityIndicatorShow = R.drawable.ic_baseline_visibility_off_24;
      visibilityIndicatorHide = R.drawable.ic_baseline_visibility_24;

    }
    // Must run before showPasswordVisibilityIndicator, which picks the icon's side from this flag.
    leftToRight = isLeftToRight();
    setMaxLines(1);
    setSingleLine(true);
    // The view starts masked, so the icon drawn next is visibilityIndicatorShow.
    isShowingPassword = false;
    maskPassword();
    // Keeps state saving on so onSaveInstanceState and onRestoreInstanceState run for this view.
    setSaveEnabled(true);
    showPasswordVisibilityIndicator(true);
    addTextChangedListener(new TextWatcher() {
      @Override
      public void beforeTextChanged(CharSequence s, int start, int count, int after) {
      }

      @Override
      public void onTextChanged(CharSequence s, int start, int before, int count) {
      }

      @Override
      public void afterTextChanged(Editable s) {
      }
    });
  }

  private boolean isLeftToRight() {
    return getResources().getConfiguration().getLayoutDirection() != View.LAYOUT_DIRECTION_RTL;
  }

  private void maskPassword() {
    setTransformationMethod(PasswordTransformationMethod.getInstance());
  }

  /**
   * Show the password visibility indicator.
   */
  private void showPasswordVisibilityIndicator(boolean show) {
    // getCompoundDrawables returns left, top, right and bottom in that order. Top and bottom are
    // passed back unchanged on every path.
    Drawable[] compoundDrawables = getCompoundDrawables();
    Drawable startDrawable;
    Drawable endDrawable;
    Drawable topOfTextDrawable = compoundDrawables[1];
    Drawable bottomOfTextDrawable = compoundDrawables[3];
    if (show) {
      Drawable visibilityIndicator;
      if (isShowingPassword) {
        // The password is visible, so display an indicator to hide the password.
        visibilityIndicator = ContextCompat.getDrawable(getContext(), visibilityIndicatorHide);
      } else {
        // The password is not visible, so display an indicator make it
        // visible.
        visibilityIndicator = ContextCompat.getDrawable(getContext(), visibilityIndicatorShow);
      }

      // mutate gives this drawable its own state, so tinting it doesn't change other drawables
      // loaded from the same resource.
      visibilityIndicator.mutate();

      if (tintColor == 0) {
        // nothing to do. we don't have tint color
      } else {
        // we should use DrawableCompat for tinting.
        visibilityIndicator = DrawableCompat.wrap(visibilityIndicator);
        DrawableCompat.setTint(visibilityIndicator, tintColor);
      }

      // In left-to-right layouts the icon replaces the right drawable and the left one is kept. In
      // right-to-left layouts it replaces the left drawable and the right one is kept.
      if (leftToRight) {
        startDrawable = compoundDrawables[0];
        endDrawable = visibilityIndicator;
      } else {
        startDrawable = visibilityIndicator;
        endDrawable = compoundDrawables[2];
      }

      // The intrinsic-bounds setter sizes each drawable and then goes through the overridden
      // setCompoundDrawables, which records the icon in drawableEnd.
      setCompoundDrawablesWithIntrinsicBounds(startDrawable, topOfTextDrawable, endDrawable, bottomOfTextDrawable);
    } else {
      // With show false, the end-side slot is emptied and the start-side drawable is kept.
      startDrawable = leftToRight ? compoundDrawables[0] : null;
      endDrawable = leftToRight ? null : compoundDrawables[2];

      setCompoundDrawablesWithIntrinsicBounds(startDrawable, topOfTextDrawable, /*end=*/ endDrawable, bottomOfTextDrawable);
    }
  }

  /**
   * Unmask the password.
   */
  private void unmaskPassword() {
    // A null transformation method displays the raw characters.
    setTransformationMethod(null);
  }

  @Override
  public void finalize() throws Throwable {
    drawableEnd = null;
    super.finalize();
  }

  public int getAdditionalTouchTargetSizePixels() {
    return additionalTouchTargetSize;
  }

  @DrawableRes
  public int getVisibilityIndicatorHide() {
    return visibilityIndicatorHide;
  }

  @DrawableRes
  public int getVisibilityIndicatorShow() {
    return visibilityIndicatorShow;
  }

  public boolean isShowingPassword() {
    return isShowingPassword;
  }

  @Override
  public void onRestoreInstanceState(Parcelable state) {
    // Any state that onSaveInstanceState did not pack into a Bundle goes straight to the
    // superclass.
    Parcelable superState = state;
    if (state instanceof Bundle) {
      Bundle stateBundle = (Bundle) state;
      // Only unmasking is needed here, because init has already masked the text. A missing key
      // reads as masked.
      isShowingPassword = stateBundle.getBoolean(IS_SHOWING_PASSWORD_STATE_KEY, false);
      if (isShowingPassword) {
        unmaskPassword();
      }
      // The superclass must receive its own nested state, not the wrapping Bundle.
      superState = stateBundle.getParcelable(SUPER_STATE_KEY);
    }
    super.onRestoreInstanceState(superState);
  }

  @Override
  public Parcelable onSaveInstanceState() {
    // Nests the superclass state so onRestoreInstanceState can unpack both values under the same
    // two keys.
    Bundle stateBundle = new Bundle();
    stateBundle.putParcelable(SUPER_STATE_KEY, super.onSaveInstanceState());
    stateBundle.putBoolean(IS_SHOWING_PASSWORD_STATE_KEY, isShowingPassword);
    return stateBundle;
  }

  @Override
  public boolean onTouchEvent(MotionEvent event) {
    // Only the finger-up event can toggle. Every other action passes straight through.
    if (event.getAction() != MotionEvent.ACTION_UP) {
      return super.onTouchEvent(event);
    }

    if (drawableEnd == null) {
      return super.onTouchEvent(event);
    }

    Rect drawableBounds = drawableEnd.getBounds();
    float x = event.getX();
    int drawableWidth = drawableBounds.width();
    // This is the padding on the end side: right in left-to-right layouts, left in right-to-left
    // ones.
    int ownPaddingRight = leftToRight ? getPaddingRight() : getPaddingLeft();

    // Example: padding 16, icon 48 and extra 40 give a 104 px band. In a 500 px wide left-to-right
    // view, a release at x 396 or more toggles. In right-to-left, a release at x 104 or less
    // toggles.
    int touchBand = ownPaddingRight + drawableWidth + additionalTouchTargetSize;
    // Releases inside the band covering the drawable at the view's end edge toggle visibility.
    if (leftToRight ? x >= (getWidth() - touchBand) : x <= touchBand) {
      togglePasswordVisibility();

      // The touch was handled by the indicator, so turn the release into a cancel.
      event.setAction(MotionEvent.ACTION_CANCEL);
    }

    // Every path still hands the event to the superclass. After a toggle, the superclass gets a
    // cancel instead of the release.
    return super.onTouchEvent(event);
  }

  /**
   * Stored only. onTouchEvent reads it on each release, so the new size applies to the next touch.
   */
  public void setAdditionalTouchTargetSizePixels(int size) {
    additionalTouchTargetSize = size;
  }

  @Override
  public void setCompoundDrawables(Drawable left, Drawable top, Drawable right, Drawable bottom) {
    // Only a non-null drawable on the end side is recorded. A null leaves the previous drawableEnd
    // in place.
    if (leftToRight && right != null) {
      drawableEnd = right;
    } else if (!leftToRight && left != null) {
      drawableEnd = left;
    }
    super.setCompoundDrawables(left, top, right, bottom);
  }

  /**
   * Stored only. It takes effect the next time the icon is redrawn, which togglePasswordVisibility
   * does.
   */
  public void setTintColor(@ColorInt int tintColor) {
    this.tintColor = tintColor;
  }

  /**
   * Stored only. It is used from the next redraw of the icon.
   */
  public void setVisibilityIndicatorHide(@DrawableRes int id) {
    visibilityIndicatorHide = id;
  }

  /**
   * Stored only. It is used from the next redraw of the icon.
   */
  public void setVisibilityIndicatorShow(@DrawableRes int id) {
    visibilityIndicatorShow = id;
  }

  /**
   * Toggle the password visibility.
   */
  public void togglePasswordVisibility() {
    // Save the current selection so that after making a change to the
    // hiding or showing of the password, we can restore the selection.
    int currentSelectionStart = getSelectionStart();
    int currentSelectionEnd = getSelectionEnd();
    if (isShowingPassword) {
      maskPassword();
    } else {
      unmaskPassword();
    }
    setSelection(currentSelectionStart, currentSelectionEnd);

    // The flag flips after the text changes, so the redraw below picks the icon for the new state:
    // shown text gets visibilityIndicatorHide.
    isShowingPassword = !isShowingPassword;

    showPasswordVisibilityIndicator(true);
  }
}
