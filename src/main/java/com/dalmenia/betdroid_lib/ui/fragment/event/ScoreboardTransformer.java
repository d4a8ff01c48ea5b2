/*
 * Moves the scoreboard layout up and down in step with the event pager, so each page shows or
 * hides the scoreboard form it needs. A controller is kept for each ScoreboardForm. Only MICRO
 * gets a ViewController wrapping the given layout; the others are VoidController no-ops, so only
 * that layout ever moves. Page-map changes pick the active form. Scrolling between pages with
 * different forms slides the view by a share of its travel, and when the pager is idle every
 * controller snaps to on or off for the active form. Layout and size changes first recompute the
 * on and off positions, then reapply offsets.
 */
package com.dalmenia.betdroid_lib.ui.fragment.event;

import androidx.annotation.NonNull;
import androidx.viewpager.widget.ViewPager;
import android.view.View;
import android.view.animation.AlphaAnimation;
import android.view.animation.Animation;

import com.dalmenia.betdroid_lib.scoreboard.sports.SportScoreboardStrategy.ScoreboardForm;
import com.dalmenia.betdroid_lib.ui.animation.BwinAnimationUtils;
import com.dalmenia.betdroid_lib.ui.compat.Compat;
import com.dalmenia.betdroid_lib.ui.compat.RelativeLayout;

import java.util.Arrays;
import java.util.Collections;
import java.util.HashMap;
import java.util.Map;

import static com.dalmenia.betdroid_lib.scoreboard.sports.SportScoreboardStrategy.ScoreboardForm.MICRO;
import static com.dalmenia.betdroid_lib.scoreboard.sports.SportScoreboardStrategy.ScoreboardForm.MINI;
import static com.dalmenia.betdroid_lib.scoreboard.sports.SportScoreboardStrategy.ScoreboardForm.NANO;
import static com.dalmenia.betdroid_lib.scoreboard.sports.SportScoreboardStrategy.ScoreboardForm.REGULAR;

public class ScoreboardTransformer implements PagerSupervisor.EventPagerChangeListener, EventFragment.PagerMapChangeListener {

    /**
     * Slides one view between an on position (its laid-out top) and an off position of minus its
     * height, so its bottom sits at the parent's top edge. It keeps the last offset applied so it
     * can be restored after a layout pass or an animation.
     */
    private final class ViewController extends VoidController {
        private final Animation ANIMATION_IN;
        private final Animation ANIMATION_OUT;
        private int mOnPositionY;
        private int mOffPositionY;
        private int mDistanceY;
        private int mOffsetY;
        private final View VIEW;

        /**
         * Whether this controller's form is the active one; this picks the target end position and
         * which fade plays.
         */
        private boolean mAbsoluteOn;

        ViewController(@NonNull View view) {
            VIEW = view;
            // Only compat views report size and layout changes here; a plain view gets its
            // positions only through the transformer's own onLayout and onSizeChanged.
            if (view instanceof Compat.CompatView) {
                ((Compat.CompatView) VIEW).getCompatNotifier().addOnSizeChangedListener(this);
                ((Compat.CompatView) VIEW).getCompatNotifier().addOnLayoutListener(this);
            }

            Animation.AnimationListener animationListener = new Animation.AnimationListener() {
                @Override
                public void onAnimationStart(Animation animation) {
                }

                @Override
                public void onAnimationRepeat(Animation animation) {
                }

                @Override
                public void onAnimationEnd(Animation animation) {
                    // The fade never moves the view. Once it ends, the animation is detached,
                    // which lets setOffsetY work again, and the view moves straight to the end
                    // position for the current state.
                    VIEW.clearAnimation();
                    setOffsetY(mAbsoluteOn ? mOnPositionY : mOffPositionY, false);
                }
            };

            ANIMATION_IN = new AlphaAnimation(0.0f, 1.0f);
            ANIMATION_IN.setInterpolator(BwinAnimationUtils.ACCELERATE_INTERPOLATOR);
            ANIMATION_IN.setDuration(320);
            ANIMATION_IN.setAnimationListener(animationListener);
            // With fill disabled, alpha returns to fully opaque after either fade, so a faded-out
            // view is hidden only by being moved to the off position afterwards.
            ANIMATION_IN.setFillEnabled(false);
            ANIMATION_IN.setFillAfter(false);

            ANIMATION_OUT = new AlphaAnimation(1.0f, 0.0f);
            ANIMATION_OUT.setInterpolator(BwinAnimationUtils.DECELERATE_INTERPOLATOR);
            ANIMATION_OUT.setDuration(1000);
            ANIMATION_OUT.setAnimationListener(animationListener);
            ANIMATION_OUT.setFillEnabled(false);
            ANIMATION_OUT.setFillAfter(false);
        }

        @Override
        void definePositions() {
            // Example: top 0 and height 200 give on 0, off -200 and a travel distance of 200 px.
            mOnPositionY = VIEW.getTop();
            mOffPositionY = -VIEW.getHeight();
            mDistanceY = mOnPositionY - mOffPositionY;
        }

        @Override
        void clearAnimation() {
            VIEW.clearAnimation();
        }

        @Override
        void applyOffsets(float positionOffset, boolean toIndex, boolean toTheRight) {
            // Example with distance 200 and positionOffset 0.25, giving a base of 50. The leaving
            // form (toIndex false) scrolling right gets -50, part way out. The entering form
            // scrolling right gets 50 - 200 = -150, still mostly off. At 1.0 these reach -200 and
            // 0. Scrolling left swaps the two formulas.
            int offset = Math.round(mDistanceY * positionOffset);
            if (toIndex ^ toTheRight) {
                offset = -offset;
            } else {
                offset -= mDistanceY;
            }

            setOffsetY(offset, false);
        }

        @Override
        void reapplyOffsets(boolean clearAnimation) {
            if (clearAnimation) {
                clearAnimation();
            }

            // Restores the stored offset, which puts the view back after a layout pass has reset
            // its top.
            setOffsetY(mOffsetY, false);
        }

        @Override
        void applyAbsoluteState(boolean state) {
            // Records the new state without moving the view. A drag or settle keeps its
            // scroll-driven offset, while the end position used at animation end or the idle snap
            // is updated.
            mAbsoluteOn = state;
            reapplyOffsets(false);
        }

        @Override
        void applyAbsoluteOffsets(boolean state, boolean animate) {
            // Animate only when the state actually flips. Reapplying the same state, for example
            // on to on with animate true, just snaps without a fade.
            animate &= mAbsoluteOn ^ state;
            mAbsoluteOn = state;
            setOffsetY(mAbsoluteOn ? mOnPositionY : mOffPositionY, animate);
        }

        void setOffsetY(int offset, boolean animate) {
            // NOTE: this method would be called by super class methods during animation, and we don't need to apply offset during animation
            if (VIEW.getAnimation() == null) {
                mOffsetY = offset;
                // offsetTopAndBottom is relative, so moving by the difference from the current top
                // lands the top exactly on offset. A zero difference does nothing and starts no
                // fade.
                int diffOffset = offset - VIEW.getTop();
                if (diffOffset != 0) {
                    if (animate) {
                        // The view is not moved here; mOffsetY already holds the target, and
                        // onAnimationEnd moves it there.
                        startAnimation();
                    } else {
                        VIEW.offsetTopAndBottom(diffOffset);
                    }
                }
            }
        }

        @NonNull
        void startAnimation() {
            // Both fades are reset so whichever is chosen starts from its beginning, even after an
            // earlier run.
            ANIMATION_IN.reset();
            ANIMATION_OUT.reset();
            // apply changes after animation without offset
            VIEW.startAnimation(mAbsoluteOn ? ANIMATION_IN : ANIMATION_OUT);
        }
    }

    /**
     * Base controller for forms without a view: every offset operation does nothing. Its layout
     * and size callbacks route to definePositions and reapplyOffsets, so a subclass only overrides
     * those.
     */
    private class VoidController implements Compat.OnLayoutListener, Compat.OnSizeChangedListener {
        void definePositions() {
            reapplyOffsets(false);
        }

        void clearAnimation() {
        }

        /**
         * Define if we need change current offset and perform transition animation
         */
        void applyOffsets(float positionOffset, boolean toIndex, boolean toTheRight) {
            // do nothing
        }

        /**
         * Do not performs animation and re-apply offsets according last scrolling state
         */
        void reapplyOffsets(boolean clearAnimation) {
            // do nothing
        }

        /**
         * Apply offsets immediately with correct selection of target offset
         */
        void applyAbsoluteOffsets(boolean state, boolean animate) {
            // do nothing
        }

        void applyAbsoluteState(boolean state) {
            // do nothing
        }

        @Override
        public void onLayout(boolean changed, int l, int t, int r, int b) {
            if (changed) {
                definePositions();
                reapplyOffsets(false);
            }
        }

        @Override
        public void onSizeChanged(int w, int h, int oldw, int oldh) {
            definePositions();
            reapplyOffsets(false);
        }
    }

    /**
     * Holds the four forms registered in the constructor and cannot change afterwards; the helpers
     * below call each of them in turn.
     */
    private final Map<ScoreboardForm, VoidController> CONTROLLER_MAP;

    /**
     * Form for each pager index, as last reported by the page map; compared with Arrays.equals so
     * an unchanged map is skipped.
     */
    private ScoreboardForm[] mCurrentForms;
    /**
     * Index of the last selected page, kept so a new page map can look up the form now at that
     * index.
     */
    private int mFormPosition;
    /**
     * Form whose controller should be on; null before the first map and after the map becomes
     * empty.
     */
    private ScoreboardForm mActiveForm;

    public ScoreboardTransformer(@NonNull RelativeLayout viewGroup) {
        Map<ScoreboardForm, VoidController> map = new HashMap<>(ScoreboardForm.values().length);

        map.put(REGULAR, new VoidController());
        map.put(MINI, new VoidController());
        map.put(MICRO, new ViewController(viewGroup));
        map.put(NANO, new VoidController());

        CONTROLLER_MAP = Collections.unmodifiableMap(map);
    }

    private void definePositions() {
        CONTROLLER_MAP.get(REGULAR).definePositions();
        CONTROLLER_MAP.get(MINI).definePositions();
        CONTROLLER_MAP.get(MICRO).definePositions();
        CONTROLLER_MAP.get(NANO).definePositions();
    }

    /**
     * Changes only each controller's on/off flag; used mid-scroll so no view jumps.
     */
    private void applyAbsoluteState() {
        CONTROLLER_MAP.get(REGULAR).applyAbsoluteState(mActiveForm == REGULAR);
        CONTROLLER_MAP.get(MINI).applyAbsoluteState(mActiveForm == MINI);
        CONTROLLER_MAP.get(MICRO).applyAbsoluteState(mActiveForm == MICRO);
        CONTROLLER_MAP.get(NANO).applyAbsoluteState(mActiveForm == NANO);
    }

    private void applyAbsoluteOffsets(boolean animate) {
        CONTROLLER_MAP.get(REGULAR).applyAbsoluteOffsets(mActiveForm == REGULAR, animate);
        CONTROLLER_MAP.get(MINI).applyAbsoluteOffsets(mActiveForm == MINI, animate);
        CONTROLLER_MAP.get(MICRO).applyAbsoluteOffsets(mActiveForm == MICRO, animate);
        CONTROLLER_MAP.get(NANO).applyAbsoluteOffsets(mActiveForm == NANO, animate);
    }

    /**
     * With clearAnimation true a running fade is cancelled as well, so the stored offset applies
     * at once.
     */
    private void reapplyOffsets(boolean clearAnimation) {
        CONTROLLER_MAP.get(REGULAR).reapplyOffsets(clearAnimation);
        CONTROLLER_MAP.get(MINI).reapplyOffsets(clearAnimation);
        CONTROLLER_MAP.get(MICRO).reapplyOffsets(clearAnimation);
        CONTROLLER_MAP.get(NANO).reapplyOffsets(clearAnimation);
    }

    private void clearAnimations() {
        CONTROLLER_MAP.get(REGULAR).clearAnimation();
        CONTROLLER_MAP.get(MINI).clearAnimation();
        CONTROLLER_MAP.get(MICRO).clearAnimation();
        CONTROLLER_MAP.get(NANO).clearAnimation();
    }

    @Override
    public void onPageMapChanged(@NonNull EventFragment.PagerInfoProvider infoProvider) {
        // An equal form list keeps the current state and any running fade.
        if (!Arrays.equals(mCurrentForms, infoProvider.getScoreboardForms())) {
            mCurrentForms = infoProvider.getScoreboardForms();

            // Example: forms [REGULAR, MICRO] at position 1, after REGULAR was active, make MICRO
            // active with animate true, so the MICRO controller fades in. A list too short for the
            // position falls to the cases below; several forms with an out-of-range position
            // change nothing.
            if (mFormPosition < mCurrentForms.length) {
                ScoreboardForm form = mCurrentForms[mFormPosition];
                boolean animate = false;
                if (mActiveForm != form) {
                    animate = true;
                }
                mActiveForm = mCurrentForms[mFormPosition];
                applyAbsoluteOffsets(animate);
            } else if (mCurrentForms.length == 1) {
                mActiveForm = mCurrentForms[0];
                applyAbsoluteOffsets(true);
            } else if (mCurrentForms.length < 1 && mActiveForm != null) {
                // scoreboard should be hidden, and we need Y offset apply
                CONTROLLER_MAP.get(mActiveForm).applyAbsoluteOffsets(false, true);
                // Cleared after hiding, so a later non-empty map sees a changed form and animates
                // it in.
                mActiveForm = null;
            }
        }
    }

    @Override
    public void onPageScrolled(int state, int position, int index,
                               float positionOffset, int positionOffsetPixels,
                               boolean toRight,
                               int ofPosition, int toPosition,
                               int ofIndex, int toIndex) {
        // ofIndex and toIndex index mCurrentForms directly, so a page map must have arrived before
        // scrolling.
        ScoreboardForm ofForm = mCurrentForms[ofIndex];
        ScoreboardForm toForm = mCurrentForms[toIndex];

        if (ofForm == toForm) {
            // just re-apply current state
            applyAbsoluteOffsets(false);
        } else {
            // apply vertical scaled offset
            CONTROLLER_MAP.get(ofForm).applyOffsets(positionOffset, false, toRight);
            // The same positionOffset drives both views: the leaving form's view moves out while
            // the entering form's view moves in.
            CONTROLLER_MAP.get(toForm).applyOffsets(positionOffset, true, toRight);
        }
    }

    @Override
    public void onPageSelected(int state, int position, int index) {
        mFormPosition = index;
        mActiveForm = mCurrentForms[index];

        switch (state) {
            // Idle: cancel fades and snap every controller to on or off for the new active form
            // without animation.
            case ViewPager.SCROLL_STATE_IDLE: {
                clearAnimations();
                applyAbsoluteOffsets(false);
                break;
            }
            case ViewPager.SCROLL_STATE_DRAGGING:
            // While the pager still moves, only the flags change; onPageScrolled and the later
            // idle state bring the views into place.
            case ViewPager.SCROLL_STATE_SETTLING: {
                applyAbsoluteState();
                break;
            }
            default:
                break;
        }
    }

    @Override
    public void onPageScrollStateChanged(int state, int position, int index) {
        // Going idle snaps to the end positions. Starting a drag or settle cancels any fade and
        // restores the stored offset so scroll offsets can take over.
        switch (state) {
            case ViewPager.SCROLL_STATE_IDLE: {
                applyAbsoluteOffsets(false);
                break;
            }
            case ViewPager.SCROLL_STATE_DRAGGING:
            case ViewPager.SCROLL_STATE_SETTLING: {
                reapplyOffsets(true);
                break;
            }
            default:
                break;
        }
    }

    @Override
    public void onLayout(boolean changed, int l, int t, int r, int b, int state) {
        // Positions are re-read only when the bounds changed. The state switch always runs,
        // because layout resets the view's top.
        if (changed) {
            definePositions();
        }

        switch (state) {
            case ViewPager.SCROLL_STATE_IDLE: {
                applyAbsoluteOffsets(false);
                break;
            }
            case ViewPager.SCROLL_STATE_DRAGGING:
            case ViewPager.SCROLL_STATE_SETTLING: {
                reapplyOffsets(false);
                break;
            }
            default:
                break;
        }
    }

    @Override
    public void onSizeChanged(int w, int h, int oldw, int oldh, int state) {
        // A size change always redefines positions, since the off position depends on the height.
        definePositions();

        switch (state) {
            case ViewPager.SCROLL_STATE_IDLE: {
                applyAbsoluteOffsets(false);
                break;
            }
            case ViewPager.SCROLL_STATE_DRAGGING:
            case ViewPager.SCROLL_STATE_SETTLING: {
                reapplyOffsets(false);
                break;
            }
            default:
                break;
        }
    }
}
