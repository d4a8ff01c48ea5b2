/*
 * Shows a bottom-sheet prompt that asks the user to allow push notifications or postpone them,
 * with a title, a description, a close icon and two buttons. onCreateDialog builds a
 * non-cancelable BottomSheetDialog. onCreateView inflates the layout and hands it to initView.
 * initView fills the texts, sizes the buttons for the orientation, applies either the Epcot colors
 * from ThemeHelper or the style guide from AppConfig, and routes clicks to the hosting activity.
 * onStart expands the sheet and, in landscape, snaps it back to expanded whenever a drag starts.
 * getInstance shares one fragment object until that object is destroyed.
 */
package com.dalmenia.betdroid_lib.ui.dialog;

import android.app.Dialog;
import android.content.res.ColorStateList;
import android.content.res.Configuration;
import android.graphics.Color;
import android.graphics.Typeface;
import android.graphics.drawable.Drawable;
import android.graphics.drawable.GradientDrawable;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.core.content.ContextCompat;
import androidx.core.content.res.ResourcesCompat;
import androidx.core.widget.ImageViewCompat;
import androidx.fragment.app.DialogFragment;

import com.dalmenia.betdroid_lib.BetdroidApplication;
import com.dalmenia.betdroid_lib.R;
import com.dalmenia.betdroid_lib.brandconfig.AppConfig;
import com.dalmenia.betdroid_lib.initialize.loadtask.configs.AlertPopupStyleGuide;
import com.dalmenia.betdroid_lib.pos.OSPrimersPopUpContent;
import com.dalmenia.betdroid_lib.pos.UpdatePopUpContent;
import com.dalmenia.betdroid_lib.ui.activity.HomeActivityWrapper;
import com.dalmenia.betdroid_lib.util.ThemeHelper;
import com.dalmenia.betdroid_lib.util.Utility;
import com.google.android.material.bottomsheet.BottomSheetBehavior;
import com.google.android.material.bottomsheet.BottomSheetDialog;

import java.util.HashMap;

public class OSPrimerOptInforPushDialog extends DialogFragment {
    /**
     * Behavior of the sheet container, looked up again in each onStart; the drag callback uses it
     * to force the expanded state.
     */
    private BottomSheetBehavior bottomSheetBehavior;
    /**
     * Shared instance used by getInstance(). It is created on demand and cleared when that fragment
     * is destroyed, so every caller gets the same fragment object while it lives.
     */
    private static OSPrimerOptInforPushDialog instance;

    public OSPrimerOptInforPushDialog() {
        // empty constructor required Android
    }

    private Dialog bottomSheetDialog;
    /**
     * Keys into the OSPrimersPopUpContent parameters; any non-empty values found under them
     * replace the texts taken earlier from the app strings.
     */
    final String APP_PRIMER_POPUP_OFFER_TITLE = "app_primer_popup_offers_title";
    final String APP_PRIMER_POPUP_OFFER_DESC = "app_primer_popup_offers_desc";
    final String APP_PRIMER_POPUP_BUTTON_LATER = "app_primer_popup_button_later";
    final String APP_PRIMER_POPUP_BUTTON_ALLOW = "app_primer_popup_button_allow";

    /**
     * Styles the non-Epcot layout from the feedback style guide: fonts and sizes first, then
     * button backgrounds, corners and text colors. Each button's background is replaced with a
     * drawable resource and then cast back to GradientDrawable to recolor it, so both resources
     * must be shape drawables. Each color string is applied only when Utility.isValidColor accepts
     * it; otherwise the layout's value stays.
     */
    private void applyColorTheming() {
        AlertPopupStyleGuide alertPopupStyleGuide = AppConfig.instance().getFeedbackConfig().getAlertPopupStyleGuide();
        // A null style guide leaves every view exactly as the layout and the earlier text
        // assignments set it.
        if (alertPopupStyleGuide != null) {
            applyFontStylesToText(alertPopupStyleGuide);

            Drawable drawable = ContextCompat.getDrawable(getContext(), R.drawable.osprimer_button_bgyellow);
            btnOSPrimerAllow.setBackground(drawable);
            GradientDrawable gradientDrawable = (GradientDrawable) btnOSPrimerAllow.getBackground();
            if (Utility.isValidColor(alertPopupStyleGuide.getOsPrimerOptInfoAllowBtnColor())) {
                gradientDrawable.setColor(Color.parseColor(alertPopupStyleGuide.getOsPrimerOptInfoAllowBtnColor()));
            }

            Drawable laterDrawable = ContextCompat.getDrawable(getContext(), R.drawable.bottom_osprimerlaterbtn_outline_bg);
            btnOSPrimerLater.setBackground(laterDrawable);
            GradientDrawable laterGradientDrawable = (GradientDrawable) btnOSPrimerLater.getBackground();
            if (Utility.isValidColor(alertPopupStyleGuide.getOsPrimerOptInfoLaterBtnColor())) {
                // The later button gets only a 3-pixel outline in the configured color, while its
                // fill stays as the drawable resource defines it.
                laterGradientDrawable.setStroke(3, Color.parseColor(alertPopupStyleGuide.getOsPrimerOptInfoLaterBtnColor()));
            }
            // The radius string is in dp; "8" becomes 8 dp converted to pixels and is set on both
            // buttons. A non-numeric value makes Float.parseFloat throw, which ends this method
            // before the text colors are set.
            if (alertPopupStyleGuide.isRoundCorne() && !alertPopupStyleGuide.getCornerRadius().isEmpty()) {
                gradientDrawable.setCornerRadius(Utility.convertPixelForDp(getContext(), Float.parseFloat(alertPopupStyleGuide.getCornerRadius())));
                laterGradientDrawable.setCornerRadius(Utility.convertPixelForDp(getContext(), Float.parseFloat(alertPopupStyleGuide.getCornerRadius())));
            }
            if (Utility.isValidColor(alertPopupStyleGuide.getOsPrimerOptInfoAllowTxtColor()))
                btnOSPrimerAllow.setTextColor(Color.parseColor(alertPopupStyleGuide.getOsPrimerOptInfoAllowTxtColor()));
            if (Utility.isValidColor(alertPopupStyleGuide.getOsPrimerOptInfoLaterTxtColor()))
                btnOSPrimerLater.setTextColor(Color.parseColor(alertPopupStyleGuide.getOsPrimerOptInfoLaterTxtColor()));
            if (Utility.isValidColor(alertPopupStyleGuide.getOsPrimerOptInfoTitleColor()))
                tvGetLatestOffer.setTextColor(Color.parseColor(alertPopupStyleGuide.getOsPrimerOptInfoTitleColor()));
            if (Utility.isValidColor(alertPopupStyleGuide.getOsPrimerOptInfoDescColor()))
                tvOSPrimerPopUpDesc.setTextColor(Color.parseColor(alertPopupStyleGuide.getOsPrimerOptInfoDescColor()));
            // Tints the close icon through its image tint list, so the icon drawable itself is not
            // recolored.
            if (Utility.isValidColor(alertPopupStyleGuide.getOsPrimerOptInfoCloseIconColor()))
                ImageViewCompat.setImageTintList(imageClose, ColorStateList.valueOf(Color.parseColor(alertPopupStyleGuide.getOsPrimerOptInfoCloseIconColor())));


        }
    }

    /**
     * Applies optional font and size overrides and is called from both the Epcot and non-Epcot
     * paths. A font name is used only when non-null and non-empty, and is mapped by
     * Utility.getFontIdBasedOnFont to a font resource that ResourcesCompat.getFont loads. A size
     * is used only when above zero; setTextSize(float) reads it as sp, so 14 gives 14sp. Zero or a
     * negative size keeps the layout's size.
     */
    private void applyFontStylesToText(AlertPopupStyleGuide alertPopupStyleGuide) {
        if (alertPopupStyleGuide.getOsPrimerOptInfoTitleStyle() != null && !alertPopupStyleGuide.getOsPrimerOptInfoTitleStyle().isEmpty()) {
            Typeface typeface = ResourcesCompat.getFont(requireActivity(),
                    Utility.getFontIdBasedOnFont(alertPopupStyleGuide.getOsPrimerOptInfoTitleStyle()));
            tvGetLatestOffer.setTypeface(typeface);
        }
        if (alertPopupStyleGuide.getOsPrimerOptInfoDescStyle() != null && !alertPopupStyleGuide.getOsPrimerOptInfoDescStyle().isEmpty()) {
            Typeface typeface = ResourcesCompat.getFont(requireActivity(),
                    Utility.getFontIdBasedOnFont(alertPopupStyleGuide.getOsPrimerOptInfoDescStyle()));
            tvOSPrimerPopUpDesc.setTypeface(typeface);
        }
        if (alertPopupStyleGuide.getOsPrimerOptInfoLaterTxtStyle() != null && !alertPopupStyleGuide.getOsPrimerOptInfoLaterTxtStyle().isEmpty()) {
            Typeface typeface = ResourcesCompat.getFont(requireActivity(),
                    Utility.getFontIdBasedOnFont(alertPopupStyleGuide.getOsPrimerOptInfoLaterTxtStyle()));
            btnOSPrimerLater.setTypeface(typeface);
        }
        if (alertPopupStyleGuide.getOsPrimerOptInfoAllowTxtStyle() != null && !alertPopupStyleGuide.getOsPrimerOptInfoAllowTxtStyle().isEmpty()) {
            Typeface typeface = ResourcesCompat.getFont(requireActivity(),
                    Utility.getFontIdBasedOnFont(alertPopupStyleGuide.getOsPrimerOptInfoAllowTxtStyle()));
            btnOSPrimerAllow.setTypeface(typeface);
        }
        if (alertPopupStyleGuide.getOsPrimerOptInfoTitleTextSize() > 0)
            tvGetLatestOffer.setTextSize(alertPopupStyleGuide.getOsPrimerOptInfoTitleTextSize());
        if (alertPopupStyleGuide.getOsPrimerOptInfoDescTextSize() > 0)
            tvOSPrimerPopUpDesc.setTextSize(alertPopupStyleGuide.getOsPrimerOptInfoDescTextSize());
        if (alertPopupStyleGuide.getOsPrimerOptInfoLaterTextSize() > 0)
            btnOSPrimerLater.setTextSize(alertPopupStyleGuide.getOsPrimerOptInfoLaterTextSize());
        if (alertPopupStyleGuide.getOsPrimerOptInfoAllowTextSize() > 0)
            btnOSPrimerAllow.setTextSize(alertPopupStyleGuide.getOsPrimerOptInfoAllowTextSize());
    }

    @Override
    public int getTheme() {
        return R.style.AppBottomSheetDialogTheme;
    }

    private TextView tvGetLatestOffer;
    private TextView tvOSPrimerPopUpDesc;
    /**
     * Keys into the app strings parameters that initView reads first; OS primer content applied
     * later can override each of these texts.
     */
    public static final String GET_LATEST_OFFERS = "get_latest_offers";
    public static final String BOTTOM_DIALOG_MESSAGE = "bottom_dialog_message";
    public static final String LATER = "later";
    public static final String ALLOW = "allow";

    private String getLatestOffers;
    private String bottomDialogMessage;
    private String later;
    private String allow;
    private View view;
    private AppCompatTextView btnOSPrimerLater;
    private AppCompatTextView btnOSPrimerAllow;
    private AppCompatImageView imageClose;

    /**
     * Both the dialog and the fragment are made non-cancelable, so a back press or a touch outside
     * the sheet does not close it.
     */
    @NonNull
    @Override
    public Dialog onCreateDialog(@Nullable Bundle savedInstanceState) {
        bottomSheetDialog = new Dialog(this.getContext());
        bottomSheetDialog = new BottomSheetDialog(getActivity(), R.style.AppBottomSheetDialogTheme);
        bottomSheetDialog.setCancelable(false);
        bottomSheetDialog.setCanceledOnTouchOutside(false);
        // DialogFragment applies its own cancelable flag to the dialog it shows, so the dialog's
        // flag alone would not keep back presses from closing it.
        setCancelable(false);
        return bottomSheetDialog;
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // attachToRoot is false because the DialogFragment places the returned view into the
        // dialog itself.
        view = getLayoutInflater().inflate(R.layout.os_primer_bottom_dialog, container, false);
        initView(view);
        return view;
    }

    @Override
    public void onStart() {
        super.onStart();
        // The inflated view's parent is the sheet container supplied by BottomSheetDialog;
        // BottomSheetBehavior.from throws IllegalArgumentException when that parent carries no
        // BottomSheetBehavior.
        bottomSheetBehavior = BottomSheetBehavior.from((View) view.getParent());

        // Starts expanded, so the whole content including both buttons shows at once instead of
        // only the peek height.
        bottomSheetBehavior.setState(BottomSheetBehavior.STATE_EXPANDED);

        bottomSheetBehavior.addBottomSheetCallback(new BottomSheetBehavior.BottomSheetCallback() {
            @Override
            public void onStateChanged(@NonNull View view, int newState) {
                // In landscape the sheet must stay expanded, so dragging is undone
                if (newState == BottomSheetBehavior.STATE_DRAGGING) {
                    if (isLandscape()) {
                        bottomSheetBehavior
                                .setState(BottomSheetBehavior.STATE_EXPANDED);
                    }
                }
            }

            @Override
            public void onSlide(@NonNull View view, float v) {
            }

            // Reads the orientation at the moment of each drag, so the check follows the current
            // configuration rather than the one at creation.
            private boolean isLandscape() {
                return getResources().getConfiguration().orientation == Configuration.ORIENTATION_LANDSCAPE;
            }
        });


    }

    /**
     * Returns the same fragment on each call until that fragment's onDestroy runs; the next call
     * after that builds a new one.
     */
    public static OSPrimerOptInforPushDialog getInstance() {
        if (instance == null) {
            instance = new OSPrimerOptInforPushDialog();
        }
        return instance;
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Compares identity, so only the shared object clears the field. A separate object, for
        // example one the FragmentManager rebuilt through the empty constructor, never clears a
        // newer shared instance.
        if (instance == this) {
            instance = null;
        }
    }

    /**
     * Binds the views and fills them in a fixed order: app-string texts, button layout for the
     * orientation, theming, OS primer texts, then click handlers. Because the OS primer texts are
     * set after the app strings, they win wherever both give a value.
     */
    private void initView(View view) {
        // Orientation is read once here, so the button layout changes only when the view is built
        // again.
        int dialogOrientation = getResources().getConfiguration().orientation;

        tvGetLatestOffer = view.findViewById(R.id.tv_getlatestoffer);
        imageClose = view.findViewById(R.id.imbutton_close);
        tvOSPrimerPopUpDesc = view.findViewById(R.id.tv_osprimerbottom_message);
        btnOSPrimerLater = view.findViewById(R.id.btn_osprimer_later);
        btnOSPrimerAllow = view.findViewById(R.id.btn_osprimer_allow);
        LinearLayout LLButton = view.findViewById(R.id.button_linearLayout);
        LinearLayout mainLayout = view.findViewById(R.id.os_primers_root_layout);
        // With Epcot on, button text keeps its own case; otherwise it is shown in capitals.
        btnOSPrimerAllow.setAllCaps(!isEpcotEnabled());
        btnOSPrimerLater.setAllCaps(!isEpcotEnabled());
        if (BetdroidApplication.instance().getSiteCoreData() != null) {
            UpdatePopUpContent updatePopUpContent = BetdroidApplication.instance().getSiteCoreData().getAndroidAppStrings();
            if (updatePopUpContent != null) {
                HashMap<String, String> params = updatePopUpContent.getParameters();
                // Each app string replaces the layout text only when its key is present and its
                // value is non-empty; it is also kept in a field.
                if (params.containsKey(GET_LATEST_OFFERS) && !params.get(GET_LATEST_OFFERS).isEmpty()) {
                    getLatestOffers = params.get(GET_LATEST_OFFERS);
                    tvGetLatestOffer.setText(getLatestOffers);

                }
                if (params.containsKey(BOTTOM_DIALOG_MESSAGE) && !params.get(BOTTOM_DIALOG_MESSAGE).isEmpty()) {
                    bottomDialogMessage = params.get(BOTTOM_DIALOG_MESSAGE);
                    tvOSPrimerPopUpDesc.setText(bottomDialogMessage);

                }
                if (params.containsKey(LATER) && !params.get(LATER).isEmpty()) {
                    later = params.get(LATER);
                    btnOSPrimerLater.setText(later);

                }
                if (params.containsKey(ALLOW) && !params.get(ALLOW).isEmpty()) {
                    allow = params.get(ALLOW);
                    btnOSPrimerAllow.setText(allow);

                }

            }

        }
        // These params are created before the branch but applied only in portrait; in landscape
        // both buttons keep the layout's own params.
        LinearLayout.LayoutParams layoutParamsLater = new LinearLayout.LayoutParams(
                ViewGroup.LayoutParams.WRAP_CONTENT,
                ViewGroup.LayoutParams.WRAP_CONTENT
        );

        // Both buttons use WRAP_CONTENT with weight 1, so the row's spare space is split equally
        // between them. Allow also gets a start margin of os_primer_dlg_margin_seventeen.
        if (dialogOrientation == Configuration.ORIENTATION_PORTRAIT) {
            // In portrait mode, distribute buttons evenly
            layoutParamsLater.weight = 1;
            btnOSPrimerLater.setLayoutParams(layoutParamsLater);

            LinearLayout.LayoutParams layoutParamsAllow = new LinearLayout.LayoutParams(
                    ViewGroup.LayoutParams.WRAP_CONTENT,
                    ViewGroup.LayoutParams.WRAP_CONTENT
            );
            layoutParamsAllow.weight = 1;
            layoutParamsAllow.setMargins(getResources().getDimensionPixelSize(R.dimen.os_primer_dlg_margin_seventeen), 0, 0, 0);

            // Apply the updated LayoutParams to btnOSPrimerAllow
            btnOSPrimerAllow.setLayoutParams(layoutParamsAllow);
        } else {
            // In landscape the buttons keep their own sizes and sit at the end of the row.
            LLButton.setGravity(Gravity.END);
        }

        // Epcot path: colors, stroke and radius come from ThemeHelper after initialize, and the
        // style guide adds only fonts and sizes. When the activity is null, the non-Epcot path
        // runs instead.
        if (isEpcotEnabled()&& getActivity() != null) {
            ThemeHelper.initialize();

            GradientDrawable btnOSPrimerLaterDrawable = (GradientDrawable) ContextCompat.getDrawable(getActivity(), R.drawable.epcot_negitive_button_bg);
            if (btnOSPrimerLaterDrawable != null) {
                // The later button gets the negative fill, a 2-pixel stroke and the shared radius;
                // if the drawable is null, the button's background is set to null.
                btnOSPrimerLaterDrawable.setColor(ThemeHelper.getNegativeBtnBg());
                btnOSPrimerLaterDrawable.setStroke(2, ThemeHelper.getNegativeButtonStrokeColor());
                btnOSPrimerLaterDrawable.setCornerRadius(ThemeHelper.getButtonCornerRadius());
            }
            btnOSPrimerLater.setBackground(btnOSPrimerLaterDrawable);

            btnOSPrimerLater.setTextColor(ThemeHelper.getNegativeBtnTxtColor());

            GradientDrawable btnOSPrimerAllowDrawable = (GradientDrawable) ContextCompat.getDrawable(getActivity(), R.drawable.epcot_positive_button_bg);
            if (btnOSPrimerAllowDrawable != null) {
                // The allow drawable is colored through setTint rather than setColor, and gets no
                // stroke.
                btnOSPrimerAllowDrawable.setTint(ThemeHelper.getPositiveBtnBg());
                btnOSPrimerAllowDrawable.setCornerRadius(ThemeHelper.getButtonCornerRadius());
            }

            btnOSPrimerAllow.setBackground(btnOSPrimerAllowDrawable);

            btnOSPrimerAllow.setTextColor(ThemeHelper.getPositiveBtnTxtColor());

            tvGetLatestOffer.setTextColor(ThemeHelper.getTitleColor());

            // The root background is replaced only when the shape resource resolves; otherwise the
            // layout keeps its own.
            GradientDrawable rootDrawable = (GradientDrawable) ContextCompat.getDrawable(getActivity(), R.drawable.rounded_corners_shape);
            if (rootDrawable != null) {
                rootDrawable.setColor(ThemeHelper.getEpcotBackgroundColor());
                mainLayout.setBackground(rootDrawable);
            }

            tvOSPrimerPopUpDesc.setTextColor(ThemeHelper.getDescColor());

            AlertPopupStyleGuide alertPopupStyleGuide = AppConfig.instance().getFeedbackConfig().getAlertPopupStyleGuide();
            if(alertPopupStyleGuide != null) {
                applyFontStylesToText(alertPopupStyleGuide);
            }

        } else {
            // Any exception from the style-guide theming is dropped, so the dialog still shows
            // with whatever styling was applied before the throw.
            try {
                applyColorTheming();
            } catch (Exception ignored) {
            }
        }

        // Second text source: for example, if both sources supply a title, this one is shown.
        // TextUtils.isEmpty treats a missing key (null) and "" the same way, so either leaves the
        // earlier text.
        if (BetdroidApplication.instance().getSiteCoreData() != null) {
            OSPrimersPopUpContent osPrimersPopUpContent = BetdroidApplication.instance().getSiteCoreData().getOsPrimersPopUpContent();
            if (osPrimersPopUpContent != null) {
                String title = osPrimersPopUpContent.getParameters().get(APP_PRIMER_POPUP_OFFER_TITLE);
                String desc = osPrimersPopUpContent.getParameters().get(APP_PRIMER_POPUP_OFFER_DESC);
                String btnLater = osPrimersPopUpContent.getParameters().get(APP_PRIMER_POPUP_BUTTON_LATER);
                String btnAllow = osPrimersPopUpContent.getParameters().get(APP_PRIMER_POPUP_BUTTON_ALLOW);

                if(!TextUtils.isEmpty(title)){
                    tvGetLatestOffer.setText(title);
                }

                if(!TextUtils.isEmpty(desc)){
                    tvOSPrimerPopUpDesc.setText(desc);
                }

                if(!TextUtils.isEmpty(btnLater)){
                    btnOSPrimerLater.setText(btnLater);
                }

                if(!TextUtils.isEmpty(btnAllow)){
                    btnOSPrimerAllow.setText(btnAllow);
                }
            }
        }

        // The host must be a HomeActivityWrapper: each handler casts the activity and hands the
        // action to it, and the fragment never dismisses itself here.
        imageClose.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                 ((HomeActivityWrapper) getActivity()).doCloseClick();
            }
        });
        btnOSPrimerLater.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                 ((HomeActivityWrapper) getActivity()).doLaterClick();
            }
        });
        btnOSPrimerAllow.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                 ((HomeActivityWrapper) getActivity()).doPositiveclickBottomDialog();
            }
        });
    }

    /**
     * Reads the Epcot flag from AppConfig on every call; any exception is printed and treated as
     * disabled.
     */
    private boolean isEpcotEnabled() {
        boolean isEpcotEnable = false;
        try {
            isEpcotEnable = AppConfig.instance().getFeaturesConfig().isEnableEpcotFeature();
        } catch (Exception e) {
            e.printStackTrace();
        }
        return isEpcotEnable;
    }
}
