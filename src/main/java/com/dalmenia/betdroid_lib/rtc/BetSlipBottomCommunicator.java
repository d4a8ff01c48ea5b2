/*
 * Shows a tooltip that points at the bet slip entry of the bottom navigation bar. The extra rule
 * always passes, so readiness depends only on the target-view rule. That rule finds the bet slip
 * child in the bar and stores it in mTargetView, where showTutorial measures it. Between
 * onActivityStarted and onActivityStopped the rule listens for bottom-bar state changes and
 * fragment changes, and each callback re-checks it so the communicator can become ready once the
 * bar is visible.
 */
package com.dalmenia.betdroid_lib.rtc;

import androidx.annotation.NonNull;
import androidx.fragment.app.Fragment;

import com.dalmenia.betdroid_lib.AppHelper;
import com.dalmenia.betdroid_lib.R;
import com.dalmenia.betdroid_lib.carousel.CarouselProvider;
import com.dalmenia.betdroid_lib.carousel.CarouselType;
import com.dalmenia.betdroid_lib.carousel.item.CarouselItem;
import com.dalmenia.betdroid_lib.ui.activity.HomeActivity;
import android.widget.LinearLayout;
import com.dalmenia.betdroid_lib.ui.navigation.BNBController;

import java.util.HashMap;
import java.util.Map;

class BetSlipBottomCommunicator
        extends Communicator {

    static final String KEY = "BetSlipBottomCommunicator";

    public BetSlipBottomCommunicator(@NonNull final Listener listener) {
        super(KEY, listener);
    }

    @NonNull
    @Override
    public AbstractCommunicatorDialog createDialog(@NonNull final HomeActivity activity) {
        // The text comes from the empty-string resource, and the shift is 8 dp in pixels, negated.
        // If 8 dp maps to 24 px, the shift is -24.
        return TooltipCommDialog.createInstance(
                activity.getString(R.string.string_empty),
                -activity.getPixelForDP(8f)
        );
    }

    @NonNull
    @Override
    public Map<String, Rule> createRules() {

        final Map<String, Rule> rules = new HashMap<>();
        // StartAppRule never blocks ready(); the base constructor then adds the target-view rule
        // under its own key.
        rules.put(StartAppRule.KEY, new StartAppRule());

        return rules;
    }

    @NonNull
    @Override
    public Communicator.TargetViewOnScreenRule createTargetViewOnScreenRule() {
        return new TargetViewOnScreenRule();
    }

    @Override
    public void onActivityStarted(final HomeActivity activity) {

        super.onActivityStarted(activity);

        // The cast holds because createTargetViewOnScreenRule returns this class's nested rule,
        // which the base constructor stores under TargetViewOnScreenRule.KEY.
        final TargetViewOnScreenRule targetViewOnScreenRule =
                (TargetViewOnScreenRule) mRuleMap.get(TargetViewOnScreenRule.KEY);

        activity.getBNBController().addStateListener(targetViewOnScreenRule);
        activity.registerFragmentChangeListener(targetViewOnScreenRule);
    }

    @Override
    public void onActivityStopped(final HomeActivity activity) {

        super.onActivityStopped(activity);

        final TargetViewOnScreenRule targetViewOnScreenRule =
                (TargetViewOnScreenRule) mRuleMap.get(TargetViewOnScreenRule.KEY);

        // This mirrors the registrations in onActivityStarted, so the rule gets no callbacks for a
        // stopped activity.
        activity.getBNBController().removeStateListener(targetViewOnScreenRule);
        activity.unregisterFragmentChangeListener(targetViewOnScreenRule);
    }

    public class TargetViewOnScreenRule
            extends Communicator.TargetViewOnScreenRule
            implements BNBController.Listener,
                       HomeActivity.FragmentsChangeListener {

        private TargetViewOnScreenRule() {
            super();
        }

        @Override
        public boolean happened(@NonNull final HomeActivity activity) {

            final LinearLayout barLayout = activity.getBottomNavLayout().getBarLayout();

            if (barLayout.isShown()) {
                int targetChildIndex = 0;

                // The bar's children are taken to follow the order of the navigation items, so the
                // index of the first BETSLIP item picks the child. For a list whose third item is
                // BETSLIP, that is child 2. If the bar is hidden or there is no BETSLIP item,
                // mTargetView is left unchanged and the rule fails.
                for (CarouselItem item : CarouselProvider.instance().getBottomNavigationItems()) {
                    if (item.getType() == CarouselType.BETSLIP) {
                        mTargetView = barLayout.getChildAt(targetChildIndex);
                        return true;
                    }

                    ++targetChildIndex;
                }
            }

            return false;
        }

        @Override
        public void onStateChanged() {
            // The check runs against the current activity cast to HomeActivity; checkForUpdate
            // does nothing for null.
            checkForUpdate((HomeActivity) AppHelper.getInstance().getCurrentActivity());
        }


        // region FragmentsChangeListener
        @Override
        public void onAttachFragment(@NonNull Fragment fragment) {
            // Both fragment callbacks re-check the rule against the fragment's host activity.
            checkForUpdate((HomeActivity) fragment.getActivity());
        }

        @Override
        public void onDetachFragment(@NonNull Fragment fragment) {
            checkForUpdate((HomeActivity) fragment.getActivity());
        }
        // endregion
    }

    public class StartAppRule
            extends Communicator.Rule {

        private static final String KEY = "StartAppRule";

        public StartAppRule() {
            super(KEY);
        }

        @Override
        public boolean happened(@NonNull final HomeActivity activity) {
            return true;
        }
    }
}
