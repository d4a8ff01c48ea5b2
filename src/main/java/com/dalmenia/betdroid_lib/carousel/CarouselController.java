/*
 * Drives a horizontal strip of carousel items: it builds one view per provider item, adds an edit
 * button at the end, and highlights the provider's active item. Long-press dragging or the edit
 * button enters edit mode, where items can be reordered. The done button leaves edit mode, and the
 * new order is then saved back to the provider. While the navigation panel opens, the strip
 * narrows and editing is blocked until closing ends. Provider change callbacks arrive only between
 * onResume and onPause, and edit mode listeners are told when editing starts or stops.
 */
package com.dalmenia.betdroid_lib.carousel;

import android.content.Context;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.AdapterView;
import android.widget.FrameLayout;
import android.widget.HorizontalScrollView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.core.content.ContextCompat;

import com.dalmenia.betdroid_lib.R;
import com.dalmenia.betdroid_lib.carousel.item.CarouselItem;
import com.dalmenia.betdroid_lib.carousel.item.DefaultCarouselItem;
import com.dalmenia.betdroid_lib.carousel.view.CarouselDragDropLayout;
import com.dalmenia.betdroid_lib.carousel.view.CarouselView;
import com.dalmenia.betdroid_lib.carousel.view.DragDropLayout;
import com.dalmenia.betdroid_lib.ui.activity.HomeActivity;
import com.dalmenia.betdroid_lib.ui.animation.BwinAnimationUtils;
import com.dalmenia.betdroid_lib.ui.navigation.ENPController;

import java.util.ArrayList;
import java.util.List;

public class CarouselController implements CarouselProvider.OnChangeListener, ENPController.StateChangeListener, DragDropLayout.OnDraggingListener, AdapterView.OnItemClickListener, View.OnClickListener {

    /**
     * Holds the item views followed by the edit button; its width changes as edit mode and the
     * navigation panel come and go.
     */
    private CarouselDragDropLayout mContainer;
    /**
     * Recreated on every rebuild and always added as the container's last child.
     */
    private CarouselView mButtonEdit;
    private FrameLayout mButtonDoneContainer;
    /**
     * Full screen width in pixels, the base that every width change below subtracts from.
     */
    private int mInitialWidth;
    /**
     * Remembers whether the edit button should show, so a rebuild while the navigation panel is
     * open keeps it hidden.
     */
    private boolean isButtonEditVisible = true;
    private CarouselProvider mProvider;
    /**
     * A plain list: adding a listener twice notifies it twice, and removing drops only one
     * occurrence.
     */
    private List<Listener> mEditModeListeners = new ArrayList<>();

    public CarouselController(View view) {
        mProvider = CarouselProvider.instance();
        mContainer = view.findViewById(R.id.carousel_container);
        DragDropLayout.DragDropScroll scrollView = view.findViewById(R.id.carousel_scroll);
        mContainer.setScrollView(scrollView);

        final View shadowViewLeft = view.findViewById(R.id.carousel_shadow_left);
        final View shadowViewRight = view.findViewById(R.id.carousel_shadow_right);
        // The strip starts scrolled fully left, so only the right shadow shows at first; any
        // scroll shows both until the start or end callback hides one again.
        shadowViewLeft.setVisibility(View.GONE);
        scrollView.setScrollListener(new DragDropLayout.OnScrollChangedListener() {
            @Override
            public void onScrollChanged(int l, int t, int oldl, int oldt) {
                shadowViewLeft.setVisibility(View.VISIBLE);
                shadowViewRight.setVisibility(View.VISIBLE);
            }

            @Override
            public void onScrollEnd() {
                shadowViewRight.setVisibility(View.GONE);
            }

            @Override
            public void onScrollStart() {
                shadowViewLeft.setVisibility(View.GONE);
            }
        });
        mInitialWidth = mContainer.getResources().getDisplayMetrics().widthPixels;
        mContainer.setOnItemClickListener(this);
        mContainer.setOnDraggingListener(this);
        mButtonDoneContainer = view.findViewById(R.id.carousel_btn_done);
        ((TextView) mButtonDoneContainer.findViewById(R.id.item_image)).setText("\ue995");
        mButtonDoneContainer.setOnClickListener(this);
        // Fills the strip only once here; provider changes are not received until onResume
        // registers this controller.
        updateCarouselItems(mProvider.getMainBarItems());
    }

    private List<CarouselItem> getListItems() {
        List<CarouselItem> list = new ArrayList<>();
        // Reads children in on-screen order, so after a drag the list follows the new arrangement;
        // every child is cast to CarouselView.
        for (int i = 0; i < mContainer.getChildCount(); i++) {
            CarouselView view = mContainer.getChildAt(i);
            list.add(view.getItem());
        }
        return list;
    }

    private void updateCarouselItems(List<CarouselItem> items) {
        // Rebuilds from scratch, dropping the old views including the previous edit button.
        mContainer.removeAllViews();
        Context context = mContainer.getContext();
        CarouselView view;
        for (CarouselItem item : items) {
            view = CarouselView.create(context, item);
            mContainer.addView(view);
        }
        mButtonEdit = CarouselView.create(context, DefaultCarouselItem.EDIT);
        int color = ContextCompat.getColor(context, R.color.carousel_edit_button);
        mButtonEdit.setInactiveTextColor(color);
        mButtonEdit.setInactiveIconColor(color);
        mButtonEdit.update();
        mContainer.addView(mButtonEdit);
        mButtonEdit.setVisibility(isButtonEditVisible ? View.VISIBLE : View.GONE);
        // Highlights the active item without animation, since the views were just created.
        setActive(mProvider.getActiveCarouselItem(), false);
    }

    public void addEditModeListener(@NonNull Listener listener) {
        mEditModeListeners.add(listener);
    }

    public boolean disableEditMode() {

        // Does nothing during a drag or outside edit mode; the boolean tells the caller whether
        // edit mode was actually left.
        if (!isDraggingMode() && isEditMode()) {
            for (Listener listener : mEditModeListeners) {
                listener.onEditModeDisabled();
            }
            Animation animation = AnimationUtils.loadAnimation(mContainer.getContext(), R.anim.carousel_done_out);
            BwinAnimationUtils.hideView(mButtonDoneContainer, animation, View.GONE);
            mContainer.stopEditMode();
            mContainer.changeWidth(mInitialWidth);
            // The order is saved only after edit mode stops and the width is restored, so the
            // provider receives the arranged items.
            mProvider.updateItemsWithNewOrder(getListItems());
            // Reapplies the active highlight, with animation, on the reordered strip.
            onCurrentCarouselItemChanged(mProvider.getActiveCarouselItem());
            return true;
        }
        return false;
    }

    /**
     * Has no guard against already being in edit mode; listeners are told first, then the edit
     * button leaves the strip.
     */
    public void enableEditMode() {
        for (Listener listener : mEditModeListeners) {
            listener.onEditModeEnabled();
        }
        mContainer.removeView(mButtonEdit);
        // Shrinks the strip by the edit button's width: for example, a 1080 px screen and a 120 px
        // button give 960 px.
        mContainer.changeWidth(mInitialWidth - mButtonEdit.getWidth());
        mContainer.startEditMode();
        Animation animation = AnimationUtils.loadAnimation(mContainer.getContext(), R.anim.carousel_done_in);
        BwinAnimationUtils.showView(mButtonDoneContainer, animation);
    }

    public boolean isDraggingMode() {
        return mContainer.isDraggingMode();
    }

    public boolean isEditMode() {
        return mContainer.isEditMode();
    }

    @Override
    public void onBottomItemsChanged(List<CarouselItem> items) {
    }

    @Override
    public void onClick(View v) {
        disableEditMode();
    }

    @Override
    public void onCurrentCarouselItemChanged(CarouselItem carouselItem) {
        setActive(carouselItem, true);
    }

    @Override
    public void onEndClosing() {
        // Undoes what onStartOpening set: the visibility flag, the edit button, the full width and
        // the edit permission.
        isButtonEditVisible = true;
        mButtonEdit.setVisibility(View.VISIBLE);
        mContainer.changeWidth(mInitialWidth);
        mContainer.setEditModeEnabled(true);
    }

    @Override
    public void onEndDragging(View view, int originPosition) {
    }

    @Override
    public void onEndOpening() {
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        final CarouselView carouselView = (CarouselView) view;
        // Assumes the carousel sits in a HomeActivity; any other host throws ClassCastException
        // here.
        final HomeActivity homeActivity = (HomeActivity) view.getContext();
        homeActivity.getHomeFManager().onRequestEntity(carouselView.getItem());
    }

    @Override
    public void onItemsChanged(List<CarouselItem> items) {
        updateCarouselItems(items);
    }

    /**
     * Leaves edit mode, saving any new order, before unregistering, so pausing ends editing unless
     * a drag is in progress.
     */
    public void onPause() {
        disableEditMode();
        mProvider.unregisterOnChangeListener(this);
    }

    public void onResume() {
        mProvider.registerOnChangeListener(this);
    }

    @Override
    public void onStartClosing() {
    }

    @Override
    public void onStartDragging(View view, boolean isEnabled, int fromPosition) {
        // A drag that the layout reports as not enabled switches the strip into edit mode.
        if (!isEnabled) {
            enableEditMode();
        }
    }

    @Override
    public void onStartOpening() {
        // While the navigation panel opens, editing is blocked and the strip narrows by the
        // breadcrumb button width; onEndClosing reverses this.
        mContainer.setEditModeEnabled(false);
        isButtonEditVisible = false;
        mContainer.changeWidth(mInitialWidth - mContainer.getResources().getDimensionPixelOffset(R.dimen.bread_crumb_button_width));
        mButtonEdit.setVisibility(View.GONE);
    }

    private void setActive(CarouselItem item, boolean smooth) {
        if (item != null) {
            mContainer.setCurrentCarouselItem(item, smooth);
        }
        try {
            // A lobby item also scrolls the parent back to its start; if the parent is not a
            // HorizontalScrollView, the cast fails and the exception is swallowed, so only the
            // highlight applies.
            if (item != null && item.getType() == CarouselType.LOBBY) {
                HorizontalScrollView parentScroll = (HorizontalScrollView) mContainer.getParent();
                parentScroll.smoothScrollTo(0, 0);
            }
        } catch (Exception ex) { }
    }

    public void removeEditModeListener(@NonNull Listener listener) {
        mEditModeListeners.remove(listener);
    }

    /**
     * Told when enableEditMode starts and when disableEditMode actually leaves edit mode.
     */
    public interface Listener {

        void onEditModeDisabled();

        void onEditModeEnabled();
    }
}
