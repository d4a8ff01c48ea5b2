/*
 * Drives a collapsible panel that lists a league's upcoming events so the user can tick which ones
 * raise live alerts. The constructor binds the views. loadEventsData runs a
 * PlayableEventsLoaderTask, whose callback onEventsLoaded rebuilds the adapter with the league row
 * first and one row per event; updateEventSettings then syncs the ticks from LiveAlertsManager.
 * The league row and the event rows share the adapter's list: ticking the league row ticks every
 * event, and each tick refreshes the subtitle and notifies the OnDataChangedListener. The section
 * ignores clicks until the first load ends, and the content container slides in and out
 * horizontally.
 */
package com.dalmenia.betdroid_lib.live_alerts.ui;

import android.content.Context;
import android.view.MotionEvent;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.TranslateAnimation;
import android.widget.ListView;
import android.widget.ProgressBar;
import android.widget.TextView;

import com.dalmenia.betdroid_lib.BetdroidApplication;
import com.dalmenia.betdroid_lib.R;
import com.dalmenia.betdroid_lib.adapters.GeneralListAdapter;
import com.dalmenia.betdroid_lib.listitem.GeneralListItem;
import com.dalmenia.betdroid_lib.listitem.LeagueAlertEventListItem;
import com.dalmenia.betdroid_lib.live_alerts.LiveAlertSubscriptionParams;
import com.dalmenia.betdroid_lib.live_alerts.LiveAlertsManager;
import com.dalmenia.betdroid_lib.live_alerts.PlayableEventsLoaderTask;
import com.dalmenia.betdroid_lib.search.Event;
import com.dalmenia.betdroid_lib.ui.activity.HomeActivity;
import com.dalmenia.betdroid_lib.ui.animation.LockAnimationListener;
import com.dalmenia.betdroid_lib.ui.fragment.LeagueLiveAlertsFragment;
import com.dalmenia.betdroid_lib.util.LockedClickListener;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;

public class LeagueAlertsEventsController {

    /**
     * Lowercased label shown after a count of exactly one ticked event; EVENTS is the label for
     * any other positive count.
     */
    private static final String EVENT = BetdroidApplication.instance()
            .getString(R.string.event_name_header)
            .toLowerCase();
    private static final String EVENTS = BetdroidApplication.instance()
            .getString(R.string.events_name)
            .toLowerCase();

    /**
     * Template whose "%s" is swapped for the league name with String.replace rather than
     * String.format.
     */
    private static final String ALL_EVENTS = BetdroidApplication.instance()
            .getString(R.string.all_league_events);
    /**
     * Duration passed to both the opening and the closing TranslateAnimation.
     */
    private static final int SLIDE_DURATION = BetdroidApplication.instance().getResources()
            .getInteger(R.integer.fragemnt_change_animation_duration);

    /**
     * Set to true only at the end of onEventsLoaded. It gates updateEventSettings and tells a
     * later onEventsLoaded to carry the ticks over from the list already shown.
     */
    private boolean isEventsLoaded;

    /**
     * Animation used while opening the events content.
     */
    private Animation mOpeningContentAnimation;

    /**
     * Animation used while closing the events content.
     */
    private Animation mClosingContentAnimation;

    /**
     * Events loaded listener.
     */
    private PlayableEventsLoaderTask.OnDataLoadedListener mEventsLoadedListener;

    /**
     * Container for Events list.
     */
    private View mEventContentContainer;

    /**
     * League events title holder.
     */
    private TextView mTitle;

    /**
     * League events subtitle holder.
     */
    private TextView mSubtitle;

    /**
     * League events progress bar holder.
     */
    private ProgressBar mProgressBar;

    /**
     * League events arrow.
     */
    private TextView mArrow;

    /**
     * League events back arrow.
     */
    private TextView mBackArrow;

    /**
     * Opening\closing container view.
     */
    private View mEventSection;
    /**
     * Events list.
     */
    private ListView mContentListView;

    /**
     * List adapter for the events list.
     */
    private GeneralListAdapter mListAdapter;

    // request parameters
    private Long mLeagueGroupId;
    private Long mLeagueId;
    private String mLeagueName;
    private Long mSportId;

    /**
     * Event data listener.
     */
    private LeagueLiveAlertsFragment.OnDataChangedListener mDataChangeListener;

    /**
     * One instance is kept for the controller's lifetime and reused on every reload.
     * addSubscribeToLeagueItem always puts it at position 0 of the adapter list.
     */
    private LeagueAlertEventListItem mSubscribeToLeagueItem;

    private Context mContext;

    /**
     * Holds only the most recent task. onPause dereferences it, so loadEventsData must have run
     * before onPause is called.
     */
    private PlayableEventsLoaderTask mEventsLoaderTask;

    public LeagueAlertsEventsController(Context context, View section, Long sportId, Long leagueId, Long leagueGroupId, String leagueName, LeagueLiveAlertsFragment.OnDataChangedListener listener) {

        mContext = context;
        mDataChangeListener = listener;

        mSportId = sportId;
        mLeagueId = leagueId;
        mLeagueGroupId = leagueGroupId;
        mLeagueName = leagueName;

        // findViews
        mContentListView = (ListView) section.findViewById(R.id.league_events_content_list_view);
        // init adapter
        mListAdapter = new GeneralListAdapter(mContext);
        mContentListView.setAdapter(mListAdapter);

        mEventSection = section.findViewById(R.id.league_events_section);
        mEventContentContainer = section.findViewById(R.id.league_events_content_scroll);
        mArrow = (TextView) section.findViewById(R.id.league_alerts_events_arrow);
        mTitle = (TextView) section.findViewById(R.id.league_alerts_events_header_title);
        // Uppercases whatever title text the layout inflated with.
        mTitle.setText(mTitle.getText().toString().toUpperCase());
        mSubtitle = (TextView) section.findViewById(R.id.league_alerts__events_subtitle);
        mProgressBar = (ProgressBar) section.findViewById(R.id.league_alerts__events_progressbar);
        mBackArrow = (TextView) section.findViewById(R.id.league_alerts_events_content_back);
        mBackArrow.setText("\ue674");
        // Casts the current activity to HomeActivity, so this panel must only be shown inside that
        // activity.
        mBackArrow.setOnClickListener(new LockedClickListener() {

            @Override
            public void onClickAction(View v) {
                ((HomeActivity) BetdroidApplication.getCurrentActivity()).handleBackPressed();
            }
        });
        // consume touches so they don't reach views below the content
        mEventContentContainer.setOnTouchListener(new View.OnTouchListener() {

            @Override
            public boolean onTouch(View v, MotionEvent event) {
                // Returning true consumes every touch, so touches on the open content never fall
                // through to the views beneath it.
                return true;
            }
        });

        mArrow.setText("\ue672");

        initSubscribeToLeagueItem();

        // init click listeners
        mEventSection.setOnClickListener(new LockedClickListener() {

            @Override
            public void onClickAction(View v) {
                // isShown is true only when the container and all its ancestors are visible, so
                // the same click opens a hidden panel and closes an open one.
                if (mEventContentContainer.isShown()) {
                    closeEventsContent(true);
                } else {
                    openEventsContent();
                }
            }
        });

        // Stays unclickable until onEventsLoaded enables it, so the panel cannot be opened over a
        // list that is still empty.
        mEventSection.setClickable(false);
    }

    private void initSubscribeToLeagueItem() {
        mSubscribeToLeagueItem = new LeagueAlertEventListItem(mLeagueName, mSportId);

        // Ticking the league row also ticks every event row. Unticking it leaves the event ticks
        // as they are, and only the ticking branch tells the adapter to redraw.
        mSubscribeToLeagueItem.setAdditionalClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {
                displayEventsSubtitle();
                if (mSubscribeToLeagueItem.isChecked()) {
                    for (GeneralListItem item : mListAdapter.getItems()) {
                        LeagueAlertEventListItem eventItem = (LeagueAlertEventListItem) item;
                        // Compares by identity to skip the league row itself, which shares the
                        // adapter list with the event rows.
                        if (eventItem != mSubscribeToLeagueItem) {
                            eventItem.setChecked(true);
                        }
                    }
                    mListAdapter.notifyDataSetChanged();
                }
                mDataChangeListener.onDataChanged();

            }
        });
    }

    /**
     * Does nothing before the first load. A subscribed league ticks every event except the
     * excluded ones; otherwise only the customized events are ticked.
     */
    public void updateEventSettings(boolean isLeagueSubscribed) {
        if (isEventsLoaded) {
            mSubscribeToLeagueItem.setChecked(isLeagueSubscribed);
            if (isLeagueSubscribed) {
                updateExcludedEvents();
            } else {
                updateCustomizedEvents();
            }
            displayEventsSubtitle();
            mListAdapter.notifyDataSetChanged();
        }
    }

    /**
     * An event row is ticked when its id or its group id appears among the stored customized
     * subscriptions. For example, entries (event 7, group 0) and (event 9, group 4) give ids [7,
     * 9] and groups [4], so an event with id 12 in group 4 is ticked and one with id 8 in group 2
     * is not.
     */
    private void updateCustomizedEvents() {
        final List<LiveAlertSubscriptionParams> customizedEvents = LiveAlertsManager.instance()
                .getCustomizedEventSubcriptions(mLeagueId, mLeagueGroupId);

        List<Long> eventIds = new ArrayList<Long>();
        List<Long> eventGroupIds = new ArrayList<Long>();

        for (LiveAlertSubscriptionParams eventParam : customizedEvents) {
            Long eventId = eventParam.getEventId();
            Long eventGroupId = eventParam.getEventGroupId();
            eventIds.add(eventId);
            // Only positive group ids are collected, so an entry without a real group can match
            // only by event id.
            if (eventGroupId != null && eventGroupId > new Long(0)) {
                eventGroupIds.add(eventGroupId);
            }

        }

        for (GeneralListItem item : mListAdapter.getItems()) {
            LeagueAlertEventListItem eventItem = (LeagueAlertEventListItem) item;
            Event event = eventItem.getEvent();

            if (event != null) {
                // Rows without an event, such as the league row, are left untouched here.
                eventItem
                        .setChecked(eventGroupIds.contains(event.getEventGroupId()) || eventIds.contains(event.getId()));
            }

        }
    }

    /**
     * The inverse of updateCustomizedEvents: an event row is unticked when its id or group id
     * matches an excluded subscription, and ticked in every other case.
     */
    private void updateExcludedEvents() {
        final List<LiveAlertSubscriptionParams> excludedEvents = LiveAlertsManager.instance()
                .getExcludedEventSubcriptions(mLeagueId, mLeagueGroupId);

        List<Long> eventIds = new ArrayList<Long>();
        List<Long> eventGroupIds = new ArrayList<Long>();

        for (LiveAlertSubscriptionParams eventParam : excludedEvents) {
            Long eventId = eventParam.getEventId();
            Long eventGroupId = eventParam.getEventGroupId();
            eventIds.add(eventId);
            if (eventGroupId != null && eventGroupId > new Long(0)) {
                eventGroupIds.add(eventGroupId);
            }

        }

        for (GeneralListItem item : mListAdapter.getItems()) {
            LeagueAlertEventListItem eventItem = (LeagueAlertEventListItem) item;
            Event event = eventItem.getEvent();

            if (event != null) {

                if (eventGroupIds.contains(event.getEventGroupId()) || eventIds.contains(event.getId())) {
                    eventItem.setChecked(false);
                } else {
                    eventItem.setChecked(true);
                }
            }

        }
    }

    /**
     * Ticks every row in the adapter, league row included. It does nothing while the adapter holds
     * no list.
     */
    public void checkDefaultEvents() {
        if (mListAdapter != null && mListAdapter.getItems() != null) {
            for (GeneralListItem item : mListAdapter.getItems()) {
                LeagueAlertEventListItem eventItem = (LeagueAlertEventListItem) item;
                eventItem.setChecked(true);
            }

            mSubscribeToLeagueItem.setChecked(true);
            displayEventsSubtitle();
        }
    }

    /**
     * Appends rows directly to the list the adapter already holds, so addSubscribeToLeagueItem
     * must run first to put a fresh list in place. A date header is flagged whenever an event's
     * formatted day differs from the previous event's. For example, start dates 3 May, 3 May, 4
     * May give header flags true, false, true.
     */
    private void fillEvents(List<Event> events) {
        List<GeneralListItem> eventListItems = mListAdapter.getItems();

        String dateHeader = "";
        for (Event event : events) {
            Date startDate = new Date(event.getStartTime().toMillis(true));
            // Formats with the default locale; the resulting string serves only to compare days
            // and to group the rows.
            String dateString = new SimpleDateFormat("dd MMM, yyy").format(startDate);
            boolean hasHeader = false;

            if (!dateString.equals(dateHeader)) {
                dateHeader = dateString;
                hasHeader = true;
            }
            LeagueAlertEventListItem item = new LeagueAlertEventListItem(event, hasHeader);

            item.setAdditionalClickListener(new View.OnClickListener() {

                // Each event tick refreshes the count in the subtitle and notifies the fragment;
                // it does not touch the league row's tick.
                @Override
                public void onClick(View v) {
                    displayEventsSubtitle();
                    mDataChangeListener.onDataChanged();
                }
            });

            eventListItems.add(item);
        }
    }

    /**
     * Replaces the adapter's data with a new list that holds only the league row. The row is
     * ticked only when a stored league subscription exists and its action is subscription.
     */
    private void addSubscribeToLeagueItem() {
        LiveAlertSubscriptionParams leagueParam = LiveAlertsManager.instance()
                .getLeagueSubscription(mLeagueId, mLeagueGroupId);

        boolean isSubscribed = (leagueParam != null) && (leagueParam.getAction()
                .equals(LiveAlertSubscriptionParams.SubscriptionAction.subscription));

        List<GeneralListItem> eventListItems = new ArrayList<GeneralListItem>();
        mSubscribeToLeagueItem.setChecked(isSubscribed);
        eventListItems.add(0, mSubscribeToLeagueItem);
        mListAdapter.updateData(eventListItems);
    }

    /**
     * With the league row ticked, the subtitle shows the league-wide text. Otherwise it counts the
     * ticked rows that have an event: for example, 0 shows the select-event prompt, 1 shows "1 "
     * plus EVENT, and 3 shows "3 " plus EVENTS.
     */
    private void displayEventsSubtitle() {
        mSubtitle.setTextColor(mContext.getResources().getColor(R.color.live_alerts_blue));
        if (mSubscribeToLeagueItem.isChecked()) {
            mSubtitle.setText(ALL_EVENTS.replace("%s", mLeagueName));
        } else {
            int checkedCount = 0;
            List<GeneralListItem> items = mListAdapter.getItems();
            if (items != null) {
                for (GeneralListItem item : items) {
                    LeagueAlertEventListItem eventItem = (LeagueAlertEventListItem) item;
                    if (eventItem.getEvent() != null) {
                        if (eventItem.isChecked()) {
                            checkedCount++;
                        }
                    }

                }
            }
            if (checkedCount == 0) {
                mSubtitle.setText(mContext.getString(R.string.alerts_select_event));
            } else {
                String s = checkedCount == 1 ? EVENT : EVENTS;
                mSubtitle.setText(checkedCount + " " + s);
            }
        }
    }

    /**
     * Returns the event of every row whose tick equals isChecked, in list order. The league row
     * takes part too and contributes whatever its getEvent returns. A missing item list yields an
     * empty result.
     */
    public List<Event> getEvents(boolean isChecked) {
        List<Event> checkedEvents;

        if (mListAdapter.getItems() == null) {
            checkedEvents = new ArrayList<Event>();
        } else {
            checkedEvents = new ArrayList<Event>();
            LeagueAlertEventListItem eventItem;
            for (GeneralListItem item : mListAdapter.getItems()) {
                eventItem = (LeagueAlertEventListItem) item;
                if ((eventItem.isChecked() && isChecked) || ((!eventItem.isChecked() && !isChecked))) {
                    checkedEvents.add(eventItem.getEvent());
                }
            }
        }

        return checkedEvents;
    }

    /**
     * Returns the event of every row in adapter order, the league row at position 0 included, or
     * an empty list when there are no items.
     */
    public List<Event> getEvents() {
        List<Event> events;

        if (mListAdapter.getItems() == null) {
            events = new ArrayList<Event>();
        } else {
            events = new ArrayList<Event>();
            LeagueAlertEventListItem eventItem;
            for (GeneralListItem item : mListAdapter.getItems()) {
                eventItem = (LeagueAlertEventListItem) item;
                events.add(eventItem.getEvent());
            }
        }

        return events;
    }

    public boolean isLeagueSubscribedChecked() {
        return mSubscribeToLeagueItem.isChecked();
    }

    /**
     * Reports true only while the container and all its ancestors are visible.
     */
    public boolean isConentOpened() {
        return mEventContentContainer.isShown();
    }

    /**
     * Makes the container visible first so the slide-in animation has something to draw.
     */
    public void openEventsContent() {
        if (mOpeningContentAnimation == null) {
            initAnimations();
        }

        // The animations are built together, so checking either one for null is enough to create
        // both.
        mEventContentContainer.setVisibility(View.VISIBLE);
        mEventContentContainer.startAnimation(mOpeningContentAnimation);
    }

    public void closeEventsContent(boolean animate) {
        if (mClosingContentAnimation == null) {
            initAnimations();
        }

        // On the animated path the container is hidden by the closing animation's end listener;
        // without animation it is hidden at once.
        if (animate) {
            mEventContentContainer.startAnimation(mClosingContentAnimation);
        } else {
            mEventContentContainer.setVisibility(View.GONE);
        }
    }

    /**
     * Offsets use the section's width at the time of the first call and are never rebuilt
     * afterwards. A section not yet laid out has width 0, which gives a slide with no movement.
     */
    private void initAnimations() {
        mOpeningContentAnimation = new TranslateAnimation(mEventSection.getWidth(), 0, 0, 0);
        mOpeningContentAnimation.setDuration(SLIDE_DURATION);
        mOpeningContentAnimation.setAnimationListener(new LockAnimationListener());

        mClosingContentAnimation = new TranslateAnimation(0, mEventSection.getWidth(), 0, 0);
        mClosingContentAnimation.setDuration(SLIDE_DURATION);
        mClosingContentAnimation.setFillEnabled(true);
        mClosingContentAnimation.setFillEnabled(true);
        mClosingContentAnimation.setAnimationListener(new LockAnimationListener() {

            @Override
            public void onAnimationEnd(Animation animation) {
                super.onAnimationEnd(animation);

                // The animation is cleared before hiding, so the fill-after state does not linger
                // on the now hidden view.
                mEventContentContainer.clearAnimation();
                mEventContentContainer.setVisibility(View.GONE);
            }
        });
    }

    /**
     * @return the isEventsLoaded
     */
    public boolean isEventsLoaded() {
        return isEventsLoaded;
    }

    /**
     * True when the league row is ticked or at least one row reports as ticked.
     */
    public boolean isEventsSelected() {
        return isLeagueSubscribedChecked() || !getEvents(true)
                .isEmpty();
    }

    /**
     * Every call starts a new task. The callback first updates this controller and then forwards
     * the same events to the optional external listener.
     */
    public void loadEventsData() {
        mEventsLoaderTask = new PlayableEventsLoaderTask(mLeagueId, new PlayableEventsLoaderTask.OnDataLoadedListener() {
            @Override
            public void onDataLoaded(List<Event> events) {
                onEventsLoaded(events);
                if (mEventsLoadedListener != null) {
                    mEventsLoadedListener.onDataLoaded(events);
                }
            }
        });
        mEventsLoaderTask.execute();
    }

    public void onEventsLoaded(List<Event> events) {
            // Both captures happen before addSubscribeToLeagueItem rebuilds the adapter's list and
            // resets the league tick from the manager's stored subscription.
            List<GeneralListItem> shownItems = isEventsLoaded ? mListAdapter.getItems() : null;
            boolean isLeagueChecked = mSubscribeToLeagueItem.isChecked();
            mProgressBar.setVisibility(View.GONE);
            mSubtitle.setVisibility(View.VISIBLE);
            addSubscribeToLeagueItem();
            // A null result still leaves the league row in the list, so the panel becomes usable
            // with no events.
            if (events != null) {
                fillEvents(events);
            }
            // A reload keeps the ticks of the list already shown, so the user's edits survive; an
            // event new to the list follows the league item.
            if (shownItems != null) {
                // Restores the league tick the user had before the reload, overriding the stored
                // value that was just applied.
                mSubscribeToLeagueItem.setChecked(isLeagueChecked);
                for (GeneralListItem item : mListAdapter.getItems()) {
                    LeagueAlertEventListItem eventItem = (LeagueAlertEventListItem) item;
                    if (eventItem.getEvent() != null) {
                        // Each event row starts from the league tick and then copies the tick of
                        // the shown row with the same event id. For example, if event 5 was
                        // unticked, it stays unticked after a reload even while the league row is
                        // ticked.
                        eventItem.setChecked(isLeagueChecked);
                        for (GeneralListItem shownItem : shownItems) {
                            Event shownEvent = ((LeagueAlertEventListItem) shownItem).getEvent();
                            if (shownEvent != null && shownEvent.getId().equals(eventItem.getEvent().getId())) {
                                eventItem.setChecked(((LeagueAlertEventListItem) shownItem).isChecked());
                            }
                        }
                    }
                }
            }
            displayEventsSubtitle();
            mEventSection.setClickable(true);
            // Set last so that the first call does not try to carry ticks over from a list that
            // was never shown.
            isEventsLoaded = true;
    }

    public void onPause() {
        mEventsLoaderTask.cancel(true);
    }

    /**
     * The listener is called after this controller has already rebuilt its list from the same
     * events.
     */
    public void setEventsLoadedListener(PlayableEventsLoaderTask.OnDataLoadedListener eventsLoadedListener) {
        mEventsLoadedListener = eventsLoadedListener;
    }
}
