package messages;

import common.Message;
import common.StringEx;

import java.util.Vector;

/**
 * Message with a seat number, cards kind, card vector, hand info and action id.
 */
public class TexasCardsInfo extends Message
 {

 	private static final String MESSAGE_NAME = "TexasCardsInfo";

	/**
	* variable actionId
	*/
	private int actionId;

	/**
	* variable seatNo
	*/
	private int seatNo;

	/**
	* variable cards
	*/
	private Vector cards;

	/**
	* variable handInfo
	*/
	private StringEx handInfo;

	/**
	* variable cardsKind
	*/
	private int cardsKind;

	public TexasCardsInfo()
	{
	}

	/**
	 * Order is seatNo, cardsKind, cards, handInfo, actionId; seatNo and cardsKind are both int, so
	 * swapping them compiles silently.
	 */
	public TexasCardsInfo(int msgNumber,int seatNo,int cardsKind,Vector cards,StringEx handInfo,int actionId) 
	{
		super(msgNumber);

		this.seatNo = seatNo;
		this.cardsKind = cardsKind;
		this.cards = cards;
		this.handInfo = handInfo;
		this.actionId = actionId;
	}

	public TexasCardsInfo(int seatNo,int cardsKind,Vector cards,StringEx handInfo,int actionId) 
	{
		this.seatNo = seatNo;
		this.cardsKind = cardsKind;
		this.cards = cards;
		this.handInfo = handInfo;
		this.actionId = actionId;
	}

	/**
	* Method _getMessageName
	*
	* returns message name
	*
	*/
	public final String _getMessageName()
	{
		return MESSAGE_NAME;
	}

	/**
	 * Method getActionId
	 * 
	 * @return
	 *
	 */
	public int getActionId()
	{
		return actionId;
	}

	/**
	 * Method getCards
	 * 
	 * @return
	 *
	 */
	public Vector getCards()
	{
		// Returns the stored Vector itself rather than a copy.
		return cards;
	}

	/**
	 * Method getCardsKind
	 * 
	 * @return
	 *
	 */
	public int getCardsKind()
	{
		return cardsKind;
	}

	/**
	 * Method getHandInfo
	 * 
	 * @return
	 *
	 */
	public StringEx getHandInfo()
	{
		return handInfo;
	}

	/**
	 * Method getSeatNo
	 * 
	 * @return
	 *
	 */
	public int getSeatNo()
	{
		return seatNo;
	}

	/**
	 * Method setActionId
	 * 
	 * @param _actionId
	 *
	 */
	public void setActionId(int _actionId)
	{
		this.actionId = _actionId;
	}

	/**
	 * Method setCards
	 * 
	 * @param _cards
 	 *
	 */
	public void setCards(Vector _cards)
	{
		this.cards = _cards;
	}

	/**
	 * Method setCardsKind
	 * 
	 * @param _cardsKind
 	 *
	 */
	public void setCardsKind(int _cardsKind)
	{
		this.cardsKind = _cardsKind;
	}

	/**
	 * Method setHandInfo
	 * 
	 * @param _handInfo
 	 *
	 */
	public void setHandInfo(StringEx _handInfo)
	{
		this.handInfo = _handInfo;
	}

	/**
	 * Method setSeatNo
	 * 
	 * @param _seatNo
 	 *
	 */
	public void setSeatNo(int _seatNo)
	{
		this.seatNo = _seatNo;
	}

	/**
	* Method toString
	* 
	* @return string
	*
	*/
	public String toString()
	{
		StringBuffer sb = new StringBuffer();
		sb.append("|MN-");
		sb.append(MESSAGE_NAME);
		sb.append("|mN-");
		sb.append(msgNumber);
		sb.append("|sN-");
		sb.append(seatNo);
		sb.append("|cK-");
		sb.append(cardsKind);
		sb.append("|c-");
		sb.append(cards);
		sb.append("|hI-");
		// handInfo is appended through its own toString, or as "null" when unset.
		sb.append(handInfo);
		sb.append("|aI-");
		sb.append(actionId);

		return sb.toString();
	}
 }
