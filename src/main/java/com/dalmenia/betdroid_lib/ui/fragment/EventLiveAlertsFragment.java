/*
 * Lets the user pick which live alerts to receive for one event, starting from whatever
 * subscription is already stored. onCreateView reads the ids from the arguments, builds the
 * header, done button, title, alert list and filter row, and then restores the earlier selection
 * from LiveAlertsManager. An event-level entry is used first, and the league entry only when the
 * event has none. Toggling an alert keeps the filter checkboxes in step with the list and marks
 * the done button once. subscribeToLiveAlerts sends and stores new params only for a logged-in
 * user whose selection differs from the one loaded at start.
 */
package com.dalmenia.betdroid_lib.ui.fragment;

import android.annotation.SuppressLint;
import android.os.Bundle;
import androidx.annotation.Nullable;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.dalmenia.betdroid_lib.BetdroidApplication;
import com.dalmenia.betdroid_lib.R;
import com.dalmenia.betdroid_lib.Sports;
import com.dalmenia.betdroid_lib.live_alerts.LiveAlert;
import com.dalmenia.betdroid_lib.live_alerts.LiveAlertSubscriptionParams;
import com.dalmenia.betdroid_lib.live_alerts.LiveAlertSubscriptionParams.SubscriptionAction;
import com.dalmenia.betdroid_lib.live_alerts.LiveAlertSubscriptionTask;
import com.dalmenia.betdroid_lib.live_alerts.LiveAlerts;
import com.dalmenia.betdroid_lib.live_alerts.LiveAlertsManager;
import com.dalmenia.betdroid_lib.live_alerts.ui.LiveAlertFiltersContainer;
import com.dalmenia.betdroid_lib.live_alerts.ui.LiveAlertView;
import com.dalmenia.betdroid_lib.live_alerts.ui.LiveAlertsContainer;
import com.dalmenia.betdroid_lib.login.Authorize;
import com.dalmenia.betdroid_lib.ui.activity.HomeActivity;
import com.dalmenia.betdroid_lib.ui.view.FontIconTextView;
import com.dalmenia.betdroid_lib.util.LockedClickListener;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.Locale;

public class EventLiveAlertsFragment extends AbstractLiveAlertsFragment implements View.OnClickListener {
	public static final String SPORT_ID_EXTRA = "sport_id_extra";
	public static final String EVENT_ID_EXTRA = "event_id_extra";
	public static final String LEAGUE_ID_EXTRA = "league_id_extra";
	public static final String LEAGUE_GROUP_ID_EXTRA = "league_group_id_extra";
	public static final String EVENT_GROUP_ID_EXTRA = "event_group_id_extra";
	public static final String EVENT_NAME_EXTRA = "event_name_extra";
	public static final String EVENT_LIVE_EXTRA = "event_live_extra";
	/**
	 * Background applied to the done button by checkForAlertChanges after the first change.
	 */
	private static final int DONE_COLOR_BLUE = R.drawable.live_alerts_done;

    /**
     * Static, so the label is read once from the application when this class is initialised.
     */
    public static final String DONE = BetdroidApplication.instance().getString(R.string.live_alerts_done);

	private LiveAlertsContainer mLiveAlertsContainer;
	private LiveAlertFiltersContainer mLiveAlertFiltersContainer;
	private Long mSportId;
	private Long mEventId;
	private Long mLeagueId;
	private Long mEventGroupId;
	private Long mLeagueGroupId;
	private boolean isLive;
	/**
	 * Lets checkForAlertChanges restyle the done button only on the first change.
	 */
	private boolean isAlertsChanged = false;
	/**
	 * Selection loaded from the stored subscription by setInitialSettings; isSelectedAlertsTheSame
	 * compares the current checks against it.
	 */
	private List<LiveAlert> mSavedAlerts = new ArrayList<>();
	private TextView mDoneButton;

	@Override
	public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.frag_live_alerts_event, container, false);

        // Returning true consumes every touch on the root view, so touches are not passed on to
        // views behind this fragment.
        view.setOnTouchListener(new View.OnTouchListener() {
			@Override
			@SuppressLint("ClickableViewAccessibility")
			public boolean onTouch(View v, MotionEvent event) {
				return true;
			}
		});

		// Order matters: initData fills the ids that the alert list and setInitialSettings read,
		// initLiveAlertFilters needs the container from initLiveAlertItems, and setInitialSettings
		// needs both containers.
		initData();
		initHeader(view);
        initButtonDone(view);
        initEventTitleTextView(view);
        initLiveAlertItems(view);
        initLiveAlertFilters(view);
        setInitialSettings();

        return view;
    }

	private void initData() {
		Bundle args = getArguments();
		// Keys missing from the bundle read as 0 or false; with no bundle at all the Long fields
		// stay null.
		if (args != null) {
			mSportId = args.getLong(SPORT_ID_EXTRA);
			mEventId = args.getLong(EVENT_ID_EXTRA);
			mLeagueId = args.getLong(LEAGUE_ID_EXTRA);
			mEventGroupId = args.getLong(EVENT_GROUP_ID_EXTRA);
			mLeagueGroupId = args.getLong(LEAGUE_GROUP_ID_EXTRA);
			isLive = args.getBoolean(EVENT_LIVE_EXTRA);
		}
	}

    // ---------- HEADER ----------

    private void initHeader(View view) {
		TextView headerTitle = (TextView)view.findViewById(R.id.ms2_header_title_textview);
		headerTitle.setText(getString(R.string.live_alerts).toUpperCase(Locale.getDefault()));

		FontIconTextView closeButton = (FontIconTextView)view.findViewById(R.id.ms2_header_close_button);
		closeButton.setText("\ue69b");
		closeButton.setOnClickListener(new LockedClickListener() {
			@Override
			public void onClickAction(View v) {
				if (getActivity() != null) {
					((HomeActivity)getActivity()).handleBackPressed();
				}
			}
		});
	}
	
	// ---------- DONE BUTTON ----------
	
    private void initButtonDone(View view) {
        mDoneButton = (TextView) view.findViewById(R.id.live_alerts_done);
        // No-argument toUpperCase uses the default locale, as the header title does.
        mDoneButton.setText(mDoneButton.getText().toString().toUpperCase());
        mDoneButton.setOnClickListener(new LockedClickListener() {
            @Override
            public void onClickAction(View v) {
            	((HomeActivity) getActivity()).handleBackPressed();
            }
        });
    }

	// ---------- INIT TITLE ----------

    private void initEventTitleTextView(View view) {
		Bundle args = getArguments();
		TextView mTitleView = (TextView) view.findViewById(R.id.event_title);
		// The title row is shown only when the name key was passed; otherwise it is removed from
		// layout with GONE.
		if (args != null && args.containsKey(EVENT_NAME_EXTRA)) {
			mTitleView.setVisibility(View.VISIBLE);
			mTitleView.setText(args.getString(EVENT_NAME_EXTRA));

		} else {
			mTitleView.setVisibility(View.GONE);
		}
	}

	// ---------- LIVE ALERTS LIST ----------

	private void initLiveAlertItems(View view) {
		mLiveAlertsContainer = (LiveAlertsContainer) view.findViewById(R.id.live_alerts_items_container);
        // The alerts offered come from the sport's definition. They are copied into an ArrayList
        // because Arrays.asList gives a fixed-size view of the array. This fragment is passed as
        // the click listener for each alert row.
        LiveAlert[] alertsArray = Sports.getSportByID(mSportId).liveAlerts.getLiveAlerts();
        List<LiveAlert> liveAlerts = new ArrayList<>(Arrays.asList(alertsArray));
		mLiveAlertsContainer.createLiveAlerts(liveAlerts, this);
	}

	private void initLiveAlertFilters(View view) {
		mLiveAlertFiltersContainer = (LiveAlertFiltersContainer) view.findViewById(R.id.live_alerts_filter_container);
		// A filter click only marks the selection as changed here; this fragment does no other
		// work on it.
		mLiveAlertFiltersContainer.createAlertFilters(mLiveAlertsContainer, new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				checkForAlertChanges();
			}
		});
	}
	
	public void setInitialSettings() {
		// Reset so a second call does not keep alerts from an earlier load.
		mSavedAlerts = new ArrayList<>();
		// The event entry wins. If it exists with any action other than subscription, the saved
		// list stays empty and the league is not checked.
		LiveAlertSubscriptionParams eventParam = LiveAlertsManager.instance().getEventSubscription(mEventId, mEventGroupId);
		if (eventParam != null) {
			if (eventParam.getAction().equals(LiveAlertSubscriptionParams.SubscriptionAction.subscription)) {
				mSavedAlerts = LiveAlerts.getLiveAlertsByScoreIds(eventParam.getSportId(), eventParam.getCNSScoreIds());
			}
			// If no info for the event, get league info
		} else {
			LiveAlertSubscriptionParams leagueParam = LiveAlertsManager.instance().getLeagueSubscription(mLeagueId, mLeagueGroupId);
			if (leagueParam != null) {
				if (leagueParam.getAction().equals(LiveAlertSubscriptionParams.SubscriptionAction.subscription)) {
					mSavedAlerts = LiveAlerts.getLiveAlertsByScoreIds(leagueParam.getSportId(), leagueParam.getCNSScoreIds());
				}
			}
		}
		
		// With nothing saved, the top alerts are checked as a default. Otherwise the saved alerts
		// are checked and both filter toggles are derived from the list.
		if (mSavedAlerts.isEmpty()) {
			mLiveAlertFiltersContainer.checkTopAlerts();
			
		} else {
			mLiveAlertsContainer.setCheckedAlerts(mSavedAlerts);
			mLiveAlertFiltersContainer.setAllAlertsChecked(mLiveAlertsContainer.isAllAlertsChecked());
			mLiveAlertFiltersContainer.setTopAlertsChecked(mLiveAlertsContainer.isTopAlertsChecked());
		}
	}
	
	
	// ---------- LISTENERS ----------

	@Override
	public void onClick(View v) {
		// Assumes every view routed here is a LiveAlertView.
		LiveAlertView liveAlertView = (LiveAlertView) v;
        liveAlertView.toggle();
		// After each toggle the "all" and "top" filters are recomputed from the list, so they stay
		// in step with single-alert clicks.
		mLiveAlertFiltersContainer.setAllAlertsChecked(mLiveAlertsContainer.isAllAlertsChecked());
		mLiveAlertFiltersContainer.setTopAlertsChecked(mLiveAlertsContainer.isTopAlertsChecked());
        checkForAlertChanges();
	}
	
	private void checkForAlertChanges() {
		if (!isAlertsChanged) {
			mDoneButton.setBackgroundResource(DONE_COLOR_BLUE);
			mDoneButton.setText(DONE.toUpperCase());
			isAlertsChanged = true;
		}
	}
	
	@Override
	public void subscribeToLiveAlerts() {
		// Nothing is sent when logged out or when the checked alerts equal mSavedAlerts in size
		// and order.
		if (Authorize.instance().isLoggedIn() && !isSelectedAlertsTheSame()) {
			List<LiveAlertSubscriptionParams> eventSubscriptionParam = generateSubscriptionParams();
			
			LiveAlertSubscriptionTask task = new LiveAlertSubscriptionTask();
			task.execute(eventSubscriptionParam);
			
			// Params are built a second time, so the task and the manager each get their own list
			// built from the same state.
			saveSubscriptionParams(generateSubscriptionParams());
		}
	}

	/**
	 * Create subscription params from selected alerts.
	 * 
	 * If alerts selected, create subscription params.
	 * If not any alerts selected. Check what to do: unsubscribe or exclude
	 */
	private List<LiveAlertSubscriptionParams> generateSubscriptionParams() {
		// Picks the action. With alerts checked it is subscription. With none checked and the
		// league subscribed, it is unsubscription if the event is also subscribed, else exclude
		// using the stored league id. With none checked and no subscribed league, it is
		// unsubscription.
		List<LiveAlertSubscriptionParams> params = new ArrayList<LiveAlertSubscriptionParams>();
		SubscriptionAction action;
		List<LiveAlert> checkedAlerts = mLiveAlertsContainer.getCheckedLiveAlerts();
		Long leagueId = mLeagueId;
		if (!checkedAlerts.isEmpty()) {
			action = SubscriptionAction.subscription;
			
		} else { // selected alerts are empty. Check
			LiveAlertSubscriptionParams leagueParams = LiveAlertsManager.instance().getLeagueSubscription(mLeagueId, mLeagueGroupId);
			if (leagueParams != null && leagueParams.getAction().equals(LiveAlertSubscriptionParams.SubscriptionAction.subscription)) {
				LiveAlertSubscriptionParams eventParam = LiveAlertsManager.instance().getEventSubscription(mEventId, mEventGroupId);
				if (eventParam != null && eventParam.getAction().equals(LiveAlertSubscriptionParams.SubscriptionAction.subscription)) {
					action = SubscriptionAction.unsubscription;
				} else {
					action = SubscriptionAction.exclude;
					leagueId = leagueParams.getLeagueId();
				}
			} else {
				action = SubscriptionAction.unsubscription;
			}
		}
		// Flattens each alert's score ids in order, keeping duplicates. The list is empty for
		// unsubscription and exclude because no alerts are checked then.
		List<Integer> mScores = new ArrayList<Integer>();
		for (LiveAlert liveAlert: checkedAlerts) {
			for (int cnsId: liveAlert.getmCMSScoreID()) {
				mScores.add(cnsId);
			}
		}
		// The returned list always holds exactly one param.
		LiveAlertSubscriptionParams param = new LiveAlertSubscriptionParams(mSportId, action, leagueId, mEventId, mScores);
		param.setLeagueGroupId(mLeagueGroupId);
		param.setEventGroupId(mEventGroupId);
		param.setEventLive(isLive);
		
		params.add(param);
		
		return params;
	}
	
	private void saveSubscriptionParams(List<LiveAlertSubscriptionParams> eventSubscriptionParam) {
		// Each param is stored first and listeners are notified once afterwards.
		for (LiveAlertSubscriptionParams param: eventSubscriptionParam) {
			LiveAlertsManager.instance().addLiveAlertParams(param);
		}
		LiveAlertsManager.instance().notifyListenersForUpdateLiveAlerts();
	}
	
	private boolean isSelectedAlertsTheSame() {
		List<LiveAlert> checkedAlerts = mLiveAlertsContainer.getCheckedLiveAlerts();
		// Different counts mean a change. Otherwise the alerts are compared position by position,
		// so the same alerts in another order also count as changed.
		if (checkedAlerts.size() != mSavedAlerts.size()) {
			return false;
		}
		for (int i = 0; i < checkedAlerts.size(); i++) {
			if (!mSavedAlerts.get(i).equals(checkedAlerts.get(i))) {
				return false;
			}
		}
		return true;
	}
}
