/*
 * Shows a tooltip for the favourites and live-alerts target. Four checks gate it, in order: a
 * count rule with target 2, a check that the user has tried neither feature, a two-second
 * inactivity timer, and the icon rule. The count, inactivity and icon rules listen for fragment
 * changes only between onActivityStarted and onActivityStopped. Confirming the tooltip clicks the
 * target view, and stop cancels the inactivity timer before the base class saves state.
 */
package com.dalmenia.betdroid_lib.rtc;

import android.os.Handler;
import android.view.MotionEvent;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.fragment.app.Fragment;

import com.dalmenia.betdroid_lib.AppHelper;
import com.dalmenia.betdroid_lib.Prefs;
import com.dalmenia.betdroid_lib.R;
import com.dalmenia.betdroid_lib.search.Event;
import com.dalmenia.betdroid_lib.ui.activity.HomeActivity;
import com.dalmenia.betdroid_lib.ui.fragment.OnNavigableTouchListener;

import java.util.LinkedHashMap;
import java.util.Map;
import java.util.concurrent.TimeUnit;

class FavoritesAndLACommunicator
        extends Communicator {

    static final String KEY = "FavoritesAndLACommunicator";
    private Event mEvent;

    public FavoritesAndLACommunicator(@NonNull final Listener listener) {
        super(KEY, listener);
    }

    @NonNull
    @Override
    public AbstractCommunicatorDialog createDialog(final HomeActivity activity) {

        // The shift is the scoreboard ticker height minus 5 dp in pixels; for example, 30 px minus
        // 15 px gives 15.
        final int tooltipShift = activity.getResources()
                .getDimensionPixelSize(R.dimen.event_details_scoreboard_ticker_height) - activity.getPixelForDP(5);

        return TooltipCommDialog.createInstance(
                activity.getString(R.string.string_empty),
                tooltipShift
        );
    }

    @NonNull
    @Override
    public Map<String, Rule> createRules() {

        // The LinkedHashMap fixes the order ready() uses, so the inactivity timer in
        // TwoSecondsInactivityRule.happened is scheduled only after the count rule and the user
        // check pass.
        Map<String, Rule> rules = new LinkedHashMap<>();
        rules.put(EventFragmentCountRule.KEY, new EventFragmentCountRule());
        rules.put(UserTriedItBeforeRule.KEY, new UserTriedItBeforeRule());
        rules.put(TwoSecondsInactivityRule.KEY, new TwoSecondsInactivityRule());
        return rules;
    }

    @NonNull
    @Override
    public Communicator.TargetViewOnScreenRule createTargetViewOnScreenRule() {
        return new IconOnScreenRule();
    }

    @Override
    public void onActivityStarted(HomeActivity thisActivity) {

        super.onActivityStarted(thisActivity);

        // Keys and casts must match what createRules and createTargetViewOnScreenRule stored.
        final TwoSecondsInactivityRule twoSecondsInactivityRule =
                (TwoSecondsInactivityRule)mRuleMap.get(TwoSecondsInactivityRule.KEY);
        final EventFragmentCountRule eventFragmentCountRule =
                (EventFragmentCountRule)mRuleMap.get(EventFragmentCountRule.KEY);
        final IconOnScreenRule iconOnScreenRule =
                (IconOnScreenRule)mRuleMap.get(TargetViewOnScreenRule.KEY);

        thisActivity.registerFragmentChangeListener(twoSecondsInactivityRule);
        thisActivity.registerFragmentChangeListener(eventFragmentCountRule);
        thisActivity.registerFragmentChangeListener(iconOnScreenRule);
    }

    @Override
    public void onActivityStopped(HomeActivity thisActivity) {

        super.onActivityStopped(thisActivity);

        final TwoSecondsInactivityRule twoSecondsInactivityRule =
                (TwoSecondsInactivityRule)mRuleMap.get(TwoSecondsInactivityRule.KEY);
        final EventFragmentCountRule eventFragmentCountRule =
                (EventFragmentCountRule)mRuleMap.get(EventFragmentCountRule.KEY);
        final IconOnScreenRule iconOnScreenRule =
                (IconOnScreenRule)mRuleMap.get(TargetViewOnScreenRule.KEY);

        // This mirrors the registrations made in onActivityStarted.
        thisActivity.unregisterFragmentChangeListener(twoSecondsInactivityRule);
        thisActivity.unregisterFragmentChangeListener(eventFragmentCountRule);
        thisActivity.unregisterFragmentChangeListener(iconOnScreenRule);
    }

    public void onEventFragmentEndContentLoad(Event event){
        // The loaded event is kept, and readiness is re-checked against the current content
        // activity.
        mEvent = event;
        update((HomeActivity) AppHelper.getInstance().getCurrentContentActivity());
    }

    @Override
    public void performConfirmation() {

        super.performConfirmation();
        // Runs after the base hook and forwards the confirmation to the target view as a click.
        mTargetView.performClick();
    }

    @Override
    public String stop(@NonNull final HomeActivity activity) {
        ((TwoSecondsInactivityRule) mRuleMap.get(TwoSecondsInactivityRule.KEY)).reset();
        return super.stop(activity);
    }

    // **********************************
    // Rules

    public class EventFragmentCountRule
            extends CountRule
            implements HomeActivity.FragmentsChangeListener {

        private static final String KEY = "EventFragmentCountRule";

        public EventFragmentCountRule() {
            // Target of 2; as a CountRule its count is saved by toString and restored by parse
            // while unresolved.
            super(KEY, 2);
        }

        @Override
        public void onAttachFragment(@NonNull Fragment fragment) {}

        @Override
        public void onDetachFragment(@NonNull Fragment fragment) {}
    }

    public class TwoSecondsInactivityRule
            extends Rule
            implements HomeActivity.FragmentsChangeListener,
                       OnNavigableTouchListener,
                       Runnable {

        private static final String KEY = "TwoSecondsInactivityRule";

        private boolean isHappened = false;
        /**
         * Created inside the communicator's constructor, so the Handler binds to that thread's
         * Looper.
         */
        private Handler mHandler = new Handler();

        public TwoSecondsInactivityRule() {
            super(KEY);
        }

        @Override
        public boolean happened(@NonNull final HomeActivity activity) {

            // Until the flag is set, each check replaces any pending callback with a fresh 2000 ms
            // one, so the delay restarts.
            if (!isHappened) {
                mHandler.removeCallbacks(this);
                mHandler.postDelayed(this, TimeUnit.SECONDS.toMillis(2));
            }
            return isHappened;
        }

        @Override
        public void run() {
        }

        @Override
        public void onAttachFragment(@NonNull Fragment fragment) {
            // unused
        }

        @Override
        public void onDetachFragment(@NonNull Fragment fragment) {
            // Leaving a fragment or touching down clears the flag and cancels the pending
            // callback.
            reset();
        }

        @Override
        public void onTouchDown(MotionEvent motionEvent, View view) {
            reset();
        }

        @Override
        public void onTouchUp(MotionEvent motionEvent, View view) {
            // Lifting the finger posts another 2000 ms callback.
            mHandler.postDelayed(this, TimeUnit.SECONDS.toMillis(2));
        }

        // **********************************
        // Methods

        public void reset() {
            isHappened = false;
            mHandler.removeCallbacks(this);
        }
    }

    public class UserTriedItBeforeRule
            extends Rule {

        private static final String KEY = "HasUserTriedLA&FavouritesBefore";

        public UserTriedItBeforeRule() {
            super(KEY);
        }

        @Override
        public boolean happened(@NonNull HomeActivity activity) {
            // Passes only while Prefs reports that the user has tried neither event live alerts
            // nor favourites.
            return (!Prefs.hasUserTriedEventLiveAlerts() && !Prefs.hasUserTriedFavorites());
        }
    }

    /**
     * Stored under the base target-view key, so both onShow and ready() consult this rule.
     */
    public class IconOnScreenRule
            extends Communicator.TargetViewOnScreenRule
            implements HomeActivity.FragmentsChangeListener {

        private IconOnScreenRule() {
            super();
        }

        @Override
        public boolean happened(@NonNull final HomeActivity activity) {

            return false;
        }

        @Override
        public void onAttachFragment(@NonNull final Fragment fragment) {

        }

        @Override
        public void onDetachFragment(@NonNull final Fragment fragment) {
        }
    }
}
