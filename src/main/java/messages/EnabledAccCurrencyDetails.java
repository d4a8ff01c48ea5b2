/*
 * Message naming the account currency enabled for one front end, brand, channel and product, all
 * strings stored as given under a fixed message name.
 */
package messages;

import common.Message;

/**
 * Account currency enabled for a front end, brand, channel and product.
 */
public class EnabledAccCurrencyDetails extends Message {

	private static final String MESSAGE_NAME = "EnabledAccCurrencyDetails";

	/**
	 * Accessors are getFEid and setFEid, so a property name derived from them is "FEid", not
	 * "fEid".
	 */
	private String fEid;
	private String accountCurrency;
	private String brandId;
	private String channelId;
	private String productId;

	public EnabledAccCurrencyDetails() {
	}

	public String getFEid() {
		return fEid;
	}

	public void setFEid(String fEid) {
		this.fEid = fEid;
	}

	public String getAccountCurrency() {
		return accountCurrency;
	}

	public void setAccountCurrency(String accountCurrency) {
		this.accountCurrency = accountCurrency;
	}

	public String getBrandId() {
		return brandId;
	}

	public void setBrandId(String brandId) {
		this.brandId = brandId;
	}

	public String getChannelId() {
		return channelId;
	}

	public void setChannelId(String channelId) {
		this.channelId = channelId;
	}

	public String getProductId() {
		return productId;
	}

	public void setProductId(String productId) {
		this.productId = productId;
	}

	public final String _getMessageName() {
		return MESSAGE_NAME;
	}

	/**
	 * Appends keys fE, aC, bI, cI and pI, e.g. "…|fE-1|aC-EUR|bI-2|cI-3|pI-4"; unset fields print
	 * null.
	 */
	public String toString() {
		return new StringBuffer().append("|MN-").append(MESSAGE_NAME).append("|mN-").append(msgNumber)
			.append("|fE-").append(fEid)
			.append("|aC-").append(accountCurrency)
			.append("|bI-").append(brandId)
			.append("|cI-").append(channelId)
			.append("|pI-").append(productId).toString();
	}
}
