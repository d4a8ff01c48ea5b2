/*
 * Hosts one draggable HandlerView and moves it with two Rebound springs, one per axis, whose
 * current values become the view's translation in onSpringUpdate. Each touch goes both to
 * onTouchEvent and to a gesture detector. A long press on the handler starts a drag, move events
 * shift the springs under the finger, and release hands the fling velocity to the springs.
 * checkConstraints then steers them to the nearer left or right edge. Depending on the server
 * feature config, a tap calls the click or not-accessible listener or toggles a partly hidden
 * collapsed state, and the handler stays invisible until setSliderIconPosition places it.
 */
package com.ralvetro.slidergame.view;

import android.Manifest;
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
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.LinearInterpolator;
import android.view.animation.Transformation;
import android.view.animation.TranslateAnimation;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.core.view.GestureDetectorCompat;

import app.logging.AppLogger;

import com.ralvetro.gameserver.impl.PGConnectionUtils;
import com.ralvetro.slidergame.activities.UnitySliderGameActivity;
import com.ralvetro.slidergame.model.slidemenu.Side;
import com.ralvetro.slidergame.model.slidemenu.SliderAuthorize;
import com.ralvetro.slidergame.model.slidemenu.SliderIconPositionConfig;
import com.ralvetro.slidergame.pref.SliderGamePref;
import com.ralvetro.slidergame.utils.SliderGameUtils;

import com.facebook.rebound.BaseSpringSystem;
import com.facebook.rebound.Spring;
import com.facebook.rebound.SpringConfig;
import com.facebook.rebound.SpringListener;
import com.facebook.rebound.SpringSystem;
import com.facebook.rebound.SpringSystemListener;

public class HandlerLayout extends FrameLayout implements SpringListener, SpringSystemListener {
    /**
     * Passed to computeCurrentVelocity, so the fling velocities handed to the springs are in
     * pixels per second.
     */
    private static final int VELOCITY_UNIT = 1000;
    /**
     * In dp, converted to pixels in fillDefaultPosition: the default handler top sits this far
     * above the layout's bottom.
     */
    private static final int DEFAULT_FIRST_BOTTOM_PADDING = 100;
    public UnitySliderGameActivity unitySliderGameActivity;
    /**
     * Largest layout width and height seen by checkConstraints; they only grow, and start at -1 so
     * the first real size replaces them.
     */
    private int width = -1;
    private int height = -1;
    private HandlerView handler;
    /**
     * Tension 20, friction 3: pulls a spring to its end value, used when snapping to an edge or
     * clamping y.
     */
    private SpringConfig CONVERGING;
    /**
     * Zero tension, so a spring set to this only glides on its velocity and slows by friction.
     */
    private SpringConfig COASTING;
    private Spring springX;
    private Spring springY;
    /**
     * Spring values copied in onSpringUpdate; checkConstraints reads and clamps them, and
     * onSpringAtRest reports them.
     */
    private float x;
    private float y;
    /**
     * Edge the handler is docked to, set only by checkConstraints when no drag is active; null
     * before that first happens.
     */
    private Side mSide;
    /**
     * Set by the long press and cleared on release or cancel; while true, move events drag the
     * springs and checkConstraints does not snap.
     */
    private boolean isDragging;
    private boolean isCollapsed;
    /**
     * Set by onScroll and cleared on each down and up; dispatchTouch needs it to report code 3.
     */
    private boolean isMoving;
    /**
     * Whether the last down event landed inside the handler's on-screen bounds.
     */
    private boolean isArea;
    /**
     * Recomputed on every down event from the game server state; decides which tap listener runs.
     */
    private boolean isAccessible = true;
    /**
     * Defaults to a no-op lambda so taps can invoke it without a null check; the collapsed-state
     * listener instead starts null and is checked before use.
     */
    private onHandlerClicked monHandlerClicked = () -> {

    };

    /**
     * Toggles only when the requested state differs, so repeated calls with the same value don't
     * replay the slide animation.
     */
    public void changeHandlerState(boolean isCollapse) {
        if (this.isCollapsed == isCollapse) {
            return;
        }
        changeHandlerState();
    }

    public void setMonHandlerClickedListener(onHandlerClicked monHandlerClickedListener){
        this.monHandlerClicked= monHandlerClickedListener;
    }

    /**
     * Told the docking target each time checkConstraints snaps, with isAtRest false, and the
     * current position whenever a spring comes to rest.
     */
    private PositionChangeListener mSideListener = (x, y, side, isAtRest) -> {

    };
    private CollapsedStateChangeListener mCollapsedStateListener;
    /**
     * Raw screen coordinates of the previous touch event; move deltas and isImageArea are computed
     * from them.
     */
    private float lastX;
    private float lastY;
    /**
     * checkConstraints keeps y at or below the height minus the handler and bottom padding, and at
     * or above the top padding.
     */
    private int mTopPadding;
    private int mBottomPadding;
    /**
     * Obtained on each down event and fed every move of a drag, so the release velocity reflects
     * the drag path.
     */
    private VelocityTracker velocityTracker;
    private GestureDetectorCompat mDetector;
    private notifyNotAccessibleQuickGame mNotifyNotAccessibleQuickGame = () -> {

    };

    public void setmNotifyNotAccessibleQuickGameListener(notifyNotAccessibleQuickGame mNotifyNotAccessibleQuickGameListener ){
        this.mNotifyNotAccessibleQuickGame = mNotifyNotAccessibleQuickGameListener;
    }

    public HandlerLayout(Context context) {
        this(context, null);
    }

    public HandlerLayout(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public void onTouchEvent(View.OnClickListener onClickListener){

    }

    /**
     * Builds the handler hidden and creates one spring system holding both springs. This class
     * listens on all three, so spring updates move the view and each integration step can re-run
     * checkConstraints.
     */
    @TargetApi(Build.VERSION_CODES.HONEYCOMB)
    public HandlerLayout(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        handler = new HandlerView(getContext());
        addView(handler);
        handler.setVisibility(View.INVISIBLE);

        CONVERGING = new SpringConfig(20, 3);
        COASTING = new SpringConfig(0, .5);
        // Rebound keeps the rest speed threshold on the spring, not on the config: the default one applies.

        SpringSystem springSystem = SpringSystem.create();
        springSystem.addListener(this);
        springX = springSystem.createSpring();
        springY = springSystem.createSpring();
        springX.addListener(this);
        springY.addListener(this);

        mDetector = new GestureDetectorCompat(getContext(), new CustomGestureListener());
        SliderGamePref.INSTANCE.init(context);
    }

    public Side getmSide() {
        return mSide;
    }

    public void setTopPadding (int topPadding){
        mTopPadding = topPadding;
    }

    public void setBottomPadding (int bottomPadding){
        mBottomPadding = bottomPadding;
    }

    public void registerSideChangedListener(PositionChangeListener listener) {
        mSideListener = listener;
    }

    public boolean isHandlerCollapsed() {
        return isCollapsed;
    }

    /**
     * Slides the handler sideways by 40% of its width toward the screen edge when collapsing and
     * back when expanding; fillAfter keeps the end offset after the 150 ms animation. Example: a
     * width of 150 gives 60 px, negated to -60 on the left side so it slides off the left edge.
     * The flag flips once the animation starts, and the listener gets the new value.
     */
    private void changeHandlerState() {
        int offSet = (int) (handler.getWidth() * .4f);
        if (mSide == Side.LEFT)
            offSet = -offSet;

        Animation animation;
        if (isCollapsed) {
            animation = new TranslateAnimation(offSet, 0, 0, 0);
        } else {
            animation = new TranslateAnimation(0, offSet, 0, 0);
        }
        animation.setFillAfter(true);
        animation.setDuration(150);
        handler.startAnimation(animation);
        isCollapsed = !isCollapsed;
        if (mCollapsedStateListener != null)
            mCollapsedStateListener.onCollapsedStateChanged(isCollapsed);
    }

    @Override
    public boolean onTouchEvent(@NonNull MotionEvent event) {
        // Raw coordinates are in screen space, matching getLocationOnScreen in isImageArea.
        final float ex = event.getRawX();
        final float ey = event.getRawY();
        switch (event.getAction()) {
            case MotionEvent.ACTION_DOWN:
                lastX = ex;
                lastY = ey;
                velocityTracker = VelocityTracker.obtain();
                velocityTracker.addMovement(event);
                // lastX and lastY already hold this event's position here, so the hit test uses
                // the down point.
                isArea = isImageArea();
                // Accessible only when hasUserLowBalance and hasScreenName return true and neither
                // a pending KYC nor a game init error is reported; onSingleTapUp uses the result
                // to choose the listener.
                if (!PGConnectionUtils.INSTANCE.hasUserLowBalance()) {
                    isAccessible = false;
                } else if (!PGConnectionUtils.INSTANCE.hasScreenName()) {
                    isAccessible = false;
                } else if (PGConnectionUtils.INSTANCE.isUseKYCPending()) {
                    isAccessible = false;
                } else if (PGConnectionUtils.INSTANCE.isGameInitResponseError()) {
                    isAccessible = false;
                } else {
                    isAccessible = true;
                }
                isMoving = false;
                break;
            case MotionEvent.ACTION_MOVE:
                // Before a long press starts a drag, moves only update the last position and go to
                // the gesture detector, which needs them to detect scrolls and long presses.
                if (!isDragging) {
                    lastX = ex;
                    lastY = ey;
                    return mDetector.onTouchEvent(event);
                }
                velocityTracker.addMovement(event);
                // dx is previous minus current, so subtracting it adds the finger's travel: lastX
                // 500 and ex 520 give dx -20, and the spring moves +20. setAtRest drops any
                // velocity so the spring doesn't animate on its own during the drag; the running
                // shake animation reads these values and draws the handler there.
                final float dx = lastX - ex;
                final float dy = lastY - ey;
                springX.setCurrentValue(springX.getCurrentValue() - dx).setAtRest();
                springY.setCurrentValue(springY.getCurrentValue() - dy).setAtRest();
                checkConstraints();
                break;
            case MotionEvent.ACTION_CANCEL:
            case MotionEvent.ACTION_UP:
                isMoving = false;
                // A release without a drag still reaches the detector below, which turns it into a
                // tap.
                if (!isDragging) break;
                isDragging = false;
                stopDraggingAnimation();

                // checkConstraints runs with isDragging already false, so it swaps COASTING for
                // CONVERGING and sets end values; the fling velocity stays and carries the spring
                // toward the chosen edge.
                velocityTracker.addMovement(event);
                velocityTracker.computeCurrentVelocity(VELOCITY_UNIT);
                springX.setSpringConfig(COASTING);
                springY.setSpringConfig(COASTING);
                springX.setVelocity(velocityTracker.getXVelocity());
                springY.setVelocity(velocityTracker.getYVelocity());

                checkConstraints();
                break;
        }
        lastX = ex;
        lastY = ey;
        return mDetector.onTouchEvent(event);
    }

    /**
     * True only when both springs have settled, since one can rest while the other still moves.
     */
    private boolean isAtRest() {
        return springX.isAtRest() && springY.isAtRest();
    }

    /**
     * Clamps y between the paddings and, with no drag active, picks the nearer side and sets both
     * springs' end values to dock there. Example: height 2000, handler 150 and bottom padding 100
     * give a limit of 1750; y 1700 plus 150 exceeds it, so y becomes 1750.
     */
    private void checkConstraints() {
        if (width < getWidth()) width = getWidth();
        if (height < getHeight()) height = getHeight();
        int actualHeight = height - handler.getHeight() - mBottomPadding;

        if (y + handler.getHeight() > actualHeight) {
            y = actualHeight;
            springY.setSpringConfig(CONVERGING);
        }
        if (y < mTopPadding) {
            y = mTopPadding;
            springY.setSpringConfig(CONVERGING);
        }
        if (!isDragging) {
            int futureX;
            // With equal y values dist is |width - x|, the distance to the right edge: width 1080
            // and x 700 give 380, at most 540, so the handler docks right.
            if (dist(x, y, width, y) <= width / 2) {
                // With the config present and the new icon view off, half the handler hangs past
                // the right edge; otherwise, including a null config, it sits fully inside.
                if (PGConnectionUtils.INSTANCE.getEnableDisableSliderFeaturesConfig() != null && !PGConnectionUtils.INSTANCE.getEnableDisableSliderFeaturesConfig().getEnableNewSliderIconView())
                    futureX = width - handler.getWidth() / 2;
                else
                    futureX = width - handler.getWidth();

                // Docked right, the icon aligns toward the start so it stays in the visible half.
                handler.toLeft();
                mSide = Side.RIGHT;
                mSideListener.onPositionChanged(futureX, (int) y, mSide, false);
            } else {
                if (PGConnectionUtils.INSTANCE.getEnableDisableSliderFeaturesConfig() != null && !PGConnectionUtils.INSTANCE.getEnableDisableSliderFeaturesConfig().getEnableNewSliderIconView())
                    futureX = -handler.getWidth() / 2;
                else
                    futureX = 0;

                handler.toRight();
                mSide = Side.LEFT;
                mSideListener.onPositionChanged(futureX, (int) y, mSide, false);
            }

            springX.setSpringConfig(CONVERGING);
            springY.setSpringConfig(CONVERGING);
            springX.setEndValue(futureX);
            springY.setEndValue(y);
        }
    }

    private float dist(double x0, double yO, double x1, double y1) {
        return (float) Math.sqrt(Math.pow(x1 - x0, 2) + Math.pow(y1 - yO, 2));
    }

    @Override
    public void onAfterIntegrate(BaseSpringSystem springSystem) {
        // Runs after each spring system step, so while the springs move the y clamp and edge snap
        // are re-applied every frame; skipped when the new icon view is enabled.
        if (PGConnectionUtils.INSTANCE.getEnableDisableSliderFeaturesConfig() == null || !PGConnectionUtils.INSTANCE.getEnableDisableSliderFeaturesConfig().getEnableNewSliderIconView()){
            checkConstraints();
        }
    }

    @Override
    public void onBeforeIntegrate(BaseSpringSystem springSystem) {
    }

    @Override
    public void onSpringActivate(Spring spring) {
    }

    @Override
    public void onSpringAtRest(Spring spring) {
        mSideListener.onPositionChanged((int) x, (int) y, mSide, isAtRest());
    }

    @Override
    public void onSpringEndStateChange(Spring spring) {
    }

    @Override
    public void onSpringUpdate(Spring spring) {
        // Called for either spring; both values are read so x and y move together.
        x = (float) springX.getCurrentValue();
        y = (float) springY.getCurrentValue();
        move(x, y);
    }

    @TargetApi(Build.VERSION_CODES.HONEYCOMB)
    private void move(float x, float y) {
        handler.setTranslationX(x);
        handler.setTranslationY(y);
    }

    /**
     * Places both springs at the point with no animation and only then shows the handler.
     */
    private void setStartPosition(Point startPosition) {
        springX.setCurrentValue(startPosition.x).setAtRest();
        springY.setCurrentValue(startPosition.y).setAtRest();
        handler.setVisibility(View.VISIBLE);
    }

    /**
     * Pulls the handler half its width toward the layout's middle, so a half-hidden docked handler
     * comes fully into view, and lifts it by a fifth of its height. Example: layout width 1080,
     * handler 150 and x 1005, past 540, give x 930.
     */
    private void startDragging() {
        vibrate();
        double dx = springX.getCurrentValue();
        final double dy = springY.getCurrentValue();
        final float halfW = handler.getWidth() / 2;
        final float halfY = handler.getHeight() / 5;
        if (dx > getWidth() / 2) {
            dx -= halfW;
        } else {
            dx -= -halfW;
        }
        springX.setCurrentValue(dx);
        springY.setCurrentValue(dy - halfY);
        handler.toCenter();
        startDraggingAnimation();
    }

    /**
     * Repeats forever, reversing after each 2-second pass, until stopDraggingAnimation clears it
     * on release.
     */
    private void startDraggingAnimation() {
        Animation shake = new ShakeAnimation();
        shake.setRepeatCount(Animation.INFINITE);
        shake.setRepeatMode(Animation.REVERSE);
        shake.setDuration(2000);
        shake.setInterpolator(new LinearInterpolator());
        handler.startAnimation(shake);
    }

    private void stopDraggingAnimation() {
        handler.clearAnimation();
    }

    /**
     * Vibrates for 50 ms only if the VIBRATE permission is granted; otherwise the drag starts
     * silently.
     */
    private void vibrate() {
        if (getContext().checkCallingOrSelfPermission(Manifest.permission.VIBRATE) == PackageManager.PERMISSION_GRANTED) {
            ((Vibrator) getContext().getSystemService(Context.VIBRATOR_SERVICE))
                    .vibrate(50);
        }
    }

    /**
     * updateBackGround rebuilds the handler's children, so its icon is empty afterwards until
     * changeImage runs again.
     */
    public void changeBackground(int resource) {
        handler.updateBackGround(resource);
    }

    public void changeImage(String bitmap) {
        handler.changeIcon(bitmap);
    }

    public void checkConstraintsForQuickGameUI() {
        checkConstraints();
    }

    // 0: outside the handler, 1: on the handler, 2: dragging, 3: moving over a handler that is not accessible
    public int dispatchTouch(MotionEvent event) {
        // Runs the full touch handling first, so the flags below reflect this event. Dragging
        // takes precedence. isArea comes from the last down event, and code 3 also needs a scroll
        // since that down, because only onScroll sets isMoving.
        onTouchEvent(event);
        if (isDragging) return 2;
        if (isArea) {
            if (!isAccessible && isMoving)
                return 3;
            return 1;
        }
        return 0;
    }

    public interface onHandlerClicked {
        void onHandlerClickedListener();
    }

    public interface PositionChangeListener {
        void onPositionChanged(int x, int y, Side side, boolean isAtRest);
    }

    public interface CollapsedStateChangeListener {
        void onCollapsedStateChanged(boolean isCollapsed);
    }

    public interface notifyNotAccessibleQuickGame {
        void onNotifyNotAccessibleQuickGame();
    }

    public void setCollapsedStateListener(CollapsedStateChangeListener mCollapsedStateListener) {
        this.mCollapsedStateListener = mCollapsedStateListener;
    }

    /**
     * A forced server position always overwrites the point. A point of (0,0) counts as unset and
     * takes the server position if one exists, else the default, and any other point is kept. The
     * fill methods read getWidth and getMeasuredHeight, so the layout must already be measured.
     */
    public void setSliderIconPosition(Point point) {
        SliderAuthorize sliderAuthorize = PGConnectionUtils.INSTANCE.getSliderAuthorize();
        if (sliderAuthorize != null && sliderAuthorize.getSliderIconPositionConfig() != null
                && sliderAuthorize.getSliderIconPositionConfig().getForceUpdate()) {
            fillDynaconPosition(sliderAuthorize.getSliderIconPositionConfig(), point);
        } else if (point.x == 0 && point.y == 0) {
            if (sliderAuthorize != null && sliderAuthorize.getSliderIconPositionConfig() != null) {
                fillDynaconPosition(sliderAuthorize.getSliderIconPositionConfig(), point);
            } else {
                fillDefaultPosition(point);
            }
        }
        setStartPosition(point);
    }

    private void fillDefaultPosition(Point point) {
        // Right edge with half the handler past it, 100 dp above the layout's bottom; saved so it
        // is reused later.
        point.x = getWidth() - handler.getWidth() / 2;
        point.y = getMeasuredHeight() - SliderGameUtils.INSTANCE.getPixelForDp(getContext(), DEFAULT_FIRST_BOTTOM_PADDING);
        SliderGamePref.INSTANCE.saveHandlerPosition(point.x, point.y);
    }

    private void fillDynaconPosition(SliderIconPositionConfig sliderIconPositionConfig, Point point) {
        // Any side value other than RIGHT, compared ignoring case, docks left with half the
        // handler past the left edge.
        point.x = sliderIconPositionConfig.getXSide().equalsIgnoreCase(Side.RIGHT.name()) ? getWidth() - handler.getWidth() / 2 : -handler.getWidth() / 2;
        // Integer division first makes yValue a count of tenths: a measured height of 2005 gives
        // 200, and yValue 7 gives y 1400.
        point.y = getMeasuredHeight() / 10 * sliderIconPositionConfig.getYValue();
        SliderGamePref.INSTANCE.saveHandlerPosition(point.x, point.y);
    }

    /**
     * Turns detector gestures into handler actions; the hit test recomputes from lastX and lastY,
     * which hold the latest event's position.
     */
    public class CustomGestureListener extends GestureDetector.SimpleOnGestureListener {
        @Override
        public void onLongPress(MotionEvent event) {
            // A collapsed handler can't be dragged until it is expanded.
            if (isLayoutImageArea(HandlerLayout.this) && !isLayoutCollapsed(HandlerLayout.this)) {
                setDragging(HandlerLayout.this, true);
                startLayoutDragging(HandlerLayout.this);
            }
        }

        @Override
        public boolean onScroll(MotionEvent e1, MotionEvent e2, float distanceX, float distanceY) {
            setMoving(HandlerLayout.this, true);
            return super.onScroll(e1, e2, distanceX, distanceY);
        }

        @Override
        public boolean onSingleTapUp(MotionEvent e) {
            if (!isLayoutImageArea(HandlerLayout.this))
                return super.onSingleTapUp(e);
            // With the new icon view, a tap goes to the click listener, or to the not-accessible
            // listener when the last down found the handler inaccessible. Otherwise, with hide
            // animation enabled, a tap collapses or expands it; a null config does neither.
            if (PGConnectionUtils.INSTANCE.getEnableDisableSliderFeaturesConfig()!=null&&
                    PGConnectionUtils.INSTANCE.getEnableDisableSliderFeaturesConfig().getEnableNewSliderIconView()){
                AppLogger.log("##","ONSINGLETAPUP");
                if(getAccessible(HandlerLayout.this)) {
                    getHandlerClickedListener(HandlerLayout.this).onHandlerClickedListener();
                }else
                {
                    getNotifyNotAccessibleQuickGame(HandlerLayout.this).onNotifyNotAccessibleQuickGame();
                }

            }else if(PGConnectionUtils.INSTANCE.getEnableDisableSliderFeaturesConfig() != null
                    && PGConnectionUtils.INSTANCE.getEnableDisableSliderFeaturesConfig().getSliderHideAnimation()){
                toggleHandler(HandlerLayout.this);
            }
            return super.onSingleTapUp(e);
        }
    }

    public class ShakeAnimation extends Animation {
        /**
         * Shake amplitude, 4 dp in pixels.
         */
        final int APTITUDE = SliderGameUtils.INSTANCE.getPixelForDp(getContext(), 4);

        private ShakeAnimation() {
        }

        @Override
        @TargetApi(Build.VERSION_CODES.HONEYCOMB)
        public void applyTransformation(float interpolatedTime, Transformation transformation) {
            // Reads the springs on every frame, so during a drag the handler follows the finger
            // with the shake added on top. Over one pass, x goes through six sine cycles and y
            // through nine cosine cycles.
            double x1 = getSpringX(HandlerLayout.this).getCurrentValue();
            double y = getSpringY(HandlerLayout.this).getCurrentValue();
            x1 += APTITUDE * Math.sin(2 * 6 * interpolatedTime * Math.PI);
            y += APTITUDE * Math.cos(6 * interpolatedTime * 3 * Math.PI);
            getHandler(HandlerLayout.this).setTranslationX((float) x1);
            getHandler(HandlerLayout.this).setTranslationY((float) y);
        }
    }

    /**
     * Static accessors used by the inner gesture listener and shake animation.
     */
    public static HandlerView getHandler(HandlerLayout handlerLayout) {
        return handlerLayout.handler;
    }

    public static Spring getSpringY(HandlerLayout handlerLayout) {
        return handlerLayout.springY;
    }

    public static Spring getSpringX(HandlerLayout handlerLayout) {
        return handlerLayout.springX;
    }

    public static boolean getAccessible(HandlerLayout handlerLayout) {
        return handlerLayout.isAccessible;
    }

    public static notifyNotAccessibleQuickGame getNotifyNotAccessibleQuickGame(HandlerLayout handlerLayout) {
        return handlerLayout.mNotifyNotAccessibleQuickGame;
    }

    public static void setMoving(HandlerLayout handlerLayout, boolean isMoving) {
        handlerLayout.isMoving = isMoving;
    }

    public static boolean isLayoutImageArea(HandlerLayout handlerLayout) {
        return handlerLayout.isImageArea();
    }

    public static boolean isLayoutCollapsed(HandlerLayout handlerLayout) {
        return handlerLayout.isCollapsed;
    }

    public static void toggleHandler(HandlerLayout handlerLayout) {
        handlerLayout.changeHandlerState();
    }

    public static void setDragging(HandlerLayout handlerLayout, boolean isDragging) {
        handlerLayout.isDragging = isDragging;
    }

    public static void startLayoutDragging(HandlerLayout handlerLayout) {
        handlerLayout.startDragging();
    }

    public static onHandlerClicked getHandlerClickedListener(HandlerLayout handlerLayout){
        return handlerLayout.monHandlerClicked;
    }

    private boolean isImageArea() {
        int[] location = new int[2];
        // Screen-space bounds are compared with the raw touch point; the comparisons are strict,
        // so a touch exactly on the handler's left or top edge counts as outside.
        handler.getLocationOnScreen(location);
        final int layoutX = location[0];
        final int layoutY = location[1];
        final int layoutWidth = layoutX + handler.getWidth();
        final int layoutHeight = layoutY + handler.getHeight();
        return lastX > layoutX && lastX < layoutWidth && lastY > layoutY && lastY < layoutHeight;
    }

}
