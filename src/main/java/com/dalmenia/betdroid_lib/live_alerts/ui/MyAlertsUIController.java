/*
 * Runs a drill-down of alert lists, where each level is a page in one of three fixed containers.
 * Each page owns its own MyAlertsDataAdapter. createView builds the first stack of pages from the
 * delegate's alerts map. openPage moves to a requested level by updating, pushing or popping a
 * page with slide animations, and back defers to the delegate. The isTransitioning flag blocks
 * navigation until a slide ends. pause and resume act only on the top page, so the stack must not
 * be empty, and attach should supply the activity before resume.
 */
package com.dalmenia.betdroid_lib.live_alerts.ui;

import android.content.Context;
import android.os.Bundle;
import android.os.Handler;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.FrameLayout;
import android.widget.ListView;
import android.widget.TextView;

import androidx.core.content.ContextCompat;

import com.dalmenia.betdroid_lib.BetdroidApplication;
import com.dalmenia.betdroid_lib.R;
import com.dalmenia.betdroid_lib.adapters.SuicidalItemsAdapter;
import com.dalmenia.betdroid_lib.data.loadtask.PeriodicalDataLoadTask;
import com.dalmenia.betdroid_lib.live_alerts.Constants;
import com.dalmenia.betdroid_lib.live_alerts.MyAlert;
import com.dalmenia.betdroid_lib.live_alerts.MyAlertsComponent;
import com.dalmenia.betdroid_lib.ui.ListViewWrapper;
import com.dalmenia.betdroid_lib.ui.activity.HomeActivity;
import com.dalmenia.betdroid_lib.ui.animation.AnimationListenerAdapter;
import com.dalmenia.betdroid_lib.ui.animation.BwinAnimationUtils;
import com.dalmenia.betdroid_lib.util.UiHelper;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.Stack;

public class MyAlertsUIController {

    private Context mContext;
    private Handler mHandler;

    private LayoutInflater mInflater;

    private ViewGroup mRootContainer;
    private ViewGroup mContainer0;
    private ViewGroup mContainer1;
    private ViewGroup mContainer2;

    private HomeActivity mHomeActivity;

    /**
     * Pages run from the root upward, and the top one is the visible page. openPage compares size
     * minus one with the requested level.
     */
    private Stack<MyAlertsPage> mPages;
    /**
     * Set while a page is opening or closing. openPage ignores calls and back() swallows them
     * until a slide ends, or until a branch without animation clears the flag itself.
     */
    private boolean isTransitioning;

    private MyAlertsComponent.MyAlertsDelegate mAlertsDelegate;

    private Animation mEnterAnimation;
    private Animation mExitAnimation;

    private TextView mAlertsDisclaimer;

    private View.OnClickListener mCloseListener;

    public MyAlertsUIController(final BetdroidApplication application,
                                final MyAlertsComponent.MyAlertsDelegate alertsDelegate) {

        mContext = application.getApplicationContext();
        mHandler = application.getHandler();

        mPages = new Stack<>();
        isTransitioning = false;

        mAlertsDelegate = alertsDelegate;

        // Every next-page header shares this listener. The close button closes the whole fragment,
        // while a click anywhere else on the header steps back one level.
        mCloseListener = new View.OnClickListener() {
            public void onClick(View view) {
                int id = view.getId();
                if (id == R.id.ms2_header_close_button) {
                    mAlertsDelegate.closeFragment();
                } else if (id == R.id.ms2_fragment_header) {
                    back();
                }
            }
        };

        // Both slide animations report here, so the end of either one allows navigation again.
        mPageTransitionListener = new AnimationListenerAdapter() {
            @Override
            public void onAnimationEnd(Animation animation) {
                super.onAnimationEnd(animation);
                isTransitioning = false;
            }
        };

        mEnterAnimation = AnimationUtils.loadAnimation(mContext, R.anim.frag_slide_right_in);
        mExitAnimation = AnimationUtils.loadAnimation(mContext, R.anim.frag_slide_right_out);
        mEnterAnimation.setInterpolator(BwinAnimationUtils.DECELERATE_INTERPOLATOR);
        mExitAnimation.setInterpolator(BwinAnimationUtils.ACCELERATE_INTERPOLATOR);
        // Pages slide in over 600 ms and decelerate, and slide out faster over 320 ms and
        // accelerate. Fill-before holds each view at its start position until the animation
        // actually begins.
        mEnterAnimation.setDuration(600);
        mExitAnimation.setDuration(320);
        mEnterAnimation.setFillEnabled(true);
        mExitAnimation.setFillEnabled(true);
        mEnterAnimation.setFillBefore(true);
        mExitAnimation.setFillBefore(true);
        mEnterAnimation.setAnimationListener(mPageTransitionListener);
        mExitAnimation.setAnimationListener(mPageTransitionListener);
    }

    /**
     * The activity is only handed to pages when they resume. Resuming before attach passes them
     * null.
     */
    public void attach(final HomeActivity activity) {
        mHomeActivity = activity;
    }

    public void detach() {
        mHomeActivity = null;
    }

    public void createView(final LayoutInflater inflater,
                           final ViewGroup container,
                           final Bundle savedInstanceState,
                           final ViewGroup rootContainer) {

        mInflater = inflater;
        mRootContainer = rootContainer;
        mAlertsDisclaimer = mRootContainer.findViewById(R.id.my_alerts_disclaimer);
        mAlertsDisclaimer.setText(UiHelper.replaceBrandName(mContext, mContext.getString(R.string.string_empty)));
        mContainer0 = mRootContainer.findViewById(R.id.my_alerts_container_main);
        mContainer1 = mRootContainer.findViewById(R.id.my_alerts_container_next_1);
        mContainer2 = mRootContainer.findViewById(R.id.my_alerts_container_next_2);

        // The map's iteration order sets the levels. Entry i goes to container i and takes its
        // type from getLevels().get(i), so the levels list must be at least as long as the map.
        int i = 0;
        for (Map.Entry<MyAlert, List<MyAlert>> entry : mAlertsDelegate.getMyAlerts().entrySet()) {
            MyAlert alert = entry.getKey();
            List<MyAlert> alerts = entry.getValue();
            String type = mAlertsDelegate.getLevels().get(i);

            MyAlertsPage mAlertsPage = null;

            switch (i++) {
            case 0:
                mAlertsPage = new MyAlertsPage(mContext, mContainer0, inflater, type, alerts, alert);
                break;

            case 1:
                mAlertsPage = new MyAlertsNextPage(mContext, mContainer1, inflater, type, alerts, alert, mCloseListener);
                break;

            case 2:
                mAlertsPage = new MyAlertsNextPage(mContext, mContainer2, inflater, type, alerts, alert, mCloseListener);
                break;
            }

            mPages.push(mAlertsPage);
        }

        // When there are no alerts, a root page with empty data and Constants.EMPTY_ALERT is
        // pushed. This gives pause, resume and back a top page to work on.
        if (i == 0) {
            //Empty page
            MyAlertsPage emptyAlertsPage = new MyAlertsPage(mContext, mContainer0, inflater, "", new ArrayList<MyAlert>(), Constants.EMPTY_ALERT);
            mPages.push(emptyAlertsPage);

        } else if (i > 1){
            // With two or more pages, the deepest page's container is made visible so the view
            // reopens at that level. A single root page is left as the layout shows it.
            mPages.peek().getContainer().setVisibility(View.VISIBLE);
        }
    }

    /**
     * Empties the containers and the stack. createView must run again before pause, resume or
     * openPage touch the pages.
     */
    public void destroyView() {
        mContainer0.removeAllViews();
        mContainer1.removeAllViews();
        mContainer2.removeAllViews();
        mRootContainer.removeAllViews();
        mRootContainer = null;
        mContainer0 = null;
        mContainer1 = null;
        mContainer2 = null;
        mPages.clear();
    }

    public void pause() {
        // Drops any pending mBackTask, so a back step queued by an emptied list does not run while
        // paused.
        mHandler.removeCallbacks(mBackTask);
        mPages.peek().pause();
    }

    public void resume() {
        mPages.peek().resume(mHomeActivity);
    }

    public boolean back() {
        // While a transition is running, returns true so the press is consumed but does nothing.
        // Otherwise it returns the delegate's result.
        if (isTransitioning)
            return true;

        return mAlertsDelegate.showPreviousAlertContent();
    }

    /**
     * Compares the requested level with the top index. An index of -1 (no pages) opens the
     * fragment, an equal index updates the top page in place, a deeper level pushes a new page,
     * and a shallower level pops exactly one page. Example: with three pages (top 2), level 0 pops
     * only the level-2 page and leaves level 1 showing.
     */
    public void openPage(final String type,
                         final MyAlert alert,
                         final List<MyAlert> alerts,
                         int level) {
        if (isTransitioning)
            return;

        // Set before branching. The update and open branches clear it at once, while the animated
        // branches leave it for mPageTransitionListener.
        isTransitioning = true;

        MyAlertsPage alertsPage = null;
        int mTopPage = mPages.size() - 1;

        if (mTopPage < 0) {
            performOpenFragment();
        } else if (mTopPage == level) {
            performPageUpdate(type, alert, alerts);
        } else if (mTopPage < level) {
            switch (level) {
            case 0:
                if (mContainer0.getChildCount() > 0)
                    mContainer0.removeAllViews();

                alertsPage = new MyAlertsPage(mContext, mContainer0, mInflater, type, alerts, alert);
                break;

            case 1:
                // Two children mean a list from an earlier page is still attached. That last child
                // is removed so the new page's list does not stack under it.
                if (mContainer1.getChildCount() == 2)
                    mContainer1.removeViewAt(mContainer1.getChildCount()-1);

                alertsPage = new MyAlertsNextPage(mContext, mContainer1, mInflater, type, alerts, alert, mCloseListener);
                break;

            case 2:
                if (mContainer2.getChildCount() == 2)
                    mContainer2.removeViewAt(mContainer2.getChildCount()-1);

                alertsPage = new MyAlertsNextPage(mContext, mContainer2, mInflater, type, alerts, alert, mCloseListener);
                break;
            }

            // The page is resumed before the push and the slide, so its adapter has started
            // loading as it appears. A level above 2 leaves alertsPage null, and only the flag is
            // cleared.
            if (alertsPage != null) {
                alertsPage.resume(mHomeActivity);

                mPages.push(alertsPage);
                performPageTransition(mPages.peek().getContainer(), mEnterAnimation, View.VISIBLE);
            } else {
                isTransitioning = false;
            }
        } else if (mTopPage > level) {
            // The popped page is paused and its container slides out and is set to GONE. The page
            // below is resumed and made visible underneath before the animation starts.
            MyAlertsPage toRemove = mPages.pop();
            MyAlertsPage toAppear = mPages.peek();

            toRemove.pause();
            toAppear.resume(mHomeActivity);
            toAppear.getContainer().setVisibility(View.VISIBLE);

            performPageTransition(toRemove.getContainer(), mExitAnimation, View.GONE);
        }
    }

    private void performOpenFragment() {
        mAlertsDelegate.openFragment();
        isTransitioning = false;
    }

    private void performPageUpdate(final String type,
                                   final MyAlert alert,
                                   final List<MyAlert> alerts) {
        mPages.peek().updatePage(type, alert, alerts);
        isTransitioning = false;
    }

    private void performPageTransition(final ViewGroup container, Animation animation, int visibility) {
        // reset() restarts the shared Animation instance from its beginning, and clearAnimation()
        // stops any slide still running on the container.
        animation.reset();
        container.clearAnimation();
        container.startAnimation(animation);
        container.setVisibility(visibility);
    }

    private Animation.AnimationListener mPageTransitionListener;

    /**
     * Posted through mHandler, so the back step happens after the current list callback returns
     * rather than inside it.
     */
    private Runnable mBackTask = new Runnable() {
        @Override
        public void run() {
            back();
        }
    };

    /**
     * One level's list. It builds its own data adapter and list view inside the given container
     * and reacts to changes in the row count.
     */
    public class MyAlertsPage {
        protected MyAlertsDataAdapter mDataAdapter;

        protected ListViewWrapper mListViewWrapper;

        protected ViewGroup mContainer;
        protected ViewGroup mListContainer;
        protected ListView mListView;

        private SuicidalItemsAdapter.ListCountListener mCountListener;

        /**
         * updatePage replaces this. Its ID tells the count listener whether this page is the root
         * (0).
         */
        private MyAlert mAlert;

        private MyAlertsPage(final Context context,
                            final ViewGroup container,
                            final LayoutInflater inflater,
                            final String type,
                            final List<MyAlert> alerts,
                            final MyAlert alert) {

            mContainer = container;
            mAlert = alert;

            mCountListener = createCountListener();
            mDataAdapter = new MyAlertsDataAdapter(context, mAlertsDelegate, type, alert, alerts);
            mListViewWrapper = new ListViewWrapper();
            // Inflated without attaching and then added explicitly, so the list becomes the
            // container's last child, which openPage relies on when removing it.
            mListContainer = (ViewGroup) inflater.inflate(mListViewWrapper.getLayoutId(), mContainer, false);
            mContainer.addView(mListContainer);
            mListViewWrapper.onCreateView(mListContainer);

            // The leading newlines push the empty-state texts down within the list area.
            mListViewWrapper.setEmptyTitle ("\n\n".concat(context.getString(R.string.string_empty)));
            String empty = "\n\n\n"
                    .concat(context.getString(R.string.string_empty))
                    .concat("\n\n\n\n")
                    .concat(mContext.getString(R.string.string_empty));
            mListViewWrapper.setEmptySubtitle(empty);
            // This cast requires the message area's parent to be a FrameLayout. TOP gravity pins
            // the message to the top instead of centring it.
            FrameLayout.LayoutParams params = (FrameLayout.LayoutParams) mListViewWrapper.getEmptyView().findViewById(R.id.main_message_area).getLayoutParams() ;
            params.gravity = Gravity.TOP;

            // This cast requires the data adapter's list adapter to be a SuicidalItemsAdapter. The
            // count listener is registered before the adapter is set on the list view.
            SuicidalItemsAdapter listAdapter = (SuicidalItemsAdapter) mDataAdapter.getListAdapter(context);
            listAdapter.addListCountListener(mCountListener);

            mListView = mListViewWrapper.getListView();
            mListView.setAdapter(listAdapter);
            mListView.setBackgroundColor(ContextCompat.getColor(mContext, R.color.my_alerts_background));

            View footer = listAdapter.getFooterView();
            // The footer gets the list's background colour so its area does not stand out.
            footer.setBackgroundColor(ContextCompat.getColor(mContext, R.color.my_alerts_background));
            mListView.addFooterView(footer);
            mListView.setContentDescription("LiveAlertListView");
        }

        public ViewGroup getContainer() {
            return mContainer;
        }

        public void pause() {
            mDataAdapter.onActivityPause();
            // Detaching the wrapper keeps load results away from a page that is not showing.
            // resume reattaches it before startLoad so the load's result reaches it.
            mDataAdapter.removeDataLoadListener(mListViewWrapper);
        }

        public void resume(final HomeActivity activity) {
            mDataAdapter.onActivityResume(activity, false);
            mDataAdapter.addDataLoadListener(mListViewWrapper);
            mDataAdapter.startLoad();
        }

        /**
         * Keeps mAlert in step with the data being shown, so the count listener's root check uses
         * the new alert.
         */
        public void updatePage(final String type,
                               final MyAlert alert,
                               final List<MyAlert> alerts) {
            mAlert = alert;
            mDataAdapter.updateContentData(type, alerts);
        }

        private SuicidalItemsAdapter.ListCountListener createCountListener() {
            return new SuicidalItemsAdapter.ListCountListener() {
                @Override
                public void onListSizeChanged(int count) {
                    // Runs whenever the adapter's row count changes. An empty list always hides
                    // the disclaimer before the ID check chooses what happens next.
                    if (count < 1) {
                        mAlertsDisclaimer.setVisibility(View.GONE);
                        if (mAlert.getID() == 0) {
                            // we are on the root page: show the empty state
                            mListViewWrapper.onEndContentLoad(null, PeriodicalDataLoadTask.RequestResult.SUCCESS_CACHE);
                        } else {
                            // we are on a level deeper than the root: go back to the upper level
                            mHandler.post(mBackTask);
                        }
                    } else {
                        // A non-empty list fades the disclaimer in and ends the wrapper's load
                        // state so the rows are shown.
                        BwinAnimationUtils.toAppearView(mContext, mAlertsDisclaimer, 320, 300);
                        mListViewWrapper.onEndContentLoad(null, PeriodicalDataLoadTask.RequestResult.SUCCESS_CACHE);
                    }
                }
            };
        }
    }

    /**
     * A level deeper than the root. It shows the same list plus a header with the parent alert's
     * name, back and close actions.
     */
    public class MyAlertsNextPage extends MyAlertsPage {

        public MyAlertsNextPage(final Context context,
                                final ViewGroup container,
                                final LayoutInflater inflater,
                                final String type,
                                final List<MyAlert> alerts,
                                final MyAlert alert,
                                final View.OnClickListener listener) {
            // super must run first because it sets mListView and mContainer, which the description
            // and the header setup use.
            super(context, container, inflater, type, alerts, alert);
            mListView.setContentDescription("LiveAlertListViewNext");
            initializeBackHeader(alert.getName(), listener);
        }

        private void initializeBackHeader(final String title,
                                          final View.OnClickListener listener) {

            ViewGroup header = mContainer.findViewById(R.id.ms2_fragment_header);
            TextView headerTitle = header.findViewById(R.id.ms2_header_title_text);
            TextView headerBack = header.findViewById(R.id.ms2_header_button_back_icon);
            TextView headerClose = header.findViewById(R.id.ms2_header_close_button);
            View headerDummyButton = header.findViewById(R.id.ms2_header_dummy);

            headerTitle.setText(title);
            // Fixed glyph strings are set as the texts of the back and close views.
            headerBack.setText("\ue978");
            headerClose.setText("\uea34");

            headerTitle.setVisibility(View.VISIBLE);
            headerBack.setVisibility(View.VISIBLE);
            headerClose.setVisibility(View.VISIBLE);
            headerDummyButton.setVisibility(View.VISIBLE);

            // The whole header takes the listener, so a tap anywhere on it steps back. The close
            // view has its own registration, so its taps close the fragment instead.
            header.setOnClickListener(listener);
            headerClose.setOnClickListener(listener);
        }
    }
}
