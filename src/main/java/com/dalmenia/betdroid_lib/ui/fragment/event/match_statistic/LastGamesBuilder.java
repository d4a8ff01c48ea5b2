package com.dalmenia.betdroid_lib.ui.fragment.event.match_statistic;

import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.Drawable;
import android.graphics.drawable.GradientDrawable;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TableLayout;
import android.widget.TableRow;
import android.widget.TextView;

import com.dalmenia.betdroid_lib.BetdroidApplication;
import com.dalmenia.betdroid_lib.R;
import com.dalmenia.betdroid_lib.search.EventStatistics;
import com.dalmenia.betdroid_lib.search.Statistics;
import com.dalmenia.betdroid_lib.util.UiHelper;
import com.nineoldandroids.view.ViewHelper;

import java.text.SimpleDateFormat;
import java.util.List;
import java.util.Locale;

/**
 * Builds a page comparing both sides' recent matches: two columns of outcome circles with dates,
 * home on the left and away on the right, split by a faint divider, followed by a legend table.
 * createView checks isAvailable, then createMiniLastGames pairs the two match lists by index.
 * fillMatchesView then adds each side's row, and createLegendTable appends names and descriptions
 * taken from two string arrays. getView builds this once and caches root. onExpandingProgress
 * scales both columns and the divider up to 1.3 times and slides the legend down by an estimate of
 * their growth.
 */
public class LastGamesBuilder extends StatisticViewPage {

    /**
     * Circle diameter and row spacing in pixels, from 22 dp and 5 dp; onExpandingProgress uses
     * both to estimate how far the legend must move.
     */
    private static final int CIRCLE_SIZE = UiHelper.getPixelForDp(BetdroidApplication.instance(), 22);
    private static final int CIRCLE_PADDING = UiHelper.getPixelForDp(BetdroidApplication.instance(), 5);

    private LinearLayout root;
    private LinearLayout resultsContainer;
    private LinearLayout homeVertical;
    private LinearLayout awayVertical;
    private View divider;
    private View legendTable;

    public LastGamesBuilder(Context context) {
        super(context);
    }

    @Override
    public View createView() {
        // The row count is the home list's size, so away matches beyond it are not shown, and a
        // shorter away list leaves empty slots.
        return isAvailable() ? createMiniLastGames(context, ((EventStatistics) statInfo.getEventsStatistic().get(0)).getHome().getLastEvents().size()) : null;
    }

    @Override
    protected View getView() {
        // root stays null while the page is unavailable, so each call retries createView.
        return root == null ? createView() : root;
    }

    @Override
    public boolean isAvailable() {
        boolean available = false;
        if (statInfo != null) {
            List<Statistics> eventStatistics = statInfo.getEventsStatistic();
            // Both sides need a non-empty list of last events; only the first statistics entry is
            // checked.
            available = (eventStatistics != null) && (eventStatistics.size() > 0) &&
                    (((EventStatistics) eventStatistics.get(0)).getAway() != null) && (((EventStatistics) eventStatistics.get(0)).getAway().getLastEvents() != null)
                    && (((EventStatistics) eventStatistics.get(0)).getAway().getLastEvents().size() > 0) &&
                    (((EventStatistics) eventStatistics.get(0)).getHome() != null) && (((EventStatistics) eventStatistics.get(0)).getHome().getLastEvents() != null) &&
                    ((EventStatistics) eventStatistics.get(0)).getHome().getLastEvents().size() > 0;

        }
        return available;
    }


    private View createMiniLastGames(Context context, int rowsCount) {
        root = new LinearLayout(context);
        root.setLayoutParams(new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
        root.setOrientation(LinearLayout.VERTICAL);
        // Turning clipping off lets the columns draw outside these containers when they are scaled
        // during expansion.
        root.setClipChildren(false);
        root.setClipToPadding(false);

        resultsContainer = new LinearLayout(context);
        ViewGroup.LayoutParams horizontalParams = new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        resultsContainer.setLayoutParams(horizontalParams);
        resultsContainer.setOrientation(LinearLayout.HORIZONTAL);
        resultsContainer.setClipChildren(false);
        resultsContainer.setClipToPadding(false);

        homeVertical = new LinearLayout(context);
        awayVertical = new LinearLayout(context);

        // Both columns share one params object with zero width and weight 1, so they split the
        // row's width equally.
        LinearLayout.LayoutParams verticalParams = new LinearLayout.LayoutParams(0, ViewGroup.LayoutParams.WRAP_CONTENT);
        verticalParams.weight = 1f;
        homeVertical.setLayoutParams(verticalParams);
        awayVertical.setLayoutParams(verticalParams);
        homeVertical.setOrientation(LinearLayout.VERTICAL);
        awayVertical.setOrientation(LinearLayout.VERTICAL);

        EventStatistics lStat = (EventStatistics) statInfo.getEventsStatistic().get(0);
        List<EventStatistics.Match> homeLastMatches = lStat.getHome().getLastEvents();
        List<EventStatistics.Match> awayLastMatches = lStat.getAway().getLastEvents();

        for (int i = 0; i < rowsCount; i++) {
            // A missing match on either side is passed as null, and fillMatchesView then leaves
            // that side's row out.
            DataTableRow row = new DataTableRow(i < homeLastMatches.size() ? homeLastMatches.get(i) : null, i < awayLastMatches.size() ? awayLastMatches.get(i) : null);
            fillMatchesView(context, homeVertical, awayVertical, row);
        }

        divider = new View(context);
        // Two pixels wide with weight 0, so it takes no share of the spare width; alpha 0.2 makes
        // the white line faint.
        LinearLayout.LayoutParams divParams = new LinearLayout.LayoutParams(2, LinearLayout.LayoutParams.MATCH_PARENT);
        divParams.gravity = Gravity.CENTER;
        divParams.weight = 0;
        divider.setLayoutParams(divParams);
        divider.setBackgroundColor(context.getResources().getColor(R.color.white));
        ViewHelper.setAlpha(divider, 0.2f);
        legendTable = createLegendTable();

        resultsContainer.addView(homeVertical);
        resultsContainer.addView(divider);
        resultsContainer.addView(awayVertical);
        root.addView(resultsContainer);
        root.addView(legendTable);

        // A top-left pivot makes home scaling grow right and down; onExpandingProgress sets it
        // again on each call.
        ViewHelper.setPivotX(homeVertical, 0f);
        ViewHelper.setPivotY(homeVertical, 0f);
        return root;

    }

    private void fillMatchesView(Context context, ViewGroup homeContainer, ViewGroup awayContainer, DataTableRow row) {
        // Dates read day/month/year with the US locale; a new formatter is built for each row.
        SimpleDateFormat dateFormat = new SimpleDateFormat("dd/MM/yyyy", Locale.US);

        LinearLayout homeView = new LinearLayout(context);
        homeView.setLayoutParams(new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
        homeView.setOrientation(LinearLayout.HORIZONTAL);

        // The home row puts the circle before the date, and the away row reverses this and aligns
        // right, so both circles sit at the outer edges.
        View homeCircle = getCircleView(row.homeMatch);
        homeView.addView(homeCircle);
        TextView homeDate = (TextView) LayoutInflater.from(context).inflate(R.layout.league_table_text_view, null);
        homeDate.setTextSize(TypedValue.COMPLEX_UNIT_DIP, 10);
        homeDate.setGravity(Gravity.LEFT | Gravity.CENTER_VERTICAL);
        homeDate.setText(row.homeMatch != null ? row.homeMatch.getDateOfEvent(dateFormat) : "");
        homeDate.setTextColor(Color.WHITE);
        homeDate.setPadding(UiHelper.getPixelForDp(context, 10), 0, 0, 0);
        homeView.addView(homeDate);


        LinearLayout awayView = new LinearLayout(context);
        LinearLayout.LayoutParams awayParams = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        awayView.setGravity(Gravity.RIGHT);
        awayView.setLayoutParams(awayParams);

        awayView.setOrientation(LinearLayout.HORIZONTAL);
        TextView awayDate = (TextView) LayoutInflater.from(context).inflate(R.layout.league_table_text_view, null);
        awayDate.setTextSize(TypedValue.COMPLEX_UNIT_DIP, 10);
        awayDate.setGravity(Gravity.RIGHT | Gravity.CENTER_VERTICAL);
        awayDate.setText(row.awayMatch != null ? row.awayMatch.getDateOfEvent(dateFormat) : "");
        awayDate.setTextColor(Color.WHITE);
        awayDate.setPadding(0, 0, UiHelper.getPixelForDp(context, 10), 0);
        awayView.addView(awayDate);

        View awayCircle = getCircleView(row.awayMatch);
        awayView.addView(awayCircle);

        int paddingTop = UiHelper.getPixelForDp(context, 2);
        int paddingBottom = UiHelper.getPixelForDp(context, 3);

        homeView.setPadding(0, paddingTop, 0, paddingBottom);
        awayView.setPadding(0, paddingTop, 0, paddingBottom);

        // Both rows are always built, but each is added only when its side has a match, so one
        // column can end up shorter than the other.
        if (row.homeMatch != null) {
            homeContainer.addView(homeView);
        }
        if (row.awayMatch != null) {
            awayContainer.addView(awayView);
        }
    }

    @Override
    public void onExpandingProgress(float progress) {
        // Skipped until the view has been built.
        if (resultsContainer != null) {
            ViewHelper.setPivotX(homeVertical, 0f);
            ViewHelper.setPivotY(homeVertical, 0f);
            ViewHelper.setScaleX(homeVertical, 1f + 0.3f * progress);
            ViewHelper.setScaleY(homeVertical, 1f + 0.3f * progress);

            // The home column pivots at its left edge and the away column at its right edge, so
            // both grow toward the divider; at progress 1 the columns and divider are 1.3 times
            // their size.
            ViewHelper.setPivotX(awayVertical, awayVertical.getWidth());
            ViewHelper.setPivotY(awayVertical, 0f);
            ViewHelper.setScaleX(awayVertical, 1f + 0.3f * progress);
            ViewHelper.setScaleY(awayVertical, 1f + 0.3f * progress);

            ViewHelper.setPivotY(divider, 0f);
            ViewHelper.setScaleY(divider, 1f + 0.3f * progress);

            // Moves the legend by 0.35 of (circle size + padding) per home row. Example: at
            // density 1 with 5 rows, (22*5 + 5*5)*0.35 = 47.25 px at progress 1. Only the home
            // column's row count is used.
            double translation = (CIRCLE_SIZE * homeVertical.getChildCount() + CIRCLE_PADDING * homeVertical.getChildCount()) * 0.35;
            ViewHelper.setTranslationY(legendTable, (float) (translation * progress));
        }
    }

    @Override
    public void onFragmentPause() {
        // do nothing
    }

    @Override
    public void onFragmentResume() {
        // do nothing
    }


    /**
     * Pairs the home and away matches for one index; either may be null.
     */
    private class DataTableRow {
        final EventStatistics.Match awayMatch;
        final EventStatistics.Match homeMatch;

        public DataTableRow(EventStatistics.Match homeMatch, EventStatistics.Match awayMatch) {
            this.awayMatch = awayMatch;
            this.homeMatch = homeMatch;
        }

    }

    /**
     * A null match gives a plain empty View. Otherwise it gives a CIRCLE_SIZE square text view
     * with the outcome's text, ringed in the outcome's colour.
     */
    private View getCircleView(EventStatistics.Match match) {
        View view;
        if (match == null) {
            view = new View(context);
        } else {
            TextView textView = new TextView(context);
            view = textView;
            EventStatistics.EventOutcome outCome = match.getEventOutcome();
            textView.setText(outCome.getText());
            textView.setTextColor(Color.WHITE);
            textView.setTextSize(TypedValue.COMPLEX_UNIT_DIP, 14);
            textView.setGravity(Gravity.CENTER);
            textView.setBackgroundDrawable(getCircleDrawable(outCome.getColor()));
            textView.setWidth(CIRCLE_SIZE);
            textView.setHeight(CIRCLE_SIZE);
        }
        return view;
    }

    /**
     * A transparent fill with a 1.5 dp stroke draws an outlined oval, which appears as a circle
     * because the text view has equal width and height.
     */
    private Drawable getCircleDrawable(int color) {
        GradientDrawable drawable = new GradientDrawable();
        drawable.setColor(Color.TRANSPARENT);
        drawable.setShape(GradientDrawable.OVAL);
        drawable.setStroke(UiHelper.getPixelForDp(context, 1.5f), color);
        return drawable;
    }

    private View createLegendTable() {
        TableLayout leagueTable = new TableLayout(context);
        // Column 1, the description, takes the remaining width.
        leagueTable.setColumnStretchable(1, true);
        TableLayout.LayoutParams tableParams = new TableLayout.LayoutParams(TableLayout.LayoutParams.MATCH_PARENT, TableLayout.LayoutParams.WRAP_CONTENT);
        final int listItemPadding = UiHelper.getPixelForDp(context, 6);
        final int rowHeightPadding = UiHelper.getPixelForDp(BetdroidApplication.instance(), 4);
        leagueTable.setLayoutParams(tableParams);

        String[] names = context.getResources().getStringArray(R.array.statistic_league_table_column_names);
        String[] descriptions = context.getResources().
                getStringArray(R.array.statistic_league_table_column_description);

        // Both arrays are read by the same index, so unequal lengths raise IllegalStateException.
        if (names.length != descriptions.length) {
            throw new IllegalStateException("Size of names array and descriptions array must be the same!");
        }
        TableRow tableRow;
        TextView column1TextView;
        TextView column2TextView;

        // Only indices 3 to 5 go into the legend, so both arrays need at least six entries;
        // entries whose description is empty are left out.
        for (int j = 3; j < 6; ++j) {
            if (!descriptions[j].equals("")) {
                tableRow = new TableRow(context);
                tableRow.setPadding(0, 0, 0, rowHeightPadding);
                TableLayout.LayoutParams rowLayoutParams = new TableLayout.LayoutParams();
                rowLayoutParams.width = TableLayout.LayoutParams.MATCH_PARENT;
                rowLayoutParams.height = TableLayout.LayoutParams.WRAP_CONTENT;

                column1TextView = buildLegendCell(names[j]);
                // Right padding separates the name from the description column.
                column1TextView.setPadding(0, 0, listItemPadding, 0);
                column2TextView = buildLegendCell(descriptions[j]);
                tableRow.addView(column1TextView);
                tableRow.addView(column2TextView);

                leagueTable.addView(tableRow);
            }
        }
        return leagueTable;
    }

    /**
     * Each cell wraps its content and uses 12 dp grey text.
     */
    private TextView buildLegendCell(String cellContent) {
        TableRow.LayoutParams cellLayoutParams = new TableRow.LayoutParams();
        cellLayoutParams.width = TableRow.LayoutParams.WRAP_CONTENT;
        cellLayoutParams.height = TableRow.LayoutParams.WRAP_CONTENT;

        TextView result = new TextView(context);
        result.setLayoutParams(cellLayoutParams);
        result.setText(cellContent);
        result.setTextColor(context.getResources().getColor(R.color.statistic_grey));
        result.setTextSize(TypedValue.COMPLEX_UNIT_DIP, 12);
        return result;
    }
}
