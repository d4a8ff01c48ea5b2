/*
 * A plain mutable record with public fields and no checks. Numbers start at zero and references at
 * null until the receiving code assigns them.
 */
package com.dalmenia.betdroid_lib.freebet;

import java.util.EnumSet;

/**
 * Contents of a free bet push message, shown in app or as a system notification.
 */
public class FreebetInAppNotificationData {

    public String title;
    public String longTitle;
    public String url;
    public String jsonPayload;
    public String inAppBody;
    public FreeBet.LeaguesType type;
    public double amount;
    public String currency;
    /**
     * An EnumSet, so one message can name several delivery channels at once.
     */
    public EnumSet<FreeBet.ChannelType> channels;
    public int sportId;
    public String sportName;
    public int regionId;
    public String regionName;
    public int leagueId;
    public String leagueName;
}
