/*
 * A plain mutable holder of four independent SSL-error switches, each with its own getter and
 * setter; all start false, so a config that never sets one leaves that switch off.
 */
package com.dalmenia.betdroid_lib;

/** Holds the values the dynacon parsers read into it. */
public class SSLErrorConfig {

    /**
     * Each flag is read and written only through its own accessor pair; no method ties one flag to
     * another.
     */
    private boolean enableProceed;
    private boolean enableStopLoading;
    private boolean showSSLDialog;
    private boolean sslVerify;

    public boolean isEnableProceed() {
        return enableProceed;
    }

    public void setEnableProceed(boolean enableProceed) {
        this.enableProceed = enableProceed;
    }

    public boolean isEnableStopLoading() {
        return enableStopLoading;
    }

    public void setEnableStopLoading(boolean enableStopLoading) {
        this.enableStopLoading = enableStopLoading;
    }

    public boolean isShowSSLDialog() {
        return showSSLDialog;
    }

    public void setShowSSLDialog(boolean showSSLDialog) {
        this.showSSLDialog = showSSLDialog;
    }

    public boolean isSslVerify() {
        return sslVerify;
    }

    public void setSslVerify(boolean sslVerify) {
        this.sslVerify = sslVerify;
    }
}
