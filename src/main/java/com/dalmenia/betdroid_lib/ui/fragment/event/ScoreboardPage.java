/*
 * Fills the scoreboard page of the event details screen. init builds a ScoreboardUIController over
 * the page view, and each updatePageViewContent call stores the event, passes its scoreboard,
 * strategy, color and heights to the controller and refreshes the live alerts button. Expanding
 * the ticker messages hides the slider game through AppHelper only while this page is selected and
 * the slider game was not opened, and collapsing shows it again. Between onFragmentResume and
 * onFragmentPause the page listens for live alert changes, which redraw the button, and for video
 * events, which switch the controller's full-screen mode. The alerts button opens the live alerts
 * fragment directly, or after login when no user is logged in.
 */
package com.dalmenia.betdroid_lib.ui.fragment.event;

import android.content.Context;
import android.os.Bundle;
import androidx.annotation.Nullable;
import android.view.View;

import com.dalmenia.betdroid_lib.AppHelper;
import com.dalmenia.betdroid_lib.BetdroidApplication;
import com.dalmenia.betdroid_lib.R;
import com.dalmenia.betdroid_lib.Sports;
import com.dalmenia.betdroid_lib.eventbus.EventPageStateEvent;
import com.dalmenia.betdroid_lib.eventbus.VideoEvent;
import com.dalmenia.betdroid_lib.eventbus.VideoEventListener;
import com.dalmenia.betdroid_lib.live_alerts.LiveAlertsManager;
import com.dalmenia.betdroid_lib.live_alerts.SportLiveAlerts;
import com.dalmenia.betdroid_lib.login.Authorize;
import com.dalmenia.betdroid_lib.pos.EventDetailsStatisticsData;
import com.dalmenia.betdroid_lib.scoreboard.ScoreboardUIController;
import com.dalmenia.betdroid_lib.scoreboard.sports.SportScoreboardStrategy;
import com.dalmenia.betdroid_lib.search.Event;
import com.dalmenia.betdroid_lib.search.Scoreboard;
import com.dalmenia.betdroid_lib.ui.activity.HomeActivity;
import com.dalmenia.betdroid_lib.ui.animation.SlideDirection;
import com.dalmenia.betdroid_lib.ui.fragment.EventLiveAlertsFragment;
import com.dalmenia.betdroid_lib.ui.fragment.FragmentPage;

/**
 * Page, corresponding to scoreboard
 */
class ScoreboardPage extends FragmentPage implements LiveAlertsManager.OnLiveAlertsChangedListener {

    /**
     * Created in init, so init must run before any update, scroll or overlay callback reaches this
     * page.
     */
    private ScoreboardUIController mScoreboardController;
    /**
     * Kept on the page rather than the view, so a rebuilt controller can be expanded again in
     * initScoreboardController.
     */
    private boolean isTickerMessagesExpanded;
    private Event mCurrentEvent;

    private View.OnClickListener mAlertsClickListener;
    private boolean isSliderGameOpened; //slider game is already opened, so expanding the ticker doesn't hide it
    private boolean isSelected = true; //current page is selected
    //should initialise with true value - by default scoreboard is selected

    private VideoEventListener fullScreenVideoListener;

    @Override
    public EventPageType getPageType() {
        return EventPageType.SCOREBOARD;
    }


    /**
     * minimum height of content on event details page (0 while no event is set)
     */
    @Override
    public int getPageMinContentHeight(Context context) {
        // For a live event the collapsed live height dimension is used, for any other event the
        // main one, converted to whole pixels by truncation.
        return null == mCurrentEvent ? 0 : (int) context.getResources().getDimension(mCurrentEvent.isLive() ? R.dimen.event_details_page_collapsed_height_live : R.dimen.event_details_page_collapsed_height_main);
    }

    @Override
    public void init(View view) {
        initScoreboardController(view);
        view.setTag(new PageViewHolder(view));

        // Created here but only registered on the event bus in onFragmentResume.
        fullScreenVideoListener = new VideoEventListener() {
            @Override
            public void onEventMainThread(VideoEvent event) {
                VideoEvent.Type state = event.getVideoEventType();
                // Only VIDEO_FULL_SCREEN_ON enables full screen; every other video event type
                // turns it off.
                mScoreboardController.setFullScreenVideoEnabled(VideoEvent.Type.VIDEO_FULL_SCREEN_ON == state);
            }
        };
    }

    @Override
    public int getLayoutID() {
        return R.layout.event_details_scoreboard_page;
    }

    private void initScoreboardController(View view) {
        mScoreboardController = new ScoreboardUIController(view, new OnTickerMessagesListener() {
            @Override
            public void onExpanded() {
                isTickerMessagesExpanded = true;
                // The slider game is force-hidden only when this page is visible and the user has
                // not opened it, so an opened game stays on screen.
                if (isSelected && !isSliderGameOpened) {
                    AppHelper.forceHideSliderGame(true);
                }
            }

            @Override
            public void onCollapsed() {
                isTickerMessagesExpanded = false;
                // Collapsing releases the forced hide whenever the page is selected, whether or
                // not the slider game was opened.
                if (isSelected) {
                    AppHelper.forceHideSliderGame(false);
                }
            }

            @Override
            public void onExpandingProgress() {
                // Hides the slider game as soon as expansion starts, without marking the ticker as
                // expanded.
                if (isSelected && !isSliderGameOpened) {
                    AppHelper.forceHideSliderGame(true);
                }
            }
        });

        // Restores the expanded state recorded before the view was rebuilt.
        if (isTickerMessagesExpanded) {
            mScoreboardController.expandTickerMessagesList();
        }
    }


    @Override
    public void destroyView() {
    }

    @Override
    public boolean isExpanded() {
        return isTickerMessagesExpanded;
    }

    @Override
    public ScoreboardOverlayType getOverlayType(boolean isForContent) {
        // SEMI_LIGHT applies only to a non-live event when the overlay is not for the content; no
        // event, a live event or content all get LIGHT.
        return null == mCurrentEvent || mCurrentEvent.isLive() || isForContent ? ScoreboardOverlayType.LIGHT : ScoreboardOverlayType.SEMI_LIGHT;
    }

    @Override
    public void onLiveAlertsChanged() {
        // Alert changes that arrive before any event is set are ignored.
        if (null != mCurrentEvent) {
            updateLiveAlertsButton(mCurrentEvent);
        }
    }

    /**
     * The listener is created only once and reads the page's current event when clicked, so
     * later events passed to updatePageViewContent are used.
     */
    private void initAlertsClickListener(final Event event) {
        mAlertsClickListener = new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Event event = mCurrentEvent;
                Long eventGroupId = event.getEventGroupId();
                Long leagueGroupId = event.getLeagueGroupId();

                Bundle args = new Bundle();
                args.putString("event_name_extra", event.getName());
                args.putLong("sport_id_extra", event.getSportId());
                args.putLong("event_id_extra", event.getId());
                args.putLong("league_id_extra", event.getLeagueId());
                args.putBoolean("event_live_extra", event.isLive());

                // Group ids are optional, so their keys are added only when present and the
                // receiving fragment must allow them to be absent.
                if (null != eventGroupId) {
                    args.putLong("event_group_id_extra", eventGroupId);
                }

                if (null != leagueGroupId) {
                    args.putLong("league_group_id_extra", leagueGroupId);
                }

                // The page view must belong to a HomeActivity, otherwise this cast throws
                // ClassCastException.
                HomeActivity activity = (HomeActivity) getView().getContext();

                // Without a login, the target fragment class and its arguments are stored on the
                // activity intent so they can be opened after login succeeds.
                if (!Authorize.instance().isLoggedIn()) {
                    activity.getIntent().putExtra("post_login_fragment", EventLiveAlertsFragment.class.getName());
                    activity.getIntent().putExtra("post_login_fragment_arguments", args);
                    AppHelper.openLogin(activity);
                } else {
                    EventLiveAlertsFragment fragment = new EventLiveAlertsFragment();
                    fragment.setArguments(args);
                    activity.getHomeFManager().addApplicationFragment(fragment, SlideDirection.DOWN);
                }
            }
        };
    }

    @Override
    public void updatePageViewContent(@Nullable Event event, SportScoreboardStrategy scoreboardStrategy, int backgroundColor) {
        // Without a view or an event nothing changes, and the previous current event is kept.
        if (null == getView() || null == event) {
            return;
        }

        // The listener is built on the first usable update only.
        if (null == mAlertsClickListener) {
            initAlertsClickListener(event);
        }

        // Handed to the controller on every update, not just when created.
        mScoreboardController.setLiveAlertsClickListener(mAlertsClickListener);

        //current event is kept for later updates of the page
        mCurrentEvent = event;

        updateScoreboard(event, scoreboardStrategy, backgroundColor);
        updateLiveAlertsButton(event);
    }

    @Override
    public void onStatisticsDataLoaded(EventDetailsStatisticsData eventDetailsStatisticsData) {
    }

    private void updateScoreboard(Event event, SportScoreboardStrategy scoreboardStrategy, int scoreboardColor) {
        Context context = getView().getContext();

        Scoreboard scoreboard = event.getScoreboard();

        // An event without scoreboard data still gets a default scoreboard built from the event,
        // so the controller always receives one.
        if (null == scoreboard) {
            scoreboard = Scoreboard.createDefaultScoreboard(context, event);
        }

        mScoreboardController.setScoreboardStrategy(scoreboardStrategy);
        mScoreboardController.updateScoreboard(scoreboard);
        mScoreboardController.setTickerMessagesBackroundColor(scoreboardColor, event.isLive());

        // Minimum height and height both use the same live or main dimension, so the scoreboard
        // has a fixed height for each event type.
        mScoreboardController.setScoreboardMinimumHeight(
                (int) (mResources.getDimension(event.isLive() ? R.dimen.event_details_live_scoreboard_height : R.dimen.event_details_main_scoreboard_height)));

        mScoreboardController.setScoreboardHeight(
                (int) (mResources.getDimension(event.isLive() ? R.dimen.event_details_live_scoreboard_height : R.dimen.event_details_main_scoreboard_height)));
    }


    /**
     * The button is hidden, not red and not live when the sport has no live alerts or live alerts
     * are unavailable; otherwise it shows only for playable events, turns red when the event is
     * subscribed and reflects whether the event is live.
     */
    private void updateLiveAlertsButton(Event event) {
        Long sportId = event.getSportId();
        int visibility;
        boolean isLive;
        boolean isButtonRed;

        if (Sports.getSportByID(sportId).liveAlerts == SportLiveAlerts.NONE) {
            visibility = View.GONE;
            isLive = false;
            isButtonRed = false;
        } else if (!BetdroidApplication.instance().isLiveAlertsAvailable()) {
            visibility = View.GONE;
            isLive = false;
            isButtonRed = false;
        } else {
            // The subscription check receives the league, league group, event and event group ids,
            // and the group ids may be null.
            boolean isEventSubscribed = LiveAlertsManager.instance().isEventSubscribed(event.getLeagueId(), event.getLeagueGroupId(), event.getId(), event.getEventGroupId());
            visibility = event.isPlayable() ? View.VISIBLE : View.GONE;
            isLive = event.isLive();
            isButtonRed = isEventSubscribed;
        }

        mScoreboardController.updateLiveAlertsButton(visibility, isButtonRed, isLive);
    }

    @Override
    public void onPageSelectionChange(boolean isSelected) {
        // Read by the ticker callbacks, so only the selected page hides or restores the slider
        // game.
        this.isSelected = isSelected;
    }

    @Override
    public void onListOverScroll(int overscroll) {
        // Overscroll of the page list moves the ticker by the same amount.
        mScoreboardController.setTickerTranslation(overscroll);
    }

    @Override
    public void onListPositionChange(int position) {
    }

    /**
     * method is called when alpha of scoreboards overlays should be changed
     *
     * @param alpha       new alpha
     * @param clearOffset offset, where image becomes completely light
     */
    @Override
    public void onScoreboardsOverlayAlphaChanged(float alpha, float clearOffset) {
        // The controller takes clearOffset first and alpha second, the reverse of this method's
        // parameters.
        mScoreboardController.setContentOverlayAlpha(clearOffset, alpha);
    }

    @Override
    public void onPageScrollStateChange(int newState) {
    }

    private static class PageViewHolder {
        public PageViewHolder(View pageView) {
        }

    }

    @Override
    public void onFragmentResume() {
        // Paired with onFragmentPause, so both listeners stay registered only while the fragment
        // is resumed.
        LiveAlertsManager.instance().registerAlertsChangedListener(this);
        BetdroidApplication.instance().getEventBus().register(fullScreenVideoListener);
    }

    @Override
    public void onFragmentPause() {
        LiveAlertsManager.instance().unregisterAlertsChangedListener(this);
        BetdroidApplication.instance().getEventBus().unregister(fullScreenVideoListener);
    }

    @Override
    public void onPageStateChanged(EventPageStateEvent.Type stateEventType) {

    }

    @Override
    public void onLogout() {

    }

    /**
     * Makes ticker expansion leave the slider game visible until onSliderGameClosed is called.
     */
    public void onSliderGameOpened() {
        this.isSliderGameOpened = true;
    }

    public void onSliderGameClosed() {
        this.isSliderGameOpened = false;
    }
}
