/*
 * Drives an expandable navigation panel that shows a row of breadcrumb items or a column of casino
 * menu items, sliding it open, collapsed, closed or fading it out with translate animations.
 * Callers feed items through open() and remove them with close(); item clicks come back through
 * onClick and go to listeners registered per mode, while drags on the direction arrows move the
 * panel margin through onTouch. Five actions share the ordinal order of Action: the pooled
 * animations and the listener array are both indexed by it, and the end callbacks are where
 * isExpanded, isHidden, margins and the StateChangeListener notifications are settled.
 */
package com.dalmenia.betdroid_lib.ui.navigation;

import android.graphics.Typeface;
import android.view.Gravity;
import android.view.MotionEvent;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.view.animation.TranslateAnimation;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;

import com.dalmenia.betdroid_lib.BetdroidApplication;
import com.dalmenia.betdroid_lib.R;
import com.dalmenia.betdroid_lib.content_description.ContentDescription;
import com.dalmenia.betdroid_lib.ui.animation.LockAnimationListener;
import com.dalmenia.betdroid_lib.ui.lobby.ExpandedNavigationPanel;
import com.dalmenia.betdroid_lib.util.FontIconSelector;
import com.dalmenia.betdroid_lib.util.UiHelper;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class ENPController implements View.OnClickListener, View.OnTouchListener {

    private static final int DIRECTION_LEFT = -1;
    private static final int DIRECTION_RIGHT = 1;

    private final ExpandedNavigationPanel mLayout;
    /**
     * Indexed by Action.ordinal(), so the order built in the constructor must match the Action
     * enum.
     */
    private final Animation[] mAnimations;
    /**
     * Parallel to mAnimations, and also used by collapse() and expand() for their freshly built
     * animations.
     */
    private final Animation.AnimationListener[] mAnimationListeners;

    /**
     * Starts true, so close() before any open() returns at once; set false at the start of open()
     * and true only when a close finishes.
     */
    private boolean isHidden = true;
    private boolean isExpanded = false;
    /**
     * X of the last ACTION_DOWN on the arrows, the reference point for every following
     * ACTION_MOVE.
     */
    private float mInitialTouchX;

    private ContentDescription[] mContent = new ContentDescription[0];
    /**
     * Index into mContent of the highlighted item; clamped into range only in BREADCRUMB mode.
     */
    private int mActiveIndex;
    private Mode mMode = Mode.BREADCRUMB;
    /**
     * Filled with one empty list per Mode in the constructor, so get(mode) never returns null in
     * the add, remove and click paths.
     */
    private final Map<Mode, List<OnItemClickListener>> mOnItemsClickListeners = new HashMap<Mode, List<OnItemClickListener>>();
    private StateChangeListener mStateListener;


    public ENPController(@NonNull ExpandedNavigationPanel layout) {
        for (Mode mode : Mode.values()) {
            // Every mode needs its list before any listener is added or any click is dispatched.
            mOnItemsClickListeners.put(mode, new ArrayList<OnItemClickListener>());
        }
        mLayout = layout;
        mLayout.setOnItemsClickListener(this);
        mLayout.getDirectionArrows().setOnTouchListener(this);

        // Only the width is used; opening and closing slide the panel across the full screen
        // width.
        int screenWidth = UiHelper.getScreenSize(layout.getContext()).x;

        // Entries follow Action order: OPEN slides left by screen width, CLOSE right by screen
        // width, EXPAND left by the collapsed width, COLLAPSE right by screen width, DISAPPEAR is
        // the fade resource.
        mAnimations = new Animation[]{
                createTranslateAnimation(DIRECTION_LEFT, screenWidth),
                createTranslateAnimation(DIRECTION_RIGHT, screenWidth),
                createTranslateAnimation(DIRECTION_LEFT, mLayout.getCollapsedWidth()),
                createTranslateAnimation(DIRECTION_RIGHT, screenWidth),
                AnimationUtils.loadAnimation(mLayout.getContext(), R.anim.disappear)
        };

        for (Animation animation : mAnimations) {
            // Overrides the fillAfter set by createTranslateAnimation for the pooled animations,
            // so the view does not stay translated; the end listeners apply the final position
            // through changeMargin instead.
            animation.setFillAfter(false);
            animation.setDuration(UiHelper.FRAGMENT_ANIMATION_DURATION);
        }

        mAnimationListeners = getPanelAnimationsListeners();
    }

    public ContentDescription[] getContent() {
        return mContent;
    }

    /**
     * Content must hold at least one item after replacing or concatenating, because mContent[0]
     * decides the mode and an empty array fails there.
     */
    public void open(ContentDescription[] content, boolean replaceContent, boolean openExpanded, int activeContentIndex) {
        isHidden = false;
        int oldContentLength = mContent.length;
        mContent = replaceContent ? content : ContentDescription.getConcatenatedArray(mContent, content);

        Mode mode;
        // The first item's type sets the mode for the whole panel: a casino item gives MENU,
        // anything else BREADCRUMB.
        switch (mContent[0].type) {
            case casino:
                mode = Mode.MENU;
                break;
            default:
                mode = Mode.BREADCRUMB;
                // An out-of-range index falls back to the last item; with 4 items, -1 or 7 both
                // become 3, while 2 stays 2.
                activeContentIndex = activeContentIndex >= 0 && activeContentIndex < mContent.length ?
                        activeContentIndex : mContent.length - 1;
                break;
        }

        mActiveIndex = activeContentIndex;
        // Layout orientation and gravity are pushed only when the mode actually changes.
        if (mMode != mode) {
            mMode = mode;
            mLayout.setItemsProperties(mMode.getLinearOrientation(), mMode.getChildLinearGravity());
        }

        //the content got shorter, so the active item is scrolled to before the items are updated
        boolean contentShrunk = mContent.length < oldContentLength;

        Typeface itemsTypeface = null;
        switch (mMode) {
            case BREADCRUMB:
                itemsTypeface = FontIconSelector.getUsedTypeface(mLayout.getContext());
                break;
            case MENU:
                itemsTypeface = BetdroidApplication.instance().getFontIcons().CASINO_TYPEFACE;
                break;
        }

        if (mMode == Mode.BREADCRUMB && contentShrunk) {
            mLayout.scrollToItemRightEdge(mActiveIndex);
        }

        // In BREADCRUMB mode the scroll runs either before or after this update, never both,
        // depending on contentShrunk.
        mLayout.updateItems(mContent, itemsTypeface, mActiveIndex, openExpanded);

        if (mMode == Mode.BREADCRUMB && !contentShrunk) {
            mLayout.scrollToItemRightEdge(mActiveIndex);
        }

        if (mStateListener != null) {
            // On the animated paths the OPEN or EXPAND listener calls onStartOpening again when
            // the animation starts, so a state listener can see it twice per open.
            mStateListener.onStartOpening();
        }

        // The expanded case skips any animation, so onEndOpening follows right away.
        if (openExpanded) {
            mLayout.disclose();
            isExpanded = true;
            if (mStateListener != null) {
                mStateListener.onEndOpening();
            }
        } else {
            // When the panel is already expanded only the items are refreshed and no animation
            // runs; a visible collapsed panel slides in by its collapsed width, a hidden one
            // slides in from the screen edge.
            if (!isExpanded) {
                if (mLayout.getVisibility() == View.VISIBLE) {
                    mLayout.expandPanel();
                    startAnimation(Action.EXPAND);
                } else {
                    mLayout.openPanel();
                    startAnimation(Action.OPEN);
                }
            }
        }
    }

    public void close(boolean immediately) {
        if (isHidden) {
            return;
        }

        // Content is emptied before the animation ends, so getContent() returns an empty array
        // during the close.
        mContent = new ContentDescription[]{};
        if (mStateListener != null) {
            mStateListener.onStartClosing();
        }
        if (immediately) {
            isExpanded = false;
            isHidden = true;
            mLayout.clearPanel();
            if (mStateListener != null) {
                mStateListener.onEndClosing();
            }
        } else {
            // isHidden becomes true when the close or disappear animation ends, and right away on
            // the immediate path.
            if (isExpanded) {
                startAnimation(Action.CLOSE);
            } else {
                startAnimation(Action.DISAPPEAR);
            }
        }
    }

    @Override
    public void onClick(View v) {
        // indexOfChild gives -1 for a view outside the items container, and the range check below
        // drops that as well as any index past the current content.
        int clickedItemIndex = mLayout.getItemsContainer().indexOfChild(v);
        if (!(-1 < clickedItemIndex && clickedItemIndex < mContent.length)) {
            return;
        }

        switch (mMode) {
            case MENU:
                // Listeners fire only when the active item changes, while the edge adjustment runs
                // on every click.
                if (mActiveIndex != clickedItemIndex) {
                    mActiveIndex = clickedItemIndex;
                    for (OnItemClickListener listener : mOnItemsClickListeners.get(mMode)) {
                        listener.onItemClick(mContent[clickedItemIndex]);
                    }
                }
                mLayout.adjustItemEdge(clickedItemIndex);
                break;
            case BREADCRUMB:
                if (mActiveIndex != clickedItemIndex) {
                    mActiveIndex = clickedItemIndex;
                    // Drops every item after the clicked one; with 5 items, clicking index 2
                    // leaves 3 items.
                    mContent = Arrays.copyOf(mContent, clickedItemIndex + 1);
                    for (OnItemClickListener listener : mOnItemsClickListeners.get(mMode)) {
                        listener.onItemClick(mContent[clickedItemIndex]);
                    }
                }
                break;
        }
    }

    //touch listener for arrow directions
    @Override
    public boolean onTouch(View v, MotionEvent event) {
        // X is taken relative to the arrows view.
        float currentTouchX = event.getX();
        int action = event.getActionMasked();
        switch (action) {
            case MotionEvent.ACTION_DOWN: {
                mInitialTouchX = currentTouchX;
                break;
            }
            case MotionEvent.ACTION_MOVE: {
                int panelCurrentMargin;
                // Both branches reduce to margin plus (currentX - initialX); with margin 0, down
                // at 100 and move to 130, the requested margin is 30, then bounded by
                // marginValueChecking.
                if (isExpanded) {
                    float dx = currentTouchX - mInitialTouchX;
                    panelCurrentMargin = mLayout.getCurrentMargin() + (int) dx;
                } else {
                    float dx = mInitialTouchX - currentTouchX;
                    panelCurrentMargin = mLayout.getCurrentMargin() - (int) dx;
                }
                mLayout.changeMargin(mLayout.marginValueChecking(panelCurrentMargin));
                break;
            }
            // Any action besides DOWN and MOVE, such as UP or CANCEL, toggles the panel from its
            // current state.
            default: {
                if (isExpanded) {
                    collapse();
                } else {
                    expand();
                }
            }
        }
        // Returning false leaves the event unconsumed, so the view's own touch handling also runs.
        return false;
    }

    private void collapse() {
        // Built fresh so the distance follows a dragged margin; with a collapsed width of 400 and
        // a margin of 150 it slides 250 to the right, and the COLLAPSE listener then sets the
        // margin to 400.
        Animation animation = createTranslateAnimation(DIRECTION_RIGHT, mLayout.getCollapsedWidth() - mLayout.getCurrentMargin());
        animation.setAnimationListener(mAnimationListeners[Action.COLLAPSE.ordinal()]);
        animation.setDuration(UiHelper.FRAGMENT_ANIMATION_DURATION);
        mLayout.startAnimation(animation);
    }

    private void expand() {
        // Slides left by exactly the current margin, e.g. 150 gives -150, and the EXPAND listener
        // then sets the margin to 0.
        Animation animation = createTranslateAnimation(DIRECTION_LEFT, mLayout.getCurrentMargin());
        animation.setAnimationListener(mAnimationListeners[Action.EXPAND.ordinal()]);
        animation.setDuration(UiHelper.FRAGMENT_ANIMATION_DURATION);
        mLayout.startAnimation(animation);
    }

    private Animation createTranslateAnimation(int direction, int distance) {
        // LEFT turns the distance negative, so LEFT with 300 targets an x offset of -300.
        distance = direction == DIRECTION_LEFT ? -distance : distance;
        Animation animation = new TranslateAnimation(0, distance, 0, 0);
        animation.setDuration(UiHelper.FRAGMENT_ANIMATION_DURATION);
        animation.setFillEnabled(true);
        // Keeps the final offset until an end listener moves the margin and clears the animation;
        // the pooled animations override this in the constructor.
        animation.setFillAfter(true);
        return animation;
    }

    /**
     * Array order matches Action: OPEN, CLOSE, EXPAND, COLLAPSE, DISAPPEAR.
     */
    private Animation.AnimationListener[] getPanelAnimationsListeners() {
        return new Animation.AnimationListener[]{
                //OPEN_ANIMATION
                new LockAnimationListener() {
                    @Override
                    public void onAnimationStart(Animation animation) {
                        super.onAnimationStart(animation);
                        if (mStateListener != null) {
                            mStateListener.onStartOpening();
                        }
                        // While opening, the fade container is hidden, the arrows are locked
                        // against clicks, the arrow glyph and padding change and the right shadow
                        // returns to its base width.
                        mLayout.getFadeContainer().setVisibility(View.GONE);
                        mLayout.getDirectionArrows().setClickable(false);
                        mLayout.getDirectionArrows().setText("\uea44");
                        mLayout.getDirectionArrows().setPadding(mLayout.getButtonPadding(), 0, 0, 0);
                        mLayout.getShadowRight().getLayoutParams().width = mLayout.getShadowRightWidth();
                        if (mMode == Mode.BREADCRUMB) {
                            mLayout.scrollToEnd();
                        }
                    }

                    @Override
                    public void onAnimationEnd(Animation animation) {
                        super.onAnimationEnd(animation);
                        // The expanded state is recorded only here, after the slide, so a touch
                        // during the animation still sees the old state.
                        isExpanded = true;
                        mLayout.getDirectionArrows().setClickable(true);
                        // Margin 0 is the fully open position, and clearing the animation stops
                        // the translation from adding to the new margin.
                        mLayout.changeMargin(0);
                        mLayout.clearAnimation();
                        if (mMode == Mode.MENU) {
                            // Only MENU items adjust their edge here; BREADCRUMB was already
                            // scrolled to its end when the animation started.
                            mLayout.adjustItemEdge(mActiveIndex);
                        }
                        if (mStateListener != null) {
                            mStateListener.onEndOpening();
                        }
                    }
                },

                //CLOSE_ANIMATION
                new LockAnimationListener() {
                    @Override
                    public void onAnimationStart(Animation animation) {
                        super.onAnimationStart(animation);
                        mLayout.getDirectionArrows().setClickable(false);
                        mLayout.getDirectionArrows().setText("\uea45");
                        mLayout.getDirectionArrows().setPadding(0, 0, 0, 0);
                        mLayout.getFadeContainer().setVisibility(View.VISIBLE);
                        mLayout.getShadowRight().requestLayout();
                    }

                    @Override
                    public void onAnimationEnd(Animation animation) {
                        super.onAnimationEnd(animation);
                        // Ends with the panel hidden and cleared, which is where an animated close
                        // sets isHidden.
                        isExpanded = false;
                        mLayout.getDirectionArrows().setClickable(true);
                        mLayout.changeMargin(mLayout.getCollapsedWidth());
                        // The collapsed shadow is three times its base width; the opening
                        // listeners set it back to the base width.
                        mLayout.getShadowRight().getLayoutParams().width = mLayout.getShadowRightWidth() * 3;
                        isHidden = true;
                        mLayout.clearPanel();
                        if (mStateListener != null) {
                            mStateListener.onEndClosing();
                        }
                    }
                },

                //EXPAND_ANIMATION
                new LockAnimationListener() {
                    @Override
                    public void onAnimationStart(Animation animation) {
                        super.onAnimationStart(animation);
                        if (mStateListener != null) {
                            mStateListener.onStartOpening();
                        }
                        mLayout.getFadeContainer().setVisibility(View.GONE);
                        mLayout.getDirectionArrows().setClickable(false);
                        mLayout.getDirectionArrows().setText("\uea44");
                        mLayout.getDirectionArrows().setPadding(mLayout.getButtonPadding(), 0, 0, 0);
                        mLayout.getShadowRight().getLayoutParams().width = mLayout.getShadowRightWidth();
                        if (mMode == Mode.BREADCRUMB) {
                            mLayout.scrollToEnd();
                        }
                    }

                    @Override
                    public void onAnimationEnd(Animation animation) {
                        // Same end steps as OPEN, since both leave the panel fully open.
                        super.onAnimationEnd(animation);
                        isExpanded = true;
                        mLayout.getDirectionArrows().setClickable(true);
                        mLayout.changeMargin(0);
                        mLayout.clearAnimation();
                        if (mMode == Mode.MENU) {
                            mLayout.adjustItemEdge(mActiveIndex);
                        }
                        if (mStateListener != null) {
                            mStateListener.onEndOpening();
                        }
                    }
                },

                //COLLAPSE_ANIMATION
                new LockAnimationListener() {
                    @Override
                    public void onAnimationStart(Animation animation) {
                        super.onAnimationStart(animation);
                        mLayout.getDirectionArrows().setClickable(false);
                        mLayout.getDirectionArrows().setText("\uea45");
                        mLayout.getDirectionArrows().setPadding(0, 0, 0, 0);
                        mLayout.getFadeContainer().setVisibility(View.VISIBLE);
                        mLayout.getShadowRight().requestLayout();
                    }

                    @Override
                    public void onAnimationEnd(Animation animation) {
                        super.onAnimationEnd(animation);
                        // Unlike CLOSE, this only parks the panel at its collapsed margin: it
                        // stays visible, not hidden, and keeps its content.
                        isExpanded = false;
                        mLayout.getDirectionArrows().setClickable(true);
                        mLayout.changeMargin(mLayout.getCollapsedWidth());
                        mLayout.getShadowRight().getLayoutParams().width = mLayout.getShadowRightWidth() * 3;
                        mLayout.clearAnimation();
                    }
                },

                //DISAPPEAR_ANIMATION
                new LockAnimationListener() {
                    @Override
                    public void onAnimationStart(Animation animation) {
                        super.onAnimationStart(animation);
                        mLayout.getDirectionArrows().setClickable(false);
                    }

                    @Override
                    public void onAnimationEnd(Animation animation) {
                        super.onAnimationEnd(animation);
                        // Used when closing a panel that is not expanded; content is emptied here
                        // a second time, after close() already did so.
                        isHidden = true;
                        mContent = new ContentDescription[]{};
                        mLayout.clearPanel();
                        if (mStateListener != null) {
                            mStateListener.onEndClosing();
                        }
                    }
                }
        };
    }

    public void setStateChangeListener(StateChangeListener listener) {
        mStateListener = listener;
    }

    /**
     * Returns false for a listener already registered for that mode, so no listener is notified
     * twice per click.
     */
    public boolean addContentListener(@NonNull Mode mode, @NonNull OnItemClickListener listener) {
        List<OnItemClickListener> listeners = mOnItemsClickListeners.get(mode);
        return !listeners.contains(listener) && listeners.add(listener);
    }

    public boolean removeContentListener(@NonNull Mode mode, @NonNull OnItemClickListener listener) {
        List<OnItemClickListener> listeners = mOnItemsClickListeners.get(mode);
        // Returns false when the listener was not registered for that mode.
        return listeners.contains(listener) && listeners.remove(listener);
    }


    /**
     * Reuses the pooled animation for the action and attaches the matching listener before
     * starting it.
     */
    private void startAnimation(@NonNull Action action) {
        Animation animation = mAnimations[action.ordinal()];
        animation.setAnimationListener(mAnimationListeners[action.ordinal()]);
        mLayout.startAnimation(animation);
    }


    public interface OnItemClickListener {
        void onItemClick(@NonNull ContentDescription description);
    }

    public interface StateChangeListener {
        void onStartOpening();

        void onEndOpening();

        void onStartClosing();

        void onEndClosing();
    }

    /**
     * Each mode carries the LinearLayout orientation and child gravity that open() passes to
     * setItemsProperties: MENU stacks items vertically, BREADCRUMB lays them out in a row.
     */
    public enum Mode {
        MENU(LinearLayout.VERTICAL, Gravity.CENTER_HORIZONTAL),
        BREADCRUMB(LinearLayout.HORIZONTAL, Gravity.CENTER_VERTICAL);

        private final int mLinearOrientation;
        private final int mChildLinearGravity;

        Mode(int linearOrientation, int childLinearGravity) {
            mLinearOrientation = linearOrientation;
            mChildLinearGravity = childLinearGravity;
        }

        int getLinearOrientation() {
            return mLinearOrientation;
        }

        int getChildLinearGravity() {
            return mChildLinearGravity;
        }
    }

    /**
     * Ordinals index both mAnimations and mAnimationListeners, so reordering these constants
     * breaks the mapping unless both arrays are reordered too.
     */
    private enum Action {
        OPEN, CLOSE, EXPAND, COLLAPSE, DISAPPEAR
    }

}
