/*
 * Shows a confirmation dialog whose message comes from server-supplied site data when available,
 * or from a string resource otherwise. newInstance packs the button labels and a layout id into
 * the fragment arguments, and onCreate unpacks them. onCreateDialog then builds a themed
 * AlertDialog. Both buttons hand the user's choice back to the hosting activity.
 */
package com.dalmenia.betdroid_lib.ui.dialog;

import android.app.Dialog;
import android.content.DialogInterface;
import android.os.Bundle;

import androidx.appcompat.app.AlertDialog;
import androidx.fragment.app.DialogFragment;

import com.dalmenia.betdroid_lib.BetdroidApplication;
import com.dalmenia.betdroid_lib.R;
import com.dalmenia.betdroid_lib.pos.UpdatePopUpContent;
import com.dalmenia.betdroid_lib.ui.activity.HomeActivityWrapper;

import java.util.HashMap;

public class CustomDialogFragment extends DialogFragment {

    private static final String ARG_LAYOUT = "layout";
    private static final String ARG_POS_BTN_TEXT = "posBtnText";
    private static final String ARG_NEG_BTN_TEXT = "negBtnText";
    /**
     * This is the key looked up in the server parameter map. A missing or empty value under it
     * keeps the resource text.
     */
    public static final String OS_PRIMER_MESSAGE = "os_primer_message";

    private String posBtnText;
    private String negBtnText;
    /**
     * This is assigned only in newInstance and not kept in the arguments bundle. It is the context
     * the AlertDialog builder is themed against.
     */
    private HomeActivityWrapper mContext;
    private String osPrimermsg;
    private int layout;

    public CustomDialogFragment() {
    }

    /**
     * The labels go through the arguments bundle so that onCreate reads them back from one place,
     * rather than from fields set here.
     */
    public static CustomDialogFragment newInstance(HomeActivityWrapper context, int layout, String posBtnText, String negBtnText) {
        CustomDialogFragment fragment = new CustomDialogFragment();
        fragment.mContext=context;
        Bundle args = new Bundle();
        args.putInt(ARG_LAYOUT, layout);
        args.putString(ARG_POS_BTN_TEXT, posBtnText);
        args.putString(ARG_NEG_BTN_TEXT, negBtnText);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Without arguments, the labels stay null and the layout stays 0.
        if (getArguments() != null) {
            layout = getArguments().getInt(ARG_LAYOUT);
            posBtnText = getArguments().getString(ARG_POS_BTN_TEXT);
            negBtnText = getArguments().getString(ARG_NEG_BTN_TEXT);
        }
    }

    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState) {

        // The resource text is the fallback when the server gives no primer message.
        osPrimermsg = getString(R.string.os_primer_message);
        // The server text replaces the fallback only when the site data, its Android strings and
        // the keyed value are all present.
        if (BetdroidApplication.instance().getSiteCoreData() != null) {

            UpdatePopUpContent content =
                    BetdroidApplication.instance().getSiteCoreData().getAndroidAppStrings();

            if (content != null) {
                HashMap<String, String> hm = content.getParameters();
                // An empty string counts as absent, so the resource text is kept.
                if (hm.containsKey(OS_PRIMER_MESSAGE) && !hm.get(OS_PRIMER_MESSAGE).isEmpty()) {
                    String v = hm.get(OS_PRIMER_MESSAGE);
                    osPrimermsg=v;
                }
            }

        }

        // Each literal "%S" is replaced with the brand's product name. With product "P", "Enable
        // %S alerts" becomes "Enable P alerts". A lowercase "%s" is left as it is.
        return new AlertDialog.Builder(mContext,R.style.custom_dlg_theme).setView(R.layout.osprimer_dialog)
                .setMessage(osPrimermsg.replace("%S", BetdroidApplication.instance().getBrandConfig().getProduct()))
                .setPositiveButton(posBtnText,
                new DialogInterface.OnClickListener() {
            // The host activity must be a HomeActivityWrapper, or this cast throws when the button
            // is clicked.
            public void onClick(DialogInterface dialog, int whichButton) {
                ((HomeActivityWrapper)getActivity()).doPositiveClick();
            }
        }).setNegativeButton(negBtnText,
                new DialogInterface.OnClickListener() {
                    public void onClick(DialogInterface dialog, int whichButton) {
                        ((HomeActivityWrapper)getActivity()).doNegativeClick();
                    }
                }).create();
    }
}
