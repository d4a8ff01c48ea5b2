package messages;

import common.Message;

/**
 * Message giving a seat number with its bet and side bet amounts, both long.
 */
public class TexasGameBetInfo extends Message
 {

 	private static final String MESSAGE_NAME = "TexasGameBetInfo";

	/**
	* variable sideBet
	*/
	private long sideBet;

	/**
	* variable seatNo
	*/
	private int seatNo;

	/**
	* variable bet
	*/
	private long bet;

	public TexasGameBetInfo()
	{
	}

	/**
	 * seatNo is int and the two amounts are long, so swapping bet and sideBet compiles without
	 * error.
	 */
	public TexasGameBetInfo(int msgNumber,int seatNo,long bet,long sideBet) 
	{
		super(msgNumber);

		this.seatNo = seatNo;
		this.bet = bet;
		this.sideBet = sideBet;
	}

	public TexasGameBetInfo(int seatNo,long bet,long sideBet) 
	{
		this.seatNo = seatNo;
		this.bet = bet;
		this.sideBet = sideBet;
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
	 * Method getBet
	 * 
	 * @return
	 *
	 */
	public long getBet()
	{
		return bet;
	}

	/**
	 * Method getSeatNo
	 * 
	 * @return
	 *
	 */
	public int getSeatNo()
	{
		return seatNo;
	}

	/**
	 * Method getSideBet
	 * 
	 * @return
	 *
	 */
	public long getSideBet()
	{
		return sideBet;
	}

	/**
	 * Method setBet
	 * 
	 * @param _bet
	 *
	 */
	public void setBet(long _bet)
	{
		this.bet = _bet;
	}

	/**
	 * Method setSeatNo
	 * 
	 * @param _seatNo
 	 *
	 */
	public void setSeatNo(int _seatNo)
	{
		this.seatNo = _seatNo;
	}

	/**
	 * Method setSideBet
	 * 
	 * @param _sideBet
 	 *
	 */
	public void setSideBet(long _sideBet)
	{
		this.sideBet = _sideBet;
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
		sb.append("|sN-");
		sb.append(seatNo);
		sb.append("|b-");
		sb.append(bet);
		sb.append("|sB-");
		// Amounts print as raw long values with no unit or formatting.
		sb.append(sideBet);

		return sb.toString();
	}
 }
