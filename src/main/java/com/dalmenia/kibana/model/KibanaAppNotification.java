package com.dalmenia.kibana.model;

/**
 * Single shared instance, so fields set for one notification remain until overwritten by the next.
 */
public class KibanaAppNotification {

    private String type;
    private String message;

    //application notification status, if possible.
    // e.g: “open”, “close”
    private String opened;

    //indicates whether the application was open at the moment when the in-app notification was received
    private String inAPP;

    private KibanaAppNotification() {

    }

    private static KibanaAppNotification instance = null;


    /**
     * Lazy creation is unsynchronized.
     */
    public static KibanaAppNotification getInstance() {
        if (instance == null) {
            instance = new KibanaAppNotification();
        }
        return instance;
    }

    public String getInAPP() {
        return inAPP;
    }

    public String getMessage() {
        return message;
    }

    public String getOpened() {
        return opened;
    }

    public String getType() {
        return type;
    }

    public void setInAPP(String inAPP) {
        this.inAPP = inAPP;
    }

    public void setMessage(String message) {
        this.message = message;
    }

    /**
     * Writes the field named opened; the setter and getter names differ.
     */
    public void setOpen(String open) {
        this.opened = open;
    }

    public void setType(String type) {
        this.type = type;
    }


}
