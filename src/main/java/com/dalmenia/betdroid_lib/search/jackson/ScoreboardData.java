package com.dalmenia.betdroid_lib.search.jackson;

import com.dalmenia.betdroid_lib.search.Scoreboard;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

public class ScoreboardData {

    /* Period in form: period: int, value: "String" */
    public static class Period
    {
        int period;
        String value;
    }

    /**
     * -1 means the payload carried no eventid field.
     */
    public long eventId = -1L;
    public final Scoreboard scoreboard = new Scoreboard();

    /* Map from score key to the period lists of each participant: */
    public final HashMap<String, List<List<Period>>> rawScores;
    public final List<ParticipantInfo> participantInfo;

    public ScoreboardData()
    {
        rawScores = new HashMap<>();
        participantInfo = new ArrayList<>();
    }
}
