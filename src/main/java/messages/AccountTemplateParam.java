/*
 * Wraps a single raw Hashtable of parameters in a Message subclass. The table is stored and
 * returned by reference with no copy, so later changes by whoever holds it show up in this
 * message.
 */
package messages;

import common.Message;

import java.util.Hashtable;

public class AccountTemplateParam extends Message {
    private final static String MESSAGE_NAME = "AccountTemplateParam";
    private Hashtable params;

    public AccountTemplateParam(int msgNo, Hashtable params) {
        super(msgNo);
        this.params = params;
    }

    public AccountTemplateParam(Hashtable params) {
        super();
        this.params = params;
    }

    public AccountTemplateParam() {
        super();
    }

    public final String _getMessageName() {
        return MESSAGE_NAME;
    }

    public Hashtable getParams() {
        return params;
    }

    public void setParams(Hashtable params) {
        this.params = params;
    }

    /**
     * The table is appended through its own toString, giving for example
     * |MN-AccountTemplateParam|mN-1|p-{a=b}, or |p-null before a table is set.
     */
    public String toString() {
        StringBuffer sb = new StringBuffer("|");
        sb.append("MN-");
        sb.append(MESSAGE_NAME);
        sb.append("|mN-");
        sb.append(msgNumber);
        sb.append("|p-");
        sb.append(params);

        return sb.toString();
    }
}
