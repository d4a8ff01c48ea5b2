/*
 * Checked exception with an optional message, so callers must declare or catch it.
 */
package com.pg.client.connection;

public class InvalidCipherTextException extends Exception{
	 
		public InvalidCipherTextException() {
		}

		public InvalidCipherTextException(String message) {
			super(message);
		}
}
