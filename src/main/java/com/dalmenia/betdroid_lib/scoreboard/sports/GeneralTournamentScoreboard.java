/*
 * Turns a tournament-style scoreboard (a ranked list of participants plus a lap or state counter)
 * into regular, mini, micro and nano Android views. parseScoreboard has to run first, because it
 * fills the participant list, event title and the two period strings that every view method later
 * reads. getRegularView picks one of three layouts from the live, started and participant flags.
 * getMiniView and getMicroView pass the call to each other by the live flag, so live events get
 * the mini layout and others get the micro layout. Each view method reuses convertView only when
 * its tag holds the matching holder type; otherwise it inflates a fresh layout.
 */
package com.dalmenia.betdroid_lib.scoreboard.sports;

import android.content.Context;
import android.text.Html;
import android.text.SpannableString;
import android.text.Spanned;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.dalmenia.betdroid_lib.BetdroidApplication;
import com.dalmenia.betdroid_lib.R;
import com.dalmenia.betdroid_lib.scoreboard.ScoreboardDataProvider;
import com.dalmenia.betdroid_lib.search.Participant;
import com.dalmenia.betdroid_lib.search.Scoreboard;
import com.dalmenia.betdroid_lib.util.StringHelper;
import com.dalmenia.betdroid_lib.util.UiHelper;

import java.util.ArrayList;
import java.util.List;

public class GeneralTournamentScoreboard extends SportScoreboardStrategy
{

	/**
	 * Cap on rows of data shown in the regular view: 1–3 participants get one per row, and 4–6 get
	 * two per row, so at most three rows are filled either way. Participants beyond six are not
	 * shown.
	 */
	private static final int MAX_PARTICIPANTS = 6;

	/**
	 * Short period text for the mini, micro and nano views. It equals mPeriod unless lap state
	 * data is present, in which case it drops the lap label that mPeriod carries.
	 */
	protected String mPeriodForMiniMicroScoreboard;

	public GeneralTournamentScoreboard()
	{
	}
	
	@Override
	public void parseScoreboard(Context ctx, Scoreboard scoreboard)
	{
		mParticipants = scoreboard.getParticipants();
		mPeriod = scoreboard.getPeriodString();
		// A period that StringHelper treats as empty becomes "", so later setText calls get a
		// non-null string.
		mPeriod = !StringHelper.isEmptyString(mPeriod) ? mPeriod : "";
		// The copy has to happen before fillPeriodForMiniMicro, which may overwrite both strings;
		// done the other way round, the lap override would be replaced by the plain period.
		mPeriodForMiniMicroScoreboard = mPeriod;
		fillPeriodForMiniMicro(ctx, scoreboard);
		mEventTitle = scoreboard.getEvent().getName();
	}

	@Override
	public View getRegularView(View convertView, Scoreboard scoreboard)
	{
		// A recycled view built for another layout carries a MiniScoreboardHolder or
		// MicroScoreboardHolder tag, so it fails this check and a new tournament layout is
		// inflated in its place.
		if ((convertView == null) || !(convertView.getTag() instanceof Holder))
		{
			convertView = LayoutInflater.from(BetdroidApplication.instance()).inflate(R.layout.scoreboard_tournament, null);
			Holder holder = new Holder(convertView);
			convertView.setTag(holder);
		}

		Holder holder = (Holder) convertView.getTag();
		holder = (Holder) convertView.getTag();

		boolean isLiveEvent = scoreboard.getEvent().isLive();
		boolean isEventStarted = scoreboard.getEvent().isStarted();
		boolean isScoreboardParticipantsAreNotEmpty = scoreboard.getParticipants().size() != 0;

		// Three outcomes: live, started and with participants shows the ranked list; live
		// otherwise shows the title with the period in the header; not live shows a large title
		// with the period in the time field.
		if (isLiveEvent)
		{
			if (isEventStarted && isScoreboardParticipantsAreNotEmpty)
			{
				showParticipants(holder);
			}
			else
			{
				showTitleWithoutParticipants(holder);
			}
		}
		else
		{
			showTitleForMain(holder);
		}
		
		displayAdditionalIcons(holder, scoreboard);

		// The bookie message is cleared as well as hidden, so a reused view never keeps the
		// previous event's text.
		String bookieMessage = scoreboard.getBookiesMessage();
		boolean isBookieMessageValid = !StringHelper.isEmptyString(bookieMessage);
		holder.bookieMessage.setText(isBookieMessageValid ? bookieMessage : "");
		holder.bookieMessage.setVisibility(isBookieMessageValid ? View.VISIBLE : View.GONE);

		return holder.rootView;

	}

	/**
	 * Empty hook for the regular layout. The icon views it could fill (weather, flags, safety car)
	 * are looked up in Holder but are not set anywhere in this class.
	 */
	protected void displayAdditionalIcons(Holder holder, Scoreboard scoreboard)
	{
		//do nothing here
	}

	@Override
	public View getMiniView(View convertView, Scoreboard scoreboard)
	{
		// A non-live event is handed to getMicroView, which sends live events back here. Each
		// method therefore passes the call at most once, as long as isLive gives the same answer
		// on both calls.
		View result;
		if (scoreboard.getEvent().isLive())
		{
			// for nearest living events mini scoreboard should be shown
			if ((convertView == null) || !(convertView.getTag() instanceof MiniScoreboardHolder))
			{
				convertView = LayoutInflater.from(BetdroidApplication.instance()).inflate(R.layout.scoreboard_tournament_mini, null);
				convertView.setTag(new MiniScoreboardHolder(convertView));
			}

			MiniScoreboardHolder holder = (MiniScoreboardHolder) convertView.getTag();

			// A started event shows the leading participant as its title, while one not yet
			// started shows the event name.
			if (scoreboard.getEvent().isStarted())
			{
				setupStartedMiniScoreboard(scoreboard, holder);
			}
			else
			{
				setupNotStartedMiniScoreboard(scoreboard, holder);
			}
			result = convertView;
		}
		else
		{
			result = getMicroView(convertView, scoreboard);
		}

		return result;
	}

	@Override
	public View getMicroView(View convertView, Scoreboard scoreboard)
	{
		View result;
		if (scoreboard.getEvent().isLive())
		{
			// for nearest living events mini scoreboard should be shown
			result = getMiniView(convertView, scoreboard);
		}
		else
		{
			if ((convertView == null) || !(convertView.getTag() instanceof MicroScoreboardHolder))
			{
				convertView = LayoutInflater.from(BetdroidApplication.instance()).inflate(R.layout.scoreboard_tournament_micro, null);
				convertView.setTag(new MicroScoreboardHolder(convertView));
			}

			MicroScoreboardHolder holder = (MicroScoreboardHolder) convertView.getTag();

			holder.eventName.setText(scoreboard.getEvent().getName());
			holder.period.setText(mPeriodForMiniMicroScoreboard);

			result = convertView;
		}

		return result;
	}

	/**
	 * The nano view shows only the short period, for example "12/50", and no score.
	 */
	@Override
	protected String getNanoScore(Scoreboard scoreboard)
	{
		return mPeriodForMiniMicroScoreboard;
	}

	/**
	 * Builds the title as "1." followed by the first participant's formatted name; for a leader
	 * named Smith this gives "1.Smith". With no participants it falls back to the event name read
	 * as HTML.
	 */
	protected void setupStartedMiniScoreboard(Scoreboard scoreboard, MiniScoreboardHolder holder)
	{
		holder.period.setText(mPeriodForMiniMicroScoreboard);

		Spanned title;
		
		Spanned firstParticipant = getFirstParticipant(scoreboard);
		if (firstParticipant != null)
		{
			// TextUtils.concat keeps the spans of the formatted name, so the result can be cast
			// back to Spanned.
			title = (Spanned) TextUtils.concat("1.", firstParticipant);
		}
		else
		{
			title = Html.fromHtml(scoreboard.getEvent().getName());
		}

		getTitleView(holder).setText(title);
		
		displayAdditionalIcons(holder, scoreboard);
	}

	protected void displayAdditionalIcons(MiniScoreboardHolder holder, Scoreboard scoreboard)
	{
		//do nothing
		
	}

	/**
	 * If the event name is empty, getTitleView is never called, so the title views keep whatever
	 * visibility and text the layout or a previous use left them.
	 */
	protected void setupNotStartedMiniScoreboard(Scoreboard scoreboard, MiniScoreboardHolder holder)
	{
		String eventName = scoreboard.getEvent().getName();
		if (!StringHelper.isEmptyString(eventName))
		{
			getTitleView(holder).setText(eventName);
			getTitleView(holder).setVisibility(View.VISIBLE);
		}

		holder.period.setText(mPeriodForMiniMicroScoreboard);

		displayAdditionalIcons(holder, scoreboard);
	}

	/**
	 * Every call also hides the centred title and shows the right one, so callers may call it
	 * repeatedly and always write into titleRight.
	 */
	protected TextView getTitleView(MiniScoreboardHolder holder)
	{
		holder.titleCenter.setVisibility(View.GONE);
		holder.titleRight.setVisibility(View.VISIBLE);
		return holder.titleRight;
	}

	protected String getWeatherIcon()
	{
		return "";
	}

	/**
	 * Example: current "12", final "50", timer visible with time "01:23" gives "12/50 / 01:23" for
	 * mini and micro, and the laps label for the state type followed by " 12/50 / 01:23" for
	 * mPeriod. When any check fails, both strings keep the values parseScoreboard set.
	 */
	protected void fillPeriodForMiniMicro(Context context, Scoreboard scoreboard)
	{

		if (!isStateDataAvailable(scoreboard))
		{
			return;
		}

		String stateCurrent = scoreboard.getStateCurrent();
		String stateFinal = scoreboard.getStateFinal();
		if (StringHelper.isEmptyString(stateCurrent) || StringHelper.isEmptyString(stateFinal))
		{
			return;
		}

		mPeriodForMiniMicroScoreboard = stateCurrent + "/" + stateFinal;
		mPeriod = ScoreboardDataProvider.getTournamentLapsString(scoreboard.getStateType()) + " " + stateCurrent + "/" + stateFinal;

		String timeString = scoreboard.getTimeString();
		if (scoreboard.isTimerVisible() && !StringHelper.isEmptyString(timeString))
		{
			mPeriodForMiniMicroScoreboard += " / " + timeString;
			mPeriod += " / " + timeString;
		}

	}

	/**
	 * State data counts only if the state type field is listed as visible, the type and final
	 * state are non-empty, and the final state is not "0". This keeps a counter such as "3/0" from
	 * being built.
	 */
	private boolean isStateDataAvailable(Scoreboard scoreboard)
	{
		return ((scoreboard != null)
				&& scoreboard.getVisibleFields().contains("score_board.state_type")
				&& !StringHelper.isEmptyString(scoreboard.getStateType())
				&& !StringHelper.isEmptyString(scoreboard.getStateFinal()) && !scoreboard.getStateFinal().equals("0"));
	}

	/**
	 * Example with five participants: length is 5, so the paired branch fills row 0 with 1 and 2,
	 * row 1 with 3 and 4, and row 2 with 5 alone, its second slot hidden. Rows not reached stay
	 * hidden from showParticipants.
	 */
	private void fillParticipants(Holder holder, List<Participant> participants)
	{
		if (participants.size() != 0)
		{
			int length = (participants.size() > MAX_PARTICIPANTS) ? MAX_PARTICIPANTS : participants.size();
			if (length <= 3) // Create view with only one block [1.] [name] [.]
			{
				for (int number = 0; number < length; number++)
				{
					Spanned firstParticipantName = getFormattedParticipantName(participants.get(number), true, true, false);
					updateParticipantsView(holder, number, firstParticipantName);
				}
			}
			else
			{
				int rowIndex = 0;
				for (int number = 0; number < length; number += 2)
				{
					Spanned firstParticipantName = getFormattedParticipantName(participants.get(number), true, true, false);
					String firstParticipantNumber = String.valueOf(number + 1);

					// On an odd count, the last row gets an empty name and an empty number.
					// updateParticipantsView treats that empty name as the signal to hide the
					// second slot.
					Spanned secondParticipantName = (number + 1 >= length) ? new SpannableString("") : getFormattedParticipantName(
							participants.get(number + 1), true, true, false);
					String secondParticipantNumber = (number + 1 >= length) ? "" : String.valueOf(number + 2);

					updateParticipantsView(holder, rowIndex, firstParticipantName, firstParticipantNumber, secondParticipantName, secondParticipantNumber);
					rowIndex++;
				}
			}
		}
	}

	/**
	 * Every row is hidden first, so rows left from a longer list in a reused view do not stay
	 * visible. fillParticipants then shows only the rows it fills.
	 */
	private void showParticipants(Holder holder)
	{
		holder.mainContainer.setVisibility(View.GONE);
		holder.headerInfo.setVisibility(View.VISIBLE);
		holder.participantsContainer.setVisibility(View.VISIBLE);
		
		for (View container : holder.participantContainers)
			container.setVisibility(View.GONE);

		fillParticipants(holder, mParticipants);
		holder.period.setText(mPeriod);
	}

	private void showTitleForMain(Holder holder)
	{
		holder.mainContainer.setVisibility(View.VISIBLE);
		// The top padding is set on every call (22dp here, 10dp in showTitleWithoutParticipants)
		// because a reused view may still carry the other layout's padding.
		int dimen = UiHelper.getPixelForDp(holder.mainContainer.getContext(), 22.0F);
		holder.mainContainer.setPadding(holder.mainContainer.getPaddingLeft(), dimen,
				holder.mainContainer.getPaddingRight(), holder.mainContainer.getPaddingBottom());
		holder.headerInfo.setVisibility(View.GONE);
		holder.participantsContainer.setVisibility(View.GONE);
		holder.mainTitle.setText(mEventTitle);
		holder.mainTime.setText(mPeriod);
		holder.mainTime.setVisibility(View.VISIBLE);
	}

	private void showTitleWithoutParticipants(Holder holder)
	{
		holder.mainContainer.setVisibility(View.VISIBLE);
		int dimen = UiHelper.getPixelForDp(holder.mainContainer.getContext(), 10.0F);
		holder.mainContainer.setPadding(holder.mainContainer.getPaddingLeft(), dimen,
				holder.mainContainer.getPaddingRight(), holder.mainContainer.getPaddingBottom());
		// The time field is hidden here, and the period goes to the header period view instead.
		holder.mainTime.setVisibility(View.GONE);
		holder.headerInfo.setVisibility(View.VISIBLE);
		holder.participantsContainer.setVisibility(View.GONE);
		holder.mainTitle.setText(mEventTitle);
		holder.period.setText(mPeriod);
	}

	/**
	 * Returns null for a null or empty list, which makes setupStartedMiniScoreboard fall back to
	 * the event name.
	 */
	private Spanned getFirstParticipant(Scoreboard scoreboard)
	{
		List<Participant> participants = scoreboard.getParticipants();
		return (participants == null || participants.size() == 0) ? null : getFormattedParticipantName(participants.get(0), true, false,
				false);
	}

	/**
	 * In the single-column layout, the row number is the participant's place (row 0 shows "1.").
	 * The first slot is centred with weight 2 and the second slot is hidden. Gravity and weight
	 * are reset each time because the same row may have been laid out as a pair before.
	 */
	private void updateParticipantsView(Holder holder, int row, Spanned name)
	{
		final View container = holder.participantContainers.get(row);
		container.setVisibility(View.VISIBLE);
		final TextView number = (TextView) container.findViewById(R.id.participant1_number);
		final TextView participantName = (TextView) container.findViewById(R.id.participant1_name);

		number.setText(String.format("%d.", row + 1));
		participantName.setText(name);

		LinearLayout participant1Container = (LinearLayout) container.findViewById(R.id.participant1_container);
		participant1Container.setGravity(Gravity.CENTER_HORIZONTAL);
		LinearLayout.LayoutParams lay = (LinearLayout.LayoutParams) participant1Container.getLayoutParams();
		lay.weight = 2;		
		
		container.findViewById(R.id.participant2_container).setVisibility(View.GONE);
	}

	/**
	 * In the paired layout, the first slot is left-aligned with weight 1 and its number gets a
	 * trailing dot, so "3" shows as "3.". The second slot is shown only when its name text is
	 * non-empty.
	 */
	private void updateParticipantsView(Holder holder, int row, Spanned firstName, String firstNumber, Spanned secondName, String secondNumber)
	{
		final View container = holder.participantContainers.get(row);
		container.setVisibility(View.VISIBLE);
		final LinearLayout firstParticipantHolder = (LinearLayout) container.findViewById(R.id.participant1_container);
		firstParticipantHolder.setGravity(Gravity.LEFT);
		LinearLayout.LayoutParams lay = (LinearLayout.LayoutParams) firstParticipantHolder.getLayoutParams();
		lay.weight = 1;
		
		final TextView firstNumberText = (TextView) container.findViewById(R.id.participant1_number);
		final TextView firstNameText = (TextView) container.findViewById(R.id.participant1_name);

		firstNumberText.setText(firstNumber.concat("."));
		firstNameText.setText(firstName);
		

		final View secondParticipantHolder = container.findViewById(R.id.participant2_container);
		// Any participant whose formatted name renders as empty text is hidden here in the same
		// way as the missing partner on an odd count.
		if (secondName.toString().isEmpty())
		{
			secondParticipantHolder.setVisibility(View.GONE);
		}
		else
		{
			secondParticipantHolder.setVisibility(View.VISIBLE);

			final TextView secondNumberText = (TextView) container.findViewById(R.id.participant2_number);
			final TextView secondNameText = (TextView) container.findViewById(R.id.participant2_name);
			
			secondNumberText.setText(secondNumber.concat("."));
			secondNameText.setText(secondName);
		}
	}
	
	static class MicroScoreboardHolder
	{
		private TextView eventName, period;

		public MicroScoreboardHolder(View convertView)
		{
			eventName = (TextView) convertView.findViewById(R.id.micro_scoreboard_event_name);
			period = (TextView) convertView.findViewById(R.id.micro_scoreboard_period);
		}
	}

	static class MiniScoreboardHolder
	{
		protected TextView period, titleCenter, yellowFlag, redFlag, safetyCar, weatherIcon, titleRight;

		public MiniScoreboardHolder(View convertView)
		{
			period = (TextView) convertView.findViewById(R.id.mini_scoreboard_period);
			titleCenter = (TextView) convertView.findViewById(R.id.mini_scoreboard_title_center);
			yellowFlag = (TextView) convertView.findViewById(R.id.mini_scoreboard_icon_yellow_flag);
			redFlag = (TextView) convertView.findViewById(R.id.mini_scoreboard_icon_red_flag);
			safetyCar = (TextView) convertView.findViewById(R.id.mini_scoreboard_icon_safety_car);
			weatherIcon = (TextView) convertView.findViewById(R.id.mini_scoreboard_icon_weather);
			titleRight = (TextView) convertView.findViewById(R.id.mini_scoreboard_title_rigth);
		}
	}    	
	
	/**
	 * Looks up the regular layout's views once per inflated view, so later binds skip findViewById
	 * for these fields.
	 */
	static class Holder
	{
		ViewGroup rootView, participantsContainer;
		TextView bookieMessage, mainTitle, mainTime, period, weatherIcon, redFlag, yellowFlag, safetyCar;
		View mainContainer, headerInfo;
		List<View> participantContainers = new ArrayList<View>();

		Holder(View convertView)
		{
			rootView = (ViewGroup) convertView;

			bookieMessage = (TextView) convertView.findViewById(R.id.bookie_message);

			mainContainer = convertView.findViewById(R.id.general_tournament_main);
			mainTitle = (TextView) convertView.findViewById(R.id.general_tournament_main_title);
			mainTime = (TextView) convertView.findViewById(R.id.general_tournament_main_time);

			headerInfo = convertView.findViewById(R.id.general_tournament_header_info);
			participantsContainer = (ViewGroup) convertView.findViewById(R.id.participants_view_container);
			period = (TextView) convertView.findViewById(R.id.general_tournament_period);
			weatherIcon = (TextView) convertView.findViewById(R.id.race_weather);
			redFlag = (TextView) convertView.findViewById(R.id.race_red_flag);
			yellowFlag = (TextView) convertView.findViewById(R.id.race_yellow_flag);
			safetyCar = (TextView) convertView.findViewById(R.id.race_safety_car);
			
			// Each direct child of the participants container becomes one row, in layout order.
			// updateParticipantsView indexes rows by this position, so the number of rows
			// available equals the container's child count.
			for(int i = 0; i < participantsContainer.getChildCount(); i++)
				participantContainers.add(participantsContainer.getChildAt(i));
						
		}

	}

}
