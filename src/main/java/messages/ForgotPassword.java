package messages;

import common.Message;

/**
 * Message carrying a single login id; the no-argument and one-argument constructors leave the
 * message number at whatever Message defaults to.
 */
public class ForgotPassword extends Message {

    public ForgotPassword() {
    }

    

    /**
     * Creates a fully initialized instance of ForgotPassword
     */
    public ForgotPassword(String loginId) {

		this.loginId=loginId;

    }

    /**
     * Creates a fully initialized instance of ForgotPassword with message number.
     */
    public ForgotPassword(int msgNumber , String loginId) {

		super(msgNumber);

		this.loginId=loginId;

    }

	 

	public final String _getMessageName() {
		return MESSAGE_NAME ;
	}
	/**
 	 * @return Returns the loginId
 	 */
	public String getLoginId() {
		return loginId;
	}

	/**
 	 * @param loginId The loginId to set.
 	 */
	public void setLoginId(String loginId) {
		this.loginId = loginId;
	}
    
	/**
	 * The login id is written to the trace string as is; a null id prints as "null".
	 */
	public String toString(){
		return new StringBuffer().append("|MN-").append(MESSAGE_NAME)
							.append("|mN-").append(this.msgNumber)
							.append("|lI-").append(this.loginId).toString();
	}
private String loginId ;

private static final String MESSAGE_NAME = "ForgotPassword";
}
