/*
 * Defines the analytics contract for trackers. It covers setup and the activity lifecycle, user
 * and bet tags, app, bet, deposit, notification and mini-game events, and device-token, location
 * and region registration. BaseTracker is an abstract implementation that adds shared helpers.
 */
package com.dalmenia.betdroid_lib.tracking;

import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import android.location.Location;
import android.os.Bundle;

public interface AppTracker {
    /**
     * Initialize the library
     */
    void init(Application app);

    void setTrackingId(String trackingId);

    String getTrackingId();

    /**
     * The paired resume and pause hooks take the activity, so implementations can follow which
     * screen is in the foreground.
     */
    void registerActivityOnResume(Activity activity);

    void registerActivityOnPause(Activity activity);

    void setHasLoggedInTag(boolean loggedIn);

    void setLastRegistrationDateTag(long timestamp);

    void setLastSessionCloseBalanceTag(double sessionCloseBalance);

    void setLastEventIDBackedTag(long eventID);

    void setLastBetOnFootballTag(long amount);

    void setLastBetOnBasketballTag(long amount);

    void setLastBetOnTennisTag(long amount);

    void setLastBetOnVolleyballTag(long amount);

    void setLastBetOnSlotTag(long amount);

    void setLastBetOnRouletteTag(long amount);

    void setLastBetOnBlackJackTag(long amount);

    void setLastBetOnOtherTag(long amount);

    void setLastBetInPlayTag(boolean inPlay);

    void setLastLoginDateTag(long timestamp);

    /**
     * The league is a nullable boxed Long here, while the premier-league tag takes a String.
     */
    void setLastBetOnLeagueTag(Long league);

    void setLastBetOnPremierLeagueTag(String premiereLeague);

    void trackLastBetLeague(Long id, Long amount);

    void registerIntent(Intent intent);

    void sendBrowseEvent(String menuUrl);

    void sendRegistrationEvent(int signUpMethod);

    void sendOpenEvent();

    /**
     * Bet events are typed as Object, so each implementation must cast to the event model it
     * supports.
     */
    void sendAddBetToBetSlipEvent(Object event);

    void sendNotificationDismissEvent(int notificationId);

    void sendNotificationClickEvent(String category);

    void sendMiniGameEvent(String resultID, Bundle param);

    void trackSuccessBetPlacement(Object event);

    void setLocation(Location location);

    void registerDeviceWithToken(String token);

    void registerCountryCode();

    void updateCountry(String country);

    void updateState(String state);

    void updateLanguage();

    /**
     * The amount is a raw double with a separate currency string; the firstDeposit flag lets
     * implementations tell a first deposit from a repeat.
     */
    void sendSuccessfulDepositEvent(double amount, String currency, String method, boolean firstDeposit);

    void sendBetConfirmationEvent(Object event);

    void unRegisterDeviceWithToken(String token);

    void unRegister();
}
