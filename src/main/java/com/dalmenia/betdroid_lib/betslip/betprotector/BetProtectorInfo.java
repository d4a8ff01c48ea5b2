/*
 * Plain data holder for protection details: a number of insured bets, a state kept as free text,
 * and a fee, each set and read through accessors.
 */
package com.dalmenia.betdroid_lib.betslip.betprotector;

public class BetProtectorInfo {

	private int numberOfInsuredBets;
	private String state;
	private double fee;

	public double getFee() {
		return fee;
	}

	public void setFee(double fee) {
		this.fee = fee;
	}

	public int getNumberOfInsuredBets() {
		return numberOfInsuredBets;
	}

	public void setNumberOfInsuredBets(int numberOfInsuredBets) {
		this.numberOfInsuredBets = numberOfInsuredBets;
	}

	public String getState() {
		return state;
	}

	public void setState(String state) {
		this.state = state;
	}
}
