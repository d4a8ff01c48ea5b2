package messages;

import common.Message;
import common.StringEx;
import common.messages.UserProfile;

/**
 * This message indicates to the user whether the login was accepted
 * by the server. The response can include user profile information.
 */
public class LoginResponse extends Message {

	/**
	 * Returned by _getMessageName and written as the MN field of toString for every instance.
	 */
	private final static String MESSAGE_NAME = "LoginResponse";

	/**
	 * Field responseId
	 */
	private int responseId;

	/**
	 * Field userProfile
	 */
	private UserProfile userProfile;

	/**
	 * Field isRealMoneyAccountActivated
	 */
	private boolean isRealMoneyAccountActivated;

	/**
	 * Field desc
	 */
	private StringEx desc;

	/**
	 * Field keyM1
	 */
	private String keyM1;

	/**
	 * Field accountName
	 */
	private String accountName;

	/**
	 * Field failedLoginAttemptCount
	 */
	private byte failedLoginAttemptCount;

	/**
	 * Field showCaptcha
	 */
	private boolean showCaptcha;

	/**
	 * Field conversationId
	 */
	private long conversationId;

	/**
	 * Field screenName
	 */
	private String screenName;

	/**
	 * Constructor of LoginResponse Object.
	 */
	public LoginResponse() {
		super();
	}

	/**
	 * Constructor of LoginResponse Object.
	 */
	public LoginResponse(int msgNumber, int responseId, UserProfile userProfile,
			boolean isRealMoneyAccountActivated, StringEx desc, String keyM1,
			String accountName, byte failedLoginAttemptCount,
			boolean showCaptcha, long conversationId, String screenName) {

		// Every payload field is assigned after super(msgNumber). The profile and desc objects are
		// stored by reference, so later changes made through the caller's reference show up in
		// this message.
		super(msgNumber);

		this.responseId = responseId;
		this.userProfile = userProfile;
		this.isRealMoneyAccountActivated = isRealMoneyAccountActivated;
		this.desc = desc;
		this.keyM1 = keyM1;
		this.accountName = accountName;
		// The count is a byte, so it holds values from -128 to 127. A wider int value narrowed by
		// the caller wraps around: for example, 130 becomes -126.
		this.failedLoginAttemptCount = failedLoginAttemptCount;
		this.showCaptcha = showCaptcha;
		this.conversationId = conversationId;
		this.screenName =screenName;
	}
	/**
	 * Constructor of LoginResponse Object.
	 */
	public LoginResponse(int responseId, UserProfile userProfile,
			boolean isRealMoneyAccountActivated, StringEx desc, String keyM1,
			String accountName, byte failedLoginAttemptCount,
			boolean showCaptcha, long conversationId, String screenName) {

		// No message number is passed here, so msgNumber keeps the default from the no-argument
		// Message constructor.
		this.responseId = responseId;
		this.userProfile = userProfile;
		this.isRealMoneyAccountActivated = isRealMoneyAccountActivated;
		this.desc = desc;
		this.keyM1 = keyM1;
		this.accountName = accountName;
		this.failedLoginAttemptCount = failedLoginAttemptCount;
		this.showCaptcha = showCaptcha;
		this.conversationId = conversationId;
		this.screenName =screenName;
	}

	/**
	 * Returns a String object representing message name.
	 */
	public final String _getMessageName() {
		return MESSAGE_NAME;
	}
	/**
	 * Method getAccountName
	 *
	 * @return Returns the accountName.
	 */
	public String getAccountName() {
		return accountName;
	}

	/**
	 * Method getConversationId
	 *
	 * @return Returns the conversationId.
	 */
	public long getConversationId() {
		return conversationId;
	}

	/**
	 * Method getDesc
	 *
	 * @return Returns the desc.
	 */
	public StringEx getDesc() {
		return desc;
	}

	/**
	 * Method getFailedLoginAttemptCount
	 *
	 * @return Returns the failedLoginAttemptCount.
	 */
	public byte getFailedLoginAttemptCount() {
		// This is a signed byte. Callers that show it as a count should treat negative values as
		// out of range.
		return failedLoginAttemptCount;
	}

	/**
	 * Method getIsRealMoneyAccountActivated
	 *
	 * @return Returns the isRealMoneyAccountActivated.
	 */
	public boolean getIsRealMoneyAccountActivated() {
		return isRealMoneyAccountActivated;
	}

	/**
	 * Method getKeyM1
	 *
	 * @return Returns the keyM1.
	 */
	public String getKeyM1() {
		return keyM1;
	}

	/**
	 * Method getResponseId
	 *
	 * @return Returns the responseId.
	 */
	public int getResponseId() {
		return responseId;
	}

	/**
	 * Method getScreenName
	 *
	 * @return Returns the screenName.
	 */
	public String getScreenName() {
		return screenName;
	}

	/**
	 * Method getShowCaptcha
	 *
	 * @return Returns the showCaptcha.
	 */
	public boolean getShowCaptcha() {
		return showCaptcha;
	}

	/**
	 * Method getUserProfile
	 *
	 * @return Returns the userProfile.
	 */
	public UserProfile getUserProfile() {
		return userProfile;
	}

	/**
	 * Method setAccountName
	 *
	 * @param accountName
	 *            The accountName to set.
	 */
	public void setAccountName(String accountName) {
		this.accountName = accountName;
	}

	/**
	 * Method setConversationId
	 *
	 * @param conversationId
	 *            The conversationId to set.
	 */
	public void setConversationId(long conversationId) {
		this.conversationId = conversationId;
	}

	/**
	 * Method setDesc
	 *
	 * @param desc
	 *            The desc to set.
	 */
	public void setDesc(StringEx desc) {
		this.desc = desc;
	}

	/**
	 * Method setFailedLoginAttemptCount
	 *
	 * @param failedLoginAttemptCount
	 *            The failedLoginAttemptCount to set.
	 */
	public void setFailedLoginAttemptCount(byte failedLoginAttemptCount) {
		this.failedLoginAttemptCount = failedLoginAttemptCount;
	}

	/**
	 * Method setIsRealMoneyAccountActivated
	 *
	 * @param isRealMoneyAccountActivated
	 *            The isRealMoneyAccountActivated to set.
	 */
	public void setIsRealMoneyAccountActivated(boolean isRealMoneyAccountActivated) {
		this.isRealMoneyAccountActivated = isRealMoneyAccountActivated;
	}

	/**
	 * Method setKeyM1
	 *
	 * @param keyM1
	 *            The keyM1 to set.
	 */
	public void setKeyM1(String keyM1) {
		this.keyM1 = keyM1;
	}

	/**
	 * Method setResponseId
	 *
	 * @param responseId
	 *            The responseId to set.
	 */
	public void setResponseId(int responseId) {
		this.responseId = responseId;
	}

	/**
	 * Method setScreenName
	 *
	 * @param screenName
	 *            The screenName to set.
	 */
	public void setScreenName(String screenName) {
		this.screenName = screenName;
	}

	/**
	 * Method setShowCaptcha
	 *
	 * @param showCaptcha
	 *            The showCaptcha to set.
	 */
	public void setShowCaptcha(boolean showCaptcha) {
		this.showCaptcha = showCaptcha;
	}

	/**
	 * Method setUserProfile
	 *
	 * @param userProfile
	 *            The userProfile to set.
	 */
	public void setUserProfile(UserProfile userProfile) {
		this.userProfile = userProfile;
	}

	/**
	 * Method toString
	 */
	public String toString(){

		// toString appends userProfile and desc through their own toString methods. Each null
		// field prints as "null". keyM1 is included in the output, so every log of this string
		// contains it.
		return new StringBuffer().append("|MN-").append(MESSAGE_NAME).append(
				"|mN-").append(msgNumber).append("|rI-").append(responseId)
				.append("|uP-").append(userProfile)
				.append("|iRMAA-").append(isRealMoneyAccountActivated).append(
				"|d-").append(desc).append("|kM-").append(keyM1).append(
				"|aN-").append(accountName).append("|fLAC-").append(
				failedLoginAttemptCount).append("|sC-").append(showCaptcha)
			.append("|cI-").append(conversationId).append("|sN-").append(screenName).toString();
	}

}
