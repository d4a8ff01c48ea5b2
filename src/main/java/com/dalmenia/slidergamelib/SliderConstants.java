/*
 * Groups the library's numeric error codes, game-type ids, host action parameter keys and tracker
 * categories as constants. Error and HostActionParams can only be seen inside the package, while
 * GameType and TrackerType are public.
 */
package com.dalmenia.slidergamelib;

public class SliderConstants {

    private SliderConstants() {
        // Throws so that even a reflective call cannot make an instance.
        throw new UnsupportedOperationException();
    }

    //Error Group
    interface Error {
        int AUTHENTICATION_FAIL = 2;
        int JOIN_FAIL = 4;
        int CONFIGURATION_FAIL = 5;
        int CURRENT_GAME_NOT_FINISHED = 6;

        int UNSUPPORTED_DATA_FORMAT = 10;
        int INSUFFICIENT_DATA = 11;
    }

    public interface GameType {
        int BLACK_JACK = 20207;
        int BLACK_JACK_ES = 20208;
        int PERFECT_BLACK_JACK_PRO = 20216;
        int PERFECT_BLACK_JACK_PRO_ES = 20223;
        int MINI_ROULETTE = 20108;
        int EURO_ROULETTE = 20112;
        int MELON_MADNESS_DELUXE = 80346;
        int LIVE_ROULETTE = 80192;
    }

    interface HostActionParams {
        String URL = "URL";
    }

    public enum TrackerType {
        EVENT, ERROR
    }
}
