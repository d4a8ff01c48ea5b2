/*
 * Holds a count, a progress dialog flag, a refresh level and two nested configs,
 * RefreshWebViewDataConfig and ResetUserLevelDataConfig. Only count has a getter here. The numbers
 * read 0 and the nested configs null until set, and the nested objects are kept by reference.
 */
package com.dalmenia.betdroid_lib.initialize.loadtask.configs;

/** Holds the values the dynacon parsers read into it. */
public class WebViewRefreshConfig {

    private int count;
    private boolean enableProgressDialog;
    private int refreshLevel;
    private RefreshWebViewDataConfig refreshWebViewDataConfig;
    private ResetUserLevelDataConfig resetUserLevelDataConfig;

    public int getCount() {
        return count;
    }

    public void setCount(int count) {
        this.count = count;
    }

    public void setEnableProgressDialog(boolean enableProgressDialog) {
        this.enableProgressDialog = enableProgressDialog;
    }

    public void setRefreshLevel(int refreshLevel) {
        this.refreshLevel = refreshLevel;
    }

    public void setRefreshWebViewDataConfig(RefreshWebViewDataConfig refreshWebViewDataConfig) {
        this.refreshWebViewDataConfig = refreshWebViewDataConfig;
    }

    public void setResetUserLevelDataConfig(ResetUserLevelDataConfig resetUserLevelDataConfig) {
        this.resetUserLevelDataConfig = resetUserLevelDataConfig;
    }
}
