/*
 * Holds a POS token string whose expiry is now plus a fixed number of minutes. update replaces the
 * value and restarts that window, and invalidate clears both the value and the expiry.
 */
package com.dalmenia.betdroid_lib.pos;

import java.sql.Date;
import java.text.DateFormat;
import java.text.SimpleDateFormat;

public class PosToken {
	private String value;
	private Date validTill;
	private int validTillMinutes;
	private DateFormat sdf = SimpleDateFormat.getDateTimeInstance(DateFormat.LONG, DateFormat.LONG);
	
	public PosToken(PosToken posToken) {
		this.value = posToken.value;
		this.validTillMinutes = posToken.validTillMinutes;
		this.validTill = posToken.validTill;
	}
	
	public PosToken(String value, int validTill) {
		this.value = value;
		validTillMinutes = validTill;
		// Converts minutes to milliseconds: 30 minutes gives 30 * 60 * 1000 = 1,800,000 ms from
		// now.
		this.validTill = new Date(System.currentTimeMillis() + validTillMinutes * 60 * 1000);
	}
	
	public synchronized boolean isValid() {
		// False when the value is null or empty, after invalidate, or once the expiry has passed.
		return (value != null) && (value.length() > 0) && (validTill != null) && validTill.after(new Date(System.currentTimeMillis()));
	}
	
	public String getValue() {
		return this.value;
	}
	
	public void invalidate() {
		this.value = null;
		this.validTill = null;
	}
	
	public void update(String value) {
		this.value = value;
		this.validTill = new Date(System.currentTimeMillis() + validTillMinutes * 60 * 1000);
	}
}
