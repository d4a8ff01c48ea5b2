package com.dalmenia.kibana.model;

/**
 * Used to store all data related to the Slider games experience event.
 */

public class KibanaSliderGamesEvent {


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
     * Static setters write the field directly so the Builder can fill a fresh instance without the
     * instance setters; each one only assigns, so null is stored as given.
     */
    public static void setDynaconGamesList2(KibanaSliderGamesEvent kibanaSliderGamesEvent, String str) {
        kibanaSliderGamesEvent.dynaconGamesList = str;
    }

    public static void setGameMessage2(KibanaSliderGamesEvent kibanaSliderGamesEvent, String str) {
        kibanaSliderGamesEvent.gameMessage = str;
    }

    public static void setLoginStatus2(KibanaSliderGamesEvent kibanaSliderGamesEvent, String str) {
        kibanaSliderGamesEvent.loginStatus = str;
    }

    public static void setPackagedGamesList2(KibanaSliderGamesEvent kibanaSliderGamesEvent, String str) {
        kibanaSliderGamesEvent.packagedGamesList = str;
    }

    public static void setUnityError2(KibanaSliderGamesEvent kibanaSliderGamesEvent, String str) {
        kibanaSliderGamesEvent.unityError = str;
    }

    public static void setBetInfo2(KibanaSliderGamesEvent kibanaSliderGamesEvent, String str) {
        kibanaSliderGamesEvent.betInfo = str;
    }

    public static void setServerError2(KibanaSliderGamesEvent kibanaSliderGamesEvent, String str) {
        kibanaSliderGamesEvent.serverError = str;
    }

    public static void setUnfinishedGameInfo2(KibanaSliderGamesEvent kibanaSliderGamesEvent, String str) {
        kibanaSliderGamesEvent.unfinishedGameInfo = str;
    }

    public static void setLastPlayedGame2(KibanaSliderGamesEvent kibanaSliderGamesEvent, String str) {
        kibanaSliderGamesEvent.lastPlayedGame = str;
    }

    public static void setGameSocketStatus2(KibanaSliderGamesEvent kibanaSliderGamesEvent, String str) {
        kibanaSliderGamesEvent.gameSocketStatus = str;
    }

    public static void setGameName2(KibanaSliderGamesEvent kibanaSliderGamesEvent, String str) {
        kibanaSliderGamesEvent.gameName = str;
    }



    /**
     * There is no getter for gameMessage or unityError, so those two values can be set but not
     * read back through this class.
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
     * Instance setters overwrite one field in place; an event already built can be changed
     * afterwards through them.
     */
    public void setBetInfo(String str) {
        this.betInfo = str;
    }

    public void setDynaconGamesList(String str) {
        this.dynaconGamesList = str;
    }

    public void setGameMessage(String gameMessage) {
        this.gameMessage = gameMessage;
    }

    public void setGameName(String str) {
        this.gameName = str;
    }

    public void setGameSocketStatus(String str) {
        this.gameSocketStatus = str;
    }

    public void setLastPlayedGame(String str) {
        this.lastPlayedGame = str;
    }

    public void setLoginStatus(String str) {
        this.loginStatus = str;
    }

    public void setPackagedGamesList(String str) {
        this.packagedGamesList = str;
    }

    public void setServerError(String str) {
        this.serverError = str;
    }

    public void setUnfinishedGameInfo(String str) {
        this.unfinishedGameInfo = str;
    }

    public void setUnityError(String unityError) {
        this.unityError = unityError;
    }


    /**
     * Collects values for one event; every field left unset stays null in the built event.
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



        public Builder betInfo(String str) {
            this.betInfo = str;
            return this;
        }

        /**
         * Each call creates a new event, so one Builder can produce several events that share its
         * current values but not each other's fields.
         */
        public KibanaSliderGamesEvent build() {
            KibanaSliderGamesEvent kibanaSliderGamesEvent = new KibanaSliderGamesEvent();
            // All eleven fields are copied here; a field added to the class must also get a static
            // setter and a line in this method, or it stays null.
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
            // The order of these copies does not matter, since each writes a different field.
            setGameMessage2(kibanaSliderGamesEvent, this.gameMessage);

            return kibanaSliderGamesEvent;
        }

        public Builder dynaconGamesList(String str) {
            this.dynaconGamesList = str;
            return this;
        }

        public Builder gameMessage(String gameMessage) {
            this.gameMessage = gameMessage;
            return this;
        }

        public Builder gameName(String str) {
            this.gameName = str;
            return this;
        }

        public Builder gameSocketStatus(String str) {
            this.gameSocketStatus = str;
            return this;
        }

        public Builder lastPlayedGame(String str) {
            this.lastPlayedGame = str;
            return this;
        }

        public Builder loginStatus(String str) {
            this.loginStatus = str;
            return this;
        }

        public Builder packagedGamesList(String str) {
            this.packagedGamesList = str;
            return this;
        }

        public Builder serverError(String str) {
            this.serverError = str;
            return this;
        }

        public Builder unfinishedGameInfo(String str) {
            this.unfinishedGameInfo = str;
            return this;
        }

        /**
         * The last builder method, for the Unity error text; like the others it returns this so
         * calls can be chained.
         */
        public Builder unityError(String last) {
            this.unityError = last;
            return this;
        }


    }

}
