/*
 * Lists every outcome of the combo checks, each tied to the string resource that holds its
 * user-facing message.
 */
package com.dalmenia.betdroid_lib.betslip.validation;

import com.dalmenia.betdroid_lib.R;

/**
 * Contains all reason why betting on combos is prevented.
 */
enum ComboPreventionType
{
	/**
	 * The prevention logic treats ValidCombo and ReverseCombo as no error; MinimumCombo is used
	 * only for its message template, which is formatted with the minimum bet count.
	 */
	ValidCombo(R.string.bslip_combo_prevention_type_validcombo),
	MinimumCombo(R.string.bslip_combo_prevention_type_minimumCombo),
	NonLiveCombo(R.string.bslip_combo_prevention_type_nonlivecombo),
	NoComboAllowed(R.string.bslip_combo_prevention_type_nocomboallowed),
	OtherSportsCombo(R.string.bslip_combo_prevention_type_othersportscombo),
	OtherLeaguesCombo(R.string.bslip_combo_prevention_type_otherleaguescombo),
	OtherEventsCombo(R.string.bslip_combo_prevention_type_othereventscombo),
	OtherEventsInSameLeagueCombo(R.string.bslip_combo_prevention_type_othereventsinsameleaguecombo),
	LiveCombo(R.string.bslip_combo_prevention_type_livecombo),
	OtherLiveCombo(R.string.bslip_combo_prevention_type_otherlivecombo),
	SameMarketCombo(R.string.bslip_combo_prevention_type_samemarketcombo),
	UnknownCombo(R.string.bslip_combo_prevention_type_uknown),
	ReverseCombo(R.string.bslip_combo_prevention_type_reversecombo);

	/**
	 * Callers resolve this resource id through Context.getString to build the notification text.
	 */
	private int stringResourceId;

	public int getStringResourceId() { return stringResourceId; }
	
	ComboPreventionType(int stringResourceId) {
		this.stringResourceId = stringResourceId;
	}
};
