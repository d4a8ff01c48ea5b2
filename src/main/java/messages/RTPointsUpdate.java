/*
 * Carries a boolean isPointsEnabled, a String playerCategory and an int points value, each stored
 * as given and printed by toString.
 */
package messages;

import common.Message;

public class RTPointsUpdate extends Message
{
	private static final String MESSAGE_NAME = "RTPointsUpdate";

	private boolean isPointsEnabled;
	/**
	 * Free text; nothing here checks it against a fixed set of categories.
	 */
	private String playerCategory;
	//Updated points for player.
	private int points;
	
	public RTPointsUpdate()
	{
	}
	
	/**
	 * points is stored even when isPointsEnabled is false, because the class does not tie the two
	 * together.
	 */
	public RTPointsUpdate(int messageNumber, boolean isPointsEnabled, String playerCategory, int points)
	{
	    super(messageNumber);
	    this.isPointsEnabled = isPointsEnabled;
	    this.playerCategory = playerCategory;
	    this.points = points;
	}

    public RTPointsUpdate(boolean isPointsEnabled, String playerCategory, int points)
    {
        this.isPointsEnabled = isPointsEnabled;
        this.playerCategory = playerCategory;
        this.points = points;
    }

    @Override
    public final String _getMessageName()
    {
        return MESSAGE_NAME;
    }
    
    /**
     * The accessor pair is getIsPointsEnabled and setIsPointsEnabled, following the field name
     * rather than the isX form.
     */
    public boolean getIsPointsEnabled()
    {
        return isPointsEnabled;
    }

	public String getPlayerCategory()
	{
		return playerCategory;
	}

	public int getPoints()
	{
		return points;
	}

	public void setIsPointsEnabled(boolean isPointsEnabled)
	{
		this.isPointsEnabled = isPointsEnabled;
	}

	public void setPlayerCategory(String playerCategory)
	{
		this.playerCategory = playerCategory;
	}

	public void setPoints(int points)
	{
		this.points = points;
	}

	/**
	 * isPointsEnabled true, playerCategory Gold and points 120 give |iPE-true|pC-Gold|p-120 after
	 * the name and msgNumber.
	 */
	@Override
	public String toString()
	{
		StringBuffer a_StringBuffer = new StringBuffer();

		a_StringBuffer.append("|MN-").append(MESSAGE_NAME)
		.append("|mN-").append(msgNumber)
		.append("|iPE-").append(isPointsEnabled)
		.append("|pC-").append(playerCategory)
		.append("|p-").append(points);


		return a_StringBuffer.toString();
	}
	
	
}
