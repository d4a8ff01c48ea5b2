/*
 * Holds eleven string fields describing one slider-games event, and all of them stay null until
 * they are set. Callers either fill a Builder and call build, which copies every builder field
 * onto a fresh instance through the static two-argument setters, or change an existing instance
 * through its instance setters. Neither path checks or trims input, so nulls and empty strings are
 * stored as given. A field left unset on the builder is null on the built event.
 */
package com.dalmenia.kibana.model;

/**
 * Used to store all data related to the Slider games experience event.
 */

public class KibanaSliderGamesEvent {


    /**
     * Each field is an opaque string; nothing in this class parses or compares its contents.
     */
    private String betInfo;

    private String dynaconGamesList;

    private String gameMessage;



    private String gameName;

    private String gameSocketStatus;

    private String lastPlayedGame;

    private String loginStatus;

    private String packagedGamesList;

    private String serverError;

    private String unfinishedGameInfo;

    private String unityError;

    /**
     * These static setters write a private field of the event passed in, which is how
     * Builder.build fills a new instance from outside its own object. Passing a null event throws
     * NullPointerException.
     */
    public static void setDynaconGamesList2(KibanaSliderGamesEvent kibanaSliderGamesEvent, String dynaconGamesList) {
        kibanaSliderGamesEvent.dynaconGamesList = dynaconGamesList;
    }

    public static void setGameMessage2(KibanaSliderGamesEvent kibanaSliderGamesEvent, String gameMessage) {
        kibanaSliderGamesEvent.gameMessage = gameMessage;
    }

    public static void setLoginStatus2(KibanaSliderGamesEvent kibanaSliderGamesEvent, String loginStatus) {
        kibanaSliderGamesEvent.loginStatus = loginStatus;
    }

    public static void setPackagedGamesList2(KibanaSliderGamesEvent kibanaSliderGamesEvent, String packagedGamesList) {
        kibanaSliderGamesEvent.packagedGamesList = packagedGamesList;
    }

    public static void setUnityError2(KibanaSliderGamesEvent kibanaSliderGamesEvent, String unityError) {
        kibanaSliderGamesEvent.unityError = unityError;
    }

    public static void setBetInfo2(KibanaSliderGamesEvent kibanaSliderGamesEvent, String betInfo) {
        kibanaSliderGamesEvent.betInfo = betInfo;
    }

    public static void setServerError2(KibanaSliderGamesEvent kibanaSliderGamesEvent, String serverError) {
        kibanaSliderGamesEvent.serverError = serverError;
    }

    public static void setUnfinishedGameInfo2(KibanaSliderGamesEvent kibanaSliderGamesEvent, String unfinishedGameInfo) {
        kibanaSliderGamesEvent.unfinishedGameInfo = unfinishedGameInfo;
    }

    public static void setLastPlayedGame2(KibanaSliderGamesEvent kibanaSliderGamesEvent, String lastPlayedGame) {
        kibanaSliderGamesEvent.lastPlayedGame = lastPlayedGame;
    }

    public static void setGameSocketStatus2(KibanaSliderGamesEvent kibanaSliderGamesEvent, String gameSocketStatus) {
        kibanaSliderGamesEvent.gameSocketStatus = gameSocketStatus;
    }

    public static void setGameName2(KibanaSliderGamesEvent kibanaSliderGamesEvent, String gameName) {
        kibanaSliderGamesEvent.gameName = gameName;
    }



    /**
     * The getters return the stored reference as it is, or null if that field was never set.
     */
    public String getBetInfo() {
       return betInfo;
    }
    public String getDynaconGamesList() {
        return dynaconGamesList;
    }


    public String getGameName() {
        return gameName;
    }

    public String getGameSocketStatus() {
        return gameSocketStatus;
    }

    public String getLastPlayedGame() {
        return lastPlayedGame;
    }

    public String getLoginStatus() {
        return loginStatus;
    }

    public String getPackagedGamesList() {
        return packagedGamesList;
    }

    public String getServerError() {
        return serverError;
    }

    public String getUnfinishedGameInfo() {
        return unfinishedGameInfo;
    }


    /**
     * The instance setters overwrite a field in place, so an event can still be changed after
     * build returns; the last call wins.
     */
    public void setBetInfo(String betInfo) {
        this.betInfo = betInfo;
    }

    public void setDynaconGamesList(String dynaconGamesList) {
        this.dynaconGamesList = dynaconGamesList;
    }

    public void setGameMessage(String gameMessage) {
        this.gameMessage = gameMessage;
    }

    public void setGameName(String gameName) {
        this.gameName = gameName;
    }

    public void setGameSocketStatus(String gameSocketStatus) {
        this.gameSocketStatus = gameSocketStatus;
    }

    public void setLastPlayedGame(String lastPlayedGame) {
        this.lastPlayedGame = lastPlayedGame;
    }

    public void setLoginStatus(String loginStatus) {
        this.loginStatus = loginStatus;
    }

    public void setPackagedGamesList(String packagedGamesList) {
        this.packagedGamesList = packagedGamesList;
    }

    public void setServerError(String serverError) {
        this.serverError = serverError;
    }

    public void setUnfinishedGameInfo(String unfinishedGameInfo) {
        this.unfinishedGameInfo = unfinishedGameInfo;
    }

    public void setUnityError(String unityError) {
        this.unityError = unityError;
    }


    /**
     * Keeps its own copy of every value and hands them over only in build. Later builder calls
     * therefore do not affect events already built, and one builder can produce several events
     * with the same values.
     */
    public static class Builder {

        private String betInfo;

        private String dynaconGamesList;

        private String gameMessage;

        private String gameName;

        private String gameSocketStatus;

        private String lastPlayedGame;

        private String loginStatus;

        private String packagedGamesList;

        private String serverError;

        private String unfinishedGameInfo;

        private String unityError;



        /**
         * Stores the argument and returns this same builder so calls can be chained. Calling it
         * twice keeps only the second value.
         */
        public Builder betInfo(String betInfo) {
            this.betInfo = betInfo;
            return this;
        }

        /**
         * Creates a new event and copies all eleven builder fields onto it. The order of the
         * copies does not matter, because each call writes a different field.
         */
        public KibanaSliderGamesEvent build() {
            KibanaSliderGamesEvent kibanaSliderGamesEvent = new KibanaSliderGamesEvent();
            setBetInfo2(kibanaSliderGamesEvent, this.betInfo);
            setDynaconGamesList2(kibanaSliderGamesEvent, this.dynaconGamesList);
           setGameName2(kibanaSliderGamesEvent, this.gameName);
            setGameSocketStatus2(kibanaSliderGamesEvent, this.gameSocketStatus);
            setLastPlayedGame2(kibanaSliderGamesEvent, this.lastPlayedGame);
            setLoginStatus2(kibanaSliderGamesEvent, this.loginStatus);
            setPackagedGamesList2(kibanaSliderGamesEvent, this.packagedGamesList);
            setServerError2(kibanaSliderGamesEvent, this.serverError);
            setUnfinishedGameInfo2(kibanaSliderGamesEvent, this.unfinishedGameInfo);
            setUnityError2(kibanaSliderGamesEvent, this.unityError);
            setGameMessage2(kibanaSliderGamesEvent, this.gameMessage);

            return kibanaSliderGamesEvent;
        }

        public Builder dynaconGamesList(String dynaconGamesList) {
            this.dynaconGamesList = dynaconGamesList;
            return this;
        }

        public Builder gameMessage(String gameMessage) {
            this.gameMessage = gameMessage;
            return this;
        }

        public Builder gameName(String gameName) {
            this.gameName = gameName;
            return this;
        }

        public Builder gameSocketStatus(String gameSocketStatus) {
            this.gameSocketStatus = gameSocketStatus;
            return this;
        }

        public Builder lastPlayedGame(String lastPlayedGame) {
            this.lastPlayedGame = lastPlayedGame;
            return this;
        }

        public Builder loginStatus(String loginStatus) {
            this.loginStatus = loginStatus;
            return this;
        }

        public Builder packagedGamesList(String packagedGamesList) {
            this.packagedGamesList = packagedGamesList;
            return this;
        }

        public Builder serverError(String serverError) {
            this.serverError = serverError;
            return this;
        }

        public Builder unfinishedGameInfo(String unfinishedGameInfo) {
            this.unfinishedGameInfo = unfinishedGameInfo;
            return this;
        }

        /**
         * Whatever the parameter is called, its value goes into unityError.
         */
        public Builder unityError(String last) {
            this.unityError = last;
            return this;
        }


    }

}
