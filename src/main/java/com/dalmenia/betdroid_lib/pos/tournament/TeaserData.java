/*
 * Holds a teaser's title, subtitle, description, image URL, optional event id, two display flags,
 * an authenticated-only flag and a link, and moves them to and from an AbstractParcel. The
 * AbstractParcel constructor reads the fields in exactly the order that writeToAbstractParcel
 * writes them, so the two must always change together. The remaining methods are plain accessors.
 */
package com.dalmenia.betdroid_lib.pos.tournament;

import com.dalmenia.betdroid_lib.content_description.AbstractParcel;

public class TeaserData {
  private String title;
  private String subTitle;
  private String description;
  private String imageURL;
  private Long eventId;
  private boolean isDisplayLeague;
  private boolean isDisplayOdds;
  private boolean isAuthenticatedUsersOnly;
  private String linkURL;
  private String linkText;
  
  public TeaserData() {
  }
  
  /**
   * Reads four strings, then the Long event id, then the three flags, then the two link strings.
   * Reordering any read here or in writeToAbstractParcel misaligns every later field, so a flag
   * could be read from string data.
   */
  public TeaserData(AbstractParcel source) {
    title = source.readString();
    subTitle = source.readString();
    description = source.readString();
    imageURL = source.readString();
    // eventId is a boxed Long and may be null; isEventIdExist reports whether it is set.
    eventId = source.readLongObj();
    
    isDisplayLeague = source.readBoolean();
    isDisplayOdds = source.readBoolean();
    
    isAuthenticatedUsersOnly = source.readBoolean();
    
    linkURL = source.readString();
    linkText = source.readString();
  }

  /**
   * The write order mirrors the reading constructor field for field, so a new field must go at the
   * same position in both methods.
   */
  public void writeToAbstractParcel(AbstractParcel dest) {
    dest.writeString(title);
    dest.writeString(subTitle);
    dest.writeString(description);
    dest.writeString(imageURL);
    dest.writeLongObj(eventId);
    
    dest.writeBoolean(isDisplayLeague);
    dest.writeBoolean(isDisplayOdds);
    
    dest.writeBoolean(isAuthenticatedUsersOnly);
    
    dest.writeString(linkURL);
    dest.writeString(linkText);
  }

  public String getTitle() {
    return title;
  }

  public void setTitle(String title) {
    this.title = title;
  }

  public String getSubTitle() {
    return subTitle;
  }

  public void setSubTitle(String subTitle) {
    this.subTitle = subTitle;
  }

  public String getDescription() {
    return description;
  }

  public void setDescription(String description) {
    this.description = description;
  }

  public String getImageURL() {
    return imageURL;
  }

  public void setImageURL(String imageURL) {
    this.imageURL = imageURL;
  }

  public Long getEventId() {
    return eventId;
  }

  public void setEventId(Long eventId) {
    this.eventId = eventId;
  }
  
  public boolean isDisplayLeague() {
    return isDisplayLeague;
  }
  
  public void setDisplayLeague(boolean isDisplayLeague) {
    this.isDisplayLeague = isDisplayLeague;
  }

  public boolean isDisplayOdds() {
    return isDisplayOdds;
  }
  
  public void setDisplayOdds(boolean isDisplayOdds) {
    this.isDisplayOdds = isDisplayOdds;
  }

  /**
   * True only when an event id is present. A default-constructed instance returns false until
   * setEventId is given a non-null value.
   */
  public boolean isEventIdExist() {
    return eventId != null;
  }
  
  public boolean isAuthenticatedUsersOnly() {
    return isAuthenticatedUsersOnly;
  }
  
  public void setAuthenticatedUsersOnly(boolean isAuthenticatedUsersOnly) {
    this.isAuthenticatedUsersOnly = isAuthenticatedUsersOnly;
  }
  
  public String getLinkURL() {
    return linkURL;
  }
  
  public void setLinkURL(String linkURL) {
    this.linkURL = linkURL;
  }
  
  public String getLinkText() {
    return linkText;
  }

  public void setLinkText(String linkText) {
    this.linkText = linkText;
  }
}
