package messages;

import common.Message;
import common.StringEx;
import common.messages.CurrencyAmount;

/**
 * Message describing a completed jackpot: instance id, name, level, win and bet amounts, game name
 * and a StringEx text.
 */
public class JPCompletionInfo extends Message {

	/**
	 * Class members' section.
	 */
	private static final String	MESSAGE_NAME	= "JPCompletionInfo";
	private int					jackpotInstanceId;
	private String				jackpotName;
	private int					jackpotLevel;
	/**
	 * The CurrencyAmount reference is shared with the caller. Changes to that object show through
	 * this message.
	 */
	private CurrencyAmount		winAmount;
	private String				gameName;
	/**
	 * Also a CurrencyAmount held by reference. It is a different type from the long bet in
	 * HiLoNewGameReq.
	 */
	private CurrencyAmount		bet;
	private StringEx			message;

	/**
	 * Default constructor for this class
	 */
	public JPCompletionInfo() {
	}

	/**
	 * Initialization Constructor
	 * @param msgNumber
	 * @param jackpotInstanceId
	 * @param jackpotName
	 * @param jackpotLevel
	 * @param winAmount
	 * @param gameName
	 * @param bet
	 * @param message
	 */
	public JPCompletionInfo( int msgNumber, int jackpotInstanceId, String jackpotName, int jackpotLevel,
			CurrencyAmount winAmount, String gameName, CurrencyAmount bet, StringEx message ) {
		// Only this constructor sets the message number.
		super( msgNumber );
		this.jackpotInstanceId = jackpotInstanceId;
		this.jackpotName = jackpotName;
		this.jackpotLevel = jackpotLevel;
		this.winAmount = winAmount;
		this.gameName = gameName;
		this.bet = bet;
		this.message = message;
	}

	/**
	 * @param jackpotInstanceId
	 * @param jackpotName
	 * @param jackpotLevel
	 * @param winAmount
	 * @param gameName
	 * @param bet
	 * @param message
	 */
	public JPCompletionInfo( int jackpotInstanceId, String jackpotName, int jackpotLevel, CurrencyAmount winAmount,
			String gameName, CurrencyAmount bet, StringEx message ) {
		this.jackpotInstanceId = jackpotInstanceId;
		this.jackpotName = jackpotName;
		this.jackpotLevel = jackpotLevel;
		this.winAmount = winAmount;
		this.gameName = gameName;
		this.bet = bet;
		this.message = message;
	}

	/**
	 * Method members' section.
	 */
	public final String _getMessageName() {
		return MESSAGE_NAME;
	}

	/**
	 * getBet Method returns the <CODE>CurrencyAmount</CODE> value of bet which is member of this class
	 * @return CurrencyAmount
	 */
	public CurrencyAmount getBet() {
		return bet;
	}

	/**
	 * getGameName Method returns the <CODE>String</CODE> value of gameName which is member of this class
	 * @return String
	 */
	public String getGameName() {
		return gameName;
	}

	/**
	 * getJackpotInstanceId Method returns the <CODE>int</CODE> value of jackpotInstanceId which is member of this class
	 * @return int
	 */
	public int getJackpotInstanceId() {
		return jackpotInstanceId;
	}

	/**
	 * getJackpotLevel Method returns the <CODE>int</CODE> value of jackpotLevel which is member of this class
	 * @return int
	 */
	public int getJackpotLevel() {
		return jackpotLevel;
	}

	/**
	 * getJackpotName Method returns the <CODE>String</CODE> value of jackpotName which is member of this class
	 * @return String
	 */
	public String getJackpotName() {
		return jackpotName;
	}

	/**
	 * getMessage Method returns the <CODE>StringEx</CODE> value of message which is member of this class
	 * @return StringEx
	 */
	public StringEx getMessage() {
		return message;
	}

	/**
	 * getWinAmount Method returns the <CODE>CurrencyAmount</CODE> value of winAmount which is member of this class
	 * @return CurrencyAmount
	 */
	public CurrencyAmount getWinAmount() {
		return winAmount;
	}

	/**
	 * setBet Method sets the <CODE>CurrencyAmount</CODE> value of bet which is member of this class
	 * @param bet
	 */
	public void setBet( CurrencyAmount bet ) {
		this.bet = bet;
	}

	/**
	 * setGameName Method sets the <CODE>String</CODE> value of gameName which is member of this class
	 * @param gameName
	 */
	public void setGameName( String gameName ) {
		this.gameName = gameName;
	}

	/**
	 * setJackpotInstanceId Method sets the <CODE>int</CODE> value of jackpotInstanceId which is member of this class
	 * @param jackpotInstanceId
	 */
	public void setJackpotInstanceId( int jackpotInstanceId ) {
		this.jackpotInstanceId = jackpotInstanceId;
	}

	/**
	 * setJackpotLevel Method sets the <CODE>int</CODE> value of jackpotLevel which is member of this class
	 * @param jackpotLevel
	 */
	public void setJackpotLevel( int jackpotLevel ) {
		this.jackpotLevel = jackpotLevel;
	}

	/**
	 * setJackpotName Method sets the <CODE>String</CODE> value of jackpotName which is member of this class
	 * @param jackpotName
	 */
	public void setJackpotName( String jackpotName ) {
		this.jackpotName = jackpotName;
	}

	/**
	 * setMessage Method sets the <CODE>StringEx</CODE> value of message which is member of this class
	 * @param message
	 */
	public void setMessage( StringEx message ) {
		this.message = message;
	}

	/**
	 * setWinAmount Method sets the <CODE>CurrencyAmount</CODE> value of winAmount which is member of this class
	 * @param winAmount
	 */
	public void setWinAmount( CurrencyAmount winAmount ) {
		this.winAmount = winAmount;
	}

	/**
	 * Method <CODE>toString</CODE>, overriddes the default <CODE>toString</CODE> method of Object
	 * @return String value
	 */
	public String toString() {
		// Both amounts print through CurrencyAmount.toString, or "null" when unset. The message
		// prints through StringEx.toString, for example "|wA-null|gN-slots|b-null|m-null".
		StringBuffer returnString = new StringBuffer();

		returnString.append( "|MN-" ).append( MESSAGE_NAME ).append( "|mN-" ).append( msgNumber ).append( "|jII-" )
				.append( jackpotInstanceId ).append( "|jN-" ).append( jackpotName ).append( "|jL-" ).append(
						jackpotLevel ).append( "|wA-" ).append( winAmount ).append( "|gN-" ).append( gameName )
				.append( "|b-" ).append( bet ).append( "|m-" ).append( message );

		return ( returnString.toString() );
	}
}
