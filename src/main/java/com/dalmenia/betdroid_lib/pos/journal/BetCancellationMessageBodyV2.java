package com.dalmenia.betdroid_lib.pos.journal;

import java.util.Date;

/*
    Log:
        Annule %Id du ticket% total un %Total de la mise% pour un gain de %Gain persible%
              , solde au moment de la mise %Crdit au moment de la mise%
              , solde au moment du gain %solde au moment du gain%
              
    Example:
        Annule NUM000177682 total un 15 euro(s) pour un gain de 15 euro(s), solde au moment de la mise 7.25 euro(s), solde au moment du gain 22.25 euro(s)
 */

public class BetCancellationMessageBodyV2 extends AbstractJournalMessage {
	
	/**
	 * Amounts are boxed Doubles, so any field left unset stays null rather than 0.
	 */
	private String BetID;
	private Date DateTime;
	/**
	 * From the example above: 7.25 before, gain 15, 22.25 after, so the balance after is the
	 * balance before plus the gain.
	 */
	private Double BalanceBefore;
	private Double Gain;
	private Double BalanceAfter;
	private String AdditionalInformation;
	
	/**
	 * Fixed to PASPANNUL under the Betting type. Callers fill every field through setters.
	 */
	public BetCancellationMessageBodyV2() {
		super(JMTypeEnums.MessageName.BetCancellationMessageBodyV2, JMTypeEnums.MessageCode.PASPANNUL, JMTypeEnums.MessageType.Betting);
	}
	
	public String getBetID() {
		return BetID;
	}

	public void setBetID(String betID) {
		BetID = betID;
	}

	public Date getDateTime() {
		return DateTime;
	}

	public void setDateTime(Date dateTime) {
		DateTime = dateTime;
	}

	public Double getBalanceBefore() {
		return BalanceBefore;
	}

	public void setBalanceBefore(Double balanceBefore) {
		BalanceBefore = balanceBefore;
	}

	public Double getGain() {
		return Gain;
	}

	public void setGain(Double gain) {
		Gain = gain;
	}

	public Double getBalanceAfter() {
		return BalanceAfter;
	}

	public void setBalanceAfter(Double balanceAfter) {
		BalanceAfter = balanceAfter;
	}

	public String getAdditionalInformation() {
		return AdditionalInformation;
	}

	public void setAdditionalInformation(String additionalInformation) {
		AdditionalInformation = additionalInformation;
	}

}
