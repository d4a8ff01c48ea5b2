/*
 * Wraps one raw List in a Message subclass. The list is stored and returned by reference, with no
 * copy and no element type check, so any objects can be placed in it.
 */
package messages;

import common.Message;

import java.util.List;

public class LobbyElementsList extends Message
{
    private static final String MESSAGE_NAME = "LobbyElementsList";
    private List    elements;
    
    public LobbyElementsList() 
    {
    }
    
    public LobbyElementsList(int msgNumber, List elements) {
        super(msgNumber);
        this.elements = elements;
    }
    
    public LobbyElementsList(List elements) {
        this.elements = elements;
    }
    
    public final String _getMessageName() {
        return MESSAGE_NAME;
    }
    
    public List getElements() {
        return this.elements;
    }
    
    public void setElements(List elements) {
        this.elements = elements;
    }
    
    /**
     * The list prints through its own toString, for example |e-[] when empty or |e-null when
     * unset.
     */
    public String toString() {
        return new StringBuffer("|MN-").append(MESSAGE_NAME).append("|mN-").append(this.msgNumber).append("|e-").append(this.elements).toString();
    }
}
