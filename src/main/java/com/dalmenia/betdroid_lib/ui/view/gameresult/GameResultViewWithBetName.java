/*
 * Extends the result cell with a bet name set into its top border and a centered child that shows
 * either the odds or a lock icon. Each frame is composed in an offscreen bitmap in this order: the
 * StateListDrawable background taken over in onLayout, the selection animation, a gap cut into the
 * border, then the name. setWingedText measures the name, onLayout shortens it to fit, and
 * setSelected drives the taken-over background by hand.
 */
package com.dalmenia.betdroid_lib.ui.view.gameresult;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.PorterDuff;
import android.graphics.PorterDuffXfermode;
import android.graphics.Typeface;
import android.graphics.drawable.Drawable;
import android.graphics.drawable.StateListDrawable;
import android.text.TextPaint;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.Gravity;
import android.widget.FrameLayout;

import androidx.appcompat.view.ContextThemeWrapper;
import androidx.core.content.ContextCompat;

import com.dalmenia.betdroid_lib.R;
import com.dalmenia.betdroid_lib.ui.view.FontIconTextView;
import com.dalmenia.betdroid_lib.util.UiHelper;

public class GameResultViewWithBetName extends GameResultView {

    private TextPaint mTextPaint;
    private StateListDrawable drawable;
    private String mWingedText;
    private float mTextHeight;
    private float mTextWidth;
    private int mBetNamePaddingLeft;
    private int mBetNamePaddingRight;
    private final int mBetNameGlobalPadding;
    private Paint mLinePaint;
    private float mStrokeWidth;
    private CouponOddsView mOddsView;
    private FontIconTextView mLockedView;

    public GameResultViewWithBetName(Context context, AttributeSet attrs) {
        super(context, attrs);

        mTextPaint = new TextPaint(Paint.ANTI_ALIAS_FLAG);
        mTextPaint.setTypeface(Typeface.MONOSPACE);
        mTextPaint.setTextAlign(Paint.Align.CENTER);
        mTextPaint.setColor(ContextCompat.getColor(context, R.color.grey_20));
        mTextPaint.setTextSize(context.getResources().getDimensionPixelSize(R.dimen.event_card_bet_name_text));

        mLinePaint = new Paint();
        mLinePaint.setColor(ContextCompat.getColor(getContext(), R.color.transparent));
        mStrokeWidth = context.getResources().getDimensionPixelSize(R.dimen.event_card_odds_stroke);
        mLinePaint.setStrokeWidth(mStrokeWidth);
        // CLEAR makes the line erase pixels rather than paint them, which cuts the border behind
        // the name.
        mLinePaint.setXfermode(new PorterDuffXfermode(PorterDuff.Mode.CLEAR));

        Paint.FontMetrics metrics = mTextPaint.getFontMetrics();
        // Full text height from ascent to descent; half of it places the border, and a quarter
        // sets the children's top margin.
        mTextHeight = metrics.descent - metrics.ascent;

        mBetNameGlobalPadding = 2 * UiHelper.getPixelForDp(getContext(), 10);
        init();
    }

    private void init() {
        // Both children share these params and overlap. For example, a text height of 20 gives a
        // top margin of 5.
        FrameLayout.LayoutParams layoutParams = new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT, Gravity.CENTER);
        //center on bet line
        layoutParams.topMargin = Math.round(mTextHeight / 4);

        mOddsView = new CouponOddsView(new ContextThemeWrapper(getContext(),
                R.style.eli_text_bet_odd), null, R.style.eli_text_bet_odd);

        mOddsView.setLayoutParams(layoutParams);
        mOddsView.setTypeface(Typeface.MONOSPACE);

        mLockedView = new FontIconTextView(new ContextThemeWrapper(getContext(),
                R.style.eli_text_bet_lock), null, R.style.eli_text_bet_lock);

        mLockedView.setText("\uE97C");
        // Starts hidden; setLocked swaps it with the odds view.
        mLockedView.setVisibility(GONE);
        mLockedView.setLayoutParams(layoutParams);

        addView(mOddsView);
        addView(mLockedView);
    }

    @Override
    public void onDraw(Canvas canvas) {
        // Composing offscreen keeps the CLEAR line from erasing whatever lies behind this view on
        // the real canvas.
        Bitmap b = Bitmap.createBitmap(getWidth(), getHeight(), Bitmap.Config.ARGB_8888);
        Canvas c = new Canvas(b);
        //center on border
        int lineTopY = Math.round(mTextHeight / 2);
        float halfWidth = mTextWidth / 2;
        int center = Math.round(getWidth() / 2f);

        // The border starts half a text height down so that it runs through the name; drawable is
        // set only once onLayout has run.
        drawable.setBounds(0, lineTopY, getWidth(), getHeight());
        drawable.draw(c);

        super.onDraw(c);

        float strokeCenter = lineTopY + mStrokeWidth / 2;
        // For example, a width of 200, a text width of 60 and paddings of 8 cut a gap from x 62 to
        // 138.
        c.drawLine(center - halfWidth - mBetNamePaddingLeft, strokeCenter, center + halfWidth + mBetNamePaddingRight, strokeCenter, mLinePaint);
        // Drawn after the gap so it is not erased; a baseline of -ascent puts the top of the text
        // at y 0.
        c.drawText(mWingedText, center, -mTextPaint.ascent(), mTextPaint);

        canvas.drawBitmap(b, 0, 0, null);
    }

    @Override
    public void onLayout(boolean changed, int left, int top, int right, int bottom) {
        super.onLayout(changed, left, top, right, bottom);
        float maxWidth = getMeasuredWidth() - mBetNameGlobalPadding;

        // For example, with no padding, a measured width of 100 leaves maxWidth 60, so a 70-pixel
        // name is ellipsized to 60. The shorter text replaces mWingedText until setWingedText is
        // called again.
        if (maxWidth < mTextWidth + mBetNamePaddingLeft + mBetNamePaddingRight) {
            mWingedText = TextUtils.ellipsize(mWingedText, mTextPaint, maxWidth, TextUtils.TruncateAt.END).toString();
            mTextWidth = mTextPaint.measureText(mWingedText);
        }

        Drawable drawable = getBackground();
        // Replacing the background with a plain color means this branch runs once for each
        // StateListDrawable set, and the stored reference is kept afterwards.
        if (drawable instanceof StateListDrawable) { //make background transparent to cut the background
            this.drawable = (StateListDrawable) drawable;
            setBackgroundColor(ContextCompat.getColor(getContext(), android.R.color.transparent));
        }
    }

    @Override
    public void readAttributes (TypedArray array){
        super.readAttributes(array);

        mBetNamePaddingLeft = array.getDimensionPixelSize(R.styleable.GameResultView_bet_name_padding_left, 0);
        mBetNamePaddingRight = array.getDimensionPixelSize(R.styleable.GameResultView_bet_name_padding_right, 0);
    }

    public void setLocked(boolean locked) {
        if(locked) {
            mOddsView.setVisibility(GONE);
            mLockedView.setVisibility(VISIBLE);
        } else {
            mOddsView.setVisibility(VISIBLE);
            mLockedView.setVisibility(GONE);
        }
    }

    public void setOdds(String odds) {
        mOddsView.setText(odds);
    }

    @Override
    public void setSelected(boolean selected) {
        // The taken-over drawable is no longer the background, so the framework does not update
        // its state; before the first layout it is null and skipped.
        if (drawable != null) {
            if (selected) {
                drawable.setState(new int[]{android.R.attr.state_selected});
            } else {
                drawable.setState(new int[]{});
            }
        }
        // super.setSelected also passes the state to the children, making the odds text bold or
        // normal.
        super.setSelected(selected);
    }

    public void setWingedText(String wingedText) {
        // Upper-cased before measuring so the width matches what is drawn.
        mWingedText = wingedText.toUpperCase();
        mTextWidth = mTextPaint.measureText(mWingedText);

        // Starts the select animation below the border. For example, a text height of 21 and a
        // stroke of 2 give round(10.5) + 2 = 13.
        animationTopOffset = (int) (Math.round(mTextHeight/2) + mStrokeWidth);

        requestLayout();
        invalidate();
    }
}
