package com.dalmenia.betdroid_lib.search;

import com.dalmenia.betdroid_lib.util.StringHelper;

/**
 * Content for one teaser page: title, optional event, image and display options.
 */
public class TeaserPageData {

    private String title;
    private Event event;
    private String imageUrl;
    private boolean showOdds = true;
    private boolean showLeagueName = true;
    private String linkURL;
    private String infoMessage;
    private String subtitle;
    private boolean isInfoLayoutVisible;
    private boolean isAuthenticatedUsersOnly = false;

    public TeaserPageData(String title, Event event, String imageUrl) {
        this.title = title;
        this.event = event;
        this.imageUrl = imageUrl;
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public Event getEvent() {
        return event;
    }

    public void setEvent(Event event) {
        this.event = event;
    }

    public String getImageUrl() {
        return imageUrl;
    }

    public void setImageUrl(String imageUrl) {
        this.imageUrl = imageUrl;
    }

    public String getLinkURL() {
        return linkURL;
    }

    public void setLinkURL(String linkURL) {
        this.linkURL = linkURL;
    }

    public boolean isShowOdds() {
        return showOdds;
    }

    public void setShowOdds(boolean showOdds) {
        this.showOdds = showOdds;
    }

    /**
     * League name is shown only when requested and when an event with a non-null league name
     * exists, so callers need not check for null themselves.
     */
    public boolean isShowLeagueName() {
        return showLeagueName && getEvent() != null && getEvent().getLeagueName() != null;
    }

    public void setShowLeagueName(boolean showLeagueName) {
        this.showLeagueName = showLeagueName;
    }

    public String getInfoMessage() {
        return infoMessage;
    }

    /**
     * True only for a non-empty message, as judged by StringHelper.isEmptyString.
     */
    public boolean containsInfoMessage() {
        return !StringHelper.isEmptyString(infoMessage);
    }

    public void setInfoMessage(String infoMessage) {
        this.infoMessage = infoMessage;
    }

    public String getSubtitle() {
        return subtitle;
    }

    public void setSubtitle(String subtitle) {
        this.subtitle = subtitle;
    }

    public boolean containsSubtitle() {
        return !StringHelper.isEmptyString(subtitle);
    }

    public boolean isInfoLayoutVisible() {
        return isInfoLayoutVisible;
    }

    public void setInfoLayoutVisible(boolean isInfoLayoutVisible) {
        this.isInfoLayoutVisible = isInfoLayoutVisible;
    }

    public boolean isAuthenticatedUsersOnly() {
        return isAuthenticatedUsersOnly;
    }

    public void setAuthenticatedUsersOnly(boolean isAuthenticatedUsersOnly) {
        this.isAuthenticatedUsersOnly = isAuthenticatedUsersOnly;
    }

    /**
     * Equality ignores letter case and compares only title, image URL and subtitle. The event,
     * link and flags are not compared, so teasers that differ only in those fields are equal.
     * hashCode is not overridden, so equal teasers may still fall into different buckets in
     * hash-based collections.
     */
    @Override
    public boolean equals(Object o) {
        if(o instanceof TeaserPageData) {
            TeaserPageData teaserPageDataObject = (TeaserPageData)o;
            return StringHelper.isEqualsIgnoreCase(title, teaserPageDataObject.title) &&
                    StringHelper.isEqualsIgnoreCase(imageUrl, teaserPageDataObject.imageUrl) &&
                    StringHelper.isEqualsIgnoreCase(subtitle, teaserPageDataObject.subtitle);
        } else {
            return false;
        }
    }
}
