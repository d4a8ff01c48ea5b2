/*
 * Renders one market's results as a row of bet cells inside a list. getView first checks the
 * parent's tag to see whether the market is collapsed. If not, it reuses a convertView whose tag
 * is a Holder, or takes a pre-inflated view from ViewCache.resultViewHolders (filled by
 * generateViewsInStack) and inflates one only when that yields null. onBindViewHolder then hides
 * every cell in the results container and fills one cell per result through fillGameResult, which
 * sizes the cell and shows odds, a lock glyph or an empty cell.
 */
package com.dalmenia.betdroid_lib.listitem;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.core.content.ContextCompat;

import com.dalmenia.betdroid_lib.R;
import com.dalmenia.betdroid_lib.search.Result;
import com.dalmenia.betdroid_lib.ui.ViewCache;
import com.dalmenia.betdroid_lib.ui.view.gameresult.GameResultView;

import java.util.List;

public class GameResultsListItem implements GeneralListItem {
    /**
     * Inflated both by getView and ahead of time by generateViewsInStack, so cached and fresh rows
     * share one layout.
     */
    private static final int VIEW_RESOURCE = R.layout.list_item_market_results;

    /**
     * One entry per cell, nulls allowed. getView reads element 0 for the market id, so the list
     * must not be empty, and onBindViewHolder needs no more entries than the container has cells.
     */
    private List<Result> mResults;

    public GameResultsListItem(List<Result> results) {
        mResults = results;
    }

    private void adjustResultCells(ViewGroup root) {
        // A single result stretches its inner group to the parent's full width; two or three
        // results each wrap their content. The layout params are changed in place, so
        // requestLayout is needed for the new width to take effect.
        if (mResults.size() == 1) {
            root.getLayoutParams().width = ViewGroup.LayoutParams.MATCH_PARENT;
        } else {
            root.getLayoutParams().width = ViewGroup.LayoutParams.WRAP_CONTENT;
        }
        root.requestLayout();
    }

    private void fillGameResult(GameResultView gameResultView, TextView betName, TextView betOdd,
                                TextView lockButton, Result result) {
        // Child 0 of each GameResultView is the inner group holding name, odds and lock; children
        // 1 and 2 are the dividers handled by setDividersVisibility.
        ViewGroup resultRoot = (ViewGroup) gameResultView.getChildAt(0);
        adjustResultCells(resultRoot);
        // A null result gives a blank, disabled cell with no dividers and no lock glyph.
        if (result == null) {
            setDividersVisibility(gameResultView, View.GONE);
            lockButton.setVisibility(View.GONE);
            setupEmptyResultCell(gameResultView, betName, betOdd);
            return;
        } else {
            setDividersVisibility(gameResultView, View.VISIBLE);
        }

        int colorId;
        int bgResId;
        int visibleViewId;
        int hiddenViewId;

        betName.setText(result.getScreenName());
        // Enabled results show their formatted odds and hide the lock; disabled ones swap this,
        // showing the lock glyph in place of the odds and using the locked background.
        if (result.isEnabled()) {
            bgResId = R.drawable.market_result_normal_selector;
            colorId = R.color.event_fragment_result_name_and_odds_color;
            betOdd.setText(result.getFormattedOdds());
            visibleViewId = View.VISIBLE;
            hiddenViewId = View.GONE;
        } else {
            bgResId = R.drawable.market_result_locked_selector;
            colorId = R.color.text2;
            lockButton.setText("\ue97c");
            visibleViewId = View.GONE;
            hiddenViewId = View.VISIBLE;
        }
        lockButton.setVisibility(hiddenViewId);
        betOdd.setVisibility(visibleViewId);
        betName.setTextColor(ContextCompat.getColor(gameResultView.getContext(), colorId));
        // Cells are recycled, and setupEmptyResultCell disables a cell, so every filled cell must
        // be enabled again here.
        gameResultView.setEnabled(true);
        gameResultView.setBackgroundResource(bgResId);
        gameResultView.setMarketResult(result);
    }

    /**
     * Inflates viewsCount rows ahead of time and pushes them onto the shared stack that getView
     * pops from.
     */
    public static void generateViewsInStack(Context context, int viewsCount) {
        for (int i = 0; i < viewsCount; i++) {
            ViewCache.resultViewHolders.push(LayoutInflater.from(context).inflate(VIEW_RESOURCE, null));
        }
    }

    /**
     * Uses the market id to look up the parent's GameProperties tag; any other tag, or none,
     * counts as expanded.
     */
    private boolean isCollapsed(ViewGroup parent, Long marketId) {
        Object parentTag = parent.getTag();
        if (parentTag instanceof GameListItem.GameProperties) {
            GameListItem.GameProperties gameProperties = (GameListItem.GameProperties) parentTag;
            return gameProperties.collapsedGameIDs.contains(marketId);
        }
        return false;
    }

    private void setDividersVisibility(GameResultView groupRoot, int visibility) {
        groupRoot.getChildAt(1).setVisibility(visibility);
        groupRoot.getChildAt(2).setVisibility(visibility);
    }

    private void setupEmptyResultCell(GameResultView gameResultView, TextView betName, TextView betOdd) {
        betName.setText("");
        betOdd.setText("");
        gameResultView.setEnabled(false);
        gameResultView.setSelected(false);
        gameResultView.setBackgroundResource(R.color.list_item_color);
    }

    @Override
    public int getId() {
        // The same fixed value for every instance.
        return -1;
    }

    public List<Result> getResults() {
        return mResults;
    }

    @Override
    public View getView(View convertView, ViewGroup parent, boolean recycle) {
        // A game whose markets are collapsed gets an empty view instead of the results row
        if (isCollapsed(parent, mResults.get(0).getMarketID())) {
            return new View(parent.getContext());
        }

        View view;
        Holder viewHolder;
        // A plain View returned for a collapsed market has no Holder tag, so it fails this check
        // and is never rebound as a results row.
        if ((convertView != null) && (convertView.getTag() instanceof Holder)) {
            view = convertView;
            viewHolder = (Holder) view.getTag();
        } else {
            LayoutInflater li = LayoutInflater.from(parent.getContext());
            view = ViewCache.resultViewHolders.pop();

            if (view == null) {
                view = li.inflate(VIEW_RESOURCE, null, false);
            }
            viewHolder = new Holder(view);
            view.setTag(viewHolder);
        }

        onBindViewHolder(parent, viewHolder);
        return view;
    }

    @Override
    public ListItemViewType getViewType() {
        return ListItemViewType.RESULT;
    }

    @Override
    public boolean isSectionDivider() {
        return false;
    }

    public void onBindViewHolder(ViewGroup parent, Holder viewHolder) {
        ViewGroup groupResultsRoot = (ViewGroup) viewHolder.rootView.findViewById(R.id.game_results_container);
        // Hides all cells first, so a row recycled from a market with more results does not keep
        // showing stale extra cells; with three cells and two results, the third stays hidden.
        for (int i = 0; i < groupResultsRoot.getChildCount(); i++) {
            groupResultsRoot.getChildAt(i).setVisibility(View.GONE);
        }
        for (int i = 0; i < mResults.size(); i++) {
            GameResultView grv = (GameResultView) groupResultsRoot.getChildAt(i);
            grv.setVisibility(View.VISIBLE);
            View betName = ((ViewGroup) grv.getChildAt(0)).getChildAt(0);
            View betOdd = ((ViewGroup) grv.getChildAt(0)).getChildAt(1);
            View lockButton = ((ViewGroup) grv.getChildAt(0)).getChildAt(2);
            fillGameResult(grv, (TextView) betName, (TextView) betOdd, (TextView) lockButton, mResults.get(i));
        }
    }

    /**
     * The constructor is private, so a Holder is created only in getView and always tagged onto
     * its view.
     */
    public static class Holder extends ListItemHolder {
        private Holder(View rootView) {
            super(rootView);
        }
    }
}
