/*
 * Holds the state of a sports pick slip built from a GetSportsPlaySlip response. init groups the
 * games, records the tiebreaker game and the required selection pairs, and takes the required pick
 * count from the leg. The UI reports each selection change through onPairSelect, which adjusts the
 * running pick count and calls validate to recompute the mandatory, count, tiebreaker and overall
 * flags that the getters expose. getSelections and mandatoryPickMsg read the same selection
 * objects the UI toggles. The id-only constructor runs no init, so the group and mandatory lists
 * stay null after it.
 */
package com.dalmenia.betdroid_lib.nativeNetwork.contest;

import android.text.TextUtils;

import com.dalmenia.betdroid_lib.nativeNetwork.model.Game;
import com.dalmenia.betdroid_lib.nativeNetwork.model.GetSportsPlaySlip;

import java.util.ArrayList;
import java.util.List;

public class SportsPlaySlipViewModel {

    private int entryId;
    private int legId;
    private int contestId;
    private String contestName;
    private String contestDesc;
    private String contestLegStatus;
    private List<GameGroupItem> gameGroupItemList;
    private List<SportsSelectionPair> mandatoryPicks;

    private int requiredNumPicks;
    /**
     * Changed only by onPairSelect and the setter, never recounted from the selections themselves.
     */
    private int selectedNumPicks;
    private boolean isValid;
    private Game totalScoreTiebreakerGame;
    private boolean isRequiredNumPicksSelected;
    /**
     * Starts true so that a slip with no required pairs passes; init sets it false once a required
     * pair is found.
     */
    private boolean mandatoryPicksMade = true;
    /**
     * Starts true and turns false in init when a game makes the total score mandatory; validate
     * derives it again.
     */
    private boolean isTieBreakerValid = true;
    private GetSportsPlaySlip getSportsPlaySlip;


    public SportsPlaySlipViewModel(int entryId, int legId) {
        this.entryId = entryId;
        this.legId = legId;
    }

    public SportsPlaySlipViewModel(GetSportsPlaySlip getSportsPlaySlip) {
        this((int) getSportsPlaySlip.getEntry().getId(), (int) getSportsPlaySlip.getLeg().getLeg());
        this.getSportsPlaySlip = getSportsPlaySlip;
        init();
    }

    public int getContestId() {
        return contestId;
    }

    public int getEntryId() {
        return entryId;
    }

    public List<GameGroupItem> getGameGroupItemList() {
        return gameGroupItemList;
    }

    public int getRequiredNumPicks() {
        return requiredNumPicks;
    }

    public int getSelectedNumPicks() {
        return selectedNumPicks;
    }

    /**
     * Walks groups and games in list order and, for each game, checks pair 1 left and right, then
     * pair 2 left and right, skipping missing pairs or sides. Example: the right side of pair 1 on
     * game 101 and the left side of pair 2 on game 102 selected give "101,102"; nothing selected
     * gives "".
     */
    public String getSelections() {
        List<String> games = new ArrayList<String>();
        for (GameGroupItem item : this.gameGroupItemList) {
            for (Game game : item.getGameItemList()) {

                if (game.getSelectionPair1() != null && game.getSelectionPair1().getLeftItem() != null &&
                        game.getSelectionPair1().getLeftItem().isSelected()) {
                    games.add(String.valueOf(game.getSelectionPair1().getLeftItem().getGameNumber()));
                }

                if (game.getSelectionPair1() != null && game.getSelectionPair1().getRightItem() != null &&
                        game.getSelectionPair1().getRightItem().isSelected()) {
                    games.add(String.valueOf(game.getSelectionPair1().getRightItem().getGameNumber()));
                }


                if (game.getSelectionPair2() != null && game.getSelectionPair2().getLeftItem() != null &&
                        game.getSelectionPair2().getLeftItem().isSelected()) {
                    games.add(String.valueOf(game.getSelectionPair2().getLeftItem().getGameNumber()));
                }

                if (game.getSelectionPair2() != null && game.getSelectionPair2().getRightItem() != null &&
                        game.getSelectionPair2().getRightItem().isSelected()) {
                    games.add(String.valueOf(game.getSelectionPair2().getRightItem().getGameNumber()));
                }


            }
        }

        return TextUtils.join(",", games);
    }

    public Game getTotalScoreTiebreakerGame() {
        return totalScoreTiebreakerGame;
    }

    public void init() {

        // The contest id and the required pick count come from the leg in the response.
        contestId = (int) getSportsPlaySlip.getLeg().getContestId();
        gameGroupItemList = new ArrayList<GameGroupItem>();
        mandatoryPicks = new ArrayList<SportsSelectionPair>();
        requiredNumPicks = getSportsPlaySlip.getLeg().getNumPicks();

        GameGroupItem gameGroupItem = null;

        // Consecutive games share a group while league name and date stay the same. The check
        // compares values, so equal but separate objects stay in one group.
        for (Game game : getSportsPlaySlip.getGames()) {

            if (gameGroupItem == null || !sameValue(gameGroupItem.getLeagueName(), game.getLeagueName()) ||
                    !sameValue(gameGroupItem.getGameDate(), game.getGameDt())) {
                // A game that differs in league or date from the one before starts a new group, so
                // games ordered A, B, A yield three groups, not two.
                gameGroupItem = new GameGroupItem(game);
                gameGroupItemList.add(gameGroupItem);
            }

            game.init();

            // If several games make the total score mandatory, the last one is kept as the
            // tiebreaker game.
            if (game.isTotalScoreMandatory()) {
                totalScoreTiebreakerGame = game;
                isTieBreakerValid = false;
            }

            // Each required pair is listed here for validate and mandatoryPickMsg.
            if (game.getSelectionPair1()!= null && game.getSelectionPair1().isRequired()) {
                mandatoryPicksMade = false;
                mandatoryPicks.add(game.getSelectionPair1());
            }

            if (game.getSelectionPair2()!= null && game.getSelectionPair2().isRequired()) {
                mandatoryPicksMade = false;
                mandatoryPicks.add(game.getSelectionPair2());
            }


            // Added after the group check, so the game that opens a group is also its first
            // member.
            gameGroupItem.getGameItemList().add(game);
        }
    }

    private static boolean sameValue(Object a, Object b) {
        // Two nulls count as equal; a null against a value does not.
        return a == null ? b == null : a.equals(b);
    }

    public boolean isRequiredNumPicksSelected() {
        return isRequiredNumPicksSelected;
    }

    public boolean isTieBreakerValid() {
        return isTieBreakerValid;
    }

    public boolean isValid() {
        return isValid;
    }

    /**
     * Builds one line per required pair with neither side selected, e.g. "101 or 102 is mandatory.
     * \n"; both sides of such a pair must be non-null.
     */
    public String mandatoryPickMsg() {
        String msg = "";
        for (SportsSelectionPair selectionPair : mandatoryPicks) {

            if (!selectionPair.isSelected()) {
                msg += selectionPair.getLeftItem().getGameNumber() + " or " + selectionPair.getRightItem().getGameNumber() +
                        " is mandatory. \n";
            }
        }
        return msg;
    }

    /**
     * Expects one call per toggle; the count has no bounds, so a deselect with no earlier select
     * drops it below zero.
     */
    public void onPairSelect(boolean isSelected) {
        if (isSelected) {
            ++selectedNumPicks;
        } else {
            --selectedNumPicks;
        }
        validate();
    }

    public void setContestId(int contestId) {
        this.contestId = contestId;
    }

    public void setEntryId(int entryId) {
        this.entryId = entryId;
    }

    public void setGameGroupItemList(List<GameGroupItem> gameGroupItemList) {
        this.gameGroupItemList = gameGroupItemList;
    }

    public void setRequiredNumPicks(int requiredNumPicks) {
        this.requiredNumPicks = requiredNumPicks;
    }

    public void setRequiredNumPicksSelected(boolean isRequiredNumPicksSelected) {
        this.isRequiredNumPicksSelected = isRequiredNumPicksSelected;
    }

    public void setSelectedNumPicks(int selectedNumPicks) {
        this.selectedNumPicks = selectedNumPicks;
    }

    public void setTieBreakerValid(boolean isTieBreakerValid) {
        this.isTieBreakerValid = isTieBreakerValid;
    }

    public void setTotalScoreTiebreakerGame(Game totalScoreTiebreakerGame) {
        this.totalScoreTiebreakerGame = totalScoreTiebreakerGame;
    }

    public void setValid(boolean isValid) {
        this.isValid = isValid;
    }

    public void validate() {

        // Stops at the first unselected required pair, leaving the flag false; it ends true only
        // when all are selected, and with no required pairs it keeps its earlier value.
        for (SportsSelectionPair selectionPair : mandatoryPicks) {

            if (!selectionPair.isSelected()) {
                mandatoryPicksMade = false;
                break;
            } else {
                mandatoryPicksMade = true;
            }
        }

        // Needs an exact match: 6 picks against 5 required is not valid.
        isRequiredNumPicksSelected = selectedNumPicks == requiredNumPicks;
        // Valid when there is no tiebreaker game or its entered total is above 0.
        isTieBreakerValid = (totalScoreTiebreakerGame == null || totalScoreTiebreakerGame.getTotalScore() > 0);
        // A slip requiring 0 picks is never valid.
        isValid = (requiredNumPicks > 0 && isRequiredNumPicksSelected && mandatoryPicksMade && isTieBreakerValid);
    }


}
