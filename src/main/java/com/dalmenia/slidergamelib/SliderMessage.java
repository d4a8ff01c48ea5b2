/*
 * Mutable data holder for one message, with a message id, app info, host login, game state,
 * network status and an optional score section. AppInfo, HostLogin and GameState are created with
 * the message, so their getters never return null and callers fill them in place through setters;
 * messageId and networkStatus stay null until set. The score section is created only on the first
 * getScore call, and isScoreExists tells whether that has happened. Each enum carries a display
 * string that toString returns, e.g. GameState.Visible.SHOW_LEFT gives "ShowLeft".
 */
package com.dalmenia.slidergamelib;

class SliderMessage {
    private Integer messageId;
    /**
     * These three sections are created eagerly and never replaced, since no setter exists for
     * them; callers change them through the returned object.
     */
    private AppInfo appInfo = new AppInfo();
    private HostLogin hostLogin = new HostLogin();
    private GameState gameState = new GameState();
    private NetworkStatus networkStatus;

    /**
     * Stays null until getScore is first called, which is what isScoreExists checks.
     */
    private Score score = null;

    public Integer getMessageId() {
        return messageId;
    }

    public void setMessageId(Integer messageId) {
        this.messageId = messageId;
    }

    public AppInfo getAppInfo() {
        return appInfo;
    }

    public HostLogin getHostLogin() {
        return hostLogin;
    }

    public GameState getGameState() {
        return gameState;
    }

    public NetworkStatus getNetworkStatus() {
        return networkStatus;
    }

    public void setNetworkStatus(NetworkStatus networkStatus) {
        this.networkStatus = networkStatus;
    }

    /**
     * Any call creates the section, even one that only reads the score, and from then on
     * isScoreExists returns true; check isScoreExists first to inspect the message without
     * creating it.
     */
    public Score getScore() {
        if (score == null) {
            score = new Score();
        }
        return score;
    }

    public boolean isScoreExists() {
        return score != null;
    }

    public static class AppInfo {
        private String brand;
        private String language;
        private String ipAddress;
        private String baseUrl;
        /**
         * setGameTypes stores the given array itself, so later changes to the caller's array show
         * through getGameTypes.
         */
        private int[] gameTypes;

        public String getBrand() {
            return brand;
        }

        public void setBrand(String brand) {
            this.brand = brand;
        }

        public String getLanguage() {
            return language;
        }

        public void setLanguage(String language) {
            this.language = language;
        }

        public String getIpAddress() {
            return ipAddress;
        }

        public void setIpAddress(String ipAddress) {
            this.ipAddress = ipAddress;
        }

        public String getBaseUrl() {
            return baseUrl;
        }

        public void setBaseUrl(String baseUrl) {
            this.baseUrl = baseUrl;
        }

        public int[] getGameTypes() {
            return gameTypes;
        }

        public void setGameTypes(int[] gameTypes) {
            this.gameTypes = gameTypes;
        }
    }

    public static class HostLogin {
        public enum State {
            /**
             * The string passed to each constant is what toString returns, e.g. LOGOUT gives
             * "Logout", not the constant name.
             */
            LOGIN("Login"), LOGOUT("Logout");

            private String name;

            State(String name) {
                this.name = name;
            }

            @Override
            public String toString() {
                return name;
            }
        }

        /**
         * Null until setState is called; every other field here is likewise null until set.
         */
        private State state;

        private String accountName;
        private String screenName;
        private String currencyCode;
        private String countryCode;
        private String ipCountryCode;
        private String authToken;
        private String nameIdentifier;

        public State getState() {
            return state;
        }

        public void setState(State state) {
            this.state = state;
        }

        public String getAccountName() {
            return accountName;
        }

        public void setAccountName(String accountName) {
            this.accountName = accountName;
        }

        public String getScreenName() {
            return screenName;
        }

        public void setScreenName(String screenName) {
            this.screenName = screenName;
        }

        public String getCurrencyCode() {
            return currencyCode;
        }

        public void setCurrencyCode(String currencyCode) {
            this.currencyCode = currencyCode;
        }

        public String getCountryCode() {
            return countryCode;
        }

        public void setCountryCode(String countryCode) {
            this.countryCode = countryCode;
        }

        public String getIpCountryCode() {
            return ipCountryCode;
        }

        public void setIpCountryCode(String ipCountryCode) {
            this.ipCountryCode = ipCountryCode;
        }

        public String getAuthToken() {
            return authToken;
        }

        public void setAuthToken(String authToken) {
            this.authToken = authToken;
        }

        public String getNameIdentifier() {
            return nameIdentifier;
        }

        public void setNameIdentifier(String nameIdentifier) {
            this.nameIdentifier = nameIdentifier;
        }
    }

    public static class GameState {
        public enum State {
            /**
             * This LOGOUT is separate from HostLogin.State.LOGOUT, though both print "Logout".
             */
            RESET("Reset"), INIT("Init"), LOGOUT("Logout"), NONE("None");

            private String name;

            State(String name) {
                this.name = name;
            }

            @Override
            public String toString() {
                return name;
            }
        }

        public enum Visible {
            SHOW("Show"), HIDE("Hide"), SHOW_LEFT("ShowLeft"), SHOW_RIGHT("ShowRight");

            private String name;

            Visible(String name) {
                this.name = name;
            }

            @Override
            public String toString() {
                return name;
            }
        }

        private State state;
        /**
         * Boxed so it can be null before setGameType is called; assigning that null result of
         * getGameType to an int throws NullPointerException.
         */
        private Integer gameType;
        private Visible visible;

        public State getState() {
            return state;
        }

        public void setState(State state) {
            this.state = state;
        }

        public Visible getVisible() {
            return visible;
        }

        public void setVisible(Visible visible) {
            this.visible = visible;
        }

        public Integer getGameType() {
            return gameType;
        }

        public void setGameType(int gameType) {
            this.gameType = gameType;
        }
    }

    public static class Score {
        private Integer height;
        /**
         * show starts true, so a newly created score section is shown unless setShow(false) is
         * called; height stays null until setHeight.
         */
        private Boolean show = true;

        /**
         * The Boolean returned is never null, because the field starts true and setShow only
         * accepts a primitive.
         */
        public Boolean isShow() {
            return show;
        }

        public void setShow(boolean show) {
            this.show = show;
        }

        public Integer getHeight() {
            return height;
        }

        public void setHeight(int height) {
            this.height = height;
        }
    }

    public enum NetworkStatus {
        CONNECTED("Connected"), DISCONNECTED("Disconnected");

        private String name;

        NetworkStatus(String name) {
            this.name = name;
        }

        @Override
        public String toString() {
            return name;
        }
    }
}
