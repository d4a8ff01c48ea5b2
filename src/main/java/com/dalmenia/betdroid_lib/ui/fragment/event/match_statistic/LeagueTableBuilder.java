/*
 * Builds a scrollable league standings table from the first entry of the stat info's league
 * statistics, and animates it as the enclosing layout expands or collapses. createView wraps a
 * TableLayout in a LockedScrollView. The table holds a header row, one row per team, dividers on
 * API 11 and above, and then a legend row for each column that has a description. A tap in the
 * scroll view's tap zone toggles expand or collapse through the base class. The expand callbacks
 * then drive the row and divider lists filled during building: rows slide with progress, dividers
 * fade in and out, and scrolling is unlocked only while expanded or dragging.
 */
package com.dalmenia.betdroid_lib.ui.fragment.event.match_statistic;

import android.content.Context;
import android.os.Build;
import androidx.annotation.Nullable;
import android.text.TextUtils;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TableLayout;
import android.widget.TableRow;
import android.widget.TextView;

import com.dalmenia.betdroid_lib.BetdroidApplication;
import com.dalmenia.betdroid_lib.R;
import com.dalmenia.betdroid_lib.search.LeagueStatistics;
import com.dalmenia.betdroid_lib.search.Statistics;
import com.dalmenia.betdroid_lib.ui.view.LockedScrollView;
import com.dalmenia.betdroid_lib.util.UiHelper;
import com.nineoldandroids.view.ViewHelper;

import java.util.ArrayList;
import java.util.List;

public class LeagueTableBuilder extends StatisticViewPage {

    /**
     * Both constants are read during class initialization from the application instance, so that
     * instance must exist before this class is first loaded.
     */
    private static final int PADDING = UiHelper.getPixelForDp(BetdroidApplication.instance(), 8);
    private static final int DIVIDER_COLOR = BetdroidApplication.instance().getResources().getColor(R.color.league_table_divider);

    /**
     * Created by createView and still null while the page is unavailable; every callback below
     * checks it for null.
     */
    private LockedScrollView mRootView;
    /**
     * Holds every child added to the table, in order: data rows, dividers and legend rows. The
     * list index sets how far each child is shifted in onExpandingProgress.
     */
    private List<View> mLeagueTableRows = new ArrayList<View>();

    /**
     * Only the dividers, kept apart so the expand and collapse callbacks can switch their alpha.
     */
    private List<View> mDividers = new ArrayList<View>();

    public LeagueTableBuilder(Context context) {
        super(context);
    }

    @Override
    public View createView() {
        // Returns null rather than a view when there is no first league table, so callers must
        // check isAvailable first.
        if (!isAvailable()) {
            return null;
        }

        mRootView = new LockedScrollView(context);
        mRootView.setLayoutParams(new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
        mRootView.setOverScrollMode(View.OVER_SCROLL_NEVER);
        // A tap in the tap zone flips the state through the base class, which forwards it to the
        // registered Expandable.
        mRootView.setListener(new LockedScrollView.OnTapInTapZoneListener() {
            @Override
            public void doAction() {
                if (isExpanded) {
                    doCollapse();
                } else {
                    doExpand();
                }
            }
        });
        // The count is the number of team rows, and createMiniLeagueTable adds the header on top
        // of it. Clipping is turned off so rows moved by translation are still drawn outside the
        // table's bounds.
        View topLeagueTableContentView = createMiniLeagueTable(context, ((LeagueStatistics) statInfo.getLeaguesStatistics().get(0)).getTableRows().size());
        ((ViewGroup) topLeagueTableContentView).setClipChildren(false);
        ((ViewGroup) topLeagueTableContentView).setClipToPadding(false);

        mRootView.addView(topLeagueTableContentView);
        return mRootView;
    }

    @Override
    protected View getView() {
        // Builds the view on first use, so this returns a view even for a page never shown, or
        // null if the page is unavailable.
        return mRootView == null ? createView() : mRootView;
    }

    @Override
    public boolean isAvailable() {
        boolean result = false;
        if (statInfo != null) {
            List<Statistics> leaguesStatistics = statInfo.getLeaguesStatistics();
            // The page counts as available when there is at least one league entry and the first
            // one has a non-null row list. An empty row list still counts and yields a header-only
            // table.
            result = leaguesStatistics != null && !leaguesStatistics.isEmpty() && ((LeagueStatistics) leaguesStatistics.get(0)).getTableRows() != null;
        }

        return result;
    }

    private View createMiniLeagueTable(Context context, int rowsCount) {
        // Both lists are cleared so a rebuild does not leave stale views in the animation lists.
        mLeagueTableRows.clear();
        mDividers.clear();
        LeagueStatistics lStat = (LeagueStatistics) statInfo.getLeaguesStatistics().get(0);
        List<LeagueStatistics.LeagueTableRow> tableRows = lStat.getTableRows();
        TableLayout tableLayout = new TableLayout(context);
        tableLayout.setColumnStretchable(1, true);
        final TableLayout.LayoutParams tableParams = new TableLayout.LayoutParams(TableLayout.LayoutParams.FILL_PARENT, TableLayout.LayoutParams.WRAP_CONTENT);
        tableLayout.setLayoutParams(tableParams);
        // The first row (index 0) is the header row
        for (int i = 0; i <= rowsCount; i++) {
            // The loop runs rowsCount + 1 times: i = 0 passes null to build the header, and i = 3
            // builds the row for tableRows.get(2). rowsCount must not exceed the list size.
            View leagueTableRow = createLeagueTableRow(context, i == 0 ? null : tableRows.get(i - 1));
            tableLayout.addView(leagueTableRow);
            mLeagueTableRows.add(leagueTableRow);
            // Dividers are added only on API 11 and above. Below that the table holds only rows
            // and legend, and the divider list stays empty.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.HONEYCOMB) {
                View divider = createDivider();
                tableLayout.addView(divider);
                // The divider also goes into the row list so it slides along with its neighbours
                // during expansion.
                mLeagueTableRows.add(divider);
                mDividers.add(divider);
            }
        }
        String[] columnNames = context.getResources().getStringArray(R.array.statistic_league_table_column_names);
        String[] columnDescription = context.getResources().getStringArray(R.array.statistic_league_table_column_description);

        for (int j = 0; j < columnNames.length; j++) {
            // Only columns with a non-empty description get a legend row. The description array
            // must be at least as long as the names array, or this index fails.
            if (!columnDescription[j].equals("")) {
                TableRow tableRow = createLegendTableRow(columnNames[j], columnDescription[j]);
                tableLayout.addView(tableRow);
                mLeagueTableRows.add(tableRow);
            }
        }


        return tableLayout;
    }

    private View createDivider() {
        View divider = new View(context);
        // One dp high and full width, with the same bottom margin as a row so it spaces like one.
        TableLayout.LayoutParams params = new TableLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, UiHelper.getPixelForDp(context, 1));
        divider.setLayoutParams(params);
        params.setMargins(0, 0, 0, PADDING);
        divider.setBackgroundColor(DIVIDER_COLOR);
        // Starts invisible; onExpand and onExpanded raise alpha to 1, and onCollapse sets it back
        // to 0.
        ViewHelper.setAlpha(divider, 0);
        return divider;
    }

    private View createLeagueTableRow(Context context, @Nullable LeagueStatistics.LeagueTableRow row) {
        TableRow result = new TableRow(context);
        // A null row means the header, whose cells show column titles in grey instead of the
        // team's figures in white.
        boolean isTitle = row == null;
        TableLayout.LayoutParams layoutParams = new TableLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        layoutParams.setMargins(0, 0, 0, PADDING);
        result.setLayoutParams(layoutParams);

        TextView posView = getTableTextView(context, isTitle, 5);
        posView.setText(isTitle ? "#" : String.valueOf(row.getPositionTotal()));
        result.addView(posView);

        TextView teamView = getTableTextView(context, isTitle, 5);
        teamView.setText(isTitle ? context.getString(R.string.statistic_league_table_column_team_name) : row.getTeam().getTeamName());
        teamView.setGravity(Gravity.LEFT);
        teamView.setSingleLine(true);
        // Column 1 is stretchable, so a zero max width makes the team cell take its width from the
        // leftover space instead of from its text, and long names end with an ellipsis.
        teamView.setMaxWidth(0);
        teamView.setEllipsize(TextUtils.TruncateAt.END);
        result.addView(teamView);

        TextView pView = getTableTextView(context, isTitle, 8);
        pView.setText(isTitle ? context.getString(R.string.statistic_league_table_column_played_name) : String.valueOf(row.getMatchesTotal()));
        result.addView(pView);

        TextView wView = getTableTextView(context, isTitle, 8);
        wView.setText(isTitle ? context.getString(R.string.statistic_league_table_column_won_name) : String.valueOf(row.getWinTotal()));
        result.addView(wView);

        TextView dView = getTableTextView(context, isTitle, 8);
        dView.setText(isTitle ? context.getString(R.string.statistic_league_table_column_draw_name) : String.valueOf(row.getDrawTotal()));
        result.addView(dView);

        TextView lView = getTableTextView(context, isTitle, 8);
        lView.setText(isTitle ? context.getString(R.string.statistic_league_table_column_lost_name) : String.valueOf(row.getLossTotal()));
        result.addView(lView);

        TextView gfView = getTableTextView(context, isTitle, 8);
        gfView.setText(isTitle ? context.getString(R.string.statistic_league_table_column_goalsfor_name) : String.valueOf(row.getGoalsFor()));
        result.addView(gfView);

        TextView gaView = getTableTextView(context, isTitle, 8);
        gaView.setText(isTitle ? context.getString(R.string.statistic_league_table_column_goalsagainst_name) : String.valueOf(row.getGoalsAgainst()));
        result.addView(gaView);

        TextView ptView = getTableTextView(context, isTitle, 8);
        ptView.setText(isTitle ? context.getString(R.string.statistic_league_table_column_points_name) : String.valueOf(row.getPoints()));
        result.addView(ptView);

        return result;
    }

    private TableRow createLegendTableRow(String name, String description) {
        TableRow result = new TableRow(context);
        TableLayout.LayoutParams layoutParams = new TableLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        layoutParams.setMargins(0, 0, 0, PADDING);
        result.setLayoutParams(layoutParams);

        TextView columnNameCell = buildLegendCell(name);
        columnNameCell.setGravity(Gravity.CENTER);

        TextView columnDescriptionCell = buildLegendCell(description);
        columnDescriptionCell.setPadding(UiHelper.getPixelForDp(context, 6), 0, 0, 0);
        // Same approach as the team cell: the description wraps within the stretched second column
        // instead of widening the table.
        columnDescriptionCell.setMaxWidth(0);

        result.addView(columnNameCell);
        result.addView(columnDescriptionCell);
        return result;
    }

    private TextView buildLegendCell(String cellContent) {
        // Goes through the title colouring path, then overrides colour, size and gravity for the
        // smaller grey legend text.
        TextView result = getTableTextView(context, true, 1);
        result.setText(cellContent);
        result.setTextColor(context.getResources().getColor(R.color.statistic_grey));
        result.setTextSize(TypedValue.COMPLEX_UNIT_DIP, 12.5f);
        result.setGravity(Gravity.LEFT);
        return result;
    }

    @Override
    public void onCollapse() {
        super.onCollapse();
        // Scrolls back only when the view is scrolled, so the collapse starts from the top of the
        // table.
        if (mRootView != null && mRootView.getScrollY() != 0) {
            mRootView.smoothScrollTo(0, 0);
        }
        for (View view : mDividers) {
            ViewHelper.setAlpha(view, 0);
        }
    }

    @Override
    public void onExpand() {
        super.onExpand();
        for (View view : mDividers) {
            ViewHelper.setAlpha(view, 1);
        }
    }

    @Override
    public void onExpanded() {
        super.onExpanded();
        if (mRootView != null) {
            // Scrolling is allowed only once the layout is fully expanded; onCollapsed locks it
            // again.
            mRootView.setLocked(false);
        }
        for (View view : mDividers) {
            ViewHelper.setAlpha(view, 1);
        }
    }

    @Override
    public void onCollapsed() {
        super.onCollapsed();
        if (mRootView != null) {
            mRootView.setLocked(true);
        }
    }

    @Override
    public void onStartDragging() {
        super.onStartDragging();
        if (mRootView != null) {
            // Dragging resets the scroll position and unlocks the view, so the content follows the
            // drag from the top.
            mRootView.smoothScrollTo(0, 0);
            mRootView.setLocked(false);
        }
    }

    @Override
    public void onExpandingProgress(float progress) {
        if (!mLeagueTableRows.isEmpty()) {
            // The step is a fifth of the row height dimension, and entry i is shifted up by i *
            // step * (1 - progress). With a 10 px step, entry 3 sits 30 px up at progress 0, 15 px
            // up at 0.5 and in its own place at 1, so the collapsed table is squeezed together.
            float rowHeight = getView().getResources().getDimension(R.dimen.league_table_row_height) / 5;
            for (int i = 0; i < mLeagueTableRows.size(); i++) {
                ViewHelper.setTranslationY(mLeagueTableRows.get(i), -(i * rowHeight - i * rowHeight * progress));
            }
        }
    }

    private TextView getTableTextView(Context context, boolean isTitle, int leftRightPadding) {
        // Inflated without a parent, so the table row supplies the layout params when the cell is
        // added.
        TextView tv = (TextView) LayoutInflater.from(context).inflate(R.layout.league_table_text_view, null);
        // Horizontal padding comes from the caller in dp; vertical padding is fixed at 1 dp.
        tv.setPadding(UiHelper.getPixelForDp(context, leftRightPadding), UiHelper.getPixelForDp(context, 1),
                UiHelper.getPixelForDp(context, leftRightPadding), UiHelper.getPixelForDp(context, 1));
        tv.setTextColor(context.getResources().getColor(isTitle ? R.color.grey_1 : android.R.color.white));
        return tv;
    }

    @Override
    public void onPageSelected(boolean isSelected) {
        // Leaving the page snaps the table back to the top without animation.
        if (!isSelected) {
            resetScrollViewPosition();
        }
    }

    @Override
    public void onFragmentPause() {
        resetScrollViewPosition();
    }

    @Override
    public void onFragmentResume() {
    }

    /**
     * Scrolls instantly, unlike the smooth scroll used on collapse.
     */
    private void resetScrollViewPosition() {
        if (mRootView != null) {
            mRootView.scrollTo(0, 0);
        }
    }
}
