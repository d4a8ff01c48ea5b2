/*
 * Drives the live-statistics page of an event details screen: a collapsible layout holding a
 * shots-and-attacks comparison fed by running-ball data, plus a cards-and-more section. Each event
 * update passes through updatePageViewContent, which decides which sections are shown and whether
 * the layout may be swiped or tapped open. The expandable listener stores the collapsed state and
 * broadcasts expand and collapse events on the event bus, and onPageStateChanged applies such
 * events to this page. Running-ball callbacks reach the inner update manager through
 * getRunningBallListener; it merges incoming team statistics into cached totals and posts every
 * view change to the shared Handler. init must run before any method that uses mViewHolder.
 */
package com.dalmenia.betdroid_lib.ui.fragment.event;

import android.annotation.TargetApi;
import android.content.Context;
import android.os.Build;
import android.os.Handler;
import androidx.annotation.Nullable;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.dalmenia.betdroid_lib.AppHelper;
import com.dalmenia.betdroid_lib.BetdroidApplication;
import com.dalmenia.betdroid_lib.R;
import com.dalmenia.betdroid_lib.eventbus.EventPageStateEvent;
import com.dalmenia.betdroid_lib.pos.EventDetailsStatisticsData;
import com.dalmenia.betdroid_lib.runningball.RunningBallConnector;
import com.dalmenia.betdroid_lib.runningball.mlu.FootballStatistic;
import com.dalmenia.betdroid_lib.runningball.mlu.Mlu;
import com.dalmenia.betdroid_lib.scoreboard.sports.SportScoreboardStrategy;
import com.dalmenia.betdroid_lib.search.Event;
import com.dalmenia.betdroid_lib.search.Participant;
import com.dalmenia.betdroid_lib.search.Scoreboard;
import com.dalmenia.betdroid_lib.search.jackson.ParticipantInfo;
import com.dalmenia.betdroid_lib.ui.view.FontIconTextView;
import com.dalmenia.betdroid_lib.ui.view.LineDiagram;
import com.dalmenia.betdroid_lib.ui.view.expandable.ExpandableLayout;
import com.nineoldandroids.view.ViewHelper;

import java.util.List;

class LiveStatisticPage extends StatisticPage implements CardsAndMoreController.OnTabChangeListener {

    /**
     * Placeholder written into the home and away value cells when the rows are built, kept until
     * the first statistics refresh replaces it.
     */
    private final static String EMPTY_VALUE = "-";

    private PageViewHolder mViewHolder;
    private CardsAndMoreController mCardsAndMore;
    private RunningBallUpdateManager mRBUpdateManager;
    /**
     * View work triggered by connector callbacks is posted here, so it runs on this handler's
     * thread rather than wherever the callback was made.
     */
    private final Handler mHandler;

    /**
     * One holder per ShortsAttacks constant, in enum order; null until init builds them, which is
     * why the update tasks check it first.
     */
    private RBLineHolder[] mRBstatsLines;
    /**
     * Mirrors the expandable layout's state; seeded from the saved collapsed state in init and
     * kept current by the expandable listener.
     */
    private boolean isCardsAndMoreExpanded;
    private boolean mSelected;
    /**
     * Last availability seen in updatePageViewContent; it starts false, so the first event
     * reporting running-ball data counts as a change.
     */
    private boolean mRunningBallAvailable;
    private boolean mCardsAndMoreAvailable;

    LiveStatisticPage(Handler handler) {
        mHandler = handler;
        // Created before any view exists, so getRunningBallListener can be handed out and cache
        // statistics before init runs.
        mRBUpdateManager = new RunningBallUpdateManager();
    }

    @Override public EventPageType getPageType() {
        return EventPageType.LIVE_STATISTIC;
    }

    @Override public int getPageMinContentHeight(Context context) {
        return (int) context.getResources().getDimension(R.dimen.event_details_page_collapsed_height);
    }

    @Override public int getLayoutID() {
        return R.layout.event_details_live_statistic_page;
    }

    /**
     * Order matters: the holder must exist before anything touches views, and the expanded flag
     * must be read before initSlideLayout uses it for the layout's start state.
     */
    @Override public void init(View view) {
        mViewHolder = new PageViewHolder(view);

        initRunningBallViews();

        // The stored value records collapsed, so it is inverted into the expanded flag.
        isCardsAndMoreExpanded = !getCollapsedState(false);
        mViewHolder.handlerIcon.setText("\ue682");

        mCardsAndMore = new CardsAndMoreController();
        mCardsAndMore.setTabChangedListener(this);
        mCardsAndMore.init(mViewHolder.cardsAndMoreContainer);
        // mRunningBallAvailable is still false on a fresh page, so the cards-and-more padding is
        // applied until an event update reports running-ball data.
        updateCardsAndMorePosition(mRunningBallAvailable);

        initSlideLayout();

        // Icon points up and is lifted by HANDLER_PADDING when expanded, the same end position
        // onExpandingProgress reaches at progress 1.
        mViewHolder.handlerIcon.setRotationAngle(isCardsAndMoreExpanded ? 180 : 0);
        ViewHelper.setTranslationY(mViewHolder.handlerIcon, isCardsAndMoreExpanded ? -HANDLER_PADDING : 0);

        // Tapping toggles the layout; updatePageViewContent makes the zone clickable only when
        // both sections are available.
        mViewHolder.tapZone.setOnClickListener(new View.OnClickListener() {
            @Override public void onClick(View v) {
                if (mViewHolder.container.isCollapsed())
                    mViewHolder.container.expand();
                else
                    mViewHolder.container.collapse();
            }
        });
    }

    /**
     * The spinner shows while running-ball data is available but no connection has been made yet,
     * and the rows stay dimmed to 0.4 alpha until the first connection.
     */
    private void initRunningBallViews() {
        mViewHolder.shotsAndAttacksProgress.setVisibility(mRunningBallAvailable && !mRBUpdateManager.mWasConnected ? View.VISIBLE : View.GONE);
        ViewHelper.setAlpha(mViewHolder.shotsAndAttacksContainer, mRBUpdateManager.mWasConnected ? 1f : 0.4f);

        FootballStatistic.ShortsAttacks[] statsTypes = FootballStatistic.ShortsAttacks.values();
        mRBstatsLines = new RBLineHolder[statsTypes.length];
        RBLineHolder line;
        // Rows are paired by position: the i-th child of the container is bound to the i-th enum
        // constant, so the layout's child order must follow the enum order.
        for (int i = 0; i < statsTypes.length; i++) {
            line = new RBLineHolder(statsTypes[i], (ViewGroup) mViewHolder.shotsAndAttacksContainer.getChildAt(i));
            line.diagramView.setTag(line.rowType);
            line.criterionView.setText(line.rowType.mNameID);
            line.homeView.setText(EMPTY_VALUE);
            line.awayView.setText(EMPTY_VALUE);
            mRBstatsLines[i] = line;
        }
    }

    /**
     * The listener keeps the flag, icon, saved state and event bus in step with the layout.
     */
    private void initSlideLayout() {
        mViewHolder.container.setIsCollapsedOnStart(!isCardsAndMoreExpanded);
        mViewHolder.container.addExpandableListener(new ExpandableLayout.SimpleExpandableLayoutListener() {
            @Override public void onExpanded() {
                isCardsAndMoreExpanded = true;

                // The slider game is only hidden or restored while this page is selected, so an
                // unselected page cannot change it.
                if (mSelected) {
                    AppHelper.forceHideSliderGame(true);
                }
                mViewHolder.handlerIcon.setRotationAngle(180);
                // Stored as collapsed, the inverse of the flag just set.
                saveCollapsedState(!isCardsAndMoreExpanded);

                BetdroidApplication.instance().getEventBus().sendEvent(new EventPageStateEvent(EventPageStateEvent.Type.EXPAND));
            }

            @Override public void onCollapsed() {
                isCardsAndMoreExpanded = false;
                if (mSelected)
                    AppHelper.forceHideSliderGame(false);

                mViewHolder.handlerIcon.setRotationAngle(0);
                saveCollapsedState(!isCardsAndMoreExpanded);

                BetdroidApplication.instance().getEventBus().sendEvent(new EventPageStateEvent(EventPageStateEvent.Type.COLLAPSE));
            }

            @Override public void onStartDragging() {

            }

            // Icon lift grows linearly with progress: at 0.5 it sits at half of HANDLER_PADDING;
            // the slider game is hidden as soon as progress passes 0.05.
            @Override public void onExpandingProgress(float progress) {
                ViewHelper.setTranslationY(mViewHolder.handlerIcon, -HANDLER_PADDING * progress);
                if (mSelected && progress > 0.05) {
                    AppHelper.forceHideSliderGame(true);
                }
            }
        });
    }

    @Override public void destroyView() {

    }

    @Override public boolean isExpanded() {
        return isCardsAndMoreExpanded;
    }

    @Override public ScoreboardOverlayType getOverlayType(boolean isForContent) {
        return ScoreboardOverlayType.DARK;
    }

    @Override
    public void updatePageViewContent(@Nullable Event event, SportScoreboardStrategy sportScoreboardStrategy,
                                      int scoreboardColor) {

        // Nothing to draw without an event, or before init has built the views.
        if (event == null || mViewHolder == null) return;

        final Scoreboard scoreboard = event.getScoreboard();
        if (scoreboard == null) return;

        final boolean isRBAvailable = scoreboard.isRunningBallAvailable();
        mCardsAndMoreAvailable = event.isCardsAndMoreAvailable();

        // Layout margin and animation state are recomputed only when availability actually flips,
        // not on every event.
        if (mRunningBallAvailable != isRBAvailable) {
            mRunningBallAvailable = isRBAvailable;
            updateCardsAndMorePosition(isRBAvailable);
            mRBUpdateManager.onAvailabilityChanged();
        }

        // The section is shown and refreshed only when the event reports it available.
        mViewHolder.cardsAndMoreContainer.setVisibility(mCardsAndMoreAvailable ? View.VISIBLE : View.GONE);
        if (mCardsAndMoreAvailable) mCardsAndMore.update(scoreboard);

        // Swiping, tapping and the handle exist only when both sections are present; otherwise the
        // layout is forced to start collapsed.
        if (mRunningBallAvailable && mCardsAndMoreAvailable) {
            mViewHolder.container.setSwipeAvailable(true);
            mViewHolder.tapZone.setClickable(true);
            mViewHolder.handler.setVisibility(View.VISIBLE);
        } else {
            mViewHolder.container.setIsCollapsedOnStart(true);
            mViewHolder.container.setSwipeAvailable(false);
            mViewHolder.tapZone.setClickable(false);
            mViewHolder.handler.setVisibility(View.GONE);
        }

        mViewHolder.handlerBackground.setBackgroundColor(scoreboardColor);
        mViewHolder.scoreboardBackground.setBackgroundColor(scoreboardColor);

        // Shirt colours are applied only for exactly two participants, the first taken as home and
        // the second as away.
        if (mRunningBallAvailable) {
            final List<Participant> participants = scoreboard.getParticipants();
            if (participants.size() == 2) {
                final ParticipantInfo homeParticipant = participants.get(0).getParticipantInfo();
                final ParticipantInfo awayParticipant = participants.get(1).getParticipantInfo();
                if (homeParticipant != null && awayParticipant != null) {
                    mRBUpdateManager.updateParticipantsColors(homeParticipant.getShirtColor(), awayParticipant.getShirtColor());
                }
            }
        }
    }

    private void updateCardsAndMorePosition(boolean isRBAvailable) {
        // With running-ball rows shown, the cards section is pushed down by the collapsed-page
        // dimension; otherwise it uses its own top padding.
        int padding = (int) mResources.getDimension(isRBAvailable ? R.dimen.event_details_page_collapsed : R.dimen.cards_and_more_top_padding);
        ViewGroup.MarginLayoutParams layoutParams = (ViewGroup.MarginLayoutParams) mViewHolder.cardsAndMoreContainer.getLayoutParams();
        layoutParams.topMargin = padding;
        mViewHolder.cardsAndMoreContainer.requestLayout();
    }

    @Override public void onStatisticsDataLoaded(EventDetailsStatisticsData data) {

    }

    @Override public void onTabChanged(CardsAndMoreController.Tabs currentTab) {

    }

    /**
     * Animation permission is recomputed only on an actual selection change.
     */
    @Override public void onPageSelectionChange(boolean isSelected) {
        if (mSelected != isSelected) {
            mSelected = isSelected;
            mRBUpdateManager.onVisibilityChanged();
        }
    }

    @Override public void onPageScrollStateChange(int state) {

    }

    @Override public void onFragmentResume() {

    }

    @Override public void onFragmentPause() {

    }

    /**
     * Extra list over-scroll is handed to the layout so the handle follows it.
     */
    @Override public void onListOverScroll(int offset) {
        mViewHolder.container.setHandlerAdditionalTranslationY(offset);
    }

    /**
     * Keeps the scoreboard background aligned with the list position.
     */
    @TargetApi(Build.VERSION_CODES.HONEYCOMB) @Override public void onListPositionChange(int translationY) {
        ViewHelper.setTranslationY(mViewHolder.scoreboardBackground, translationY);
    }

    /**
     * Applies expand or collapse state from the event bus instantly, without animation; the
     * expanded-flag checks skip states the page already has.
     */
    @Override public void onPageStateChanged(EventPageStateEvent.Type stateType) {
        switch (stateType) {
            case COLLAPSE:
                if (isCardsAndMoreExpanded) {
                    stateType.toString();
                    mViewHolder.container.collapseInstantly();
                }
                break;
            case EXPAND:
                // Expansion needs both sections, the same condition that enables swiping.
                if (!isCardsAndMoreExpanded && mRunningBallAvailable && mCardsAndMoreAvailable) {
                    mViewHolder.container.expandInstantly();
                }
                break;
        }
    }

    @Override public void onLogout() {

    }

    /**
     * The handle fades together with the scoreboard overlay.
     */
    @Override public void onScoreboardsOverlayAlphaChanged(float scoreboardOverlayAlpha, float scoreboardAlpha) {
        ViewHelper.setAlpha(mViewHolder.scoreboardOverlay, scoreboardOverlayAlpha);
        ViewHelper.setAlpha(mViewHolder.handlerView, scoreboardOverlayAlpha);
    }

    /**
     * Hands out the update manager, which receives connection and data callbacks for this page.
     */
    public final RunningBallConnector.RunningBallListener getRunningBallListener() {
        return mRBUpdateManager;
    }

    /**
     * Caches the page's views; the root view is itself the ExpandableLayout, and the holder is
     * stored as its tag.
     */
    private static class PageViewHolder {

        final ExpandableLayout container;
        final ViewGroup shotsAndAttacksContainer;
        final ViewGroup cardsAndMoreContainer;
        final View handler;
        final View handlerView;
        final FontIconTextView handlerIcon;
        final View handlerBackground;
        final View scoreboardBackground;
        final View scoreboardOverlay;
        final View shotsAndAttacksProgress;
        final View tapZone;

        public PageViewHolder(View parentView) {
            container = (ExpandableLayout) parentView;
            shotsAndAttacksContainer = (ViewGroup) parentView.findViewById(R.id.shorts_and_attacks_container);
            cardsAndMoreContainer = (ViewGroup) parentView.findViewById(R.id.cards_and_more_container_horizontal);
            handler = parentView.findViewById(R.id.expandable_layout_handler);
            handlerView = parentView.findViewById(R.id.expandable_layout_handler_view);
            handlerIcon = (FontIconTextView) parentView.findViewById(R.id.expandable_layout_handler_icon);
            handlerBackground = parentView.findViewById(R.id.expandable_layout_handler_bg);
            scoreboardBackground = parentView.findViewById(R.id.event_page_scoreboard_background);
            scoreboardOverlay = parentView.findViewById(R.id.event_page_scoreboard_overlay);
            shotsAndAttacksProgress = parentView.findViewById(R.id.shots_attacks_progress);
            tapZone = parentView.findViewById(R.id.event_page_tap_zone);

            container.setTag(this);
        }
    }

    /**
     * Views of one statistics row: criterion label, home and away values and the comparison
     * diagram, bound to one ShortsAttacks type.
     */
    private final class RBLineHolder {

        private final FootballStatistic.ShortsAttacks rowType;
        private final ViewGroup rowContainer;
        private final LineDiagram diagramView;
        private final TextView criterionView;
        private final TextView homeView;
        private final TextView awayView;

        private RBLineHolder(FootballStatistic.ShortsAttacks type, ViewGroup container) {
            this.rowType = type;
            this.rowContainer = container;
            this.diagramView = (LineDiagram) container.findViewById(R.id.shorts_and_attacks_line);
            this.criterionView = (TextView) container.findViewById(R.id.shorts_and_attacks_criterion);
            this.homeView = (TextView) container.findViewById(R.id.shorts_and_attacks_home_value);
            this.awayView = (TextView) container.findViewById(R.id.shorts_and_attacks_away_value);
        }
    }

    /**
     * Keeps running home and away statistics and turns connector callbacks into view updates
     * posted to the page's handler.
     */
    private final class RunningBallUpdateManager extends RunningBallConnector.RunningBallListener {

        /**
         * Becomes true on the handler thread after the first successful connection; it controls
         * the spinner and the dimming of the rows.
         */
        private boolean mWasConnected = false;
        /**
         * True only while the page is selected and running-ball data is available; it is passed to
         * diagram updates and gates the start animation.
         */
        private boolean mAnimationPermitted = false;
        private final FootballStatistic.TeamStatistic mHomeStats;
        private final FootballStatistic.TeamStatistic mAwayStats;
        private final Runnable mUpdateValuesTask;
        private final Runnable mStartAnimationTask;

        private RunningBallUpdateManager() {

            mHomeStats = new FootballStatistic.TeamStatistic(0);
            mAwayStats = new FootballStatistic.TeamStatistic(0);

            // Copies the cached value of every row into its text cells and diagram; it reads the
            // cache when it runs, so one run shows the latest merged data.
            mUpdateValuesTask = new Runnable() {
                @Override public void run() {

                    if (mRBstatsLines != null) {
                        int homeValue;
                        int awayValue;
                        for (RBLineHolder line : mRBstatsLines) {
                            homeValue = line.rowType.getValue(mHomeStats);
                            awayValue = line.rowType.getValue(mAwayStats);
                            line.homeView.setText(String.valueOf(homeValue));
                            line.awayView.setText(String.valueOf(awayValue));
                            line.diagramView.updateValues(homeValue,
                                                          awayValue,
                                                          mAnimationPermitted);
                        }
                    }
                }
            };

            // Starts every diagram, but only if animation is still permitted when the delayed task
            // runs.
            mStartAnimationTask = new Runnable() {
                @Override public void run() {
                    if (mRBstatsLines != null && mAnimationPermitted) {
                        for (RBLineHolder line : mRBstatsLines) {
                            line.diagramView.start();
                        }
                    }
                }
            };
        }

        @Override public void onConnect() {
            super.onConnect();
        }

        @Override public void onConnected() {
            super.onConnected();
            // The view changes are posted so they happen on the handler's thread.
            mHandler.post(new Runnable() {
                @Override public void run() {
                    mWasConnected = true;
                    if (mViewHolder != null) {
                        ViewHelper.setAlpha(mViewHolder.shotsAndAttacksContainer, 1f);
                        mViewHolder.shotsAndAttacksProgress.setVisibility(View.GONE);
                    }
                }
            });
        }

        @Override public void onDisconnect() {
            super.onDisconnect();
        }

        @Override public void onDisconnected() {
            super.onDisconnected();
        }

        @Override public void onDataReceived(@Nullable Mlu mluData) {

            // Messages without football statistics are ignored, leaving the cached values as they
            // were.
            if (mluData != null && mluData.hasFootballStatistic()) {
                final FootballStatistic footballStatsFromMLU = mluData.getFootballStatistic();
                final FootballStatistic.TeamStatistic homeStats  = footballStatsFromMLU.getHome();
                final FootballStatistic.TeamStatistic awayStats = footballStatsFromMLU.getAway();
                // Merging happens on the handler thread, so the cache is only written there.
                mHandler.post(new Runnable() {
                    @Override public void run() {
                        final FootballStatistic.ShortsAttacks[] types = FootballStatistic.ShortsAttacks.values();
                        mergeValues(mHomeStats, homeStats, types);
                        mergeValues(mAwayStats, awayStats, types);
                        // Removing the pending refresh before posting collapses a burst of
                        // messages into one refresh that shows the newest cache.
                        mHandler.removeCallbacks(mUpdateValuesTask);
                        mHandler.post(mUpdateValuesTask);
                    }
                });
            }
        }

        /**
         * Copies each statistic from the update into the cache unless it is negative, so a missing
         * value keeps the old one: cached shots 5 with update -1 stays 5, with update 7 becomes 7.
         */
        private void mergeValues(FootballStatistic.TeamStatistic cache,
                                 FootballStatistic.TeamStatistic update,
                                 FootballStatistic.ShortsAttacks[] types) {
            int value;
            for (FootballStatistic.ShortsAttacks type : types) {
                value = type.getValue(update);
                if (value > -1) type.setValue(cache, value);
            }
        }

        /**
         * Recomputes animation permission, then updates spinner and row visibility on the handler
         * thread.
         */
        void onAvailabilityChanged() {
            onAnimationFlagChanged();
            mHandler.post(new Runnable() {
                @Override public void run() {
                    if (mViewHolder != null) {
                        // The progress indicator is shown only while running-ball data is
                        // available and no connection has been made yet.
                        mViewHolder.shotsAndAttacksProgress.setVisibility(mRunningBallAvailable && !mWasConnected ? View.VISIBLE : View.GONE);
                        mViewHolder.shotsAndAttacksContainer.setVisibility(mRunningBallAvailable ? View.VISIBLE : View.GONE);
                    }
                }
            });
        }

        /**
         * A new start is scheduled 320 ms later, and any pending one is removed first so quick
         * repeated changes start the diagrams once.
         */
        private void onAnimationFlagChanged() {
            mAnimationPermitted = mSelected && mRunningBallAvailable;
            if (mAnimationPermitted) {
                mHandler.removeCallbacks(mStartAnimationTask);
                mHandler.postDelayed(mStartAnimationTask, 320);
            }
        }

        /**
         * Posted so colour changes reach the diagrams on the handler's thread once the rows exist.
         */
        void updateParticipantsColors(final int homeTeamColor, final int awayTeamColor) {
            mHandler.post(new Runnable() {
                @Override public void run() {
                    if (mRBstatsLines != null) {
                        for (RBLineHolder line : mRBstatsLines) {
                            line.diagramView.updateColors(homeTeamColor, awayTeamColor);
                        }
                    }
                }
            });
        }

        /**
         * Selection changes only affect whether diagrams may animate.
         */
        void onVisibilityChanged() {
            onAnimationFlagChanged();
        }
    }
}
