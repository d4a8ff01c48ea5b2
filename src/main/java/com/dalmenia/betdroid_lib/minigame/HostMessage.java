/*
 * Holds one parsed message from the game: an optional message ID, an error status, a game state, a
 * balance, a list of requested host actions, a Capptain record and a game type. Each part stays
 * null when absent, and the game type stays 0. The nested enums turn wire names into constants
 * through lookup methods that return null for unknown text. The error-code enum also pulls out a
 * numeric error detail. CocosConnector.messageToHost reads these parts and treats null or 0 as not
 * present.
 */
package com.dalmenia.betdroid_lib.minigame;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

public class HostMessage {

    public static enum GameState {
        RESET("Reset"),
        INITIALIZED("Initialized"),
        LOGOUT("Logout"),
        START_ROUND("StartRound"),
        END_ROUND("EndRound");
        
        private String name;
        
        private GameState(String name) {
            this.name = name;
        }
        
        /**
         * The match is exact and case-sensitive: "Initialized" gives INITIALIZED, "initialized"
         * gives null, and a null argument also gives null.
         */
        public static GameState getState(String state) {
            for (GameState gameState : values()) {
                if (gameState.name.equals(state)) {
                    return gameState;
                }
            }
            return null;
        }
    }

    public static class RequestHostAction {
        private Type type;
        private String params;
        private String description;

        public Type getType() {
            return type;
        }

        public void setType(Type type) {
            this.type = type;
        }

        public String getParams() {
            return params;
        }

        public void setParams(String params) {
            this.params = params;
        }

        public String getDescription() {
            return description;
        }

        public void setDescription(String description) {
            this.description = description;
        }

        public static enum Type {
            OPEN_CASHIER("OpenCashier"),
            OPEN_HELP("OpenHelp"),
            HIDE_GAME("HideGame"),
            OPEN_RESPONSIBLE_GAMING("OpenResponsibleGaming");

            private String name;

            private Type(String name) {
                this.name = name;
            }

            /**
             * Same exact, case-sensitive lookup as GameState.getState: "HideGame" gives HIDE_GAME,
             * anything else unknown gives null.
             */
            public static Type getType(String type) {
                for (Type t : values()) {
                    if (t.name.equals(type)) {
                        return t;
                    }
                }
                return null;
            }
        }
    }
    
    public static class Error {
        private Code code;
        private String description;

        public Code getCode() {
            return code;
        }

        public void setCode(Code code) {
            this.code = code;
        }

        public String getDescription() {
            return description;
        }

        public void setDescription(String description) {
            this.description = description;
        }

        public static enum Code {
            S_OK, E_ERROR;

            /**
             * This field lives on the enum constant, so every message shares it. getErrorCode
             * returns whatever the most recent getCode call stored, so read it before another
             * message is parsed.
             */
            private int errorCode;

            public void setErrorCode(int e) {
                errorCode = e;
            }

            public int getErrorCode() {
                return errorCode;
            }

            /**
             * The string is matched by prefix, with S_OK checked first. Example: "E_ERROR 11"
             * gives E_ERROR and stores 11; "S_OK" gives S_OK; "OK" gives null. A null argument
             * throws.
             */
            public static Code getCode(String code) {
                if (code.startsWith(S_OK.name())) {
                    return S_OK;
                } else if (code.startsWith(E_ERROR.name())) {
                    E_ERROR.setErrorCode(parseErrorCode(code));
                    return E_ERROR;
                }
                return null;
            }

            /**
             * Takes the first run of digits anywhere in the string. "E_ERROR:4" gives 4, and
             * "E_ERROR" gives 0. A digit run too large for an int makes parseInt throw
             * NumberFormatException.
             */
            private static int parseErrorCode(String error) {
                Pattern p = Pattern.compile("\\d+");
                Matcher m = p.matcher(error);
                if (m.find()) {
                    String errorCode = m.group();
                    return Integer.parseInt(errorCode);
                }
                return 0;
            }
        }
    }

    public static class Capptain {

        public static enum Type {
            EVENT, START_ACTIVITY, APP_INFO, ERROR, START_JOB, END_JOB, JOB_EVENT;

            private static final String EVENT_TITLE = "Event";
            private static final String START_ACTIVITY_TITLE = "StartActivity";
            private static final String APP_INFO_TITLE = "AppInfo";
            private static final String ERROR_TITLE = "Error";
            private static final String START_JOB_TITLE = "StartJob";
            private static final String END_JOB_TITLE = "EndJob";
            private static final String JOB_EVENT_TITLE = "JobEvent";

            /**
             * Unlike the other lookups, this one ignores case: "startjob" gives START_JOB. Unknown
             * text gives null, and a null argument throws.
             */
            public static HostMessage.Capptain.Type parseType(String type) {
                if (type.equalsIgnoreCase(EVENT_TITLE)) {
                    return EVENT;
                } else if (type.equalsIgnoreCase(START_ACTIVITY_TITLE)) {
                    return START_ACTIVITY;
                } else if (type.equalsIgnoreCase(APP_INFO_TITLE)) {
                    return APP_INFO;
                } else if (type.equalsIgnoreCase(ERROR_TITLE)) {
                    return ERROR;
                } else if (type.equalsIgnoreCase(START_JOB_TITLE)) {
                    return START_JOB;
                } else if (type.equalsIgnoreCase(END_JOB_TITLE)) {
                    return END_JOB;
                } else if (type.equalsIgnoreCase(JOB_EVENT_TITLE)) {
                    return JOB_EVENT;
                } else {
                    return null;
                }
            }
        }

        private String name;
        private HostMessage.Capptain.Type type;
        private String eventName;
        private Map<String, String> extras;

        public Type getType() {
            return type;
        }

        public void setType(Type type) {
            this.type = type;
        }

        public String getName() {
            return name;
        }

        public void setName(String name) {
            this.name = name;
        }

        public String getEventName() {
            return eventName;
        }

        public void setEventName(String eventName) {
            this.eventName = eventName;
        }

        public Map<String, String> getExtras() {
            return extras;
        }

        public void setExtras(Map<String, String> extras) {
            this.extras = extras;
        }
    }

    public static class Balance {
        private int value;

        public int getValue() {
            return value;
        }

        public void setValue(int value) {
            this.value = value;
        }
    }

    /**
     * It is an Integer so that an absent ID (null) differs from every real ID. CocosConnector
     * unblocks its sending only when this ID is present and equal to its own.
     */
    private Integer messageId;
    private Error error;
    private GameState gameState;
    private Balance balance;
    /**
     * Stays null until the first addRequestHostAction call; the getter returns this list as is, or
     * null.
     */
    private ArrayList<RequestHostAction> requestHostActions;
    private Capptain capptain;
    /**
     * 0 means no game type was given.
     */
    private int gameType;

    public Integer getMessageId() {
        return messageId;
    }

    public void setMessageId(Integer messageId) {
        this.messageId = messageId;
    }

    public Error getError() {
        return error;
    }

    public void setError(Error error) {
        this.error = error;
    }

    public GameState getGameState() {
        return gameState;
    }

    public void setGameState(GameState gameState) {
        this.gameState = gameState;
    }

    public Balance getBalance() {
        return balance;
    }

    public void setBalance(Balance balance) {
        this.balance = balance;
    }

    public List<RequestHostAction> getRequestHostActions() {
        return requestHostActions;
    }

    /**
     * Creates the list on first use. Actions keep their insertion order, and duplicates are kept.
     */
    public void addRequestHostAction(HostMessage.RequestHostAction hostAction) {
        if (this.requestHostActions == null) {
            this.requestHostActions = new ArrayList<HostMessage.RequestHostAction>();
        }
        this.requestHostActions.add(hostAction);
    }

    public Capptain getCapptain() {
        return capptain;
    }

    public void setCapptain(Capptain capptain) {
        this.capptain = capptain;
    }

    public int getGameType() {
        return gameType;
    }

    public void setGameType(int gameType) {
        this.gameType = gameType;
    }
}
