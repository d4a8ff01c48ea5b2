package com.dalmenia.betdroid_lib.pos;

/**
 * A cross-sale offer of the app menu: title, url and whether it is marked as new.
 */
public class CrossSaleOfferData {
    private String title;
    private String url;
    private boolean showNew;

    public CrossSaleOfferData(String title, String url, boolean showNew) {
        this.title = title;
        this.url = url;
        this.showNew = showNew;
    }

    public String getTitle() {
        return title;
    }

    public String getUrl() {
        return url;
    }

    public boolean isShowNew() {
        return showNew;
    }
}
