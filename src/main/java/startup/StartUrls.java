/*
 * Shared volatile start-page state for the web container, readable and writable from any thread.
 */
package startup;

import com.dalmenia.betdroid_lib.BetdroidApplication;
import com.dalmenia.betdroid_lib.Prefs;

/**
 * Start URL state of the web container: HOME is the lobby URL the app stored (Prefs lobbyurl,
 * read when this class is first used), loaded tells whether the start page has finished loading,
 * and lastLoadTime when its load was last started.
 */
public final class StartUrls {
    /**
     * Read once in the static initializer, so BetdroidApplication.instance() must be ready before
     * this class is first used; later pref changes do not reach HOME unless it is assigned.
     */
    public static volatile String HOME = Prefs.getLobbyurl(BetdroidApplication.instance());
    public static volatile boolean loaded;
    public static volatile long lastLoadTime;

    private StartUrls() {
    }
}
