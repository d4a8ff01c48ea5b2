/*
 * A checkbox preference whose title can wrap over several lines. When the user checks it, it asks
 * the application to register with GCM unless it is already registered.
 */
package com.dalmenia.betdroid_lib.prefs.view;

import android.content.Context;
import android.preference.CheckBoxPreference;
import android.util.AttributeSet;
import android.view.View;

import com.dalmenia.betdroid_lib.BetdroidApplication;
import com.dalmenia.betdroid_lib.util.UiHelper;

public class CapptainCheckBoxPreference extends CheckBoxPreference {

  public CapptainCheckBoxPreference(Context context) {
    super(context);
  }

  public CapptainCheckBoxPreference(Context context, AttributeSet attrs) {
    super(context, attrs);
  }

  public CapptainCheckBoxPreference(Context context, AttributeSet attrs, int defStyle) {
    super(context, attrs, defStyle);
  }

  @Override
  protected void onBindView(View view) {
    super.onBindView(view);
    UiHelper.makePreferenceTitleMultiline(view);
  }

  @Override
  protected void onClick() {
    // super.onClick toggles the state first, so isChecked reflects the value just chosen.
    // Unchecking triggers nothing.
    super.onClick();
    boolean isNowChecked = isChecked();
    if (isNowChecked) {
      // The application context must be a BetdroidApplication, or this cast fails.
      BetdroidApplication application = (BetdroidApplication) getContext().getApplicationContext();
      if (!application.isRegisteredOnGCM()) {
        application.registerOnGCM(false);
      }
    }
  }
}
