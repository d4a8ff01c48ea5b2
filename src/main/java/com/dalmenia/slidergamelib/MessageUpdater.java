/*
 * Merges the fields of a previous SliderMessage into a newer one, section by section. Wherever the
 * old object has a non-null value, it is written into the new object, so the new message ends up
 * holding old values where those exist and its own values elsewhere. A null message or section on
 * either side skips that part. One value has special handling: a NONE game state clears the new
 * state to null.
 */
package com.dalmenia.slidergamelib;

/**
 * A static utilities to update data in one message by new incoming data.
 * <p/>
 * If some value is set as {@code null} it means that value is not
 * changed and previous one should be used.
 */
class MessageUpdater {
    public static void update(SliderMessage oldMessage, SliderMessage newMessage) {
        if (oldMessage == null || newMessage == null)
            return;

        // Like the whole-message overload, each section overload checks its sections for null.
        update(oldMessage.getAppInfo(), newMessage.getAppInfo());
        update(oldMessage.getHostLogin(), newMessage.getHostLogin());
        update(oldMessage.getGameState(), newMessage.getGameState());
        // the score only when the incoming message has one, so none is created on either side
        if (oldMessage.isScoreExists())
            update(oldMessage.getScore(), newMessage.getScore());
        // Message id and network status follow the same old-over-new rule directly on the message.
        if (oldMessage.getMessageId() != null)
            newMessage.setMessageId(oldMessage.getMessageId());
        if (oldMessage.getNetworkStatus() != null)
            newMessage.setNetworkStatus(oldMessage.getNetworkStatus());
    }

    public static void update(SliderMessage.AppInfo oldAppInfo, SliderMessage.AppInfo newAppInfo) {
        if (oldAppInfo == null || newAppInfo == null)
            return;

        if (oldAppInfo.getBrand() != null)
            newAppInfo.setBrand(oldAppInfo.getBrand());
        if (oldAppInfo.getLanguage() != null)
            newAppInfo.setLanguage(oldAppInfo.getLanguage());
        if (oldAppInfo.getIpAddress() != null)
            newAppInfo.setIpAddress(oldAppInfo.getIpAddress());
        if (oldAppInfo.getBaseUrl() != null)
            newAppInfo.setBaseUrl(oldAppInfo.getBaseUrl());
        if (oldAppInfo.getGameTypes() != null)
            newAppInfo.setGameTypes(oldAppInfo.getGameTypes());
    }

    public static void update(SliderMessage.HostLogin oldHostLogin, SliderMessage.HostLogin newHostLogin) {
        if (oldHostLogin == null || newHostLogin == null)
            return;

        if (oldHostLogin.getState() != null)
            newHostLogin.setState(oldHostLogin.getState());
        if (oldHostLogin.getAccountName() != null)
            newHostLogin.setAccountName(oldHostLogin.getAccountName());
        if (oldHostLogin.getScreenName() != null)
            newHostLogin.setScreenName(oldHostLogin.getScreenName());
        if (oldHostLogin.getNameIdentifier() != null)
            newHostLogin.setNameIdentifier(oldHostLogin.getNameIdentifier());
        if (oldHostLogin.getCurrencyCode() != null)
            newHostLogin.setCurrencyCode(oldHostLogin.getCurrencyCode());
        if (oldHostLogin.getCountryCode() != null)
            newHostLogin.setCountryCode(oldHostLogin.getCountryCode());
        if (oldHostLogin.getIpCountryCode() != null)
            newHostLogin.setIpCountryCode(oldHostLogin.getIpCountryCode());
        if (oldHostLogin.getAuthToken() != null)
            newHostLogin.setAuthToken(oldHostLogin.getAuthToken());
    }

    public static void update(SliderMessage.GameState oldGameState, SliderMessage.GameState newGameState) {
        if (oldGameState == null || newGameState == null)
            return;

        if (oldGameState.getState() != null) {
            // An old NONE state is not copied; it sets the new state to null whatever it held.
            if (oldGameState.getState() == SliderMessage.GameState.State.NONE)
                newGameState.setState(null);
            else
                newGameState.setState(oldGameState.getState());
        }
        if (oldGameState.getVisible() != null)
            newGameState.setVisible(oldGameState.getVisible());
        if (oldGameState.getGameType() != null)
            newGameState.setGameType(oldGameState.getGameType());
    }

    public static void update(SliderMessage.Score oldScore, SliderMessage.Score newScore) {
        if (oldScore == null || newScore == null)
            return;

        // Each score field is copied only when the old score has it set.
        if (oldScore.getHeight() != null)
            newScore.setHeight(oldScore.getHeight());
        if (oldScore.isShow() != null)
            newScore.setShow(oldScore.isShow());
    }
}
