/*
 * Wraps a table of question-answer entries and a login status flag as a message, set through one
 * of the constructors or the setters. The table is kept by reference: the constructors, the setter
 * and the getter all pass the same Hashtable object, so a change made by any holder is seen by
 * every holder. toString lists the name, the inherited message number, the table and the flag in
 * tagged form.
 */
package messages;

import common.Message;

import java.util.Hashtable;

public class SuspiciousLocationAnswers extends Message
 {

 	private static final String MESSAGE_NAME = "SuspiciousLocationAnswers";

	/**
	* variable suspiciuosQnAnsMap
	*/
	private Hashtable suspiciuosQnAnsMap;

	/**
	* variable suspiciousLocationLoginStatus
	*/
	private boolean suspiciousLocationLoginStatus;

	/**
	 * Leaves the table null and the status false until the setters run.
	 */
	public SuspiciousLocationAnswers()
	{
	}

	public SuspiciousLocationAnswers(int msgNumber,Hashtable suspiciuosQnAnsMap,boolean suspiciousLocationLoginStatus) 
	{
		// Only this constructor forwards a message number to Message.
		super(msgNumber);

		this.suspiciuosQnAnsMap = suspiciuosQnAnsMap;
		this.suspiciousLocationLoginStatus = suspiciousLocationLoginStatus;
	}

	/**
	 * Skips the message number, so Message's no-argument constructor decides it.
	 */
	public SuspiciousLocationAnswers(Hashtable suspiciuosQnAnsMap,boolean suspiciousLocationLoginStatus) 
	{
		this.suspiciuosQnAnsMap = suspiciuosQnAnsMap;
		this.suspiciousLocationLoginStatus = suspiciousLocationLoginStatus;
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
	 * Method getSuspiciousLocationLoginStatus
	 * 
	 * @return
	 *
	 */
	public boolean getSuspiciousLocationLoginStatus()
	{
		return suspiciousLocationLoginStatus;
	}

	/**
	 * Method getSuspiciuosQnAnsMap
	 * 
	 * @return
	 *
	 */
	public Hashtable getSuspiciuosQnAnsMap()
	{
		return suspiciuosQnAnsMap;
	}

	/**
	 * Method setSuspiciousLocationLoginStatus
	 * 
	 * @param _suspiciousLocationLoginStatus
	 *
	 */
	public void setSuspiciousLocationLoginStatus(boolean _suspiciousLocationLoginStatus)
	{
		this.suspiciousLocationLoginStatus = _suspiciousLocationLoginStatus;
	}

	/**
	 * Method setSuspiciuosQnAnsMap
	 * 
	 * @param _suspiciuosQnAnsMap
 	 *
	 */
	public void setSuspiciuosQnAnsMap(Hashtable _suspiciuosQnAnsMap)
	{
		this.suspiciuosQnAnsMap = _suspiciuosQnAnsMap;
	}

	/**
	* Method toString
	* 
	* @return string
	*
	*/
	public String toString()
	{
		StringBuffer sb = new StringBuffer();
		sb.append("|MN-");
		sb.append(MESSAGE_NAME);
		sb.append("|mN-");
		sb.append(msgNumber);
		sb.append("|sQAM-");
		// Appends the table's own text in the form "{key=value, ...}", or "null" when no table has
		// been set.
		sb.append(suspiciuosQnAnsMap);
		sb.append("|sLLS-");
		sb.append(suspiciousLocationLoginStatus);

		return sb.toString();
	}
 }
