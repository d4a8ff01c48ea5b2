/*
 * Maps numeric sport ids to participant kinds and returns the localized label for one, picking the
 * alternative label when the league name mentions "double". The lookup table is filled once in the
 * static initializer and only read afterwards. Loading this class also loads ParticipantType,
 * whose constants read string resources through BetdroidApplication.instance() at that point.
 * getParticipantTypeForSport does the table lookup and then calls isAlternative only for kinds
 * that carry a second label. isSportExist is the guard to use before the lookup, because an
 * unknown id makes it fail. getDoubleChanceResults is separate from the table and only reads three
 * strings.
 */
package com.dalmenia.betdroid_lib.scoreboard;

import android.content.Context;

import com.dalmenia.betdroid_lib.BetdroidApplication;
import com.dalmenia.betdroid_lib.R;

import java.util.HashMap;

import static com.dalmenia.betdroid_lib.scoreboard.ParticipantType.*;

public class AlternativeName {
    /**
     * Keys are sport ids and values are the shared ParticipantType constants, so many ids point at
     * the same instance. Class initialization makes the filled map visible to every thread, and
     * nothing here writes to it later.
     */
    private static final HashMap<Long, ParticipantType> participantTypes = new HashMap<>();

    static {
        // The ids are not contiguous: 1 to 3, 8, 19 and 20 have no entry, so those ids return
        // false from isSportExist.
        participantTypes.put(4L, TEAM);
        // Only the PLAYER_TEAM ids (5, 44, 50, 85, 87 and 90) can change label with the league
        // name; every other id always yields its main label.
        participantTypes.put(5L, PLAYER_TEAM);
        participantTypes.put(6L, DRIVER);
        participantTypes.put(7L, TEAM);
        participantTypes.put(9L, PARTICIPANT);
        participantTypes.put(10L, DRIVER);
        participantTypes.put(11L, TEAM);
        participantTypes.put(12L, TEAM);
        participantTypes.put(13L, PLAYER);
        participantTypes.put(14L, PARTICIPANT);
        participantTypes.put(15L, DRIVER);
        participantTypes.put(16L, TEAM);
        participantTypes.put(17L, PARTICIPANT);
        participantTypes.put(18L, TEAM);
        participantTypes.put(21L, TEAM);
        participantTypes.put(22L, TEAM);
        participantTypes.put(23L, TEAM);
        participantTypes.put(24L, BOXER);
        participantTypes.put(25L, OPTION);
        participantTypes.put(26L, OPTION);
        participantTypes.put(27L, TEAM);
        participantTypes.put(28L, TEAM);
        participantTypes.put(29L, RUNNER);
        participantTypes.put(30L, RUNNER);
        participantTypes.put(31L, TEAM);
        participantTypes.put(32L, TEAM);
        participantTypes.put(33L, PLAYER);
        participantTypes.put(34L, PLAYER);
        participantTypes.put(35L, PLAYER);
        participantTypes.put(36L, TEAM);
        participantTypes.put(37L, DOG);
        participantTypes.put(38L, PLAYER);
        participantTypes.put(39L, DRIVER);
        participantTypes.put(40L, DRIVER);
        participantTypes.put(41L, DRIVER);
        participantTypes.put(42L, DRIVER);
        participantTypes.put(43L, DRIVER);
        participantTypes.put(44L, PLAYER_TEAM);
        participantTypes.put(45L, BOXER);
        participantTypes.put(46L, HORSE);
        participantTypes.put(47L, TEAM);
        participantTypes.put(48L, TEAM);
        participantTypes.put(49L, TEAM);
        participantTypes.put(50L, PLAYER_TEAM);
        participantTypes.put(51L, PARTICIPANT);
        participantTypes.put(52L, TEAM);
        participantTypes.put(53L, TEAM);
        participantTypes.put(54L, TEAM);
        participantTypes.put(55L, PARTICIPANT);
        participantTypes.put(56L, TEAM);
        participantTypes.put(57L, PARTICIPANT);
        participantTypes.put(58L, PARTICIPANT);
        participantTypes.put(59L, PARTICIPANT);
        participantTypes.put(60L, OPTION);
        participantTypes.put(61L, OPTION);
        participantTypes.put(62L, OPTION);
        participantTypes.put(63L, TEAM);
        participantTypes.put(64L, PARTICIPANT);
        participantTypes.put(65L, PARTICIPANT);
        participantTypes.put(66L, PARTICIPANT);
        participantTypes.put(67L, PLAYER);
        participantTypes.put(68L, TEAM);
        participantTypes.put(69L, PARTICIPANT);
        participantTypes.put(70L, TEAM);
        participantTypes.put(71L, TEAM);
        participantTypes.put(72L, PARTICIPANT);
        participantTypes.put(73L, TEAM);
        participantTypes.put(74L, TEAM);
        participantTypes.put(75L, TEAM);
        participantTypes.put(76L, PLAYER);
        participantTypes.put(77L, TEAM);
        participantTypes.put(78L, PARTICIPANT);
        participantTypes.put(79L, PARTICIPANT);
        participantTypes.put(80L, PARTICIPANT);
        participantTypes.put(81L, PARTICIPANT);
        participantTypes.put(82L, PARTICIPANT);
        participantTypes.put(83L, PARTICIPANT);
        participantTypes.put(84L, PARTICIPANT);
        participantTypes.put(85L, PLAYER_TEAM);
        participantTypes.put(86L, PARTICIPANT);
        participantTypes.put(87L, PLAYER_TEAM);
        participantTypes.put(88L, TEAM);
        participantTypes.put(89L, PARTICIPANT);
        participantTypes.put(90L, PLAYER_TEAM);
        participantTypes.put(91L, DRIVER);
        participantTypes.put(92L, PARTICIPANT);
        participantTypes.put(93L, TEAM);
        participantTypes.put(94L, TEAM);
        participantTypes.put(95L, PARTICIPANT);
        participantTypes.put(96L, PARTICIPANT);
    }

    /**
     * A null or unknown sportId makes the map return null, and the call on the next line then
     * throws NullPointerException. leagueName is read only for kinds with an alternative label, so
     * a null league name fails only for those kinds. Example: id 5 with "Men's Doubles" gives the
     * team label, and id 5 with "Singles" gives the player label.
     */
    public String getParticipantTypeForSport(Long sportId, String leagueName) {
        ParticipantType participantType = participantTypes.get(sportId);
        if (!participantType.isContainsAlternativeType()) {
            return participantType.getMainType();
        }

        return isAlternative(leagueName) ? participantType.getAlternativeType() : participantType.getMainType();
    }

    /**
     * Reads the three strings on every call, in the order team1-or-X, X-or-team2, team1-or-team2.
     * Callers that index the array depend on this order.
     */
    public String[] getDoubleChanceResults() {
        Context context = BetdroidApplication.instance().getApplicationContext();
        return new String[]{context.getString(R.string.double_chance_team1_or_x),
                context.getString(R.string.double_chance_x_or_team2),
                context.getString(R.string.double_chance_team1_or_team2)};
    }

    /**
     * Lowercasing first makes the match case-insensitive, so "DOUBLES" and "Mixed Double" both
     * count. It is a plain substring test, so any word containing "double" also matches.
     */
    private boolean isAlternative(String leagueName) {
        leagueName = leagueName.toLowerCase();
        return leagueName.contains("double");
    }


    /**
     * Use this before getParticipantTypeForSport. A null id simply gives false here, because
     * HashMap accepts null keys.
     */
    public boolean isSportExist(Long sportId) {
        return participantTypes.containsKey(sportId);
    }
}
