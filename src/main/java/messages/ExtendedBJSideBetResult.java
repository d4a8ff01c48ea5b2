/*
 * Carries one seat's side-bet outcome as a message: three long win amounts, two int result
 * identifiers, a StringEx for the bet type placed, and two long balances. Both field-taking
 * constructors assign every field. Only the one with msgNumber passes it to Message; the other
 * leaves it as the no-argument Message constructor sets it. Getters and setters read or replace
 * single fields with no range or null checks, and toString writes every field in a fixed order
 * behind short tags.
 */
package messages;

import common.Message;
import common.StringEx;

public class ExtendedBJSideBetResult extends Message {
	private static final String MESSAGE_NAME			= "ExtendedBJSideBetResult";
	private int seatNo;
	/**
	 * With the no-argument constructor, every numeric field starts at 0 and typeOfSideBetPlaced
	 * starts at null until a setter fills them.
	 */
	private long dealerPairWinAmount;
	private long playerPairWinAmount;
	private long plusThreeWinAmount;
	private int pairSideBetResultIdentifier;
	private int plusThreeSideBetResultIdentifier;
	private StringEx typeOfSideBetPlaced;
	private long balance;
	private long freeChipBalance;
	public ExtendedBJSideBetResult() {
	}
	public ExtendedBJSideBetResult(int msgNumber, int seatNo, long dealerPairWinAmount, long playerPairWinAmount, long plusThreeWinAmount, int pairSideBetResultIdentifier, int plusThreeSideBetResultIdentifier, StringEx typeOfSideBetPlaced, long balance, long freeChipBalance) {
		super(msgNumber);
		this.seatNo = seatNo;
		this.dealerPairWinAmount = dealerPairWinAmount;
		this.playerPairWinAmount = playerPairWinAmount;
		this.plusThreeWinAmount = plusThreeWinAmount;
		this.pairSideBetResultIdentifier = pairSideBetResultIdentifier;
		this.plusThreeSideBetResultIdentifier = plusThreeSideBetResultIdentifier;
		this.typeOfSideBetPlaced = typeOfSideBetPlaced;
		this.balance = balance;
		this.freeChipBalance = freeChipBalance;
	}
	/**
	 * Same argument order as the constructor above, minus the leading msgNumber. Because the
	 * leading ints differ in meaning, adding or dropping msgNumber in a call shifts every later
	 * argument.
	 */
	public ExtendedBJSideBetResult(int seatNo, long dealerPairWinAmount, long playerPairWinAmount, long plusThreeWinAmount, int pairSideBetResultIdentifier, int plusThreeSideBetResultIdentifier, StringEx typeOfSideBetPlaced, long balance, long freeChipBalance) {
		this.seatNo = seatNo;
		this.dealerPairWinAmount = dealerPairWinAmount;
		this.playerPairWinAmount = playerPairWinAmount;
		this.plusThreeWinAmount = plusThreeWinAmount;
		this.pairSideBetResultIdentifier = pairSideBetResultIdentifier;
		this.plusThreeSideBetResultIdentifier = plusThreeSideBetResultIdentifier;
		this.typeOfSideBetPlaced = typeOfSideBetPlaced;
		this.balance = balance;
		this.freeChipBalance = freeChipBalance;
	}

	/**
	 * The method is final, so subclasses cannot change the name reported for this message; it
	 * returns the same text toString writes after "|MN-".
	 */
	final public String _getMessageName() {
        return MESSAGE_NAME;
    }

	public long getBalance() {
		return balance;
	}
	public long getDealerPairWinAmount() {
		return dealerPairWinAmount;
	}
	public long getFreeChipBalance() {
		return freeChipBalance;
	}
	public int getPairSideBetResultIdentifier() {
		return pairSideBetResultIdentifier;
	}
	public long getPlayerPairWinAmount() {
		return playerPairWinAmount;
	}
	public int getPlusThreeSideBetResultIdentifier() {
		return plusThreeSideBetResultIdentifier;
	}
	public long getPlusThreeWinAmount() {
		return plusThreeWinAmount;
	}
	public int getSeatNo() {
		return seatNo;
	}
	public StringEx getTypeOfSideBetPlaced() {
		return typeOfSideBetPlaced;
	}
	public void setBalance(long balance) {
		this.balance = balance;
	}
	public void setDealerPairWinAmount(long dealerPairWinAmount) {
		this.dealerPairWinAmount = dealerPairWinAmount;
	}
	public void setFreeChipBalance(long freeChipBalance) {
		this.freeChipBalance = freeChipBalance;
	}
	public void setPairSideBetResultIdentifier(int pairSideBetResultIdentifier) {
		this.pairSideBetResultIdentifier = pairSideBetResultIdentifier;
	}
	public void setPlayerPairWinAmount(long playerPairWinAmount) {
		this.playerPairWinAmount = playerPairWinAmount;
	}
	public void setPlusThreeSideBetResultIdentifier(int plusThreeSideBetResultIdentifier) {
		this.plusThreeSideBetResultIdentifier = plusThreeSideBetResultIdentifier;
	}
	public void setPlusThreeWinAmount(long plusThreeWinAmount) {
		this.plusThreeWinAmount = plusThreeWinAmount;
	}
	public void setSeatNo(int seatNo) {
		this.seatNo = seatNo;
	}
	public void setTypeOfSideBetPlaced(StringEx typeOfSideBetPlaced) {
		this.typeOfSideBetPlaced = typeOfSideBetPlaced;
	}
	/**
	 * For example, msgNumber 7, seat 2, dealerPairWinAmount 0, playerPairWinAmount 500,
	 * plusThreeWinAmount 0, identifiers 1 and 0, null type, balance 9500 and freeChipBalance 0
	 * give
	 * "|MN-ExtendedBJSideBetResult|mN-7|sN-2|dPWA-0|pPWA-500|pTWA-0|pSBRI-1|pTSBRI-0|tOSBP-null|b-9500|fCB-0".
	 */
	public String toString() {
		StringBuffer buffer = new StringBuffer();
		buffer.append("|MN-");
		// This literal repeats MESSAGE_NAME, so renaming the message means changing both.
		buffer.append("ExtendedBJSideBetResult");
		buffer.append("|mN-");
		buffer.append(msgNumber);
		buffer.append("|sN-");
		buffer.append(seatNo);
		buffer.append("|dPWA-");
		buffer.append(dealerPairWinAmount);
		buffer.append("|pPWA-");
		buffer.append(playerPairWinAmount);
		buffer.append("|pTWA-");
		buffer.append(plusThreeWinAmount);
		buffer.append("|pSBRI-");
		buffer.append(pairSideBetResultIdentifier);
		buffer.append("|pTSBRI-");
		buffer.append(plusThreeSideBetResultIdentifier);
		buffer.append("|tOSBP-");
		// StringBuffer.append(Object) writes "null" for a null StringEx and otherwise whatever its
		// toString returns.
		buffer.append(typeOfSideBetPlaced);
		buffer.append("|b-");
		buffer.append(balance);
		buffer.append("|fCB-");
		buffer.append(freeChipBalance);
		return buffer.toString();
	}
}
