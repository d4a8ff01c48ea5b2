package com.dalmenia.betdroid_lib.pos.journal;

/*
	Ce message est ajout dans le Journal de message quand un joueur s'est identifie avec succes dans l'application.
	
	Log:
		Connexion confirme
*/

public class UserIdentifiedMessageBodyV2 extends AbstractJournalMessage {
	
	/**
	 * This carries no data. The name and the code are all that gets recorded.
	 */
	public UserIdentifiedMessageBodyV2() {
		super(JMTypeEnums.MessageName.UserIdentifiedMessageBodyV2, JMTypeEnums.MessageCode.OUVOKCONFIRME, JMTypeEnums.MessageType.Account);
	}

}
