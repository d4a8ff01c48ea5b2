/*
 * Carries a vector of table info entries with a snapshot flag as a message. Its getters and
 * setters pass the vector by reference, and its tagged toString includes the inherited message
 * number.
 */
package messages;

import common.Message;

import java.util.Vector;

public class TableInfoDetailsList extends Message
 {

 	private static final String MESSAGE_NAME = "TableInfoDetailsList";

	/**
	* variable tableInfoDetailsList
	*/
	private Vector tableInfoDetailsList;

	/**
	* variable isSnapShot
	*/
	private boolean isSnapShot;

	/**
	 * Leaves the vector null and the flag false.
	 */
	public TableInfoDetailsList()
	{
	}

	/**
	 * Only this constructor forwards a message number to Message.
	 */
	public TableInfoDetailsList(int msgNumber,Vector tableInfoDetailsList,boolean isSnapShot) 
	{
		super(msgNumber);

		this.tableInfoDetailsList = tableInfoDetailsList;
		this.isSnapShot = isSnapShot;
	}

	public TableInfoDetailsList(Vector tableInfoDetailsList,boolean isSnapShot) 
	{
		this.tableInfoDetailsList = tableInfoDetailsList;
		this.isSnapShot = isSnapShot;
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
	 * Method getIsSnapShot
	 * 
	 * @return
	 *
	 */
	public boolean getIsSnapShot()
	{
		return isSnapShot;
	}

	/**
	 * Method getTableInfoDetailsList
	 * 
	 * @return
	 *
	 */
	public Vector getTableInfoDetailsList()
	{
		return tableInfoDetailsList;
	}

	/**
	 * Method setIsSnapShot
	 * 
	 * @param _isSnapShot
	 *
	 */
	public void setIsSnapShot(boolean _isSnapShot)
	{
		this.isSnapShot = _isSnapShot;
	}

	/**
	 * Method setTableInfoDetailsList
	 * 
	 * @param _tableInfoDetailsList
 	 *
	 */
	public void setTableInfoDetailsList(Vector _tableInfoDetailsList)
	{
		this.tableInfoDetailsList = _tableInfoDetailsList;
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
		sb.append("|tIDL-");
		// An empty vector prints as "[]" and an unset one as "null", so the two cases can be told
		// apart in logs; for number 4, an empty vector and a true flag the result is
		// "|MN-TableInfoDetailsList|mN-4|tIDL-[]|iSS-true".
		sb.append(tableInfoDetailsList);
		sb.append("|iSS-");
		sb.append(isSnapShot);

		return sb.toString();
	}
 }
