package com.dalmenia.betdroid_lib.pos.journal;

import java.util.Date;

/*
  Log:
 Gain du joueur  une partie Poker: id.technique de partie {id unique}, jetons solde au dpart de carte {Solde de mise}, 
 gain de jetons au cours de la partie {Gain de jetons de la partie}, nouveau somme dargent en jetons dppart carte+gain de la partie {Nouveau solde}, 
 gain de ticket poker {Crdit}
 	
	Example:
		Gain du joueur  une partie Poker: id.technique de partie NUM00001059614", somme d'argent en jetons au dppart de carte 5 euro(s), gain de jetons au cours de la partie 10 euro(s),
		nouveau somme d'argent en jetons dppart carte 5 + gain de la partie 10 = 15 euro(s), gain de ticket poker 1.25 euro(s)
*/

public class PokerTournamentWinMessageBodyV2 extends AbstractJournalMessage {
	
	/** id unique */
	private String mTechId;
	
	/** jetons solde au dpart de carte */
	private Double mBalanceBefore;
	
	/** gain de jetons au cours de la partie */
	private Double mGain;
	
	/** nouveau somme d'argent en jetons dppart carte + gain de la partie */
	private Double mBalanceAfter;
	
	/**
	 * This is the poker ticket gain, 1.25 in the example. It is separate from mGain and is not
	 * included in mBalanceAfter.
	 */
	private Double mBonusGain;
	
	private Date mDateTime;
	
	private String mAdditionalInformation;

	/**
	 * Always logged as POGAIN under the Poker type.
	 */
	public PokerTournamentWinMessageBodyV2() {
		super(JMTypeEnums.MessageName.PokerTournamentWinMessageBodyV2, JMTypeEnums.MessageCode.POGAIN, JMTypeEnums.MessageType.Poker);
	}

	public Date getDateTime() {
		return mDateTime;
	}

	public void setDateTime(Date dateTime) {
		mDateTime = dateTime;
	}
	
	public String getTechId() {
		return mTechId;
	}

	public void setTechId(String techId) {
		mTechId = techId;
	}

	public Double getBalanceBefore() {
		return mBalanceBefore;
	}

	public void setBalanceBefore(Double balanceBefore) {
		mBalanceBefore = balanceBefore;
	}

	public Double getGain() {
		return mGain;
	}

	public void setGain(Double gain) {
		mGain = gain;
	}

	public Double getBalanceAfter() {
		return mBalanceAfter;
	}

	public void setBalanceAfter(Double balanceAfter) {
		mBalanceAfter = balanceAfter;
	}

	public Double getBonusGain() {
		return mBonusGain;
	}

	public void setBonusGain(Double bonusGain) {
		mBonusGain = bonusGain;
	}

	public String getAdditionalInformation() {
		return mAdditionalInformation;
	}

	public void setAdditionalInformation(String additionalInformation) {
		mAdditionalInformation = additionalInformation;
	}

}
