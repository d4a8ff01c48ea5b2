/*
 * Decides for each checked bet whether it may be combined with the others, then turns the result
 * into error notifications. comboTypeForBet judges one ordered pair, comboTypesForBets applies it
 * in both directions to every pair and marks the remaining bets, and setComboPreventionTypes maps
 * the resulting array back onto the bets by index.
 */
package com.dalmenia.betdroid_lib.betslip.validation;

import android.content.Context;

import com.dalmenia.betdroid_lib.betslip.AbstractBetSlip;
import com.dalmenia.betdroid_lib.betslip.Bet;
import com.dalmenia.betdroid_lib.betslip.BetNotification;
import com.dalmenia.betdroid_lib.betslip.BetWrapper;
import com.dalmenia.betdroid_lib.betslip.Betting;

import java.util.List;

class BetslipComboPrevention {

	/**
	 * A shared market is checked first, then a missing restriction means valid; after that, only
	 * aBet's restriction id picks the result, so swapping the two arguments can change the answer.
	 * Example: with id 3, bets in the same sport give OtherSportsCombo, while different sports
	 * stay ValidCombo. Ids not listed give UnknownCombo.
	 */
	private static ComboPreventionType comboTypeForBet(BetWrapper aBet,
			BetWrapper anotherBet) {
		ComboPreventionType returnType;

		if (aBet.getMarketID().equals(anotherBet.getMarketID()) == true) {
			returnType = ComboPreventionType.SameMarketCombo;
		} else if (aBet.getComboRestriction() == null) {
			returnType = ComboPreventionType.ValidCombo;
		} else {
			// default to valid combo, and override it based on the ComboRestriction
			returnType = ComboPreventionType.ValidCombo;
			// The switch unboxes this Integer, so a null restriction id throws
			// NullPointerException.
			Integer pId = aBet.getComboRestriction().getRestrictionId();

			switch (pId) {
			case 1:
				if (anotherBet.isLive())
					returnType = ComboPreventionType.NonLiveCombo;
				break;
			case 2:
				returnType = ComboPreventionType.NoComboAllowed;
				break;
			case 3:
				if (aBet.getSportID().equals(anotherBet.getSportID()))
					returnType = ComboPreventionType.OtherSportsCombo;
				break;
			case 4:
				if (aBet.getLeagueID().equals(anotherBet.getLeagueID()))
					returnType = ComboPreventionType.OtherLeaguesCombo;
				break;
			case 5:
				returnType = ComboPreventionType.UnknownCombo;
				break;
			case 6:
				if (aBet.getEventID().equals(anotherBet.getEventID())) {
					returnType = ComboPreventionType.OtherEventsCombo;
				}
				break;
			case 7:
				// Case 7 flags pairs in different leagues and pairs in the same event, which
				// leaves only other events in the same league allowed.
				if (!aBet.getLeagueID().equals(anotherBet.getLeagueID())
						|| aBet.getEventID().equals(anotherBet.getEventID())) {
					returnType = ComboPreventionType.OtherEventsInSameLeagueCombo;
				}
				break;
			case 8:
				if (!anotherBet.isLive())
					returnType = ComboPreventionType.LiveCombo;
				break;
			case 9:
				if (!anotherBet.isLive()
						|| aBet.getEventID().equals(anotherBet.getEventID()))
					returnType = ComboPreventionType.OtherLiveCombo;
				break;
			default:
				returnType = ComboPreventionType.UnknownCombo;
				break;
			}
		}
		
		return returnType;
	}
	
	/**
	 * Returns null for a null list. In SINGLE mode every bet is valid, so no pairs are checked.
	 */
	public static ComboPreventionType[] comboTypesForBets(List<Bet> singleBets, Betting.BetSlipMode currentBetSlipMode) {
		
		ComboPreventionType[] returnTypes;
		if (singleBets == null) {
			return null;
		} else if (currentBetSlipMode == Betting.BetSlipMode.SINGLE) {
			returnTypes = new ComboPreventionType[singleBets.size()];
			for (int i = 0; i < singleBets.size(); i++) {
				returnTypes[i] = ComboPreventionType.ValidCombo;
			}
		} else {
			returnTypes = new ComboPreventionType[singleBets.size()];
			// Initialise it to be all valid
			for (int i = 0; i < singleBets.size(); i++) {
				returnTypes[i] = ComboPreventionType.ValidCombo;
			}
			boolean allValid = true;
			
			// Each unordered pair is checked once in both directions. A later failing pair
			// overwrites an earlier result at the same index, so a bet keeps the type from its
			// last conflict.
			for (int i = 0; i < singleBets.size(); i++) {
				BetWrapper aBet = (BetWrapper) singleBets.get(i);
				for (int j = i + 1; j < singleBets.size(); j++) {
					BetWrapper anotherBet = (BetWrapper) singleBets.get(j);
					
					ComboPreventionType type = comboTypeForBet(aBet, anotherBet);
					if (ComboPreventionType.ValidCombo != type) {
						returnTypes[i] = type;
						allValid = false;
					}
					
					ComboPreventionType reverseType = comboTypeForBet(anotherBet, aBet);
					if (ComboPreventionType.ValidCombo != reverseType) {						
						returnTypes[j] = reverseType;
						allValid = false;
					}					
				}
			}

			// Once any bet is flagged, every bet still marked valid becomes ReverseCombo. Example:
			// if A and B share a market and C conflicts with neither, A and B get SameMarketCombo
			// and C gets ReverseCombo.
			if (!allValid) {
				for (int i = 0; i < singleBets.size(); i++) {
					if (ComboPreventionType.ValidCombo == returnTypes[i]) {
						returnTypes[i] = ComboPreventionType.ReverseCombo;
					}
				}
			}
		}

		return returnTypes;
	}

	public static void setComboPreventionTypes(Context context, AbstractBetSlip bSlip) {
		Betting.BetSlipMode currentBetSlipMode = bSlip.getBetSlipMode();

		// The list must not be null here, because its size is read directly; each entry is cast to
		// BetWrapper, and comboTypes lines up with it by index.
		List<Bet> currentCheckedBets = bSlip.getCurrentCheckedBets();
		ComboPreventionType[] comboTypes = BetslipComboPrevention.comboTypesForBets(currentCheckedBets, currentBetSlipMode);

		for (int i = 0; i < currentCheckedBets.size(); i++) {
			BetWrapper currentBet = (BetWrapper) currentCheckedBets.get(i);
			ComboPreventionType type = comboTypes[i];

			// ReverseCombo counts as no error for the bet itself; it only marks the bet as part of
			// a slip that has a conflict.
			boolean hasComboError = !(type == ComboPreventionType.ValidCombo || type == ComboPreventionType.ReverseCombo);

			// hasComboError is already computed, so in SYSTEM mode NoComboAllowed is still an
			// error but uses the same-market message.
			if (currentBetSlipMode == Betting.BetSlipMode.SYSTEM && type == ComboPreventionType.NoComboAllowed) {
				type = ComboPreventionType.SameMarketCombo;
			}
			
			if (hasComboError) {
				String keyString = context.getString(type.getStringResourceId());
				BetNotification newBetNotification = new BetNotification(BetNotification.NotificationType.ERROR_PREVENTION, keyString);
				currentBet.addNotification(newBetNotification);
			} else if(bSlip.hasMinimumComboError(currentBet, currentCheckedBets)){
				String templateString = context.getString(ComboPreventionType.MinimumCombo.getStringResourceId());
				
				int minBets = currentBet.getComboRestriction() == null ? 1 : currentBet.getComboRestriction().getMinBets();
				
				BetNotification newBetNotification = new BetNotification(BetNotification.NotificationType.ERROR_PREVENTION, 
						String.format(templateString, minBets));
				currentBet.addNotification(newBetNotification);
				
			} else {
				currentBet.removeNotification(BetNotification.NotificationType.ERROR_PREVENTION);
			}
		}
	}
}
