/*
 * Describes a jackpot win (instance id, level, amount, game name and a StringEx message) as a
 * Message whose name is fixed by MESSAGE_NAME. Values arrive through the full constructors or the
 * individual setters, and toString lays them out as tagged, pipe-separated fields for tracing.
 */
package messages;

import common.Message;
import common.StringEx;
import common.messages.CurrencyAmount;

public class JPWinnerInfo
extends Message
{
	private int jackpotInstanceId;
	private int jackpotLevel;
	private CurrencyAmount winAmount;
	private String gameName;
	private StringEx message;

private static final String MESSAGE_NAME = "JPWinnerInfo";

	public final String _getMessageName()
	{
		return MESSAGE_NAME;
	}

	public String getGameName()
	{
		return gameName;
	}

	public int getJackpotInstanceId()
	{
		return jackpotInstanceId;
	}

	public int getJackpotLevel()
	{
		return jackpotLevel;
	}

	public StringEx getMessage()
	{
		return message;
	}

	public CurrencyAmount getWinAmount()
	{
		return winAmount;
	}

	public void setGameName(String gameName)
	{
		this.gameName = gameName;
	}

	public void setJackpotInstanceId(int jackpotInstanceId)
	{
		this.jackpotInstanceId = jackpotInstanceId;
	}

	public void setJackpotLevel(int jackpotLevel)
	{
		this.jackpotLevel = jackpotLevel;
	}

	public void setMessage(StringEx message)
	{
		this.message = message;
	}

	public void setWinAmount(CurrencyAmount winAmount)
	{
		this.winAmount = winAmount;
	}

            public String toString()
            {
                // The tags follow the order the fields are declared in; for jackpotInstanceId 7
                // and jackpotLevel 2 the middle reads "|jII-7|jL-2", and null references print as
                // "null".
                return new StringBuffer().append("|MN-").append(MESSAGE_NAME).append("|mN-").append(msgNumber).append("|jII-").append(jackpotInstanceId).append("|jL-").append(jackpotLevel).append("|wA-").append(winAmount).append("|gN-").append(gameName).append("|m-").append(message).toString();
            }

	public JPWinnerInfo()
	{
	}

	/**
	 * The three leading ints share a type, so the compiler cannot catch a swap; the order is
	 * message number, then instance id, then level.
	 */
	public JPWinnerInfo(int _msgNumber, int _jackpotInstanceId, int _jackpotLevel, CurrencyAmount _winAmount, String _gameName, StringEx _message)
	{
		super(_msgNumber);
		jackpotInstanceId = _jackpotInstanceId;
		jackpotLevel = _jackpotLevel;
		winAmount = _winAmount;
		gameName = _gameName;
		message = _message;
	}

	/**
	 * Leaves msgNumber to Message's no-argument constructor, since super is not called with a
	 * number.
	 */
	public JPWinnerInfo(int _jackpotInstanceId, int _jackpotLevel, CurrencyAmount _winAmount, String _gameName, StringEx _message)
	{
		jackpotInstanceId = _jackpotInstanceId;
		jackpotLevel = _jackpotLevel;
		winAmount = _winAmount;
		gameName = _gameName;
		message = _message;
	}
}
