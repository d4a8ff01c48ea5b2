/*
 * Unchecked exception with an optional message, so callers need not declare or catch it.
 */
package com.pg.client.connection;

public class DataLengthException extends RuntimeException{

	public DataLengthException() {
	}

	public DataLengthException(String message) {
		super(message);
	}
}
