/*
 * Lets settings screens write user choices into the betting settings model;
 * AbstractOptionsController implements each setter by passing the value on to its BettingSettings.
 */
package com.dalmenia.betdroid_lib.settings;

import com.dalmenia.betdroid_lib.settings.SettingsEnums.OddsChangesAcceptance;

/**
 * Interface contains methods those necessary for binding user interaction with the controllers and models
 */
public interface ApplicationSettings
{

	void setPredefinedStake(int position, String stake);

	void setDefaultStake(double defaultStake, String currency);

	void setOddsChangesAcceptance(OddsChangesAcceptance betplacementOddsAcceptance);

	void setOddsFormat(String oddFormat);

	/**
	 * AbstractOptionsController stores the negated value, so passing true stops the confirmation
	 * dialog from showing.
	 */
	void setShowAcceptAnyOddsChangingDialog(boolean isNecessary);

	void setShowAcceptHigherOddsChangingDialog(boolean isNecessary);

	void setBetPlacementConfirmation(boolean isChecked);

	void setAcceptAnyPayout(boolean isChecked);

	void setShowPayoutConfirmationWithdrawal(boolean isChecked);

	/**
	 * Only stores the flag; the controller starts GCM registration itself before calling this.
	 */
	void setPushNotification(boolean isChecked);

	void setEmailNotification(boolean isChecked);

	void setSmsNotification(boolean isChecked);
	
}
