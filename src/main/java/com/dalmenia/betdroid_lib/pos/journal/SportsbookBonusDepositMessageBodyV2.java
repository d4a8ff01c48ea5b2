/*
 * Journal message for a credit to a named sportsbook balance, matching the poker bonus deposit
 * message field for field but tagged SportsbookBonusDepositMessageBodyV2, CPTEALIMOPE and Betting
 * by its super call.
 */
package com.dalmenia.betdroid_lib.pos.journal;

/*
  Log:
  	Alimentation de la balance %name%, solde ant %Solde avant%,montant %amount%, nouveau solde %solde aprs%
*/

public class SportsbookBonusDepositMessageBodyV2 extends AbstractJournalMessage {
	
	private Double mBalanceBefore;
	private Double mAmount;
	/**
	 * Kept as set; nothing here checks that it equals mBalanceBefore plus mAmount.
	 */
	private Double mBalanceAfter;
	/**
	 * Name of the credited balance, which fills the %name% slot of the log template above.
	 */
	private String mName;

	public SportsbookBonusDepositMessageBodyV2(JMTypeEnums.MessageName name,
			JMTypeEnums.MessageCode messageCode,
			JMTypeEnums.MessageType messageType) {
		super(JMTypeEnums.MessageName.SportsbookBonusDepositMessageBodyV2, JMTypeEnums.MessageCode.CPTEALIMOPE, JMTypeEnums.MessageType.Betting);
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
