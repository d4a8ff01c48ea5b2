package messages;

import common.Message;

/**
 * This message carries a flag that enables points, a VIP status string and an int points total. No
 * field is validated.
 */
public class LoyaltyInfo extends Message {

	private final static String MESSAGE_NAME = "LoyaltyInfo";

	/**
	 * Field isPointsEnabled
	 */
	private boolean isPointsEnabled;

	/**
	 * Field vipStatus
	 */
	private String vipStatus;

	/**
	 * Field partyPoints
	 */
	private int partyPoints;

	/**
	 * Constructor of LoyaltyInfo Object.
	 */
	public LoyaltyInfo() {
		super();
	}

	/**
	 * Constructor of LoyaltyInfo Object.
	 */
	public LoyaltyInfo(int msgNumber, boolean isPointsEnabled, String vipStatus,
			int partyPoints) {

		super(msgNumber);

		// The fields are set after super(msgNumber). partyPoints is an int and is not checked, so
		// negative totals are kept as given.
		this.isPointsEnabled = isPointsEnabled;
		this.vipStatus = vipStatus;
		this.partyPoints = partyPoints;
	}
	/**
	 * Constructor of LoyaltyInfo Object.
	 */
	public LoyaltyInfo(boolean isPointsEnabled, String vipStatus,
			int partyPoints) {

		// No message number is passed here, so msgNumber keeps the default from the no-argument
		// Message constructor.
		this.isPointsEnabled = isPointsEnabled;
		this.vipStatus = vipStatus;
		this.partyPoints = partyPoints;
	}

	/**
	 * Returns a String object representing message name.
	 */
	public final String _getMessageName() {
		return MESSAGE_NAME;
	}

	/**
	 * Method getIsPointsEnabled
	 *
	 * @return Returns the isPointsEnabled.
	 */
	public boolean getIsPointsEnabled() {
		return isPointsEnabled;
	}

	/**
	 * Method getPartyPoints
	 *
	 * @return Returns the partyPoints.
	 */
	public int getPartyPoints() {
		// This value is returned whether or not isPointsEnabled is true. Callers have to check the
		// flag themselves.
		return partyPoints;
	}

	/**
	 * Method getVipStatus
	 *
	 * @return Returns the vipStatus.
	 */
	public String getVipStatus() {
		return vipStatus;
	}

	/**
	 * Method setIsPointsEnabled
	 *
	 * @param isPointsEnabled
	 *            The isPointsEnabled to set.
	 */
	public void setIsPointsEnabled(boolean isPointsEnabled) {
		this.isPointsEnabled = isPointsEnabled;
	}

	/**
	 * Method setPartyPoints
	 *
	 * @param partyPoints
	 *            The partyPoints to set.
	 */
	public void setPartyPoints(int partyPoints) {
		this.partyPoints = partyPoints;
	}

	/**
	 * Method setVipStatus
	 *
	 * @param vipStatus
	 *            The vipStatus to set.
	 */
	public void setVipStatus(String vipStatus) {
		this.vipStatus = vipStatus;
	}

	/**
	 * Method toString
	 */
	public String toString(){

		// A null vipStatus prints as "null". The boolean and the int print as plain literals.
		return new StringBuffer().append("|MN-").append(MESSAGE_NAME).append(
			"|mN-").append(msgNumber).append("|iPE-").append(isPointsEnabled)
			.append("|vS-").append(vipStatus).append(
			"|pP-").append(partyPoints).toString();
	}

}
