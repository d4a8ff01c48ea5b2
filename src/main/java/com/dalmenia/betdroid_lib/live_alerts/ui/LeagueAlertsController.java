/*
 * Drives the league live-alerts section: a header that slides a content panel in and out, and
 * inside that panel a list of alert toggles with filter controls kept in step with it. The
 * constructor loads the sport's alerts and wires up the clicks. It leaves the header disabled and
 * the subtitle hidden until hideProgressBar is called. Callers then seed the selection through
 * checkInitialAlerts, and every later alert or filter click refreshes the subtitle and notifies
 * the OnDataChangedListener. The slide animations are built on first open or close, because they
 * use the header's width at that moment.
 */
package com.dalmenia.betdroid_lib.live_alerts.ui;

import android.content.Context;
import android.content.res.Resources;
import android.view.MotionEvent;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.TranslateAnimation;
import android.widget.TextView;

import com.dalmenia.betdroid_lib.BetdroidApplication;
import com.dalmenia.betdroid_lib.R;
import com.dalmenia.betdroid_lib.Sports;
import com.dalmenia.betdroid_lib.live_alerts.LiveAlert;
import com.dalmenia.betdroid_lib.ui.activity.HomeActivity;
import com.dalmenia.betdroid_lib.ui.animation.LockAnimationListener;
import com.dalmenia.betdroid_lib.ui.fragment.LeagueLiveAlertsFragment;
import com.dalmenia.betdroid_lib.util.LockedClickListener;

import java.util.Arrays;
import java.util.List;

public class LeagueAlertsController {

	private Context mContext;

	private View mAlertsSection;
	private TextView mTitle;
	private TextView mSubtitle;
	private View mProgressBar;
	private LiveAlertFiltersContainer mFiltersContainer;
	private LiveAlertsContainer mLiveAlertsContainer;
	private View mAlertsContent;
	private TextView mBackArrow;
	private LeagueLiveAlertsFragment.OnDataChangedListener mDataChangeListener;

	/**
	 * Read once when the class loads, so the application instance and its resources must exist
	 * before this class is first used.
	 */
	private static final int SLIDE_DURATION = BetdroidApplication.instance().getResources().getInteger(R.integer.fragemnt_change_animation_duration);
	private Animation mOpeningContentAnimation;
	private Animation mClosingContentAnimation;

	public LeagueAlertsController(Context context, View parent, Long sportId, LeagueLiveAlertsFragment.OnDataChangedListener listener) {
		mContext = context;
		mDataChangeListener = listener;
		// Arrays.asList gives a fixed-size list view over the sport's alert array.
		List<LiveAlert> liveAlerts = Arrays.asList(Sports.getSportByID(sportId).liveAlerts.getLiveAlerts());
		mAlertsSection = parent.findViewById(R.id.league_alerts_section);
		TextView arrow = (TextView) parent.findViewById(R.id.league_alerts_arrow);
		mTitle = (TextView) parent.findViewById(R.id.league_alerts_header_title);
		// Uppercases whatever title text the layout supplied, at runtime.
		mTitle.setText(mTitle.getText().toString().toUpperCase());
		mSubtitle = (TextView) parent.findViewById(R.id.league_alerts_subtitle);
		mProgressBar = parent.findViewById(R.id.league_alerts_progressbar);
		mAlertsContent = parent.findViewById(R.id.league_live_alerts_content);
		mLiveAlertsContainer = (LiveAlertsContainer) parent.findViewById(R.id.live_alerts_items_container);
		mFiltersContainer = (LiveAlertFiltersContainer) parent.findViewById(R.id.live_alerts_filter_container);
		mBackArrow = (TextView) parent.findViewById(R.id.league_alerts_content_back);
		mBackArrow.setText("\uE674");
		// The cast assumes the current activity is a HomeActivity; any other activity throws
		// ClassCastException.
		mBackArrow.setOnClickListener(new LockedClickListener() {
			@Override
			public void onClickAction(View v) {
				((HomeActivity) BetdroidApplication.getCurrentActivity()).handleBackPressed();
			}
		});
		// Consume all touches so they don't reach the views underneath the content
		mAlertsContent.setOnTouchListener(new View.OnTouchListener() {
			@Override
			public boolean onTouch(View v, MotionEvent event) {
				// Returning true marks every touch event as consumed.
				return true;
			}
		});
		arrow.setText("\uE672");

		Resources res = mContext.getResources();
		int color1 = res.getColor(R.color.live_alerts_league_disabled);
		int colorActive = res.getColor(R.color.live_alerts_league_enabled);
		// The first color is the disabled one and the second the enabled one, and both containers
		// get the same pair.
		mLiveAlertsContainer.setAlertColors(color1, colorActive);
		mFiltersContainer.setAlertColors(color1, colorActive);

		View.OnClickListener alertClick = new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				// Assumes every view this listener is attached to by the container is a
				// LiveAlertView.
				LiveAlertView liveAlertView = (LiveAlertView) v;
				liveAlertView.toggle();
				// After one alert flips, both filter states are re-derived from the whole alert
				// set. If the user checks the last unchecked alert, for example, the "all" filter
				// becomes checked.
				mFiltersContainer.setAllAlertsChecked(mLiveAlertsContainer.isAllAlertsChecked());
				mFiltersContainer.setTopAlertsChecked(mLiveAlertsContainer.isTopAlertsChecked());
				displayAlertsSubtitle();
				mDataChangeListener.onDataChanged();
			}
		};
		mLiveAlertsContainer.createLiveAlerts(liveAlerts, alertClick);
		// Unlike alert clicks, this listener does not re-derive the filter states. It only
		// refreshes the subtitle and notifies the listener.
		mFiltersContainer.createAlertFilters(mLiveAlertsContainer, new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				displayAlertsSubtitle();
				mDataChangeListener.onDataChanged();
			}
		});

		mAlertsSection.setOnClickListener(new LockedClickListener() {
			@Override
			public void onClickAction(View v) {
				// isShown is true only when the panel and all its ancestors are visible, so one
				// click toggles between opening and closing.
				if (!mAlertsContent.isShown()) {
					openAlertsContent();
				} else {
					closeAlertsContent(true);
				}
			}
		});
		mSubtitle.setVisibility(View.GONE);
		// Stays disabled, with the subtitle hidden, until hideProgressBar runs.
		mAlertsSection.setEnabled(false);
	}

	/**
	 * An empty list falls back to the top-alert default. Otherwise the given alerts are checked
	 * and both filters are derived from the result. Either way the subtitle is rebuilt.
	 */
	public void checkInitialAlerts(List<LiveAlert> liveAlerts) {
		if (liveAlerts.isEmpty()) {
			checkDefaultAlerts();
		} else {
			mLiveAlertsContainer.setCheckedAlerts(liveAlerts);
			mFiltersContainer.setAllAlertsChecked(mLiveAlertsContainer.isAllAlertsChecked());
			mFiltersContainer.setTopAlertsChecked(mLiveAlertsContainer.isTopAlertsChecked());
		}
		displayAlertsSubtitle();
	}

	/**
	 * Does not refresh the subtitle or notify the listener itself. Only checkInitialAlerts follows
	 * it with displayAlertsSubtitle.
	 */
	public void checkDefaultAlerts() {
		mFiltersContainer.setTopAlertsChecked(true);
		mFiltersContainer.setAllAlertsChecked(false);
		mLiveAlertsContainer.checkTopAlerts();
	}

	private void displayAlertsSubtitle() {
		String selectedFilter = mFiltersContainer.getActiveFilterTitle();
		mSubtitle.setTextColor(mContext.getResources().getColor(R.color.live_alerts_blue));
		List<LiveAlert> selectedAlerts = mLiveAlertsContainer.getCheckedLiveAlerts();

		// An active filter title takes priority. Without one, the checked alert titles are joined,
		// and with none checked a prompt is shown.
		if (selectedFilter != null) {
			mSubtitle.setText(selectedFilter);
		} else {
			if (!selectedAlerts.isEmpty()) {
				StringBuilder textBuilder = new StringBuilder();
				for (int i = 0; i < selectedAlerts.size(); i++) {
					textBuilder.append(mContext.getString(selectedAlerts.get(i).getTitleID()));
					// A separator goes after every title except the last, so alerts titled A and B
					// give "A, B".
					if (i < selectedAlerts.size() - 1) {
						textBuilder.append(", ");
					}
				}
				mSubtitle.setText(textBuilder.toString());
			} else {
				mSubtitle.setText(mContext.getString(R.string.alerts_select_alert));
			}
		}
	}

	public List<LiveAlert> getCheckedAlerts() {
		return mLiveAlertsContainer.getCheckedLiveAlerts();
	}

	public boolean isContentOpened() {
		return mAlertsContent.isShown();
	}

	public void openAlertsContent() {
		// Both animations are built together, so checking either one for null covers the pair.
		if (mOpeningContentAnimation == null) {
			initAnimations();
		}
		// The panel is made visible before the animation starts so the slide is drawn.
		mAlertsContent.setVisibility(View.VISIBLE);
		mAlertsContent.startAnimation(mOpeningContentAnimation);
	}

	public void closeAlertsContent(boolean animate) {
		if (mClosingContentAnimation == null) {
			initAnimations();
		}
		if (animate) {
			mAlertsContent.startAnimation(mClosingContentAnimation);
		} else {
			// A non-animated close hides the panel at once and leaves no transform to clear.
			mAlertsContent.setVisibility(View.GONE);
		}
	}

	private void initAnimations() {
		// Slides from one header width to the right back to 0. The width is captured only here; if
		// the header has not been laid out yet it is 0, and that offset is kept for every later
		// slide.
		mOpeningContentAnimation = new TranslateAnimation(mAlertsSection.getWidth(), 0, 0, 0);
		mOpeningContentAnimation.setDuration(SLIDE_DURATION);
		mOpeningContentAnimation.setAnimationListener(new LockAnimationListener());
		mClosingContentAnimation = new TranslateAnimation(0, mAlertsSection.getWidth(), 0, 0);
		mClosingContentAnimation.setDuration(SLIDE_DURATION);
		// Fill-after holds the panel at the off-screen offset until onAnimationEnd hides it, so it
		// does not jump back into view for a frame.
		mClosingContentAnimation.setFillEnabled(true);
		mClosingContentAnimation.setFillAfter(true);
		mClosingContentAnimation.setAnimationListener(new LockAnimationListener() {

			@Override
			public void onAnimationEnd(Animation animation) {
				super.onAnimationEnd(animation);
				// Clearing the filled transform first lets the next opening start from a clean
				// state before the panel is set to GONE.
				mAlertsContent.clearAnimation();
				mAlertsContent.setVisibility(View.GONE);
			}
		});
	}

	/**
	 * Ends the loading state: the progress bar gives way to the subtitle, and the header starts
	 * accepting clicks.
	 */
	public void hideProgressBar() {
		mProgressBar.setVisibility(View.GONE);
		mSubtitle.setVisibility(View.VISIBLE);
		mAlertsSection.setEnabled(true);
	}

}
