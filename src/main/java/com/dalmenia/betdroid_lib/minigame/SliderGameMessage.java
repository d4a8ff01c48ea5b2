/*
 * Mutable message for the Cocos slider game, grouping app info, login data, game state, network
 * status, an optional score and a message id. Callers create one, fill only the sections they need
 * and pass it to CocosConnector; untouched fields stay null. AppInfo, HostLogin and GameState
 * exist from construction, while Score is created on the first getScore call. The enums override
 * toString to give capitalized strings such as "ShowLeft" instead of the constant names.
 */
package com.dalmenia.betdroid_lib.minigame;

public class SliderGameMessage {
    /**
     * toString gives "Connected" or "Disconnected", not the constant name.
     */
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

    /**
     * Boxed so that an unset id stays null.
     */
    private Integer messageId;
    private NetworkStatus networkStatus;
    private AppInfo appInfo = new AppInfo();
    private HostLogin hostLogin = new HostLogin();
    private GameState gameState = new GameState();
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

    // the score is created lazily so that isScoreExists can tell whether it was used
    public Score getScore() {
        if (score == null) {
            score = new Score();
        }
        return score;
    }

    /**
     * Also true after a getScore call that set nothing, because the getter alone creates the
     * instance.
     */
    public boolean isScoreExists() {
        return score != null;
    }

    public static class Score {
        private Integer height;
        private Boolean show;

        /**
         * A new score defaults to shown; height stays null until set.
         */
        public Score() {
            show = true;
        }

        /**
         * Returns a Boolean, but the constructor and the primitive setter keep it non-null.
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

    public static class GameState {
        private State state;
        private Visible visible;
        /**
         * Boxed so a message without a game type carries null. The setter takes a primitive, so
         * once set, the value cannot go back to null.
         */
        private Integer gameType;

        public enum Visible {
            SHOW("Show"),
            HIDE("Hide"),
            SHOW_LEFT("ShowLeft"),
            SHOW_RIGHT("ShowRight");

            private String name;

            Visible(String s) {
                name = s;
            }

            @Override
            public String toString() {
                return name;
            }
        }

        public enum State {
            RESET("Reset"),
            INIT("Init"),
            LOGOUT("Logout");

            private String name;

            State(String s) {
                name = s;
            }

            @Override
            public String toString() {
                return name;
            }
        }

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
    
    public static class HostLogin {
        private String accountName;
        private String screenName;
        private String currencyCode;
        private String countryCode;
        private String sso;
        private String nameIdentifier;
        /**
         * Null until setState is called; fillHostLogin in SliderGame leaves it unset.
         */
        private State state;

        /**
         * Separate from GameState.State, which has its own Logout value.
         */
        public enum State {
            LOGIN("Login"), LOGOUT("Logout");

            private String name;

            State(String s) {
                name = s;
            }

            @Override
            public String toString() {
                return name;
            }
        }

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

        public String getSso() {
            return sso;
        }

        public void setSso(String sso) {
            this.sso = sso;
        }

        public String getNameIdentifier() {
            return nameIdentifier;
        }

        public void setNameIdentifier(String nameIdentifier) {
            this.nameIdentifier = nameIdentifier;
        }
    }

    public static class AppInfo {
        private String brand;
        private String language;
        private String ipAddress;
        private String gameBaseUrl;
        /**
         * Stored by reference, so the array given to setSliderGameTypes and the one returned by
         * getSliderGames are the same object, and changes show on both sides.
         */
        private int[] sliderGameTypes;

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

        public String getGameBaseUrl() {
            return gameBaseUrl;
        }

        public void setGameBaseUrl(String gameBaseUrl) {
            this.gameBaseUrl = gameBaseUrl;
        }

        public int[] getSliderGames() {
            return sliderGameTypes;
        }

        public void setSliderGameTypes(int[] types) {
            sliderGameTypes = types;
        }
    }
}
