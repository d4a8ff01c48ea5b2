/*
 * Message holding auto-play settings: bet per line, game and line counts, balance, win and
 * loss-limit targets, and stop-on flags. Each boolean has both a get and an is accessor that
 * return the same field, so either naming convention reads it. Values are stored as given with no
 * range checks.
 */
package messages;

import common.Message;

/**
 * Turns auto play on or off for a slot game, with its stop conditions.
 */
public class EnableAutoPlay extends Message {

	private static final String MESSAGE_NAME = "EnableAutoPlay";

	/**
	 * Amounts are long and every field is 0 or false until set.
	 */
	private long betPerLine;
	private boolean enableAutoPlay;
	private long maxBalanceTarget;
	private long minBalanceTarget;
	/**
	 * int counts; nothing here stops 0 or negative values.
	 */
	private int noOfGames;
	private int noOfLines;
	private boolean playTillAnyWin;
	private boolean playTillFeature;
	private long winTarget;
	private long lossLimitTarget;
	private boolean playTillJackpot;

	public EnableAutoPlay() {
	}

	public long getBetPerLine() {
		return betPerLine;
	}

	public void setBetPerLine(long betPerLine) {
		this.betPerLine = betPerLine;
	}

	public boolean getEnableAutoPlay() {
		return enableAutoPlay;
	}

	/**
	 * Same field as getEnableAutoPlay.
	 */
	public boolean isEnableAutoPlay() {
		return enableAutoPlay;
	}

	public void setEnableAutoPlay(boolean enableAutoPlay) {
		this.enableAutoPlay = enableAutoPlay;
	}

	public long getMaxBalanceTarget() {
		return maxBalanceTarget;
	}

	public void setMaxBalanceTarget(long maxBalanceTarget) {
		this.maxBalanceTarget = maxBalanceTarget;
	}

	public long getMinBalanceTarget() {
		return minBalanceTarget;
	}

	public void setMinBalanceTarget(long minBalanceTarget) {
		this.minBalanceTarget = minBalanceTarget;
	}

	public int getNoOfGames() {
		return noOfGames;
	}

	public void setNoOfGames(int noOfGames) {
		this.noOfGames = noOfGames;
	}

	public int getNoOfLines() {
		return noOfLines;
	}

	public void setNoOfLines(int noOfLines) {
		this.noOfLines = noOfLines;
	}

	public boolean getPlayTillAnyWin() {
		return playTillAnyWin;
	}

	/**
	 * Same field as getPlayTillAnyWin; the same pairing holds for playTillFeature and
	 * playTillJackpot.
	 */
	public boolean isPlayTillAnyWin() {
		return playTillAnyWin;
	}

	public void setPlayTillAnyWin(boolean playTillAnyWin) {
		this.playTillAnyWin = playTillAnyWin;
	}

	public boolean getPlayTillFeature() {
		return playTillFeature;
	}

	public boolean isPlayTillFeature() {
		return playTillFeature;
	}

	public void setPlayTillFeature(boolean playTillFeature) {
		this.playTillFeature = playTillFeature;
	}

	public long getWinTarget() {
		return winTarget;
	}

	public void setWinTarget(long winTarget) {
		this.winTarget = winTarget;
	}

	public long getLossLimitTarget() {
		return lossLimitTarget;
	}

	public void setLossLimitTarget(long lossLimitTarget) {
		this.lossLimitTarget = lossLimitTarget;
	}

	public boolean getPlayTillJackpot() {
		return playTillJackpot;
	}

	public boolean isPlayTillJackpot() {
		return playTillJackpot;
	}

	public void setPlayTillJackpot(boolean playTillJackpot) {
		this.playTillJackpot = playTillJackpot;
	}

	public final String _getMessageName() {
		return MESSAGE_NAME;
	}

	/**
	 * Each field gets a short key: maBT and miBT keep the max and min balance targets apart, so
	 * "|maBT-500|miBT-100" means max 500 and min 100.
	 */
	public String toString() {
		return new StringBuffer().append("|MN-").append(MESSAGE_NAME).append("|mN-").append(msgNumber)
			.append("|bPL-").append(betPerLine)
			.append("|eAP-").append(enableAutoPlay)
			.append("|maBT-").append(maxBalanceTarget)
			.append("|miBT-").append(minBalanceTarget)
			.append("|nOG-").append(noOfGames)
			.append("|nOL-").append(noOfLines)
			.append("|pTAW-").append(playTillAnyWin)
			.append("|pTF-").append(playTillFeature)
			.append("|wT-").append(winTarget)
			.append("|lLT-").append(lossLimitTarget)
			.append("|pTJ-").append(playTillJackpot).toString();
	}
}
