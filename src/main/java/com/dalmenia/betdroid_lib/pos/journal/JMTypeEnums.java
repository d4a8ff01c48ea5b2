package com.dalmenia.betdroid_lib.pos.journal;

public class JMTypeEnums {
	
	/*
	 * Enum pour les types de message : * Compte (inscription, auto limitations,
	 * alimentation ...) * Poker(gain/debit, enregistrement partie ...) *
	 * Paris/Spors (Gain, paris, annulation ...)
	 */
	public enum MessageType {
		Account, 
		Poker, 
		Betting
	}

	/*
	 * Enum pour les type de code entre 2 et 8 caracteres alphabetiques. Il est
	 * en fonction de type d'action effectue.
	 */
	public enum MessageCode {
		// information joueur et moyen de paiement
		OUVINFOPERSO, 
		// validation de compte
		OUVOKCONFIRME, 
		// enregistrement d'un nouvel moyen de paiement
		MODIFINFOPERSO, 
		// acceptation des conditions gnrales
		OKCONDGENE, 
		// cloture de lecran de jeu
		CLOTUREDEM, 
		// interdiction de lecran de jeu
		AUTOINTERDICTION, 
		/**
		 * Both ACCESSREFUSE and ACCESREFUSE exist. The access-denied messages here use
		 * ACCESSREFUSE.
		 */
		PREFCPTE, 
		ACCESSREFUSE, 
		// alimentation du compte joueur
		CPTEALIM, 
		// Debit du solde joueur
		CPTERETRAIT, 
		// Difrents types de correction possiblees
		CPTEAJUSTOPE, 
		// Annulation d'un paris sportif
		PASPANNUL, 
		/**
		 * One code can serve several messages. AUTOINTERDICTION and CPTEALIMOPE each back two
		 * message classes.
		 */
		PASPGAIN, 
		LOTNATURE, 
		// rflecte le montant d'une prime au joeur
		CPTEALIMOPE, CPTEABOND, ACCESREFUSE, 
		// annulation d'une partie Poker
		POANNUL, 
		// ajustement d'une Partie perdu
		POREVERS, 
		// gain du joueurs une partie Poker
		POGAIN
	}

	/*
	 * JMMessageName : enum des noms des messages par action
	 */
	public enum MessageName {
		/**
		 * Each constant matches a class's simple name, because getMessageName returns toString().
		 */
		UserRegistrationMessageBodyV2, 
		UserIdentifiedMessageBodyV2, 
		UserDataChangeMessageBodyV2, 
		TaCAcceptedMessageBodyV2,
		CloseAccountMessageBodyV2, 
		SelfBanningSportsbookMessageBodyV2, 
		SelfBanningPokerMessageBodyV2,
		UserLimitsChangedMessageBodyV2, 
		UserSportsbookLimitsChangedMessageBodyV2,
		UserPokerLimitsChangedMessageBodyV2, 
		SportsbookAccessDenialedMessageBodyV2,
		DepositMessageBodyV2, 
		WithdrawalMessageBodyV2, 
		PlayerMoneyAdjustmentMessageBodyV2,
		BetCancellationMessageBodyV2, 
		WinningBetMessageBodyV2, 
		WinningInKindMessageBodyV2,
		SportsbookBonusDepositMessageBodyV2, 
		RealMoneyBonusMessageBodyV2, 
		PokerAccessDenialedMessageBodyV2, 
		PokerBonusDepositMessageBodyV2,
		PokerTournamentCancellationMessageBodyV2, 
		PokerTournamentPaybackMessageBodyV2, 
		PokerTournamentWinMessageBodyV2
	}

}
