/*
 * Reads a live scoreboard JSON object from a streaming Jackson parser into a ScoreboardData, then
 * binds that data to an event's participants. getScoreBoard fills the Scoreboard fields directly.
 * It keeps per-participant score periods and participant info as raw positional lists, because the
 * parser does not know participant names. fillScoreboard must run afterwards with the Event: it
 * attaches participant info, names message senders and merges the raw period lists into Period
 * objects keyed by period number. updatePeriodLookup and fillScoreboardType are helpers for these
 * two steps.
 */
package com.dalmenia.betdroid_lib.search.jackson;

import android.graphics.Color;
import android.util.SparseArray;

import androidx.annotation.NonNull;

import com.dalmenia.betdroid_lib.search.Event;
import com.dalmenia.betdroid_lib.search.Message;
import com.dalmenia.betdroid_lib.search.Participant;
import com.dalmenia.betdroid_lib.search.Period;
import com.dalmenia.betdroid_lib.search.Scoreboard;
import com.dalmenia.betdroid_lib.util.Colors;
import com.fasterxml.jackson.core.JsonParser;
import com.fasterxml.jackson.core.JsonToken;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

import org.json.JSONException;

public class ScoreBoardParse {

    /**
     * Merges one participant's period entries into the shared lookup keyed by period number. A
     * Period is created the first time a number appears, so entries from several participants with
     * the same number land in the same Period. An entry whose JSON lacked "period" keeps the int
     * default 0 and joins period 0.
     */
    private static void updatePeriodLookup(SparseArray<Period> periods, String participantName, List<ScoreboardData.Period> periodInfos)
    {
        for(int i = 0; i < periodInfos.size(); i++)
        {
            ScoreboardData.Period p = periodInfos.get(i);
            Period period = periods.get(p.period, null);
            if(period == null)
            {
                period = new Period(p.period);
                periods.put(p.period, period);
            }
            period.setValue(participantName, p.value);
        }
    }

    /**
     * Completes a ScoreboardData produced by getScoreBoard using the event's participants, matched
     * by position: participant i gets participantInfo i, message team n names participant n-1, and
     * score list i belongs to participant i. With no participants nothing is filled, including
     * messages and scores.
     */
    public static void fillScoreboard(@NonNull ScoreboardData root, @NonNull Event event)
    {
        List<Participant> participants = event.getParticipants();

        int nCount = participants == null ? 0 : participants.size();

        if(nCount == 0)
            return;

        // Participant info is attached only when the parsed list has exactly one entry per
        // participant, since positional pairing would otherwise mismatch; with any other count
        // none is attached.
        if(nCount == root.participantInfo.size())
        {
            for(int i = 0 ; i < nCount; i++)
            {
                ParticipantInfo info = root.participantInfo.get(i);
                participants.get(i).setParticipantInfo(info);
            }
            // For a two-participant event whose sport id is 0, both shirt colours go through
            // Colors.normalizeParticipantsColors together and are written back, so the call sees
            // the pair rather than each colour alone. getSportId may return null, hence the check
            // before unboxing.
            if(nCount == 2 && event.getSportId() != null && event.getSportId() == 0L)
            {
                int[] colorArr = new int[2];
                ParticipantInfo info1 = root.participantInfo.get(0);
                ParticipantInfo info2 = root.participantInfo.get(1);
                colorArr[0] = info1.getShirtColor();
                colorArr[1] = info2.getShirtColor();
                colorArr = Colors.normalizeParticipantsColors(colorArr);
                info1.setShirtColor(colorArr[0]);
                info2.setShirtColor(colorArr[1]);
            }
        }

        root.scoreboard.addParticipant(participants);
        List<Message> messages = root.scoreboard.getMessages();
        for(Message m : messages)
        {
            String name = null;

            // Team numbers are 1-based: team 1 names participants[0]. A team of 0 or below leaves
            // the name null, and so does a team past the participant count, because the lookup
            // throws and the catch swallows it; with two participants, team 3 gives null.
            int teamid = m.getTeam();
            if(teamid > 0)
            {
                try
                {
                    name = participants.get(m.getTeam() - 1).getName();
                }catch (Exception e){}
            }
            m.setParticipant(name);
        }
        // Each score key gets its own Periods, built in a fresh lookup from all participants'
        // entries for that key. Example: participant A [{period 1, "2"}] and B [{period 1, "0"},
        // {period 2, "1"}] yield period 1 with A=2 and B=0, and period 2 with only B=1.
        Iterator<String> itr = root.rawScores.keySet().iterator();
        while(itr.hasNext())
        {
            SparseArray<Period> periodList = new SparseArray<>();
            String key = itr.next();
            List<List<ScoreboardData.Period>> periods = root.rawScores.get(key);
            // Inner lists are indexed like participants: list i belongs to participant i. Lists
            // beyond the participant count are ignored, and null lists were kept as empty
            // placeholders during parsing, so later lists stay on their own participants.
            for(int i = 0; i < periods.size() && i < nCount; i++)
            {
                List<ScoreboardData.Period> period = periods.get(i);
                updatePeriodLookup(periodList, participants.get(i).getName(), period);
            }
            // SparseArray keeps its keys sorted, so valueAt walks the periods in ascending period
            // number and addPeriod receives them in that order whatever their order in the JSON.
            for(int i = 0; i < periodList.size(); i++)
            {
                Period period = periodList.valueAt(i);
                root.scoreboard.addPeriod(key, period);
            }
        }
    }

    /**
     * Maps the JSON type text to a Scoreboard.Type. Only the two exact general names are
     * recognised; any other text, including a different letter case, becomes SPORT_SPECIFIC.
     */
    private static void fillScoreboardType(String value, Scoreboard scoreboard)
    {
        Scoreboard.Type t;

        switch (value)
        {
            case "GeneralPairgame":
                t = Scoreboard.Type.GENERAL_PAIRGAME;
                break;
            case "GeneralTournament":
                t = Scoreboard.Type.GENERAL_TOURNAMENT;
                break;
            default:
                t = Scoreboard.Type.SPORT_SPECIFIC;
        }
        scoreboard.setType(t);
    }

    /**
     * Expects the parser on the START_OBJECT of a scoreboard and throws JSONException otherwise;
     * it returns with the parser on the matching END_OBJECT. Each pass reads a field name,
     * advances to its value and consumes that value completely, so the next nextToken lands on the
     * following field name. Returns null when nothing counted as data.
     */
    public static ScoreboardData getScoreBoard(JsonParser jp) throws Exception {
        JsonToken token = jp.getCurrentToken();
        if(token != JsonToken.START_OBJECT)
        {
            throw new JSONException("Error");
        }
        ScoreboardData ret = new ScoreboardData();
        List<Message> listm = new ArrayList<>();
        ret.scoreboard.setMessages(listm);
        // Becomes true when a field's branch reaches the end of the loop body, or when any field
        // inside a message is read. Branches ending in continue do not set it, so an object
        // holding only win_points, participant_info, unknown fields or empty messages parses to
        // null.
        boolean bRet = false;
        while(jp.nextToken() != JsonToken.END_OBJECT)
        {
            String fieldName = jp.getCurrentName();
            jp.nextToken();

            if(fieldName.equals("time"))
            {
                // A time value that cannot be read as an int is skipped instead of failing the
                // whole scoreboard.
                try {
                    ret.scoreboard.setSecondsSinceStart(jp.getIntValue());
                } catch (Exception e) {}
            }
            else
            if(fieldName.equals("eventid"))
            {
                ret.eventId = jp.getLongValue();
            }
            else
            if(fieldName.equals("time_string"))
            {
                ret.scoreboard.setTimeString(jp.getText());
            }
            else
            if(fieldName.equals("period"))
            {
                ret.scoreboard.setCurrentPeriod(jp.getIntValue());
            }
            else
            if(fieldName.equals("period_name"))
            {
                ret.scoreboard.setPeriodString(jp.getText());
            }
            else
            if(fieldName.equals("period_short_name"))
            {
                ret.scoreboard.setShortPeriodString(jp.getText());
            }
            else
            if(fieldName.equals("currently_serving"))
            {
                ret.scoreboard.setServingIndicator(jp.getText());
            }
            else
            if(fieldName.equals("bookie_ticker"))
            {
                ret.scoreboard.setBookiesMessage(jp.getText());
            }
            else
            if(fieldName.equals("running_ball"))
            {
                // Boolean.valueOf is true only for the text "true", in any letter case; "1" or an
                // empty string read as false.
                ret.scoreboard.setRunningBallAvailable(Boolean.valueOf(jp.getText()));
            }
            else
            if(fieldName.equals("type"))
            {
                fillScoreboardType(jp.getText(), ret.scoreboard);
            }
            else
            if(fieldName.equals("match_type"))
            {
                ret.scoreboard.setMatchType(jp.getIntValue());
            }
            else
            if(fieldName.equals("surface_type"))
            {
                ret.scoreboard.setSurfaceType(jp.getIntValue());
            }
            else
            if(fieldName.equals("timer_visible"))
            {
                ret.scoreboard.setTimerVisible(Boolean.valueOf(jp.getText()));
            }
            else
            if(fieldName.equals("visible_fields"))
            {
                List<String> list = new ArrayList<>();
                // The parser already sits on START_ARRAY, so each nextToken lands on the next
                // element until END_ARRAY.
                while(jp.nextToken() != JsonToken.END_ARRAY)
                    list.add(jp.getText());
                ret.scoreboard.setVisibleFields(list);
            }
            else
            if(fieldName.equals("period_history"))
            {
                List<Integer> list = new ArrayList<>();
                while(jp.nextToken() != JsonToken.END_ARRAY)
                    list.add(jp.getIntValue());
                ret.scoreboard.setPeriodHistory(list);
            }
            else
            if(fieldName.equals("is_playing"))
            {
                // The JSON reports whether play is running and the Scoreboard stores the opposite;
                // any text other than "true" counts as not playing and marks the scoreboard
                // paused.
                ret.scoreboard.setPaused(!Boolean.valueOf(jp.getText()));
            }
            else
            if(fieldName.equals("laps_count"))
            {
                ret.scoreboard.setLapsCount(jp.getText());
            }
            else
            if(fieldName.equals("laps_left"))
            {
                ret.scoreboard.setLapsLeft(jp.getText());
            }
            else
            if(fieldName.equals("weather"))
            {
                ret.scoreboard.setWeather(jp.getText());
            }
            else
            if(fieldName.equals("yellow_flag"))
            {
                // Only the exact text "1" raises the flag; "true" or "0" leave it false.
                ret.scoreboard.setYellowFlag(jp.getText().equals("1"));
            }
            else
            if(fieldName.equals("red_flag"))
            {
                ret.scoreboard.setRedFlag(jp.getText().equals("1"));
            }
            else
            if(fieldName.equals("safety_car"))
            {
                ret.scoreboard.setSafetyCar(jp.getText().equals("1"));
            }
            else
            if (fieldName.equals("state_type")) {
                ret.scoreboard.setStateType(jp.getText());
            }
            else
            if (fieldName.equals("state_current")) {
                ret.scoreboard.setStateCurrent(jp.getText());
            }
            else
            if (fieldName.equals("state_final")) {
                ret.scoreboard.setStateFinal(jp.getText());
            }
            else
            if(fieldName.equals("scores"))
            {
                // Scores are an object mapping each score key to an array with one entry per
                // participant. Each entry is null or an array of {period, value} objects, stored
                // raw for fillScoreboard to match with participants.
                while(jp.nextToken() != JsonToken.END_OBJECT)
                {
                    String scorekey = jp.getCurrentName();
                    jp.nextToken();
                    List<List<ScoreboardData.Period>> listScores = new ArrayList<>();
                    ret.rawScores.put(scorekey, listScores);

                    while(jp.nextToken() != JsonToken.END_ARRAY)
                    {
                        // Null participant entries add an empty list, so later lists keep their
                        // participant index.
                        if(jp.getCurrentToken() == JsonToken.VALUE_NULL)
                        {
                            listScores.add(new ArrayList<ScoreboardData.Period>());
                            continue;
                        }
                        List<ScoreboardData.Period> listPeriods = new ArrayList<>();
                        listScores.add(listPeriods);
                        while(jp.nextToken() != JsonToken.END_ARRAY)
                        {
                            ScoreboardData.Period period = new ScoreboardData.Period();
                            listPeriods.add(period);
                            // Attributes other than value and period are skipped with
                            // skipChildren, so nested objects or arrays do not throw the loop out
                            // of step.
                            while(jp.nextToken() != JsonToken.END_OBJECT)
                            {
                                String nameOfPeriodEntryAttributes = jp.getCurrentName();
                                jp.nextToken();
                                if(nameOfPeriodEntryAttributes.equals("value"))
                                    period.value = jp.getText();
                                else
                                if(nameOfPeriodEntryAttributes.equals("period"))
                                    period.period = jp.getIntValue();
                                else
                                    jp.skipChildren();
                            }
                        }
                    }
                }
            }
            else if("win_points".equals(fieldName)) {
                // Only the player1 and player2 entries are stored, under those same keys.
                while(jp.nextToken() != JsonToken.END_OBJECT) {
                    String entryKey = jp.getCurrentName();
                    jp.nextToken();
                    if("player1".equals(entryKey))
                        ret.scoreboard.setWinPoints("player1", jp.getIntValue());
                    else if("player2".equals(entryKey))
                        ret.scoreboard.setWinPoints("player2", jp.getIntValue());
                }
                // Ends with continue, so win_points alone does not count as data.
                continue;
            }
            else
            if(fieldName.equals("messages"))
            {
                while(jp.nextToken() != JsonToken.END_ARRAY)
                {
                    Message st = new Message();
                    listm.add(st);
                    while(jp.nextToken() != JsonToken.END_OBJECT)
                    {
                        String nameField2 = jp.getCurrentName();
                        jp.nextToken();

                        if(nameField2.equals("text"))
                        {
                            st.setText(jp.getText());
                        }
                        else
                        if(nameField2.equals("time"))
                        {
                            st.setSecondsSinceStart(jp.getIntValue());
                        }
                        else
                        if(nameField2.equals("type"))
                        {
                            st.setMessageType(jp.getIntValue());
                        }
                        else
                        if(nameField2.equals("team"))
                        {
                            // The team arrives as text: an empty string leaves the team unset, and
                            // the catch ignores non-numeric text.
                            if(jp.getText().length() > 0)
                            {
                                try {
                                    st.setTeam(Integer.valueOf(jp.getText()));
                                } catch (Exception ignore) {}
                            }
                        }
                        // Set inside the field loop, so one message object with at least one field
                        // makes the whole result count as data, while an empty object does not.
                        bRet = true;
                    }
                }
                continue;
            }
            else
            if("participant_info".equals(fieldName))
            {
                // Entries stay in JSON order because fillScoreboard pairs them with participants
                // by index.
                while(jp.nextToken() != JsonToken.END_ARRAY)
                {
                    ParticipantInfo pInfo = new ParticipantInfo();
                    ret.participantInfo.add(pInfo);
                    while(jp.nextToken() != JsonToken.END_OBJECT)
                    {
                        String nameField2 = jp.getCurrentName();
                        jp.nextToken();

                        if("shirt_color".equals(nameField2)) {
                            // Colours arrive as hex without the leading '#', which is added before
                            // Color.parseColor; "FF0000" becomes "#FF0000".
                            pInfo.setShirtColor(Color.parseColor("#" + jp.getText()));
                        } else if("shorts_color".equals(nameField2)) {
                            pInfo.setShortsColor(Color.parseColor("#" + jp.getText()));
                        } else if("name".equals(nameField2)) {
                            pInfo.setName(jp.getText());
                        } else if("short_name".equals(nameField2)) {
                            pInfo.setShortName(jp.getText());
                        } else {
                            jp.skipChildren();
                        }
                    }
                }
                continue;
            }
            else
            {
                // Unknown fields are skipped whole, nested values included, and do not count as
                // data.
                jp.skipChildren();
                continue;
            }
            bRet = true;
        }
        return bRet ? ret : null;
    }

}
