/*
 * Pairs a FreeBet with its FreeBetState and BetplacementState. Ordering, equality and hashing all
 * delegate to the wrapped FreeBet. As a result, wrappers sort by list position, and two wrappers
 * with the same bet id are equal whatever their states.
 */
package com.dalmenia.betdroid_lib.freebet;

import androidx.annotation.NonNull;

class FreeBetWrapper implements Comparable<FreeBetWrapper>{

	private FreeBet freeBet;
	private FreeBetState freebetState;
	private BetplacementState betplacementState;
	
	
	@Override
	public int compareTo(@NonNull FreeBetWrapper another) {
		
		return this.freeBet.compareTo(another.freeBet);
	}

	
	public FreeBetWrapper(FreeBet freeBet, FreeBetState freebetState, BetplacementState betplacementState){
		
		this.freeBet = freeBet;
		this.freebetState = freebetState;
		this.betplacementState = betplacementState;
	}

	@Override
	public boolean equals(Object o) {
		if (this == o) return true;
		if (!(o instanceof FreeBetWrapper)) return false;

		FreeBetWrapper that = (FreeBetWrapper) o;
		return this.freeBet.equals(that.freeBet);
	}
	
	public BetplacementState getBetplacementState() {
		return betplacementState;
	}

	public FreeBet getFreeBet() {
		return freeBet;
	}

	public FreeBetState getFreebetState() {
		return freebetState;
	}

	@Override
	public int hashCode() {
		
		return freeBet.hashCode();
	}

	public void setBetplacementState(BetplacementState betplacementState) {
		this.betplacementState = betplacementState;
	}

	/**
	 * Replacing the bet changes equals and hashCode, so do not swap it while the wrapper is held
	 * in a hash-based collection.
	 */
	public void setFreeBet(FreeBet freeBet) {
		this.freeBet = freeBet;
	}

	public void setFreebetState(FreeBetState freebetState) {
		this.freebetState = freebetState;
	}
}
