/*
 * Journal message for a credit to a named poker balance, holding the balance before, the amount
 * and the balance after, each filled through its own setter. The super call fixes the tags to
 * PokerBonusDepositMessageBodyV2, CPTEALIMOPE and Poker.
 */
package com.dalmenia.betdroid_lib.pos.journal;

/*
  Log:
		Alimentation de la balance %name%, solde ant %Solde avant%,montant %amount%, nouveau solde %solde aprs%
*/

public class PokerBonusDepositMessageBodyV2 extends AbstractJournalMessage {
	
	private Double mBalanceBefore;
	private Double mAmount;
	/**
	 * Stored exactly as given and not derived from mBalanceBefore and mAmount, so the caller must
	 * supply the sum itself, e.g. 10 + 15 = 25.
	 */
	private Double mBalanceAfter;
	private String mName;

	public PokerBonusDepositMessageBodyV2(JMTypeEnums.MessageName name,
			JMTypeEnums.MessageCode messageCode,
			JMTypeEnums.MessageType messageType) {
		super(JMTypeEnums.MessageName.PokerBonusDepositMessageBodyV2, JMTypeEnums.MessageCode.CPTEALIMOPE, JMTypeEnums.MessageType.Poker);
	}

	public Double getBalanceBefore() {
		return mBalanceBefore;
	}

	public void setBalanceBefore(Double balance) {
		mBalanceBefore = balance;
	}
	
	public Double getAmount() {
		return mAmount;
	}

	public void setAmount(Double amount) {
		mAmount = amount;
	}

	public Double getBalanceAfter() {
		return mBalanceAfter;
	}

	public void setBalanceAfter(Double balanceAfter) {
		mBalanceAfter = balanceAfter;
	}
	
	public String getName() {
		return mName;
	}

	public void setName(String name) {
		mName = name;
	}

}
