/*
 * Records a jackpot hit as raw values (player name, jackpot name, game name and win amount),
 * carried as a Message whose name is held in MESSAGE_NAME. Constructors or setters fill the
 * fields, and toString renders them in tagged, pipe-delimited form.
 */
package messages;

import common.Message;
import common.messages.CurrencyAmount;

public class JackpotHitRawData
extends Message
{
	private String playerName;
	private String jackpotName;
	private String gameName;
	private CurrencyAmount winAmount;

private static final String MESSAGE_NAME = "JackpotHitRawData";

	public final String _getMessageName()
	{
		return MESSAGE_NAME;
	}

	public String getGameName()
	{
		return gameName;
	}

	public String getJackpotName()
	{
		return jackpotName;
	}

	public String getPlayerName()
	{
		return playerName;
	}

	public CurrencyAmount getWinAmount()
	{
		return winAmount;
	}

	public void setGameName(String gameName)
	{
		this.gameName = gameName;
	}

	public void setJackpotName(String jackpotName)
	{
		this.jackpotName = jackpotName;
	}

	public void setPlayerName(String playerName)
	{
		this.playerName = playerName;
	}

	public void setWinAmount(CurrencyAmount winAmount)
	{
		this.winAmount = winAmount;
	}

            public String toString()
            {
                // Emits player, then jackpot, then game name, as in
                // "|pN-<player>|jN-<jackpot>|gN-<game>|wA-<amount>"; the amount's text comes from
                // CurrencyAmount's own toString.
                return new StringBuffer().append("|MN-").append(MESSAGE_NAME).append("|mN-").append(msgNumber).append("|pN-").append(playerName).append("|jN-").append(jackpotName).append("|gN-").append(gameName).append("|wA-").append(winAmount).toString();
            }

	public JackpotHitRawData()
	{
	}

	/**
	 * Three String parameters come in a row, in the order player name, jackpot name, game name,
	 * and the compiler cannot catch a swap.
	 */
	public JackpotHitRawData(int _msgNumber, String _playerName, String _jackpotName, String _gameName, CurrencyAmount _winAmount)
	{
		super(_msgNumber);
		playerName = _playerName;
		jackpotName = _jackpotName;
		gameName = _gameName;
		winAmount = _winAmount;
	}

	public JackpotHitRawData(String _playerName, String _jackpotName, String _gameName, CurrencyAmount _winAmount)
	{
		playerName = _playerName;
		jackpotName = _jackpotName;
		gameName = _gameName;
		winAmount = _winAmount;
	}
}
