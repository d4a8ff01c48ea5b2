/*
 * Returns a response as a message type string plus a raw Map of attributes, filled by a
 * constructor or setters and printed by toString.
 */
package messages;

import common.Message;

import java.util.Map;

public class StringMapResponse extends Message {

    private static final String MESSAGE_NAME = "StringMapResponse";
    private String msgType;
    /**
     * Raw Map, so keys and values of any type are accepted; the getter hands back the stored
     * reference, not a copy.
     */
    private Map attributeMap;

    public StringMapResponse(int msgNumber, String msgType, Map attributeMap) {
        super(msgNumber);
        this.msgType = msgType;
        this.attributeMap = attributeMap;
    }

    public StringMapResponse(String msgType, Map attributeMap) {
        this.msgType = msgType;
        this.attributeMap = attributeMap;
    }

    public final String _getMessageName() {
        return MESSAGE_NAME;
    }


    public StringMapResponse() {
    }

    public Map getAttributeMap() {
        return attributeMap;
    }

    public String getMsgType() {
        return msgType;
    }

    public void setAttributeMap(Map attributeMap) {
        this.attributeMap = attributeMap;
    }

    public void setMsgType(String msgType) {
        this.msgType = msgType;
    }


    /**
     * The Map part uses the map's own toString, and a null map or type prints as "null".
     */
    public String toString() {
        return
                "|MN-" + MESSAGE_NAME + "|mN-" + msgNumber + "|mT-" + msgType + "|aM-" + attributeMap;
    }

}
