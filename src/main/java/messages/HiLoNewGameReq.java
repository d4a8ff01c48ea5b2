package messages;

import common.Message;

/**
 * New-game request carrying a long bet. No bounds check is applied here.
 */
public class HiLoNewGameReq extends Message {

	/**
	 * Class members' section.
	 */
	private static final String	MESSAGE_NAME	= "HiLoNewGameReq";
	private long				bet;

	/**
	 * Default constructor for this class
	 */
	public HiLoNewGameReq() {
	}

	/**
	 * Initialization Constructor
	 * @param msgNumber
	 * @param bet
	 */
	public HiLoNewGameReq( int msgNumber, long bet ) {
		super( msgNumber );
		this.bet = bet;
	}

	/**
	 * @param bet
	 */
	public HiLoNewGameReq( long bet ) {
		this.bet = bet;
	}

	/**
	 * Method members' section.
	 */
	public final String _getMessageName() {
		return MESSAGE_NAME;
	}

	/**
	 * getBet Method returns the <CODE>long</CODE> value of bet which is member of this class
	 * @return long
	 */
	public long getBet() {
		return bet;
	}

	/**
	 * setBet Method sets the <CODE>long</CODE> value of bet which is member of this class
	 * @param bet
	 */
	public void setBet( long bet ) {
		this.bet = bet;
	}

	/**
	 * Method <CODE>toString</CODE>, overriddes the default <CODE>toString</CODE> method of Object
	 * @return String value
	 */
	public String toString() {
		// Produces, for example, "|MN-HiLoNewGameReq|mN-4|b-250".
		StringBuffer returnString = new StringBuffer();

		returnString.append( "|MN-" ).append( MESSAGE_NAME ).append( "|mN-" ).append( msgNumber ).append( "|b-" )
				.append( bet );

		return ( returnString.toString() );
	}
}
