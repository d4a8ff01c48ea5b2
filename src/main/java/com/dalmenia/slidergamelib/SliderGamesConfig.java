/*
 * Holds a fixed table of games keyed by a numeric type; each entry has three drawable ids, a
 * tracker name, a version title and the asset path of a version file. Lookups by type scan the
 * table and fall back to a default entry whose tracker name is "unknown_game", so the getters
 * never fail on an unknown type. getVersions reads the version file of each entry whose type
 * GameType.isSupported accepts and returns the results keyed by version title.
 */
package com.dalmenia.slidergamelib;

import android.content.Context;

import java.io.BufferedReader;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.util.HashMap;
import java.util.Map;

class SliderGamesConfig {
    /**
     * Several types share resources and version data: 20207 and 20208 differ only in type, and
     * 20216 and 20223 differ only in the promotion drawable.
     */
    private static final Game[] games = new Game[]{
            new Game(20207,
                    R.drawable.black_jack_icon,
                    R.drawable.black_jack_splash_icon,
                    R.drawable.black_jack_promotion,
                    "blackjack",
                    "BlackJack",
                    "SliderGames/Bj/version.txt"),
            new Game(20208,
                    R.drawable.black_jack_icon,
                    R.drawable.black_jack_splash_icon,
                    R.drawable.black_jack_promotion,
                    "blackjack",
                    "BlackJack",
                    "SliderGames/Bj/version.txt"),
            new Game(20108,
                    R.drawable.miniroulette_icon,
                    R.drawable.miniroulette_splash_icon,
                    R.drawable.miniroulette_promotion,
                    "roulette",
                    "Roulette",
                    "SliderGames/Roulette/version.txt"),
            new Game(20112,
                    R.drawable.euroroulette_icon,
                    R.drawable.euroroulette_splash_icon,
                    R.drawable.euroroulette_promotion,
                    "euroroulette",
                    "EuroRoulette",
                    "SliderGames/EuroRoulette/version.txt"),
            new Game(80192,
                    R.drawable.live_immersive_roulette_icon,
                    R.drawable.live_immersive_roulette_splash_icon,
                    R.drawable.live_roulette_promotion,
                    "liveroulette",
                    "LiveRoulette",
                    "SliderGames/LiveImmersiveRoulette/version.txt"),
            new Game(20216,
                    R.drawable.perfectbjpro_icon,
                    R.drawable.perfectbjpro_splash_icon,
                    R.drawable.perfect_blackjack_pro_promotion,
                    "perfectblackjackpro",
                    "PerfectBlackjackPro",
                    "SliderGames/PerfectBlackjack/version.txt"),
            new Game(20223,
                    R.drawable.perfectbjpro_icon,
                    R.drawable.perfectbjpro_splash_icon,
                    R.drawable.perfect_blackjack_pro_promotion_es,
                    "perfectblackjackpro",
                    "PerfectBlackjackPro",
                    "SliderGames/PerfectBlackjack/version.txt"),
            new Game(80346,
                    R.drawable.melon_madness_deluxe_icon,
                    R.drawable.melon_madness_deluxe_splash,
                    R.drawable.melon_madness_deluxe_promotion,
                    "melonmadnessdeluxe",
                    "MelonMadnessDeluxe",
                    "SliderGames/MelonMadnessDeluxe/version.txt")
    };

    /**
     * Returns every table type in table order, eight here, without the GameType.isSupported filter
     * that getVersions applies.
     */
    public static int[] getGameTypes() {
        int[] result = new int[games.length];
        for (int i = 0; i < games.length; ++i) {
            result[i] = games[i].type;
        }
        return result;
    }

    /**
     * Like the other getters, an unmatched type gets the fallback entry, so getTrackerName(0) or
     * any other unlisted type returns "unknown_game".
     */
    public static String getTrackerName(int gameType) {
        return getGame(gameType).trackerName;
    }

    public static int getHandlerResourceId(int gameType) {
        return getGame(gameType).handlerResource;
    }

    public static int getSplashResource(int type) {
        return getGame(type).splashResource;
    }

    public static int getScreenResource(int type) {
        return getGame(type).screenResource;
    }

    /**
     * The map is keyed by version title, so entries that share a title collapse into one: 20207
     * and 20208 both write "BlackJack" from the same file and leave a single entry.
     */
    public static Map<String, String> getVersions(Context context) {
        Map<String, String> versions = new HashMap<>();

        for (Game game : games) {
            if (!GameType.isSupported(game.type)) {
                continue;
            }
            // A version file that can't be opened or read drops only that entry, and the remaining
            // games are still read.
            try {
                versions.put(game.versionTitle, getVersion(game.versionPath, context));
            } catch (IOException e) {
                // games whose version file can't be read are left out
            }
        }
        return versions;
    }

    /**
     * Linear scan that returns the first entry with a matching type; when nothing matches, a fresh
     * fallback entry is built on each call, reusing the black jack drawables and version path.
     */
    private static Game getGame(int gameType) {
        for (Game game : games) {
            if (game.type == gameType) {
                return game;
            }
        }
        return new Game(0,
                R.drawable.black_jack_icon,
                R.drawable.black_jack_splash_icon,
                R.drawable.black_jack_promotion,
                "unknown_game",
                "Unknown Game: ",
                "SliderGames/Bj/version.txt");
    }

    private static String getVersion(String versionFile, Context context) throws IOException {
        StringBuilder result = new StringBuilder();
        // Opens the file from the app's assets by its relative path, such as
        // "SliderGames/Bj/version.txt".
        InputStream stream = context.getAssets().open(versionFile);

        BufferedReader reader = new BufferedReader(new InputStreamReader(stream));
        String line;
        // Lines are joined with no separator, so a file holding "1.2" and "3" on two lines yields
        // "1.23".
        while ((line = reader.readLine()) != null) {
            result.append(line);
        }
        // Closing the reader also closes the wrapped asset stream.
        reader.close();
        return result.toString();
    }

    /**
     * Value holder for one table row; its fields are set only by the constructor and are read
     * directly by the outer class.
     */
    private static class Game {
        private int type;
        private int handlerResource;
        private int splashResource;
        private int screenResource;
        private String trackerName;
        private String versionTitle;
        private String versionPath;

        public Game(int type,
                    int handlerResource,
                    int splashResource,
                    int screenResource,
                    String trackerName,
                    String versionTitle,
                    String versionPath) {
            this.type = type;
            this.handlerResource = handlerResource;
            this.splashResource = splashResource;
            this.screenResource = screenResource;
            this.trackerName = trackerName;
            this.versionTitle = versionTitle;
            this.versionPath = versionPath;
        }
    }

}
