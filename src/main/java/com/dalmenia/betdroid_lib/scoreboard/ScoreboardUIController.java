/*
 * Drives the event scoreboard header: it finds its views in a given root view, draws a
 * sport-specific scoreboard through a pluggable strategy, and shows live ticker messages, with the
 * first message in a compact row and the rest in an expandable list. setScoreboardStrategy must be
 * called before updateScoreboard, which otherwise throws. Each live update splits the message list
 * between the row and the list adapter, and compares the event's finished flag with the previous
 * update's to open the list once when the event ends. Expansion progress is reported to the host
 * through OnTickerMessagesListener, and the host also drives alpha, height and translation through
 * the public setters.
 */
package com.dalmenia.betdroid_lib.scoreboard;

import android.graphics.Color;
import android.os.Build;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ListView;
import android.widget.TextView;

import com.dalmenia.betdroid_lib.BetdroidApplication;
import com.dalmenia.betdroid_lib.R;
import com.dalmenia.betdroid_lib.adapters.GeneralListAdapter;
import com.dalmenia.betdroid_lib.listitem.GeneralListItem;
import com.dalmenia.betdroid_lib.listitem.TickerMessageListItem;
import com.dalmenia.betdroid_lib.scoreboard.sports.ScoreboardMessages;
import com.dalmenia.betdroid_lib.scoreboard.sports.SportScoreboardStrategy;
import com.dalmenia.betdroid_lib.search.Event;
import com.dalmenia.betdroid_lib.search.Message;
import com.dalmenia.betdroid_lib.search.Scoreboard;
import com.dalmenia.betdroid_lib.ui.fragment.event.OnTickerMessagesListener;
import com.dalmenia.betdroid_lib.ui.view.FontIconTextView;
import com.dalmenia.betdroid_lib.ui.view.expandable.ExpandableLayout;
import com.dalmenia.betdroid_lib.util.StringHelper;
import com.dalmenia.betdroid_lib.util.UiHelper;
import com.nineoldandroids.view.ViewHelper;

import java.util.ArrayList;
import java.util.List;

public class ScoreboardUIController {

    /**
     * These colours are resolved once, at class load, through the application singleton, so
     * BetdroidApplication.instance() must already be set up before this class is first touched.
     */
    private static final int LIVE_ALERTS_ICON = BetdroidApplication.instance().getResources().getColor(R.color.event_ticker_msg);
    private static final int LIVE_ALERTS_ICON_ACTIVE = BetdroidApplication.instance().getResources().getColor(R.color.white);
    private static final int CURRENT_TICKER_BG = BetdroidApplication.instance().getResources().getColor(R.color.scoreboards_ticker_messages_overlay);

    private OnTickerMessagesListener mTickerMessagesListener;

    private View backgroundOverlay;
    private View backgroundOverlaySecond;

    private View mRootView;
    private FrameLayout mContentContainer;
    private ViewGroup mTickerContainer;
    private ExpandableLayout mExpandableLayoutMessages;

    private ListView mTickerMessagesList;
    private ViewGroup mTickerListContainer;

    private View mRegularScoreboard;

    private TextView mCurrentTickerAlerts;
    private View mCurrentTickerAlertsDivider;
    private FontIconTextView mCurrentTickerIcon;
    private TextView mCurrentTickerTime;
    private TextView mCurrentTickerMessage;

    private ViewGroup mCurrentTickerListContainer;
    private View scoreboardBackground;
    private FontIconTextView mCurrentTickerListIcon;
    private TextView mCurrentTickerListTime;
    private TextView mCurrentTickerListMessage;
    private GeneralListAdapter mMessagesListAdapter;
    private SportScoreboardStrategy mSportScoreboardStrategy;
    /**
     * Finished state seen on the previous ticker update, kept so the list opens automatically only
     * on the change to finished and not on every later update.
     */
    private boolean isEventFinished;
    /**
     * When true, the automatic opening on finish is skipped.
     */
    private boolean isFullScreenVideo;
    private View mTickerOverlay;

    public ScoreboardUIController(View rootView, OnTickerMessagesListener tickerMessagesListener) {
        mRootView = rootView;
        mTickerMessagesListener = tickerMessagesListener;
        mContentContainer = (FrameLayout) rootView.findViewById(R.id.scoreboard);
        mTickerContainer = (ViewGroup) rootView.findViewById(R.id.scoreboard_ticker_container);
        mTickerOverlay = rootView.findViewById(R.id.scoreboard_ticker_overlay);
        mExpandableLayoutMessages = (ExpandableLayout) rootView.findViewById(R.id.expandable_layout_ticker_messages);
        // With swiping off, the messages panel opens and closes only through the click handlers
        // set up below and the public expand method.
        mExpandableLayoutMessages.setSwipeAvailable(false);

        mTickerMessagesList = (ListView) rootView.findViewById(R.id.ticker_messages_list);
        mTickerListContainer = (ViewGroup) rootView.findViewById(R.id.tickers_list_container);

        backgroundOverlay = rootView.findViewById(R.id.background_overlay);
        backgroundOverlaySecond = rootView.findViewById(R.id.background_overlay_second);
        scoreboardBackground = rootView.findViewById(R.id.scoreboard_background);

        // Order matters: the in-list row lookup needs mTickerListContainer, and the click handlers
        // use mExpandableLayoutMessages, both assigned above.
        initCurrentTickerContainer();

        initCurrentTickerInListContainer();

        initTickerMessagesList();

        initExpandableLayout();
    }

    private void initCurrentTickerContainer() {
        mCurrentTickerTime = (TextView) mTickerContainer.findViewById(R.id.ticker_time);
        mCurrentTickerMessage = (TextView) mTickerContainer.findViewById(R.id.ticker_message);
        mCurrentTickerIcon = (FontIconTextView) mTickerContainer.findViewById(R.id.ticker_arrow);
        mCurrentTickerAlerts = (TextView) mTickerContainer.findViewById(R.id.eli_live_alerts_icon);
        // Starts the alerts button with the same glyph updateLiveAlertsButton shows for an event
        // that is not subscribed.
        mCurrentTickerAlerts.setText("\ue6e5");
        mCurrentTickerAlertsDivider = mTickerContainer.findViewById(R.id.ticker_alert_divider);
        mTickerContainer.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Both branches tell the host that movement has started before animating; the
                // matching finish callbacks come later through the listener added in
                // initExpandableLayout.
                if (mExpandableLayoutMessages.isCollapsed()) {
                    mTickerMessagesListener.onExpandingProgress();
                    mExpandableLayoutMessages.expand();
                } else {
                    mTickerMessagesListener.onExpandingProgress();
                    mExpandableLayoutMessages.collapse();
                }
            }
        });
    }

    private void initExpandableLayout() {
        mExpandableLayoutMessages.addExpandableListener(new ExpandableLayout.SimpleExpandableLayoutListener() {
            @Override
            public void onExpanded() {
                mTickerMessagesListener.onExpanded();
            }

            @Override
            public void onCollapsed() {
                mTickerMessagesListener.onCollapsed();
            }
        });
    }

    private void initCurrentTickerInListContainer() {
        // Relies on fixed child positions: the list container's first child is the current-message
        // row, and that row's children 0 to 2 are icon, time and message, with child 3 given a
        // transparent background. Reordering that layout breaks these casts.
        mCurrentTickerListContainer = (ViewGroup) mTickerListContainer.getChildAt(0);
        mCurrentTickerListIcon = (FontIconTextView) mCurrentTickerListContainer.getChildAt(0);
        mCurrentTickerListTime = (TextView) mCurrentTickerListContainer.getChildAt(1);
        mCurrentTickerListMessage = (TextView) mCurrentTickerListContainer.getChildAt(2);

        mCurrentTickerListContainer.getChildAt(3).setBackgroundColor(Color.TRANSPARENT);
        mCurrentTickerListContainer.setBackgroundColor(mRootView.getResources().getColor(R.color.bg_ticker_current_list));

        mCurrentTickerListContainer.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Tapping the copy of the current message at the top of the open list closes the
                // panel.
                mExpandableLayoutMessages.collapse();
            }
        });
    }

    public void setFullScreenVideoEnabled(boolean enable){
        isFullScreenVideo = enable;
    }

    public void updateScoreboard(Scoreboard scoreboard) {
        if(mSportScoreboardStrategy == null) {
            throw new RuntimeException("Scoreboard strategy is absent");
        }

        // The strategy may reuse the view it is given. The container is rebuilt only when a
        // different instance comes back; on the first call mRegularScoreboard is null, so the new
        // view is always added.
        View newRegularScoreboard = mSportScoreboardStrategy.getView(mRegularScoreboard, scoreboard, SportScoreboardStrategy.ScoreboardForm.REGULAR);
        if (newRegularScoreboard != mRegularScoreboard) {
            mContentContainer.removeAllViews();
            mContentContainer.addView(newRegularScoreboard);
        }

        mRegularScoreboard = newRegularScoreboard;

        boolean isLive = scoreboard.getEvent().isLive();
        // For live events updateTickerMessages overrides this with a check on message count, so
        // only a non-live event keeps this value, which leaves its ticker unclickable.
        mTickerContainer.setClickable(isLive);

        if(isLive){
            updateTickerMessages(scoreboard);
        }
    }
    
    private void initTickerMessagesList() {    	
        mMessagesListAdapter = new GeneralListAdapter(mRootView.getContext());
        mTickerMessagesList.setAdapter(mMessagesListAdapter);
        mTickerMessagesList.setSelector(android.R.color.transparent);
    }

    private void updateTickerMessages(Scoreboard scoreboard) {
        Event event = scoreboard.getEvent();
        Long eventSportId = event.getSportId();
        boolean isFinished = event.isFinished();
        // A missing sport id is passed on as 0.
        int sportId = eventSportId == null ? 0 : eventSportId.intValue();

        // Copied so the inserted start-time message does not change the scoreboard's own list.
        List<Message> messageList = new ArrayList<>(scoreboard.getMessages());

        // Before the start, a made-up message with the start time goes first so it becomes the
        // current ticker. Otherwise the row is cleared first, so an empty message list leaves it
        // blank rather than showing stale text.
        if (!event.isStarted() && !event.isFinished()) {
            Message startingSoonMessage = new Message();
            startingSoonMessage.setText(UiHelper.getEventStartTime(mRootView.getContext(), event));
            startingSoonMessage.setMessageType(ScoreboardMessages.STARTING_SOON_TYPE);
            messageList.add(0, startingSoonMessage);
        }
        else{
            mCurrentTickerIcon.setText("");
            mCurrentTickerTime.setText("");
            mCurrentTickerMessage.setText("");
        }

        if (!messageList.isEmpty()) {
            updateCurrentTickerMessage(scoreboard, messageList.get(0), sportId);
        }

        // Index 0 is already shown in the row, so the list gets indices 1 onward. With 3 messages
        // the list gets 2 items and the row is clickable; with 1 message the list is empty and the
        // row is not clickable.
        mTickerContainer.setClickable(messageList.size() > 1);
        List<GeneralListItem> listItems = new ArrayList<>();
        
        for (int i = 1; i < messageList.size(); i++) {
            listItems.add(new TickerMessageListItem(scoreboard, messageList.get(i), sportId));
        }

        mMessagesListAdapter.updateDataAndNotifyDataSetChanged(listItems);
        
        // Example: the previous update saw isEventFinished false and this event is now finished,
        // so the list opens at once and the host is told directly; on the next update both flags
        // are true and nothing repeats. If full-screen video is on at that moment, opening is
        // skipped and not retried, because the flag is still updated below.
        if(!isEventFinished && isFinished && !isFullScreenVideo) {

            mExpandableLayoutMessages.setIsCollapsedOnStart(false);
            mExpandableLayoutMessages.expandInstantly();
            mTickerMessagesListener.onExpanded();
        }
        isEventFinished = isFinished;
    }

    /**
     * Writes the same icon, colour, time and text to the compact row and to the row at the top of
     * the list so both copies match. The time view is hidden when the time text is empty and shown
     * otherwise.
     */
    private void updateCurrentTickerMessage(Scoreboard scoreboard, Message message, int sportId) {
        ScoreboardMessages.ScoreboardMessageType type = ScoreboardMessages.getScoreboardMessageType(scoreboard, sportId, message.getMessageType());
        mCurrentTickerIcon.setText(type.icon);
        mCurrentTickerIcon.setTextColor(ScoreboardMessages.getMessageIconColor(sportId, type));
        mCurrentTickerListIcon.setText(type.icon);
        mCurrentTickerListIcon.setTextColor(ScoreboardMessages.getMessageIconColor(sportId, type));

        String timeText = message.getTimeText();

        mCurrentTickerTime.setVisibility(StringHelper.isEmptyString(timeText) ? View.GONE : View.VISIBLE);
        mCurrentTickerTime.setText(message.getTimeText());
        mCurrentTickerMessage.setText(message.getText());

        mCurrentTickerListTime.setVisibility(StringHelper.isEmptyString(timeText) ? View.GONE : View.VISIBLE);
        mCurrentTickerListTime.setText(message.getTimeText());
        mCurrentTickerListMessage.setText(message.getText());
    }

    public void setScoreboardStrategy(SportScoreboardStrategy sportScoreboardStrategy) {
        mSportScoreboardStrategy = sportScoreboardStrategy;
    }

    public void setLiveAlertsClickListener(View.OnClickListener listener) {
        mCurrentTickerAlerts.setOnClickListener(listener);
    }

    public void updateLiveAlertsButton(int visibility, boolean isEventSubscribed, boolean isLive) {
        mCurrentTickerAlerts.setVisibility(visibility);
        // The divider is hidden whenever the event is not live; otherwise it follows the button's
        // visibility.
        mCurrentTickerAlertsDivider.setVisibility(!isLive ? View.GONE : visibility);

        // The glyph and its colour switch together on subscription state.
        mCurrentTickerAlerts.setText(isEventSubscribed ? "\ue6e6" : "\ue6e5");
        mCurrentTickerAlerts.setTextColor(isEventSubscribed ? LIVE_ALERTS_ICON_ACTIVE : LIVE_ALERTS_ICON);
    }

    public void expandTickerMessagesList() {
        mExpandableLayoutMessages.expandInstantly();
    }

    public void setTickerMessagesBackroundColor(int color, boolean isLive) {
        // The ticker overlay is tinted only while live, while the given colour is applied to the
        // scoreboard background in both cases.
        mTickerOverlay.setBackgroundColor(isLive ? CURRENT_TICKER_BG : Color.TRANSPARENT);
        scoreboardBackground.setBackgroundColor(color);
    }

    public void setContentOverlayAlpha(float alphaContainer, float alphaPage) {
        // Scoreboard content and ticker fade together with one alpha, while the second background
        // overlay takes the separate page alpha.
        ViewHelper.setAlpha(mContentContainer, alphaContainer);
        ViewHelper.setAlpha(mTickerContainer, alphaContainer);
        ViewHelper.setAlpha(backgroundOverlaySecond, alphaPage);
    }

    public void setScoreboardMinimumHeight(int height) {
        // getMinimumHeight exists only from API 16, so the check that avoids a redundant set runs
        // there, and older versions always set the value.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN) {
            if (mContentContainer.getMinimumHeight() != height) {
                mContentContainer.setMinimumHeight(height);
            }
        } else {
            mContentContainer.setMinimumHeight(height);
        }
    }

    public void setScoreboardHeight(int height) {
        // Changes the layout params height in place and requests a layout only when the value
        // differs, so repeated equal heights cause no layout pass. The container must already have
        // layout params.
        if (mContentContainer.getLayoutParams().height != height) {
            mContentContainer.getLayoutParams().height = height;
            mContentContainer.requestLayout();
        }
    }

    public void setTickerTranslation(int translation) {
        // Shifts only the ticker container vertically, leaving the scoreboard content where it is.
        ViewHelper.setTranslationY(mTickerContainer, translation);
    }
}
