/*
 * Decides when to show a tutorial that highlights an event row offering more options, and keeps
 * that highlight valid while the list moves. The rule map holds four rules: an app-start count
 * rule with target 2, a one-time rule advanced on content-fragment resume and pause, a rule that
 * holds once site core data exists, and a rule that holds when no automatic login is pending or
 * running. A separate target rule searches the visible list rows for a fully visible qualifying
 * event and records where it sits. Content-fragment resume registers layout, scroll, login and
 * freebet listeners that re-check the target and hide the tutorial once it moves or disappears,
 * and pause removes them. Whether the found row was a coupon row decides both the dialog class and
 * how the highlight rectangle is trimmed.
 */
package com.dalmenia.betdroid_lib.rtc;

import android.graphics.Rect;
import android.view.View;
import android.widget.AbsListView;
import android.widget.ListView;

import androidx.annotation.NonNull;
import androidx.fragment.app.Fragment;

import com.dalmenia.betdroid_lib.AppHelper;
import com.dalmenia.betdroid_lib.BetdroidApplication;
import com.dalmenia.betdroid_lib.InitializeManager;
import com.dalmenia.betdroid_lib.LoginListener;
import com.dalmenia.betdroid_lib.R;
import com.dalmenia.betdroid_lib.data.UpdateDataListener;
import com.dalmenia.betdroid_lib.freebet.FreebetStorageChangeListener;
import com.dalmenia.betdroid_lib.listitem.GridEventListItem;
import com.dalmenia.betdroid_lib.listitem.EventCardListItem;
import com.dalmenia.betdroid_lib.login.Authorize;
import com.dalmenia.betdroid_lib.login.AutoLoginHelper;
import com.dalmenia.betdroid_lib.pos.SiteCoreData;
import com.dalmenia.betdroid_lib.ui.activity.HomeActivity;
import com.dalmenia.betdroid_lib.ui.fragment.AbstractBwinListFragment;
import com.dalmenia.betdroid_lib.ui.fragment.ContentFragment;
import com.dalmenia.betdroid_lib.ui.view.StickyHeaderListView;

import java.util.LinkedHashMap;
import java.util.Map;

// Highlights "More Options" on an event card or a coupon event that offers more options.
class MoreOptionsCommunicator extends Communicator implements FreebetStorageChangeListener, LoginListener {

    /**
     * Identifier handed to the base constructor for this communicator.
     */
    static final String KEY = "MoreOptionsCommunicator";

    /**
     * Kept as a field because createDialog and onViewRectCreated read its mChangeRect, and the
     * resume and pause callbacks register it as a list listener.
     */
    private MoreOptionsCommunicator.TargetViewOnScreenRule mTargetViewOnScreenRule;

    /**
     * Rules are built in createRules and kept here so lifecycle callbacks can advance or register
     * them.
     */
    private CountRule mStartAppCountRule;
    private OneTimeRule mOneTimeContentResumed;
    private LoginRule mLoginRule;

    private CoreDataReceived mCoreDataReceived;

    public MoreOptionsCommunicator(@NonNull Listener listener) {
        super(KEY, listener);
    }

    @NonNull
    @Override
    public Map<String, Rule> createRules() {
        // Target value 2; it is advanced once in each onActivityStarted.
        mStartAppCountRule = new CountRule("StartAppCountRule", 2);
        mCoreDataReceived = new CoreDataReceived();
        mOneTimeContentResumed = new OneTimeRule("OneTimeContentResumed");
        mLoginRule = new LoginRule();

        // LinkedHashMap keeps the rules in the order they are inserted here whenever the map is
        // iterated.
        Map<String, Rule> map = new LinkedHashMap<>();
        map.put(mStartAppCountRule.mKey, mStartAppCountRule);
        map.put(mOneTimeContentResumed.mKey, mOneTimeContentResumed);
        map.put(mCoreDataReceived.mKey, mCoreDataReceived);
        map.put(mLoginRule.mKey, mLoginRule);
        return map;
    }

    @NonNull
    @Override
    public Communicator.TargetViewOnScreenRule createTargetViewOnScreenRule() {
        mTargetViewOnScreenRule = new MoreOptionsCommunicator.TargetViewOnScreenRule();
        return mTargetViewOnScreenRule;
    }

    @NonNull
    @Override
    public AbstractCommunicatorDialog createDialog(HomeActivity homeActivity) {
        // mChangeRect comes from the target rule's last successful search, so happened must have
        // run before the dialog is created; a coupon (grid) row gets the coupon dialog.
        if (mTargetViewOnScreenRule.mChangeRect) {
            return new MoreOptionsCommDialogCoupons();
        } else {
            return new MoreOptionsCommDialog();
        }
    }

    /**
     * Listeners are attached only while the tutorial is unresolved, so a finished tutorial stops
     * reacting to scrolling, logins and freebet changes.
     */
    public void onContentFragmentResume(@NonNull HomeActivity activity) {
        if (!resolved()) {
            mOneTimeContentResumed.increment(activity);
            activity.getListViewCallbackDispatcher().addOnLayoutChangeListener(mTargetViewOnScreenRule);
            activity.getListViewCallbackDispatcher().addOnScrollListener(mTargetViewOnScreenRule);
            Authorize.instance().addLoginListener(this);
            activity.getBetdroidApplication().getFreebetStorage().addChangeListener(this);
        }
    }

    /**
     * Removes the same listeners unconditionally, pairing with any earlier resume.
     */
    public void onContentFragmentPause(@NonNull HomeActivity activity) {
        mOneTimeContentResumed.increment(activity);
        activity.getListViewCallbackDispatcher().removeOnLayoutChangeListener(mTargetViewOnScreenRule);
        activity.getListViewCallbackDispatcher().removeOnScrollListener(mTargetViewOnScreenRule);
        Authorize.instance().removeLoginListener(this);
        activity.getBetdroidApplication().getFreebetStorage().removeChangeListener(this);
    }

    @Override
    public void onActivityStarted(HomeActivity homeActivity) {
        super.onActivityStarted(homeActivity);
        // Core data arrival is only watched while the activity is started; onActivityStopped
        // removes this listener again.
        InitializeManager.getInstance().addSiteCoreListener(mCoreDataReceived);
        mStartAppCountRule.increment(homeActivity);
    }

    @Override
    public void onActivityStopped(HomeActivity homeActivity) {
        super.onActivityStopped(homeActivity);
        InitializeManager.getInstance().removeSiteCoreListener(mCoreDataReceived);
    }

    @Override
    public void performConfirmation() {
        super.performConfirmation();
        // After the base confirmation, the long click on the highlighted row is performed on the
        // user's behalf.
        mTargetView.performLongClick();
    }

    @Override
    public void onViewRectCreated(Rect viewRectangle) {
        super.onViewRectCreated(viewRectangle);
        // For coupon rows the highlight ends where the results container starts; for example, a
        // row spanning x 0..1080 with results starting at x 700 yields a rectangle with right =
        // 700. Without the container the rectangle stays as the base built it.
        if (mTargetViewOnScreenRule.mChangeRect) {
            View couponResultContainer = mTargetView.findViewById(R.id.coupon_results_container);
            if (couponResultContainer != null) {
                Rect couponResultRect = new Rect();
                couponResultContainer.getGlobalVisibleRect(couponResultRect);
                viewRectangle.right = couponResultRect.left;
            }
        }
    }

    @Override
    public void onFreebetStorageChange() {
        // Re-checks the target after a freebet storage change and hides an active tutorial when no
        // valid target remains. The cast expects the current content activity to be a
        // HomeActivity.
        HomeActivity homeActivity = (HomeActivity) AppHelper.getInstance().getCurrentContentActivity();
        if (getState() == ACTUAL_ACTIVE && !mTargetViewOnScreenRule.happened(homeActivity)) {
            hideTutorial();
        }
    }

    @Override
    public void receiveLoginMessage() {
        // Same re-check as for freebet changes, run after a successful login.
        HomeActivity homeActivity = (HomeActivity) AppHelper.getInstance().getCurrentContentActivity();
        if (getState() == ACTUAL_ACTIVE && !mTargetViewOnScreenRule.happened(homeActivity)) {
            hideTutorial();
        }
    }

    /**
     * Failed logins and logouts leave the tutorial untouched.
     */
    @Override
    public void receiveLoginFailMessage() {
    }

    @Override
    public void receiveLogoutMessage() {
    }

    /**
     * Finds the highlight target among the visible list rows and tracks it. The first successful
     * search records the list position and the row offsets, and later checks hold only while that
     * record still matches.
     */
    public class TargetViewOnScreenRule extends Communicator.TargetViewOnScreenRule
            implements View.OnLayoutChangeListener, AbsListView.OnScrollListener {

        /**
         * True when the last found target was a coupon (grid) row, false for an event card row.
         */
        private boolean mChangeRect;
        /**
         * Latest scroll state from onScrollStateChanged; any non-idle value makes happened fail.
         */
        private int mScrollState = SCROLL_STATE_IDLE;
        /**
         * Recorded row top within the list, target screen y and first visible position; MIN_VALUE
         * and -1 mean nothing has been recorded.
         */
        private int lastY = Integer.MIN_VALUE;
        private int lastYAbsolute = Integer.MIN_VALUE;
        private int lastPosition = -1;

        /**
         * Drops the target and its record so that the next successful search starts fresh.
         */
        private void reset() {
            mTargetView = null;
            lastY = Integer.MIN_VALUE;
            lastYAbsolute = Integer.MIN_VALUE;
            lastPosition = -1;
        }

        /**
         * Screen y of the view, taken from the second element filled by getLocationOnScreen.
         */
        private int getAbsoluteViewY(View v) {
            final int[] loc = new int[2];
            v.getLocationOnScreen(loc);
            return loc[1];
        }

        @Override
        public boolean happened(@NonNull HomeActivity homeActivity) {
            // No target is accepted while the list is scrolling, since positions are still
            // changing.
            if (mScrollState != SCROLL_STATE_IDLE) {
                reset();
                return false;
            }
            Fragment fragment = (Fragment) homeActivity.getHomeFManager().getCurrentVisibleFragment();

            // Only content fragments hold the event list searched below.
            if (!(fragment instanceof ContentFragment)) {
                reset();
                return false;
            }

            ListView listView = ((AbstractBwinListFragment) fragment).getListView();
            if (listView == null || listView.getCount() <= 0) {
                reset();
                return false;
            }

            // getChildAt indexes visible children, so the adapter item is read at
            // firstVisiblePosition + i. A null child ends the search with a reset and false.
            for (int i = 0; i < listView.getCount(); i++) {
                View eventContainer = listView.getChildAt(i);
                if (eventContainer == null) {
                    reset();
                    return false;
                }

                // Hidden rows are skipped instead of failing the search.
                if (!eventContainer.isShown()) {
                    continue;
                }

                Object listItem = listView.getAdapter().getItem(listView.getFirstVisiblePosition() + i);
                View targetChild = null;

                // Event cards and coupon (grid) events qualify only when their event offers more
                // options. Other item types leave targetChild null and are passed over.
                if (listItem instanceof EventCardListItem) {
                    boolean requirementsValid = ((EventCardListItem) listItem).getEvent().isMoreOptionsAvailable();

                    if(!requirementsValid) {
                        continue;
                    }

                    mChangeRect = false;
                    targetChild = eventContainer.findViewById(R.id.eli_main_board);

                } else if (listItem instanceof GridEventListItem) {

                    boolean requirementsValid = ((GridEventListItem) listItem).getEvent().isMoreOptionsAvailable();

                    if(!requirementsValid) {
                        continue;
                    }

                    mChangeRect = true;
                    targetChild = eventContainer.findViewById(R.id.coupon_event_container);
                }

                if (targetChild != null) {
                    int childHeight = targetChild.getHeight();
                    Rect rect = new Rect();
                    targetChild.getGlobalVisibleRect(rect);

                    // A partly clipped child fails this test; for example, a child 200 px tall
                    // with only 120 px on screen is skipped.
                    if (childHeight != rect.height()) {
                        continue;
                    }

                    // The sticky header overlaps the top of the list, so a target starting above
                    // the header's bottom edge counts as covered.
                    if (listView instanceof StickyHeaderListView) {
                        View headerContainer = ((StickyHeaderListView) listView).getHeaderContainer();
                        if (headerContainer != null && headerContainer.isShown()) {
                            Rect headerRect = new Rect();
                            headerContainer.getGlobalVisibleRect(headerRect);
                            if (rect.top < headerRect.bottom) {
                                continue;
                            }
                        }
                    }
                    // The target must end above the area reserved by the bottom navigation; for
                    // example, a screen height of 1920 with 150 reserved requires rect.bottom ≤
                    // 1770.
                    int height = homeActivity.getResources().getDisplayMetrics().heightPixels;
                    int bottomNavHeight = homeActivity.getBottomNavLayout().getReservedHeight();

                    if (rect.bottom > (height - bottomNavHeight)) {
                        continue;
                    }

                    // When a record exists, the first qualifying row must match it in first
                    // visible position, row top and screen y. Any difference means the list moved,
                    // so the record is dropped and the check fails.
                    if (mTargetView != null) {
                            if (listView.getFirstVisiblePosition() == lastPosition
                                    && eventContainer.getTop() == lastY
                                    && getAbsoluteViewY(mTargetView) == lastYAbsolute) {
                                return true;
                            } else {
                                reset();
                                return false;
                            }
                    } else {
                        // With no record, a row whose top is not above the list start becomes the
                        // target and its position is recorded. A row with a negative top is passed
                        // over.
                        int childTop = eventContainer.getTop();
                        if (childTop > -1) {
                            mTargetView = targetChild;
                            lastPosition = listView.getFirstVisiblePosition();
                            lastY = childTop;
                            lastYAbsolute = getAbsoluteViewY(mTargetView);
                            return true;
                        }
                    }
                }
            }

            // No qualifying row was found among the scanned children.
            reset();
            return false;
        }

        @Override
        public void onLayoutChange(View v, int left, int top, int right, int bottom, int oldLeft, int oldTop, int oldRight, int oldBottom) {
            // Layout changes are ignored until site core data exists. Before the tutorial is
            // active they trigger a rule re-check; once it is active, they hide it when the target
            // is no longer valid.
            HomeActivity homeActivity = (HomeActivity) v.getContext();
            if (mCoreDataReceived.happened(homeActivity)) {
                if (getState() != ACTUAL_ACTIVE) {
                    checkForUpdate(homeActivity);
                } else if (!happened(homeActivity)) {
                    hideTutorial();
                }
            }
        }

        @Override
        public void onScrollStateChanged(AbsListView view, int scrollState) {
            // Stored first so that happened, called next, sees the new state; the start of a
            // scroll therefore hides an active tutorial.
            mScrollState = scrollState;
            HomeActivity homeActivity = (HomeActivity) view.getContext();
            if (getState() != ACTUAL_ACTIVE) {
                checkForUpdate(homeActivity);
            } else if (!happened(homeActivity)) {
                hideTutorial();
            }
        }

        @Override
        public void onScroll(AbsListView view, int firstVisibleItem, int visibleItemCount, int totalItemCount) {
        }
    }

    /**
     * Holds once the application has site core data. Its listener, registered in
     * onActivityStarted, re-checks the rules when the data arrives.
     */
    public class CoreDataReceived extends Rule implements UpdateDataListener<SiteCoreData> {

        public CoreDataReceived() {
            super("CoreDataReceived");
        }
        @Override
        public boolean happened(@NonNull HomeActivity homeActivity) {
            return BetdroidApplication.instance().getSiteCoreData() != null;
        }

        @Override
        public void onDataReceived(SiteCoreData data) {
            HomeActivity homeActivity = (HomeActivity) AppHelper.getInstance().getCurrentContentActivity();
            checkForUpdate(homeActivity);
        }
    }

    /**
     * Holds only when no automatic or fingerprint login is about to start and no automatic login
     * is running.
     */
    public class LoginRule extends Rule {
        public LoginRule() {
            super("LoginRule");
        }

        @Override
        public boolean happened(@NonNull HomeActivity homeActivity) {
            return !AutoLoginHelper.getInstance().willAutologinStarted()
                    && !AutoLoginHelper.getInstance().willFingerprintLoginStarted()
                    && !AutoLoginHelper.isAutologinExecuting.get();
        }
    }
}
