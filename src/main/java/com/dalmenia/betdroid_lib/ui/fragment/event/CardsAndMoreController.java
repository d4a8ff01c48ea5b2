/*
 * Fills a "cards and more" panel with per-period statistics from a Scoreboard. init must run
 * first: it binds the container views, tags the tab buttons with Tabs constants and pairs each row
 * with the CardsMore constant at the same index. update then stores the scoreboard, shows the
 * container and fills both the rows and the participant names. A tab click, or a call to openTab,
 * changes mSelectedPeriod and refills the rows. openTab has no effect until update has supplied a
 * scoreboard.
 */
package com.dalmenia.betdroid_lib.ui.fragment.event;

import androidx.annotation.NonNull;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.dalmenia.betdroid_lib.R;
import com.dalmenia.betdroid_lib.search.Participant;
import com.dalmenia.betdroid_lib.search.Period;
import com.dalmenia.betdroid_lib.search.Scoreboard;
import com.dalmenia.betdroid_lib.ui.fragment.event.match_statistic.SegmentedRadioButton;
import com.dalmenia.betdroid_lib.ui.view.FontIconTextView;
import com.dalmenia.betdroid_lib.util.StringHelper;
import com.nineoldandroids.view.ViewHelper;

import java.util.List;

public class CardsAndMoreController implements View.OnClickListener
{
	/**
	 * Joined with a CardsMore name to form the key looked up in the scoreboard's visible fields,
	 * e.g. "score_board.scores.RED_CARD".
	 */
	private static final String CARDS_MORE_PEFIX = "score_board.scores.";

	private ViewGroup mContainer;
	private ViewGroup mButtonsContainer;
	private ViewGroup mRowsContainer;
	private TextView mParticipant1;
	private TextView mParticipant2;
	/**
	 * Holds a Tabs.scoreId rather than a tab. It starts at 255, the FULL_TIME value.
	 */
	private int mSelectedPeriod = Tabs.FULL_TIME.scoreId;
	private Scoreboard mScoreBoard;
	/**
	 * One slot per CardsMore constant, filled by init in row order.
	 */
	private LineHolder[] mLines = new LineHolder[CardsMore.values().length];
	private OnTabChangeListener mTabChangedListener;

	@Override
	public void onClick(View v) {
		// The tag is set in setupButtons. The rows are refilled before the listener hears of the
		// change.
		Tabs tab = (Tabs)v.getTag();
		openTab(tab);

		if (this.mTabChangedListener != null){
			this.mTabChangedListener.onTabChanged(tab);
		}
	}

	/**
	 * Checks the tab's button and refills the rows, but only once a scoreboard is present.
	 */
	public void openTab(Tabs tab){
		if (mScoreBoard != null) {
			((SegmentedRadioButton)this.mButtonsContainer.findViewById(tab.buttonId)).setChecked(true);
			mSelectedPeriod = tab.scoreId;
			this.updateLines();
		}
	}

	void init(View view)
	{
		mContainer = (ViewGroup)view;

		mButtonsContainer = (ViewGroup)mContainer.findViewById(R.id.cards_and_more_buttons_container);
		mRowsContainer = (ViewGroup)mContainer.findViewById(R.id.cards_and_more_rows_container);
		mParticipant1 = (TextView)mContainer.findViewById(R.id.cards_and_more_participant1);
		mParticipant2 = (TextView)mContainer.findViewById(R.id.cards_and_more_participant2);

		this.setupButtons();

		// Row i is bound to CardsMore.values()[i], so rows must appear in enum order. The rows
		// container must not hold more children than there are CardsMore constants, or the array
		// index overflows.
		for (int i = 0; i < mRowsContainer.getChildCount(); i++)
		{
			mLines[i] = new LineHolder(CardsMore.values()[i], (ViewGroup)mRowsContainer.getChildAt(i));
		}
	}

	private void setupButtons()
	{
		for (int i = 0; i<mButtonsContainer.getChildCount(); i++)
		{
			SegmentedRadioButton button = (SegmentedRadioButton)mButtonsContainer.getChildAt(i);
			button.setOnClickListener(this);
			// Button i gets Tabs.values()[i], so the buttons must be ordered full time, first
			// half, second half. Only the button whose scoreId matches mSelectedPeriod starts
			// checked.
			button.setTag(Tabs.values()[i]);
			button.setChecked(Tabs.values()[i].scoreId == mSelectedPeriod);
		}
	}

	/**
	 * Empties every row and then the container. Any exception is caught and ignored, which skips
	 * the remaining steps.
	 */
	void destroy()
	{
		try
		{
			for (LineHolder lineHolder: mLines)
			{
				lineHolder.rowContainer.removeAllViews();
			}
			mContainer.removeAllViews();
		}
		catch (Exception ex)
		{
		}

	}

	void update(@NonNull Scoreboard scoreboard)
	{
		// If init has not run yet, the call is ignored and the scoreboard is not stored.
		if(mContainer != null) {
			mScoreBoard = scoreboard;
			mContainer.setVisibility(View.VISIBLE);
			updateLines();
			updateParticipants(scoreboard.getParticipants());
		}
	}

	private void updateParticipants(List<Participant> participants)
	{
		// Names are set only when there are at least two participants; otherwise the previous text
		// stays.
		if (participants.size() > 1)
		{
			this.mParticipant1.setText(participants.get(0).getName());
			this.mParticipant2.setText(participants.get(1).getName());
		}
	}

	private void updateLines() {
		List<String> scores = mScoreBoard.getVisibleFields();

		for (LineHolder line : mLines)
		{
			// A row is shown only if the scoreboard lists its key among the visible fields;
			// otherwise it is hidden with GONE.
			if (scores.contains(CARDS_MORE_PEFIX + line.statsType.toString()))
			{
				line.rowContainer.setVisibility(View.VISIBLE);
				int period = mSelectedPeriod;
				// Goals at full time are looked up under period index 254 instead of 255. Every
				// other stat uses the tab's scoreId.
				if (period == Tabs.FULL_TIME.scoreId &&  line.statsType == CardsMore.GOALS) {
					period = 254;
				}

				List<Integer> history = mScoreBoard.getPeriodHistory();
				history.add(mScoreBoard.getCurrentPeriod());
				// The second-half tab shows real values only once period 3 appears in the history
				// or is the current period. For example, with current period 1 and no 3 in the
				// history, every visible row shows dashes.
				if (!(period == Tabs.SECOND_HALF.scoreId) || history.contains(Tabs.SECOND_HALF.scoreId)) {
					Period[] periods = mScoreBoard.getScores(line.statsType.toString());
					Period selectedetPeriod = null;
					// Takes the first non-null period whose index equals the chosen one. When none
					// matches, the row shows dashes.
					for (int i = 0; i < periods.length; i++) {
						if (periods[i] != null) {
							if (periods[i].getIndex() == period) {
								selectedetPeriod = periods[i];
								break;
							}
						}
					}

					if (selectedetPeriod != null) {
						List<Participant> participants = mScoreBoard.getParticipants();
						// Home and away values are keyed by the names of participants 0 and 1, so
						// the scoreboard needs at least two participants here.
						String home = selectedetPeriod.getValue(participants.get(0).getName());
						String away = selectedetPeriod.getValue(participants.get(1).getName());
						// An empty value is shown as "-" at half opacity; a present value is shown
						// at full opacity.
						line.homeView.setText(StringHelper.isEmptyString(home) ? "-" : home);
						line.awayView.setText(StringHelper.isEmptyString(away) ? "-" : away);

						ViewHelper.setAlpha(line.homeView, StringHelper.isEmptyString(home) ? 0.5f : 1f);
						ViewHelper.setAlpha(line.awayView, StringHelper.isEmptyString(away) ? 0.5f : 1f);
					} else {
						displayEmptyScores(line);
					}
				}else {
					displayEmptyScores(line);
				}
			}
			else
			{
				line.rowContainer.setVisibility(View.GONE);
			}
		}
	}

	/**
	 * Puts dashes in both columns at alpha 0.5, the same look used for a single missing value.
	 */
	private void displayEmptyScores(@NonNull  LineHolder line)
	{
		line.homeView.setText("-");
		line.awayView.setText("-");
		ViewHelper.setAlpha(line.homeView, 0.5f);
		ViewHelper.setAlpha(line.awayView, 0.5f);
	}

	public void setBackgroundColor(int color)
	{
		mContainer.setBackgroundColor(color);
	}
	
	public void setTabChangedListener(OnTabChangeListener tabChangedListener){
		this.mTabChangedListener = tabChangedListener;
	}

	/**
	 * The constant order sets the row order used by init. Each constant carries an icon glyph and
	 * a color resource; the red and yellow cards share a glyph and differ only in color.
	 */
	enum CardsMore
	{
		GOALS("\uE700", R.color.white),
		RED_CARD("\uE6F1", R.color.dark_red),
		YELLOW_CARD("\uE6F1", R.color.yellow),
		CORNER("\uE6F2",R.color.white),
		PENALTIES("\uE706",R.color.white),
		SUBSTITUTION("\uE719",R.color.white);

		public final String mIcon;
		public final int mColorIconID;

		CardsMore(String icon, int colorIconID)
		{
			this.mIcon = icon;
			this.mColorIconID = colorIconID;
		}
	}

	/**
	 * scoreId is the period index searched in the scores, and buttonId is the button checked by
	 * openTab. The constant order must match the order of the buttons in the container.
	 */
	enum Tabs{
		FULL_TIME(255,R.id.cards_and_more_btn1),
		FIRST_HALF(1,R.id.cards_and_more_btn2),
		SECOND_HALF(3,R.id.cards_and_more_btn3);

		public int scoreId;
		public int buttonId;

		private Tabs(int scoreId, int buttonId){
			this.scoreId = scoreId;
			this.buttonId = buttonId;
		}
	}
	
	public interface OnTabChangeListener {
		void onTabChanged(Tabs tab);
	}

	/**
	 * Binds one row's views and paints its icon with the stat's glyph and color once, at
	 * construction.
	 */
	private final class LineHolder
	{
		private final CardsMore statsType;
		private final ViewGroup rowContainer;
		private final FontIconTextView iconView;
		private final TextView homeView;
		private final TextView awayView;

		private LineHolder(CardsMore type, ViewGroup rowContainer)
		{
			this.statsType = type;
			this.rowContainer = rowContainer;
			this.iconView = (FontIconTextView)rowContainer.findViewById(R.id.cards_and_more_icon);
			this.homeView = (TextView) rowContainer.findViewById(R.id.cards_and_more_home_value);
			this.awayView = (TextView) rowContainer.findViewById(R.id.cards_and_more_away_value);
			iconView.setTextColor(rowContainer.getResources().getColor(type.mColorIconID));
			iconView.setText(type.mIcon);
		}

	}
}
