/*
 * Models one selectable side of a game line. The constructor copies the game number, play and
 * purchased flag from the line and builds the display description, while the selected flag is set
 * from outside. pickSelectionType turns the disabled and selected flags into one display state.
 */
package com.dalmenia.betdroid_lib.nativeNetwork.contest;

import com.dalmenia.betdroid_lib.nativeNetwork.model.Game;
import com.dalmenia.betdroid_lib.nativeNetwork.model.Line;

public class SportsSelection {
    private Game game;
    private String description;
    private int gameNumber;
    private GamePlay play;
    private Line line;
    private boolean isSelected;
    /**
     * Copied from the line at construction; pickSelectionType reads this copy, while
     * isBetSlipDisabled asks the line each time.
     */
    private boolean isBetSlipDisabled;

    public SportsSelection(Game game, Line line) {
        this.game = game;
        this.line = line;
        this.gameNumber = (int) line.getGameNumber();
        this.play= GamePlay.valueOf(line.getPlay());
        this.isBetSlipDisabled = line.isIsGamePurchased();
        this.description = getGameDescription();
    }

    public String getDescription() {
        return description;
    }

    public Game getGame() {
        return game;
    }

    /**
     * Also stores the text in description as a side effect. A spread shows the points as given
     * plus "+0.0" when positive, their magnitude plus "0.0" when negative, and "PK" at zero. The
     * visitor form puts a space after the team and the home form does not. Over and Under name the
     * home team. Other plays return "" and leave description unchanged.
     */
    public String getGameDescription() {
        GamePlay gamePlay = GamePlay.valueOf(line.getPlay());
        switch (gamePlay) {
            case VSpread:
                description = line.getGameNumber() + "." + game.getVTeam() + " ";
                if (line.getPoints() > 0) {
                    description += line.getPoints() + "+0.0";
                } else if (line.getPoints() < 0) {
                    description += (line.getPoints() * -1) + "0.0";
                } else {
                    description += "PK";
                }
                break;
            case HSpread:
                description = line.getGameNumber() + "." + game.getHTeam();
                if (line.getPoints() > 0) {
                    description += line.getPoints() + "+0.0";
                } else if (line.getPoints() < 0) {
                    description += (line.getPoints() * -1) + "0.0";
                } else {
                    description += "PK";
                }
                break;
            case Over:
                description = line.getGameNumber() + " OVER " + game.getHTeam();
                break;

            case Under:
                description = line.getGameNumber() + " UNDER " + game.getHTeam();
                break;

            default:
                return "";

        }
        return description;
    }

    public int getGameNumber() {
        return gameNumber;
    }

    public Line getLine() {
        return line;
    }

    public GamePlay getPlay() {
        return play;
    }

    public boolean isBetSlipDisabled() {
        return line.isIsGamePurchased();
    }

    public boolean isSelected() {
        return isSelected;
    }

    public PickSelectionType pickSelectionType() {
        // Disabled outranks selection: a disabled side shows as Disabled even when it is selected.
        return  (isBetSlipDisabled) ? PickSelectionType.Disabled :
                (isSelected ? PickSelectionType.Selected : PickSelectionType.Unselected);
   }

    public void setBetSlipDisabled(boolean betSlipDisabled) {
        isBetSlipDisabled = betSlipDisabled;
    }

    public void setDescription(String description) {
        this.description = description;
    }

    public void setGame(Game game) {
        this.game = game;
    }

    public void setGameNumber(int gameNumber) {
        this.gameNumber = gameNumber;
    }

    public void setLine(Line line) {
        this.line = line;
    }

    public void setPlay(GamePlay play) {
        this.play = play;
    }

    public void setSelected(boolean selected) {
        isSelected = selected;
    }
}
