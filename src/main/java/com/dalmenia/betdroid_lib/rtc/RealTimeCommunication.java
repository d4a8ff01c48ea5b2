/*
 * Runs a set of keyed tutorial communicators in step with the home activity's lifecycle and
 * whatever overlays cover its UI. The constructor adds the communicators in a fixed order,
 * restores their saved JSON state from the default shared preferences and subscribes to
 * application lifecycle callbacks. After content is shown, start and stop of the home activity add
 * and remove listeners. Resume, pause and each overlay flag then drive activate and deactivate.
 * Activation is posted to the activity's task handler and starts communicators only when every
 * blocking flag is clear. Deactivation stops them and saves each one's JSON, and ready
 * communicators wait in a queue so that only one tutorial shows at a time.
 */
package com.dalmenia.betdroid_lib.rtc;

import android.app.Activity;
import android.app.Application;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.UiThread;

import com.ralvetro.slidergame.model.slidemenu.SliderGameScrollListener;
import com.dalmenia.betdroid_lib.Prefs;
import com.dalmenia.betdroid_lib.search.Event;
import com.dalmenia.betdroid_lib.ui.InAppNotificationManager;
import com.dalmenia.betdroid_lib.ui.activity.HomeActivity;
import com.dalmenia.betdroid_lib.ui.view.gameresult.GameResultView;
import com.slidingmenu.lib.SlidingMenu;

import java.util.HashSet;
import java.util.LinkedHashMap;
import java.util.LinkedList;
import java.util.Map;
import java.util.Set;

import org.json.JSONException;
import org.json.JSONObject;

public final class RealTimeCommunication implements Application.ActivityLifecycleCallbacks, InAppNotificationManager.NotificationStateListener, SlidingMenu.OnOpenListener, SlidingMenu.OnClosedListener, SliderGameScrollListener, Communicator.Listener, Runnable {
    private static final String TAG = "RealTimeCommunication";
    private static final String COMM_PREFS = "RealTimeCommunication";

    private HomeActivity mHomeActivity;
    /**
     * Insertion-ordered, so start, stop, registration and restoration all visit communicators in
     * constructor order; keys come from each communicator's getKey.
     */
    private final Map<String, Communicator> mCommunicators = new LinkedHashMap<>();
    /**
     * Communicators that reported ready while another tutorial was showing, served first-in
     * first-out; deactivate discards it.
     */
    private final LinkedList<Communicator> mShowingQueue = new LinkedList<>();

    /**
     * True only after run found every condition clear and started the communicators; deactivate
     * and resetFlags clear it.
     */
    private boolean mActive = false;
    /**
     * Guards registration and deregistration so listeners are added and removed once per
     * start/stop pair, even though onShowContent can also register.
     */
    private boolean mRegistered = false;

    /**
     * Each blocking flag, while true, keeps run from activating. mWillShowMainTutorial and
     * mSplashOpen start true, so nothing activates until onCloseMainTutorial and onShowContent
     * clear them.
     */
    private boolean mScreenLockViewOpened = false;
    private boolean mWillShowMainTutorial = true;
    private boolean mVideoFullScreenOn = false;
    private boolean mNotificationOpen = false;
    private boolean mSliderPromotion = false;
    private boolean mSplashOpen = true;
    private boolean mDialogOpen = false;
    private boolean mSliderOpen = false;
    private boolean mMenuOpen = false;

    public RealTimeCommunication(@NonNull Application application) {
        add(new LiveCommunicator(this));
        add(new QuickBetCommunicator(this));
        add(new SliderGameCommunicator(this));
        add(new MoreOptionsCommunicator(this));
        add(new FavoritesAndLACommunicator(this));
        add(new LeagueOverviewLACommunicator(this));

        SharedPreferences defaultSharedPreferences = Prefs.getDefaultSharedPreferences(application);
        Set<String> parsers = defaultSharedPreferences.getStringSet(COMM_PREFS, null);
        // Each stored string is a JSON object; only those whose "communicator" field names a
        // registered key reach that communicator's parse. A JSONException stops the loop, so the
        // entries after a bad one are not restored.
        if (parsers != null && !parsers.isEmpty()) {
            try {
                for (String json : parsers) {
                    final JSONObject object = new JSONObject(json);
                    if (object.has("communicator")) {

                        final String key = object.getString("communicator");
                        if (mCommunicators.containsKey(key)) {
                            mCommunicators.get(key).parse(object.toString());
                        }
                    }
                }
            } catch (JSONException ignored) {
            }
        }
        // Registered last so that callbacks only ever see a fully populated map.
        application.registerActivityLifecycleCallbacks(this);
    }

    /**
     * Nothing starts here: the runnable is posted so that run re-checks every flag on the handler.
     * Without a tracked activity nothing is posted, and a later trigger must activate.
     */
    private void activate() {
        if (mActive) return;
        if (mHomeActivity != null) mHomeActivity.getTaskHandler().post(this);
    }

    private void add(Communicator communicator) {
        mCommunicators.put(communicator.getKey(), communicator);
    }

    /**
     * The flag is cleared before anything else. With no tracked activity, that is all that
     * happens; otherwise the pending run is cancelled, queued tutorials are dropped and each
     * communicator is stopped.
     */
    private void deactivate() {
        if (!mActive) return;
        mActive = false;

        if (mHomeActivity != null) {
            // remove runnable
            mHomeActivity.getTaskHandler().removeCallbacks(this);

            // clear queue
            mShowingQueue.clear();

            // do stop
            Set<String> parsers = new HashSet<>();
            for (Communicator communicator : mCommunicators.values()) {
                String json = communicator.stop(mHomeActivity);
                parsers.add(json);
            }
            // The stop results replace the whole stored set, which the constructor reads back on
            // the next launch; apply writes asynchronously.
            SharedPreferences defaultSharedPreferences = Prefs.getDefaultSharedPreferences(mHomeActivity);
            defaultSharedPreferences.edit().putStringSet(COMM_PREFS, parsers).apply();
        }
    }

    /**
     * Mirrors registration: only unresolved communicators receive onActivityStopped. mHomeActivity
     * must be non-null here.
     */
    @UiThread
    private void deregistration() {
        if (!mRegistered) return;

        mHomeActivity.removeSliderScrollListener(this);
        mHomeActivity.getInAppNotificationUiManager().removeStateListener(this);
        for (Communicator communicator : mCommunicators.values()) {
            if (!communicator.resolved()) communicator.onActivityStopped(mHomeActivity);
        }
        mRegistered = false;
    }

    @UiThread
    private void registration() {
        if (mRegistered) return;

        mHomeActivity.addSliderScrollListener(this);
        mHomeActivity.getInAppNotificationUiManager().addStateListener(this);
        for (Communicator communicator : mCommunicators.values()) {
            if (!communicator.resolved()) communicator.onActivityStarted(mHomeActivity);
        }
        mRegistered = true;
    }

    /**
     * Clears the transient overlay flags for a newly created home activity, leaving mSplashOpen
     * and mWillShowMainTutorial as they were.
     */
    private void resetFlags() {
        mActive = false;
        mScreenLockViewOpened = false;
        mVideoFullScreenOn = false;
        mNotificationOpen = false;
        mSliderPromotion = false;
        mDialogOpen = false;
        mMenuOpen = false;
        mSliderOpen = false;
    }

    // ------------------------- interface: ActivityLifecycleCallbacks ------------------------ //
    @Override
    public void onActivityCreated(Activity activity, Bundle savedInstanceState) {
        // Only a HomeActivity is tracked; a newly created one replaces any earlier reference.
        if (activity instanceof HomeActivity) {
            mHomeActivity = (HomeActivity) activity;
            resetFlags();
        }
    }

    @Override
    public void onActivityStarted(Activity activity) {
        // While the splash is open, lifecycle events are ignored; onShowContent does the first
        // registration and activation instead.
        if (mHomeActivity == activity && !mSplashOpen) {
            registration();
        }
    }

    @Override
    public void onActivityResumed(Activity activity) {
        if (mHomeActivity == activity && !mSplashOpen) {
            activate();
        }
    }

    @Override
    public void onActivityPaused(Activity activity) {
        if (mHomeActivity == activity && !mSplashOpen) {
            deactivate();
        }
    }

    @Override
    public void onActivityStopped(Activity activity) {
        if (mHomeActivity == activity && !mSplashOpen) {
            deregistration();
        }
    }

    @Override
    public void onActivitySaveInstanceState(Activity activity, Bundle outState) {
    }

    @Override
    public void onActivityDestroyed(Activity activity) {
        // The reference is cleared only if it is the tracked instance, so an older activity's
        // destruction cannot null a newer one.
        if (mHomeActivity == activity) {
            mHomeActivity = null;
        }
    }

    // ---------------------- interface: NotificationStateListener ---------------------------- //
    @Override
    public void onShowNotification() {
        mNotificationOpen = true;
        deactivate();
    }

    @Override
    public void onHideNotification() {
        mNotificationOpen = false;
        activate();
    }

    // --------------------------------- interface: Runnable ---------------------------------- //
    @Override
    public void run() {
        // Repeated posts are harmless: once active, later runs return here.
        if (mActive) return;

        // Example: a dialog closes while the side menu is still open, so mMenuOpen keeps this
        // false and no communicator starts until onClosed posts again.
        mActive = mHomeActivity != null
                && mHomeActivity.isActive()
                && !mScreenLockViewOpened
                && !mWillShowMainTutorial
                && !mVideoFullScreenOn
                && !mNotificationOpen
                && !mSliderPromotion
                && !mSplashOpen
                && !mDialogOpen
                && !mMenuOpen
                && !mSliderOpen;

        if (mActive) {
            for (Communicator communicator : mCommunicators.values()) {
                communicator.start(mHomeActivity);
            }
        }
    }

    // ------------------------------- slider promotion --------------------------------- //

    public void onSliderPromotionStart() {
        mSliderPromotion = true;
        deactivate();
    }

    public void onSliderPromotionFinish() {
        mSliderPromotion = false;
        activate();
    }

    // ---------------------- interface: Communicator.Listener ------------------------ //

    @Override
    public void onCloseTutorial(@NonNull Communicator communicator) {
        // The activity is told first, even when inactive. Then, if no tutorial is showing, the
        // head of the queue is taken. If it is no longer ready, it is set to ACTUAL and the
        // recursive call moves on, draining the queue until one shows or none remain.
        mHomeActivity.onCloseRTCDialog();
        if (!mActive) return;

        if (!mShowingQueue.isEmpty() && !hasShowingTutorial()) {
            final Communicator waiting = mShowingQueue.getFirst();
            mShowingQueue.removeFirstOccurrence(waiting);
            if (waiting.ready(mHomeActivity)) waiting.showTutorial(mHomeActivity);
            else {
                waiting.setState(Communicator.ACTUAL);
                onCloseTutorial(waiting);
            }
        }
    }

    @Override
    public void onCommunicatorReady(@NonNull Communicator that) {
        if (!mActive) return;

        // The head shown below can be an earlier waiting communicator rather than the one just
        // added.
        mShowingQueue.addLast(that);

        if (!mShowingQueue.isEmpty() && !hasShowingTutorial()) {
            final Communicator waiting = mShowingQueue.getFirst();
            mShowingQueue.removeFirstOccurrence(waiting);
            waiting.showTutorial(mHomeActivity);
        }
    }

    // --------------------------------- state changes ---------------------------------- //

    public boolean hasShowingTutorial() {
        // A communicator in ACTUAL_ACTIVE counts as showing; this check is what keeps tutorials
        // from overlapping.
        for (Communicator communicator : mCommunicators.values()) {
            if (communicator.getState() == Communicator.ACTUAL_ACTIVE) return true;
        }
        return false;
    }

    public void onShowScreenLockView() {
        mScreenLockViewOpened = true;
        deactivate();
    }

    public void onHideScreenLockView() {
        mScreenLockViewOpened = false;
        activate();
    }

    public void onCloseMainTutorial() {
        mWillShowMainTutorial = false;
        activate();
    }

    public void videoFullScreenOn() {
        mVideoFullScreenOn = true;
        deactivate();
    }

    public void videoFullScreenOff() {
        mVideoFullScreenOn = false;
        activate();
    }

    public void onLiveRequested() {
        // These lookups use the simple class name as the key, which must equal what that
        // communicator's getKey returned in add, or get yields null. A live request marks the live
        // tutorial declined if it is still unresolved.
        final Communicator communicator = mCommunicators.get(LiveCommunicator.class.getSimpleName());
        if (!communicator.resolved()) {
            communicator.setState(Communicator.RESOLVED_DECLINED);
        }
    }

    public void onContentFragmentPause(HomeActivity activity) {
        ((MoreOptionsCommunicator) mCommunicators.get(MoreOptionsCommunicator.class.getSimpleName())).onContentFragmentPause(activity);
        ((QuickBetCommunicator) mCommunicators.get(QuickBetCommunicator.class.getSimpleName())).onContentFragmentPause(activity);
    }

    /**
     * Live receives resume but has no pause counterpart in onContentFragmentPause.
     */
    public void onContentFragmentResume(HomeActivity activity) {
        ((LiveCommunicator) mCommunicators.get(LiveCommunicator.class.getSimpleName())).onContentFragmentResume(activity);
        ((MoreOptionsCommunicator) mCommunicators.get(MoreOptionsCommunicator.class.getSimpleName())).onContentFragmentResume(activity);
        ((QuickBetCommunicator) mCommunicators.get(QuickBetCommunicator.class.getSimpleName())).onContentFragmentResume(activity);
    }

    public void onWindowFocusChanged(HomeActivity activity, boolean hasFocus) {

    }

    public void onLongClickBet(HomeActivity activity, View event) {
        ((QuickBetCommunicator) mCommunicators.get(QuickBetCommunicator.class.getSimpleName())).onLongClickBet(activity, event);
    }

    /**
     * Returns whatever the quick-bet communicator reports for the selection.
     */
    public boolean onSelectBet(HomeActivity activity, GameResultView event) {
        return ((QuickBetCommunicator) mCommunicators.get(QuickBetCommunicator.class.getSimpleName())).onSelectBet(activity, event);
    }

    /**
     * A finished event load is forwarded to both the slider-game and favorites communicators.
     */
    public void onEventFragmentEndContentLoad(Event event) {
        ((SliderGameCommunicator) mCommunicators.get(SliderGameCommunicator.class.getSimpleName())).onEventFragmentEndContentLoad(event);
        ((FavoritesAndLACommunicator) mCommunicators.get(FavoritesAndLACommunicator.class.getSimpleName())).onEventFragmentEndContentLoad(event);
    }

    /**
     * Ends the splash phase. If no activity was captured by onActivityCreated, the given one is
     * adopted before registering and activating.
     */
    public void onShowContent(@NonNull HomeActivity activity) {
        mSplashOpen = false;
        if (mHomeActivity == null) mHomeActivity = activity;
        registration();
        activate();
    }

    /**
     * The popup counts as a dialog, so communicators stop, and an unresolved more-options tutorial
     * is marked declined.
     */
    public void onShowMoreOptionsPopup() {
        onShowDialog();
        Communicator communicator = mCommunicators.get(MoreOptionsCommunicator.class.getSimpleName());
        if (!communicator.resolved()) communicator.setState(Communicator.RESOLVED_DECLINED);
    }

    public void onShowDialog() {
        mDialogOpen = true;
        deactivate();
    }

    public void onDismissDialog() {
        mDialogOpen = false;
        activate();
    }

    @Override
    public void onSliderStartScrolling() {
        // While the slider-game tutorial is active, scrolling neither sets the flag nor stops
        // communicators.
        if (mCommunicators.get(SliderGameCommunicator.class.getSimpleName()).getState() != Communicator.ACTUAL_ACTIVE) {
            mSliderOpen = true;
            deactivate();
        }
    }

    @Override
    public void onSliderScrolling(int position, float positionOffset, int positionOffsetPixels) {
    }

    @Override
    public void onSliderOpened(boolean duringScroll) {
        mSliderOpen = true;
        deactivate();
    }

    @Override
    public void onSliderClosed() {
        mSliderOpen = false;
        activate();
    }

    @Override
    public void onOpen() {
        mMenuOpen = true;
        deactivate();
    }

    @Override
    public void onClosed() {
        mMenuOpen = false;
        activate();
    }

    public void onCollapsedStateChanged(boolean collapsedToNormal) {
        // Collapse changes reach the slider-game communicator only while it is unresolved.
        Communicator communicator = mCommunicators.get(SliderGameCommunicator.class.getSimpleName());
        if (!communicator.resolved()){
            ((SliderGameCommunicator)communicator).onCollapsedStateChanged(collapsedToNormal);
        }
    }
}
