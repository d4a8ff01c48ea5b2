/*
 * Carries a configuration string and two byte flags as a Message subclass. The fields are filled
 * by a constructor or by setters, and toString prints them as a pipe-delimited trace line after
 * the message name and the inherited msgNumber.
 */
package messages;

import common.Message;

public class ClientConfig extends Message {
    /**
     * _getMessageName returns this constant and toString writes it, so both always report the same
     * name.
     */
    private static final String MESSAGE_NAME = "ClientConfig";

    private byte iniFileType;
    private byte shouldRestart;
    private String config;

    public ClientConfig() {
    } ;

    public ClientConfig(byte iFT, byte sR, String config) {
        this.iniFileType = iFT;
        this.shouldRestart = sR;
        this.config = config;
    }


    /**
     * Passes msgNumber to the Message constructor. The three-argument form leaves it to Message's
     * no-argument constructor instead.
     */
    public ClientConfig(int msgNumber, byte iFT, byte sR, String config) {
        super(msgNumber);
        this.iniFileType = iFT;
        this.shouldRestart = sR;
        this.config = config;
    }

    public final String _getMessageName() {
        return MESSAGE_NAME;
    }

    public String getConfig() {
        return this.config;
    }

    public byte getIniFileType() {
        return this.iniFileType;
    }

    public byte getShouldRestart() {
        return this.shouldRestart;
    }

    public void setConfig(String config) {
        this.config = config;
    }

    public void setIniFileType(byte iniFileType) {
        this.iniFileType = iniFileType;
    }

    public void setShouldRestart(byte shouldRestart) {
        this.shouldRestart = shouldRestart;
    }

    /**
     * StringBuffer has no append(byte), so the bytes go through append(int) and print as decimals.
     * For example, new ClientConfig(5, (byte)1, (byte)0, "x") gives
     * "|MN-ClientConfig|mN-5|iFT-1|sR-0|c-x", and a null config prints "null".
     */
    public String toString() {
        return new StringBuffer().append("|MN-")
                .append(MESSAGE_NAME).append("|mN-").append(this.msgNumber)
                .append("|iFT-").append(this.iniFileType)
                .append("|sR-").append(this.shouldRestart)
                .append("|c-").append(this.config).toString();
    }
}
