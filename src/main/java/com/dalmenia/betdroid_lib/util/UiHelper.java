/*
 * Static helpers for the app's screens: they build and show alert, progress, maintenance and
 * checkbox dialogs, format numbers, times and event start times, size and locate views, hide or
 * toggle the soft keyboard, and fill placeholders in text with resource or config values. A second
 * group copies values from loaded config objects (AppConfig, FeaturesConfig and others) into
 * Prefs, some of them as Gson JSON. setConfig and setLanguageList chain several of those steps.
 * Shared state is small: mOpenedDialogs tracks checkbox dialogs until they are dismissed, and the
 * static block reads resources from BetdroidApplication.instance() when the class is first used.
 */
package com.dalmenia.betdroid_lib.util;

import android.animation.Animator;
import android.animation.ObjectAnimator;
import android.annotation.TargetApi;
import android.app.Activity;
import android.app.AlertDialog;
import android.app.Dialog;
import android.app.ProgressDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.res.Resources;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Point;
import android.graphics.Rect;
import android.graphics.Typeface;
import android.graphics.drawable.Drawable;
import android.graphics.drawable.GradientDrawable;
import android.os.Build;
import android.text.SpannableString;
import android.text.TextUtils;
import android.text.format.DateUtils;
import android.text.format.Time;
import android.text.style.UnderlineSpan;
import android.util.DisplayMetrics;
import android.util.Log;
import android.util.TypedValue;
import android.view.Display;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.view.animation.LinearInterpolator;
import android.view.inputmethod.InputMethodManager;
import android.widget.AbsListView;
import android.widget.Adapter;
import android.widget.CheckBox;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.core.content.ContextCompat;
import androidx.core.content.res.ResourcesCompat;
import androidx.core.view.ViewCompat;

import com.dalmenia.betdroid_lib.AppHelper;
import com.dalmenia.betdroid_lib.AppState;
import com.dalmenia.betdroid_lib.BetdroidApplication;
import com.dalmenia.betdroid_lib.Prefs;
import com.dalmenia.betdroid_lib.R;
import com.dalmenia.betdroid_lib.SSLErrorConfig;
import com.dalmenia.betdroid_lib.brandconfig.AppConfig;
import com.dalmenia.betdroid_lib.brandconfig.AppUrls;
import com.dalmenia.betdroid_lib.initialize.loadtask.configs.AppLoggerConfig;
import com.dalmenia.betdroid_lib.initialize.loadtask.configs.FeaturesConfig;
import com.dalmenia.betdroid_lib.initialize.loadtask.configs.FirebaseConfig;
import com.dalmenia.betdroid_lib.initialize.loadtask.configs.GeneralConfig;
import com.dalmenia.betdroid_lib.initialize.loadtask.configs.HandleWebViewExceptions;
import com.dalmenia.betdroid_lib.initialize.loadtask.configs.KensisConfig;
import com.dalmenia.betdroid_lib.initialize.loadtask.configs.KibanaEnableEventsConfig;
import com.dalmenia.betdroid_lib.initialize.loadtask.configs.PortalConfig;
import com.dalmenia.betdroid_lib.initialize.loadtask.configs.RemoveLoaderEvents;
import com.dalmenia.betdroid_lib.initialize.loadtask.configs.SingleInitConfig;
import com.dalmenia.betdroid_lib.initialize.loadtask.configs.UnifiedDataConfig;
import com.dalmenia.betdroid_lib.initialize.loadtask.configs.UnifiedSupportedLang;
import com.dalmenia.betdroid_lib.initialize.loadtask.configs.UpgradeDialogStyleGuideConfig;
import com.dalmenia.betdroid_lib.nativeNetwork.model.ConfigSettings;
import com.dalmenia.betdroid_lib.search.Event;
import com.dalmenia.betdroid_lib.slidergame.SliderGameConfigData;
import com.dalmenia.betdroid_lib.tracking.Tracker;
import com.dalmenia.betdroid_lib.ui.ActivityHelper;
import com.dalmenia.betdroid_lib.ui.activity.CommonWebViewActivity;
import com.dalmenia.betdroid_lib.ui.activity.HomeActivity;
import com.google.gson.Gson;

import java.math.RoundingMode;
import java.text.DateFormat;
import java.text.DecimalFormat;
import java.text.NumberFormat;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.List;
import java.util.Locale;
import java.util.Set;
import java.util.TimeZone;

import app.logging.AppLogger;

public class UiHelper {
    /**
     * Shared formatter built once in the static block with HALF_UP rounding, UK symbols, no
     * grouping and exactly two decimals, so 0.125 prints as "0.13" and 1234.5 as "1234.50".
     */
    public static final DecimalFormat DOUBLE_HALF_FORMATTER;
    public static final int MIN_TITLE_LENGTH;
    /**
     * Milliseconds, read from an integer resource when the class loads.
     */
    public static final long FRAGMENT_ANIMATION_DURATION;
    /**
     * Read with getDimension, so the value is already in pixels for the current density, not in
     * dp.
     */
    public static final float MIN_SWIPE_DISTANCE;
    /**
     * Indices into the two-element array that View.getLocationOnScreen fills: x at 0, y at 1.
     */
    private static final int POSITION_LEFT = 0;
    private static final int POSITION_TOP = 1;
    /**
     * String keys. webFooterColor and statusBarColor are looked up in the theme colour map by
     * setStatusBarColor. Each value equals its field name except setting_button, whose value is
     * "settings_button".
     */
    public static final String no_supported_app = "no_supported_app";
    public static final String update_now_text = "update_now_text";
    public static final String playservices_update_title = "playservices_update_title";
    public static final String playservices_update_msg = "playservices_update_msg";
    public static final String cancel_button = "cancel_button";
    public static final String dismiss_text = "dismiss_text";
    public static final String setting_button = "settings_button";
    public static final String webFooterColor = "webFooterColor";
    public static final String statusBarColor = "statusBarColor";
    public static final String location_service_popup_title = "location_service_popup_title";
    public static final String location_service_block_popup_desc = "location_service_block_popup_desc";
    public static final String location_service_popup_desc = "location_service_popup_desc";
    public static final String location_service_block_popup_title = "location_service_block_popup_title";
    public static final String notification_perm_tittle = "notification_perm_tittle";
    public static final String notification_perm_desc = "notification_perm_desc";
    public static final String location_app_perm_title = "location_app_perm_title";
    public static final String location_app_perm_desc = "location_app_perm_desc";
    public static final String location_bluetooth_perm_tittle = "location_bluetooth_perm_tittle";
    public static final String location_bluetooth_perm_desc = "location_bluetooth_perm_desc";
    public static final String location_app_perm_block_popup_title = "location_app_perm_block_popup_title";
    public static final String location_app_perm_block_popup_desc = "location_app_perm_block_popup_desc";

    public static final String educational_popup_title = "educational_popup_title";
    public static final String educational_popup_description = "educational_popup_description";
    public static final String educational_popup_ok_button_text = "educational_popup_ok_button_text";
    public static final String educational_popup_cancel_button_text = "educational_popup_cancel_button_text";
    public static final String ok_button = "ok_button";

    /**
     * No-op click listener used by setClickListenerMock; the one instance serves every view it is
     * set on.
     */
    public static final View.OnClickListener EMPTY_ONCLICK_LISTENER;
    /**
     * Dialogs from createCheckBoxDialog that are not yet dismissed. Each one is added on creation
     * and removed by its own dismiss listener. dismissDialogs walks this list, and
     * getOpenedDialogs hands out the list itself.
     */
    private static List<Dialog> mOpenedDialogs;

    static {
        // The static block runs on the first use of UiHelper and reads resources through
        // BetdroidApplication.instance(), so the application instance must exist before any member
        // of this class is touched. An exception here makes the class unusable for the rest of the
        // process.
        Resources res = BetdroidApplication.instance().getResources();
        DOUBLE_HALF_FORMATTER = getDoubleToStringFormatter(RoundingMode.HALF_UP);
        MIN_TITLE_LENGTH = 8;
        FRAGMENT_ANIMATION_DURATION = res.getInteger(R.integer.fragemnt_change_animation_duration);
        MIN_SWIPE_DISTANCE = res.getDimension(R.dimen.swipe_min_distance);

        EMPTY_ONCLICK_LISTENER = new View.OnClickListener() {
            @Override
            public void onClick(View v) {
            }
        };
        mOpenedDialogs = new ArrayList();
    }

    /**
     * Uses the view's current width, which is 0 before layout; the three-argument form then
     * returns without changing anything.
     */
    public static void adjustTextSizeToWidth(TextView tv) {
        adjustTextSizeToWidth(tv, tv.getWidth());
    }

    public static void adjustTextSizeToWidth(TextView tv, int width) {
        adjustTextSizeToWidth(tv, width, 0);
    }

    /**
     * Shrinks the text size in 0.5 px steps until the whole text, measured on one line with the
     * view's Paint, fits in width pixels. It never enlarges text. A startTextSize above 0 first
     * resets the size in dp, so repeated calls do not keep shrinking from an earlier result.
     * Example: a width of 200 and text that measures 210 px at size 20 pass through 19.5 (204.75
     * px) and stop at 19 (199.5 px).
     */
    public static void adjustTextSizeToWidth(TextView tv, int width, int startTextSize) {
        // A width of 0 or less leaves nothing to fit into, so the text is left as it is.
        if (width <= 0) {
            return;
        }

        if (startTextSize > 0) {
            tv.setTextSize(TypedValue.COMPLEX_UNIT_DIP, startTextSize);
        }

        // Measures the plain string as a single line; spans in the text are not taken into
        // account.
        String tvText = tv.getText().toString();
        float textWidth = tv.getPaint().measureText(tvText);
        while (textWidth > width) {
            // getTextSize is in pixels, so the new size is set in PX to step down exactly 0.5 from
            // the current value.
            tv.setTextSize(TypedValue.COMPLEX_UNIT_PX, tv.getTextSize() - 0.5f);
            textWidth = tv.getPaint().measureText(tvText);
        }
    }

    /**
     * Single-button alert labelled with the localized OK string.
     */
    public static Dialog createDialog(Context appContext, String messages, DialogInterface.OnClickListener clickListener) {
        return createDialog(appContext, messages, clickListener, LocaleHelper.getString(appContext, R.string.alert_dialog_button_ok));
    }

    /**
     * The dialog is not cancelable, so back and outside taps do nothing and only the button closes
     * it. A null listener is replaced by one that cancels the dialog, so the button still closes
     * it. The dialog passes through FontFix.fixtDialog and is returned without a show call here.
     */
    public static Dialog createDialog(Context appContext, String messages, DialogInterface.OnClickListener clickListener, String buttonText) {
        if (clickListener == null) {
            clickListener = new DialogInterface.OnClickListener() {
                public void onClick(DialogInterface dialog, int which) {
                    dialog.cancel();
                }
            };
        }

        AlertDialog.Builder builder = new AlertDialog.Builder(appContext);
        builder.setMessage(messages).setCancelable(false).setPositiveButton(buttonText, clickListener);
        AlertDialog ad = builder.create();
        return FontFix.fixtDialog(ad);
    }

    /**
     * Same as the four-argument form, with the localized OK string as the label.
     */
    public static Dialog createMaintenanceDialog(Context appContext, String messages, DialogInterface.OnClickListener clickListener) {
        return createMaintenanceDialog(appContext, messages, clickListener, LocaleHelper.getString(appContext, R.string.alert_dialog_button_ok));
    }


    /**
     * Builds a non-cancelable dialog from maintenance_dialog_layout. Colours, fonts, sizes and the
     * button shape come from the Play Market upgrade style config when it exists, and from splash
     * colour resources otherwise. The only exit wired here is the OK text, which starts the home
     * activity with a logout flag.
     */
    public static Dialog createMaintenanceDialog(final Context appContext, final String messages, DialogInterface.OnClickListener clickListener, String buttonText) {

        View view = View.inflate(appContext, R.layout.maintenance_dialog_layout, null);

        AlertDialog.Builder builder = new AlertDialog.Builder(appContext);
        builder.setView(view);
        builder.setCancelable(false);
        AppCompatImageView brandLogo = view.findViewById(R.id.brand_logo);
        View maintenanceHorizonLine = view.findViewById(R.id.maintenance_horizon_line);
        AppCompatTextView maintenanceDescText = view.findViewById(R.id.maintenance_desc);
        AppCompatTextView okText = view.findViewById(R.id.ok_text);
        LinearLayout container = view.findViewById(R.id.maintenance_bg_container);

        // A fresh drawable is set first and then read back as GradientDrawable, so the colour and
        // corner calls below act on the drawable this button now holds. The cast requires
        // soft_upgrade_get_the_app to inflate as a GradientDrawable.
        okText.setBackground(ContextCompat.getDrawable(appContext, R.drawable.soft_upgrade_get_the_app));
        GradientDrawable upgrageBtnShape = (GradientDrawable) okText.getBackground();

        AppConfig appConfig = AppConfig.instance();
        // AppConfig and its Play Market config may each be null; with either one null, or a null
        // style config, the else branch applies resource colours.
        boolean isPlayMarketConfigNonNull = appConfig != null && appConfig.getPlayMarketConfig() != null;
        if (isPlayMarketConfigNonNull && appConfig.getPlayMarketConfig().getUpgradeDialogStyleGuideConfig() != null) {
            UpgradeDialogStyleGuideConfig upgradeDialogStyleGuideConfig = appConfig.getPlayMarketConfig().getUpgradeDialogStyleGuideConfig();

            // Font, text colour and text size are each applied only when the config supplies a
            // non-empty font, a valid colour or a size above 0. Otherwise the layout's own value stays.
            if (upgradeDialogStyleGuideConfig.getUpgradeContestDescTxtStyle() != null
                    && !upgradeDialogStyleGuideConfig.getUpgradeContestDescTxtStyle().isEmpty()) {
                maintenanceDescText.setTypeface(ResourcesCompat.getFont(appContext, Utility.getFontIdBasedOnFont(upgradeDialogStyleGuideConfig.getUpgradeContestDescTxtStyle())));
            }

            if (Utility.isValidColor(upgradeDialogStyleGuideConfig.getUpgradeContestDescTxtColor())) {
                maintenanceDescText.setTextColor(Color.parseColor(upgradeDialogStyleGuideConfig.getUpgradeContestDescTxtColor()));
            }

            if (upgradeDialogStyleGuideConfig.getUpgradeUpdatenowTxtStyle() != null
                    && !upgradeDialogStyleGuideConfig.getUpgradeUpdatenowTxtStyle().isEmpty()) {
                okText.setTypeface(ResourcesCompat.getFont(appContext, Utility.getFontIdBasedOnFont(upgradeDialogStyleGuideConfig.getUpgradeUpdatenowTxtStyle())));

            }

            if (upgradeDialogStyleGuideConfig.getUpgradeContestDescTxtSize() > 0)
                maintenanceDescText.setTextSize(upgradeDialogStyleGuideConfig.getUpgradeContestDescTxtSize());
            if (upgradeDialogStyleGuideConfig.getUpgradeUpdatenowTxtSize() > 0)
                okText.setTextSize(upgradeDialogStyleGuideConfig.getUpgradeUpdatenowTxtSize());

            // Color.parseColor throws IllegalArgumentException on a null or malformed string, so
            // each colour is checked with isValidColor first. An invalid colour keeps the layout's
            // own value.
            if (Utility.isValidColor(upgradeDialogStyleGuideConfig.getUpgradeBackgroundColor()))
                container.setBackgroundColor(Color.parseColor(upgradeDialogStyleGuideConfig.getUpgradeBackgroundColor()));
            if (Utility.isValidColor(upgradeDialogStyleGuideConfig.getUpgradeHorizonLineBgColor()))
                maintenanceHorizonLine.setBackgroundColor(Color.parseColor(upgradeDialogStyleGuideConfig.getUpgradeHorizonLineBgColor()));
            if (Utility.isValidColor(upgradeDialogStyleGuideConfig.getUpgradeUpdatenowTxtColor()))
                okText.setTextColor(Color.parseColor(upgradeDialogStyleGuideConfig.getUpgradeUpdatenowTxtColor()));
            String updateNowBackGroundColor = appConfig.getPlayMarketConfig().getUpgradeDialogStyleGuideConfig().getUpgradeUpdateNowBgColor();
            String cornerRadius = appConfig.getPlayMarketConfig().getUpgradeDialogStyleGuideConfig().getUpgradeButtonsCornerRadius();
            if (Utility.isValidColor(updateNowBackGroundColor)) {
                upgrageBtnShape.setColor(Color.parseColor(updateNowBackGroundColor));
            }
            // The radius string is read as dp and converted to pixels, so "8" becomes 8 dp. A
            // non-numeric value makes Float.parseFloat throw NumberFormatException out of this
            // method.
            if (cornerRadius != null && !cornerRadius.isEmpty()) {
                upgrageBtnShape.setCornerRadius(Utility.convertPixelForDp(appContext, Float.parseFloat(cornerRadius)));
            }

        } else {
            // Without a style config the dialog uses the splash colours: splash background behind,
            // the splash progress colour for the line, and a white button with background-coloured
            // text.
            container.setBackgroundColor(ContextCompat.getColor(appContext, R.color.splash_background_color));
            maintenanceHorizonLine.setBackgroundColor(ContextCompat.getColor(appContext, R.color.splash_progress_color));
            upgrageBtnShape.setColor(ContextCompat.getColor(appContext, R.color.white));
            okText.setTextColor(ContextCompat.getColor(appContext, R.color.splash_background_color));

        }

        // A brand flag chooses between the splash logo at its layout size and the launcher icon
        // forced to 50 × 50 dp, which is 131 × 131 px at density 2.625 because getPixelForDp
        // truncates 131.25.
        if (BetdroidApplication.instance().getBrandConfig().isSpecificMaintenanceIconReq()) {
            brandLogo.setBackgroundResource(R.drawable.splash_logo);
        } else {
            brandLogo.setBackgroundResource(R.mipmap.ic_launcher);
            ViewGroup.LayoutParams params = brandLogo.getLayoutParams();
            params.width = getPixelForDp(appContext.getApplicationContext(), 50);
            params.height = getPixelForDp(appContext.getApplicationContext(), 50);
            brandLogo.setLayoutParams(params);
        }


        maintenanceDescText.setText(messages);
        // All caps only when AppConfig exists and its features config enables the Epcot flag; with
        // a null AppConfig the check stops before getFeaturesConfig is called.
        okText.setAllCaps(appConfig != null && appConfig.getFeaturesConfig().isEnableEpcotFeature());
        okText.setText(LocaleHelper.getString(appContext, R.string.alert_dialog_button_ok));
        okText.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {
                // The click starts the home activity with CLEAR_TOP and LOGOUT=true, so activities
                // above an existing home instance are closed. The listener does not call dismiss
                // on the dialog.
                Intent intent = new Intent(appContext, AppHelper.getInstance().getHomeActivityClass());
                intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
                intent.putExtra("LOGOUT", true);
                appContext.startActivity(intent);
            }
        });

        AlertDialog ad = builder.create();
        return FontFix.fixtDialog(ad);
    }


    /**
     * Simplest form: no title and one localized OK button that cancels the dialog.
     */
    public static void showDialog(Context appContext, String messages) {
        showDialog(appContext, messages, null, null, null);
    }

    /**
     * With no label given, a negative button, if its listener is set, is labelled with the
     * string_empty resource.
     */
    public static void showDialog(Context appContext, String messages, DialogInterface.OnClickListener positiveButtonListener, DialogInterface.OnClickListener negativeButtonListener) {
        showDialog(appContext, messages, positiveButtonListener, negativeButtonListener, null);
    }

    /**
     * buttonText travels down as the negative button's label, not the positive one; the positive
     * label stays the localized OK.
     */
    public static void showDialog(Context appContext, String messages, DialogInterface.OnClickListener positiveButtonListener, DialogInterface.OnClickListener negativeButtonListener, String buttonText) {
        showDialog(appContext, "", messages, positiveButtonListener, negativeButtonListener, buttonText);
    }

    public static void showDialog(Context appContext, String title, String messages, DialogInterface.OnClickListener positiveButtonListener, DialogInterface.OnClickListener negativeButtonListener, String buttonText) {
        showDialog(appContext, title, messages, positiveButtonListener, negativeButtonListener, null, buttonText);
    }

    /**
     * Passes the literal "Ok" as the positive label, so this form shows that text rather than the
     * localized resource.
     */
    public static void showDialog(Context appContext, String title, String messages, DialogInterface.OnClickListener positiveButtonListener) {
        showDialog(appContext, title, messages, positiveButtonListener, null, "Ok", null);
    }

    /**
     * Here "Ok" lands in the negative-label slot, which is used only when a negative listener is
     * given. With none, the single button shows the localized OK.
     */
    public static void showDialog(Context appContext, String title, String messages) {
        showDialog(appContext, title, messages, null, null, null, "Ok");
    }

    /**
     * Shared worker for the overloads above. The dialog is not cancelable. A null positive
     * listener becomes one that cancels the dialog, a null or empty title adds no title, and the
     * negative button exists only when its listener is given. Any exception while building or
     * showing is caught and ignored, so failures never reach the caller.
     */
    public static void showDialog(Context appContext, String title, String message, DialogInterface.OnClickListener positiveButtonListener, DialogInterface.OnClickListener negativeButtonListener, String positiveButtonText, String negativeButtonText) {
        try {
            if (positiveButtonListener == null) {
                positiveButtonListener = new DialogInterface.OnClickListener() {
                    public void onClick(DialogInterface dialog, int which) {
                        dialog.cancel();
                    }
                };
            }

            AlertDialog.Builder builder = new AlertDialog.Builder(appContext);
            if (title != null && title.length() > 0)
                builder.setTitle(title);

            builder.setMessage(message)
                    .setCancelable(false)
                    .setPositiveButton(positiveButtonText == null ? LocaleHelper.getString(appContext, R.string.alert_dialog_button_ok) : positiveButtonText, positiveButtonListener);

            if (negativeButtonListener != null) {
                builder.setNegativeButton(negativeButtonText == null ? appContext.getString(R.string.string_empty) : negativeButtonText, negativeButtonListener);
            }
            AlertDialog ad = builder.create();
            FontFix.showDialog(ad);
        } catch (Exception e) {
        }
    }

    /**
     * Two-button dialog with no defaults: null listeners or texts go straight to the builder. It
     * is not cancelable and is returned after FontFix.fixtDialog.
     */
    public static Dialog createDialog(Context appContext, String messages, DialogInterface.OnClickListener positiveButtonListener, String positiveButtonText, DialogInterface.OnClickListener negativeButtonListener, String negativeButtonText) {

        AlertDialog.Builder builder = new AlertDialog.Builder(appContext);
        builder.setMessage(messages)
                .setCancelable(false)
                .setPositiveButton(positiveButtonText, positiveButtonListener)
                .setNegativeButton(negativeButtonText, negativeButtonListener);

        AlertDialog ad = builder.create();
        return FontFix.fixtDialog(ad);
    }

    /**
     * The slots are swapped: the positive text and listener go on the builder's negative button
     * and the negative ones on its positive button. With isPositive false, the positive listener
     * gets no button, and a negative button appears only when its listener is set. Exceptions are
     * caught and ignored as in the other worker.
     */
    public static void showDialog(Context appContext, String title, String message, DialogInterface.OnClickListener positiveButtonListener, DialogInterface.OnClickListener negativeButtonListener, String positiveButtonText, String negativeButtonText, boolean isPositive) {
        try {

            AlertDialog.Builder builder = new AlertDialog.Builder(appContext);
            if (title != null && title.length() > 0) {
                builder.setTitle(title);
            }
            builder.setMessage(message).setCancelable(false);
            if (isPositive) {
                builder.setNegativeButton(positiveButtonText == null ? LocaleHelper.getString(appContext, R.string.alert_dialog_button_ok) : positiveButtonText, positiveButtonListener);
            }
            if (negativeButtonListener != null) {
                builder.setPositiveButton(negativeButtonText == null ? appContext.getString(R.string.string_empty) : negativeButtonText, negativeButtonListener);
            }

            AlertDialog ad = builder.create();
            FontFix.showDialog(ad);
        } catch (Exception e) {
        }
    }

    /**
     * Returns the live list, not a copy, so changes made by callers affect what dismissDialogs
     * closes.
     */
    public static List getOpenedDialogs() {
        return mOpenedDialogs;
    }


    public static String formatTime(Context context, Time time) {
        return formatTime(context, time, false);
    }

    /**
     * Times today and tomorrow are prefixed with the string_empty resource, other days with the
     * locale's medium date. The separator is a newline when twoLine is set; otherwise it is a
     * space for today and tomorrow and " - " for other days. The time part follows the device's
     * 12/24-hour setting through getTimeFormat.
     */
    public static String formatTime(Context context, Time time, boolean twoLine) {
        java.text.DateFormat timeFormat = android.text.format.DateFormat.getTimeFormat(context);
        // toMillis(true) ignores the Time's DST flag and works the offset out from its zone.
        Date date = new Date(time.toMillis(true));

        boolean isToday = DateUtils.isToday(time.toMillis(true));
        if (isToday) {
            String text = context.getResources().getString(R.string.string_empty);
            return new StringBuilder(text).append(twoLine ? "\n" : " ").append(timeFormat.format(date)).toString();
        } else if (TimeHelper.isTomorrow(date)) {
            String text = context.getResources().getString(R.string.string_empty);
            return new StringBuilder(text).append(twoLine ? "\n" : " ").append(timeFormat.format(date)).toString();
        } else {
            DateFormat dateFormat = android.text.format.DateFormat.getMediumDateFormat(context);
            return new StringBuilder(dateFormat.format(date)).append(twoLine ? "\n" : " - ").append(timeFormat.format(date)).toString();
        }
    }

    public static String getEventStartTime(Context context, Event event) {
        return getEventStartTime(context, event, false);
    }

    public static String getEventStartTime(Context context, Event event, boolean isMultiline) {
        return getEventStartTime(context, event.getStartTime(), event.isLive(), isMultiline);
    }

    /**
     * Seconds to start come from TimeHelper.getSecondsToStart. Under one hour, more than 60
     * seconds picks one resource and 60 or less the other; an hour or more falls to formatTime.
     * Example: 1800 s takes the first branch, 45 s the second and 7200 s goes to formatTime. Any
     * negative value also takes the 60-or-less branch.
     */
    private static String getEventStartTime(Context context, Time startTime, boolean inLive, boolean isMultiline) {
        long differenceWithStart = TimeHelper.getSecondsToStart(new Date(startTime.toMillis(true)));
        if (differenceWithStart < (60 * 60)) {
            if (differenceWithStart > 60) {
                return String.format(context.getString(R.string.string_empty));
            } else {
                return context.getString(R.string.string_empty);
            }
        } else {
            return formatTime(context, startTime, isMultiline);
        }
    }


    /**
     * The argument order differs from the other overloads: visibility comes before text. The
     * buffer type is NORMAL.
     */
    public static void updateTextAndVisibility(TextView view, int defaultVisibility, CharSequence text) {
        updateTextAndVisibility(view, text, defaultVisibility, TextView.BufferType.NORMAL);
    }

    /**
     * Empty text hides the view with GONE.
     */
    public static void updateTextAndVisibility(TextView view, CharSequence text, TextView.BufferType bufferType) {
        updateTextAndVisibility(view, text, View.GONE, bufferType);
    }

    /**
     * Null and zero-length text count as empty: the view shows "" and takes visibilityWithNoText.
     * Any other text makes it VISIBLE.
     */
    public static void updateTextAndVisibility(TextView view, CharSequence text, int visibilityWithNoText, TextView.BufferType bufferType) {
        // remove any existing text so that the previous text won't be shown when the new text is set
        if (text == null || text.length() == 0) {
            view.setText("", bufferType);
            view.setVisibility(visibilityWithNoText);
        } else {
            view.setText(text, bufferType);
            view.setVisibility(View.VISIBLE);
        }
    }

    /**
     * Returns false only for a null activity. true means the hide was queued on the UI thread, not
     * that a keyboard was open. runOnUiThread runs the block at once if already on the UI thread.
     * When no view has focus, nothing happens.
     */
    public static boolean hideKeyboard(final Activity activity) {
        if (activity == null) {
            return false;
        }

        activity.runOnUiThread(new Runnable() {
            @Override
            public void run() {
                InputMethodManager imm = (InputMethodManager) activity.getSystemService(Context.INPUT_METHOD_SERVICE);
                View view = activity.getCurrentFocus();
                if (imm != null && view != null) {
                    view.clearFocus();
                    imm.hideSoftInputFromWindow(view.getWindowToken(), 0);
                }
            }
        });

        return true;
    }


    /**
     * Builds a new formatter on each call, rounding DOWN (toward zero): 9.999 gives "9.99" and 2.5
     * gives "2.50".
     */
    public static DecimalFormat doubleToStringFormatter() {
        return getDoubleToStringFormatter(RoundingMode.DOWN);
    }

    /**
     * Keeps exactly decimalPlaces digits with DOWN rounding and pads with zeros. With 2, 5 gives
     * "5.00" and 5.678 gives "5.67"; with 0, 5.99 gives "5".
     */
    public static DecimalFormat doubleToStringMaxStakeFormatterWithoutZeros(int decimalPlaces) {
        return getDoubleMaxStakeToStringFormatter(RoundingMode.DOWN, decimalPlaces);
    }

    /**
     * Starts from the UK integer instance for a '.' decimal separator, then fixes two fraction
     * digits and turns off grouping, so 1234567.8 prints as "1234567.80", not "1,234,567.80".
     */
    private static DecimalFormat getDoubleToStringFormatter(RoundingMode roundingMode) {
        DecimalFormat formatter = (DecimalFormat) NumberFormat.getIntegerInstance(Locale.UK);
        formatter.setMaximumFractionDigits(2);
        formatter.setMinimumFractionDigits(2);
        formatter.setGroupingUsed(false);
        formatter.setRoundingMode(roundingMode);
        return formatter;
    }

    /**
     * Keeps the current family and applies the style, for example Typeface.BOLD; a null current
     * typeface falls back to the default family.
     */
    public static void setTypeface(TextView tv, int typefaceStyle) {
        tv.setTypeface(Typeface.create(tv.getTypeface(), typefaceStyle));
    }

    /**
     * Sets the list's height to the sum of its rows, each measured unconstrained, plus the
     * dividers. Example: three 40 px rows with 2 px dividers give 120 + 2 × 2 = 124 px. getView is
     * called with a null convertView, so every row is built anew and the cost grows with the item
     * count.
     */
    public static void setListViewHeightBasedOnChildren(ListView listView) {
        Adapter listAdapter = listView.getAdapter();
        if (listAdapter == null) {
            // pre-condition
            return;
        }

        int totalHeight = 0;
        for (int i = 0; i < listAdapter.getCount(); ++i) {
            View listItem = listAdapter.getView(i, null, listView);
            // measure(0, 0) passes UNSPECIFIED for both sides, so rows are measured as if their
            // width were unlimited rather than at the list's width.
            listItem.measure(0, 0);
            totalHeight += listItem.getMeasuredHeight();
        }

        ViewGroup.LayoutParams params = listView.getLayoutParams();
        params.height = totalHeight + (listView.getDividerHeight() * (listAdapter.getCount() - 1));
        listView.setLayoutParams(params);
        listView.requestLayout();
    }

    /**
     * Removes single-line mode and ellipsizing from the preference's android.R.id.title, so long
     * titles wrap over as many lines as they need; a view without that id is left alone.
     */
    public static void makePreferenceTitleMultiline(View preferenceView) {
        TextView titleView = (TextView) preferenceView.findViewById(android.R.id.title);
        if (titleView != null) {
            titleView.setSingleLine(false);
            titleView.setEllipsize(null);
        }
    }

    /**
     * Allows two lines and ends a longer title with an ellipsis.
     */
    public static void makePreferenceTitleTwoLine(View preferenceView) {
        TextView titleView = (TextView) preferenceView.findViewById(android.R.id.title);
        if (titleView != null) {
            titleView.setSingleLine(false);
            titleView.setMaxLines(2);
            titleView.setEllipsize(TextUtils.TruncateAt.END);
        }
    }

    /**
     * Reads the stored host set, adds the domain of the URL after Utility.constructURL, and writes
     * the set back. Any exception, such as one from parsing the URL, is caught and ignored.
     */
    public static void addLobbyUrlToDeeplink(Context context, String url) {
        try {
            Set<String> deepLinkUrlHosts = Prefs.getDeepLinkUrlHosts(context);
            deepLinkUrlHosts.add(AppHelper.getDomainName(Utility.constructURL(url)));
            Prefs.setDeeplinkUrlHosts(context, deepLinkUrlHosts);
        } catch (Exception e) {

        }
    }

    @TargetApi(Build.VERSION_CODES.ICE_CREAM_SANDWICH)
    public static void showProgressInCheckbox(CheckBox checkBox) {
        Drawable drawable = checkBox.getContext().getResources().getDrawable(R.drawable.rotable_checkbox_black_spinner);

        Animator animation = UiHelper.buildInfiniteAnimatorForDrawable(drawable);

        checkBox.setButtonDrawable(drawable);
        animation.start();

        checkBox.setTag(animation);
    }

    @TargetApi(Build.VERSION_CODES.ICE_CREAM_SANDWICH)
    public static void hideProgressInCheckbox(CheckBox checkBox) {
        if (checkBox.getTag() instanceof Animator) {
            Animator animator = (Animator) checkBox.getTag();
            animator.cancel();
            checkBox.setTag(null);
        }
        checkBox.setButtonDrawable(checkBox.getContext().getResources().getDrawable(R.drawable.bslip_options_check_box));
    }

    @TargetApi(Build.VERSION_CODES.ICE_CREAM_SANDWICH)
    public static ObjectAnimator buildInfiniteAnimatorForDrawable(Drawable drawable) {
        ObjectAnimator animation = ObjectAnimator.ofInt(drawable, "level", new int[]{0, 10000});
        animation.setDuration(1000);
        animation.setInterpolator(new LinearInterpolator());
        animation.setRepeatCount(ObjectAnimator.INFINITE);
        animation.setRepeatMode(ObjectAnimator.RESTART);
        return animation;
    }

    /**
     * -1 asks whether the content can still scroll toward the top, that is, whether the view is
     * not at its start.
     */
    public static boolean canViewScrollUp(View view) {
        return ViewCompat.canScrollVertically(view, -1);
    }

    /**
     * Compares the URL's trimmed domain with the stored deep-link hosts, ignoring case. Any
     * exception, for example from parsing the URL, gives false. The domain and the stored set are
     * logged before the check.
     */
    public static boolean checkDeepLinkUrlHost(Context context, String URL) {
        try {
            AppLogger.i("showm", "line*-851" + AppHelper.getDomainName(URL).trim());
            AppLogger.i("showm", "line*-852" + Prefs.getDeepLinkUrlHosts(context).toString());
            return AppHelper.containsCaseInsensitiveSet(AppHelper.getDomainName(URL).trim(), Prefs.getDeepLinkUrlHosts(context));
        } catch (Exception e) {
            e.printStackTrace();

        }

        return false;
    }

    /**
     * Cancelable dialog with a message, a checkbox labelled checkBoxText and localized OK and
     * Cancel buttons. It stays in mOpenedDialogs until it is dismissed.
     */
    public static Dialog createCheckBoxDialog(Context appContext, String message, String checkBoxText, DialogInterface.OnClickListener positiveButtonListener, DialogInterface.OnClickListener negativeButtonListener) {
        View checkBoxView = View.inflate(appContext, R.layout.bslip_accept_dialog_checkbox, null);
        CheckBox checkBox = (CheckBox) checkBoxView.findViewById(R.id.bslip_accept_dialog_checkbox);
        checkBox.setText(checkBoxText);
        AlertDialog ad = new AlertDialog.Builder(appContext).setMessage(message).setView(checkBoxView).setCancelable(true)
                .setPositiveButton(LocaleHelper.getString(appContext, R.string.alert_dialog_button_ok), positiveButtonListener)
                .setNegativeButton(LocaleHelper.getString(appContext, R.string.alert_dialog_button_cancel), negativeButtonListener).create();
        mOpenedDialogs.add(ad);
        // Dismissal by a button, by back or by an outside tap ends in this listener, which drops
        // the dialog from the list.
        ad.setOnDismissListener(new DialogInterface.OnDismissListener() {
            @Override
            public void onDismiss(DialogInterface dialog) {
                mOpenedDialogs.remove(dialog);
            }
        });
        return FontFix.fixtDialog(ad);
    }

    /**
     * Indeterminate spinner that back and outside taps cannot cancel, so the caller must dismiss
     * it. The returned object is progressDialog itself; the value fixtDialog returns is not used.
     */
    public static ProgressDialog createProgressDialog(Context appContext, String message) {
        ProgressDialog progressDialog = new ProgressDialog(appContext);
        progressDialog.setProgressStyle(ProgressDialog.STYLE_SPINNER);
        progressDialog.setMessage(message);
        progressDialog.setIndeterminate(true);
        progressDialog.setCancelable(false);
        FontFix.fixtDialog(progressDialog);
        return progressDialog;
    }

    /**
     * Dismisses each dialog still listed; only createCheckBoxDialog adds entries.
     */
    public static void dismissDialogs() {
        for (Dialog dialog : mOpenedDialogs) {
            dialog.dismiss();
        }
    }

    /**
     * Same setup as getDoubleToStringFormatter, with a caller-chosen digit count used as both
     * minimum and maximum.
     */
    private static DecimalFormat getDoubleMaxStakeToStringFormatter(RoundingMode roundingMode, int deciamlPlaces) {
        DecimalFormat formatter = (DecimalFormat) NumberFormat.getIntegerInstance(Locale.UK);
        formatter.setMaximumFractionDigits(deciamlPlaces);
        formatter.setMinimumFractionDigits(deciamlPlaces);
        formatter.setGroupingUsed(false);
        formatter.setRoundingMode(roundingMode);
        return formatter;
    }

    /**
     * Measures rows at most as wide as the list's current width, so the list must already be laid
     * out; with a width of 0 the rows get no width. Dividers are added between rows: four 50 px
     * rows and 1 px dividers give 200 + 3 = 203 px. Unlike setListViewHeightBasedOnChildren, this
     * only returns the height.
     */
    public static int getHeightOfListView(ListView listView) {
        int totalheight = 0;
        int desiredWidth = listView.getWidth();
        Adapter listAdapter = listView.getAdapter();
        for (int i = 0; i < listAdapter.getCount(); i++) {
            View listItem = listAdapter.getView(i, null, listView);
            // Rows get MATCH_PARENT × WRAP_CONTENT params so they measure as they would inside the
            // list.
            listItem.setLayoutParams(new AbsListView.LayoutParams(AbsListView.LayoutParams.MATCH_PARENT, AbsListView.LayoutParams.WRAP_CONTENT));
            listItem.measure(View.MeasureSpec.makeMeasureSpec(desiredWidth, View.MeasureSpec.AT_MOST), View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED));
            totalheight += listItem.getMeasuredHeight();
        }

        totalheight += listView.getDividerHeight() * (listAdapter.getCount() - 1);
        return totalheight;
    }

    /**
     * Converts the pixel sizes to inches with the display's x and y dpi and applies Pythagoras.
     * Example: 1080 × 1920 px at 420 dpi gives 2.571 and 4.571 inches, so √(6.612 + 20.898) ≈
     * 5.245 inches.
     */
    public static double getScreenDiagonalSize(Context context, int widthPX, int heightPX) {
        DisplayMetrics dm = context.getResources().getDisplayMetrics();
        double x = Math.pow(widthPX / dm.xdpi, 2);
        double y = Math.pow(heightPX / dm.ydpi, 2);
        return Math.sqrt(x + y);
    }

    /**
     * The pixel argument is read as dp: it is scaled by density and truncated, so 50 at density
     * 2.625 gives 131 px.
     */
    public static int getPixelForDp(Context context, float pixel) {
        Resources r = context.getResources();
        return (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, pixel, r.getDisplayMetrics());
    }

    /**
     * Copies one feature flag into Prefs. Most of the set and update methods below follow the same
     * pattern of storing a loaded config value for later reads.
     */
    public static void enableSingleAccount(BetdroidApplication betdroidApplication, FeaturesConfig featuresConfig) {
        Prefs.setEnableSingleAccount(betdroidApplication, featuresConfig.isEnableSingleAccount());

    }

    /**
     * Stores the splash-dismiss flag and the loader event name and parameter, and converts the
     * interval from seconds to milliseconds, so 5 becomes 5000.
     */
    public static void setEnableSplashDismissCCB(RemoveLoaderEvents events) {

        Prefs.setEnableSplashDismissCCB(BetdroidApplication.instance(), events.isEnableSplashDismissCCB());
        Prefs.setRemoveLoaderParamValue(BetdroidApplication.instance(), events.getParameterValue());
        Prefs.setRemoveLoaderEventName(BetdroidApplication.instance(), events.getEventName());
        Prefs.setSplashDismissInterval(BetdroidApplication.instance(), events.getSplashDismissInterval() * 1000L);

    }

    /**
     * Copies each webview-exception setting into its own preference.
     */
    public static void setHandleWebviewExceptions(HandleWebViewExceptions handleWebViewExceptions) {
        Prefs.setWebviewNotFound(BetdroidApplication.instance(), handleWebViewExceptions.isShowWebviewNotfoundDlg());
        Prefs.setUpdateWebviewUrl(BetdroidApplication.instance(),
                handleWebViewExceptions.getUpdateWebviewUrl());
        Prefs.setEnableRenderProcess(BetdroidApplication.instance(), handleWebViewExceptions.isEnableRenderProcess());
        Prefs.setEnableWebviewReload(BetdroidApplication.instance(), handleWebViewExceptions.isEnableWebviewReload());
        Prefs.setNoWebviewKeyword(BetdroidApplication.instance(), handleWebViewExceptions.getNoWebviewKeyword());
    }

    /**
     * Serializes the logger's Firebase config to JSON with Gson and stores the string. A null
     * config writes nothing, so an earlier stored value stays. The getter chain before the check
     * has no null checks, so AppConfig and its tracker and logger configs must already be loaded.
     */
    public static void setFirebaseConfig(Context context) {
        FirebaseConfig firebaseConfig = AppConfig.instance().getTrackerConfig().getAppLoggerConfig().getFirebaseConfig();
        if(firebaseConfig != null) {
            Prefs.setAppLoggeFirebaseData(context, new Gson().toJson(firebaseConfig));
        }
    }

    /**
     * Same JSON-to-Prefs pattern for KensisConfig.
     */
    public static void setKensisiConfig(Context context) {
        KensisConfig kensisConfig = AppConfig.instance().getTrackerConfig().getAppLoggerConfig().getKensisConfig();
        if(kensisConfig != null) {
            Prefs.setKenisisData(context, new Gson().toJson(kensisConfig));
        }
    }

    /**
     * Same JSON-to-Prefs pattern for the Kibana events config.
     */
    public static void setKibanaEnableEventsConfig(Context context) {
        KibanaEnableEventsConfig kibanaEnableEvents = AppConfig.instance().getTrackerConfig().getEnableKibanaEvents();
        if(kibanaEnableEvents != null) {
            Prefs.setKibanaEnableEventsData(context, new Gson().toJson(kibanaEnableEvents));
        }
    }

    /**
     * Same JSON-to-Prefs pattern for the SSL error config from the features config.
     */
    public static void setSSLConfig(Context context) {
        SSLErrorConfig sslErrorConfig = AppConfig.instance().getFeaturesConfig().getSslErrorConfig();
        if(sslErrorConfig != null) {
            Prefs.setSSLConfigData(context, new Gson().toJson(sslErrorConfig));
        }
    }

    /**
     * Stores whether webview debugging is on, as ActivityHelper decides from the config's webview
     * debug feature setting.
     */
    public static void setEnableWebViewDebug(Context context) {
        boolean isEnabled = ActivityHelper.isVersionSpecificWebviewDebugEnabled(context, AppConfig.instance().getEnableWebViewDebugFeatureConfig());
        Prefs.setEnableWebViewDebug(context, isEnabled);

    }

    /**
     * Applies the status bar colours first, then stores four config JSON strings in turn. An
     * exception from any unguarded getter chain stops the steps after it.
     */
    public static void setConfig(Context context) {
        setStatusBarColor(context);
        setKensisiConfig(context);
        setFirebaseConfig(context);
        setKibanaEnableEventsConfig(context);
        setSSLConfig(context);
    }


    /**
     * In the stadium state the colours come from the single-init settings. Otherwise they come
     * from the general config's theme colour map, each key stored only when present, so a missing
     * key keeps the earlier preference. Any exception is logged and the method returns normally.
     */
    public static void setStatusBarColor(Context context) {
        try {
            if (SingleInitConfig.instance().checkCurrentStateIsStadium(context)) {
                ConfigSettings singleInitConfigResponse = SingleInitConfig.getInstance().getConfigSettings();
                Prefs.setStatusTopColor(context, singleInitConfigResponse.getStatusBarColor());
                Prefs.setStatusBottomColor(context, singleInitConfigResponse.getWebFooterColor());
            } else if (AppConfig.instance().getGeneralConfig() != null) {
                if (AppConfig.instance().getGeneralConfig().getThemeColors().containsKey(statusBarColor)) {
                    Prefs.setStatusTopColor(context, AppConfig.instance().getGeneralConfig().getThemeColors().get(statusBarColor));

                }
                if (AppConfig.instance().getGeneralConfig().getThemeColors().containsKey(webFooterColor)) {
                    Prefs.setStatusBottomColor(context, AppConfig.instance().getGeneralConfig().getThemeColors().get(webFooterColor));

                }
            }
        } catch (Exception e) {
            Log.e("Error", e.getMessage());

            e.printStackTrace();
        }
    }

    public static void updateEnableSlider(boolean isSliderEnabled) {
        Prefs.setEnableSlider(BetdroidApplication.instance(), isSliderEnabled);
    }

    public static void updateAwsRetryIntervalCount(FeaturesConfig featuresConfig) {
        Prefs.setAwsRetryCount(BetdroidApplication.instance(), featuresConfig.getAwsRetryIntervalCount());
    }

    public static void setAntiEvasionBaseUrl(FeaturesConfig featuresConfig) {
        Prefs.setAntiEvasionBaseUrl(BetdroidApplication.instance(), featuresConfig.getAntiEvasionBaseUrl());
    }

    /**
     * Adds the stored lobby URL's domain to the set returned by getDeepLinkUrlHosts and then saves
     * that set. With a null set nothing is stored.
     */
    public static void setDeepLinkUrlHosts(Context context, GeneralConfig featuresConfig) {
        Set<String> deepLinkUrlHosts = featuresConfig.getDeepLinkUrlHosts();

        if (deepLinkUrlHosts != null && !TextUtils.isEmpty(Prefs.getLobbyurl(context))) {
            deepLinkUrlHosts.add(AppHelper.getDomainName(Utility.constructURL(Prefs.getLobbyurl(context))));

        }
        if (deepLinkUrlHosts != null)
            Prefs.setDeeplinkUrlHosts(context, deepLinkUrlHosts);
    }

    public static void updateTouchID(FeaturesConfig featureConfig) {
        Prefs.setEnableTouchId(BetdroidApplication.instance(), featureConfig.isEnableTouchID());
    }

    public static void setSaveInitPosAPI(Context context, UnifiedDataConfig unifiedDataConfig) {

        Prefs.setSaveInitPosAPI(context, unifiedDataConfig.isSaveInitPosAPI());
    }

    public static void updateVenmoSDK(FeaturesConfig featureConfig) {
        Prefs.setEnableVenmoSDK(BetdroidApplication.instance(), featureConfig.isEnableVenmoSDK());
    }

    public static void updatesendWMIDCCB(FeaturesConfig featureConfig) {
        Prefs.setSendWMIDCCB(BetdroidApplication.instance(), featureConfig.isSendWMIDCCB());
    }

    public static void setLottieSplasUpdateVersion(int version) {
        Prefs.setLottieSplashVersion(BetdroidApplication.instance(), version);
    }

    public static void updateEnableCCBInjection(FeaturesConfig featureConfig) {
        Prefs.setENABLE_CCB_INJECTION(BetdroidApplication.instance(), featureConfig.isEnableCCBInjection());

    }

    public static void updateVelveTec(FeaturesConfig featureConfig) {
        Prefs.setEnableVelveTec(BetdroidApplication.instance(), featureConfig.isEnableVelvetec());
    }

    public static void updateEnablePerformanceSDK(AppLoggerConfig appLoggerconfig) {
        Prefs.setEnablePerformanceSDK(BetdroidApplication.instance(), appLoggerconfig.getFirebaseConfig().isEnablePeformanceSDK());
    }


    public static void updateEnableUserPrefill(PortalConfig portalConfig) {
        Prefs.setEnableUsernamePrefill(BetdroidApplication.instance(), portalConfig.isEnableLoginUserNamePrefill());

    }

    public static void updateEnableAutoLogin(FeaturesConfig featureConfig) {
        Prefs.setEnableAutoLogin(BetdroidApplication.instance(), featureConfig.isEnableAutoLogin());

    }

    public static void updateEnableFastLoginBugFixCode(FeaturesConfig featureConfig) {
        Prefs.setEnableFastLoginBugFix(BetdroidApplication.instance(), featureConfig.isEnableFastLoginBugFixCode());


    }

    public static void updateEnableLanguageUpdated(FeaturesConfig featureConfig) {
        Prefs.setEnableLanguageUpdated(BetdroidApplication.instance(), featureConfig.isEnableLanguageUpdated());

    }

    public static void updateTrackingPlaceHolder(PortalConfig portalConfig) {
        Prefs.setTrackingPlaceHolder(BetdroidApplication.instance(), portalConfig.getmTrackingPlaceholders());
    }

    public static void setSiteCoreMappingKey(SliderGameConfigData sliderConfig) {
        Prefs.setSitecoreMappingKey(BetdroidApplication.instance(), sliderConfig.getSitecoreMappingKey());
    }

    /**
     * Writes through the same Prefs setter as setDeepLinkUrlHosts and addLobbyUrlToDeeplink, so
     * whichever of them runs last decides the stored set. A null set writes nothing.
     */
    public static void setgeoRestrictedUrls(Context context, PortalConfig portalConfig) {
        Set<String> geoRestrictedUrls = portalConfig.getGeoRestrictedUrls();
        if (geoRestrictedUrls != null)
            Prefs.setDeeplinkUrlHosts(context, geoRestrictedUrls);
    }

    /**
     * Shows the toast only while AppState reports an active activity; otherwise the message is
     * dropped.
     */
    public static void showToast(Context c, String msg, int duration) {
        if (AppState.appHasActiveActivity.get())
            Toast.makeText(c, msg, duration).show();
    }

    /**
     * Adds the default language, when it is not empty, to the supported set and stores it
     * separately; the set is stored only if it is not empty.
     * BwinLanguage.updateUnifiedLanguageList runs even when unifiedSupportedLang is null.
     */
    public static void setUnifiedLanguageList(Context context, UnifiedSupportedLang unifiedSupportedLang) {
        if (unifiedSupportedLang != null) {
            Set<String> languageListSet = unifiedSupportedLang.getSupportedLanguages();
            String defaultLanguage = unifiedSupportedLang.getDefaultLang();

            Log.e("unifiedSupportedLang-1", String.valueOf(defaultLanguage));

            if (!TextUtils.isEmpty(defaultLanguage)) {
                languageListSet.add(defaultLanguage);
                Prefs.setUnifiedDefaultLang(context, defaultLanguage);
            }
            Log.e("unifiedSupportedLang", languageListSet.toString());

            if (languageListSet.size() > 0) {
                Prefs.setUnifiedSupportedLangList(context, languageListSet);
            }
        }
        BwinLanguage.updateUnifiedLanguageList(context);
    }

    public static void setEnableInAppNotifications(GeneralConfig generalConfig) {
        Prefs.setEnableInAppNotifications(BetdroidApplication.instance(), generalConfig.isEnableInAppNotifications());
    }

    public static void setWebViewRefreshCount(FeaturesConfig featuresConfig) {
        Prefs.setWebviewRefreshCount(BetdroidApplication.instance(), featuresConfig.getWebViewRefreshConfig().getCount());
    }

    public static void setEnableLottieSplashAnimation(FeaturesConfig featuresConfig) {
        Prefs.setEnableLottieSplashAnimation(BetdroidApplication.instance(), featuresConfig.isEnableLottieSplashAnimation());
    }

    /**
     * Same flow as setUnifiedLanguageList for the main language list, with a null check on the
     * set. Afterwards it refreshes BwinLanguage and stores the webview debug flag, even when
     * featuresConfig is null.
     */
    public static void setLanguageList(Context context, FeaturesConfig featuresConfig) {
        if (featuresConfig != null) {

            Set<String> languageListSet = featuresConfig.getSupportedLangList();
            String defaultLang = featuresConfig.getDefaultLanguage();
            if (!TextUtils.isEmpty(defaultLang)) {
                if (languageListSet != null)
                    languageListSet.add(defaultLang);
                Prefs.setDefaultLang(context, defaultLang);
            }
            if (languageListSet != null && languageListSet.size() > 0) {
                Prefs.setSupportedLangList(context, languageListSet);
            }
        }
        BwinLanguage.updateLanguageList(context);
        setEnableWebViewDebug(context);
    }


    /**
     * Adds half the width and height to the top-left corner: a 50 × 30 view at (100, 200) gives
     * (125, 215). Integer division drops the half pixel for odd sizes.
     */
    public static Point getLocationOfViewCenterOnScreen(View view) {
        Point point = getLocationOnScreen(view);
        point.x += view.getWidth() / 2;
        point.y += view.getHeight() / 2;
        return point;
    }

    public static Point getLocationOnScreen(View view) {
        int[] view_location_on_screen = new int[2];
        view.getLocationOnScreen(view_location_on_screen);
        return new Point(view_location_on_screen[POSITION_LEFT], view_location_on_screen[POSITION_TOP]);
    }

    /**
     * Size of the default display in pixels, as Display.getWidth and getHeight report it.
     */
    public static Point getScreenSize(Context context) {
        Display display = ((WindowManager) context.getSystemService(Context.WINDOW_SERVICE)).getDefaultDisplay();
        return new Point(display.getWidth(), display.getHeight());
    }

    /**
     * Returns the first child by index whose on-screen bounds contain the event's raw point, or
     * null if none does; where children overlap, the lower index wins.
     */
    public static View findChildUnderMotionEvent(ViewGroup layout, MotionEvent motionEvent) {
        int count = layout.getChildCount();
        for (int i = 0; i < count; i++) {
            View child = layout.getChildAt(i);
            if (isMotionEventOverView(motionEvent, child)) {
                return child;
            }
        }
        return null;
    }

    /**
     * Compares raw screen coordinates with the child's screen position and measured size. The
     * bounds are strict, so edge pixels do not count: a child at x 100 with width 50 matches x
     * from 101 to 149. The raw coordinates are truncated to int first.
     */
    public static boolean isMotionEventOverView(MotionEvent motionEvent, View child) {
        int[] viewLocationOnScreen = new int[2];
        child.getLocationOnScreen(viewLocationOnScreen);
        int childLeft = viewLocationOnScreen[POSITION_LEFT];
        int childRight = childLeft + child.getMeasuredWidth();
        int childTop = viewLocationOnScreen[POSITION_TOP];
        int childBottom = childTop + child.getMeasuredHeight();
        int motionX = (int) motionEvent.getRawX();
        int motionY = (int) motionEvent.getRawY();
        return (motionX > childLeft && motionX < childRight && motionY > childTop && motionY < childBottom);
    }

    /**
     * Records the taxation page with Tracker, then opens the shared webview activity on the
     * portal's German taxation help URL, passed under the transferred-url extra.
     */
    public static void showTaxationHelpDialog(Activity context) {
        Tracker.handleTaxationPage(context);
        Intent taxationUrlIntent = new Intent(context, CommonWebViewActivity.class);
        taxationUrlIntent.putExtra("intent.extra.transferred.url", AppUrls.portal().getHelpGermanTaxation());
        context.startActivity(taxationUrlIntent);
    }

    /**
     * Cancelable title-and-message dialog from string resources, shown through FontFix.
     */
    public static void showFreeBetHelpDialog(Activity activity) {
        AlertDialog.Builder builder = new AlertDialog.Builder(activity);
        builder.setTitle(activity.getString(R.string.string_empty));
        builder.setMessage(activity.getString(R.string.string_empty));
        builder.setCancelable(true);
        FontFix.showDialog(builder.create());
    }

    /** Configuration.ORIENTATION_PORTRAIT or ORIENTATION_LANDSCAPE, as the activity is shown now. */
    public static int getScreenOrientation(Activity activity) {
        return activity.getResources().getConfiguration().orientation;
    }

    /** Takes the view out of its parent, if it has one. */
    public static void removeViewFromItsParent(View view) {
        if (view != null && view.getParent() instanceof ViewGroup) {
            ((ViewGroup) view.getParent()).removeView(view);
        }
    }

    /** Scrolls the list's content by y pixels (positive: towards the end). */
    public static void scrollListBy(ListView listView, int y) {
        listView.scrollListBy(y);
    }

    /** How a bet's protector is shown in My Bets: its colour, whether it still runs, whether it paid out. */
    public static class MyBetsBetProtectorViewInfo {
        public final int color;
        public final boolean isActive;
        public final boolean isRefunded;

        MyBetsBetProtectorViewInfo(int color, boolean isActive, boolean isRefunded) {
            this.color = color;
            this.isActive = isActive;
            this.isRefunded = isRefunded;
        }
    }

    /**
     * The protector of an open bet is active; a protector in state "REFUNDED" paid the stake back.
     * Active and refunded protectors use the "set" colour, others the "not available" one.
     */
    public static MyBetsBetProtectorViewInfo getMyBetsBetProtectorViewInfo(Context context, String betState, String protectorState) {
        boolean isActive = "OPEN".equalsIgnoreCase(betState);
        boolean isRefunded = "REFUNDED".equalsIgnoreCase(protectorState);
        // Both checks ignore case. Example: betState "settled" with protectorState "refunded"
        // gives isActive false and isRefunded true, so the "set" colour is used.
        int colorId = (isActive || isRefunded) ? R.color.betprotector_seted : R.color.betprotector_non_available;
        return new MyBetsBetProtectorViewInfo(context.getResources().getColor(colorId), isActive, isRefunded);
    }

    /**
     * In the small form two resources are joined with " - ". numPicks only chooses between the
     * numPicks == 1 branch and the rest.
     */
    public static String getBetProtectorPicksText(Context context, int numPicks, boolean isSmall) {
        if (isSmall) {
            if (numPicks == 1) {
                return (context.getString(R.string.string_empty) + " - " + context.getString(R.string.string_empty));
            } else {
                return (context.getString(R.string.string_empty) + " - " + context.getString(R.string.string_empty));
            }
        } else {
            if (numPicks == 1) {
                return (context.getString(R.string.string_empty));
            } else {
                return (context.getString(R.string.string_empty));
            }
        }
    }


    /**
     * Restyles a header inside view: free-bet background, hidden header line, a white bold
     * upper-case title and a close button that goes back. The view must contain all four ids; if
     * one is missing, findViewById returns null and the call on it throws.
     */
    public static void setupMS2FreebetHeader(View view) {
        view.findViewById(R.id.ms2_fragment_header).setBackgroundResource(R.color.freebet_fragment_header_background);
        view.findViewById(R.id.ms2_fragment_header_line).setVisibility(View.GONE);


        TextView header = (TextView) view.findViewById(R.id.ms2_header_title_textview);
        header.setTextColor(header.getContext().getResources().getColor(android.R.color.white));
        header.setTypeface(header.getTypeface(), Typeface.BOLD);
        // Upper-casing uses the default locale, so the result follows the device's language rules.
        header.setText(header.getContext().getString(R.string.string_empty).toUpperCase(Locale.getDefault()));


        TextView closeButton = (TextView) view.findViewById(R.id.ms2_header_close_button);
        setupMS2HeaderCloseButton(closeButton);
        closeButton.setTextColor(closeButton.getContext().getResources().getColorStateList(R.color.btn_color_white_to_gray));
    }


    /**
     * Sets a fixed one-character text. The click runs handleBackPressed on HomeActivity, finishes
     * any other Activity and does nothing for other contexts.
     */
    public static void setupMS2HeaderCloseButton(TextView closeTextView) {
        closeTextView.setText("\uEA34");
        closeTextView.setOnClickListener(new LockedClickListener() {
            @Override
            public void onClickAction(View v) {
                if (v.getContext() instanceof HomeActivity) {
                    ((HomeActivity) v.getContext()).handleBackPressed();
                } else if (v.getContext() instanceof Activity) {
                    ((Activity) v.getContext()).finish();
                }
            }
        });
    }

    /**
     * Inflates common_dialog, puts message in its error_message view and wires ok_button to
     * dismiss. Back and outside taps also close it, since the builder is left cancelable.
     */
    public static void showInfoDialogWithOkButton(Context context, String message) {
        LayoutInflater inflater_yourbet = LayoutInflater.from(context);
        final View dialogYourBet = inflater_yourbet.inflate(R.layout.common_dialog, null);
        final TextView textview = (TextView) dialogYourBet.findViewById(R.id.error_message);
        textview.setText(message);
        final Dialog dialog = new AlertDialog.Builder(context).setView(dialogYourBet).create();
        (dialogYourBet.findViewById(R.id.ok_button)).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog.dismiss();

            }
        });
        FontFix.showDialog(dialog);
    }

    /**
     * Gives the view a no-op click listener with click sounds off. Setting a listener makes the
     * view clickable, so it takes the taps that would otherwise pass to views beneath it.
     */
    public static void setClickListenerMock(View v) {
        v.setSoundEffectsEnabled(false);
        v.setOnClickListener(EMPTY_ONCLICK_LISTENER);
    }

    /**
     * After delay milliseconds on the application handler, hides the keyboard for the anchor's
     * window. The anchor is read only when the runnable runs, so the token is whatever its window
     * is at that time.
     */
    public static void hideVirtualKeyboard(@NonNull TextView keyboardAnchor, long delay) {
        BetdroidApplication betdroidApplication = BetdroidApplication.instance();
        betdroidApplication.getHandler().postDelayed(new Runnable() {
            @Override
            public void run() {
                InputMethodManager inputManager = (InputMethodManager) keyboardAnchor.getContext().getSystemService(Context.INPUT_METHOD_SERVICE);
                inputManager.hideSoftInputFromWindow(keyboardAnchor.getWindowToken(), 0);
            }
        }, delay);
    }

    /**
     * Toggles rather than shows, so if the keyboard is already up this call hides it;
     * HIDE_IMPLICIT_ONLY applies to that hiding case.
     */
    public static void showVirtualKeyboard(final Context context, long delay) {
        BetdroidApplication betdroidApplication = BetdroidApplication.instance();
        betdroidApplication.getHandler().postDelayed(new Runnable() {
            @Override
            public void run() {
                InputMethodManager inputManager = (InputMethodManager) context.getSystemService(Context.INPUT_METHOD_SERVICE);
                if (inputManager != null) {
                    inputManager.toggleSoftInput(0, InputMethodManager.HIDE_IMPLICIT_ONLY);
                }
            }
        }, delay);
    }

    /**
     * Top edge of the decor view's visible display frame, which is the area below the status bar
     * when one is shown.
     */
    public static int getStatusBarHeight(@NonNull Activity activity) {
        Rect statusBarSize = new Rect();
        activity.getWindow().getDecorView().getWindowVisibleDisplayFrame(statusBarSize);
        return statusBarSize.top;
    }

    /**
     * Width in pixels of str drawn on one line at size pixels in typeface; a null str gives 0. A
     * new Paint is created on each call.
     */
    public static float getTextWidth(String str, float size, Typeface typeface) {
        Paint paint = new Paint();
        paint.setTypeface(typeface);
        paint.setTextSize(size);
        return str == null ? 0 : paint.measureText(str);

    }

    /**
     * Underlines the whole string with span flags 0.
     */
    public static CharSequence underlineText(String mTxt) {
        SpannableString spanString = new SpannableString(mTxt);
        spanString.setSpan(new UnderlineSpan(), 0, mTxt.length(), 0);
        return spanString;
    }

    /**
     * Every occurrence of each placeholder is replaced, and a null description comes back as null.
     * "-*lable_www*-" does not contain "-*lable*-", so the order of the two replacements does not
     * matter.
     */
    public static String replaceLabel(Context activity, String description) {
        if (description == null) {
            return description;
        }
        description = description.replace("-*lable*-", activity.getResources().getString(R.string.label_url));
        description = description.replace("-*lable_www*-", activity.getResources().getString(R.string.label_www_url));
        return  description;
    }

    public static String replaceBrandName(Context activity, String description) {
        if (description == null) {
            return description;
        }
        description = description.replace("-*brand_name*-", activity.getResources().getString(R.string.label_name));
        return  description;
    }

    /**
     * Replaces "{appName}"; replaceAppName does the same for "-*app_name*-" with the same
     * resource.
     */
    public static String replaceApplicationName(Context activity, String description) {
        if (description == null) {
            return description;
        }
        description = description.replace("{appName}", activity.getResources().getString(R.string._app_name));
        return  description;
    }

    public static String replaceAppName(Context activity, String description) {
        if (description == null) {
            return description;
        }
        description = description.replace("-*app_name*-", activity.getResources().getString(R.string._app_name));
        return  description;
    }

    /**
     * Reads the age label through LocaleHelper rather than straight from resources.
     */
    public static String replaceAgeRestriction(Context activity, String description) {
        if (description == null) {
            return description;
        }
        description = description.replace("-*age_restriction*-", LocaleHelper.getString(activity, R.string.label_age_restriction));
        return  description;
    }

    /**
     * The general config is fetched before the null check, so AppConfig must be loaded even for a
     * null description.
     */
    public static String replaceLabelEmail(String description) {
        GeneralConfig config = AppConfig.instance().getGeneralConfig();
        if (description == null) {
            return description;
        }
        description = description.replace("-*label_email*-", config.getCustomerServiceEmail());
        description = description.replace("-*label_email_operations_team*-", config.getOperationsTeamEmail());
        return  description;
    }

    /**
     * Fills every "-*year*-" with the year. Server time in UTC milliseconds is preferred; a value
     * of 0 means none is known, and the device calendar year is used instead.
     */
    public static String replaceYear(String description) {
        BetdroidApplication betdroidApplication = BetdroidApplication.instance();

        long serverTime = betdroidApplication.getServerTimeUTC();

        // if server time not available, use system
        if (serverTime == 0) {
            // serverTime is reused here to hold the year number, not milliseconds.
            serverTime = Calendar.getInstance().get(Calendar.YEAR);
            return description.replace("-*year*-", "" + serverTime);
        }
        Date date = new Date();
        date.setTime(serverTime);

        // Formats in GMT with English digits, so the year follows the UTC date of the server time
        // whatever the device's time zone.
        java.text.DateFormat dateFormat = new SimpleDateFormat("yyyy", Locale.ENGLISH);
        dateFormat.setTimeZone(TimeZone.getTimeZone("GMT"));
        return description.replace("-*year*-", dateFormat.format(date));
    }

}
