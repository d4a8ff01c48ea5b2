/*
 * Keeps free bet UI in step with HomeActivity's lifecycle and login state. Resume registers as a
 * storage change listener, refreshes the menu, posts a ListUpdateEvent and starts a timer; pause
 * stops the timer and unregisters. Opening the overview shortens the timer interval from 60 to 10
 * seconds and hides the menu badge until the next login or logout. updateFreeBets runs a
 * FreebetUpdateTask and stores its result, or clears storage when updates are not allowed.
 */
package com.dalmenia.betdroid_lib.freebet;

import com.dalmenia.betdroid_lib.BetdroidApplication;
import com.dalmenia.betdroid_lib.brandconfig.AppConfig;
import com.dalmenia.betdroid_lib.eventbus.ListUpdateEvent;
import com.dalmenia.betdroid_lib.login.Session;
import com.dalmenia.betdroid_lib.ui.activity.HomeActivity;
import com.dalmenia.betdroid_lib.util.HandlerBasedTimer;

import java.lang.ref.WeakReference;
import java.util.List;

/**
 * Class contains business logic that is related to freebets.<br>
 * It manages the freebet update timer, freebet views and the menu counter.<br>
 */
public class FreeBetUIManager implements FreebetStorageChangeListener {

	private final static int FREEBETS_UPDATE_INTERVAL_MS = 60000;
	private final static int FREEBET_UPDATE_INTERVAL_MS = 10000;
	
	private boolean mOverviewWasShown = false;
	private boolean mOverviewOpen = false;
	private HandlerBasedTimer updateTimer = new HandlerBasedTimer(FREEBETS_UPDATE_INTERVAL_MS, new Runnable() {
		@Override
		public void run() {
			// do nothing
		}
	});
	private FreebetStorage freebetStorage;
	/**
	 * Weak reference, so get() may return null once the activity is collected; both allowed checks
	 * test for that.
	 */
	private WeakReference<HomeActivity> activity;
	private boolean activityActive;
	private BetdroidApplication application;
	
	public FreeBetUIManager(HomeActivity homeActivity) {
		application = (BetdroidApplication) homeActivity.getApplication();
		activity = new WeakReference<HomeActivity>(homeActivity);
		freebetStorage = application.getFreebetStorage();
	}

	/**
	 * All four must hold: feature enabled, activity reachable, activity resumed and session valid.
	 */
	private boolean isFreebetUpdateAllowed() {
		return AppConfig.instance().getFeaturesConfig().isEnableFreeBets() 
				&& activity.get() != null
				&& activityActive
				&& Session.instance().isValid();
	}
	
	private boolean isFreebetViewsUpdateAllowed() {
		return activity.get() != null && activityActive;
	}
	
	private void startUpdateTimer() {
		// Stopping first means each restart, whether from resume or login, begins from a stopped
		// timer.
		stopUpdateTimer();
		updateTimer.start(false);
	}

	private void stopUpdateTimer() {
		updateTimer.stop();
	}
	
	private void updateFreeBetViews() {
		
		if (isFreebetViewsUpdateAllowed()) {
			
			if(activity!=null){
				activity.get().updateApplicationMenu();
			}
			
			application.getEventBus().sendEvent(new ListUpdateEvent());
		
		}
	}

	/**
	 * Get count for menu badge.
	 * @return count if the badge is visible, otherwise 0
	 */
	public int getCountForMenuBadge() {
		// Badge reads 0 while the overview is open, once it has been shown since the last login or
		// logout, and when logged out; otherwise it is the stored count.
		if (mOverviewOpen || mOverviewWasShown || !activity.get().isLoggedIn()) {
			return 0;
		}
		return freebetStorage.getCount();
	}

	public void onActivityPause() {
		activityActive = false;
		stopUpdateTimer();
		// After removal, storage changes made while paused no longer trigger view updates.
		if (freebetStorage != null) {
			freebetStorage.removeChangeListener(this);
		}
	}
	
	public void onActivityResume() {
		// Set before updateFreeBetViews, which does nothing unless activityActive is true.
		activityActive = true;
		updateFreeBetViews();

		startUpdateTimer();
		if (freebetStorage != null) {
			freebetStorage.addChangeListener(this);
		}
	}
	
	@Override
	public void onFreebetStorageChange() {
		updateFreeBetViews();
	}

	public void onLogin() {
		mOverviewWasShown = false;
		updateFreeBetViews();
		startUpdateTimer();
	}
	
	public void onLogout() {
		mOverviewWasShown = false;
		stopUpdateTimer();

		// Refreshes the menu and list so they reflect the logged-out state.
		updateFreeBetViews();
	}

	public void onPauseOverview() {
		mOverviewOpen = false;

		updateTimer.setInterval(FREEBETS_UPDATE_INTERVAL_MS, false);
	}

	public void onResumeOverview() {
		mOverviewOpen = true;
		// Marks the overview as seen so the badge stays at 0 until login or logout resets this
		// flag.
		mOverviewWasShown = true;
		
		updateTimer.setInterval(FREEBET_UPDATE_INTERVAL_MS, true);
	}

	/**
	 * Request updated freebets and store the result
	 */
	public void updateFreeBets() {
		
		new FreebetUpdateTask() {
			
			@Override
			public void onPostExecute(List<FreeBet> result) {
				
				// Stores the result only when updates are allowed. When they are not, for example
				// after the session becomes invalid, the stored bets are cleared. With null
				// storage the first branch runs and does nothing.
				if(isFreebetUpdateAllowed() || freebetStorage == null){
					
					if (freebetStorage != null) {
						freebetStorage.update(result);
					}
					
				}else{
					
					freebetStorage.clear();
				}
			}
		}.execute();
	}
}
