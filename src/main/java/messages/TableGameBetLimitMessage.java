package messages;

import common.Message;

import java.util.Vector;

/**
 * Message describing one bet limit: type, id, minimum, maximum and a vector of bets.
 */
public class TableGameBetLimitMessage extends Message
 {

 	private static final String MESSAGE_NAME = "TableGameBetLimitMessage";

	/**
	* variable maxBet
	*/
	private long maxBet;

	/**
	* variable betId
	*/
	private int betId;

	/**
	* variable betsArray
	*/
	private Vector betsArray;

	/**
	* variable betType
	*/
	private String betType;

	/**
	* variable minBet
	*/
	private long minBet;

	public TableGameBetLimitMessage()
	{
	}

	/**
	 * Order is betType, betId, minBet, maxBet, betsArray; minBet and maxBet are both long, so
	 * swapping them compiles silently. No check ties minBet to maxBet.
	 */
	public TableGameBetLimitMessage(int msgNumber,String betType,int betId,long minBet,long maxBet,Vector betsArray) 
	{
		super(msgNumber);

		this.betType = betType;
		this.betId = betId;
		this.minBet = minBet;
		this.maxBet = maxBet;
		this.betsArray = betsArray;
	}

	public TableGameBetLimitMessage(String betType,int betId,long minBet,long maxBet,Vector betsArray) 
	{
		this.betType = betType;
		this.betId = betId;
		this.minBet = minBet;
		this.maxBet = maxBet;
		this.betsArray = betsArray;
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
	 * Method getBetId
	 * 
	 * @return
	 *
	 */
	public int getBetId()
	{
		return betId;
	}

	/**
	 * Method getBetType
	 * 
	 * @return
	 *
	 */
	public String getBetType()
	{
		return betType;
	}

	/**
	 * Method getBetsArray
	 * 
	 * @return
	 *
	 */
	public Vector getBetsArray()
	{
		return betsArray;
	}

	/**
	 * Method getMaxBet
	 * 
	 * @return
	 *
	 */
	public long getMaxBet()
	{
		return maxBet;
	}

	/**
	 * Method getMinBet
	 * 
	 * @return
	 *
	 */
	public long getMinBet()
	{
		return minBet;
	}

	/**
	 * Method setBetId
	 * 
	 * @param _betId
	 *
	 */
	public void setBetId(int _betId)
	{
		this.betId = _betId;
	}

	/**
	 * Method setBetType
	 * 
	 * @param _betType
 	 *
	 */
	public void setBetType(String _betType)
	{
		this.betType = _betType;
	}

	/**
	 * Method setBetsArray
	 * 
	 * @param _betsArray
 	 *
	 */
	public void setBetsArray(Vector _betsArray)
	{
		this.betsArray = _betsArray;
	}

	/**
	 * Method setMaxBet
	 * 
	 * @param _maxBet
 	 *
	 */
	public void setMaxBet(long _maxBet)
	{
		this.maxBet = _maxBet;
	}

	/**
	 * Method setMinBet
	 * 
	 * @param _minBet
 	 *
	 */
	public void setMinBet(long _minBet)
	{
		this.minBet = _minBet;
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
		sb.append("|bT-");
		sb.append(betType);
		sb.append("|bI-");
		sb.append(betId);
		// Both minimum and maximum use the key "mB-", so in the log the first "mB-" is minBet and
		// the second is maxBet.
		sb.append("|mB-");
		sb.append(minBet);
		sb.append("|mB-");
		sb.append(maxBet);
		sb.append("|bA-");
		sb.append(betsArray);

		return sb.toString();
	}
 }
