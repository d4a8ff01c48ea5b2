/*
 * Carries a session key string and a byte array of profile data as a Message. The bytes are held
 * exactly as given, with no encoding, decoding or length check in this class.
 */
package messages;

import common.Message;

public class NotifyPlayerProfile extends Message {

    private static final String MESSAGE_NAME = "NotifyPlayerProfile";
    private String sessionKey;
    /**
     * The array is shared with the caller both ways. The constructors and setter keep the given
     * array and the getter returns it, so a change to its bytes by either side is seen by the
     * other.
     */
    private byte[] encryptedProfile;

    public NotifyPlayerProfile()
    {
    }


	public NotifyPlayerProfile(
			int msgNumber,
			String sessionKey,
			byte[] encryptedProfile
		) 
	{
		super(msgNumber);
		this.sessionKey = sessionKey;
		this.encryptedProfile = encryptedProfile;
	}


	
	/**
	 * Takes no msgNumber; Message's no-argument constructor decides that value.
	 */
	public NotifyPlayerProfile(			
			String sessionKey,
			byte[] encryptedProfile
		) 
	{
		
		this.sessionKey = sessionKey;
		this.encryptedProfile = encryptedProfile;
	}

	public final String _getMessageName() {
		return MESSAGE_NAME;
	}

	public byte[] getEncryptedProfile() {
		return encryptedProfile;
	}
	public String getSessionKey() {
		return sessionKey;
	}
	public void setEncryptedProfile(byte[] encryptedProfile) {
		this.encryptedProfile = encryptedProfile;
	}
	public void setSessionKey(String sessionKey) {
		this.sessionKey = sessionKey;
	}

	/**
	 * Concatenating a byte array prints Java's default array text, [B@ followed by a hex identity
	 * hash, not the bytes themselves.
	 */
	public String toString() {

		String messageDescription;

        messageDescription = "|MN-" + MESSAGE_NAME +
                             "|mN-" + this.msgNumber +
                             "|sK-" + this.sessionKey +
                             "|eP-" + this.encryptedProfile;

		return messageDescription;

    }
}
