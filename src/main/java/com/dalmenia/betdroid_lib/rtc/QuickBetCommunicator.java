/*
 * Offers a tutorial on a selected price once a single-bet count rule holds, and keeps it only
 * while that price stays fully visible and its row does not move. onSelectBet stores the selected
 * view as the target and sets a click flag before asking the base to update. The target rule
 * succeeds only while that flag is set, and the flag is cleared on start, stop, dismiss and each
 * failed check. Layout changes of the list hide an active tutorial once the target rule fails.
 * Declining clicks the target, confirming long-clicks it, and a long click by the user marks the
 * tutorial declined.
 */
package com.dalmenia.betdroid_lib.rtc;

import android.graphics.Rect;
import android.view.View;
import android.widget.ListView;

import androidx.annotation.NonNull;

import com.dalmenia.betdroid_lib.ui.activity.HomeActivity;
import com.dalmenia.betdroid_lib.ui.view.gameresult.GameResultView;

import java.util.HashMap;
import java.util.Map;

/*
Quick Bet: shown when a bet is selected after enough single bets, explaining that
holding down a price adds the event to the coupon and confirms the selection.
*/
class QuickBetCommunicator extends Communicator implements View.OnLayoutChangeListener {

    static final String KEY = "QuickBetCommunicator";

    /**
     * Set only by onSelectBet. The target rule fails while it is false, so the tutorial can only
     * follow a fresh bet selection.
     */
    private boolean mBetClickHappened;

    public QuickBetCommunicator(@NonNull Listener listener) {
        super(KEY, listener);
    }

    @NonNull
    @Override
    public Map<String, Rule> createRules() {
        // Only the count rule goes into this map.
        Map<String, Rule> map = new HashMap<>();
        map.put(SingleBetCountRule.KEY, new SingleBetCountRule());
        return map;
    }

    @NonNull
    @Override
    public Communicator.TargetViewOnScreenRule createTargetViewOnScreenRule() {
        return new TargetViewOnScreenRule();
    }

    @NonNull
    @Override
    public AbstractCommunicatorDialog createDialog(HomeActivity homeActivity) {
        return new QuickBetCommDialog();
    }

    public void onContentFragmentResume(@NonNull HomeActivity activity) {
        if (!resolved()) {
            // Layout listening is attached only while the tutorial is unresolved, and it is
            // removed on pause.
            activity.getListViewCallbackDispatcher().addOnLayoutChangeListener(this);
        }
    }

    public void onContentFragmentPause(@NonNull HomeActivity activity) {
        activity.getListViewCallbackDispatcher().removeOnLayoutChangeListener(this);
    }

    @Override
    public void onLayoutChange(View v, int left, int top, int right, int bottom,
                               int oldLeft, int oldTop, int oldRight, int oldBottom) {
        // Reads the target rule under the key TargetViewOnScreenRule and hides an active tutorial
        // as soon as that rule fails.
        if (getState() == ACTUAL_ACTIVE && !mRuleMap.get("TargetViewOnScreenRule").happened((HomeActivity) v.getContext())) {
            hideTutorial();
        }
    }

    @Override
    public void performDecline() {
        super.performDecline();
        // Declining still performs the plain click on the selected view.
        mTargetView.performClick();
    }

    @Override
    public void performConfirmation() {
        super.performConfirmation();
        // Confirming performs the long click on the selected view instead.
        mTargetView.performLongClick();
    }

    @Override
    public void onDismiss(HomeActivity homeActivity, AbstractCommunicatorDialog dialog) {
        // Cleared before the base handling so the target rule fails until the next selection.
        mBetClickHappened = false;
        super.onDismiss(homeActivity, dialog);
    }

    @Override
    public void start(@NonNull HomeActivity activity) {
        mBetClickHappened = false;
        super.start(activity);
    }

    @Override
    public String stop(@NonNull HomeActivity activity) {
        mBetClickHappened = false;
        return super.stop(activity);
    }

    public void onLongClickBet(HomeActivity homeActivity, View view) {
        // A long click on a bet marks the tutorial declined unless it has already ended.
        if (resolved()) {
            return;
        }

        setState(RESOLVED_DECLINED);
    }

    // Remembers the selected bet view as target and returns whether the tutorial is now shown.
    public boolean onSelectBet(HomeActivity homeActivity, GameResultView resultView) {
        // Only an unresolved tutorial that is not yet shown, and whose count rule holds, reacts
        // here. The return value tells the caller whether update made it active.
        if (!resolved() && getState() != ACTUAL_ACTIVE && mRuleMap.get(SingleBetCountRule.KEY).happened(homeActivity)) {

            mTargetView = resultView;
            mBetClickHappened = true;
            update(homeActivity);
            return getState() == ACTUAL_ACTIVE;
        }
        return false;
    }

    public class SingleBetCountRule extends CountRule {
        private static final String KEY = "SingleBetCountRule";
        /**
         * Target value handed to CountRule.
         */
        private static final int TARGET_VALUE = 3;

        public SingleBetCountRule() {
            super(KEY, TARGET_VALUE);
        }
    }

    public class TargetViewOnScreenRule extends Communicator.TargetViewOnScreenRule {

        /**
         * The row containing the target, plus its recorded top and bottom; mCheckPosition says
         * whether a record exists.
         */
        private View mViewHolder;
        private boolean mCheckPosition;
        private int mTopViewHolder;
        private int mBottomViewHolder;
        private int mRightTargetView;
        private int mLeftTargetView;

        // Walks up the hierarchy to the list row that contains the view.
        private View findViewHolder(View currentView) {
            // For example, a price view inside an inner layout inside a row yields the row, whose
            // parent is the ListView.
            if (currentView.getParent() == null) {
                // Case when the view is not attached to the hierarchy;
                return null;
            } else if (currentView.getParent() instanceof ListView) {
                return currentView;
            } else {
                return findViewHolder((View) currentView.getParent());
            }
        }

        /**
         * Also clears the click flag, so after any failed check the rule stays false until another
         * selection.
         */
        private void reset() {
            mCheckPosition = false;
            mBetClickHappened = false;
            mTargetView = null;
            mViewHolder = null;
            mTopViewHolder = 0;
            mBottomViewHolder = 0;
            mRightTargetView = 0;
            mLeftTargetView = 0;
        }

        // The clicked target view must be fully visible inside a list row whose position has not changed.
        @Override
        public boolean happened(@NonNull HomeActivity homeActivity) {
            // Fails when there is no target, the target is not shown, or no selection is pending.
            if (mTargetView == null || !mTargetView.isShown() || !mBetClickHappened) {
                reset();
                return false;
            }

            mRightTargetView = mTargetView.getRight();
            mLeftTargetView = mTargetView.getLeft();

            mViewHolder = findViewHolder(mTargetView);
            if (mViewHolder != null) {
                int childHeight = mTargetView.getHeight();
                Rect rect = new Rect();
                mTargetView.getGlobalVisibleRect(rect);

                // A clipped target fails; for example, one 120 px tall with only 80 px visible.
                if (childHeight != rect.height()) {
                    reset();
                    return false;
                }

                // The first successful check records the row's top and bottom; later checks pass
                // only while these are unchanged. For example, a row recorded at 300..500 that
                // scrolls to 280..480 fails and resets.
                if (!mCheckPosition ||
                        (mViewHolder.getTop() == mTopViewHolder &&
                                mViewHolder.getBottom() == mBottomViewHolder &&
                                mTargetView.getRight() == mRightTargetView &&
                                mTargetView.getLeft() == mLeftTargetView)) {
                    mTopViewHolder = mViewHolder.getTop();
                    mBottomViewHolder = mViewHolder.getBottom();
                    mCheckPosition = true;
                } else {
                    reset();
                    return false;
                }
                return true;
            }

            // A target that is not inside any list row fails.
            reset();
            return false;
        }
    }
}
