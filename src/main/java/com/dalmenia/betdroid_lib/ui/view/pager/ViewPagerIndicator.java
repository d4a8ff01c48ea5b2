/*
 * Draws a centered row of rectangular markers, one per page of a linked ViewPager, and outlines
 * the marker of the current page. Marker size is derived on each draw from the view width, the
 * spacing and the page count, then capped at a maximum; the row and each marker are centered. Fill
 * colors come from the pager's adapter when it implements ColorProvider, otherwise from a styled
 * attribute. setViewPager attaches a listener that only triggers a redraw on page selection; with
 * InfiniteViewPager, the count and current index are the real ones.
 */
package com.dalmenia.betdroid_lib.ui.view.pager;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.view.View;

import androidx.viewpager.widget.ViewPager;

import com.dalmenia.betdroid_lib.R;
import com.dalmenia.betdroid_lib.util.UiHelper;

public class ViewPagerIndicator extends View {

    /**
     * Upper bound in pixels on each marker's size, applied after the width-based size.
     */
    private int maxIndicatorSize;

    /**
     * Maximum drawn rectangle height; smaller cells use their own size instead.
     */
    private int indicatorHeight;

    private int indicatorToIndicatorSpace;

    private int selectedIndicatorFillColor;

    private int selectedIndicatorStrokeColor;

    private int indicatorFillColor;

    /**
     * Inset of the fill inside the stroked outline, on every side.
     */
    private int indicatorFillPadding;

    private int indicatorStrokeWidth;

    private Paint indicatorFillPaint;
    private Paint indicatorStrokePaint;

    private ViewPager linkedViewPager;

    private ViewPager.OnPageChangeListener viewPagerListener = new ViewPager.OnPageChangeListener() {

        @Override
        public void onPageScrollStateChanged(int state) {
        }

        @Override
        public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
        }

        @Override
        public void onPageSelected(int position) {
            ViewPagerIndicator.this.invalidate();
        }
    };

    private int calculateIndicatorSequenceWidth(int indicatorSize, int indicatorSpace, int indicatorCount) {
        // For example, size 50, space 12 and 5 markers give 250 + 48 = 298 px. A single marker has
        // no gap, and Math.max stops zero markers from producing a negative gap.
        return indicatorSize * indicatorCount + indicatorSpace * Math.max(0, indicatorCount - 1);
    }

    private int calculateIndicatorSize(int containerWidth, int indicatorSpace, int indicatorCount) {
        // Splits the width left after the gaps evenly; for example, (300 - 4 * 12) / 5 = 50. The
        // caller must make sure indicatorCount is not zero.
        return (containerWidth - indicatorSpace * Math.max(0, indicatorCount - 1)) / indicatorCount;
    }

    private void drawRectangleIndicator(Canvas canvas, int x, int y, int size) {

        // The cell is size by size, and the rectangle is centered vertically inside it. For
        // example, size 50 and height 24 give a top of y + 13 and a bottom of y + 37.
        int rectHeight = Math.min(size, this.indicatorHeight);

        int rectangleX1 = x;
        int rectangleY1 = y + (size - rectHeight) / 2;
        int rectangleX2 = x + size;
        int rectangleY2 = rectangleY1 + rectHeight;

        int offset = this.indicatorFillPadding;

        // Fill
        canvas.drawRect(rectangleX1 + offset, rectangleY1 + offset, rectangleX2 - offset, rectangleY2 - offset,
                this.indicatorFillPaint);

        // Stroke
        canvas.drawRect(rectangleX1, rectangleY1, rectangleX2, rectangleY2, this.indicatorStrokePaint);

    }

    /**
     * Implemented by the linked pager's adapter to color each marker individually; the index is
     * the marker's place in the row.
     */
    public interface ColorProvider {

        int provideIndicatorFillColor(int indicatorIndex);
    }

    private int provideIndicatorFillColor(int indicatorIndex) {

        // The adapter is checked on each call, because the pager's adapter can change between
        // draws.
        if (this.linkedViewPager != null && this.linkedViewPager.getAdapter() instanceof ColorProvider) {
            return ((ColorProvider) this.linkedViewPager.getAdapter()).provideIndicatorFillColor(indicatorIndex);
        } else {
            return this.indicatorFillColor;
        }
    }

    private int getIndicatorCount() {
        // Without a linked ViewPager that has an adapter there are no markers; onDraw calls this
        // before drawing anything.
        if (this.linkedViewPager == null || this.linkedViewPager.getAdapter() == null) {
            return 0;
        }
        return this.linkedViewPager.getAdapter().getCount();
    }

    private int getSelectedIndicatorIndex() {
        // Only reached from onDraw after getIndicatorCount returned a nonzero count, which
        // guarantees a linked pager.
        return this.linkedViewPager.getCurrentItem();
    }

    private void init(Context context, AttributeSet attrs) {

        readAttributes(context, attrs);

        // Fixed dimensions in dp, passed through UiHelper.getPixelForDp; onDraw uses the results
        // as pixels.
        this.maxIndicatorSize = UiHelper.getPixelForDp(context, 20.0f);

        this.indicatorHeight = UiHelper.getPixelForDp(context, 8.0f);
        this.indicatorFillPadding = UiHelper.getPixelForDp(context, 2.0f);
        this.indicatorToIndicatorSpace = UiHelper.getPixelForDp(context, 4.0f);
        this.indicatorStrokeWidth = UiHelper.getPixelForDp(context, 1.5f);

        this.indicatorFillPaint = new Paint();
        this.indicatorFillPaint.setAntiAlias(true);
        this.indicatorFillPaint.setStyle(Paint.Style.FILL);

        this.indicatorStrokePaint = new Paint();
        this.indicatorStrokePaint.setAntiAlias(false);
        this.indicatorStrokePaint.setStyle(Paint.Style.STROKE);
        this.indicatorStrokePaint.setStrokeWidth(this.indicatorStrokeWidth);
    }

    private void readAttributes(Context context, AttributeSet attrs) {

        // No default style is given, so unset attributes fall back to the defaults below.
        TypedArray a = context.getTheme().obtainStyledAttributes(attrs, R.styleable.ViewPagerIndicator, 0, 0);

        try {

            this.selectedIndicatorFillColor = a.getColor(R.styleable.ViewPagerIndicator_selectedIndicatorFillColor, Color.GRAY);
            this.selectedIndicatorStrokeColor = a.getColor(R.styleable.ViewPagerIndicator_selectedIndicatorStrokeColor,
                    Color.BLACK);
            this.indicatorFillColor = a.getColor(R.styleable.ViewPagerIndicator_indicatorFillColor, Color.GRAY);

        } finally {
            // The TypedArray must be recycled once read; the finally block does this even if
            // reading throws.
            a.recycle();
        }
    }

    public ViewPagerIndicator(Context context, AttributeSet attrs) {
        super(context, attrs);
        init(context, attrs);
    }

    public ViewPagerIndicator(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        init(context, attrs);
    }

    @Override
    public void onDraw(Canvas canvas) {
        super.onDraw(canvas);

        int indicatorCount = getIndicatorCount();
        // Nothing to draw, and the size calculation would divide by zero
        if (indicatorCount == 0) {
            return;
        }
        int selectedIndicatorIndex = getSelectedIndicatorIndex();

        int indicatorSize = calculateIndicatorSize(getWidth(), this.indicatorToIndicatorSpace, indicatorCount);
        // For example, with a maximum of 60, a computed 50 stays 50, while a computed 80 drops to
        // 60.
        indicatorSize = Math.min(this.maxIndicatorSize, indicatorSize);
        int indicatorsWidth = calculateIndicatorSequenceWidth(indicatorSize, this.indicatorToIndicatorSpace, indicatorCount);

        // Centers the row; for example, width 300 and a row of 298 start at x 1.
        int indicatorsLeftX = (getWidth() - indicatorsWidth) / 2;
        // Centers the square cell vertically; drawRectangleIndicator then centers the possibly
        // shorter rectangle inside it.
        int indicatorsTopY = (getHeight() - indicatorSize) / 2;

        int currentX = indicatorsLeftX;
        int currentY = indicatorsTopY;

        for (int indicatorIndex = 0; indicatorIndex < indicatorCount; indicatorIndex++) {

            // Fill color is set per marker, because a ColorProvider may vary it by index.
            this.indicatorFillPaint.setColor(provideIndicatorFillColor(indicatorIndex));

            if (selectedIndicatorIndex == indicatorIndex) {
                this.indicatorStrokePaint.setColor(this.selectedIndicatorStrokeColor);
            } else {
                // Unselected markers get a transparent outline, so only the current page's marker
                // shows its stroke.
                this.indicatorStrokePaint.setColor(Color.TRANSPARENT);
            }

            drawRectangleIndicator(canvas, currentX, currentY, indicatorSize);

            currentX += indicatorSize + this.indicatorToIndicatorSpace;
        }
    }

    public void setViewPager(ViewPager viewPager) {

        if (this.linkedViewPager != null) {
            this.linkedViewPager.removeOnPageChangeListener(this.viewPagerListener);
        }

        // viewPager must not be null, since it is dereferenced on the next line.
        this.linkedViewPager = viewPager;

        // Removing first keeps a repeated call with the same pager from registering the listener
        // twice.
        this.linkedViewPager.removeOnPageChangeListener(this.viewPagerListener);
        this.linkedViewPager.addOnPageChangeListener(this.viewPagerListener);

        invalidate();
    }
}
