/*
 * Carries three long values (a client tick count, a server clock and timeEST) in one message. No
 * code here converts them or relates them to each other; they are only stored and returned.
 * toString prints them in declaration order.
 */
package messages;

import common.Message;

public class ServerTime extends Message {
	private long clientTickCount;
	private long serverClock;
	private long timeEST;
	private static final String MESSAGE_NAME = "ServerTime";

	public ServerTime() {
	}

	/**
	 * All three are long and are taken in the order client tick count, server clock, timeEST, so
	 * swapping two arguments compiles without complaint.
	 */
	public ServerTime(int msgNumber, long clientTickCount, long serverClock,
			long timeEST) {
		super(msgNumber);
		this.clientTickCount = clientTickCount;
		this.serverClock = serverClock;
		this.timeEST = timeEST;
	}

	public ServerTime(long clientTickCount, long serverClock, long timeEST) {
		this.clientTickCount = clientTickCount;
		this.serverClock = serverClock;
		this.timeEST = timeEST;
	}

	public final String _getMessageName() {
		return MESSAGE_NAME;
	}

	public long getClientTickCount() {
		return clientTickCount;
	}

	public long getServerClock() {
		return serverClock;
	}

	public long getTimeEST() {
		return timeEST;
	}

	public void setClientTickCount(long clientTickCount) {
		this.clientTickCount = clientTickCount;
	}

	public void setServerClock(long serverClock) {
		this.serverClock = serverClock;
	}

	public void setTimeEST(long timeEST) {
		this.timeEST = timeEST;
	}

	/**
	 * For example, msgNumber 1 with the values 100, 2000 and 3000 gives
	 * "|MN-ServerTime|mN-1|cTC-100|sC-2000|tEST-3000".
	 */
	public String toString() {
		return (new StringBuffer()).append("|MN-").append(MESSAGE_NAME)
				.append("|mN-").append(msgNumber).append("|cTC-")
				.append(clientTickCount).append("|sC-").append(serverClock)
				.append("|tEST-").append(timeEST).toString();
	}
}
