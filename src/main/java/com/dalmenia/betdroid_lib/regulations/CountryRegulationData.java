/*
 * Mutable bean holding a regulation article's key, text, image URL and title link, all strings and
 * null until set. No parsing or validation happens here, so callers handle missing values.
 */
package com.dalmenia.betdroid_lib.regulations;

/**
 * One regulation article of the site-core content (key, text, regulator logo, link), shown on the
 * login, account and help screens.
 */
public class CountryRegulationData {

    private String articleKey;
    private String text;
    private String imageURL;
    /**
     * Holds a link target string; nothing here checks its form.
     */
    private String titleLink;

    public String getArticleKey() {
        return articleKey;
    }

    public void setArticleKey(String articleKey) {
        this.articleKey = articleKey;
    }

    public String getText() {
        return text;
    }

    public void setText(String text) {
        this.text = text;
    }

    public String getImageURL() {
        return imageURL;
    }

    public void setImageURL(String imageURL) {
        this.imageURL = imageURL;
    }

    public String getTitleLink() {
        return titleLink;
    }

    public void setTitleLink(String titleLink) {
        this.titleLink = titleLink;
    }
}
