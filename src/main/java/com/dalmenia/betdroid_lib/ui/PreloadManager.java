/*
 * Runs at most one preload task at a time for the home activity. While a task runs, the screen is
 * locked, and the app-wide preload state listener hears when loading starts and stops. The shared
 * listener clears the current task when a task finishes, so a new one can start.
 */
package com.dalmenia.betdroid_lib.ui;

import android.os.Handler;

import com.dalmenia.betdroid_lib.UTAppState;
import com.dalmenia.betdroid_lib.betslip.BetPlacementLogic;
import com.dalmenia.betdroid_lib.betslip.betprotector.PickInfo;
import com.dalmenia.betdroid_lib.data.loadtask.MyAlertsInfoLoadTask;
import com.dalmenia.betdroid_lib.data.loadtask.PreloadTask;
import com.dalmenia.betdroid_lib.data.loadtask.ProtectorPreloadTask;
import com.dalmenia.betdroid_lib.live_alerts.MyAlertsComponent;
import com.dalmenia.betdroid_lib.ui.activity.HomeActivity;

public class PreloadManager {
	/**
	 * Non-null exactly while a task is running; this single slot is what blocks a second task from
	 * starting.
	 */
	private PreloadTask mPreloadTask;
	private HomeActivity mHomeActivity;
	private Handler mHandler;
	
	/**
	 * Returns the task's stopLoad result, or false when no task is running.
	 */
	public boolean stopPreloadTask() {
		boolean ok = false;
		if (mPreloadTask != null) {
			// Cleared first, so onFinishTask, which stopLoad runs, does not call stopLoad twice.
			PreloadTask task = mPreloadTask;
			mPreloadTask = null;
			ok = task.stopLoad();
			UTAppState.getPreloadStateListener().stopLoad();
		}
		return ok;
	}
	
	public boolean stopPreloadTask(Class<?> iComponentClazz) {
		boolean ok = false;
		// This only stops a running MyAlertsInfoLoadTask when asked for MyAlertsComponent; any
		// other pair returns false and leaves the task running.
		if ((iComponentClazz == MyAlertsComponent.class) && (mPreloadTask instanceof MyAlertsInfoLoadTask)) {
			ok = stopPreloadTask();
		}
		return ok;
	}
	
	public PreloadManager(HomeActivity iHomeActivity) {
		mHomeActivity = iHomeActivity;
		// This handler from the application is passed to every task created here.
		mHandler = mHomeActivity.getBetdroidApplication().getHandler();
	}
	
	private void startPreloadTask(PreloadTask iTask) {
		// A request that arrives while another task runs is dropped, and the new task is never
		// started.
		if (mPreloadTask == null) {
			UTAppState.getPreloadStateListener().startLoad();
			mPreloadTask = iTask;			
			iTask.startLoad();
		}
	}

	public void startProtectorTask(BetPlacementLogic component, PickInfo[] pickInfo, double stake) {
		startPreloadTask(new ProtectorPreloadTask(mHandler, mPerformingLoadListener, component, pickInfo, stake));
	}

	/**
	 * Shared by every task: onStartTask locks the screen, and onFinishTask unlocks it and frees
	 * the task slot.
	 */
	private final PreloadTask.PerformingTaskListener mPerformingLoadListener = new PreloadTask.PerformingTaskListener() {			
		public void onStartTask() {
			mHomeActivity.showScreenLockView();
		}

		public void onFinishTask() {
			mHomeActivity.hideScreenLockView();
			// Finishing clears the task and calls stopLoad on the state listener, like
			// stopPreloadTask.
			if (mPreloadTask != null) {
				UTAppState.getPreloadStateListener().stopLoad();
			}
			mPreloadTask = null;
		}
	};
}
