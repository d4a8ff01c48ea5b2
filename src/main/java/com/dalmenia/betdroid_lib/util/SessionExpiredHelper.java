/*
 * Renders the idle-timeout warning. The HTML message becomes a SpannableString, then a main-thread
 * Runnable rewrites every "%s" with the remaining mm:ss once a second. The end time is fixed when
 * replaceStringWithTimer is called, from the configured warning time in seconds. A new call
 * cancels the previous ticker, so one helper drives one countdown.
 */
package com.dalmenia.betdroid_lib.util;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.text.Html;
import android.text.SpannableString;
import android.text.SpannableStringBuilder;
import android.widget.TextView;

import com.dalmenia.betdroid_lib.brandconfig.AppConfig;

import java.util.Locale;

/**
 * Text of the idle-session warning: the configured message (HTML, may hold links) and a live
 * countdown in place of its "%s", from the configured warning time down to 00:00.
 */
public class SessionExpiredHelper {

    static final long TICK_MS = 1000L;

    private final Handler handler = new Handler(Looper.getMainLooper());
    private Runnable ticker;

    public SpannableString spannableString(String content, Context context) {
        // Null content is treated as empty HTML.
        return new SpannableString(Html.fromHtml(content == null ? "" : content, Html.FROM_HTML_MODE_LEGACY));
    }

    /** Shows the text with the remaining time for "%s", updated every second until it reaches zero. */
    public void replaceStringWithTimer(final TextView textView, final SpannableString text, Context context) {
        if (ticker != null) {
            handler.removeCallbacks(ticker);
        }
        final String template = text.toString();
        final long end = System.currentTimeMillis()
                + AppConfig.instance().getFeaturesConfig().getIdleTimeoutWarnBefore() * 1000L;
        ticker = new Runnable() {
            @Override
            public void run() {
                long left = Math.max(0, end - System.currentTimeMillis());
                // Rounding up means 1 ms left still shows 00:01, and 00:00 appears only at the
                // end. For example, 61 500 ms left gives 62 s, shown as 01:02.
                long seconds = (left + 999) / 1000;
                String time = String.format(Locale.US, "%02d:%02d", seconds / 60, seconds % 60);
                // Each tick starts again from the original spanned text, which keeps its HTML
                // spans and still holds every "%s".
                SpannableStringBuilder shown = new SpannableStringBuilder(text);
                int at = template.indexOf("%s");
                while (at >= 0) {
                    shown.replace(at, at + 2, time);
                    // Searching past the inserted time keeps it from being matched again.
                    // Positions are taken from the grown text, since "mm:ss" is three characters
                    // longer than "%s".
                    at = shown.toString().indexOf("%s", at + time.length());
                }
                textView.setText(shown);
                // Once zero is shown, the ticker stops rescheduling itself.
                if (seconds > 0) {
                    handler.postDelayed(this, TICK_MS);
                }
            }
        };
        // The first update runs at once, on the calling thread.
        ticker.run();
    }
}
