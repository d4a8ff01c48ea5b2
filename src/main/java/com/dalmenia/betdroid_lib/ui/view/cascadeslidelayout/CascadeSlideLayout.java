/*
 * Stacks its children vertically with translationY and lets vertical drags on draggable children
 * expand, collapse and rubber-stretch them. Each child has an AdditionalViewData record (expand
 * distance, stretch distance, orders, flags) built from layout attributes in onFinishInflate, and
 * translations are set only by dispatchScrollDeltaY, which hands out a delta, recomputes every
 * child's translation and reports progress to the OnSlideListener. Touch events feed a scroll
 * detector for direct drags and a fling detector that fills a ScrollerCompat, whose progress
 * ScrollTask passes to onScroll. On release, onScrollEnd settles the children or snaps a stretched
 * or half-collapsed child with an Animation run on the layout itself. notifyChildSlideEnd turns
 * distances into expanded flags, and onLayout turns those flags back into distances unless a slide
 * is in progress.
 */
package com.dalmenia.betdroid_lib.ui.view.cascadeslidelayout;

import android.content.Context;
import android.content.res.TypedArray;
import android.os.Handler;
import android.os.Looper;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.DecelerateInterpolator;
import android.view.animation.Interpolator;
import android.view.animation.Transformation;
import android.widget.FrameLayout;

import androidx.core.view.GestureDetectorCompat;
import androidx.core.widget.ScrollerCompat;

import com.dalmenia.betdroid_lib.R;
import com.dalmenia.betdroid_lib.ui.animation.AnimationListenerAdapter;
import com.dalmenia.betdroid_lib.ui.animation.RubberTensionInterpolator;
import com.dalmenia.betdroid_lib.util.UiHelper;

import java.util.HashMap;
import java.util.Map;

public class CascadeSlideLayout extends FrameLayout {
    /**
     * Scales fling velocities before they reach the scroller, so a 2000 px/s fling starts at 1400
     * px/s.
     */
    private static final float VELOCITY_COEFFICIENT = 0.7f;

    /**
     * Per-child slide state keyed by the view object and filled once in onFinishInflate, so
     * lookups still work after children are reordered there.
     */
    private Map<View, AdditionalViewData> childViewDataMap = new HashMap<View, AdditionalViewData>();
    /**
     * Parsed from the layout attributes and read by child index in onFinishInflate, so each needs
     * at least one entry per inflated child.
     */
    private boolean[] childCollapsibleFlags, childStretchableFlags, childDraggableFlags;
    /**
     * Each of 0 .. childCount-1 must appear in both arrays, because consumeScrollDeltaYDistance
     * looks up every one of those orders and a missing order throws IllegalStateException.
     */
    private int[] childExpandOrders, childCollapseOrders;

    private Interpolator stretchInterpolator = new RubberTensionInterpolator();

    /**
     * Upper bound in pixels for a child's raw stretch distance, and also the scale used by
     * interpolateStretchDistance.
     */
    private int maxStretchDistance;

    private boolean stretchViewsOnOverScroll = true;
    private boolean isCollapsingEnabled = true;

    private GestureDetectorCompat flingGestureDetector;
    private GestureDetectorCompat scrollGestureDetector;

    private ScrollerCompat scroller;
    private ScrollTask scrollTask;
    private Handler scrollTaskHandler;

    /**
     * Result of the scroll detector for the previous event, compared with the current one to find
     * the first event of a drag.
     */
    private boolean isScrollGestureDetected;
    /**
     * Latched true once the scroll detector fires and cleared only on ACTION_UP or ACTION_CANCEL,
     * so the rest of the drag stays consumed.
     */
    private boolean isScrollTriggered;
    /**
     * Cleared on ACTION_UP before the detectors see that event, while
     * gestureStartedOnDraggableView keeps the value. handleFlingGesture runs on that up event, so
     * it can still check where the gesture began.
     */
    private boolean actionDownOnDraggableView;
    private boolean gestureStartedOnDraggableView;

    private OnSlideListener onSlideListener;

    /**
     * Set by the animation listeners. Together with isScrollInProgress these make
     * getChildViewSlideState report SLIDING.
     */
    private boolean isAutoScrollAnimationRunning;
    private boolean isStretchAnimationRunning;
    private boolean isExpandViewsAnimationRunning;
    /**
     * True from a draggable ACTION_DOWN until notifyChildSlideEnd. While it is set, onLayout keeps
     * the live expand distances instead of resetting them from the expanded flags.
     */
    private boolean isScrollInProgress;

    public CascadeSlideLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        init(context, attrs);
    }

    public CascadeSlideLayout(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        init(context, attrs);
    }

    private void init(Context context, AttributeSet attrs) {
        readAttributeSet(context, attrs);

        // One scroller is shared: a fling fills it, ScrollTask reads it and a touch down aborts
        // it.
        scroller = ScrollerCompat.create(context);

        // Scroll steps are posted to the main looper, the same thread that handles touch and
        // layout.
        scrollTaskHandler = new Handler(Looper.getMainLooper());

        scrollTask = new ScrollTask(scroller, scrollTaskHandler) {
            @Override
            public boolean onScroll(int scrollY, int currVelocity) {
                // dispatchScrollDeltaY returns the part of the delta that no child consumed, so
                // isFinish is true when the whole step was absorbed.
                boolean isFinish = dispatchScrollDeltaY(-scrollY) == 0;

                // в случае когда одно или больше view растянуты
                // нужно остановить скролл
                // и сбросить все растяжения до 0
                if (scrollY < 0 && isAnyOfChildViewsStretched()) {
                    resetChildViewsStretch();

                    // A zero delta consumes nothing and only reapplies translations and progress
                    // now that the stretch is cleared.
                    dispatchScrollDeltaY(0);

                    return false;
                }

                return isFinish;
            }

            @Override
            public void onScrollFinish() {
                // When the fling ends, the same release logic as a finger lift settles or snaps
                // the children.
                onScrollEnd();
            }
        };

        flingGestureDetector = new GestureDetectorCompat(context,
                new OnFlingGestureListener(context) {
                    @Override
                    public boolean handleOnFling(MotionEvent e1, MotionEvent e2, float velocityX, float velocityY) {
                        return handleFlingGesture(e1, e2, velocityX, velocityY);
                    }
                });
        scrollGestureDetector = new GestureDetectorCompat(context, new OnScrollGestureListener() {
            @Override
            public boolean handleOnScroll(MotionEvent e1, MotionEvent e2, float distanceX, float distanceY) {
                return handleScrollGesture(e1, e2, distanceX, distanceY);
            }
        });
    }

    /**
     * Starts a fling only for gestures that began on a draggable child; its result is returned
     * through the fling listener.
     */
    private boolean handleFlingGesture(MotionEvent e1, MotionEvent e2, float velocityX, float velocityY) {
        if (!gestureStartedOnDraggableView) {
            return false;
        }

        if (velocityY > 0 && isAnyOfChildViewsStretched()) {
            return false;
        }

        velocityX *= VELOCITY_COEFFICIENT;
        velocityY *= VELOCITY_COEFFICIENT;

        // The fling starts at the origin with an unbounded Y range, so the scroller itself never
        // clamps; ScrollTask then feeds its progress to onScroll above.
        scroller.fling(0, 0, ((int) velocityX), ((int) velocityY),
                0, 0, Integer.MIN_VALUE, Integer.MAX_VALUE);

        scrollTask.start();

        return true;
    }

    /**
     * GestureDetector reports distanceY as the previous minus the current position, so dragging
     * the finger down 12 px arrives as -12 and is dispatched as +12, which expands.
     */
    private boolean handleScrollGesture(MotionEvent e1, MotionEvent e2, float distanceX, float distanceY) {
        if (actionDownOnDraggableView) {
            dispatchScrollDeltaY(((int) -distanceY));

            return true;
        }

        return false;
    }

    /**
     * Every change to distances is put on screen here: the delta is handed out, then all
     * translations are recomputed from the updated records, then progress is reported. Callers
     * pass 0 to reapply the current state, and the return value is the distance left unconsumed.
     */
    private int dispatchScrollDeltaY(int deltaY) {
        int consumed = consumeScrollDeltaYDistance(deltaY);

        recalculateChildViewsTranslationY();

        notifyChildSlideProgress();

        return consumed;
    }

    private void notifyChildSlideProgress() {
        if (onSlideListener == null) {
            return;
        }

        // Computed once per call, so every listener call in the loop receives the same total.
        int childViewsStretchDistance = getSummaryChildViewsStretchDistance();

        for (int i = 0; i < getChildCount(); i++) {
            View child = getChildAt(i);
            AdditionalViewData data = viewDataOf(child);

            // расчитываем прогресс
            float progress = ((float) data.getExpandDistance() / calculateSummaryChildViewHeight(child, data));
            progress = Math.max(0f,progress);
            progress = Math.min(1f, progress);

            onSlideListener.onChildSlideProgress(child, data.getTranslationY(), progress, childViewsStretchDistance);
        }
    }

    /**
     * Sums the interpolated stretch, not the raw stretch, so the total matches the pixels actually
     * added to translations.
     */
    private int getSummaryChildViewsStretchDistance() {
        int childViewsStretchDistance = 0;
        for (int i = 0; i < getChildCount(); i++) {
            AdditionalViewData data = viewDataOf(getChildAt(i));

            if (data.isStretchable()) {
                // интерполируем дистанцию стрейча
                childViewsStretchDistance += interpolateStretchDistance(data.getStretchDistance());
            }
        }
        return childViewsStretchDistance;
    }

    /**
     * @param deltaYConsumed больше 0 - означает расширение, иначе сжатие
     * @return оставшаяся непоглощённая дистанция
     */
    private int consumeScrollDeltaYDistance(int deltaYConsumed) {
        // The sign of the incoming delta fixes the direction for this whole pass, including which
        // overscroll step runs.
        boolean expanding = deltaYConsumed > 0;

        // сначала выполняем переполнение (которое вызвано отрицательным dY)
        // и присоединяем его к общей сумме (deltaYConsumed)
        if (!expanding) {
            deltaYConsumed = consumeCollapseOverScroll(deltaYConsumed);
        }

        // A non-collapsible child is pinned fully expanded on every pass and absorbs nothing.
        for (int i = 0; i < getChildCount(); i++) {
            // The order lookup follows the sign of the remaining delta at each step: expand orders
            // while it is positive, collapse orders once it is zero or negative.
            View child = getChildAt(
                    indexOfViewWithExpandCollapseOrder(i, deltaYConsumed > 0));
            AdditionalViewData data = viewDataOf(child);

            // A GONE child is treated as fully collapsed and consumes nothing.
            if (child.getVisibility() == View.GONE) {
                data.setExpandDistance(0);
            } else
            // если scrollable то сначала выполняем его скрол, если он невозможен
            // то тогда, как обычно, растягиваем view (или сворачиваем)
            if (child instanceof NestedScrollable) {
                NestedScrollable c = (NestedScrollable) child;
                // The nested child's own scroll takes the delta first; the sign is flipped going
                // in and the returned value is flipped back to become the remainder. If the child
                // cannot scroll in that direction, the delta passes through unchanged.
                if (expanding && c.canScrollToTop()) {
                    deltaYConsumed = -c.consumeScrollY(-deltaYConsumed);
                } else if (!expanding && c.canScrollToBottom()) {
                    deltaYConsumed = -c.consumeScrollY(-deltaYConsumed);
                }

            } else if (data.isCollapsible()) {
                // Example of expanding: height 200, addition 40, expand distance 150 and delta 120
                // leave room of 240 - 150 = 90, so 90 is taken and 30 remains for the next child.
                if (expanding) {
                    // ограничиваем расширение до размера child view
                    int expandConsumed = Math.min(deltaYConsumed,
                            calculateSummaryChildViewHeight(child, data) - data.getExpandDistance());
                    data.incExpandDistance(expandConsumed);
                    deltaYConsumed -= expandConsumed;

                } else if (isCollapsingEnabled) {
                    // ограничиваем растояние сжатия view нулем
                    int collapseConsumed = Math.min(-deltaYConsumed, data.getExpandDistance());
                    data.incExpandDistance(-collapseConsumed);
                    deltaYConsumed += collapseConsumed;
                }

            } else {
                // view not collapsible
                data.setExpandDistance(calculateSummaryChildViewHeight(child, data));
            }
        }

        // затем выполняем переполнение (которое вызвано положительным dY)
        // и присоединяем его к общей сумме (deltaYConsumed)
        if (expanding) {
            // Only what the children could not absorb reaches the stretch step.
            deltaYConsumed = consumeExpandOverScroll(deltaYConsumed);
        }

        return deltaYConsumed;
    }

    /**
     * Attempt to stretch the stretchable views which can't expand more
     *
     * @param distance distance to consume
     * @return remain distance after stretching
     */
    private int consumeExpandOverScroll(int distance) {
        // With stretching off, the overscroll is returned as is and any existing stretch is left
        // alone.
        if (!stretchViewsOnOverScroll) {
            return distance;
        }

        // Stretchable children fill up in index order. With a max of 300, a stretch of 250 and a
        // distance of 80, the child goes to 300 and 30 carries on to the next stretchable child.
        for (int i = 0; i < getChildCount(); i++) {
            AdditionalViewData data = viewDataOf(getChildAt(i));

            if (!data.isStretchable()) {
                continue;
            }

            int prevStretchDistance = data.getStretchDistance();

            int target = Math.min(prevStretchDistance + distance, maxStretchDistance);

            data.setStretchDistance(target);

            distance -= (target - prevStretchDistance);
        }

        return distance;
    }

    /**
     * Attempt to shrink stretched views (back to their normal "height")
     *
     * @param distance distance to consume
     * @return remain distance after resizing
     */
    private int consumeCollapseOverScroll(int distance) {
        if (!stretchViewsOnOverScroll) {
            return distance;
        }

        // The distance is negative here, so stretch is released in index order and floored at 0.
        // Example: a stretch of 40 and a distance of -100 end at 0 and return -60, which then goes
        // on to collapse children.
        for (int i = 0; i < getChildCount(); i++) {
            AdditionalViewData data = viewDataOf(getChildAt(i));

            if (!data.isStretchable()) {
                continue;
            }

            int prevStretchDistance = data.getStretchDistance();

            int target = Math.max(prevStretchDistance + distance, 0);

            data.setStretchDistance(target);

            distance -= (target - prevStretchDistance);
        }

        return distance;
    }

    /**
     * Takes the raw stretch as a fraction of maxStretchDistance, passes it through the
     * rubber-tension interpolator and scales the result back to pixels; a raw 150 with a max of
     * 300 feeds 0.5 into the interpolator. Raw values change linearly, while the visible offset
     * follows the interpolator curve.
     */
    private int interpolateStretchDistance(int distance) {
        return (int) (maxStretchDistance
                * stretchInterpolator.getInterpolation(((float) distance) / (float) maxStretchDistance));
    }

    /**
     * Clears the raw stretch of every record in the map but changes nothing on screen; callers
     * follow this with dispatchScrollDeltaY(0).
     */
    private void resetChildViewsStretch() {
        for (AdditionalViewData d : childViewDataMap.values()) {
            d.setStretchDistance(0);
        }
    }

    // expanding / collapsing implementation
    public void setCollapsingEnabled(boolean enable) {
        if (isCollapsingEnabled == enable) {
            return;
        }

        isCollapsingEnabled = enable;

        // A change triggers relayout because onMeasure uses this flag to decide which children
        // reserve height.
        requestLayout();
    }

    /**
     * Returns the first child index, in current child order, whose expand distance lies strictly
     * between 0 and its full height, or -1 if there is none. onScrollEnd uses it to pick the child
     * to snap.
     */
    private int findParticularlyCollapsedViewIndex() {
        for (int i = 0; i < getChildCount(); i++) {
            View child = getChildAt(i);
            AdditionalViewData data = viewDataOf(child);
            int viewExpandDistance = data.getExpandDistance();
            if ((viewExpandDistance > 0
                    && viewExpandDistance < calculateSummaryChildViewHeight(child, data))) {
                return i;
            }
        }

        return -1;
    }

    /**
     * The full height used by all expand math: the laid-out height plus the extra set through
     * setHeightAdditionForChild. Before layout, getHeight() is 0, so this is only the addition.
     */
    private int calculateSummaryChildViewHeight(View child, AdditionalViewData data) {
        return child.getHeight() + data.getHeightAddition();
    }

    /**
     * Returns the first child index with a positive raw stretch, or -1.
     */
    private int findStretchedViewIndex() {
        for (int i = 0; i < getChildCount(); i++) {
            AdditionalViewData data = viewDataOf(getChildAt(i));

            if (data.getStretchDistance() > 0) {
                return i;
            }
        }

        return -1;
    }

    /**
     * Walks the map rather than the child list, so it sees every record created at inflation.
     */
    private boolean isAnyOfChildViewsStretched() {
        for (AdditionalViewData d : childViewDataMap.values()) {
            if (d.getStretchDistance() > 0) {
                return true;
            }
        }
        return false;
    }

    /**
     * @param order child views should have unique orders
     * @return index of the child view which has the given order
     */
    private int indexOfViewWithExpandCollapseOrder(int order, boolean isExpandingOrder) {
        for (int i = 0; i < getChildCount(); i++) {
            View child = getChildAt(i);
            AdditionalViewData data = viewDataOf(child);

            int viewOrder = isExpandingOrder ? data.getExpandOrder() : data.getCollapseOrder();
            if (viewOrder == order) {
                return i;
            }
        }

        throw new IllegalStateException(String.format("Child with Order=%s not found!", order));
    }

    private void recalculateChildViewsTranslationY() {
        // children are laid out from the last one upwards:
        // each child is shifted by the expanded and stretched heights of the children after it

        int translationYTotal = 0;
        for (int i = getChildCount() - 1; i >= 0; i--) {
            View child = getChildAt(i);
            AdditionalViewData data = viewDataOf(child);

            int childShiftedHeight = calculateSummaryChildViewHeight(child, data);

            // translationY starts as E - H (expand distance minus full height), so only the
            // expanded part of the child is shifted into view. translationYView, which is E plus
            // the interpolated stretch, is what this child adds to the shift of the children at
            // lower indices.
            int translationY = -(calculateSummaryChildViewHeight(child, data) - data.getExpandDistance());

            int translationYView = translationY
                    + childShiftedHeight
                    + interpolateStretchDistance(data.getStretchDistance());

            // Example with two children: index 1 has H 100, E 100 and no stretch, so it sits at 0
            // and the running total becomes 100. Index 0 has H 200 and E 50, so it gets -150 + 100
            // = -50.
            translationY += translationYTotal;

            setTranslationYFor(child, data, translationY);

            translationYTotal += translationYView;
        }
    }

    /**
     * The value is mirrored into the record so that slide-progress callbacks can report it without
     * reading the view.
     */
    private void setTranslationYFor(View child, AdditionalViewData data, int translationY) {
        child.setTranslationY(translationY);
        data.setTranslationY(translationY);
    }

    @Override
    public void onFinishInflate() {
        super.onFinishInflate();

        int childCount = getChildCount();
        for (int i = 0; i < childCount; i++) {
            View view = getChildAt(i);

            // The attribute arrays are matched to children by inflation index, and the last
            // constructor argument is true for every child.
            AdditionalViewData viewData = new AdditionalViewData(childCollapsibleFlags[i],
                    childStretchableFlags[i], childDraggableFlags[i], childExpandOrders[i], childCollapseOrders[i], true);

            childViewDataMap.put(view, viewData);
        }

        // bring children to front in reverse order, so the first child ends up on top
        // no matter translationY each child will have
        for (int i = childCount - 1; i >= 0; i--) {
            // bringToFront moves a child to the end of the child list, so for children A, B, C the
            // loop yields C, B, A. Every index-based loop afterwards sees the last inflated child
            // at index 0, while the map still holds each view's own record.
            getChildAt(i).bringToFront();
        }
    }

    private void readAttributeSet(Context context, AttributeSet attrs) {
        // Themed attribute lookup with no default style. The try/finally recycles the TypedArray
        // even if parsing throws.
        TypedArray typedArray = context.getTheme().obtainStyledAttributes(attrs,
                R.styleable.CascadeSlideLayout, 0, 0);

        try {
            childCollapsibleFlags = Utils.parseBooleanArray(
                    typedArray.getString(R.styleable.CascadeSlideLayout_childCollapsibleFlags));
            childStretchableFlags = Utils.parseBooleanArray(
                    typedArray.getString(R.styleable.CascadeSlideLayout_childStretchableFlags));
            childDraggableFlags = Utils.parseBooleanArray(
                    typedArray.getString(R.styleable.CascadeSlideLayout_childDraggableFlags));
            childExpandOrders = Utils.parseIntArray(
                    typedArray.getString(R.styleable.CascadeSlideLayout_childExpandOrders));
            childCollapseOrders = Utils.parseIntArray(
                    typedArray.getString(R.styleable.CascadeSlideLayout_childCollapseOrders));
            // Falls back to the value UiHelper.getPixelForDp gives for 300 when the attribute is
            // missing.
            maxStretchDistance = typedArray.getDimensionPixelSize(
                    R.styleable.CascadeSlideLayout_maxStretchDistance,
                    UiHelper.getPixelForDp(context, 300.0f));

        } finally {
            typedArray.recycle();
        }

    }


    @Override
    public void onLayout(boolean changed, int left, int top, int right, int bottom) {
        // FrameLayout positions the children first, and dispatchScrollDeltaY then applies the
        // translations on top of that.
        super.onLayout(changed, left, top, right, bottom);

        // во время скролла текущие дистанции раскрытия не сбрасываются
        if (!isScrollInProgress) {
            // Outside a slide, each child's distance snaps to the extreme that matches its
            // expanded flag, using the heights just laid out.
            for (int i = 0; i < getChildCount(); i++) {
                View child = getChildAt(i);
                AdditionalViewData data = viewDataOf(child);

                data.setExpandDistance(data.isExpanded()
                        ? calculateSummaryChildViewHeight(child, data) : 0);
            }
        }

        // Translations are reapplied after every layout, because child heights may have changed.
        dispatchScrollDeltaY(0);
    }

    @Override
    public void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        int widthMode = MeasureSpec.getMode(widthMeasureSpec);
        int widthSize = MeasureSpec.getSize(widthMeasureSpec);
        int heightMode = MeasureSpec.getMode(heightMeasureSpec);
        int heightSize = MeasureSpec.getSize(heightMeasureSpec);

        int heightTotal = 0;
        // Walks from the highest index down. Each child that always stays expanded
        // (non-collapsible, or collapsible and expanded while collapsing is disabled) subtracts
        // its height from what the following children may use. Example: a height of 1000 and such
        // a child measured at 200 leave 800 for the next one.
        for (int i = getChildCount() - 1; i >= 0; i--) {
            View child = getChildAt(i);
            AdditionalViewData data = viewDataOf(child);
            // do child measuring using the height left by the following non-collapsible children
            measureChildWithMargins(child,
                    MeasureSpec.makeMeasureSpec(widthSize, widthMode), 0,
                    MeasureSpec.makeMeasureSpec(heightSize - heightTotal, heightMode), 0);

            if ((!isCollapsingEnabled && data.isCollapsible() && data.isExpanded()) || !data.isCollapsible()) {
                if (child.getVisibility() != GONE) {
                    heightTotal += child.getMeasuredHeight();
                }
            }
        }

        // The layout always reports the spec sizes as its own size, whatever its children measure.
        setMeasuredDimension(widthSize, heightSize);
    }

    // animated content expanding / collapsing - "automatically scrolling views"
    public void expandAllChildViews() {
        // Children are snapshotted, so the animation works on the set present when it starts.
        View[] views = new View[getChildCount()];
        for (int i = 0; i < views.length; i++) {
            views[i] = getChildAt(i);
        }
        // The animation runs on this layout and leaves the Transformation untouched; each frame
        // only rewrites expand distances.
        startAnimation(createExpandChildViewsAnimation(views));
    }

    /**
     * Jumps collapsible children to full height, and notifyChildSlideEnd then recomputes the
     * expanded flags and notifies the listener.
     */
    public void expandAllChildViewsWithoutAnimation() {
        for (int i = 0; i < getChildCount(); i++) {
            View child = getChildAt(i);
            AdditionalViewData data = viewDataOf(child);

            if (data.isCollapsible()) {
                data.setExpandDistance(calculateSummaryChildViewHeight(child, data));
            }
        }

        dispatchScrollDeltaY(0);

        notifyChildSlideEnd();
    }

    private Animation createExpandChildViewsAnimation(final View[] views) {
        Animation animation = new Animation() {
            @Override
            public void applyTransformation(float interpolatedTime, Transformation t) {

                // Only collapsed collapsible children move, each from 0 rather than from its
                // current distance; at interpolatedTime 0.5 a child of height 200 sits at 100.
                for (View child : views) {
                    AdditionalViewData data = viewDataOfChild(CascadeSlideLayout.this, child);
                    if (data.isCollapsible() && !data.isExpanded()) {
                        int expandDistance = (int) (calculateSummaryChildViewHeightOf(CascadeSlideLayout.this, child, data) * interpolatedTime);
                        data.setExpandDistance(expandDistance);
                    }
                }
                dispatchScrollDeltaYOf(CascadeSlideLayout.this, 0);
            }
        };

        // Takes a fixed 250 ms. The end listener clears the running flag and recomputes the
        // expanded flags through notifyChildSlideEnd.
        animation.setDuration(250);
        animation.setInterpolator(new DecelerateInterpolator());
        animation.setAnimationListener(new AnimationListenerAdapter() {
            @Override
            public void onAnimationStart(Animation animation) {
                setExpandViewsAnimationRunning(CascadeSlideLayout.this, true);
            }

            @Override
            public void onAnimationEnd(Animation animation) {
                setExpandViewsAnimationRunning(CascadeSlideLayout.this, false);

                notifyChildSlideEndOf(CascadeSlideLayout.this);
            }
        });

        return animation;
    }

    private Animation createAutoscrollAnimation(
            final AdditionalViewData viewData, final int initOffset, final int length) {

        Animation animation = new Animation() {
            @Override
            public void applyTransformation(float interpolatedTime, Transformation t) {
                // Moves one child's expand distance from initOffset to initOffset + length, with
                // timing shaped by the decelerate interpolator.
                int expandDistance =
                        initOffset + ((int) (length * interpolatedTime));

                viewData.setExpandDistance(expandDistance);

                dispatchScrollDeltaYOf(CascadeSlideLayout.this, 0);
            }
        };

        // The speed is fixed at 500 px per second, so a length of -120 lasts 240 ms.
        animation.setDuration((int) ((Math.abs(length) / 500f) * 1000));
        animation.setInterpolator(new DecelerateInterpolator());
        animation.setAnimationListener(new AnimationListenerAdapter() {
            @Override
            public void onAnimationStart(Animation animation) {
                setAutoScrollAnimationRunning(CascadeSlideLayout.this, true);
            }

            @Override
            public void onAnimationEnd(Animation animation) {
                setAutoScrollAnimationRunning(CascadeSlideLayout.this, false);

                notifyChildSlideEndOf(CascadeSlideLayout.this);
            }
        });

        return animation;
    }

    private Animation createStretchAnimation(
            final AdditionalViewData viewData, final int initOffset, final int length) {

        Animation animation = new Animation() {
            @Override
            public void applyTransformation(float interpolatedTime, Transformation t) {
                // Animates the raw stretch. onScrollEnd passes length as the negated current
                // stretch, so the stretch ends at 0.
                viewData.setStretchDistance(initOffset + ((int) (length * interpolatedTime)));

                dispatchScrollDeltaYOf(CascadeSlideLayout.this, 0);
            }
        };

        // Takes a fixed 200 ms whatever the size of the stretch.
        animation.setDuration(200);
        animation.setInterpolator(new DecelerateInterpolator());
        animation.setAnimationListener(new AnimationListenerAdapter() {
            @Override
            public void onAnimationStart(Animation animation) {
                setStretchAnimationRunning(CascadeSlideLayout.this, true);
            }

            @Override
            public void onAnimationEnd(Animation animation) {
                setStretchAnimationRunning(CascadeSlideLayout.this, false);

                notifyChildSlideEndOf(CascadeSlideLayout.this);
            }
        });

        return animation;
    }

    /**
     * Read on the next consume pass; onMeasure does not use this flag, and nothing is reapplied
     * here.
     */
    public void setStretchViewsOnOverScroll(boolean stretch) {
        stretchViewsOnOverScroll = stretch;
    }

    /**
     * Runs after a release or when the fling task finishes, and handles one child per call. If
     * nothing is stretched or half-collapsed it only notifies the end; otherwise the first
     * stretched child is released, or else the first half-collapsed child snaps.
     */
    private void onScrollEnd() {
        boolean isScrollStopped = findStretchedViewIndex() == -1
                && findParticularlyCollapsedViewIndex() == -1;

        // если все view либо находятся в исходном состоянии
        // или полностью раскрыты
        // то нужно просто отправить слушателям эвент об их
        // текущем состоянии и там выйти
        if (isScrollStopped) {
            notifyChildSlideEnd();

            return;
        }

        int stretchedViewIndex = findStretchedViewIndex();
        if (stretchedViewIndex != -1) {
            AdditionalViewData data = viewDataOf(getChildAt(stretchedViewIndex));
            // Only this child is animated. Its end listener calls notifyChildSlideEnd, not
            // onScrollEnd, so other stretched children are not handled by this call.
            startAnimation(createStretchAnimation(data, data.getStretchDistance(), -data.getStretchDistance()));

            return;
        }

        // значит какое-то view остановлось не на крайнем положении ("свернуто")
        // нужно проматывать его в одну из двух сторон в зависимости о текущего положения
        // если view "свернуто" больше чем на половину,
        // проматываем его в сторону полностью свернутого положения,
        // в другом случае - разворачиваем его
        int viewInIntermediatePositionIndex = findParticularlyCollapsedViewIndex();
        View viewInIntermediatePosition = getChildAt(viewInIntermediatePositionIndex);
        AdditionalViewData data = viewDataOf(viewInIntermediatePosition);

        int initialExpandDistance = data.getExpandDistance();
        // The snap threshold is half the full height. Example with height 200: a distance of 80
        // gives -80 and a full collapse in 160 ms, while 130 gives +70 and a full expand in 140
        // ms.
        int scrollTo = initialExpandDistance < calculateSummaryChildViewHeight(viewInIntermediatePosition, data) / 2
                ? -initialExpandDistance
                : calculateSummaryChildViewHeight(viewInIntermediatePosition, data) - initialExpandDistance;

        startAnimation(createAutoscrollAnimation(data, initialExpandDistance, scrollTo));
    }

    /**
     * Closes a slide by clearing isScrollInProgress, so layout may reset distances again, then
     * turns each distance into an expanded flag. More than half counts as expanded, so with height
     * 200 a distance of exactly 100 is collapsed; non-collapsible children are always expanded.
     */
    private void notifyChildSlideEnd() {
        isScrollInProgress = false;

        for (int i = 0; i < getChildCount(); i++) {
            View child = getChildAt(i);
            AdditionalViewData data = viewDataOf(child);
            data.setIsExpanded(data.getExpandDistance() > calculateSummaryChildViewHeight(child, data) / 2
                    || !data.isCollapsible());
        }

        if (onSlideListener != null) {
            onSlideListener.onChildSlideEnd();
        }
    }

    /**
     * Marks the slide, so onLayout keeps the live distances.
     */
    private void notifyChildSlideStart() {
        isScrollInProgress = true;

        if (onSlideListener != null) {
            onSlideListener.onChildSlideStart();
        }
    }

    /**
     * True when the event falls inside any visible draggable child, as judged by
     * Utils.isMotionEventInViewArea.
     */
    private boolean isMotionEventInDraggableViewArea(MotionEvent ev) {
        for (int i = 0; i < getChildCount(); i++) {
            View child = getChildAt(i);
            AdditionalViewData data = viewDataOf(child);

            if (data.isDraggable()
                    && child.getVisibility() != View.GONE
                    && Utils.isMotionEventInViewArea(ev, child)) {
                return true;
            }
        }

        return false;
    }

    /**
     * Works at dispatch level, so the layout sees every event before its children and decides per
     * event whether they get it.
     */
    @Override
    public boolean dispatchTouchEvent(MotionEvent ev) {
        boolean isAnimationInProgress = false;

        switch (ev.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                actionDownOnDraggableView = isMotionEventInDraggableViewArea(ev);
                gestureStartedOnDraggableView = actionDownOnDraggableView;
                // A touch on a draggable area stops any running expand, autoscroll or stretch
                // animation, so the finger takes over from the current distances.
                if (actionDownOnDraggableView) {
                    if (getAnimation() != null) {
                        clearAnimation();
                    }

                    // Interrupting a fling makes this down event consumed, so it is not passed to
                    // the children.
                    if (scrollTask.isRunning()) {
                        scroller.abortAnimation();
                        scrollTask.stop();

                        isAnimationInProgress = true;
                    }

                    // Called for every down on a draggable area, even when no drag follows. The
                    // matching end comes from onScrollEnd or from the animation it starts.
                    notifyChildSlideStart();
                }

                break;

            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL:
                // Cleared before the detectors see the up event, so the return at the end passes
                // ACTION_UP and ACTION_CANCEL on to the children.
                actionDownOnDraggableView = false;

                isScrollTriggered = false;

                break;
        }

        // needs to workaround wired logic in next statements
        // to handle scroll end events (in some cases gesture detectors not notifies when
        // user releasing pointer)
        boolean isPrevScrollGestureDetected = isScrollGestureDetected;

        boolean isHandledByFlingGestureDetector = flingGestureDetector.onTouchEvent(ev);

        isScrollGestureDetected = scrollGestureDetector.onTouchEvent(ev);
        // Latches: once set during a gesture, it stays true until the up or cancel event.
        isScrollTriggered |= isScrollGestureDetected;


        // don't want to receive cancel events from views inside draggable area
        // cuz scroller looks janky when handle it
        if (actionDownOnDraggableView
                && !isPrevScrollGestureDetected
                && isScrollGestureDetected) {

            // Reached only on the first event where the scroll detector reports true after one
            // where it did not. Children receive a cancel, and this event itself is consumed.
            hookMotionEvent(ev, MotionEvent.ACTION_CANCEL);

            return true;
        }

        // Once a drag is detected or a fling was just interrupted, further events of a gesture on
        // a draggable area are kept from the children.
        boolean isEventConsumed =
                isScrollTriggered
                || isAnimationInProgress;

        // manually check for onScrollEnd when ACTION_UP or ACTION_CANCEL event arrived,
        // but was not consumed by the fling gesture detector
        if (((ev.getActionMasked() == MotionEvent.ACTION_UP)
                ||
                (ev.getActionMasked() == MotionEvent.ACTION_CANCEL))
                && !isHandledByFlingGestureDetector) {

            // Runs for every up or cancel the fling detector did not handle, including gestures
            // that began outside draggable children.
            onScrollEnd();
        }

        return (actionDownOnDraggableView && isEventConsumed) || super.dispatchTouchEvent(ev);
    }

    /**
     * setAction replaces the whole action value, including any pointer index, so the original is
     * saved and restored before returning.
     */
    private void hookMotionEvent(MotionEvent ev, int actionToInvoke) {
        // use super`s behavior - send the event with a substituted action to child views
        // and restore the original action afterwards

        int prevAction = ev.getAction();

        ev.setAction(actionToInvoke);

        super.dispatchTouchEvent(ev);

        ev.setAction(prevAction);
    }

    /**
     * A HashMap lookup, which returns null for a view that was not a child when onFinishInflate
     * ran.
     */
    private AdditionalViewData viewDataOf(View v) {
        return childViewDataMap.get(v);
    }

    /**
     * Callback-listener setter
     */
    public void setOnSlideListener(OnSlideListener listener) {
        onSlideListener = listener;
    }

    /**
     * Allows to get desired slide state of child view in semantic format
     */
    public SlideState getChildViewSlideState(View view) {
        // Every child reports SLIDING while any slide or animation runs. Otherwise a child reports
        // the expanded flag last stored by notifyChildSlideEnd or setExpandedStateForChild.
        if (isScrollInProgress || isExpandViewsAnimationRunning
                || isAutoScrollAnimationRunning || isStretchAnimationRunning) {
            return SlideState.SLIDING;
        }

        return viewDataOf(view).isExpanded() ? SlideState.EXPANDED : SlideState.COLLAPSED;
    }

    /**
     * Whether any of child views is collapsed
     */
    public boolean isAnyOfChildViewCollapsed() {
        // Because every child reports SLIDING during a slide or animation, this returns false at
        // those times.
        for (int i = 0; i < getChildCount(); i++) {
            View view = getChildAt(i);
            AdditionalViewData data = viewDataOf(view);

            if (getChildViewSlideState(view) == SlideState.COLLAPSED) {
                return true;
            }
        }

        return false;
    }

    /**
     * Example: height 200 at distance 200 with the addition going from 0 to 50 gives a diff of 50,
     * which raises the distance to the new full height of 250. A partially expanded child keeps
     * its distance, so its progress falls.
     */
    public void setHeightAdditionForChild(View child, int additionalHeight) {
        AdditionalViewData data = viewDataOf(child);

        boolean expandedFully = data.getExpandDistance()
                == calculateSummaryChildViewHeight(child, data);

        // a fully expanded child stays fully expanded after its height addition changes
        int diff = additionalHeight - data.getHeightAddition();
        data.setHeightAddition(additionalHeight);

        data.incExpandDistance(expandedFully ? diff : 0);

        dispatchScrollDeltaY(0);
    }


    /**
     * Sets the state directly, with no animation and no end callback; a zero delta applies the new
     * distance at once.
     */
    public void setExpandedStateForChild(View child, boolean expanded) {
        AdditionalViewData data = viewDataOf(child);
        data.setIsExpanded(expanded);
        data.setExpandDistance(expanded ? calculateSummaryChildViewHeight(child, data) : 0);
        dispatchScrollDeltaY(0);
    }

    /**
     * These static setters let the animation listeners update the running flags through a layout
     * reference.
     */
    public static void setAutoScrollAnimationRunning(CascadeSlideLayout layout,
                                                     boolean autoScrollAnimationRunning) {
        layout.isAutoScrollAnimationRunning = autoScrollAnimationRunning;
    }

    public static void setExpandViewsAnimationRunning(CascadeSlideLayout layout,
                                                      boolean expandViewsAnimationRunning) {
        layout.isExpandViewsAnimationRunning = expandViewsAnimationRunning;
    }

    public static void setStretchAnimationRunning(CascadeSlideLayout layout, boolean isStretchAnimationRunning) {
        layout.isStretchAnimationRunning = isStretchAnimationRunning;
    }

    /**
     * Utility wrappers for easy use of private methods in anonymous classes
     */
    public static int calculateSummaryChildViewHeightOf(
            CascadeSlideLayout layout, View child, AdditionalViewData data) {

        return layout.calculateSummaryChildViewHeight(child, data);
    }

    public static int dispatchScrollDeltaYOf(
            CascadeSlideLayout layout, int deltaY) {

        return layout.dispatchScrollDeltaY(deltaY);
    }

    public static boolean handleFlingGestureOf(
            CascadeSlideLayout layout, MotionEvent e1, MotionEvent e2, float velocityX, float velocityY) {

        return layout.handleFlingGesture(e1, e2, velocityX, velocityY);
    }

    /**
     * The two floats are forwarded as the distances that handleScrollGesture expects.
     */
    public static boolean handleScrollGestureOf(
            CascadeSlideLayout layout, MotionEvent e1, MotionEvent e2, float velocityX, float velocityY) {

        return layout.handleScrollGesture(e1, e2, velocityX, velocityY);
    }

    public static boolean isAnyOfChildViewsStretchedOf(
            CascadeSlideLayout layout) {

        return layout.isAnyOfChildViewsStretched();
    }

    public static void resetChildViewsStretchOf(
            CascadeSlideLayout layout) {

        layout.resetChildViewsStretch();
    }

    public static void notifyChildSlideEndOf(
            CascadeSlideLayout layout) {

        layout.notifyChildSlideEnd();
    }

    public static AdditionalViewData viewDataOfChild(
            CascadeSlideLayout layout, View child) {

        return layout.viewDataOf(child);
    }

    /**
     * Lets callers run the release logic directly; it may start a snap animation on the layout.
     */
    public static void onScrollEndOf(CascadeSlideLayout layout) {
        layout.onScrollEnd();
    }
}
