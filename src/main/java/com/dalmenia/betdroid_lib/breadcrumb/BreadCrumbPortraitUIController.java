/*
 * Shows a portrait breadcrumb panel that slides horizontally inside a FrameLayout by changing its
 * container's left margin. Public calls such as open, close and update rebuild the item views from
 * the BreadCrumb's content, then have BreadCrumbAnimationController run one of four panel
 * animations. The listeners built here finish each state change: the expanded flag, the margin,
 * the direction glyph, the shadow widths and clearing. A touch listener on the direction view lets
 * the user drag the panel within a clamped margin range and hands the release to a slide
 * animation. currentMargin, isPanelExpanded and isClosed are shared by the listeners and the
 * public calls.
 */
package com.dalmenia.betdroid_lib.breadcrumb;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.res.Resources;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.Animation;
import android.view.animation.AnimationSet;
import android.widget.FrameLayout;
import android.widget.HorizontalScrollView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.dalmenia.betdroid_lib.R;
import com.dalmenia.betdroid_lib.carousel.FontIconView;
import com.dalmenia.betdroid_lib.ui.animation.LockAnimationListener;
import com.dalmenia.betdroid_lib.ui.view.FontIconTextView;
import com.dalmenia.betdroid_lib.util.UiHelper;

public class BreadCrumbPortraitUIController implements BreadCrumb.BreadCrumbUIController {

    private Context mContext;
    private BreadCrumb breadCrumb;
    private ViewGroup mContainer;
    private ViewGroup mItemsContainer;
    private HorizontalScrollView mScrollContainer;
    private View mFadeContainer;
    private LinearLayout[] mItems;
    private FontIconTextView mDirection;
    private View mShadowRight;
    private BreadCrumbAnimationController mAnimator;
    private int mItemsCount;

    private BreadCrumb.OnOpenStateListener openStateListener;

    /**
     * Mirrors the left margin last applied by changeMargin; drags are measured from it and release
     * slides start from it.
     */
    private int currentMargin;
    /**
     * X of the last ACTION_DOWN, in the direction view's own coordinates.
     */
    private float initialTouchValue;

    private final int mButtonWidth;
    private final int mShadowWidth;
    private final int mShadowRightWidth;
    private final int mButtonPadding;
    /**
     * Left margin at which the panel is collapsed. It is not final because onConfigurationChanged
     * recomputes it for the new screen width.
     */
    private int collapsedWidth;

    private final int ITEM_ICON_INDEX = 0;
    private final int ITEM_TEXT_INDEX = 1;

    private final int mColorIconActive;
    private final int mColorIconInactive;

    private final int mColorTextActive;
    private final int mColorTextInactive;
    private final int mAlphaAnimationDuration;

    /**
     * isPanelExpanded is cleared by a collapse too, while isClosed is set only by a full close, so
     * a collapsed panel stays visible with its content.
     */
    private boolean isPanelExpanded;
    private boolean isClosed = true;

    public BreadCrumbPortraitUIController(final Context context, final ViewGroup container, final BreadCrumb breadCrumb) {
        this.breadCrumb = breadCrumb;
        Resources res = context.getResources();

        mContext = context;
        mContainer = container;

        mColorIconActive = res.getColor(R.color.carousel_icon_active);
        mColorIconInactive = res.getColor(R.color.carousel_icon_inactive);

        mColorTextActive = res.getColor(R.color.carousel_text_active);
        mColorTextInactive = res.getColor(R.color.carousel_text_inactive);

        mAlphaAnimationDuration = res.getInteger(R.integer.alpha_animation_duration);

        mButtonWidth = (int) res.getDimension(R.dimen.bread_crumb_button_width);
        mShadowWidth = (int) res.getDimension(R.dimen.bread_crumb_shadow_width);
        mButtonPadding = (int) res.getDimension(R.dimen.bread_crumb_padding);
        // Example: screen 1080px, button 120, shadow 30, padding 20 and 2dp = 6px give 1080 - 120
        // - 30 - 20 + 6 = 916.
        collapsedWidth = UiHelper.getScreenSize(context).x - mButtonWidth - mShadowWidth - mButtonPadding + UiHelper.getPixelForDp(context, 2.0F);
        // The right shadow is this wide while expanded and three times as wide while collapsed.
        mShadowRightWidth = UiHelper.getPixelForDp(context, 15.0F);

        // Views must be resolved first, because the touch listener is attached to mDirection and
        // the animator setup needs collapsedWidth.
        initializeViews();
        setSlideListener();

        mAnimator = new BreadCrumbAnimationController(context);
        // The listener array order must match the order the animator expects: open, expand, close,
        // hide.
        mAnimator.initializePanelAnimations(collapsedWidth, getPanelAnimationsListeners());
    }

    @Override
    public void setOpenStateListener(BreadCrumb.OnOpenStateListener openListener) {
        this.openStateListener = openListener;
    }

    private void initializeViews() {
        mItemsContainer = (ViewGroup) mContainer.findViewById(R.id.breadcrumb_items_container);
        mScrollContainer = (HorizontalScrollView) mContainer.findViewById(R.id.breadcrumb_scroll_container);
        mFadeContainer = mContainer.findViewById(R.id.breadcrumb_shadow);
        mDirection = (FontIconTextView) mContainer.findViewById(R.id.breadcrumb_direction);
        mDirection.setText("\ue6a9");

        // The number of item slots is fixed by the layout's children. Each child must be a
        // LinearLayout or the cast fails, and content beyond this count is never shown.
        mItemsCount = mItemsContainer.getChildCount();
        mItems = new LinearLayout[mItemsCount];

        for (int i = 0; i < mItemsCount; i++) {
            mItems[i] = (LinearLayout) mItemsContainer.getChildAt(i);
            // The BreadCrumb handles item clicks and can map a clicked item back through
            // getItemPosition.
            mItems[i].setOnClickListener(breadCrumb);
        }
        mShadowRight = mContainer.findViewById(R.id.breadcrumb_shadow_right);

        // The scroll area fills the screen width minus the direction button.
        mScrollContainer.getLayoutParams().width = UiHelper.getScreenSize(mContext).x - mButtonWidth;
        mScrollContainer.requestLayout();
    }

    private Animation.AnimationListener[] getPanelAnimationsListeners() {
        // One instance serves both OPEN and EXPAND, since both end with the panel fully open at
        // margin 0.
        Animation.AnimationListener openAnimationListener = new LockAnimationListener() {
            @Override
            public void onAnimationStart(Animation animation) {
                super.onAnimationStart(animation);
                // The direction view is not clickable while the panel moves, and clickable again
                // at the end.
                mDirection.setClickable(false);
                mFadeContainer.setVisibility(View.GONE);
                mDirection.setPadding(mButtonPadding, 0, 0, 0);
                mShadowRight.getLayoutParams().width = mShadowRightWidth;
                mShadowRight.requestLayout();
                mDirection.setText("\ue6a9");
            }

            @Override
            public void onAnimationEnd(Animation animation) {
                super.onAnimationEnd(animation);
                mDirection.setClickable(true);
                isPanelExpanded = true;
                // The margin is snapped to 0 before clearing the animation, so the real layout
                // position takes over where the animated one ended.
                changeMargin(0);
                mContainer.clearAnimation();

                if (openStateListener != null) {
                    openStateListener.onEndOpening();
                }
            }
        };

        Animation.AnimationListener closeAnimationListener = new LockAnimationListener() {
            @Override
            public void onAnimationStart(Animation animation) {
                super.onAnimationStart(animation);

                // The collapsed look is applied only when there is content and this is a collapse
                // rather than a full close. A full close skips it because clearPanel hides the
                // container at the end.
                if (breadCrumb.getContent().length != 0 && !isClosed) {
                    mFadeContainer.setVisibility(View.VISIBLE);
                    mDirection.setPadding(0, 0, 0, 0);
                    mDirection.setText("\ue6a8");
                    mShadowRight.requestLayout();
                }

                mDirection.setClickable(false);
            }

            @Override
            public void onAnimationEnd(Animation animation) {
                super.onAnimationEnd(animation);
                isPanelExpanded = false;
                mDirection.setClickable(true);
                changeMargin(collapsedWidth);
                mContainer.clearAnimation();

                mShadowRight.getLayoutParams().width = mShadowRightWidth * 3;

                // Only a full close empties the panel and reports the end of closing; a collapse
                // leaves the panel visible at collapsedWidth.
                if (isClosed) {
                    clearPanel();
                    if (openStateListener != null) {
                        openStateListener.onEndClosing();
                    }
                }
            }
        };

        // Used for DISAPPEAR, which closePanel picks when the panel is already collapsed.
        Animation.AnimationListener hideAnimationListener = new LockAnimationListener() {
            @Override
            public void onAnimationStart(Animation animation) {
                super.onAnimationStart(animation);
                mDirection.setClickable(false);
            }

            @Override
            public void onAnimationEnd(Animation animation) {
                super.onAnimationEnd(animation);
                mDirection.setClickable(true);
                clearPanel();
            }
        };

        return new Animation.AnimationListener[] {
                openAnimationListener, // open panel
                openAnimationListener, // expand panel
                closeAnimationListener, // close panel
                hideAnimationListener // hide panel
        };
    }

    /**
     * Hides the container, the fade and every item except index 0, then empties the BreadCrumb
     * content. Item 0 is left visible because showItem shows it without an entry animation.
     */
    private void clearPanel() {
        mContainer.setVisibility(View.GONE);
        mFadeContainer.setVisibility(View.GONE);

        for (int i = 1; i < mItemsCount; i++) {
            mItems[i].setVisibility(View.GONE);
        }

        breadCrumb.setContent(new BreadCrumbItem[] {});
    }

    /**
     * Places the container one screen width to the left, just off the right edge, before the OPEN
     * animation. isPanelExpanded is set before the animation runs so item entry animations play
     * during it.
     */
    private void openPanel() {
        mContainer.setVisibility(View.VISIBLE);
        changeMargin(UiHelper.getScreenSize(mContext).x);
        isPanelExpanded = true;
        mAnimator.startPanelAnimation(mContainer, BreadCrumbAnimationController.AnimationAction.OPEN);
    }

    /**
     * Starts from the collapsed margin so EXPAND moves from where a collapsed panel sits.
     */
    private void expandPanel() {
        changeMargin(collapsedWidth);
        mAnimator.startPanelAnimation(mContainer, BreadCrumbAnimationController.AnimationAction.EXPAND);
    }

    /**
     * An expanded panel animates closed. A collapsed one just disappears and is cleared by the
     * hide listener.
     */
    private void closePanel() {
        if (isPanelExpanded) {
            mAnimator.startPanelAnimation(mContainer, BreadCrumbAnimationController.AnimationAction.CLOSE);
        } else {
            mAnimator.startPanelAnimation(mContainer, BreadCrumbAnimationController.AnimationAction.DISAPPEAR);
        }
    }

    /**
     * Does, without animating, what the close listener does at its start and end.
     */
    @Override
    public void setSateCollapsed() {
        mFadeContainer.setVisibility(View.VISIBLE);
        mDirection.setPadding(0, 0, 0, 0);
        mDirection.setText("\ue6a8");
        mShadowRight.requestLayout();

        isPanelExpanded = false;
        mDirection.setClickable(true);
        changeMargin(collapsedWidth);
        mContainer.clearAnimation();

        mShadowRight.getLayoutParams().width = mShadowRightWidth * 3;

        if (isClosed) {
            clearPanel();
            if (openStateListener != null) {
                openStateListener.onEndClosing();
            }
        }
    }

    /**
     * Items with index below level show content, the last of them active, and the rest hide.
     * Example: level 3 with 5 slots makes items 0 and 1 inactive, item 2 active, and hides items 3
     * and 4.
     */
    private void updateUI(int level) {

        // Scrolling is needed when more items are requested than are shown now. isShown also
        // requires every ancestor to be visible, so the count is 0 while the container is GONE.
        boolean makeScroll = level > getNumberOfVisibleItems();

        for (int i = 0; i < mItemsCount; i++) {

            if (i < level) {
                updateUI(breadCrumb.getContent()[i], i, i + 1 == level, makeScroll);
            } else {
                updateUI(null, i, false, makeScroll);
            }
        }
    }

    private int getNumberOfVisibleItems() {
        int n = 0;
        for (View v : mItems) {
            if (v.isShown()) {
                n++;
            }
        }
        return n;
    }

    private void updateUI(BreadCrumbItem breadCrumbItem, int index, boolean isActive, boolean makeScroll) {
        final LinearLayout item = mItems[index];

        if (breadCrumbItem != null) {
            showItem(breadCrumbItem, index, isActive, item, makeScroll);
        } else {
            hideItem(item);
        }
    }

    private void showItem(BreadCrumbItem content, int index, boolean isActive, final LinearLayout item,boolean makeScroll) {
        FontIconView icon = (FontIconView) item.getChildAt(ITEM_ICON_INDEX);
        TextView text = (TextView) item.getChildAt(ITEM_TEXT_INDEX);

        icon.setText(content.getFontIcon());
        text.setText(content.getName());

        animateColor(icon, text,
                isActive ? mColorIconActive : mColorIconInactive,
                isActive ? mColorTextActive : mColorTextInactive);

        // Only items not already on screen get an entry; items already visible just take the new
        // text and colours.
        if (item.getVisibility() == View.GONE || item.getVisibility() == View.INVISIBLE) {
            if (index != 0) {
                final Animation a = mAnimator.getItemAnimationSet(R.anim.frag_slide_right_in, R.anim.appear,
                        UiHelper.FRAGMENT_ANIMATION_DURATION);
                // The item stays INVISIBLE so it takes up space. The post runs after layout, so
                // the scroll reaches the new end; smoothScrollTo with the full width stops at the
                // furthest scroll position.
                if (makeScroll) {
                    item.setVisibility(View.INVISIBLE);
                    mScrollContainer.post(new Runnable() {
                        public void run() {
                            mScrollContainer.smoothScrollTo(mScrollContainer.getWidth(), 0);
                            item.setVisibility(View.VISIBLE);
                            // Entry animations play only while the panel is open, not while it is
                            // collapsed.
                            if(isPanelExpanded) {
                                item.startAnimation(a);
                            }
                        }
                    });
                } else {
                    item.setVisibility(View.VISIBLE);
                    if(isPanelExpanded) {
                        item.startAnimation(a);
                    }
                }
            } else {
                item.setVisibility(View.VISIBLE);
            }
        }
    }

    /**
     * Only a visible item animates out; GONE or INVISIBLE items are left alone.
     */
    private void hideItem(final LinearLayout item) {
        if (item.getVisibility() == View.VISIBLE) {
            final AnimationSet set = mAnimator.getItemAnimationSet(R.anim.frag_slide_right_out, R.anim.disappear,
                    mAlphaAnimationDuration);

            // The width is read before the animation starts, so the scroll-back distance is known
            // when it ends.
            final int itemWidth = item.getWidth();

            set.setAnimationListener(new LockAnimationListener() {
                @Override
                public void onAnimationEnd(Animation animation) {
                    super.onAnimationEnd(animation);

                    // The item stays INVISIBLE, still taking space, while the view scrolls back by
                    // its width. After 100 ms it becomes GONE and its space is removed.
                    item.setVisibility(View.INVISIBLE);
                    mScrollContainer.smoothScrollBy(-itemWidth, 0);
                    mScrollContainer.postDelayed(new Runnable() {
                        public void run() {
                            item.setVisibility(View.GONE);
                        }
                    }, 100);
                }
            });
            item.startAnimation(set);
        }
    }

    /**
     * Sets the colours immediately rather than animating them.
     */
    private void animateColor(TextView icon, TextView text,
                              int toIconColor, int toTextColor) {
        icon.setTextColor(toIconColor);
        text.setTextColor(toTextColor);
    }

    @SuppressLint("ClickableViewAccessibility")
    private void setSlideListener() {

        mDirection.setOnTouchListener(new View.OnTouchListener() {

            public boolean onTouch(final View v, MotionEvent event) {
                float x = event.getX();

                int margin;
                float diff;

                switch (event.getActionMasked()) {
                    case MotionEvent.ACTION_DOWN:
                        initialTouchValue = x;
                        break;

                    case MotionEvent.ACTION_MOVE:
                        // Both branches move the margin by the finger's offset since the down
                        // event. Example: currentMargin 900, down at x 40, move to x 10 gives
                        // margin 870.
                        if (!isPanelExpanded) {
                            diff = initialTouchValue - x;
                            margin = currentMargin - (int) diff;

                        } else {
                            diff = (x - initialTouchValue);
                            margin = currentMargin + (int) diff;
                        }

                        margin = marginValueChecking(margin);

                        changeMargin(margin);
                        break;

                    // Covers ACTION_UP, ACTION_CANCEL and any other action. It slides the panel
                    // from the dragged margin to a resting state, but only while the container is
                    // visible.
                    default:
                        if (mContainer.getVisibility() == View.VISIBLE) {
                            mAnimator.startSlideAnimation(mContainer, currentMargin, isPanelExpanded);
                        }
                        break;
                }
                // Returning false lets each event also reach the view's own touch handling.
                return false;
            }
        });
    }

    /**
     * Clamps a dragged margin. With collapsedWidth 916, shadow 30 and padding 20, the range is -10
     * to 926.
     */
    private int marginValueChecking(int margin) {

        int max = collapsedWidth + mShadowWidth - mButtonPadding;

        if (margin >= max) {
            margin = max;
        }
        if (margin <= -mShadowWidth + mButtonPadding) {
            margin = -mShadowWidth + mButtonPadding;
        }
        return margin;
    }

    /**
     * Requires the container's parent to be a FrameLayout. It keeps currentMargin in step with the
     * applied margin.
     */
    private void changeMargin(int margin) {

        FrameLayout.LayoutParams params = (FrameLayout.LayoutParams) mContainer
                .getLayoutParams();

        params.leftMargin = margin;

        mContainer.setLayoutParams(params);

        currentMargin = margin;
    }


    // Public api

    @Override
    public void open() {
        // isClosed is cleared first, so a close animation still running will not clear the panel
        // when it ends.
        isClosed = false;
        updateUI(breadCrumb.getContent().length);

        // An already expanded panel only has its items refreshed; no animation starts.
        if (!isPanelExpanded) {
            if (mContainer.getVisibility() == View.VISIBLE) {
                expandPanel();
            } else {
                openPanel();
            }
        }
        openStateListener.onStartOpening();
    }

    @Override
    public void openInstantly() {
        // Applies the open listeners' start and end work at once and reports both opening
        // callbacks in order.
        isClosed = false;
        updateUI(breadCrumb.getContent().length);

        mContainer.setVisibility(View.VISIBLE);
        mFadeContainer.setVisibility(View.GONE);
        changeMargin(0);
        isPanelExpanded = true;

        openStateListener.onStartOpening();
        openStateListener.onEndOpening();

        mShadowRight.getLayoutParams().width = mShadowRightWidth;
        mShadowRight.requestLayout();
        mDirection.setText("\ue6a9");
        mDirection.setClickable(true);
        mDirection.setPadding(mButtonPadding, 0, 0, 0);
        changeMargin(0);
        mContainer.clearAnimation();
    }

    @Override
    public void update() {
        updateUI(breadCrumb.getContent().length);
    }

    @Override
    public void close() {
        // isClosed is set before the animation, so the close listener empties the panel when it
        // ends.
        isClosed = true;
        closePanel();
        openStateListener.onStartClosing();
    }

    @Override
    public void closeInstantly() {
        // Empties the panel at once and reports both closing callbacks in order.
        isPanelExpanded = false;
        isClosed = true;
        clearPanel();
        openStateListener.onStartClosing();
        openStateListener.onEndClosing();
    }

    @Override
    public void setLevel(int level) {
        // Redraws from the content length, as update does.
        updateUI(breadCrumb.getContent().length);
    }

    @Override
    public void onConfigurationChanged() {
        // Recomputes collapsedWidth for the new screen size, and moves the panel only if it is
        // collapsed.
        collapsedWidth = UiHelper.getScreenSize(mContext).x - mButtonWidth - mShadowWidth;

        if (!isPanelExpanded) {
            changeMargin(collapsedWidth);
        }

        mScrollContainer.getLayoutParams().width = UiHelper.getScreenSize(mContext).x - mButtonWidth;
        mScrollContainer.requestLayout();
        // Posted so the scroll runs after the resized layout; scrolling by the full width lands at
        // the end.
        mScrollContainer.post(new Runnable() {
            public void run() {
                mScrollContainer.scrollTo(mScrollContainer.getWidth(), 0);
            }
        });
        // The panel animations are rebuilt, because they were made with the old collapsedWidth.
        mAnimator.initializePanelAnimations(collapsedWidth, getPanelAnimationsListeners());
    }

    @Override
    public int getItemPosition(LinearLayout item) {
        // Returns -1 when the item is not a child of the items container.
        return mItemsContainer.indexOfChild(item);
    }

    @Override
    public boolean isClosed() {
        return isClosed;
    }
}
