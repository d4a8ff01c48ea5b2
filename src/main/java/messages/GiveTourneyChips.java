package messages;

import common.Message;

/**
 * Message carrying a tourney chip count as a long. No range or sign check is applied.
 */
public class GiveTourneyChips extends Message {

	/**
	 * Class members' section.
	 */
	private static final String	MESSAGE_NAME	= "GiveTourneyChips";
	private long				tourneyChips;

	/**
	 * Default constructor for this class
	 */
	public GiveTourneyChips() {
	}

	/**
	 * Initialization Constructor
	 * @param msgNumber
	 * @param tourneyChips
	 */
	public GiveTourneyChips( int msgNumber, long tourneyChips ) {
		super( msgNumber );
		this.tourneyChips = tourneyChips;
	}

	/**
	 * @param tourneyChips
	 */
	public GiveTourneyChips( long tourneyChips ) {
		this.tourneyChips = tourneyChips;
	}

	/**
	 * Method members' section.
	 */
	public final String _getMessageName() {
		return MESSAGE_NAME;
	}

	/**
	 * getTourneyChips Method returns the <CODE>long</CODE> value of tourneyChips which is member of this class
	 * @return long
	 */
	public long getTourneyChips() {
		return tourneyChips;
	}

	/**
	 * setTourneyChips Method sets the <CODE>long</CODE> value of tourneyChips which is member of this class
	 * @param tourneyChips
	 */
	public void setTourneyChips( long tourneyChips ) {
		this.tourneyChips = tourneyChips;
	}

	/**
	 * Method <CODE>toString</CODE>, overriddes the default <CODE>toString</CODE> method of Object
	 * @return String value
	 */
	public String toString() {
		// Produces, for example, "|MN-GiveTourneyChips|mN-5|tC-1000". The long is printed in
		// decimal.
		StringBuffer returnString = new StringBuffer();

		returnString.append( "|MN-" ).append( MESSAGE_NAME ).append( "|mN-" ).append( msgNumber ).append( "|tC-" )
				.append( tourneyChips );

		return ( returnString.toString() );
	}
}
