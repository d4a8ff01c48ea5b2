/*
 * Holds three on/off flags and a list of strings as plain bean properties. The flags default to
 * false and the list is null until setSendLocCCB is called, with no validation or copying of what
 * is passed.
 */
package com.dalmenia.betdroid_lib.initialize.loadtask.configs;

import java.util.List;

public class RealTimeValidationConfig {
    /**
     * This and the other two flags are not volatile, so only the list field carries cross-thread
     * visibility from the field itself.
     */
    private boolean enableNewIdleTimeoutChange;

    private boolean enableAddingUserAgent;
    private boolean enableSendingForeGroundEventCI;
    /**
     * Stored and returned by reference, so a caller mutating the list it passed in changes what
     * getSendLocCCB yields.
     */
    private volatile List<String> sendLocCCB;

    public boolean isEnableNewIdleTimeoutChange() {
        return enableNewIdleTimeoutChange;
    }

    public void setEnableNewIdleTimeoutChange(boolean enableNewIdleTimeoutChange) {
        this.enableNewIdleTimeoutChange = enableNewIdleTimeoutChange;
    }

    public boolean isEnableAddingUserAgent() {
        return enableAddingUserAgent;
    }

    public void setEnableAddingUserAgent(boolean enableAddingUserAgent) {
        this.enableAddingUserAgent = enableAddingUserAgent;
    }

    public boolean isEnableSendingForeGroundEventCI() {
        return enableSendingForeGroundEventCI;
    }

    public void setEnableSendingForeGroundEventCI(boolean enableSendingForeGroundEventCI) {
        this.enableSendingForeGroundEventCI = enableSendingForeGroundEventCI;
    }
    public void setSendLocCCB(List<String> sendLocCCB) {
        this.sendLocCCB = sendLocCCB;
    }

    /**
     * Returns null until a list has been set.
     */
    public List<String> getSendLocCCB() {
        return sendLocCCB;
    }
}
