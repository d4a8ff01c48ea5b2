/*
 * Stores the last chosen game type and the last handler position in one private SharedPreferences
 * file. Writes go through apply(), which updates the in-memory values at once and saves to disk in
 * the background, so a fetch right after a save already sees the new value.
 */
package com.ralvetro.slidergame.databases;

import android.content.Context;
import android.content.SharedPreferences;
import android.graphics.Point;

public class SliderPreferences {

    private static final String FILE_NAME = "sw_slider_game_preferences";

    private static final String GAME_TYPE = "sw_slider_game_last_game_type";
    private static final String HANDLER_POSITION_X = "sw_slider_game_handler_last_position_x";
    private static final String HANDLER_POSITION_Y = "sw_slider_game_handler_last_position_y";

    /**
     * @param context
     * @return SharedPreferences
     */
    private static SharedPreferences getPreference(Context context) {
        return context.getSharedPreferences(FILE_NAME, Context.MODE_PRIVATE);
    }

    /**
     * saveGameType
     *
     * @param context
     * @param gameType saves and updates a gametype in the preferences
     */
    public static void saveGameType(Context context, String gameType) {
        SharedPreferences sp = getPreference(context);
        SharedPreferences.Editor editor = sp.edit();
        editor.putString(GAME_TYPE, gameType);
        editor.apply();
    }

    /**
     * fetchGameType
     *
     * @param context
     * @return gametype
     */
    public static String fetchGameType(Context context) {
        // Returns null when no game type was ever saved.
        return getPreference(context).getString(GAME_TYPE, null);
    }

    /**
     * method to save handler position
     *
     * @param context
     * @param x
     * @param y
     */
    public static void saveHandlerPosition(Context context, int x, int y) {
        // A null context turns the save into a silent no-op. The other methods do not check for
        // it.
        if (context != null) {
            SharedPreferences sp = getPreference(context);
            SharedPreferences.Editor editor = sp.edit();
            // Both coordinates go through one editor, so they are applied together and are never
            // read half-updated.
            editor.putInt(HANDLER_POSITION_X, x);
            editor.putInt(HANDLER_POSITION_Y, y);
            editor.apply();
        }
    }

    /**
     * fetchHandlerPosition
     *
     * @param context
     * @return Point
     */
    public static Point fetchHandlerPosition(Context context) {
        SharedPreferences sp = getPreference(context);
        // Defaults to (0, 0) when nothing was saved, which reads the same as a saved position at
        // the origin.
        int x = sp.getInt(HANDLER_POSITION_X, 0);
        int y = sp.getInt(HANDLER_POSITION_Y, 0);
        return new Point(x, y);
    }

}
