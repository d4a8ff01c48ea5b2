/*
 * An immutable rule value: all three values are fixed at construction and only read afterwards.
 */
package com.dalmenia.betdroid_lib.initialize.loadtask;

/**
 * Force-header rule of the config service: for a URL (null for the default rules) whether the
 * native header and its back button are shown.
 */
public class HostInfo {

    /**
     * A null url marks a default rule, so check for null before comparing URLs.
     */
    private final String url;
    private final boolean showHeader;
    private final boolean showBack;

    public HostInfo(String url, boolean showHeader, boolean showBack) {
        this.url = url;
        this.showHeader = showHeader;
        this.showBack = showBack;
    }

    public String getUrl() {
        return url;
    }

    public boolean isShowHeader() {
        return showHeader;
    }

    public boolean isShowBack() {
        return showBack;
    }
}
