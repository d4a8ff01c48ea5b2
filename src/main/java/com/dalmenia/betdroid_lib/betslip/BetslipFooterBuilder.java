/*
 * Builds the ordered list of footer rows (title, optional currency, value) that a bet slip shows
 * under its bets, from the slip's current amounts and the user's betting settings. The constructor
 * captures resources and settings once. createFooterInfoSectionsData then reads the mode, tax,
 * freebet and protector flags a single time and calls the add* helpers in a fixed order, each
 * appending to the same list. addTaxationData appends three rows and every other helper appends
 * one. The order of the calls is the order the rows appear in, and an invalid slip mostly shows
 * zeros instead of computed amounts.
 */
package com.dalmenia.betdroid_lib.betslip;

import android.content.Context;
import android.content.res.Resources;

import com.dalmenia.betdroid_lib.BetdroidApplication;
import com.dalmenia.betdroid_lib.R;
import com.dalmenia.betdroid_lib.settings.BettingSettings;
import com.dalmenia.betdroid_lib.settings.SettingsEnums;
import com.dalmenia.betdroid_lib.settings.SettingsManager;
import com.dalmenia.betdroid_lib.ui.activity.HomeActivity;
import com.dalmenia.betdroid_lib.util.Empty;
import com.dalmenia.betdroid_lib.util.OddsFormatter;

import java.util.LinkedList;
import java.util.List;

public class BetslipFooterBuilder {
	
	protected Context mContext;
	protected Resources mResources;
	protected BetdroidApplication mApplication;
	protected BettingSettings mBettingSettings;
	protected HomeActivity mHomeActivity;
	protected AbstractBetSlip mBetSlip;
	
	/**
	 * The activity is only used to reach the application context, resources and application
	 * object. The betting settings come from the slip, so the rows follow that slip's settings.
	 */
	public BetslipFooterBuilder(final HomeActivity activity, final AbstractBetSlip betSlip) {
		mContext = activity.getApplicationContext();
		mResources = activity.getResources();
		mApplication = activity.getBetdroidApplication();	
		mBetSlip = betSlip;
		mBettingSettings = mBetSlip.getBettingSettings();
	}
	
	/**
	 * SINGLE and SYSTEM give the bet count and total stake, then either three tax rows or one
	 * winnings row. MULTI gives total odds, then, when taxed, either the stake or the
	 * protector-inclusive total cost followed by the tax rows. When untaxed, MULTI gives stake and
	 * winnings, plus a final total-cost row only if a protector is accepted and protector mode is
	 * on. Example: an untaxed, protected MULTI slip yields 4 rows.
	 */
	public List<BetSlipFooterUpdateData> createFooterInfoSectionsData(final boolean isBetSlipValid) {
		List<BetSlipFooterUpdateData> data = new LinkedList<BetSlipFooterUpdateData>();
		
		String currency = mBettingSettings.getUserCurrency();
		
		boolean isShowUserTax = SettingsManager.isStakeTaxable();
        boolean isAcceptHigherOdds = (mBettingSettings.getOddsChangesAcceptance() == SettingsEnums.OddsChangesAcceptance.ACCEPT_HIGHER);
        boolean isProtected = mBetSlip.getBetProtection().hasAcceptedProtector();
        boolean hasFreebet = mBetSlip.hasFreebet();
        boolean isFreebetMode = mBetSlip.isFreebetModeOn();
        boolean isBetProtectorMode = mBetSlip.isBetProtectorMode();
        
		switch (mBetSlip.getBetSlipMode()) {
        case SINGLE:
        case SYSTEM:
        	addNumberOfBets(data, isBetSlipValid);
        	addTotalStake(data, currency, isBetSlipValid, hasFreebet, isFreebetMode);
        	
        	if (isShowUserTax) {
	          // taxation on stake
        	  addTaxationData(data, currency, isBetSlipValid, isAcceptHigherOdds, hasFreebet); 
	          } else {
        	  addPossibleWinnigsData(data, currency, isBetSlipValid, isAcceptHigherOdds, hasFreebet, isFreebetMode);
	          }
            break;
		case MULTI:
			addTotalOdds(data, isBetSlipValid, hasFreebet, isFreebetMode);
			
            if (isShowUserTax) {
                if (isProtected && isBetProtectorMode) {
                   addTotalCostData(data, currency, isBetSlipValid);
                } else {
                  addStakeData(data, currency, isBetSlipValid, hasFreebet, isFreebetMode);
                }
                addTaxationData(data, currency, isBetSlipValid, isAcceptHigherOdds, hasFreebet);            	
            } else {
                addStakeData(data, currency, isBetSlipValid, hasFreebet, isFreebetMode);
            	addPossibleWinnigsData(data, currency, isBetSlipValid, isAcceptHigherOdds,
                		hasFreebet, isFreebetMode);
            	if (isProtected && isBetProtectorMode) {
            	   addTotalCostData(data, currency, isBetSlipValid);
            	}
            }
			break;
		}

		return data;
	}
	
	protected void addTotalOdds(final List<BetSlipFooterUpdateData> data, final boolean isBetSlipValid, final boolean hasFreebet, final boolean isFreebetMode) {
		String title = mResources.getString(R.string.mybets_total_odds);
		String value;
        // In freebet mode the odds stay visible even on an invalid slip; any other invalid slip
        // shows the zero constant as text.
        if (isFreebetMode && !isBetSlipValid) {
            value = OddsFormatter.formatOdds(mContext, mBetSlip.getTotalOdds());
        } else {
        	if(isBetSlipValid) {
        		value = OddsFormatter.formatOdds(mContext, mBetSlip.getTotalOdds());
        	} else {
        		value = Empty.ZERO_DOUBLE.toString();
        	}
        }
        data.add(new BetSlipFooterUpdateData(title, value, null));
	}
	
	protected void addNumberOfBets(List<BetSlipFooterUpdateData> data, final boolean isBetSlipValid) {
		String title = mResources.getString(R.string.bets_number);
		// An invalid slip reports 0 bets rather than the slip's count.
		String value = String.valueOf(isBetSlipValid ? mBetSlip.getBetsNumber() : 0);
		data.add(new BetSlipFooterUpdateData(title, value, null));		
	}
	
	protected void addTotalStake(List<BetSlipFooterUpdateData> data, final String currency,
			final boolean isBetSlipValid, final boolean hasFreebet,
			final boolean isFreebetMode) {
		String title;
		Double value = isBetSlipValid ? mBetSlip.calculateTotalStake() : Empty.ZERO_DOUBLE;
		
		// In freebet mode an invalid slip is pinned to 0.
		if (isFreebetMode && !isBetSlipValid) {
            value = 0d;
        }
    	
    	if (hasFreebet) {
    		title = mResources.getString(R.string.freebet_free_stake);
    	} else {
            // The freebet title takes precedence; otherwise exactly one bet gets the singular
            // stake title, and 0 or 2+ bets get the total-stake title.
            int titleId = (mBetSlip.getBetsNumber() == 1) ? R.string.mybets_stake : R.string.mybets_total_stake;
            
            title = mResources.getString(titleId);
    	}    	
    	
    	data.add(new BetSlipFooterUpdateData(title, currency, value, null));		
	}

	protected void addStakeData(final List<BetSlipFooterUpdateData> data, final String currency, final boolean isBetslipValid,
			final boolean hasFreebet, final boolean isFreebetMode) {
		String title = mResources.getString(hasFreebet ? R.string.freebet_free_stake : R.string.mybets_stake);
		// Unlike addTotalStake, the slip's stake is shown even for an invalid slip, except in
		// freebet mode, where it becomes 0.
		Double value = isFreebetMode && !isBetslipValid ? 0d : mBetSlip.getStake();
		
		data.add(new BetSlipFooterUpdateData(title, currency, value, null));
	}

    /**
     * Appends gross winnings, tax and net winnings in that order. With ACCEPT_HIGHER odds
     * acceptance the two winnings titles switch to their minimum-winnings wording.
     */
    private void addTaxationData(final List<BetSlipFooterUpdateData> data, final String currency,
			final boolean isBetSlipValid, final boolean isAcceptHigherOdds, final boolean hasFreebet) {
        
		String title = mResources.getString(isAcceptHigherOdds ? R.string.bslip_min_winnings_gross : R.string.possible_winnings_gross);
		Double value = isBetSlipValid ? mBetSlip.getGrossPossibleWinnings() : Empty.ZERO_DOUBLE;		
		
		data.add(new BetSlipFooterUpdateData(title, currency, value, null));
        
		// The stake tax rate is a fraction shown as a rounded percentage, e.g. 0.05 becomes 5.
		title = String.format(mResources.getString(R.string.betconfirmation_stakeselection_tax), 
                Math.round(SettingsManager.getStakeTaxationRate() * 100));
		// The tax is negated so the row reads as a deduction, and only this row carries the
		// Taxation type.
		value = isBetSlipValid ? -mBetSlip.getTaxContribution() : Empty.ZERO_DOUBLE;
		data.add(new BetSlipFooterUpdateData(title, currency, value, BetSlipFooterUpdateData.FooterInfoType.Taxation));        
        
	    title = mResources.getString(isAcceptHigherOdds ? R.string.bslip_min_winnings_net : R.string.possible_winnings_net);
	    value = isBetSlipValid ? mBetSlip.getNetPossibleWinnings() : Empty.ZERO_DOUBLE;
	    
		data.add(new BetSlipFooterUpdateData(title, currency, value, null));		
	}	
	
	protected void addTotalCostData(final List<BetSlipFooterUpdateData> data, final String currency, final boolean isBetSlipValid) {
		// Total cost is the total stake plus the accepted protector's price, e.g. 10 + 1.5 = 11.5.
		// The callers here only reach this when a protector has been accepted.
		Double value = isBetSlipValid ? mBetSlip.calculateTotalStake() + mBetSlip.getBetProtection().getAcceptedProtector().getPrice() : Empty.ZERO_DOUBLE;
		String title = mResources.getString(R.string.bslip_total_cost_protector_incl);
		
		data.add(new BetSlipFooterUpdateData(title, currency, value, null));	
	}
	
	protected void addPossibleWinnigsData(final List<BetSlipFooterUpdateData> data, final String currency, final boolean isBetSlipValid, final boolean isAcceptHigherOdds,
			final boolean hasFreebet, final boolean isFreebetMode) {
		String title = mResources.getString(isAcceptHigherOdds ? R.string.bslip_min_winnings : R.string.possible_winnings);
		// Both invalid-slip branches give zero, so the slip's winnings appear only when the slip
		// is valid.
		Double value = isFreebetMode && !isBetSlipValid ? Empty.ZERO_DOUBLE
                : isBetSlipValid ? mBetSlip.getPossibleWinnings() : Empty.ZERO_DOUBLE;
		
		data.add(new BetSlipFooterUpdateData(title, currency,value, null));
	}
}
