/*
 * Carries a subscription request as a message: an operation code, an earlier domain value and two
 * in-progress flags. The values arrive either through the five- or four-argument constructor, or
 * through the setters after the empty constructor. The getters return the stored values unchanged,
 * and isPrivileged reports true for every instance. toString renders the message name, the
 * inherited message number and each field as pipe-separated tag-value pairs.
 */
package messages;

import common.Message;

public class SubscriptionRequest extends Message
 {

 	/**
 	 * Returned by _getMessageName and written as the first tagged value in toString, so the two
 	 * always agree on the name.
 	 */
 	private static final String MESSAGE_NAME = "SubscriptionRequest";

	/**
	* variable oldSubscribedDomain
	*/
	private int oldSubscribedDomain;

	/**
	* variable regInProgress
	*/
	private boolean regInProgress;

	/**
	* variable operationCode
	*/
	private int operationCode;

	/**
	* variable loginInProgress
	*/
	private boolean loginInProgress;

	/**
	 * Leaves every field at its Java default, 0 or false, until the setters fill them.
	 */
	public SubscriptionRequest()
	{
	}

	public SubscriptionRequest(int msgNumber,int operationCode,int oldSubscribedDomain,boolean regInProgress,boolean loginInProgress) 
	{
		// Hands the message number to the Message constructor; toString later reads it back
		// through the inherited msgNumber field.
		super(msgNumber);

		this.operationCode = operationCode;
		this.oldSubscribedDomain = oldSubscribedDomain;
		this.regInProgress = regInProgress;
		this.loginInProgress = loginInProgress;
	}

	/**
	 * Calls no Message constructor explicitly, so the message number is whatever the no-argument
	 * Message constructor leaves.
	 */
	public SubscriptionRequest(int operationCode,int oldSubscribedDomain,boolean regInProgress,boolean loginInProgress) 
	{
		this.operationCode = operationCode;
		this.oldSubscribedDomain = oldSubscribedDomain;
		this.regInProgress = regInProgress;
		this.loginInProgress = loginInProgress;
	}

	/**
	* Method _getMessageName
	*
	* returns message name
	*
	*/
	public final String _getMessageName()
	{
		return MESSAGE_NAME;
	}

	/**
	 * Method getLoginInProgress
	 * 
	 * @return
	 *
	 */
	public boolean getLoginInProgress()
	{
		return loginInProgress;
	}

	/**
	 * Method getOldSubscribedDomain
	 * 
	 * @return
	 *
	 */
	public int getOldSubscribedDomain()
	{
		return oldSubscribedDomain;
	}

	/**
	 * Method getOperationCode
	 * 
	 * @return
	 *
	 */
	public int getOperationCode()
	{
		return operationCode;
	}

	/**
	 * Method getRegInProgress
	 * 
	 * @return
	 *
	 */
	public boolean getRegInProgress()
	{
		return regInProgress;
	}

	/**
	* Method isPrivileged
	*
	* @return true if message is Priviledged
	*
	*/
	public boolean isPrivileged()
	{
		// Returns a constant that does not depend on any field value.
		return true;
	}

	/**
	 * Method setLoginInProgress
	 * 
	 * @param _loginInProgress
	 *
	 */
	public void setLoginInProgress(boolean _loginInProgress)
	{
		this.loginInProgress = _loginInProgress;
	}

	/**
	 * Method setOldSubscribedDomain
	 * 
	 * @param _oldSubscribedDomain
	 *
	 */
	public void setOldSubscribedDomain(int _oldSubscribedDomain)
	{
		this.oldSubscribedDomain = _oldSubscribedDomain;
	}

	/**
	 * Method setOperationCode
	 * 
	 * @param _operationCode
	 *
	 */
	public void setOperationCode(int _operationCode)
	{
		this.operationCode = _operationCode;
	}

	/**
	 * Method setRegInProgress
	 * 
	 * @param _regInProgress
 	 *
	 */
	public void setRegInProgress(boolean _regInProgress)
	{
		this.regInProgress = _regInProgress;
	}

	/**
	* Method toString
	* 
	* @return string
	*
	*/
	public String toString()
	{
		// For message number 12, operationCode 3, oldSubscribedDomain 7 and both flags false, this
		// yields "|MN-SubscriptionRequest|mN-12|oC-3|oSD-7|rIP-false|lIP-false".
		StringBuffer sb = new StringBuffer();
		sb.append("|MN-");
		sb.append(MESSAGE_NAME);
		sb.append("|mN-");
		sb.append(msgNumber);
		sb.append("|oC-");
		sb.append(operationCode);
		sb.append("|oSD-");
		sb.append(oldSubscribedDomain);
		sb.append("|rIP-");
		sb.append(regInProgress);
		sb.append("|lIP-");
		sb.append(loginInProgress);

		return sb.toString();
	}
 }
