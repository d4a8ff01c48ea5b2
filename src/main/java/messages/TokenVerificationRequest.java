/*
 * Packs a login id string and an int token code into a Message; this class only stores the two
 * values and checks neither.
 */
package messages;

import common.Message;

public class TokenVerificationRequest extends Message {
	
	private static final String MESSAGE_NAME = "TokenVerificationRequest";
	public final String _getMessageName() {return MESSAGE_NAME;}
	
	private String loginId;
	private int tokenCode;
	
	public TokenVerificationRequest() {

	}

	public TokenVerificationRequest(
			int mN, 
			String loginId,
			int tokenCode) 
	{
		super(mN);

		this.loginId = loginId;
		this.tokenCode = tokenCode;
	}

	/**
	 * Without the message number argument, the base class keeps its no-argument default.
	 */
	public TokenVerificationRequest(
			String loginId,
			int tokenCode)
	{

		this.loginId = loginId;
		this.tokenCode = tokenCode;
	}

	
	public String getLoginId() {
		
		return this.loginId;
	}
	
	
	public int getTokenCode() {
		
		return this.tokenCode;
	}
	
	
	
	public void setLoginId(final String loginId){
		
		this.loginId = loginId;
	}
	
	public void setTokenCode(final int tokenCode){
		
		this.tokenCode = tokenCode;
	}
	
	
	/**
	 * A null loginId prints as |lI-null rather than causing a failure.
	 */
	public String toString() {
		
		return (
		"|MN-" + MESSAGE_NAME + 
		"|mN-" + msgNumber +
		"|lI-" + loginId +
		"|tC-" + tokenCode
		);
	}
}
