package com.dalmenia.betdroid_lib.pos.journal;

/**
 * Holder for the value enums used inside message bodies.
 */
public class JMDataTypeEnums {

	public enum GenderType {
		Male, 
		Female
	}
	
	public enum Period {
		Hour, 
		Day, 
		Week, 
		Month, 
		Year
	}
	
	/*
	 * 3 types de moyens de paiement : Carte Bancaire Virement Bancaire Monnaie Electronique
	 */
	public enum PaymentMethod {
		CreditCard,
		BankTransfer,
		ElectronicMoney
	}

	/*
	 * Enum pour les types de correction. 6 types : Alimentation Retrait Gain
	 * Abondement Bonus Cadeau/LOT
	 */
	public enum CorrectionType {
		/**
		 * The constants' names are French words, and toString output will show them as they are
		 * written.
		 */
		Alimentation, 
		Retrait, 
		Gain, 
		Abondement, 
		Bonus,
		Lot
	}

	/*
	 * Enum pour les types d'interdictions temporaires ou 'finales'. Final
	 * Temporary
	 */
	public enum InterdirectionType {
		/**
		 * Temporary bans carry a duration in days. Final bans have no duration in the templates.
		 */
		Final, 
		Temporary
	}

}
