/*
 * Pairs an int action id with a StringEx message for the player inside a Message. Both are stored
 * as passed, returned by the getters and printed by toString.
 */
package messages;

import common.Message;
import common.StringEx;

public class NextRaffleInfo extends Message {

    private static final String MESSAGE_NAME = "NextRaffleInfo";

    private int actionId;
	/**
	 * Held by reference; toString prints it through StringEx's own toString, and a null prints as
	 * null.
	 */
	private StringEx msgToPlayer;

    public NextRaffleInfo()
    {
    }


	public NextRaffleInfo(
			int msgNumber,
			int actionId,
			StringEx msgToPlayer
		)
	{
		super(msgNumber);
		this.actionId = actionId;
		this.msgToPlayer = msgToPlayer;
	}


	
	/**
	 * Takes no msgNumber; Message's no-argument constructor decides that value.
	 */
	public NextRaffleInfo(			
			int actionId,
			StringEx msgToPlayer
		) 
	{
		
		this.actionId = actionId;
		this.msgToPlayer = msgToPlayer;
	}

	public final String _getMessageName() {
		return MESSAGE_NAME;
	}

	public int getActionId() {
		return actionId;
	}
	public StringEx getMsgToPlayer() {
		return msgToPlayer;
	}
	public void setActionId(int actionId) {
		this.actionId = actionId;
	}
	public void setMsgToPlayer(StringEx msgToPlayer) {
		this.msgToPlayer = msgToPlayer;
	}

	/**
	 * For example, actionId 3 with a null msgToPlayer gives
	 * |MN-NextRaffleInfo|mN-...|aI-3|mTP-null.
	 */
	public String toString() {

		String messageDescription;

        messageDescription = "|MN-" + MESSAGE_NAME +
                             "|mN-" + this.msgNumber +
                             "|aI-" + this.actionId +
                             "|mTP-" + this.msgToPlayer;

		return messageDescription;

    }
}
