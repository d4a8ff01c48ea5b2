/*
 * Binds a list of head-to-head matches to rows that show each side's score and the match date.
 * getView inflates a row only when none is recycled, keeps its text views in a Holder stored as
 * the row's tag, and fills them through getScore. getScore takes the first score array that
 * exists: after penalties, then overtime, then full time or sets. Index 1 of that array goes to
 * the home field and index 0 to the away field.
 */
package com.dalmenia.betdroid_lib.ui.fragment.event.match_statistic;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.TextView;

import com.dalmenia.betdroid_lib.R;
import com.dalmenia.betdroid_lib.adapters.ViewHolder;
import com.dalmenia.betdroid_lib.search.EventStatistics;

import java.util.List;

public class HeadToHeadListAdapter extends ArrayAdapter<EventStatistics.Match> {

    /**
     * Returned whenever no score can be read for a row.
     */
    private static final String NO_DATA_TEXT = "";
    /**
     * Indices into the score array that the match getters return.
     */
    private static final int AWAY_TEAM = 0;
    private static final int HOME_TEAM = 1;

    private Context context;
    private List<EventStatistics.Match> hthMatches;

    private class Holder extends ViewHolder {
        public TextView homeTeam;
        public TextView awayTeam;
        public TextView eventDate;

        public Holder(View v) {
            super(v);
        }
    }

    public HeadToHeadListAdapter(Context context, List<EventStatistics.Match> hth) {
        super(context, R.layout.statistic_head_to_head_list_item, hth);
        this.hthMatches = hth;
        this.context = context;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        // Only a fresh row needs inflating and caching; a recycled row already carries its Holder
        // tag.
        if (convertView == null) {
            convertView = LayoutInflater.from(context).inflate(R.layout.statistic_head_to_head_list_item, parent, false);
            final Holder holder = new Holder(convertView);
            holder.homeTeam = (TextView) convertView.findViewById(R.id.stat_hth_list_home_team);
            holder.awayTeam = (TextView) convertView.findViewById(R.id.stat_hth_list_away_team);
            holder.eventDate = (TextView) convertView.findViewById(R.id.stat_hth_list_date);
            convertView.setTag(holder);
        }
        Holder holder = (Holder) convertView.getTag();
        holder.awayTeam.setText(getAwayScore(position));
        holder.homeTeam.setText(getHomeScore(position));
        holder.eventDate.setText(getMatchDate(position));
        return convertView;
    }

    private String getHomeScore(int position) {
        return getScore(position, HOME_TEAM);
    }

    private String getAwayScore(int position) {
        return getScore(position, AWAY_TEAM);
    }

    /**
     * Example: with no penalty score and an overtime score {1, 2}, the home field shows "2" and
     * the away field "1". A position past the list, a null match, no score at any level, or an
     * array too short for the index all give the empty text.
     */
    private String getScore(int position, int team) {
        if (position >= hthMatches.size()) {
            return NO_DATA_TEXT;
        }
        EventStatistics.Match match = hthMatches.get(position);
        if (match == null) {
            return NO_DATA_TEXT;
        }
        int[] score = match.getAfterPenaltyScore();

        if (score == null) {
            score = match.getOverTimeScore();
            if (score == null) {
                score = match.getFullTimeOrSetsScore();
            }

            if (score == null) {
                return NO_DATA_TEXT;
            }
        }

        return team >= score.length ? NO_DATA_TEXT : String.valueOf(score[team]);
    }

    private String getMatchDate(int position) {
        return hthMatches.get(position).getDateOfEvent();
    }

    @Override
    public int getCount() {
        return hthMatches.size();
    }

    @Override
    public EventStatistics.Match getItem(int position) {
        return hthMatches.get(position);
    }
}
