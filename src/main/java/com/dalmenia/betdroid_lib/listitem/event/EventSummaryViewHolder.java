/*
 * Holds direct references to the child views of an event summary row, so binding code can set its
 * icons, league name, status, countdown, participant names, flags, scores, serving indicators and
 * weather without repeated lookups. Instances come only from the two static factories. One wraps a
 * view that already exists and the other inflates a layout resource first, and both run the same
 * lookups in the private constructor.
 */
package com.dalmenia.betdroid_lib.listitem.event;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import android.widget.Space;

import com.dalmenia.betdroid_lib.R;
import com.dalmenia.betdroid_lib.ui.view.CircularImageView;
import com.dalmenia.betdroid_lib.ui.view.EventCardCountdownView;

public class EventSummaryViewHolder {
	public final ViewGroup rootView;
	public final TextView sportIcon;
	public final TextView liveIcon;
	public final TextView videoIcon;
    public final TextView liveAlertIcon;
	public final ViewGroup leagueNameContainer;
	public final TextView leagueName;
	public final TextView eventStatus;
    public final EventCardCountdownView countdownView;
	public final Space eventStatusRightOffset;
	public final TextView participant1Name;
	public final TextView participant2Name;
	public final CircularImageView participant1Flag;
	public final CircularImageView participant2Flag;
	public final View participantDivider;
	public final View participantScoresContainer;
	public final TextView participant1Score;
	public final TextView participant2Score;
	public final View participant1ServingIndicator;
	public final View participant2ServingIndicator;
    public final TextView weatherIndicator;
    public final Space scoresRightOffset;

	/**
	 * Looks up every child by id once. findViewById returns null for an id the layout lacks, so
	 * the matching field is null rather than the constructor failing. The root itself must be a
	 * ViewGroup, or the first cast throws ClassCastException.
	 */
	private EventSummaryViewHolder(View rootView) {
		this.rootView = (ViewGroup) rootView;
		this.sportIcon = (TextView)rootView.findViewById( R.id.eli_sport_character );
		this.liveIcon = (TextView)rootView.findViewById( R.id.eli_live_icon );
		this.videoIcon = (TextView)rootView.findViewById( R.id.eli_video_icon );
        this.liveAlertIcon = (TextView)rootView.findViewById(R.id.eli_livealert_icon);
		this.leagueNameContainer = (ViewGroup)rootView.findViewById( R.id.eli_text_name_container );
        this.leagueName = (TextView)rootView.findViewById( R.id.eli_text_name );
        this.eventStatus = (TextView)rootView.findViewById( R.id.eli_text_time );
        this.countdownView = (EventCardCountdownView) rootView.findViewById(R.id.countdown_view);
		this.eventStatusRightOffset = (Space)rootView.findViewById( R.id.eli_text_time_right_offset );
		this.participant1Name = (TextView)rootView.findViewById( R.id.participant1_name );
		this.participant2Name = (TextView)rootView.findViewById( R.id.participant2_name );
		this.participant1Flag = (CircularImageView) rootView.findViewById(R.id.participant1_icon);
		this.participant2Flag = (CircularImageView) rootView.findViewById(R.id.participant2_icon);
		this.participantDivider = rootView.findViewById( R.id.participant_names_divider);
		this.participantScoresContainer = rootView.findViewById( R.id.participant_scores_container);
		this.participant1Score = (TextView)rootView.findViewById( R.id.participant1_score );
		this.participant2Score = (TextView)rootView.findViewById( R.id.participant2_score );
		this.participant1ServingIndicator = rootView.findViewById( R.id.participant1_serv_indicator);
		this.participant2ServingIndicator = rootView.findViewById( R.id.participant2_serv_indicator);
        this.weatherIndicator = (TextView) rootView.findViewById(R.id.eli_weather_indicator);
        this.scoresRightOffset = (Space)rootView.findViewById( R.id.eli_scores_right_offset );
	}
	
	/**
	 * Wraps a view that is already inflated, for example one handed back for reuse, without
	 * inflating it again.
	 */
	public static EventSummaryViewHolder forView(View rootView) {
		return new EventSummaryViewHolder(rootView );
	}

	public static EventSummaryViewHolder fromResource(Context ctx, int resource ) {
		// No parent is given and attachToRoot is false, so the returned root is detached and its
		// layout_ attributes are not applied. The caller must add it to a parent itself.
		View rootView = LayoutInflater.from(ctx).inflate(resource, null, false);
		return new EventSummaryViewHolder(rootView );
	}

}
