/*
 * Wraps a single Vector, named for strings though its raw type accepts any element, as a message
 * with a getter, setter and pipe-delimited toString.
 */
package messages;

import common.Message;

import java.util.Vector;

public class StringVectorHolder extends Message {

    private static final String MESSAGE_NAME = "StringVectorHolder";
    /**
     * Null after the no-argument constructor until setStringVector is called.
     */
    private Vector stringVector;

    public StringVectorHolder(int msgNumber, Vector stringVector) {
        super(msgNumber);
        this.stringVector = stringVector;
    }

    public StringVectorHolder(Vector stringVector) {
        this.stringVector = stringVector;
    }

    public final String _getMessageName() {
        return MESSAGE_NAME;
    }


    public StringVectorHolder() {
    }

    public Vector getStringVector() {
        return stringVector;
    }

    public void setStringVector(Vector stringVector) {
        this.stringVector = stringVector;
    }

    /**
     * Example: msgNumber 7 with a Vector [a, b] gives "|MN-StringVectorHolder|mN-7|sV-[a, b]".
     */
    public String toString() {
        return
                "|MN-" + MESSAGE_NAME + "|mN-" + msgNumber + "|sV-" + stringVector;
    }

}
