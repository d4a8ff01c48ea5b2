/*
 * Holds one promotional or editorial teaser: title, subtitle and image url, plus an optional event
 * link, deep link, info message and display flags. It can be built from three strings, created
 * empty and filled by setters, or read back from an AbstractParcel in the exact field order that
 * writeToAbstractParcel writes. Identity rests on title, subtitle and image url alone, and equals,
 * hashCode and getId all derive from them. getOdds turns the attached Event's top game into a
 * display string when odds are switched on.
 */
package com.dalmenia.betdroid_lib.search;

import com.dalmenia.betdroid_lib.content_description.AbstractParcel;
import com.dalmenia.betdroid_lib.util.StringHelper;

import java.util.Locale;

public class Teaser {
	public enum Type {
		PROMOTIONAL, EDITORIAL
	}

    private String title;
    private String subTitle;
    private String imageUrl;
    private Long eventId;
    private Event event;
    /**
     * Defaults to EDITORIAL, and the parcel does not carry the type, so a teaser rebuilt from a
     * parcel keeps this default.
     */
    private Type type = Type.EDITORIAL;
    private String deepLink;
    private boolean showOdds = false;
    private boolean showLeagueName = false;
    private String infoMessage;
    private String deepLinkText;
    private boolean isForAuthenticatedUsersOnly;

    public Teaser(String title, String subTitle, String imageUrl) {
        this.title = title;
        this.subTitle = subTitle;
        this.imageUrl = imageUrl;
    }

    /**
     * Reads fields in the same order writeToAbstractParcel writes them, so changing either order
     * without the other shifts every later value. Event, type and deepLinkText are not read, so
     * they stay null or at their default.
     */
    public Teaser(AbstractParcel inputParcel) {
        this.title = inputParcel.readString();
        this.subTitle = inputParcel.readString();
        this.imageUrl = inputParcel.readString();
        this.eventId = inputParcel.readLongObj();
        this.deepLink = inputParcel.readString();
        this.showOdds = inputParcel.readBoolean();
        this.showLeagueName = inputParcel.readBoolean();
        this.infoMessage = inputParcel.readString();
        this.isForAuthenticatedUsersOnly = inputParcel.readBoolean();
    }

    public Teaser() {
    }

    /**
     * Two teasers are equal when title, subtitle and image url all match under
     * StringHelper.isEqualsIgnoreCase. The other fields, such as eventId, deep link and flags,
     * play no part.
     */
    @Override
    public boolean equals(Object obj) {
        if (obj instanceof Teaser) {
            Teaser instance = (Teaser) obj;
            return StringHelper.isEqualsIgnoreCase(title, instance.title) &&
                    StringHelper.isEqualsIgnoreCase(subTitle, instance.subTitle) &&
                    StringHelper.isEqualsIgnoreCase(imageUrl, instance.imageUrl);
        }
        return false;
    }

    /**
     * Upper-cases with the device's default locale, so the same title can render differently
     * between locales. A null title stays null.
     */
    public String getAllCapsTitle() {
        return title == null ? null : title.toUpperCase(Locale.getDefault());
    }

    public String getDeepLink() {
        return deepLink;
    }

    public String getDeepLinkText() {
        return deepLinkText;
    }

    public Event getEvent() {
        return event;
    }

    public Long getEventId() {
        return eventId;
    }

    /**
     * The id is the hash of title, subtitle and image url, so teasers with the same three strings
     * share an id. See hashCode for a worked value.
     */
    public int getId() {
        return hashCode();
    }

    public String getImageUrl() {
        return imageUrl;
    }

    public String getInfoMessage() {
        return infoMessage;
    }

    /**
     * Two results give e.g. "1-1.50  2-2.40". Three results give e.g. "1-1.50  X--.--  2-2.40"
     * when the middle one is disabled, because disabled odds print as -.--. Returns an empty
     * string when showOdds is off, when no event or top game is set, when the top game's is23Way
     * is false, or when the result count is neither 2 nor 3.
     */
    public String getOdds() {
        String result = "";
        Game topGame = getEvent() == null ? null : getEvent().getTopGame();
        if (isShowOdds() && topGame != null && topGame.is23Way()) {
            Result[] results = topGame.getResults();
            if (results.length == 2)
                result += "1-" + (results[0].isEnabled() ? results[0].getFormattedOdds() : "-.--") + "  " + "2-" + (results[1].isEnabled() ? results[1].getFormattedOdds() : "-.--");
            else if (results.length == 3)
                result += "1-" + (results[0].isEnabled() ? results[0].getFormattedOdds() : "-.--") + "  " + "X-" + (results[1].isEnabled() ? results[1].getFormattedOdds() : "-.--") + "  " + "2-" + (results[2].isEnabled() ? results[2].getFormattedOdds() : "-.--");
        }
        return result;
    }

    public String getSubTitle() {
        return subTitle;
    }

    public String getTitle() {
        return title;
    }

    public Type getType() {
        return type;
    }

    public boolean hasDeepLinkText() {
        return !StringHelper.isEmptyString(deepLinkText);
    }

    public boolean hasDeeplink() {
        return !StringHelper.isEmptyString(deepLink);
    }


    public boolean hasImageUri() {
        return !StringHelper.isEmptyString(imageUrl);
    }


    public boolean hasInfoMessage() {
        return !StringHelper.isEmptyString(infoMessage);
    }


    public boolean hasSubTitle() {
        return !StringHelper.isEmptyString(subTitle);
    }

    public boolean hasTitle() {
        return !StringHelper.isEmptyString(title);
    }

    /**
     * Uses the usual 31-multiplier hash over the three identity strings, with null counting as 0.
     * For example, title "A" with null subtitle and url gives 65, then 31*65 = 2015, then 31*2015
     * = 62465.
     */
    @Override
    public int hashCode() {
        int result;
        result = (title != null ? title.hashCode() : 0);
        result = 31 * result + (subTitle != null ? subTitle.hashCode() : 0);
        result = 31 * result + (imageUrl != null ? imageUrl.hashCode() : 0);
        return result;
    }

    public boolean isForAuthenticatedUsersOnly() {
        return isForAuthenticatedUsersOnly;
    }

    public boolean isShowLeagueName() {
        return showLeagueName;
    }

    public boolean isShowOdds() {
        return showOdds;
    }

    public void setDeepLink(String deepLink) {
        this.deepLink = deepLink;
    }

    public void setDeepLinkText(String deepLinkText) {
        this.deepLinkText = deepLinkText;
    }

    public void setEvent(Event event) {
        this.event = event;
    }

    public void setEventId(Long eventId) {
        this.eventId = eventId;
    }

    public void setForAuthenticatedUsersOnly(boolean isForAuthenticatedUsersOnly) {
        this.isForAuthenticatedUsersOnly = isForAuthenticatedUsersOnly;
    }

    public void setImageUrl(String imageUrl) {
        this.imageUrl = imageUrl;
    }

    public void setInfoMessage(String infoMessage) {
        this.infoMessage = infoMessage;
    }

    public void setShowLeagueName(boolean showLeagueName) {
        this.showLeagueName = showLeagueName;
    }

    public void setShowOdds(boolean showOdds) {
        this.showOdds = showOdds;
    }

    public void setSubTitle(String subTitle) {
        this.subTitle = subTitle;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public void setType(Type type) {
        this.type = type;
    }

    /**
     * Writes nine fields in the order the parcel constructor reads them. Type, event and
     * deepLinkText are left out.
     */
    public void writeToAbstractParcel(AbstractParcel outputParcel) {
        outputParcel.writeString(title);
        outputParcel.writeString(subTitle);
        outputParcel.writeString(imageUrl);
        outputParcel.writeLongObj(eventId);
        outputParcel.writeString(deepLink);
        outputParcel.writeBoolean(showOdds);
        outputParcel.writeBoolean(showLeagueName);
        outputParcel.writeString(infoMessage);
        outputParcel.writeBoolean(isForAuthenticatedUsersOnly);
    }

}
