/*
 * Builds, styles and shows a dialog that cannot be cancelled, and hands the two button choices
 * back to the hosting activity. onCreateDialog stores a builder for the current activity and
 * inflates the layout. initView fills the texts from resources or from remote string parameters,
 * then applies colours, fonts and sizes from the style guide. showDialogWithPosition turns the
 * stored builder into an AlertDialog, places its window near the top of the screen and shows it.
 * The isEpcotEnabled flag is read in several places and switches between two styles and two
 * vertical offsets.
 */
package com.dalmenia.betdroid_lib.ui.dialog;

import android.app.AlertDialog;
import android.app.Dialog;
import android.content.res.Configuration;
import android.graphics.Color;
import android.graphics.drawable.GradientDrawable;
import android.os.Bundle;
import android.view.Gravity;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.content.ContextCompat;
import androidx.core.content.res.ResourcesCompat;
import androidx.fragment.app.DialogFragment;

import com.dalmenia.betdroid_lib.BetdroidApplication;
import com.dalmenia.betdroid_lib.R;
import com.dalmenia.betdroid_lib.brandconfig.AppConfig;
import com.dalmenia.betdroid_lib.initialize.loadtask.configs.AlertPopupStyleGuide;
import com.dalmenia.betdroid_lib.pos.UpdatePopUpContent;
import com.dalmenia.betdroid_lib.ui.activity.HomeActivityWrapper;
import com.dalmenia.betdroid_lib.util.Utility;
import com.dalmenia.betdroid_lib.wrapper_handler.OSPrimerHandler;

import java.util.HashMap;

public class OSPrimerConfirmPopUp extends DialogFragment {

    /**
     * Static, so it is shared by every instance; newInstance sets it and onCreateDialog sets it
     * back to null.
     */
    private static HomeActivityWrapper mContext;
    /**
     * Keys looked up in the remote parameter map in initView; when a key is present with a
     * non-empty value, that value replaces the default text.
     */
    public static final String DONT_MISS_ANYTHING = "don_miss_anything";
    public static final String OS_PRIMER_MESSAGE = "os_primer_message";
    public static final String GO_TO_SETTING = "go_to_setting";
    public static final String GOT_IT = "got_it";
    /**
     * Hold the remote override strings last applied by initView; they stay null when no override
     * was found.
     */
    private String donMissAnything, osPrimerMessage, gotit, gotosetting;
    final String APP_PRIMER_POPUP_REMEMBER_TITLE = "app_primer_popup_remember_title";
    final String APP_PRIMER_POPUP_REMEMBER_DESC = "app_primer_popup_remember_desc";
    final String APP_PRIMER_POPUP_BUTTON_GOTO_SETTINGS = "app_primer_popup_button_go_to_settings";
    final String APP_PRIMER_POPUP_BUTTON_GOTIT = "app_primer_popup_button_got_it";
    private OSPrimerHandler osPrimerHandler;
    /**
     * Assigned in onCreateDialog and read by showDialogWithPosition, so it must be set before that
     * method runs.
     */
    private AlertDialog.Builder builder;

    /**
     * Any exception while reading the config counts as disabled, so a missing config falls back to
     * the non-Epcot styling and offsets.
     */
    private boolean isEpcotEnabled() {
        try {
            return AppConfig.instance().getFeaturesConfig().isEnableEpcotFeature();
        } catch (Exception e) {
            e.printStackTrace();
        }
        return false;
    }

    /**
     * The context is kept in a static field until a dialog is created. The dialog itself is always
     * built with the activity currently hosting the fragment.
     */
    public static OSPrimerConfirmPopUp newInstance(HomeActivityWrapper context) {
        mContext = context;
        return new OSPrimerConfirmPopUp();
    }

    /**
     * Creates the dialog from the stored builder, positions its window, shows it and returns it as
     * the fragment's dialog.
     */
    private AlertDialog showDialogWithPosition() {
        AlertDialog alertDialog;
        alertDialog = builder.create();
        // Requested on the created dialog before show(), because window features must be set
        // before its content is installed.
        alertDialog.requestWindowFeature(Window.FEATURE_NO_TITLE);

        WindowManager.LayoutParams wmlp = alertDialog.getWindow().getAttributes();
        int orientation = getResources().getConfiguration().orientation;
        // On a tablet in landscape the window is anchored top-right, and x counts pixels in from
        // the right edge. In every other case it is anchored only to the top with no x offset.
        if (getActivity().getResources().getBoolean(R.bool.is_tablet) && orientation == Configuration.ORIENTATION_LANDSCAPE) {
            wmlp.gravity = Gravity.TOP | Gravity.RIGHT;  // Move to top-right
            wmlp.x = 100;   // x position
        } else {
            wmlp.gravity = Gravity.TOP;  // Move to top
            wmlp.x = 0;   // x position
        }
        // y is the pixel offset down from the top edge: 300 when Epcot is enabled, otherwise 100.
        if(isEpcotEnabled()) {
            wmlp.y = 300;   //y position
        }else {
            wmlp.y = 100;   //y position
        }

        // Cancellation is turned off on the dialog and on the fragment, so neither Back nor a
        // touch outside closes it; only the listeners set in initView react.
        alertDialog.setCancelable(false);
        alertDialog.setCanceledOnTouchOutside(false);
        setCancelable(false);
        alertDialog.show();
        return alertDialog;
    }

    @NonNull
    @Override
    public Dialog onCreateDialog(@Nullable Bundle savedInstanceState) {
        // Built with the activity that hosts the fragment now, rather than with the static field.
        builder = new AlertDialog.Builder(requireActivity());
        // Cleared so the static field no longer holds the activity once the dialog is being built.
        mContext = null;
        builder.setCancelable(false);
        setCancelable(false);
        // Inflated with no parent; the view is attached through the builder instead.
        View dialogView = getLayoutInflater().inflate(R.layout.osprimer_dialog, null);
        initView(dialogView);
        builder.setView(dialogView);
        return showDialogWithPosition();
    }

    public void initView(View v) {
        TextView osPrimerGotIt = v.findViewById(R.id.btn_osprimer_gotit);
        TextView osPrimerGotoSettings = v.findViewById(R.id.btn_osprimer_gottosetting);
        TextView osPrimerDialogMessage = v.findViewById(R.id.tv_osprimerDialog_message);
        TextView osPrimerGotoNeverMiss = v.findViewById(R.id.tv_osprimer_dontmissAnything);
        LinearLayout epcotIndicator = v.findViewById(R.id.epcort_toaster_indicator);
        LinearLayout rootlayout = v.findViewById(R.id.os_primers_root_layout);
        // Button captions are forced to upper case only when Epcot is disabled.
        osPrimerGotIt.setAllCaps(!isEpcotEnabled());
        osPrimerGotoSettings.setAllCaps(!isEpcotEnabled());
        String message = getResources().getString(R.string.os_primer_message);
        // Each literal "%S" is replaced by the product name with String.replace, not
        // String.format. For example "Stay updated on %S" with product "Bet" becomes "Stay updated
        // on Bet"; a lowercase "%s" is left as is.
        message = message.replace("%S", BetdroidApplication.instance().getBrandConfig().getProduct());
        osPrimerDialogMessage.setText(message);
        // Each override needs site core data, a strings object, the key and a non-empty value; if
        // any of these fails, the resource or layout text stays.
        if (BetdroidApplication.instance().getSiteCoreData() != null) {
            UpdatePopUpContent strings = BetdroidApplication.instance().getSiteCoreData().getAndroidAppStrings();
            if (strings != null) {
                HashMap<String, String> map = strings.getParameters();
                if (map.containsKey(GOT_IT)) {
                    if (!map.get(GOT_IT).isEmpty()) {
                        gotit = map.get(GOT_IT);
                        osPrimerGotIt.setText(gotit);
                    }
                }
                if (map.containsKey(GO_TO_SETTING)) {
                    if (!map.get(GO_TO_SETTING).isEmpty()) {
                        gotosetting = map.get(GO_TO_SETTING);
                        osPrimerGotoSettings.setText(gotosetting);
                    }
                }
                if (map.containsKey(DONT_MISS_ANYTHING)) {
                    if (!map.get(DONT_MISS_ANYTHING).isEmpty()) {
                        donMissAnything = map.get(DONT_MISS_ANYTHING);
                        osPrimerGotoNeverMiss.setText(donMissAnything);
                    }
                }
                if (map.containsKey(OS_PRIMER_MESSAGE)) {
                    if (!map.get(OS_PRIMER_MESSAGE).isEmpty()) {
                        osPrimerMessage = map.get(OS_PRIMER_MESSAGE);
                        // The remote message gets the same "%S" substitution as the resource
                        // default.
                        osPrimerMessage = osPrimerMessage.replace("%S", BetdroidApplication.instance().getBrandConfig().getProduct());
                        osPrimerDialogMessage.setText(osPrimerMessage);
                    }
                }
            }
        }

        AlertPopupStyleGuide data = AppConfig.instance().getFeedbackConfig().getAlertPopupStyleGuide();
        // Colours, background and hidden icons are applied only without Epcot; with Epcot the
        // layout keeps its own colours, and the close icon, indicator and info icon stay visible.
        if(!isEpcotEnabled()) {
            int theme_color = 0;

            // An empty colour string falls back to the white colour resource. Color.parseColor
            // throws IllegalArgumentException on a string it cannot parse, for example one without
            // the leading "#".
            if (data.getTxtColor().length() > 0)
                theme_color = Color.parseColor(data.getTxtColor());
            else
                theme_color = ContextCompat.getColor(getActivity(), R.color.white);

            osPrimerGotoNeverMiss.setTextColor(theme_color);
            osPrimerGotIt.setTextColor(theme_color);

            // The settings button has its own colour; when that is empty it uses the shared text
            // colour.
            if (data.getGotoSettingstxtColor().length() > 0)
                osPrimerGotoSettings.setTextColor(Color.parseColor(data.getGotoSettingstxtColor()));
            else
                osPrimerGotoSettings.setTextColor(theme_color);
            osPrimerDialogMessage.setTextColor(theme_color);

            GradientDrawable rectangle = (GradientDrawable) ContextCompat.getDrawable(requireActivity(), R.drawable.osprimer_dialog_background);
            // The background drawable is tinted only when a background colour is configured;
            // otherwise the untinted drawable is set.
            if (rectangle != null && data.getBackgroundColor().length() > 0) {
                rectangle.setTint(Color.parseColor(data.getBackgroundColor()));
                rootlayout.setBackground(rectangle);
            } else {
                rootlayout.setBackground(ContextCompat.getDrawable(getActivity(), R.drawable.osprimer_dialog_background));
            }
            v.findViewById(R.id.close_iv).setVisibility(View.GONE);
            epcotIndicator.setVisibility(View.GONE);
            v.findViewById(R.id.info_type_text_iv).setVisibility(View.GONE);
        }  //Style guide font family
        // Each of the four style names is turned into a font resource id through
        // Utility.getFontIdBasedOnFont; a null or empty name keeps the layout font. Unlike the
        // colours, this runs whatever the Epcot flag is.
        if (data.getOsPrimerOptInfoTitleStyle() != null && !data.getOsPrimerOptInfoTitleStyle().isEmpty()) {
            osPrimerGotoNeverMiss.setTypeface(ResourcesCompat.getFont(requireActivity(), Utility.getFontIdBasedOnFont(data.getOsPrimerOptInfoTitleStyle())));
        }

        if (data.getOsPrimerOptInfoDescStyle() != null && !data.getOsPrimerOptInfoDescStyle().isEmpty()) {
            osPrimerDialogMessage.setTypeface(ResourcesCompat.getFont(requireActivity(), Utility.getFontIdBasedOnFont(data.getOsPrimerOptInfoDescStyle())));
        }

        if (data.getOsPrimerOptInfoLaterTxtStyle() != null && !data.getOsPrimerOptInfoLaterTxtStyle().isEmpty()) {
            osPrimerGotIt.setTypeface(ResourcesCompat.getFont(requireActivity(), Utility.getFontIdBasedOnFont(data.getOsPrimerOptInfoLaterTxtStyle())));
        }

        if (data.getOsPrimerOptInfoAllowTxtStyle() != null && !data.getOsPrimerOptInfoAllowTxtStyle().isEmpty()) {
            osPrimerGotoSettings.setTypeface(ResourcesCompat.getFont(requireActivity(), Utility.getFontIdBasedOnFont(data.getOsPrimerOptInfoAllowTxtStyle())));
        }

        // Style Guide of font size
        if (data.getOsPrimerOptInfoTitleTextSize() > 0) {
            // setTextSize takes scaled pixels; a size of zero or less keeps the size from the
            // layout.
            osPrimerGotoNeverMiss.setTextSize(data.getOsPrimerOptInfoTitleTextSize());
        }
        if (data.getOsPrimerOptInfoDescTextSize() > 0) {
            osPrimerDialogMessage.setTextSize(data.getOsPrimerOptInfoDescTextSize());
        }
        if (data.getOsPrimerOptInfoLaterTextSize() > 0) {
            osPrimerGotIt.setTextSize(data.getOsPrimerOptInfoLaterTextSize());
        }
        if (data.getOsPrimerOptInfoAllowTextSize() > 0) {
            osPrimerGotoSettings.setTextSize(data.getOsPrimerOptInfoAllowTextSize());
        }
        // The close icon is hidden without Epcot, so this dismiss path can only be reached when
        // Epcot is enabled.
        v.findViewById(R.id.close_iv).setOnClickListener(v1 -> dismiss());

        // The cast requires the host to be a HomeActivityWrapper; the dialog is not dismissed
        // here, so closing it is up to the activity's doNegativeClick.
        osPrimerGotIt.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                ((HomeActivityWrapper) getActivity()).doNegativeClick();
            }
        });

        // Same cast rule as above; the settings choice is passed to the activity's
        // doPositiveClick, again without dismissing.
        osPrimerGotoSettings.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                ((HomeActivityWrapper) getActivity()).doPositiveClick();
            }
        });
    }
}
