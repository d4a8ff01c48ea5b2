/*
 * One shared timestamp, volatile so every thread reads the latest stamp.
 */
package lobby;

/**
 * When the last lobby reload started (System.currentTimeMillis()), stamped by the home screen
 * each time it reloads the lobby page.
 */
public final class LobbyReloadTimer {

    /**
     * Zero until the first stamp.
     */
    public static volatile long isLobbyReloadingRequired;

    private LobbyReloadTimer() {
    }
}
