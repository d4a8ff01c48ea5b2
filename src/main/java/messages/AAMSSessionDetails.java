/*
 * Holds a session id and a participation id as a Message subclass with a pipe-delimited text form.
 * The fields can be set through a constructor or later through setters. Neither is validated, so
 * either may be null.
 */
package messages;

import common.Message;

public class AAMSSessionDetails extends Message {
	private final static String MESSAGE_NAME = "AAMSSessionDetails";

	private String sessionId;
	private String participationId;	
	
	public AAMSSessionDetails(int msgNo, String sessionId, String participationId) {
		super(msgNo);
		this.sessionId = sessionId;
		this.participationId = participationId;
	}
	
	public AAMSSessionDetails(String sessionId, String participationId) {
		super();
		this.sessionId = sessionId;
		this.participationId = participationId;
	}
	
	public AAMSSessionDetails(){super();}
  
	public final String _getMessageName(){return MESSAGE_NAME;}
	public String getParticipationId() {
		return participationId;
	}
	public String getSessionId() {
		return sessionId;
	}
	public void setParticipationId(String participationId) {
		this.participationId = participationId;
	}
	public void setSessionId(String sessionId) {
		this.sessionId = sessionId;
	}
	
	/**
	 * For message number 3, session id abc and participation id x7, this gives
	 * |MN-AAMSSessionDetails|mN-3|sI-abc|pI-x7. A null id prints as the text null.
	 */
	public String toString(){
	    StringBuffer sb = new StringBuffer("|");
	    sb.append("MN-");
	    sb.append(MESSAGE_NAME);
	    sb.append("|mN-");
	    sb.append(msgNumber);
	    sb.append("|sI-");
	    sb.append(sessionId);
	    sb.append("|pI-");
	    sb.append(participationId);
	    return sb.toString();
	}
}
