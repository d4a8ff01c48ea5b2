package com.dalmenia.betdroid_lib.pos.journal;

/*
  Log:
        Clture de l'cran de jeu suite  une demande du joueur, solde au moment de la demande %La Mise Actuelle%
  Example:
        Clture de l'cran de jeu suite  une demande du joueur, solde au moment de la demande 2.1 euro(s)
 */

public class CloseAccountMessageBodyV2 extends AbstractJournalMessage {

	/**
	 * Null until setBalance is called. This is the balance at the time the player asked for the
	 * close.
	 */
	private Double mBalance;

	public CloseAccountMessageBodyV2() {
		// Logged under the Account type with code CLOTUREDEM.
		super(JMTypeEnums.MessageName.CloseAccountMessageBodyV2, JMTypeEnums.MessageCode.CLOTUREDEM, JMTypeEnums.MessageType.Account);
	}

	public Double getBalance() {
		return mBalance;
	}

	public void setBalance(Double pBalance) {
		mBalance = pBalance;
	}
}
