/*
 * Plain mutable bean holding the four text fields of a deposit call-to-action page: name,
 * headline, image URL and description. Each is null until set, and nothing is validated or
 * derived, so callers decide how missing values are shown.
 */
package com.dalmenia.betdroid_lib.pos.sitecore_data;

/**
 * A deposit call-to-action page from Sitecore.
 */
public class DepositCTADetailsPageData {
    private String name;
    private String headline;
    private String imageUrl;
    private String description;

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getHeadline() {
        return headline;
    }

    public void setHeadline(String headline) {
        this.headline = headline;
    }

    public String getImageUrl() {
        return imageUrl;
    }

    public void setImageUrl(String imageUrl) {
        this.imageUrl = imageUrl;
    }

    public String getDescription() {
        return description;
    }

    public void setDescription(String description) {
        this.description = description;
    }
}
