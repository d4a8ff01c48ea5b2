/*
 * Holds four timer values sent as one Message: a server time as a long, a timeout type, a seat
 * number and a client timeout period. The values are only stored and returned; nothing here
 * compares them or works out a deadline from them.
 */
package messages;

import common.Message;

public class TimerResponse extends Message {

	private static final String MESSAGE_NAME = "TimerResponse";
	public final String _getMessageName() {return MESSAGE_NAME;}

	
	/**
	 * Kept as a long, unlike the three int fields, so it can hold values beyond the int range.
	 */
	private long serverTimeAtActionStart;
	private int timeoutType;
	private int seatNo;
	private int clientTimeOutPeriod;

	public TimerResponse()
	{
		
	}

	public TimerResponse(
			int mN, // message number, kept by the Message base class
			long m_serverTimeAtActionStart,
			int m_timeoutType,
			int m_seatNo,
			int m_clientTimeOutPeriod)
	{
		super(mN); // the base class stores the message number

		serverTimeAtActionStart = m_serverTimeAtActionStart;
		timeoutType = m_timeoutType;
		seatNo = m_seatNo;
		clientTimeOutPeriod = m_clientTimeOutPeriod;
	}

	/**
	 * Does not call super(mN), so the message number comes from the Message no-argument
	 * constructor.
	 */
	public TimerResponse(
			long m_serverTimeAtActionStart,
			int m_timeoutType,
			int m_seatNo,
			int m_clientTimeOutPeriod)
	{

		serverTimeAtActionStart = m_serverTimeAtActionStart;
		timeoutType = m_timeoutType;
		seatNo = m_seatNo;
		clientTimeOutPeriod = m_clientTimeOutPeriod;
	}


	public int getClientTimeOutPeriod() {
		return clientTimeOutPeriod;
	}


	public int getSeatNo() {
		return seatNo;
	}


	public long getServerTimeAtActionStart() {
		return serverTimeAtActionStart;
	}


	public int getTimeoutType() {
		return timeoutType;
	}


	public void setClientTimeOutPeriod(int clientTimeOutPeriod) {
		this.clientTimeOutPeriod = clientTimeOutPeriod;
	}


	public void setSeatNo(int seatNo) {
		this.seatNo = seatNo;
	}


	public void setServerTimeAtActionStart(long serverTimeAtActionStart) {
		this.serverTimeAtActionStart = serverTimeAtActionStart;
	}


	public void setTimeoutType(int timeoutType) {
		this.timeoutType = timeoutType;
	}
	
	/**
	 * Prints the name, the message number and the four fields in declaration order; for example,
	 * seat 3 appears as |sN-3.
	 */
	public String toString(){
		return ("|MN-"+MESSAGE_NAME+
				"|mN-"+msgNumber+
				"|sTAAS-"+serverTimeAtActionStart+
				"|tT-"+timeoutType+
				"|sN-"+seatNo+
				"|cTOP-"+clientTimeOutPeriod
				);
	}
}
