/*
 * Slides a horizontal strip of icon-and-label rows in and out by changing its own left margin
 * inside a FrameLayout parent, and scrolls the strip to keep a chosen row in view. onFinishInflate
 * must run first, because it looks up the child views and derives from the screen size and
 * dimension resources the widths that the margin, clamp and scroll methods use. updateItems fills
 * the rows from ContentDescription values, shows or hides them with slide-and-fade animations and
 * recolors the active one. The scroll helpers post their work to the scroll container so it runs
 * after layout. Callers move the panel through openPanel, expandPanel, disclose and clearPanel.
 */
package com.dalmenia.betdroid_lib.ui.lobby;

import android.annotation.TargetApi;
import android.content.Context;
import android.graphics.Rect;
import android.graphics.Typeface;
import android.os.Build;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.Animation;
import android.view.animation.AnimationSet;
import android.view.animation.AnimationUtils;
import android.widget.FrameLayout;
import android.widget.HorizontalScrollView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.core.content.ContextCompat;

import com.dalmenia.betdroid_lib.R;
import com.dalmenia.betdroid_lib.carousel.view.IconView;
import com.dalmenia.betdroid_lib.content_description.ContentDescription;
import com.dalmenia.betdroid_lib.ui.animation.BwinAnimationUtils;
import com.dalmenia.betdroid_lib.ui.animation.LockAnimationListener;
import com.dalmenia.betdroid_lib.ui.compat.RelativeLayout;
import com.dalmenia.betdroid_lib.util.UiHelper;

public class ExpandedNavigationPanel extends RelativeLayout {

    /**
     * Screen width in pixels, read once in onFinishInflate; openPanel uses it as the margin.
     */
    private int mFullWidth;
    /**
     * Margin used by expandPanel and the base of the upper bound in marginValueChecking, computed
     * in onFinishInflate.
     */
    private int mCollapsedWidth;

    private int mButtonPadding;
    private int mShadowWidth;
    /**
     * Last margin applied through changeMargin, which is the only place that updates it.
     */
    private int mCurrentMargin;

    /**
     * 15dp in pixels, the width disclose restores on the right shadow.
     */
    private int mShadowRightWidth;

    /**
     * Cached in onFinishInflate and passed to animateColor for active and inactive rows.
     */
    private int mColorIconActive;
    private int mColorIconInactive;
    private int mColorTextActive;
    private int mColorTextInactive;

    private LinearLayout mItemsContainer;

    private HorizontalScrollView mScrollContainer;

    private TextView mDirectionArrows;

    private View mFadeContainer;
    private View mShadowRight;

    public ExpandedNavigationPanel(Context context) {
        super(context);
    }

    public ExpandedNavigationPanel(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public ExpandedNavigationPanel(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
    }

    @TargetApi(Build.VERSION_CODES.LOLLIPOP)
    public ExpandedNavigationPanel(Context context, AttributeSet attrs, int defStyleAttr, int defStyleRes) {
        super(context, attrs, defStyleAttr, defStyleRes);
    }

    /**
     * The duration given here replaces whatever duration the animation resource declared.
     */
    private Animation createAnimation(int id, long duration) {
        Animation animation = AnimationUtils.loadAnimation(getContext(), id);
        animation.setDuration(duration);
        return animation;
    }

    /**
     * With shareInterpolator false each child keeps its own interpolator. The slide takes its
     * duration from UiHelper and the fade takes its duration from an integer resource, so the two
     * may end at different times.
     */
    private AnimationSet createItemAnimationSet(int idTranslate, int idAlpha) {
        AnimationSet set = new AnimationSet(false);
        set.addAnimation(createAnimation(idTranslate, UiHelper.FRAGMENT_ANIMATION_DURATION));
        set.addAnimation(createAnimation(idAlpha, getResources().getInteger(R.integer.alpha_animation_duration)));
        return set;
    }

    /**
     * With immediately true the row is hidden at once; otherwise it slides out and fades, and
     * becomes GONE only after the animation ends.
     */
    private void hideItem(final LinearLayout item, boolean immediately) {
        if (immediately) {
            item.setVisibility(View.GONE);
        } else {
            Animation hideAnimation = createItemAnimationSet(R.anim.frag_slide_right_out, R.anim.disappear);
            hideAnimation.setAnimationListener(new LockAnimationListener() {
                @Override
                public void onAnimationEnd(Animation animation) {
                    super.onAnimationEnd(animation);
                    // The visibility change is posted to the row's queue, so it runs after the end
                    // callback returns rather than inside it.
                    item.post(new Runnable() {
                        @Override
                        public void run() {
                            item.setVisibility(View.GONE);
                        }
                    });
                }
            });

            item.startAnimation(hideAnimation);
        }
    }

    /**
     * Made visible before the enter animation starts so that the animation is drawn; with
     * immediately true the row simply appears.
     */
    private void showItem(View item, boolean immediately) {
        item.setVisibility(View.VISIBLE);
        if (!immediately) {
            item.startAnimation(createItemAnimationSet(R.anim.frag_slide_right_in, R.anim.appear));
        }
    }

    public void adjustItemEdge(final int index) {
        // if index is out of range, then nothing to do
        if (index < 0 || index >= mItemsContainer.getChildCount()) {
            return;
        }
        // Posted so that row and container positions are read after pending layout; unlike
        // scrollToItemRightEdge, the visible bounds are also read inside the runnable.
        mScrollContainer.post(new Runnable() {
            @Override
            public void run() {
                Rect scrollContainerLocalBounds = new Rect();
                View activeItem = mItemsContainer.getChildAt(index);
                mScrollContainer.getLocalVisibleRect(scrollContainerLocalBounds);
                // Example: if the visible rectangle spans 200 to 900, a row at 150–300 scrolls to
                // 150, a row at 800–950 scrolls right by 50, and a row at 300–500 causes no
                // scroll.
                if (activeItem.getLeft() < scrollContainerLocalBounds.left) {
                    mScrollContainer.smoothScrollTo(activeItem.getLeft(), 0);
                } else {
                    int difference = activeItem.getRight() - scrollContainerLocalBounds.right;
                    if (difference > 0) {
                        mScrollContainer.smoothScrollBy(difference, 0);
                    }
                }
            }
        });
    }

    /**
     * The parent must supply FrameLayout.LayoutParams or the cast throws ClassCastException;
     * setLayoutParams is called again so the new margin gets laid out.
     */
    public void changeMargin(int margin){
        FrameLayout.LayoutParams params = (FrameLayout.LayoutParams)getLayoutParams();
        params.leftMargin = margin;
        setLayoutParams(params);
        mCurrentMargin = margin;
    }

    /**
     * Cancels the panel's animation, hides the panel, the fade view and every row after the first,
     * and leaves the first row's visibility as it was.
     */
    public void clearPanel() {
        clearAnimation();
        setVisibility(GONE);
        mDirectionArrows.setClickable(true);
        mFadeContainer.setVisibility(GONE);
        for (int index = 1; index < mItemsContainer.getChildCount(); index++) {
            mItemsContainer.getChildAt(index).setVisibility(GONE);
        }
    }

    /**
     * Leaves the panel visible at margin 0, with the right shadow back at its stored width, the
     * arrow text reset and padded on the left, and no animation running.
     */
    public void disclose() {
        setVisibility(VISIBLE);
        mFadeContainer.setVisibility(GONE);
        changeMargin(0);
        mShadowRight.getLayoutParams().width = mShadowRightWidth;
        mShadowRight.requestLayout();
        mDirectionArrows.setText("\uea44");
        mDirectionArrows.setClickable(true);
        mDirectionArrows.setPadding(mButtonPadding, 0, 0, 0);
        changeMargin(0);
        clearAnimation();
    }

    public void expandPanel() {
        changeMargin(mCollapsedWidth);
    }

    public int getButtonPadding() {
        return mButtonPadding;
    }

    public int getCollapsedWidth() {
        return mCollapsedWidth;
    }

    public int getCurrentMargin() {
        return mCurrentMargin;
    }

    public TextView getDirectionArrows() {
        return mDirectionArrows;
    }

    public View getFadeContainer() {
        return mFadeContainer;
    }

    public ViewGroup getItemsContainer() {
        return mItemsContainer;
    }

    public View getShadowRight() {
        return mShadowRight;
    }

    public int getShadowRightWidth() {
        return mShadowRightWidth;
    }

    /**
     * Lower bound is padding minus shadow width and upper bound is collapsed width plus shadow
     * width minus padding; the lower check runs last and wins if the bounds cross. Example:
     * collapsed 936, shadow 20 and padding 10 give -10 to 946, so 1000 becomes 946 and -50 becomes
     * -10.
     */
    public int marginValueChecking(int margin) {
        if (margin >= mCollapsedWidth + mShadowWidth - mButtonPadding) {
            margin =  mCollapsedWidth + mShadowWidth - mButtonPadding;
        }
        if (margin <= -mShadowWidth + mButtonPadding) {
            margin = -mShadowWidth + mButtonPadding;
        }
        return margin;
    }

    @Override
    public void onFinishInflate() {
        super.onFinishInflate();

        // These ids must exist in the inflated layout, since every other method uses the views
        // found here.
        mItemsContainer = (LinearLayout) findViewById(R.id.breadcrumb_items_container);
        mScrollContainer = (HorizontalScrollView) findViewById(R.id.breadcrumb_scroll_container);
        mFadeContainer = findViewById(R.id.breadcrumb_shadow);
        mShadowRight = findViewById(R.id.breadcrumb_shadow_right);

        mDirectionArrows = (TextView) findViewById(R.id.breadcrumb_direction);
        mDirectionArrows.setText("\uea44");

        mColorIconActive = ContextCompat.getColor(getContext(), R.color.carousel_icon_active);
        mColorIconInactive = ContextCompat.getColor(getContext(), R.color.carousel_icon_inactive);
        mColorTextActive = ContextCompat.getColor(getContext(), R.color.carousel_text_active);
        mColorTextInactive = ContextCompat.getColor(getContext(), R.color.carousel_text_inactive);

        mButtonPadding = (int) getResources().getDimension(R.dimen.bread_crumb_padding);
        mShadowWidth = (int) getResources().getDimension(R.dimen.bread_crumb_shadow_width);

        mFullWidth = UiHelper.getScreenSize(getContext()).x;

        mShadowRightWidth = UiHelper.getPixelForDp(getContext(),  15);

        int arrowWidth = (int) getResources().getDimension(R.dimen.bread_crumb_button_width);

        // Example: with a 1080 px screen, a 120 px arrow, a 20 px shadow, 10 px padding and 2dp
        // equal to 6 px, the result is 1080 - 120 - 20 - 10 + 6 = 936.
        mCollapsedWidth = mFullWidth - arrowWidth - mShadowWidth - mButtonPadding + UiHelper.getPixelForDp(getContext(), 2);

        // The scroll container gets the screen width minus the arrow width, which is 960 px in the
        // example above.
        mScrollContainer.getLayoutParams().width = mFullWidth - arrowWidth;
    }

    /**
     * A left margin equal to the screen width pushes the panel's left edge a full screen width
     * from the parent's left.
     */
    public void openPanel() {
        setVisibility(VISIBLE);
        changeMargin(mFullWidth);
    }

    public void scrollToEnd() {
        // Posted so that the scroll happens after the rows are laid out.
        mScrollContainer.post(new Runnable() {
            @Override
            public void run() {
                mScrollContainer.fullScroll(View.FOCUS_RIGHT);
            }
        });
    }

    /**
     * The visible bounds are captured at call time and only the scroll is posted; the row's right
     * edge is read when the runnable runs. The scroll puts that edge 16 pixels inside the visible
     * right edge and goes left when the difference is negative. Example: a right edge of 1000 with
     * a visible right of 900 scrolls by 84.
     */
    public void scrollToItemRightEdge(final int index) {
        // if index is out of range, then nothing to do
        if (index < 0 || index >= mItemsContainer.getChildCount()) {
            return;
        }

        final View view = mItemsContainer.getChildAt(index);
        final Rect scrollContainerLocalBounds = new Rect();

        mScrollContainer.getLocalVisibleRect(scrollContainerLocalBounds);
        mScrollContainer.post(new Runnable() {
            @Override
            public void run() {
                mScrollContainer.smoothScrollBy(view.getRight() - scrollContainerLocalBounds.right - 16, 0);
            }
        });
    }

    /**
     * Each child of the container must be a LinearLayout whose children carry
     * LinearLayout.LayoutParams, or the casts throw.
     */
    public void setItemsProperties(int layoutOrientation, int textGravity) {
        for (int index = 0; index < mItemsContainer.getChildCount(); index++) {
            LinearLayout item = (LinearLayout) mItemsContainer.getChildAt(index);
            item.setOrientation(layoutOrientation);
            for (int textIndex = 0; textIndex < item.getChildCount(); textIndex++) {
                ((LinearLayout.LayoutParams) item.getChildAt(textIndex).getLayoutParams()).gravity = textGravity;
            }
        }
    }

    /**
     * Every row gets the same listener, so the listener must tell rows apart by the view it
     * receives.
     */
    public void setOnItemsClickListener(OnClickListener listener) {
        for (int index = 0; index < mItemsContainer.getChildCount(); index++) {
            View itemContainer = mItemsContainer.getChildAt(index);
            itemContainer.setOnClickListener(listener);
        }
    }

    /**
     * Each row must hold an IconView at child 0 and a TextView at child 1. Rows below items.length
     * get their entry's icon, typeface and name and a color animation; rows past the end are
     * hidden if visible, and entries beyond the row count are ignored. Example: with four rows,
     * two items and activeItemIndex 1, rows 0 and 1 are filled, row 1 gets the active colors, and
     * rows 2 and 3 are hidden.
     */
    public void updateItems(@NonNull ContentDescription[] items, Typeface iconFont, int activeItemIndex, boolean immediately) {
        for (int index = 0; index < mItemsContainer.getChildCount(); index++) {
            LinearLayout itemContainer = (LinearLayout) mItemsContainer.getChildAt(index);
            boolean isItemActive = index == activeItemIndex;
            if (index < items.length) {
                IconView icon = (IconView) itemContainer.getChildAt(0);
                TextView text = (TextView) itemContainer.getChildAt(1);

                icon.setText(items[index].getItemFontIcon());
                icon.setTypeface(iconFont);

                text.setText(items[index].getItemName());

                if (itemContainer.getVisibility() != View.VISIBLE) {
                    // The first row always appears without animation; other rows animate unless
                    // immediately is true.
                    showItem(itemContainer, immediately || index == 0);
                }

                BwinAnimationUtils.animateColor(icon, text,
                        isItemActive ? mColorIconActive : mColorIconInactive,
                        isItemActive ? mColorTextActive : mColorTextInactive);
            } else if (itemContainer.getVisibility() == View.VISIBLE) {
                hideItem(itemContainer, immediately);
            }
        }
    }
}
