/*
 * Message describing a user's avatar: an id, a custom-enabled flag, a checksum string, an
 * upload-cycle value, the uploads left and a Vector of further details. Values go in through
 * either constructor or the setters and come back unchanged through the getters, with no
 * validation between them. toString joins every field into one pipe-delimited line. UserProfile's
 * toString embeds that line when a profile holds this object.
 */
package common.messages;

import common.Message;

import java.util.Vector;

/**
 * Message that encapsulates user's avatar's details.
 * 
 */

public class UserAvatarInfo extends Message {

	private static final String MESSAGE_NAME = "UserAvatarInfo";

	private int avatarId;
	private boolean isCustomEnabled;
	private String avatarMD5Sum;
	/**
	 * Stored as a long and never computed or checked here. No code in this class relates it to
	 * uploadsRemaining.
	 */
	private long firstUploadedInCycle;
	private int uploadsRemaining;
	/**
	 * Raw Vector with no element type, kept by reference. Changes made through getAvatarDetails or
	 * by the original caller therefore affect this message.
	 */
	private Vector avatarDetails;

	public UserAvatarInfo() {
		super();
	}

	public UserAvatarInfo(int msgNumber, int avatarId, boolean isCustomEnabled,
			String avatarMD5Sum, long firstUploadedInCycle, int uploadsRemaining,
			Vector avatarDetails) {
		super(msgNumber);
		this.avatarId = avatarId;
		this.isCustomEnabled = isCustomEnabled;
		this.avatarMD5Sum = avatarMD5Sum;
		this.firstUploadedInCycle = firstUploadedInCycle;
		this.uploadsRemaining = uploadsRemaining;
		this.avatarDetails = avatarDetails;
	}

	public UserAvatarInfo(int avatarId, boolean isCustomEnabled,
			String avatarMD5Sum, long firstUploadedInCycle, int uploadsRemaining,
			Vector avatarDetails) {
		super();
		this.avatarId = avatarId;
		this.isCustomEnabled = isCustomEnabled;
		this.avatarMD5Sum = avatarMD5Sum;
		this.firstUploadedInCycle = firstUploadedInCycle;
		this.uploadsRemaining = uploadsRemaining;
		this.avatarDetails = avatarDetails;
	}

	public final String _getMessageName() {
		return MESSAGE_NAME;
	}

	public Vector getAvatarDetails() {
		return avatarDetails;
	}

	public int getAvatarId() {
		return avatarId;
	}

	public String getAvatarMD5Sum() {
		return avatarMD5Sum;
	}

	public long getFirstUploadedInCycle() {
		return firstUploadedInCycle;
	}

	public boolean getIsCustomEnabled() {
		return isCustomEnabled;
	}

	public int getUploadsRemaining() {
		return uploadsRemaining;
	}

	public void setAvatarDetails(Vector avatarDetails) {
		this.avatarDetails = avatarDetails;
	}

	public void setAvatarId(int avatarId) {
		this.avatarId = avatarId;
	}

	public void setAvatarMD5Sum(String avatarMD5Sum) {
		this.avatarMD5Sum = avatarMD5Sum;
	}

	public void setFirstUploadedInCycle(long firstUploadedInCycle) {
		this.firstUploadedInCycle = firstUploadedInCycle;
	}

	public void setIsCustomEnabled(boolean isCustomEnabled) {
		this.isCustomEnabled = isCustomEnabled;
	}

	public void setUploadsRemaining(int uploadsRemaining) {
		this.uploadsRemaining = uploadsRemaining;
	}

	/**
	 * The Vector segment lists each element's toString in brackets, for example |aD-[x, y], and a
	 * null Vector prints |aD-null. The |aI- key here holds the avatar id, while UserProfile uses
	 * the same key for this whole object.
	 */
	public String toString() {
		StringBuffer strBuff = new StringBuffer();
		strBuff.append("|MN-");
		strBuff.append(MESSAGE_NAME);
		strBuff.append("|mN-");
		strBuff.append(this.msgNumber);
		strBuff.append("|aI-");
		strBuff.append(this.avatarId);
		strBuff.append("|iCE-");
		strBuff.append(this.isCustomEnabled);
		strBuff.append("|aMDS-");
		strBuff.append(this.avatarMD5Sum);
		strBuff.append("|fUIC-");
		strBuff.append(this.firstUploadedInCycle);
		strBuff.append("|uR-");
		strBuff.append(this.uploadsRemaining);
		strBuff.append("|aD-");
		strBuff.append(this.avatarDetails);
		return strBuff.toString();
	}
}
