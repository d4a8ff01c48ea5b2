/*
 * Turns one market group of an event into a flat list of display rows. Each game gets a
 * GameListItem header, followed by GameResultsListItem rows that pack its results one, two or
 * three to a row. build picks the group and buildListItemsForGameGroup walks its games.
 * fillResultsToCells chooses the layout from the result count and from how long each result's name
 * plus formatted odds is, compared with two resource-defined character limits.
 */
package com.dalmenia.betdroid_lib.data.searchtask;

import com.dalmenia.betdroid_lib.BetdroidApplication;
import com.dalmenia.betdroid_lib.BwinConstants;
import com.dalmenia.betdroid_lib.R;
import com.dalmenia.betdroid_lib.listitem.GameListItem;
import com.dalmenia.betdroid_lib.listitem.GameResultsListItem;
import com.dalmenia.betdroid_lib.listitem.GeneralListItem;
import com.dalmenia.betdroid_lib.search.Event;
import com.dalmenia.betdroid_lib.search.Game;
import com.dalmenia.betdroid_lib.search.GameGroup;
import com.dalmenia.betdroid_lib.search.Result;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

public class EventGameListBuilder {

	private static final int EXPANDED_GROUPS = 5;
	private static final int MAX_EXPANDED_GROUPS = 25;
	/**
	 * These limits are read once when the class loads, so the application instance must already
	 * exist when this class is first used.
	 */
	private static final int TWO_COLUMNS_MAX = BetdroidApplication.instance().getResources().getInteger(R.integer.max_characters_for_two_columns_market_results);
	private static final int THREE_COLUMNS_MAX = BetdroidApplication.instance().getResources().getInteger(R.integer.max_characters_for_three_columns_market_results);

	/**
	 * A null event yields an empty list. An unknown group ID falls back to the main group, and a
	 * missing main group also yields an empty list. Those empty lists are immutable, unlike the
	 * ArrayList built otherwise.
	 */
	public List<GeneralListItem> build(Event event, long marketGroupID) {
        List<GeneralListItem> items;
        if (event == null) {
            items = Collections.emptyList();
        } else {
            GameGroup gameGroup;
            if (marketGroupID == BwinConstants.MG_MAIN_ID) {
                gameGroup = event.getMainGroup();
            } else {
                gameGroup = event.getGameGroupByID(marketGroupID);
                if (gameGroup == null) {
                    gameGroup = event.getMainGroup();
                }
            }

            items = gameGroup == null ? Collections.<GeneralListItem>emptyList() : buildListItemsForGameGroup(gameGroup);
        }
        return items;
    }

	private List<GeneralListItem> buildListItemsForGameGroup(GameGroup gameGroup) {
		List<GeneralListItem> result = new ArrayList<>();
		int i = 0;
		// For groups of 25 or more games, the IDs of the sixth and later games go into
		// collapsedGameIDs. With 30 non-null games that is indices 5 to 29, 25 IDs; null games
		// still advance the counter.
		final boolean expandGames = gameGroup.getListGames().size() >= MAX_EXPANDED_GROUPS;
		final GameListItem.GameProperties gameProperties = expandGames ? new GameListItem.GameProperties() : null;
		for (Game game : gameGroup.getListGames()) {
			fillListItemsForGame(result, game);
            if (expandGames && i >= EXPANDED_GROUPS && game != null) {
				gameProperties.collapsedGameIDs.add(game.getId());
			}
			i++;
		}
		return result;
	}

	private void fillListItemsForGame(List<GeneralListItem> result, Game game) {
		if (game != null) {
			result.add(new GameListItem(game));
			// A game whose results are all locked gets only its header row.
			if (!game.isAllResultsLocked()) {
				fillResultsToCells(result, game);
			}
		}
	}

	private void fillResultsToCells(List<GeneralListItem> result, Game game) {
		List<Result> resultList = game.getResultsList();
		// A single result over the two-column limit puts every result of the game on its own row.
		if (isGameContainsLongName(resultList, TWO_COLUMNS_MAX)) {
			fillResultsInOneCell(result, resultList);
		} else if (resultList.size() == 1) {
			result.add(new GameResultsListItem(resultList));
		} else {
			fillResultsInSeveralCells(result, resultList);
		}
	}

	private void fillResultsInOneCell(List<GeneralListItem> result, List<Result> resultList) {
		for (Result gameResult : resultList) {
			List<Result> gameResultsList = new ArrayList<>();
			gameResultsList.add(gameResult);
			result.add(new GameResultsListItem(gameResultsList));
		}
	}

	private void fillResultsInSeveralCells(List<GeneralListItem> result, List<Result> resultList) {
		int elementsInOneRow = -1;
		// Six short results give rows of 3. Six results too long for three columns give rows of 2.
		// An empty list takes the 3 branch, and the loop adds nothing.
		if (resultList.size() % 3 == 0 && !isGameContainsLongName(resultList, THREE_COLUMNS_MAX)) {
			elementsInOneRow = 3;
		} else if (resultList.size() % 2 == 0) {
			elementsInOneRow = 2;
		}
		// Three results that cannot share a row of three go one per row, never a padded row of
		// two.
		if (resultList.size() == 3 && elementsInOneRow != 3) {
			fillResultsInOneCell(result,resultList);
		} else if (elementsInOneRow != -1){
			// Here elementsInOneRow divides the size exactly, so i + j stays in range.
			for (int i = 0; i < resultList.size(); i += elementsInOneRow) {
				List<Result> gameResultsList = new ArrayList<>();
				for (int j = 0; j < elementsInOneRow; j++) {
					gameResultsList.add(resultList.get(i + j));
				}
				result.add(new GameResultsListItem(gameResultsList));
			}
		} else {
			// Counts divisible by neither 2 nor 3, such as 5 or 7, reach here.
			fillResultsWithEmptyCell(result, resultList);
		}
	}

	private void fillResultsWithEmptyCell(List<GeneralListItem> result, List<Result> resultList) {
		int elementsInOneRow;
		if (isGameContainsLongName(resultList, THREE_COLUMNS_MAX)) {
			elementsInOneRow = 2;
		} else {
			elementsInOneRow = 3;
		}
		// The last row is padded with nulls. Five short results give [r0,r1,r2] and [r3,r4,null].
		// If any result exceeds the three-column limit, they give [r0,r1], [r2,r3] and [r4,null].
		for (int i = 0; i < resultList.size(); i += elementsInOneRow) {
			List<Result> gameResultsList = new ArrayList<>();
			for (int j = 0; j < elementsInOneRow; j++) {
				if ( i + j < resultList.size()) {
					gameResultsList.add(resultList.get(i + j));
				} else {
					gameResultsList.add(null);
				}
			}
			result.add(new GameResultsListItem(gameResultsList));
		}
	}

	private boolean isGameContainsLongName(List<Result> resultList, int maxResultLength) {
		boolean gameContainsLongName = false;
		for (Result result : resultList) {
			// Counts name characters plus formatted-odds characters and stops at the first result
			// over the limit.
			if (result.getName().length() + result.getFormattedOdds().length() > maxResultLength) {
				gameContainsLongName = true;
				break;
			}
		}
		return gameContainsLongName;
	}

}
