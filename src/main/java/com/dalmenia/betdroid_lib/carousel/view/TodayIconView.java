/*
 * A two-line calendar badge showing the short month name in upper case above the day of the month.
 * The text is built at construction and rebuilt whenever the receiver registered with
 * DayChangeManager fires, which it can only do while the view is attached. Icon codes passed in
 * are ignored. On each draw the text size shrinks until the month label fits the view width.
 */
package com.dalmenia.betdroid_lib.carousel.view;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.graphics.Canvas;
import android.graphics.Typeface;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.Gravity;
import android.widget.TextView;

import androidx.core.content.ContextCompat;

import com.dalmenia.betdroid_lib.BetdroidApplication;
import com.dalmenia.betdroid_lib.R;
import com.dalmenia.betdroid_lib.util.DayChangeManager;

import java.util.Calendar;
import java.util.Locale;

public class TodayIconView extends TextView implements Icon {

    private static final float DEFAULT_TEXT_SIZE = 13;
    private String mMonth;

    /**
     * Kept as a field so the same instance is registered on attach and unregistered on detach.
     */
    private BroadcastReceiver mDateReceiver = new BroadcastReceiver() {

        @Override
        public void onReceive(Context context, Intent intent) {
            refreshDisplay(TodayIconView.this);
        }
    };

    public TodayIconView(Context context) {
        super(context);
        initialize();
    }

    public TodayIconView(Context context, AttributeSet attrs) {
        super(context, attrs);
        initialize();
    }

    public TodayIconView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        initialize();
    }

    public static void refreshDisplay(TodayIconView view) {
        view.update();
    }

    @Override
    public void setIconCode(String code) {

    }

    private void initialize() {
        setTextSize(TypedValue.COMPLEX_UNIT_DIP, DEFAULT_TEXT_SIZE);
        // Resolved through the application instance rather than the view's context.
        setTextColor(ContextCompat.getColor(BetdroidApplication.instance(), R.color.carousel_icon_inactive));
        setSingleLine(false);
        setMaxLines(2);
        // Fixed at two lines, one for the month and one for the day; the 0.7 multiplier draws them
        // close together.
        setLines(2);
        setGravity(Gravity.CENTER);
        setTypeface(Typeface.DEFAULT_BOLD, Typeface.BOLD);
        setLineSpacing(0, 0.7f);
        setIncludeFontPadding(false);
        update();
    }

    private void update() {
        final Calendar calendar = Calendar.getInstance();
        try {
            // Month names shorter than three characters make substring throw, and the catch then
            // keeps the whole name.
            mMonth = calendar.getDisplayName(Calendar.MONTH, Calendar.SHORT, Locale.getDefault()).substring(0, 3).toUpperCase();
        } catch (Exception e) {
            mMonth = calendar.getDisplayName(Calendar.MONTH, Calendar.SHORT, Locale.getDefault()).toUpperCase();
        }

        // The day has no padding; for example, the 7th of a month with short name MAR shows MAR
        // above 7.
        final String text = mMonth + "\n" + String.valueOf(calendar.get(Calendar.DATE));
        setText(text.toUpperCase());
    }

    @Override
    public void onAttachedToWindow() {
        super.onAttachedToWindow();
        DayChangeManager.getInstance(getContext()).registerReceiver(mDateReceiver);
    }

    @Override
    public void onDetachedFromWindow() {
        // Unregisters before the superclass detach, reversing the order used on attach.
        DayChangeManager.getInstance(getContext()).unregisterReceiver(mDateReceiver);
        super.onDetachedFromWindow();
    }

    @Override
    public void onDraw(Canvas canvas) {
        // Starts from the default size each draw and shrinks by 0.1dp until the month fits the
        // width; it stops before the size would reach zero, since with zero width it never fits.
        float textSize = DEFAULT_TEXT_SIZE;
        float textWidth = getPaint().measureText(mMonth);
        while (textWidth > getWidth() && textSize > 0.1f) {
            textSize -= 0.1f;
            setTextSize(TypedValue.COMPLEX_UNIT_DIP, textSize);
            textWidth = getPaint().measureText(mMonth);
        }
        super.onDraw(canvas);
    }
}
