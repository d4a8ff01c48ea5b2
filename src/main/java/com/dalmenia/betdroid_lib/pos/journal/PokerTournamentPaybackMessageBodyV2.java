package com.dalmenia.betdroid_lib.pos.journal;

import java.util.Date;

/*
  Log:
		Ajustement d'une Partie perdu: {id unique}, {Solde de mise}, Cave de la partie {Cave} ,{Solde de mise} ,{Nouveau solde} ,nouveau solde {Nouveau solde}, {0}

	Example:
		Ajustement d'une Partie perdu:  id. NUM0002062497", somme d'argent en jetons au dppart de carte 5 euro(s),
		Cave de la partie  15 euro(s) , perte de la partie  10 euro(s) ,  nouveau somme dargent en jetons dppart carte  10 euro(s).
*/

public class PokerTournamentPaybackMessageBodyV2 extends AbstractJournalMessage {
	
	private Date DateTime;
	private String TechId;
	private Double BalanceBefore;
	private Double BalanceAfter;
	/**
	 * This is the buy-in. In the example, a 15 buy-in with a 10 loss takes the balance from 5 to
	 * 10. No loss field is stored, so the caller supplies the results.
	 */
	private Double Cave;
	private String AdditionalInformation;
	
	/**
	 * Always logged as POREVERS under the Poker type.
	 */
	public PokerTournamentPaybackMessageBodyV2() {
		super(JMTypeEnums.MessageName.PokerTournamentPaybackMessageBodyV2, JMTypeEnums.MessageCode.POREVERS, JMTypeEnums.MessageType.Poker);
	}

	public Date getDateTime() {
		return DateTime;
	}

	public void setDateTime(Date dateTime) {
		DateTime = dateTime;
	}

	public String getTechId() {
		return TechId;
	}

	public void setTechId(String techId) {
		TechId = techId;
	}

	public Double getBalanceBefore() {
		return BalanceBefore;
	}

	public void setBalanceBefore(Double balanceBefore) {
		BalanceBefore = balanceBefore;
	}

	public Double getCave() {
		return Cave;
	}

	public void setCave(Double cave) {
		Cave = cave;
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
