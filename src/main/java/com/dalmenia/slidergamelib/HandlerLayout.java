/*
 * Shows a draggable floating handle (a HandlerView) whose position is driven by two Rebound
 * springs, one per axis, whose values are the handle's translation in pixels. While dragging after
 * a long press, move events set the spring values directly. On release, the tracked velocity is
 * handed to the springs. After every physics step, checkConstraints clamps y between the paddings
 * and, when not dragging, sends the handle to the nearer side edge. A single tap on the handle
 * toggles a collapsed state that slides it partly further off-screen. The start position comes
 * from saved preferences, or a default computed once layout has run.
 */
package com.dalmenia.slidergamelib;

import android.annotation.TargetApi;
import android.content.Context;
import android.content.pm.PackageManager;
import android.graphics.Point;
import android.os.Build;
import android.os.Vibrator;
import android.util.AttributeSet;
import android.view.GestureDetector;
import android.view.MotionEvent;
import android.view.VelocityTracker;
import android.view.animation.Animation;
import android.view.animation.LinearInterpolator;
import android.view.animation.Transformation;
import android.view.animation.TranslateAnimation;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.core.view.GestureDetectorCompat;

import com.facebook.rebound.BaseSpringSystem;
import com.facebook.rebound.Spring;
import com.facebook.rebound.SpringConfig;
import com.facebook.rebound.SpringListener;
import com.facebook.rebound.SpringSystem;
import com.facebook.rebound.SpringSystemListener;
import com.ralvetro.slidergame.model.slidemenu.Side;

class HandlerLayout extends FrameLayout implements SpringListener, SpringSystemListener {
    /**
     * In dp, converted by fillDefaultPosition: the default handle sits this far above the bottom
     * when no position was saved.
     */
    private static final int DEFAULT_FIRST_BOTTOM_PADDING = 100;
    /**
     * With 1000 the tracker reports pixels per second, which is passed unchanged to the springs as
     * velocity.
     */
    private static final int VELOCITY_UNIT = 1000;
    private GestureDetectorCompat mDetector;

    /**
     * Grow-only bounds: checkConstraints raises these to the largest getWidth/getHeight seen, so a
     * later smaller layout never shrinks them; -1 until the first call.
     */
    private int width = -1, height = -1;
    /**
     * Y distance from the top and bottom screen
     */
    private int mTopPadding, mBottomPadding;
    /**
     * isDragging is set by a long press and cleared on up or cancel; isArea, isAccessible and
     * isMoving are refreshed per gesture and read by dispatchTouch.
     */
    private boolean isDragging, isCollapsed, isArea, isMoving, isAccessible = true;

    // Fling gesture
    private VelocityTracker velocityTracker;
    /**
     * Raw screen coordinates of the previous touch event, used both for drag deltas and for the
     * isImageArea hit test.
     */
    private float lastX, lastY;
    /**
     * Latest spring values; checkConstraints reads x and may clamp y before using it as the
     * vertical end value.
     */
    private float x, y;
    /**
     * The view's handler
     */
    private HandlerView handler;
    /**
     * Components for rebound animation
     */
    private SpringConfig CONVERGING, COASTING;
    private Spring springX, springY;
    /**
     * Null until checkConstraints first runs while not dragging; changeHandlerState treats
     * anything but LEFT as the right side.
     */
    private Side mSide;
    /**
     * No-op default, so spring and constraint callbacks can call it without null checks until
     * registerSideChangedListener replaces it.
     */
    private PositionChangeListener mSideListener = new PositionChangeListener() {
        @Override
        public void onPositionChanged(int x, int y, Side side, boolean isFinished) {
        }
    };
    /**
     * May stay null; changeHandlerState checks before calling it.
     */
    private CollapsedStateChangeListener mCollapsedStateListener;

    @TargetApi(Build.VERSION_CODES.HONEYCOMB)
    public HandlerLayout(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);

        handler = new HandlerView(getContext());
        changeImage(GameType.get());
        addView(handler);
        // Hidden until setStartPosition has placed it, so it never shows at translation 0,0 first.
        handler.setVisibility(INVISIBLE);

        // Setting up animation springs
        CONVERGING = SpringConfig.fromOrigamiTensionAndFriction(20, 3);
        // Tension is forced to 0 below so this config has no pull toward an end value and only
        // friction slows a fling.
        COASTING = SpringConfig.fromOrigamiTensionAndFriction(0, 0.5);
        COASTING.tension = 0;

        // Create a system to run the physics loop for a set of springs.
        SpringSystem system = SpringSystem.create();
        // The layout listens to the whole system so onAfterIntegrate can re-run checkConstraints
        // after each physics step.
        system.addListener(this);

        // Add a spring to the system.
        springX = system.createSpring();
        springY = system.createSpring();

        // Add a listener to observe the motion of the spring.
        springX.addListener(this);
        springY.addListener(this);

        mDetector = new GestureDetectorCompat(getContext(), new CustomGestureListener());

        final Point lastPoint = SliderPreferences.fetchHandlerPosition(context);
        // A saved (0,0) counts as no saved position; the default needs getWidth and
        // getMeasuredHeight, so it is posted to run after layout.
        if (lastPoint.x == 0 && lastPoint.y == 0) {
            post(new Runnable() {
                @Override
                public void run() {
                    fillDefaultPosition(lastPoint);
                    setStartPosition(lastPoint);
                }
            });
        } else {
            setStartPosition(lastPoint);
        }
    }

    public HandlerLayout(Context context) {
        this(context, null);
    }

    public HandlerLayout(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    /**
     * Fires for either spring; both values are read so x and y always move together.
     */
    public void onSpringUpdate(Spring spring) {
        x = (float) springX.getCurrentValue();
        y = (float) springY.getCurrentValue();

        move(x, y);
    }

    @Override
    public void onSpringAtRest(Spring spring) {
        // Called per spring, so isFinished is true only once both springs have stopped.
        mSideListener.onPositionChanged((int) x, (int) y, mSide, isAtRest());
    }

    @Override
    public void onSpringActivate(Spring spring) {

    }

    @Override
    public void onSpringEndStateChange(Spring spring) {

    }

    @Override
    public void onBeforeIntegrate(BaseSpringSystem baseSpringSystem) {

    }

    public void onAfterIntegrate(BaseSpringSystem baseSpringSystem) {
        checkConstraints();
    }

    @Override
    public boolean onTouchEvent(@NonNull MotionEvent event) {
        // Raw coordinates keep deltas in screen space, unaffected by the handle's own translation.
        float xNext = event.getRawX();
        float yNext = event.getRawY();

        switch (event.getAction()) {
            case MotionEvent.ACTION_DOWN:

                lastX = xNext;
                lastY = yNext;
                velocityTracker = VelocityTracker.obtain();
                velocityTracker.addMovement(event);

                // The hit test uses lastX/lastY, just set to this down event's position.
                isArea = isImageArea();
                isAccessible = SliderGameManager.hasScreenName();
                isMoving = false;

                break;

            case MotionEvent.ACTION_CANCEL:
            case MotionEvent.ACTION_UP:
                isMoving = false;

                if (isDragging) {
                    isDragging = false;
                    stopDraggingAnimation();

                    // The up or cancel event is added before computing, so the release speed
                    // counts.
                    velocityTracker.addMovement(event);
                    velocityTracker.computeCurrentVelocity(VELOCITY_UNIT);

                    springX.setSpringConfig(COASTING);
                    springY.setSpringConfig(COASTING);

                    springX.setVelocity(velocityTracker.getXVelocity());
                    springY.setVelocity(velocityTracker.getYVelocity());

                    checkConstraints();
                }

                break;

            case MotionEvent.ACTION_MOVE:

                // Before a long press, moves only update lastX/lastY and feed the detector, which
                // needs them to spot scrolls and long presses.
                if (!isDragging) {
                    lastX = xNext;
                    lastY = yNext;
                    return mDetector.onTouchEvent(event);
                }

                velocityTracker.addMovement(event);

                // Delta from previous to current position, e.g. lastX 300 and xNext 320 give xDist
                // -20, so the spring value grows by 20 and the handle follows the finger right.
                float xDist = lastX - xNext;
                float yDist = lastY - yNext;

                double currentX = springX.getCurrentValue() - xDist;
                double currentY = springY.getCurrentValue() - yDist;

                // setAtRest makes the end value equal the new position, so the springs do not pull
                // the handle back while the finger holds it.
                springX.setCurrentValue(currentX).setAtRest();
                springY.setCurrentValue(currentY).setAtRest();

                checkConstraints();

                break;
        }

        lastX = xNext;
        lastY = yNext;
        return mDetector.onTouchEvent(event);
    }

    /**
     * Reports the touch outcome: 2 while dragging, 3 on the handle when a scroll started and
     * SliderGameManager.hasScreenName was false, 1 on the handle otherwise, 0 off the handle.
     */
    public int dispatchTouch(MotionEvent event) {
        onTouchEvent(event);
        if (isDragging)
            return 2;
        else if (isArea) {
            return (!isAccessible && isMoving) ? 3 : 1;
        }
        return 0;
    }

    public void registerSideChangedListener(PositionChangeListener listener) {
        mSideListener = listener;
    }

    public void setTopPadding(int val) {
        mTopPadding = val;
    }

    public void setBottomPadding(int val) {
        mBottomPadding = val;
    }

    void setCollapsedStateListener(CollapsedStateChangeListener listener) {
        mCollapsedStateListener = listener;
    }

    /**
     * Keeps the handler between the top and bottom padding and, when it is
     * not being dragged, snaps it to the nearest side of the layout.
     */
    private void checkConstraints() {
        if (width < getWidth())
            width = getWidth();

        if (this.height < getHeight())
            this.height = getHeight();

        // Bottom limit for y. E.g. height 1000, handle 100, mBottomPadding 50 give 850, and any y
        // above 750 makes y + 100 exceed it and sets y to 850.
        int bottomPadding = this.height - handler.getHeight() - mBottomPadding;
        int topPadding = mTopPadding;

        if (y + handler.getHeight() > bottomPadding) {
            y = bottomPadding;
            springY.setSpringConfig(CONVERGING);
        }

        if (y < topPadding) {
            y = topPadding;
            springY.setSpringConfig(CONVERGING);
        }

        // Snapping happens only when not dragging; during a drag only the vertical clamp applies.
        if (!isDragging) {
            float x1 = x, y1 = y;
            float x2 = width, y2 = y;

            int endX;

            // Both points share y, so this is |width - x|. With width 1080, x = 600 gives 480 ≤
            // 540 and picks the right side.
            if (dist(x1, y1, x2, y2) <= width / 2) {
                // The handle's left edge sits half a handle inside the right border, leaving half
                // off-screen; toLeft puts the icon on the visible half.
                endX = width - handler.getWidth() / 2;
                handler.toLeft();

                mSide = Side.RIGHT;
                mSideListener.onPositionChanged(endX, (int) y, mSide, false);
            } else {
                // Mirror case: half the handle lies beyond the left border and toRight puts the
                // icon on the visible half.
                endX = 0 - handler.getWidth() / 2;
                handler.toRight();

                mSide = Side.LEFT;
                mSideListener.onPositionChanged(endX, (int) y, mSide, false);
            }

            // The side listener is told before the motion starts, with isFinished false;
            // onSpringAtRest reports again when it settles.
            springX.setSpringConfig(CONVERGING);
            springY.setSpringConfig(CONVERGING);
            springX.setEndValue(endX);
            springY.setEndValue(y);
        }

    }

    public void changeImage(int gameType) {
        if (handler != null)
            handler.changeIcon(gameType);
    }

    /**
     * @return The Euclidean distance between (x1,y1) and (x2,y2).
     */
    private float dist(double x1, double y1, double x2, double y2) {
        return (float) Math.sqrt(Math.pow(x2 - x1, 2) + Math.pow(y2 - y1, 2));
    }

    /**
     * Convenience method to move the handler.
     *
     * @param x the new x.
     * @param y the new y.
     */
    @TargetApi(Build.VERSION_CODES.HONEYCOMB)
    private void move(float x, float y) {
        handler.setTranslationX(x);
        handler.setTranslationY(y);
    }

    private void vibrate() {
        if (getContext().checkCallingOrSelfPermission(android.Manifest.permission.VIBRATE) == PackageManager.PERMISSION_GRANTED) {
            Vibrator v = (Vibrator) getContext().getSystemService(Context.VIBRATOR_SERVICE);
            v.vibrate(50);
        }
    }

    /**
     * Called after a long press on the handler: vibrates, shifts the handler
     * away from its side by half its width and up by a fifth of its height,
     * centers the icon and starts the shake animation so the user sees that
     * the handler is now being dragged.
     */
    private void startDragging() {
        vibrate();

        double x = springX.getCurrentValue();
        double y = springY.getCurrentValue();

        float xPadding = handler.getWidth() / 2;
        float yPadding = handler.getHeight() / 5;

        // On the left half the shift is negated so the handle moves inward. E.g. handle width 100
        // at x -50 moves to x 0.
        if (x <= getWidth() / 2)
            xPadding = -xPadding;

        x -= xPadding;
        y -= yPadding;

        springX.setCurrentValue(x);
        springY.setCurrentValue(y);

        handler.toCenter();
        startDraggingAnimation();
    }

    private boolean isAtRest() {
        return springX.isAtRest() && springY.isAtRest();
    }

    /**
     * Compares the last touch's screen position with the handle's on-screen bounds; points exactly
     * on an edge count as outside.
     */
    private boolean isImageArea() {
        int[] location = new int[2];
        handler.getLocationOnScreen(location);
        int l = location[0];
        int u = location[1];
        int r = l + handler.getWidth();
        int d = u + handler.getHeight();

        return lastX > l && lastX < r && lastY > u && lastY < d;
    }

    private void startDraggingAnimation() {
        ShakeAnimation animation = new ShakeAnimation();
        // Repeats until stopDraggingAnimation clears it on release.
        animation.setRepeatCount(Animation.INFINITE);
        animation.setRepeatMode(Animation.REVERSE);
        animation.setDuration(2000);
        animation.setInterpolator(new LinearInterpolator());

        handler.startAnimation(animation);
    }

    private void stopDraggingAnimation() {
        handler.clearAnimation();
    }

    private void fillDefaultPosition(Point point) {
        // Default: right edge with half the handle off-screen, DEFAULT_FIRST_BOTTOM_PADDING dp
        // above the bottom. It is saved so later starts use the stored point.
        point.x = getWidth() - handler.getWidth() / 2;
        point.y = getMeasuredHeight() - Utils.getPixelForDp(getContext(), DEFAULT_FIRST_BOTTOM_PADDING);

        SliderPreferences.saveHandlerPosition(getContext(), point.x, point.y);
    }

    private void setStartPosition(Point position) {
        // setAtRest stops the springs animating from their initial value to the start point.
        springX.setCurrentValue(position.x).setAtRest();
        springY.setCurrentValue(position.y).setAtRest();

        handler.setVisibility(VISIBLE);
    }

    public void changeHandlerState(boolean isCollapsed) {
        // Toggles only when the requested state differs from the current one.
        if (this.isCollapsed == isCollapsed)
            return;

        changeHandlerState();
    }

    public boolean isHandlerCollapsed() {
        return isCollapsed;
    }

    private void changeHandlerState() {
        Animation animation;

        // The collapse shift is 40% of the handle width, outward: negative on the left side,
        // positive otherwise. E.g. width 100 gives 40.
        int distance = (int) (handler.getWidth() * 0.4f);
        if (mSide == Side.LEFT)
            distance = -distance;

        if (isCollapsed)
            animation = new TranslateAnimation(distance, 0, 0, 0);
        else
            animation = new TranslateAnimation(0, distance, 0, 0);

        // A view animation leaves translation properties unchanged, so fill-after is what keeps
        // the collapsed offset visible.
        animation.setFillAfter(true);
        animation.setDuration(150);

        handler.startAnimation(animation);
        // Flipped after choosing the animation, so the direction reflects the state being left.
        isCollapsed = !isCollapsed;

        if (mCollapsedStateListener != null)
            mCollapsedStateListener.onCollapsedStateChanged(isCollapsed);
    }

    public interface CollapsedStateChangeListener {
        void onCollapsedStateChanged(boolean isCollapsed);
    }

    public interface PositionChangeListener {
        void onPositionChanged(int x, int y, Side side, boolean isFinished);
    }

    /**
     * Animation for shaking the handler around while it is being dragged.
     */
    private class ShakeAnimation extends Animation {
        /**
         * Shake amplitude in pixels for 4dp.
         */
        final int APTITUDE = Utils.getPixelForDp(getContext(), 4);

        @Override
        @TargetApi(Build.VERSION_CODES.HONEYCOMB)
        protected void applyTransformation(float interpolatedTime, Transformation t) {
            double x = springX.getCurrentValue();
            double y = springY.getCurrentValue();

            // Over one 2000 ms pass, x completes 6 sine cycles and y 9 cosine cycles. The offsets
            // are added to the live spring values so the shake follows the drag.
            x += APTITUDE * Math.sin(2 * (interpolatedTime * 6) * Math.PI);
            y += APTITUDE * Math.cos((interpolatedTime * 6) * 3 * Math.PI);

            handler.setTranslationX((float) x);
            handler.setTranslationY((float) y);
        }
    }

    class CustomGestureListener extends GestureDetector.SimpleOnGestureListener {
        @Override
        public boolean onSingleTapUp(MotionEvent e) {
            // Taps toggle collapse only when they land on the handle.
            if (isImageArea())
                changeHandlerState();
            return super.onSingleTapUp(e);
        }

        @Override
        public void onLongPress(MotionEvent e) {
            // A collapsed handle cannot be dragged; it must first be expanded by a tap.
            if (isImageArea() && !isCollapsed) {
                isDragging = true;
                startDragging();
            }
        }

        @Override
        public boolean onScroll(MotionEvent e1, MotionEvent e2, float distanceX, float distanceY) {
            // Marks that a scroll began, which dispatchTouch uses to return 3.
            isMoving = true;
            return super.onScroll(e1, e2, distanceX, distanceY);
        }
    }
}
