/*
 * Holds the data of a response message: ids (trnyId, trnyGrpId, tableId, gameVariantId,
 * snapShotId, nextTrnyId, stepId), a gameVariant string, a CurrencyAmount tableBalance, an int
 * responseId and a StringEx messageToShow. One constructor takes msgNumber and passes it to
 * Message, the other calls the no-argument super constructor, and the no-argument constructor
 * leaves filling to the setters. Getters return the stored values and references unchanged, and
 * toString writes every field in declaration order after the fixed message name and msgNumber.
 */
package messages;

import common.Message;
import common.StringEx;
import common.messages.CurrencyAmount;

public class MTTRegResponse extends Message{

	private static final String MESSAGE_NAME = "MTTRegResponse";
	private long trnyId;
	private long trnyGrpId;
	private int tableId;
	/**
	 * gameVariantId and gameVariant are stored independently; nothing here keeps them consistent
	 * with each other.
	 */
	private int gameVariantId;
	private String gameVariant;
	private long snapShotId;
	/**
	 * Held by reference, not copied, so the caller and this message share one CurrencyAmount.
	 */
	private CurrencyAmount tableBalance;
	private int responseId;
	/**
	 * Held by reference like tableBalance; toString prints it through StringEx's own toString, or
	 * "null" when unset.
	 */
	private StringEx messageToShow;
	private long nextTrnyId;
	private long stepId;
	
	public MTTRegResponse(){
		super();
	}
	
	/**
	 * trnyId and trnyGrpId are adjacent longs and tableId and gameVariantId adjacent ints, so
	 * swapping either pair compiles silently; keep the declared order.
	 */
	public MTTRegResponse(long trnyId, long trnyGrpId, int tableId, int gameVariantId, String gameVariant,
						  long snapShotId, CurrencyAmount tableBalance, int responseId, StringEx messageToShow, long nextTrnyId, long stepId){
		super();
		this.trnyId = trnyId;
		this.trnyGrpId = trnyGrpId;
		this.tableId = tableId;
		this.gameVariantId = gameVariantId;
		this.gameVariant = gameVariant;
		this.snapShotId = snapShotId;
		this.tableBalance = tableBalance;
		this.responseId = responseId;
		this.messageToShow = messageToShow;
		this.nextTrnyId = nextTrnyId;
		this.stepId = stepId;
	}
	
	/**
	 * Same parameters and assignments as above, with msgNumber first and handed to the Message
	 * constructor.
	 */
	public MTTRegResponse(int msgNumber, long trnyId, long trnyGrpId, int tableId, int gameVariantId, String gameVariant,
			  			  long snapShotId, CurrencyAmount tableBalance, int responseId, StringEx messageToShow, long nextTrnyId, long stepId){
		super(msgNumber);
		this.trnyId = trnyId;
		this.trnyGrpId = trnyGrpId;
		this.tableId = tableId;
		this.gameVariantId = gameVariantId;
		this.gameVariant = gameVariant;
		this.snapShotId = snapShotId;
		this.tableBalance = tableBalance;
		this.responseId = responseId;
		this.messageToShow = messageToShow;
		this.nextTrnyId = nextTrnyId;
		this.stepId = stepId;
	}

	/**
	 * Final, so subclasses cannot change the name; it always returns "MTTRegResponse".
	 */
	public final String _getMessageName() {
		return MESSAGE_NAME;
	}

	public String getGameVariant() {
		return gameVariant;
	}

	public int getGameVariantId() {
		return gameVariantId;
	}

	/**
	 * Returns the stored StringEx itself, so changes made through it show up in this message.
	 */
	public StringEx getMessageToShow() {
		return messageToShow;
	}

	public long getNextTrnyId() {
		return nextTrnyId;
	}

	public int getResponseId() {
		return responseId;
	}

	public long getSnapShotId() {
		return snapShotId;
	}

	public long getStepId() {
		return stepId;
	}

	/**
	 * Returns the shared CurrencyAmount reference rather than a copy.
	 */
	public CurrencyAmount getTableBalance() {
		return tableBalance;
	}

	public int getTableId() {
		return tableId;
	}

	public long getTrnyGrpId() {
		return trnyGrpId;
	}

	public long getTrnyId() {
		return trnyId;
	}

	public void setGameVariant(String gameVariant) {
		this.gameVariant = gameVariant;
	}

	public void setGameVariantId(int gameVariantId) {
		this.gameVariantId = gameVariantId;
	}

	public void setMessageToShow(StringEx messageToShow) {
		this.messageToShow = messageToShow;
	}

	public void setNextTrnyId(long nextTrnyId) {
		this.nextTrnyId = nextTrnyId;
	}

	public void setResponseId(int responseId) {
		this.responseId = responseId;
	}

	public void setSnapShotId(long snapShotId) {
		this.snapShotId = snapShotId;
	}

	public void setStepId(long stepId) {
		this.stepId = stepId;
	}

	public void setTableBalance(CurrencyAmount tableBalance) {
		this.tableBalance = tableBalance;
	}

	public void setTableId(int tableId) {
		this.tableId = tableId;
	}

	public void setTrnyGrpId(long trnyGrpId) {
		this.trnyGrpId = trnyGrpId;
	}

	public void setTrnyId(long trnyId) {
		this.trnyId = trnyId;
	}

	public String toString()
	{
		StringBuffer sb = new StringBuffer(20); 
		// The label tI- is written before trnyId and again before tableId, so the two are told
		// apart only by position; for example, trnyId 8 and tableId 3 appear as
		// "|tI-8|tGI-…|tI-3".
		sb.append("|MN-").append(MESSAGE_NAME).append("|mN-").append(msgNumber).append("|tI-").append(trnyId).append("|tGI-").append(trnyGrpId).append("|tI-").append(tableId).append("|gVI-").append(gameVariantId).append("|gV-").append(gameVariant).append("|sSI-").append(snapShotId).append("|tB-").append(tableBalance).append("|rI-").append(responseId).append("|mTS-").append(messageToShow).append("|nTI-").append(nextTrnyId).append("|sI-").append(stepId);
		return sb.toString();
	}

}//end of class
