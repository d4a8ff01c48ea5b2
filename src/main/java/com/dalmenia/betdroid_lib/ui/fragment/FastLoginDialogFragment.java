/*
 * Shows a non-cancelable card dialog that asks whether to turn on biometric login, and records the
 * answer. onCreateDialog inflates the layout and initView binds the views. initView then picks one
 * of three stylings from AppConfig and replaces texts from the site-core parameter map, after
 * which showDialogWithPosition builds and places the window and onStart sizes it. Each button goes
 * through onClick, which writes the choice and the fingerprint flag to Prefs, reports it, and then
 * either dismisses the dialog or, on the new UI, restyles the same views into the got-it screen.
 * The bound views, the builder, the resources and the text map are fields set during creation and
 * read by later calls, so onCreateDialog must run before onStart, onClick or
 * onConfigurationChanged.
 */
package com.dalmenia.betdroid_lib.ui.fragment;

import android.annotation.SuppressLint;
import android.app.AlertDialog;
import android.app.Dialog;
import android.content.res.ColorStateList;
import android.content.res.Configuration;
import android.content.res.Resources;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Typeface;
import android.graphics.drawable.ColorDrawable;
import android.graphics.drawable.Drawable;
import android.graphics.drawable.GradientDrawable;
import android.graphics.drawable.VectorDrawable;
import android.os.Bundle;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.cardview.widget.CardView;
import androidx.core.content.ContextCompat;
import androidx.core.content.res.ResourcesCompat;
import androidx.core.widget.ImageViewCompat;

import com.dalmenia.betdroid_lib.BetdroidApplication;
import com.dalmenia.betdroid_lib.Prefs;
import com.dalmenia.betdroid_lib.R;
import com.dalmenia.betdroid_lib.brandconfig.AppConfig;
import com.dalmenia.betdroid_lib.gcm.FirebaseEventHelper;
import com.dalmenia.betdroid_lib.initialize.loadtask.configs.AlertPopupStyleGuide;
import com.dalmenia.betdroid_lib.initialize.loadtask.configs.FeaturesConfig;
import com.dalmenia.betdroid_lib.pos.UpdatePopUpContent;
import com.dalmenia.betdroid_lib.ui.activity.HomeActivity;
import com.dalmenia.betdroid_lib.ui.dialog.AbstractDialogFragment;
import com.dalmenia.betdroid_lib.util.FastLoginType;
import com.dalmenia.common_lib.Logger;
import com.dalmenia.betdroid_lib.util.ThemeHelper;
import com.dalmenia.betdroid_lib.util.Utility;
import com.dalmenia.kibana.model.KibanaEnumType;
import com.dalmenia.kibana.model.KibanaEventTracker;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.HashMap;

/**
 * Biometric (fast login) opt-in dialog. It has three layouts chosen from the features config: old,
 * EPCOT and new UI. On the new UI, accepting turns the same dialog into a "got it" screen instead
 * of closing it. Every button stores the user's choice in Prefs (closing the "got it" screen keeps
 * the stored opt-in) and logs it to Logger, Firebase and Kibana.
 */
public class FastLoginDialogFragment extends AbstractDialogFragment implements View.OnClickListener{

    /**
     * Bound once in initView from the inflated layout; later styling and click handling read and
     * change these same views.
     */
    private TextView description, title, noThanks;
    private ImageView close, tickMark, touchImg, faceIdImg;
    private Resources mResources;
    private CardView dlgLayout;
    private Button useFastLogin, notNow, gotIt;
    private RelativeLayout headerLayout;
    /**
     * Passed unchanged to Firebase and Kibana with each button event, and handed to a replacement
     * dialog on a configuration change.
     */
    private String screenName;
    /**
     * Keys looked up in the site-core parameter map to replace the old-UI and EPCOT texts; a key
     * that is absent or maps to an empty string leaves the layout text in place.
     */
    public static final String FAST_LOGIN_DLG_TITLE = "fast_login_dlg_title";
    public static final String FAST_LOGIN_USE_FAST_LOGIN = "fast_login_use_fast_login";
    public static final String FAST_LOGIN_DLG_DESC = "fast_login_dlg_desc";
    public static final String FAST_LOGIN_DLG_NO_THANKS = "fast_login_dlg_no_thanks";

    /******************************
     Touch face id popup content
     ******************************/

    //Touch id with biometrics
    public static final String NEW_BIOMETRIC_TITLE = "new_biometric_title";
    /**
     * Keys for the first new-UI screen, read by setNewBiometricUIText from the same parameter map.
     */
    public static final String NEW_BIOMETRIC_DESC = "new_biometric_desc";
    public static final String NEW_BIOMETRIC_NOT_Now = "new_biometric_not_now";
    public static final String NEW_BIOMETRIC_ENABLE_BIOMETRICS = "new_biometric_enable_biometric";
    /**
     * Both new-UI screens take the got-it button text from this key.
     */
    public static final String NEW_BIOMETRIC_Got_IT = "new_biometric_got_it";

    //Enable Touch face id with biometrics
    public static final String ENABLE_NEW_BIOMETRIC_TITLE = "enable_new_biometric_title";
    /**
     * Only the got-it screen's title and description use the ENABLE_ keys; its buttons reuse the
     * NEW_BIOMETRIC_ not-now, enable and got-it keys.
     */
    public static final String ENABLE_NEW_BIOMETRIC_DESC = "enable_new_biometric_desc";


    /**
     * Filled in onCreateDialog and turned into the dialog by showDialogWithPosition.
     */
    private AlertDialog.Builder builder;

    /**
     * Host activity, used for Prefs writes, drawables, the dialog builder and the fragment manager
     * in show().
     */
    private HomeActivity activity;
    private RelativeLayout tickMarkLayout;
    /**
     * Parameter map from the site-core popup content, saved by initView so that showGotItScreen
     * can reuse it; it stays null when that content or data is missing.
     */
    HashMap<String,String> stringMap;

    /**
     * Keeps the host and the screen name in fields; nothing is built until the fragment manager
     * shows the dialog.
     */
    public FastLoginDialogFragment(HomeActivity activity, String screenName){
        super();

        this.activity = activity;
        this.screenName = screenName;
    }

    /**
     * If the fingerprint flag is already stored and the new UI is on, the same views are restyled
     * as the got-it screen. Otherwise this dialog is dismissed and a fresh one with the same host
     * and screen name is shown. That rebuilds the layout, sends the opt-in Firebase event again
     * and sizes the window for the new orientation. If the host has no fragment manager, the
     * replacement is never shown.
     */
    @Override
    public void onConfigurationChanged(@NonNull Configuration newConfig) {

        super.onConfigurationChanged(newConfig);
        if(Prefs.isFingerprintLogin(BetdroidApplication.instance()) && AppConfig.instance().getFeaturesConfig().getBiometricdata().isEnableNewUI()) {
                showGotItScreen();
        } else {
            dismissDialog();
            new FastLoginDialogFragment(activity, screenName).show();
        }
    }

    @NonNull
    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState) {
        // Saved for changeDialogWidth, which runs in onStart after this method.
        mResources = getResources();

        builder = new AlertDialog.Builder(activity);
        // Cancellation is turned off on the builder and the fragment here, and again on the dialog
        // in showDialogWithPosition and onStart, so the back key and outside taps never close it;
        // only the buttons do.
        builder.setCancelable(false);
        setCancelable(false);

        View view = getLayoutInflater().inflate(R.layout.mgm_fast_login_dlg,
                null);
        // Views are bound and styled before setView, so the builder receives a finished layout.
        initView(view);
        builder.setView(view);

        // Sent each time a dialog is created, including the replacement made on a configuration
        // change.
        FirebaseEventHelper.sendOptInPopup("", "biometrics opt in");

        return showDialogWithPosition();
    }


    /**
     * Static hook used by the tick-mark animation listener to dismiss the fragment once the
     * animation ends.
     */
    public static void dismissAfterAnimation(FastLoginDialogFragment fastLoginDialogFragment) {
        fastLoginDialogFragment.dismissDialog();
    }

    /**
     * Styles the old-UI layout from the alert popup style guide; each color is applied only when
     * Utility.isValidColor accepts its string, otherwise the layout color stays. The fast-login
     * button background must be a GradientDrawable. A corner radius that is not a number makes
     * Float.parseFloat throw, and this method does not catch it.
     */
    private void changeColorsForOldBiometricPop(){


        AlertPopupStyleGuide alertPopupStyleGuide = AppConfig.instance().getFeedbackConfig().getAlertPopupStyleGuide();

        if(alertPopupStyleGuide != null){

            if(Utility.isValidColor(alertPopupStyleGuide.getBmbtnBgColor())) {
                // The shape drawable is taken before setBackgroundColor replaces the background;
                // setting it back afterwards restores the shape, now filled with the style color
                // and the optional radius.
                GradientDrawable drawable = (GradientDrawable) useFastLogin.getBackground();
                useFastLogin.setBackgroundColor(Color.parseColor(alertPopupStyleGuide.getBmbtnBgColor()));
                drawable.setColor(Color.parseColor(alertPopupStyleGuide.getBmbtnBgColor()));
                if(alertPopupStyleGuide.isRoundCorne() && alertPopupStyleGuide.getCornerRadius()!= null && !alertPopupStyleGuide.getCornerRadius().isEmpty()) {
                    // The radius string is a dp value converted to pixels by Utility; it applies
                    // only when rounding is on and the string is non-empty.
                    drawable.setCornerRadius(Utility.convertPixelForDp(getActivity(), Float.parseFloat(alertPopupStyleGuide.getCornerRadius())));
                }
                useFastLogin.setBackground(drawable);
            }
            if(Utility.isValidColor(alertPopupStyleGuide.getBmbtnTxtColor())) {
                useFastLogin.setTextColor(Color.parseColor(alertPopupStyleGuide.getBmbtnTxtColor()));
            }
            if(Utility.isValidColor(alertPopupStyleGuide.getBmTitleTextColor())) {
                title.setTextColor(Color.parseColor(alertPopupStyleGuide.getBmTitleTextColor()));
            }
            if(Utility.isValidColor(alertPopupStyleGuide.getBmDescTextColor())) {
                description.setTextColor(Color.parseColor(alertPopupStyleGuide.getBmDescTextColor()));
            }
            if(Utility.isValidColor(alertPopupStyleGuide.getBmNoThanksTextColor())) {
                noThanks.setTextColor(Color.parseColor(alertPopupStyleGuide.getBmNoThanksTextColor()));
            }
            if(Utility.isValidColor(alertPopupStyleGuide.getCloseIconColor())) {
                ImageViewCompat.setImageTintList(this.close, ColorStateList.valueOf(Color.parseColor(alertPopupStyleGuide.getCloseIconColor())));
            }

            // Reached only from initView's old-UI branch, where this flag is false, so
            // applyFontStyles takes its no-thanks font branch here.
            boolean isNewUI = AppConfig.instance().getFeaturesConfig().getBiometricdata().isEnableNewUI();
            applyFontStyles(isNewUI,title,description,useFastLogin,noThanks,notNow,gotIt);

        }
    }


    /**
     * Binds the views, routes every button to onClick and styles the layout, then applies text
     * overrides and caps. The styling branches are checked in order. The new UI wins over EPCOT,
     * EPCOT alone gets initateEpcotUI, and with neither flag the old layout gets bundled asset
     * fonts and style-guide colors. If the features config or its biometric data is null, no
     * branch runs and the layout keeps its XML styling.
     */
    private void initView(View root) {
        description = root.findViewById(R.id.fast_login_desc);
        title = root.findViewById(R.id.fast_login_title);
        noThanks = root.findViewById(R.id.no_thanks_btn);
        useFastLogin = root.findViewById(R.id.use_fast_login_btn);
        close = root.findViewById(R.id.close);
        tickMark = root.findViewById(R.id.tick_mark);
        tickMarkLayout = root.findViewById(R.id.tick_mark_layout);
        dlgLayout =  root.findViewById(R.id.dlg_layout);
        touchImg = root.findViewById(R.id.touch_img);
        faceIdImg = root.findViewById(R.id.face_id_img);
        notNow = root.findViewById(R.id.not_now_btn);
        gotIt = root.findViewById(R.id.got_it_btn);
        headerLayout = root.findViewById(R.id.fast_login_header_layout);


        notNow.setOnClickListener(this);
        gotIt.setOnClickListener(this);
        noThanks.setOnClickListener(this);
        useFastLogin.setOnClickListener(this);
        close.setOnClickListener(this);

        // Adds the underline flag while keeping the flags the text already had.
        noThanks.setPaintFlags(noThanks.getPaintFlags() | Paint.UNDERLINE_TEXT_FLAG);

        FeaturesConfig feature = AppConfig.instance().getFeaturesConfig();

        if(feature != null && feature.getBiometricdata()!=null) {
            boolean isNewUI = feature.getBiometricdata().isEnableNewUI();
            boolean isEPCOTEnabled = isEpcotEnabled();

            // The getActivity checks guard only the EPCOT branches; when one fails, the later
            // branches are tried.
            if (isNewUI && isEPCOTEnabled && getActivity() != null) {
                initiateNewUI();

            } else if (isEPCOTEnabled && getActivity() != null) {
                initateEpcotUI();
            }else if (isNewUI) {
                initiateNewUI();

            } else {
                // Style-guide fonts applied afterwards in changeColorsForOldBiometricPop replace
                // these asset fonts when they are set.
                Typeface bold = Typeface.createFromAsset(getActivity().getAssets(), "fonts/roboto_condensed_bold.ttf");
                Typeface regular = Typeface.createFromAsset(getActivity().getAssets(), "fonts/Roboto-Regular.ttf");
                title.setTypeface(bold);
                description.setTypeface(regular);
                useFastLogin.setTypeface(bold);

                changeColorsForOldBiometricPop();
            }
        }

        // Any exception in the text lookup, such as null biometric data or a key mapped to null,
        // is logged and the layout texts are kept, so the dialog still opens.
        try {
            if(BetdroidApplication.instance().getSiteCoreData() != null) {
                UpdatePopUpContent updatePopUpContent = BetdroidApplication.instance().getSiteCoreData().getTouchFaceIdPopUpContent();
                if (updatePopUpContent != null) {
                    stringMap = updatePopUpContent.getParameters();
                    if(AppConfig.instance().getFeaturesConfig().getBiometricdata().isEnableNewUI()) {
                        // The new UI takes its texts from the NEW_BIOMETRIC_ keys; the FAST_LOGIN_
                        // keys are used only when the new UI is off.
                        setNewBiometricUIText(stringMap, NEW_BIOMETRIC_TITLE, NEW_BIOMETRIC_DESC, NEW_BIOMETRIC_NOT_Now, NEW_BIOMETRIC_ENABLE_BIOMETRICS, NEW_BIOMETRIC_Got_IT);
                    }else {
                        if(stringMap.containsKey(FAST_LOGIN_DLG_TITLE) && !stringMap.get(FAST_LOGIN_DLG_TITLE).isEmpty()){
                            title.setText(stringMap.get(FAST_LOGIN_DLG_TITLE));
                        }
                        if(stringMap.containsKey(FAST_LOGIN_DLG_DESC) && !stringMap.get(FAST_LOGIN_DLG_DESC).isEmpty()){
                            description.setText(stringMap.get(FAST_LOGIN_DLG_DESC));
                        }
                        if(stringMap.containsKey(FAST_LOGIN_USE_FAST_LOGIN) && !stringMap.get(FAST_LOGIN_USE_FAST_LOGIN).isEmpty()){
                            useFastLogin.setText(stringMap.get(FAST_LOGIN_USE_FAST_LOGIN));
                        }
                        if(stringMap.containsKey(FAST_LOGIN_DLG_NO_THANKS) && !stringMap.get(FAST_LOGIN_DLG_NO_THANKS).isEmpty()){
                            noThanks.setText(stringMap.get(FAST_LOGIN_DLG_NO_THANKS));
                        }
                    }
                }
            }
        }
        catch (Exception e){
            Logger.e(Logger.Type.other,"fastlogin dlg "+e.getMessage());
        }
        // Runs after every styling branch, so all four buttons are upper-cased with EPCOT off and
        // none are with it on. This replaces the caps setting that applyFontStyles made on the
        // fast-login button.
        noThanks.setAllCaps(!isEpcotEnabled());
        notNow.setAllCaps(!isEpcotEnabled());
        useFastLogin.setAllCaps(!isEpcotEnabled());
        gotIt.setAllCaps(!isEpcotEnabled());
    }


   /**
    * EPCOT styling gives a rounded card, with the header, close icon, title, description and both
    * old-UI buttons colored from ThemeHelper. ThemeHelper is initialized first, so its getters
    * return current theme values. The header resource must be a VectorDrawable and the button
    * resource a GradientDrawable, or the casts throw.
    */
   private void initateEpcotUI(){

        ThemeHelper.initialize();
       dlgLayout.setRadius(22.0f);
       dlgLayout.setMaxCardElevation(22.0f);
       dlgLayout.setUseCompatPadding(true);

       ImageViewCompat.setImageTintList(this.close, ColorStateList.valueOf(ThemeHelper.getCancelIconColor()));

       Drawable drawable = (VectorDrawable) ContextCompat.getDrawable(getActivity(),R.drawable.epcot_card_header);
        if (drawable != null) {
            drawable.setTint(ThemeHelper.getHeaderBgColor());
        }
        // Set even when the drawable is null, which leaves the header with no background.
        headerLayout.setBackground(drawable);

       title.setTextColor(ThemeHelper.getTitleColor());
       description.setTextColor(ThemeHelper.getDescColor());

       GradientDrawable gradientDrawable = (GradientDrawable) ContextCompat.getDrawable(getActivity(),R.drawable.epcot_positive_button_bg);
       if(gradientDrawable!=null) {
           gradientDrawable.setTint(ThemeHelper.getPositiveBtnBg());
           // The corner radius comes from ThemeHelper, not from the style guide that the other
           // layouts use.
           gradientDrawable.setCornerRadius(ThemeHelper.getButtonCornerRadius());
       }
       useFastLogin.setBackground(gradientDrawable);
       useFastLogin.setTextColor(ThemeHelper.getPositiveBtnTxtColor());
       noThanks.setTextColor(ThemeHelper.getNegativeBtnTxtColor());

       boolean isNewUI = AppConfig.instance().getFeaturesConfig().getBiometricdata().isEnableNewUI();
       applyFontStyles(isNewUI,title,description,useFastLogin,noThanks,notNow,gotIt);

    }

    /**
     * New-UI styling swaps the underlined no-thanks text for the not-now button and sets the
     * fingerprint and face images. When a style guide exists, not-now gets the first button's fill
     * and stroke and the fast-login button gets the second's. Both use the shared corner radius,
     * and both backgrounds must be GradientDrawables.
     */
    private void initiateNewUI() {

        dlgLayout.setRadius(22.0f);
        dlgLayout.setMaxCardElevation(22.0f);

        noThanks.setVisibility(View.GONE);
        notNow.setVisibility(View.VISIBLE);

        touchImg.setImageDrawable(ContextCompat.getDrawable(activity, R.drawable.fingerprint_us));
        faceIdImg.setImageDrawable(ContextCompat.getDrawable(activity, R.drawable.face_id_us));
        // Initialized before any ThemeHelper color is read.
        ThemeHelper.initialize();
        ImageViewCompat.setImageTintList(this.close, ColorStateList.valueOf(ThemeHelper.getCancelIconColor()));

        this.headerLayout.setBackgroundColor(ThemeHelper.getHeaderBgColor());
        AlertPopupStyleGuide alertPopupStyleGuide = AppConfig.instance().getFeedbackConfig().getAlertPopupStyleGuide();
        if (alertPopupStyleGuide != null) {
            if (Utility.isValidColor(alertPopupStyleGuide.getBmTitleTextColor())) {
                title.setTextColor(Color.parseColor(alertPopupStyleGuide.getBmTitleTextColor()));
            }

            if (Utility.isValidColor(alertPopupStyleGuide.getBmDescTextColor())) {
                description.setTextColor(Color.parseColor(alertPopupStyleGuide.getBmDescTextColor()));
            }

            if(Utility.isValidColor(alertPopupStyleGuide.getBmbtnTxtColor())) {
                useFastLogin.setTextColor(Color.parseColor(alertPopupStyleGuide.getBmbtnTxtColor()));
            }
            if(Utility.isValidColor(alertPopupStyleGuide.getBmNoThanksTextColor())) {
                notNow.setTextColor(Color.parseColor(alertPopupStyleGuide.getBmNoThanksTextColor()));
            }

            // Changing this drawable in place recolors the button, since it is the button's own
            // background.
            GradientDrawable leftPositiveButtonDrawable = (GradientDrawable) notNow.getBackground();

            setCustomShapeBackgroundColors(leftPositiveButtonDrawable,alertPopupStyleGuide.getBmBtnStrokewidth(), alertPopupStyleGuide.getCornerRadius(),alertPopupStyleGuide.getBmBtn1bgColor(),alertPopupStyleGuide.getBmBtn1StrokeColor());

            GradientDrawable rightNegativeButtonDrawable = (GradientDrawable) useFastLogin.getBackground();

            setCustomShapeBackgroundColors(rightNegativeButtonDrawable,alertPopupStyleGuide.getBmBtnStrokewidth(), alertPopupStyleGuide.getCornerRadius(),alertPopupStyleGuide.getBmBtn2bgColor(),alertPopupStyleGuide.getBmBtn2StrokeColor());
        }
        boolean isNewUI = AppConfig.instance().getFeaturesConfig().getBiometricdata().isEnableNewUI();
        applyFontStyles(isNewUI,title,description,useFastLogin,noThanks,notNow,gotIt);
    }

    /**
     * Applies fonts from the style guide. Each font is set only when its style string is
     * non-empty, so the layout font stays otherwise. It does nothing when the feedback config,
     * style guide or activity is missing.
     */
    private void applyFontStyles(boolean isNewUI,TextView tvTitle, TextView tvDescription, Button useFastLoginButton, TextView noThanksButton, Button notNowButton,Button gotItButton) {

        if (AppConfig.instance().getFeedbackConfig() != null) {
            AlertPopupStyleGuide alertPopupStyleGuide = AppConfig.instance().getFeedbackConfig().getAlertPopupStyleGuide();
            if (alertPopupStyleGuide != null && getActivity() != null) {

                if (alertPopupStyleGuide.getBmTitleTextStyle() != null && !alertPopupStyleGuide.getBmTitleTextStyle().isEmpty()) {
                    tvTitle.setTypeface(ResourcesCompat.getFont(getActivity(), Utility.getFontIdBasedOnFont(alertPopupStyleGuide.getBmTitleTextStyle())));
                }
                if (alertPopupStyleGuide.getBmDescTextStyle() != null && !alertPopupStyleGuide.getBmDescTextStyle().isEmpty()) {
                    tvDescription.setTypeface(ResourcesCompat.getFont(getActivity(), Utility.getFontIdBasedOnFont(alertPopupStyleGuide.getBmDescTextStyle())));
                }
                if (alertPopupStyleGuide.getBmUseFastLoginTextStyle() != null && !alertPopupStyleGuide.getBmUseFastLoginTextStyle().isEmpty()) {
                    useFastLoginButton.setTypeface(ResourcesCompat.getFont(getActivity(), Utility.getFontIdBasedOnFont(alertPopupStyleGuide.getBmUseFastLoginTextStyle())));
                }
                // In the new UI, the first button style replaces the fast-login font set just
                // above and is also given to not-now, while the second button style goes to
                // got-it. Otherwise only the no-thanks text gets its font.
                if(isNewUI) {
                    tvDescription.setGravity(Gravity.CENTER);
                    useFastLoginButton.setAllCaps(false);

                    if (alertPopupStyleGuide.getBmBtn1TextStyle() != null && !alertPopupStyleGuide.getBmBtn1TextStyle().isEmpty()) {
                        useFastLoginButton.setTypeface(ResourcesCompat.getFont(getActivity(), Utility.getFontIdBasedOnFont(alertPopupStyleGuide.getBmBtn1TextStyle())));
                        notNowButton.setTypeface(ResourcesCompat.getFont(getActivity(), Utility.getFontIdBasedOnFont(alertPopupStyleGuide.getBmBtn1TextStyle())));
                    }
                    if (alertPopupStyleGuide.getBmBtn2TextStyle() != null && !alertPopupStyleGuide.getBmBtn2TextStyle().isEmpty()) {
                        gotItButton.setTypeface(ResourcesCompat.getFont(getActivity(), Utility.getFontIdBasedOnFont(alertPopupStyleGuide.getBmBtn2TextStyle())));

                    }
                }else {
                    if (alertPopupStyleGuide.getLaterBtnTxtStyle() != null && !alertPopupStyleGuide.getLaterBtnTxtStyle().isEmpty()) {
                        noThanksButton.setTypeface(ResourcesCompat.getFont(getActivity(), Utility.getFontIdBasedOnFont(alertPopupStyleGuide.getLaterBtnTxtStyle())));
                    }
                }
            }
        }
    }

    /**
     * Any exception while reading the config, for example a null features config, counts as EPCOT
     * being off.
     */
    private boolean isEpcotEnabled() {
        try {
            return AppConfig.instance().getFeaturesConfig().isEnableEpcotFeature();
        } catch (Exception e) {
            e.printStackTrace();
            return false;
        }
    }

    /**
     * Ends the old-UI opt-in: the tick overlay is shown and zoom_out plays on the tick mark. The
     * dialog is dismissed when the animation ends, not on the click.
     */
    private void performTickMarkAnim() {
        tickMarkLayout.setVisibility(View.VISIBLE);
        Animation ani = AnimationUtils.loadAnimation(getContext(), R.anim.zoom_out);
        tickMark.startAnimation(ani);
        ani.setAnimationListener(new Animation.AnimationListener() {
            @Override
            public void onAnimationStart(Animation animation) {

            }

            @Override
            public void onAnimationEnd(Animation animation) {
                dismissAfterAnimation(FastLoginDialogFragment.this);
            }

            @Override
            public void onAnimationRepeat(Animation animation) {

            }
        });
    }

    /**
     * Stores today's date as a two-digit day, two-digit month and four-digit year joined by
     * hyphens, using the default locale and time zone. A failure is printed and ignored, so the
     * click goes on without a stored date.
     */
    private void saveNoThanksDate(){
        try {
            Date now = new Date();
            SimpleDateFormat sdfDate = new SimpleDateFormat("dd-MM-yyyy");
            String strDate = sdfDate.format(now);
            Prefs.setNoThanksDate(activity, strDate);
        }catch (Exception e){
            e.printStackTrace();
        }
    }

    /**
     * Sizing is done here because it relies on mResources, which onCreateDialog sets, and on the
     * dialog's window.
     */
    @Override
    public void onStart() {
        super.onStart();

        changeDialogWidth(R.dimen.soft_upgrade_dlg_width);
        getDialog().setCanceledOnTouchOutside(false);
        getDialog().setCancelable(false);
    }
    /**
     * Uses dismissAllowingStateLoss in all cases, so dismissing after the host has saved its state
     * does not throw.
     */
    private void dismissDialog(){
        if(AppConfig.instance().getFeaturesConfig().getFirebaseFixes() != null && AppConfig.instance().getFeaturesConfig().getFirebaseFixes().getActivityStateCheck() && !activity.isFinishing())
            dismissAllowingStateLoss();
        else
            dismissAllowingStateLoss();
    }


    /**
     * Sets the window width and wraps the height. Portrait phones get the device width minus
     * Utility's conversion of 40. Portrait tablets get 80 percent of the width minus that same
     * amount, and landscape always gets 80 percent. For a 1000 pixel wide device in landscape, the
     * width is (int)(1000 * 0.8) = 800, and the int cast drops any fraction.
     */
    private void changeDialogWidth(int width) {
        mResources.getDimension(width);
        if (mResources.getConfiguration().orientation == Configuration.ORIENTATION_PORTRAIT) {
            if (getActivity().getResources().getBoolean(R.bool.is_tablet)) {
            int tabletWidth = (int) (Utility.getDeviceWidth(mResources)*.8 - Utility.convertPixelsToDp(40,mResources)
            );
            getDialog().getWindow().setLayout(tabletWidth, ViewGroup.LayoutParams.WRAP_CONTENT);
        } else {
                int phoneportraitWidth = (int) (Utility.getDeviceWidth(mResources)
            - Utility.convertPixelsToDp(40, mResources));
            getDialog().getWindow().setLayout(phoneportraitWidth, ViewGroup.LayoutParams.WRAP_CONTENT);
        }
        } else {
            getDialog().getWindow().setLayout((int) (Utility.getDeviceWidth(mResources)*.8), ViewGroup.LayoutParams.WRAP_CONTENT);
        }
    }

    /**
     * Recolors a button's shape in place. Fill and stroke are applied only for colors that
     * Utility.isValidColor accepts. Radius and stroke width are dp strings converted to pixels,
     * and a non-numeric one makes Float.parseFloat throw.
     */
    private void setCustomShapeBackgroundColors(GradientDrawable drawable, String StrokeWidth, String cornerRadius ,String bgColor, String strokeColour){
        if(Utility.isValidColor(bgColor)) {
            drawable.setColor(Color.parseColor(bgColor));
        }
        if(cornerRadius!= null && !cornerRadius.isEmpty()) {
            drawable.setCornerRadius(Utility.convertPixelForDp(requireActivity(), Float.parseFloat(cornerRadius)));
        }
        int borderWidth;
        if(StrokeWidth!= null && !StrokeWidth.isEmpty()) {
            // For example, a stroke width of "2" on a screen with density 3 gives 6 pixels after
            // the int cast; a missing width gives 0.
            borderWidth = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, Float.parseFloat(StrokeWidth), getResources().getDisplayMetrics());
        } else {
            borderWidth = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 0, getResources().getDisplayMetrics());
        }
        if(Utility.isValidColor(strokeColour)) {
            drawable.setStroke(borderWidth, Color.parseColor(strokeColour));
        }
    }

    /**
     * Shows the dialog through the host's fragment manager under a fixed tag; when that manager is
     * null, the call does nothing.
     */
    @SuppressLint("NewApi")
    public void show() {


        if (activity.getHomeFManager() != null) {
            activity.getHomeFManager().showDialogFragment(FastLoginDialogFragment.this, "UpgradeDialog_Playstore");
        }
    }

    /**
     * The string parameters are map keys, not texts. Each view is updated only when its key is
     * present with a non-empty value, and a null map changes nothing. The views are reached
     * through this because the parameter names match the fields.
     */
    private void setNewBiometricUIText(HashMap<String,String> stringMap,String title,String desc, String notNow,String userFastLogin, String gotIt){
        if(stringMap != null) {
            if (stringMap.containsKey(title) && !stringMap.get(title).isEmpty()) {
                this.title.setText(stringMap.get(title));
            }
            if (stringMap.containsKey(desc) && !stringMap.get(desc).isEmpty()) {
                this.description.setText(stringMap.get(desc));
            }
            if (stringMap.containsKey(notNow) && !stringMap.get(notNow).isEmpty()) {
                this.notNow.setText(stringMap.get(notNow));
            }
            if (stringMap.containsKey(userFastLogin) && !stringMap.get(userFastLogin).isEmpty()) {
                this.useFastLogin.setText(stringMap.get(userFastLogin));
            }
            if (stringMap.containsKey(gotIt) && !stringMap.get(gotIt).isEmpty()) {
                this.gotIt.setText(stringMap.get(gotIt));
            }
        }
    }

    /**
     * Creates the dialog from the builder and removes its title bar. With EPCOT on, the window is
     * pinned 400 pixels below the top, and on a landscape tablet it is also centered horizontally
     * and shifted 20 pixels left. The layout params are the window's own attributes, edited before
     * dialog.show() adds the window.
     */
    private AlertDialog showDialogWithPosition() {

        final AlertDialog dialog = builder.create();
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);

        if(isEpcotEnabled()){
            WindowManager.LayoutParams lp = dialog.getWindow().getAttributes();
            int orientation = getResources().getConfiguration().orientation;

            if (getActivity().getResources().getBoolean(R.bool.is_tablet) && orientation == Configuration.ORIENTATION_LANDSCAPE) {
                lp.gravity = Gravity.TOP|Gravity.CENTER_HORIZONTAL;
                lp.x = -20;
                lp.y = 400;
            } else {
                lp.gravity = Gravity.TOP;
                lp.x = 0;
                lp.y = 400;
            }
        }

        // A transparent window background lets the card's rounded corners show, and the 0.8 dim
        // darkens the screen behind it.
        dialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        dialog.getWindow().setDimAmount(0.8f);
        dialog.setCanceledOnTouchOutside(false);
        dialog.setCancelable(false);
        setCancelable(false);
        dialog.show();
        return dialog;
    }

    /**
     * Turns the open dialog into the got-it screen without dismissing it. Only the got-it button
     * stays visible, the texts switch to the ENABLE_ title and description, and got-it gets a
     * fresh background from a resource that must be a GradientDrawable. Nothing happens unless
     * biometric data exists, the new UI is on and the fragment is attached.
     */
    private void showGotItScreen(){

        if(AppConfig.instance().getFeaturesConfig().getBiometricdata() != null && AppConfig.instance().getFeaturesConfig().getBiometricdata().isEnableNewUI() && getActivity() != null){
            dlgLayout.setRadius(22.0f);
            dlgLayout.setMaxCardElevation(22.0f);
            noThanks.setVisibility(View.GONE);
            notNow.setVisibility(View.GONE);
            useFastLogin.setVisibility(View.GONE);
            gotIt.setVisibility(View.VISIBLE);

            // This reads site core data with a null check, as initView does. The texts come from
            // the map saved in initView, which is null if that lookup failed.
            if(BetdroidApplication.instance().getSiteCoreData() != null && BetdroidApplication.instance().getSiteCoreData().getTouchFaceIdPopUpContent() != null){
                setNewBiometricUIText(stringMap,ENABLE_NEW_BIOMETRIC_TITLE,ENABLE_NEW_BIOMETRIC_DESC,NEW_BIOMETRIC_NOT_Now,NEW_BIOMETRIC_ENABLE_BIOMETRICS,NEW_BIOMETRIC_Got_IT);
            }

            touchImg.setImageDrawable(ContextCompat.getDrawable(activity, R.drawable.fingerprint_us));
            faceIdImg.setImageDrawable(ContextCompat.getDrawable(activity, R.drawable.face_id_us));
            ThemeHelper.initialize();
            ImageViewCompat.setImageTintList(this.close, ColorStateList.valueOf(ThemeHelper.getCancelIconColor()));

            this.headerLayout.setBackgroundColor(ThemeHelper.getHeaderBgColor());
            GradientDrawable drawable = (GradientDrawable) ContextCompat.getDrawable(getActivity(),R.drawable.epcot_negative_positive_btn_bg);
            gotIt.setBackground(drawable);

            AlertPopupStyleGuide alertPopupStyleGuide = AppConfig.instance().getFeedbackConfig().getAlertPopupStyleGuide();
            if(alertPopupStyleGuide != null){

                if(Utility.isValidColor(alertPopupStyleGuide.getBmTitleTextColor())) {
                    this.title.setTextColor(Color.parseColor(alertPopupStyleGuide.getBmTitleTextColor()));
                }

                if(Utility.isValidColor(alertPopupStyleGuide.getBmDescTextColor())) {
                    this.description.setTextColor(Color.parseColor(alertPopupStyleGuide.getBmDescTextColor()));
                }

                if(Utility.isValidColor(alertPopupStyleGuide.getBmbtnTxtColor())) {
                    this.gotIt.setTextColor(Color.parseColor(alertPopupStyleGuide.getBmbtnTxtColor()));
                }

                GradientDrawable rightNegativeButtonDrawable = (GradientDrawable) gotIt.getBackground();

                // Unlike the first screen, the radius here comes from the style guide's button
                // corner radius.
                setCustomShapeBackgroundColors(rightNegativeButtonDrawable,alertPopupStyleGuide.getBmBtnStrokewidth(), alertPopupStyleGuide.getBmBtncornerRadius(),alertPopupStyleGuide.getBmBtn2bgColor(),alertPopupStyleGuide.getBmBtn2StrokeColor());
            }

            boolean isNewUI = AppConfig.instance().getFeaturesConfig().getBiometricdata().isEnableNewUI();
            applyFontStyles(isNewUI,title,description,useFastLogin,noThanks,notNow,gotIt);
        }
    }

    @Override
    public void onClick(View v) {
        if(v.getId() == R.id.close){
            // Closing and declining both store the choice and turn fingerprint login off before
            // the dialog is dismissed. On the "got it" screen the opt-in is already stored, and
            // closing keeps it.
            if(gotIt.getVisibility() != View.VISIBLE) {
                Prefs.setFastLoginSelVal(activity, FastLoginType.CLOSE.name());
                Prefs.setFingerprintLogin(activity, false);
            }
            Logger.i(Logger.Type.other, "optInPopUp - Close Pop-up");
            FirebaseEventHelper.sendOptInPopup("close", screenName);
            KibanaEventTracker.getInstance().logBioMetricClickEvent(KibanaEnumType.ClickActionType.Cancel.name(), screenName);
            dismissDialog();
        }else if(v.getId() == R.id.no_thanks_btn){
            // The decline date is saved before the choice, so both are stored by the time the
            // dialog closes.
            saveNoThanksDate();
            Prefs.setFastLoginSelVal(activity, FastLoginType.NO_THANKS.name());
            Prefs.setFingerprintLogin(activity, false);
            Logger.i(Logger.Type.other, "optInPopUp - Opt-out of Biometric");
            FirebaseEventHelper.sendOptInPopup("no thanks", screenName);
            KibanaEventTracker.getInstance().logBioMetricClickEvent(KibanaEnumType.ClickActionType.NoThanks.name(), screenName);
            dismissDialog();
        }else if(v.getId() == R.id.use_fast_login_btn){
            // The flag is set before either path, so the got-it screen, and a configuration change
            // while it shows, see the opt-in.
            Prefs.setFingerprintLogin(activity, true);
            if(AppConfig.instance().getFeaturesConfig().getBiometricdata().isEnableNewUI()){
                Prefs.setFastLoginSelVal(activity, FastLoginType.ENABLE_BIOMETRICS.name());
                // In the new UI the dialog stays open and becomes the got-it screen; in the old UI
                // the tick animation dismisses it when it finishes.
                showGotItScreen();
            }else {
                Prefs.setFastLoginSelVal(activity, FastLoginType.USE_FAST_LOGIN.name());
                performTickMarkAnim();
            }

            //Log opt-in action
            Logger.i(Logger.Type.other, "optInPopUp - Opt-In with Biometric");
            // These reports run for both UIs, after the screen switch or the start of the
            // animation.
            FirebaseEventHelper.sendOptInPopup("enabled", screenName);
            KibanaEventTracker.getInstance().logBioMetricClickEvent(KibanaEnumType.ClickActionType.Ok.name(), screenName);
        }else if (v.getId() == R.id.not_now_btn){

            // Same as declining, but the stored value is NOT_NOW; Kibana records it with the same
            // NoThanks action.
            saveNoThanksDate();
            Prefs.setFastLoginSelVal(activity, FastLoginType.NOT_NOW.name());
            Prefs.setFingerprintLogin(activity, false);
            Logger.i(Logger.Type.other, "optInPopUp - Opt-out of Biometric");
            FirebaseEventHelper.sendOptInPopup("not now", screenName);
            KibanaEventTracker.getInstance().logBioMetricClickEvent(KibanaEnumType.ClickActionType.NoThanks.name(), screenName);
            dismissDialog();

        } else if(v.getId() == R.id.got_it_btn){
            // Confirms the opt-in that the fast-login button already stored, then closes the
            // dialog.
            Prefs.setFastLoginSelVal(activity, FastLoginType.GOT_IT.name());
            Prefs.setFingerprintLogin(activity, true);
            Logger.i(Logger.Type.other, "optInPopUp - Opt-out of Biometric");
            FirebaseEventHelper.sendOptInPopup("got it", screenName);
            KibanaEventTracker.getInstance().logBioMetricClickEvent(KibanaEnumType.ClickActionType.Gotit.name(), screenName);
            dismissDialog();
        }

    }
}
