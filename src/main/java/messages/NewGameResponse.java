/*
 * Carries a game sequence id as a Message; the id is a String stored, returned and printed exactly
 * as given.
 */
package messages;

import common.Message;

public class NewGameResponse extends Message {

    private static final String MESSAGE_NAME = "NewGameResponse";
    private String gameSequenceId;
     public NewGameResponse() 
    {
    }


	public NewGameResponse(
			int msgNumber,
			String gameSequenceId
		) 
	{
		super(msgNumber);
		this.gameSequenceId = gameSequenceId;
	}

	
	/**
	 * Takes no msgNumber, so Message's no-argument constructor decides its value, unlike the
	 * two-argument form above.
	 */
	public NewGameResponse(			
			String gameSequenceId
		) 
	{
		
		this.gameSequenceId = gameSequenceId;
	}

	public final String _getMessageName() {
		return MESSAGE_NAME;
	}

	public String getGameSequenceId() {
		return gameSequenceId;
	}

	public void setGameSequenceId(String gameSequenceId) {
		this.gameSequenceId = gameSequenceId;
	}

	/**
	 * A null id prints as |gSI-null rather than failing.
	 */
	public String toString() {

		String messageDescription;

        messageDescription = "|MN-" + MESSAGE_NAME +
                             "|mN-" + this.msgNumber +
                             "|gSI-" + this.gameSequenceId;

		return messageDescription;

    }
}
