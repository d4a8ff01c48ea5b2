/*
 * Builds and draws a speech-bubble view: a rounded body with a triangular arrow that points at an
 * anchor view. Builder.build() creates the layout and adds an optional icon column and a text
 * view. It measures them at 80% of the screen width to get the bubble height. It then sets margins
 * and gravity from which of five horizontal screen bands holds the anchor's center, and from
 * whether the bubble sits above, below or beside the anchor. At draw time dispatchDraw asks
 * calcArrowPosition which side the arrow goes on, by comparing the anchor's and this view's global
 * visible rects. It then paints the shadow, the outline (BLACK theme only), the body and the arrow
 * before the children. The float padding fields are shared by setPadding, the padding getters and
 * dispatchDraw, so the arrow's side changes the padding the children get.
 */
package com.dalmenia.betdroid_lib.rtc;

import android.annotation.SuppressLint;
import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.Point;
import android.graphics.Rect;
import android.graphics.RectF;
import android.graphics.Typeface;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;
import android.util.DisplayMetrics;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.ColorRes;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.annotation.StringRes;
import androidx.core.content.ContextCompat;

import com.dalmenia.betdroid_lib.R;
import com.dalmenia.betdroid_lib.ui.activity.HomeActivity;
import com.dalmenia.betdroid_lib.ui.view.FontIconTextView;

@SuppressWarnings("unused")
class ToolTipLayout extends LinearLayout {

    //region Builder class
    public static class Builder {
        /**
         * Vertical placement codes read at the end of build(). ABOVE puts the bubble's top margin
         * above the anchor and BELOW puts it under the anchor. INLINE (0) keeps the top margin set
         * by the side branches.
         */
        public static final int POSITION_INLINE = 0;
        public static final int POSITION_ABOVE = 1;
        public static final int POSITION_BELOW = -1;

        private final HomeActivity mHomeActivity;
        private final View mAnchorView;
        private String mTooltipText;
        private Theme mTheme = Theme.LIGHT;
        private String mTooltipIcon;
        private int mOffset;
        /**
         * Defaults to POSITION_ABOVE in the constructor; build() overwrites it with 0 when the
         * anchor sits in either outer screen band.
         */
        private int mPosition;
        /**
         * A color resource id, read only when the icon is not the live icon; it stays 0 unless
         * setIcon is called.
         */
        private int mTooltipColor;

        public Builder(final HomeActivity activity, @NonNull View anchorView) {
            mAnchorView = anchorView;
            mHomeActivity = activity;
            mPosition = POSITION_ABOVE;
        }

        public Builder setText(final String text) {
            mTooltipText = text;
            return this;
        }

        public Builder setTheme(final Theme theme) {
            mTheme = theme;
            return this;
        }

        public Builder setPosition(final int position) {
            mPosition = position;
            return this;
        }

        /**
         * Resolves the string resource at once through the activity; whichever setText overload
         * runs last wins.
         */
        public Builder setText(@StringRes final int textStringRes) {
            mTooltipText = mHomeActivity.getString(textStringRes);
            return this;
        }

        /**
         * Stores a fixed icon string that build() compares against to choose the live color and
         * size 30. A later setIcon replaces it.
         */
        public Builder addLiveIcon() {
            mTooltipIcon = "\ue908";
            return this;
        }

        public Builder setIcon(final String icon, @ColorRes int color) {
            mTooltipIcon = icon;
            mTooltipColor = color;
            return this;
        }

        public Builder setOffset(int offset) {
            mOffset = offset;
            return this;
        }

        /**
         * Order matters here: the icon is added before the text so that child 0 is the icon. The
         * text is measured before placement because textHeight feeds every top-margin formula
         * below.
         */
        public ToolTipLayout build() {
            final Typeface typeface = Typeface.createFromAsset(mHomeActivity.getAssets(), "fonts/roboto_condensed.ttf");
            final DisplayMetrics metrics = mHomeActivity.getResources().getDisplayMetrics();
            final int screenWidth = metrics.widthPixels;
            // The bubble is always 80% of the screen width, e.g. 1080 px gives 864 px.
            final int maxTooltipWidth = (int) (screenWidth * 0.8f);
            ToolTipLayout toolTip = new ToolTipLayout(mHomeActivity);
            toolTip.setAnchorView(mAnchorView);

            // The icon sits centered in a FrameLayout with `spacing` on its left and right. The
            // icon itself gets half of `spacing` above and below.
            if (mTooltipIcon != null) {
                FrameLayout sideIconWrapper = new FrameLayout(mHomeActivity);
                final FontIconTextView ftv = new FontIconTextView(mHomeActivity);
                final int spacing = mHomeActivity.getResources()
                        .getDimensionPixelSize(R.dimen.rtc_tooltip_icon_padding_left_right);
                final int halfSpacing = spacing / 2;
                ftv.setPadding(0, halfSpacing, 0, halfSpacing);
                ftv.setText(mTooltipIcon);
                ftv.setGravity(Gravity.CENTER);
                ftv.setLayoutParams(new FrameLayout.LayoutParams(
                        ViewGroup.LayoutParams.WRAP_CONTENT,
                        ViewGroup.LayoutParams.WRAP_CONTENT,
                        Gravity.CENTER));

                if (mTooltipIcon.equals("\ue908")) {
                    ftv.setTextSize((float) 30);
                    ftv.setTextColor(ContextCompat.getColor(mHomeActivity, R.color.live_icon_color));
                } else {
                    ftv.setTextSize((float) 40);
                    ftv.setTextColor(ContextCompat.getColor(mHomeActivity, mTooltipColor));
                }
                sideIconWrapper.addView(ftv);
                sideIconWrapper.setPadding(spacing, 0, spacing, 0);
                // Measured with UNSPECIFIED specs so that its natural width can be subtracted from
                // the text width below, before the tooltip is ever laid out.
                sideIconWrapper.measure(
                        MeasureSpec.makeMeasureSpec(0, MeasureSpec.UNSPECIFIED),
                        MeasureSpec.makeMeasureSpec(0, MeasureSpec.UNSPECIFIED)
                );
                toolTip.addView(sideIconWrapper, ViewGroup.LayoutParams.WRAP_CONTENT, LayoutParams.MATCH_PARENT);
            }

            // Stays 0 when no text is set, so an ABOVE placement then lifts the bubble only by
            // mOffset.
            int textHeight = 0;
            if (mTooltipText != null) {
                TextView tv = new TextView(mHomeActivity);
                tv.setText(mTooltipText);
                tv.setTextColor(ContextCompat.getColor(mHomeActivity, mTheme.textColor));
                tv.setTextSize(
                        TypedValue.COMPLEX_UNIT_PX,
                        mHomeActivity.getResources().getDimension(R.dimen.rtc_tooltip_text_size));
                tv.setTypeface(typeface, Typeface.NORMAL);
                tv.setGravity(Gravity.LEFT | Gravity.CENTER_VERTICAL);
                toolTip.addView(tv, ViewGroup.LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT);
                // This value is the text's inner padding, taken from the activity's
                // getPixelForDP(10f).
                final int offset = mHomeActivity.getPixelForDP(10f);
                // More than one child means the icon column was added first. The text then gets no
                // left padding, because the icon wrapper already supplies that spacing.
                if (toolTip.getChildCount() > 1) {
                    tv.setPadding(0, offset, offset, offset);
                    final int sideIconWidth = toolTip.getChildAt(0).getMeasuredWidth();
                    // The text width is fixed at the space left over: the bubble width minus the
                    // tooltip's side paddings (as the overridden getters report them) minus the
                    // icon width. For example, 864 − (20 + 20 + 80) = 744.
                    tv.measure(
                            MeasureSpec.makeMeasureSpec(
                                    maxTooltipWidth - (toolTip.getPaddingLeft() + toolTip.getPaddingRight() + sideIconWidth),
                                    MeasureSpec.EXACTLY
                            ),
                            MeasureSpec.makeMeasureSpec(0, MeasureSpec.UNSPECIFIED)
                    );
                    // The height is the taller of the icon and the text plus the vertical padding.
                    // For example, icon 60, text 90 and paddings 12 + 20 give 122.
                    textHeight = toolTip.getPaddingBottom()
                            + Math.max(toolTip.getChildAt(0).getMeasuredHeight(), tv.getMeasuredHeight())
                            + toolTip.getPaddingTop();
                } else {
                    tv.setPadding(offset, offset, offset, offset);
                    tv.measure(
                            MeasureSpec.makeMeasureSpec(
                                    maxTooltipWidth - (toolTip.getPaddingLeft() + toolTip.getPaddingRight()),
                                    MeasureSpec.EXACTLY
                            ),
                            MeasureSpec.makeMeasureSpec(0, MeasureSpec.UNSPECIFIED)
                    );
                    // Without an icon, the height is simply the text height plus the top and
                    // bottom padding.
                    textHeight = toolTip.getPaddingBottom() + tv.getMeasuredHeight() + toolTip.getPaddingTop();
                }
            }

            toolTip.setTheme(mTheme);
            // The width is fixed at maxTooltipWidth and the height wraps its content. Gravity and
            // margins are filled in per band below.
            final FrameLayout.LayoutParams lp = new FrameLayout.LayoutParams(
                    maxTooltipWidth, ViewGroup.LayoutParams.WRAP_CONTENT);
            
            // The anchor's center is taken from its margins and its layout-param width and height.
            // These are read as pixel sizes, so WRAP_CONTENT or MATCH_PARENT would feed their
            // negative constants into the center. The anchor's params must be MarginLayoutParams,
            // or the cast throws.
            final int l = ((MarginLayoutParams) mAnchorView.getLayoutParams()).leftMargin + mAnchorView.getLayoutParams().width / 2;
            final int t = ((MarginLayoutParams) mAnchorView.getLayoutParams()).topMargin + mAnchorView.getLayoutParams().height / 2;
            // Splits the screen into five bands. For example, a 1080 px screen gives
            // leftSideThreshold 91 and partialWidth (1080 − 182) / 3 = 299. That gives boundaries
            // at 91, 390, 689 and 989.
            final int leftSideThreshold = (int) (screenWidth * 0.085f);
            final int partialWidth = (metrics.widthPixels - leftSideThreshold * 2) / 3;
            final int leftHalfThreshold = leftSideThreshold + partialWidth;
            final int rightHalfThreshold = leftHalfThreshold + partialWidth;
            final int rightSideThreshold = metrics.widthPixels - leftSideThreshold;

            // The anchor is in the far-left band, so the bubble goes beside it on the right. The
            // left margin counts only the anchor's width plus mOffset, not the anchor's own left
            // margin. Setting mPosition to 0 stops the above/below code from overriding the top
            // margin.
            if (l < leftSideThreshold) { //to the right
                lp.leftMargin = mAnchorView.getLayoutParams().width + mOffset;
                // Centers the bubble vertically on the anchor's center. For example, t = 500,
                // textHeight 120 and paddings of 20 (bottom) and 12 (top) give 500 − 60 + 4 = 444.
                lp.topMargin = t - textHeight / 2 + (toolTip.getPaddingBottom() - toolTip.getPaddingTop()) / 2;
                mPosition = 0;
            } else if (l < leftHalfThreshold) {                                         //near left edge
                // Left-middle band: the bubble starts 4% of the screen width from the left edge
                // (43 px on a 1080 px screen).
                lp.leftMargin = (int) (0.04f * screenWidth);
            } else if (l < rightHalfThreshold) {                                        //no threshold limit, centered
                // Middle band: the bubble is centered horizontally in its parent.
                lp.gravity = Gravity.CENTER_HORIZONTAL;
            } else if (l < rightSideThreshold) {
                // Right-middle band: the bubble hugs the right side, 4% of the screen width in
                // from the edge.
                lp.rightMargin = (int) (0.04f * screenWidth);                           //near right edge
                lp.gravity = Gravity.RIGHT;
            } else {                                                                    //to the left after threshold limit
                // Far-right band: the bubble sits to the left of the anchor, ending mOffset before
                // the anchor's left margin. It is vertically centered the same way as the far-left
                // case.
                lp.leftMargin = ((MarginLayoutParams) mAnchorView.getLayoutParams()).leftMargin - maxTooltipWidth - mOffset;
                lp.topMargin = t - textHeight / 2 + (toolTip.getPaddingBottom() - toolTip.getPaddingTop()) / 2;
                mPosition = 0;
            }

            // For example, anchor top 800, textHeight 122 and offset 10 put the bubble's top at
            // 668, so its bottom edge ends mOffset above the anchor.
            if (mPosition == POSITION_ABOVE) {
                lp.topMargin = ((MarginLayoutParams) mAnchorView.getLayoutParams()).topMargin - textHeight - mOffset;
            }
            // Puts the bubble's top mOffset below the anchor's bottom, using the anchor's
            // layout-param height.
            if (mPosition == POSITION_BELOW) {
                lp.topMargin = ((MarginLayoutParams) mAnchorView.getLayoutParams()).topMargin +
                        ((MarginLayoutParams) mAnchorView.getLayoutParams()).height + mOffset;
            }

            toolTip.setLayoutParams(lp);

            return toolTip;
        }
    }
    //endregion Builder class


    public enum Theme {
        /**
         * Each constant pairs a background color resource with a text color resource. BLACK is
         * also the only theme that gets grey outlines in the draw methods.
         */
        LIGHT(R.color.white, R.color.grey_20),
        BLACK(R.color.black_rtc, R.color.white);

        @ColorRes final int backgroundColor;
        @ColorRes final int textColor;


        Theme(@ColorRes int backColor, @ColorRes int textColor) {
            backgroundColor = backColor;
            this.textColor = textColor;
        }
    }

    /**
     * The side of the bubble the arrow is drawn on, as chosen by calcArrowPosition.
     */
    public enum ArrowDirection {
        UP, DOWN, LEFT, RIGHT
    }

    /**
     * These are base paddings in pixels from dimension resources. dispatchDraw overwrites the
     * field on the arrow's side with mTriangleHeightPx, and that new value stays for all later
     * draws.
     */
    private float paddingTop;
    private float paddingBottom;
    private float paddingLeft;
    private float paddingRight;
    private Theme mTheme;
    /**
     * The arrow's length in pixels. It is also reserved as padding on the arrow's side.
     */
    private float mTriangleHeightPx;
    private float mOutlineWidth;
    /**
     * A reused rect that receives this view's global visible rect in each arrow calculation and
     * draw.
     */
    private Rect mRect = new Rect();
    private View mAnchorView;
    private float mRadiusPx;
    /**
     * Loaded lazily on the first dispatchDraw.
     */
    private Drawable mShadowDrawable;


    /**
     * Every constructor starts with the LIGHT theme and then reads the dimensions in init().
     */
    public ToolTipLayout(Context context) {
        super(context);
        mTheme = Theme.LIGHT;
        init();
    }

    public ToolTipLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        mTheme = Theme.LIGHT;
        init();
    }

    public ToolTipLayout(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        mTheme = Theme.LIGHT;
        init();
    }

    @SuppressLint("NewApi")
    public ToolTipLayout(Context context, AttributeSet attrs, int defStyleAttr, int defStyleRes) {
        super(context, attrs, defStyleAttr, defStyleRes);
        mTheme = Theme.LIGHT;
        init();
    }

    /**
     * Only fills the float fields; it does not call super.setPadding, so these values take effect
     * through the overridden setPadding and the padding getters. The left and right paddings come
     * from one shared dimension.
     */
    private void init() {
        mRadiusPx = getResources().getDimensionPixelSize(R.dimen.rtc_tooltip_corner_radius);
        mOutlineWidth = getResources().getDimensionPixelSize(R.dimen.rtc_tooltip_outline_width);
        mTriangleHeightPx = getResources().getDimensionPixelSize(R.dimen.rtc_tooltip_arrow_height);
        paddingTop = getResources().getDimensionPixelSize(R.dimen.rtc_tooltip_padding_top);
        paddingBottom = getResources().getDimensionPixelSize(R.dimen.rtc_tooltip_padding_bottom);
        paddingLeft = getResources().getDimensionPixelSize(R.dimen.rtc_tooltip_padding_left_right);
        paddingRight = paddingLeft;
    }

    public void setAnchorView(final View anchorView) {
        mAnchorView = anchorView;
    }

    public void setTheme(@Nullable final Theme theme) {
        mTheme = theme != null ? theme : Theme.LIGHT;
    }

    /**
     * Adds the base padding fields to whatever is passed in. So setPadding(0, 0, 0, 0) sets the
     * view's real padding to the current field values.
     */
    @Override
    public void setPadding(final int left, final int top, final int right, final int bottom) {
        super.setPadding(
                left + (int) paddingLeft, top + (int) paddingTop,
                right + (int) paddingRight, bottom + (int) paddingBottom);
    }

    /**
     * Returns an all-zero rect when no anchor is set.
     */
    private Rect getAnchorRect() {
        Rect anchorRect = new Rect();
        if (mAnchorView != null) {
            mAnchorView.getGlobalVisibleRect(anchorRect);
        }
        return anchorRect;
    }

    /**
     * The arrow points left or right when the anchor's centerY lies within this view's
     * vertical bounds; otherwise it points up or down.
     */
    public ArrowDirection calcArrowPosition() {
        Rect anchorRect = getAnchorRect();
        getGlobalVisibleRect(mRect);
        // For example, anchor centerY 300 with this view spanning 250–400 vertically gives a side
        // arrow. An anchor centerX of 50 against this view's center of 500 then gives LEFT. An
        // anchor whose center lies above the view's top gives UP.
        if (anchorRect.centerY() >= mRect.top && anchorRect.centerY() <= mRect.bottom) {
            return anchorRect.centerX() < mRect.centerX() ? ArrowDirection.LEFT : ArrowDirection.RIGHT;
        } else {
            return anchorRect.centerY() < mRect.centerY() ? ArrowDirection.UP : ArrowDirection.DOWN;
        }
    }

    /**
     * The local named triangleHeightHalfPx is 1.5 times the arrow length and serves as the base
     * width. For example, a length of 20 gives a 30 px base.
     */
    private void drawTriangleUpDown(boolean triangleToBottom, Paint painting, Canvas c) {
        final int triangleHeightHalfPx = (int) (mTriangleHeightPx + mTriangleHeightPx * 0.5f);

        if (mAnchorView != null) {
            final Rect anchorRect = getAnchorRect();
            // we need to look if there is off-screen content
            getGlobalVisibleRect(mRect);
            // Converts the anchor's global center X into this view's local coordinates by
            // subtracting this view's global left edge.
            final int centerX = anchorRect.centerX() - mRect.left;

            // The base sits one arrow length in from the top or bottom edge, and the tip reaches
            // that edge. For example, with length 20 and centerX 200, an upward arrow has its base
            // from x 185 to 215 at y 20 and its tip at (200, 0).
            final int topPoint = (int) (triangleToBottom ? this.getHeight() - mTriangleHeightPx : mTriangleHeightPx);
            final int triangleMinX = centerX - triangleHeightHalfPx / 2;
            final int triangleMaxX = triangleMinX + triangleHeightHalfPx;
            final int triangleMidX = triangleMinX + triangleHeightHalfPx / 2;

            final Point leftTriangleCorner =
                    new Point(triangleMinX, topPoint);
            final Point bottomTriangleCorner =
                    new Point(triangleMidX, (int) (triangleToBottom ? topPoint + mTriangleHeightPx : topPoint - mTriangleHeightPx));
            final Point rightTriangleCorner =
                    new Point(triangleMaxX, topPoint);

            Path path = new Path();
            path.setFillType(Path.FillType.EVEN_ODD);
            path.moveTo(leftTriangleCorner.x, leftTriangleCorner.y);
            path.lineTo(bottomTriangleCorner.x, bottomTriangleCorner.y);
            path.lineTo(rightTriangleCorner.x, rightTriangleCorner.y);
            path.close();

            c.drawPath(path, painting);

            // In the BLACK theme only the two slanted edges are stroked, so the base where the
            // arrow joins the body stays open.
            if (mTheme == Theme.BLACK) {
                Paint outLinePainting = new Paint(Paint.ANTI_ALIAS_FLAG);
                outLinePainting.setColor(ContextCompat.getColor(getContext(), R.color.grey_1));
                outLinePainting.setStrokeWidth(mOutlineWidth);

                c.drawLine(leftTriangleCorner.x, leftTriangleCorner.y,
                        bottomTriangleCorner.x, bottomTriangleCorner.y, outLinePainting);
                c.drawLine(bottomTriangleCorner.x, bottomTriangleCorner.y,
                        rightTriangleCorner.x, rightTriangleCorner.y, outLinePainting);
            }
        }
    }

    /**
     * The tip is at x 0 when triangleToRight is true (the LEFT case) and at getWidth() otherwise.
     * The base lies one arrow length inward, centered on the midpoint between the top and bottom
     * padding fields.
     */
    private void drawTriangleLeftRight(boolean triangleToRight, Paint painting, Canvas c) {
        final int triangleHeightHalfPx = (int) (mTriangleHeightPx + mTriangleHeightPx * 0.5f);
        // we need to look if there is off-screen content
        getGlobalVisibleRect(mRect);

        final int leftPoint = triangleToRight ? 0 : getWidth();
        final int centerY = (int) (paddingTop + (getHeight() - paddingTop - paddingBottom) / 2f);
        final int triangleMinY = centerY - triangleHeightHalfPx / 2;
        final int triangleMaxY = triangleMinY + triangleHeightHalfPx;

        final Point rightTriangleCorner =
                new Point(leftPoint, centerY);
        final Point leftTriangleCorner =
                new Point((int) (triangleToRight ? leftPoint + mTriangleHeightPx : leftPoint - mTriangleHeightPx),
                        triangleMinY);
        final Point bottomTriangleCorner =
                new Point((int) (triangleToRight ? leftPoint + mTriangleHeightPx : leftPoint - mTriangleHeightPx),
                        triangleMaxY);

        Path path = new Path();
        path.setFillType(Path.FillType.EVEN_ODD);
        path.moveTo(rightTriangleCorner.x, rightTriangleCorner.y);
        path.lineTo(leftTriangleCorner.x, leftTriangleCorner.y);
        path.lineTo(bottomTriangleCorner.x, bottomTriangleCorner.y);
        path.close();

        c.drawPath(path, painting);

        if (mTheme == Theme.BLACK) {
            Paint outLinePainting = new Paint(Paint.ANTI_ALIAS_FLAG);
            outLinePainting.setColor(ContextCompat.getColor(getContext(), R.color.grey_1));
            outLinePainting.setStrokeWidth(mOutlineWidth);
            c.drawLine(leftTriangleCorner.x, leftTriangleCorner.y,
                    rightTriangleCorner.x, rightTriangleCorner.y, outLinePainting);
            c.drawLine(rightTriangleCorner.x, rightTriangleCorner.y,
                    bottomTriangleCorner.x, bottomTriangleCorner.y, outLinePainting);
        }
    }

    /**
     * Draws a grey rounded rect that is mOutlineWidth larger on every side. The body is then
     * painted over it, leaving a ring, so this must run before drawRoundRect for the background.
     */
    private void drawOutline(RectF backgroundRect, Canvas c) {
        if (mTheme == Theme.BLACK) {
            RectF outlineRect = new RectF(backgroundRect);
            Paint outLinePainting = new Paint(Paint.ANTI_ALIAS_FLAG);
            outLinePainting.setColor(ContextCompat.getColor(getContext(), R.color.grey_1));
            outlineRect.inset(-mOutlineWidth, -mOutlineWidth);
            c.drawRoundRect(outlineRect, mRadiusPx, mRadiusPx, outLinePainting);
        }
    }

    private void createShadow() {
        mShadowDrawable = ContextCompat.getDrawable(getContext(), R.drawable.rtc_shadow);
    }

    @Override
    public void dispatchDraw(Canvas c) {
        // The shadow is fetched only once and reused on every later draw.
        if (mShadowDrawable == null) {
            createShadow();
        }

        final Paint backgroundPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
        backgroundPaint.setColor(ContextCompat.getColor(getContext(), mTheme.backgroundColor));

        ArrowDirection dir = calcArrowPosition();
        RectF backgroundRect = new RectF();

        switch (dir) {
            case UP:
                // The shadow's top starts at the arrow length minus the old paddingTop. After
                // paddingTop is set to the arrow length, later draws start it at 0. For example,
                // with length 20 and padding 12 the first draw starts at 8 and later draws start
                // at 0.
                mShadowDrawable.setBounds(0, (int) (mTriangleHeightPx - paddingTop), getWidth(), getHeight());
                mShadowDrawable.draw(c);
                paddingTop = mTriangleHeightPx;
                // The body runs from below the arrow to the bottom and is inset by the remaining
                // paddings. The arrow is drawn last so it sits over the body's edge.
                backgroundRect.set(0, paddingTop, getWidth(), getHeight());
                backgroundRect.bottom -= paddingBottom;
                backgroundRect.right -= paddingRight;
                backgroundRect.left += paddingLeft;
                drawOutline(backgroundRect, c);
                c.drawRoundRect(backgroundRect, mRadiusPx, mRadiusPx, backgroundPaint);
                drawTriangleUpDown(false, backgroundPaint, c);
                break;
            case DOWN:
                // Same idea as UP, mirrored: the shadow and body stop one arrow length above the
                // bottom, and the arrow is drawn after the body.
                mShadowDrawable.setBounds(0, 0, getWidth(), (int) (getHeight() - mTriangleHeightPx + paddingBottom));
                mShadowDrawable.draw(c);
                paddingBottom = mTriangleHeightPx;
                backgroundRect.set(0, 0, getWidth(), getHeight() - mTriangleHeightPx);
                backgroundRect.top += paddingTop;
                backgroundRect.right -= paddingRight;
                backgroundRect.left += paddingLeft;
                drawOutline(backgroundRect, c);
                c.drawRoundRect(backgroundRect, mRadiusPx, mRadiusPx, backgroundPaint);
                drawTriangleUpDown(true, backgroundPaint, c);
                break;
            case LEFT:
                // The left side reserves the arrow length. Once paddingLeft is replaced, later
                // shadows start at x 0.
                mShadowDrawable.setBounds((int) (mTriangleHeightPx - paddingLeft), 0, getWidth(), getHeight());
                mShadowDrawable.draw(c);
                paddingLeft = mTriangleHeightPx;
                backgroundRect.set(paddingLeft, 0, getWidth(), getHeight());
                backgroundRect.top += paddingTop;
                backgroundRect.bottom -= paddingBottom;
                backgroundRect.right -= paddingRight;
                drawOutline(backgroundRect, c);
                c.drawRoundRect(backgroundRect, mRadiusPx, mRadiusPx, backgroundPaint);
                drawTriangleLeftRight(true, backgroundPaint, c);
                break;
            case RIGHT:
                // The right side reserves the arrow length. Once paddingRight is replaced, later
                // shadows reach the full width.
                mShadowDrawable.setBounds(0, 0, (int) (getWidth() - mTriangleHeightPx + paddingRight), getHeight());
                mShadowDrawable.draw(c);
                paddingRight = mTriangleHeightPx;
                backgroundRect.set(0, 0, getWidth() - mTriangleHeightPx, getHeight());
                backgroundRect.top += paddingTop;
                backgroundRect.bottom -= paddingBottom;
                backgroundRect.left += paddingLeft;
                drawOutline(backgroundRect, c);
                c.drawRoundRect(backgroundRect, mRadiusPx, mRadiusPx, backgroundPaint);
                drawTriangleLeftRight(false, backgroundPaint, c);
                break;
        }

        // Applies the updated padding fields as the real padding before the children are drawn. If
        // the values changed, the framework requests a new layout pass.
        setPadding(0, 0, 0, 0);
        super.dispatchDraw(c);
    }

    @Override
    public int getPaddingTop() {
        // super.getPaddingTop() already holds the field value after setPadding, so the field (or
        // the arrow length on the arrow's side) is added on top of it. For example, a paddingTop
        // of 12 with no up arrow reports 24. Each call also recomputes the arrow direction.
        return (int) (super.getPaddingTop() + (calcArrowPosition() == ArrowDirection.UP ? mTriangleHeightPx : paddingTop));
    }

    @Override
    public int getPaddingBottom() {
        return (int) (super.getPaddingBottom() + (calcArrowPosition() == ArrowDirection.DOWN ? mTriangleHeightPx : paddingBottom));
    }

    @Override
    public int getPaddingLeft() {
        return (int) (super.getPaddingLeft() + (calcArrowPosition() == ArrowDirection.LEFT ? mTriangleHeightPx : paddingLeft));
    }

    @Override
    public int getPaddingRight() {
        return (int) (super.getPaddingRight() + (calcArrowPosition() == ArrowDirection.RIGHT ? mTriangleHeightPx : paddingRight));
    }
}
