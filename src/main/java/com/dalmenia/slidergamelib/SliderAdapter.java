/*
 * Serves two ViewPager pages, a handler fragment and a game fragment, from a two-slot array that
 * getItem creates the first time it is called. instantiateItem puts back fragments the manager
 * restores, so mHandler, mGame and mItems match what is shown. toLeft and toRight swap the slots,
 * with the handler at index 1 for LEFT and 0 for RIGHT, then call notifyDataSetChanged so
 * getItemPosition moves the pages, and tell the game fragment the new side. The other methods pass
 * look and state changes to whichever fragment is present.
 */
package com.dalmenia.slidergamelib;

import android.view.ViewGroup;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentPagerAdapter;
import com.ralvetro.slidergame.model.slidemenu.Side;

class SliderAdapter extends FragmentPagerAdapter {
    private static final int FRAGMENTS_COUNT = 2;
    private HandlerFragment mHandler;
    private GameFragment mGame;
    private Fragment[] mItems;
    /**
     * Set by the first toLeft or toRight call; until then isSliderGamePage always returns false.
     */
    private boolean isSideInitialized = false;

    public SliderAdapter(FragmentManager fm) {
        super(fm);
    }

    @Override
    public int getCount() {
        return FRAGMENTS_COUNT;
    }

    @Override
    public Fragment getItem(int position) {
        // Both fragments are created together, so mHandler, mGame and mItems are either all null
        // or all set.
        if (mItems == null) {
            mHandler = new HandlerFragment();
            mGame = new GameFragment();
            mItems = new Fragment[2];
            mItems[0] = mHandler;
            mItems[1] = mGame;
        }
        return mItems[position];
    }

    /**
     * Fragments restored by tag after a recreation skip getItem; each takes the place of the new
     * one getItem made, so getItem returns the fragments on screen.
     */
    @Override
    public Object instantiateItem(ViewGroup container, int position) {
        Fragment fragment = (Fragment) super.instantiateItem(container, position);
        // After a swap, the fragment found for a position can be the one now kept at the other
        // index; that match is kept and not treated as restored.
        if (getItem(position) != fragment && mItems[1 - position] != fragment) {
            mItems[position] = fragment;
            if (fragment instanceof HandlerFragment) {
                mHandler = (HandlerFragment) fragment;
            } else {
                mGame = (GameFragment) fragment;
            }
        }
        return fragment;
    }

    public void toLeft() {
        // With mItems null, getHandlerPosition returns 0, so the null check is what stops a swap
        // and a call to a game fragment that is not there yet.
        if (mItems != null && getHandlerPosition() != 1) {
            replaceSides();
            notifySliderGameHandlerChanged(Side.LEFT);
        }
        isSideInitialized = true;
    }

    public void toRight() {
        // With mItems null, getHandlerPosition returns 0, so no swap happens.
        if (getHandlerPosition() != 0) {
            replaceSides();
            notifySliderGameHandlerChanged(Side.RIGHT);
        }
        isSideInitialized = true;
    }

    @Override
    public int getItemPosition(Object object) {
        for (int i = 0; i < mItems.length; i++) {
            // After a swap this returns each fragment's new index, which makes
            // notifyDataSetChanged move the pages; -1 equals PagerAdapter.POSITION_UNCHANGED.
            if (mItems[i].equals(object)) {
                return i;
            }
        }
        return -1;
    }

    private void notifySliderGameHandlerChanged(Side side) {
        getGame().changeHandlerSide(side);
    }

    public void updateLook(int gameType) {
        // Passes the look on only for a supported game type when both fragments exist.
        if (GameType.isSupported(gameType) && getHandler() != null && getGame() != null) {
            getHandler().updateHandlerLook(gameType);
            getGame().updateSplashScreen(gameType);
        }
    }

    public void updateSplashScreen(int gameType) {
        getGame().updateSplashScreen(gameType);
    }

    public boolean isHandlerCollapsed() {
        return getHandler() != null && getHandler().isHandlerCollapsed();
    }

    public void changeHandlerState(boolean collapsed) {
        if (getHandler() != null) {
            getHandler().changeHandlerState(collapsed);
        }
    }

    public int getHandlerPosition() {
        return getClassIndex(HandlerFragment.class);
    }

    public int getGamePosition() {
        return getClassIndex(GameFragment.class);
    }

    public boolean isSliderGamePage(int position) {
        return isSideInitialized && position == getGamePosition();
    }

    /**
     * Returns 0 both when mItems is null and when no fragment matches the class.
     */
    private int getClassIndex(Class<?> clazz) {
        if (mItems != null) {
            for (int i = 0; i < mItems.length; i++) {
                if (clazz.isInstance(mItems[i])) {
                    return i;
                }
            }
        }
        return 0;
    }

    private GameFragment getGame() {
        return mGame;
    }

    private HandlerFragment getHandler() {
        return mHandler;
    }

    private void replaceSides() {
        if (mItems != null && mItems.length > 0) {
            Fragment tmpItem = mItems[0];
            mItems[0] = mItems[1];
            mItems[1] = tmpItem;
            notifyDataSetChanged();
        }
    }
}
