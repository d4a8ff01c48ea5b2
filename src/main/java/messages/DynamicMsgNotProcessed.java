/*
 * Message holding the raw bytes of a dynamic message, an InstallDynamicDLLStatus and an int
 * reason. Each value is stored and returned as given, under a fixed message name.
 */
package messages;

import common.Message;

/**
 * A dynamic message the receiver could not process: its raw bytes, the library install status
 * and a reason code.
 */
public class DynamicMsgNotProcessed extends Message {

	private static final String MESSAGE_NAME = "DynamicMsgNotProcessed";

	/**
	 * Stored and returned as the same array, so a caller that changes it changes the message.
	 */
	private byte[] dynamicMsgBytes;
	private InstallDynamicDLLStatus installDynamicDLLStatus;
	private int reason;

	public DynamicMsgNotProcessed() {
	}

	public byte[] getDynamicMsgBytes() {
		return dynamicMsgBytes;
	}

	public void setDynamicMsgBytes(byte[] dynamicMsgBytes) {
		this.dynamicMsgBytes = dynamicMsgBytes;
	}

	public InstallDynamicDLLStatus getInstallDynamicDLLStatus() {
		return installDynamicDLLStatus;
	}

	public void setInstallDynamicDLLStatus(InstallDynamicDLLStatus installDynamicDLLStatus) {
		this.installDynamicDLLStatus = installDynamicDLLStatus;
	}

	public int getReason() {
		return reason;
	}

	public void setReason(int reason) {
		this.reason = reason;
	}

	public final String _getMessageName() {
		return MESSAGE_NAME;
	}

	/**
	 * The byte array is appended in Java's type-and-hash form ([B@…), not as its contents; the
	 * status uses its own toString and prints null when unset.
	 */
	public String toString() {
		return new StringBuffer().append("|MN-").append(MESSAGE_NAME).append("|mN-").append(msgNumber)
			.append("|dMB-").append(dynamicMsgBytes)
			.append("|iDDS-").append(installDynamicDLLStatus)
			.append("|r-").append(reason).toString();
	}
}
