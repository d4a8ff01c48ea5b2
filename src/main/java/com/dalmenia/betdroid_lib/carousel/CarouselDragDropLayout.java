/*
 * A drag-and-drop container that accepts only CarouselView children and adds carousel behaviour on
 * top of DragDropLayout's edit and dragging modes. Entering edit mode marks every child active and
 * starts one shared wobbling rotation on them. Leaving edit mode clears the animations and calls
 * the registered stop listeners, which are then discarded. While an item is dragged, its label is
 * hidden and the item is drawn enlarged, and swapped neighbours slide by whole item widths or
 * heights. setCurrentCarouselItem keeps one child active and can post a scroll adjustment to a
 * horizontal scroll parent, and getOrderList reports the child types in order without the edit
 * button.
 */
package com.dalmenia.betdroid_lib.carousel;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewParent;
import android.view.animation.AccelerateDecelerateInterpolator;
import android.view.animation.Animation;
import android.view.animation.AnimationSet;
import android.view.animation.AnimationUtils;
import android.view.animation.RotateAnimation;
import android.view.animation.ScaleAnimation;
import android.view.animation.TranslateAnimation;
import android.widget.LinearLayout;

import com.dalmenia.betdroid_lib.BetdroidApplication;
import com.dalmenia.betdroid_lib.R;
import com.dalmenia.betdroid_lib.util.UiHelper;

import java.util.ArrayList;
import java.util.List;

/**
 * It provides ability to view and change order of a collection of
 * children {@link CarouselView} objects inside the container.
 * <p>
 *
 * Supported scroll views: {@link DragDropHorizontalScrollView},
 * {@link DragDropVerticalScrollView}.
 */
public class CarouselDragDropLayout extends DragDropLayout {

    /**
     * Child index and view last activated by setCurrentCarouselItem; the posted scroll-adjust task
     * reads them later.
     */
    private int mActiveChildIndex;
    private CarouselView mActiveChild;
    /**
     * One rotate animation instance shared by all children in animateMoveAllItems, so they wobble
     * in step.
     */
    private Animation shakeAnimation;
    /**
     * When false, a long press never starts edit mode; see enableEditModeByLongClick.
     */
    private boolean isEditModeEnabled = true;

    public interface OnStopEditModeListener {
        public void stopEditMode();
    }
    /**
     * The list is created on the first add and set back to null after stopEditMode notifies it, so
     * each registration fires at most once.
     */
    private List<OnStopEditModeListener> listeners;

    /**
     * @param context in which current layout context is stored
     * @param attrs passed to current layout
     */
    public CarouselDragDropLayout(final Context context, final AttributeSet attrs) {
        super(context, attrs);
        shakeAnimation = createFastRotateAnimation();
    }

    public void addStopEditModeListener(OnStopEditModeListener listener) {
        if (listeners == null) {
            listeners = new  ArrayList<OnStopEditModeListener>();
        }
        listeners.add(listener);
    }

    @Override
    protected int getScroolValue() {
        // Converts 10 dp to pixels for the current screen density, for example 20 px at a density
        // of 2.0.
        return UiHelper.getPixelForDp(getContext(), 10);
    }

    private static int ANIMATION_DURATION = 200;
    /**
     * Computed once, when the class loads, from the application instance; it is the leftward shift
     * in pixels applied to a dragged item.
     */
    private static float TRANSLATE_COEFF = UiHelper.getPixelForDp(BetdroidApplication.instance(), 13.4f);

    @Override
    public CarouselView getChildAt(int position) {
        // The cast relies on every child being a CarouselView.
        return (CarouselView) super.getChildAt(position);
    }

    @Override
    public void addView(View child) {
        // Rejects anything but a CarouselView so that the cast in getChildAt holds; only this
        // single-argument overload performs the check.
        if (!(child instanceof CarouselView)) {
            throw new IllegalArgumentException("View must be an instance of "
                    + CarouselView.class.getName() + " class.");
        }

        // A view that already has a parent is ignored rather than added, so re-adding an attached
        // view does nothing and raises no error.
        if (child.getParent() == null) {
            super.addView(child);
        }
    }

    @Override
    public void removeView(View carouselView) {
        super.removeView(carouselView);
    }

    @Override
    public void startEditMode() {
        // Marks every child active, then shakes all children except a trailing edit button, if
        // there is one.
        setAllChildActive(true);
        if (isEditButton(getChildAt(getChildCount() - 1))) {
            animateMoveAllItems(false);
        } else {
            animateMoveAllItems(true);
        }
        super.startEditMode();
    }

    public void setAllChildActive(boolean active) {
        int childCount = getChildCount();
        for (int i = 0; i < childCount; i++) {
            CarouselView carouselView = getChildAt(i);
            if (carouselView != null) {
                carouselView.setActive(active);
            }
        }
    }

    private void animateMoveAllItems(boolean allItems) {
        // When allItems is false, the last child is skipped; for example, with 6 children only
        // indexes 0 to 4 shake.
        int number = allItems ? getChildCount() : getChildCount() - 1;
        for (int i = 0; i < number; i++) {
            ViewGroup v = (ViewGroup) getChildAt(i);
            v.startAnimation(shakeAnimation);
        }
    }

    @Override
    public void stopEditMode() {
        // The base class stops edit mode first; animations are cleared next, and each listener is
        // then called once before the list is dropped, so later stops notify nobody until new
        // listeners are added.
        super.stopEditMode();
        clearAnimations();

        if (listeners != null) {
            for (OnStopEditModeListener l : listeners) {
                l.stopEditMode();
            }
            listeners.clear();
            listeners = null;
        }
    }

    @Override
    protected void prepareDraggingView() {
        super.prepareDraggingView();
        // Hides the dragged item's label with the disappear animation when dragging begins.
        setTextVisiblity(View.INVISIBLE, R.anim.disappear);
    }

    @Override
    protected void stopDraggingMode() {
        // This runs after the base class, so draggingItemPosition must still point at the dragged
        // child when setTextVisiblity reads it; afterwards every child is shaken again.
        super.stopDraggingMode();
        setTextVisiblity(View.VISIBLE, R.anim.appear);
        //shake all items after finish dragging
        animateMoveAllItems(true);
    }

    @Override
    protected Animation getDraggingViewAnimation() {
        // Scales the dragged view to 1.42 times its size about its top-left corner over 200 ms
        // while shifting it TRANSLATE_COEFF pixels left; fill-after keeps the enlarged state once
        // the animation ends.
        AnimationSet animSet = new AnimationSet(true);
        ScaleAnimation scale = new ScaleAnimation(1, 1.42f, 1, 1.42f);
        scale.setInterpolator(new AccelerateDecelerateInterpolator());
        scale.setDuration(ANIMATION_DURATION);
        scale.setFillAfter(true);
        scale.setFillEnabled(true);
        TranslateAnimation ta = new TranslateAnimation(0, -TRANSLATE_COEFF, 0, 0);
        ta.setInterpolator(new AccelerateDecelerateInterpolator());
        ta.setDuration(ANIMATION_DURATION);
        animSet.addAnimation(scale);
        animSet.addAnimation(ta);
        animSet.setFillEnabled(true);
        animSet.setFillAfter(true);
        return animSet;
    }

    @Override
    protected boolean enableEditModeByLongClick() {
        // A long press starts edit mode only when an item is selected (-1 means none), that item
        // is not the edit button, and edit mode is enabled.
        return  selectedItemPosition != -1 &&
                !isEditButton(getChildAt(selectedItemPosition)) &&
                isEditModeEnabled;
    }

    private boolean isEditButton(View v) {
        return (v instanceof CarouselView)
                && ((CarouselView) v).getType() == CarouselType.EDIT;
    }

    private Animation createFastRotateAnimation() {
        // Rotates between -2 and +2 degrees around the view centre, 60 ms each way, reversing
        // without end, which produces the wobble.
        Animation shakeAnimation = new RotateAnimation(-2.0f, 2.0f,
                RotateAnimation.RELATIVE_TO_SELF, 0.5f,
                RotateAnimation.RELATIVE_TO_SELF, 0.5f);
        shakeAnimation.setRepeatMode(RotateAnimation.REVERSE);
        shakeAnimation.setRepeatCount(Animation.INFINITE);
        shakeAnimation.setDuration(60);
        shakeAnimation.setInterpolator(new AccelerateDecelerateInterpolator());
        return shakeAnimation;
    }

    @Override
    protected void startSwapAnimation(View v, int position, int nextPos, int currPos) {
        AnimationSet set = new AnimationSet(true);
        // Horizontally, the view slides from nextPos by position item widths; for example, width
        // 100, nextPos 0 and position -1 give a slide from 0 to -100. Vertical orientation
        // replaces this with a slide from currPos by position heights.
        TranslateAnimation ta = new TranslateAnimation(nextPos, nextPos + v.getWidth() * position, 0, 0);

        if (getOrientation() == LinearLayout.VERTICAL) {
            ta = new TranslateAnimation(0, 0, currPos, currPos + v.getHeight() * position);
        }

        ta.setInterpolator(new AccelerateDecelerateInterpolator());
        ta.setDuration(200);
        ta.setFillEnabled(true);
        // Fill-after leaves the view at its end offset after the 200 ms slide.
        ta.setFillAfter(true);

        // A fresh wobble is combined with the slide so the moving item keeps shaking like the
        // others.
        set.addAnimation(createFastRotateAnimation());
        set.addAnimation(ta);

        v.startAnimation(set);
    }

    public void changeWidth(int width) {
        // The width is written into the existing layout params of this layout and of the scroll
        // view, and both request layout to apply it.
        getLayoutParams().width = width;
        if (scrollView != null) {
            scrollView.getLayoutParams().width = width;
            scrollView.requestLayout();
        }
        requestLayout();
    }

    private void setTextVisiblity(int visibiality, int animation) {
        // Finds the label through the child at draggingItemPosition, then its
        // carousel_image_container, then item_text; each lookup must find a view.
        View carouselView = getChildAt(draggingItemPosition);
        ViewGroup carouselImageContainer = (ViewGroup) carouselView.findViewById(R.id.carousel_image_container);
        View text    = carouselImageContainer.findViewById(R.id.item_text);
        text.setVisibility(visibiality);
        Animation textAnim = AnimationUtils.loadAnimation(getContext(), animation);
        text.startAnimation(textAnim);
    }

    public boolean isEditModeEnabled() {
        return isEditModeEnabled;
    }

    public void setEditModeEnabled(boolean isEditModeEnabled) {
        this.isEditModeEnabled = isEditModeEnabled;
    }

    /**
     * Mark current carousel item as active. Note that only one carousel item view must be marked
     * active at a time.
     *
     * @param index           item index inside current layout.
     * @param makeScrollAdjust carousel should make horizontal scrolling to make selected icon
     *                        visible.
     */
    public void setCurrentCarouselItem(int index, boolean makeScrollAdjust) {
        // Every child is deactivated except the one at index; an index outside 0 to childCount-1
        // leaves all children inactive and keeps the previous mActiveChild.
        CarouselView view;

        int childCount = getChildCount();
        for (int i = 0; i < childCount; i++) {
            view = getChildAt(i);
            if (i == index) {
                view.setActive(true);
                mActiveChild = view;
                mActiveChildIndex = index;
                if (makeScrollAdjust) {
                    // Posted rather than run at once, so it executes later from the view's message
                    // queue using the stored mActiveChild and mActiveChildIndex.
                    post(mAdjustItemInScrollTask);
                }
            } else {
                view.setActive(false);
            }
        }
    }

    private Runnable mAdjustItemInScrollTask = new Runnable() {
        @Override
        public void run() {
            ViewParent parent = getParent();
            // Only a horizontal scroll parent is adjusted; with any other parent this does
            // nothing.
            if (parent instanceof DragDropHorizontalScrollView) {
                ((DragDropHorizontalScrollView) parent)
                        .adjustItemInScroll(mActiveChild, mActiveChildIndex);
            }
        }
    };

    public ArrayList<CarouselType> getOrderList() {
        final int carouselViewsCount = getChildCount();
        ArrayList<CarouselType> orderList = new ArrayList<CarouselType>(carouselViewsCount);

        for (int i = 0; i < carouselViewsCount; i++) {
            View child = getChildAt(i);
            // The edit button is left out, so the list holds only orderable item types; its
            // initial capacity is the child count.
            if ((child instanceof CarouselView)
                    && (((CarouselView) child).getType() != CarouselType.EDIT)) {

                orderList.add(((CarouselView) child).getType());
            }
        }

        return orderList;
    }
}
