/*
 * Turns a two-participant Scoreboard into text for the regular, mini, micro and nano score
 * displays, and animates a penalty shootout panel for football-like sports. parseScoreboard must
 * run first. It reads the participants, the current-period scores, the main-time scores and the
 * per-shot penalty values into fields, and every view method renders the scores from those fields
 * rather than reading them from the scoreboard again. Each view method reuses a convertView only
 * when its tag is the matching holder type, and inflates a fresh layout otherwise. The penalty
 * panel is built once per strategy instance, guarded by isPenaltyStarted, and is only refreshed
 * after its appearance animation has finished.
 */
package com.dalmenia.betdroid_lib.scoreboard.sports;

import android.annotation.TargetApi;
import android.content.Context;
import android.graphics.Color;
import android.graphics.Typeface;
import android.os.Build;
import android.text.Spanned;
import android.view.LayoutInflater;
import android.view.View;
import android.view.animation.OvershootInterpolator;
import android.widget.TextView;

import com.dalmenia.betdroid_lib.BetdroidApplication;
import com.dalmenia.betdroid_lib.R;
import com.dalmenia.betdroid_lib.Sports;
import com.dalmenia.betdroid_lib.scoreboard.ScoreboardDataProvider;
import com.dalmenia.betdroid_lib.search.Event;
import com.dalmenia.betdroid_lib.search.Participant;
import com.dalmenia.betdroid_lib.search.Period;
import com.dalmenia.betdroid_lib.search.Scoreboard;
import com.dalmenia.betdroid_lib.ui.view.FontIconTextView;
import com.dalmenia.betdroid_lib.util.StringHelper;
import com.dalmenia.betdroid_lib.util.UiHelper;
import com.nineoldandroids.animation.Animator;
import com.nineoldandroids.animation.AnimatorListenerAdapter;
import com.nineoldandroids.animation.AnimatorSet;
import com.nineoldandroids.animation.ObjectAnimator;
import com.nineoldandroids.view.ViewHelper;

public class PairGameScoreboard extends SportScoreboardStrategy {

	/**
	 * Per-shot penalty values, one entry per PENALTIES_SHOOTOUT period in the order the scoreboard
	 * returns them. parsePenaltyData fills them, and they are handed to the penalty container.
	 */
	protected String[] mPenaltiesAway;
	protected String[] mPenaltiesHome;
	/**
	 * Main-time scores read by parseMainTimeScores and shown in the "90'" line.
	 */
	protected String scoreMainAway;
	protected String scoreMainHome;
	/**
	 * Copies of mScoreA and mScoreB, taken by parsePenaltyData before those fields are replaced
	 * with penalty counts; they are shown in the "ET" line.
	 */
	protected String scoreExtraAway;
	protected String scoreExtraHome;
	/**
	 * Set on the first displayPenaltiesShootouts call so that initPenalties runs only once; later
	 * calls just update the existing panel.
	 */
	protected boolean isPenaltyStarted;

	/**
	 * Scores come from the sport's current period only when there are exactly two participants and
	 * that period exists. Otherwise mScoreA and mScoreB keep what they already hold, and an empty
	 * score becomes "0". The extra-time and penalty steps also require two participants because
	 * they index participants 0 and 1. The penalty step runs last because it overwrites the
	 * scores.
	 */
	@Override
	public void parseScoreboard(Context context, Scoreboard scoreboard) {
		mEventTitle = scoreboard.getEvent().getName();
		mParticipants = scoreboard.getParticipants();

		Sports sport = Sports.getSportByID(scoreboard.getEvent().getSportId());
		Period period = ScoreboardDataProvider.getCurrentPeriodForSport(scoreboard, sport);

		if (mParticipants.size() == 2 && period != null) {
			mScoreA = period.getValue(mParticipants.get(0).getName());
			mScoreB = period.getValue(mParticipants.get(1).getName());
        }

		mScoreA = StringHelper.isEmptyString(mScoreA) ? "0" : mScoreA;
		mScoreB = StringHelper.isEmptyString(mScoreB) ? "0" : mScoreB;
        mPeriod = scoreboard.getPeriodString();

        if (StringHelper.isEmptyString(mPeriod)) {
            mPeriod = "";
        }
		if (mParticipants.size() == 2 && ScoreboardDataProvider.hadExtraTime(sport, scoreboard)) {
			parseMainTimeScores(scoreboard);
		}

		if (mParticipants.size() == 2 && ScoreboardDataProvider.hadPenaltyShootouts(sport, scoreboard)) {
			parsePenaltyData(scoreboard);
		}
	}

	/**
	 * Before Honeycomb the names are set directly. From Honeycomb on, fillParticipant needs the
	 * name view's measured width, so an unmeasured view gets a one-shot layout listener that
	 * defers filling until the first layout. The penalty steps run after the live or non-live
	 * step, so their colours and alpha win.
	 */
	@Override
	public View getRegularView(View convertView, final Scoreboard scoreboard) {
        if ((convertView == null) || !(convertView.getTag() instanceof RegularHolder)) {
            convertView = LayoutInflater.from(BetdroidApplication.instance()).inflate(R.layout.scoreboard_pair_strategy,
                    null);
            convertView.setTag(new RegularHolder(convertView));
        }

		final RegularHolder holder = (RegularHolder) convertView.getTag();
		
		if (mParticipants.size() > 1) {
			if (Build.VERSION.SDK_INT < Build.VERSION_CODES.HONEYCOMB) {
				holder.participant1Name.setText(getFormattedParticipantName(mParticipants.get(0), true, true, true));
				holder.participant2Name.setText(getFormattedParticipantName(mParticipants.get(1), true, true, true));
			} else {
				if (holder.participant1Name.getMeasuredWidth() != 0) {
					fillParticipant(holder);
				} else {
					holder.participant1Name.addOnLayoutChangeListener(new View.OnLayoutChangeListener() {
						@TargetApi(Build.VERSION_CODES.HONEYCOMB)
						@Override
						public void onLayoutChange(View v, int left, int top, int right, int bottom, int oldLeft,
								int oldTop, int oldRight, int oldBottom) {
							// Removing the listener first stops later layout passes from filling
							// the names again.
							holder.participant1Name.removeOnLayoutChangeListener(this);
							fillParticipant(holder);
						}
					});
				}
			}
		}

		holder.participant1Score.setText(mScoreA);
		holder.participant2Score.setText(mScoreB);

		// Upper-cases whatever text the title currently has, each time the view is bound.
		holder.penaltyTitle.setText(holder.penaltyTitle.getText().toString().toUpperCase());

		String bookieMessage = scoreboard.getBookiesMessage();
		if (!StringHelper.isEmptyString(bookieMessage)) {
			holder.bookieMessage.setText(bookieMessage);
			holder.bookieMessage.setVisibility(View.VISIBLE);
		} else {
			holder.bookieMessage.setVisibility(View.GONE);
		}

		if (scoreboard.getEvent().isLive()) {
			displayLiveScoreboard(holder, scoreboard);
		} else {
			displayNonLiveScoreboard(holder, scoreboard);
		}

		Sports sport = Sports.getSportByID(scoreboard.getEvent().getSportId());
		int currentPeriod = scoreboard.getCurrentPeriod();

		// scoreMainHome and scoreMainAway are set only when parseScoreboard saw two participants;
		// otherwise this line shows whatever those fields already hold.
		if (ScoreboardDataProvider.hadExtraTime(sport, scoreboard)) {
			displayMainTimeScores(holder);
		}

		boolean isPenaltyPeriod = ScoreboardDataProvider.hadPenaltyShootouts(sport, scoreboard);
		if (isPenaltyPeriod) {
			displayPenaltiesShootouts(sport, holder, !StringHelper.isEmptyString(scoreboard.getBookiesMessage()),
                    scoreboard.getCurrentPeriod());
			displayPenaltiesScores(sport, scoreboard.getCurrentPeriod(), holder);
		}

		return holder.rootView;
	}

	/**
	 * Events that are not live fall back to the micro view. For live events, both names go through
	 * UiHelper.updateTextAndVisibility. The combined "A - B" score is shown only once the event
	 * has started. With anything other than exactly two participants, the names are hidden but
	 * keep their layout space.
	 */
	@Override
	public View getMiniView(View convertView, Scoreboard scoreboard) {
		if (!scoreboard.getEvent().isLive()) {
			return getMicroView(convertView, scoreboard);
		}

		if ((convertView == null) || !(convertView.getTag() instanceof MiniScoreboardHolder)) {
			convertView = LayoutInflater.from(BetdroidApplication.instance())
					.inflate(R.layout.scoreboard_pair_game_mini, null);
			convertView.setTag(new MiniScoreboardHolder(convertView));
		}

		MiniScoreboardHolder holder = (MiniScoreboardHolder) convertView.getTag();

		// Both jersey views get the same icon-font glyph.
		holder.participant1JerseyyColor.setText("\ue6be");
		holder.participant2JerceyColor.setText("\ue6be");

		// Fill Name texts
		if ((mParticipants != null) && (mParticipants.size() == 2)) {
			Participant home = mParticipants.get(0);
			Participant away = mParticipants.get(1);

			UiHelper.updateTextAndVisibility(holder.participant1Name, View.INVISIBLE, getFormattedParticipantName(
					home, true, false, false));
			UiHelper.updateTextAndVisibility(holder.participant2Name, View.INVISIBLE, getFormattedParticipantName(
					away, true, false, false));
		} else {
			holder.participant1Name.setVisibility(View.INVISIBLE);
			holder.participant2Name.setVisibility(View.INVISIBLE);
		}

		boolean eventStarted = scoreboard.getEvent().isStarted();
		if (eventStarted) {
			holder.scoreboardScore.setText(String.format("%s - %s", mScoreA, mScoreB));
			holder.scoreboardScore.setVisibility(View.VISIBLE);
		} else {
			holder.scoreboardScore.setVisibility(View.GONE);
		}

		holder.scoreboardPeriod.setText(scoreboard.getShortPeriodString());

		return convertView;
	}

	/**
	 * Score and period never show together: once the event has started, the score (for example "2
	 * - 1") is visible and the period is gone, and before that the reverse. Both jersey icons are
	 * hidden, and participant 1's left padding and participant 2's right padding are zeroed.
	 */
	@Override
	public View getMicroView(View convertView, Scoreboard scoreboard) {
        if ((convertView == null) || !(convertView.getTag() instanceof SportScoreboardStrategy.MicroScoreboardHolder)) {
            convertView = LayoutInflater.from(BetdroidApplication.instance()).inflate(R.layout.scoreboard_micro, null);
            convertView.setTag(new SportScoreboardStrategy.MicroScoreboardHolder(convertView));
        }

		MicroScoreboardHolder holder = (SportScoreboardStrategy.MicroScoreboardHolder) convertView.getTag();

		Context ctx = convertView.getContext();

		Event event = scoreboard.getEvent();
		boolean isStarted = event.isStarted();
		boolean isLive = event.isLive();

		// With fewer than two participants the names are left empty.
		if (mParticipants.size() > 1) {
			Participant home = mParticipants.get(0);
			Participant away = mParticipants.get(1);

			holder.participant1.setText(getFormattedParticipantName(home, true, false, false));
			holder.participant2.setText(getFormattedParticipantName(away, true, false, false));
		} else {
			holder.participant1.setText("");
			holder.participant2.setText("");
		}

		holder.scores.setVisibility(isStarted ? View.VISIBLE : View.GONE);
		holder.scores.setText(String.format("%s - %s", mScoreA, mScoreB));
		holder.scores.setTextColor(ctx.getResources().getColor(R.color.white));
		holder.period.setVisibility(isStarted ? View.GONE : View.VISIBLE);

		holder.participant1JerseyColor.setVisibility(View.GONE);
		holder.participant1.setPadding(0, holder.participant1.getPaddingTop(), holder.participant1.getPaddingRight(),
				holder.participant1.getPaddingBottom());
		holder.participant2JerseyColor.setVisibility(View.GONE);
		holder.participant2.setPadding(holder.participant2.getPaddingLeft(), holder.participant2.getPaddingTop(),
				0, holder.participant2.getPaddingBottom());

		// When the short period string is empty, the period slot shows a time instead: formatTime
		// of the start time for non-live events, or UiHelper.getEventStartTime for live ones.
		String period = scoreboard.getShortPeriodString();
		if (StringHelper.isEmptyString(period)) {
			String s = !isLive ? UiHelper.formatTime(ctx, event.getStartTime()) : UiHelper.getEventStartTime(ctx,
					event);
			holder.period.setText(s);
		} else {
			holder.period.setText(period);
		}

		return convertView;
	}

	/**
	 * Same "A - B" form as the mini and micro views, built from the parsed fields.
	 */
	@Override
	protected String getNanoScore(Scoreboard scoreboard) {
			return String.format("%s - %s", mScoreA, mScoreB);
	}
	
	/**
	 * Scores and divider are hidden but keep their space. The start time goes into timePeriodMain
	 * and is also written to the hidden timePeriod.
	 */
	private void displayNonLiveScoreboard(RegularHolder holder, Scoreboard scoreboard) {
		holder.divider.setVisibility(View.INVISIBLE);
		
		holder.participant1Score.setVisibility(View.INVISIBLE);
		holder.participant2Score.setVisibility(View.INVISIBLE);
		
		holder.timePeriod.setVisibility(View.INVISIBLE);
		
		final String startTime = UiHelper.formatTime(holder.rootView.getContext(), scoreboard.getEvent().getStartTime());
		holder.timePeriodMain.setVisibility(View.VISIBLE);
		holder.timePeriodMain.setText(startTime);
		holder.timePeriod.setText(startTime);
	}

	/**
	 * Scores are drawn at half opacity until the event has started or finished.
	 * displayPenaltiesScores may change this alpha afterwards.
	 */
	private void displayLiveScoreboard(RegularHolder holder, Scoreboard scoreboard) {
		holder.divider.setVisibility(View.VISIBLE);
		
		holder.participant1Score.setVisibility(View.VISIBLE);
		holder.participant2Score.setVisibility(View.VISIBLE);

		holder.timePeriodMain.setVisibility(View.GONE);
		
		boolean isEventStarted = scoreboard.getEvent().isFinished() || scoreboard.getEvent().isStarted();
		String period = getPeriod(scoreboard, " ");
		holder.timePeriod.setText(period);
		ViewHelper.setAlpha(holder.participant1Score, isEventStarted ? 1.0f : 0.5f);
		ViewHelper.setAlpha(holder.participant2Score, isEventStarted ? 1.0f : 0.5f);
	}

	/**
	 * Reads the main-time scores from the period found under the sport's scores key. Every caller
	 * has already checked for two participants, since indices 0 and 1 are read.
	 */
	protected void parseMainTimeScores(Scoreboard scoreboard) {
		Sports sport = Sports.getSportByID(scoreboard.getEvent().getSportId());
		String contextString = ScoreboardDataProvider.getScoresKeyForSport(sport);
		Period scorePeriod = scoreboard.getPeriod(contextString, 255);

		scoreMainHome = scorePeriod.getValue(mParticipants.get(0).getName());
		scoreMainAway = scorePeriod.getValue(mParticipants.get(1).getName());
	}

	/**
	 * Collects each shot's value for both participants, reads the main-time scores, saves the
	 * current scores as the extra-time scores, and then replaces mScoreA and mScoreB with the
	 * number of "0" shot entries. For example, with a 1-1 score, home shots {"0","1","0"} and away
	 * shots {"1","0","1"} make the displayed score "2" and "1", while 1-1 moves to scoreExtraHome
	 * and scoreExtraAway.
	 */
	protected void parsePenaltyData(final Scoreboard scoreboard) {
		Period[] penalties = scoreboard.getScores("PENALTIES_SHOOTOUT");

		mPenaltiesHome = new String[penalties.length];
		mPenaltiesAway = new String[penalties.length];

		String participant1 = mParticipants.get(0).getName();
		String participant2 = mParticipants.get(1).getName();

		for (int i = 0; i < penalties.length; i++) {
			String home = penalties[i].getValue(participant1);
			String away = penalties[i].getValue(participant2);

			mPenaltiesHome[i] = home;
			mPenaltiesAway[i] = away;
		}

		parseMainTimeScores(scoreboard);

		scoreExtraHome = String.valueOf(mScoreA);
		scoreExtraAway = String.valueOf(mScoreB);

		if (mPenaltiesHome != null && mPenaltiesAway != null) {
			mScoreA = String.valueOf(getPenaltyScores(mPenaltiesHome));
			mScoreB = String.valueOf(getPenaltyScores(mPenaltiesAway));
		}
	}

	/**
	 * Only football, futsal, beach soccer and indoor soccer get the shootout panel. The first call
	 * builds and shows it. Later calls refresh it only once isAppearanceAnimationFinished is true,
	 * so an update never starts during the entry animation. Name lines are capped at 2 with a
	 * bookie message and at 3 without.
	 */
	protected void displayPenaltiesShootouts(Sports sport, final RegularHolder holder, boolean hasBookieMessage,
	                                         int currentPeriod) {
		if ((sport == Sports.Football) || (sport == Sports.Futsal) || (sport == Sports.BeachSoccer)
				|| (sport == Sports.IndoorSoccer)) {
			if ((mPenaltiesHome != null) && (mPenaltiesAway != null)) {
				if (!isPenaltyStarted) {
					isPenaltyStarted = true;
					initPenalties(holder, hasBookieMessage, currentPeriod);
				} else {
					if (holder.penaltyContainer.isAppearanceAnimationFinished()) {
						updatePenalties(holder, mPenaltiesHome, mPenaltiesAway, "0", hasBookieMessage);
					}
				}

				holder.participant1Name.setMaxLines(hasBookieMessage ? 2 : 3);
				holder.participant2Name.setMaxLines(hasBookieMessage ? 2 : 3);
			}
		}
	}

	/**
	 * For football-like sports, the scores and period turn red and both the "90'" and "ET" lines
	 * appear. For other sports, the scores drop to half opacity and the period turns red only
	 * while isPenaltyShootouts reports the current period as a shootout; otherwise they stay at
	 * full opacity and the period is grey.
	 */
	protected void displayPenaltiesScores(Sports sport, int currentPeriod, RegularHolder holder) {
		if ((sport == Sports.Football) || (sport == Sports.Futsal) || (sport == Sports.BeachSoccer)
				|| (sport == Sports.IndoorSoccer)) {
			holder.participant1Score.setTextColor(Color.RED);
			holder.participant2Score.setTextColor(Color.RED);
			holder.timePeriod.setTextColor(Color.RED);

			holder.mainTimeScores.setVisibility(View.VISIBLE);
			holder.extraTimeScores.setVisibility(View.VISIBLE);

			holder.mainTimeScores.setText(String.format("90': %s - %s", scoreMainHome, scoreMainAway));
			holder.extraTimeScores.setText(String.format("ET: %s - %s", scoreExtraHome, scoreExtraAway));
		} else {
			boolean isPenaltiesNow = ScoreboardDataProvider.isPenaltyShootouts(sport, currentPeriod);

			ViewHelper.setAlpha(holder.participant1Score, isPenaltiesNow ? 0.5f : 1.0f);
			ViewHelper.setAlpha(holder.participant2Score, isPenaltiesNow ? 0.5f : 1.0f);

			holder.timePeriod.setTextColor(isPenaltiesNow ? Color.RED : Color.GRAY);
		}
	}

	/**
	 * Called whenever extra time was played. When penalties follow, displayPenaltiesScores sets
	 * the same text again.
	 */
	protected void displayMainTimeScores(final RegularHolder holder) {
		holder.mainTimeScores.setVisibility(View.VISIBLE);
		holder.mainTimeScores.setText(String.format("90': %s - %s", scoreMainHome, scoreMainAway));
	}

	private int getPenaltyScores(String[] penalties) {
		int count = 0;

		for (String s : penalties) {
			// Counts entries equal to "0", so the result is how many array entries carry that
			// marker, not a numeric sum; for {"0","1","0"} it returns 2. A null entry is not
			// counted.
			if ("0".equals(s)) {
				count++;
			}
		}

		return count;
	}

	/**
	 * Measures both formatted names with the name view's text size and typeface. The width budget
	 * is the measured width minus 7%, times the max-lines resource. For example, a 301 px view
	 * gives 301 - 21.07, truncated to 279 by the compound assignment; with 2 lines the budget is
	 * 558 px. A zero width skips the comparison.
	 */
	private void fillParticipant(RegularHolder holder) {
		Spanned participant1 = getFormattedParticipantName(mParticipants.get(0), true, true);
		Spanned participant2 = getFormattedParticipantName(mParticipants.get(1), true, true);

		float textSize = holder.participant1Name.getTextSize();
		Typeface typeface = holder.participant1Name.getTypeface();
		float p1 = UiHelper.getTextWidth(participant1.toString(), textSize, typeface);
		float p2 = UiHelper.getTextWidth(participant2.toString(), textSize, typeface);

		int maxLineWidth = holder.participant1Name.getMeasuredWidth();
		maxLineWidth -= maxLineWidth * 0.07;
		int maxLines = holder.rootView.getContext().getResources()
				.getInteger(R.integer.scoreboard_pair_game_max_participant_lines);
        int maxWidth = maxLineWidth * maxLines;

        if (maxLineWidth != 0 && (p1 > maxWidth || p2 > maxWidth)) {
            participant1 = getFormattedParticipantName(mParticipants.get(0), true, true);
            participant2 = getFormattedParticipantName(mParticipants.get(1), true, true);
        }

        holder.participant1Name.setText(participant1);
        holder.participant2Name.setText(participant2);
    }

	/**
	 * Both sets are created by initPenaltyAnimations and act on holder.penaltyTitle.
	 */
	private AnimatorSet mPenaltyTitleAppear;
	private AnimatorSet mPenaltyTitleDisappear;

	/**
	 * Durations in milliseconds for the slide-in and the slide-out. The delay constant is used
	 * both before the title appears and between its arrival and its departure.
	 */
	private static final int PENALTY_TITLE_APPEARANCE = 800;
	private static final int PENALTY_TITLE_DISAPPEARANCE = 800;
	private static final int PENALTY_TITLE_APPEARANCE_DELAY = 800;

	/**
	 * The animations must be created first, because the listener below is attached to
	 * mPenaltyTitleAppear. With a bookie message, the title is lifted by 1.2 times that message's
	 * height; for example, 40 px gives -48. When currentPeriod is 9, the title appears after an
	 * 800 ms delay, slides in, waits another 800 ms, then slides out while the circles animate in.
	 * In any other period the circles appear at once and no title is shown.
	 */
	private void initPenalties(final RegularHolder holder, final boolean hasBookieMessage, int currentPeriod) {
		initPenaltyAnimations(holder);

		float bookieMessageSize = holder.rootView.getResources()
				.getDimension(R.dimen.event_details_bookie_message_height);

		int translation = hasBookieMessage ? (int) (-bookieMessageSize * 1.2) : 0;
		ViewHelper.setTranslationY(holder.penaltyTitle, translation);

		mPenaltyTitleAppear.addListener(new AnimatorListenerAdapter() {
			@Override
			public void onAnimationEnd(Animator animation) {
				super.onAnimationEnd(animation);

				holder.penaltyTitle.postDelayed(new Runnable() {
					@Override
					public void run() {
						mPenaltyTitleDisappear.start();
						showPenaltyCircles(holder, hasBookieMessage, true);
					}
				}, PENALTY_TITLE_APPEARANCE_DELAY);
			}
		});

		if (currentPeriod == 9) {
			holder.rootView.postDelayed(new Runnable() {
				@Override
				public void run() {
					holder.penaltyTitle.setVisibility(View.VISIBLE);
					mPenaltyTitleAppear.start();
				}
			}, PENALTY_TITLE_APPEARANCE_DELAY);
		} else {
			showPenaltyCircles(holder, hasBookieMessage, false);
		}

	}

	/**
	 * Loads the shot data into the container with "0" as the serving indicator, then shows it
	 * either animated or immediately.
	 */
	private void showPenaltyCircles(RegularHolder holder, boolean hasBookieMessage, boolean animate) {
		holder.penaltyContainer.update(mPenaltiesHome, mPenaltiesAway, "0", hasBookieMessage);
		if (animate) {
			holder.penaltyContainer.appear();
		} else {
			holder.penaltyContainer.appearInstantly();
		}
	}

	/**
	 * Refreshes the already visible panel and runs its update animation.
	 */
	private void updatePenalties(RegularHolder holder, String[] firstTeamShots, String[] secondTeamShots,
			String servingIndicator, boolean hasBookieMessage) {

		holder.penaltyContainer.update(firstTeamShots, secondTeamShots, servingIndicator, hasBookieMessage);
		holder.penaltyContainer.startUpdateAnimation();
	}

	/**
	 * The appearance slides the title on translationX from -500 to 0 with a mild overshoot while
	 * alpha rises from 0.8 to 1. The disappearance slides it from 0 to 500 and fades it to 0. Its
	 * end listener then sets GONE so the title no longer takes space.
	 */
	private void initPenaltyAnimations(final RegularHolder holder) {
		// Appearance
		mPenaltyTitleAppear = new AnimatorSet();

		ObjectAnimator appearTranslate = ObjectAnimator.ofFloat(holder.penaltyTitle, "translationX", -500f, 0f)
				.setDuration(PENALTY_TITLE_APPEARANCE);
		appearTranslate.setInterpolator(new OvershootInterpolator(0.8f));
		ObjectAnimator appearAlpha = ObjectAnimator.ofFloat(holder.penaltyTitle, "alpha", 0.8f, 1.0f).setDuration(
				PENALTY_TITLE_APPEARANCE);

		mPenaltyTitleAppear.playTogether(appearTranslate, appearAlpha);

		// Disappearance
		mPenaltyTitleDisappear = new AnimatorSet();

		ObjectAnimator disappearTranslate = ObjectAnimator.ofFloat(holder.penaltyTitle, "translationX", 0f, 500f).setDuration(
				PENALTY_TITLE_DISAPPEARANCE);
		ObjectAnimator disappearAlpha = ObjectAnimator.ofFloat(holder.penaltyTitle, "alpha", 1.0f, 0.0f).setDuration(
				PENALTY_TITLE_DISAPPEARANCE);

		mPenaltyTitleDisappear.playTogether(disappearTranslate, disappearAlpha);

		mPenaltyTitleDisappear.addListener(new AnimatorListenerAdapter() {
			@Override
			public void onAnimationEnd(Animator animation) {
				super.onAnimationEnd(animation);
				holder.penaltyTitle.setVisibility(View.GONE);
			}
		});
	}
	
	/**
	 * Caches the mini layout's views, so a reused convertView skips the findViewById lookups.
	 */
	static class MiniScoreboardHolder {
		protected FontIconTextView participant1JerseyyColor;
		protected TextView participant1Name;
		protected FontIconTextView participant2JerceyColor;
		protected TextView participant2Name;

		protected TextView scoreboardScore;
		protected TextView scoreboardPeriod;

		public MiniScoreboardHolder(View convertView) {
			this.participant1JerseyyColor = (FontIconTextView) convertView
					.findViewById(R.id.mini_scoreboard_participant1_jercy_color);
			this.participant1Name = (TextView) convertView.findViewById(R.id.mini_scoreboard_participant1_name);
			this.participant2JerceyColor = (FontIconTextView) convertView
					.findViewById(R.id.mini_scoreboard_participant2_jercy_color);
			this.participant2Name = (TextView) convertView.findViewById(R.id.mini_scoreboard_participant2_name);
			this.scoreboardScore = (TextView) convertView.findViewById(R.id.mini_scoreboard_score);
			this.scoreboardPeriod = (TextView) convertView.findViewById(R.id.mini_scoreboard_period);
		}
	};

	/**
	 * Caches the regular layout's views. rootView is what getRegularView returns and what the
	 * delayed title start is posted to.
	 */
	static class RegularHolder {
		View rootView;
		TextView participant1Name;
		TextView participant2Name;
		View participantsContainer;

		TextView participant1Score;
		TextView participant2Score;

		TextView timePeriod;
		TextView timePeriodMain;

		TextView bookieMessage;
		TextView penaltyTitle;
		TextView mainTimeScores;
		TextView extraTimeScores;
		PenaltyShotsContainer penaltyContainer;
		View divider;

		RegularHolder(View convertView) {
			this.rootView = convertView;
			this.participant1Name = (TextView) convertView.findViewById(R.id.participant1_name);
			this.participant2Name = (TextView) convertView.findViewById(R.id.participant2_name);
			this.participantsContainer = convertView.findViewById(R.id.participants_container);
			this.participant1Score = (TextView) convertView.findViewById(R.id.participant1_score);
			this.participant2Score = (TextView) convertView.findViewById(R.id.participant2_score);
			this.timePeriod = (TextView) convertView.findViewById(R.id.period_time);
			this.timePeriodMain = (TextView) convertView.findViewById(R.id.period_time_main);
			this.bookieMessage = (TextView) convertView.findViewById(R.id.bookie_message);
			this.penaltyTitle = (TextView) convertView.findViewById(R.id.scoreboard_penalty_title);
			this.mainTimeScores = (TextView) convertView.findViewById(R.id.main_time_scores);
			this.extraTimeScores = (TextView) convertView.findViewById(R.id.extra_time_scores);
			this.penaltyContainer = (PenaltyShotsContainer) convertView.findViewById(R.id.penalty_shots_container);
			this.divider = convertView.findViewById(R.id.divider_central);
		}
	};

}
