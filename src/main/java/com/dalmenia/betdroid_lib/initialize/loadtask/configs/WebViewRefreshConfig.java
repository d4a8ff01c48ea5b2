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

    public boolean isEnableProgressDialog() {
        return enableProgressDialog;
    }

    public void setEnableProgressDialog(boolean enableProgressDialog) {
        this.enableProgressDialog = enableProgressDialog;
    }

    public int getRefreshLevel() {
        return refreshLevel;
    }

    public void setRefreshLevel(int refreshLevel) {
        this.refreshLevel = refreshLevel;
    }

    public RefreshWebViewDataConfig getRefreshWebViewDataConfig() {
        return refreshWebViewDataConfig;
    }

    public void setRefreshWebViewDataConfig(RefreshWebViewDataConfig refreshWebViewDataConfig) {
        this.refreshWebViewDataConfig = refreshWebViewDataConfig;
    }

    public ResetUserLevelDataConfig getResetUserLevelDataConfig() {
        return resetUserLevelDataConfig;
    }

    public void setResetUserLevelDataConfig(ResetUserLevelDataConfig resetUserLevelDataConfig) {
        this.resetUserLevelDataConfig = resetUserLevelDataConfig;
    }
}
