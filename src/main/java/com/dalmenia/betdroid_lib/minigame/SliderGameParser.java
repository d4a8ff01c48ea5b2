/*
 * Converts between the app's SliderGameMessage and JSON text in both directions. convert builds an
 * org.json object from the message and its nested AppInfo, HostLogin, GameState and optional
 * Score, where each fill helper returns null for an empty part so that key is dropped. parse walks
 * incoming text with a Jackson streaming parser into a HostMessage and hands the nested Error,
 * Balance, Capptain and RequestHostAction sections to private helpers. Each helper consumes tokens
 * up to its section's closing token, so the main loop resumes at the next root field. Any
 * exception during parsing yields null.
 */
package com.dalmenia.betdroid_lib.minigame;

import com.fasterxml.jackson.core.JsonFactory;
import com.fasterxml.jackson.core.JsonParser;
import com.fasterxml.jackson.core.JsonToken;

import java.io.IOException;
import java.util.Arrays;
import java.util.HashMap;
import java.util.Map;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class SliderGameParser {
    /**
     * JSON key names shared by convert and parse; parse's switch statements compare them exactly,
     * so a key with different case falls to the default branch and is skipped.
     */
    private static final String MESSAGE_ID = "MsgID";
    private static final String IP = "IP";
    private static final String APP_INFO = "AppInfo";
    private static final String LANGUAGE = "Language";
    private static final String BRAND = "Brand";
    private static final String GAME_BASE_URL = "GameBaseUrl";
    private static final String SLIDER_GAMES = "SliderGames";
    private static final String HOST_LOGIN = "HostLogin";
    private static final String STATE = "State";
    private static final String ACCOUNT_NAME = "AccountName";
    private static final String SCREEN_NAME = "ScreenName";
    private static final String CURRENCY_CODE = "CurrencyCode";
    private static final String COUNTRY_CODE = "CountryCode";
    private static final String SSO = "SSO";
    private static final String NAME_IDENTIFIER = "NameIdentifier";
    private static final String GAME_STATE = "GameState";
    private static final String VISIBLE = "Visible";
    private static final String GAME_TYPE = "GameType";
    private static final String NETWORK_STATUS = "NetworkStatus";
    private static final String CAPPTAIN = "Capptain";
    private static final String EVENT_NAME = "EventName";
    private static final String NAME = "Name";
    private static final String TYPE = "Type";
    private static final String EXTRAS = "Extras";
    private static final String BALANCE = "Balance";
    private static final String VALUE = "Value";
    private static final String ERROR = "Error";
    private static final String CODE = "Code";
    private static final String REQUEST_HOST_ACTION = "RequestHostAction";
    private static final String PARAMS = "Params";
    private static final String DESCRIPTION = "Description";
    private static final String SCORE = "Score";
    private static final String SHOW = "Show";
    private static final String HEIGHT = "Height";

    public static String convert(SliderGameMessage m) {
        JSONObject result = new JSONObject();
        String json = "";

        try {
            // The id is written in its string form rather than as a number, e.g. id 7 becomes "7".
            result.put(MESSAGE_ID, String.valueOf(m.getMessageId()));
            result.put(APP_INFO, SliderGameParser.fill(m.getAppInfo()));
            result.put(HOST_LOGIN, SliderGameParser.fill(m.getHostLogin()));
            result.put(GAME_STATE, SliderGameParser.fill(m.getGameState()));
            // org.json drops a key whose value is null, so a null network status, or a nested part
            // whose fill returned null, is simply absent from the output.
            result.put(NETWORK_STATUS, m.getNetworkStatus());
            if (m.isScoreExists()) {
                result.put(SCORE, SliderGameParser.fill(m.getScore()));
            }
        } catch (JSONException e) {
            // On a JSONException the caller gets an empty string instead of an exception.
            return json;
        }

        json = result.toString();

        return json;
    }

    /**
     * Unknown fields are skipped, and any failure, including a root that is not an object, makes
     * the whole result null rather than a partial message.
     */
    public static HostMessage parse(String json) {
        HostMessage result;

        try {
            JsonParser jp = new JsonFactory().createJsonParser(json);
            JsonToken current = jp.nextToken();

            if (current != JsonToken.START_OBJECT) {
                throw new JSONException("Error: root should be object.");
            }

            result = new HostMessage();
            // Each pass reads one root field name, advances to its value and dispatches. Helpers
            // called from here must leave the parser on the closing token of the value they
            // consumed, so the next nextToken lands on a field name or on the root's END_OBJECT.
            while (jp.nextToken() != JsonToken.END_OBJECT) {
                String fieldName = jp.getCurrentName();
                // move from field name to field value
                jp.nextToken();

                switch (fieldName) {
                    case MESSAGE_ID:
                        // Parsing the token text accepts both a number and a numeric string, e.g.
                        // 42 and "42" both give 42; any other text throws and nulls the result.
                        result.setMessageId(Integer.parseInt(jp.getText()));
                        break;

                    case GAME_STATE:
                        result.setGameState(HostMessage.GameState.getState(jp.getText()));
                        break;
                    case ERROR:
                        // The Error and Balance objects are installed before their helpers run,
                        // because the helpers write through result.getError() and
                        // result.getBalance().
                        result.setError(new HostMessage.Error());
                        parseError(jp, result);
                        break;
                    case BALANCE:
                        result.setBalance(new HostMessage.Balance());
                        parseBalance(jp, result);
                        break;
                    case GAME_TYPE:
                        // getIntValue needs a numeric token, so GameType must arrive as a JSON
                        // number.
                        result.setGameType(jp.getIntValue());
                        break;
                    case CAPPTAIN:
                        final HostMessage.Capptain capptain = new HostMessage.Capptain();
                        parseCapptain(jp, capptain);
                        result.setCapptain(capptain);
                        break;
                    case REQUEST_HOST_ACTION:
                        // RequestHostAction is expected to hold an array of objects; every element
                        // becomes an action on the result.
                        parseRequestHostActions(jp, result);
                        break;
                    default:
                        // skipChildren jumps past a nested object or array and does nothing on a
                        // scalar, so unknown fields of any shape are passed over.
                        jp.skipChildren();
                }
            }
        } catch (Exception e) {
            result = null;
        }

        return result;
    }

    /**
     * Called with the parser on the array's START_ARRAY token; the outer loop stops at END_ARRAY,
     * leaving the parser where parse expects it.
     */
    private static void parseRequestHostActions(JsonParser jp, HostMessage result) throws IOException {
        while (jp.nextToken() != JsonToken.END_ARRAY) {
            // one action per array element
            final HostMessage.RequestHostAction action = new HostMessage.RequestHostAction();

            // Walks one element's fields; the element's START_OBJECT was already consumed by the
            // outer loop's nextToken.
            while (jp.nextToken() != JsonToken.END_OBJECT) {
                String fieldName = jp.getCurrentName();
                // move from field name to field value
                jp.nextToken();

                switch (fieldName) {
                    case TYPE:
                        final HostMessage.RequestHostAction.Type type = HostMessage.RequestHostAction.Type.getType(jp.getText());
                        action.setType(type);
                        break;
                    case PARAMS:
                        // Params is stored as the raw text of its token and is not decoded
                        // further.
                        action.setParams(jp.getText());
                        break;
                    case DESCRIPTION:
                        action.setDescription(jp.getText());
                        break;
                    default:
                        jp.skipChildren();
                }
            }

            // Actions are appended in array order, one per element, even when an element set none
            // of the known fields.
            result.addRequestHostAction(action);
        }
    }


    private static void parseCapptain(JsonParser jp, HostMessage.Capptain capptain) throws IOException {
        while (jp.nextToken() != JsonToken.END_OBJECT) {
            String fieldName = jp.getCurrentName();
            // move from field name to field value
            jp.nextToken();

            switch (fieldName) {
                case TYPE:
                    capptain.setType(HostMessage.Capptain.Type.parseType(jp.getText()));
                    break;
                case NAME:
                    capptain.setName(jp.getText());
                    break;
                case EVENT_NAME:
                    capptain.setEventName(jp.getText());
                    break;
                case EXTRAS:
                    final Map<String, String> extras = new HashMap<>();
                    capptain.setExtras(extras);

                    // Extras is read as a flat object: every member's value text is stored under
                    // its name, so a repeated name keeps the last value.
                    while (jp.nextToken() != JsonToken.END_OBJECT) {
                        fieldName = jp.getCurrentName();
                        // move from field name to field value
                        jp.nextToken();

                        extras.put(fieldName, jp.getText());
                    }
                    break;
                default:
                    jp.skipChildren();
            }
        }
    }

    private static void parseBalance(JsonParser jp, HostMessage result) throws IOException {
        while (jp.nextToken() != JsonToken.END_OBJECT) {
            String fieldName = jp.getCurrentName();
            // move from field name to field value
            jp.nextToken();
            // Only Value is taken, as an int; other members are skipped.
            if (fieldName.equals(VALUE)) {
                result.getBalance().setValue(jp.getIntValue());
            } else {
                jp.skipChildren();
            }
        }
    }

    private static void parseError(JsonParser jp, HostMessage result) throws IOException {
        while (jp.nextToken() != JsonToken.END_OBJECT) {
            String fieldName = jp.getCurrentName();
            // move from field name to field value
            jp.nextToken();

            switch (fieldName) {
                case CODE:
                    result.getError().setCode(HostMessage.Error.Code.getCode(jp.getText()));
                    break;
                case DESCRIPTION:
                    result.getError().setDescription(jp.getText());
                    break;
                default:
                    jp.skipChildren();
            }
        }
    }

    /**
     * A null SliderGames array is left out, like any other null field.
     */
    private static JSONObject fill(SliderGameMessage.AppInfo info) throws JSONException {
        JSONObject appInfo = new JSONObject();
        appInfo.put(SliderGameParser.BRAND, info.getBrand());
        appInfo.put(SliderGameParser.LANGUAGE, info.getLanguage());
        appInfo.put(SliderGameParser.IP, info.getIpAddress());
        appInfo.put(SliderGameParser.GAME_BASE_URL, info.getGameBaseUrl());
        if (info.getSliderGames() != null) {
            // The array's text form is parsed back as a JSON array, e.g. a numeric array {1, 2}
            // prints as [1, 2] and becomes a two-element array.
            appInfo.put(SliderGameParser.SLIDER_GAMES, new JSONArray(Arrays.toString(info.getSliderGames())));
        }

        // Because null values are never stored, a zero length means every field was null;
        // returning null then makes convert omit the whole AppInfo key.
        if (appInfo.length() == 0) {
            appInfo = null;
        }

        return appInfo;
    }

    private static JSONObject fill(SliderGameMessage.HostLogin login) throws JSONException {
        JSONObject hostLogin = new JSONObject();
        hostLogin.put(SliderGameParser.STATE, login.getState());
        hostLogin.put(SliderGameParser.ACCOUNT_NAME, login.getAccountName());
        hostLogin.put(SliderGameParser.SCREEN_NAME, login.getScreenName());
        hostLogin.put(SliderGameParser.CURRENCY_CODE, login.getCurrencyCode());
        hostLogin.put(SliderGameParser.COUNTRY_CODE, login.getCountryCode());
        hostLogin.put(SliderGameParser.SSO, login.getSso());
        hostLogin.put(SliderGameParser.NAME_IDENTIFIER, login.getNameIdentifier());

        // As with AppInfo, an all-null login becomes null, which drops HostLogin from the output.
        if (hostLogin.length() == 0) {
            hostLogin = null;
        }

        return hostLogin;
    }

    private static JSONObject fill(SliderGameMessage.GameState state) throws JSONException {
        JSONObject gameState = new JSONObject();
        gameState.put(SliderGameParser.STATE, state.getState());
        gameState.put(SliderGameParser.VISIBLE, state.getVisible());
        gameState.put(SliderGameParser.GAME_TYPE, state.getGameType());

        // A GameState whose State, Visible and GameType are all null is likewise omitted.
        if (gameState.length() == 0) {
            gameState = null;
        }

        return gameState;
    }

    private static JSONObject fill(SliderGameMessage.Score sliderScore) throws JSONException {
        JSONObject score = new JSONObject();
        // Show is sent as the strings "True" or "False" rather than as a JSON boolean.
        score.put(SliderGameParser.SHOW, sliderScore.isShow() ? "True" : "False");
        score.put(SliderGameParser.HEIGHT, sliderScore.getHeight());

        if (score.length() == 0) {
            score = null;
        }

        return score;
    }
}
