/*
 * Carousel icon that shows today's date on two bold lines, a three-letter upper-case month over
 * the day of the month. It stays current through a receiver registered with DayChangeManager,
 * which reruns update and resets the text. The receiver is registered while the view is built and
 * unregistered when it leaves the window. Each draw shrinks the text until the month fits the view
 * width, and setIconResource is ignored because the text always comes from the calendar.
 */
package com.dalmenia.betdroid_lib.carousel;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.graphics.Canvas;
import android.graphics.Typeface;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.Gravity;
import android.widget.TextView;

import com.dalmenia.betdroid_lib.util.DayChangeManager;

import java.util.Calendar;
import java.util.Locale;

public class TodayIconView extends TextView implements CarouselIcon {

    private static final float DEFAULT_TEXT_SIZE = 13;
    private float mCurrentTextSize;

    private CharSequence mText;
    private String mMonth;
    private String mDay;

    private BroadcastReceiver mBroadcast = new DateChangedBroadcast();

    public TodayIconView(Context context) {
        super(context);
        initComponents();
    }

    public TodayIconView(Context context, AttributeSet attrs) {
        super(context, attrs);
        initComponents();
    }

    public TodayIconView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        initComponents();
    }

    @Override
    public void setIconResource(String res) {
    }

    /**
     * Reads the current date in the default locale and fills the month, the day and the combined
     * text; e.g. a month named March is cut to MAR, and day 5 gives the text MAR, a line break,
     * then 5.
     */
    private void update() {
        Calendar cal = Calendar.getInstance();
        mMonth = cal.getDisplayName(Calendar.MONTH, Calendar.SHORT, Locale.getDefault());
        mMonth = cut(mMonth).toUpperCase();
        mDay = String.valueOf(cal.get(Calendar.DAY_OF_MONTH));
        mText = (mMonth + "\n" + mDay).toUpperCase();
    }

    private void initComponents() {
        update();
        setText(mText);
        setTextSize(TypedValue.COMPLEX_UNIT_DIP, DEFAULT_TEXT_SIZE);
        setTextColor(CarouselView.INACTIVE_ICON_COLOR);
        setSingleLine(false);
        setMaxLines(2);
        setLines(2);
        setGravity(Gravity.CENTER);
        setTypeface(Typeface.DEFAULT_BOLD, Typeface.BOLD);
        // The 0.7 line-spacing multiplier and the removed font padding pull the two lines closer
        // together.
        setLineSpacing(0, 0.7f);
        setIncludeFontPadding(false);
        DayChangeManager.getInstance(getContext()).registerReceiver(mBroadcast);
    }

    @Override
    protected void onDraw(Canvas canvas) {
        //defaults
        mCurrentTextSize = DEFAULT_TEXT_SIZE;
        // The first measurement uses whatever size the paint already has. The loop then lowers the
        // size in 0.1 dip steps until the month's width fits getWidth() or the size falls to about
        // 0.1.
        float measureWidth = getPaint().measureText(mMonth);
        //decrease font size while text is bigger than view
        while (measureWidth > getWidth() && mCurrentTextSize > 0.1f) {
            mCurrentTextSize -= 0.1f;
            setTextSize(TypedValue.COMPLEX_UNIT_DIP, mCurrentTextSize);
            measureWidth = getPaint().measureText(mMonth);
        }

        super.onDraw(canvas);
    }

    @Override
    protected void onDetachedFromWindow() {
        DayChangeManager.getInstance(getContext()).unregisterReceiver(mBroadcast);
        super.onDetachedFromWindow();
    }

    private String cut(String mon) {
        return mon.length() > 3 ? mon.substring(0, 3) : mon;
    }

    private class DateChangedBroadcast extends BroadcastReceiver {
        @Override
        public void onReceive(Context context, Intent intent) {
            update();
            setText(mText);
        }
    }
}
