/*
 * Shows early-payout (cash-out) details for one bet slip, taken from the MybetFragment passed to
 * setMyBetFragment. Two checkboxes write payout preferences through a settings delegate, which
 * updates BettingSettings and local prefs, records the change with the tracker and sends the
 * settings to the POS. The cash-out button first navigates back and then posts the cash-out to the
 * bet fragment. setMyBetFragment must be called before the fragment resumes, since onResume with
 * no bet slip pops the screen at once, and updateAccordingToFreshBetSlip refreshes the button
 * while the view exists.
 */
package com.dalmenia.betdroid_lib.ui.fragment;

import android.app.Activity;
import android.os.Bundle;
import android.text.Html;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.TextView;

import com.dalmenia.betdroid_lib.Prefs;
import com.dalmenia.betdroid_lib.R;
import com.dalmenia.betdroid_lib.betslip.PosBetSlip;
import com.dalmenia.betdroid_lib.prefs.PrefsSubActivity;
import com.dalmenia.betdroid_lib.settings.ApplicationSettings;
import com.dalmenia.betdroid_lib.settings.BettingSettings;
import com.dalmenia.betdroid_lib.settings.SettingsEnums;
import com.dalmenia.betdroid_lib.util.CapptainSdkTracker;
import com.dalmenia.betdroid_lib.util.LockedClickListener;
import com.dalmenia.betdroid_lib.util.UiHelper;

public class EarlyPayoutDetailsFragment extends AbstractNavigationFragment {
	private CheckBox mAcceptAnyPayouts;
	private CheckBox mPayoutWithoutShowingThePage;
	private Button mCashOutButton;
	private PosBetSlip mCurBetSlip;
	private MybetFragment myBet;
	private BettingSettings mBettingSettings;
	private ApplicationSettings mSettingsDelegate;

	@Override
	public void onAttach(Activity activity) {
		super.onAttach(activity);

		// Created on attach, so the settings exist before onCreateView reads them into the
		// checkboxes.
		mBettingSettings = new BettingSettings(mContext);
		// Only the two payout setters are used by this screen; the other setters do nothing.
		mSettingsDelegate = new ApplicationSettings() {

			@Override
			public void setPredefinedStake(int i, String stake) {

			}

			@Override
			public void setOddsChangesAcceptance(SettingsEnums.OddsChangesAcceptance oddsChangesAcceptance) {
			}

			@Override
			public void setOddsFormat(String oddsFormat) {
			}

			@Override
			public void setShowAcceptAnyOddsChangingDialog(boolean show) {
			}

			@Override
			public void setShowAcceptHigherOddsChangingDialog(boolean show) {
			}

			@Override
			public void setAcceptAnyPayout(boolean accept) {
				// Updates the shared settings object before sending it, so the POS receives the
				// whole settings set with the new value included.
				mBettingSettings.setAcceptAnyPayouts(accept);
				Prefs.setPayoutAcceptAnyChanges(mHomeActivity, accept);
				CapptainSdkTracker.handleCashoutAcceptAnyPayouts(accept);

				mApplication.getSettingsManager().sendUserSettingsToPOS(mBettingSettings);
			}

			@Override
			public void setShowPayoutConfirmationWithdrawal(boolean show) {
				mBettingSettings.setShowPayoutConfirmWithdrawal(show);
				Prefs.setPayoutWithShowingConfirmPage(mHomeActivity, show);
				CapptainSdkTracker.handleCashoutNoPageCheckbox(show);

				mApplication.getSettingsManager().sendUserSettingsToPOS(mBettingSettings);
			}

			@Override
			public void setDefaultStake(double stake, String stakeCurrency) {

			}

			@Override
			public void setBetPlacementConfirmation(boolean confirm) {

			}

			@Override
			public void setPushNotification(boolean isAllowed) {

			}

			@Override
			public void setEmailNotification(boolean isAllowed) {

			}

			@Override
			public void setSmsNotification(boolean isAllowed) {

			}
		};
	}

	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
		View view = inflater.inflate(R.layout.frag_early_payout_details, container, false);

		// Back navigation panel
		TextView headerTextview = (TextView) view.findViewById(R.id.button_back_icon);
		headerTextview.setText("\ue674");
		headerTextview = (TextView) view.findViewById(R.id.button_back_text);
		headerTextview.setText(R.string.earlypayout_early_payout_details);

		View navigationPanel = view.findViewById(R.id.navigation_panel);

		navigationPanel.setOnClickListener(new View.OnClickListener() {

			@Override
			public void onClick(View v) {
				mHomeActivity.handleBackPressed();
			}
		});

		
		String message = UiHelper.replaceLabel(mContext, mResources.getString(R.string.earlypayout_terms_and_conditions_for_early_payout));
		
		TextView messageTextview = (TextView) view.findViewById(R.id.dialog_message);
		messageTextview.setText(message);

		TextView clickToSeeMoreTextview = (TextView) view.findViewById(R.id.click_help_to_see_more_details);
		clickToSeeMoreTextview.setText(Html.fromHtml(mResources.getString(R.string.earlypayout_click_help_to_see_more_details)));

		clickToSeeMoreTextview.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				PrefsSubActivity.showEarlyPayoutHelp(mHomeActivity);
			}
		});

		mAcceptAnyPayouts = (CheckBox) view.findViewById(R.id.accept_any_payouts);
		// Turning off saved state stops the checkbox from restoring a stale value over the one
		// read from settings just below.
		mAcceptAnyPayouts.setSaveEnabled(false);
		mAcceptAnyPayouts.setChecked(mBettingSettings.isAcceptAnyPayouts());
		// The listener is attached after setChecked, so filling in the initial value does not send
		// settings to the POS again.
		mAcceptAnyPayouts.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {

			@Override
			public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
				mSettingsDelegate.setAcceptAnyPayout(isChecked);
			}
		});

		mPayoutWithoutShowingThePage = (CheckBox) view.findViewById(R.id.show_the_page_next_time);
		mPayoutWithoutShowingThePage.setSaveEnabled(false);
		mPayoutWithoutShowingThePage.setChecked(mBettingSettings.isShowPayoutConfirmWithdrawal());
		mPayoutWithoutShowingThePage.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {

			@Override
			public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
				mSettingsDelegate.setShowPayoutConfirmationWithdrawal(isChecked);
			}
		});

		mCashOutButton = (Button) view.findViewById(R.id.mybets_cash_out_now_button);

		mCashOutButton.setOnClickListener(new LockedClickListener() {
			@Override
			public void onClickAction(View view) {
				// Does nothing unless a bet fragment has been supplied and the activity is
				// available.
				if ((myBet == null) || (mHomeActivity == null)) {
					return;
				}

				// Back navigation comes first, and the cash-out is posted to run on a later pass
				// of the UI message loop, after the navigation has been processed.
				mHomeActivity.handleBackPressed();

				// Cash out after the back navigation has been handled.
				view.post(new Runnable() {
					@Override
					public void run() {
						// Uses the checkbox state at the moment the cash-out runs, not the saved
						// setting.
						myBet.cashOutNow(mCurBetSlip, mAcceptAnyPayouts.isChecked());
					}
				});
			}
		});

		return view;
	}

	@Override
	public void onResume() {
		super.onResume();

		CapptainSdkTracker.handleCashoutDetailsShow(mHomeActivity);

		// With no bet slip there is nothing to show, so the screen closes itself.
		if (mCurBetSlip == null) {
			mHomeActivity.handleBackPressed();
		} else {
			// Formats through Double, so a payout of 10 becomes "10.0".
			String earlyPayoutValue = Double.valueOf(mCurBetSlip.getEarlyPayoutData().getEarlyPayoutValue()).toString();
			mCashOutButton.setText(mResources.getString(R.string.earlypayout_payout_button, mCurBetSlip.getCurrency(), earlyPayoutValue));
		}

	}
	
	public void updateAccordingToFreshBetSlip(PosBetSlip bs){
		// Runs only while the view exists; otherwise the new slip is ignored and mCurBetSlip keeps
		// its old value.
		if (this.getView() != null){
			mCurBetSlip = bs;
			
			if (mCurBetSlip == null) {
					mHomeActivity.handleBackPressed();
			} else if (mCurBetSlip.canEarlyPayout()) {
				mCashOutButton.setEnabled(true);
				String earlyPayoutValue = Double.valueOf(mCurBetSlip.getEarlyPayoutData().getEarlyPayoutValue()).toString();
				mCashOutButton.setText(mResources.getString(R.string.earlypayout_payout_button, mCurBetSlip.getCurrency(), earlyPayoutValue));
			} else {
				// The button keeps its last payout text and only becomes unclickable.
				mCashOutButton.setEnabled(false);
			}
		}

	}
	
	public void setMyBetFragment(MybetFragment mybetFragment) {
		// Takes the bet fragment's slip at the time of this call; later changes reach this screen
		// only through updateAccordingToFreshBetSlip.
		mCurBetSlip = mybetFragment.getBetslip();
		myBet = mybetFragment;
	}

}
