/*
 * Holds a spin result, a long total win and a StringEx win message as one message. The values
 * arrive through either constructor or through the setters and are read back as they were stored.
 * toString builds a tagged summary of all three after the inherited msgNumber.
 */
package messages;

import common.Message;
import common.StringEx;

public class RouletteGameResponse extends Message {
	/**
	 * Stays 0 when the no-argument constructor is used and setSpinResult is never called.
	 */
	private int spinResult;
	private long totalWin;
	private StringEx winMessage;
	private static final String MESSAGE_NAME = "RouletteGameResponse";

	public RouletteGameResponse() {
	}

	public RouletteGameResponse(int msgNumber, int spinResult, long totalWin,
			StringEx winMessage) {
		super(msgNumber);
		this.spinResult = spinResult;
		this.totalWin = totalWin;
		// The StringEx is stored by reference, not copied, so getWinMessage hands back the very
		// object the caller passed in.
		this.winMessage = winMessage;
	}

	public RouletteGameResponse(int spinResult, long totalWin, StringEx winMessage) {
		this.spinResult = spinResult;
		this.totalWin = totalWin;
		this.winMessage = winMessage;
	}

	public final String _getMessageName() {
		return MESSAGE_NAME;
	}

	public int getSpinResult() {
		return spinResult;
	}

	public long getTotalWin() {
		return totalWin;
	}

	public StringEx getWinMessage() {
		return winMessage;
	}

	public void setSpinResult(int spinResult) {
		this.spinResult = spinResult;
	}

	public void setTotalWin(long totalWin) {
		this.totalWin = totalWin;
	}

	public void setWinMessage(StringEx winMessage) {
		this.winMessage = winMessage;
	}

	/**
	 * A null winMessage prints as "null", because StringBuffer.append(Object) goes through
	 * String.valueOf.
	 */
	public String toString() {
		return (new StringBuffer()).append("|MN-").append(MESSAGE_NAME)
				.append("|mN-").append(msgNumber).append("|sR-")
				.append(spinResult).append("|tW-").append(totalWin)
				.append("|wM-").append(winMessage).toString();
	}
}
