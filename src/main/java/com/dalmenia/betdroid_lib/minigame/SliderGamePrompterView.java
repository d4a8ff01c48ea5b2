/*
 * Shows a peek of the slider game screen sliding in from one side with a grab handle attached,
 * then lets the user tap to open the game fully or dismiss it. show builds the screen image and
 * handle, then starts an open animation whose frames record the panel's inner edge in
 * currentPositionX. When that animation ends undisturbed, a bouncing close follows and clear
 * removes everything. While it runs, a tap on the panel expands it to full screen and asks
 * HomeActivity to open the game, and a tap beside it closes it. Once the game is open, a fling
 * toward the panel's own side closes both.
 */
package com.dalmenia.betdroid_lib.minigame;

import android.annotation.TargetApi;
import android.app.Activity;
import android.content.Context;
import android.graphics.Point;
import android.os.Build;
import androidx.annotation.NonNull;
import androidx.core.view.GestureDetectorCompat;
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

import com.dalmenia.betdroid_lib.BetdroidApplication;
import com.dalmenia.betdroid_lib.Prefs;
import com.dalmenia.betdroid_lib.minigame.pager.SliderGameSide;
import com.dalmenia.betdroid_lib.ui.activity.HomeActivity;
import com.dalmenia.betdroid_lib.ui.animation.AnimationListenerAdapter;

@TargetApi(Build.VERSION_CODES.HONEYCOMB)
public class SliderGamePrompterView extends RelativeLayout implements View.OnTouchListener {

    /**
     * Fraction of the width at which the peek stops, so the panel ends half on screen.
     */
    private static final float OFFSET = 0.5F;
    private static final int ANIMATION_DURATION = 1000;
    /**
     * Duration in ms for expanding to full screen and for the quick retreat before the screen-name
     * dialog.
     */
    private static final int CLOSE_SCREEN_NAME_DURATION = 500;

    private HandlerView handler;
    private View handlerContainer;

    private SliderGameSide side;

    /**
     * Screen x of the panel's inner edge during the open animation, updated each frame; taps are
     * compared with it and later animations start from it.
     */
    private int currentPositionX;

    /**
     * isOpening is true only while the open animation runs and gates tap handling; isOpened is set
     * once the full-screen expansion finishes and gates the fling-to-close path.
     */
    private boolean isOpening = false;
    private boolean isOpened = false;

    private GestureDetectorCompat gestureDetector;

    @TargetApi(Build.VERSION_CODES.HONEYCOMB)
    public SliderGamePrompterView(Context context, AttributeSet attrs) {
        super(context, attrs);
        // Touches go through the gesture detector created in fillContent, so show must have run
        // before touches arrive.
        setOnTouchListener(this);
    }

    public SliderGamePrompterView(Context context) {
        this(context, null);
    }

    public void show(@NonNull final SliderGameSide side, @NonNull Point handlerPosition) {
        clear();

        this.side = side;

        fillContent(handlerPosition);

        final Animation openAnimation = getOpenAnimation();
        startAnimation(openAnimation);
    }

    private void fillContent(@NonNull Point handlerPosition) {
        // Switch screen view
        final View screen = createScreenView();

        // Handler view
        handlerContainer = createHandlerView(handlerPosition);

        // Clipping is turned off here and in the parent because the handle is shifted half its
        // width past this view's edge; clear turns the parent's clipping back on.
        setClipChildren(false);
        ((ViewGroup) this.getParent()).setClipChildren(false);

        gestureDetector = new GestureDetectorCompat(getContext(), new PrompterGestureDetector());

        final LayoutParams handlerParams = new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.MATCH_PARENT);
        final LayoutParams screenParams = new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT);

        if (side == SliderGameSide.LEFT) {
            handlerParams.addRule(RelativeLayout.ALIGN_PARENT_RIGHT);
            // For a left panel the handle sits on the right edge and is pushed outward by half its
            // width, e.g. a 100 px handle shows 50 px beyond the panel; the right panel mirrors
            // this.
            handlerContainer.setTranslationX(handler.getViewWidth() / 2);
        } else {
            handlerParams.addRule(RelativeLayout.ALIGN_PARENT_LEFT);
            handlerContainer.setTranslationX(-handler.getViewWidth() / 2);
        }

        addView(handlerContainer, handlerParams);
        addView(screen, screenParams);
    }

    @NonNull
    private View createHandlerView(@NonNull Point handlerPosition) {
        handler = new HandlerView(getContext());
        handler.changeIcon(Prefs.getLastSliderGame());
        // The handle is placed at the requested y, and its icon comes from the last slider game
        // stored in Prefs.
        handler.setTranslationY(handlerPosition.y);
        if (side == SliderGameSide.LEFT) {
            handler.toRight();
        } else {
            handler.toLeft();
        }

        final RelativeLayout rootLayout = new RelativeLayout(getContext());
        rootLayout.addView(handler);
        rootLayout.setLayerType(View.LAYER_TYPE_HARDWARE, null);

        return rootLayout;
    }

    @NonNull
    private View createScreenView() {
        final ImageView screen = new ImageView(getContext());
        final int screenResource = SliderGameHelper.getScreenResource(SliderGame.getSliderGameType());
        screen.setImageResource(screenResource);
        screen.setScaleType(ImageView.ScaleType.FIT_XY);
        screen.setLayoutParams(new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
        return screen;
    }

    @NonNull
    private Animation getOpenAnimation() {
        // Left example with width 1000 and a 100 px handle container: the panel moves from -1100,
        // hidden together with its handle, to -500, so half is visible. A right panel goes from
        // 1100 to 500.
        final int w = getMeasuredWidth();
        int startX, endX;
        if (side == SliderGameSide.LEFT) {
            startX = -w;
            startX += -handlerContainer.getMeasuredWidth();
            endX = (int) (w * -OFFSET);
        } else {
            startX = w;
            startX += handlerContainer.getMeasuredWidth();
            endX = (int) (w * OFFSET);
        }

        // min and max are the distance the inner edge travels, 500 in the example, so
        // currentPositionX goes from 0 to 500 on the left and from 1000 to 500 on the right.
        final float min = (w + endX);
        final float max = (w - endX);

        final TranslateAnimation translateAnimation = new TranslateAnimation(startX, endX, 0, 0) {
            @Override
            protected void applyTransformation(float interpolatedTime, @NonNull Transformation t) {
                super.applyTransformation(interpolatedTime, t);
                if (side == SliderGameSide.LEFT) {
                    currentPositionX = (int) (min * interpolatedTime);
                } else {
                    currentPositionX = (int) (w - (max * interpolatedTime));
                }
                handler.invalidate();
            }
        };
        translateAnimation.setDuration(SliderGamePrompterView.ANIMATION_DURATION);
        translateAnimation.setFillAfter(true);
        translateAnimation.setAnimationListener(new AnimationListenerAdapter() {

            // An untouched peek retreats on its own: this callback starts a bouncing close from
            // the last edge position. Taps cancel the animation after removing this listener, see
            // stopAnimation.
            public void onAnimationEnd(Animation animation) {
                isOpening = false;
                isOpened = false;

                // Start closing
                startAnimation(getCloseAnimation(currentPositionX, true));
            }

            public void onAnimationStart(Animation animation) {
                isOpening = true;
                setVisibility(VISIBLE);

                // The slider game is hidden while the prompt shows; the close and expand paths
                // turn it back on.
                setSliderGameVisibility(false);
            }
        });
        return translateAnimation;
    }

    @NonNull
    private Animation getCloseAnimation(final int startX, final boolean bounce) {
        final Animation.AnimationListener animationListenerAdapter = new AnimationListenerAdapter() {
            public void onAnimationEnd(Animation animation) {
                clear();

                setSliderGameVisibility(true);
            }
        };

        return getCloseAnimation(startX, bounce, animationListenerAdapter, SliderGamePrompterView.ANIMATION_DURATION);
    }

    /**
     * startX is an edge position like currentPositionX, and subtracting offset turns it into a
     * translation. Left example with width 1000: edge 500 becomes -500 and slides to -1000; a
     * right panel slides from 500 to 1000.
     */
    private Animation getCloseAnimation(final int startX, final boolean bounce, @NonNull final Animation.AnimationListener listenerAdapter, int duration) {
        final int w = getMeasuredWidth();
        int endX;
        int offset;
        if (side == SliderGameSide.LEFT) {
            offset = w;
            endX = -offset;
        } else {
            offset = 0;
            endX = w;
        }
        final TranslateAnimation translateAnimation = new TranslateAnimation(startX - offset, endX, 0, 0) {
            @Override
            protected void applyTransformation(float interpolatedTime, Transformation t) {
                super.applyTransformation(interpolatedTime, t);
                handler.invalidate();
            }
        };
        translateAnimation.setFillBefore(true);
        translateAnimation.setDuration(duration);

        // The automatic close and the tap-outside close bounce; the swipe close and the
        // screen-name retreat slide without it.
        if (bounce) {
            translateAnimation.setInterpolator(new BounceInterpolator());
        }

        translateAnimation.setAnimationListener(listenerAdapter);

        return translateAnimation;
    }

    /**
     * Expands from a peek edge to translation 0, which is full screen; the left side subtracts the
     * width, as in the close animation.
     */
    private Animation getOpenGameAnimation(final int start) {
        int offset;
        if (side == SliderGameSide.LEFT) {
            final int w = getMeasuredWidth();
            offset = w;
        } else {
            offset = 0;
        }
        final TranslateAnimation translateAnimation = new TranslateAnimation(start - offset, 0, 0, 0) {
            @Override
            protected void applyTransformation(float interpolatedTime, Transformation t) {
                super.applyTransformation(interpolatedTime, t);
                handler.invalidate();
            }
        };
        translateAnimation.setDuration(SliderGamePrompterView.CLOSE_SCREEN_NAME_DURATION);
        translateAnimation.setFillAfter(true);
        translateAnimation.setInterpolator(new LinearInterpolator());
        translateAnimation.setAnimationListener(new AnimationListenerAdapter() {
            public void onAnimationEnd(Animation animation) {
                openSliderGame();
                isOpened = true;
            }

            @Override
            public void onAnimationStart(Animation animation) {
                super.onAnimationStart(animation);
                setSliderGameVisibility(true);
            }
        });
        return translateAnimation;
    }

    @Override
    @TargetApi(Build.VERSION_CODES.HONEYCOMB)
    public boolean onTouch(View v, @NonNull MotionEvent event) {
        // Every touch is consumed, and the detector turns the touches into taps and flings.
        gestureDetector.onTouchEvent(event);
        return true;
    }

    /**
     * Needs a parent, since it casts getParent to ViewGroup.
     */
    public void clear() {
        ((ViewGroup) this.getParent()).setClipChildren(true);

        removeAllViews();
        clearAnimation();

        setVisibility(GONE);
    }

    private void close(final int pos) {
        // The running open animation is stopped first, so its end callback cannot start a second
        // close.
        stopAnimation();
        startAnimation(getCloseAnimation(pos, true));
    }

    private void closeWithGame() {
        if (isOpened) {
            closeSliderGame();
            // At full screen the left panel's edge is at the width and the right panel's at 0,
            // which the close animation turns into translation 0.
            startAnimation(getCloseAnimation(side == SliderGameSide.LEFT ? getMeasuredWidth() : 0, false));
        }
    }

    private void stopAnimation() {
        isOpening = false;
        final Animation a = getAnimation();
        if (a != null) {
            // The listener is removed before cancel, so the cancelled animation cannot start the
            // follow-up close it would start on end.
            a.setAnimationListener(null);
            a.cancel();
        }
    }

    private void open() {
        if (!SliderGame.isRunning()) {
            stopAnimation();
            isOpening = false;

            final boolean hasScreenName = BetdroidApplication.instance().isScreenNameExists();
            // Without a screen name the game is not opened: the panel slides back in 500 ms, the
            // view is cleared and the activity is asked for a screen name.
            if(hasScreenName) {
                startAnimation(getOpenGameAnimation(currentPositionX));
            }
            else {
                final Animation.AnimationListener animationListenerAdapter = new AnimationListenerAdapter() {
                    @Override
                    public void onAnimationEnd(Animation animation) {
                        clear();

                        setSliderGameVisibility(true);

                        openScreenNameDialog();
                    }
                };
                startAnimation(getCloseAnimation(currentPositionX, false, animationListenerAdapter, CLOSE_SCREEN_NAME_DURATION));
            }
        }
    }

    private void onDownTouch(@NonNull MotionEvent event) {
        // Taps count only while the open animation runs. Left example: with the edge at 300, a tap
        // at x 400 lies beside the panel and closes it, while x 200 lies on the panel and opens
        // it; the right side mirrors the comparison.
        if (isOpening) {
            if (event.getAction() == MotionEvent.ACTION_DOWN) {
                final int x = (int) event.getX();
                if (side == SliderGameSide.LEFT) {
                    if (x >= currentPositionX) {
                        close(currentPositionX);
                    } else {
                        open();
                    }
                } else {
                    if (x <= currentPositionX) {
                        close(currentPositionX);
                    } else {
                        open();
                    }
                }
            }
        }
    }

    private void onLeft() {
        // A right-to-left fling closes an opened left panel; onRight does the same for a right
        // panel.
        if (side == SliderGameSide.LEFT) {
            closeWithGame();
        }
    }

    private void onRight() {
        if (side == SliderGameSide.RIGHT) {
            closeWithGame();
        }
    }

    private void openSliderGame() {
        // Assumes the current activity is a HomeActivity; closeSliderGame and openScreenNameDialog
        // make the same cast.
        final HomeActivity homeActivity = (HomeActivity) BetdroidApplication.getCurrentActivity();
        homeActivity.openSliderGame();
    }

    private void closeSliderGame() {
        final HomeActivity homeActivity = (HomeActivity) BetdroidApplication.getCurrentActivity();
        homeActivity.closeSliderGame();
    }

    private void openScreenNameDialog() {
        final HomeActivity homeActivity = (HomeActivity) BetdroidApplication.getCurrentActivity();
        homeActivity.onMissingScreenName();
    }

    private void setSliderGameVisibility(boolean isVisible) {
        final Activity activity = BetdroidApplication.getCurrentActivity();
        // Unlike the other activity calls, this one checks the activity type and does nothing when
        // it is not a HomeActivity.
        if(activity instanceof HomeActivity) {
            ((HomeActivity) activity).updateSliderVisibility(() -> isVisible);
        }
    }

    private class PrompterGestureDetector extends GestureDetector.SimpleOnGestureListener {

        /**
         * A fling counts only if it moves more than 120 px horizontally, drifts no more than 200
         * px vertically and is faster than 200 px/s horizontally.
         */
        private static final int SWIPE_MIN_DISTANCE = 120;
        private static final int SWIPE_MAX_OFF_PATH = 200;
        private static final int SWIPE_THRESHOLD_VELOCITY = 200;


        @Override
        public boolean onFling(MotionEvent e1, @NonNull MotionEvent e2, float velocityX, float velocityY) {
            try {
                final float diffAbs = Math.abs(e1.getY() - e2.getY());
                // diff is the start x minus the end x, so a positive value means the finger moved
                // left; e.g. 600 to 420 gives 180, which passes 120 and calls onLeft.
                final float diff = e1.getX() - e2.getX();

                if (diffAbs > SWIPE_MAX_OFF_PATH) {
                    return false;
                }

                // right to left swipe
                if (diff > SWIPE_MIN_DISTANCE && Math.abs(velocityX) > SWIPE_THRESHOLD_VELOCITY) {
                    onLeft();
                } // left to right swipe
                //noinspection UnnecessaryUnaryMinus,UnnecessaryUnaryMinus
                else if (-diff > SWIPE_MIN_DISTANCE && Math.abs(velocityX) > SWIPE_THRESHOLD_VELOCITY) {
                    onRight();
                }
            } catch (Exception e) {
                // nothing
            }
            // The fling is always reported as unconsumed; exceptions from the checks are swallowed
            // and end up here too.
            return false;
        }


        @Override
        public boolean onDown(@NonNull MotionEvent e) {
            // Down events go to the tap logic before the default handling.
            onDownTouch(e);
            return super.onDown(e);
        }

    }
}
