/*
 * A field-less success response for keeping the old account currency, presumably following
 * RequestMigrationKeepOldCurrency.
 */
package messages;

import common.Message;

public class ResponseKeepOldAcctccySuccess extends Message
  {
    private static final String MESSAGE_NAME = "ResponseKeepOldAcctccySuccess";

    public ResponseKeepOldAcctccySuccess()
    {
        super();
    }

    public ResponseKeepOldAcctccySuccess(int reqServerPeerId)
    {
        super(reqServerPeerId);
    }

    public final String _getMessageName()
    {
        return "ResponseKeepOldAcctccySuccess";
    }

    public String toString()
    {
        // With msgNumber 20, this gives "|MN-ResponseKeepOldAcctccySuccess|mN-20".
        return new StringBuffer().append("|MN-").append("ResponseKeepOldAcctccySuccess").append("|mN-").append(msgNumber).toString();
    }
  }
