/*
 * Shows the responsible-gaming help as an HTML dialog. formatText cleans the message and fills in
 * the label, brand and responsible-gaming URL, and the result is parsed as HTML. addLinks then
 * adds email and map links without losing the anchors, and LinkMovementMethod makes them tappable.
 * addLinks is package-visible, and the general help dialog reuses it.
 */
package com.dalmenia.betdroid_lib.ui.prefence;

import android.content.Context;
import android.preference.DialogPreference;
import android.text.Html;
import android.text.SpannableString;
import android.text.Spanned;
import android.text.method.LinkMovementMethod;
import android.text.style.URLSpan;
import android.text.util.Linkify;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.dalmenia.betdroid_lib.AppHelper;
import com.dalmenia.betdroid_lib.R;
import com.dalmenia.betdroid_lib.brandconfig.AppUrls;
import com.dalmenia.betdroid_lib.tracking.Tracker;
import com.dalmenia.betdroid_lib.util.UiHelper;

public class HelpPreferenceRG extends DialogPreference {

    public HelpPreferenceRG(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
    }

    public HelpPreferenceRG(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    /**
     * Same cleanup as HelpPreference.formatText, except that the responsible-gaming URL
     * substitution replaces the age-restriction one.
     */
    public String formatText(String text) {
        text = text.trim();
        text = text.replaceAll("\n +", "\n");
        text = UiHelper.replaceLabel(getContext(), text);
        text = UiHelper.replaceBrandName(getContext(), text);
        text = text.replace("-*ResponsableGamingURL*-", AppUrls.portal().getHelpResponsibleGaming());

        return text;
    }

    @Override
    public View onCreateDialogView() {
        Tracker.handleHelpRegistrationPage(AppHelper.getInstance().getCurrentActivity());
        final LayoutInflater inflater = (LayoutInflater) getContext()
                .getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        final ViewGroup view = (ViewGroup) inflater.inflate(R.layout.dialog_preference, null);
        final CharSequence message = getDialogMessage();

        final TextView textView = (TextView) view.findViewById(R.id.dialog_preference_text);
        textView.setText(addLinks(Html.fromHtml(formatText(message.toString()))));
        textView.setMovementMethod(LinkMovementMethod.getInstance());

        return view;
    }

    /**
     * Adds email and map links to the HTML text and keeps the HTML's own links, which Linkify
     * would otherwise drop.
     */
    static SpannableString addLinks(Spanned html) {
        final SpannableString text = new SpannableString(html);
        // Each anchor's range is recorded before Linkify runs so it can be restored afterwards.
        // With no anchors the arrays have length zero and both loops do nothing.
        final URLSpan[] links = text.getSpans(0, text.length(), URLSpan.class);
        final int[] starts = new int[links.length];
        final int[] ends = new int[links.length];
        for (int i = 0; i < links.length; i++) {
            starts[i] = text.getSpanStart(links[i]);
            ends[i] = text.getSpanEnd(links[i]);
        }
        Linkify.addLinks(text, Linkify.EMAIL_ADDRESSES | Linkify.MAP_ADDRESSES);
        for (int i = 0; i < links.length; i++) {
            // Each original span goes back at its recorded range, e.g. an anchor over characters
            // 10 to 20 returns there. SPAN_EXCLUSIVE_EXCLUSIVE keeps text inserted at either edge
            // outside the span.
            text.setSpan(links[i], starts[i], ends[i], Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        }
        return text;
    }
}
