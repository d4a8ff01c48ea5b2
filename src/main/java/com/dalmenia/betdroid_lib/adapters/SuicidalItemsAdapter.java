/*
 * Gives list rows a two-step removal: a tap on a row's delete container swaps its close icon for a
 * delete icon, and a tap on that delete icon plays a slide-and-fade animation before the subclass
 * removes the row. A footer uses the same two-step pattern to clear the whole list, showing a
 * confirm button after the first tap. The fields mActivePosition, mDeleteAllActive, mRemoving and
 * mButtonsSwitching record which row is armed and block new actions while an animation runs. A
 * touch on the list or on a row cancels any armed state. Each notifyDataSetChanged passes
 * getRemovableCount to the registered count listeners, the footer first.
 */
package com.dalmenia.betdroid_lib.adapters;

import android.annotation.SuppressLint;
import android.content.Context;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewParent;
import android.view.animation.AlphaAnimation;
import android.view.animation.Animation;
import android.view.animation.AnimationSet;
import android.view.animation.AnimationUtils;
import android.widget.AbsListView;
import android.widget.ListView;
import android.widget.TextView;

import androidx.annotation.NonNull;

import com.dalmenia.betdroid_lib.R;
import com.dalmenia.betdroid_lib.ui.animation.AnimationListenerAdapter;

import java.util.ArrayList;
import java.util.List;

/**
 * Implements abstract remove item functional.
 * Adds "clear all items" functional.
 */
public abstract class SuicidalItemsAdapter extends AbstractListAdapter implements View.OnClickListener {

    /**
     * Footer holding the clear-all and confirm buttons; it is also the first count listener, so it
     * shows or hides itself as the removable count changes.
     */
    private final ListFooter mFooter;

    /**
     * Returned by getOnTouchListener; it casts its view to ListView, so it may only be attached to
     * a ListView.
     */
    private final View.OnTouchListener mOnTouchListener;
    private final Animation deleteButtonShow;
    private final Animation deleteButtonHide;
    private final Animation closeButtonShow;
    private final Animation closeButtonHide;
    /**
     * Played on a row container by removeItem; the subclass is told to remove the row only when
     * this animation ends.
     */
    private final AnimationSet mRemovingAnimation;
    /**
     * Each listener is called from notifyDataSetChanged in the order it was added; adding the same
     * listener twice makes it fire twice.
     */
    private final List<ListCountListener> mListCountListeners = new ArrayList<ListCountListener>();

    /**
     * Position of the row whose delete icon is showing, or -1 when none; written by
     * animateDeleteState and cleared when a removal ends.
     */
    private int mActivePosition;
    /**
     * True while the footer shows its confirm button; written only by ListFooter.setActiveState.
     */
    private boolean mDeleteAllActive;
    /**
     * True from the start of removeItem's animation until that animation ends.
     */
    private boolean mRemoving;
    /**
     * True from animateDeleteState until the delete icon's show or hide animation ends; together
     * with mRemoving it blocks new actions.
     */
    private boolean mButtonsSwitching;

    public SuicidalItemsAdapter(@NonNull final Context context,
                                final boolean shouldShowDeleteAllButton) {
        super(context);

        // The adapter is the footer's click listener, so both footer buttons are handled by
        // onClick.
        mFooter = new ListFooter(context, shouldShowDeleteAllButton, this);
        mListCountListeners.add(mFooter);
        mActivePosition = -1;
        mDeleteAllActive = false;
        mRemoving = false;
        mButtonsSwitching = false;

        mOnTouchListener = new View.OnTouchListener() {
            @Override
            public boolean onTouch(final View v, final MotionEvent event) {
                // Returns whether a pending state was closed; a true result consumes the touch.
                return onViewTouch((ListView) v);
            }
        };

        deleteButtonShow = AnimationUtils.loadAnimation(mContext, R.anim.bslip_item_delete_button_show);
        deleteButtonHide = AnimationUtils.loadAnimation(mContext, R.anim.bslip_item_delete_button_hide);
        closeButtonShow = AnimationUtils.loadAnimation(mContext, R.anim.bslip_item_close_button_show);
        closeButtonHide = AnimationUtils.loadAnimation(mContext, R.anim.bslip_item_close_button_hide);
        // Only the two delete-icon animations get this listener, so the switching flag clears when
        // the delete icon's animation ends.
        final AnimationListenerAdapter buttonsListener = new AnimationListenerAdapter() {
            @Override
            public void onAnimationEnd(final Animation animation) {
                super.onAnimationEnd(animation);
                mButtonsSwitching = false;
            }
        };
        deleteButtonShow.setAnimationListener(buttonsListener);
        deleteButtonHide.setAnimationListener(buttonsListener);

        final AnimationListenerAdapter removingListener = new AnimationListenerAdapter() {
            @Override
            public void onAnimationEnd(final Animation animation) {
                super.onAnimationEnd(animation);
                // The position is read before it is reset so that the subclass is told which row
                // went away.
                final int removedItemPos = mActivePosition;
                mActivePosition = -1;
                // The flags are cleared before the callback, so the callback and the refresh below
                // see no action running.
                mRemoving = false;
                onItemContainerRemoved(removedItemPos);
                // The refresh rebinds the rows and sends the new removable count to the listeners,
                // which may hide the footer.
                notifyDataSetChanged();
            }
        };
        // The set ends only after both parts finish, so the fade is given the slide's duration;
        // the alpha drops from 1 to 0.3, leaving the row at 30% opacity while it slides out.
        mRemovingAnimation = new AnimationSet(true);
        final Animation slideLeft = AnimationUtils.loadAnimation(mContext, R.anim.slide_left_out);
        final Animation fade = new AlphaAnimation(1, 0.3f);
        fade.setDuration(slideLeft.getDuration());
        mRemovingAnimation.addAnimation(slideLeft);
        mRemovingAnimation.addAnimation(fade);
        mRemovingAnimation.setAnimationListener(removingListener);
    }

    /**
     * Resets item to visible state from active state of remove item test.
     *
     * @param mListView which controls items.
     */
    public final void resetActivePosition(@NonNull final AbsListView mListView){
        // While an animation runs, the request is ignored so the running animation keeps its
        // state.
        if(isActionExecuting()){
            return;
        }
        // A row that is scrolled out of view has no view to animate; it is bound closed when it
        // comes back into view.
        if (mActivePosition < mListView.getFirstVisiblePosition() || mActivePosition > mListView.getLastVisiblePosition()) {
            mActivePosition = -1;
            return;
        }
        // The position is known to be on screen here, so getViewByPosition returns the attached
        // child and its tag is the holder.
        final SuicidalItemHolder holder = (SuicidalItemHolder) getViewByPosition(mActivePosition, mListView).getTag();
        // A target of -1 makes animateDeleteState clear the active position.
        animateDeleteState(holder.closeIcon, holder.deleteIcon, false, -1);
    }

    public abstract void clearList();

    public abstract void onItemContainerRemoved(final int removedItemPos);

    /**
     * @return Whether removing one item or clearing the list is allowed.
     */
    public abstract boolean permitted();

    /**
     * @return number of items that can be removed.
     */
    public abstract int getRemovableCount();

    /**
     * Arms a row only when its delete container is visible and its delete icon is not yet shown;
     * any other armed row is closed first.
     */
    public final void activateDeleteState(final SuicidalItemHolder holder){
        if (!isActionExecuting()) {
            if (!holder.deleteIcon.isShown() && holder.deleteContainer.isShown()){
                if (hasActivePosition()){
                    // This reset sets mButtonsSwitching, but the busy check above has already
                    // passed, so the new row still animates in the same call.
                    resetActivePosition(holder.absListView);
                }
                // Relies on the subclass having stored the row's current position in the holder
                // when binding it.
                animateDeleteState(holder.closeIcon, holder.deleteIcon, true, holder.getPosition());
            }
        }
    }

    /**
     * @return Whether any special list item action is executing (button switching or remove animation).
     */
    private boolean isActionExecuting() {
        return mButtonsSwitching || mRemoving;
    }

    public final void addListCountListener(final ListCountListener listCountListener) {
        mListCountListeners.add(listCountListener);
    }

    /**
     * Meant to be set on the ListView so that a touch anywhere on the list closes an armed row or
     * a pending clear-all.
     */
    public final View.OnTouchListener getOnTouchListener() {
        return mOnTouchListener;
    }

    /**
     * A touch on a row control cancels the pending clear-all confirmation.
     */
    public final void notifyOnItemTouch() {
        if (mDeleteAllActive) {
            mFooter.setActiveState(false);
        }
    }

    /**
     * The caller adds this view to the list; onClick later finds the list through this view's
     * parent or grandparent.
     */
    public View getFooterView() {
        return mFooter.getContainer();
    }

    /**
     * Returns true only when something was closed, so that touch is consumed and only dismisses.
     */
    private boolean onViewTouch(AbsListView listView) {
        boolean handled = false;
        if (mDeleteAllActive) {
            mFooter.setActiveState(false);
            handled = true;
        }
        if (hasActivePosition()) {
            resetActivePosition(listView);
            handled = true;
        }
        return handled;
    }

    /**
     * Returns layout view object for item by position.
     *
     * @param targetPos     position of view.
     * @param containedView view that containing list with target item.
     * @return View object which corresponds to target position.
     */
    public final View getViewByPosition(final int targetPos, final AbsListView containedView) {
        // Example: first visible 10 with 5 children gives last 14; target 12 maps to child index
        // 2, while target 20 gets a new view from the adapter's getView with no convertView, which
        // is not attached to the list.
        final int firstPosition = containedView.getFirstVisiblePosition();
        final int lastPosition = containedView.getChildCount() + firstPosition - 1;

        if (targetPos < firstPosition || targetPos > lastPosition) {
            return containedView.getAdapter().getView(targetPos, null, containedView);
        } else {
            final int childIndex = targetPos - firstPosition;
            return containedView.getChildAt(childIndex);
        }
    }

    /**
     * @return Whether one item currently shows its delete button.
     */
    public final boolean hasActivePosition() {
        return (mActivePosition != -1);
    }

    public final boolean isPositionActive(final int pos) {
        return mActivePosition == pos;
    }

    @Override
    public void notifyDataSetChanged() {
        // The base notification runs first; then every count listener receives the removable
        // count, not the total count.
        super.notifyDataSetChanged();
        for (ListCountListener listener : mListCountListeners) {
            listener.onListSizeChanged(getRemovableCount());
        }
    }

    @Override
    public void onClick(final View v) {
        final int viewId = v.getId();
        // The footer's two buttons form the clear-all path; every other id is a row control.
        if (viewId == R.id.betslip_clear_button || viewId == R.id.betslip_clear_confirm_button) {
            if (hasActivePosition()) {
                final ViewParent parent = mFooter.getContainer().getParent();
                // The footer's parent is either the list itself or a wrapper one level inside it,
                // so both cases are checked.
                final AbsListView containedView = (parent instanceof AbsListView) ? ((AbsListView) parent) : (AbsListView) (parent.getParent());
                resetActivePosition(containedView);
            }
            if (permitted()) {
                // The second tap, made while the confirm button shows, clears the list; the first
                // tap only shows the confirm button.
                if (mDeleteAllActive) {
                    mFooter.setActiveState(false);
                    clearList();
                    // The refresh after clearing lets the footer hide itself once the removable
                    // count drops to one or fewer.
                    notifyDataSetChanged();
                } else {
                    mFooter.setActiveState(true);
                }
            }
        } else {
            // Any row click cancels a pending clear-all, even when the click is not permitted.
            if (mDeleteAllActive) {
                mFooter.setActiveState(false);
            }

            if (permitted()) {
                // SuicidalItemHolder tags both row controls with itself, so the tag is the row's
                // holder.
                final SuicidalItemHolder holder = (SuicidalItemHolder) v.getTag();
                // A tap on the container arms the row; a tap on the delete icon removes it.
                if (viewId == R.id.delete_controls_container) {
                    activateDeleteState(holder);
                } else if (viewId == R.id.list_item_delete_view) {
                    removeItem(holder);
                }
            }
        }
    }

    public final void removeItem(final SuicidalItemHolder holder) {
        if (!isActionExecuting()) {
            // Removes only an armed row, one whose delete icon is visible, so a row always needs
            // two taps.
            if (holder.deleteIcon.isShown() && holder.deleteContainer.isShown()){
                mRemoving = true;
                // mActivePosition still holds this row's position from arming, and the removal
                // listener reads it when the animation ends.
                holder.mContainer.startAnimation(mRemovingAnimation);
            }
        }
    }

    /**
     * Runs the animation of change adapter item layout.
     *
     * @param closeIcon    a button view that closes delete icon and shows selection view.
     * @param deleteIcon   a button view which launches deleting the item.
     * @param show         whether delete icon should be shown.
     * @param targetPos    position to store as the active one.
     */
    private void animateDeleteState(final View closeIcon, final View deleteIcon, final boolean show, final int targetPos) {
        // Set before the animations start; the delete icon's animation listener clears it.
        mButtonsSwitching = true;
        if (show) {
            mActivePosition = targetPos;
            // Final visibilities are applied right away while the animations play over them.
            deleteIcon.startAnimation(deleteButtonShow);
            closeIcon.startAnimation(closeButtonHide);
            deleteIcon.setVisibility(View.VISIBLE);
            closeIcon.setVisibility(View.INVISIBLE);
        } else {
            // When hiding, resetActivePosition passes -1, so this clears the armed row.
            mActivePosition = targetPos;
            closeIcon.startAnimation(closeButtonShow);
            deleteIcon.startAnimation(deleteButtonHide);
            deleteIcon.setVisibility(View.INVISIBLE);
            closeIcon.setVisibility(View.VISIBLE);
        }
    }

    /**
     * Inner holder tied to its adapter; it wires a row's delete controls to the adapter's click
     * and touch handling.
     */
    public class SuicidalItemHolder extends ViewHolder {
        final AbsListView absListView;
        final ViewGroup deleteContainer;
        final TextView deleteIcon;

        final TextView closeIcon;

        // Row of the list this holder shows now; set by the adapter when it binds the row.
        private int mPosition;

        public int getPosition() {
            return mPosition;
        }

        public void setPosition(int position) {
            mPosition = position;
        }

        /**
         * The row layout must contain the delete container, delete icon and close icon ids, or the
         * lookups return null.
         */
        public SuicidalItemHolder(final AbsListView absListView, final View v) {
            super(v);

            this.absListView = absListView;
            deleteContainer = (ViewGroup) v.findViewById(R.id.delete_controls_container);
            deleteIcon = (TextView) v.findViewById(R.id.list_item_delete_view);
            closeIcon = (TextView) v.findViewById(R.id.list_item_close_view);

            // The tags let onClick get from a clicked control back to this holder.
            deleteContainer.setTag(this);
            deleteIcon.setTag(this);

            closeIcon.setText("\uea34");

            // A touch on the row body closes an armed row or a pending clear-all; when something
            // is closed, the touch is consumed.
            mContainer.setOnTouchListener(new View.OnTouchListener() {
                @Override
                public boolean onTouch(final View v, final MotionEvent event) {
                    return getOuterAdapter().onViewTouch(absListView);
                }
            });
            deleteContainer.setOnClickListener(SuicidalItemsAdapter.this);
            deleteIcon.setOnClickListener(SuicidalItemsAdapter.this);
        }

        final SuicidalItemsAdapter getOuterAdapter() {
            return SuicidalItemsAdapter.this;
        }
    }

    public interface ListCountListener {

        void onListSizeChanged(final int itemsCount);
    }

    /**
     * Clear-all footer that shows only while more than one removable item exists and switches
     * between an activate button and a confirm button.
     */
    public class ListFooter implements ListCountListener {

        private final View mContainer;
        private final View mActivateDeleteButton;
        private final View mConfirmDeleteButton;
        private final Animation mShowAnimation;
        private final Animation mHideAnimation;

        /**
         * The view is inflated without a parent; the list becomes its parent when the footer is
         * added.
         */
        @SuppressLint("InflateParams")
        private ListFooter(final Context context,
                           final boolean initialState,
                           final View.OnClickListener onClickListener) {
            mContainer = LayoutInflater.from(context).inflate(R.layout.bslip_clear_list_button, null);
            // The constructor flag picks the starting visibility; later count changes override it.
            mContainer.setVisibility(initialState ? View.VISIBLE : View.GONE);
            mActivateDeleteButton = mContainer.findViewById(R.id.betslip_clear_button);
            mConfirmDeleteButton = mContainer.findViewById(R.id.betslip_clear_confirm_button);
            mActivateDeleteButton.setOnClickListener(onClickListener);
            mConfirmDeleteButton.setOnClickListener(onClickListener);
            mShowAnimation = AnimationUtils.loadAnimation(mContext, R.anim.bslip_clear_button_show);
            mHideAnimation = AnimationUtils.loadAnimation(mContext, R.anim.bslip_clear_button_hide);
        }

        public View getContainer() {
            return mContainer;
        }

        @Override
        public void onListSizeChanged(final int itemsCount) {
            // Example: a count of 2 shows the footer, while 1 or 0 hides it; on reappearing it is
            // reset to the activate button.
            if (itemsCount > 1) {
                if (!mContainer.isShown()) {
                    mContainer.setVisibility(View.VISIBLE);
                    mActivateDeleteButton.setVisibility(View.VISIBLE);
                    mConfirmDeleteButton.setVisibility(View.GONE);
                }
            } else if (mContainer.isShown()) {
                mContainer.setVisibility(View.GONE);
            }
        }

        /**
         * The button visibilities and the outer flag are always updated; the animations run only
         * when the footer is on screen.
         */
        private void setActiveState(final boolean active) {
            mActivateDeleteButton.setVisibility(active ? View.GONE : View.VISIBLE);
            mConfirmDeleteButton.setVisibility(active ? View.VISIBLE : View.GONE);
            mDeleteAllActive = active;

            if (!mContainer.isShown()) {
                return;
            }

            // Activating hides the activate button and shows the confirm button; deactivating does
            // the reverse.
            mActivateDeleteButton.startAnimation(active ? mHideAnimation : mShowAnimation);
            mConfirmDeleteButton.startAnimation(active ? mShowAnimation : mHideAnimation);
        }
    }
}
