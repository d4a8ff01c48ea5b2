/*
 * Adapts the current event pages to a ViewPager that scrolls endlessly once there are two or more
 * pages: the count becomes Integer.MAX_VALUE, and each virtual position maps to a page by taking
 * it modulo the page count. The page wrappers come from EventFragment.PagerInfoProvider.
 * onPageMapChanged swaps them in, rebuilds the pager and re-selects the page type that was last
 * shown, which PAGER_CHANGE_LISTENER records on page selection. The listener also makes the
 * wrapper being scrolled to replace its content, and the notify methods pass fragment, data and
 * scroll events on to each current page.
 */
package com.dalmenia.betdroid_lib.ui.fragment.event;

import android.content.Context;
import androidx.annotation.NonNull;
import androidx.viewpager.widget.PagerAdapter;
import androidx.viewpager.widget.ViewPager;
import android.view.View;
import android.view.ViewGroup;

import com.dalmenia.betdroid_lib.eventbus.EventPageStateEvent;
import com.dalmenia.betdroid_lib.pos.EventDetailsStatisticsData;
import com.dalmenia.betdroid_lib.scoreboard.sports.SportScoreboardStrategy;
import com.dalmenia.betdroid_lib.search.Event;
import com.dalmenia.betdroid_lib.ui.compat.FrameLayout;
import com.dalmenia.betdroid_lib.ui.fragment.FragmentPage;

import java.util.Arrays;
import java.util.Collection;

class FragmentPagesAdapter extends PagerAdapter implements EventFragment.PagerMapChangeListener {

    private final EventFragment.PagerInfoProvider mInfoProvider;
    private ViewPager mViewPager;

    /**
     * Driven by the pager supervisor with both a virtual position and a real page index; only the
     * scroll, selection and scroll-state callbacks do anything here.
     */
    public final PagerSupervisor.EventPagerChangeListener PAGER_CHANGE_LISTENER = new PagerSupervisor.EventPagerChangeListener() {
        // Starts at -1 so the first scroll or selection always triggers a content replacement.
        private int mTransitionToPosition = -1;

        @Override public void onLayout(final boolean changed, final int l, final int t, final int r, final int b, final int state) {
        }

        @Override public void onSizeChanged(final int w, final int h, final int oldw, final int oldh, final int state) {
        }

        @Override
        public void onPageScrolled(final int state, final int position, final int index, final float positionOffset,
                final int positionOffsetPixels, final boolean dragging, final int scrollingToPosition,
                final int futureScrollPosition, final int scrollingToIndex, final int futureScrollIndex) {
            onChanged(futureScrollPosition, futureScrollIndex);
        }

        @Override public void onPageSelected(final int state, final int position, final int index) {
            onChanged(position, index);
            notifyPageSelectionChange(index);
        }

        @Override public void onPageScrollStateChanged(final int state, final int position, final int index) {
            notifyPageScrollStateChange(state);
        }

        // Repeated callbacks for the same virtual position are ignored, so replaceContentTo runs
        // once per new target; the array is indexed with the real index, not the virtual position.
        private void onChanged(final int newPosition, final int newIndex) {
            if (mTransitionToPosition != newPosition) {
                mTransitionToPosition = newPosition;
                mCurrentPages[newIndex].replaceContentTo(newPosition);
            }
        }
    };

    /**
     * Empty until the first map change, so the notify loops do nothing before then.
     */
    private FragmentPageWrapper[] mCurrentPages = new FragmentPageWrapper[0];

    private EventPageType mCurrentType = EventPageType.SCOREBOARD;

    /**
     * Integer.MAX_VALUE for two or more pages, else the real count of 0 or 1; it starts at 0, so
     * the pager shows nothing until a map is loaded.
     */
    private int mCount;

    /**
     * Resets every wrapper in the provider's map, not only the current ones, so no wrapper keeps
     * state from an earlier adapter.
     */
    public FragmentPagesAdapter(final EventFragment.PagerInfoProvider infoProvider, final ViewPager viewPager) {
        mInfoProvider = infoProvider;
        mViewPager = viewPager;
        resetAllWrappers();
    }

    @Override public void onPageMapChanged(@NonNull final EventFragment.PagerInfoProvider infoProvider) {
        // check if new map was actually changed
        final FragmentPageWrapper[] newPages = infoProvider.getPageWrappers();
        // Arrays.equals compares element by element, so a map holding the same wrappers in the
        // same order causes no rebuild.
        if (!Arrays.equals(mCurrentPages, newPages)) {
            final int newPagesCount = newPages.length;
            final int oldPagesCount = mCurrentPages.length;
            EventPageType[] newPageTypes;
            int newPosition = 0;
            // The last selected type is looked up only when both the old and new maps are endless;
            // otherwise, or when the type is absent, the first page is selected.
            if (oldPagesCount > 1 && newPagesCount > 1) {
                newPageTypes = infoProvider.getPageTypes();
                for (int i = 0, length = newPageTypes.length; i < length; i++) {
                    EventPageType newPageType = newPageTypes[i];
                    if (newPageType == mCurrentType) {
                        newPosition = i;
                        break;
                    }
                }
            }
            // Load of new pages map and reset of counters.
            mCurrentPages = infoProvider.getPageWrappers();
            // A single page gets a real count of 1, so it cannot be scrolled past.
            mCount = newPagesCount > 1 ? Integer.MAX_VALUE : newPagesCount;
            notifyDataSetChanged();
            if (newPagesCount > 1) {
                // The adapter is reset before the wrappers, so that views built for the old map are
                // not reused at the new positions. The views go after the wrappers: on a laid-out
                // pager setAdapter builds wrappers at once, which the reset drops from the maps.
                mViewPager.setAdapter(this);
                resetAllWrappers();
                mViewPager.removeAllViews();
                // start deep inside the virtual range, aligned to the page count
                final int zeroInfinitePosition = 100000 - 100000 % newPagesCount;
                // With three pages, 100000 % 3 is 1, so the start is 99999, which maps to page 0;
                // a kept index of 2 then gives 100001.
                newPosition += zeroInfinitePosition;
            } else if (newPagesCount == 1) {
                // With one page the views are cleared before the adapter is set again; no virtual
                // offset is needed, so newPosition stays 0.
                resetAllWrappers();
                mViewPager.removeAllViews();
                mViewPager.setAdapter(this);
            }
            // Runs for every changed map, including an empty one, where itemsCount is 0.
            setCurrentItem(newPosition, newPagesCount);
        }
    }

    private void resetAllWrappers() {
        final Collection<EventFragment.PageInfo> collection = mInfoProvider.getMap().values();
        for (EventFragment.PageInfo pInfo : collection) {
            pInfo.getPageWrapper().reset();
        }
    }

    @Override public boolean isViewFromObject(final View view, final Object object) {
        return view == object;
    }

    @Override public int getItemPosition(final Object object) {
        int position = POSITION_NONE; // to handle fragments removing
        // Get page fragment for position (from object) and obtain its position from wrapper object
        final FrameLayout view = (FrameLayout)object;
        // Each page view carries its EventPageType as a tag, which is how views are matched to
        // wrappers across map changes.
        final EventPageType objectByPosition = (EventPageType)view.getTag();
        for (int i = 0, length = mCurrentPages.length; i < length; i++) {
            if (objectByPosition == mCurrentPages[i].getPage().getPageType()) {
                position = mCurrentPages[i].getItemPosition(view);
                break;
            }
        }
        return position;
    }

    @Override public Object instantiateItem(final ViewGroup container, final int position) {
        int item = position;
        // Page positions are virtual, so they wrap onto the real page array; the wrapper still
        // receives the virtual position.
        if (mCount > 0) {
            item %= mCurrentPages.length;
        }
        // Keeps the pager reference in step with the container actually asking for items.
        mViewPager = (ViewPager)container;
        return mCurrentPages[item].instantiateItem(container, position);
    }

    @Override public void destroyItem(final ViewGroup container, final int position, final Object object) {
        final EventPageType eventPageType = (EventPageType)((View)object).getTag();
        // Looked up in the provider's full map rather than mCurrentPages, so a view whose page was
        // dropped by the last map change still reaches its wrapper.
        EventFragment.PageInfo pageInfo = mInfoProvider.getMap().get(eventPageType);
        pageInfo.getPageWrapper().destroyItem(container, position);
    }

    @Override public int getCount() {
        return mCount;
    }

    @Override public CharSequence getPageTitle(final int position) {
        // The page type's font icon is the tab title.
        return getPageTypeByPosition(position % mCurrentPages.length).mFontIcon;
    }

    public int getPageMinContentHeight(final Context context, final int position) {
        int item = position;
        item %= mCurrentPages.length;
        return mCurrentPages[item].getPage().getPageMinContentHeight(context);
    }

    /**
     * Takes a real index in 0 to page count minus 1, not a virtual position.
     */
    public EventPageType getPageTypeByPosition(final int position) {
        return mCurrentPages[position].getPage().getPageType();
    }

    /**
     * Returns the real index of the first page of that type, or -1 when no current page has it.
     */
    public int getPagePositionByType(final EventPageType pageType) {
        for (int i = 0, length = mCurrentPages.length; i < length; i++) {
            FragmentPage page = mCurrentPages[i].getPage();
            if (page.getPageType() == pageType) {
                return i;
            }
        }
        return -1;
    }

    public void updatePageViewContent(@NonNull Event event, SportScoreboardStrategy strategy, int scoreboardColor) {
        for (FragmentPageWrapper wrapper : mCurrentPages) {
            wrapper.getPage().updatePageViewContent(event, strategy, scoreboardColor);
        }
    }

    public void notifyStatisticsDataLoaded(EventDetailsStatisticsData statisticsData) {
        for (FragmentPageWrapper wrapper : mCurrentPages) {
            wrapper.getPage().onStatisticsDataLoaded(statisticsData);
        }
    }

    /**
     * Stores the selected type so onPageMapChanged can keep it selected; each page learns whether
     * it is now the selected one.
     */
    private void notifyPageSelectionChange(int selectedItemIndex) {
        mCurrentType = getPageTypeByPosition(selectedItemIndex);
        for (FragmentPageWrapper wrapper : mCurrentPages) {
            wrapper.getPage().onPageSelectionChange(mCurrentType == wrapper.getPage().getPageType());
        }
    }

    private void notifyPageScrollStateChange(int newState) {
        for (FragmentPageWrapper wrapper : mCurrentPages) {
            wrapper.getPage().onPageScrollStateChange(newState);
        }
    }

    public void notifyFragmentResume() {
        for (FragmentPageWrapper wrapper : mCurrentPages) {
            wrapper.getPage().onFragmentResume();
        }
    }

    public void notifyFragmentPause() {
        for (FragmentPageWrapper wrapper : mCurrentPages) {
            wrapper.getPage().onFragmentPause();
        }
    }

    public void notifyPageStateChanged(final EventPageStateEvent.Type eventType) {
        for (FragmentPageWrapper wrapper : mCurrentPages) {
            wrapper.getPage().onPageStateChanged(eventType);
        }
    }

    public void notifyLogout() {
        for (FragmentPageWrapper wrapper : mCurrentPages) {
            wrapper.getPage().onLogout();
        }
    }

    public void notifyListOverScroll(final int overScrollDistance) {
        for (FragmentPageWrapper wrapper : mCurrentPages) {
            wrapper.getPage().onListOverScroll(overScrollDistance);
        }
    }

    public void notifyListPositionChange(int newListPosition) {
        for (FragmentPageWrapper wrapper : mCurrentPages) {
            wrapper.getPage().onListPositionChange(newListPosition);
        }
    }

    public void notifyScoreboardsOverlayAlphaChange(float alpha, float clearAlphaThreshold) {
        for (FragmentPageWrapper wrapper : mCurrentPages) {
            wrapper.getPage().onScoreboardsOverlayAlphaChanged(alpha, clearAlphaThreshold);
        }
    }

    public boolean isPageExpanded(int position) {
        int item = position;
        // The modulo is guarded so an empty page array does not divide by zero.
        if (mCurrentPages.length > 0) {
            item %= mCurrentPages.length;
        }
        return mCurrentPages[item].getPage().isExpanded();
    }

    /**
     * Both overloads take a real page index, not a virtual position.
     */
    public ScoreboardOverlayType getOverlayPagesType(int position, boolean allowForContentMode) {
        return mCurrentPages[position].getPage().getOverlayType(allowForContentMode);
    }

    public ScoreboardOverlayType getOverlayPagesType(int position) {
        return getOverlayPagesType(position, false);
    }

    /**
     * Clean up all allocated resources
     */
    public void performDestroy() {
        // Covers every page in the provider's map, including pages not in the current array.
        final Collection<EventFragment.PageInfo> infos = mInfoProvider.getMap().values();
        for (EventFragment.PageInfo info : infos) {
            info.getPageWrapper().getPage().destroyView();
        }
    }

    /**
     * Keeps the pager in its current cycle of pages: it subtracts the current page's offset within
     * the cycle and adds the target offset, and jumps there without animation.
     */
    private void setCurrentItem(final int realNewPosition, final int itemsCount) {
        final int currRealPosition = mViewPager.getCurrentItem();
        final int adaptedNewPosition;
        if (itemsCount == 0) {
            // With no pages this simply resolves to realNewPosition.
            adaptedNewPosition = currRealPosition + (realNewPosition - currRealPosition);
        } else {
            // For example, at virtual position 100001 with three pages the offset is 2, so target
            // index 0 becomes 100001 + (0 - 2) = 99999, still page 0 of the same cycle.
            adaptedNewPosition = currRealPosition + (realNewPosition - (currRealPosition % itemsCount));
        }
        mViewPager.setCurrentItem(adaptedNewPosition, false);
    }

    /**
     * Moves to the page of the given type within the current cycle of virtual positions.
     */
    public void setCurrentItem(final EventPageType eventPageType) {
        final int pagePositionByType = getPagePositionByType(eventPageType);
        setCurrentItem(pagePositionByType, mCurrentPages.length);
    }
}
