/*
 * Carries one boolean flag for terms-and-conditions acceptance next to the inherited message
 * number; the flag can be set at construction or through the setter, and toString reports it.
 */
package messages;

import common.Message;

public class ResponseTermsAndConditionsAcceptance extends Message
{
	private static final String MESSAGE_NAME = "ResponseTermsAndConditionsAcceptance";

	/**
	 * Defaults to false, so an instance built with the no-argument constructor reads as not
	 * accepted until the setter runs.
	 */
	private boolean termsAndConditionsAccepted;

	public ResponseTermsAndConditionsAcceptance()
	{
		super();
	}

	public ResponseTermsAndConditionsAcceptance(int msgNumber, boolean termsAndConditionsAccepted)
	{
		super(msgNumber);
		this.termsAndConditionsAccepted = termsAndConditionsAccepted;
	}

	/**
	 * The implicit super() leaves msgNumber at whatever the no-argument Message constructor sets.
	 */
	public ResponseTermsAndConditionsAcceptance(boolean termsAndConditionsAccepted)
	{

		this.termsAndConditionsAccepted = termsAndConditionsAccepted;
	}


	public final String _getMessageName()
	{
		return MESSAGE_NAME;
	}

	public boolean getTermsAndConditionsAccepted()
	{
		return termsAndConditionsAccepted;
	}

	public void setTermsAndConditionsAccepted(boolean termsAndConditionsAccepted)
	{
		this.termsAndConditionsAccepted = termsAndConditionsAccepted;
	}

	public String toString()
	{
		// For msgNumber 2 with acceptance true:
		// |MN-ResponseTermsAndConditionsAcceptance|mN-2|tACA-true.
		return "|MN-"+_getMessageName()+"|mN-"+msgNumber+"|tACA-"+termsAndConditionsAccepted;
	}
}
