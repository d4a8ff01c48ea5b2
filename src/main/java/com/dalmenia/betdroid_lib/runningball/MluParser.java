/*
 * Turns a message JSONObject into an Mlu. parse unwraps the JSON text held under ActiveMQMessage,
 * takes its MLU object and copies each field that is present into a new Mlu. When both ST and SI
 * exist, the sport id decides which statistics parser fills the Mlu's statistic objects. Football
 * statistics arrive as "home:away" strings, which parseStatisticValue splits into the two team
 * values.
 */
package com.dalmenia.betdroid_lib.runningball;

import com.dalmenia.betdroid_lib.runningball.mlu.FootballStatistic;
import com.dalmenia.betdroid_lib.runningball.mlu.Mlu;

import org.json.JSONException;
import org.json.JSONObject;

class MluParser {
    public Mlu parse(JSONObject message) {
        try {
            if (message.has(MluConstrains.ACTIVE_MQ_MESSAGE)) {
                Mlu data = new Mlu();
                // The entry holds JSON as text, so it is parsed again; a missing MLU object throws
                // JSONException and makes parse return null.
                JSONObject mluRawData = new JSONObject(message.getString(MluConstrains.ACTIVE_MQ_MESSAGE)).getJSONObject(MluConstrains.MLU);

                // Each field is optional; when a key is missing, the parser does not set that
                // property.
                if (mluRawData.has(MluConstrains.ID)) {
                    data.setId(mluRawData.getLong(MluConstrains.ID));
                }
                if (mluRawData.has(MluConstrains.SN)) {
                    data.setSportName(mluRawData.getString(MluConstrains.SN));
                }
                if (mluRawData.has(MluConstrains.SI)) {
                    data.setSportId(mluRawData.getLong(MluConstrains.SI));
                }
                if (mluRawData.has(MluConstrains.HT)) {
                    data.setHomeTeam(mluRawData.getString(MluConstrains.HT));
                }
                if (mluRawData.has(MluConstrains.AT)) {
                    data.setAwayTeam(mluRawData.getString(MluConstrains.AT));
                }
                if (mluRawData.has(MluConstrains.ST) && mluRawData.has(MluConstrains.SI)) {
                    // Any sport id other than 1 or 2 leaves the statistics untouched.
                    long sportId = mluRawData.getLong(MluConstrains.SI);
                    if (sportId == 1) {// Football
                        parseFootballStatistic(mluRawData.getJSONObject(MluConstrains.ST), data);
                    } else if (sportId == 2) {// Basketball
                        parseBasketballStatistic(mluRawData.getJSONObject(MluConstrains.ST), data);
                    }
                }
                return data;
            }
        } catch (JSONException e) {
            e.printStackTrace();
        }
        // Reached when the message lacks ActiveMQMessage or any step throws JSONException; a
        // partly filled Mlu is dropped rather than returned.
        return null;
    }

    private void parseFootballStatistic(JSONObject statInfo, Mlu mlu) throws JSONException {
        // The statistic objects come from the Mlu and are changed in place, so nothing is
        // returned.
        FootballStatistic footballStatistic = mlu.getFootballStatistic();
        FootballStatistic.TeamStatistic home = footballStatistic.getHome();
        FootballStatistic.TeamStatistic away = footballStatistic.getAway();

        if (statInfo.has(MluConstrains.SH)) {
            int[] value = parseStatisticValue(statInfo.getString(MluConstrains.SH));
            home.setShots(value[0]);
            away.setShots(value[1]);
        }
        // Inside ST, the AT key carries attacks, unlike the top level where it is the away team.
        if (statInfo.has(MluConstrains.AT)) {
            int[] value = parseStatisticValue(statInfo.getString(MluConstrains.AT));
            home.setAttacks(value[0]);
            away.setAttacks(value[1]);
        }
        if (statInfo.has(MluConstrains.DAT)) {
            int[] value = parseStatisticValue(statInfo.getString(MluConstrains.DAT));
            home.setDangerousAttacks(value[0]);
            away.setDangerousAttacks(value[1]);
        }
        if (statInfo.has(MluConstrains.SHG)) {
            int[] value = parseStatisticValue(statInfo.getString(MluConstrains.SHG));
            home.setShotOnTarget(value[0]);
            away.setShotOnTarget(value[1]);
        }
        if (statInfo.has(MluConstrains.SHB)) {
            int[] value = parseStatisticValue(statInfo.getString(MluConstrains.SHB));
            home.setShotOffTarget(value[0]);
            away.setShotOffTarget(value[1]);
        }
    }

    private void parseBasketballStatistic(JSONObject statInfo, Mlu mlu) {
        // TODO: add basketball statistic
    }

    // Parses a "home:away" pair; both values are -1 when the input is malformed.
    private int[] parseStatisticValue(String statInfo) throws IllegalArgumentException {
        int[] result = new int[2];
        String[] s = statInfo.split(":");
        // split drops trailing empty strings, so "7:3" gives home 7 and away 3, while "7:" yields
        // one part and "7:3:1" three, and both of those fall to -1.
        if (s.length == 2) {
            try {
                result[0] = Integer.parseInt(s[0]);
                result[1] = Integer.parseInt(s[1]);
            } catch (NumberFormatException e) {
                result[0] = -1;
                result[1] = -1;
            }
        } else {
            result[0] = -1;
            result[1] = -1;
        }
        return result;
    }
}
