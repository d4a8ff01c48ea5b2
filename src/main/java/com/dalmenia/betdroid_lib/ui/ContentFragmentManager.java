/*
 * Keeps a stack of breadcrumb paths, each an array of content descriptions, and swaps the content
 * fragment in the home activity's swipe container to match the path being shown. Showing a
 * description builds its full path, flags the leaf's cached Info for a forced update, and creates
 * a fragment through FragmentFactory. That fragment is then placed through a single transaction
 * routine, which also removes any application fragments. The stack is filled by
 * pushFragmentDescriptions and drained by handleBackContentContainer and disableContent. In every
 * entry, element 0 supplies the carousel type and the last element holds the cached Info and the
 * list scroll state. onPause writes the top path to Prefs, and updateContentFragmentContainer
 * restores a saved path when the stack is empty.
 */
package com.dalmenia.betdroid_lib.ui;

import android.os.Parcelable;
import android.view.ViewGroup;

import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;

import com.dalmenia.betdroid_lib.Prefs;
import com.dalmenia.betdroid_lib.R;
import com.dalmenia.betdroid_lib.carousel.CarouselProvider;
import com.dalmenia.betdroid_lib.carousel.CarouselType;
import com.dalmenia.betdroid_lib.content_description.ContentDescription;
import com.dalmenia.betdroid_lib.content_description.ContentDescriptionType;
import com.dalmenia.betdroid_lib.data.DataCache;
import com.dalmenia.betdroid_lib.data.info.Info;
import com.dalmenia.betdroid_lib.data.loadtask.BreadcrumbPreloadTask;
import com.dalmenia.betdroid_lib.ui.activity.HomeActivity;
import com.dalmenia.betdroid_lib.ui.animation.SlideDirection;
import com.dalmenia.betdroid_lib.ui.fragment.AbstractBwinListFragment;
import com.dalmenia.betdroid_lib.ui.fragment.FragmentFactory;
import com.dalmenia.betdroid_lib.ui.fragment.NavigableFragment;
import com.dalmenia.betdroid_lib.ui.view.SwipedFragmentContainer;

import java.util.Stack;

//THIS CLASS MANAGE ALL BREADCRUMBS FRAGMENTS, STACK AND APPLICATIONS FRAGMENTS
public class ContentFragmentManager {

    private HomeActivity mHomeActivity;
    /**
     * Its view id is the target of every replace transaction, and it is handed each new navigable
     * fragment before that transaction runs.
     */
    private SwipedFragmentContainer mFragmentContainer;

    /*************************************************************************************
     * #--------------------------------------------------------------------------------#
     * #                                 INITIALISATIONS                                #
     * #--------------------------------------------------------------------------------#
     * ************************************************************************************/
    private Stack<ContentDescription[]> mFragmentDescriptionsStack;

    /**
     * The stack starts empty, and the view found under content_fragment_container must be a
     * SwipedFragmentContainer or the cast throws.
     */
    public ContentFragmentManager(HomeActivity homeActivity, ViewGroup rootLayout) {
        mHomeActivity = homeActivity;
        mFragmentDescriptionsStack = new Stack<>();
        mFragmentContainer = (SwipedFragmentContainer) rootLayout.findViewById(R.id.content_fragment_container);
    }

    /*************************************************************************************
     * #--------------------------------------------------------------------------------#
     * #         METHODS FOR CREATE AND SHOW FRAGMENT FOR SPECIFIC DESCRIPTION          #
     * #--------------------------------------------------------------------------------#
     * ************************************************************************************/

    public boolean showBreadCrumbFragment(ContentDescription description, boolean forceUpdate, SlideDirection slideDirection) {
        // The identity check has already removed application fragments and scrolled the list to
        // the top; returning false tells the caller that no new fragment was built.
        if (isContentIdenticalWithCurrent(description)) {
            NavigableFragment nf = (NavigableFragment) mHomeActivity.getCurrentContentFragment();
            nf.onChangedContent(null);
            return false;
        }

        CarouselType ct = description.getCarouselType();
        if (ct != null) {
            switch (ct) {
                case LOBBY:
                case LIVE_CASINO:
                default:
                    break;
            }
        }

        //COLLECT ALL HIERARCHICAL DESCRIPTIONS
        ContentDescription[] contentDescriptions = BreadcrumbPreloadTask.prepareBreadCrumbData(
                description,
                DataCache.get(description));
        // prepareBreadCrumbData may return null, in which case nothing is shown, yet true is still
        // returned because the content differed from the current one.
        if (contentDescriptions != null) {

            // The last element is the deepest level of the path, so its cached Info is the one
            // flagged for a forced update.
            Info info = DataCache.get(contentDescriptions[contentDescriptions.length - 1]);
            if (info != null) {
                info.setForceUpdate(true);
            }

            //SHOW NEW FRAGMENT
            replaceBreadCrumbFragment(contentDescriptions, slideDirection, forceUpdate);
        }
        return true;
    }

    /**
     * The path must be non-empty, because its last index is read directly. A fragment is built
     * only when that leaf has cached Info, and it is always built with a forced update.
     */
    public void showBreadCrumbFragment(ContentDescription[] contentDescriptions, SlideDirection slideDirection) {
        Info info = DataCache.get(contentDescriptions[contentDescriptions.length - 1]);
        if (info != null) {
            info.setForceUpdate(true);
            Fragment fragment = FragmentFactory.newFragment(contentDescriptions, true);
            mFragmentContainer.setNavigableFragment((NavigableFragment) fragment);
            replaceFragment(fragment, slideDirection);
        }
    }

    /*************************************************************************************
     * #--------------------------------------------------------------------------------#
     * #                             HELPER METHODS                                     #
     * #--------------------------------------------------------------------------------#
     * ************************************************************************************/

    public void clearContentFragmentsStack() {
        // Only the saved paths are dropped; the fragment on screen stays as it is.
        mFragmentDescriptionsStack.clear();
    }

    /**
     * Removes every stored path of the given type; if the current path is of that type too, it
     * steps back to the previous path.
     */
    public void disableContent(ContentDescriptionType type) {

        if (mFragmentDescriptionsStack.isEmpty()) {
            return;
        }

        ContentDescription[] contentDescriptions = mFragmentDescriptionsStack.peek();
        if (contentDescriptions.length == 0) {
            return;
        }

        //VERIFY WHAT CURRENTLY ACTIVE ITEM PRESENT
        ContentDescription activeContent = contentDescriptions[0];
        // A top path without a carousel type on its first element stops the whole operation, so no
        // entries are removed.
        if (activeContent == null || activeContent.getCarouselType() == null) {
            return;
        }

        //REMOVE FROM STACK (EXCEPT CURRENT)
        removeDescriptionFromStackExceptCurrent(type);

        // The current path is of the disabled type, so one step back is taken. The slide is LEFT
        // only when no content fragment is shown; otherwise there is no animation.
        if (type.equals(contentDescriptions[0].type)) {
            handleBackContentContainer(mHomeActivity.getCurrentContentFragment() == null ? SlideDirection.LEFT : SlideDirection.NONE);
        }

    }

    public ContentDescription[] getCurrentContentDescription() {
        // Returns null when the stack is empty, never an empty array.
        return mFragmentDescriptionsStack.isEmpty() ? null : mFragmentDescriptionsStack.peek();
    }

    /**
     * Pops the current path and then the one beneath it, and rebuilds a fragment from the latter.
     * For example, [A, B, C] shows B and leaves [A], so B is on the stack again only if it is
     * pushed later. Returns true when the stack held one entry or none, meaning no step back was
     * taken.
     */
    public boolean handleBackContentContainer(SlideDirection slideDirection) {
        if (mFragmentDescriptionsStack.size() > 1) {
            mFragmentDescriptionsStack.pop();
            if (mFragmentDescriptionsStack.isEmpty()) {
                return true;
            }
            ContentDescription[] contentDescriptions = mFragmentDescriptionsStack.pop();
            replaceBreadCrumbFragment(contentDescriptions, slideDirection, true);
            return false;
        }
        return true;
    }

    public void onPause() {

        if (mFragmentDescriptionsStack.isEmpty()) {
            return;
        }

        ContentDescription[] contentDescriptions = mFragmentDescriptionsStack.peek();
        if (contentDescriptions != null && contentDescriptions.length > 0) {
            ContentDescription activeContent = contentDescriptions[0];
            // Only paths whose first carousel type sets mCanStoredAsLastContentDescription are
            // saved, serialized as a string by ContentDescription.
            if (activeContent != null && activeContent.getCarouselType() != null && contentDescriptions[0].getCarouselType().mCanStoredAsLastContentDescription) {
                Prefs.setContentDescriptionArray(mHomeActivity, ContentDescription.getDescriptionsAsString(contentDescriptions));
                return;
            }
        }
        // Every other case, including an empty stack handled above, writes null so that no older
        // path remains stored.
        Prefs.setContentDescriptionArray(mHomeActivity, null);
    }

    public void pushFragmentDescriptions(ContentDescription[] contentDescriptions) {

        //IF CONTENT IS TEH SAME LEAVE
        if (isContentEqualsPeek(contentDescriptions)) {
            return;
        }

        mFragmentDescriptionsStack.push(contentDescriptions);
    }

    /**
     * The scroll state is stored on the last element of the current path, so it travels with the
     * path if that path is shown again later.
     */
    public void pushListViewPositionToStack(final Parcelable parcelable) {
        if (!mFragmentDescriptionsStack.isEmpty()) {
            final ContentDescription[] contentDescriptions = mFragmentDescriptionsStack.peek();
            if (contentDescriptions.length > 0) {
                final ContentDescription last = contentDescriptions[contentDescriptions.length - 1];
                if (last != null) {
                    last.setListViewState(parcelable);
                }
            }
        }
    }

    public void replaceBreadCrumbFragment(ContentDescription[] contentDescriptions,
                                          SlideDirection slideDirection,
                                          boolean forceUpdate) {
        // FragmentFactory must return a NavigableFragment here, or the cast throws before any
        // transaction is made.
        Fragment fragment = FragmentFactory.newFragment(contentDescriptions, forceUpdate);
        mFragmentContainer.setNavigableFragment((NavigableFragment) fragment);
        replaceFragment(fragment, slideDirection);
    }

    public void updateContentFragmentContainer() {
        //IF USER HAVE SAVED BREADCRUMB CACHE
        ContentDescription[] cl = getCurrentContentDescription();
        // The stack is empty, so fall back to the descriptions saved on the activity and show them
        // without animation, with a forced update.
        if (cl == null) { //NO CACHE DATA
            cl = ContentDescription.getSavedDescriptions(mHomeActivity);
            if (cl != null && cl.length > 0) {
                replaceBreadCrumbFragment(cl, SlideDirection.NONE, true);
            }
        } else {
            //DO NOT UPDATE EXCIST CASINO
            if (cl.length > 0 && cl[0].getCarouselType() == CarouselType.CASINO) {
                return;
            }
        }

        // This is reached when the stack is empty and nothing was saved, or when the top entry is
        // an empty array. A non-empty, non-casino top entry leaves the screen unchanged.
        if (cl == null || cl.length == 0) {
            //NO BREADCRUMB DATA => REQUEST DEFAULT
            CarouselProvider.instance().getContentDescription(CarouselType.LOBBY);
        }
    }

    /*************************************************************************************
     * #--------------------------------------------------------------------------------#
     * #                                 PRIVATE METHODS                                #
     * #--------------------------------------------------------------------------------#
     * ************************************************************************************/

    private boolean isContentEqualsPeek(final ContentDescription[] contentDescriptions) {
        // Equal means the same length and, at each index, the same reference (both null included)
        // or equal stable ids. For example, [a, null] matches [a', null] when a and a' share a
        // stable id.
        if (mFragmentDescriptionsStack.isEmpty()) {
            return false;
        }
        ContentDescription[] compare = mFragmentDescriptionsStack.peek();
        if (contentDescriptions.length != compare.length) {
            return false;
        }
        for (int i = 0; i < contentDescriptions.length; i++) {
            ContentDescription inst = contentDescriptions[i];
            ContentDescription compar = compare[i];
            //fails if they aren't both null
            if (inst != compar) {
                if (inst == null || compar == null) {
                    return false;
                }
                if (!inst.getContentDescriptionStableId().equals(compare[i].getContentDescriptionStableId())) {
                    return false;
                }
            }
        }
        return true;
    }

    /**
     * Despite its name, a true result also removes application fragments, re-applies the active
     * carousel item and scrolls a list fragment to the top.
     */
    private boolean isContentIdenticalWithCurrent(ContentDescription clickedOnContent) {

        final NavigableFragment activeFragment = (NavigableFragment) mHomeActivity.getCurrentContentFragment();

        final ContentDescription cc = DataCache.getCarouselCacheContent(clickedOnContent);

        // First it tries the cached carousel content resolved for the clicked item, comparing by
        // stable id with the active fragment's description.
        boolean existsExactFragment = (cc != null && activeFragment != null &&
                cc.getContentDescriptionStableId().equals(activeFragment.getContentDescription().getContentDescriptionStableId()));
        // Otherwise it compares the clicked description's own stable id. Both comparisons require
        // an active fragment.
        boolean existsBreadcrumbsFragment = !existsExactFragment && (activeFragment != null && activeFragment.getContentDescription().getContentDescriptionStableId().equals(clickedOnContent.getContentDescriptionStableId()));

        if (!existsExactFragment && !existsBreadcrumbsFragment) {
            return false;
        }

        //REMOVE ALL APPLICATION FRAGMENTS
        mHomeActivity.getHomeFManager().removeApplicationFragments();

        //RE-APPLY ACTIVE CAROUSEL ITEM
        CarouselProvider.instance().setActiveCarouselItem(CarouselProvider.instance().getActiveCarouselItem());

        //NOTHING CHANGED => SCROLL LIST TO TOP WITHOUT REFRESHING
        if (activeFragment instanceof AbstractBwinListFragment) {
            ((AbstractBwinListFragment) activeFragment).getListView().setSelectionAfterHeaderView();
        }
        return true;
    }

    /**
     * Removes older paths whose first element has the given type, leaving the top entry alone;
     * every array is assumed to have a non-null element 0.
     */
    private void removeDescriptionFromStackExceptCurrent(ContentDescriptionType type) {

        if (mFragmentDescriptionsStack.size() < 2) {
            return;
        }

        // Walks downward from below the top so a removal never shifts an index not yet visited.
        // For [A:X, B:Y, C:X, D] with type X, C and then A go, leaving [B, D].
        for (int i = mFragmentDescriptionsStack.size() - 2; i >= 0; i--) {
            if (type.equals(mFragmentDescriptionsStack.get(i)[0].type)) {
                mFragmentDescriptionsStack.remove(i);
            }
        }
    }

    /**
     * Returns without doing anything for a null fragment or a destroyed activity; a null direction
     * means no animation.
     */
    private void replaceFragment(@Nullable final Fragment fragment, @Nullable SlideDirection slideDirection) {

        if (fragment == null) {
            return;
        }

        if (mHomeActivity.isActivityDestroyed()) {
            return;
        }

        if (slideDirection == null) {
            slideDirection = SlideDirection.NONE;
        }

        //NO ANIMATION WHILE AN APPLICATION FRAGMENT IS SHOWN
        if (mHomeActivity.getCurrentApplicationFragment() != null) {
            slideDirection = SlideDirection.NONE;
        }

        // Any exception thrown in these steps is caught and ends the method, so onFragmentChanged
        // is then not called.
        try {

            // Application fragments are removed before the replace, so the new content fragment is
            // not left beneath them.
            mHomeActivity.getHomeFManager().removeApplicationFragments();

            final Fragment current = mHomeActivity.getCurrentContentFragment();
            if (current != null) {
                ((NavigableFragment) current).onStartExit(null);
            }

            final FragmentManager fm = mHomeActivity.getSupportFragmentManager();
            final FragmentTransaction ft = fm.beginTransaction();
            ft.setCustomAnimations(slideDirection.enterResID, slideDirection.exitResID);
            ft.replace(mFragmentContainer.getId(), fragment, "current_content_fragment");
            // commitAllowingStateLoss lets the replace go through even after the activity has
            // saved its state. executePendingTransactions then runs it at once, so the new
            // fragment is attached before the activity is notified.
            ft.commitAllowingStateLoss();
            fm.executePendingTransactions();
            mHomeActivity.onFragmentChanged((NavigableFragment) fragment);
        } catch (Exception e) {
        }
    }

}
