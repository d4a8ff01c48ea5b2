/*
 * A request to keep the old currency during migration; it has no payload beyond Message's own
 * state. Its name literal is used both by _getMessageName and by toString.
 */
package messages;

import common.Message;

public class RequestMigrationKeepOldCurrency extends Message
  {
    private static final String MESSAGE_NAME = "RequestMigrationKeepOldCurrency";

    public RequestMigrationKeepOldCurrency()
    {
        super();
    }

    public RequestMigrationKeepOldCurrency(int reqServerPeerId)
    {
        super(reqServerPeerId);
    }

    public final String _getMessageName()
    {
        return "RequestMigrationKeepOldCurrency";
    }

    public String toString()
    {
        // With msgNumber 12, this gives "|MN-RequestMigrationKeepOldCurrency|mN-12".
        return new StringBuffer().append("|MN-").append("RequestMigrationKeepOldCurrency").append("|mN-").append(msgNumber).toString();
    }
  }
