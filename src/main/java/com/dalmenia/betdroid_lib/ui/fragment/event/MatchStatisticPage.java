/*
 * An expandable event-details page that shows match statistics in three tabs (head to head, league
 * table, last matches), each backed by one StatisticViewPage held in an enum constant. init binds
 * the views, restores the saved collapsed state, wires the tabs and the expandable layout, and
 * shows a progress view. onStatisticsDataLoaded later hides that view and passes the data to
 * updateStatistic, which attaches a tab page. Expand and collapse callbacks from the
 * ExpandableLayout go to every tab page, are saved with saveCollapsedState and are broadcast as
 * EventPageStateEvent. onPageStateChanged applies such events without animation.
 */
package com.dalmenia.betdroid_lib.ui.fragment.event;

import android.annotation.TargetApi;
import android.content.Context;
import android.os.Build;
import androidx.annotation.Nullable;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import com.dalmenia.betdroid_lib.AppHelper;
import com.dalmenia.betdroid_lib.BetdroidApplication;
import com.dalmenia.betdroid_lib.R;
import com.dalmenia.betdroid_lib.data.info.StatisticDataInfo;
import com.dalmenia.betdroid_lib.eventbus.EventPageStateEvent;
import com.dalmenia.betdroid_lib.pos.EventDetailsStatisticsData;
import com.dalmenia.betdroid_lib.scoreboard.sports.SportScoreboardStrategy;
import com.dalmenia.betdroid_lib.search.Event;
import com.dalmenia.betdroid_lib.ui.fragment.event.match_statistic.Expandable;
import com.dalmenia.betdroid_lib.ui.fragment.event.match_statistic.HeadToHeadPage;
import com.dalmenia.betdroid_lib.ui.fragment.event.match_statistic.LastGamesBuilder;
import com.dalmenia.betdroid_lib.ui.fragment.event.match_statistic.LeagueTableBuilder;
import com.dalmenia.betdroid_lib.ui.fragment.event.match_statistic.SegmentedRadioButton;
import com.dalmenia.betdroid_lib.ui.fragment.event.match_statistic.StatisticViewPage;
import com.dalmenia.betdroid_lib.ui.view.FontIconTextView;
import com.dalmenia.betdroid_lib.ui.view.expandable.ExpandableLayout;
import com.dalmenia.betdroid_lib.ui.view.expandable.ExpandableLayoutListener;
import com.dalmenia.betdroid_lib.util.UiHelper;
import com.nineoldandroids.view.ViewHelper;

class MatchStatisticPage extends StatisticPage implements Expandable {
    /**
     * Static, so the enum constants below can build their pages from it without an instance of
     * this class.
     */
    private static final Context ctx = BetdroidApplication.instance().getApplicationContext();

    private PageViewHolder mViewHolder;
    /**
     * Set from the saved state in init, then changed only when an expand or collapse finishes.
     */
    private boolean isExpanded;
    /**
     * Holds the first statistics applied; updateStatistic ignores new data while this is non-null.
     */
    private StatisticDataInfo mStatistic;
    /**
     * Null until a tab is clicked or updateStatistic picks the first available page.
     */
    private StatisticPageType mCurrentStatsPage;
    /**
     * Whether this page is the selected pager page; passed to page.show and gates hiding of the
     * slider game.
     */
    private boolean isSelected;
    /**
     * Last non-null event from updatePageViewContent; handed to every tab page in updateStatistic.
     */
    private Event mEvent;

    @Override
    public EventPageType getPageType() {
        return EventPageType.MATCH_STATISTIC;
    }

    @Override
    public int getLayoutID() {
        return R.layout.event_details_match_statistic_page;
    }

    @Override
    public int getPageMinContentHeight(Context ctx) {
        return (int) ctx.getResources().getDimension(R.dimen.event_details_page_collapsed_height);
    }

    @Override
    public void init(View pageView) {
        mViewHolder = new PageViewHolder(pageView);
        isExpanded = !getCollapsedState(false);

        initHeaderTabs();
        initExpandableLayout();

        // Swipe and the tap zone stay disabled until the statistics arrive.
        showProgressView();

        // Matches the end state of onExpandingProgress: at percentage 1 the icon is rotated 180
        // and lifted by HANDLER_PADDING.
        mViewHolder.handlerIcon.setRotationAngle(isExpanded ? 180 : 0);
        ViewHelper.setTranslationY(mViewHolder.handlerIcon, isExpanded ? -HANDLER_PADDING : 0);
        ((HeadToHeadPage) StatisticPageType.HEAD_TO_HEAD.page).resetAnimationState();
        mViewHolder.tapZone.setClickable(false);

        // On a recreated view the statistics already loaded are applied again to the new
        // container. The progress view stays visible until onStatisticsDataLoaded calls
        // hideProgressView.
        StatisticDataInfo loadedStatistic = mStatistic;
        // updateStatistic only acts while mStatistic is null, so it is cleared first; otherwise
        // the new view's container would stay empty.
        mStatistic = null;
        updateStatistic(loadedStatistic);

        // Tapping toggles the layout; the final state is recorded by the listener callbacks, not
        // here.
        mViewHolder.tapZone.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (isExpanded) {
                    doCollapse();
                } else {
                    doExpand();
                }
            }
        });
    }

    /**
     * Binds the i-th child of the tabs group to the i-th enum constant, so the layout's children
     * must be radio buttons in enum order, at least as many as there are constants.
     */
    private void initHeaderTabs() {
        for (int i = 0; i < StatisticPageType.values().length; i++) {
            mViewHolder.radioButtons[i] = (SegmentedRadioButton) mViewHolder.tabsGroup.getChildAt(i);
            mViewHolder.radioButtons[i].setTag(StatisticPageType.values()[i]);
            mViewHolder.radioButtons[i].setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // The page view is created and added only the first time its tab is chosen;
                    // isAttached prevents a second copy.
                    mCurrentStatsPage = (StatisticPageType) v.getTag();
                    if (!mCurrentStatsPage.isAttached) {
                        addStatisticPage(mCurrentStatsPage.page);
                        mCurrentStatsPage.isAttached = true;
                    }
                    mCurrentStatsPage.page.setExpandableInstance(MatchStatisticPage.this);
                    if (mCurrentStatsPage == StatisticPageType.LEAGUE_TABLE) {
                        // hide TapZone if leagueTable selected
                        mViewHolder.tapZone.setVisibility(View.GONE);
                    } else {
                        mViewHolder.tapZone.setVisibility(View.VISIBLE);
                    }
                    // Only attached pages are touched: the chosen one is shown and resumed, every
                    // other attached one is hidden and paused.
                    for (StatisticPageType pageType : StatisticPageType.values()) {
                        if (!pageType.isAttached) {
                            continue;
                        }
                        if (pageType == mCurrentStatsPage) {
                            pageType.page.show(isSelected);
                            mCurrentStatsPage.page.onFragmentResume();
                        } else {
                            pageType.page.hide();
                            pageType.page.onFragmentPause();
                        }
                    }
                }
            });
        }
    }

    /**
     * Starts the layout in the restored state and tells every tab page, attached or not, the same
     * state.
     */
    private void initExpandableLayout() {
        mViewHolder.root.setIsCollapsedOnStart(!isExpanded);
        for (StatisticPageType p : StatisticPageType.values()) {
            p.page.setExpanded(isExpanded);
        }

        mViewHolder.root.addExpandableListener(new ExpandableLayoutListener() {
            @Override
            public void onStartDragging() {
                for (StatisticPageType p : StatisticPageType.values()) {
                    p.page.onStartDragging();
                }
                // When dragging starts from collapsed, the expanded bottom padding is applied
                // early so content is padded during the drag.
                if (!isExpanded) {
                    mViewHolder.pagesContainer.setPadding(0, 0, 0, (int) PADDING_BOTTOM_EXPANDED);
                }
            }

            @Override
            public void onExpand() {
                for (StatisticPageType p : StatisticPageType.values()) {
                    p.page.onExpand();
                }
            }

            @Override
            public void onExpanded() {
                for (StatisticPageType p : StatisticPageType.values()) {
                    p.page.onExpanded();
                }
                // The field changes only after the pages are notified, and before the EXPAND
                // broadcast, so onPageStateChanged sees this page already expanded.
                isExpanded = true;
                saveCollapsedState(!isExpanded);
                BetdroidApplication.instance().getEventBus().sendEvent(new EventPageStateEvent(EventPageStateEvent.Type.EXPAND));

                if (isSelected) {
                    AppHelper.forceHideSliderGame(true);
                }

                mViewHolder.handlerIcon.setRotationAngle(180);
                mViewHolder.pagesContainer.setPadding(0, 0, 0, (int) PADDING_BOTTOM_EXPANDED);
            }

            @Override
            public void onCollapse() {
                for (StatisticPageType p : StatisticPageType.values()) {
                    p.page.onCollapse();
                }
            }

            @Override
            public void onCollapsed() {
                for (StatisticPageType p : StatisticPageType.values()) {
                    p.page.onCollapsed();
                }
                // Mirrors onExpanded: pages first, then the field, the saved state and the
                // COLLAPSE broadcast.
                isExpanded = false;
                saveCollapsedState(!isExpanded);
                BetdroidApplication.instance().getEventBus().sendEvent(new EventPageStateEvent(EventPageStateEvent.Type.COLLAPSE));

                if (isSelected) {
                    // The slider game is shown again only here, after a full collapse.
                    AppHelper.forceHideSliderGame(false);
                }
                mViewHolder.handlerIcon.setRotationAngle(0);
                mViewHolder.pagesContainer.setPadding(0, 0, 0, (int) PADDING_BOTTOM);
            }

            @Override
            public void onExpandingProgress(float percentage) {
                for (StatisticPageType p : StatisticPageType.values()) {
                    p.page.onExpandingProgress(percentage);
                }
                // The lift is proportional: at percentage 0.5 the icon rises by half of
                // HANDLER_PADDING.
                ViewHelper.setTranslationY(mViewHolder.handlerIcon, -HANDLER_PADDING * percentage);
                // Once a drag passes 5% while selected, the slider game is hidden even if the drag
                // later falls back.
                if (isSelected && percentage > 0.05) {
                    AppHelper.forceHideSliderGame(true);
                }
            }
        });
    }

    /**
     * Inverse of hideProgressView: the progress bar replaces the tabs and pages, and both swipe
     * and tap are disabled.
     */
    private void showProgressView() {
        mViewHolder.progressBar.setVisibility(View.VISIBLE);
        mViewHolder.pagesContainer.setVisibility(View.GONE);
        mViewHolder.tabsGroup.setVisibility(View.GONE);
        mViewHolder.root.setSwipeAvailable(false);
        mViewHolder.tapZone.setClickable(false);
    }

    private void hideProgressView() {
        mViewHolder.progressBar.setVisibility(View.GONE);
        mViewHolder.pagesContainer.setVisibility(View.VISIBLE);
        mViewHolder.tabsGroup.setVisibility(View.VISIBLE);
        mViewHolder.root.setSwipeAvailable(true);
        mViewHolder.tapZone.setClickable(true);
    }

    @Override
    public void destroyView() {

    }

    @Override
    public boolean isExpanded() {
        // Reads the layout itself rather than the isExpanded field.
        return !mViewHolder.root.isCollapsed();
    }

    @Override
    public ScoreboardOverlayType getOverlayType(boolean isForContent) {
        return ScoreboardOverlayType.DARK;
    }

    @Override
    public void updatePageViewContent(@Nullable Event event, SportScoreboardStrategy sportScoreboardStrategy, int scoreboardColor) {
        // A null event keeps the previous colors and event.
        if (event != null) {
            mViewHolder.handlerBackground.setBackgroundColor(scoreboardColor);
            mViewHolder.scoreboardBackground.setBackgroundColor(scoreboardColor);
            mEvent = event;
        }
    }

    @Override
    public void onStatisticsDataLoaded(EventDetailsStatisticsData statistic) {
        // The progress view is hidden for any result; data is applied only when present and not
        // empty.
        hideProgressView();

        if (statistic != null && !statistic.isMatchStatisticsEmpty()) {
            updateStatistic(new StatisticDataInfo(statistic.getEventsStatistic(), statistic.getLeaguesStatistics()));
        }
    }

    @SuppressWarnings("ConstantConditions")
    private void updateStatistic(StatisticDataInfo statisticDataInfo) {
        // Applies only the first non-null data; later calls do nothing until init clears
        // mStatistic.
        if (mStatistic == null && statisticDataInfo != null) {
            mStatistic = statisticDataInfo;
            mViewHolder.handlerIcon.setText("\ue682");
            mViewHolder.root.setSwipeAvailable(true);
            for (StatisticPageType p : StatisticPageType.values()) {
                p.page.setStatInfo(statisticDataInfo);
                p.page.setEvent(mEvent);
            }

            // The container is emptied and every flag reset, so only the pages attached below end
            // up in it.
            mViewHolder.pagesContainer.removeAllViews();
            for (StatisticPageType pageType : StatisticPageType.values()) {
                pageType.isAttached = false;
            }

            // A tab chosen earlier is re-attached and checked again.
            if (mCurrentStatsPage != null) {
                addStatisticPage(mCurrentStatsPage.page);
                mCurrentStatsPage.isAttached = true;
                mViewHolder.radioButtons[mCurrentStatsPage.ordinal()].setChecked(true);
            }
            // Otherwise the first available page in enum order is chosen. For example, if head to
            // head is unavailable and the league table is available, the league table is selected
            // and the tap zone hidden. Each unavailable tab is made non-clickable and drawn at
            // 0.55 alpha.
            for (int i = 0; i < StatisticPageType.values().length; i++) {
                StatisticViewPage page = StatisticPageType.values()[i].page;
                if (mCurrentStatsPage == null && page.isAvailable()) {
                    mCurrentStatsPage = StatisticPageType.values()[i];
                    addStatisticPage(page);
                    mCurrentStatsPage.isAttached = true;
                    mViewHolder.radioButtons[mCurrentStatsPage.ordinal()].setChecked(true);
                }
                mViewHolder.radioButtons[i].setClickable(page.isAvailable());
                ViewHelper.setAlpha(mViewHolder.radioButtons[i], page.isAvailable() ? 1 : 0.55f);
            }
        }

    }

    /**
     * Adds the view with 10dp horizontal padding. It sets the expandable instance and tap-zone
     * visibility from mCurrentStatsPage, not from the page argument, so callers set
     * mCurrentStatsPage first.
     */
    private void addStatisticPage(StatisticViewPage page) {
        View pageView = page.createView();
        int horizontalPadding = UiHelper.getPixelForDp(mViewHolder.root.getContext(), 10);
        pageView.setPadding(horizontalPadding, 0, horizontalPadding, 0);
        mViewHolder.pagesContainer.addView(pageView);
        page.show(isSelected);
        mCurrentStatsPage.page.setExpandableInstance(MatchStatisticPage.this);
        if (mCurrentStatsPage == StatisticPageType.LEAGUE_TABLE) {
            // hide TapZone if leagueTable selected
            mViewHolder.tapZone.setVisibility(View.GONE);
        } else {
            mViewHolder.tapZone.setVisibility(View.VISIBLE);
        }
    }

    @Override
    public void onPageSelectionChange(boolean isSelected) {
        // Stored for later show calls and forwarded only to the current tab page.
        this.isSelected = isSelected;
        if (mCurrentStatsPage != null) {
            mCurrentStatsPage.page.onPageSelected(isSelected);
        }
    }

    @Override
    public void onListOverScroll(int overScrollDistance) {
        // Overscroll of the list moves the handler beyond its normal position.
        mViewHolder.root.setHandlerAdditionalTranslationY(overScrollDistance);
    }

    @TargetApi(Build.VERSION_CODES.HONEYCOMB)
    @Override
    public void onListPositionChange(int y) {
        // Keeps the scoreboard background following the list by translating it y pixels.
        ViewHelper.setTranslationY(mViewHolder.scoreboardBackground, y);
    }

    @Override
    public void onScoreboardsOverlayAlphaChanged(float alpha, float clearOffset) {
        // The handler fades together with the scoreboard overlay.
        ViewHelper.setAlpha(mViewHolder.scoreboardOverlay, alpha);
        ViewHelper.setAlpha(mViewHolder.handlerView, alpha);
    }

    @Override
    public void onPageScrollStateChange(int state) {

    }

    @Override
    public void onFragmentResume() {
        // Only the current tab page is resumed; others were paused when deselected.
        if (mCurrentStatsPage != null) {
            mCurrentStatsPage.page.onFragmentResume();
        }
    }

    @Override
    public void onFragmentPause() {
        if (mCurrentStatsPage != null) {
            mCurrentStatsPage.page.onFragmentPause();
        }
    }

    @Override
    public void onPageStateChanged(EventPageStateEvent.Type eventType) {
        // Handles EXPAND and COLLAPSE events, including this page's own broadcasts. The guards
        // skip any state the page already has, and the change is applied without animation.
        switch (eventType) {
            case COLLAPSE:
                if (isExpanded) {
                    mViewHolder.root.collapseInstantly();
                }
                break;
            case EXPAND:
                if (!isExpanded) {
                    mViewHolder.root.expandInstantly();
                }
                break;
        }
    }

    @Override
    public void onLogout() {
        // Do nothing
    }

    @Override
    public void doExpand() {
        // Animated, unlike expandInstantly in onPageStateChanged; listeners still receive the
        // callbacks.
        mViewHolder.root.expand();
    }

    @Override
    public void doCollapse() {
        mViewHolder.root.collapse();
    }

    /**
     * The page view itself is the ExpandableLayout root; radioButtons has one slot per enum
     * constant and is filled by initHeaderTabs.
     */
    private static class PageViewHolder {
        private ExpandableLayout root;
        private ViewGroup pagesContainer;
        private View progressBar;
        private FontIconTextView handlerIcon;
        private View handlerView;
        private LinearLayout tabsGroup;
        private SegmentedRadioButton[] radioButtons = new SegmentedRadioButton[StatisticPageType.values().length];
        private View handlerBackground;
        private View scoreboardBackground;
        private View scoreboardOverlay;
        private View tapZone;

        public PageViewHolder(View pageView) {
            root = (ExpandableLayout) pageView;
            pagesContainer = (ViewGroup) root.findViewById(R.id.match_statistic_pages_container);
            progressBar = root.findViewById(R.id.match_statistic_progressbar);
            handlerIcon = (FontIconTextView) root.findViewById(R.id.expandable_layout_handler_icon);
            handlerView = root.findViewById(R.id.expandable_layout_handler_view);
            handlerBackground = root.findViewById(R.id.expandable_layout_handler_bg);
            tabsGroup = (LinearLayout) root.findViewById(R.id.statistic_tabs_group);
            scoreboardBackground = root.findViewById(R.id.event_page_scoreboard_background);
            scoreboardOverlay = root.findViewById(R.id.event_page_scoreboard_overlay);
            tapZone = root.findViewById(R.id.event_page_tap_zone);
        }
    }

    /**
     * Each constant owns one page created once and shared by every instance of this class;
     * isAttached tells whether that page's view is currently in pagesContainer.
     */
    enum StatisticPageType {
        HEAD_TO_HEAD(new HeadToHeadPage(ctx)),
        LEAGUE_TABLE(new LeagueTableBuilder(ctx)),
        LAST_MATCHES(new LastGamesBuilder(ctx));

        StatisticViewPage page;
        boolean isAttached;

        StatisticPageType(StatisticViewPage page) {
            this.page = page;
        }
    }
}
