/*
 * Message with StringEx header and body, a raw Hashtable of body values, and int error and
 * next-action types, all stored as given under the fixed name ErrorResponse. Has the same fields
 * and output as ErrorResponseToLobby; only the message name differs.
 */
package messages;

import common.Message;
import common.StringEx;
import java.util.Hashtable;

/**
 * Error sent by the game server to a game: header and body templates, values for the body,
 * the error type and what the client should do next.
 */
public class ErrorResponse extends Message {

	private static final String MESSAGE_NAME = "ErrorResponse";

	private StringEx errorBody;
	/**
	 * Stored as the caller's own table; its keys and values are not typed here.
	 */
	private Hashtable errorDynamicBody;
	private StringEx errorHeader;
	/**
	 * Both types are plain ints, 0 until set; their meanings are not defined here.
	 */
	private int errorType;
	private int nextActionType;

	public ErrorResponse() {
	}

	public StringEx getErrorBody() {
		return errorBody;
	}

	public void setErrorBody(StringEx errorBody) {
		this.errorBody = errorBody;
	}

	public Hashtable getErrorDynamicBody() {
		return errorDynamicBody;
	}

	public void setErrorDynamicBody(Hashtable errorDynamicBody) {
		this.errorDynamicBody = errorDynamicBody;
	}

	public StringEx getErrorHeader() {
		return errorHeader;
	}

	public void setErrorHeader(StringEx errorHeader) {
		this.errorHeader = errorHeader;
	}

	public int getErrorType() {
		return errorType;
	}

	public void setErrorType(int errorType) {
		this.errorType = errorType;
	}

	public int getNextActionType() {
		return nextActionType;
	}

	public void setNextActionType(int nextActionType) {
		this.nextActionType = nextActionType;
	}

	public final String _getMessageName() {
		return MESSAGE_NAME;
	}

	/**
	 * Appends keys eB, eDB, eH, eT and nAT, e.g.
	 * "|MN-ErrorResponse|mN-4|eB-…|eDB-{}|eH-…|eT-2|nAT-1".
	 */
	public String toString() {
		return new StringBuffer().append("|MN-").append(MESSAGE_NAME).append("|mN-").append(msgNumber)
			.append("|eB-").append(errorBody)
			.append("|eDB-").append(errorDynamicBody)
			.append("|eH-").append(errorHeader)
			.append("|eT-").append(errorType)
			.append("|nAT-").append(nextActionType).toString();
	}
}
