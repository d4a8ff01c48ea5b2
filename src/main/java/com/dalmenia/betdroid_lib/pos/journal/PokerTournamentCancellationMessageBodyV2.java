package com.dalmenia.betdroid_lib.pos.journal;

import java.util.Date;

/*
  Log:
		Annulation dune partie Poker: id techn dune partie {id unique}, id. de jeu {name}, solde au dpart de carte {Montant initial}, gain avant annulation {Total des mises}, solde aprs annulation(dpart carte + gain avant annulation) {Total des mises + solde de carte}, {0}
	Example:
		Annulation d'une partie Poker: id technique d'une partie NUM000860575", id. de jeu : NUM000860575", somme d'argent en jetons au dppart de carte 5 euro(s), gain avant annulation 10 euro(s), nouveau somme d'argent en jetons dppart carte 5 + gain avant annulation 10 = 15 euro(s)"
*/

public class PokerTournamentCancellationMessageBodyV2 extends AbstractJournalMessage {
	
	/** id unique **/
	private String mTechId;
	
	/** id. de jeu **/
	private String mGameId;
	
	/** somme d'argent en jetons au dppart de carte **/
	private Double mBalanceBefore;
	
	/** gain avant annulation **/
	private Double mGain;

	/** balance after entry + gain - cancellation */
	private Double mBalanceAfter;
	
	/**
	 * This is not in the log template, so it is carried as extra data alongside the text fields.
	 */
	private Date mDateTime;
	
	/**
	 * This fills the trailing {0} slot of the template.
	 */
	private String mAdditionalInformation;

	public PokerTournamentCancellationMessageBodyV2() {
		// Always logged as POANNUL under the Poker type.
		super(JMTypeEnums.MessageName.PokerTournamentCancellationMessageBodyV2, JMTypeEnums.MessageCode.POANNUL, JMTypeEnums.MessageType.Poker);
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

	public String getGameId() {
		return mGameId;
	}

	public void setGameId(String gameId) {
		mGameId = gameId;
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

	public String getAdditionalInformation() {
		return mAdditionalInformation;
	}

	public void setAdditionalInformation(String additionalInformation) {
		mAdditionalInformation = additionalInformation;
	}

}
