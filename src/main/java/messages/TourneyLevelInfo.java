/*
 * Carries level text, a remaining-hands value and a next-level time in one Message. The remaining
 * hands are kept as a String rather than a number, so this class neither parses nor counts them.
 * The time is a long stored as given, and none of the three fields is checked.
 */
package messages;

import common.Message;

public class TourneyLevelInfo extends Message
{
	private static final String MESSAGE_NAME = "TourneyLevelInfo";
	
	public final String _getMessageName() {return MESSAGE_NAME;}
	
	private String levelInfo;
	/**
	 * A String rather than an int, so any text, including null or an empty string, passes through
	 * unchanged.
	 */
	private String remainingHands;
	private long nextLevelTime;
	
	public TourneyLevelInfo() {
		
	}
	
	public TourneyLevelInfo(final int mN, 
			final String levelInfo, 
			final String remainingHands, 
			final long nextLevelTime)
	{
		super(mN);

		this.levelInfo = levelInfo;
		this.remainingHands = remainingHands;
		this.nextLevelTime = nextLevelTime;
	}
	
	/**
	 * Leaves the message number to the Message no-argument constructor.
	 */
	public TourneyLevelInfo(
			final String levelInfo, 
			final String remainingHands, 
			final long nextLevelTime)
	{
		this.levelInfo = levelInfo;
		this.remainingHands = remainingHands;
		this.nextLevelTime = nextLevelTime;
	}

	public String getLevelInfo() {
		return levelInfo;
	}

	public long getNextLevelTime() {
		return nextLevelTime;
	}

	public String getRemainingHands() {
		return remainingHands;
	}

	public void setLevelInfo(final String levelInfo) {
		this.levelInfo = levelInfo;
	}

	public void setNextLevelTime(final long nextLevelTime) {
		this.nextLevelTime = nextLevelTime;
	}

	public void setRemainingHands(final String remainingHands) {
		this.remainingHands = remainingHands;
	}
	
	
	/**
	 * Fields print in declaration order; for example, remaining hands of 3 and a time of 0 give
	 * output ending in |rH-3|nLT-0.
	 */
	public String toString() 
	{
		return (
					"|MN-" + MESSAGE_NAME + 
					"|mN-" + msgNumber +
					"|lI-" + levelInfo +
					"|rH-" + remainingHands +
					"|nLT-" + nextLevelTime);
	}
	
}
