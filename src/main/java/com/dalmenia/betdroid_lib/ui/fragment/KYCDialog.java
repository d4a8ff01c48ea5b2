/*
 * A non-cancelable prompt asking the user to verify identity, showing days left in a grace period
 * or an expired message. "Verify now" opens the verification URL in CommonWebViewActivity for a
 * result. When that activity returns, the dialog dismisses itself and reports the end through
 * KycCallback. The callback also hears when verification starts and each dismissal. While the
 * dialog is resumed, the sliding menu of a HomeActivity host is locked; pausing unlocks it again.
 */
package com.dalmenia.betdroid_lib.ui.fragment;

import android.annotation.SuppressLint;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.TextView;

import com.dalmenia.betdroid_lib.R;
import com.dalmenia.betdroid_lib.brandconfig.AppUrls;
import com.dalmenia.betdroid_lib.tracking.Tracker;
import com.dalmenia.betdroid_lib.ui.activity.CommonWebViewActivity;
import com.dalmenia.betdroid_lib.ui.activity.HomeActivity;
import com.dalmenia.betdroid_lib.ui.dialog.AbstractDialogFragment;

public class KYCDialog extends AbstractDialogFragment
{
    public static final String KYC_BUNDLE = "kyc_bundle";
    public static final String KYC_DATA_ID = "kyc_data_id";

    /**
     * A no-op default, so the dialog can call its callback without null checks until setCallback
     * replaces it.
     */
    private KycCallback callback = new KycCallback()
    {
        @Override
        public void onDismissed()
        {

        }

        @Override
        public void onVerificationEnded()
        {

        }

        @Override
        public void onVerificationStarted()
        {

        }
    };

    /**
     * Stays 0 unless the arguments carry KYC_DATA_ID, and 0 selects the expired text.
     */
    private int verificationDaysLeft;

    public static KycCallback getCallback(KYCDialog dialog)
    {
        return dialog.callback;
    }

    private View.OnClickListener handleVerifyNowClick()
    {
        return new View.OnClickListener()
        {
            @Override
            public void onClick(View v)
            {
                String kycUrl = AppUrls.portal().getKyc();

                Intent proceedToKycUrl = new Intent(getActivity(), CommonWebViewActivity.class);
                proceedToKycUrl.putExtra("intent.extra.transferred.url", kycUrl);

                // Request code 123 must match the case handled in onActivityResult.
                startActivityForResult(proceedToKycUrl, 123);
                // The started callback fires as soon as the web view is launched, before any
                // result arrives.
                getCallback(KYCDialog.this).onVerificationStarted();
            }
        };
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data)
    {
        // The dialog dismisses and reports the end for request 123 whatever the result code; other
        // request codes are ignored.
        switch (requestCode)
        {
            case 123:
                dismiss();
                callback.onVerificationEnded();
                break;
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState)
    {
        super.onCreate(savedInstanceState);
        // Frameless with a Holo dialog theme; not cancelable, so back and outside taps do not
        // close it.
        setStyle(STYLE_NO_FRAME, android.R.style.Theme_Holo_Dialog);
        setCancelable(false);
        // The retained instance keeps the callback and days-left value across configuration
        // changes.
        setRetainInstance(true);

        Bundle args = getArguments();
        if (args != null && args.containsKey(KYC_DATA_ID))
        {
            verificationDaysLeft = args.getInt(KYC_DATA_ID);
        }
    }

    @SuppressLint("InflateParams")
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState)
    {
        // Inflated without a parent, so root layout params from the XML are dropped.
        View view = inflater.inflate(R.layout.frag_kyc, null);
        TextView kycText = (TextView) view.findViewById(R.id.kyc_text);

        // For example, verificationDaysLeft = 5 is formatted into the grace-period string; 0 or a
        // negative value shows the expired text instead.
        if (verificationDaysLeft > 0)
        {
            kycText.setText(String.format(getString(R.string.kyc_unverified_within_grace_period), verificationDaysLeft));
        }
        else
        {
            kycText.setText(getString(R.string.kyc_unverified_within_expired_period));
        }

        Button acceptBtn = (Button) view.findViewById(R.id.kyc_accept_button);
        acceptBtn.setOnClickListener(handleVerifyNowClick());

        Button declineBtn = (Button) view.findViewById(R.id.kyc_decline_button);
        declineBtn.setOnClickListener(new View.OnClickListener()
        {
            @Override
            public void onClick(View v)
            {
                dismiss();
            }
        });

        return view;
    }

    @Override
    public void onDismiss(DialogInterface dialog)
    {
        // Notifies before the base class handles the dismissal.
        callback.onDismissed();
        super.onDismiss(dialog);
    }

    @Override
    public void onPause()
    {
        super.onPause();
        // Unlocks the host's sliding menu while the dialog is not in front.
        if (getActivity() instanceof HomeActivity) ((HomeActivity) getActivity()).updateSlidingMenuState(true);
    }

    @Override
    public void onResume()
    {
        super.onResume();

        Tracker.handleKYCPage(getContext());
        if (getActivity() instanceof HomeActivity) ((HomeActivity) getActivity()).updateSlidingMenuState(false);
        // Ensures the dialog routes dismissal into this fragment's onDismiss, and so to the
        // callback.
        getDialog().setOnDismissListener(this);
    }

    public void setCallback(KycCallback kycCallback)
    {
        this.callback = kycCallback;
    }

    public interface KycCallback
    {
        void onDismissed();

        void onVerificationEnded();

        void onVerificationStarted();
    }
}
