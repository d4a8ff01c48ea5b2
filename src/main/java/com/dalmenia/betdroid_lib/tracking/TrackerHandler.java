/*
 * Forwards app tracking calls to every tracker that the configuration enables. Each public method
 * calls getEnabledTrackers, which reads the tracker map from AppConfig, stores each entry's on/off
 * flag through TrackerUtils, and gets the matching AppTracker objects from TrackerFactory. The
 * method then logs its event and forwards its arguments to each tracker in list order. The list is
 * rebuilt on every call, so config or stored-status changes apply on the next call, and the status
 * writes repeat each time. State kept across calls is the singleton and a static flag that lets
 * registerCountryCode dispatch only once.
 */
package com.dalmenia.betdroid_lib.tracking;

import android.app.Activity;
import android.content.Intent;
import android.location.Location;
import android.os.Bundle;
import android.text.TextUtils;

import com.dalmenia.betdroid_lib.BetdroidApplication;
import com.dalmenia.betdroid_lib.brandconfig.AppConfig;
import com.dalmenia.betdroid_lib.initialize.loadtask.configs.SingleInitConfig;
import com.dalmenia.betdroid_lib.initialize.loadtask.configs.TrackerConfig;
import com.dalmenia.betdroid_lib.prefs.TrackerUtils;
import com.dalmenia.common_lib.Logger;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

/**
 * Implement singleton,
 */
public class TrackerHandler {

    /**
     * The single shared handler, created on the first getInstance call; nothing else in this class
     * writes it.
     */
    private static volatile TrackerHandler     instance;
    /**
     * Set to true on the first registerCountryCode call and never set back to false in this class,
     * so despite its name, true means the country code was already dispatched in this process.
     */
    private static           boolean           isCountryEmpty;

    /**
     * Private so that callers must go through getInstance.
     */
    private TrackerHandler() {

    }

    /**
     * Synchronized on the class, so two threads racing on the first call still get one instance;
     * every later call also takes the lock.
     */
    public static synchronized TrackerHandler getInstance() {
        if (instance == null) {
            instance = new TrackerHandler();
        }

        return instance;
    }

    /**
     * 从config配置文件中遍历，获取需要运行的Tracker
     */
    private List<AppTracker> getEnabledTrackers() {

        // A new list is built on each call. Trackers from the map appear in its iteration order,
        // and Dortatix, when the check below adds it, comes last.
        List<AppTracker> trackerList = new ArrayList<>();

        // With no BwinOtherLevelsTracker endpoint set, no tracker is returned at all, Dortatix
        // included, so every dispatch method becomes a no-op.
        if (TextUtils.isEmpty(BwinOtherLevelsTracker.internalOlEndPoint)) {
            return trackerList;
        }

        // Dereferenced without a null check, so a non-null TrackerConfig is a precondition once
        // the endpoint is set.
        TrackerConfig trackerConfig = AppConfig.instance().getTrackerConfig();
        // A null map and an empty map are treated alike, and both take the fallback branch below.
        boolean trackerIsConfigure = trackerConfig.getTrackers() != null &&
                trackerConfig.getTrackers().size() > 0;

        if (trackerIsConfigure) {
            for (Map.Entry<TrackerType, Boolean> currentEntry : trackerConfig.getTrackers().entrySet()) {

                // Only OTHER_LEVELS writes the other_levels key. Every other type, including
                // DORTATIX_TRACKER, writes the bwin_other_levels key. With several entries, the
                // last one iterated decides that key's stored value.
                if (currentEntry.getKey() == TrackerType.OTHER_LEVELS) {
                    // Map values are compared with equals, so an entry whose Boolean value is null
                    // throws NullPointerException here.
                    TrackerUtils.updateTrackerStatus(
                            BetdroidApplication.instance(),
                            "com_dalmenia_betdroid_lib_key_other_levels",
                            currentEntry.getValue().equals(true) ? 1 : 0
                    );
                } else {
                    TrackerUtils.updateTrackerStatus(
                            BetdroidApplication.instance(),
                            "com_dalmenia_betdroid_lib_key_bwin_other_levels",
                            currentEntry.getValue().equals(true) ?
                                    1 : 0
                    );
                }

                // Disabled entries still store status 0 but add no tracker. Example:
                // {OTHER_LEVELS=true, BWIN_OTHER_LEVELS=false} stores other_levels=1 and
                // bwin_other_levels=0, and adds only the OTHER_LEVELS tracker, plus Dortatix if
                // its config enables it.
                if (currentEntry.getValue().equals(true)) {
                    addTracker(TrackerFactory.getInstance().getTracker(currentEntry.getKey()),
                            trackerList);
                }

            }
        } else {
            // In the stadium state, the bwin_other_levels status is forced to 1 before the read
            // below.
            if (SingleInitConfig.instance().checkCurrentStateIsStadium(BetdroidApplication.instance())) {
                TrackerUtils.updateTrackerStatus(
                        BetdroidApplication.instance(),
                        "com_dalmenia_betdroid_lib_key_bwin_other_levels",
                        1
                );
            }
            // The read uses -1 as the default for an unset key. Both outcomes request
            // BWIN_OTHER_LEVELS, so this branch requests that tracker whatever is stored.
            if (TrackerUtils.getTrackerStatus(BetdroidApplication.instance(),
                    "com_dalmenia_betdroid_lib_key_bwin_other_levels",
                    -1
            ) != -1) {
                addTracker(TrackerFactory.getInstance().getTracker(TrackerType.BWIN_OTHER_LEVELS),
                        trackerList);
            } else {
                addTracker(TrackerFactory.getInstance().getTracker(TrackerType.BWIN_OTHER_LEVELS),
                        trackerList);
            }
        }

        // Dortatix is added on top of either branch when its config exists and enables event
        // tracking. If it is already in the tracker map as true, it is not added a second time.
        if (AppConfig.instance().getDortatixConfig() != null && AppConfig.instance().getDortatixConfig().isEnableEventsTracking()
                && !(trackerIsConfigure && Boolean.TRUE.equals(trackerConfig.getTrackers().get(TrackerType.DORTATIX_TRACKER)))) {
            // addTracker drops a null factory result, so a type the factory cannot supply leaves
            // the list unchanged.
            addTracker(TrackerFactory.getInstance().getTracker(TrackerType.DORTATIX_TRACKER),
                    trackerList);
        }

        return trackerList;
    }

    /**
     * Keeps the list free of nulls, so the dispatch loops can call tracker methods without
     * checking.
     */
    private void addTracker(AppTracker tracker, List<AppTracker> trackerList) {
        if (tracker != null) {
            trackerList.add(tracker);
        }
    }

    private void logTrackerEvents(AppTracker appTracker, String eventName) {
        // Logs the tracker's fully qualified class name with the event label. Dispatch methods log
        // before forwarding, so an entry appears even when the tracker call then throws.
        Logger.i(Logger.Type.Tracker,
                appTracker.getClass().getName() + " TrackerEvents : " + eventName
        );
    }

    /** get tracking ids of all enabled trackers */
    public String getTrackingId() {
        // Entries are appended with no separator: trackers a.A with id 1 and b.B with id 2 give
        // "a.A : 1b.B : 2", and no enabled trackers give an empty string.
        StringBuilder stringBuilder = new StringBuilder();
        for (AppTracker tracker : getEnabledTrackers()) {
            logTrackerEvents(tracker, "getTrackingId");
            stringBuilder.append(tracker.getClass().getName() + " : " + tracker.getTrackingId());
        }
        return stringBuilder.toString();
    }

    public void init() {
        // Only logs each enabled tracker; the call into tracker.init is made by sendInitEvent.
        for (AppTracker tracker : getEnabledTrackers()) {
            logTrackerEvents(tracker, "init");
        }
    }

    public void registerActivityOnPause(Activity activity) {
        for (AppTracker tracker : getEnabledTrackers()) {
            logTrackerEvents(tracker, "registerActivityOnPause");
            // An exception is logged with its text and the loop goes on to the next tracker; the
            // log message assumes the cause is that init is still pending.
            try {
                tracker.registerActivityOnPause(activity);
            } catch (Exception e) {
                logTrackerEvents(tracker,
                        "registerActivityOnPause hold as init is pending::" + e.toString());
            }
        }
    }

    public void registerActivityOnResume(Activity activity) {
        for (AppTracker tracker : getEnabledTrackers()) {
            logTrackerEvents(tracker, "registerActivityOnResume");
            // Same handling as the pause case: one tracker's failure does not stop the others from
            // getting the resume call.
            try {
                tracker.registerActivityOnResume(activity);
            } catch (Exception e) {
                logTrackerEvents(tracker,
                        "registerActivityOnResume hold as init is pending ::" + e.toString());
            }
        }
    }

    /**
     * 只在第一次调用时注册国家代码
     */
    public void registerCountryCode() {

        // The flag is set before dispatching, so later calls still do nothing even if no tracker
        // was enabled yet or a tracker threw.
        if (!isCountryEmpty) {
            isCountryEmpty = true;

            for (AppTracker tracker : getEnabledTrackers()) {
                logTrackerEvents(tracker, "registerCountryCode");
                tracker.registerCountryCode();
            }
        }
    }

    /**
     * From here on, methods forward their arguments unchanged. Unlike the two lifecycle methods,
     * an exception from one tracker leaves the method, and the remaining trackers are skipped.
     */
    public void registerDeviceWithToken(String token) {
        for (AppTracker tracker : getEnabledTrackers()) {
            logTrackerEvents(tracker, "registerDeviceWithToken");
            tracker.registerDeviceWithToken(token);
        }
    }

    public void registerIntent(Intent intent) {
        for (AppTracker tracker : getEnabledTrackers()) {
            logTrackerEvents(tracker, "registerIntent");
            tracker.registerIntent(intent);
        }
    }

    /**
     * The event is passed through as a plain Object; each tracker decides how to read it.
     */
    public void sendAddBetToBetSlipEvent(Object eventScore) {
        for (AppTracker tracker : getEnabledTrackers()) {
            logTrackerEvents(tracker, "sendAddBetToBetSlipEvent");
            tracker.sendAddBetToBetSlipEvent(eventScore);
        }
    }

    public void sendBetConfirmationEvent(Object betConfirmationParamsObject) {
        for (AppTracker tracker : getEnabledTrackers()) {
            logTrackerEvents(tracker, "sendBetConfirmationEvent");
            tracker.sendBetConfirmationEvent(betConfirmationParamsObject);
        }
    }

    public void sendBrowseEvent(String browseTitle) {

        for (AppTracker tracker : getEnabledTrackers()) {
            logTrackerEvents(tracker, "sendBrowseEvent");
            tracker.sendBrowseEvent(browseTitle);
        }
    }

    /**
     * Starts each tracker with the application instance as its context; init() above does not do
     * this.
     */
    public void sendInitEvent() {
        for (AppTracker tracker : getEnabledTrackers()) {
            logTrackerEvents(tracker, "sendInitEvent");
            tracker.init(BetdroidApplication.instance());
        }
    }

    /**
     * The same Bundle reference goes to every tracker, so any change one tracker makes to it is
     * seen by the trackers after it.
     */
    public void sendMiniGameEvent(String eventName, Bundle bundle) {
        for (AppTracker tracker : getEnabledTrackers()) {
            logTrackerEvents(tracker, "sendMiniGameEvent");
            tracker.sendMiniGameEvent(eventName, bundle);
        }
    }

    public void sendNotificationClickEvent(String parameters) {
        for (AppTracker tracker : getEnabledTrackers()) {
            logTrackerEvents(tracker, "sendNotificationClickEvent");
            tracker.sendNotificationClickEvent(parameters);
        }
    }

    public void sendNotificationDismissEvent(int parameters) {
        for (AppTracker tracker : getEnabledTrackers()) {
            logTrackerEvents(tracker, "sendNotificationDismissEvent");
            tracker.sendNotificationDismissEvent(parameters);
        }
    }

    public void sendOpenEvent() {
        for (AppTracker tracker : getEnabledTrackers()) {
            logTrackerEvents(tracker, "sendOpenEvent");
            tracker.sendOpenEvent();
        }
    }

    public void sendRegistrationEvent(int parameters) {
        for (AppTracker tracker : getEnabledTrackers()) {
            logTrackerEvents(tracker, "sendRegistrationEvent");
            tracker.sendRegistrationEvent(parameters);
        }
    }

    /**
     * All four deposit values go to each tracker as given; no conversion or rounding is done here.
     */
    public void sendSuccessfulDepositEvent(double amount, String typeCurrencyRequested, String deviceInfo, boolean isFirstDeposit) {
        for (AppTracker tracker : getEnabledTrackers()) {
            logTrackerEvents(tracker, "sendSuccessfulDepositEvent");
            tracker.sendSuccessfulDepositEvent(amount, typeCurrencyRequested, deviceInfo, isFirstDeposit);
        }
    }

    public void setHasLoggedInTag(boolean parameters) {
        for (AppTracker tracker : getEnabledTrackers()) {
            logTrackerEvents(tracker, "setHasLoggedInTag");
            tracker.setHasLoggedInTag(parameters);
        }
    }

    public void setLastBetInPlayTag(boolean parameters) {
        for (AppTracker tracker : getEnabledTrackers()) {
            logTrackerEvents(tracker, "setLastBetInPlayTag");
            tracker.setLastBetInPlayTag(parameters);
        }
    }

    public void setLastBetOnBasketballTag(long parameters) {
        for (AppTracker tracker : getEnabledTrackers()) {
            logTrackerEvents(tracker, "setLastBetOnBasketballTag");
            tracker.setLastBetOnBasketballTag(parameters);
        }
    }

    public void setLastBetOnBlackJackTag(long parameters) {
        for (AppTracker tracker : getEnabledTrackers()) {
            logTrackerEvents(tracker, "setLastBetOnBlackJackTag");
            tracker.setLastBetOnBlackJackTag(parameters);
        }
    }

    public void setLastBetOnFootballTag(long parameters) {
        for (AppTracker tracker : getEnabledTrackers()) {
            logTrackerEvents(tracker, "setLastBetOnFootballTag");
            tracker.setLastBetOnFootballTag(parameters);
        }
    }

    /**
     * A boxed Long, so a null league id is passed through to the trackers.
     */
    public void setLastBetOnLeagueTag(Long parameters) {
        for (AppTracker tracker : getEnabledTrackers()) {
            logTrackerEvents(tracker, "setLastBetOnLeagueTag");
            tracker.setLastBetOnLeagueTag(parameters);
        }
    }

    public void setLastBetOnOtherTag(long parameters) {
        for (AppTracker tracker : getEnabledTrackers()) {
            logTrackerEvents(tracker, "setLastBetOnOtherTag");
            tracker.setLastBetOnOtherTag(parameters);
        }
    }


    public void setLastBetOnPremierLeagueTag(String parameters) {
        for (AppTracker tracker : getEnabledTrackers()) {
            logTrackerEvents(tracker, "setLastBetOnPremierLeagueTag");
            tracker.setLastBetOnPremierLeagueTag(parameters);
        }
    }

    public void setLastBetOnRouletteTag(long parameters) {
        for (AppTracker tracker : getEnabledTrackers()) {
            logTrackerEvents(tracker, "setLastBetOnRouletteTag");
            tracker.setLastBetOnRouletteTag(parameters);
        }
    }

    public void setLastBetOnSlotTag(long parameters) {
        for (AppTracker tracker : getEnabledTrackers()) {
            logTrackerEvents(tracker, "setLastBetOnSlotTag");
            tracker.setLastBetOnSlotTag(parameters);
        }
    }


    public void setLastBetOnTennisTag(long parameters) {
        for (AppTracker tracker : getEnabledTrackers()) {
            logTrackerEvents(tracker, "setLastBetOnTennisTag");
            tracker.setLastBetOnTennisTag(parameters);
        }
    }

    public void setLastBetOnVolleyballTag(long parameters) {
        for (AppTracker tracker : getEnabledTrackers()) {
            logTrackerEvents(tracker, "setLastBetOnVolleyballTag");
            tracker.setLastBetOnVolleyballTag(parameters);
        }
    }

    public void setLastEventIDBackedTag(long parameters) {
        for (AppTracker tracker : getEnabledTrackers()) {
            logTrackerEvents(tracker, "setLastEventIDBackedTag");
            tracker.setLastEventIDBackedTag(parameters);
        }
    }

    public void setLastLoginDateTag(long parameters) {
        for (AppTracker tracker : getEnabledTrackers()) {
            logTrackerEvents(tracker, "setLastLoginDateTag");
            tracker.setLastLoginDateTag(parameters);
        }
    }

    public void setLastRegistrationDateTag(long parameters) {
        for (AppTracker tracker : getEnabledTrackers()) {
            logTrackerEvents(tracker, "setLastRegistrationDateTag");
            tracker.setLastRegistrationDateTag(parameters);
        }
    }

    public void setLastSessionCloseBalanceTag(double parameters) {
        for (AppTracker tracker : getEnabledTrackers()) {
            logTrackerEvents(tracker, "setLastSessionCloseBalanceTag");
            tracker.setLastSessionCloseBalanceTag(parameters);
        }
    }

    public void setLocation(Location location) {
        for (AppTracker tracker : getEnabledTrackers()) {
            logTrackerEvents(tracker, "setLocation");
            tracker.setLocation(location);
        }
    }

    /**
     * Sets the id on every enabled tracker; getTrackingId reads the ids back, one per tracker.
     */
    public void setTrackingId(String parameters) {
        for (AppTracker tracker : getEnabledTrackers()) {
            logTrackerEvents(tracker, "setTrackingId");
            tracker.setTrackingId(parameters);
        }
    }

    /**
     * Both ids are boxed and passed as they are, nulls included.
     */
    public void trackLastBetLeague(Long leagueId, Long betLeagueId) {
        for (AppTracker tracker : getEnabledTrackers()) {
            logTrackerEvents(tracker, "trackLastBetLeague");
            tracker.trackLastBetLeague(leagueId, betLeagueId);
        }
    }

    public void trackSuccessBetPlacement(Object parameters) {
        for (AppTracker tracker : getEnabledTrackers()) {
            logTrackerEvents(tracker, "trackSuccessBetPlacement");
            tracker.trackSuccessBetPlacement(parameters);
        }
    }

    public void trackUpdateCountry(String parameters) {
        for (AppTracker tracker : getEnabledTrackers()) {
            // Logged as update_country rather than the method name, which matters when searching
            // the logs.
            logTrackerEvents(tracker, "update_country");
            tracker.updateCountry(parameters);
        }
    }

    public void trackUpdateState(String parameters) {
        for (AppTracker tracker : getEnabledTrackers()) {
            logTrackerEvents(tracker, "update_state");
            // Upper-cased with the device's default locale, so "ny" becomes "NY". A null state
            // throws NullPointerException only when at least one tracker is enabled, because the
            // call sits inside the loop.
            tracker.updateState(parameters.toUpperCase());
        }
    }

    public void unRegister() {
        for (AppTracker tracker : getEnabledTrackers()) {
            // Logged under the label unified_unregister, not the method name.
            logTrackerEvents(tracker, "unified_unregister");
            tracker.unRegister();
        }

    }

    public void unRegisterDeviceWithToken(String token) {
        // Only trackers enabled at the time of this call receive it, so a tracker disabled since
        // registerDeviceWithToken gets no unregister call.
        for (AppTracker tracker : getEnabledTrackers()) {
            logTrackerEvents(tracker, "unRegisterDeviceWithToken");
            tracker.unRegisterDeviceWithToken(token);
        }
    }

    public void updateLanguage() {
        // No language value is passed; each tracker receives only the call.
        for (AppTracker tracker : getEnabledTrackers()) {
            logTrackerEvents(tracker, "updateLanguage");
            tracker.updateLanguage();
        }
    }
}
