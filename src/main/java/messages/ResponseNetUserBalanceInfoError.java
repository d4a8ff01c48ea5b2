/*
 * Reports a failed net balance lookup with a single int error code. The code is set by a
 * constructor or setErrorCode and printed by toString under "|eC-".
 */
package messages;

import common.Message;

public class ResponseNetUserBalanceInfoError extends Message
  {
    private static final String MESSAGE_NAME = "ResponseNetUserBalanceInfoError";
    /**
     * Defaults to 0 when the no-argument constructor is used.
     */
    private int errorCode;

    public ResponseNetUserBalanceInfoError()
    {
        super();
    }

    /**
     * Unlike the one-int constructors of the other messages, this one sets errorCode and does not
     * pass the value to super.
     */
    public ResponseNetUserBalanceInfoError(int errorCode)
    {
        super();
        this.errorCode = errorCode;
    }

    /**
     * i goes to the Message constructor and errorCode to the field, so the order of the two ints
     * matters.
     */
    public ResponseNetUserBalanceInfoError(int i, int errorCode)
    {
        super(i);
        this.errorCode = errorCode;
    }

    public final String _getMessageName()
    {
        return "ResponseNetUserBalanceInfoError";
    }

    public int getErrorCode()
    {
        return errorCode;
    }

    public void setErrorCode(int errorCode)
    {
        this.errorCode = errorCode;
    }

    public String toString()
    {
        // With msgNumber 2 and errorCode 5, this gives
        // "|MN-ResponseNetUserBalanceInfoError|mN-2|eC-5".
        return new StringBuffer().append("|MN-").append("ResponseNetUserBalanceInfoError").append("|mN-").append(msgNumber).append("|eC-").append(errorCode).toString();
    }
  }
