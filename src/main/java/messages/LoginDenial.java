package messages;

import common.Message;
import common.StringEx;

/**
 * Login denial message, carrying the account name, screen name and a
 * description of the denial.
 */
public class LoginDenial extends Message {

	/**
	 * Returned by _getMessageName and written as the MN field of toString, so each instance
	 * reports this exact text as its message name.
	 */
	private final static String MESSAGE_NAME = "LoginDenial";

	/**
	 * Field accountName
	 */
	private String accountName;

	/**
	 * Field conversationId
	 */
	private long conversationId;

	/**
	 * Field description
	 */
	private StringEx description;

	/**
	 * Field screenName
	 */
	private String screenName;

	/**
	 * Constructor of LoginDenial Object.
	 */
	public LoginDenial() {
		super();
	}

	/**
	 * Constructor of LoginDenial Object.
	 */
	public LoginDenial(int msgNumber, long conversationId, String accountName,
			String screenName, StringEx description) {

		super(msgNumber);

		// The fields are assigned after super(msgNumber), so the base class cannot see them while
		// its own constructor runs.
		this.conversationId = conversationId;
		this.accountName = accountName;
		this.screenName =screenName;
		this.description = description;
	}
	/**
	 * Constructor of LoginDenial Object.
	 */
	public LoginDenial(long conversationId, String accountName,
			String screenName, StringEx description) {

		// This constructor never passes a message number to the superclass, so msgNumber keeps
		// whatever the no-argument Message constructor leaves.
		this.conversationId = conversationId;
		this.accountName = accountName;
		this.screenName =screenName;
		this.description = description;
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
	 * Method getDescription
	 *
	 * @return Returns the description.
	 */
	public StringEx getDescription() {
		return description;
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
	 * Method setDescription
	 *
	 * @param description
	 *            The description to set.
	 */
	public void setDescription(StringEx description) {
		this.description = description;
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
	 * Method toString
	 */
	public String toString() {

		// Each field is written as a "|tag-value" pair. A null account name, screen name or
		// description prints as "null" and does not throw.
		return new StringBuffer().append("|MN-").append(MESSAGE_NAME).append(
				"|mN-").append(msgNumber).append("|cI-").append(conversationId)
				.append("|aN-").append(accountName)
				.append("|sN-").append(screenName).append(
				"|d-").append(description).toString();
	}
}
