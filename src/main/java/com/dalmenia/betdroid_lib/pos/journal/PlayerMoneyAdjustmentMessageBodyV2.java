package com.dalmenia.betdroid_lib.pos.journal;

/*
	Log:
		Correction de type {1} {2}, solde au moment de la correction {3}, {0},  nouveau solde {4}

	Example:
		Correction de type Retrait 6 euro(s), solde au moment de la correction 16.75 euro(s), justifie, nouveau solde 16.75 euro(s)
		balance : 1.05 euro(s)= 0.7 euro(s) (Jetons Gains Sportsbook) + 0.35 euro(s) (Jetons Promo Sportsbook), balance aprs ajustement : 1.05 euro(s) <-- (only if there is a bonus or gain balance)	 */


public class PlayerMoneyAdjustmentMessageBodyV2 extends AbstractJournalMessage {

	/**
	 * This fills the {0} slot in the template, which appears after the pre-correction balance.
	 */
	private String mInformation;
	private JMDataTypeEnums.CorrectionType mCorrectionType;
	
	/**
	 * Only the main balance fills {3} and {4}. The example shows the new balance equal to the old
	 * one (16.75), so the code does not enforce before plus correction.
	 */
	private Double mBalanceBefore;
	private Double mCorrection;
	private Double mBalanceAfter;
	
	/**
	 * The bonus fields feed the optional second line, which is written only when there is a bonus
	 * or gain balance. They may stay null.
	 */
	private Double mBonusBefore;
	private Double mBonusCorrection;
	private Double mBonusAfter;

	public PlayerMoneyAdjustmentMessageBodyV2() {
		super(JMTypeEnums.MessageName.PlayerMoneyAdjustmentMessageBodyV2, JMTypeEnums.MessageCode.CPTEAJUSTOPE, JMTypeEnums.MessageType.Account);
	}

	public String getInformation() {
		return mInformation;
	}

	public void setInformation(String pInformation) {
		mInformation = pInformation;
	}

	public JMDataTypeEnums.CorrectionType getCorrectionType() {
		return mCorrectionType;
	}

	public void setCorrectionType(JMDataTypeEnums.CorrectionType pCorrectionType) {
		mCorrectionType = pCorrectionType;
	}
	
	public Double getBalanceBefore() {
		return mBalanceBefore;
	}

	public void setBalanceBefore(Double balanceBefore) {
		mBalanceBefore = balanceBefore;
	}

	public Double getCorrection() {
		return mCorrection;
	}

	public void setCorrection(Double correction) {
		mCorrection = correction;
	}

	public Double getBalanceAfter() {
		return mBalanceAfter;
	}

	public void setBalanceAfter(Double balanceAfter) {
		mBalanceAfter = balanceAfter;
	}

	public Double getBonusBefore() {
		return mBonusBefore;
	}

	public void setBonusBefore(Double bonusBefore) {
		mBonusBefore = bonusBefore;
	}

	public Double getBonusCorrection() {
		return mBonusCorrection;
	}

	public void setBonusCorrection(Double bonusCorrection) {
		mBonusCorrection = bonusCorrection;
	}

	public Double getBonusAfter() {
		return mBonusAfter;
	}

	public void setBonusAfter(Double bonusAfter) {
		mBonusAfter = bonusAfter;
	}

}
