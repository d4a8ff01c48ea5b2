/*
 * Carries what one teaser shows: a title, an optional event, an image URL, a link, a subtitle, an
 * info message and several display flags. The constructor takes the title, event and image URL.
 * The other fields are set through setters and stay null or false until then, except that odds and
 * league name start enabled.
 */
package com.dalmenia.betdroid_lib.search;

import com.dalmenia.betdroid_lib.util.StringHelper;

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
     * True only when the flag is on and there is an event with a non-null league name, so callers
     * can test this alone before reading the name.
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
     * Delegates the emptiness test to StringHelper; containsSubtitle below does the same for the
     * subtitle.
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
     * hashCode uses the same fields, ignoring case, so equal teasers hash alike.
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

    @Override
    public int hashCode() {
        // Combines the three fields with the usual multiply-by-31 scheme; a null field contributes
        // 0.
        int result = caseInsensitiveHash(title);
        result = 31 * result + caseInsensitiveHash(imageUrl);
        result = 31 * result + caseInsensitiveHash(subtitle);
        return result;
    }

    /**
     * Hashes by code point rather than by char, so a surrogate pair counts once. It also folds
     * case, so "Ab" and "aB" both give 31*97+98 = 3105.
     */
    private static int caseInsensitiveHash(String s) {
        if (s == null) {
            return 0;
        }
        int h = 0;
        for (int i = 0; i < s.length(); ) {
            int cp = s.codePointAt(i);
            // Upper-casing and then lower-casing maps case variants of a letter to one value
            // before it is mixed in.
            h = 31 * h + Character.toLowerCase(Character.toUpperCase(cp));
            i += Character.charCount(cp);
        }
        return h;
    }
}
