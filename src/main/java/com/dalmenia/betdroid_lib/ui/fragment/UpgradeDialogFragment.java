/*
 * Builds and runs the app-upgrade dialog, which offers a soft upgrade the user may dismiss or a
 * forced upgrade they cannot. onCreateDialog sets up the window, and onCreateView inflates the
 * layout, styles it from the Play Market style-guide config and then fills its text. Text is set
 * in three passes, each able to overwrite the last: resource defaults, then the remote SiteCore
 * popup parameters. onStart sizes the window once it is showing, and onClick sends the buttons to
 * either the update flow or the dismissal path. Both paths write the last-shown timestamp to
 * Prefs.
 */
package com.dalmenia.betdroid_lib.ui.fragment;

import android.annotation.SuppressLint;
import android.app.Dialog;
import android.content.res.Configuration;
import android.content.res.Resources;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.graphics.Typeface;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.ColorDrawable;
import android.graphics.drawable.Drawable;
import android.graphics.drawable.GradientDrawable;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.core.content.ContextCompat;
import androidx.core.content.res.ResourcesCompat;

import com.dalmenia.betdroid_lib.BetdroidApplication;
import com.dalmenia.betdroid_lib.Prefs;
import com.dalmenia.betdroid_lib.R;
import com.dalmenia.betdroid_lib.brandconfig.AppConfig;
import com.dalmenia.betdroid_lib.initialize.loadtask.configs.PlayMarketConfig;
import com.dalmenia.betdroid_lib.initialize.loadtask.configs.UpgradeDialogStyleGuideConfig;
import com.dalmenia.betdroid_lib.pos.UpdatePopUpContent;
import com.dalmenia.betdroid_lib.tracking.Tracker;
import com.dalmenia.betdroid_lib.ui.activity.HomeActivity;
import com.dalmenia.betdroid_lib.ui.dialog.AbstractDialogFragment;
import com.dalmenia.betdroid_lib.util.SystemHelper;
import com.dalmenia.betdroid_lib.util.Utility;
import com.dalmenia.kibana.model.KibanaEventTracker;
import com.squareup.picasso.Picasso;
import com.squareup.picasso.Target;

import java.util.HashMap;

import com.nostra13.universalimageloader.core.ImageLoader;

import com.nostra13.universalimageloader.core.assist.FailReason;

/**
 * The isSofupdate flag decides whether the later and close buttons are shown and whether the
 * dialog can be cancelled. The activity field is used for drawables, tracking, Prefs and
 * re-showing the dialog.
 */
public class UpgradeDialogFragment extends AbstractDialogFragment implements View.OnClickListener {

    public static final String UPDATE_PLAYSTORE_TEXT = "UPDATE_PLAYSTORE_TEXT";

    /**
     * Keys into the SiteCore popup parameter map. Each plain key is used when the general config
     * requires a Play Store upgrade, and the matching _mif key is used when it does not.
     */
    public static final String upgrade_title_content = "upgrade_title_content";
    public static final String upgrade_update_now_content = "upgrade_update_now_content";
    public static final String upgrade_update_later_content = "upgrade_update_later_content";
    public static final String upgrade_popup_description = "upgrade_popup_description";
    public static final String upgrade_title_content_mif = "upgrade_title_content_mif";
    public static final String upgrade_update_now_content_mif = "upgrade_update_now_content_mif";
    public static final String upgrade_update_later_content_mif = "upgrade_update_later_content_mif";
    public static final String upgrade_popup_description_mif = "upgrade_popup_description_mif";
    public final static String upgrade_title_color = "upgrade_title_color";
    public final static String upgrade_contest_desc_txt_color = "upgrade_contest_desc_txt_color";
    public final static String upgrade_update_later_txt_color = "upgrade_update_later_txt_color";
    public final static String upgrade_update_now_bg_color = "upgrade_update_now_bg_color";
    public final static String upgrade_updatenow_txt_color = "upgrade_updatenow_txt_color";
    public final static String upgrade_horizon_line_bg_color = "upgrade_horizon_line_bg_color";
    public final static String upgrade_brand_logo_url = "upgrade_brand_logo_url";
    public final static String upgrade_close_img_url = "upgrade_close_img_url";
    public final static String upgrade_playStore_img_url = "upgrade_playStore_img_url";
    public final static String upgrade_background_img_req = "upgrade_background_img_req";
    public final static String upgrade_background_img_url = "upgrade_background_img_url";
    public final static String upgrade_background_color = "upgrade_background_color";
    private TextView title;
    private TextView sotupdate_desc;
    private TextView updateNow;
    private TextView updateLater;
    private ImageView brandLogo;
    private ImageView black_ps_icon;
    private ImageView close;
    private Resources mResources;
    private HomeActivity activity;
    RelativeLayout dlgLayout;
    LinearLayout backgroundContainter;
    private View horizontal_line;
    boolean isSofupdate;

    /**
     * The soft argument must be known before onCreateDialog and onCreateView run, because both
     * read isSofupdate.
     */
    public UpgradeDialogFragment(HomeActivity activity, boolean soft) {
        this.activity = activity;
        isSofupdate = soft;
    }

    /**
     * Leaves activity null and isSofupdate false, so an instance built this way acts as a
     * forced-upgrade dialog until show supplies an activity.
     */
    public UpgradeDialogFragment() {
    }

    private float getDeviceWidth() {
        return mResources.getDisplayMetrics().widthPixels;
    }

    private float getDeviceHeight() {
        return mResources.getDisplayMetrics().heightPixels;
    }

    /**
     * The width comes from orientation and screen pixels, not from resId. Example: in portrait
     * (orientation value 1) on a 1080 px wide screen at 480 dpi, 40 becomes 40/3 ≈ 13.3 and the
     * width is (int) 1066.7 = 1066. In landscape on a 2340 px screen it is (int) 1872.0. Height
     * always wraps the content.
     */
    private void changeDialogWidth(int resId) {
        float mWidth = mResources.getDimension(resId);

        if (mResources.getConfiguration().orientation == 1) {
            getDialog().getWindow().setLayout(((int) (getDeviceWidth() - convertPixelsToDp(40))), WindowManager.LayoutParams.WRAP_CONTENT);
        } else {
            getDialog().getWindow().setLayout(((int) (getDeviceWidth() * .8)), WindowManager.LayoutParams.WRAP_CONTENT);
        }
        dlgLayout.invalidate();
    }

    /**
     * Divides by the density bucket relative to the 160 dpi baseline. Example: at 320 dpi the
     * factor is 2, so 40 returns 20.
     */
    public float convertPixelsToDp(float px) {
        Resources resources = mResources;
        float dpi = resources.getDisplayMetrics().densityDpi / 160f;

        return px / dpi;
    }

    /**
     * The dialog is torn down and a new instance is shown with the same activity and soft flag, so
     * the layout is rebuilt for the new orientation. Because dismissDialog is used, this also logs
     * the cancel tracking and updates the last-shown timestamp.
     */
    @Override
    public void onConfigurationChanged(@NonNull Configuration newConfig) {
        super.onConfigurationChanged(newConfig);
        dismissDialog();
        UpgradeDialogFragment d = new UpgradeDialogFragment(activity, isSofupdate);
        d.show(activity);
    }

    /**
     * mResources is set here, and changeDialogWidth in onStart depends on it. onCreateDialog runs
     * before onStart, so it is ready by then.
     */
    @NonNull
    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState) {
        mResources = getResources();
        Dialog dlg = super.onCreateDialog(savedInstanceState);
        // requestFeature has to be called before the window gets its content, which is why it
        // happens here and not in onStart.
        dlg.getWindow().requestFeature(Window.FEATURE_NO_TITLE);
        // The window is transparent so that only the inflated layout's own background, colour or
        // image, shows behind the content. The 0.8 dim darkens the screen behind it.
        dlg.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        dlg.getWindow().setDimAmount(0.8f);
        dlg.setCanceledOnTouchOutside(false);
        // Only a soft upgrade can be cancelled with back. Outside touches never close it, so a
        // forced upgrade can only be left through the update button.
        if (isSofupdate)
            dlg.setCancelable(true);
        else dlg.setCancelable(false);
        return dlg;
    }

    /**
     * Style is applied first, then resource defaults, then remote text. A later step overwrites an
     * earlier one, so keep this order when adding fields.
     */
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View v = inflater.inflate(R.layout.mgm_force_upgrade_dlg, container, false);

        backgroundContainter = (LinearLayout) v.findViewById(R.id.upgrade_bg_container);
        close = (ImageView) v.findViewById(R.id.close);
        brandLogo = (ImageView) v.findViewById(R.id.upgrade_brand_logo);
        title = (TextView) v.findViewById(R.id.upgrade_title);
        sotupdate_desc = (TextView) v.findViewById(R.id.upgrade_desc);
        updateNow = (TextView) v.findViewById(R.id.upgrade_update_now);
        updateLater = (TextView) v.findViewById(R.id.upgrade_later);
        black_ps_icon = (ImageView) v.findViewById(R.id.upgrade_black_ps_icon);
        horizontal_line = v.findViewById(R.id.upgrade_horizon_line);
        dlgLayout = (RelativeLayout) v.findViewById(R.id.dlg_layout);
        close.setOnClickListener(this);
        updateLater.setOnClickListener(this);
        updateNow.setOnClickListener(this);
        // When the Epcot feature is on, both button labels keep their given case; otherwise they
        // are shown in capitals.
        updateLater.setAllCaps(!AppConfig.instance().getFeaturesConfig()
                .isEnableEpcotFeature());
        updateNow.setAllCaps(!AppConfig.instance().getFeaturesConfig()
                .isEnableEpcotFeature());

        // A forced upgrade hides both ways out. Later steps check these visibilities, so this must
        // run before the close image and the later-text handling.
        if (isSofupdate) {
            updateLater.setVisibility(View.VISIBLE);
            close.setVisibility(View.VISIBLE);
        } else {
            updateLater.setVisibility(View.GONE);
            close.setVisibility(View.GONE);
        }
        // With no Play Market config, or no style guide inside it, the layout's own styling is
        // kept and only the text passes below run.
        PlayMarketConfig config = AppConfig.instance().getPlayMarketConfig();
        if (config != null) {
            UpgradeDialogStyleGuideConfig upgradeDialogStyleGuideConfig = config.getUpgradeDialogStyleGuideConfig();
            if (upgradeDialogStyleGuideConfig != null) {

                applyFontStylesToText(upgradeDialogStyleGuideConfig);

                // Handling Title color
                if (Utility.isValidColor(upgradeDialogStyleGuideConfig.getUpgradeTitleColor())) {
                    title.setTextColor(Color.parseColor(upgradeDialogStyleGuideConfig.getUpgradeTitleColor()));
                } else {
                    title.setTextColor(ContextCompat.getColor(getActivity(), R.color.splash_progress_color));
                }

                // Handling Description color
                if (Utility.isValidColor(upgradeDialogStyleGuideConfig.getUpgradeContestDescTxtColor())) {
                    sotupdate_desc.setTextColor(Color.parseColor(upgradeDialogStyleGuideConfig.getUpgradeContestDescTxtColor()));
                } else {
                    sotupdate_desc.setTextColor(ContextCompat.getColor(getActivity(), R.color.splash_progress_color));
                }

                // Handling Update Later color
                if (Utility.isValidColor(upgradeDialogStyleGuideConfig.getUpgradeUpdateLaterTxtColor())) {
                    updateLater.setTextColor(Color.parseColor(upgradeDialogStyleGuideConfig.getUpgradeUpdateLaterTxtColor()));
                } else {
                    updateLater.setTextColor(ContextCompat.getColor(getActivity(), R.color.splash_background_color));
                }

                //Handling Brand Logo
                String brandLogoUrl = upgradeDialogStyleGuideConfig.getUpgradeBrandLogoUrl();
                // An empty or null logo URL hides the logo entirely instead of leaving an empty
                // slot.
                if (!TextUtils.isEmpty(brandLogoUrl)) {
                    downLoadImage(brandLogoUrl, brandLogo, false);
                } else {
                    brandLogo.setVisibility(View.GONE);
                }

                // Handling Close Button
                if (close.getVisibility() == View.VISIBLE) {
                    String imgUrl = upgradeDialogStyleGuideConfig.getUpgradeCloseImgUrl();
                    downLoadImage(imgUrl, close, false);
                }

                // Handling Background Color / Image
                try {

                    // When an image is required, it is loaded asynchronously through Picasso as
                    // the container background. Otherwise a valid colour is applied, and an
                    // invalid colour leaves the layout's own background. Any exception falls back
                    // to splash_background_color.
                    if (upgradeDialogStyleGuideConfig.isUpgradeBackgroundImgReq()) {
                        String bgImagUrl = upgradeDialogStyleGuideConfig.getUpgradeBackgroundImgUrl();
                        downLoadImage(bgImagUrl, backgroundContainter, true);
                    } else {
                        // Handling Background Color
                        if (Utility.isValidColor(upgradeDialogStyleGuideConfig.getUpgradeBackgroundColor())) {
                            backgroundContainter.setBackgroundColor(Color.parseColor(upgradeDialogStyleGuideConfig.getUpgradeBackgroundColor()));
                        }
                    }
                } catch (Exception exception) {
                    backgroundContainter.setBackgroundColor(ContextCompat.getColor(getActivity(), R.color.splash_background_color));
                }

                // Handling Update Now Button and  Update Now Corner Values
                try {
                    // The soft_upgrade_get_the_app drawable is set as the background and then cast
                    // to GradientDrawable so its colour and corners can be changed. A
                    // ClassCastException from the cast, or a NumberFormatException from a corner
                    // radius that is not a number, lands in the catch. The catch applies the plain
                    // button_color background and fixed text and colours.
                    Drawable drawable = ContextCompat.getDrawable(activity, R.drawable.soft_upgrade_get_the_app);
                    String upgradeButtonCornerRadius = upgradeDialogStyleGuideConfig.getUpgradeButtonsCornerRadius();

                    updateNow.setBackground(drawable);
                    GradientDrawable shapeDrawable = (GradientDrawable) updateNow.getBackground();

                    if (Utility.isValidColor(upgradeDialogStyleGuideConfig.getUpgradeUpdateNowBgColor())) {
                        shapeDrawable.setColor(Color.parseColor(upgradeDialogStyleGuideConfig.getUpgradeUpdateNowBgColor()));
                    }

                    if (upgradeButtonCornerRadius != null && !upgradeButtonCornerRadius.isEmpty()) {
                        // The radius string is parsed as a float, so for example "8" becomes 8.0
                        // before going through Utility.convertPixelForDp. An empty or null string
                        // leaves the drawable's own corners.
                        shapeDrawable.setCornerRadius(Utility.convertPixelForDp(requireActivity(), (Float.parseFloat(upgradeDialogStyleGuideConfig.getUpgradeButtonsCornerRadius()))));
                    }

                    if (Utility.isValidColor(upgradeDialogStyleGuideConfig.getUpgradeUpdatenowTxtColor())) {
                        updateNow.setTextColor(Color.parseColor(upgradeDialogStyleGuideConfig.getUpgradeUpdatenowTxtColor()));
                    }

                    if (Utility.isValidColor(upgradeDialogStyleGuideConfig.getUpgradeHorizonLineBgColor())) {
                        horizontal_line.setBackgroundColor(Color.parseColor(upgradeDialogStyleGuideConfig.getUpgradeHorizonLineBgColor()));
                    }

                } catch (Exception exception) {
                    updateNow.setBackgroundColor((ContextCompat.getColor(getActivity(), R.color.button_color)));
                    updateNow.setText("UPDATE NOW");
                    updateNow.setTextColor(ContextCompat.getColor(getActivity(), R.color.splash_progress_color));
                    horizontal_line.setBackgroundColor(ContextCompat.getColor(getActivity(), R.color.splash_progress_color));
                }

                // Handling Play Store Image
                try {

                    // The Play Store icon is shown only when the general config requires a Play
                    // Store upgrade and an icon URL is present. In every other case, including an
                    // exception, it stays GONE.
                    if (Boolean.parseBoolean(AppConfig.instance()
                            .getGeneralConfig().isPlayStoreUpgradeReq() ? "true" : "false")) {

                        String imageUrl = upgradeDialogStyleGuideConfig.getUpgradePlayStoreImgUrl();
                        if (!TextUtils.isEmpty(imageUrl)) {
                            black_ps_icon.setVisibility(View.VISIBLE);
                            downLoadImage(imageUrl, black_ps_icon, false);
                        } else {
                            black_ps_icon.setVisibility(View.GONE);
                        }
                    } else {
                        black_ps_icon.setVisibility(View.GONE);
                    }

                } catch (Exception exception) {
                    black_ps_icon.setVisibility(View.GONE);
                }

            }


        }
        // This runs after the style block, so any text set there, such as the fallback label, is
        // replaced by resource strings. A null config passes a null brand name.
        setDefaultValuesForDialog(config != null ? config.getBrandName() : null);
        // Remote content only overrides the defaults when SiteCore data, its popup content and its
        // parameter map all exist. A key that is absent leaves the default text in place.
        if (BetdroidApplication.instance().getSiteCoreData() != null) {
            UpdatePopUpContent UpdatePopup = BetdroidApplication.instance().getSiteCoreData().getUpdatePopUpContent();
            if (UpdatePopup != null) {
                String title_content;
                HashMap<String, String> hashMap = UpdatePopup.getParameters();

                if (hashMap != null) {
                    // Handling Title Content
                    if (hashMap.containsKey(upgrade_title_content)) {
                        // Emptiness is checked on the plain title key even when the _mif value is
                        // the one used. An empty plain value hides the title instead.
                        if (!hashMap.get(upgrade_title_content).isEmpty()) {
                            if (AppConfig.instance().getGeneralConfig().isPlayStoreUpgradeReq()) {
                                title_content = (hashMap.get(upgrade_title_content));
                            } else {
                                title_content = (hashMap.get(upgrade_title_content_mif));
                            }
                            // Brand substitution ignores case, so "Welcome to BrandCo" with brand
                            // "MyBrand" becomes "Welcome to MyBrand". Any exception here,
                            // including one from a null config, falls back to setting the text
                            // without substitution.
                            try {
                                String brandName = config.getBrandName();
                                if (brandName != null) {
                                    if (title_content.toLowerCase().contains("Brandco".toLowerCase())) {
                                        title_content = title_content.replaceAll("(?i)BRANDCO", brandName);
                                        title.setText(title_content);
                                    } else title.setText(title_content);
                                } else title.setText(title_content);
                            } catch (Exception ex) {
                                ex.printStackTrace();
                                title.setText(title_content);
                            }
                        } else title.setVisibility(View.GONE);
                    }
                    try {
                        // Handling Description Content
                        if (hashMap.containsKey(upgrade_popup_description)) {
                            // As with the title, an empty plain value hides the description, and
                            // the text used goes through formatDescWthBrandName. Exceptions here
                            // are swallowed, so the default description stays.
                            if (!hashMap.get(upgrade_popup_description).isEmpty()) {
                                if (AppConfig.instance().getGeneralConfig().isPlayStoreUpgradeReq()) {
                                    sotupdate_desc.setText(formatDescWthBrandName(hashMap.get(upgrade_popup_description)));
                                } else {
                                    sotupdate_desc.setText(formatDescWthBrandName(hashMap.get(upgrade_popup_description_mif)));
                                }
                            } else sotupdate_desc.setVisibility(View.GONE);
                        }
                    } catch (Exception e) {
                        // ToDo: Silent Catch
                    }
                    try {
                        // Handling Update Later button content
                        if ((updateLater != null) && (updateLater.getVisibility() == View.VISIBLE)) {
                            if (!hashMap.get(upgrade_update_later_content).isEmpty()) {
                                if (AppConfig.instance().getGeneralConfig().isPlayStoreUpgradeReq()) {
                                    updateLater.setText(hashMap.get(upgrade_update_later_content));
                                } else {
                                    updateLater.setText(hashMap.get(upgrade_update_later_content_mif));
                                }
                            } else updateLater.setVisibility(View.GONE);
                        }
                    } catch (Exception exception) {
                        exception.printStackTrace();
                    }
                    try {
                        // Handling Update Now button content
                        if (hashMap.get(upgrade_update_later_content).isEmpty() || !AppConfig.instance().getGeneralConfig().isPlayStoreUpgradeReq()) {
                            updateNow.setText(hashMap.get(upgrade_update_now_content_mif));
                        } else {
                            updateNow.setText(hashMap.get(upgrade_update_now_content));
                        }
                    } catch (Exception exception) {
                        exception.printStackTrace();
                        updateNow.setText("UPDATE NOW");
                    }

                }
            }
        }
        return v;
    }

    /**
     * The window layout is set here because the dialog window is attached and showing only after
     * super.onStart. The cancel rules from onCreateDialog are applied again here.
     */
    @Override
    public void onStart() {
        super.onStart();
        changeDialogWidth(R.dimen.soft_upgrade_dlg_width);
        getDialog().setCanceledOnTouchOutside(false);
        if (isSofupdate)
            getDialog().setCancelable(true);
        else
            getDialog().setCancelable(false);
    }

    /**
     * Close and later each log their own Kibana event and then dismiss. Update now starts the
     * update and leaves the dialog open, which is the only action available in a forced upgrade.
     */
    @Override
    public void onClick(View view) {
        if (view.getId() == R.id.close) {
            KibanaEventTracker.getInstance().logSoftUpgradeCancelButtonEvent();
            dismissDialog();
            return;
        }
        if (view.getId() == R.id.upgrade_update_now) {
            downLoad();
        } else if (view.getId() == R.id.upgrade_later) {
            KibanaEventTracker.getInstance().logSoftUpgradeLaterButtonEvent();
            dismissDialog();
        }

    }

    /**
     * Each of the four text styles is applied only when its style name is non-empty. The name is
     * mapped to a font resource by Utility.getFontIdBasedOnFont and loaded with
     * ResourcesCompat.getFont.
     */
    private void applyFontStylesToText(UpgradeDialogStyleGuideConfig upgradeStyles) {

        Typeface font;

        if (upgradeStyles.getUpgradeTitleStyle() != null && upgradeStyles.getUpgradeTitleStyle().length() > 0) {
            font = ResourcesCompat.getFont(getActivity(), Utility.getFontIdBasedOnFont(upgradeStyles.getUpgradeTitleStyle()));
            title.setTypeface(font);

        }
        if (upgradeStyles.getUpgradeContestDescTxtStyle() != null && upgradeStyles.getUpgradeContestDescTxtStyle().length() > 0) {
            font = ResourcesCompat.getFont(getActivity(), Utility.getFontIdBasedOnFont(upgradeStyles.getUpgradeContestDescTxtStyle()));
            sotupdate_desc.setTypeface(font);

        }
        if (upgradeStyles.getUpgradeUpdatenowTxtStyle() != null && upgradeStyles.getUpgradeUpdatenowTxtStyle().length() > 0) {
            font = ResourcesCompat.getFont(getActivity(), Utility.getFontIdBasedOnFont(upgradeStyles.getUpgradeUpdatenowTxtStyle()));
            updateNow.setTypeface(font);

        }
        if (upgradeStyles.getUpgradeUpdateLaterTxtStyle() != null && upgradeStyles.getUpgradeUpdateLaterTxtStyle().length() > 0) {
            font = ResourcesCompat.getFont(getActivity(), Utility.getFontIdBasedOnFont(upgradeStyles.getUpgradeUpdateLaterTxtStyle()));
            updateLater.setTypeface(font);

        }

        // setTextSize(float) takes scaled pixels (sp). A size of zero or less keeps the size from
        // the layout.
        if (upgradeStyles.getUpgradeTitleSize() > 0)
            title.setTextSize(upgradeStyles.getUpgradeTitleSize());

        if (upgradeStyles.getUpgradeContestDescTxtSize() > 0)
            sotupdate_desc.setTextSize(upgradeStyles.getUpgradeContestDescTxtSize());

        if (upgradeStyles.getUpgradeUpdateLaterTxtSize() > 0)
            updateLater.setTextSize(upgradeStyles.getUpgradeUpdateLaterTxtSize());

        if (upgradeStyles.getUpgradeUpdatenowTxtSize() > 0)
            updateNow.setTextSize(upgradeStyles.getUpgradeUpdatenowTxtSize());

    }

    /**
     * The activity is stored before showing, so tracking and Prefs calls have a context. If the
     * activity has no home fragment manager, nothing is shown.
     */
    @SuppressLint("NewApi")
    public void show(HomeActivity activity) {
        this.activity = activity;
        if (activity.getHomeFManager() != null) {
            activity.getHomeFManager().showDialogFragment(this, "UpgradeDialog_Playstore");
        }
    }

    /**
     * Shared by the close button, the later button and configuration changes. The timestamp goes
     * to Prefs before dismissing. dismissAllowingStateLoss avoids an exception if the activity's
     * state has already been saved.
     */
    private void dismissDialog() {
        Tracker.handleUpgradeCancelButtonClick(false);
        Prefs.setLastUpdateDialogDisplayed(activity, System.currentTimeMillis());
        dismissAllowingStateLoss();
    }

    /**
     * The OK event is logged as a soft or forced upgrade according to isSofupdate.
     * SystemHelper.updateNewVersion is then started with the stored activity, and the last-shown
     * timestamp is recorded.
     */
    private void downLoad() {
        if (isSofupdate)
            KibanaEventTracker.getInstance().logSoftUpgradeOkButtonEvent();
        else KibanaEventTracker.getInstance().logForceUpgradeOkButtonEvent();

        Tracker.handleUpgradeOkButtonClick(false, false);
        SystemHelper.updateNewVersion(activity, false);
        Prefs.setLastUpdateDialogDisplayed(activity, System.currentTimeMillis());
    }

    /**
     * The brand placeholder is matched ignoring case, so "Get the new brandco app" with brand
     * "MyBrand" becomes "Get the new MyBrand app". Titles without the placeholder are kept as they
     * are.
     */
    private void setDefaultValuesForDialog(final String brandName) {

        String titleValue = getString(R.string.upgrade_dialog_title);
        String titleValueNew = titleValue;
        if (titleValue.toLowerCase().contains(("Brandco".toLowerCase()))) {
            titleValueNew = titleValue.replaceAll("(?i)BRANDCO", brandName);
        }
        title.setText(titleValueNew);
        sotupdate_desc.setText(R.string.upgrade_dialog_desc);
        updateNow.setText(R.string.upgrade_positive_btn_text);
        updateLater.setText(R.string.upgrade_negative_btn_text);
    }

    /**
     * Every "%s" in the text is replaced by the configured brand name. For example, "Update %s
     * today" becomes "Update MyBrand today". Without a config or brand name, the text is returned
     * as it is.
     */
    private String formatDescWthBrandName(String desc) {
        PlayMarketConfig config = AppConfig.instance().getPlayMarketConfig();
        if (config != null) {
            String brandName = config.getBrandName();
            if (brandName != null) {
                String formatText = "%s";
                // replaceAll treats the pattern as a regex. "%s" holds no special regex
                // characters, so it matches the literal two characters.
                if (desc.toLowerCase().contains((formatText.toLowerCase()))) {
                    desc = desc.replaceAll(formatText, brandName);
                }
            }
        }
        return desc;
    }

    /**
     * With isMulticolor true, Picasso loads the image and sets it as the view's background, which
     * suits the layout container. Otherwise Universal Image Loader is initialised and loads the
     * image into the view as its image. Failed loads do nothing in either path.
     */
    private void downLoadImage(String url, View v, boolean isMulticolor) {
        if (isMulticolor) {
            Target mTarget;
            mTarget = new Target() {
                @Override
                public void onBitmapLoaded(Bitmap bitmap, Picasso.LoadedFrom from) {
                    // This callback runs after the asynchronous load, so activity must still be
                    // set at that point.
                    Drawable d = new BitmapDrawable(activity.getResources(), bitmap);
                    v.setBackground(d);
                }

                @Override
                public void onBitmapFailed(Exception e, Drawable errorDrawable) {

                }

                @Override
                public void onPrepareLoad(Drawable placeHolderDrawable) {

                }
            };
            // Keep a reference on the view so the target is not garbage collected before loading ends
            v.setTag(mTarget);
            Picasso.get().load(url).into(mTarget);
        } else {
            // This initialises the Universal Image Loader library before its singleton is used in
            // startLoadImageTask.
            BetdroidApplication.instance().initializeUilLibrary();
            startLoadImageTask(url, v);
        }
    }


    /**
     * The view is cast to AppCompatImageView, so callers must pass an ImageView of that type. Only
     * onLoadingComplete acts, making the view visible once the image has arrived.
     */
    private void startLoadImageTask(String url, View view) {
        ImageLoader.getInstance().displayImage(url, (AppCompatImageView) view, new com.nostra13.universalimageloader.core.listener.ImageLoadingListener() {
            @Override
            public void onLoadingStarted(String imageUri, View view) {

            }

            @Override
            public void onLoadingFailed(String imageUri, View view, FailReason failReason) {
            }

            @Override
            public void onLoadingComplete(String imageUri, View view, Bitmap loadedImage) {
                view.setVisibility(View.VISIBLE);
            }

            @Override
            public void onLoadingCancelled(String imageUri, View view) {
            }
        });

    }

}
