/*
 * Builds and drives the carousel strip, using the shared CarouselModel singleton for item order
 * and state. The constructor binds the drag-drop container, scroll view and done button, and for
 * horizontal scrolling it toggles the edge shadows. initialize() then fills the container from the
 * model with the edit button last, and item clicks are routed by CarouselType to the activity's
 * home fragment manager. Edit mode is requested through an external CarouselModeListener, while
 * enableEditMode and disableEditMode perform the switch: they swap the edit button for the done
 * button, resize the container and, on exit, save the new order. Items added during editing wait
 * until editing stops.
 */
package com.dalmenia.betdroid_lib.carousel;

import android.content.Context;
import androidx.fragment.app.Fragment;
import android.util.DisplayMetrics;
import android.view.LayoutInflater;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.AdapterView;
import android.widget.FrameLayout;
import android.widget.HorizontalScrollView;

import com.dalmenia.betdroid_lib.BetdroidApplication;
import com.dalmenia.betdroid_lib.Prefs;
import com.dalmenia.betdroid_lib.R;
import com.dalmenia.betdroid_lib.casino.Casino;
import com.dalmenia.betdroid_lib.favourites.UserFavourites;
import com.dalmenia.betdroid_lib.tracking.Omniture;
import com.dalmenia.betdroid_lib.ui.ActivityHelper;
import com.dalmenia.betdroid_lib.ui.HomeFragmentManager;
import com.dalmenia.betdroid_lib.ui.activity.HomeActivity;
import com.dalmenia.betdroid_lib.ui.animation.BwinAnimationUtils;
import com.dalmenia.betdroid_lib.ui.animation.SlideDirection;
import com.dalmenia.betdroid_lib.ui.fragment.FragmentFactory;
import com.dalmenia.betdroid_lib.ui.fragment.NavigableFragment;
import com.dalmenia.betdroid_lib.content_description.ContentDescription;
import com.dalmenia.betdroid_lib.ui.view.FontIconTextView;

import java.util.List;

public class CarouselManager implements CarouselHolder {

    private final Context mContext = BetdroidApplication.instance().getApplicationContext();
    private final CarouselModel mCarouselModel = CarouselModel.getInstance();
    private final LayoutInflater mInflater = LayoutInflater.from(mContext);
    /**
     * Fixed container width used in vertical layout, read once from the carousel_item_width
     * dimension.
     */
    private final float mCarouselVerticalWidth;

    private FrameLayout mButtonDoneContainer;
    private CarouselDragDropLayout mCarouselContainer;
    private CarouselView mButtonEdit;
    private DragDropLayout.DragDropScroll mCarouselScrollView;
    private CarouselModeListener mCarouselModeListener;
    private HomeActivity mActivity;
    /**
     * Full carousel width; only resizeCarousel sets it, and it is 0 until then, yet the edit-mode
     * and width methods subtract from it.
     */
    private int mCarouselWidth;

    public CarouselManager(final View hostView, final HomeActivity activity) {
        mCarouselVerticalWidth = mContext.getResources().getDimension(R.dimen.carousel_item_width);
        mActivity = activity;
        initViews(hostView);
    }

    protected void initViews(final View hostView) {
        mCarouselContainer = (CarouselDragDropLayout) hostView.findViewById(R.id.carousel_container);
        // The scroll view is handed to the container, whose changeWidth resizes it too.
        mCarouselScrollView = (DragDropLayout.DragDropScroll) hostView.findViewById(R.id.carousel_scroll);
        mCarouselContainer.setScrollView(mCarouselScrollView);
        mButtonDoneContainer = (FrameLayout) hostView.findViewById(R.id.carousel_btn_done);
        FontIconTextView doneIconView = (FontIconTextView) mButtonDoneContainer.findViewById(R.id.item_image);
        doneIconView.setText("\ue679");

        // Edge shadows are wired only for a horizontal scroll view.
        if (mCarouselScrollView instanceof HorizontalScrollView) {
            final View shadowLeft = hostView.findViewById(R.id.carousel_shadow_left);
            final View shadowRight = hostView.findViewById(R.id.carousel_shadow_right);
            shadowLeft.setBackgroundResource(R.drawable.fade_gradient_left);
            shadowRight.setBackgroundResource(R.drawable.fade_gradient_right);
            shadowLeft.invalidate();
            shadowRight.invalidate();
            mCarouselScrollView.setScrollListener(new DragDropLayout.OnScrollChangedListener() {
                @Override
                public void onScrollChanged(int l, int t, int oldl, int oldt) {
                    final View lastChild = mCarouselContainer
                            .getChildAt(mCarouselContainer.getChildCount() - 1);
                    // diff is how far the last child's right edge lies beyond the container width
                    // plus the scroll offset; for example, right edge 1200, width 1080 and scrollX
                    // 0 give 120, so the right shadow shows. The left shadow shows whenever the
                    // new offset is above 0.
                    final int lastChildRight = lastChild.getRight();
                    final int scroolViewScrollX = mCarouselContainer.getWidth() +
                            mCarouselScrollView.getScrollX();
                    final int diff = lastChildRight - scroolViewScrollX;

                    shadowLeft.setVisibility(l > 0 ? View.VISIBLE : View.INVISIBLE);
                    shadowRight.setVisibility(diff > 0 ? View.VISIBLE : View.INVISIBLE);
                }
            });
        }

        mButtonDoneContainer.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // setCarouselModeListener must have been called before the first click.
                mCarouselModeListener.disableCarouselEditMode();
            }
        });
    }

    public void initialize() {

        // Does nothing unless the shared model's rebuild flag is set; the flag is cleared at the
        // end, so repeated calls rebuild only once.
        if (mCarouselModel.isRebuildCarousel()) {
            mCarouselContainer.removeAllViews();

            //update casino enabled state before rebuilding
            mCarouselModel.setEnabledState(CarouselType.CASINO, Casino.isCasinoEnabled());

            //rebuild carousel layout
            for (CarouselType type : mCarouselModel.getItems()) {
                CarouselView carouselView = CarouselModel.createCarouselView(type, mInflater);

                // Only the model's current item starts active.
                if (type == mCarouselModel.getCurrentItem()) {
                    carouselView.setActive(true);
                }
                mCarouselContainer.addView(carouselView);
            }

            // The edit button is appended after all items, so it is the last child, which
            // startEditMode and addCarouselItem rely on.
            mButtonEdit = CarouselModel.createCarouselView(CarouselType.EDIT, mInflater);
            mButtonEdit.setChildTextColor(mContext.getResources().getColor(R.color.bwin_yellow));
            mCarouselContainer.addView(mButtonEdit);
            // The edit button stays hidden while the activity's bread-crumb listener reports that
            // it is not closed.
            if (!mActivity.getBreadCrumbListener().isClosed()) {
                mButtonEdit.setVisibility(View.GONE);
            }

            // The click and drag listeners are attached again on each rebuild.
            mCarouselContainer.setOnItemClickListener(new AdapterView.OnItemClickListener() {

                @Override
                public void onItemClick(AdapterView<?> parent, View v, int position, long id) {
                    onCarouselItemClick(v, position);
                }
            });

            mCarouselContainer.setOnDraggingListener(new DragDropLayout.OnDraggingListener() {
                @Override
                public void onStartDragging(View itemView, int position) {
                    // Dragging an item switches the whole carousel into edit mode through the mode
                    // listener.
                    if (itemView instanceof CarouselView) {
                        mCarouselModeListener.enableCarouselEditMode();
                    }
                }

                @Override
                public void onEndDragging(View itemView, int position) {
                }
            });
            mCarouselModel.setRebuildCarousel(false);
        }
    }

    private void onCarouselItemClick(final View itemView, final int position) {
        // Ignores clicks while the UI is locked or when the position is not a current child index.
        if (ActivityHelper.isLockedUI() || position < 0 || position >= mCarouselContainer.getChildCount()) {
            return;
        }

        boolean hasAppFragmentAbove = HomeFragmentManager.getCurrentApplicationFragment(mActivity) != null;
        Fragment fragment;
        final CarouselType type;
        // A null view is treated as a lobby click.
        if (itemView == null) {
            type = CarouselType.LOBBY;
        } else {
            type = ((CarouselView) itemView).getType();
        }

        // Application fragments are marked for removal by default; SEARCH clears this because it
        // stacks a fragment instead.
        mActivity.getHomeFManager().setNeedToRemoveAppFragments(true);
        switch (type) {
            case EDIT:
                mCarouselModeListener.enableCarouselEditMode();
                break;

            case FAVOURITES:
                // Tracks the favourites list, then falls through to show the breadcrumb fragment
                // like the other list types.
                Omniture.trackFavouritesList(UserFavourites.getListCopy());
            case LIVE:
            case TODAY:
            case SPECIAL_TOURNAMENT_01:
            case SPECIAL_TOURNAMENT_02:
            case SPECIAL_TOP_SPORT_01:
            case SPECIAL_TOP_SPORT_02:
            case SPECIAL_TOP_SPORT_03:
            case SPECIAL_TOP_SPORT_04:
                // The slide direction is NONE when an application fragment was on top and RIGHT
                // otherwise; LOBBY slides LEFT instead.
                mActivity.getHomeFManager().showBreadCrumbFragment(CarouselType.toContentDescription(type),
                        true,
                        hasAppFragmentAbove ? SlideDirection.NONE : SlideDirection.RIGHT);
                break;

            case SPORTS:
                mActivity.getHomeFManager().showContentFragment(CarouselType.toContentDescription(type),
                        hasAppFragmentAbove ? SlideDirection.NONE : SlideDirection.RIGHT);
                break;

            case LOBBY:
                mActivity.getHomeFManager().showContentFragment(CarouselType.toContentDescription(type),
                        hasAppFragmentAbove ? SlideDirection.NONE : SlideDirection.LEFT);
                break;

            case SEARCH:
                mActivity.getHomeFManager().setNeedToRemoveAppFragments(false);
                fragment = FragmentFactory.newFragment(new ContentDescription[]{CarouselType.toContentDescription(type)}, false);
                // If the factory returns no fragment, nothing is added.
                if (fragment == null) {
                    break;
                }
                mActivity.getHomeFManager().addApplicationFragment((NavigableFragment) fragment,
                        hasAppFragmentAbove ? SlideDirection.NONE : SlideDirection.RIGHT);
                break;

            case CASINO:
                mActivity.getHomeFManager().showContentFragment(CarouselType.toContentDescription(type),
                        hasAppFragmentAbove ? SlideDirection.NONE : SlideDirection.RIGHT);
                break;
        }

        // Set on every click that passes the guard, and true only for favourites, so an EDIT
        // click, for example, resets it to false.
        BetdroidApplication.instance().setFromFavourites(type == CarouselType.FAVOURITES);
    }

    public void setCarouselModeListener(CarouselModeListener listener) {
        mCarouselModeListener = listener;
    }

    public interface CarouselModeListener {
        public void enableCarouselEditMode();
        public void disableCarouselEditMode();
    }

    /**
     * Shrinks a horizontal container by the given button width, hides the edit button and blocks
     * long-press edit mode; restoreCarouselWidth undoes all three.
     */
    public void disableButtonEdit(final int buttonWidth) {
        if (mCarouselScrollView instanceof DragDropHorizontalScrollView) {
            mCarouselContainer.changeWidth(mCarouselWidth - buttonWidth);
        }

        mButtonEdit.setVisibility(View.GONE);
        mCarouselContainer.setEditModeEnabled(false);
    }

    public void resizeCarousel() {
        // Vertical carousels use the fixed dimension; horizontal ones use the screen width, minus
        // the done button while in edit mode, for example 1080 - 120 = 960 px.
        if (mCarouselScrollView instanceof DragDropVerticalScrollView) {
            mCarouselWidth = (int) mCarouselVerticalWidth;
            mCarouselContainer.changeWidth(mCarouselWidth);
        } else {
            DisplayMetrics dm = mContext.getResources().getDisplayMetrics();
            mCarouselWidth = dm.widthPixels;
            int width = mCarouselWidth;
            if (mCarouselContainer.isEditMode()) {
                width -= mButtonDoneContainer.getWidth();
            }
            mCarouselContainer.changeWidth(width);
        }
    }

    /**
     *{@inheritDoc}
     */
    @Override
    public void removeCarouselItem(final CarouselType carouselType) {
        // Removes each child whose type matches, then disables that type in the model.
        for (int j = 0; j < mCarouselContainer.getChildCount(); j++) {

            CarouselView carouselView = mCarouselContainer.getChildAt(j);
            if (carouselView.getType() == carouselType) {
                mCarouselContainer.removeView(carouselView);
            }
        }

        mCarouselModel.disableItem(carouselType);
    }

    /**
     * {@inheritDoc}
     */
    @Override
    public void setAllCarouselItemsActiveState(final boolean active) {
        mCarouselContainer.setAllChildActive(active);
    }

    /**
     * {@inheritDoc}
     */
    @Override
    public void setCurrentCarouselItem(final int index, final boolean makeScrollAdjust) {
        mCarouselContainer.setCurrentCarouselItem(index, makeScrollAdjust);
    }

    /**
     * {@inheritDoc}
     */
    @Override
    public void resetCarousel() {
        // Forces a rebuild; without the flag, initialize would do nothing.
        mCarouselModel.setRebuildCarousel(true);
        initialize();
    }

    /**
     * {@inheritDoc}
     */
    @Override
    public void addCarouselItem(final CarouselType carouselType) {


        // During edit mode the add is deferred: a one-shot stop listener retries it once edit mode
        // ends.
        if (mCarouselContainer.isEditMode()) {

            mCarouselContainer.addStopEditModeListener(new CarouselDragDropLayout.OnStopEditModeListener() {
                @Override
                public void stopEditMode() {
                    addCarouselItem(carouselType);
                }
            });
        } else {

            mCarouselModel.enableItem(carouselType);
            final View view = CarouselModel.createCarouselView(carouselType, mInflater);
            // The view is inserted later from the container's message queue; the model position is
            // clamped to childCount-1 so that the edit button at the end stays last, for example 5
            // children and position 7 give an insert at 4.
            mCarouselContainer.post(new Runnable() {
                @Override
                public void run() {
                    int position = mCarouselModel.getItemPosition(carouselType);
                    if (position >= mCarouselContainer.getChildCount()) {
                        position = mCarouselContainer.getChildCount() - 1;
                    }
                    mCarouselContainer.addView(view, position);
                }
            });
        }
    }

    public CarouselView getChildAt(final int position) {
        return mCarouselContainer.getChildAt(position);
    }

    public boolean isEditMode() {
        return mCarouselContainer.isEditMode();
    }

    public boolean isDraggingMode() {
        return mCarouselContainer.isDraggingMode();
    }

    public void enableEditMode() {
        // The edit button's width is read while the button is still attached, and the horizontal
        // container shrinks by that amount.
        if (mCarouselScrollView instanceof DragDropHorizontalScrollView) {
            mCarouselContainer.changeWidth(mCarouselWidth - mButtonEdit.getWidth());
        }

        // The edit button is removed so it is neither shaken nor dragged during editing.
        mCarouselContainer.removeView(mButtonEdit);
        mCarouselContainer.startEditMode();
        Animation buttonAnimIn = AnimationUtils.loadAnimation(mContext, R.anim.carousel_done_in);
        BwinAnimationUtils.showView(mButtonDoneContainer, buttonAnimIn);
    }

    public void disableEditMode() {
        // The order is read from the container, which omits the edit button, before the button is
        // added back; it feeds both the model and the top-sports check.
        mCarouselModel.updateOrder(mCarouselContainer.getOrderList());
        checkTopSportsRelativeOrder(mCarouselContainer.getOrderList());
        Animation buttonAnimOut = AnimationUtils.loadAnimation(mContext, R.anim.carousel_done_out);
        BwinAnimationUtils.hideView(mButtonDoneContainer, buttonAnimOut, View.GONE);
        // The edit button returns as the last child before stopEditMode fires any deferred
        // additions.
        mCarouselContainer.addView(mButtonEdit);
        mCarouselContainer.stopEditMode();
        // Restores the full width, then persists the order and reactivates the model's current
        // item.
        mCarouselContainer.changeWidth(mCarouselWidth);
        mCarouselModel.saveCarouselOrder();
        mCarouselModel.setCarouselItemActive(mCarouselModel.getCurrentItem(), true);
    }

    public void restoreCarouselWidth() {
        mButtonEdit.setVisibility(View.VISIBLE);
        mCarouselContainer.changeWidth(mCarouselWidth);
        mCarouselContainer.setEditModeEnabled(true);
    }

    public void updateCasinoIconState(final boolean isCasinoEnabled, final boolean isCasinoAccessible) {
        // Adds the casino item only when it is accessible and not yet enabled, and removes it only
        // when it is inaccessible and enabled; other combinations change nothing.
        if (isCasinoAccessible) {
            if (!isCasinoEnabled) {
                addCarouselItem(CarouselType.CASINO);
            }
        } else {
            if (isCasinoEnabled) {
                removeCarouselItem(CarouselType.CASINO);
            }
        }
    }

    /**
     * Stores the flag about a custom relative order of the top sports items,
     * unless it is already set.
     *
     * @param orderList current carousel collection order.
     */
    private void checkTopSportsRelativeOrder(final List<CarouselType> orderList) {
        // The flag is sticky: once stored as true, it is never recomputed or cleared here.
        if (!Prefs.isCusromTopSportsOrderInCarousel()) {
            Prefs.setCusromTopSportsOrderInCarousel(isTopSportsHasCustomRelativeOrder(orderList));
        }
    }

    private boolean isTopSportsHasCustomRelativeOrder(final List<CarouselType> orderList) {
        // Walks the top-sport items in carousel order and reports a custom order as soon as one
        // has a lower default index than the previous one; for example, indexes 0, 2, 1 give true,
        // 0, 1, 3 give false, and a list without top sports gives false.
        boolean matchDefaultOrder = true;
        int previousTopSportIndex = -1;
        for (CarouselType type : orderList) {
            if (CarouselType.isTopSportType(type)) {
                int topSportIndex = CarouselType.indexOfTopSportType(type);
                if (topSportIndex < previousTopSportIndex) {
                    matchDefaultOrder = false;
                    break;
                } else {
                    previousTopSportIndex = topSportIndex;
                }

            }
        }
        return !matchDefaultOrder;
    }
}
