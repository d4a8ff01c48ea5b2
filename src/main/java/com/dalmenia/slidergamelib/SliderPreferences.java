/*
 * Keeps the slider handler's last position and the last game type in a private SharedPreferences
 * file, writing with apply() so saves finish in the background. Values never saved read as 0, so a
 * fresh install gives position (0, 0) and game type 0.
 */
package com.dalmenia.slidergamelib;

import android.content.Context;
import android.content.SharedPreferences;
import android.graphics.Point;

import androidx.annotation.Nullable;

class SliderPreferences {

    private static final String FILE_NAME = "slider_game_preferences";
    private static final String HANDLER_POSITION_X = "slider_game_handler_last_position_x";
    private static final String HANDLER_POSITION_Y = "slider_game_handler_last_position_y";
    private static final String GAME_TYPE = "slider_game_last_game_type";


    /**
     * Only this method tolerates a null context, doing nothing then.
     */
    public static void saveHandlerPosition(@Nullable Context context, int x, int y) {
        if (context != null) {
            SharedPreferences.Editor editor = getPreference(context).edit();
            editor.putInt(HANDLER_POSITION_X, x);
            editor.putInt(HANDLER_POSITION_Y, y);
            editor.apply();
        }
    }

    public static Point fetchHandlerPosition(Context context) {
        SharedPreferences preferences = getPreference(context);
        int x = preferences.getInt(HANDLER_POSITION_X, 0);
        int y = preferences.getInt(HANDLER_POSITION_Y, 0);
        return new Point(x, y);
    }

    private static SharedPreferences getPreference(Context context) {
        return context.getSharedPreferences(FILE_NAME, Context.MODE_PRIVATE);
    }

    public static void saveGameType(Context context, int gameType) {
        SharedPreferences.Editor editor = getPreference(context).edit();
        editor.putInt(GAME_TYPE, gameType);
        editor.apply();
    }

    public static int fetchGameType(Context context) {
        return getPreference(context).getInt(GAME_TYPE, 0);
    }
}
