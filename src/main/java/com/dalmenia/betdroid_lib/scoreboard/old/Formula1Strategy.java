/*
 * Presents a race event as a numbered list of participants instead of scores. parseScoreboard
 * caches the period string and the participant list, and adds a message when none exists. getView
 * resets and re-parses from getScoreboard() on every call, then builds a vertical layout. The
 * layout holds the list, which scrolls beyond two entries, followed by either the time line or, in
 * slider game mode, the message view. miniScoreboard and microScoreboard join cached fields with
 * commas, and getScores returns null.
 */
package com.dalmenia.betdroid_lib.scoreboard.old;

import android.text.TextUtils;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import com.dalmenia.betdroid_lib.search.Message;
import com.dalmenia.betdroid_lib.search.Participant;
import com.dalmenia.betdroid_lib.search.Scoreboard;
import com.dalmenia.betdroid_lib.ui.view.ScoreboardView;
import com.dalmenia.betdroid_lib.util.StringHelper;
import com.dalmenia.betdroid_lib.util.UiHelper;

import java.util.List;

public class Formula1Strategy extends AbstractSportStrategy {

    private String period;

    private List<Participant> participants;

    /**
     * With more than this many participants the list goes into a ScrollView sized to exactly the
     * first rows.
     */
    private static final int MAX_PARTICIPANTS_COUNT_WITHOUT_SCROLL = 2;

    public Formula1Strategy(Long sportId) {
        this.sportId = sportId;
    }

    @Override
    public void parseScoreboard(Scoreboard scoreboard) {
        String errorState = scoreboard.getEvent().getErrorState();
        period = scoreboard.getPeriodString();

        if (scoreboard.getMessages().size() == 0) {
            String messageText;

            if (!StringHelper.isEmptyString(errorState)) {
                messageText = errorState;
            } else if (!StringHelper.isEmptyString(scoreboard.getPeriodString())) {
                messageText = scoreboard.getPeriodString();
            } else {
                // Falls back to the formatted start time whenever both the error state and the
                // period are empty.
                messageText = UiHelper.getEventStartTime(getContext(), scoreboard.getEvent());
            }

            Message message = new Message();
            message.setText(messageText);
            scoreboard.getMessages().add(0, message);
        }

        participants = scoreboard.getParticipants();
    }

    @Override
    public View getView(final ScoreboardView scoreboardView) {
        // Order matters: the reset clears participants and period, and the parse refills them
        // before addParticipantsList and the text builders read them.
        resetState();
        parseScoreboard(getScoreboard());

        LinearLayout layout = new LinearLayout(getContext());
        layout.setPadding(0, topPadding, rightPadding, bottomPadding);
        layout.setOrientation(LinearLayout.VERTICAL);

        layout.setLayoutParams(new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT,
                LinearLayout.LayoutParams.MATCH_PARENT));
        layout.setGravity(Gravity.CENTER_VERTICAL);

        addParticipantsList(layout);

        // The time line takes priority; the message is shown only when there is no time string and
        // isSliderGameMode is set.
        if (!StringHelper.isEmptyString(getScoreboard().getTimeString())) {
            layout.addView(makeTimeLineView());
        } else if (getScoreboard().getMessages().size() > 0 && isSliderGameMode)  {
            layout.addView(makeMessageView());
        }

        layout.setLayoutParams(new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT,
                LinearLayout.LayoutParams.WRAP_CONTENT));

        return layout;
    }

    private void addParticipantsList(LinearLayout attachToLayout) {
        // A null or empty list adds nothing, not even the scroll view.
        if (participants == null || participants.size() == 0) {
            return;
        }

        ScrollView scrollView = null;

        if (participants.size() > MAX_PARTICIPANTS_COUNT_WITHOUT_SCROLL) {
            scrollView = new ScrollView(getContext());
            scrollView.setLayoutParams(new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                    ViewGroup.LayoutParams.MATCH_PARENT));
            scrollView.setScrollbarFadingEnabled(false);
            LinearLayout scrollViewLayout = new LinearLayout(getContext());
            scrollViewLayout.setOrientation(LinearLayout.VERTICAL);
            scrollViewLayout.setLayoutParams(new LinearLayout.LayoutParams(
                    LinearLayout.LayoutParams.MATCH_PARENT,
                    LinearLayout.LayoutParams.WRAP_CONTENT));
            scrollView.addView(scrollViewLayout);
            attachToLayout.addView(scrollView);
            // From here rows go into the scroll content layout instead of the outer layout.
            attachToLayout = scrollViewLayout;
        }

        int measuredHeight = 0;
        TextView participantTextView;

        for (int i = 0; i < participants.size(); ++i) {
            // The row text uses the participant's string form via String.valueOf, not getName,
            // prefixed by a 1-based position such as "1. ".
            String participantName = String.valueOf(participants.get(i));

            participantTextView = new TextView(getContext());
            participantTextView.setSingleLine(true);
            participantTextView.setEllipsize(TextUtils.TruncateAt.END);
            participantTextView.setText((i + 1) + ". " + participantName);
            participantTextView.setGravity(Gravity.LEFT);

            attachToLayout.addView(participantTextView);

            // Only the first rows are summed. For example, five rows 40 pixels high give 80, so
            // two rows are visible and the rest scroll.
            if (i < MAX_PARTICIPANTS_COUNT_WITHOUT_SCROLL) {
                measuredHeight += heightOfView(participantTextView);
            }
        }

        // scrollView is non-null here because the same condition created it above.
        if (participants.size() > MAX_PARTICIPANTS_COUNT_WITHOUT_SCROLL) {
            scrollView.setLayoutParams(new LinearLayout.LayoutParams(
                    LinearLayout.LayoutParams.MATCH_PARENT, measuredHeight));
        }
    }

    private int heightOfView(View view) {
        final int unspecified = LinearLayout.LayoutParams.MATCH_PARENT;
        view.measure(unspecified, LinearLayout.LayoutParams.WRAP_CONTENT);

        return view.getMeasuredHeight();
    }

    @Override
    protected void resetState() {
        participants = null;
        period = "";
    }

    @Override
    public String miniScoreboard(Scoreboard scoreboard) {
        if (scoreboard == null) {
            return "";
        }

        StringBuilder result = new StringBuilder();

        if (participants != null) {
            for (int i = 0; i < participants.size(); ++i) {
                // A separator is added only when something precedes and this participant's name is
                // non-empty, but the participant's string form is appended in either case.
                if (result.length() > 0 && participants.get(i).getName().length() > 0) {
                    result.append(", ");
                }

                result.append(participants.get(i));
            }
        }

        // The period and the time are each preceded by ", " only when text already exists, so an
        // empty list gives just "period, time".
        if (!StringHelper.isEmptyString(period)) {
            if (result.length() > 0) {
                result.append(", ");
            }

            result.append(period);
        }

        if (!StringHelper.isEmptyString(scoreboard.getTimeString())) {
            if (result.length() > 0) {
                result.append(", ");
            }

            result.append(scoreboard.getTimeString());
        }

        return result.toString();
    }

    @Override
    public String microScoreboard(Scoreboard scoreboard) {
        // Only the period and the time are used; participants are left out.
        final StringBuilder result = new StringBuilder();

        if (!StringHelper.isEmptyString(period)) {
            result.append(period);
        }

        // The time is only shown together with a period
        if (!StringHelper.isEmptyString(scoreboard.getTimeString())
                && scoreboard.getEvent().isStarted()
                && scoreboard.isTimerVisible()
                && result.length() > 0) {
            result.append(", ");
            result.append(scoreboard.getTimeString());
        }

        return result.toString();
    }

    @Override
    public String[] getScores() {
        return null;
    }

    @Override
    public String getPeriod(Scoreboard scoreboard) {
        return period;
    }
}
