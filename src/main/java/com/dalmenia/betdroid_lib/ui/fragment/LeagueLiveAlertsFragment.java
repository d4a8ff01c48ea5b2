/*
 * Lets the user edit live-alert subscriptions for one league: which alert types to receive and
 * which events, or the whole league, they cover. The sport, league, league group and name come
 * from the arguments in onCreate and are passed to two controllers, one for alert types and one
 * for events. Events show from LiveAlertsCache at once when cached and are always reloaded after a
 * short delay, after which the checked state is rebuilt from LiveAlertsManager. The switch, the
 * section click and the controllers' data-changed callback all mark the screen as changed. Done
 * turns the current selection into subscription params, runs them through
 * LiveAlertSubscriptionTask and replaces the league's stored params.
 */
package com.dalmenia.betdroid_lib.ui.fragment;

import android.os.Bundle;
import androidx.annotation.Nullable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CompoundButton;
import android.widget.TextView;

import com.dalmenia.betdroid_lib.BetdroidApplication;
import com.dalmenia.betdroid_lib.R;
import com.dalmenia.betdroid_lib.live_alerts.LiveAlert;
import com.dalmenia.betdroid_lib.live_alerts.LiveAlertSubscriptionParams;
import com.dalmenia.betdroid_lib.live_alerts.LiveAlertSubscriptionTask;
import com.dalmenia.betdroid_lib.live_alerts.LiveAlerts;
import com.dalmenia.betdroid_lib.live_alerts.LiveAlertsCache;
import com.dalmenia.betdroid_lib.live_alerts.LiveAlertsManager;
import com.dalmenia.betdroid_lib.live_alerts.PlayableEventsLoaderTask;
import com.dalmenia.betdroid_lib.live_alerts.ui.LeagueAlertsController;
import com.dalmenia.betdroid_lib.live_alerts.ui.LeagueAlertsEventsController;
import com.dalmenia.betdroid_lib.login.Authorize;
import com.dalmenia.betdroid_lib.search.Event;
import com.dalmenia.betdroid_lib.ui.animation.BwinAnimationUtils;
import com.dalmenia.betdroid_lib.util.SwipeBackLockTouchListener;

import java.util.ArrayList;
import java.util.List;

public class LeagueLiveAlertsFragment extends AbstractLiveAlertsFragment {
    /**
     * Callback handed to both controllers, called when the user changes an alert or event
     * selection.
     */
    public interface OnDataChangedListener {
        void onDataChanged();
    }
    /**
     * Argument keys read in onCreate; the ids are read with getLong, so a missing key gives 0.
     */
    public static final String SPORT_ID_EXTRA = "sport_id_extra";
    public static final String LEAGUE_ID_EXTRA = "league_id_extra";
    public static final String LEAGUE_GROUP_ID_EXTRA = "league_group_id_extra";
    public static final String LEAGUE_NAME_EXTRA = "league_name_extra";

    /**
     * Resolved once, when the class loads, through the application instance.
     */
    private static final String DONE = BetdroidApplication.instance().getString(R.string.live_alerts_done);
    private static final int DONE_BG = R.drawable.live_alerts_done;

    private Long mSportId;
    private String mLeagueName;
    private Long mLeagueId;
    private Long mLeagueGroupId;

    private TextView mButtonDone;
    private CompoundButton mActivateCheckBox;
    private View mActivateSection;
    private LeagueAlertsController mAlertsController;
    private LeagueAlertsEventsController mEventsController;
    private LiveAlertSubscriptionParams mCurrentSubscriptionParams;
    private LiveAlertSubscriptionTask mSubscriptionTask;
    private TextView mAlertsSubtitle;
    private TextView mEventsSubtitle;
    /**
     * Set by the first handleChanges call and not cleared until onCreate runs again; it gates
     * whether Done sends anything and whether reloaded events may reset the checked state.
     */
    private boolean wasChanges;
    private boolean wasLiveAlertsSaved;
    /**
     * Empty score list used for every unsubscription and exclude param.
     */
    private List<Integer> mEmptyScores = new ArrayList<Integer>();
    /**
     * Recomputed by each updateLiveAlerts call: true when any stored subscription exists for this
     * league or its group.
     */
    private boolean isSubscribed;
    /**
     * Attached only after the initial state is applied, so updateLiveAlerts' own setChecked call
     * does not count as a user change.
     */
    private final CompoundButton.OnCheckedChangeListener mActivateChangeListener = new CompoundButton.OnCheckedChangeListener() {
        @Override
        public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
            handleChanges();
        }
    };


    /**
     * Any selection made in a controller also turns the switch on; if the switch listener is
     * attached, that setChecked runs handleChanges a second time, which only recolors the
     * subtitles again.
     */
    private OnDataChangedListener mDataChangeListener = new OnDataChangedListener() {
        @Override
        public void onDataChanged() {
            handleChanges();
            mActivateCheckBox.setChecked(true);
        }
    };
    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // Without arguments the id fields stay null and are handed to the controllers as null.
        Bundle bundle = getArguments();
        if(bundle != null) {
            mSportId = bundle.getLong(SPORT_ID_EXTRA);
            mLeagueId = bundle.getLong(LEAGUE_ID_EXTRA);
            mLeagueGroupId = bundle.getLong(LEAGUE_GROUP_ID_EXTRA);
            mLeagueName = bundle.getString(LEAGUE_NAME_EXTRA);
        }
        wasChanges = false;
        wasLiveAlertsSaved = false;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View rootView = inflater.inflate(R.layout.frag_league_alerts, null);
        // initLiveAlerts must run after initActivateSection and initDoneButton because its
        // callbacks use mActivateCheckBox and mButtonDone, and loadPlayableEvents needs both
        // controllers.
        initHeader(rootView);
        initActivateSection(rootView);
        initMyAlertsButton(rootView);
        initDoneButton(rootView);
        initLiveAlerts(rootView);
        loadPlayableEvents(rootView);
        return rootView;
    }

    @Override
    public void onPause() {
        super.onPause();
        mEventsController.onPause();
    }

    private void initLiveAlerts(View rootView) {
        mAlertsController = new LeagueAlertsController(mContext, rootView, mSportId, mDataChangeListener);
        mEventsController = new LeagueAlertsEventsController(mContext, rootView, mSportId, mLeagueId, mLeagueGroupId, mLeagueName, mDataChangeListener);
        // Each fresh load replaces the cached events for this league. The checked state is rebuilt
        // from the stored subscriptions only while the user has changed nothing.
        mEventsController.setEventsLoadedListener(new PlayableEventsLoaderTask.OnDataLoadedListener() {
            @Override
            public void onDataLoaded(List<Event> events) {
                LiveAlertsCache.instance().put(mLeagueId, events);
                if (!wasChanges) {
                    // Detached so that setChecked in updateLiveAlerts does not run handleChanges
                    // and mark the screen as changed.
                    mActivateCheckBox.setOnCheckedChangeListener(null);
                    updateLiveAlerts();
                }
                mAlertsController.hideProgressBar();
                // On a first visit with no cached events the switch is still GONE, so it fades in
                // here once data exists.
                if (!mActivateCheckBox.isShown()) {
                    BwinAnimationUtils.toAppearView(mContext, mActivateCheckBox);
                }

                mActivateCheckBox.setOnCheckedChangeListener(mActivateChangeListener);
            }
        });
        mAlertsSubtitle = (TextView) rootView.findViewById(R.id.league_alerts_subtitle);
        mEventsSubtitle = (TextView) rootView.findViewById(R.id.league_alerts__events_subtitle);
    }

    private void loadPlayableEvents(View rootView) {
        // On a cache hit the events and the saved state render at once, and the delayed reload
        // below still refreshes them.
        List<Event> events = LiveAlertsCache.instance().get(mLeagueId);
        if(events != null) {
            mEventsController.onEventsLoaded(events);
            updateLiveAlerts();
            mAlertsController.hideProgressBar();
            mActivateCheckBox.setVisibility(View.VISIBLE);
            mActivateCheckBox.setOnCheckedChangeListener(mActivateChangeListener);
        }
        // The reload always runs, 300 ms after the views are built, whether or not cached events
        // were shown.
        rootView.postDelayed(new Runnable() {
            @Override
            public void run() {
                mEventsController.loadEventsData();
            }
        }, 300L);
    }

    private void initHeader(View rootView) {
        TextView headerTitle = (TextView)rootView.findViewById(R.id.league_header_live_alert_title);
        headerTitle.setText(headerTitle.getText().toString().toUpperCase());
    }

    private void initActivateSection(View rootView) {
        mActivateSection = rootView.findViewById(R.id.league_alerts_activate_section);
        TextView activateSubtitle = (TextView)rootView.findViewById(R.id.league_alerts_activate_subtitle);
        String titleFor = mContext.getString(R.string.league_alerts_activate_for);
        activateSubtitle.setText(titleFor + " " + mLeagueName);
        mActivateCheckBox = (CompoundButton)rootView.findViewById(R.id.league_alert_activate_switch);
        mActivateCheckBox.setOnTouchListener(new SwipeBackLockTouchListener());

        // The whole section acts as the switch; handleChanges is called directly as well, because
        // the switch listener is not attached until events load.
        mActivateSection.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                mActivateCheckBox.toggle();
                handleChanges();
            }
        });

        // Stays hidden until events are shown from the cache or loaded.
        mActivateCheckBox.setVisibility(View.GONE);
    }

    private void initMyAlertsButton(View rootView) {
        View settingsSection = rootView.findViewById(R.id.league_alerts_settings_section);
        TextView settingsIcon = (TextView) settingsSection.findViewById(R.id.league_alerts_settings_icon);

        settingsIcon.setText("\ue6eb");
        settingsSection.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The click does nothing for a user who is not logged in.
                if (Authorize.instance().isLoggedIn()) {
                    mHomeActivity.getHomeFManager().onMyAlertsClick();
                }
            }
        });
    }

    private void initDoneButton(View rootView) {
        mButtonDone = (TextView) rootView.findViewById(R.id.live_alerts_done);
        mButtonDone.setText(mButtonDone.getText().toString().toUpperCase());

        mButtonDone.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The fragment navigates back even when subscribeToLiveAlerts returns early
                // without sending anything.
                subscribeToLiveAlerts();
                wasLiveAlertsSaved = true;
                mHomeActivity.handleBackPressed();
            }
        });
    }

    /**
     * Only the first change swaps the Done button's text and background; the subtitle colors are
     * rechecked on every call.
     */
    private void handleChanges() {
        if (!wasChanges) {
            wasChanges = true;
            mButtonDone.setText(DONE.toUpperCase());
            mButtonDone.setBackgroundResource(DONE_BG);
        }
        setSubtitleColor();
    }

    /**
     * With the switch on, an empty selection gets the error color, since activation needs both
     * alert types and events; with it off, the blue color. The alerts subtitle is recolored only
     * when no alert type is checked, and the events subtitle only when no event is checked and the
     * whole-league option is off.
     */
    private void setSubtitleColor() {
        if (wasChanges) {
            int league_live_alert_filter_subtitle_error;
            if (mActivateCheckBox.isChecked()) {
                league_live_alert_filter_subtitle_error = R.color.league_live_alert_filter_subtitle_error;
            } else {
                league_live_alert_filter_subtitle_error = R.color.live_alerts_blue;
            }
            if (mAlertsController.getCheckedAlerts().isEmpty()) {
                mAlertsSubtitle.setTextColor(getResources().getColor(league_live_alert_filter_subtitle_error));
            }
            if (mEventsController.getEvents(true).isEmpty() && !mEventsController.isLeagueSubscribedChecked()) {
                mEventsSubtitle.setTextColor(getResources().getColor(league_live_alert_filter_subtitle_error));
            }
        }
    }

    /**
     * Looks for stored subscriptions in three steps: a subscribe-action param for this league and
     * group, then any params for the league group, then any params for the league id. Only the
     * first case restores alert types; in the other two, liveAlerts stays empty, so no alert type
     * is checked.
     */
    private void updateLiveAlerts() {
        List<LiveAlert> liveAlerts = new ArrayList<LiveAlert>();
        boolean isWholeLeagueSubscribed = false;
        isSubscribed = false;

        mCurrentSubscriptionParams = LiveAlertsManager.instance().getLeagueSubscription(mLeagueId, mLeagueGroupId);
        // check whether league is subscribed
        if (mCurrentSubscriptionParams!= null && mCurrentSubscriptionParams.getAction().equals(LiveAlertSubscriptionParams.SubscriptionAction.subscription)) {
            // Maps the stored CNS score ids back to the alert types that own them.
            liveAlerts = LiveAlerts.getLiveAlertsByScoreIds(mCurrentSubscriptionParams.getSportId(), mCurrentSubscriptionParams.getCNSScoreIds());
            isWholeLeagueSubscribed = true;
            isSubscribed = true;
        } else {  // check whether there are some events subscriptions in the league group
            List<LiveAlertSubscriptionParams> leaguesSubscriptions = LiveAlertsManager.instance().getLeagueSubscriptionsByLeagueGroupId(mLeagueGroupId);
            if (leaguesSubscriptions != null && !leaguesSubscriptions.isEmpty()) {
                isSubscribed = true;
            } else { // check whether there are some events subscriptions in your generated league
                leaguesSubscriptions = LiveAlertsManager.instance().getLeagueSubscriptionsByLeagueId(mLeagueId);
                if (leaguesSubscriptions != null && !leaguesSubscriptions.isEmpty()) {
                    isSubscribed = true;
                }
            }
        }

        mAlertsController.checkInitialAlerts(liveAlerts);
        if (isSubscribed) {
            // Events then follow the stored settings; with no subscription found, the controller's
            // defaults are checked instead.
            mEventsController.updateEventSettings(isWholeLeagueSubscribed);
        } else {
            mEventsController.checkDefaultEvents();
        }

        mActivateCheckBox.setChecked(isSubscribed);
    }

    @Override
    public void subscribeToLiveAlerts() {
        // With no user change, Done sends and saves nothing.
        if (wasChanges) {

            // When the switch is on, at least one selected event and one checked alert type are
            // required; otherwise the method returns silently and nothing is sent or saved. With
            // the switch off, an unsubscription is always sent.
            boolean isEventsAndAlertsSelected = mEventsController.isEventsSelected() && !mAlertsController.getCheckedAlerts().isEmpty();
            if (mActivateCheckBox.isChecked() && !isEventsAndAlertsSelected) {
                return;
            }
            List<LiveAlertSubscriptionParams> params = generateSubscriptionParams();
            mSubscriptionTask = new LiveAlertSubscriptionTask();
            mSubscriptionTask.execute(params);

            // Params are stored locally right after the task is started, without waiting for its
            // result.
            saveSubscriptionParams(params);
        }
    }

    /**
     * Switch off gives one league unsubscription. Switch on with the whole league checked gives a
     * league subscription carrying the scores, plus one exclude param per unchecked event.
     * Otherwise it gives a league unsubscription when stored params exist, plus one subscription
     * per checked event. Example: whole league, five events with two unchecked, and scores [1, 2]
     * give three params: the league subscription with [1, 2] and two exclusions.
     */
    private List<LiveAlertSubscriptionParams> generateSubscriptionParams() {
        List<LiveAlertSubscriptionParams> params = new ArrayList<LiveAlertSubscriptionParams>();
        List<Integer> scores = getScores();

        if (!mActivateCheckBox.isChecked()) {
            LiveAlertSubscriptionParams leagueUnsubscribeParam = new LiveAlertSubscriptionParams(mSportId,
                    LiveAlertSubscriptionParams.SubscriptionAction.unsubscription, mLeagueId, mEmptyScores);
            leagueUnsubscribeParam.setLeagueGroupId(mLeagueGroupId);
            params.add(leagueUnsubscribeParam);
        } else {

            List<LiveAlertSubscriptionParams> leagueSubscriptions = LiveAlertsManager.instance()
                    .getLeagueSubscriptionsByLeagueId(mLeagueId);
            // Falls back to the params stored under the league group when none are stored under
            // the league id.
            if (leagueSubscriptions == null || leagueSubscriptions.isEmpty()) {
                leagueSubscriptions = LiveAlertsManager.instance().getLeagueSubscriptionsByLeagueGroupId(mLeagueGroupId);
            }

            boolean isWholeLeagueSubscribed = mEventsController.isLeagueSubscribedChecked();
            if (isWholeLeagueSubscribed) {
                LiveAlertSubscriptionParams leagueParam = new LiveAlertSubscriptionParams(mSportId,
                        LiveAlertSubscriptionParams.SubscriptionAction.subscription, mLeagueId, scores);
                leagueParam.setLeagueGroupId(mLeagueGroupId);
                params.add(leagueParam);
            } else {
                if (leagueSubscriptions != null && !leagueSubscriptions.isEmpty()) {
                    LiveAlertSubscriptionParams leagueParam = new LiveAlertSubscriptionParams(mSportId,
                            LiveAlertSubscriptionParams.SubscriptionAction.unsubscription, mLeagueId, mEmptyScores);
                    leagueParam.setLeagueGroupId(mLeagueGroupId);
                    params.add(leagueParam);
                }
            }
            if (isWholeLeagueSubscribed) {
                // put events to Exclude list
                List<Event> uncheckedEvents = mEventsController.getEvents(false);
                for (Event event : uncheckedEvents) {
                    LiveAlertSubscriptionParams param = new LiveAlertSubscriptionParams(mSportId,
                            LiveAlertSubscriptionParams.SubscriptionAction.exclude, mLeagueId, event.getId(), mEmptyScores);
                    param.setLeagueGroupId(mLeagueGroupId);
                    param.setEventGroupId(event.getEventGroupId());
                    params.add(param);
                }
            } else {
                // put events to Include list
                List<Event> uncheckedEvents = mEventsController.getEvents(true);
                for (Event event : uncheckedEvents) {
                    LiveAlertSubscriptionParams param = new LiveAlertSubscriptionParams(mSportId,
                            LiveAlertSubscriptionParams.SubscriptionAction.subscription, mLeagueId, event.getId(), scores);
                    param.setLeagueGroupId(mLeagueGroupId);
                    param.setEventGroupId(event.getEventGroupId());
                    params.add(param);
                }
            }
        }

        return params;
    }

    private void saveSubscriptionParams(List<LiveAlertSubscriptionParams> params) {
        // remove inner league granularity
        LiveAlertsManager.instance().clearLeagueSubscriptionParams(mLeagueId, mLeagueGroupId);
        for (LiveAlertSubscriptionParams param : params) {
            // now we need to add all params
            LiveAlertsManager.instance().addLiveAlertParams(param);
        }

        // Listeners are notified once, after every param has been added.
        LiveAlertsManager.instance().notifyListenersForUpdateLiveAlerts();
    }

    /**
     * Flattens the score ids of each checked alert, in order and with duplicates kept: alerts with
     * [3, 4] and [4] give [3, 4, 4].
     */
    private List<Integer> getScores() {
        List<LiveAlert> checkedAlerts = mAlertsController.getCheckedAlerts();
        List<Integer> mScores = new ArrayList<Integer>();
        for(LiveAlert alert : checkedAlerts) {
            for(int cnsId : alert.getmCMSScoreID()) {
                mScores.add(cnsId);
            }
        }
        return mScores;
    }

    @Override
    public boolean onBackPressed() {
        // For a logged-in user, an open alerts panel is closed first, otherwise an open events
        // panel; true tells the caller the press was used. A user who is not logged in always gets
        // false.
        boolean handled = false;
        if (Authorize.instance().isLoggedIn()) {
            if (mAlertsController != null && mAlertsController.isContentOpened()) {
                mAlertsController.closeAlertsContent(true);
                handled = true;
            } else if (mEventsController != null && mEventsController.isConentOpened()) {
                mEventsController.closeEventsContent(true);
                handled = true;
            }
        }

        return handled;
    }

}
