/*
 * Groups the WebView failure switches: three flags (enableRenderProcess, enableWebviewReload,
 * showWebviewNotfoundDlg) and two strings, noWebviewKeyword and updateWebviewUrl. The flags
 * default to false and the strings to null, so every switch left unset stays off.
 */
package com.dalmenia.betdroid_lib.initialize.loadtask.configs;

/** Holds the values the dynacon parsers read into it. */
public class HandleWebViewExceptions {

    private boolean enableRenderProcess;
    private boolean enableWebviewReload;
    /**
     * Stored as given, with no trimming or case change, so callers get back exactly the text that
     * was set.
     */
    private String noWebviewKeyword;
    private boolean showWebviewNotfoundDlg;
    private String updateWebviewUrl;

    public boolean isEnableRenderProcess() {
        return enableRenderProcess;
    }

    public void setEnableRenderProcess(boolean enableRenderProcess) {
        this.enableRenderProcess = enableRenderProcess;
    }

    public boolean isEnableWebviewReload() {
        return enableWebviewReload;
    }

    public void setEnableWebviewReload(boolean enableWebviewReload) {
        this.enableWebviewReload = enableWebviewReload;
    }

    public String getNoWebviewKeyword() {
        return noWebviewKeyword;
    }

    public void setNoWebviewKeyword(String noWebviewKeyword) {
        this.noWebviewKeyword = noWebviewKeyword;
    }

    public boolean isShowWebviewNotfoundDlg() {
        return showWebviewNotfoundDlg;
    }

    public void setShowWebviewNotfoundDlg(boolean showWebviewNotfoundDlg) {
        this.showWebviewNotfoundDlg = showWebviewNotfoundDlg;
    }

    public String getUpdateWebviewUrl() {
        return updateWebviewUrl;
    }

    public void setUpdateWebviewUrl(String updateWebviewUrl) {
        this.updateWebviewUrl = updateWebviewUrl;
    }
}
