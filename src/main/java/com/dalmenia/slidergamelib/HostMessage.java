/*
 * Holds one parsed message from the slider game. Each section, such as error, state, balance,
 * tracker or actions, stays null unless present, and the has methods test for it. Enum lookups
 * turn wire names into constants and give null for unknown names.
 */
package com.dalmenia.slidergamelib;

import android.os.Bundle;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

/**
 * A message from the slider game to the host, as SliderParser reads it; each section is present
 * only when the message carried it.
 */
class HostMessage {

    public enum GameState {
        RESET("Reset"), INITIALIZED("Initialized"), LOADED("Loaded"), LOGOUT("Logout");

        private final String name;

        /**
         * The wire name is compared exactly, so "Loaded" gives LOADED but "LOADED" gives null.
         */
        GameState(String name) {
            this.name = name;
        }

        /**
         * Exact wire name; an unknown or null name gives null.
         */
        public static GameState getState(String state) {
            // A null state matches nothing, since equals(null) is false, and gives null.
            for (GameState gameState : values()) {
                if (gameState.name.equals(state)) {
                    return gameState;
                }
            }
            return null;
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

        public void setDescription(String description) {
            this.description = description;
        }

        public enum Code {
            S_OK, E_ERROR;

            /**
             * Kept on the constant itself, so every E_ERROR shares one value, and each parse of an
             * E_ERROR code overwrites it.
             */
            private int errorCode;

            public int getErrorCode() {
                return errorCode;
            }

            /**
             * Prefix match: "E_ERROR:4" gives E_ERROR with error code 4 (the first run of digits,
             * 0 when there is none); an unknown code gives null.
             */
            public static Code getCode(String code) {
                // code must not be null; S_OK is tried first, and any text after a matching prefix
                // is ignored.
                if (code.startsWith(S_OK.name())) {
                    return S_OK;
                } else if (code.startsWith(E_ERROR.name())) {
                    Matcher m = Pattern.compile("\\d+").matcher(code);
                    // "E_ERROR" with no digits gives 0; the pattern is compiled again on each
                    // call.
                    E_ERROR.errorCode = m.find() ? Integer.parseInt(m.group()) : 0;
                    return E_ERROR;
                }
                return null;
            }
        }
    }

    public static class Balance {
        /**
         * Stays 0 until a value is set.
         */
        private int value;

        public int getValue() {
            return value;
        }

        public void setValue(int value) {
            this.value = value;
        }
    }

    public static class RequestHostAction {
        private Type type;
        private String description;
        /**
         * A repeated key replaces the earlier value; getParamValue gives null for a key never
         * added.
         */
        private final Map<String, String> params = new HashMap<>();

        public Type getType() {
            return type;
        }

        public void setType(Type type) {
            this.type = type;
        }

        public void setDescription(String description) {
            this.description = description;
        }

        public void addParam(String key, String value) {
            params.put(key, value);
        }

        public String getParamValue(String key) {
            return params.get(key);
        }

        public enum Type {
            OPEN_CASHIER("OpenCashier"), OPEN_HELP("OpenHelp"), HIDE_GAME("HideGame"),
            OPEN_RESPONSIBLE_GAMING("OpenResponsibleGaming"), OPEN_URL("OpenUrl");

            private final String name;

            Type(String name) {
                this.name = name;
            }

            /**
             * Exact wire name; an unknown name gives null.
             */
            public static Type getType(String type) {
                // "OpenUrl" gives OPEN_URL; a different case or a null name gives null.
                for (Type t : values()) {
                    if (t.name.equals(type)) {
                        return t;
                    }
                }
                return null;
            }
        }
    }

    public static class Tracker {
        private Type type;
        private String name;
        private String eventName;
        private Bundle extras;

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

        public void setEventName(String eventName) {
            this.eventName = eventName;
        }

        public Bundle getExtras() {
            return extras;
        }

        public void setExtras(Bundle extras) {
            this.extras = extras;
        }

        public enum Type {
            EVENT, ERROR;

            /**
             * Case-insensitive: "Event" and "EVENT" both give EVENT; an unknown type gives null.
             */
            public static Type parseType(String type) {
                for (Type t : values()) {
                    // equalsIgnoreCase(null) is false, so a null type gives null.
                    if (t.name().equalsIgnoreCase(type)) {
                        return t;
                    }
                }
                return null;
            }
        }
    }

    /**
     * Boxed so that an absent value stays null instead of reading as 0.
     */
    private Integer messageId;
    private Integer gameType;
    private Error error;
    private GameState gameState;
    private Balance balance;
    private Tracker tracker;
    private List<RequestHostAction> requestHostActions;

    public Integer getMessageId() {
        return messageId;
    }

    public void setMessageId(Integer messageId) {
        this.messageId = messageId;
    }

    public boolean hasGameType() {
        return gameType != null;
    }

    public int getGameType() {
        // Unboxing a null throws NullPointerException, so hasGameType() must be true before this
        // call.
        return gameType;
    }

    public void setGameType(int gameType) {
        this.gameType = gameType;
    }

    public boolean hasError() {
        return error != null;
    }

    public Error getError() {
        return error;
    }

    public void setError(Error error) {
        this.error = error;
    }

    public boolean hasGameState() {
        return gameState != null;
    }

    public GameState getGameState() {
        return gameState;
    }

    public void setGameState(GameState gameState) {
        this.gameState = gameState;
    }

    public boolean hasBalance() {
        return balance != null;
    }

    public Balance getBalance() {
        return balance;
    }

    public void setBalance(Balance balance) {
        this.balance = balance;
    }

    public boolean hasTracker() {
        return tracker != null;
    }

    public Tracker getTracker() {
        return tracker;
    }

    public void setTracker(Tracker tracker) {
        this.tracker = tracker;
    }

    public boolean hasRequestHostActions() {
        return requestHostActions != null;
    }

    public List<RequestHostAction> getRequestHostActions() {
        return requestHostActions;
    }

    public void addRequestHostAction(RequestHostAction action) {
        // The list is created by the first add, so hasRequestHostActions() becomes true then;
        // actions keep their order of arrival.
        if (requestHostActions == null) {
            requestHostActions = new ArrayList<>();
        }
        requestHostActions.add(action);
    }
}
