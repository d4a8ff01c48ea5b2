package com.dalmenia.betdroid_lib.pos.journal;

import java.util.Date;

/*
	Log:
		Interdiction de lce-commerce en Paris Spors  partir de  {Date et heure}
		Interdit%  {temporairement dure en jours %ft  compter du %  va %}
			{0} = {date  laquelle l'interdiction/auto-limitation est effectue},
			{1} = {type dinterdiction, temporaire (indiquer  la date de fin) ou 'finale'},
			{2} = (uniquement pour les interdictions temporaires) {dure de linterdiction en jours},
			{3} = (uniquement pour les interdictions temporaires) {date jusqu' laquelle le joueur a t interdit})
	Example
		Interdiction TEMPORAIRE de lce-commerce en Paris Spors  partir de  01/01/2001 00:00:00  pour  2 jours
*/

public class SelfBanningSportsbookMessageBodyV2 extends AbstractJournalMessage {
	
	private Date mBanningDate;
	private JMDataTypeEnums.InterdirectionType mInterdirectionType;
	/**
	 * Used only for Temporary bans. It is null otherwise.
	 */
	private Integer mDurationInDays;

	public SelfBanningSportsbookMessageBodyV2() {
		// This is typed Account, not Betting, unlike the other sportsbook messages. It shares its
		// code with the poker ban.
		super(JMTypeEnums.MessageName.SelfBanningSportsbookMessageBodyV2, JMTypeEnums.MessageCode.AUTOINTERDICTION, JMTypeEnums.MessageType.Account);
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
