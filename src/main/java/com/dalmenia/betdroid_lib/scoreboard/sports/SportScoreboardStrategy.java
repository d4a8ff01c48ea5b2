/*
 * Base for per-sport scoreboard renderers. A subclass parses a Scoreboard into the shared fields
 * (participants, title, period, two scores) and builds views in four sizes. getView dispatches on
 * ScoreboardForm, and createInstance asks SportManager for the subclass matching the event's sport
 * and scoreboard type. Shared helpers format participant names and period text, and views are
 * recycled through holder objects kept in the view tag.
 */
package com.dalmenia.betdroid_lib.scoreboard.sports;

import android.content.Context;
import androidx.annotation.NonNull;
import android.text.Html;
import android.text.Spanned;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;

import com.dalmenia.betdroid_lib.BetdroidApplication;
import com.dalmenia.betdroid_lib.R;
import com.dalmenia.betdroid_lib.Sports;
import com.dalmenia.betdroid_lib.scoreboard.SportManager;
import com.dalmenia.betdroid_lib.search.Event;
import com.dalmenia.betdroid_lib.search.Participant;
import com.dalmenia.betdroid_lib.search.Scoreboard;
import com.dalmenia.betdroid_lib.util.StringHelper;

import java.util.List;

public abstract class SportScoreboardStrategy {
    /**
     * Joins two values, so "2" and "1" become "2 - 1".
     */
    protected static final String DIVIDED_SCORE_TEMPLATE = "%s - %s";

    /**
     * Filled by a subclass's parseScoreboard and read by its view methods.
     */
    protected List<Participant> mParticipants;

    protected String mEventTitle;
    protected String mPeriod;
    protected String mScoreA;
    protected String mScoreB;

    public abstract void parseScoreboard(Context context, Scoreboard s);

    public abstract View getRegularView(View convertView, Scoreboard s);

    public abstract View getMiniView(View convertView, Scoreboard s);

    public abstract View getMicroView(View convertView, Scoreboard s);


    /**
     * HTML fragment that getNanoView shows for started events.
     */
    protected abstract String getNanoScore(Scoreboard s);

    /**
     * Reuses convertView when given, otherwise inflating the nano layout. A new holder is attached
     * whenever the tag holds something else, such as a view recycled from another form. Started
     * events show the subclass's nano score and others the short period string, both parsed as
     * HTML.
     */
    public View getNanoView(View convertView, Scoreboard s) {
        if (convertView == null) {
            convertView = LayoutInflater.from(BetdroidApplication.instance()).inflate(R.layout.scoreboard_nano, null);
        }
        if (!(convertView.getTag() instanceof NanoScoreboardHolder)) {
            convertView.setTag(new NanoScoreboardHolder(convertView));
        }

        NanoScoreboardHolder holder = (NanoScoreboardHolder) convertView.getTag();

        String period;
        if (s.getEvent().isStarted()) {
            period = getNanoScore(s);
        } else {
            period = s.getShortPeriodString();
        }
        holder.score.setText(Html.fromHtml(period));
        return convertView;
    }

    /**
     * Each form maps to one view builder; the default branch yields null.
     */
    public View getView(View convertView, Scoreboard s, ScoreboardForm form) {
        View view;
        switch (form) {
            case REGULAR:
                view = getRegularView(convertView, s);
                break;
            case MINI:
                view = getMiniView(convertView, s);
                break;
            case MICRO:
                view = getMicroView(convertView, s);
                break;
            case NANO:
                view = getNanoView(convertView, s);
                break;
            default:
                view = null;
        }

        return view;
    }

    /**
     * A missing sport id falls back to the Unknown sport's id, and a missing scoreboard or type
     * falls back to UNKNOWN. Any sport other than Formula One whose participant count is not two
     * gets the general tournament strategy for the Unknown sport; a three-team soccer event, for
     * example, gets the tournament board. Formula One and two-participant events use their own
     * type and sport.
     */
    public static SportScoreboardStrategy createInstance(@NonNull Event event) {
        Long sportId = event.getSportId();
        sportId = sportId != null ? sportId : (long) Sports.Unknown.id;

        Scoreboard scoreboard = event.getScoreboard();
        Scoreboard.Type type = Scoreboard.Type.UNKNOWN;
        if (scoreboard != null && scoreboard.getType() != null) {
            type = scoreboard.getType();
        }

        List<Participant> participants = event.getParticipants();

        if (sportId != Sports.FormulaOne.id && participants.size() != 2) {
            return SportManager.getScoreboardStrategy(Scoreboard.Type.GENERAL_TOURNAMENT, Sports.Unknown);
        } else {
            return SportManager.getScoreboardStrategy(type, Sports.getSportByID(sportId));
        }
    }

    /**
     * Uses the full name rather than the short name.
     */
    protected Spanned getFormattedParticipantName(Participant participant, boolean boldTag, boolean longInfo) {
        return getFormattedParticipantName(participant, false, boldTag, longInfo);
    }

    /**
     * The name is the short name when requested, else the name without additional info when info
     * exists, else the full name. Info follows in small gray text, on a new line when longInfo is
     * set and after a space otherwise, and boldTag wraps only the name. For example, name "X",
     * info "Y", bold and long give "<b>X</b><br> <font ...><small>Y</small></font>".
     */
    protected Spanned getFormattedParticipantName(Participant participant, boolean shortName, boolean boldTag, boolean longInfo) {
        String participantInfo = participant.getAdditionalInfo();
        boolean additionalInfoMode = !StringHelper.isEmptyString(participantInfo);
        boolean shortNameMode = shortName;
        String name;

        if (shortNameMode) {
            name = participant.getShortName();
        } else if (additionalInfoMode) {
            name = participant.getNameWithoutAdditionalInfo();
        } else {
            name = participant.getName();
        }

        String template = boldTag ? "<b>%s</b>" : "%s";

        String formatted;
        if (additionalInfoMode) {
            if (longInfo) {
                formatted = String.format(template + "<br> <font color=\"#ACACAC\"><small>%s</small></font>", name, participantInfo);
            } else {
                formatted = String.format(template + " <font color=\"#ACACAC\"><small>%s</small></font>", name, participantInfo);
            }
        } else {
            formatted = String.format(template, name);
        }

        return Html.fromHtml(formatted);
    }

    /**
     * Before the start the parsed period is returned unchanged. After the start the timer text is
     * appended with the given delimiter only if the period is non-null, the timer is visible and
     * its text is non-empty; "Q2", " " and "05:12" give "Q2 05:12". The result can be null when no
     * period was parsed.
     */
    protected String getPeriod(Scoreboard s, String delimiterForLegacyFormat) {
        boolean isStarted = s.getEvent().isStarted();
        boolean timerVisible = s.isTimerVisible();
        String period;
        if (!isStarted) {
            period = mPeriod;
        } else {
            String timeString = s.getTimeString();

            if (mPeriod != null && timerVisible && !StringHelper.isEmptyString(timeString)) {
                period = mPeriod.concat(delimiterForLegacyFormat).concat(timeString);
            } else {
                period = mPeriod;
            }
        }
        return period;
    }

    /**
     * Caches the nano layout's score view so recycled views skip the lookup.
     */
    private static class NanoScoreboardHolder {
        private TextView score;

        public NanoScoreboardHolder(View convertView) {
            score = (TextView) convertView.findViewById(R.id.score);
        }
    }

    /**
     * Caches the micro layout's views for subclasses; root keeps the inflated view itself.
     */
    static class MicroScoreboardHolder {
        protected TextView participant1;
        protected TextView participant2;
        protected TextView participant1JerseyColor;
        protected TextView participant2JerseyColor;
        protected TextView participant1ServingIndicator;
        protected TextView participant2ServingIndicator;
        protected TextView scores;
        protected TextView period;
        protected TextView eventTitle;
        protected View root;

        public MicroScoreboardHolder(View convertView) {
            root = convertView;
            participant1 = (TextView) convertView.findViewById(R.id.scoreboard_micro_home);
            participant2 = (TextView) convertView.findViewById(R.id.scoreboard_micro_away);
            participant1JerseyColor = (TextView) convertView.findViewById(R.id.micro_scoreboard_participant1_jercy_color);
            participant2JerseyColor = (TextView) convertView.findViewById(R.id.micro_scoreboard_participant2_jercy_color);
            participant1ServingIndicator = (TextView) convertView.findViewById(R.id.micro_scoreboard_participant1_serving_indicator);
            participant2ServingIndicator = (TextView) convertView.findViewById(R.id.micro_scoreboard_participant2_serving_indicator);
            scores = (TextView) convertView.findViewById(R.id.scoreboard_micro_score);
            period = (TextView) convertView.findViewById(R.id.scoreboard_micro_period);
            eventTitle = (TextView) convertView.findViewById(R.id.scoreboard_micro_title);
        }
    }

    public enum ScoreboardForm {
        REGULAR,
        MINI,
        MICRO,
        NANO
    }
}
