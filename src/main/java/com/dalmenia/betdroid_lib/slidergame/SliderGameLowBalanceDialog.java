/*
 * Shows a one-button low-balance alert over the slider game activity, reusing the screen-name
 * layout with its cancel button and text input hidden. show() builds a new dialog each time and
 * uses mDialogShown to avoid stacking alerts; both the OK handler and the dismiss listener reset
 * that flag. When the Epcot feature flag is on, the header, button and title get other
 * backgrounds, fonts and padding, and the window attributes are set to top gravity with a 400
 * pixel vertical offset.
 */
package com.dalmenia.betdroid_lib.slidergame;

import android.app.AlertDialog;
import android.app.Dialog;
import android.content.Context;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.core.content.ContextCompat;

import com.ralvetro.slidergame.activities.UnitySliderGameActivity;
import com.dalmenia.betdroid_lib.BetdroidApplication;
import com.dalmenia.betdroid_lib.R;
import com.dalmenia.betdroid_lib.brandconfig.AppConfig;
import com.dalmenia.betdroid_lib.util.LocaleHelper;
import com.dalmenia.betdroid_lib.util.Utility;

public class SliderGameLowBalanceDialog {

    /**
     * The activity provides the window context, the inflater service and the show listener for
     * every dialog that is built.
     */
    private UnitySliderGameActivity mActivity;
    /**
     * Set by show() and cleared whenever the dialog is dismissed, whether by the OK button or
     * otherwise.
     */
    private boolean mDialogShown = false;

    public SliderGameLowBalanceDialog(@NonNull UnitySliderGameActivity context) {
        super();
        this.mActivity = context;
    }

    /**
     * Nothing is cached, so each show() inflates the layout again. Strings come from LocaleHelper
     * through the application instance, not the activity.
     */
    private Dialog buildLowBalanceDialog() {
        LayoutInflater inflater = (LayoutInflater) mActivity.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        final View messageView = inflater.inflate(R.layout.slider_game_screen_name, null);

        final Button cancel = messageView.findViewById(R.id.cancel_button);
        final Button ok = messageView.findViewById(R.id.ok_button);
        final EditText input = messageView.findViewById(R.id.screen_name_edit_text);
        final TextView title_tv = messageView.findViewById(R.id.slider_screen_name_title);
        final TextView desc_tv = messageView.findViewById(R.id.slider_screen_name_desc);

        // With cancel and the input gone, the shared layout keeps only the title, the message and
        // a single OK button.
        cancel.setVisibility(View.GONE);
        ok.setText(LocaleHelper.getString(BetdroidApplication.instance(), R.string.alert_dialog_button_ok));
        ok.setEnabled(true);
        input.setVisibility(View.GONE);
        title_tv.setText(LocaleHelper.getString(BetdroidApplication.instance(), R.string.low_balance_alert_title));
        desc_tv.setText(LocaleHelper.getString(BetdroidApplication.instance(), R.string.low_balance_alert_message));

        AlertDialog.Builder builder = new AlertDialog.Builder(mActivity);
        builder.setView(messageView);
        Dialog dialog = builder.create();
        // Only outside taps are blocked. The back key can still cancel, and a cancel goes through
        // the dismiss listener, which also clears the flag.
        dialog.setCanceledOnTouchOutside(false);
        dialog.setOnDismissListener(d -> mDialogShown = false);
        // The activity itself is the OnShowListener, so it is notified each time one of these
        // dialogs appears.
        dialog.setOnShowListener(mActivity);

        ok.setOnClickListener(v->dismissDialog(dialog));

        if (isEpcotEnabled()) {
            int padding = mActivity.getResources().getDimensionPixelOffset(R.dimen.low_balance_header_padding);
            int tittlePadding = mActivity.getResources().getDimensionPixelOffset(R.dimen.low_balance_title_tv_padding);
            LinearLayout header = messageView.findViewById(R.id.header_layout);
            header.setBackground(ContextCompat.getDrawable(mActivity, R.drawable.epcot_card_header));
            header.setPadding(padding, padding, padding, padding);
            ok.setBackground(ContextCompat.getDrawable(mActivity, R.drawable.epcot_positive_button_bg));
            ok.setTextColor(ContextCompat.getColor(mActivity, R.color.epcot_header_text_color));
            ok.setTypeface(Utility.getEpcotPoppinsMediumFont(mActivity));
            title_tv.setTypeface(Utility.getEpcotSemiBoldFont(mActivity));
            desc_tv.setTypeface(Utility.getEpcotPoppinsRegFont(mActivity));
            title_tv.setGravity(Gravity.LEFT);
            title_tv.setPadding(tittlePadding, 0, 0, 0);

            // The gravity and offsets are written into the window's own attribute object before
            // the dialog is shown. y = 400 is a pixel offset down from the top edge.
            WindowManager.LayoutParams layoutParams = dialog.getWindow().getAttributes();
            layoutParams.gravity = Gravity.TOP;
            layoutParams.x = 0; // X position
            layoutParams.y = 400; // Y position
        }

        return dialog;
    }

    /**
     * The flag is cleared here directly as well as by the dismiss listener, so it is false as soon
     * as OK is handled.
     */
    private void dismissDialog(Dialog dialog) {
        dialog.dismiss();
        mDialogShown = false;
    }

    /**
     * Any exception while reading the feature configuration is printed and treated as false, so
     * the dialog falls back to the default styling and is still built.
     */
    private boolean isEpcotEnabled() {
        boolean epcotEnabled;
        try {
            epcotEnabled = AppConfig.instance().getFeaturesConfig().isEnableEpcotFeature();
        } catch (Exception e) {
            e.printStackTrace();
            epcotEnabled = false;
        }
        return epcotEnabled;
    }

    /**
     * This does nothing while an alert from this instance is still up or the activity is
     * finishing, so repeated low-balance events give at most one visible alert.
     */
    public void show() {
        if (!mDialogShown && !mActivity.isFinishing()) {
            buildLowBalanceDialog().show();
            mDialogShown = true;
        }
    }
}
