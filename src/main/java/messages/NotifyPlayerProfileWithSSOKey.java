/*
 * Carries the same session key and profile bytes as NotifyPlayerProfile plus an encodedSSOKey
 * string, under its own message name. It extends Message directly rather than NotifyPlayerProfile,
 * so the two classes share only what Message provides.
 */
package messages;

import common.Message;

public class NotifyPlayerProfileWithSSOKey extends Message {

    private static final String MESSAGE_NAME = "NotifyPlayerProfileWithSSOKey";
    private String sessionKey;
    /**
     * Shared by reference as in NotifyPlayerProfile: the stored array is the caller's, and the
     * getter hands back that same array.
     */
    private byte[] encryptedProfile;
    /**
     * Stored as an already encoded String; nothing in this class encodes or decodes it.
     */
    private String encodedSSOKey;

    public NotifyPlayerProfileWithSSOKey()
    {
    }


	public NotifyPlayerProfileWithSSOKey(
			int msgNumber,
			String sessionKey,
			byte[] encryptedProfile,
			String encodedSSOKey
		) 
	{
		super(msgNumber);
		this.sessionKey = sessionKey;
		this.encryptedProfile = encryptedProfile;
		this.encodedSSOKey = encodedSSOKey;
	}


	
	/**
	 * Takes no msgNumber; Message's no-argument constructor decides that value.
	 */
	public NotifyPlayerProfileWithSSOKey(			
			String sessionKey,
			byte[] encryptedProfile,
			String encodedSSOKey
		) 
	{
		
		this.sessionKey = sessionKey;
		this.encryptedProfile = encryptedProfile;
		this.encodedSSOKey = encodedSSOKey;
	}

	public final String _getMessageName() {
		return MESSAGE_NAME;
	}
	public String getEncodedSSOKey() {
		return encodedSSOKey;
	}
	public byte[] getEncryptedProfile() {
		return encryptedProfile;
	}
	public String getSessionKey() {
		return sessionKey;
	}
	public void setEncodedSSOKey(String encodedSSOKey) {
		this.encodedSSOKey = encodedSSOKey;
	}
	public void setEncryptedProfile(byte[] encryptedProfile) {
		this.encryptedProfile = encryptedProfile;
	}
	public void setSessionKey(String sessionKey) {
		this.sessionKey = sessionKey;
	}

	/**
	 * The eP part shows the array's type and identity hash rather than its bytes, while sK and
	 * eSSOK print the strings themselves, or null when unset.
	 */
	public String toString() {

		String messageDescription;

        messageDescription = "|MN-" + MESSAGE_NAME +
                             "|mN-" + this.msgNumber +
                             "|sK-" + this.sessionKey +
                             "|eP-" + this.encryptedProfile +
                             "|eSSOK-" + this.encodedSSOKey;

		return messageDescription;

    }
}
