package com.dalmenia.betdroid_lib.ui.fragment.event.match_statistic;

import android.content.Context;
import android.graphics.Color;
import android.os.Build;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import com.dalmenia.betdroid_lib.BetdroidApplication;
import com.dalmenia.betdroid_lib.R;
import com.dalmenia.betdroid_lib.search.EventStatistics;
import com.dalmenia.betdroid_lib.search.Statistics;
import com.dalmenia.betdroid_lib.ui.view.CircularSeekBar;
import com.nineoldandroids.view.ViewHelper;

import java.util.List;

/**
 * Builds a page with three animated circles for home wins, draws and away wins across past
 * head-to-head meetings, above a list of those meetings. getView builds the page once through
 * createView and caches it; createView tallies the outcomes into percentages and inflates the
 * circles. The first time the page is shown or selected, the circles animate; after that they only
 * update, until resetAnimationState is called. While the hosting panel expands,
 * onExpandingProgress scales the circles and slides the labels and list. On platforms before
 * Honeycomb the list is instead shifted up once by half the circle height.
 */
public class HeadToHeadPage extends StatisticViewPage {
    /**
     * Height of the circle area in pixels; half of it is the distance the list and labels travel
     * during expansion.
     */
    private static final int CIRCLES_HEIGHT = (int) BetdroidApplication.instance().getResources().getDimension(R.dimen.event_details_h2h_circle_height);
    private ListView mDataContainer;
    private LinearLayout mRootView;
    /**
     * Set by the first updateData so later calls update the circles instead of replaying their
     * animation.
     */
    private boolean wasAnimationStarted;

    private View mCirclesContainer;
    private View mLabelsContainer;

    private TextView homeTextView;
    private TextView drawTextView;
    private TextView awayTextView;

    private int homeProgress;
    private int drawProgress;
    private int awayProgress;
    /**
     * Number of decided matches, at least 1; passed to each circle along with its percentage.
     */
    private int count;

    private CircularSeekBar homeBar;
    private CircularSeekBar drawBar;
    private CircularSeekBar awayBar;

    public HeadToHeadPage(Context context) {
        super(context);
    }

    @Override
    public View createView() {
        // Returns null when there is no head-to-head list, so callers must cope with a missing
        // view.
        if (!isAvailable()) {
            return null;
        }
        // Only the first statistics entry is used.
        EventStatistics stat = (EventStatistics) statInfo.getEventsStatistic().get(0);

        mRootView = new LinearLayout(context);
        mRootView.setOrientation(LinearLayout.VERTICAL);
        mCirclesContainer = getCirclesContainer(stat);
        mRootView.addView(mCirclesContainer);

        mDataContainer = new ListView(context);
        if ((statInfo != null) && (statInfo.getEventsStatistic().size() != 0)) {
            List<EventStatistics.Match> matches = stat.getHome().getHeadToHead();
            mDataContainer.setAdapter(new HeadToHeadListAdapter(context, matches));
            mDataContainer.setSelector(android.R.color.transparent);
            mDataContainer.setOverScrollMode(ListView.OVER_SCROLL_NEVER);
            mDataContainer.setCacheColorHint(Color.TRANSPARENT);
        }

        mRootView.addView(mDataContainer, new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));

        // Looks the circles up inside mCirclesContainer, so it must run after getCirclesContainer.
        initProgressBars();
        // Older platforms get no expansion animation, so the list is given once the collapsed
        // offset that onExpandingProgress applies at progress 0.
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.HONEYCOMB) {
            translateList(-CIRCLES_HEIGHT * 0.5f);
        }

        return mRootView;
    }

    @Override
    protected View getView() {
        // root stays null while the page is unavailable, so each call retries createView.
        return mRootView == null ? createView() : mRootView;
    }

    @Override
    public void show(boolean isCurrentPageSelected) {
        super.show(isCurrentPageSelected);
        // Only the visible page starts or refreshes its circles and scrolls its list back to the
        // top.
        if (isCurrentPageSelected) {
            updateData();
            resetListPosition();
        }
    }

    @Override
    public void onPageSelected(boolean isSelected) {
        if (isSelected) {
            // mRootView is dereferenced here, so a view must already have been built. Posting runs
            // the update after the selection callback returns.
            mRootView.post(new Runnable() {
                @Override
                public void run() {
                    updateData();
                }
            });
        } else {
            resetListPosition();
        }
    }

    private void updateData() {
        if (wasAnimationStarted) {
            updateProgressBar();
        } else {
            wasAnimationStarted = true;
            runProgressBar();
        }
    }

    @Override
    public boolean isAvailable() {
        boolean available = false;
        if (statInfo != null) {
            List<Statistics> statisticList = statInfo.getEventsStatistic();
            // The head-to-head list may be empty; the circles then all show 0 percent.
            available = (statisticList != null) && (statisticList.size() > 0) &&
                    (((EventStatistics) statisticList.get(0)).getHome() != null) &&
                    (((EventStatistics) statisticList.get(0)).getHome().getHeadToHead() != null);
        }
        return available;
    }


    private View getCirclesContainer(EventStatistics es) {
        final ViewGroup view = (ViewGroup) LayoutInflater.from(context).inflate(R.layout.event_details_h2h, null);

        List<EventStatistics.Match> matches = es.getHome().getHeadToHead();

        mLabelsContainer = view.findViewById(R.id.h2h_labels_container);
        homeTextView = (TextView) view.findViewById(R.id.event_details_circle1_label);
        drawTextView = (TextView) view.findViewById(R.id.event_details_circle2_label);
        awayTextView = (TextView) view.findViewById(R.id.event_details_circle3_label);
        // Needs at least two participants: index 0 labels the home circle and index 1 the away
        // circle. The draw label keeps its layout text.
        homeTextView.setText(event.getParticipants().get(0).getName());
        awayTextView.setText(event.getParticipants().get(1).getName());

        int[] statistic = getMatchesStatistic(matches);
        homeProgress = statistic[0];
        drawProgress = statistic[1];
        awayProgress = statistic[2];

        count = statistic[3];

        view.findViewById(R.id.statistic_seekbars_layout).requestLayout();

        return view;
    }

    /**
     * Returns {home %, draw %, away %, decided count}, counted from the home side's view. Any kind
     * of win goes to index 0, any loss to 2 and a draw to 1; other outcomes are skipped. Example:
     * 3 wins, 1 draw and 1 loss give count 5 and 300/5=60, 100/5=20, 100/5=20. Integer division
     * truncates, so 1, 1, 1 gives 33 each.
     */
    private int[] getMatchesStatistic(List<EventStatistics.Match> matches) {
        int[] result = new int[]{0, 0, 0, 0};
        for (EventStatistics.Match m : matches) {
            switch (m.getEventOutcome()) {
                case BWEventOutcomeWin:
                case BWEventOutcomeWonAfterOvertime:
                case BWEventOutcomeWonAfterPenalty:
                    result[0]++;
                    result[3]++;
                    break;
                case BWEventOutcomeLoss:
                case BWEventOutcomeLostAfterOvertime:
                case BWEventOutcomeLostAfterPenalty:
                    result[2]++;
                    result[3]++;
                    break;
                case BWEventOutcomeDraw:
                    result[1]++;
                    result[3]++;
                    break;
            }
        }

        // An empty or all-undecided list would divide by zero; a count of 1 keeps every percentage
        // at 0.
        if (result[3] == 0) {
            result[3] = 1;
        }

        for (int i = 0; i < 3; ++i) {
            result[i] = result[i] * 100 / result[3];
        }

        return result;
    }

    private void initProgressBars() {
        homeBar = (CircularSeekBar) mCirclesContainer.findViewById(R.id.statistic_home_seekbar);
        drawBar = (CircularSeekBar) mCirclesContainer.findViewById(R.id.statistic_draw_seekbar);
        awayBar = (CircularSeekBar) mCirclesContainer.findViewById(R.id.statistic_away_seekbar);
    }

    /**
     * The delays of 250, 400 and 550 make the three circles start one after another.
     */
    public void runProgressBar() {
        homeBar.setProgress(homeProgress);
        homeBar.setCount(count);
        drawBar.setProgress(drawProgress);
        drawBar.setCount(count);
        awayBar.setProgress(awayProgress);
        awayBar.setCount(count);

        homeBar.startAnimationWithDelay(250);
        drawBar.startAnimationWithDelay(400);
        awayBar.startAnimationWithDelay(550);
    }

    /**
     * Sets the same values as runProgressBar but calls update instead of starting a delayed
     * animation.
     */
    public void updateProgressBar() {
        homeBar.setProgress(homeProgress);
        homeBar.setCount(count);
        drawBar.setProgress(drawProgress);
        drawBar.setCount(count);
        awayBar.setProgress(awayProgress);
        awayBar.setCount(count);
        homeBar.update();
        drawBar.update();
        awayBar.update();
    }

    /**
     * Makes the next updateData replay the animation.
     */
    public void resetAnimationState() {
        wasAnimationStarted = false;
    }


    @Override
    public void onExpandingProgress(float progress) {
        // For progress from 0 to 1, with H as the circle height: at 0 the circles are at scale 1,
        // the labels at 0 and the list at -H/2. At 1 the circles reach 1.5, the labels move down
        // H/2 and the list returns to 0. Progress 0.5 gives a scale of 1.25, labels at +H/4 and
        // the list at -H/4.
        if ((mRootView != null) && (Build.VERSION.SDK_INT >= Build.VERSION_CODES.HONEYCOMB)) {
            scaleCircles(1f + 0.5f * progress);
            final float translateOffset = CIRCLES_HEIGHT * 0.5f;
            translateLabels(translateOffset * progress);
            translateList(-(translateOffset - translateOffset * progress));
        }
    }

    /**
     * The pivot sits at the top centre, so each circle grows downward and stays centred; before
     * layout getWidth is 0, which puts the pivot at the left edge.
     */
    private void scaleCircles(float scaleValue) {
        ViewHelper.setPivotY(homeBar, 0);
        ViewHelper.setPivotX(homeBar, homeBar.getWidth() * 0.5f);
        ViewHelper.setScaleX(homeBar, scaleValue);
        ViewHelper.setScaleY(homeBar, scaleValue);

        ViewHelper.setPivotY(drawBar, 0);
        ViewHelper.setPivotX(drawBar, drawBar.getWidth() * 0.5f);
        ViewHelper.setScaleX(drawBar, scaleValue);
        ViewHelper.setScaleY(drawBar, scaleValue);

        ViewHelper.setPivotY(awayBar, 0);
        ViewHelper.setPivotX(awayBar, awayBar.getWidth() * 0.5f);
        ViewHelper.setScaleX(awayBar, scaleValue);
        ViewHelper.setScaleY(awayBar, scaleValue);
    }

    private void translateList(float offset) {
        ViewHelper.setTranslationY(mDataContainer, offset);
    }

    private void translateLabels(float offset) {
        ViewHelper.setTranslationY(mLabelsContainer, offset);
    }

    @Override
    public void onFragmentPause() {
        // Scrolls back to the first row so the page reopens at the top.
        resetListPosition();
    }

    @Override
    public void onFragmentResume() {
        // do nothing
    }


    private void resetListPosition() {
        // Does nothing before createView has built the list.
        if (mDataContainer != null) {
            mDataContainer.setSelectionAfterHeaderView();
        }
    }
}
