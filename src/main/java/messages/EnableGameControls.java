/*
 * Message naming the option ids the client may use, with an on/off flag and an int game status,
 * stored as given under a fixed message name.
 */
package messages;

import common.Message;
import java.util.Vector;

/**
 * Which game options the client may use now, and the game status they apply to.
 */
public class EnableGameControls extends Message {

	private static final String MESSAGE_NAME = "EnableGameControls";

	/**
	 * Raw Vector, stored and returned as the caller's own instance; the accessor names keep the
	 * same spelling.
	 */
	private Vector enabaledOptionIds;
	private boolean enableGameOptions;
	private int gameStatus;

	public EnableGameControls() {
	}

	public Vector getEnabaledOptionIds() {
		return enabaledOptionIds;
	}

	public void setEnabaledOptionIds(Vector enabaledOptionIds) {
		this.enabaledOptionIds = enabaledOptionIds;
	}

	public boolean getEnableGameOptions() {
		return enableGameOptions;
	}

	public void setEnableGameOptions(boolean enableGameOptions) {
		this.enableGameOptions = enableGameOptions;
	}

	public int getGameStatus() {
		return gameStatus;
	}

	public void setGameStatus(int gameStatus) {
		this.gameStatus = gameStatus;
	}

	public final String _getMessageName() {
		return MESSAGE_NAME;
	}

	/**
	 * Appends keys eOI, eGO and gS, e.g. "…|eOI-[1, 4]|eGO-true|gS-2".
	 */
	public String toString() {
		return new StringBuffer().append("|MN-").append(MESSAGE_NAME).append("|mN-").append(msgNumber)
			.append("|eOI-").append(enabaledOptionIds)
			.append("|eGO-").append(enableGameOptions)
			.append("|gS-").append(gameStatus).toString();
	}
}
