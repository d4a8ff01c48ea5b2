package com.dalmenia.slidergamelib;

import android.content.Context;

/**
 * Helper class with list of supported game and method who will fetch one to show
 */
class GameType {
    private static int[] supported = new int[0];
    private static int defaultGameType = -1;

    public static int get() {
        Context context = Utils.getContext();
        // Returns -1 when no game list has been received or no context is available.
        if (supported == null || supported.length == 0 || context == null) {
            return -1;
        }

        // prefer the last loaded game, then the saved one, then the default
        int fromLoaded = CocosConnector.getsLastLoadedGame();
        // Zero means "not set" at each step, so a real game type of 0 would never be chosen.
        int fetchedType = fromLoaded != 0 ? fromLoaded : SliderPreferences.fetchGameType(context);
        fetchedType = fetchedType != 0 ? fetchedType : defaultGameType;
        for (int gameType : supported) {
            if (gameType == fetchedType) {
                return fetchedType;
            }
        }

        // A choice that is no longer supported falls back to the first supported game.
        return supported[0];
    }

    public static boolean isSupported(int gameType) {
        for (int game : supported) {
            if (gameType == game) {
                return true;
            }
        }
        return false;
    }

    public static void update(int[] fromServer, int defaultFromServer) {
        // Stores the caller's array as given; a null array makes isSupported throw, while get
        // returns -1.
        supported = fromServer;
        defaultGameType = defaultFromServer;
    }

    public static int[] getSupported() {
        return supported;
    }
}
