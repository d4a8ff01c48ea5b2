/*
 * Mutable holder filled after a login. Getters and setters store and return the given references
 * without validation or copying, so a caller that changes a returned list changes this object's
 * state. Every field is null until its setter runs.
 */
package com.dalmenia.betdroid_lib.login;

import com.dalmenia.betdroid_lib.freebet.FreeBet;
import com.dalmenia.betdroid_lib.live_alerts.LiveAlertSubscriptionParams;
import com.dalmenia.betdroid_lib.pos.ConfigSettingsData;
import com.dalmenia.betdroid_lib.pos.TermsAndConditionData;
import com.dalmenia.betdroid_lib.pos.Userdata;
import com.dalmenia.betdroid_lib.settings.UserSettings;
import java.util.List;

/**
 * Everything the app keeps after a login: session, user data and post-login settings.
 */
public class AuthorizeData {
    /**
     * Set as a whole; the tokens inside can still change through the PosSession's own synchronized
     * methods while this object holds it.
     */
    private PosSession posSession;
    /**
     * userName, screenName and nameIdentifier are separate strings with no link kept between them;
     * setting one leaves the others unchanged.
     */
    private String userName;
    private Userdata userData;
    private String screenName;
    private String language;
    private String nameIdentifier;
    private UserSettings userSettings;
    private ConfigSettingsData configSettings;
    /**
     * The three lists stay null until set, and code reading them must handle null apart from an
     * empty list.
     */
    private List<FreeBet> freeBetList;
    private List<LiveAlertSubscriptionParams> liveAlertSubscriptionData;
    private List<TermsAndConditionData> tacList;

    public PosSession getPosSession() {
        return posSession;
    }

    public void setPosSession(PosSession posSession) {
        this.posSession = posSession;
    }

    public String getUserName() {
        return userName;
    }

    public void setUserName(String userName) {
        this.userName = userName;
    }

    public Userdata getUserData() {
        return userData;
    }

    public void setUserData(Userdata userData) {
        this.userData = userData;
    }

    public String getScreenName() {
        return screenName;
    }

    public void setScreenName(String screenName) {
        this.screenName = screenName;
    }

    public String getLanguage() {
        return language;
    }

    public void setLanguage(String language) {
        this.language = language;
    }

    public String getNameIdentifier() {
        return nameIdentifier;
    }

    public void setNameIdentifier(String nameIdentifier) {
        this.nameIdentifier = nameIdentifier;
    }

    public UserSettings getUserSettings() {
        return userSettings;
    }

    public void setUserSettings(UserSettings userSettings) {
        this.userSettings = userSettings;
    }

    public ConfigSettingsData getConfigSettings() {
        return configSettings;
    }

    public void setConfigSettings(ConfigSettingsData configSettings) {
        this.configSettings = configSettings;
    }

    public List<FreeBet> getFreeBetList() {
        return freeBetList;
    }

    public void setFreeBetList(List<FreeBet> freeBetList) {
        this.freeBetList = freeBetList;
    }

    public List<LiveAlertSubscriptionParams> getLiveAlertSubscriptionData() {
        return liveAlertSubscriptionData;
    }

    /**
     * Replacing the list drops the earlier reference; entries are not merged.
     */
    public void setLiveAlertSubscriptionData(List<LiveAlertSubscriptionParams> liveAlertSubscriptionData) {
        this.liveAlertSubscriptionData = liveAlertSubscriptionData;
    }

    public List<TermsAndConditionData> getTacList() {
        return tacList;
    }

    public void setTacList(List<TermsAndConditionData> tacList) {
        this.tacList = tacList;
    }
}
