/*
 * Adds shirt-color markers next to participant names in the football scoreboard's mini and micro
 * views. A non-live event gets the micro view even when the mini form is requested. Each view
 * method first builds the parent's view, takes the holder from its tag, and then shows or hides
 * one colored glyph per participant based on that participant's ParticipantInfo. Both methods read
 * the first two entries of mParticipants, so a scoreboard with at least two participants must
 * already have been parsed.
 */
package com.dalmenia.betdroid_lib.scoreboard.sports;

import android.view.View;
import android.widget.TextView;

import com.dalmenia.betdroid_lib.search.Participant;
import com.dalmenia.betdroid_lib.search.Scoreboard;
import com.dalmenia.betdroid_lib.search.jackson.ParticipantInfo;
import com.dalmenia.betdroid_lib.util.UiHelper;

public class SoccerScoreboard extends FootballScoreboard{

    /**
     * Live events keep the parent's mini layout; all others fall back to the smaller micro view
     * with its own markers.
     */
    public View getMiniView(View convertView, Scoreboard s) {
        View view;
        if (!s.getEvent().isLive()) {
            view = getMicroView(convertView, s);
        } else {
            view = super.getMiniView(convertView, s);
            // The cast relies on the parent mini view storing a MiniScoreboardHolder in its tag.
            PairGameScoreboard.MiniScoreboardHolder holder = (PairGameScoreboard.MiniScoreboardHolder) view.getTag();
            Participant participant1 = mParticipants.get(0);
            Participant participant2 = mParticipants.get(1);
            showJerseyColorsForMini(holder.participant1JerseyyColor, holder.participant2JerceyColor, holder.participant1Name, holder.participant2Name, participant1.getParticipantInfo(), participant2.getParticipantInfo());
        }
        return view;
    }

    public View getMicroView(View convertView, Scoreboard s) {
        View view = super.getMicroView(convertView, s);
        // The cast relies on the parent micro view storing a MicroScoreboardHolder in its tag.
        MicroScoreboardHolder holder = (MicroScoreboardHolder) view.getTag();
        Participant participant1 = mParticipants.get(0);
        Participant participant2 = mParticipants.get(1);
        showJerseyColorsForMicro(holder.participant1JerseyColor, holder.participant2JerseyColor, holder.participant1, holder.participant2, participant1.getParticipantInfo(), participant2.getParticipantInfo());
        return view;
    }

    /**
     * If either participant lacks info, both markers are hidden and the inner paddings (left of
     * the first name, right of the second) are zeroed so the names reach the edges. Otherwise 12
     * dp and 15 dp paddings make room for the markers. Both sides always switch together, so one
     * team never shows a color without the other.
     */
    private void showJerseyColorsForMicro(TextView participant1JerseyColor, TextView participant2JerseyColor, View participant1, View participant2, ParticipantInfo participant1Info, ParticipantInfo participant2Info) {
        if(participant1Info == null || participant2Info == null) {
            participant1.setPadding(0, participant1.getPaddingTop(), participant1.getPaddingRight(), participant1.getPaddingBottom());
            participant1JerseyColor.setVisibility(View.GONE);
            participant2.setPadding(participant2.getPaddingLeft(), participant2.getPaddingTop(), 0, participant2.getPaddingBottom());
            participant2JerseyColor.setVisibility(View.GONE);
        } else {
            participant1.setPadding(UiHelper.getPixelForDp(participant1.getContext(), 12), participant1.getPaddingTop(), participant1.getPaddingRight(), participant1.getPaddingBottom());
            participant2.setPadding(participant2.getPaddingLeft(), participant2.getPaddingTop(), UiHelper.getPixelForDp(participant1.getContext(), 15), participant2.getPaddingBottom());

            // Both teams get the same fixed glyph; only the text color, taken from each team's
            // shirt color, tells them apart.
            participant1JerseyColor.setText("\uE6BE");
            participant2JerseyColor.setText("\uE6BE");

            participant1JerseyColor.setVisibility(View.VISIBLE);
            participant2JerseyColor.setVisibility(View.VISIBLE);

            participant1JerseyColor.setTextColor(participant1Info.getShirtColor());
            participant2JerseyColor.setTextColor(participant2Info.getShirtColor());
        }
    }

    /**
     * Same show-or-hide rule as the micro variant, but the shown branch leaves the paddings as the
     * layout set them; only the hidden branch zeroes the inner paddings.
     */
    private void showJerseyColorsForMini(TextView participant1JerseyColor, TextView participant2JerseyColor, View participant1, View participant2, ParticipantInfo participant1Info, ParticipantInfo participant2Info) {
        if(participant1Info == null || participant2Info == null) {
            participant1.setPadding(0, participant1.getPaddingTop(), participant1.getPaddingRight(), participant1.getPaddingBottom());
            participant1JerseyColor.setVisibility(View.GONE);
            participant2.setPadding(participant2.getPaddingLeft(), participant2.getPaddingTop(), 0, participant2.getPaddingBottom());
            participant2JerseyColor.setVisibility(View.GONE);
        } else {
            participant1JerseyColor.setText("\uE6BE");
            participant2JerseyColor.setText("\uE6BE");

            participant1JerseyColor.setVisibility(View.VISIBLE);
            participant2JerseyColor.setVisibility(View.VISIBLE);

            participant1JerseyColor.setTextColor(participant1Info.getShirtColor());
            participant2JerseyColor.setTextColor(participant2Info.getShirtColor());
        }
    }
}
