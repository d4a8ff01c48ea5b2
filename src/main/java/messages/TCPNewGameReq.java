package messages;

import common.Message;

/**
 * Message requesting a new game with an ante and a pairplus amount, both held as long.
 */
public class TCPNewGameReq extends Message
 {

 	private static final String MESSAGE_NAME = "TCPNewGameReq";

	/**
	* variable pairplus
	*/
	private long pairplus;

	/**
	* variable ante
	*/
	private long ante;

	public TCPNewGameReq()
	{
	}

	/**
	 * Constructor takes ante before pairplus, while fields are declared in the reverse order.
	 */
	public TCPNewGameReq(int msgNumber,long ante,long pairplus) 
	{
		super(msgNumber);

		this.ante = ante;
		this.pairplus = pairplus;
	}

	/**
	 * msgNumber is not set here and keeps the default from Message.
	 */
	public TCPNewGameReq(long ante,long pairplus) 
	{
		this.ante = ante;
		this.pairplus = pairplus;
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
	 * Method getAnte
	 * 
	 * @return
	 *
	 */
	public long getAnte()
	{
		return ante;
	}

	/**
	 * Method getPairplus
	 * 
	 * @return
	 *
	 */
	public long getPairplus()
	{
		return pairplus;
	}

	/**
	 * Method setAnte
	 * 
	 * @param _ante
	 *
	 */
	public void setAnte(long _ante)
	{
		this.ante = _ante;
	}

	/**
	 * Method setPairplus
	 * 
	 * @param _pairplus
 	 *
	 */
	public void setPairplus(long _pairplus)
	{
		this.pairplus = _pairplus;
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
		sb.append("|a-");
		sb.append(ante);
		sb.append("|p-");
		sb.append(pairplus);

		return sb.toString();
	}
 }
