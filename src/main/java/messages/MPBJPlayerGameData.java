/*
 * Groups one player's table state as a message: a name, a seat number and a Vector of that
 * player's hands. It matches the element type noted on the gameData field of MPBJGameStatus.
 */
package messages;

import common.Message;

import java.util.Vector;

public class MPBJPlayerGameData extends Message
{
	private static final String MESSAGE_NAME = "MPBJPlayerGameData";

	private String playerName;
	private int seatNo;
	/**
	 * Held by reference as passed, so adding or removing hands in the caller's Vector later
	 * changes this message too; toString prints each hand through its own toString.
	 */
	private Vector handInfo;			// Vec<MPBJHandData> info

	public MPBJPlayerGameData()
	{

	}

	public MPBJPlayerGameData(int messageNumber, String playerName, int seatNo, Vector handInfo)
	{
		super(messageNumber);
		this.playerName = playerName;
		this.seatNo = seatNo;
		this.handInfo = handInfo;
	}

	public MPBJPlayerGameData(String playerName, int seatNo, Vector handInfo)
	{
		this.playerName = playerName;
		this.seatNo = seatNo;
		this.handInfo = handInfo;
	}

	@Override
	public final String _getMessageName()
	{
		return MESSAGE_NAME;
	}

	public Vector getHandInfo()
	{
		return handInfo;
	}

	public String getPlayerName()
	{
		return playerName;
	}

	public int getSeatNo()
	{
		return seatNo;
	}

	public void setHandInfo(Vector handInfo)
	{
		this.handInfo = handInfo;
	}

	public void setPlayerName(String playerName)
	{
		this.playerName = playerName;
	}

	public void setSeatNo(int seatNo)
	{
		this.seatNo = seatNo;
	}

	@Override
	public String toString()
	{
		return "|MN-" + MESSAGE_NAME +
			   "|mN-" + msgNumber +
			   "|pN-" + playerName +
			   "|sN-" + seatNo +
			   "|hI-" + handInfo;
	}
}
