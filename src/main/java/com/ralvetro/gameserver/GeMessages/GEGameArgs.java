/*
 * Mutable holder for game launch arguments: bet limits, default bet index, account balance,
 * currency details, an unfinished-game flag and free-form positional and keyed parameters. Every
 * field is read and written through plain accessors with no validation, so values such as a
 * minimum above the maximum are stored as given.
 */
package com.ralvetro.gameserver.GeMessages;

import java.util.Hashtable;
import java.util.Vector;

import messages.CurrencyDetails;

public class GEGameArgs {
	/**
	 * Raw untyped Vector; setPositionalParamters stores the caller's instance and the getter
	 * returns that same instance, so changes on either side are shared.
	 */
	private Vector positionalParamters;
	private String gameName;
	private long maxSideBetAmount;
	private long minSideBetAmount;
	private long minBetAmount;
	private long maxBetAmount;
	/**
	 * An index, not an amount; nothing here checks it against any list of bets.
	 */
	private int defaultBetIndex;
	private boolean hasUnfinishedGame;
	private long accountBalance;
	/**
	 * Untyped Hashtable kept by reference like positionalParamters; stays null until
	 * setExtendedAttributes is called.
	 */
	private Hashtable extendedAttributes;
	private CurrencyDetails gameCurrencyDetails;

	public long getAccountBalance() {
		return this.accountBalance;
	}

	public int getDefaultBetIndex() {
		return this.defaultBetIndex;
	}

	public Hashtable getExtendedAttributes() {
		return this.extendedAttributes;
	}

	public CurrencyDetails getGameCurrencyDetails(
			) {
		return this.gameCurrencyDetails;
	}

	public String getGameName() {
		return this.gameName;
	}

	public long getMaxBetAmount() {
		return this.maxBetAmount;
	}

	public long getMaxSideBetAmount() {
		return this.maxSideBetAmount;
	}

	public long getMinBetAmount() {
		return this.minBetAmount;
	}

	public long getMinSideBetAmount() {
		return minSideBetAmount;
	}

	public Vector getPositionalParamters() {
		return this.positionalParamters;
	}

	public boolean isHasUnfinishedGame() {
		return this.hasUnfinishedGame;
	}

	public void setAccountBalance(long balance) {
		this.accountBalance = balance;
	}

	public void setDefaultBetIndex(int index) {
		this.defaultBetIndex = index;
	}

	public void setExtendedAttributes(Hashtable params) {
		this.extendedAttributes = params;
	}

	public void setGameCurrencyDetails(
			CurrencyDetails details) {
		this.gameCurrencyDetails = details;
	}

	public void setGameName(String name) {
		this.gameName = name;
	}

	public void setHasUnfinishedGame(boolean unfinishedGame) {
		this.hasUnfinishedGame = unfinishedGame;
	}

	public void setMaxBetAmount(long amount) {
		this.maxBetAmount = amount;
	}

	public void setMaxSideBetAmount(long amount) {
		this.maxSideBetAmount = amount;
	}

	public void setMinBetAmount(long amount) {
		this.minBetAmount = amount;
	}

	public void setMinSideBetAmount(long minSideBetAmount) {
		this.minSideBetAmount = minSideBetAmount;
	}

	public void setPositionalParamters(Vector positionalParameters) {
		this.positionalParamters = positionalParameters;
	}
}
