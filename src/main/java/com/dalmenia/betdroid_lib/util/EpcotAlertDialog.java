/*
 * Builds a styled, non-cancelable AlertDialog from one shared layout. Builder collects the title,
 * message texts, button labels, flags, listeners and a session-expiry helper, and build() copies
 * them into an EpcotAlertDialog through its private setters. create() inflates a fresh layout,
 * applies colors, fonts, sizes and button shapes from the feedback style guide when one is
 * configured, picks the spannable or plain message, wires the click and dismiss handlers and
 * returns the dialog. show() runs create() and displays the result unless the activity is
 * finishing. In Builder, mSessionExpiredHelper must be set before spannableMessage, because the
 * latter calls the helper at once.
 */
package com.dalmenia.betdroid_lib.util;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.res.ColorStateList;
import android.graphics.Color;
import android.graphics.drawable.GradientDrawable;
import android.text.SpannableString;
import android.text.method.LinkMovementMethod;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewTreeObserver;
import android.view.Window;
import android.view.WindowManager;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.cardview.widget.CardView;
import androidx.core.content.ContextCompat;
import androidx.core.content.res.ResourcesCompat;
import androidx.core.widget.ImageViewCompat;

import com.dalmenia.betdroid_lib.BetdroidApplication;
import com.dalmenia.betdroid_lib.Prefs;
import com.dalmenia.betdroid_lib.R;
import com.dalmenia.betdroid_lib.brandconfig.AppConfig;
import com.dalmenia.betdroid_lib.initialize.loadtask.EpcotStyleGuide;
import com.dalmenia.betdroid_lib.initialize.loadtask.configs.FeaturesConfig;

import java.util.Objects;

/**
 * Holds the values copied from Builder; create() reads them each time it runs, so each call
 * inflates and wires a new dialog.
 */
public class EpcotAlertDialog {
    private final Activity mContext;
    /**
     * When true, the style guide does not override showCancelIcon, and, with the new
     * inactive-session popup preference on, the positive button shows a progress view instead of
     * dismissing.
     */
    private boolean isIdleTimeOutDialog;
    private String title;
    private String message;
    /**
     * Shown in place of message only when the new inactive-session popup preference is on; text
     * containing "%s" is passed to the session helper once the dialog shows.
     */
    private SpannableString spannableMessage;
    private String positiveButtonText;
    private String negativeButtonText;
    /**
     * Starts as the caller's value; create() replaces it with the style guide's setting unless
     * this is an idle timeout dialog.
     */
    private boolean showCancelIcon;
    private DialogButtonClickListener mDialogButtonClickListener;
    private DialogUIViewClickListener mDialogUIViewClickListener;
    private SessionExpiredHelper mSessionExpiredHelper;

    public EpcotAlertDialog(@NonNull Activity context) {
        this.mContext = context;
    }

    /**
     * Each call inflates a new view tree and returns a new dialog without showing it; show() is
     * the path that displays it.
     */
    public AlertDialog create() {
        AlertDialog.Builder builder = new AlertDialog.Builder(mContext);
        View layout = LayoutInflater.from(mContext).inflate(R.layout.dialog_epcot_common, null);

        AppCompatTextView dialogTitleTV = layout.findViewById(R.id.dialog_title_tv);
        AppCompatTextView dialogDescTV = layout.findViewById(R.id.dialog_desc_tv);
        AppCompatButton negativeBtn = layout.findViewById(R.id.cancel_button);
        AppCompatButton positiveBtn = layout.findViewById(R.id.positive_button);
        AppCompatImageView dialogCancelIV = layout.findViewById(R.id.dialog_cancel_iv);
        RelativeLayout headerLayout = layout.findViewById(R.id.dialog_header_layout);
        LinearLayout okayButtonProgressBar = layout.findViewById(R.id.positive_button_loading);
        CardView cardView = layout.findViewById(R.id.dialogue_cardView);

        // Labels are forced to uppercase only when the epcot feature is off.
        negativeBtn.setAllCaps(!AppConfig.instance().getFeaturesConfig().isEnableEpcotFeature());
        positiveBtn.setAllCaps(!AppConfig.instance().getFeaturesConfig().isEnableEpcotFeature());

        // Heights are known only after layout, so this waits for the first pass and gives the
        // progress container the positive button's height (a 48 px button gives a 48 px
        // container), then removes itself so it runs once.
        positiveBtn.getViewTreeObserver().addOnGlobalLayoutListener(new ViewTreeObserver.OnGlobalLayoutListener() {
            @Override
            public void onGlobalLayout() {
                int buttonHeight = positiveBtn.getHeight();

                ViewGroup.LayoutParams layoutParams = okayButtonProgressBar.getLayoutParams();
                layoutParams.height = buttonHeight;
                okayButtonProgressBar.setLayoutParams(layoutParams);

                positiveBtn.getViewTreeObserver().removeOnGlobalLayoutListener(this);
            }
        });

        // Styling runs only when both the feedback config and its style guide exist; each color is
        // applied only if Utility.isValidColor accepts it, so a bad or missing value leaves the
        // layout's default instead of reaching Color.parseColor, which throws on unparseable
        // input.
        AppConfig appConfig = AppConfig.instance();
        if (appConfig.getFeedbackConfig() != null) {
            EpcotStyleGuide epcotStyleGuide = appConfig.getFeedbackConfig().getEpcotStyleGuide();
            if (epcotStyleGuide != null) {
                if (Utility.isValidColor(epcotStyleGuide.getRootLayoutBG()))
                    cardView.setCardBackgroundColor(Color.parseColor(epcotStyleGuide.getRootLayoutBG()));
                // The radius is set unconditionally, passed through Utility.convertPixelForDp with
                // the context.
                cardView.setRadius(Utility.convertPixelForDp(mContext, epcotStyleGuide.getRootLayoutCornerRadius()));
                if (Utility.isValidColor(epcotStyleGuide.getHeaderBgColor()))
                    headerLayout.setBackgroundColor(Color.parseColor(epcotStyleGuide.getHeaderBgColor()));
                if (Utility.isValidColor(epcotStyleGuide.getCancelIconColor()))
                    ImageViewCompat.setImageTintList(dialogCancelIV, ColorStateList.valueOf(Color.parseColor(epcotStyleGuide.getCancelIconColor())));
                // For ordinary dialogs the style guide decides whether the cancel icon shows,
                // replacing what the Builder set; idle timeout dialogs keep the Builder value.
                if (!isIdleTimeOutDialog)
                    showCancelIcon = epcotStyleGuide.isCancelIconShow();
                // Title style
                if (Utility.isValidColor(epcotStyleGuide.getTitleTxtColor()))
                    dialogTitleTV.setTextColor(Color.parseColor(epcotStyleGuide.getTitleTxtColor()));
                // A font is looked up only for a non-null, non-empty style name, mapped to a font
                // resource by Utility.getFontIdBasedOnFont.
                if (epcotStyleGuide.getTitleTxtStyle() != null && !epcotStyleGuide.getTitleTxtStyle().isEmpty())
                    dialogTitleTV.setTypeface(ResourcesCompat.getFont(mContext, Utility.getFontIdBasedOnFont(epcotStyleGuide.getTitleTxtStyle())));
                // Sizes of zero or below keep the layout's text size; positive values go to
                // setTextSize, which treats them as sp.
                if (epcotStyleGuide.getTitleTxtSize() > 0)
                    dialogTitleTV.setTextSize(epcotStyleGuide.getTitleTxtSize());
                // Desc style
                if (Utility.isValidColor(epcotStyleGuide.getDescTxtColor()))
                    dialogDescTV.setTextColor(Color.parseColor(epcotStyleGuide.getDescTxtColor()));
                if (epcotStyleGuide.getDescTxtStyle() != null && !epcotStyleGuide.getDescTxtStyle().isEmpty())
                    dialogDescTV.setTypeface(ResourcesCompat.getFont(mContext, Utility.getFontIdBasedOnFont(epcotStyleGuide.getDescTxtStyle())));
                if (epcotStyleGuide.getDescTxtSize() > 0)
                    dialogDescTV.setTextSize(epcotStyleGuide.getDescTxtSize());
                // positive button style
                if (epcotStyleGuide.getPositiveBtnStyle() != null && !epcotStyleGuide.getPositiveBtnStyle().isEmpty())
                    positiveBtn.setTypeface(ResourcesCompat.getFont(mContext, Utility.getFontIdBasedOnFont(epcotStyleGuide.getPositiveBtnStyle())));
                if (epcotStyleGuide.getPositiveBtnTxtSize() > 0)
                    positiveBtn.setTextSize(epcotStyleGuide.getPositiveBtnTxtSize());
                if (Utility.isValidColor(epcotStyleGuide.getPositiveBtnTxtColor()))
                    positiveBtn.setTextColor(Color.parseColor(epcotStyleGuide.getPositiveBtnTxtColor()));
                /*Postive Button Bg*/
                GradientDrawable bgShape = (GradientDrawable) ContextCompat.getDrawable(mContext, R.drawable.epcot_positive_button_bg);
                if (bgShape != null) {
                    if (Utility.isValidColor(epcotStyleGuide.getPositiveBtnBg()))
                        bgShape.setColor(Color.parseColor(epcotStyleGuide.getPositiveBtnBg()));
                    // The stroke is added only for a non-empty color that also passes validation;
                    // otherwise the drawable keeps whatever stroke it already has.
                    if (epcotStyleGuide.getPositiveBtnStrokeColor() != null && !epcotStyleGuide.getPositiveBtnStrokeColor().isEmpty()) {
                        if (Utility.isValidColor(epcotStyleGuide.getPositiveBtnStrokeColor()))
                            bgShape.setStroke(2, Color.parseColor(epcotStyleGuide.getPositiveBtnStrokeColor()));
                    }
                    bgShape.setCornerRadius(Utility.convertPixelForDp(mContext, epcotStyleGuide.getBtnCornerRadius()));
                    positiveBtn.setBackground(bgShape);
                }

                // Negative button style
                if (epcotStyleGuide.getNegativeBtnStyle() != null && !epcotStyleGuide.getNegativeBtnStyle().isEmpty())
                    negativeBtn.setTypeface(ResourcesCompat.getFont(mContext, Utility.getFontIdBasedOnFont(epcotStyleGuide.getNegativeBtnStyle())));
                if (epcotStyleGuide.getNegativeBtnTxtSize() > 0)
                    negativeBtn.setTextSize(epcotStyleGuide.getNegativeBtnTxtSize());
                if (Utility.isValidColor(epcotStyleGuide.getNegativeBtnTxtColor()))
                    negativeBtn.setTextColor(Color.parseColor(epcotStyleGuide.getNegativeBtnTxtColor()));
                /*Negative Button Bg*/
                GradientDrawable negativeBGShape = (GradientDrawable) ContextCompat.getDrawable(mContext, R.drawable.epcot_negitive_button_bg);
                if (negativeBGShape != null) {
                    if (Utility.isValidColor(epcotStyleGuide.getNegativeBtnBg()))
                        negativeBGShape.setColor(Color.parseColor(epcotStyleGuide.getNegativeBtnBg()));
                    // Unlike the positive button, the negative stroke is gated only by the
                    // validity check.
                    if (Utility.isValidColor(epcotStyleGuide.getNegativeBtnStrokeColor()))
                        negativeBGShape.setStroke(2, Color.parseColor(epcotStyleGuide.getNegativeBtnStrokeColor()));
                    // Both buttons share the style guide's single button corner radius.
                    negativeBGShape.setCornerRadius(Utility.convertPixelForDp(mContext, epcotStyleGuide.getBtnCornerRadius()));
                    negativeBtn.setBackground(negativeBGShape);
                }
            }
        }

        // A null title hides both the title and the whole header; an empty string still shows
        // them.
        dialogTitleTV.setVisibility(title != null ? View.VISIBLE : View.GONE);
        dialogTitleTV.setText(title != null ? title : "");
        headerLayout.setVisibility(title != null ? View.VISIBLE : View.GONE);

        // The spannable path needs both the preference and a spannable message; otherwise the
        // plain message is used even if a spannable one was built.
        if (Prefs.getShowNewInActiveSessionPopUp(BetdroidApplication.instance()) && spannableMessage != null) {
            dialogDescTV.setVisibility(spannableMessage != null ? View.VISIBLE : View.GONE);
            dialogDescTV.setText(spannableMessage != null ? spannableMessage : "");

            TextView descTextView = layout.findViewById(R.id.dialog_desc_tv);
            // Link movement makes clickable spans in the spannable text respond to taps.
            descTextView.setMovementMethod(LinkMovementMethod.getInstance());
            // The fixed 12 sp size and regular font set here replace any description size or font
            // the style guide applied above.
            float textSizeInSp = 12;
            descTextView.setTextSize(textSizeInSp);
            descTextView.setTypeface(ResourcesCompat.getFont(mContext, R.font.gt_america_standard_regular));
        } else {
            // A null plain message hides the description view.
            dialogDescTV.setVisibility(message != null ? View.VISIBLE : View.GONE);
            dialogDescTV.setText(message != null ? message : "");
        }

        // Uses showCancelIcon after the style guide may have replaced it.
        dialogCancelIV.setVisibility(showCancelIcon ? View.VISIBLE : View.GONE);
        // A button with null text is hidden; an empty string still shows an empty button.
        negativeBtn.setVisibility(negativeButtonText != null ? View.VISIBLE : View.GONE);
        negativeBtn.setText(negativeButtonText != null ? negativeButtonText : "");
        positiveBtn.setVisibility(positiveButtonText != null ? View.VISIBLE : View.GONE);
        positiveBtn.setText(positiveButtonText != null ? positiveButtonText : "");

        builder.setView(layout);
        AlertDialog alertDialog = builder.create();
        // Neither back nor an outside tap closes the dialog, so it closes only through a button,
        // the cancel icon, or a dismiss() call on the returned dialog.
        alertDialog.setCancelable(false);
        alertDialog.setCanceledOnTouchOutside(false);

        FeaturesConfig featuresConfig = AppConfig.instance().getFeaturesConfig();
        // With the epcot feature on, the window attributes are set to top gravity with a 400 px
        // downward offset; requireNonNull throws if the dialog has no window.
        if (featuresConfig != null) {
            if (featuresConfig.isEnableEpcotFeature()) {
                Window window = alertDialog.getWindow();
                Objects.requireNonNull(window);
                WindowManager.LayoutParams wlp = window.getAttributes();

                wlp.gravity = Gravity.TOP;
                wlp.x = 0;
                wlp.y = 400;
            }
        }

        // Runs once the dialog is showing and hands the description view and spannable text to the
        // helper; a "%s" message therefore needs mSessionExpiredHelper set, or this call throws
        // NullPointerException.
        alertDialog.setOnShowListener(dialog -> {
            if (spannableMessage != null && spannableMessage.toString().contains("%s")) {
                mSessionExpiredHelper.replaceStringWithTimer(dialogDescTV, spannableMessage, mContext);
            }
        });

        // The dialog is dismissed first, then the button listener is told.
        negativeBtn.setOnClickListener(v -> {
            alertDialog.dismiss();
            if (mDialogButtonClickListener != null) {
                mDialogButtonClickListener.onNegativeButtonClick();
            }
        });
        positiveBtn.setOnClickListener(v -> {
            // For idle timeout dialogs with the preference on, the dialog stays open: the negative
            // button and cancel icon hide, the progress view appears and the listener is notified,
            // leaving the close to code holding the dialog. In every other case the dialog is
            // dismissed before the listener runs.
            if (Prefs.getShowNewInActiveSessionPopUp(BetdroidApplication.instance()) && isIdleTimeOutDialog) {
                negativeBtn.setVisibility(View.GONE);
                dialogCancelIV.setVisibility(View.GONE);
                okayButtonProgressBar.setVisibility(View.VISIBLE);
                if (mDialogButtonClickListener != null) {
                    mDialogButtonClickListener.onPositiveButtonClick();
                }
            } else {
                alertDialog.dismiss();
                if (mDialogButtonClickListener != null) {
                    mDialogButtonClickListener.onPositiveButtonClick();
                }
            }

        });
        // Reports through the separate UI listener, not the button listener.
        dialogCancelIV.setOnClickListener(v -> {
            alertDialog.dismiss();
            if (mDialogUIViewClickListener != null) {
                mDialogUIViewClickListener.crossButtonClick();
            }
        });
        // Resets the progress and positive-button state after any dismissal; the negative button's
        // visibility is not restored here.
        alertDialog.setOnDismissListener(dialog -> {
            okayButtonProgressBar.setVisibility(View.GONE);
            positiveBtn.setVisibility(View.VISIBLE);
            dialogCancelIV.setVisibility(showCancelIcon ? View.VISIBLE : View.GONE);
        });

        return alertDialog;
    }

    /**
     * Skips display while the activity is finishing, so no dialog is attached to a closing window;
     * the created dialog is not kept, so this object cannot dismiss it later.
     */
    public void show() {
        if (!mContext.isFinishing()) {
            AlertDialog alertDialog = create();
            alertDialog.show();
        }
    }

    /**
     * The private setters are called by Builder.build, which passes each Builder field through
     * them.
     */
    private void setIdleTimeOutDialog(boolean idleTimeOutDialog) {
        isIdleTimeOutDialog = idleTimeOutDialog;
    }

    private void setSessionExpiredHelper(SessionExpiredHelper mSessionExpiredHelper) {
        this.mSessionExpiredHelper = mSessionExpiredHelper;
    }

    private void setTitle(String title) {
        this.title = title;
    }

    private void setMessage(String message) {
        this.message = message;
    }

    private void setSpannableMessage(SpannableString spannableMessage) {
        this.spannableMessage = spannableMessage;
    }

    private void setPositiveButtonText(String positiveButtonText) {
        this.positiveButtonText = positiveButtonText;
    }

    private void setNegativeButtonText(String negativeButtonText) {
        this.negativeButtonText = negativeButtonText;
    }

    private void setShowCancelIcon(boolean showCancelIcon) {
        this.showCancelIcon = showCancelIcon;
    }


    private void setDialogButtonClickListener(DialogButtonClickListener dialogButtonClickListener) {
        this.mDialogButtonClickListener = dialogButtonClickListener;
    }

    private void setDialogUIViewClickListener(DialogUIViewClickListener dialogUIViewListener) {
        this.mDialogUIViewClickListener = dialogUIViewListener;
    }

    /**
     * Fluent builder: each option method returns this, and nothing is inflated until create() or
     * show() runs on the built object.
     */
    public static class Builder {
        private final Activity mContext;
        private String title;
        private String message;
        private SpannableString spannableMessage;
        private String positiveButton;
        private String negativeButton;
        private boolean showCancelIcon;
        private DialogButtonClickListener mDialogButtonClickListener;
        private DialogUIViewClickListener dialogUIViewClickListener;
        private boolean isIdleTimeOutDialog;
        private SessionExpiredHelper mSessionExpiredHelper;

        public Builder(@NonNull Activity context) {
            this.mContext = context;
        }


        /**
         * Marks the dialog as the idle timeout kind, which changes cancel-icon and positive-button
         * behavior in create().
         */
        public Builder isIdleTimeOutDialog(boolean isIdleTimeOutDialog) {
            this.isIdleTimeOutDialog = isIdleTimeOutDialog;
            return this;
        }

        public Builder mSessionExpiredHelper(SessionExpiredHelper mSessionExpiredHelper) {
            this.mSessionExpiredHelper = mSessionExpiredHelper;
            return this;
        }

        public Builder title(String title) {
            this.title = title;
            return this;
        }

        public Builder message(String message) {
            this.message = message;
            return this;
        }

        /**
         * Converts the text through the session helper immediately, so mSessionExpiredHelper(...)
         * must be called first; with no helper this throws NullPointerException.
         */
        public Builder spannableMessage(String message) {
            this.spannableMessage = mSessionExpiredHelper.spannableString(message, mContext);
            return this;
        }

        public Builder positiveButton(String positiveButton) {
            this.positiveButton = positiveButton;
            return this;
        }

        public Builder negativeButton(String negativeButton) {
            this.negativeButton = negativeButton;
            return this;
        }

        public Builder showCancelIcon(boolean showCancelIcon) {
            this.showCancelIcon = showCancelIcon;
            return this;
        }

        public Builder setListener(DialogButtonClickListener listener) {
            this.mDialogButtonClickListener = listener;
            return this;
        }

        public Builder setCancelIVListener(DialogUIViewClickListener listener) {
            this.dialogUIViewClickListener = listener;
            return this;
        }


        /**
         * Copies the current field values; later changes to this Builder do not affect the
         * returned dialog.
         */
        public EpcotAlertDialog build() {
            EpcotAlertDialog epcotAlertDialog = new EpcotAlertDialog(mContext);
            epcotAlertDialog.setSessionExpiredHelper(mSessionExpiredHelper);
            epcotAlertDialog.setTitle(title);
            epcotAlertDialog.setMessage(message);
            epcotAlertDialog.setSpannableMessage(spannableMessage);
            epcotAlertDialog.setNegativeButtonText(negativeButton);
            epcotAlertDialog.setPositiveButtonText(positiveButton);
            epcotAlertDialog.setShowCancelIcon(showCancelIcon);
            epcotAlertDialog.setIdleTimeOutDialog(isIdleTimeOutDialog);
            epcotAlertDialog.setDialogButtonClickListener(mDialogButtonClickListener);
            epcotAlertDialog.setDialogUIViewClickListener(dialogUIViewClickListener);
            return epcotAlertDialog;
        }
    }

}
