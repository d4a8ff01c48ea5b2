/*
 * Text view that draws a horizontal line on each side of its text, at mid-height and with a small
 * gap around the measured text width. readAttributes picks the location once at construction and
 * sets where the left line starts, onSizeChanged sets where the right line ends and the line
 * height, and onDraw uses those cached values each frame.
 */
package com.dalmenia.betdroid_lib.ui.view;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.widget.TextView;

import androidx.core.content.ContextCompat;

import com.dalmenia.betdroid_lib.BetdroidApplication;
import com.dalmenia.betdroid_lib.R;
import com.dalmenia.betdroid_lib.util.UiHelper;

/**
 * A view with text surrounded on both sides by lines ("wings").
 * The location decides whether the lines keep a padding at the left or the right edge.
 */
public class WingedTextView extends TextView {
    /** Side where we want to draw lines*/
    public enum Location {LEFT, CENTER, RIGHT}

    /** Sizes in pixels */
    private static final int PADDING = UiHelper.getPixelForDp(BetdroidApplication.instance(), 5f),
            LINE_THICKNESS = UiHelper.getPixelForDp(BetdroidApplication.instance(), 1f),
            LINE_MARGIN = UiHelper.getPixelForDp(BetdroidApplication.instance(), 3f);

    private int mWidth, mLinePositionY, mLinesStartX, mLinesEndX;
    private Paint linePaint;
    private Location mLocation;

    public WingedTextView(Context context, AttributeSet attrs) {
        super(context, attrs);
        init(context);
        readAttributes(context, attrs);
    }

    private void init(Context applicationContext) {
        linePaint = new Paint(Paint.ANTI_ALIAS_FLAG);
        linePaint.setStrokeWidth(LINE_THICKNESS);
        linePaint.setColor(ContextCompat.getColor(applicationContext, R.color.card_content_divider));
    }

    private void readAttributes(Context context, AttributeSet attrs) {
        TypedArray a = context.getTheme().obtainStyledAttributes(attrs, R.styleable.WingedTextView, 0, 0);
        try {
            // The attribute is an index into Location's values, defaulting to CENTER; only LEFT
            // pulls the left line's start in by PADDING.
            mLocation = Location.values()[a.getInt(R.styleable.WingedTextView_location, Location.CENTER.ordinal())];
            mLinesStartX = mLocation == Location.LEFT ? PADDING : 0;
        } finally {
            a.recycle();
        }
    }

    @Override
    public void onDraw(Canvas canvas) {
        super.onDraw(canvas);

        int textWidth = (int) getPaint().measureText(getText().toString());
        // Places the gap as if the text were centered in the full width: with a 300 px width and
        // 100 px of text, the left line stops LINE_MARGIN before 100 and the right line starts
        // LINE_MARGIN after 200.
        int xStart = (mWidth - textWidth)/2;
        int xEnd = xStart + textWidth + LINE_MARGIN;

        canvas.drawLine(mLinesStartX, mLinePositionY, xStart - LINE_MARGIN, mLinePositionY, linePaint);
        canvas.drawLine(xEnd, mLinePositionY, mLinesEndX, mLinePositionY, linePaint);
    }

    @Override
    public void onSizeChanged(int w, int h, int oldw, int oldh) {
        super.onSizeChanged(w, h, oldw, oldh);
        if (w != oldw) {
            mWidth = w;
            mLinesEndX = mLocation == Location.RIGHT ? mWidth - PADDING : mWidth;
        }
        // Subtracting the thickness before halving puts the stroke at mid-height; it is recomputed
        // only when the height changes.
        if (h != oldh) mLinePositionY = (h - LINE_THICKNESS) / 2;
    }
}
