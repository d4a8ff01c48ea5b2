/*
 * A KYC-pending notice kept as one shared instance: getInstance creates it on first use, and
 * getExistingInstance returns it or null if it was never created. onCreateView fetches the shared
 * StringResourcesService before building the info text, since setClickableText depends on it. That
 * text comes from a localised string whose '@' markers pick out a span that opens a URL from the
 * same service in an external viewer. The button and outside taps both dismiss the dialog.
 */
package com.dalmenia.betdroid_lib.ui.fragment;

import android.app.Dialog;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.net.Uri;
import android.os.Bundle;
import android.text.Html;
import android.text.SpannableString;
import android.text.SpannableStringBuilder;
import android.text.method.LinkMovementMethod;
import android.text.style.ClickableSpan;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.dalmenia.betdroid_lib.R;
import com.dalmenia.betdroid_lib.nativeNetwork.StringResourcesService;
import com.dalmenia.betdroid_lib.ui.dialog.AbstractDialogFragment;
import com.google.android.material.button.MaterialButton;

/**
 * Kept as one static instance shared through getInstance.
 */
public class KYCPenidngDialogFragment extends AbstractDialogFragment
{
    /**
     * Static, so the same instance is returned to every caller until the class is unloaded.
     */
    private static KYCPenidngDialogFragment kycPenidngDialogFragment = null;
    private StringResourcesService stringResources;

    public static KYCPenidngDialogFragment getExistingInstance()
    {
        return kycPenidngDialogFragment;
    }

    /**
     * Lazily creates the instance; it is never reset to null here.
     */
    public static KYCPenidngDialogFragment getInstance()
    {
        if (kycPenidngDialogFragment == null)
            kycPenidngDialogFragment = new KYCPenidngDialogFragment();

        return kycPenidngDialogFragment;
    }


    private void setClickableText(TextView textView)
    {
        // The string must contain at least two '@' with text after the second one. For example,
        // "Please @verify here@ today" splits into "Please ", "verify here" and " today".
        String formatedText = stringResources.getString("Login.VerifyText");
        String[] part = formatedText.split("@");
        String clickableText = part[1];
        // Joins the first two parts, so in the example text becomes "Please verify here" and the
        // link covers "verify here".
        String text = part[0] + part[1];
        if (text.contains("@"))
        {
            text = text.replaceAll("@", "");
        }

        // Captured by the span, so the URL is read once when the text is built rather than on each
        // tap.
        String prepareUrl = stringResources.getString("Login.SportsBookUrl");
        ClickableSpan clickableSpan = new ClickableSpan()
        {
            @Override
            public void onClick(@NonNull View widget)
            {
                String url = prepareUrl;
                Intent i = new Intent(Intent.ACTION_VIEW);
                i.setData(Uri.parse(url));
                // ACTION_VIEW lets the system choose an app, such as a browser, for the parsed
                // URL.
                startActivity(i);
            }
        };

        // indexOf finds the first match, so an identical phrase earlier in part[0] would receive
        // the link instead.
        int startIndex = text.indexOf(clickableText);
        int endIndex = startIndex + clickableText.length();
        int flag = SpannableStringBuilder.SPAN_EXCLUSIVE_EXCLUSIVE;
        SpannableString spannableString = new SpannableString(text);
        spannableString.setSpan(clickableSpan, startIndex, endIndex, flag);
        textView.setText(spannableString);
        // Without LinkMovementMethod the ClickableSpan would not respond to taps.
        textView.setMovementMethod(LinkMovementMethod.getInstance());
        textView.setHighlightColor(Color.BLUE);
        // part[2] is appended after the linked text.
        textView.append(part[2]);
    }

    @NonNull
    @Override
    public Dialog onCreateDialog(@Nullable Bundle savedInstanceState)
    {
        Dialog dialog = super.onCreateDialog(savedInstanceState);
        dialog.getWindow().requestFeature(Window.FEATURE_NO_TITLE);
        // Full width and content height; the transparent background with 0.9 dim leaves only the
        // layout visible over a dark screen.
        dialog.getWindow().setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        dialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        dialog.getWindow().setDimAmount(0.9f);
        dialog.setCanceledOnTouchOutside(true);
        dialog.setCancelable(true);
        return dialog;
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState)
    {
        View rootView = inflater.inflate(R.layout.neveda_kyc_pending_fragment, container, false);
        TextView tv1 = rootView.findViewById(R.id.account_created_dialog_text2);
        tv1.setText(Html.fromHtml("<b>Deposit funds </b> into your Acme Account"));

        MaterialButton btnKycPending = rootView.findViewById(R.id.btn_kyc_pending);
        TextView tvKycInfoNote = rootView.findViewById(R.id.kyc_info_text);
        // Must be set before setClickableText, which reads stringResources.
        stringResources = StringResourcesService.getInstance();
        setClickableText(tvKycInfoNote);

        btnKycPending.setOnClickListener(new View.OnClickListener()
        {
            @Override
            public void onClick(View view)
            {
                // Dismisses the fragment that owns this view.
                KYCPenidngDialogFragment.this.dismiss();
            }
        });
        return rootView;
    }


}
