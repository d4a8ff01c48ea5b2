/*
 * Shows the detail screen for one sporting event: a header pager of pages (scoreboard, live
 * statistics, match statistics, live video) sits above a market list inside a cascade slide layout
 * that can collapse the regular scoreboard to a mini one. New event data arrives through
 * onEndContentLoad and is applied by mUpdateEventTask. That task is posted on the main-thread
 * handler at once when mUpdateFlag is true (pager idle and fragment resumed); otherwise it waits
 * in mUpdateTasks until checkUpdateFlag drains the queue. PagerInfoProvider rebuilds the list of
 * available pages from the event and notifies the indicator, scoreboard transformer, pager
 * supervisor and pages adapter, which onCreateView registers only after the pages adapter exists.
 * Pager scroll callbacks interpolate the header height and the black overlay alpha between
 * neighbouring pages, while EventStatistics loads statistics in the background and delivers them
 * through the same deferral.
 */
package com.dalmenia.betdroid_lib.ui.fragment.event;

import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.Drawable;
import android.os.AsyncTask;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import androidx.annotation.NonNull;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.fragment.app.FragmentManager;
import androidx.viewpager.widget.ViewPager;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.AccelerateInterpolator;
import android.view.animation.DecelerateInterpolator;
import android.view.animation.Interpolator;
import android.widget.HeaderViewListAdapter;
import android.widget.ListView;
import android.widget.TextView;

import com.dalmenia.betdroid_lib.AppHelper;
import com.dalmenia.betdroid_lib.BetdroidApplication;
import com.dalmenia.betdroid_lib.BwinConstants;
import com.dalmenia.betdroid_lib.LoginListener;
import com.dalmenia.betdroid_lib.R;
import com.dalmenia.betdroid_lib.Sports;
import com.dalmenia.betdroid_lib.adapters.GeneralListAdapter;
import com.dalmenia.betdroid_lib.content_description.ContentDescEventDetail;
import com.dalmenia.betdroid_lib.data.BwinDataAbstractListAdapter;
import com.dalmenia.betdroid_lib.data.EventDataAdapter;
import com.dalmenia.betdroid_lib.data.GettingDataResult;
import com.dalmenia.betdroid_lib.eventbus.EventPageStateEvent;
import com.dalmenia.betdroid_lib.eventbus.EventPageStateListener;
import com.dalmenia.betdroid_lib.eventbus.VideoEvent;
import com.dalmenia.betdroid_lib.eventbus.VideoEventListener;
import com.dalmenia.betdroid_lib.login.Authorize;
import com.dalmenia.betdroid_lib.minigame.BwinCocos2dxActivity;
import com.dalmenia.betdroid_lib.minigame.SliderGameScrollListener;
import com.dalmenia.betdroid_lib.pos.EventDetailsStatisticsData;
import com.dalmenia.betdroid_lib.pos.PosManager;
import com.dalmenia.betdroid_lib.runningball.RunningBallConnectionData;
import com.dalmenia.betdroid_lib.runningball.RunningBallController;
import com.dalmenia.betdroid_lib.scoreboard.ScoreboardBackgroundProvider;
import com.dalmenia.betdroid_lib.scoreboard.sports.SportScoreboardStrategy;
import com.dalmenia.betdroid_lib.search.Event;
import com.dalmenia.betdroid_lib.search.Scoreboard;
import com.dalmenia.betdroid_lib.ui.HomeFragmentManager;
import com.dalmenia.betdroid_lib.ui.activity.HomeActivity;
import com.dalmenia.betdroid_lib.ui.animation.StartThresholdInterpolator;
import com.dalmenia.betdroid_lib.ui.compat.Compat;
import com.dalmenia.betdroid_lib.ui.compat.RelativeLayout;
import com.dalmenia.betdroid_lib.ui.fragment.ApplicationFragment;
import com.dalmenia.betdroid_lib.ui.fragment.FragmentPage;
import com.dalmenia.betdroid_lib.ui.fragment.GameGroupFragment;
import com.dalmenia.betdroid_lib.ui.view.EventDetailsPagerIndicator;
import com.dalmenia.betdroid_lib.ui.view.ExtendedFrameLayout;
import com.dalmenia.betdroid_lib.ui.view.FontIconTextView;
import com.dalmenia.betdroid_lib.ui.view.MarketGroupView;
import com.dalmenia.betdroid_lib.ui.view.cascadeslidelayout.CascadeSlideLayout;
import com.dalmenia.betdroid_lib.ui.view.cascadeslidelayout.OnSlideListener;
import com.dalmenia.betdroid_lib.ui.view.cascadeslidelayout.SlideState;
import com.dalmenia.betdroid_lib.util.CapptainSdkTracker;
import com.dalmenia.betdroid_lib.util.LockedClickListener;
import com.nineoldandroids.view.ViewHelper;

import java.util.ArrayList;
import java.util.EnumMap;
import java.util.LinkedList;
import java.util.List;

public class EventFragment extends ApplicationFragment implements ViewPager.OnPageChangeListener, LoginListener, SliderGameScrollListener {

    /**
     * Returns a new EventDataAdapter; the rest of the fragment reads the event, the content
     * description and the market group through eventDataAdapter, which is typed as this class.
     */
    @Override
    protected BwinDataAbstractListAdapter<?> getDataAdapter() {
        return new EventDataAdapter();
    }

    @Override
    public int getContentLayoutID() {
        return R.layout.frag_event_details;
    }

    @Override
    public boolean isSwipeable() {
        return false;
    }

    /**
     * Keeps the micro scoreboard shown in the slider game header and decides whether the slider
     * game must be force-hidden for the current page. Both steps act only when the hosting
     * activity is the slider game activity.
     */
    private class SliderGameUpdater {

        /**
         * Cached header view, passed back to the strategy as the view to reuse on the next call.
         * It is reset to null whenever no header scoreboard applies.
         */
        private View sliderGameHeaderScoreboard;

        /**
         * Passing null, as the empty and finished states and onStop do, clears the header, because
         * isShowSliderGameScoreboard is false for null. For a live event this uses
         * mSportScoreboardStrategy and mDefaultScoreboard, so it must run after
         * updateScoreboardStrategy; updateViews calls it last for that reason.
         */
        public void updateHeader(Event updateEvent) {
            if (isShowSliderGameScoreboard(updateEvent)) {
                sliderGameHeaderScoreboard = mSportScoreboardStrategy.getView(sliderGameHeaderScoreboard, mDefaultScoreboard, SportScoreboardStrategy.ScoreboardForm.MICRO);
                sliderGameHeaderScoreboard.setBackgroundColor(Color.BLACK);
            } else {
                sliderGameHeaderScoreboard = null;
            }
            if (getActivity() instanceof BwinCocos2dxActivity activity) activity.updateSliderHeader(sliderGameHeaderScoreboard);
        }

        /**
         * Looks up the adapter position and expansion of the given page type, then applies the
         * same rule as the two-argument form.
         */
        private void updateVisibility(EventPageType currentPage) {
            int currentPosition = pagesAdapter.getPagePositionByType(currentPage);
            boolean isExpanded = pagesAdapter.isPageExpanded(currentPosition);
            updateVisibility(currentPage, isExpanded);
        }

        /**
         * The slider game is hidden only when all four conditions hold: the page is known, the
         * regular scoreboard is not collapsed to mini, the page is banned, and it is expanded. For
         * example, an expanded MATCH_STATISTIC page with a full scoreboard forces hiding, while
         * the same page after collapsing to mini shows the game again.
         */
        private void updateVisibility(EventPageType currentPage, boolean isExpanded) {
            boolean isShowSliderGame = true;
            if (currentPage != null && !isRegularScoreboardCollapsedToMini() && isBannedPage(currentPage) && isExpanded) {
                isShowSliderGame = false;
            }
            if (getActivity() instanceof BwinCocos2dxActivity activity) activity.setIsForceHideSliderGame(!isShowSliderGame);
        }

        /**
         * The scoreboard and both statistics pages are banned; the live video page is not.
         */
        private boolean isBannedPage(EventPageType currentPage) {
            return currentPage == EventPageType.MATCH_STATISTIC || currentPage == EventPageType.LIVE_STATISTIC || currentPage == EventPageType.SCOREBOARD;
        }
    }

    /**
     * Looks up every view of the content layout once per created view. The empty-state children
     * are searched under emptyView, so they must be descendants of R.id.event_empty_view.
     */
    public static class ViewHolder {
        public final View rootView;
        public final View headerContainer;
        public final ViewGroup backViewsLayout;
        public final FontIconTextView backArrow;
        public final TextView backText;
        public final ExtendedFrameLayout mainContainer;
        public final ViewGroup miniScoreboardContainer;
        public final RelativeLayout microScoreboard;
        public final View regularToMiniScoreboardView;
        public final MarketGroupView marketGroupView;
        public final ListView listView;
        public final EventDetailsPagerIndicator mPagerIndicator;
        public final EventFragmentViewPager viewPager;
        public final CascadeSlideLayout cascadeSlideLayout;
        public final View viewPagerContainer;
        public final View lockedView;
        public final ScoreboardImageView scoreboardImageView;
        public final View scoreboardBlackOverlay;

        private final View emptyView;
        private final View emptyMessageContainer;
        private final TextView emptyMessage;
        private final View emptyBackContainer;
        private final TextView emptyBack;
        private final View emptyProgress;
        private final TextView emptyIcon;

        public ViewHolder(View fragmentView) {
            rootView = fragmentView;
            headerContainer = fragmentView.findViewById(R.id.event_details_header_layout);
            backViewsLayout = (ViewGroup) fragmentView.findViewById(R.id.event_details_back_views_layout);
            backArrow = (FontIconTextView) fragmentView.findViewById(R.id.event_details_back_arrow);
            backText = (TextView) fragmentView.findViewById(R.id.event_details_back_text);
            mainContainer = (ExtendedFrameLayout) fragmentView.findViewById(R.id.event_details_main_container);
            miniScoreboardContainer = (ViewGroup) fragmentView.findViewById(R.id.event_details_mini_scoreboard_container);
            microScoreboard = (RelativeLayout) fragmentView.findViewById(R.id.scoreboard_micro);
            regularToMiniScoreboardView = fragmentView.findViewById(R.id.event_details_reg_to_mini_scoreboard_view);
            marketGroupView = (MarketGroupView) fragmentView.findViewById(R.id.event_details_marketgroup_view);
            listView = (ListView) fragmentView.findViewById(android.R.id.list);
            mPagerIndicator = (EventDetailsPagerIndicator) fragmentView.findViewById(R.id.event_details_pager_indicator);
            viewPager = (EventFragmentViewPager) fragmentView.findViewById(R.id.event_details_view_pager);
            cascadeSlideLayout = (CascadeSlideLayout) fragmentView.findViewById(R.id.event_details_cascade_slide_layout);
            viewPagerContainer = fragmentView.findViewById(R.id.event_details_viewpager_container);
            lockedView = fragmentView.findViewById(R.id.event_details_locked_view);
            scoreboardImageView = (ScoreboardImageView) fragmentView.findViewById(R.id.event_details_scoreboard_image);
            scoreboardBlackOverlay = fragmentView.findViewById(R.id.scoreboards_black_overlay);
            emptyView = fragmentView.findViewById(R.id.event_empty_view);
            emptyMessageContainer = emptyView.findViewById(R.id.info_message_area);
            emptyMessage = (TextView) emptyView.findViewById(R.id.info_message);
            emptyBackContainer = emptyView.findViewById(R.id.event_details_empty_back_container);
            emptyBack = (TextView) emptyView.findViewById(R.id.event_details_empty_back_arrow);
            emptyIcon = (TextView) emptyView.findViewById(R.id.info_symbol);
            emptyProgress = emptyView.findViewById(R.id.event_empty_progress);
        }
    }

    /**
     * Set true in onCreateView (before the first synchronous update) and in onResume, and false in
     * onPause. mUpdateEventTask does nothing while it is false.
     */
    private boolean mResumed = false;

    /**
     * Listener for changes of the PagerInfoProvider page map
     */
    public interface PagerMapChangeListener {
        /**
         * Called after each PagerInfoProvider.update, and once with the current state when the
         * listener is registered.
         */
        void onPageMapChanged(@NonNull PagerInfoProvider pagerInfoProvider);
    }

    /**
     * Per-page state: a wrapper fixed at creation, the scoreboard form the page wants, an
     * availability flag recomputed on every update, and a selected flag.
     */
    public class PageInfo {
        private final FragmentPageWrapper PAGE_WRAPPER;
        private SportScoreboardStrategy.ScoreboardForm mScoreboardForm;
        private boolean mAvailable;
        private boolean mSelected;

        PageInfo(FragmentPageWrapper pageWrapper, SportScoreboardStrategy.ScoreboardForm scoreboardForm, boolean attached, boolean selected) {
            PAGE_WRAPPER = pageWrapper;
            mScoreboardForm = scoreboardForm;
            mAvailable = attached;
            mSelected = selected;
        }

        public final FragmentPageWrapper getPageWrapper() {
            return PAGE_WRAPPER;
        }

        public SportScoreboardStrategy.ScoreboardForm getScoreboardForm() {
            return mScoreboardForm;
        }

        public void setScoreboardForm(SportScoreboardStrategy.ScoreboardForm scoreboardForm) {
            mScoreboardForm = scoreboardForm;
        }

        public boolean isAvailable() {
            return mAvailable;
        }

        public void setAvailable(boolean available) {
            mAvailable = available;
        }

        public boolean isSelected() {
            return mSelected;
        }

        public void setSelected(boolean selected) {
            mSelected = selected;
        }
    }

    /**
     * Holds one PageInfo per page type for the whole life of the fragment, plus parallel arrays
     * that describe only the pages currently available. After an update, index i of the types,
     * forms and wrappers arrays refers to the same page, and getPageCount equals their length.
     */
    public final class PagerInfoProvider {

        /**
         * Page order in the pager follows the declaration order of EventPageType, because update
         * walks this array.
         */
        public final EventPageType[] PAGE_TYPES = EventPageType.values();
        public final EnumMap<EventPageType, PageInfo> PAGE_MAP;

        /**
         * Page count before the last update, so listeners can compare the old and new counts.
         */
        private int mPreviousCount;
        private int mCount;
        private EventPageType[] mPageTypes;
        private SportScoreboardStrategy.ScoreboardForm[] mScoreboardForms;
        private FragmentPageWrapper[] mPageWrappers;

        /**
         * Listeners are called in registration order.
         */
        private final List<PagerMapChangeListener> mPagerChangeListeners;

        /**
         * Starts with zero pages and empty arrays.
         */
        PagerInfoProvider(Handler handler) {

            // Starts with no available pages; the arrays stay empty until the first update.
            PAGE_MAP = createPageMap(handler);
            mPreviousCount = 0;
            mCount = 0;
            mPageTypes = new EventPageType[mCount];
            mScoreboardForms = new SportScoreboardStrategy.ScoreboardForm[mCount];
            mPageWrappers = new FragmentPageWrapper[mCount];

            mPagerChangeListeners = new ArrayList<>();
        }

        /**
         * Builds every page object once. The scoreboard starts available with the REGULAR form;
         * the other pages start unavailable with MICRO. Because every handled type has an entry,
         * getPageByType finds a page even when it is not shown.
         */
        private EnumMap<EventPageType, PageInfo> createPageMap(Handler handler) {
            final EnumMap<EventPageType, PageInfo> map;
            map = new EnumMap<EventPageType, PageInfo>(EventPageType.class);
            map.put(EventPageType.SCOREBOARD, new PageInfo(new FragmentPageWrapper(new ScoreboardPage()),
                    SportScoreboardStrategy.ScoreboardForm.REGULAR, true, false));
            // The handler is passed only to the live statistics page.
            map.put(EventPageType.LIVE_STATISTIC, new PageInfo(new FragmentPageWrapper(new LiveStatisticPage(handler)),
                    SportScoreboardStrategy.ScoreboardForm.MICRO, false, false));
            map.put(EventPageType.MATCH_STATISTIC, new PageInfo(new FragmentPageWrapper(new MatchStatisticPage()),
                    SportScoreboardStrategy.ScoreboardForm.MICRO, false, false));
            map.put(EventPageType.LIVE_VIDEO, new PageInfo(new FragmentPageWrapper(new LiveVideoPage()),
                    SportScoreboardStrategy.ScoreboardForm.MICRO, false, false));
            return map;
        }

        /**
         * Recomputes availability from the event for each type in enum order, creates views for
         * pages that became available, and destroys views of pages that dropped out. It then
         * replaces the three arrays and notifies listeners. For example, if only the scoreboard
         * and video are available, the count becomes 2 and mPreviousCount keeps the earlier count.
         */
        private void update(@NonNull Event event, VideoEvent.Type videoState, @NonNull FragmentActivity activity) {
            List<EventPageType> pageTypeList = new ArrayList<>();
            List<SportScoreboardStrategy.ScoreboardForm> scoreboardFormList = new ArrayList<>();
            List<FragmentPageWrapper> fragmentPageWrapperList = new ArrayList<>();

            boolean viewInitialized;

            for (EventPageType pageType : PAGE_TYPES) {
                PageInfo pageInfo = PAGE_MAP.get(pageType);
                FragmentPageWrapper fragmentWrapper = pageInfo.getPageWrapper();
                FragmentPage fragmentPage = fragmentWrapper.getPage();

                // Read before availability changes, so a view is created or destroyed only on a
                // transition.
                viewInitialized = fragmentPage.isViewInitialized();

                switch (pageType) {
                    case SCOREBOARD:
                        pageInfo.setAvailable(true);
                        break;
                    case LIVE_STATISTIC:
                        pageInfo.setAvailable(event.isLiveStatisticAvailable());
                        break;
                    case MATCH_STATISTIC:
                        pageInfo.setAvailable(event.isMatchStatisticAvailable());
                        break;
                    case LIVE_VIDEO:
                        pageInfo.setAvailable(event.isVideoAvailable());
                        // The video page asks for the NANO scoreboard while video plays and MICRO
                        // otherwise. mVideoState changes therefore need a new update to take
                        // effect.
                        pageInfo.setScoreboardForm(videoState == VideoEvent.Type.VIDEO_START ? SportScoreboardStrategy.ScoreboardForm.NANO : SportScoreboardStrategy.ScoreboardForm.MICRO);
                        break;
                    default:
                        // Types without a case are skipped and never appear in the arrays.
                        continue;
                }
                if (pageInfo.isAvailable()) {
                    pageTypeList.add(pageType);
                    scoreboardFormList.add(pageInfo.getScoreboardForm());
                    fragmentPageWrapperList.add(fragmentWrapper);
                    if (!viewInitialized) {
                        // Views are built with the activity's inflater and the fragment's
                        // resources.
                        fragmentPage.createView(LayoutInflater.from(activity), mResources);
                    }
                } else if (viewInitialized) {
                    fragmentPage.destroyView();
                }
            }


            // The previous count is saved before the arrays are replaced.
            mPreviousCount = mCount;
            mCount = pageTypeList.size();
            mPageTypes = pageTypeList.toArray(new EventPageType[mCount]);
            mScoreboardForms = scoreboardFormList.toArray(new SportScoreboardStrategy.ScoreboardForm[mCount]);
            mPageWrappers = fragmentPageWrapperList.toArray(new FragmentPageWrapper[mCount]);

            // Listeners run only after all three arrays are replaced, so they see consistent
            // state.
            for (PagerMapChangeListener listener : mPagerChangeListeners) {
                listener.onPageMapChanged(this);
            }
        }

        /**
         * A new listener gets the current state right away, before it is stored. A duplicate
         * returns false and is not called.
         */
        public boolean addListener(@NonNull PagerMapChangeListener listener) {
            boolean result = false;

            if (!mPagerChangeListeners.contains(listener)) {
                listener.onPageMapChanged(this);
                result = mPagerChangeListeners.add(listener);
            }

            return result;
        }


        /**
         * Returns false when the listener was not registered.
         */
        public boolean removeListener(@NonNull PagerMapChangeListener listener) {
            return mPagerChangeListeners.contains(listener) ? mPagerChangeListeners.remove(listener) : false;
        }

        /**
         * Called from onDestroyView, so listeners tied to destroyed views are dropped;
         * onCreateView registers fresh ones.
         */
        public void removeAllListeners() {
            mPagerChangeListeners.clear();
        }

        public int getPageCount() {
            return mCount;
        }

        public int getPreviousCount() {
            return mPreviousCount;
        }

        /**
         * Returns the internal array itself, so callers share it with the provider.
         */
        public EventPageType[] getPageTypes() {
            return mPageTypes;
        }

        public SportScoreboardStrategy.ScoreboardForm[] getScoreboardForms() {
            return mScoreboardForms;
        }

        public FragmentPageWrapper[] getPageWrappers() {
            return mPageWrappers;
        }

        /**
         * Goes through PAGE_MAP, so it returns the page whether or not it is currently available.
         */
        public FragmentPage getPageByType(EventPageType pageType) {
            return PAGE_MAP.get(pageType).getPageWrapper().getPage();
        }

        public EnumMap<EventPageType, PageInfo> getMap() {
            return PAGE_MAP;
        }
    }


    /**
     * Loads event, league and running-ball statistics in the background, only for football events
     * or events without a sport id. It keeps the last result and drives a RunningBallController
     * for live data. onPause stops the task and disconnects the controller.
     */
    private class EventStatistics {
        private AsyncTask mStatisticsTask;
        private EventDetailsStatisticsData mStatisticsData;
        private RunningBallController mRunningBallController;

        /**
         * Cancelling the AsyncTask stops onPostExecute from running for it. The controller is kept
         * and only disconnected; the next update calls retry on it.
         */
        void onPause() {
            if (mStatisticsTask != null) {
                mStatisticsTask.cancel(true);
                mStatisticsTask = null;
            }
            if (mRunningBallController != null) {
                mRunningBallController.disconnect();
            }
        }

        void update(@NonNull final Event updateEvent) {
            // Statistics are requested only when the sport id is null or equals the football id.
            if (updateEvent.getSportId() == null || updateEvent.getSportId().longValue() == Sports.Football.id) {
                final Scoreboard scoreBoard = updateEvent.getScoreboard();
                // Running-ball data needs a scoreboard that offers it and an event that has
                // started.
                final boolean displayRunningBall = scoreBoard != null && scoreBoard.isRunningBallAvailable() && updateEvent.isStarted();
                final boolean leagueStatisticsAvailable = updateEvent.isLeagueStatisticAvailable();
                final boolean eventStatisticsAvailable = updateEvent.isStatisticAvailable();

                if (leagueStatisticsAvailable || eventStatisticsAvailable || displayRunningBall) {
                    // The controller is created once with the live statistics page's listener;
                    // later updates call retry instead.
                    if (displayRunningBall) {
                        if (mRunningBallController == null) {
                            FragmentPage pager = mPagerInfoProvider.getPageByType(EventPageType.LIVE_STATISTIC);
                            mRunningBallController = new RunningBallController(((LiveStatisticPage) pager).getRunningBallListener());
                        } else {
                            mRunningBallController.retry();
                        }
                    }
                    // Each part is requested only if it is available and not yet loaded. For
                    // example, if league statistics were loaded earlier and event statistics have
                    // just become available, only event statistics are requested.
                    final boolean includeRunningBall = displayRunningBall && (mStatisticsData == null || mStatisticsData.getRunningBallData() == null);
                    final boolean includeLeagueStatistics = leagueStatisticsAvailable && (mStatisticsData == null || mStatisticsData.getLeaguesStatistics() == null);
                    final boolean includeEventsStatistics = eventStatisticsAvailable && (mStatisticsData == null || mStatisticsData.getEventsStatistic() == null);
                    // At most one task runs at a time. While one is running, newly missing parts
                    // wait for a later update.
                    if ((includeRunningBall || includeLeagueStatistics || includeEventsStatistics)
                            && (mStatisticsTask == null || mStatisticsTask.getStatus() == AsyncTask.Status.FINISHED)) {
                        // Ids are copied into final locals for the background thread.
                        final long leagueId = updateEvent.getLeagueId();
                        final long eventId = updateEvent.getId();
                        mStatisticsTask = new AsyncTask<Object, Void, EventDetailsStatisticsData>() {
                            @Override
                            protected EventDetailsStatisticsData doInBackground(Object... params) {
                                EventDetailsStatisticsData result = null;
                                try {
                                    result = PosManager.instance().getEventDetailsStatisticData(eventId, leagueId, includeEventsStatistics, includeLeagueStatistics, includeRunningBall);
                                } catch (Exception e) {
                                    cancel(true);
                                }
                                return result;
                            }

                            @Override
                            protected void onPostExecute(final EventDetailsStatisticsData result) {
                                if (result != null) {
                                    mStatisticsData = result;
                                    RunningBallConnectionData connectionData = result.getRunningBallData();
                                    // The controller connects only when both the connection data
                                    // and the controller exist.
                                    if (connectionData != null && mRunningBallController != null) {
                                        mRunningBallController.connect(result.getRunningBallData());
                                    }
                                    Runnable updateStatisticsTask = new Runnable() {
                                        @Override
                                        public void run() {
                                            notifyStatisticsDataLoaded(result);
                                        }
                                    };

                                    // Delivery to the pages is deferred like event updates: it
                                    // runs at once when mUpdateFlag is true, otherwise it is
                                    // pushed to the front of mUpdateTasks and posted when
                                    // checkUpdateFlag drains the queue.
                                    if (mUpdateFlag) {
                                        updateStatisticsTask.run();
                                    } else {
                                        mUpdateTasks.push(updateStatisticsTask);
                                    }
                                }
                            }
                        }.execute();
                    }
                }
            }
        }
    }

    //navigation panel
    private Drawable mOpenStateBackground;

    /**
     * Last positionOffsetPixels seen by onPageScrolled, compared with the next value to tell the
     * swipe direction.
     */
    private int mPageOffsetX;

    //event data
    private Event mEvent;
    /**
     * Set once an update sees a finished event. A later empty event then shows the finished state
     * instead of the empty state.
     */
    private boolean isLastEventFinished;
    /**
     * The event's scoreboard, or a default one built from the event; the strategy has parsed it.
     */
    private Scoreboard mDefaultScoreboard;
    /**
     * Replaced only when the strategy class changes, so a same-sport update keeps the existing
     * instance.
     */
    private SportScoreboardStrategy mSportScoreboardStrategy;

    /**
     * Field initialisers run after the superclass constructor, so this cast sees whatever
     * mBwinDataAdapter holds at that point.
     */
    private EventDataAdapter eventDataAdapter = (EventDataAdapter) mBwinDataAdapter;

    /**
     * Main-looper handler for all deferred work; onPause removes all of its callbacks and
     * messages.
     */
    private Handler mUIHandler = new Handler(Looper.getMainLooper());

    /**
     * UI updates held back while the pager scrolls or the fragment is not resumed. The event task
     * and statistics deliveries are added at the front, and checkUpdateFlag posts them in queue
     * order.
     */
    private LinkedList<Runnable> mUpdateTasks = new LinkedList<>();

    /**
     * Chooses one of three states: finished (empty event after a finished one), empty, or open. In
     * the open case the page map is rebuilt before autoplay and view updates, so the pager already
     * holds the new pages. A finished event then gets the finished state on top of the open state.
     */
    private final Runnable mUpdateEventTask = new Runnable() {
        @Override
        public void run() {
            if (mResumed) {
                if (isEventEmpty(mEvent) && isLastEventFinished) {
                    applyFinishedState();
                    sliderGameUpdater.updateHeader(null);
                } else if (isEventEmpty(mEvent)) {
                    applyEmptyState();
                    sliderGameUpdater.updateHeader(null);

                } else {
                    applyOpenState();
                    // The map must be rebuilt before updateViews, which pushes content into the
                    // adapter's pages.
                    mPagerInfoProvider.update(mEvent, mVideoState, getActivity());
                    // Runs after the map update so the video page already exists in the pager when
                    // it is selected.
                    tryPlayVideoAutomatically();
                    updateViews(mEvent);
                    mStatistics.update(mEvent);
                    // Applied after the open state so it overrides collapsing and hides the market
                    // list.
                    if (mEvent.isFinished()) {
                        applyFinishedState();
                        isLastEventFinished = true;
                    }
                }
            }
        }
    };

    /**
     * Created with the fragment rather than its view, so it survives view recreation; only its
     * listeners are renewed.
     */
    private PagerInfoProvider mPagerInfoProvider = new PagerInfoProvider(mUIHandler);

    private EventStatistics mStatistics = new EventStatistics();

    /**
     * Type of the selected page, set in onPageSelected; starts as SCOREBOARD.
     */
    private EventPageType currentPageType = EventPageType.SCOREBOARD;

    /**
     * Last start or stop video event; a change triggers updateEvent so the video page's scoreboard
     * form is recomputed.
     */
    private VideoEvent.Type mVideoState = VideoEvent.Type.VIDEO_STOP;

    /**
     * Last pager scroll state; any non-idle state defers updates.
     */
    private int mScrollState = ViewPager.SCROLL_STATE_IDLE;

    /**
     * Makes updateMarketGroup apply the initial market group on the first loaded event only.
     */
    private boolean isNeedCheckUrlCheme = true;

    /**
     * Read from the content description in onCreate. An initialMarketTemplate of -1 means there is
     * nothing to scroll to; it is set to -1 after scrolling.
     */
    private long initialMarketGroup;
    private int initialMarketTemplate;
    private boolean denyMarketGroupAutoSwitch;

    /**
     * -1 means no background chosen yet; initializeViews reapplies a chosen one after the view is
     * recreated.
     */
    private int mScoreboardBackgroundResource = -1;
    private int mScoreboardColor = 0;

    /**
     * mNativePageIndex is the raw pager position; mVirtualPageIndex is that position modulo the
     * page count. For example, with 3 pages native position 7 maps to virtual 1.
     */
    private int mNativePageIndex;
    private int mVirtualPageIndex;
    /**
     * Tracks which of viewPagerContainer and cascadeSlideLayout was last brought to front, so
     * bringToFront runs only on a change.
     */
    private boolean mIsViewPagerContainerOnFront = false;

    /**
     * The decelerating curve is used when the header grows and for overlay alpha; the accelerating
     * one is used when it shrinks.
     */
    private Interpolator decelerateInterpolator = new DecelerateInterpolator(1.7f);
    private Interpolator accelerateInterpolator = new AccelerateInterpolator(1.7f);
    private Interpolator miniScoreboardAlphaInterpolator = new StartThresholdInterpolator(new AccelerateInterpolator(1.3f), 0.3f);
    private Interpolator headerAlphaInterpolator = new AccelerateInterpolator(1.5f);

    private SliderGameUpdater sliderGameUpdater = new SliderGameUpdater();

    //cashed fields for fast check data update availability
    private boolean mUpdateFlag = true;

    private PagerSupervisor mPagerSupervisor;
    private ScoreboardTransformer mScoreboardController;
    private FragmentPagesAdapter pagesAdapter;
    private ViewHolder viewHolder;
    private boolean mIsFullScreenVideo;
    private boolean mIsRegScoreboardExpanded;
    private boolean mViewPagerScrollRequireBringToFront;
    /**
     * True only during the back-arrow click's back handling; not read in this class.
     */
    private boolean forceExitFromFragment;
    private int mCloseStateBgkColor;


    /**
     * Start and stop events trigger an update only on a real change. All other video event types
     * go to full-screen handling.
     */
    private VideoEventListener videoEventListener = new VideoEventListener() {
        @Override
        public void onEventMainThread(VideoEvent videoEvent) {
            VideoEvent.Type videoEventType = videoEvent.getVideoEventType();
            if (videoEventType == VideoEvent.Type.VIDEO_START || videoEventType == VideoEvent.Type.VIDEO_STOP) {
                if (videoEventType != mVideoState) {
                    mVideoState = videoEventType;
                    updateEvent();
                }
            } else {
                handleVideoFullScreenMode(videoEventType);
            }
        }
    };

    /**
     * Forwards the event's page type to the pages adapter so that page can refresh its state.
     */
    private EventPageStateListener pageStateEventListener = new EventPageStateListener() {
        @Override
        public void onEventMainThread(EventPageStateEvent event) {
            pagesAdapter.notifyPageStateChanged(event.getEventType());
        }
    };

    /**
     * Reads the event and the content description. It sets the shared current sport id on
     * StatisticPage, or null when the event is not loaded yet. The description must be a
     * ContentDescEventDetail, or the cast fails.
     */
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        mEvent = eventDataAdapter.getEvent();
        if (mEvent != null) {
            StatisticPage.setCurrentSportIdOfEvent(mEvent.getSportId());
        } else {
            StatisticPage.setCurrentSportIdOfEvent(null);
        }
        ContentDescEventDetail desc = (ContentDescEventDetail) eventDataAdapter.getContentDescription();
        initialMarketGroup = desc.initialMarketGroupId;
        initialMarketTemplate = desc.getMarketTemplateId();
        denyMarketGroupAutoSwitch = desc.isDenyMarketGroupAutoSwitch();
        mOpenStateBackground = Compat.getDrawable(mResources, mContext.getTheme(), R.drawable.event_fragment_header_background);
        mCloseStateBgkColor = mResources.getColor(R.color.background_dark);

    }

    /**
     * View flags are reset because the fragment can outlive its view. initializeViews creates
     * pagesAdapter and the transformer is built next; initializeEventReceiversAndListeners needs
     * both, because each addListener calls the listener at once. mResumed is set before the direct
     * run so the task is not skipped.
     */
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        mIsViewPagerContainerOnFront = false;
        mViewPagerScrollRequireBringToFront = false;
        mIsFullScreenVideo = false;
        mIsRegScoreboardExpanded = false;

        View view = super.onCreateView(inflater, container, savedInstanceState);
        mResumed = true;

        viewHolder = new ViewHolder(view);
        initializeViews();
        initializeScoreboardTransformer();
        initializeEventReceiversAndListeners();

        // A non-main initial market group is applied before the first update.
        if (initialMarketGroup != BwinConstants.MG_MAIN_ID) {
            setMarketGroupId(initialMarketGroup, true, denyMarketGroupAutoSwitch);
        }

        // Runs directly instead of through updateEvent, so the first frame shows the right state
        // whatever mUpdateFlag is.
        mUpdateEventTask.run();

        return view;
    }

    /**
     * The empty message stays hidden until a content load finishes; updateEmptyView then hides the
     * progress and shows the message.
     */
    private void initEmptyView() {
        mListViewWrapper.setEmptyTitle("");
        mListViewWrapper.setEmptySubtitle("");
        mListViewWrapper.setEmptyHeaderTitle(getString(R.string.markets_message_empty));
        viewHolder.emptyMessageContainer.setVisibility(View.GONE);
        viewHolder.emptyMessage.setText(getString(R.string.event_message_empty));
        viewHolder.emptyIcon.setText("\ue6c1");
        viewHolder.emptyBack.setText("\ue674");
        // The empty view's back button goes through the activity's back handling.
        viewHolder.emptyBackContainer.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                ((HomeActivity) getActivity()).handleBackPressed();
            }
        });
    }

    private void initializeViews() {
        viewHolder.backViewsLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The flag is set only for the duration of the back call.
                forceExitFromFragment = true;
                ((HomeActivity) v.getContext()).getHomeFManager().onActivityBackPressed();
                forceExitFromFragment = false;
            }
        });
        viewHolder.backArrow.setText("\ue674");
        viewHolder.backText.setText("");
        // Tapping the mini scoreboard expands every collapsible child.
        viewHolder.miniScoreboardContainer.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                viewHolder.cascadeSlideLayout.expandAllChildViews();
            }
        });

        viewHolder.cascadeSlideLayout.setOnSlideListener(new OnSlideListener() {
            @Override
            public void onChildSlideStart() {
            }

            // For the regular-to-mini view, mini alpha rises as expandProgress falls and the pager
            // fades the other way, except in full-screen video or on the video page, where the
            // pager stays opaque. For every child, the scoreboard image scales with overscroll: a
            // 200 px background and 50 px of overscroll give a scale of 1.25.
            @Override
            public void onChildSlideProgress(View child, int yPosition, float expandProgress, int overScrollDistance) {

                if (child.getId() == R.id.event_details_reg_to_mini_scoreboard_view) {
                    final float miniScoreboardAlpha = miniScoreboardAlphaInterpolator.getInterpolation(1 - expandProgress);

                    final boolean isScoreboardAvailable = !mIsFullScreenVideo && currentPageType != EventPageType.LIVE_VIDEO;

                    ViewHelper.setAlpha(viewHolder.miniScoreboardContainer, miniScoreboardAlpha);
                    ViewHelper.setAlpha(viewHolder.viewPagerContainer, isScoreboardAvailable ? 1 - miniScoreboardAlpha : 1);
                    // Counts as expanded only at full progress; this feeds the z-order decision.
                    mIsRegScoreboardExpanded = expandProgress >= 1;
                    updateViewPagerContainerZOrder();
                } else if (child.getId() == R.id.event_details_header_layout) {
                    // The back bar and page indicator fade together with the header's expand
                    // progress.
                    final float headerAlpha = headerAlphaInterpolator.getInterpolation(expandProgress);
                    ViewHelper.setAlpha(viewHolder.backViewsLayout, headerAlpha);
                    ViewHelper.setAlpha(viewHolder.mPagerIndicator, headerAlpha);
                }

                final int defaultBackgroundHeight = (int) child.getContext().getResources().getDimension(R.dimen.event_details_scoreboard_background);

                viewHolder.scoreboardImageView.setImageDrawHeight(defaultBackgroundHeight);
                viewHolder.scoreboardImageView.setBaseScaleFactor(1 + (float) overScrollDistance / (float) defaultBackgroundHeight);

                // Pages are told the overscroll so they can follow the stretch.
                pagesAdapter.notifyListOverScroll(overScrollDistance);
            }

            @Override
            public void onChildSlideEnd() {
            }
        });

        viewHolder.listView.setBackgroundResource(android.R.color.white);
        viewHolder.listView.setOverScrollMode(View.OVER_SCROLL_NEVER);

        // Indicator views carry their EventPageType as the tag; a click selects that page.
        viewHolder.mPagerIndicator.setOnClickListener(new LockedClickListener() {
            @Override
            public void onClickAction(View v) {
                Object tag = v.getTag();
                if (tag instanceof EventPageType) {
                    pagesAdapter.setCurrentItem((EventPageType) tag);
                }
            }
        });

        // Clicking the locked view removes the GameGroupFragment if one is attached.
        viewHolder.lockedView.setOnClickListener(new LockedClickListener() {
            @Override
            public void onClickAction(View v) {

                FragmentManager manager = ((FragmentActivity) v.getContext()).getSupportFragmentManager();
                Fragment fragment = manager.findFragmentByTag(GameGroupFragment.class.getName());

                if (fragment instanceof GameGroupFragment) {
                    ((GameGroupFragment) fragment).removeFragmentItself();
                }
            }
        });

        // Restores a background chosen before the view was recreated.
        if (mScoreboardBackgroundResource != -1) {
            viewHolder.scoreboardImageView.setImageResource(mScoreboardBackgroundResource);
        }

        initEmptyView();
        initializeViewPager();
    }

    /**
     * If the event is known, the map is rebuilt first so the adapter starts with the right pages.
     */
    private void initializeViewPager() {


        if (mEvent != null) {
            mPagerInfoProvider.update(mEvent, mVideoState, getActivity());
        }
        pagesAdapter = new FragmentPagesAdapter(mPagerInfoProvider, viewHolder.viewPager);

        viewHolder.viewPager.addOnPageChangeListener(this);
        // Up to three pages on each side stay alive, which covers all four page types.
        viewHolder.viewPager.setOffscreenPageLimit(3);
        viewHolder.viewPager.setAdapter(pagesAdapter);

        // After each pager layout the header height is recomputed from the current page.
        viewHolder.viewPager.getCompatNotifier().addOnLayoutListener(new Compat.OnLayoutListener() {
            @Override
            public void onLayout(boolean changed, int l, int t, int r, int b) {
                updateListViewPosition();
            }
        });
    }

    private void initializeScoreboardTransformer() {
        mScoreboardController = new ScoreboardTransformer(viewHolder.microScoreboard);
    }

    private void initializeEventReceiversAndListeners() {


        mPagerSupervisor = new PagerSupervisor(viewHolder.viewPager);

        // Each registration immediately calls the listener with the current map, so pagesAdapter
        // and mScoreboardController must already exist.
        mPagerInfoProvider.addListener(viewHolder.mPagerIndicator.MAP_LISTENER);
        mPagerInfoProvider.addListener(mScoreboardController);
        mPagerInfoProvider.addListener(mPagerSupervisor);
        mPagerInfoProvider.addListener(pagesAdapter);

        // Pager changes reach the scoreboard transformer, the adapter and the indicator in that
        // order.
        mPagerSupervisor.addEventPagerChangeListener(mScoreboardController);
        mPagerSupervisor.addEventPagerChangeListener(pagesAdapter.PAGER_CHANGE_LISTENER);
        mPagerSupervisor.addEventPagerChangeListener(viewHolder.mPagerIndicator.PAGER_CHANGE_LISTENER);

        mNativePageIndex = viewHolder.viewPager.getCurrentItem();
        // Reduced modulo the page count, guarded for zero pages.
        mVirtualPageIndex = mPagerInfoProvider.getPageCount() > 0 ? mNativePageIndex % mPagerInfoProvider.getPageCount() : mNativePageIndex;
    }

    /**
     * Recomputes the update flag, which also posts any queued updates. It then resumes the pages,
     * registers scroll and login listeners, and refreshes slider game visibility, overlay alpha
     * and stretch behaviour.
     */
    @Override
    public void onResume() {
        super.onResume();

        mResumed = true;
        checkUpdateFlag();

        pagesAdapter.notifyFragmentResume();
        if (getActivity() instanceof BwinCocos2dxActivity activity) activity.registerScrollListener(EventFragment.this);
        Authorize.instance().addLoginListener(this);

        sliderGameUpdater.updateVisibility(currentPageType);

        updateScoreboardOverlayAlpha();

        updateContentScrollProperties();

        CapptainSdkTracker.handleEventDetailsActivityStart(getActivity(), eventDataAdapter.getEvent());
    }

    /**
     * Drops queued tasks and every handler callback, including a posted event update, so the next
     * refresh needs a new updateEvent. It also cancels any statistics fetch.
     */
    @Override
    public void onPause() {
        super.onPause();

        mResumed = false;
        mUpdateTasks.clear();
        mUIHandler.removeCallbacksAndMessages(null);

        pagesAdapter.notifyFragmentPause();

        Authorize.instance().removeLoginListener(this);
        if (getActivity() instanceof BwinCocos2dxActivity activity) activity.removeScrollListener(EventFragment.this);

        mStatistics.onPause();
    }

    /**
     * The locked view is hidden only when a GameGroupFragment was found and removed.
     */
    private void removeGameGroupFragment() {
        FragmentManager fm = getActivity().getSupportFragmentManager();
        Fragment fragment = fm.findFragmentByTag(GameGroupFragment.class.getName());
        if (fragment != null) {
            HomeFragmentManager.removeFragment(getActivity(), fragment);
            viewHolder.lockedView.setVisibility(View.GONE);
        }
    }

    /**
     * Drops all map and pager listeners; the next onCreateView registers new ones.
     */
    @Override
    public void onDestroyView() {
        super.onDestroyView();

        pagesAdapter.performDestroy();
        mPagerInfoProvider.removeAllListeners();
        mPagerSupervisor.removeAllEventPagerChangeListener();
    }


    /**
     * Event-bus registration here is paired with unregistration in onStop.
     */
    @Override
    public void onStart() {
        super.onStart();

        BetdroidApplication.instance().getEventBus().register(videoEventListener);
        BetdroidApplication.instance().getEventBus().register(pageStateEventListener);
    }

    @Override
    public void onStop() {
        super.onStop();

        // Stopping removes the game group, clears the slider header and resets force-hiding of the
        // slider game.
        removeGameGroupFragment();

        BetdroidApplication.instance().getEventBus().unregister(videoEventListener);
        BetdroidApplication.instance().getEventBus().unregister(pageStateEventListener);

        sliderGameUpdater.updateHeader(null);
        AppHelper.forceHideSliderGame(false);

    }

    /**
     * Error results and NONE leave the current state untouched and skip the super call. Any other
     * result reloads the event, schedules an update, schedules the empty-view change, then calls
     * super.
     */
    @Override
    public void onEndContentLoad(GettingDataResult resultState) {
        switch (resultState) {
            case CONNECTION_ERROR:
            case TECHNICAL_ERROR:
                break;
            case NONE:
                break;
            default:
                mEvent = eventDataAdapter.getEvent();
                updateEvent();
                // Posted to the same handler, so when mUpdateFlag is true it runs after the event
                // task posted just before.
                mUIHandler.post(new Runnable() {
                    @Override
                    public void run() {
                        updateEmptyView();
                    }
                });

                super.onEndContentLoad(resultState);
        }
    }

    /**
     * Drains the queue in order onto the handler; for example, a queued event task at the head is
     * posted before a statistics delivery behind it.
     */
    private void checkUpdateFlag() {
        // isResumed is Fragment's own resumed check, separate from mResumed.
        mUpdateFlag = mScrollState == ViewPager.SCROLL_STATE_IDLE && isResumed();
        if (mUpdateFlag) {
            while (!mUpdateTasks.isEmpty()) {
                mUIHandler.post(mUpdateTasks.poll());
            }
        }
    }

    private void updateEmptyView() {
        viewHolder.emptyProgress.setVisibility(View.GONE);
        viewHolder.emptyMessageContainer.setVisibility(View.VISIBLE);
    }

    /**
     * When updates are allowed the task is posted now; otherwise it is queued at the front once,
     * since the contains check skips duplicates.
     */
    private void updateEvent() {
        if (mUpdateFlag) {
            if (!mUpdateTasks.contains(mUpdateEventTask)) {
                mUpdateTasks.remove(mUpdateEventTask);
            }
            mUIHandler.post(mUpdateEventTask);
        } else if (!mUpdateTasks.contains(mUpdateEventTask)) {
            mUpdateTasks.addFirst(mUpdateEventTask);
        }
    }

    /**
     * The strategy must be updated first, because the scoreboards, page content and slider header
     * read mSportScoreboardStrategy and mDefaultScoreboard. The background runs before page
     * content because it sets mScoreboardColor.
     */
    private void updateViews(Event updateEvent) {
        updateScoreboardStrategy(updateEvent);
        updateMiniScoreboard(updateEvent);
        updateMicroScoreboard(updateEvent);
        updateScoreboardBackground(updateEvent);
        updateNavigationComponents(updateEvent);
        updateViewPagerPagesContent(updateEvent);
        updateMarketGroup(updateEvent);
        sliderGameUpdater.updateHeader(updateEvent);
    }

    /**
     * Unwraps a header-wrapped adapter to find the market template's row, scrolls to it, and sets
     * the template to -1 so it never repeats. It is only posted from the single
     * initial-market-group pass, so a template not found then is not searched again.
     */
    private void checkForMarketTemplateAutoScroll(Event updateEvent) {
        if (updateEvent != null && !updateEvent.containsEventIdOnly() && initialMarketTemplate != -1) {
            final ListView listView = getListView();
            GeneralListAdapter adapter = null;
            if (getListView().getAdapter() instanceof HeaderViewListAdapter) {
                HeaderViewListAdapter headerAdapter = (HeaderViewListAdapter) getListView().getAdapter();
                adapter = (GeneralListAdapter) headerAdapter.getWrappedAdapter();
            } else {
                adapter = (GeneralListAdapter) getListView().getAdapter();
            }
            if (adapter != null) {
                int position = adapter.getItemIndexById(initialMarketTemplate);
                if (position != -1) {
                    scrollListViewToPosition(listView, position);
                    initialMarketTemplate = -1;
                }
            }
        }
    }

    /**
     * Below Honeycomb the list jumps to the row; otherwise it smooth-scrolls the row to the top.
     */
    private void scrollListViewToPosition(final ListView listView, int position) {
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.HONEYCOMB) {
            listView.setSelection(position);
        } else {
            listView.smoothScrollToPositionFromTop(position, 0);
        }
    }

    /**
     * Creates a strategy for the event but keeps the existing instance unless the class differs.
     * It falls back to a default scoreboard when the event has none, and parses the scoreboard on
     * every update.
     */
    private void updateScoreboardStrategy(Event updateEvent) {
        SportScoreboardStrategy strategy = SportScoreboardStrategy.createInstance(updateEvent);

        if (mSportScoreboardStrategy == null) {
            mSportScoreboardStrategy = strategy;
        } else {
            if (!strategy.getClass().equals(mSportScoreboardStrategy.getClass())) {
                mSportScoreboardStrategy = strategy;
            }
        }
        Scoreboard scoreboard = updateEvent.getScoreboard();
        if (scoreboard == null) {
            scoreboard = Scoreboard.createDefaultScoreboard(mContext, updateEvent);
        }

        mDefaultScoreboard = scoreboard;

        mSportScoreboardStrategy.parseScoreboard(mContext, mDefaultScoreboard);
    }

    private void updateNavigationComponents(Event updateEvent) {
        viewHolder.backText.setText(updateEvent.getRegionName() + " | " + updateEvent.getLeagueName());
    }

    private void updateScoreboardBackground(Event updateEvent) {
        // This runs only in the open-state branch, where isEventEmpty has ruled out a null sport
        // id, so unboxing is covered.
        long sportId = updateEvent.getSportId();
        Scoreboard scoreboard = updateEvent.getScoreboard();
        int typeOfSurface = 0;
        // Surface type counts only when the scoreboard lists its surface field as visible;
        // otherwise 0 is used.
        if (scoreboard != null && scoreboard.getVisibleFields().contains("score_board.surface_type")) {
            typeOfSurface = scoreboard.getSurfaceType();
        }

        Sports eventSport = Sports.getSportByID(sportId);

        int scoreboardColor = ScoreboardBackgroundProvider.getScoreboardBackgroundColor(eventSport, typeOfSurface);
        // Rebuilding the colour with Color.rgb forces full opacity; for example 0x80112233 becomes
        // 0xFF112233.
        int startColor = Color.rgb(Color.red(scoreboardColor), Color.green(scoreboardColor), Color.blue(scoreboardColor));
        mScoreboardColor = startColor;

        mScoreboardBackgroundResource = ScoreboardBackgroundProvider.getScoreboardBackground(eventSport, typeOfSurface);

        viewHolder.scoreboardImageView.setImageResource(mScoreboardBackgroundResource);
        // Overlay alpha follows the current virtual page's overlay type.
        ViewHelper.setAlpha(viewHolder.scoreboardBlackOverlay, pagesAdapter.getOverlayPagesType(mVirtualPageIndex).alpha);
    }

    /**
     * Passes the current child as the view to reuse and swaps children only when the strategy
     * returns a different view.
     */
    private void updateMiniScoreboard(Event updateEvent) {
        View newMicroContent = viewHolder.miniScoreboardContainer.getChildAt(0);
        View miniScoreboard = mSportScoreboardStrategy.getView(newMicroContent, mDefaultScoreboard, SportScoreboardStrategy.ScoreboardForm.MINI);

        if (newMicroContent != miniScoreboard) {
            viewHolder.miniScoreboardContainer.removeAllViews();
            viewHolder.miniScoreboardContainer.addView(miniScoreboard);
        }
    }

    /**
     * Same reuse rule as the mini scoreboard, but the new view fills the container.
     */
    private void updateMicroScoreboard(Event updateEvent) {
        View newMicroContent = viewHolder.microScoreboard.getChildAt(0);
        View microScoreboard = mSportScoreboardStrategy.getView(newMicroContent, mDefaultScoreboard, SportScoreboardStrategy.ScoreboardForm.MICRO);

        if (microScoreboard != newMicroContent) {
            viewHolder.microScoreboard.removeAllViews();
            viewHolder.microScoreboard.addView(microScoreboard, new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
        }
    }


    private void notifyStatisticsDataLoaded(EventDetailsStatisticsData statisticsData) {
        pagesAdapter.notifyStatisticsDataLoaded(statisticsData);
    }

    private void updateViewPagerPagesContent(Event updateEvent) {
        pagesAdapter.updatePageViewContent(updateEvent, mSportScoreboardStrategy, mScoreboardColor);
    }

    /**
     * Always forwards the event to the market group view. On the first pass with a non-main
     * initial group it reapplies the group, then posts the template auto-scroll to the application
     * handler so it runs in a later message instead of inline.
     */
    private void updateMarketGroup(final Event updateEvent) {
        viewHolder.marketGroupView.onEndContentLoad(updateEvent);
        if (isNeedCheckUrlCheme && initialMarketGroup != BwinConstants.MG_MAIN_ID) {
            setMarketGroupId(initialMarketGroup, true, denyMarketGroupAutoSwitch);
            BetdroidApplication.instance().getHandler().post(new Runnable() {
                @Override
                public void run() {
                    checkForMarketTemplateAutoScroll(updateEvent);
                }
            });
            isNeedCheckUrlCheme = false;
        }
    }

    /**
     * The header scoreboard is shown only for live events that have a scoreboard.
     */
    private boolean isShowSliderGameScoreboard(Event updateEvent) {
        return (updateEvent != null && updateEvent.isLive() && updateEvent.getScoreboard() != null);
    }

    /**
     * An event counts as empty when it is missing, carries only its id, or has no sport id.
     */
    private boolean isEventEmpty(final Event event) {
        return event == null || event.containsEventIdOnly() || event.getSportId() == null;
    }

    /**
     * Shows the empty view, gives the back bar the dark closed-state colour, and stops the video
     * page.
     */
    private void applyEmptyState() {
        viewHolder.emptyView.setVisibility(View.VISIBLE);
        viewHolder.backViewsLayout.setBackgroundColor(mCloseStateBgkColor);
        ((LiveVideoPage) mPagerInfoProvider.getPageByType(EventPageType.LIVE_VIDEO)).offVideo();
    }

    /**
     * Expands everything and disables collapsing so the header stays full. It hides markets and
     * the list, sets the empty header title, stops video and recomputes stretch behaviour.
     */
    private void applyFinishedState() {
        if (viewHolder.cascadeSlideLayout.isAnyOfChildViewCollapsed()) {
            viewHolder.cascadeSlideLayout.expandAllChildViews();
        }
        viewHolder.cascadeSlideLayout.setCollapsingEnabled(false);
        viewHolder.marketGroupView.setVisibility(View.GONE);
        getListView().setVisibility(View.GONE);
        mListViewWrapper.setEmptyHeaderTitle(getString(R.string.event_message_empty));
        ((LiveVideoPage) mPagerInfoProvider.getPageByType(EventPageType.LIVE_VIDEO)).offVideo();
        updateContentScrollProperties();
    }

    /**
     * Restores the header background, re-enables collapsing and shows the pager, scoreboards and
     * indicator while hiding the empty view.
     */
    private void applyOpenState() {
        Compat.setViewBackground(viewHolder.backViewsLayout, mOpenStateBackground);
        viewHolder.viewPager.setVisibility(View.VISIBLE);
        viewHolder.cascadeSlideLayout.setCollapsingEnabled(true);
        viewHolder.marketGroupView.setVisibility(View.VISIBLE);
        viewHolder.microScoreboard.setVisibility(View.VISIBLE);
        viewHolder.miniScoreboardContainer.setVisibility(View.VISIBLE);
        viewHolder.regularToMiniScoreboardView.setVisibility(View.VISIBLE);
        viewHolder.mPagerIndicator.setVisibility(View.VISIBLE);
        viewHolder.emptyView.setVisibility(View.GONE);
        updateContentScrollProperties();
    }

    /**
     * Treats a GONE pager as the empty state.
     */
    private boolean isEmptyStateApplied() {
        return viewHolder.viewPager.getVisibility() == View.GONE;
    }

    /**
     * Reduces the raw position modulo the page count before handling.
     */
    @Override
    public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
        handleViewPagerScroll(mPagerInfoProvider.getPageCount() > 0 ? position % mPagerInfoProvider.getPageCount() : position, positionOffset, positionOffsetPixels);
    }

    /**
     * RTL is true when the offset is 0, unchanged or growing. Those first two cases only store the
     * offset. While dragging, a growing offset means moving from position to position + 1;
     * otherwise the move runs the other way. While settling, the pair comes from mNativePageIndex
     * instead. For example, with 3 pages, dragging at position 4 with a growing offset gives
     * current 1 and next 2.
     */
    private void handleViewPagerScroll(int position, float positionOffset, int positionOffsetPixels) {
        boolean RTL = positionOffsetPixels == 0 || positionOffsetPixels == mPageOffsetX || mPageOffsetX < positionOffsetPixels;
        if (positionOffsetPixels == 0 || positionOffsetPixels == mPageOffsetX) {
            mPageOffsetX = positionOffsetPixels;
        } else {
            int currentItem = 0;
            int nextItem = 0;

            switch (mScrollState) {
                case ViewPager.SCROLL_STATE_DRAGGING:
                    currentItem = (RTL ? position : position + 1);
                    nextItem = (RTL ? position + 1 : position);

                    if (mPagerInfoProvider.getPageCount() > 0) {
                        currentItem = currentItem % mPagerInfoProvider.getPageCount();
                        nextItem = nextItem % mPagerInfoProvider.getPageCount();
                    }
                    break;
                default:
                    currentItem = (RTL ? mNativePageIndex - 1 : mNativePageIndex + 1);
                    nextItem = mNativePageIndex;

                    if (mPagerInfoProvider.getPageCount() > 0) {
                        currentItem = currentItem % mPagerInfoProvider.getPageCount();
                        nextItem = nextItem % mPagerInfoProvider.getPageCount();
                    }
                    break;
            }
            mPageOffsetX = positionOffsetPixels;
            updateListViewPosition(positionOffset, currentItem, nextItem, RTL);
            setScoreboardsBlackOverlay(positionOffset, currentItem, nextItem, RTL);
        }
    }

    /**
     * For live events the content alpha equals the background alpha; otherwise it is computed from
     * the content overlay types. Pages receive the background alpha and one minus the content
     * alpha.
     */
    private void setScoreboardsBlackOverlay(float positionOffset, int currentItem, int nextItem, boolean RTL) {
        float backgroundAlpha = calculateOffset(positionOffset, currentItem, nextItem, RTL, false);
        float contentAlpha = mEvent.isLive() ? backgroundAlpha : calculateOffset(positionOffset, currentItem, nextItem, RTL, true);

        ViewHelper.setAlpha(viewHolder.scoreboardBlackOverlay, backgroundAlpha);
        pagesAdapter.notifyScoreboardsOverlayAlphaChange(backgroundAlpha, 1 - contentAlpha);
    }

    /**
     * When both pages share an overlay type, the next page's alpha is returned and nothing is set.
     * Otherwise alpha is blended by scroll progress, normalised, eased and capped at 1. For
     * example, blending alpha 0 to 1 at offset 0.5 gives progress 0.5, which eases to about 0.905.
     */
    private float calculateOffset(float positionOffset, int currentItem, int nextItem, boolean RTL, boolean isContent) {
        final ScoreboardOverlayType curOverlayType = pagesAdapter.getOverlayPagesType(currentItem, isContent);
        final ScoreboardOverlayType overlyaType = pagesAdapter.getOverlayPagesType(nextItem, isContent);
        final float currentAlpha = curOverlayType.alpha;
        final float overlayAlpha = overlyaType.alpha;
        float alpha = overlayAlpha;
        if (overlyaType != curOverlayType) {

            // Progress is the raw offset when moving right, or one minus it the other way.
            float offsetProgress = RTL ? positionOffset : 1 - positionOffset; //Because page offset change direction

            alpha = currentAlpha + (overlayAlpha - currentAlpha) * offsetProgress;

            float min = Math.min(currentAlpha, overlayAlpha);

            float transparencyProgress = (alpha - min) / Math.abs(currentAlpha - overlayAlpha);

            alpha = decelerateInterpolator.getInterpolation(transparencyProgress) + min;

            alpha = Math.min(alpha, 1);
            ViewHelper.setAlpha(viewHolder.scoreboardBlackOverlay, alpha);
        }
        return alpha;
    }

    /**
     * Updates the indices, recomputes the header height when idle, and records the page type. If
     * the scoreboard is collapsed to mini it expands at once without animation. It then updates
     * slider visibility, overlay alpha, header height and stretch behaviour.
     */
    @Override
    public void onPageSelected(int position) {
        mNativePageIndex = position;
        mVirtualPageIndex = position % mPagerInfoProvider.getPageCount();

        if (mScrollState == ViewPager.SCROLL_STATE_IDLE) {
            updateListViewPosition();

        }

        currentPageType = pagesAdapter.getPageTypeByPosition(mVirtualPageIndex);

        if (isRegularScoreboardCollapsedToMini()) {
            viewHolder.cascadeSlideLayout.expandAllChildViewsWithoutAnimation();
        }

        // Expansion is looked up by the raw pager position.
        boolean isExpanded = pagesAdapter.isPageExpanded(position);
        sliderGameUpdater.updateVisibility(currentPageType, isExpanded);
        updateScoreboardOverlayAlpha();
        updateListViewPosition();
        updateContentScrollProperties();
    }

    /**
     * Collapsed means the regular-to-mini view's slide state is COLLAPSED.
     */
    private boolean isRegularScoreboardCollapsedToMini() {
        return viewHolder.cascadeSlideLayout.getChildViewSlideState(viewHolder.regularToMiniScoreboardView) == SlideState.COLLAPSED;
    }

    /**
     * Resets the overlay to the current page's alpha and tells pages the content is fully visible.
     */
    private void updateScoreboardOverlayAlpha() {
        ViewHelper.setAlpha(viewHolder.scoreboardBlackOverlay, pagesAdapter.getOverlayPagesType(mVirtualPageIndex).alpha);
        pagesAdapter.notifyScoreboardsOverlayAlphaChange(pagesAdapter.getOverlayPagesType(mVirtualPageIndex).alpha, 1);
    }

    /**
     * Stretching on overscroll is enabled only off the video page and outside the empty state.
     */
    private void updateContentScrollProperties() {
        boolean isDisableStretchOverScroll = true;
        if (currentPageType != EventPageType.LIVE_VIDEO && !isEmptyStateApplied()) {
            isDisableStretchOverScroll = false;
        }
        viewHolder.cascadeSlideLayout.setStretchViewsOnOverScroll(!isDisableStretchOverScroll);
    }

    /**
     * Returning to idle drains queued updates; leaving idle stops immediate posting.
     */
    @Override
    public void onPageScrollStateChanged(int state) {
        mScrollState = state;
        checkUpdateFlag();

        updateListViewPosition();
    }

    /**
     * With the pager GONE, the height addition brings the header to zero height. When idle, the
     * current page's minimum height is applied, reported to the pages, and the pager may come to
     * front.
     */
    private void updateListViewPosition() {

        if (viewHolder.viewPager.getVisibility() == View.GONE) {
            applyRegularScoreboardHeightChange(0);
        } else {

            Context context = viewHolder.viewPager.getContext();
            //idle
            if (mScrollState == ViewPager.SCROLL_STATE_IDLE) {

                int minHeight = pagesAdapter.getPageMinContentHeight(context, mVirtualPageIndex);

                applyRegularScoreboardHeightChange(minHeight);
                pagesAdapter.notifyListPositionChange(minHeight);
                mViewPagerScrollRequireBringToFront = true;
                updateViewPagerContainerZOrder();
            }
        }
    }

    /**
     * During a scroll the header height moves between the two pages' heights, decelerating when it
     * grows and accelerating when it shrinks. For example, old 300, new 500, moving right at
     * offset 0.5 gives about 481. If either page is the video page, pages get the unanimated old
     * or new height instead of the blended one.
     */
    private void updateListViewPosition(float positionOffset, int currentPosition, int newPosition, boolean toRight) {
        updateListViewPosition();

        Context context = viewHolder.viewPager.getContext();

        final boolean currentPageExpanded = pagesAdapter.isPageExpanded(currentPosition);
        final boolean newPageExpanded = pagesAdapter.isPageExpanded(newPosition);


        if (mScrollState != ViewPager.SCROLL_STATE_IDLE) {

            // When neither page is expanded the pager is sent behind the slide layout.
            if (!currentPageExpanded && !newPageExpanded) {
                mViewPagerScrollRequireBringToFront = false;
                updateViewPagerContainerZOrder();
            }

            final int oldPageHeight = pagesAdapter.getPageMinContentHeight(context, currentPosition);
            final int newPageHeight = pagesAdapter.getPageMinContentHeight(context, newPosition);

            if (newPageHeight != oldPageHeight) {
                int position = newPageHeight;

                if (newPageHeight > oldPageHeight) {
                    if (toRight) {
                        position = (int) (oldPageHeight + (newPageHeight - oldPageHeight) * decelerateInterpolator.getInterpolation(positionOffset));
                    } else {
                        position = (int) (oldPageHeight + (newPageHeight - oldPageHeight) * decelerateInterpolator.getInterpolation(1 - positionOffset));
                    }

                    applyRegularScoreboardHeightChange(position);
                } else {
                    if (toRight) {
                        position = (int) (oldPageHeight + (newPageHeight - oldPageHeight) * accelerateInterpolator.getInterpolation(positionOffset));
                    } else {
                        position = (int) (oldPageHeight + (newPageHeight - oldPageHeight) * accelerateInterpolator.getInterpolation(1 - positionOffset));
                    }

                    applyRegularScoreboardHeightChange(position);
                }

                if (pagesAdapter.getPageTypeByPosition(newPosition) == EventPageType.LIVE_VIDEO || pagesAdapter.getPageTypeByPosition(currentPosition) == EventPageType.LIVE_VIDEO) {
                    pagesAdapter.notifyListPositionChange(toRight ? oldPageHeight : newPageHeight);
                } else {
                    pagesAdapter.notifyListPositionChange(position);
                }
            } else {
                pagesAdapter.notifyListPositionChange(newPageHeight);
            }
        }
    }

    /**
     * The addition is relative to the mini container's height; for example, mini 120 and target
     * 300 give +180.
     */
    private void applyRegularScoreboardHeightChange(int newHeight) {
        int difference = newHeight - viewHolder.miniScoreboardContainer.getHeight();
        viewHolder.cascadeSlideLayout.setHeightAdditionForChild(viewHolder.regularToMiniScoreboardView, difference);
    }

    /**
     * Full-screen video always puts the pager in front, and a collapsed scoreboard never does;
     * otherwise the scroll flag decides. bringToFront runs only when the choice changes.
     */
    private void updateViewPagerContainerZOrder() {
        boolean shouldBringViewPagerToFront;

        if (mIsFullScreenVideo) {
            shouldBringViewPagerToFront = true;
        } else if (!mIsRegScoreboardExpanded) {
            shouldBringViewPagerToFront = false;
        } else {
            shouldBringViewPagerToFront = mViewPagerScrollRequireBringToFront;
        }

        if (shouldBringViewPagerToFront && !mIsViewPagerContainerOnFront) {
            viewHolder.viewPagerContainer.bringToFront();
            viewHolder.viewPagerContainer.requestLayout();
            mIsViewPagerContainerOnFront = true;

        } else if (!shouldBringViewPagerToFront && mIsViewPagerContainerOnFront) {
            viewHolder.cascadeSlideLayout.bringToFront();
            viewHolder.cascadeSlideLayout.requestLayout();
            mIsViewPagerContainerOnFront = false;
        }
    }

    /**
     * A public change is never the initial one and keeps the stored auto-switch setting.
     */
    public void setMarketGroupId(long marketGroupId) {
        setMarketGroupId(marketGroupId, false, denyMarketGroupAutoSwitch);
    }

    /**
     * Updates the data adapter and the market group view, then clears the list view's tag.
     */
    private void setMarketGroupId(long marketGroupId, boolean initial, boolean denyMarketGroupAutoSwitch) {
        eventDataAdapter.setMarketGroupId(marketGroupId, initial);
        viewHolder.marketGroupView.setMarketGroupId(marketGroupId, initial, denyMarketGroupAutoSwitch);
        getListView().setTag(null);
    }

    @Override
    public void receiveLoginFailMessage() {
    }

    /**
     * Logout is posted to the main handler before the pages are notified.
     */
    @Override
    public void receiveLogoutMessage() {
        mUIHandler.post(new Runnable() {
            @Override
            public void run() {
                pagesAdapter.notifyLogout();
            }
        });

    }

    @Override
    public void receiveLoginMessage() {
    }


    /**
     * Full screen removes the pager's top margin, disables swiping and removes the game group.
     * Leaving it restores the margin from the navigation panel dimension and re-enables swiping.
     * Any other type just clears the full-screen flag before the z-order refresh.
     */
    private void handleVideoFullScreenMode(VideoEvent.Type videoEventType) {
        if (videoEventType == VideoEvent.Type.VIDEO_FULL_SCREEN_ON) {
            ViewGroup.MarginLayoutParams layoutParams = (ViewGroup.MarginLayoutParams) viewHolder.viewPagerContainer.getLayoutParams();
            layoutParams.topMargin = 0;
            viewHolder.viewPagerContainer.requestLayout();
            viewHolder.viewPager.setSwipeEnable(false);
            removeGameGroupFragment();

        } else if (videoEventType == VideoEvent.Type.VIDEO_FULL_SCREEN_OFF) {
            ViewGroup.MarginLayoutParams layoutParams = (ViewGroup.MarginLayoutParams) viewHolder.viewPagerContainer.getLayoutParams();
            layoutParams.topMargin = (int) viewHolder.viewPagerContainer.getContext().getResources().getDimension(R.dimen.event_details_navigation_panel);
            viewHolder.viewPagerContainer.requestLayout();
            viewHolder.viewPager.setSwipeEnable(true);
        }
        mIsFullScreenVideo = videoEventType == VideoEvent.Type.VIDEO_FULL_SCREEN_ON;
        updateViewPagerContainerZOrder();
    }

    /**
     * Slider game lifecycle handle
     */
    @Override
    public void onSliderGameScrolling(int position, float offset, int offsetPixels) {
    }

    /**
     * Forwarded to the scoreboard page only while it is the current page.
     */
    @Override
    public void onSliderGameClosed() {
        if (currentPageType.equals(EventPageType.SCOREBOARD)) {
            ((ScoreboardPage) mPagerInfoProvider.getPageByType(currentPageType)).onSliderGameClosed();
        }
    }

    /**
     * Opening the slider game stops video on the video page before notifying the scoreboard page.
     */
    @Override
    public void onSliderGameOpened() {
        offVideo();
        if (currentPageType.equals(EventPageType.SCOREBOARD)) {
            ((ScoreboardPage) mPagerInfoProvider.getPageByType(currentPageType)).onSliderGameOpened();
        }
    }

    /**
     * When the slider game is deselected, the force-hide rule is recomputed for the current page.
     */
    @Override
    public void onSliderGameSelected(boolean selected) {
        if (!selected) {
            sliderGameUpdater.updateVisibility(currentPageType);
        }
    }

    @Override
    public void onSliderGameStartScrolling() {
        offVideo();
    }

    /**
     * Runs on every open-state update. When the event has video and LiveVideoPage allows autoplay
     * for this event and these arguments, it selects the video page and starts playback.
     */
    private void tryPlayVideoAutomatically() {
        if (mEvent.isVideoAvailable() && LiveVideoPage.isStartVideoAutomatically(mEvent, getArguments())) {
            LiveVideoPage videoPage = (LiveVideoPage) mPagerInfoProvider.getPageByType(EventPageType.LIVE_VIDEO);
            pagesAdapter.setCurrentItem(videoPage.getPageType());
            videoPage.startPlayingVideoAutomatically(mEvent);
        }
    }

    /**
     * Stops video only while the video page is the current page.
     */
    private void offVideo() {
        if (currentPageType.equals(EventPageType.LIVE_VIDEO)) {
            ((LiveVideoPage) mPagerInfoProvider.getPageByType(currentPageType)).offVideo();
        }
    }
}
