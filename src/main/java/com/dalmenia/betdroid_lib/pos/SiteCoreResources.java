package com.dalmenia.betdroid_lib.pos;

/**
 * Holds server-provided texts about app updates; both may be null until set.
 */
public class SiteCoreResources {

    /**
     * Message telling the user that the app has to be updated.
     */
    private String msgUpdateRequired;
    /**
     * Message describing what is new in this version.
     */
    private String msgWhatsNewInVersion;

    public SiteCoreResources() {
    }

    public String getMsgUpdateRequired() {
        return msgUpdateRequired;
    }

    public void setMsgUpdateRequired(String msgUpdateRequired) {
        this.msgUpdateRequired = msgUpdateRequired;
    }

    public String getMsgWhatsNewInVersion() {
        return msgWhatsNewInVersion;
    }

    public void setMsgWhatsNewInVersion(String msgWhatsNewInVersion) {
        this.msgWhatsNewInVersion = msgWhatsNewInVersion;
    }
}
