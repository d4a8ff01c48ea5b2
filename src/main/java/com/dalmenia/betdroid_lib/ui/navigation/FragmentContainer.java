package com.dalmenia.betdroid_lib.ui.navigation;

import android.view.ViewGroup;
import android.widget.RelativeLayout;

import com.dalmenia.betdroid_lib.R;
import com.dalmenia.betdroid_lib.ui.fragment.LoginFragment;
import com.dalmenia.betdroid_lib.ui.fragment.NavigableFragment;
import com.dalmenia.betdroid_lib.ui.fragment.TutorialFragment;
import com.dalmenia.betdroid_lib.ui.view.SwipedFragmentContainer;

/**
 * Class FragmentContainer which creates swiped fragment container for each fragment pushed to the stack.
 */
class FragmentContainer {

    private final float MARGIN_LOGIN_CONTAINER;
    private ViewGroup mContentRootView;
    private int mContainerPosition;
    private SwipedFragmentContainer mCurrentAppFragmentContainer;
    private SwipedFragmentContainer mPreviousAppFragmentContainer;
    private int mCurrentContainerIndex = 0;

    /**
     * Constructor FragmentContainer.
     *
     * @param contentRootView - parent ViewGroup for the containers.
     */
    public FragmentContainer(ViewGroup contentRootView) {
        this.mContentRootView = contentRootView;
        if (contentRootView != null) {
            // Containers are inserted just before the bottom navigation view, so it stays drawn
            // above them; the position starts one below that view's index.
            mContainerPosition = contentRootView.indexOfChild(contentRootView.findViewById(R.id.bottom_nav_container)) - 1;
        }
        // Dereferences mContentRootView even though the check above allows null, so a null root
        // view fails here.
        this.MARGIN_LOGIN_CONTAINER = mContentRootView.getResources().getDimension(R.dimen.login_fragment_container_margin);
    }

    /**
     * LOGIN containers get a top margin, BELOW_CAROUSEL ones sit under the carousel divider, and
     * the other levels fill the parent.
     */
    private SwipedFragmentContainer createAppFragmentContainer(Level level, int containerId) {
        SwipedFragmentContainer fragmentContainer = new SwipedFragmentContainer(mContentRootView.getContext());
        RelativeLayout.LayoutParams params = new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.MATCH_PARENT,
                RelativeLayout.LayoutParams.MATCH_PARENT);

        switch (level) {
            case BELOW_HEADER:
                break;
            case BELOW_CAROUSEL:
                params.addRule(RelativeLayout.BELOW, R.id.carousel_divider);
                break;
            case FULLSCREEN:
                break;
            case LOGIN:
                params.topMargin = (int) MARGIN_LOGIN_CONTAINER;
                break;
        }

        fragmentContainer.setLayoutParams(params);
        fragmentContainer.setId(containerId);

        return fragmentContainer;
    }

    /**
     * Cycles through three container ids; once the index passes 2 it wraps back to 0, so at most
     * three containers have distinct ids at once.
     */
    private int getContainerIdByIndex() {
        switch (mCurrentContainerIndex) {
            case 0:
                mCurrentContainerIndex = 0;
                return R.id.application_fragment_container_0;
            case 1:
                return R.id.application_fragment_container_1;
            case 2:
                return R.id.application_fragment_container_2;
            default:
                mCurrentContainerIndex = 0;
                return R.id.application_fragment_container_0;
        }
    }

    /**
     * Method getFragmentLayerType.
     *
     * @param fragment - fragment to add to the container.
     * @return - Level enum, which shows level of this fragment.
     */

    public static Level getFragmentLayerType(NavigableFragment fragment) {
        if (fragment instanceof TutorialFragment)
            return Level.FULLSCREEN;

        if (fragment instanceof LoginFragment)
            return Level.LOGIN;

        return Level.BELOW_HEADER;
    }

    /**
     * Method addFragmentContainer.
     *
     * @param type - Level, which make fragment container with desired level of the fragment.
     * @return - SwipedFragmentContainer container which was created to store the fragment.
     */
    public SwipedFragmentContainer addFragmentContainer(Level type) {
        // The index is read before it is incremented, so successive containers get ids 0, 1, 2, 0,
        // and so on.
        mCurrentAppFragmentContainer = createAppFragmentContainer(type, getContainerIdByIndex());
        mCurrentContainerIndex++;
        // Incremented before insertion, so the new container goes one slot above the previous top;
        // for example, position 3 puts it at index 4.
        mContainerPosition++;
        mContentRootView.addView(mCurrentAppFragmentContainer, mContainerPosition);
        return mCurrentAppFragmentContainer;
    }

    /**
     * Method addFragmentContainerBelowCurrent.
     *
     * @param type - Level, which make fragment container with desired level of the fragment.
     * @return - SwipedFragmentContainer container which was created to store the fragment.
     */
    public SwipedFragmentContainer addFragmentContainerBelowCurrent(Level type) {
        // Inserted at the current top's position, which pushes the top up one slot; the position
        // is then advanced to keep pointing at the top.
        mPreviousAppFragmentContainer = createAppFragmentContainer(type, getContainerIdByIndex());
        mCurrentContainerIndex++;
        mContentRootView.addView(mPreviousAppFragmentContainer, mContainerPosition);
        mContainerPosition++;
        return mPreviousAppFragmentContainer;
    }

    /**
     * The container added below becomes the current one; mContainerPosition must point at the top
     * container for removeViewAt to remove the right view.
     */
    public void removeCurrentFragmentContainer() {
        mCurrentAppFragmentContainer = mPreviousAppFragmentContainer;
        mPreviousAppFragmentContainer = null;
        mContentRootView.removeViewAt(mContainerPosition);
        mContainerPosition--;
    }

    public void removePreviousFragmentContainer() {
        // The previous container sits directly beneath the top one, at mContainerPosition - 1.
        mContentRootView.removeViewAt(mContainerPosition - 1);
        mContainerPosition--;
    }

    public enum Level {
        FULLSCREEN,
        BELOW_HEADER,
        BELOW_CAROUSEL,
        LOGIN,
    }
}
