/*
 * Immutable pair of localized participant labels: a main label and an optional alternative label,
 * with one shared constant for each kind. Each constant reads its strings from the application's
 * resources once, while the class initializes. The strings then stay fixed in final fields for the
 * life of the process. When no alternative exists, it is null. Callers test
 * isContainsAlternativeType before choosing between the getters, as AlternativeName does.
 */
package com.dalmenia.betdroid_lib.scoreboard;

import com.dalmenia.betdroid_lib.BetdroidApplication;
import com.dalmenia.betdroid_lib.R;

public final class ParticipantType {



    public final static ParticipantType TEAM = new ParticipantType(getTeamTitle(),null);
    public final static ParticipantType PLAYER = new ParticipantType(getPlayerTitle(),null);
    /**
     * The only constant with a second label: player is the main label and team is the alternative.
     */
    public final static ParticipantType PLAYER_TEAM = new ParticipantType(getPlayerTitle(), getTeamTitle());
    public final static ParticipantType DRIVER = new ParticipantType(getDriverTitle(), null);
    public final static ParticipantType PARTICIPANT = new ParticipantType(getParticipantTitle(), null);
    public final static ParticipantType OPTION = new ParticipantType(getOptionTitle(), null);
    public final static ParticipantType DOG = new ParticipantType(getDogTitle(), null);
    public final static ParticipantType BOXER = new ParticipantType(getBoxerTitle(), null);
    public final static ParticipantType RUNNER = new ParticipantType(getRunnerTitle(), null);
    public final static ParticipantType HORSE = new ParticipantType(getHorseTitle(), null);

    private final String mainType;
    private final String alternativeType;

    /**
     * A null alternativeType means the kind has only one label. Nothing stops other code from
     * building new combinations alongside the constants.
     */
    public ParticipantType(String mainType, String alternativeType) {
        this.mainType = mainType;
        this.alternativeType = alternativeType;
    }

    public String getMainType() {
        return mainType;
    }

    public String getAlternativeType() {
        return alternativeType;
    }

    /**
     * Presence is decided only by non-null, so an empty string would still count as an
     * alternative.
     */
    public boolean isContainsAlternativeType() {
        return alternativeType != null;
    }

    /**
     * Each title helper does a fresh resource lookup. In this class they are called only from the
     * constant initializers above, so each runs once per label use there.
     */
    private static String getTeamTitle() {
        return BetdroidApplication.instance().getApplicationContext().getString(R.string.scoreboard_team);
    }

    private static String getPlayerTitle() {
        return BetdroidApplication.instance().getApplicationContext().getString(R.string.scoreboard_player);
    }

    private static String getDriverTitle() {
        return BetdroidApplication.instance().getApplicationContext().getString(R.string.scoreboard_driver);
    }

    private static String getParticipantTitle() {
        return BetdroidApplication.instance().getApplicationContext().getString(R.string.scoreboard_participant);
    }

    private static String getOptionTitle() {
        return BetdroidApplication.instance().getApplicationContext().getString(R.string.scoreboard_option);
    }

    private static String getBoxerTitle() {
        return BetdroidApplication.instance().getApplicationContext().getString(R.string.scoreboard_boxer);
    }

    private static String getRunnerTitle() {
        return BetdroidApplication.instance().getApplicationContext().getString(R.string.scoreboard_runner);
    }

    private static String getHorseTitle() {
        return BetdroidApplication.instance().getApplicationContext().getString(R.string.scoreboard_horse);
    }

    private static String getDogTitle() {
        return BetdroidApplication.instance().getApplicationContext().getString(R.string.scoreboard_dog);
    }
}
