/*
 * Static helpers for slider games: they map a game type name to its promotion drawable, read an
 * asset file into one string, and return a version map and a tracker name. None of them keeps any
 * state.
 */
package com.ralvetro.slidergame.utils;

import app.logging.AppLogger;

import android.content.Context;

import com.ralvetro.gameserver.GeMessages.SliderEnums;
import com.ralvetro.slidergame.R;

import java.io.BufferedReader;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.util.HashMap;
import java.util.Map;

public class SliderGamesConfig {

    /**
     * valueOf throws IllegalArgumentException for a name outside SliderEnums.GameType, and
     * NullPointerException for null. For example, "ivysliderblackjack" maps to
     * black_jack_promotion, while an enum value without a case here is logged and given the
     * euroroulette drawable.
     */
    public static int getScreenResource(String gameType) {
        int drawbleRes;
        switch (SliderEnums.GameType.valueOf(gameType)) {
            case ivysliderblackjack:
                drawbleRes = R.drawable.black_jack_promotion;
                break;
            case ivyslidereuroroulette:
                drawbleRes = R.drawable.euroroulette_promotion;
                break;
            case ivyminislidereuroroulette:
                drawbleRes = R.drawable.miniroulette_promotion;
                break;
            case ivysliderperfectblackjackpro:
                drawbleRes = R.drawable.perfect_blackjack_pro_promotion;
                break;
            default:
                AppLogger.e("Promotion", "Prompt Drawable is not added for this game: " + gameType);
                drawbleRes = R.drawable.euroroulette_promotion;
                break;
        }
        return drawbleRes;
    }

    /**
     * readLine strips line terminators, so lines are joined with no separator: a file holding "a"
     * and "b" on two lines returns "ab". An IOException from open or read reaches the caller.
     */
    private static String getVersion(String fileName, Context context) throws IOException {
        StringBuilder buf = new StringBuilder();
        InputStream json = context.getAssets().open(fileName);
        BufferedReader in = new BufferedReader(new InputStreamReader(json));
        String line;

        while ((line = in.readLine()) != null) {
            buf.append(line);
        }

        in.close();
        return buf.toString();
    }

    /**
     * Returns a new, empty, mutable map on every call.
     */
    public static  Map<String, String> getVersions(Context context) {
        return new HashMap<>();
    }

    /**
     * Returns the game name unchanged, so the tracker name equals the game name.
     */
    public static String getTrackerName(String gameName) {
        return gameName;
    }
}
