/*
 * Fallback strategy that shows no scores and makes sure the scoreboard carries a message.
 * parseScoreboard chooses the text by priority: error state first, then the period string, then
 * the formatted start time, and otherwise an empty string. It inserts that text at the front only
 * when the message list is empty. getGametime and getScores return null, and there is no state to
 * reset.
 */
package com.dalmenia.betdroid_lib.scoreboard.old;

import android.text.format.Time;

import com.dalmenia.betdroid_lib.search.Message;
import com.dalmenia.betdroid_lib.search.Scoreboard;
import com.dalmenia.betdroid_lib.util.StringHelper;
import com.dalmenia.betdroid_lib.util.UiHelper;

public class DefaultSportStrategy extends AbstractSportStrategy {

    public DefaultSportStrategy(Long sportId) {
        this.sportId = sportId;
    }

    @Override
    public String getGametime(Scoreboard scoreboard) {
        return null;
    }

    @Override
    public void parseScoreboard(Scoreboard scoreboard) {
        String errorState = scoreboard.getEvent().getErrorState();

        // Acts only on an empty message list, so parsing the same scoreboard again does not add a
        // second message.
        if (scoreboard.getMessages().size() == 0) {
            String messageText;

            if (!StringHelper.isEmptyString(errorState)) {
                messageText = errorState;
            } else if (!StringHelper.isEmptyString(scoreboard.getPeriodString())) {
                messageText = scoreboard.getPeriodString();
            } else {
                Time startTime = scoreboard.getEvent().getStartTime();

                // Without a start time the message text is empty, but a message is still added.
                if (startTime != null) {
                    messageText = UiHelper.getEventStartTime(getContext(), scoreboard.getEvent());
                } else {
                    messageText = "";
                }
            }

            Message message = new Message();
            message.setText(messageText);
            scoreboard.getMessages().add(0, message);
        }
    }

    @Override
    protected void resetState() {
    }

    @Override
    public String getPeriod(Scoreboard scoreboard) {
        // Returns null rather than an empty string when there is no period text.
        if (scoreboard != null && !StringHelper.isEmptyString(scoreboard.getPeriodString())) {
            return scoreboard.getPeriodString();
        }

        return null;
    }

    @Override
    public String miniScoreboard(Scoreboard scoreboard) {
        // For example, period "Half time" and time "45:00" give "Half time, 45:00". A time without
        // a period gives "".
        String period = scoreboard.getPeriodString();
        if (!StringHelper.isEmptyString(period)) {
            StringBuilder result = new StringBuilder(period);
            if (!StringHelper.isEmptyString(scoreboard.getTimeString())) {
                result.append(", ");
                result.append(scoreboard.getTimeString());
            }
            return result.toString();
        }
        return "";
    }

    @Override
    public String[] getScores() {
        return null;
    }
}
