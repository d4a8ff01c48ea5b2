package messages;

import common.Message;

import java.util.Vector;

/**
 * This message carries the hand data of the current player.
 */
public class MPBJCurrentPlayerHandData extends Message {

	/**
	 * Returned by _getMessageName and written as the MN field of toString for every instance.
	 */
	private final static String MESSAGE_NAME = "MPBJCurrentPlayerHandData";

	/**
	 * Field currentHandData
	 */
	private Vector currentHandData;

	/**
	 * Constructor of MPBJCurrentPlayerHandData Object.
	 */
	public MPBJCurrentPlayerHandData() {
		super();
	}

	/**
	 * Constructor of MPBJCurrentPlayerHandData Object.
	 */
	public MPBJCurrentPlayerHandData(int msgNumber, Vector currentHandData) {

		super(msgNumber);

		// The Vector is kept by reference, so the holder and the caller share it. Its element type
		// is not checked.
		this.currentHandData = currentHandData;
	}
	/**
	 * Constructor of MPBJCurrentPlayerHandData Object.
	 */
	public MPBJCurrentPlayerHandData(Vector currentHandData) {

		// No message number is passed here, so msgNumber keeps the default from the no-argument
		// Message constructor.
		this.currentHandData = currentHandData;
	}

	/**
	 * Returns a String object representing message name.
	 */
	public final String _getMessageName() {
		return MESSAGE_NAME;
	}
	/**
	 * Method getCurrentHandData
	 *
	 * @return Returns the currentHandData.
	 */
	public Vector getCurrentHandData() {
		return currentHandData;
	}

	/**
	 * Method setCurrentHandData
	 *
	 * @param currentHandData
	 *            The currentHandData to set.
	 */
	public void setCurrentHandData(Vector currentHandData) {
		this.currentHandData = currentHandData;
	}

	/**
	 * Method toString
	 */
	public String toString() {

		// An empty vector prints as "[]" and a null one as "null".
		return new StringBuffer().append("|MN-").append(MESSAGE_NAME).append(
				"|mN-").append(msgNumber).append("|cHD-").append(currentHandData)
				.toString();
	}
}
