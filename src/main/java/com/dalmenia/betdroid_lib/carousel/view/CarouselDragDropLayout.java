/*
 * Adds carousel behaviour to the generic drag-and-drop layout. In edit mode the items wobble,
 * using a short rotation that reverses and repeats without end. The dragged item grows and shifts
 * left, and its label hides while it is dragged. A swap slides the moved view by whole item widths
 * while it keeps wobbling. Edit mode can't start from the edit button. Starting edit mode locks
 * the carousel provider and stopping it unlocks it. setCurrentCarouselItem marks the matching
 * items active and can scroll one into view.
 */
package com.dalmenia.betdroid_lib.carousel.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewParent;
import android.view.animation.AccelerateDecelerateInterpolator;
import android.view.animation.Animation;
import android.view.animation.AnimationSet;
import android.view.animation.AnimationUtils;
import android.view.animation.RotateAnimation;
import android.view.animation.ScaleAnimation;
import android.view.animation.TranslateAnimation;

import androidx.annotation.NonNull;

import com.dalmenia.betdroid_lib.BetdroidApplication;
import com.dalmenia.betdroid_lib.R;
import com.dalmenia.betdroid_lib.carousel.CarouselProvider;
import com.dalmenia.betdroid_lib.carousel.CarouselType;
import com.dalmenia.betdroid_lib.carousel.item.CarouselItem;
import com.dalmenia.betdroid_lib.ui.animation.BwinAnimationUtils;
import com.dalmenia.betdroid_lib.util.UiHelper;

public class CarouselDragDropLayout extends DragDropLayout {

    /**
     * The pixel value of 13.4dp, taken from the application context. Used to shift the enlarged
     * dragging view to the left.
     */
    private final float TRANSLATE_COEFF = UiHelper.getPixelForDp(BetdroidApplication.instance(), 13.4f);
    private boolean mEditModeEnabled = true;

    public CarouselDragDropLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    private void animateMoveAllItems(boolean isLastActive) {

        // When the last child is the edit button (isLastActive false), the loop stops before it,
        // so that button stays still.
        int childCount = isLastActive ? getChildCount() : getChildCount() - 1;

        for (int i = 0; i < childCount; i++) {
            getChildAt(i).startAnimation(createFastRotateAnimation());
        }
    }

    private Animation createFastRotateAnimation() {
        // Swings from -2 to +2 degrees about the view centre. Each pass takes 60 ms and then
        // reverses, with infinite repeats, so it jitters until its animation is replaced or
        // cleared.
        Animation rotate = new RotateAnimation(
                -2, 2,
                Animation.RELATIVE_TO_SELF, 0.5f,
                Animation.RELATIVE_TO_SELF, 0.5f);
        rotate.setRepeatMode(Animation.REVERSE);
        rotate.setRepeatCount(Animation.INFINITE);
        rotate.setDuration(60);
        rotate.setInterpolator(new AccelerateDecelerateInterpolator());
        return rotate;
    }

    private boolean isEditButton(View carouselView) {
        // Assumes every child is a CarouselView, which addView enforces.
        CarouselItem item = ((CarouselView) carouselView).getItem();
        return item.getType() == CarouselType.EDIT;
    }

    private void setTextVisibility(int visibility, int animResId) {
        // currentDraggingView belongs to the base class and must be set here, so call this only
        // while a view is being dragged.
        View textView = currentDraggingView.findViewById(R.id.item_text);
        textView.setVisibility(visibility);
        textView.startAnimation(AnimationUtils.loadAnimation(getContext(), animResId));
    }

    @Override
    public void addView(View child) {
        // Children that are not CarouselViews, or that already have a parent, are dropped without
        // notice. This keeps the cast in getChildAt valid for views added through this method.
        if (child instanceof CarouselView && child.getParent() == null) {
            super.addView(child);
        }
    }

    @Override
    public CarouselView getChildAt(int index) {
        return (CarouselView) super.getChildAt(index);
    }

    public void changeWidth(int width) {
        // Requires layout params to already be set, otherwise this throws.
        getLayoutParams().width = width;
        if (scrollView != null) {
            scrollView.getLayoutParams().width = width;
            scrollView.requestLayout();
        }
        requestLayout();
    }

    @Override
    public boolean enableEditModeByLongClick() {
        // A long click enters edit mode only when editing is allowed, an item is selected (-1
        // means none) and that item is not the edit button.
        return mEditModeEnabled && selectedItemPosition > -1 && !isEditButton(getChildAt(selectedItemPosition));
    }

    @Override
    public Animation getStartDraggingAnimation() {
        AnimationSet set = new AnimationSet(true);
        set.setDuration(200);
        set.setInterpolator(BwinAnimationUtils.ACCELERATE_DECELERATE_INTERPOLATOR);

        // No pivot is given, so the 1.42x scale grows from the view's top-left corner.
        Animation scale = new ScaleAnimation(1, 1.42f, 1, 1.42f);
        Animation translate = new TranslateAnimation(0, -TRANSLATE_COEFF, 0, 0);

        set.addAnimation(scale);
        set.addAnimation(translate);

        // Fill-after keeps the view enlarged and shifted once the 200 ms animation ends.
        set.setFillEnabled(true);
        set.setFillAfter(true);
        return set;
    }

    @Override
    public void prepareDraggingView() {
        super.prepareDraggingView();
        setTextVisibility(View.INVISIBLE, R.anim.disappear);
    }

    public void setAllChildActive(boolean active) {
        int size = getChildCount();
        for (int i = 0; i < size; i++) {
            CarouselView view = getChildAt(i);
            if (view != null) {
                view.setActive(active);
            }
        }
    }

    public void setCurrentCarouselItem(@NonNull CarouselItem item, boolean needScroll) {
        for (int i = 0; i < getChildCount(); i++) {
            final CarouselView child = getChildAt(i);
            // Each child with the same type and name is activated and every other child is
            // deactivated. With duplicates, more than one can end up active.
            if (item.getType() == child.getItem().getType()
                    && item.getName().equals(child.getItem().getName())) {
                child.setActive(true);
                if (needScroll) {
                    final int activeIndex = i;
                    // The scroll is posted so that it runs later on the UI thread, not during this
                    // call.
                    post(new Runnable() {
                        @Override
                        public void run() {
                            ViewParent scrollParent = CarouselDragDropLayout.this.getParent();
                            // Scrolls only when the direct parent is a
                            // DragDropHorizontalScrollView. Otherwise the item is activated but
                            // not scrolled into view.
                            if (scrollParent instanceof DragDropHorizontalScrollView) {
                                DragDropHorizontalScrollView scrollView = (DragDropHorizontalScrollView) scrollParent;
                                scrollView.adjustItemInScroll(child, activeIndex);
                            }
                        }
                    });
                }
            } else {
                child.setActive(false);
            }
        }
    }

    public void setEditModeEnabled(boolean editModeEnabled) {
        mEditModeEnabled = editModeEnabled;
    }

    @Override
    public void startEditMode() {
        // The provider stays locked for the whole edit session and is released in stopEditMode.
        CarouselProvider.instance().setLockedState(true);
        setAllChildActive(true);
        // Assumes there is at least one child. If the last child is the edit button, it is left
        // out of the wobble.
        animateMoveAllItems(!isEditButton(getChildAt(getChildCount() - 1)));
        super.startEditMode();
    }

    @Override
    public void startSwapAnimation(View draggingView, int deltaIndex, int smallSide, int bigSide) {
        AnimationSet animationSet = new AnimationSet(true);
        // Moves by deltaIndex whole item widths. For example, width 100, smallSide 0 and
        // deltaIndex -1 give a move from 0 to -100. In vertical orientation this is replaced by
        // the same move on the y axis, starting at bigSide.
        TranslateAnimation animation = new TranslateAnimation(smallSide, smallSide + draggingView.getWidth() * deltaIndex, 0, 0);

        if (getOrientation() == VERTICAL) {
            animation = new TranslateAnimation(0, 0, bigSide, bigSide + draggingView.getHeight() * deltaIndex);
        }
        animation.setInterpolator(new AccelerateDecelerateInterpolator());
        animation.setDuration(200);
        animation.setFillEnabled(true);
        animation.setFillAfter(true);

        // The wobble is added to the same set, so the swapped view keeps jittering while it
        // slides.
        animationSet.addAnimation(createFastRotateAnimation());
        animationSet.addAnimation(animation);

        draggingView.startAnimation(animationSet);
    }

    @Override
    public void stopDraggingMode() {
        super.stopDraggingMode();
        // The label fades back in. Every child, the last one included, then wobbles again.
        setTextVisibility(View.VISIBLE, R.anim.appear);
        animateMoveAllItems(true);
    }

    @Override
    public void stopEditMode() {
        super.stopEditMode();
        CarouselProvider.instance().setLockedState(false);
        clearAnimations();
    }
}
