/*
 * Event categories, each carrying a key string that getKey returns. Most keys equal the constant
 * name, but DownloadAPK maps to "Download APK", TIME_STATS maps to "TimeStats" and Weburl maps to
 * "WebUrl". Code that needs the key text must therefore call getKey() rather than name().
 */
package com.dalmenia.kibana.model;

public enum EventType {
    Game("Game"),
    ServiceCall("ServiceCall"),
    Permission("Permission"),
    CCB_Event_FROM_WEB("CCB_Event_FROM_WEB"),
    CCB_Event_TO_WEB("CCB_Event_TO_WEB"),
    Notification("Notification"),
    DownloadAPK("Download APK"),
    AppsFlyer("AppsFlyer"),
    SSL("SSL"),
    TIME_STATS("TimeStats"),
    SliderGames("SliderGames"),

    SliderGamesLastPlayed("SliderGamesLastPlayed"),
    SliderGamesUnfinishedInfo("SliderGamesUnfinishedInfo"),
    SliderGamesServerError("SliderGamesServerError"),
    SliderGamesList("SliderGamesList"),
    SliderGamesLoginSuccess("SliderGamesLoginSuccess"),
    SliderGamesLoginFailure("SliderGamesLoginFailure"),

    SliderGamesBetInfo("SliderGamesBetInfo"),
    Weburl("WebUrl");

    private String key;

    EventType(String key) {
        this.key = key;
    }

    public String getKey() {
        return key;
    }
}
