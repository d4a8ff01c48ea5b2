/*
 * Builds a non-cancelable AlertDialog from an inflated layout with a title, a message and two
 * buttons, and hides any part whose text is null. Builder collects the strings and the listener
 * and passes them in through the static setters, and create() reads them when it runs. Colours
 * come from the app config's alert popup style guide when it exists, and from colour resources
 * otherwise. When a feature flag is on, a later theme pass overrides the button, header, title and
 * background styling. Each button dismisses the dialog before it calls the optional listener.
 */
package com.dalmenia.betdroid_lib.ui.dialog;

import android.app.AlertDialog;
import android.content.Context;
import android.graphics.Color;
import android.graphics.Typeface;
import android.graphics.drawable.Drawable;
import android.graphics.drawable.GradientDrawable;
import android.graphics.drawable.VectorDrawable;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.WindowManager;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.core.content.ContextCompat;
import androidx.core.graphics.drawable.DrawableCompat;

import com.dalmenia.betdroid_lib.R;
import com.dalmenia.betdroid_lib.brandconfig.AppConfig;
import com.dalmenia.betdroid_lib.util.DialogButtonClickListener;
import com.dalmenia.betdroid_lib.util.ThemeHelper;

public class CustomAlertDialog {

  /**
   * A null value hides the matching view in create(), while an empty string still shows it.
   */
  private String title;
  private String message;
  private String positiveButton;
  private String negativeButton;
  private Context mContext;
  private DialogButtonClickListener mDialogButtonClickListener;

  public CustomAlertDialog(Context context) {
    mContext = context;
  }

  /**
   * These static setters let Builder fill the private fields. They only store values, which take
   * effect at the next create() call.
   */
  public static void setDialogButtonClickListener(CustomAlertDialog dialog, DialogButtonClickListener dialogButtonClickListener) {
    dialog.mDialogButtonClickListener = dialogButtonClickListener;
  }

  public static void setMessage(CustomAlertDialog dialog, String message) {
    dialog.message = message;
  }

  public static void setNegativeButton(CustomAlertDialog dialog, String negativeButton) {
    dialog.negativeButton = negativeButton;
  }

  public static void setPositiveButton(CustomAlertDialog dialog, String positiveButton) {
    dialog.positiveButton = positiveButton;
  }

  public static void setTitle(CustomAlertDialog dialog, String title) {
    dialog.title = title;
  }

  /**
   * Any exception while reading the flag is printed and treated as false, so create() then skips
   * the theme pass instead of failing.
   */
  private static boolean isEpcotEnabled() {
    boolean isEpcotFeatureEnabled = false;
    try {
      isEpcotFeatureEnabled = AppConfig.instance().getFeaturesConfig().isEnableEpcotFeature();
    } catch (Exception e) {
      e.printStackTrace();
    }
    return isEpcotFeatureEnabled;
  }


  /**
   * Builds a new dialog and its views on every call without showing it. The styling order matters
   * because each later step overrides colours set by an earlier one.
   */
  public AlertDialog create() {

    final AlertDialog.Builder builder = new AlertDialog.Builder(mContext);

    final View view = LayoutInflater.from(mContext).inflate(R.layout.gotosettings_dialog, null);

    final AppCompatTextView tvTitle = view.findViewById(R.id.dialog_settings_title_tv);
    final AppCompatTextView tvMessage = view.findViewById(R.id.dialog_settings_desc_tv);
    final AppCompatButton btnNegativeButton = view.findViewById(R.id.close_button);
    final AppCompatButton btnPositiveButton = view.findViewById(R.id.gotosettings_button);
    final RelativeLayout headerLayout = view.findViewById(R.id.dialog_settings_header_layout);
    final LinearLayout dialogLayout = view.findViewById(R.id.nfalerts_dialog);

    Drawable drawable = ContextCompat.getDrawable(mContext,
            R.drawable.soft_upgrade_get_the_app);

    Drawable wrapped = ContextCompat.getDrawable(mContext,
            R.drawable.soft_upgrade_get_the_app);

    drawable = DrawableCompat.wrap(drawable);
    wrapped = DrawableCompat.wrap(wrapped);




    // With a style guide, every colour comes from a config string through Color.parseColor, which
    // throws IllegalArgumentException for text it cannot parse. For example, "#FF0000" becomes the
    // opaque int 0xFFFF0000.
    if (AppConfig.instance().getFeedbackConfig().getAlertPopupStyleGuide() != null) {
      //dialog
      int backgrouncColor = Color.parseColor(AppConfig.instance().getFeedbackConfig().getAlertPopupStyleGuide().getBackgroundColor());
      int txtColor = Color.parseColor(AppConfig.instance().getFeedbackConfig().getAlertPopupStyleGuide().getTxtColor());
      int gotoSettingsColor = Color.parseColor(AppConfig.instance().getFeedbackConfig().getAlertPopupStyleGuide().getGotoSettingstxtColor());
      dialogLayout.setBackgroundColor(backgrouncColor);

      //alert-title
      tvTitle.setTextColor(txtColor);
      tvMessage.setTextColor(txtColor);
      DrawableCompat.setTint(wrapped, backgrouncColor);
      //setting buttons
      String txtStyle = AppConfig.instance().getFeedbackConfig().getAlertPopupStyleGuide().getGotoSettingstxtStyle();
      // Only NORMAL, in any letter case, resets both buttons to the default typeface. Any other
      // value leaves the typeface from the layout, and a null style would throw here.
      if(txtStyle.equalsIgnoreCase("NORMAL")) {
        btnPositiveButton.setTypeface(Typeface.DEFAULT);
        btnNegativeButton.setTypeface(Typeface.DEFAULT);
      }
      int gotosetBackgroundColor = Color.parseColor(AppConfig.instance().getFeedbackConfig().getAlertPopupStyleGuide()
              .getGotoSettingsbgColor());
      btnPositiveButton.setBackgroundColor(gotosetBackgroundColor);
      btnPositiveButton.setTextColor(gotoSettingsColor);
    } else{
      // Without a style guide, the background uses the splash background colour and the positive
      // button uses the splash progress colour, while the text colours stay as the layout defines
      // them.
      dialogLayout.setBackgroundColor(ContextCompat.getColor(mContext, R.color.splash_background_color));
      DrawableCompat.setTint(wrapped, mContext.getResources().getColor(R.color.splash_background_color));
      btnPositiveButton.setBackgroundColor(mContext.getResources().getColor(R.color.splash_progress_color));
    }

    tvTitle.setVisibility(title != null ? View.VISIBLE : View.GONE);
    tvTitle.setText(title != null ? title : "");

    // A null title hides both the title text and its header layout.
    headerLayout.setVisibility(title != null ? View.VISIBLE : View.GONE);

    tvMessage.setVisibility(message != null ? View.VISIBLE : View.GONE);
    tvMessage.setText(message != null ? message : "");

    // Each button is hidden when its label is null, so a dialog given only a positive label shows
    // a single button.
    btnNegativeButton.setVisibility(negativeButton != null ? View.VISIBLE : View.GONE);
    btnNegativeButton.setText(negativeButton != null ? negativeButton : "");

    btnPositiveButton.setVisibility(positiveButton != null ? View.VISIBLE : View.GONE);
    btnPositiveButton.setText(positiveButton != null ? positiveButton : "");

    builder.setView(view);

    final AlertDialog dialog = builder.create();
    // Back presses and outside touches do not close the dialog, so it goes away only through a
    // button or a dismiss call from code.
    dialog.setCancelable(false);
    dialog.setCanceledOnTouchOutside(false);

    WindowManager.LayoutParams wmlp = dialog.getWindow().getAttributes();

    // These attributes ask for the window at the top, shifted 400 pixels down with no sideways
    // offset.
    wmlp.gravity = Gravity.TOP;
    wmlp.x = 0;
    wmlp.y = 400;

    // The dialog is dismissed before the callback runs. With a null listener, the click only
    // closes the dialog.
    btnNegativeButton.setOnClickListener(v -> {
      dialog.dismiss();
      if (mDialogButtonClickListener != null) {
        mDialogButtonClickListener.onNegativeButtonClick();
      }
    });

    btnPositiveButton.setOnClickListener(v -> {
      dialog.dismiss();
      if (mDialogButtonClickListener != null) {
        mDialogButtonClickListener.onPositiveButtonClick();
      }
    });
    // This pass runs last, so its colours replace those set above. ThemeHelper.initialize() is
    // called before any of its colour getters are read.
    if (isEpcotEnabled()) {
      ThemeHelper.initialize();
      // The GradientDrawable and VectorDrawable casts here and below require those resources to
      // inflate to those classes, or a ClassCastException is thrown. The negative button gets a
      // 2-pixel stroke.
      GradientDrawable epcot_negitive_button_bg = ((GradientDrawable) ContextCompat.getDrawable(mContext, R.drawable.epcot_negitive_button_bg));
      if (epcot_negitive_button_bg != null) {
        epcot_negitive_button_bg.setColor(ThemeHelper.getNegativeBtnBg());
        epcot_negitive_button_bg.setStroke(2,ThemeHelper.getNegativeButtonStrokeColor());
      }
      btnNegativeButton.setBackground(epcot_negitive_button_bg);
      btnNegativeButton.setTextColor(ThemeHelper.getNegativeBtnTxtColor());
      GradientDrawable epcot_positive_button_bg = ((GradientDrawable) ContextCompat.getDrawable(mContext, R.drawable.epcot_positive_button_bg));
      if (epcot_positive_button_bg != null) {
        epcot_positive_button_bg.setTint(ThemeHelper.getPositiveBtnBg());
      }
      btnPositiveButton.setBackground(epcot_positive_button_bg);
      btnPositiveButton.setTextColor(ThemeHelper.getPositiveBtnTxtColor());
      VectorDrawable epcot_card_header = (VectorDrawable) ContextCompat.getDrawable(mContext, R.drawable.epcot_card_header);
      if (epcot_card_header != null) {
        epcot_card_header.setTint(ThemeHelper.getHeaderBgColor());
      }
      headerLayout.setBackground(epcot_card_header);
      tvTitle.setTextColor(ThemeHelper.getTitleColor());
      view.setBackgroundColor(ThemeHelper.getEpcotBackgroundColor());
      // This requires the title's parent to be a RelativeLayout. ALIGN_PARENT_LEFT is added to the
      // existing rules, and setLayoutParams requests a new layout with them.
      RelativeLayout.LayoutParams layoutParams = (RelativeLayout.LayoutParams) tvTitle.getLayoutParams();
      layoutParams.addRule(RelativeLayout.ALIGN_PARENT_LEFT);
      tvTitle.setLayoutParams(layoutParams);
    }
    return dialog;
  }

  /**
   * Creates a fresh dialog on each call, so calling show twice opens two separate dialogs.
   */
  public void show() {
    final AlertDialog dialog = create();
    dialog.show();
  }

  /**
   * Fields left unset stay null, which create() treats as hiding that part. Each setter returns
   * this for chaining, and every build() call produces a separate CustomAlertDialog.
   */
  public static class Builder {
    private String title;
    private String message;
    private Context mContext;
    private String positiveButton;
    private String negativeButton;
    private DialogButtonClickListener mDialogButtonClickListener;

    public Builder(Context context) {
      mContext = context;
    }

    public CustomAlertDialog build() {
      final CustomAlertDialog dialog = new CustomAlertDialog(mContext);
      CustomAlertDialog.setTitle(dialog, title);
      CustomAlertDialog.setMessage(dialog, message);
      CustomAlertDialog.setNegativeButton(dialog, negativeButton);
      CustomAlertDialog.setPositiveButton(dialog, positiveButton);
      CustomAlertDialog.setDialogButtonClickListener(dialog, mDialogButtonClickListener);
      return dialog;
    }

    public Builder message(String message) {
      this.message = message;
      return this;
    }

    public Builder negativeButton(String negativeButton) {
      this.negativeButton = negativeButton;
      return this;
    }

    public Builder positiveButton(String positiveButton) {
      this.positiveButton = positiveButton;
      return this;
    }

    public Builder setListener(DialogButtonClickListener dialogButtonClickListener) {
      this.mDialogButtonClickListener = dialogButtonClickListener;
      return this;
    }

    public Builder title(String title) {
      this.title = title;
      return this;
    }
  }

}
