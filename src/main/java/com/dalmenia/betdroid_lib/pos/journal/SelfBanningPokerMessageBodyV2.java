package com.dalmenia.betdroid_lib.pos.journal;

import java.util.Date;

/*
	Log:
		Interdiction de lce commerce en Poker  partir de  {Date et heure}
		Interdit%  {temporairement dure en jours %ft  compter du %  va %}
			{0} = {date  laquelle l'interdiction/auto-limitation est effectue},
			{1} = {type dinterdiction, temporaire (indiquer  la date de fin) ou 'finale'},
			{2} = (uniquement pour les interdictions temporaires) {dure de linterdiction en jours},
			{3} = (uniquement pour les interdictions temporaires) {date jusqu' laquelle le joueur a t interdit})
	Example
		Interdiction TEMPORAIRE de lce-commerce en Poker  partir de  01/01/2001 00:00:00  pour  2 jours
*/

public class SelfBanningPokerMessageBodyV2 extends AbstractJournalMessage {
	
	private Date mBanningDate;
	private JMDataTypeEnums.InterdirectionType mInterdirectionType;
	/**
	 * Used only when the ban type is Temporary. It can stay null for Final bans.
	 */
	private Integer mDurationInDays;

	public SelfBanningPokerMessageBodyV2() {
		// This shares the AUTOINTERDICTION code with the sportsbook ban. Only the name and the
		// Poker type tell them apart.
		super(JMTypeEnums.MessageName.SelfBanningPokerMessageBodyV2, JMTypeEnums.MessageCode.AUTOINTERDICTION, JMTypeEnums.MessageType.Poker);
	}

	public Date getBanningDate() {
		return mBanningDate;
	}

	public void setBanningDate(Date pBanningDate) {
		mBanningDate = pBanningDate;
	}

	public Integer getDurationInDays() {
		return mDurationInDays;
	}

	public void setDurationInDays(Integer pDurationInDays) {
		mDurationInDays = pDurationInDays;
	}

	public JMDataTypeEnums.InterdirectionType getInterdirectionType() {
		return mInterdirectionType;
	}

	public void setInterdirectionType(JMDataTypeEnums.InterdirectionType pInterdirectionType) {
		mInterdirectionType = pInterdirectionType;
	}
}
