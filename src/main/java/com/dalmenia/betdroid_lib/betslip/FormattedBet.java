/*
 * Adds to Bet readable and settable US and fractional odds strings, plus a formatted odds string.
 */
package com.dalmenia.betdroid_lib.betslip;

public interface FormattedBet extends Bet {

	String getUsOdds();

	void setUsOdds(String usOdds);

	void setFractionalOdds(String fractionalOdds);

	String getFractionalOdds();

	String getFormattedOdds();

}
