/*
 * Shows a non-cancelable notice with a description, a continue link and a leave link, and acts as
 * if continue was pressed after 10 seconds. Texts start from the layout and a string resource,
 * then are replaced by non-empty values from the server's regulatory popup content. The {mins}
 * placeholder is filled from the authorize data. Continuing restarts the session timer for UK
 * users who have not opted in and dismisses the dialog. Leaving closes the slider game through the
 * GameFragment singleton.
 */
package com.ralvetro.slidergame.fragments;

import android.app.Dialog;
import android.graphics.Paint;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.text.Html;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatTextView;
import androidx.fragment.app.DialogFragment;

import com.ralvetro.gameserver.impl.PGConnectionUtils;
import com.ralvetro.slidergame.R;
import com.ralvetro.slidergame.model.rcpu.SGRegulatoryPopupContent;
import com.ralvetro.slidergame.model.slidemenu.SliderAuthorize;
import com.ralvetro.slidergame.utils.SliderGameUtils;
import com.ralvetro.timer.RCPUTimerTask;

public class RCPUNoTimeLimitDialogFragment extends DialogFragment {

    private static RCPUNoTimeLimitDialogFragment instance = null;

    public static RCPUNoTimeLimitDialogFragment getInstance() {
        // The instance is never cleared in this class, so every later call returns the same
        // fragment object.
        if (instance == null) {
            instance = new RCPUNoTimeLimitDialogFragment();
        }
        return instance;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        setCancelable(false);
        return inflater.inflate(R.layout.dialog_rcpu_no_time_limit, null, false);
    }

    @Override
    public void onStart() {
        super.onStart();
        try {
            Dialog dialog = getDialog();
            if (dialog != null) {
                int width = ViewGroup.LayoutParams.MATCH_PARENT;
                int height = ViewGroup.LayoutParams.WRAP_CONTENT;
                dialog.getWindow().setLayout(width, height);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        // The auto-close countdown starts here, at view creation, before the texts are set.
        start10SecHandler();

        TextView rcpuTitleTv = view.findViewById(R.id.rcpu_title_tv);
        AppCompatTextView continueTv = view.findViewById(R.id.continue_tv);
        AppCompatTextView leaveTv = view.findViewById(R.id.leave_tv);
        TextView descTv = view.findViewById(R.id.desc_tv);

        SliderAuthorize sliderAuthorize = PGConnectionUtils.getInstance(getActivity()).getSliderAuthorize();
        // Without authorize data, the description, title and links keep their layout texts.
        if (sliderAuthorize != null) {
            int sessionTimeForOneHour = sliderAuthorize.getSessionTimeForOneHourPopup();
            String desc = getString(R.string.rcpu_toaster_description);

            //fetch toast message content from regulatory payload.
            SGRegulatoryPopupContent sgRegulatoryPopupContent = PGConnectionUtils.getInstance(getActivity()).
                    getSGRegulatoryPopupContent();
            if (sgRegulatoryPopupContent != null) {
                String toasterDesc = sgRegulatoryPopupContent.getRcpuToasterDesc();
                String toasterTitle = sgRegulatoryPopupContent.getRcpuToasterTitle();
                String leaveButton = sgRegulatoryPopupContent.getRcpuToasterLeaveButton();
                String continueButton = sgRegulatoryPopupContent.getRcpuToasterContinueButton();

                // Each payload text replaces its default only when non-null and non-empty, so a
                // partial payload mixes server texts and built-in texts.
                if (toasterDesc != null && !toasterDesc.isEmpty()) {
                    desc = toasterDesc;
                }

                if (toasterTitle != null && !toasterTitle.isEmpty()) {
                    rcpuTitleTv.setText(toasterTitle);
                }

                if (leaveButton != null && !leaveButton.isEmpty()) {
                    leaveTv.setText(leaveButton);
                }

                if (continueButton != null && !continueButton.isEmpty()) {
                    continueTv.setText(continueButton);
                }
            }

            // The literal escape text of two written-out backslash-n pairs becomes HTML breaks,
            // and {mins} gets the session time. For example, "After {mins} minutes" with 60
            // becomes "After 60 minutes".
            String formattedDesc = (desc.replaceAll("\\\\n\\\\n",
                    "<br/>\n\n")).replace("{mins}", sessionTimeForOneHour + "");
            // FROM_HTML_MODE_COMPACT needs API 24 (N), so older devices use the single-argument
            // fromHtml.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
                descTv.setText(Html.fromHtml(formattedDesc, Html.FROM_HTML_MODE_COMPACT));
            } else {
                descTv.setText(Html.fromHtml(formattedDesc));
            }
        }
        setUnderLineTextView(continueTv);
        setUnderLineTextView(leaveTv);

        continueTv.setOnClickListener(v -> continueRCPUTimerAndGamePlay());
        leaveTv.setOnClickListener(v -> {
            GameFragment.getInstance().closeSliderGame();
            // dismissAllowingStateLoss lets the dialog close even after the activity state was
            // saved, where plain dismiss would throw.
            dismissAllowingStateLoss();
        });
    }



    /**
     * method to continue session timer and game play
     */
    private void continueRCPUTimerAndGamePlay() {
        try {
            // The timer restart applies only to UK users who have not opted in. Everyone else is
            // simply dismissed.
            if (SliderGameUtils.isUKUser(getActivity())) {
                if (!SliderGameUtils.isRCPUOpted(getActivity())) {
                    RCPUTimerTask.getInstance(getActivity()).startRCPUTimer();
                }
            }
            dismissAllowingStateLoss();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * auto close the toaster in 10 sec.
     */
    private void start10SecHandler() {
        // new Handler() binds to the calling thread's looper, which here is the UI thread running
        // onViewCreated. After 10000 ms it acts as continue only if the dialog is still showing,
        // so a dialog already closed by a button is left alone.
        new Handler().postDelayed(() -> {
            try {
                if (getDialog() != null) {
                    if (getDialog().isShowing()) {
                        continueRCPUTimerAndGamePlay();
                    }
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
        }, 10000L);
    }

    /**
     * method to underline the textview
     *
     * @param tv
     */
    private void setUnderLineTextView(AppCompatTextView tv) {
        // OR-ing adds the underline while keeping the view's existing paint flags.
        tv.setPaintFlags(tv.getPaintFlags() | Paint.UNDERLINE_TEXT_FLAG);
    }
}
