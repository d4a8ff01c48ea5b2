/*
 * Bundles a list of configuration entries with a MAC address string as a message. The list is
 * stored and returned by reference and never copied. toString prints the name, the inherited
 * message number, the list and the address as tagged pairs.
 */
package messages;

import common.Message;

import java.util.List;

public class SystemConfigDetails extends Message
 {

 	private static final String MESSAGE_NAME = "SystemConfigDetails";

	/**
	* variable configDetails
	*/
	private List configDetails;

	/**
	* variable macAddress
	*/
	private String macAddress;

	public SystemConfigDetails()
	{
	}

	/**
	 * Passes the message number up to Message; the two-argument constructor below relies on
	 * Message's no-argument constructor instead.
	 */
	public SystemConfigDetails(int msgNumber,List configDetails,String macAddress) 
	{
		super(msgNumber);

		this.configDetails = configDetails;
		this.macAddress = macAddress;
	}

	public SystemConfigDetails(List configDetails,String macAddress) 
	{
		this.configDetails = configDetails;
		this.macAddress = macAddress;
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
	 * Method getConfigDetails
	 * 
	 * @return
	 *
	 */
	public List getConfigDetails()
	{
		return configDetails;
	}

	/**
	 * Method getMacAddress
	 * 
	 * @return
	 *
	 */
	public String getMacAddress()
	{
		return macAddress;
	}

	/**
	 * Method setConfigDetails
	 * 
	 * @param _configDetails
	 *
	 */
	public void setConfigDetails(List _configDetails)
	{
		this.configDetails = _configDetails;
	}

	/**
	 * Method setMacAddress
	 * 
	 * @param _macAddress
 	 *
	 */
	public void setMacAddress(String _macAddress)
	{
		this.macAddress = _macAddress;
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
		sb.append("|cD-");
		// Uses the list's own toString, such as "[a, b]", or "null" when the list is unset; the
		// address likewise prints "null" if it is missing.
		sb.append(configDetails);
		sb.append("|mA-");
		sb.append(macAddress);

		return sb.toString();
	}
 }
