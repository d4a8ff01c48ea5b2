/*
 * Shows a bottom-anchored dialog that cannot be cancelled and tells the user that stored
 * credentials are cleared after a configured number of hours. onCreateDialog styles the window.
 * onCreateView inflates the layout, applies either ThemeHelper colors or asset fonts, fills the
 * texts from the touch-ID popup data held by BetdroidApplication, wires both buttons and schedules
 * an auto-dismiss. onStart sizes the window to full width. The "from" argument decides whether the
 * second button is shown and whether pressing it stores the don't-show-again preference, and every
 * close ends in onDismiss, which clears the host HomeActivity's reference to this dialog.
 */
package com.dalmenia.betdroid_lib.ui.fragment;

import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.graphics.Color;
import android.graphics.Typeface;
import android.graphics.drawable.ColorDrawable;
import android.graphics.drawable.GradientDrawable;
import android.graphics.drawable.VectorDrawable;
import android.os.Bundle;
import android.os.Handler;
import android.util.DisplayMetrics;
import android.util.Log;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.content.ContextCompat;

import com.dalmenia.betdroid_lib.BetdroidApplication;
import com.dalmenia.betdroid_lib.Prefs;
import com.dalmenia.betdroid_lib.R;
import com.dalmenia.betdroid_lib.brandconfig.AppConfig;
import com.dalmenia.betdroid_lib.pos.TouchIdPopUpData;
import com.dalmenia.betdroid_lib.ui.activity.HomeActivity;
import com.dalmenia.betdroid_lib.ui.dialog.AbstractDialogFragment;
import com.dalmenia.betdroid_lib.ui.view.FontIconTextView;
import com.dalmenia.betdroid_lib.util.ThemeHelper;
import com.dalmenia.kibana.model.KibanaEventTracker;

public class TouchIdAutoClearDialogFragment extends AbstractDialogFragment {

    private TextView alertNote, title;
    private Button gotIt, dontShowBtn;
    private Context context;
    private FontIconTextView fontIcon;

    /**
     * Any failure while reading the feature config counts as the feature being off, so the dialog
     * falls back to the plain font styling instead of the themed colors.
     */
    private boolean isEpcotEnabled() {
        try {
            return AppConfig.instance().getFeaturesConfig().isEnableEpcotFeature();
        }catch (Exception e){
            e.printStackTrace();
            return false;
        }
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Style 0 is DialogFragment.STYLE_NORMAL, so the look comes from the CustomDialog theme
        // alone.
        setStyle(0, R.style.CustomDialog);
    }

    @NonNull
    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState) {
        Dialog dialog = super.onCreateDialog(savedInstanceState);

        // requestFeature has to run before the window receives content, which is why it happens
        // here, before the view from onCreateView is attached.
        dialog.getWindow().requestFeature(Window.FEATURE_NO_TITLE);
        Window window = dialog.getWindow();
        window.setBackgroundDrawable(getResources().getDrawable(R.drawable.rounded_corner_elevation));
        window.getAttributes().gravity = Gravity.BOTTOM;

        // This transparent drawable replaces the one set just above, so the window draws nothing
        // behind the layout; the 0.8 dim set next is later changed to 0.6 in onStart.
        dialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        dialog.getWindow().setDimAmount(0.8f);
        dialog.setCanceledOnTouchOutside(false);
        // Both the dialog and the fragment are made non-cancelable, so back presses and outside
        // touches do nothing; the dialog closes only through a button, the timer or the fallback
        // in the catch block.
        dialog.setCancelable(false);
        setCancelable(false);
        return dialog;
    }

    @Nullable
    @Override
    public final View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View view;
        view = inflater.inflate(R.layout.touchid_alert_layout, container, false);
        alertNote = (TextView) view.findViewById(R.id.alertContent);
        title = (TextView) view.findViewById(R.id.title);
        gotIt = (Button) view.findViewById(R.id.gotItBtn);
        dontShowBtn = (Button) view.findViewById(R.id.dontshowBtn);
        fontIcon = view.findViewById(R.id.lockFontIcon);
        LinearLayout headerLayout = view.findViewById(R.id.header_layout);
        LinearLayout rootLayout = view.findViewById(R.id.root_layout);
        try {
            // Requires a "from" argument: a missing bundle or key throws, and the catch below then
            // leaves a partly set up but cancelable dialog. Only "login", in any letter case,
            // shows the don't-show button.
            if (getArguments().getString("from").equalsIgnoreCase("login"))
                dontShowBtn.setVisibility(View.VISIBLE);
            else dontShowBtn.setVisibility(View.GONE);
            if (isEpcotEnabled() && getActivity() != null) {
                ThemeHelper.initialize();
                // Themed path: the button and header drawables are recolored at runtime with
                // ThemeHelper values after ThemeHelper.initialize(), and each is applied even when
                // null.
                GradientDrawable negitiveShape = (GradientDrawable) ContextCompat.getDrawable(getActivity(), R.drawable.epcot_negitive_button_bg);
                if (negitiveShape != null) {
                    negitiveShape.setColor(ThemeHelper.getNegativeBtnBg());
                    negitiveShape.setStroke(2, ThemeHelper.getNegativeButtonStrokeColor());
                }
                dontShowBtn.setBackground(negitiveShape);
                dontShowBtn.setTextColor(ThemeHelper.getNegativeBtnTxtColor());
                GradientDrawable positiveShape = (GradientDrawable) ContextCompat.getDrawable(getActivity(), R.drawable.epcot_positive_button_bg);
                if (positiveShape != null) {
                    positiveShape.setTint(ThemeHelper.getPositiveBtnBg());
                }
                gotIt.setBackground(positiveShape);
                gotIt.setTextColor(ThemeHelper.getPositiveBtnTxtColor());
                VectorDrawable epcotHeaderDrawable = (VectorDrawable) ContextCompat.getDrawable(getActivity(),R.drawable.epcot_card_header);
                if (epcotHeaderDrawable != null) {
                    epcotHeaderDrawable.setTint(ThemeHelper.getEpcotBackgroundColor());
                }
                headerLayout.setBackground(epcotHeaderDrawable);
                title.setTextColor(ThemeHelper.getTitleColor());
                rootLayout.setBackgroundColor(ThemeHelper.getEpcotBackgroundColor());
                float density = getResources().getDisplayMetrics().density;
                // Converts dp to pixels with rounding: at density 1.5, 48 dp gives 72.5, cast to
                // 72 px, and 2 dp gives 3.5, cast to 3 px.
                int px48 = (int) (48 * density + 0.5f);
                int px2 = (int) (2 * density + 0.5f);
                dontShowBtn.setPadding(px48, px2, px48, px2);
                gotIt.setPadding(px48, px2, px48, px2);
            } else {
                // The non-themed path loads both fonts from assets each time the view is created.
                Typeface typefaceBold = Typeface.createFromAsset(getActivity().getAssets(), "fonts/roboto_condensed_bold.ttf");
                Typeface typefaceRegular = Typeface.createFromAsset(getActivity()
                        .getAssets(), "fonts/Roboto-Regular.ttf");
                title.setTypeface(typefaceBold);
                gotIt.setTypeface(typefaceRegular);
                dontShowBtn.setTypeface(typefaceBold);
                alertNote.setTypeface(typefaceBold);
            }

            String icon = "";
            String titleTxt = "";
            String positiveTxt = "";
            String negativeTxt = "";
            String content = "";
            TouchIdPopUpData touchIdPopUpData = null;
            // The texts default to empty strings; when the popup data is missing the dialog is
            // dismissed, but the code below still runs with these empty values.
            if (BetdroidApplication.instance().getSiteCoreData() != null)
                touchIdPopUpData = BetdroidApplication.instance().getSiteCoreData().getTouchIdPopUpData();
            if (touchIdPopUpData!= null ) {
                // All five texts are looked up by key in the popup parameters; a missing
                // "main_content" gives a null content, and the replace call below then throws into
                // the catch.
                icon = touchIdPopUpData.getParameters().get("icon");
                titleTxt = touchIdPopUpData.getParameters().get("title");
                positiveTxt = touchIdPopUpData.getParameters().get("positive_btn_text");
                negativeTxt = touchIdPopUpData.getParameters().get("negative_btn_text");
                content = touchIdPopUpData.getParameters().get("main_content");
            } else {
                dismiss();
            }
            title.setText(titleTxt);
            fontIcon.setText(BetdroidApplication.instance().getFontIcons().getIcon(icon));

            String alertTxt;
            // In either branch {method} becomes "Biometric" and {hrs} becomes the configured
            // timeout divided by 60 twice, so a timeout of 86400 shows as 24.
            if (Prefs.isFingerprintLogin(getActivity())){
                alertTxt = content.replace("{method}","Biometric").replace("{hrs}",AppConfig.instance().getFeaturesConfig()
                        .getAutoClearCredentialsTimeout() / 60 / 60 + "");
            } else {
                alertTxt = content.replace("{method}","Biometric")
                        .replace("{hrs}", AppConfig.instance().getFeaturesConfig().getAutoClearCredentialsTimeout() / 60 / 60 + "");
            }

            alertNote.setText(alertTxt);
            gotIt.setText(positiveTxt);
            dontShowBtn.setText(negativeTxt);

            gotIt.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    KibanaEventTracker.getInstance().log24HrsLogoutGotIt();
                    // Dismissing here also runs onDismiss, which releases the host's reference.
                    dismiss();
                }
            });

            dontShowBtn.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    // The preference is written only when the dialog was opened from login, which
                    // matches the rule above that shows this button only in that case.
                    if (getArguments().getString("from").equalsIgnoreCase("login"))
                        Prefs.dontShowAgainEnabled(getActivity(), true);
                    KibanaEventTracker.getInstance().log24HrsLogoutDontShow();
                    dismiss();
                }
            });

            // auto-dismiss the dialog after 11 seconds
            Handler handler = new Handler();
            // The no-argument Handler posts to the looper of the thread running onCreateView; the
            // check skips dismissing when the dialog is already gone or hidden by the time 11
            // seconds pass.
            handler.postDelayed(new Runnable() {
                public void run() {
                    if( (getDialog() != null) && (getDialog().isShowing()) ) {
                        dismiss();
                    }
                }
            }, 11000);
        } catch (Exception e){
            // Any setup failure is logged and swallowed, so the view is returned even if only
            // partly configured. The dialog is made cancelable so back press can still close it.
            Log.i("nj_crash","touchIdAutoClearDialogFragment-"+e.toString());
            setCancelable(true);
        }
        return view;
    }

    @Override
    public void onDismiss(DialogInterface dialogInterface) {
        super.onDismiss(dialogInterface);
        // The host must be a HomeActivity, or the cast throws; clearing its field stops it from
        // holding this dismissed fragment.
        HomeActivity homeActivity = (HomeActivity) getActivity();
        if(homeActivity != null){
            homeActivity.setTouchIdAutoClearDialogFragment(null);
        }
    }

    @Override
    public void onStart() {
        super.onStart();
        Dialog dialog = getDialog();
        if (dialog != null) {
            DisplayMetrics displayMetrics = new DisplayMetrics();
            dialog.getWindow().getWindowManager().getDefaultDisplay().getMetrics(displayMetrics);
            dialog.getWindow().setDimAmount(0.6f);
            // Full width and wrap-content height are applied in onStart because the dialog window
            // is live by then; together with the BOTTOM gravity this makes a full-width panel at
            // the bottom of the screen.
            dialog.getWindow().setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
            WindowManager.LayoutParams layoutParams = dialog.getWindow().getAttributes();
            if (getArguments() != null) {
                getArguments().getString("from").equalsIgnoreCase("login");
            }
            dialog.getWindow().setAttributes(layoutParams);
        }
    }

}
