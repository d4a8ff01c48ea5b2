/*
 * Mutable holder of three strings, each null until set; icon is only a name, and nothing here
 * looks it up or checks it.
 */
package com.dalmenia.betdroid_lib.pos;

/**
 * A quick link from Sitecore: title, link and icon name.
 */
public class QuickLink {
    private String title;
    private String link;
    private String icon;

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public String getLink() {
        return link;
    }

    public void setLink(String link) {
        this.link = link;
    }

    public String getIcon() {
        return icon;
    }

    public void setIcon(String icon) {
        this.icon = icon;
    }
}
