/*
 * Shows an app-upgrade prompt as a dialog in one of two modes. A soft update shows Later and close
 * controls and can be cancelled with Back; a forced one hides both and cannot be cancelled.
 * onCreateDialog stores the Resources that onStart later uses to size the window. onCreateView
 * fills text, colours and images from the parameter map of the site-core UpdatePopUpContent, and
 * uses resource colours where a value is empty or fails to parse. Clicks record a tracker event
 * and the current time in Prefs, and a configuration change replaces the dialog with a fresh one
 * in the same mode.
 */
package com.dalmenia.betdroid_lib.ui.fragment;

import android.annotation.SuppressLint;
import android.app.Dialog;
import android.content.res.Configuration;
import android.content.res.Resources;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.ColorDrawable;
import android.graphics.drawable.Drawable;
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
import androidx.core.graphics.drawable.DrawableCompat;

import com.dalmenia.betdroid_lib.BetdroidApplication;
import com.dalmenia.betdroid_lib.Prefs;
import com.dalmenia.betdroid_lib.R;
import com.dalmenia.betdroid_lib.pos.UpdatePopUpContent;
import com.dalmenia.betdroid_lib.tracking.Tracker;
import com.dalmenia.betdroid_lib.ui.activity.HomeActivity;
import com.dalmenia.betdroid_lib.ui.dialog.AbstractDialogFragment;
import com.dalmenia.betdroid_lib.util.SystemHelper;
import com.nostra13.universalimageloader.core.ImageLoader;
import com.nostra13.universalimageloader.core.assist.FailReason;
import com.nostra13.universalimageloader.core.listener.ImageLoadingListener;
import com.squareup.picasso.Picasso;
import com.squareup.picasso.Target;

import java.util.HashMap;

public class UpgradeDialogFragment_US extends AbstractDialogFragment implements View.OnClickListener {
    public static final String UPDATE_PLAYSTORE_TEXT = "UPDATE_PLAYSTORE_TEXT";
    private ImageView close;
    private ImageView brandLogo;
    private TextView title;
    private TextView sotupdate_desc;
    private TextView updateNow;
    private TextView updateLater;
    private ImageView black_ps_icon;
    boolean isSofupdate;
    private HomeActivity activity;
    private View horizontal_line;
    private Resources mResources;
    RelativeLayout dlgLayout;
    LinearLayout backgroundContainter;

    /**
     * The caller chooses the mode here; the other fields are filled in later, during the dialog's
     * lifecycle.
     */
    public UpgradeDialogFragment_US(HomeActivity activity, boolean isSofupdate) {
        this.activity = activity;
        this.isSofupdate = isSofupdate;
    }

    /**
     * Replaces the stored activity and shows the dialog through that activity's fragment manager;
     * if the manager is null, nothing is shown.
     */
    @SuppressLint("NewApi")
    public void show(HomeActivity activity) {
        this.activity = activity;
        if (activity.getHomeFManager() != null) {
            activity.getHomeFManager().showDialogFragment(this);
        }
    }

    /**
     * With this constructor isSofupdate stays false, so the dialog acts as a forced upgrade, and
     * activity stays null until show is called.
     */
    public UpgradeDialogFragment_US() {

    }

    @NonNull
    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState) {
        // mResources must be set here, because changeDialogWidth reads it in onStart.
        mResources = getResources();
        Dialog dialog = super.onCreateDialog(savedInstanceState);
        // requestFeature has to run before the dialog's content is set, which is why it is called
        // during dialog creation.
        dialog.getWindow().requestFeature(Window.FEATURE_NO_TITLE);
        dialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        dialog.getWindow().setDimAmount(0.8f);
        dialog.setCanceledOnTouchOutside(false);
        // Soft update: Back cancels the dialog. Forced update: Back does nothing. A touch outside
        // never cancels it, in either mode.
        if (isSofupdate) {
            dialog.setCancelable(true);
        } else {
            dialog.setCancelable(false);
        }

        return dialog;
    }

    /**
     * Keys into the UpdatePopUpContent parameter map read in onCreateView. Values are display
     * text, colour strings for Color.parseColor, image URLs, or "true"/"false" for the
     * background-image flag.
     */
    public static final String upgrade_title_content = "upgrade_title_content";
    public static final String upgrade_title_color = "upgrade_title_color";
    public static final String upgrade_brand_logo_url = "upgrade_brand_logo_url";
    public static final String upgrade_contest_desc_content = "upgrade_contest_desc_content";
    public static final String upgrade_contest_desc_txt_color = "upgrade_contest_desc_txt_color";
    public static final String upgrade_update_now_content = "upgrade_update_now_content";
    public static final String upgrade_updatenow_txt_color = "upgrade_updatenow_txt_color";
    public static final String upgrade_background_img_req = "upgrade_background_img_req";
    public static final String upgrade_background_color = "upgrade_background_color";
    public static final String upgrade_background_img_url = "upgrade_background_img_url";
    public static final String upgrade_update_now_bg_color = "upgrade_update_now_bg_color";
    public static final String upgrade_update_later_content = "upgrade_update_later_content";
    public static final String upgrade_horizon_line_bg_color = "upgrade_horizon_line_bg_color";
    public static final String upgrade_close_img_url = "upgrade_close_img_url";
    public static final String upgrade_playStore_img_url = "upgrade_playStore_img_url";
    public static final String upgrade_update_later_txt_color = "upgrade_update_later_txt_color";


    public void onStart() {
        super.onStart();
        // Runs after onCreateView, so dlgLayout is already bound when changeDialogWidth uses it.
        changeDialogWidth(R.dimen.soft_upgrade_dlg_width);


        getDialog().setCanceledOnTouchOutside(false);

        // Applies the same cancel rules as onCreateDialog to the dialog now being shown.
        if (isSofupdate) {
            getDialog().setCancelable(true);
        } else {
            getDialog().setCancelable(false);
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {

        View view = inflater.inflate(R.layout.mgm_force_upgrade_dlg, container, false);

        backgroundContainter = (LinearLayout) view.findViewById(R.id.upgrade_bg_container);
        close = (ImageView) view.findViewById(R.id.close);
        brandLogo = (ImageView) view.findViewById(R.id.upgrade_brand_logo);
        title = (TextView) view.findViewById(R.id.upgrade_title);
        sotupdate_desc = (TextView) view.findViewById(R.id.upgrade_desc);
        updateNow = (TextView) view.findViewById(R.id.upgrade_update_now);
        updateLater = (TextView) view.findViewById(R.id.upgrade_later);
        black_ps_icon = (ImageView) view.findViewById(R.id.upgrade_black_ps_icon);
        horizontal_line = view.findViewById(R.id.upgrade_horizon_line);
        dlgLayout = (RelativeLayout) view.findViewById(R.id.dlg_layout);
        close.setOnClickListener(this);
        updateLater.setOnClickListener(this);
        updateNow.setOnClickListener(this);

        // The Later text block and the close-image load below run only while these views are
        // visible, so a forced upgrade never loads them.
        if (isSofupdate) {
            updateLater.setVisibility(View.VISIBLE);
            close.setVisibility(View.VISIBLE);
        } else {
            updateLater.setVisibility(View.GONE);
            close.setVisibility(View.GONE);
        }
        // With no site-core data or no popup content, all views keep what the layout defines.
        if (BetdroidApplication.instance().getSiteCoreData() != null) {
            final UpdatePopUpContent upgrade = BetdroidApplication.instance().getSiteCoreData().getUpdatePopUpContent();
            if (upgrade != null) {
                final HashMap<String, String> params = upgrade.getParameters();
                // If the key is absent, the title keeps the layout's text; if the value is empty,
                // the title is hidden.
                if (params.containsKey(upgrade_title_content)) {
                    if (! params.get(upgrade_title_content).isEmpty()) {
                        title.setText(params.get(upgrade_title_content));
                    } else {
                        title.setVisibility(View.GONE);
                    }
                }

                // If the key is absent, the title keeps the layout's colour; if the value is
                // empty, it gets splash_progress_color.
                if (params.containsKey(upgrade_title_color)) {
                    if (! params.get(upgrade_title_color).isEmpty()) {
                        // Color.parseColor throws on a malformed string; the title then takes the
                        // fallback colour, as with an empty one.
                        try {
                            title.setTextColor(Color.parseColor(params.get(upgrade_title_color)));
                        } catch (Exception ex) {
                            title.setTextColor(ContextCompat.getColor(getActivity(), R.color.splash_progress_color));
                        }
                    } else {
                        title.setTextColor(ContextCompat.getColor(getActivity(), R.color.splash_progress_color));
                    }
                }

                // One try covers both description steps. A malformed colour string therefore
                // leaves the layout's text colour in place, because the catch does nothing.
                try {
                    if (params.containsKey(upgrade_contest_desc_content)) {
                        if (! params.get(upgrade_contest_desc_content).isEmpty()) {
                            sotupdate_desc.setText(params.get(upgrade_contest_desc_content));
                        } else {
                            sotupdate_desc.setVisibility(View.GONE);
                        }
                    }

                    if (params.containsKey(upgrade_contest_desc_txt_color)) {
                        if (! params.get(upgrade_contest_desc_txt_color).isEmpty()) {
                            sotupdate_desc.setTextColor(Color.parseColor(params.get(upgrade_contest_desc_txt_color)));
                        } else {
                            sotupdate_desc.setTextColor(ContextCompat.getColor(getActivity(), R.color.splash_progress_color));
                        }
                    }

                } catch (Exception ex) {

                }
                // The Later text key is read without a containsKey check. If the key is missing,
                // isEmpty throws, the catch absorbs it, and the layout's text and colour stay.
                try {
                    if (updateLater != null && updateLater.getVisibility() == View.VISIBLE) {
                        if (!params.get(upgrade_update_later_content).isEmpty()) {
                            updateLater.setText(params.get(upgrade_update_later_content));
                        } else {
                            // An empty Later text hides the button even in soft mode.
                            updateLater.setVisibility(View.GONE);
                        }
                        if (params.containsKey(upgrade_update_later_txt_color)) {
                            if (! params.get(upgrade_update_later_txt_color).isEmpty()) {
                                updateLater.setTextColor(Color.parseColor(params.get(upgrade_update_later_txt_color)));
                            } else {
                                updateLater.setTextColor(ContextCompat.getColor(getActivity(), R.color.splash_background_color));
                            }
                        }
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
                String brand_logo = params.get(upgrade_brand_logo_url);
                // TextUtils.isEmpty is true for both null and "", so a missing logo key also hides
                // the logo.
                if (! TextUtils.isEmpty(brand_logo)) {
                    downLoadImage(brand_logo, brandLogo, false);
                } else {
                    brandLogo.setVisibility(View.GONE);
                }

                String img_url = params.get(upgrade_close_img_url);

                // The close image is fetched only in soft mode, where the close control is
                // visible.
                if (close.getVisibility() == View.VISIBLE) {
                    downLoadImage(img_url, close, false);
                }

                try {
                    // parseBoolean is true only for "true", in any case. A missing flag key makes
                    // trim throw, and a bad colour makes parseColor throw; both fall through to
                    // splash_background_color.
                    boolean isBGImageReq = Boolean.parseBoolean(params.get(upgrade_background_img_req).trim());
                    if (isBGImageReq) {
                        String img_bg = params.get(upgrade_background_img_url);
                        // Passing true sends this load through Picasso, which sets the image as
                        // the container's background instead of an image source.
                        downLoadImage(img_bg, backgroundContainter, true);
                    } else {
                        backgroundContainter.setBackgroundColor(Color.parseColor(params.get(upgrade_background_color)));
                    }
                } catch (Exception ex) {
                    backgroundContainter.setBackgroundColor(ContextCompat.getColor(getActivity(), R.color.splash_background_color));
                }
                // All four styles share one try. The first failure, for example a malformed button
                // colour, replaces every one of them, including any already applied, with resource
                // defaults and the text "UPDATE NOW".
                try {
                    Drawable bgrnd = ContextCompat.getDrawable(activity, R.drawable.soft_upgrade_get_the_app);
                    DrawableCompat.setTint(DrawableCompat.wrap(bgrnd), Color.parseColor(params.get(upgrade_update_now_bg_color)));

                    updateNow.setBackground(bgrnd);
                    updateNow.setText(params.get(upgrade_update_now_content));
                    updateNow.setTextColor(Color.parseColor(params.get(upgrade_updatenow_txt_color)));
                    horizontal_line.setBackgroundColor(Color.parseColor(params.get(upgrade_horizon_line_bg_color)));
                } catch (Exception ex) {
                    updateNow.setBackgroundColor(ContextCompat.getColor(getActivity(), R.color.button_color));
                    updateNow.setText("UPDATE NOW");
                    updateNow.setTextColor(ContextCompat.getColor(getActivity(), R.color.splash_progress_color));
                    horizontal_line.setBackgroundColor(ContextCompat.getColor(getActivity(), R.color.splash_progress_color));
                }

                try {
                    String playStore_url = params.get(upgrade_playStore_img_url);
                    // The Play Store icon is shown only when it has a non-empty URL, and it is
                    // made visible before the load starts.
                    if (!TextUtils.isEmpty(playStore_url)) {
                        black_ps_icon.setVisibility(View.VISIBLE);
                        downLoadImage(playStore_url, black_ps_icon, false);
                    } else {
                        black_ps_icon.setVisibility(View.GONE);
                    }
                } catch (Exception e) {
                    black_ps_icon.setVisibility(View.GONE);
                }

            }
        }

        return view;
    }

    /**
     * With isBitmap the image becomes the view's background via Picasso; otherwise Universal Image
     * Loader sets it as the image of an image view.
     */
    private void downLoadImage(String url, final View view, boolean isBitmap) {
        if (isBitmap) {
            final Target target = new Target() {
                @Override
                public void onBitmapLoaded(Bitmap bitmap, Picasso.LoadedFrom from) {
                    view.setBackground(new BitmapDrawable(activity.getResources(), bitmap));
                }

                @Override
                public void onBitmapFailed(Exception e, Drawable errorDrawable) {

                }

                @Override
                public void onPrepareLoad(Drawable placeHolderDrawable) {

                }
            };
            // Picasso holds a Target only weakly, so keeping it in the view's tag stops it from
            // being collected before the bitmap arrives.
            view.setTag(target);
            Picasso.get().load(url).into(target);
        } else {
            // ImageLoader must be configured before displayImage, so the app's
            // initializeUilLibrary is called before every such load.
            BetdroidApplication.instance().initializeUilLibrary();
            startLoadImageTask(url, view);

        }
    }

    private void startLoadImageTask(String imageUrl, View iView) {

        // The view passed must be an AppCompatImageView; any other type makes the cast throw.
        ImageLoader.getInstance().displayImage(imageUrl, (AppCompatImageView) iView, new ImageLoadingListener() {

            @Override
            public void onLoadingStarted(String imageUri, View view) {

            }

            @Override
            public void onLoadingFailed(String imageUri, View view, FailReason failReason) {

            }

            @Override
            public void onLoadingComplete(String imageUri, View view, Bitmap loadedImage) {
                // Only a completed load changes visibility: it makes the view visible. A failed or
                // cancelled load leaves the view as it was.
                view.setVisibility(View.VISIBLE);
            }

            @Override
            public void onLoadingCancelled(String imageUri, View view) {

            }

        });

    }

    @Override
    public void onClick(View v) {
        // Close and Later both go through dismissDialog. Update now starts the update but leaves
        // the dialog open.
        if (v.getId() == R.id.close) {
            dismissDialog();
        } else if (v.getId() == R.id.upgrade_update_now) {
            downLoad();
        } else if (v.getId() == R.id.upgrade_later) {
            dismissDialog();
        }
    }

    /**
     * Records a cancel and stores the current time as the last display time.
     * dismissAllowingStateLoss lets the dismiss happen even after the host has saved its state.
     */
    private void dismissDialog() {
        Tracker.handleUpgradeCancelButtonClick(false);
        Prefs.setLastUpdateDialogDisplayed(activity, System.currentTimeMillis());
        dismissAllowingStateLoss();
    }

    /**
     * The dialog is not dismissed here, so a forced-upgrade prompt stays on screen after the
     * update starts.
     */
    private void downLoad() {
        Tracker.handleUpgradeOkButtonClick(false, false);
        SystemHelper.updateNewVersion(activity, false);
        Prefs.setLastUpdateDialogDisplayed(activity, System.currentTimeMillis());

    }

    /**
     * The old dialog goes through dismissDialog, so the change also logs a cancel and a display
     * time. A new instance in the same mode then rebuilds the layout and width for the new
     * configuration.
     */
    public void onConfigurationChanged(@NonNull Configuration newConfig) {
        super.onConfigurationChanged(newConfig);
        dismissDialog();
        new UpgradeDialogFragment_US(activity, isSofupdate).show(activity);
    }

    /**
     * Portrait width is the screen width minus convertPixelsToDp(40); landscape width is 80% of
     * the screen width; height wraps the content. For example, 1080 px at 480 dpi gives 1080 -
     * 13.33, cast to 1066 px, and 2340 px in landscape gives 1872 px.
     */
    private void changeDialogWidth(int dimensRes) {
        final float dialogWidth = mResources.getDimension(dimensRes);

        if (mResources.getConfiguration().orientation == Configuration.ORIENTATION_PORTRAIT) {
            getDialog().getWindow().setLayout((int) (getDeviceWidth() - convertPixelsToDp(40)), WindowManager.LayoutParams.WRAP_CONTENT);
        } else {
            getDialog().getWindow().setLayout((int) (getDeviceWidth() * 0.8), WindowManager.LayoutParams.WRAP_CONTENT);
        }

        dlgLayout.invalidate();
    }

    /**
     * Both sizes are in pixels and come from the current display metrics, so they follow the
     * orientation.
     */
    private float getDeviceWidth() {
        return mResources.getDisplayMetrics().widthPixels;
    }

    private float getDeviceHeight() {
        return mResources.getDisplayMetrics().heightPixels;
    }

    /**
     * Divides by densityDpi/160; for example, 40 at 320 dpi gives 20.
     */
    public float convertPixelsToDp(float px) {
        return px / (mResources.getDisplayMetrics().densityDpi / 160f);
    }
}
