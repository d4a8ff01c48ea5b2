package messages;

import common.Message;

/**
 * Message holding a SetCards reference, a long payOff and an int winLine.
 */
public class HandPlayInfo extends Message {

	/**
	 * Class members' section.
	 */
	private static final String	MESSAGE_NAME	= "HandPlayInfo";
	/**
	 * Stored by reference. Changes made to the caller's SetCards after construction show through
	 * this message.
	 */
	private SetCards			cardsSet;
	private long				payOff;
	private int					winLine;

	/**
	 * Default constructor for this class
	 */
	public HandPlayInfo() {
	}

	/**
	 * Initialization Constructor
	 * @param msgNumber
	 * @param cardsSet
	 * @param payOff
	 * @param winLine
	 */
	public HandPlayInfo( int msgNumber, SetCards cardsSet, long payOff, int winLine ) {
		super( msgNumber );
		this.cardsSet = cardsSet;
		this.payOff = payOff;
		this.winLine = winLine;
	}

	/**
	 * @param cardsSet
	 * @param payOff
	 * @param winLine
	 */
	public HandPlayInfo( SetCards cardsSet, long payOff, int winLine ) {
		this.cardsSet = cardsSet;
		this.payOff = payOff;
		this.winLine = winLine;
	}

	/**
	 * Method members' section.
	 */
	public final String _getMessageName() {
		return MESSAGE_NAME;
	}

	/**
	 * getCardsSet Method returns the <CODE>SetCards</CODE> value of cardsSet which is member of this class
	 * @return SetCards
	 */
	public SetCards getCardsSet() {
		return cardsSet;
	}

	/**
	 * getPayOff Method returns the <CODE>long</CODE> value of payOff which is member of this class
	 * @return long
	 */
	public long getPayOff() {
		return payOff;
	}

	/**
	 * getWinLine Method returns the <CODE>int</CODE> value of winLine which is member of this class
	 * @return int
	 */
	public int getWinLine() {
		return winLine;
	}

	/**
	 * setCardsSet Method sets the <CODE>SetCards</CODE> value of cardsSet which is member of this class
	 * @param cardsSet
	 */
	public void setCardsSet( SetCards cardsSet ) {
		this.cardsSet = cardsSet;
	}

	/**
	 * setPayOff Method sets the <CODE>long</CODE> value of payOff which is member of this class
	 * @param payOff
	 */
	public void setPayOff( long payOff ) {
		this.payOff = payOff;
	}

	/**
	 * setWinLine Method sets the <CODE>int</CODE> value of winLine which is member of this class
	 * @param winLine
	 */
	public void setWinLine( int winLine ) {
		this.winLine = winLine;
	}

	/**
	 * Method <CODE>toString</CODE>, overriddes the default <CODE>toString</CODE> method of Object
	 * @return String value
	 */
	public String toString() {
		// The cards part uses SetCards.toString, or "null" when unset, for example
		// "|cS-null|pO-0|wL-0".
		StringBuffer returnString = new StringBuffer();

		returnString.append( "|MN-" ).append( MESSAGE_NAME ).append( "|mN-" ).append( msgNumber ).append( "|cS-" )
				.append( cardsSet ).append( "|pO-" ).append( payOff ).append( "|wL-" ).append( winLine );

		return ( returnString.toString() );
	}
}
