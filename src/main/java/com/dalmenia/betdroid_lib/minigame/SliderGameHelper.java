/*
 * Static catalog of the known slider games. Each Game record holds a type id, icon, splash and
 * screen drawables, help-URL suppliers, a name string and a version-file location. Lookups by type
 * scan the table, and an unknown type gets a placeholder Game with type 0 and empty URLs, so the
 * getters never face a null game. getVersions joins the version text of each catalog game that
 * SliderGame reports as supported, reading every file from the app's assets.
 */
package com.dalmenia.betdroid_lib.minigame;

import android.content.Context;

import com.dalmenia.betdroid_lib.BetdroidApplication;
import com.dalmenia.betdroid_lib.R;
import com.dalmenia.betdroid_lib.environments.EnvironmentManager;

import java.io.BufferedReader;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;

public class SliderGameHelper {
    /**
     * Types 20207 and 20208 carry identical resources, URLs and version file. Array order fixes
     * the order of getGameTypes and getVersions.
     */
    private final static Game[] games = {
            new Game(
                    20207,
                    R.drawable.slider_game_bj_icon,
                    R.drawable.slider_game_black_jack_splash_icon,
                    R.drawable.slider_black_jack_screen,
                    (new Game.Action<String>() {
                        // The URL is read from the current environment's POS URLs each time action
                        // runs, not once at class load.
                        @Override
                        public String action() {
                            return EnvironmentManager.getPosUrls(BetdroidApplication.instance()).slider_game_help_blackjack;
                        }
                    }),
                    (new Game.Action<String>() {
                        @Override
                        public String action() {
                            return EnvironmentManager.getPosUrls(BetdroidApplication.instance()).slider_game_help_blackjack;
                        }
                    }),
                    "blackjack",
                    "BlackJack: v",
                    "Bj/version.txt"
            ),
            new Game(
                    20208,
                    R.drawable.slider_game_bj_icon,
                    R.drawable.slider_game_black_jack_splash_icon,
                    R.drawable.slider_black_jack_screen,
                    (new Game.Action<String>() {
                        @Override
                        public String action() {
                            return EnvironmentManager.getPosUrls(BetdroidApplication.instance()).slider_game_help_blackjack;
                        }
                    }),
                    (new Game.Action<String>() {
                        @Override
                        public String action() {
                            return EnvironmentManager.getPosUrls(BetdroidApplication.instance()).slider_game_help_blackjack;
                        }
                    }),
                    "blackjack",
                    "BlackJack: v",
                    "Bj/version.txt"
            ),
            new Game(
                    20108,
                    R.drawable.slider_game_roulette_icon,
                    R.drawable.slider_game_roulette_splash_icon,
                    R.drawable.slider_roulette_screen,
                    (new Game.Action<String>() {
                        @Override
                        public String action() {
                            return EnvironmentManager.getPosUrls(BetdroidApplication.instance()).slider_game_help_roulette;
                        }
                    }),
                    (new Game.Action<String>() {
                        @Override
                        public String action() {
                            return EnvironmentManager.getPosUrls(BetdroidApplication.instance()).slider_game_help_blackjack;
                        }
                    }),
                    "roulette",
                    "Roulette: v",
                    "Roulette/version.txt"
            )
    };

    /**
     * Lists every catalog type, whether or not the brand and country support it.
     */
    public static int[] getGameTypes() {
        int[] result = new int[games.length];

        for (int i=0; i<games.length; i++) {
            result[i] = games[i].type;
        }

        return result;
    }

    public static String getCapptainName(int gameType) {
        final Game game = getGame(gameType);
        return game.capptainName;
    }

    public static String getHelpUrl(int gameType) {
        final Game game = getGame(gameType);
        // Runs the supplier now; for an unknown type the placeholder returns an empty string.
        return game.helpUrlReceiver.action();
    }

    public static int getHandlerResourceId(int gameType) {
        final Game game = getGame(gameType);
        return game.handlerResource;
    }

    public static int getSplashResourceId(int gameType) {
        final Game game = getGame(gameType);
        return game.splashResource;
    }

    public static int getScreenResource(int gameType) {
        final Game game = getGame(gameType);
        return game.screenResource;
    }

    /**
     * Each supported game adds two newlines followed by its version line. When the file cannot be
     * read, only the newlines are added. Example: if only 20108 is supported, the result is
     * "\n\nRoulette: v" followed by the file's lines.
     */
    public static String getVersions() {
        final StringBuilder result = new StringBuilder();

        for (Game g : games) {
            if (SliderGame.isSupportedSliderGame(g.type)) {
                result.append("\n\n");
                result.append(getVersion(g.versionPath, BetdroidApplication.instance(), g.versionTitle));
            }
        }

        return result.toString();
    }

    // unknown game types get a placeholder game
    private static Game getGame(int gameType) {
        // First match wins; no type appears twice in the table.
        for (Game g : games) {
            if (g.type == gameType) {
                return g;
            }
        }

        // A new placeholder is built on every miss; it pairs the blackjack icons with the roulette
        // screen.
        return new SliderGameHelper.Game(
                0,
                R.drawable.slider_game_bj_icon,
                R.drawable.slider_game_black_jack_splash_icon,
                R.drawable.slider_roulette_screen,
                (new Game.Action<String>() {
                    @Override
                    public String action() {
                        return "";
                    }
                }),
                (new Game.Action<String>() {
                    @Override
                    public String action() {
                        return "";
                    }
                }),
                "unknown_game",
                "Unknown Game: ",
                "Bj/version.txt"
        );
    }


    /**
     * Lines are appended to the title with no separators. Any IOException returns an empty string
     * rather than the title alone.
     */
    private static String getVersion(String path, Context context, String gameTitle){
        final StringBuilder version = new StringBuilder();
        version.append(gameTitle);

        String result = "";
        try {
            InputStream is = context.getAssets().open(path);
            BufferedReader in = new BufferedReader(new InputStreamReader(is));
            String line;
            while ((line = in.readLine()) != null) {
                version.append(line);
            }
            in.close();
        } catch (IOException e) {
            return result;
        }

        result = version.toString();
        return result;
    }

    /**
     * Fields are set only in the constructor, and the outer class reads them directly.
     */
    private static class Game {
        private String capptainName;
        private Action<String> helpUrlReceiver;
        private Action<String> responsibleGamingUrl;
        private int handlerResource;
        private int splashResource;
        private int type;
        private int screenResource;
        private String versionTitle;
        private String versionPath;

        /**
         * Argument order differs from field order: screenResource is the fourth parameter but is
         * assigned last.
         */
        public Game(int type, int handlerResource, int splashResource, int screenResource, Action<String> helpUrlReceiver, Action<String> responsibleGamingUrl, String capptainName, String versionTitle, String versionPath) {
            this.type = type;
            this.handlerResource = handlerResource;
            this.splashResource = splashResource;
            this.helpUrlReceiver = helpUrlReceiver;
            this.responsibleGamingUrl = responsibleGamingUrl;
            this.capptainName = capptainName;
            this.versionTitle = versionTitle;
            this.versionPath = versionPath;
            this.screenResource = screenResource;
        }

        /**
         * Deferred supplier, so the value is computed when asked for rather than when the table is
         * built.
         */
        public static interface Action<T> {
            T action();
        }
    }

}
