// Stand-in for the casino game server's game rules, not the real games: the games this stand-in offers,
// a three-reel slot with a small pay table and a single-zero roulette with its standard bet spots.
// Amounts are in minor units (cents); outcomes come from the server's seeded java.util.Random.
package com.dalmenia.stubs.gameserver;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Random;

final class CasinoTables {

    enum Kind { SLOT, ROULETTE }

    static final class Game {
        final String name;
        final Kind kind;
        final long minBet;
        final long maxBet;

        Game(String name, Kind kind, long minBet, long maxBet) {
            this.name = name;
            this.kind = kind;
            this.minBet = minBet;
            this.maxBet = maxBet;
        }
    }

    /** Games by the variant names the slider asks for. */
    static final Map<String, Game> GAMES = new LinkedHashMap<>();

    static {
        for (String slot : new String[]{"ivymgmgrandmillions", "ivyborgatacashspinner", "ivybisonfury"}) {
            GAMES.put(slot, new Game(slot, Kind.SLOT, 10, 10_000));
        }
        for (String roulette : new String[]{"ivyslidereuroroulette", "ivyeuroroulettepro", "ivyminislidereuroroulette"}) {
            GAMES.put(roulette, new Game(roulette, Kind.ROULETTE, 10, 50_000));
        }
    }

    // ---- slot: three reels, three visible rows; line 1 is the middle row, line 2 the top, line 3 the bottom

    static final int SEVEN = 0, BAR = 1, BELL = 2, CHERRY = 3, LEMON = 4;
    /** Pay for three of a symbol on a line, in multiples of the bet per line; two cherries from the left pay 2. */
    private static final int[] THREE_OF_A_KIND = {50, 20, 10, 5, 0};
    private static final int TWO_CHERRIES = 2;
    static final int[][] REELS = {
            {SEVEN, CHERRY, LEMON, BELL, BAR, LEMON, CHERRY, BELL, LEMON, BAR},
            {CHERRY, LEMON, BAR, SEVEN, BELL, LEMON, CHERRY, LEMON, BELL, BAR},
            {LEMON, BELL, CHERRY, BAR, LEMON, SEVEN, CHERRY, BELL, LEMON, BAR},
    };
    static final int MAX_LINES = 3;
    private static final int[] LINE_ROW = {0, 1, 0, 2};

    static final class SlotSpin {
        final int[] stops = new int[REELS.length];
        /** lineNumber -> win for every winning line */
        final Map<Integer, Long> lineWins = new LinkedHashMap<>();
        long totalWin;
    }

    static SlotSpin spinSlot(Random random, long betPerLine, int lines) {
        SlotSpin spin = new SlotSpin();
        for (int r = 0; r < REELS.length; r++) {
            spin.stops[r] = random.nextInt(REELS[r].length);
        }
        for (int line = 1; line <= lines; line++) {
            int row = LINE_ROW[line];
            int a = symbolAt(0, spin.stops[0], row), b = symbolAt(1, spin.stops[1], row), c = symbolAt(2, spin.stops[2], row);
            int multiplier = a == b && b == c ? THREE_OF_A_KIND[a] : a == CHERRY && b == CHERRY ? TWO_CHERRIES : 0;
            if (multiplier > 0) {
                spin.lineWins.put(line, multiplier * betPerLine);
                spin.totalWin += multiplier * betPerLine;
            }
        }
        return spin;
    }

    static int symbolAt(int reel, int stop, int row) {
        int[] strip = REELS[reel];
        return strip[(stop + row) % strip.length];
    }

    // ---- roulette: single zero; bet ids 0-36 straight up, then the outside bets

    static final int RED = 37, BLACK = 38, EVEN = 39, ODD = 40, LOW = 41, HIGH = 42, DOZEN_1 = 43, DOZEN_2 = 44, DOZEN_3 = 45;
    private static final List<Integer> RED_NUMBERS = List.of(1, 3, 5, 7, 9, 12, 14, 16, 18, 19, 21, 23, 25, 27, 30, 32, 34, 36);

    static boolean isRouletteBet(int betId) {
        return betId >= 0 && betId <= DOZEN_3;
    }

    /** Pay-out odds of a bet id: 35 to 1 straight up, 2 to 1 on a dozen, 1 to 1 on the even-money bets. */
    static int odds(int betId) {
        return betId <= 36 ? 35 : betId >= DOZEN_1 ? 2 : 1;
    }

    static boolean covers(int betId, int pocket) {
        if (betId <= 36) {
            return betId == pocket;
        }
        if (pocket == 0) {
            return false;
        }
        switch (betId) {
            case RED: return RED_NUMBERS.contains(pocket);
            case BLACK: return !RED_NUMBERS.contains(pocket);
            case EVEN: return pocket % 2 == 0;
            case ODD: return pocket % 2 == 1;
            case LOW: return pocket <= 18;
            case HIGH: return pocket >= 19;
            default: return (pocket - 1) / 12 == betId - DOZEN_1;
        }
    }

    /** What a bet brings back when the ball lands in pocket: stake plus winnings, or 0. */
    static long rouletteReturn(int betId, long amount, int pocket) {
        return covers(betId, pocket) ? amount * (odds(betId) + 1) : 0;
    }

    static int spinRoulette(Random random) {
        return random.nextInt(37);
    }

    static List<Integer> rouletteBetIds() {
        List<Integer> ids = new ArrayList<>();
        for (int id = 0; id <= DOZEN_3; id++) {
            ids.add(id);
        }
        return ids;
    }

    private CasinoTables() {
    }
}
