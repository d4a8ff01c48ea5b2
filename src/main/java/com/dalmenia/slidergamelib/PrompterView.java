/*
 * Shows a full-size game screen image with a handler strip beside it, slides both in from the
 * given side, and bounces them back out unless a tap or fling during the run takes over. show()
 * rebuilds the children, then starts the open animation, whose per-frame hook records
 * currentPositionX. A tap while opening compares its x with that value to choose close() or
 * open(). open() plays either the open-game slide, after which isOpened lets a fling toward the
 * side run closeWithGame(), or a short close that reports a missing screen name. Every stage
 * reports to the ActionListener, and clear() and fillContent() cast getParent(), so the view must
 * sit in a ViewGroup first.
 */
package com.dalmenia.slidergamelib;

import android.annotation.TargetApi;
import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Point;
import android.os.Build;
import android.util.AttributeSet;
import android.view.GestureDetector;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.Animation;
import android.view.animation.BounceInterpolator;
import android.view.animation.LinearInterpolator;
import android.view.animation.Transformation;
import android.view.animation.TranslateAnimation;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.core.view.GestureDetectorCompat;
import com.ralvetro.slidergame.model.slidemenu.Side;

@TargetApi(Build.VERSION_CODES.HONEYCOMB)
class PrompterView extends RelativeLayout implements View.OnTouchListener {
    /**
     * The open animation stops at width times this value: with a measured width of 1000 it ends at
     * -500 for LEFT and +500 for RIGHT.
     */
    private static final float OFFSET = 0.5f;
    private static final int ANIMATION_DURATION = 1_000;
    /**
     * In milliseconds; it also times the open-game slide in getOpenGameAnimation, not only the
     * screen-name close.
     */
    private static final int CLOSE_SCREEN_NAME_DURATION = 500;
    private HandlerView handler;
    private View handlerContainer;
    private GestureDetectorCompat gestureDetector;
    /**
     * True from the open animation's start until its end, stopAnimation() or open(); onDownTouch
     * reacts only while it is set.
     */
    private boolean isOpening = false;
    /**
     * Set only when the open-game slide ends; closeWithGame() does nothing until then.
     */
    private boolean isOpened = false;
    /**
     * A no-op default, so callbacks can be called before setActionListener without null checks.
     */
    private ActionListener actionListener = new NullActionListener();
    /**
     * Rewritten on every frame of the open animation; it is the tap threshold in onDownTouch and
     * the start value for the close and open-game animations.
     */
    private int currentPositionX;
    private Side side;

    @TargetApi(Build.VERSION_CODES.HONEYCOMB)
    public PrompterView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOnTouchListener(this);
    }

    public PrompterView(Context context) {
        this(context, null);
    }

    public void setActionListener(ActionListener actionListener) {
        this.actionListener = actionListener;
    }

    /**
     * Order matters: clear() drops the previous content, and side must be set before fillContent()
     * and getOpenAnimation() read it.
     */
    public void show(Side side, Point position) {
        clear();
        this.side = side;
        fillContent(position);
        startAnimation(getOpenAnimation());
    }

    @Override
    @TargetApi(Build.VERSION_CODES.HONEYCOMB)
    public boolean onTouch(View v, MotionEvent event) {
        gestureDetector.onTouchEvent(event);
        // Returning true consumes ACTION_DOWN, which Android needs before it delivers the rest of
        // the gesture to this listener.
        return true;
    }

    public void clear() {
        ((ViewGroup) getParent()).setClipChildren(true);
        removeAllViews();
        clearAnimation();
        // Stays GONE until the open animation's onAnimationStart makes it VISIBLE again.
        this.setVisibility(GONE);
    }

    private void fillContent(Point position) {
        View screen = createScreenView();
        handlerContainer = createHandlerView(position);
        // Clipping is off here and on the parent so the handler, pushed half its width past the
        // edge, can still draw outside these bounds.
        setClipChildren(false);
        ((ViewGroup) getParent()).setClipChildren(false);
        // A new detector is made on each show, so touches only work after fillContent() has run.
        gestureDetector = new GestureDetectorCompat(getContext(), new PrompterGestureDetector());
        LayoutParams screenParams = new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT);
        LayoutParams handlerParams = new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.MATCH_PARENT);
        // For LEFT the handler sits at the right edge and is shifted right; for RIGHT it sits at
        // the left edge and is shifted left.
        if (side == Side.LEFT) {
            handlerParams.addRule(ALIGN_PARENT_RIGHT);
            handlerContainer.setTranslationX(handler.getViewWidth() / 2);
        } else {
            handlerParams.addRule(ALIGN_PARENT_LEFT);
            handlerContainer.setTranslationX(-handler.getViewWidth() / 2);
        }
        addView(handlerContainer, handlerParams);
        // Added last, so the screen image draws above the handler container where the two overlap.
        addView(screen, screenParams);
    }

    private View createHandlerView(Point position) {
        // Kept in a field so every animation frame can invalidate it.
        handler = new HandlerView(getContext());
        handler.changeIcon(GameType.get());
        handler.setTranslationY(position.y);
        if (side == Side.LEFT) {
            handler.toRight();
        } else {
            handler.toLeft();
        }
        RelativeLayout container = new RelativeLayout(getContext());
        container.addView(handler);
        container.setLayerType(View.LAYER_TYPE_HARDWARE, null);
        return container;
    }

    private View createScreenView() {
        ImageView screen = new ImageView(getContext());
        BitmapFactory.Options opts = new BitmapFactory.Options();
        // Turning off inScaled decodes the bitmap at its stored pixel size with no density
        // scaling; FIT_XY then stretches it over the view.
        opts.inScaled = false;
        Bitmap bmp = BitmapFactory.decodeResource(getResources(),
                SliderGamesConfig.getScreenResource(GameType.get()), opts);
        screen.setImageBitmap(bmp);
        screen.setScaleType(ImageView.ScaleType.FIT_XY);
        screen.setLayoutParams(new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
        return screen;
    }

    private Animation getOpenAnimation() {
        // Uses the measured width, so the view must already have been measured or every position
        // comes out 0.
        int width = getMeasuredWidth();
        int startPositionX;
        int endPositionX;
        if (side == Side.LEFT) {
            // With width 1000 and a container width of 100, LEFT slides from -1100 to -500, and
            // RIGHT from 1100 to 500.
            startPositionX = -width + -handlerContainer.getMeasuredWidth();
            endPositionX = (int) (width * -OFFSET);
        } else {
            startPositionX = width + handlerContainer.getMeasuredWidth();
            endPositionX = (int) (width * OFFSET);
        }
        TranslateAnimation animation = new TranslateAnimation(startPositionX, endPositionX, 0, 0) {
            @Override
            protected void applyTransformation(float interpolatedTime, @NonNull Transformation t) {
                super.applyTransformation(interpolatedTime, t);
                if (side == Side.LEFT) {
                    // With width 1000 and interpolatedTime 0.5, LEFT gives (-500 + 1000) * 0.5 =
                    // 250, and RIGHT gives 1000 - 500 * 0.5 = 750.
                    currentPositionX = (int) ((endPositionX + width) * interpolatedTime);
                } else {
                    currentPositionX = (int) (width - (width - endPositionX) * interpolatedTime);
                }
                handler.invalidate();
            }
        };
        animation.setDuration(ANIMATION_DURATION);
        // Holds the final offset until the next animation replaces it.
        animation.setFillAfter(true);
        animation.setAnimationListener(new Animation.AnimationListener() {

            @Override
            public void onAnimationStart(Animation animation) {
                isOpening = true;
                setVisibility(VISIBLE);
                actionListener.onUpdateVisibility(false);
            }

            @Override
            public void onAnimationRepeat(Animation animation) {
            }

            @Override
            public void onAnimationEnd(Animation animation) {
                isOpening = false;
                isOpened = false;
                // If no tap stops it, the open animation always ends by bouncing back out.
                startAnimation(getCloseAnimation(currentPositionX, true));
            }
        });

        return animation;
    }

    private Animation getCloseAnimation(int startX, boolean bounce) {
        return getCloseAnimation(startX, bounce, new Animation.AnimationListener() {
            @Override
            public void onAnimationStart(Animation animation) {
            }

            @Override
            public void onAnimationEnd(Animation animation) {
                clear();
                actionListener.onUpdateVisibility(true);
            }

            @Override
            public void onAnimationRepeat(Animation animation) {
            }
        }, ANIMATION_DURATION);
    }

    private Animation getCloseAnimation(int startX, boolean bounce, Animation.AnimationListener listener, int duration) {
        int width = getMeasuredWidth();
        int endX;
        if (side == Side.LEFT) {
            // LEFT shifts startX by one width: with width 1000 a position of 500 runs from -500 to
            // -1000, and RIGHT runs from 500 to 1000.
            endX = -width;
            startX -= width;
        } else {
            endX = width;
        }
        Animation animation = new TranslateAnimation(startX, endX, 0, 0) {
            @Override
            protected void applyTransformation(float interpolatedTime, Transformation t) {
                super.applyTransformation(interpolatedTime, t);
                handler.invalidate();
            }
        };
        // Applies the start offset before the first frame, so the view does not jump to rest
        // first.
        animation.setFillBefore(true);
        animation.setDuration(duration);
        if (bounce)
            animation.setInterpolator(new BounceInterpolator());
        animation.setAnimationListener(listener);

        return animation;
    }

    private Animation getOpenGameAnimation(int startPositionX) {
        if (side == Side.LEFT) {
            // With width 1000, LEFT turns a position of 300 into -700, and both sides then slide
            // to 0, the resting place.
            startPositionX -= getMeasuredWidth();
        }
        Animation animation = new TranslateAnimation(startPositionX, 0, 0, 0) {
            @Override
            protected void applyTransformation(float interpolatedTime, Transformation t) {
                super.applyTransformation(interpolatedTime, t);
                handler.invalidate();
            }
        };
        animation.setDuration(CLOSE_SCREEN_NAME_DURATION);
        animation.setFillAfter(true);
        animation.setInterpolator(new LinearInterpolator());
        animation.setAnimationListener(new Animation.AnimationListener() {
            @Override
            public void onAnimationStart(Animation animation) {
                actionListener.onUpdateVisibility(true);
            }

            @Override
            public void onAnimationEnd(Animation animation) {
                isOpened = true;
                // Only now does closeWithGame() become possible.
                actionListener.onOpen();
            }

            @Override
            public void onAnimationRepeat(Animation animation) {
            }
        });

        return animation;
    }

    private void close(int startPositionX) {
        // Cancels the running animation, detaching its listener first, so the new close is not
        // followed by a second one.
        stopAnimation();
        startAnimation(getCloseAnimation(startPositionX, true));
    }

    private void closeWithGame() {
        if (isOpened) {
            isOpened = false;
            actionListener.onClose();
            // LEFT passes width so getCloseAnimation shifts it to 0; RIGHT passes 0; both start
            // from the fully open offset of 0.
            startAnimation(getCloseAnimation(side == Side.LEFT ? getMeasuredWidth() : 0, false));
        }
    }

    private void stopAnimation() {
        isOpening = false;
        Animation animation = getAnimation();
        if (animation != null) {
            // Detaching the listener before cancel keeps the open animation's end handler from
            // starting its own automatic close.
            animation.setAnimationListener(null);
            animation.cancel();
        }
    }

    private void open() {
        // Does nothing while SliderGameManager reports a running game, so the opening animation
        // then goes on to its automatic close.
        if (!SliderGameManager.isRunning()) {
            stopAnimation();
            isOpening = false;
            if (SliderGameManager.hasScreenName()) {
                startAnimation(getOpenGameAnimation(currentPositionX));
            } else {
                Animation.AnimationListener listener = new Animation.AnimationListener() {
                    @Override
                    public void onAnimationStart(Animation animation) {
                    }

                    @Override
                    public void onAnimationRepeat(Animation animation) {
                    }

                    @Override
                    public void onAnimationEnd(Animation animation) {
                        clear();
                        actionListener.onUpdateVisibility(true);
                        actionListener.onScreenNameMissing();
                    }
                };
                startAnimation(getCloseAnimation(currentPositionX, false, listener, CLOSE_SCREEN_NAME_DURATION));
            }
        }
    }

    private void onDownTouch(MotionEvent e) {
        // Acts only on the first touch of a gesture, and only during the opening slide.
        if (isOpening && e.getAction() == MotionEvent.ACTION_DOWN) {
            int x = (int) e.getX();
            if (side == Side.LEFT) {
                // For LEFT with currentPositionX 250, a tap at x 400 closes and a tap at x 100
                // opens; RIGHT reverses the comparison.
                if (x >= currentPositionX) close(currentPositionX);
                else open();
            } else {
                if (x <= currentPositionX) close(currentPositionX);
                else open();
            }
        }
    }

    private void onLeft() {
        if (side == Side.LEFT)
            closeWithGame();
    }

    private void onRight() {
        if (side == Side.RIGHT)
            closeWithGame();
    }

    private class PrompterGestureDetector extends GestureDetector.SimpleOnGestureListener {
        /**
         * Measured in pixels, from MotionEvent coordinates and the fling velocity.
         */
        private static final int SWIPE_MIN_DISTANCE = 120;
        private static final int SWIPE_MAX_OFF_PATH = 200;
        private static final int SWIPE_THRESHOLD_VELOCITY = 200;

        @Override
        public boolean onFling(MotionEvent e1, MotionEvent e2, float velocityX, float velocityY) {
            try {
                float diffAbs = Math.abs(e1.getY() - e2.getY());
                // Positive when the finger moved left, negative when it moved right.
                float diff = e1.getX() - e2.getX();
                // A fling that drifts more than SWIPE_MAX_OFF_PATH vertically is not counted as
                // horizontal.
                if (diffAbs > SWIPE_MAX_OFF_PATH)
                    return false;
                // Right to left swipe
                if (diff > SWIPE_MIN_DISTANCE && Math.abs(velocityX) > SWIPE_THRESHOLD_VELOCITY) {
                    onLeft();
                } else if (-diff > SWIPE_MIN_DISTANCE && Math.abs(velocityX) > SWIPE_THRESHOLD_VELOCITY) {
                    onRight();
                }
            } catch (Exception ignored) {

            }
            return false;
        }

        @Override
        public boolean onDown(MotionEvent e) {
            onDownTouch(e);
            // Handles the tap first, then returns the superclass result from onDown.
            return super.onDown(e);
        }
    }

    /**
     * Callbacks for the prompter's stages; onUpdateVisibility(false) comes when the slide starts
     * and true when it closes or the open-game slide begins.
     */
    public interface ActionListener {
        void onOpen();

        void onClose();

        void onScreenNameMissing();

        void onUpdateVisibility(boolean visible);
    }

    private class NullActionListener implements ActionListener {
        @Override
        public void onOpen() {
        }

        @Override
        public void onClose() {
        }

        @Override
        public void onScreenNameMissing() {
        }

        @Override
        public void onUpdateVisibility(boolean visible) {
        }
    }
}
