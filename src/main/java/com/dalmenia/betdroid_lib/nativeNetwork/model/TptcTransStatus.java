/*
 * Maps numeric transaction status codes to enum constants. Three of them (Pending, Fail,
 * Completed) also carry a title, a color resource, a drawable resource and a message for showing
 * the status. getStatusEnuum scans values() in a line to turn a code back into a constant.
 */
package com.dalmenia.betdroid_lib.nativeNetwork.model;

import com.dalmenia.betdroid_lib.R;

public enum TptcTransStatus {

    Pending(0,"Trasaction Pending",R.color.nv_transaction_pending, R.drawable.info,""),
    /**
     * Constants built with the one-argument constructor leave title and message null and the color
     * and icon ids at 0.
     */
    Limbo(2),
    LimboLock(3),
    Reversed(4),
    Fail(5,"Error", R.color.nv_transaction_error, R.drawable.alert_white,""),
    Completed(6,"Success", R.color.nv_transaction_sucess,R.drawable.success,"");

    private String title;
    private int backgroundColor;
    private int icon;
    private String message;
    private int statusType;

    private TptcTransStatus(int status) {
        this.statusType = status;
    }

    private TptcTransStatus(int status, String title, int bgColor, int icon,String msg) {
        this.statusType = status;
        this.title = title;
        this.backgroundColor = bgColor;
        this.icon = icon;
        this.message = msg;

    }

    /**
     * Returns null for a code that has no constant, such as 1 or 7, so callers must check the
     * result. It matches against the current statusType, which setStatusType can change at run
     * time.
     */
    public static TptcTransStatus getStatusEnuum(int status) {
        for (TptcTransStatus ts : TptcTransStatus.values()) {
            if (ts.statusType == status)
                return ts;
        }
        return null;

    }

    public int getBackgroundColor() {
        return backgroundColor;
    }

    public int getIcon() {
        return icon;
    }

    public String getMessage() {
        return message;
    }

    public int getStatusType() {
        return statusType;
    }

    public String getTitle() {
        return title;
    }

    public void setBackgroundColor(int backgroundColor) {
        this.backgroundColor = backgroundColor;
    }

    public void setIcon(int icon) {
        this.icon = icon;
    }

    public void setMessage(String message) {
        this.message = message;
    }

    /**
     * Enum constants are shared singletons, so this setter and the others change the value for
     * every user of the constant in the process.
     */
    public void setStatusType(int statusType) {
        this.statusType = statusType;
    }

    public void setTitle(String title) {
        this.title = title;
    }
}
