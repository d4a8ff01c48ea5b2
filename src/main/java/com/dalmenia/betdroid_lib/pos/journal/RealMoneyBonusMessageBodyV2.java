package com.dalmenia.betdroid_lib.pos.journal;

/*
  Log:
		Abondement, prime suivant offre de bienvenue 
		compte joueur dbit une balance grossir par le virement dun capital spcial gagner par le joueur. 
		Ce capital ne peut pas tre retir directement. 
		Le gain de ce type de capital entrane un crdit sur le compte joueur
		
  Example:
		Alimentation de la balance %name%, solde ant 10 euro(s), montant 15 euro(s),  nouveau solde 25 euro(s)
*/

public class RealMoneyBonusMessageBodyV2 extends AbstractJournalMessage {
	
	private Double mBalanceBefore;
	private Double mAmount;
	/**
	 * Example: 10 before plus an amount of 15 gives 25 after.
	 */
	private Double mBalanceAfter;
	private String mInfo;

	public RealMoneyBonusMessageBodyV2() {
		// This is typed Poker even though the bonus is not tied to a game. Anything that filters
		// by type will see it as Poker.
		super(JMTypeEnums.MessageName.RealMoneyBonusMessageBodyV2, JMTypeEnums.MessageCode.CPTEABOND, JMTypeEnums.MessageType.Poker);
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
	
	public String getInfo() {
		return mInfo;
	}

	public void setInfo(String info) {
		mInfo = info;
	}

}
