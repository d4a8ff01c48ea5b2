package com.dalmenia.betdroid_lib.pos.journal;

import java.util.Date;

public class DepositMessageBodyV2 extends AbstractJournalMessage {

//	{0}  = {date  laquelle l'alimentation est effectue}
//	{1}  = {date  laquelle la requte a t faite}
//	{2}  = {solde avant alimentation}
//	{3}  = {montant de l'alimentation}
//	{4}  = {nouveau solde aprs alimentation}
//	{5}  = {mode de rglement utilis}
//	Log: Alimentation de  {0} demande le {1},  solde ant {2},  montant {3} ,  nouveau solde {4}, moyen
//	de paiement : {5}
	
	private Date mRequestDate;
	/**
	 * Per the template above, {0} is the effective date and {1} is the request date. Keep this
	 * mapping when building the text.
	 */
	private Date mEffectiveDate;
	private Double mBalanceBefore;
	private Double mAmount;
	/**
	 * Expected to equal the balance before plus the amount, for example 10 + 15 = 25. Nothing here
	 * computes or checks it.
	 */
	private Double mBalanceAfter;
	/**
	 * Free text kept apart from mPaymentMethod, which holds the enum category.
	 */
	private String mPaymentDescription;
	private JMDataTypeEnums.PaymentMethod mPaymentMethod;
	
	/**
	 * Always logged as CPTEALIM under the Account type.
	 */
	public DepositMessageBodyV2() {
		super(JMTypeEnums.MessageName.DepositMessageBodyV2, JMTypeEnums.MessageCode.CPTEALIM, JMTypeEnums.MessageType.Account);
	}

	public Date getRequestDate() {
		return mRequestDate;
	}

	public void setRequestDate(Date pRequestDate) {
		mRequestDate = pRequestDate;
	}

	public Date getEffectiveDate() {
		return mEffectiveDate;
	}

	public void setEffectiveDate(Date pEffectiveDate) {
		mEffectiveDate = pEffectiveDate;
	}

	public Double getBalanceBefore() {
		return mBalanceBefore;
	}

	public void setBalanceBefore(Double pBalanceBefore) {
		mBalanceBefore = pBalanceBefore;
	}

	public Double getAmount() {
		return mAmount;
	}

	public void setAmount(Double pAmount) {
		mAmount = pAmount;
	}

	public Double getBalanceAfter() {
		return mBalanceAfter;
	}

	public void setBalanceAfter(Double pBalanceAfter) {
		mBalanceAfter = pBalanceAfter;
	}

	public String getPaymentDescription() {
		return mPaymentDescription;
	}

	public void setPaymentDescription(String pPaymentDescription) {
		mPaymentDescription = pPaymentDescription;
	}

	public JMDataTypeEnums.PaymentMethod getPaymentMethod() {
		return mPaymentMethod;
	}

	public void setPaymentMethod(JMDataTypeEnums.PaymentMethod pPaymentMethod) {
		mPaymentMethod = pPaymentMethod;
	}

}
