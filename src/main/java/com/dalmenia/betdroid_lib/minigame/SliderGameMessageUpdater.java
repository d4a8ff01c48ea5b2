/*
 * Merges one SliderGameMessage into another in place, copying only source values that are
 * non-null, so a partial message leaves the target's other fields as they were. The message-level
 * update returns early when either message is null. It then hands the nested AppInfo, HostLogin,
 * GameState and Score objects to their own overloads, which call setters on the target's existing
 * nested objects. Of the nested overloads, only the HostLogin one checks its arguments for null;
 * the others expect both objects to be present.
 */
package com.dalmenia.betdroid_lib.minigame;

public class SliderGameMessageUpdater {
    public static void update(SliderGameMessage from, SliderGameMessage to) {
        if (from == null || to == null) {
            return;
        }

        // The nested parts are merged in place into the target's own objects rather than replacing
        // them. The score is merged only when the source has one, so neither side gets one created.
        SliderGameMessageUpdater.update(from.getAppInfo(), to.getAppInfo());
        SliderGameMessageUpdater.update(from.getHostLogin(), to.getHostLogin());
        SliderGameMessageUpdater.update(from.getGameState(), to.getGameState());
        if (from.isScoreExists()) {
            SliderGameMessageUpdater.update(from.getScore(), to.getScore());
        }

        // A null message id or network status in the source means the value was not sent, so the
        // target keeps its current one.
        if (from.getMessageId() != null) {
            to.setMessageId(from.getMessageId());
        }

        if (from.getNetworkStatus() != null) {
            to.setNetworkStatus(from.getNetworkStatus());
        }
    }

    /**
     * Copies each non-null AppInfo field; the source's SliderGames value is passed to the target's
     * setSliderGameTypes setter.
     */
    public static void update(SliderGameMessage.AppInfo from, SliderGameMessage.AppInfo to) {
        if (from.getBrand() != null) {
            to.setBrand(from.getBrand());
        }
        if (from.getLanguage() != null) {
            to.setLanguage(from.getLanguage());
        }
        if (from.getIpAddress() != null) {
            to.setIpAddress(from.getIpAddress());
        }
        if (from.getGameBaseUrl() != null) {
            to.setGameBaseUrl(from.getGameBaseUrl());
        }
        if (from.getSliderGames() != null) {
            to.setSliderGameTypes(from.getSliderGames());
        }
    }

    public static void update(SliderGameMessage.HostLogin from, SliderGameMessage.HostLogin to) {
        if (from == null || to == null) {
            return;
        }

        if (from.getState() != null) {
            to.setState(from.getState());
        }
        if (from.getAccountName() != null) {
            to.setAccountName(from.getAccountName());
        }
        if (from.getScreenName() != null) {
            to.setScreenName(from.getScreenName());
        }
        if (from.getNameIdentifier() != null) {
            to.setNameIdentifier(from.getNameIdentifier());
        }
        if (from.getCurrencyCode() != null) {
            to.setCurrencyCode(from.getCurrencyCode());
        }
        if (from.getCountryCode() != null) {
            to.setCountryCode(from.getCountryCode());
        }
        if (from.getSso() != null) {
            to.setSso(from.getSso());
        }
    }

    public static void update(SliderGameMessage.GameState from, SliderGameMessage.GameState to) {
        if (from.getState() != null) {
            to.setState(from.getState());
        }

        // Visible is tested against null, so a false visibility is still copied; only a missing
        // value is skipped.
        if (from.getVisible() != null) {
            to.setVisible(from.getVisible());
        }

        if (from.getGameType() != null) {
            to.setGameType(from.getGameType());
        }
    }

    public static void update(SliderGameMessage.Score from, SliderGameMessage.Score to) {
        if (from.getHeight() != null) {
            to.setHeight(from.getHeight());
        }

        // Show is read as a nullable object, so an explicit false overrides the target while an
        // unset flag leaves it alone.
        if (from.isShow() != null) {
            to.setShow(from.isShow());
        }
    }
}
