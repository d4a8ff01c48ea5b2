/*
 * Shows a non-cancelable dialog whose title, button labels and HTML message come from the
 * server-provided popup content, filled in with session time and balance from a response object.
 * getInstance stores the calling GameFragment and the response object in static fields and reuses
 * one fragment until it is dismissed. onAttach then takes the Communicator from that stored
 * fragment. Each button, and any link in the message, dismisses the dialog, cancels the pending
 * service call through PosSliderImpl and reports a button type and code to the Communicator:
 * Positive/1, Negative/0 or History/-1.
 */
package com.ralvetro.slidergame.fragments;

import android.app.Dialog;
import android.content.Context;
import android.graphics.drawable.GradientDrawable;
import android.os.Bundle;
import android.text.Html;
import android.text.SpannableStringBuilder;
import android.text.method.LinkMovementMethod;
import android.text.style.ClickableSpan;
import android.text.style.URLSpan;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.fragment.app.DialogFragment;

import com.ralvetro.gameserver.impl.PGConnectionUtils;
import com.ralvetro.slidergame.R;
import com.ralvetro.slidergame.model.rcpu.RCPUDialogBrandColors;
import com.ralvetro.slidergame.model.rcpu.RCPUResponseObj;
import com.ralvetro.slidergame.model.rcpu.SGRCPUPopupContent;
import com.ralvetro.slidergame.network.PosSliderImpl;
import com.ralvetro.slidergame.utils.SliderGameUtils;

public class RCPUDialogueFragment extends DialogFragment implements View.OnClickListener {

    /**
     * Static so that getInstance can hand values to a fragment that may already exist. Each call
     * replaces them, even when the existing instance is returned.
     */
    private static GameFragment sGameFragment;
    private static RCPUResponseObj sRcpuResponseObj;
    private static RCPUDialogueFragment instance = null;
    private Communicator communicator;

    /**
     * method to get instance of the object
     * @param gameFragment
     * @param rcpuResponseObj
     * @return
     */
    public static RCPUDialogueFragment getInstance(GameFragment gameFragment, RCPUResponseObj rcpuResponseObj) {
        sGameFragment=gameFragment;
        sRcpuResponseObj = rcpuResponseObj;
        // Only one dialog fragment exists at a time. dismissRCPUDialog clears this field so the
        // next call builds a fresh fragment.
        if (instance == null) {
            instance = new RCPUDialogueFragment();
        }
        return instance;
    }

    /**
     * dismiss the fragment
     */
    private void dismissRCPUDialog() {
        // Cleared so the next getInstance creates a new fragment instead of returning this
        // dismissed one.
        instance = null;
        dismiss();
    }

    /**
     * attatch clickable url to the  the message
     * @param strBuilder
     * @param span
     */
    private void makeLinkClickable(SpannableStringBuilder strBuilder, final URLSpan span) {
        try {
            // The link's range and flags are copied so the new ClickableSpan covers exactly the
            // same characters before the URLSpan is removed.
            int start = strBuilder.getSpanStart(span);
            int end = strBuilder.getSpanEnd(span);
            int flags = strBuilder.getSpanFlags(span);
            ClickableSpan clickable = new ClickableSpan() {
                // The URL target itself is ignored. A tap on any link closes the dialog, cancels
                // the service call and reports "History" with code -1.
                public void onClick(View view) {
                    dismissRcpuFragment(RCPUDialogueFragment.this);
                    new PosSliderImpl(getActivity()).cancelRCPUServiceCall();
                    getCommunicator(RCPUDialogueFragment.this).onRCPUBtnClicked(getRcpuResponseObj(), "History", -1);
                }
            };
            strBuilder.setSpan(clickable, start, end, flags);
            strBuilder.removeSpan(span);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * set clickable url to message of the fragment
     * @param view
     * @param contentText
     */
    private void setClickableHyperLink(AppCompatTextView view, String contentText,int color) {
        try {
            // The HTML is parsed first so its anchor tags become URLSpans, which are then swapped
            // for in-app click handling.
            CharSequence sequence = Html.fromHtml(contentText);
            SpannableStringBuilder strBuilder = new SpannableStringBuilder(sequence);
            URLSpan[] urls = strBuilder.getSpans(0, sequence.length(), URLSpan.class);
            for (URLSpan span : urls) {
                makeLinkClickable(strBuilder, span);
            }
            view.setText(strBuilder);
            // LinkMovementMethod is what delivers taps to the ClickableSpans. Without it the links
            // would show but do nothing.
            view.setMovementMethod(LinkMovementMethod.getInstance());
            view.setLinkTextColor(color);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        // The click handlers use communicator directly, so the fragment stored by getInstance must
        // implement Communicator. Otherwise this field stays null.
        if (sGameFragment instanceof Communicator) {
            communicator = (Communicator) sGameFragment;
        }
    }

    @Override
    public void onClick(View view) {
        int id = view.getId();
        // Each button dismisses first and reports last, so the Communicator is called after the
        // dialog is already closing.
        if (id == R.id.keep_playing_btn) {
            dismissRCPUDialog();
            new PosSliderImpl(getActivity()).cancelRCPUServiceCall();
            communicator.onRCPUBtnClicked(sRcpuResponseObj, "Positive", 1);
        } else if (id == R.id.close_btn) {
            dismissRCPUDialog();
            new PosSliderImpl(getActivity()).cancelRCPUServiceCall();
            communicator.onRCPUBtnClicked(sRcpuResponseObj, "Negative", 0);
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Not cancelable, so back presses and outside taps cannot close it without a button
        // choice.
        setCancelable(false);
        setStyle(DialogFragment.STYLE_NO_TITLE, 0);
        View view = inflater.inflate(R.layout.dialog_rcpu, null, false);
        AppCompatTextView rcpuMessageTv = view.findViewById(R.id.rcpu_message_tv);
        TextView rcpuTitleTv = view.findViewById(R.id.rcpu_title_tv);
        Button keepPlayingBtn = (AppCompatButton) view.findViewById(R.id.keep_playing_btn);
        Button closeBtn = (AppCompatButton) view.findViewById(R.id.close_btn);

        // With no popup content, the views keep their layout texts and the message stays unset.
        SGRCPUPopupContent rcpuPopupContent = PGConnectionUtils.getInstance(getActivity()).getSGRCPUPopupContent();
        if (rcpuPopupContent != null) {
            keepPlayingBtn.setText(rcpuPopupContent.getContinuePlayingText());
            closeBtn.setText(rcpuPopupContent.getQuitText());
            rcpuTitleTv.setText(rcpuPopupContent.getHeadsupText());
            String rcpContent = rcpuPopupContent.getRcpContent();

            //UK users should not see the cash amount in the pop up
            if (SliderGameUtils.isUKUser(getContext())) {
                // For UK users, the second "<br><br>"-separated block is dropped when it holds
                // {{winValue}}. For example, "Time up<br><br>You won {{winValue}}<br><br>Go on"
                // becomes "Time up<br><br>Go on". Only the second block is checked.
                String[] removeCashValue = rcpContent.split("<br><br>");
                if (removeCashValue.length > 1) {
                    if (removeCashValue[1].contains("{{winValue}}"))
                        rcpContent = rcpContent.replace("<br><br>" + removeCashValue[1], "");
                }
            }

            //formatting new line
            String contentText = rcpContent.replaceAll("\\\\r\\\\n ","<br/>\n");

            // contentText already has each literal backslash-r, backslash-n, space sequence turned
            // into "<br/>" breaks. The placeholders are filled only when a response object exists;
            // a session time of 60, for example, puts "60" in place of {{minutesValue}}.
            if (sRcpuResponseObj != null) {
                contentText = contentText.replace("{{minutesValue}}", "" + sRcpuResponseObj.getSessionTime());
                if (!SliderGameUtils.isUKUser(getContext())) {
                    // Non-UK users get the balance and currency joined by a space; a balance of
                    // 12.5 with currency "EUR" gives "12.5 EUR".
                    contentText = contentText.replace("{{winValue}}", sRcpuResponseObj.getInPlayBalance() + " " + sRcpuResponseObj.getCurrency());
                }
            }


            RCPUDialogBrandColors rcpuDialogBrandColors = PGConnectionUtils.getInstance(getActivity()).getRCPUDialogBrandColors();

            if(rcpuDialogBrandColors != null){
                // The casts require both button backgrounds in the layout to be GradientDrawable
                // shapes. The positive button gets a zero-width stroke, while the negative one
                // gets a 2-pixel border in its own border color.
                GradientDrawable keepPlayingbtnBackground = (GradientDrawable) keepPlayingBtn.getBackground();
                keepPlayingbtnBackground.setColor(rcpuDialogBrandColors.getPositiveButtonBGColor());
                keepPlayingbtnBackground.setStroke(0, rcpuDialogBrandColors.getPositiveButtonBGColor());

                GradientDrawable closebtnBackground = (GradientDrawable) closeBtn.getBackground();
                closebtnBackground.setColor(rcpuDialogBrandColors.getNegativeButtonBGColor());
                closebtnBackground.setStroke(2, rcpuDialogBrandColors.getNegativeButtonBorderColor());

                rcpuMessageTv.setTextColor(rcpuDialogBrandColors.getTextColor());
                rcpuTitleTv.setTextColor(rcpuDialogBrandColors.getTextColor());

                LinearLayout bgLayout = view.findViewById(R.id.bg_layout);
                bgLayout.setBackgroundColor(rcpuDialogBrandColors.getBackGroundColor());

                keepPlayingBtn.setTextColor(rcpuDialogBrandColors.getPositiveButtonTextColor());
                closeBtn.setTextColor(rcpuDialogBrandColors.getNegativeButtonTextColor());

                // With brand colors the links use the brand text color; otherwise the message
                // view's current text color is used.
                setClickableHyperLink(rcpuMessageTv, contentText ,rcpuDialogBrandColors.getTextColor());
            } else {
                setClickableHyperLink(rcpuMessageTv, contentText, rcpuMessageTv.getCurrentTextColor());
            }
        }

        keepPlayingBtn.setOnClickListener(this);
        closeBtn.setOnClickListener(this);
        return view;
    }

    @Override
    public void onStart() {
        super.onStart();
        try {
            Dialog dialog = getDialog();
            if (dialog != null) {
                // Resized in onStart, once the dialog window exists, to span the full width and
                // wrap its content height.
                int width = ViewGroup.LayoutParams.MATCH_PARENT;
                int height = ViewGroup.LayoutParams.WRAP_CONTENT;
                dialog.getWindow().setLayout(width, height);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    public interface Communicator {
        void onRCPUBtnClicked(RCPUResponseObj rcpuResponseObj, String btnType, int requestCode);
    }

    /**
     * These static accessors let the link's ClickableSpan reach this fragment's communicator, its
     * dismissal and the stored response object.
     */
    public static Communicator getCommunicator(RCPUDialogueFragment receiver) {
        return receiver.communicator;
    }

    public static void dismissRcpuFragment(RCPUDialogueFragment sendRequest) {
        sendRequest.dismissRCPUDialog();
    }

    public static RCPUResponseObj getRcpuResponseObj() {
        return sRcpuResponseObj;
    }
}
