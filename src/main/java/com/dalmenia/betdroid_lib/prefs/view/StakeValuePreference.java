/*
 * An EditTextPreference for stake amounts. Input is restricted by StakeKeyListener, and accepted
 * values are checked against the current minimum stake, stored in formatted form and shown as the
 * summary. Both the OK button and the keyboard's editor action go through applyNewValue, which
 * rejects values below the minimum with a toast.
 */
package com.dalmenia.betdroid_lib.prefs.view;

import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.preference.EditTextPreference;
import android.text.InputType;
import android.util.AttributeSet;
import android.view.KeyEvent;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import com.dalmenia.betdroid_lib.Prefs;
import com.dalmenia.betdroid_lib.R;
import com.dalmenia.betdroid_lib.betslip.keyboard.KeyboardFragment;
import com.dalmenia.betdroid_lib.settings.SettingsManager;
import com.dalmenia.betdroid_lib.util.StringHelper;
import com.dalmenia.betdroid_lib.util.UiHelper;

public class StakeValuePreference extends EditTextPreference {

  /**
   * When true, getSummary shows the persisted value instead of the normal summary.
   */
  private boolean showStakeValueAsSummary = true;
  
  public StakeValuePreference(Context context) {
    super(context);
    init();
  }

  public StakeValuePreference(Context context, AttributeSet attrs) {
    super(context, attrs);
    init();
  }

  public StakeValuePreference(Context context, AttributeSet attrs, int defStyle) {
    super(context, attrs, defStyle);
    init();
  }

  private void init() {
    EditText editText = this.getEditText();
    editText.setRawInputType(InputType.TYPE_CLASS_NUMBER | InputType.TYPE_NUMBER_FLAG_DECIMAL);
  }

  public void setShowStakeValueAsSummary(boolean show) {
    showStakeValueAsSummary = show;
  }
  
  @Override
  protected void onPrepareDialogBuilder(AlertDialog.Builder builder) {
    builder.setPositiveButton(R.string.alert_dialog_button_ok, new DialogInterface.OnClickListener() {
      
      @Override
      public void onClick(DialogInterface dialog, int which) {
        // An empty field is ignored, so the stored value stays as it was.
        String txt = getEditText().getText().toString();
        if (txt.length() > 0) {
          applyNewValue(txt);
        }
      }
    });

    super.onPrepareDialogBuilder(builder);
  }
  
  /**
   * With a minimum of 0.5, "0.3" only shows the toast and keeps the old value, while "2" is stored
   * through setText, which formats it. The summary receives the raw text. Under the
   * "default_stake_value" key, the formatted text is also parsed and saved through Prefs.
   */
  private void applyNewValue(String text) {
    double minStakeValue = SettingsManager.getCurrentMinStake();
    if (StringHelper.safeConvertToDouble(text) < minStakeValue) {
      KeyboardFragment.showToastAboutMinimalValue(getContext(), minStakeValue,
          Prefs.getLastUserCurrency(getContext()));
    } else {
      setText(text);
      setSummary(text);
      if(getKey().equalsIgnoreCase("default_stake_value")){
        Prefs.setDefaultStakeValue(getContext(), StringHelper.safeConvertToDouble(this.getText()));
      }
    }
  }
  
  @Override
  protected void onBindDialogView(View view) {
    EditText editText = this.getEditText();
    editText.setFocusable(true);
    super.onBindDialogView(view);
    // Selecting all after super binds the current value lets the first keystroke replace it.
    editText.selectAll();

    editText.setOnEditorActionListener(getStringLengthChecker());
    // The key listener is one shared StakeKeyListener instance.
    editText.setKeyListener(StakeKeyListener.getInstance());
  }
  
  private TextView.OnEditorActionListener getStringLengthChecker() {
    return new TextView.OnEditorActionListener() {
      @Override
      public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
        // An editor action with text applies it, closes the dialog and returns true. With empty
        // text, the dialog closes with no change and false is returned.
        String str = v.getText().toString();
        boolean processed = false;
        if (str.length() > 0) {
          applyNewValue(str);
          getDialog().dismiss();
          processed = true;
        }
        else {
          getDialog().dismiss();
          processed = false;
        }
        return processed;
      }
    };
  }
  
  @Override
  public CharSequence getSummary() {
    // Returns "..." when nothing has been persisted yet.
    return this.showStakeValueAsSummary ? this.getPersistedString("...") : super.getSummary();
  }
  
  @Override
  public void setText(String text) {
    // Parses the text and reformats it with DOUBLE_HALF_FORMATTER. If that throws, the text is
    // stored exactly as given.
    try {
      text = UiHelper.DOUBLE_HALF_FORMATTER.format(StringHelper
          .safeConvertToDouble(text));
    } catch (Exception e) {
    }
    super.setText(text);
  }
}
