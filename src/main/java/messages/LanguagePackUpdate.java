/*
 * Wraps a single Vector field in a Message subclass. The Vector is kept by reference, so changes
 * the caller makes after construction or setUpgradeURL show up in this message.
 */
package messages;

import common.Message;

import java.util.Vector;

public class LanguagePackUpdate extends Message
{
    private static final String MESSAGE_NAME = "LanguagePackUpdate";
    private Vector    upgradeURL;
    
    public LanguagePackUpdate() 
    {
    }
    
    public LanguagePackUpdate(int msgNumber, Vector upgradeURL) {
        super(msgNumber);
        this.upgradeURL = upgradeURL;
    }
    
    public LanguagePackUpdate(Vector upgradeURL) {
        this.upgradeURL = upgradeURL;
    }
    
    public final String _getMessageName() {
        return MESSAGE_NAME;
    }
    
    public Vector getUpgradeURL() {
        return this.upgradeURL;
    }
    
    public void setUpgradeURL(Vector upgradeURL) {
        this.upgradeURL = upgradeURL;
    }
    
    /**
     * The Vector prints through its own toString, for example |uURL-[a, b], or |uURL-null when
     * unset.
     */
    public String toString() {
        return new StringBuffer("|MN-").append(MESSAGE_NAME).append("|mN-").append(this.msgNumber).append("|uURL-").append(this.upgradeURL).toString();
    }
}
