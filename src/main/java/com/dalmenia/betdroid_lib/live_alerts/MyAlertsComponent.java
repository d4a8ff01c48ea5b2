/*
 * Holds the navigation state of a my-alerts screen and connects a hosting fragment to a
 * MyAlertsUIController. The component reads the stored alert data from the LiveAlertsProvider and
 * rebuilds the ordered list of levels that the UI walks through. It does this when constructed and
 * again when the server listener reports loaded alerts. onDataLoaded records each opened page
 * under its parent alert in an insertion-ordered map and tells the UI controller which level index
 * to show. The Controller from getFragmentDelegate forwards fragment lifecycle calls to the UI
 * controller, registering listeners in resume and removing them in pause.
 */
package com.dalmenia.betdroid_lib.live_alerts;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.ViewGroup;

import com.dalmenia.betdroid_lib.BetdroidApplication;
import com.dalmenia.betdroid_lib.InitializeManager;
import com.dalmenia.betdroid_lib.brandconfig.AppConfig;
import com.dalmenia.betdroid_lib.initialize.loadtask.LiveAlertsObtainListener;
import com.dalmenia.betdroid_lib.live_alerts.ui.MyAlertsUIController;
import com.dalmenia.betdroid_lib.ui.Controller;
import com.dalmenia.betdroid_lib.ui.HomeFragmentManager;
import com.dalmenia.betdroid_lib.ui.PreloadManager;
import com.dalmenia.betdroid_lib.ui.activity.HomeActivity;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;

public class MyAlertsComponent {
	private MyAlertsUIController mUIController;
	private BetdroidApplication mApplication;
	private LiveAlertsProvider mAlertsProvider;
	private HomeFragmentManager mFragmentManager;
	/**
	 * Maps each parent alert to the child alerts shown under it; insertion order lets the server
	 * listener take the last key as the page to show.
	 */
	private LinkedHashMap<MyAlert, List<MyAlert>> mMyAlerts;
	/**
	 * The map most recently read from the provider, keyed by level name.
	 */
	private LinkedHashMap<String, List<Long>> mMyAlertsStorageData;
	/**
	 * Ordered level names; onDataLoaded uses a level's position in this list as the page index.
	 */
	private List<String> mLevels;
	private Controller mFragmentDelegate;
	private AppConfig.ConfigListener mConfigListener;
	private PreloadManager mPreloadManager;
	private LiveAlertsObtainListener mServerListener;
	/**
	 * Position in mLevels of the level last passed to onDataLoaded, or -1 when that level is not
	 * in the list.
	 */
	private int mCurrentIndex;
	private MyAlertsDelegate mAlertsDelegate;

	public MyAlertsComponent(BetdroidApplication application, HomeActivity activity) {
		this.mApplication = application;
		this.mFragmentManager = activity.getHomeFManager();
		this.mPreloadManager = activity.getPreloadManager();
		mMyAlerts = new LinkedHashMap<MyAlert, List<MyAlert>>();
		mLevels = new ArrayList<String>();
		mAlertsProvider = LiveAlertsManager.instance().getAlertsProvider();
		mServerListener = createAlertsStorageListener();
		mFragmentDelegate = createFragmentDelegate();
		mUIController = new MyAlertsUIController(mApplication, mAlertsDelegate);
		// Storage is read once here so the level list exists before any page is opened.
		initializeAlertsDataFromStorage();
	}

	private LiveAlertsObtainListener createAlertsStorageListener() {
		return new LiveAlertsObtainListener() {

			@Override
			public void onLiveAlertsLoaded() {
				// Storage is re-read before an alert is chosen, so the levels match the freshly
				// loaded data.
				initializeAlertsDataFromStorage();
				// Shows the last inserted parent alert, or the shared EMPTY_ALERT placeholder when
				// the map has no entries.
				MyAlert alert = mMyAlerts.isEmpty() ? Constants.EMPTY_ALERT : new ArrayList<>(mMyAlerts.entrySet())
						.get(mMyAlerts.size() - 1).getKey();
				mAlertsDelegate.showAlertContent(alert);
			}
		};
	}

	/**
	 * The first stored key decides whether a sport level leads; leagueid and eventid always
	 * follow. For example, keys starting with "sportid" give [sportid, leagueid, eventid], and any
	 * other first key gives [leagueid, eventid]. Empty data gives a single "" level and registers
	 * EMPTY_ALERT with no children. mMyAlerts itself is not cleared here.
	 */
	private void defineLevels(LinkedHashMap<String, List<Long>> data) {
		mLevels.clear();
		if (data.isEmpty()) {
			mLevels.add("");
			mMyAlerts.put(Constants.EMPTY_ALERT, new ArrayList<MyAlert>());
		} else {
			String firstLevel = data.keySet().iterator().next();
			if (firstLevel.equals("sportid")) {
				mLevels.add("sportid");
			}
			mLevels.add("leagueid");
			mLevels.add("eventid");
		}
	}

	private void initializeAlertsDataFromStorage() {
		// The chained assignment caches the provider's map in the field and passes the same
		// reference on.
		LinkedHashMap<String, List<Long>> data = mMyAlertsStorageData = mAlertsProvider.getMyAlerts();
		defineLevels(data);
	}

	private Controller createFragmentDelegate() {
		return new Controller() {
			@Override
			public void create(Bundle savedInstanceState) {

			}

			@Override
			public void start() {
			}

			@Override
			public void createView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState,
					ViewGroup fragmentContent) {
				mUIController.createView(inflater, container, savedInstanceState, fragmentContent);
			}

			@Override
			public void resume() {
				// Listeners registered here are removed again in pause, so callbacks are
				// registered only between resume and pause.
				AppConfig.instance().addConfigListener(mConfigListener);
				InitializeManager.getInstance().addLiveAlertsObtainListener(mServerListener);
				mUIController.resume();
			}

			@Override
			public void pause() {
				// Any preload task keyed by this component's class is stopped before the listeners
				// are unregistered.
				mPreloadManager.stopPreloadTask(MyAlertsComponent.this.getClass());
				InitializeManager.getInstance().removeLiveAlertsObtainListener(mServerListener);
				AppConfig.instance().removeConfigListener(mConfigListener);
				mUIController.pause();
			}

			@Override
			public void activityCreated(Bundle savedInstanceState) {
			}

			@Override
			public void viewStateRestored(Bundle savedInstanceState) {
			}

			@Override
			public void stop() {
			}

			@Override
			public void destroyView() {
				mUIController.destroyView();
			}

			@Override
			public void attach(HomeActivity activity) {
				mUIController.attach(activity);
			}

			@Override
			public boolean back() {
				return mUIController.back();
			}

			@Override
			public void detach() {
				mUIController.detach();
			}
		};
	}

	public Controller getFragmentDelegate() {
		return mFragmentDelegate;
	}

	/**
	 * Called with the children fetched for one level. If parentAlert is already a key, put
	 * replaces its list but keeps its original insertion position, as LinkedHashMap does.
	 */
	public void onDataLoaded(String level, MyAlert parentAlert, List<MyAlert> alerts) {
		mCurrentIndex = mLevels.indexOf(level);
		mMyAlerts.put(parentAlert, alerts);
		mUIController.openPage(level, parentAlert, alerts, mCurrentIndex);

	}

	/**
	 * Replaces the UI controller with a new instance; the fragment delegate reads mUIController on
	 * every call, so later lifecycle calls reach the new one.
	 */
	public void recycle() {
		mUIController = new MyAlertsUIController(mApplication, mAlertsDelegate);
	}

	/**
	 * Callbacks the UI layer uses to read the alert map and levels, change or remove alerts, step
	 * back, and open or close the fragment.
	 */
	public interface MyAlertsDelegate {

		public LinkedHashMap<MyAlert, List<MyAlert>> getMyAlerts();

		public List<String> getLevels();

		public void showAlertContent(MyAlert alert);

		public void removeAlert(MyAlert alert);

		public void removeAlertContent(String type, MyAlert alert, List<Long> list);

		public boolean showPreviousAlertContent();

		public void closeFragment();

		public void openFragment();
	}
}
