/*
 * Lays out a draggable floating handle whose position is driven by two Rebound springs, one per
 * axis, and decides how each touch should be routed. Spring updates copy the values into x and y
 * and translate the handle. After each integration step checkConstraints clamps y and, when not
 * dragging, sends the handle to rest half past the nearer side edge, reporting side changes to the
 * listener. A long press on the handle starts a drag that moves the springs with the finger, and
 * release hands the finger's velocity to the springs. A tap slides the handle in or out, and
 * dispatchTouch turns the gesture state into a code for SliderGamePager.
 */
package com.dalmenia.betdroid_lib.minigame.pager;

import android.annotation.TargetApi;
import android.content.Context;
import android.graphics.Point;
import android.os.Build;
import android.os.Vibrator;
import androidx.annotation.NonNull;
import androidx.core.view.GestureDetectorCompat;
import android.util.AttributeSet;
import android.view.GestureDetector;
import android.view.MotionEvent;
import android.view.VelocityTracker;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.LinearInterpolator;
import android.view.animation.Transformation;
import android.view.animation.TranslateAnimation;
import android.widget.FrameLayout;

import com.dalmenia.betdroid_lib.BetdroidApplication;
import com.dalmenia.betdroid_lib.minigame.HandlerView;
import com.dalmenia.betdroid_lib.minigame.SliderGame;
import com.dalmenia.betdroid_lib.util.UiHelper;
import com.facebook.rebound.BaseSpringSystem;
import com.facebook.rebound.Spring;
import com.facebook.rebound.SpringConfig;
import com.facebook.rebound.SpringListener;
import com.facebook.rebound.SpringSystem;
import com.facebook.rebound.SpringSystemListener;

public class SliderGameHandlerLayout extends FrameLayout implements SpringListener, SpringSystemListener {

    /**
     * Velocity is computed per 1000 ms, so tracker values are in pixels per second.
     */
    private static final int VELOCITY_UNIT = 1000;

    /**
     * Routing codes returned by dispatchTouch and switched on by SliderGamePager.
     */
    public static final int DELEGATE_TO_SPORT = 0;
    public static final int DELEGATE_TO_PAGER = 1;
    public static final int DONT_DELEGATE = 2;
    public static final int DONT_ACCESSIBLE = 3;

    private GestureDetectorCompat mDetector;

    /**
     * Set by the gesture detector's onScroll and cleared on down, up and cancel.
     */
    private boolean isMoving;
    /**
     * Whether the current gesture went down inside the handle view; fixed at ACTION_DOWN.
     */
    private boolean isArea;
    /**
     * Toggled by each tap on the handle; while true, a long press does not start dragging.
     */
    private boolean isCollapsed;
    private boolean isAccessible;
    private boolean isDragging;

    private float x;
    private float y;
    /**
     * Raw coordinates of the previous event, refreshed after every event so ACTION_MOVE deltas are
     * per event; also read by isImageArea.
     */
    private float lastX;
    private float lastY;

    private VelocityTracker velocityTracker;

    /**
     * Created during field initialisation, before the constructor body runs, and kept invisible
     * until a start position is applied.
     */
    private HandlerView handler = new HandlerView(getContext());
    private Spring springX;
    private Spring springY;

    private SpringConfig CONVERGING;
    private SpringConfig COASTING;

    private SliderGameSide mSide;
    private PositionChangeListener mSideListener;
    private int mTopPadding;

    public SliderGameHandlerLayout(Context context) {
        this(context, null);
    }

    public SliderGameHandlerLayout(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    @TargetApi(Build.VERSION_CODES.HONEYCOMB)
    public SliderGameHandlerLayout(final Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);

        changeImage(SliderGame.getSliderGameType());

        addView(handler);
        handler.setVisibility(View.INVISIBLE);

        // CONVERGING pulls toward an end value; COASTING has its tension forced to zero so
        // friction alone slows it.
        CONVERGING = SpringConfig.fromOrigamiTensionAndFriction(20, 3);
        COASTING = SpringConfig.fromOrigamiTensionAndFriction(0, 0.5);
        COASTING.tension = 0;

        SpringSystem springSystem = SpringSystem.create();
        springSystem.addListener(this);
        springX = springSystem.createSpring();
        springY = springSystem.createSpring();

        springX.addListener(this);
        springY.addListener(this);

        mDetector = new GestureDetectorCompat(getContext(), new CustomGestureListener());


        // A stored point of exactly (0,0) is taken as no saved position.
        final Point lastPoint = BetdroidApplication.instance().getMiniGameHandlerPosition();
        if (lastPoint.x == 0 && lastPoint.y == 0) {
            // No stored position yet: compute a default one once the layout is measured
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

    @Override
    public void onSpringUpdate(Spring spring) {
        // Reads both springs whichever one changed, so the handle is placed from the current pair.
        x = (float) springX.getCurrentValue();
        y = (float) springY.getCurrentValue();
        move(x, y);
    }

    @Override
    public void onSpringActivate(Spring spring) {
    }

    @Override
    public void onSpringEndStateChange(Spring spring) {
    }

    @Override
    public void onSpringAtRest(Spring spring) {
        // Reports only once both axes are at rest; the listener is used without a null check, so
        // it must be registered by then.
        if (isAtRest()) {
            mSideListener.onPositionChanged((int) x, (int) y, mSide);
        }
    }

    @Override
    public void onBeforeIntegrate(BaseSpringSystem springSystem) {
    }

    @Override
    public void onAfterIntegrate(BaseSpringSystem springSystem) {
        // Runs the clamp and side choice after every integration step, so settling and coasting
        // motion is continually redirected.
        checkConstraints();
    }

    @Override
    public boolean onTouchEvent(@NonNull MotionEvent event) {
        float toX = event.getRawX();
        float toY = event.getRawY();
        switch (event.getAction()) {
            case MotionEvent.ACTION_DOWN:
                lastX = toX;
                lastY = toY;
                // A new tracker is obtained on every down.
                velocityTracker = VelocityTracker.obtain();
                velocityTracker.addMovement(event);
                // isImageArea reads lastX and lastY, which were just set to the down point.
                isArea = isImageArea();
                isAccessible = isAccessible();
                isMoving = false;
                break;

            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL:
                isMoving = false;

                // Release from a drag: velocity is taken in pixels per second and given to both
                // springs. The following checkConstraints, with dragging now cleared, switches
                // both springs to CONVERGING and sets their end values, so the handle flies to its
                // chosen side starting with the finger's velocity.
                if (isDragging) {
                    isDragging = false;

                    stopDraggingAnimation();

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
                if (isDragging) {
                    velocityTracker.addMovement(event);

                    float dx = lastX - toX;
                    float dy = lastY - toY;
                    // Shifts each spring by the finger's movement since the previous event, and
                    // setAtRest makes it follow the finger without animating. Example: lastX 500
                    // and toX 520 give dx -20, so the X value grows by 20.
                    springX.setCurrentValue(springX.getCurrentValue() - dx).setAtRest();
                    springY.setCurrentValue(springY.getCurrentValue() - dy).setAtRest();
                    checkConstraints();
                }
                break;
        }
        lastX = toX;
        lastY = toY;
        // The detector sees every event, which is how taps, long presses and scrolls update the
        // flags.
        return mDetector.onTouchEvent(event);
    }


    /**
     * Checks run in order: a drag keeps the event from the pager; a scroll that began on the
     * handle while no screen name existed at touch-down yields DONT_ACCESSIBLE; any other gesture
     * begun on the handle goes to the pager; one begun elsewhere yields DELEGATE_TO_SPORT.
     */
    public int dispatchTouch(MotionEvent event) {
        int result = DONT_DELEGATE;

        onTouchEvent(event);
        if (isDragging) {
            result = DONT_DELEGATE;
        } else if (isArea && (!isAccessible && isMoving)) {
            result = DONT_ACCESSIBLE;
        } else if (isArea) {
            result = DELEGATE_TO_PAGER;
        } else {
            result = DELEGATE_TO_SPORT;
        }
        return result;
    }

    public void registerSideChangedListener(PositionChangeListener listener) {
        this.mSideListener = listener;
    }

    public void setTopPadding(int padding) {
        mTopPadding = padding;
    }

    private void setStartPosition(Point position) {
        float x = position.x;
        float y = position.y;

        // Setting the current value and resting places the handle with no animation before it is
        // made visible.
        springX.setCurrentValue(x).setAtRest();
        springY.setCurrentValue(y).setAtRest();
        handler.setVisibility(VISIBLE);
    }

    private boolean isAccessible() {
        return BetdroidApplication.instance().isScreenNameExists();
    }


    private boolean isAtRest() {
        return springX.isAtRest() && springY.isAtRest();
    }


    /**
     * Hit test in screen coordinates against the handle view's current bounds, using the last raw
     * touch point; the edges themselves are excluded.
     */
    private boolean isImageArea() {
        int[] location = new int[2];
        handler.getLocationOnScreen(location);
        int startX = location[0];
        int startY = location[1];

        int endX = startX + handler.getWidth();
        int endY = startY + handler.getHeight();

        return lastX > startX && lastX < endX
                && lastY > startY && lastY < endY;
    }


    /**
     * y is kept between mTopPadding and the layout height minus the handle height; the top check
     * runs second, so it wins when the layout is too short for both. When not dragging, the side
     * is picked by horizontal distance from the right edge. For width 1080 and handle width 200, x
     * 700 is 380 away, within 540, so the handle goes RIGHT with end x 980; x 300 is 780 away, so
     * it goes LEFT with end x -100.
     */
    private void checkConstraints() {
        int w = this.getWidth();
        int h = this.getHeight();

        if (y + handler.getHeight() > h) {
            y = h - handler.getHeight();
            springY.setSpringConfig(CONVERGING);
        }

        if (y < mTopPadding) {
            y = mTopPadding;
            springY.setSpringConfig(CONVERGING);
        }

        if (!isDragging) {

            float dist = dist(x, y, w, y);
            int widthHalf = w / 2;

            int idleX;
            if (dist <= widthHalf) {
                idleX = w - handler.getWidth() / 2;
                handler.toLeft();
                if (mSide != SliderGameSide.RIGHT) {
                    mSide = SliderGameSide.RIGHT;
                    // The listener is told only when the side actually changes, and it must
                    // already be registered.
                    mSideListener.onPositionChanged(idleX, (int) y, mSide);
                }
            } else {
                idleX = 0 - handler.getWidth() / 2;
                handler.toRight();
                if (mSide != SliderGameSide.LEFT) {
                    mSide = SliderGameSide.LEFT;
                    mSideListener.onPositionChanged(idleX, (int) y, mSide);
                }
            }

            // Replaces any COASTING config, so after release the springs converge on these end
            // values.
            springX.setSpringConfig(CONVERGING);
            springY.setSpringConfig(CONVERGING);
            springX.setEndValue(idleX);
            springY.setEndValue(y);
        }
    }


    public void changeImage(int type) {
        handler.changeIcon(type);
    }


    /**
     * Euclidean distance; called with equal y values, it reduces to the horizontal gap between the
     * two x values.
     */
    private float dist(double fromX, double fromY, double toX, double toY) {
        return (float) Math.sqrt(Math.pow(toX - fromX, 2) + Math.pow(toY - fromY, 2));
    }


    @TargetApi(Build.VERSION_CODES.HONEYCOMB)
    private void move(float x, float y) {
        handler.setTranslationX(x);
        handler.setTranslationY(y);
    }


    private void vibrate() {
        Vibrator vibrator = (Vibrator) getContext().getSystemService(Context.VIBRATOR_SERVICE);
        // Vibrates for 50 ms; the app needs the VIBRATE permission for this call.
        vibrator.vibrate(50);
    }


    public interface PositionChangeListener {
        public void onPositionChanged(int x, int y, SliderGameSide side);
    }


    /**
     * Starts a drag: the handle is pulled half its width toward the layout centre and a fifth of
     * its height upward, then shown centred and shaking. Example: a 200x100 handle on the right
     * half moves 100px left and 20px up.
     */
    private void onStartDragging() {
        vibrate();
        double springXval = springX.getCurrentValue();
        double springYval = springY.getCurrentValue();
        // Integer division happens before the float assignment, so odd sizes round down.
        float deltaX = handler.getWidth() / 2;
        float deltaY = handler.getHeight() / 5;
        deltaX = springXval > getWidth() / 2 ? deltaX : -deltaX;
        springX.setCurrentValue(springXval - deltaX);
        springY.setCurrentValue(springYval - deltaY);

        handler.toCenter();
        startDraggingAnimation();
    }


    /**
     * Loops forever in reversing 2 s passes until stopDraggingAnimation clears it on release.
     */
    private void startDraggingAnimation() {
        Animation animation = new ShakeAnimation();
        animation.setRepeatCount(Animation.INFINITE);
        animation.setRepeatMode(Animation.REVERSE);
        animation.setDuration(2000);
        animation.setInterpolator(new LinearInterpolator());

        handler.startAnimation(animation);
    }


    private void stopDraggingAnimation() {
        handler.clearAnimation();
    }


    private void fillDefaultPosition(final Point p) {
        // Default start is half the handle past the left edge and 150dp above the layout's bottom.
        p.x = -handler.getMeasuredWidth() / 2;
        p.y = getMeasuredHeight() - UiHelper.getPixelForDp(getContext(), 150);

    }


    /**
     * Overrides the handle's translation every frame with the spring values plus a small wobble,
     * so the shake follows the dragged position.
     */
    private class ShakeAnimation extends Animation {

        final int APTITUDE = UiHelper.getPixelForDp(getContext(), 4);

        @Override
        @TargetApi(Build.VERSION_CODES.HONEYCOMB)
        protected void applyTransformation(float interpolatedTime, Transformation t) {
            double currX = springX.getCurrentValue();
            double currY = springY.getCurrentValue();
            // Over one pass, X runs 6 full sine cycles and Y runs 9 cosine cycles, each staying
            // within 4dp of the spring position.
            double toX = APTITUDE * Math.sin(interpolatedTime * 6 * 2 * Math.PI);
            double toY = APTITUDE * Math.cos(interpolatedTime * 6 * 3 * Math.PI);
            handler.setTranslationX((float) (currX + toX));
            handler.setTranslationY((float) (currY + toY));

        }
    }


    class CustomGestureListener extends GestureDetector.SimpleOnGestureListener {

        @Override
        public boolean onSingleTapUp(MotionEvent e) {
            // Taps outside the handle change nothing.
            if (!isImageArea())
                return super.onSingleTapUp(e);
            // The slide is 40% of the handle width, outward toward its edge: rightward on the
            // right side and leftward on the left, so width 200 gives 80px. fillAfter keeps the
            // slid position after the 150 ms animation ends.
            int moveDx = (int) (handler.getWidth() * 0.4f);
            if (mSide == SliderGameSide.LEFT) {
                moveDx = -moveDx;
            }
            Animation animation;
            if (isCollapsed) {
                animation = new TranslateAnimation(moveDx, 0, 0, 0);
            } else {
                animation = new TranslateAnimation(0, moveDx, 0, 0);
            }
            animation.setFillAfter(true);
            animation.setDuration(150);
            handler.startAnimation(animation);
            isCollapsed = !isCollapsed;
            return super.onSingleTapUp(e);
        }

        @Override
        public void onLongPress(MotionEvent e) {
            // Dragging begins only from the handle, and only while it is not collapsed.
            if (isImageArea() && !isCollapsed) {
                isDragging = true;
                onStartDragging();
            }
        }

        @Override
        public boolean onScroll(MotionEvent e1, MotionEvent e2, float distanceX, float distanceY) {
            // Marks the gesture as a scroll, which dispatchTouch uses for the DONT_ACCESSIBLE
            // case.
            isMoving = true;
            return super.onScroll(e1, e2, distanceX, distanceY);
        }
    }
}
