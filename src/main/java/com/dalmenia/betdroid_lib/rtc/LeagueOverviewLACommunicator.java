/*
 * Defines a tooltip for league-overview live alerts. It is gated by a count rule with target 5 and
 * by a check that the user has not tried league live alerts. The dialog uses a shift of 0, and
 * confirming it clicks the stored target view.
 */
package com.dalmenia.betdroid_lib.rtc;

import androidx.annotation.NonNull;
import androidx.fragment.app.Fragment;

import com.dalmenia.betdroid_lib.Prefs;
import com.dalmenia.betdroid_lib.R;
import com.dalmenia.betdroid_lib.data.IBwinDataLoadListener;
import com.dalmenia.betdroid_lib.data.info.Info;
import com.dalmenia.betdroid_lib.data.loadtask.PeriodicalDataLoadTask;
import com.dalmenia.betdroid_lib.ui.activity.HomeActivity;

import java.util.LinkedHashMap;
import java.util.Map;

class LeagueOverviewLACommunicator
        extends Communicator {

    static final String KEY = "LeagueOverviewLACommunicator";

    public LeagueOverviewLACommunicator(@NonNull final Communicator.Listener listener) {
        super(KEY, listener);
    }

    @NonNull
    @Override
    public AbstractCommunicatorDialog createDialog(final HomeActivity activity) {
        return TooltipCommDialog.createInstance(activity.getString(R.string.string_empty), 0);
    }

    @NonNull
    @Override
    public Map<String, Rule> createRules() {

        // Insertion order sets the order in which ready() checks these rules.
        Map<String, Rule> rules = new LinkedHashMap<>();
        rules.put(LeagueOverviewCountRule.KEY, new LeagueOverviewCountRule());
        rules.put(UserTriedItBeforeRule.KEY, new UserTriedItBeforeRule());

        return rules;
    }

    @NonNull
    @Override
    public Communicator.TargetViewOnScreenRule createTargetViewOnScreenRule() {
        return null;
    }

    @Override
    public void onActivityStarted(HomeActivity thisActivity) {

        super.onActivityStarted(thisActivity);
    }

    @Override
    public void onActivityStopped(HomeActivity thisActivity) {

        super.onActivityStopped(thisActivity);
    }

    @Override
    public void performConfirmation() {
        super.performConfirmation();
        // Runs after the base hook and forwards the confirmation to the target view as a click.
        mTargetView.performClick();
    }

    // **********************************
    // Rules

    public class LeagueOverviewCountRule
            extends CountRule
            implements HomeActivity.FragmentsChangeListener,
                       IBwinDataLoadListener {

        private static final String KEY = "LeagueOverviewCountRule";

        public LeagueOverviewCountRule() {
            // Target of 5; its count is saved under LeagueOverviewCountRule while the communicator
            // is unresolved.
            super(KEY, 5);
        }

        @Override
        public void onAttachFragment(@NonNull Fragment fragment) {

        }

        @Override
        public void onDetachFragment(@NonNull Fragment fragment) {

        }

        @Override
        public void onStartContentLoad() {

        }

        @Override
        public void onEndContentLoad(Info info, PeriodicalDataLoadTask.RequestResult requestResult) {

        }
    }

    public class UserTriedItBeforeRule
            extends Rule {

        /**
         * Keys must be unique within this communicator's map, since a duplicate would replace the
         * earlier rule.
         */
        private static final String KEY = "HasUserTriedLABefore";

        public UserTriedItBeforeRule() {
            super(KEY);
        }

        @Override
        public boolean happened(@NonNull HomeActivity activity) {
            // Passes only while Prefs reports that league live alerts have not been tried.
            return (!Prefs.hasUserTriedLeagueLiveAlerts());
        }
    }
}
