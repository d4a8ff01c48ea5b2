/*
 * Drives an in-app tutorial overlay for the slider game view on HomeActivity. It builds three
 * ordered rules (slider shown, event-details conditions, login count) plus a target-on-screen
 * rule, and registers itself for slider scroll and visibility callbacks only between activity
 * start and stop. Event loads and slider collapse changes re-run individual rules, and a
 * user-requested slider open resolves the tutorial as declined. Touches on the overlay are
 * forwarded to the slider pager that the target rule found.
 */
package com.dalmenia.betdroid_lib.rtc;

import android.view.MotionEvent;
import android.view.View;

import androidx.annotation.NonNull;

import com.ralvetro.slidergame.model.slidemenu.SliderGameScrollListener;
import com.ralvetro.slidergame.view.SliderGameView;
import com.dalmenia.betdroid_lib.AppHelper;
import com.dalmenia.betdroid_lib.LoginListener;
import com.dalmenia.betdroid_lib.R;
import com.dalmenia.betdroid_lib.carousel.CarouselType;
import com.dalmenia.betdroid_lib.login.Authorize;
import com.dalmenia.betdroid_lib.search.Event;
import com.dalmenia.betdroid_lib.ui.activity.HomeActivity;

import java.util.LinkedHashMap;
import java.util.Map;

class SliderGameCommunicator extends Communicator implements SliderGameScrollListener {
    static final String KEY = "SliderGameCommunicator";
    private Event mEvent;
    private EventDetailsRule mEventDetailsRule;
    private LoginCountRule mLoginCountRule;
    private SliderViewStateRule mSliderViewStateRule;

    public SliderGameCommunicator(@NonNull Listener listener) {
        super(KEY, listener);
    }

    @Override
    @NonNull
    public AbstractCommunicatorDialog createDialog(HomeActivity activity) {
        return new SliderGameCommDialog();
    }

    @Override
    @NonNull
    public Map<String, Rule> createRules() {
        // LinkedHashMap keeps insertion order, so iteration over the rules runs slider-state,
        // event-details, then login-count. The fields keep direct references so callbacks can
        // re-check one rule without a map lookup.
        Map<String, Rule> rules = new LinkedHashMap<>();
        mSliderViewStateRule = new SliderViewStateRule();
        mEventDetailsRule = new EventDetailsRule();
        mLoginCountRule = new LoginCountRule();
        rules.put(mSliderViewStateRule.mKey, mSliderViewStateRule);
        rules.put(mEventDetailsRule.mKey, mEventDetailsRule);
        rules.put(mLoginCountRule.mKey, mLoginCountRule);
        return rules;
    }

    @Override
    @NonNull
    public TargetViewOnScreenRule createTargetViewOnScreenRule() {
        return new TargetViewOnScreenRule();
    }

    @Override
    public void onActivityStarted(HomeActivity activity) {
        super.onActivityStarted(activity);
        // Paired with the removals in onActivityStopped. The cast relies on mRuleMap holding this
        // class's TargetViewOnScreenRule, which implements OnVisibilityChanged, under the key
        // "TargetViewOnScreenRule".
        activity.addSliderScrollListener(this);
        if (activity.getSliderGameView() != null) {
            activity.getSliderGameView().addVisibilityListener((SliderGameView.OnVisibilityChanged) mRuleMap.get("TargetViewOnScreenRule"));
        }
    }

    @Override
    public void onActivityStopped(HomeActivity activity) {
        super.onActivityStopped(activity);
        activity.removeSliderScrollListener(this);
        if (activity.getSliderGameView() != null) {
            activity.getSliderGameView().removeVisibilityListener((SliderGameView.OnVisibilityChanged) mRuleMap.get("TargetViewOnScreenRule"));
        }
    }

    @Override
    public void onSliderScrolling(int position, float positionOffset, int positionOffsetPixels) {
    }

    @Override
    public void onSliderOpened(boolean requested) {
        // Only an open the user asked for ends the tutorial as declined; opens with requested
        // false leave the state unchanged.
        if (requested) {
            setState(RESOLVED_DECLINED);
        }
    }

    @Override
    public void onSliderClosed() {
    }

    @Override
    public void onSliderStartScrolling() {
    }

    public void onCollapsedStateChanged(boolean isCollapsed) {
        // Stores the flag first, then re-evaluates the slider rule against the current content
        // activity.
        SliderViewStateRule.setCollapsed(this.mSliderViewStateRule, isCollapsed);
        this.mSliderViewStateRule.checkForUpdate((HomeActivity) AppHelper.getInstance().getCurrentContentActivity());
    }

    @Override
    public void onTouch(MotionEvent event) {
        super.onTouch(event);
        // The pager view is captured by TargetViewOnScreenRule.happened(), so that check must have
        // succeeded before touches arrive here.
        View targetView = TargetViewOnScreenRule.getDraggableView((TargetViewOnScreenRule) this.mRuleMap.get("TargetViewOnScreenRule"));
        targetView.dispatchTouchEvent(event);
    }

    public void onEventFragmentEndContentLoad(Event event) {
        mEvent = event;
        HomeActivity activity = (HomeActivity) AppHelper.getInstance().getCurrentContentActivity();
        // When the tutorial is not active, or it is active and the event rule still holds, the
        // rule is re-checked. When it is active but the rule fails for the newly loaded event, the
        // tutorial is hidden.
        if (getState() != ACTUAL_ACTIVE || mEventDetailsRule.happened(activity)) {
            this.mEventDetailsRule.checkForUpdate(activity);
        } else {
            hideTutorial();
        }
    }

    @Override
    public void onShow(HomeActivity activity, AbstractCommunicatorDialog dialog) {
        super.onShow(activity, dialog);
        activity.forceChangeSliderHandlerState(false);
    }

    public class TargetViewOnScreenRule extends com.dalmenia.betdroid_lib.rtc.Communicator.TargetViewOnScreenRule implements SliderGameView.OnVisibilityChanged {
        private View mDraggableView;

        private TargetViewOnScreenRule() {
            super();
        }

        @Override
        public boolean happened(@NonNull HomeActivity activity) {
            if (activity.getSliderGameView() != null) {
                View appView = activity.getSliderGameView().findViewById(R.id.slider_handler);
                if (appView != null && appView.isShown() && activity.getSliderGameView() != null) {
                    this.mDraggableView = activity.getSliderGameView().findViewById(R.id.slider_pager);
                    if (this.mDraggableView != null && this.mDraggableView.isShown()) {
                        SliderGameCommunicator.this.mTargetView = appView;
                        return true;
                    }
                }
            }
            return false;
        }

        @Override
        public void onSliderVisibilityChanged(int visibility) {
            HomeActivity activity = (HomeActivity) AppHelper.getInstance().getCurrentContentActivity();
            if (activity != null) {
                // If the tutorial is inactive, this rule is re-checked so it may appear. If it is
                // active, each rule that no longer holds triggers hideTutorial().
                if (SliderGameCommunicator.this.getState() != ACTUAL_ACTIVE) {
                    checkForUpdate(activity);
                    return;
                }
                for (Rule rule : SliderGameCommunicator.this.mRuleMap.values()) {
                    if (!rule.happened(activity)) {
                        SliderGameCommunicator.this.hideTutorial();
                    }
                }
            }
        }

        public static View getDraggableView(TargetViewOnScreenRule rule) {
            return rule.mDraggableView;
        }
    }

    public class SliderViewStateRule extends Rule {
        private boolean mCollapsed;

        public SliderViewStateRule() {
            super("SliderViewStateRule");
        }

        public static void setCollapsed(SliderViewStateRule rule, boolean collapsed) {
            rule.mCollapsed = collapsed;
        }

        @Override
        public boolean happened(@NonNull HomeActivity activity) {
            // True whenever the slider view exists and is shown; the stored collapsed flag is not
            // read here.
            if (activity.getSliderGameView() != null) {
                return activity.getSliderGameView().isShown();
            }
            return false;
        }
    }

    public class EventDetailsRule extends Rule {
        private static final String KEY = "EventDetailsRule";

        public EventDetailsRule() {
            super("EventDetailsRule");
        }

        /**
         * A live event counts as non-playable when it has not started, has no scoreboard, or its
         * scoreboard is paused. Non-live events are never in this period. mEvent must be non-null,
         * which happened() checks first.
         */
        private boolean inNonPlayablePeriod() {
            return mEvent.isLive() && (!mEvent.isStarted() || mEvent.getScoreboard() == null
                    || mEvent.getScoreboard().isPaused());
        }

        @Override
        public boolean happened(@NonNull HomeActivity activity) {
            // Requires a loaded event, a logged-in user and a visible EVENT fragment; otherwise
            // the rule fails.
            if (mEvent == null || !activity.isLoggedIn() || activity.getHomeFManager().getCurrentVisibleFragment().getType() != CarouselType.EVENT) {
                return false;
            }
            // Once the login count is reached, the rule holds for non-live events and for live
            // events in a non-playable period. Before that, it holds only in a non-playable
            // period. Example: a non-live event gives false before the count is reached and true
            // after it. A live, started event with a running scoreboard gives false in both cases.
            if (LoginCountRule.isCountReached(mLoginCountRule)) {
                if (mEvent.isLive() && !inNonPlayablePeriod()) {
                    return false;
                }
                return true;
            } else if (inNonPlayablePeriod()) {
                return true;
            } else {
                return false;
            }
        }
    }

    public class LoginCountRule extends CountRule implements LoginListener {
        private static final String KEY = "LoginCountRule";
        private static final int TARGET_VALUE = 10;

        public LoginCountRule() {
            super("LoginCountRule", TARGET_VALUE);
            // Registers with Authorize when the rule is built, so each login message increments
            // the count through the current content activity.
            Authorize.instance().addLoginListener(this);
        }

        @Override
        public boolean happened(@NonNull HomeActivity activity) {
            // Always satisfied, so this rule never blocks the tutorial by itself; its count is
            // read through isCountReached().
            return true;
        }

        @Override
        public void receiveLoginMessage() {
            increment((HomeActivity) AppHelper.getInstance().getCurrentContentActivity());
        }

        @Override
        public void receiveLogoutMessage() {
        }

        @Override
        public void receiveLoginFailMessage() {
        }

        private boolean reached() {
            // Exact equality with the target: with TARGET_VALUE 10, this is true when the count is
            // exactly 10.
            return this.mCurrentValue == this.mTargetValue;
        }

        public static boolean isCountReached(LoginCountRule rule) {
            return rule.reached();
        }
    }
}
