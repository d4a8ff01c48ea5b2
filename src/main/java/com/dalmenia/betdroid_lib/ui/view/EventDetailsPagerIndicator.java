/*
 * Builds a horizontal row of font-icon tabs, one per EventPageType, and draws a sliding underline
 * beneath the tab of the current pager page. MAP_LISTENER receives the page types in use, hides
 * the icons not in that list and recomputes the centred drawing bounds. PAGER_CHANGE_LISTENER
 * records scroll state, direction and offset, and selects the icon of each newly selected page.
 * IndicatorPaint reads those fields when onDraw runs and turns the pager position into an x
 * coordinate. Child index equals the type's ordinal, so page positions are mapped through
 * mCurrentTypes before any getChildAt call.
 */
package com.dalmenia.betdroid_lib.ui.view;

import android.annotation.TargetApi;
import android.content.Context;
import android.content.res.ColorStateList;
import android.content.res.Resources;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Typeface;
import android.os.Build;
import androidx.annotation.NonNull;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.dalmenia.betdroid_lib.R;
import com.dalmenia.betdroid_lib.ui.fragment.event.EventFragment;
import com.dalmenia.betdroid_lib.ui.fragment.event.EventPageType;
import com.dalmenia.betdroid_lib.ui.fragment.event.PagerSupervisor;
import com.dalmenia.betdroid_lib.util.FontIconSelector;
import com.dalmenia.betdroid_lib.util.UiHelper;

public class EventDetailsPagerIndicator extends LinearLayout {
    /**
     * Public listener instances to register with the pager and the event fragment; their private
     * constructors mean only these two instances exist, and both write this view's fields.
     */
    public final PagerChangeListener PAGER_CHANGE_LISTENER = new PagerChangeListener();
    public final MapChangeListener MAP_LISTENER = new MapChangeListener();

    /**
     * Type whose icon is currently selected; it stays null until the first onPageSelected and is
     * read by the idle branch of getIndicatorStartX.
     */
    private EventPageType mCurrentType;
    private boolean mToRight;
    private int mScrollState;
    private int mMotionOfPosition;
    private int mMotionToPosition;
    private float mPositionOffset;

    private OnClickListener mOnClickListener;
    private int mWidth;
    private int mHeight;

    private IndicatorPaint mIndicatorPaint;
    /**
     * Page types shown, in pager order; only onPageMapChanged sets it, so that call must come
     * before any draw, size change, layout or page selection, since all of these read its length.
     */
    private EventPageType[] mCurrentTypes;

    public EventDetailsPagerIndicator(Context context) {
        super(context);
        init(context);
    }

    public EventDetailsPagerIndicator(Context context, AttributeSet attrs) {
        super(context, attrs);
        init(context);
    }

    @TargetApi(Build.VERSION_CODES.HONEYCOMB)
    public EventDetailsPagerIndicator(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        init(context);
    }

    @TargetApi(Build.VERSION_CODES.LOLLIPOP)
    public EventDetailsPagerIndicator(Context context, AttributeSet attrs, int defStyleAttr, int defStyleRes) {
        super(context, attrs, defStyleAttr, defStyleRes);
        init(context);
    }

    private void init(final Context context) {
        final Resources resources = context.getResources();
        final int[][] states = new int[][] {
                new int[] {    android.R.attr.state_selected}, // selected
                new int[] {-android.R.attr.state_selected}  // not selected
        };
        // The order matches states: a ColorStateList picks the first matching state set, so
        // selected icons get the active color and every other icon the inactive one.
        final int[] colors = new int[] {
            /*active*/    resources.getColor(R.color.event_details_pager_indicator_active),
            /*in active*/ resources.getColor(R.color.event_details_pager_indicator_inactive)
        };

        final ColorStateList itemStateColors = new ColorStateList(states, colors);
        final Typeface typeface = FontIconSelector.getUsedTypeface(context);
        final float childWidth = UiHelper.getPixelForDp(context, 38);
        final EventPageType[] types = EventPageType.values();
        // Icons are added in values() order, which is what makes child index equal to ordinal
        // throughout the class.
        for (final EventPageType type: types) {
            // Fixed 38dp width; the same value becomes the indicator length, so the underline
            // covers exactly one icon.
            final LayoutParams lParams = new LayoutParams((int)childWidth, -1); //LayoutParams.MATCH_PARENT
            final TextView icon = new TextView(context);
            icon.setBackgroundColor(resources.getColor(R.color.transparent));
            icon.setEnabled(true);
            icon.setClickable(true);
            icon.setSelected(false);
            icon.setLayoutParams(lParams);
            icon.setGravity(Gravity.CENTER);
            icon.setTypeface(typeface, Typeface.NORMAL);
            icon.setTextColor(itemStateColors);
            icon.setText(type.mFontIcon);
            icon.setTextSize(20);
            // The tag carries the type, so the outer click listener can tell which page the tapped
            // icon stands for.
            icon.setTag(type);
            icon.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Tapping the icon that is already selected does nothing; otherwise the icon
                    // itself is handed to the listener given to setOnClickListener.
                    if (!v.isSelected()) {
                        mOnClickListener.onClick(icon);
                    }
                }
            });
            addView(icon);
        }

        final int color = context.getResources().getColor(R.color.brand_color_2);
        final int lineThickness = UiHelper.getPixelForDp(context, 3);
        mIndicatorPaint = new IndicatorPaint(color, childWidth, lineThickness);
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        // With one page or none, onPageMapChanged has hidden every icon, so no underline is drawn
        // either.
        if (mCurrentTypes.length > 1) {
            mIndicatorPaint.draw(canvas);
        }
    }

    @Override
    protected void onSizeChanged(int w, int h, int oldw, int oldh) {
        super.onSizeChanged(w, h, oldw, oldh);
        // Bounds depend on size, so they are recomputed only when the width or height actually
        // changes.
        if (mWidth != w || mHeight != h) {
            mWidth = w;
            mHeight = h;
            mIndicatorPaint.updateDrawingBounds(mWidth, mHeight, mCurrentTypes.length);
            invalidate();
        }
    }

    @Override
    protected void onLayout(boolean changed, int left, int top, int right, int bottom) {
        super.onLayout(changed, left, top, right, bottom);
        if (changed) {
            mIndicatorPaint.updateDrawingBounds(mWidth, mHeight, mCurrentTypes.length);
            invalidate();
        }
    }

    @Override
    public boolean isInEditMode() {
        return false;
    }

    @Override
    public void setOnClickListener(OnClickListener l) {
        super.setOnClickListener(l);
        mOnClickListener = l;
    }

    public final class MapChangeListener implements EventFragment.PagerMapChangeListener {
        private MapChangeListener() {
        }

        @Override
        public void onPageMapChanged(@NonNull EventFragment.PagerInfoProvider infoProvider) {
            // Example: types with ordinals 0 and 2 over three icons show icons 0 and 2, hide icon
            // 1 and leave typesCounter at 2.
            mCurrentTypes = infoProvider.getPageTypes();
            final boolean showIcons = mCurrentTypes.length > 1;
            int typesCounter = 0;
            for (int i = 0; i < getChildCount(); i++) {
                final View icon = getChildAt(i);
                boolean selected = false;
                int visibility = View.GONE;
                // typesCounter only advances on a match, so mCurrentTypes must be in ascending
                // ordinal order, or later types stay hidden; a single type hides every icon.
                if (showIcons && typesCounter < mCurrentTypes.length && i == mCurrentTypes[typesCounter].ordinal()) {
                    // A shown icon keeps its current selection; a hidden one is always deselected.
                    selected = icon.isSelected();
                    visibility = View.VISIBLE;
                    typesCounter++;
                }
                icon.setSelected(selected);
                icon.setVisibility(visibility);
            }
            // Uses the number of icons actually shown, so the centred bounds match the visible
            // row.
            mIndicatorPaint.updateDrawingBounds(mWidth, mHeight, typesCounter);
        }
    }

    public class PagerChangeListener implements PagerSupervisor.EventPagerChangeListener {

        private PagerChangeListener() {
        }

        @Override
        public void onPageScrolled(final int direction, final int currentPositionId, final int position, final float offset, final int offsetPixels,
                                   final boolean toRight, final int motionFromPosition, final int motionToPosition, final int motionOfPosition, final int motionToNextPosition) {
            // Only the direction flag, two motion positions and the offset are kept;
            // getIndicatorStartX combines them at draw time.
            mToRight = toRight;
            mMotionOfPosition = motionOfPosition;
            mMotionToPosition = motionToNextPosition;
            mPositionOffset = offset;
            invalidate();
        }

        @Override
        public void onPageSelected(final int direction, final int currentPositionId, final int newPosition) {
            // newPosition indexes mCurrentTypes; positions past its end are ignored and the old
            // selection stays in place.
            if (newPosition < mCurrentTypes.length) {
                if (mCurrentType != null) {
                    // The previous icon is deselected by ordinal before the new one is selected,
                    // so at most one icon is selected at a time.
                    getChildAt(mCurrentType.ordinal()).setSelected(false);
                }
                final EventPageType type = mCurrentTypes[newPosition];
                getChildAt(type.ordinal()).setSelected(true);
                mCurrentType = type;
                invalidate();
            }
        }

        @Override
        public void onPageScrollStateChanged(final int state, final int currentPositionId, final int position) {
            mScrollState = state;
            invalidate();
        }

        @Override
        public void onLayout(final boolean changed, final int l, final int t, final int r, final int b, final int offscreenPageLimit) {
            invalidate();
        }

        @Override
        public void onSizeChanged(final int w, final int h, final int oldw, final int oldh, final int offscreenPageLimit) {
            invalidate();
        }
    }

    /**
     * A Paint that also stores the indicator geometry, so draw needs only the canvas; LENGTH is
     * the icon width and THICKNESS the line height, both in pixels.
     */
    private final class IndicatorPaint extends Paint {
        private final float LENGTH;
        private final float THICKNESS;

        private float mLeftEdge;
        private float mRightEdge;
        private float mTopEdge;
        private float mBottomEdge;

        public IndicatorPaint(final int color, float length, float thickness) {
            super();
            this.setDither(true);
            this.setAntiAlias(true);
            this.setColor(color);
            this.setFilterBitmap(true);
            this.setStyle(Style.FILL);
            LENGTH = length;
            THICKNESS = thickness;
        }

        // When the indicator leaves the drawing bounds on one side, the overflow wraps around to the other side
        void draw(Canvas canvas) {
            final float startX = getIndicatorStartX();
            final float endX = startX + LENGTH;
            final float mLeft = startX - mLeftEdge;
            final float mRight = mRightEdge - endX;

            // Example: with edges 50 and 350, LENGTH 100 and startX 280, endX is 380 and mRight is
            // -30, so 70 px are drawn at 280..350 and the remaining 30 px at 50..80.
            if (mRight < 0) {
                canvas.drawRect(mRightEdge - (LENGTH + mRight), mTopEdge, mRightEdge, mBottomEdge, this);
                canvas.drawRect(mLeftEdge, mTopEdge, mLeftEdge - mRight, mBottomEdge, this);
            } else if (mLeft < 0) {
                // mLeft < 0 means the start lies left of the left edge; the in-bounds piece runs
                // from the left edge for LENGTH + mLeft pixels.
                canvas.drawRect(mLeftEdge, mTopEdge, mLeftEdge + LENGTH + mLeft, mBottomEdge, this);
                canvas.drawRect(mRightEdge - mLeft, mTopEdge, mRightEdge, mBottomEdge, this);
            } else {
                canvas.drawRect(startX, mTopEdge, startX + LENGTH, mBottomEdge, this);
            }
        }

        /**
         * Converts the recorded pager state into the underline's left x coordinate, in the view's
         * own coordinates.
         */
        private float getIndicatorStartX() {
            float indicatorStartXCoord;
            switch (mScrollState) {
                default: {
                    // While scrolling, the base icon is the motion-of position when moving right
                    // and the next position otherwise, mapped through mCurrentTypes to a child
                    // index; for example, base left 50, LENGTH 100 and offset 0.4 give 90.
                    final int twoPositionId = mToRight ? mMotionOfPosition : mMotionToPosition;
                    final int toPositionId = mCurrentTypes[twoPositionId].ordinal();
                    indicatorStartXCoord = getChildAt(toPositionId).getLeft() + ((LENGTH) * mPositionOffset);
                } break;
                // State 0 puts the underline exactly under the selected icon's left edge and needs
                // mCurrentType, which onPageSelected sets.
                case 0:
                    final int currentPositionId = mCurrentType.ordinal();
                    indicatorStartXCoord = getChildAt(currentPositionId).getLeft();
                    break;
            }

            return indicatorStartXCoord;
        }

        // Centers the row of visible items horizontally and places the line at the bottom
        void updateDrawingBounds(int width, int height, int itemCount) {
            // Example: width 400, LENGTH 100 and three items give a left edge of 50 and a right
            // edge of 350.
            mLeftEdge = (width - (LENGTH * itemCount)) / 2f;
            mRightEdge = width - mLeftEdge;
            // The band is THICKNESS pixels tall and ends at the bottom of the view.
            mTopEdge = height - THICKNESS;
            mBottomEdge = height;
        }
    }
}
