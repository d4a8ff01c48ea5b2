/*
 * Packages a vector of table entries with a tab number, a traffic text, a lobby update id, and
 * snapshot and server flags as one message. Values come in through either constructor or the
 * setters and go out unchanged through the getters. The vector is shared by reference rather than
 * copied. toString writes every field, after the name and the inherited message number, as
 * pipe-separated tags.
 */
package messages;

import common.Message;

import java.util.Vector;

public class TableDetailsList extends Message
 {

 	private static final String MESSAGE_NAME = "TableDetailsList";

	/**
	* variable tablesList
	*/
	private Vector tablesList;

	/**
	* variable trafficMessage
	*/
	private String trafficMessage;

	/**
	* variable lobbyUpdateId
	*/
	private int lobbyUpdateId;

	/**
	* variable tabNumber
	*/
	private String tabNumber;

	/**
	* variable isSnapShot
	*/
	private boolean isSnapShot;

	/**
	* variable isRealServer
	*/
	private boolean isRealServer;

	/**
	 * Leaves the vector and both strings null, the id at 0 and both flags false.
	 */
	public TableDetailsList()
	{
	}

	/**
	 * The parameters put tabNumber before trafficMessage, which differs from the field declaration
	 * order; callers must follow the parameter list, because swapping the two strings would still
	 * compile.
	 */
	public TableDetailsList(int msgNumber,Vector tablesList,String tabNumber,String trafficMessage,int lobbyUpdateId,boolean isSnapShot,boolean isRealServer) 
	{
		super(msgNumber);

		this.tablesList = tablesList;
		this.tabNumber = tabNumber;
		this.trafficMessage = trafficMessage;
		this.lobbyUpdateId = lobbyUpdateId;
		this.isSnapShot = isSnapShot;
		this.isRealServer = isRealServer;
	}

	/**
	 * Makes the same assignments as the constructor above, but the message number comes from
	 * Message's no-argument constructor.
	 */
	public TableDetailsList(Vector tablesList,String tabNumber,String trafficMessage,int lobbyUpdateId,boolean isSnapShot,boolean isRealServer) 
	{
		this.tablesList = tablesList;
		this.tabNumber = tabNumber;
		this.trafficMessage = trafficMessage;
		this.lobbyUpdateId = lobbyUpdateId;
		this.isSnapShot = isSnapShot;
		this.isRealServer = isRealServer;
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
	 * Method getIsRealServer
	 * 
	 * @return
	 *
	 */
	public boolean getIsRealServer()
	{
		return isRealServer;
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
	 * Method getLobbyUpdateId
	 * 
	 * @return
	 *
	 */
	public int getLobbyUpdateId()
	{
		return lobbyUpdateId;
	}

	/**
	 * Method getTabNumber
	 * 
	 * @return
	 *
	 */
	public String getTabNumber()
	{
		return tabNumber;
	}

	/**
	 * Method getTablesList
	 * 
	 * @return
	 *
	 */
	public Vector getTablesList()
	{
		// Returns the stored vector itself, so adding or removing entries through it changes this
		// message's content.
		return tablesList;
	}

	/**
	 * Method getTrafficMessage
	 * 
	 * @return
	 *
	 */
	public String getTrafficMessage()
	{
		return trafficMessage;
	}

	/**
	 * Method setIsRealServer
	 * 
	 * @param _isRealServer
	 *
	 */
	public void setIsRealServer(boolean _isRealServer)
	{
		this.isRealServer = _isRealServer;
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
	 * Method setLobbyUpdateId
	 * 
	 * @param _lobbyUpdateId
 	 *
	 */
	public void setLobbyUpdateId(int _lobbyUpdateId)
	{
		this.lobbyUpdateId = _lobbyUpdateId;
	}

	/**
	 * Method setTabNumber
	 * 
	 * @param _tabNumber
 	 *
	 */
	public void setTabNumber(String _tabNumber)
	{
		this.tabNumber = _tabNumber;
	}

	/**
	 * Method setTablesList
	 * 
	 * @param _tablesList
 	 *
	 */
	public void setTablesList(Vector _tablesList)
	{
		this.tablesList = _tablesList;
	}

	/**
	 * Method setTrafficMessage
	 * 
	 * @param _trafficMessage
  *
	 */
	public void setTrafficMessage(String _trafficMessage)
	{
		this.trafficMessage = _trafficMessage;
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
		sb.append("|tL-");
		// Vector's toString lists each element's own toString inside brackets, so a long table
		// list makes a long output.
		sb.append(tablesList);
		sb.append("|tN-");
		sb.append(tabNumber);
		sb.append("|tM-");
		sb.append(trafficMessage);
		sb.append("|lUI-");
		sb.append(lobbyUpdateId);
		sb.append("|iSS-");
		// For isSnapShot true and isRealServer false, the end of the string reads
		// "|iSS-true|iRS-false".
		sb.append(isSnapShot);
		sb.append("|iRS-");
		sb.append(isRealServer);

		return sb.toString();
	}
 }
