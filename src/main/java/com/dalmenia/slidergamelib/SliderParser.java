/*
 * Converts between SliderMessage objects and JSON text for the slider game's message exchange.
 * convert builds an org.json tree, with one fill overload per nested section, and returns it as a
 * string. parse walks incoming text with a Jackson streaming parser and hands each nested section
 * to a private helper that reads from the same parser. Each helper is entered with the parser on
 * the value's opening token and leaves it on the matching close, so the caller's loop can go on to
 * the next field name. Any parse failure gives a new empty HostMessage, and a JSONException during
 * conversion gives an empty string.
 */
package com.dalmenia.slidergamelib;

import android.os.Bundle;

import com.fasterxml.jackson.core.JsonFactory;
import com.fasterxml.jackson.core.JsonParser;
import com.fasterxml.jackson.core.JsonToken;

import java.io.IOException;
import java.util.Arrays;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

class SliderParser {

    private static final String MESSAGE_ID = "MsgID";
    private static final String GAME_STATE = "GameState";
    private static final String BALANCE = "Balance";
    private static final String VALUE = "Value";
    private static final String ERROR = "Error";
    private static final String CODE = "Code";
    private static final String DESCRIPTION = "Description";
    private static final String REQUEST_HOST_ACTION = "RequestHostAction";
    private static final String PARAMS = "Params";
    private static final String TYPE = "Type";
    private static final String APP_INFO = "AppInfo";
    private static final String SLIDER_GAMES = "SliderGames";
    private static final String GAME_TYPE = "GameType";
    private static final String BRAND = "Brand";
    private static final String LANGUAGE = "Language";
    private static final String IP = "IP";
    private static final String HOST_LOGIN = "HostLogin";
    private static final String ACCOUNT_NAME = "AccountName";
    private static final String SCREEN_NAME = "ScreenName";
    private static final String CURRENCY_CODE = "CurrencyCode";
    private static final String COUNTRY_CODE = "CountryCode";
    private static final String AUTH_TOKEN = "SSO";
    private static final String IP_CONTRY_CODE = "IpCountryCode";
    private static final String STATE = "State";
    private static final String GAME_BASE_URL = "GameBaseUrl";
    private static final String NETWORK_STATUS = "NetworkStatus";
    private static final String SCORE = "Score";
    private static final String VISIBLE = "Visible";
    private static final String HEIGHT = "Height";
    private static final String SHOW = "Show";
    private static final String TRACKER = "Tracker";
    private static final String NAME = "Name";
    private static final String EVENT_NAME = "EventName";
    private static final String EXTRAS = "Extras";
    private static final String NAME_IDENTIFIER = "NameIdentifier";


    /**
     * MsgID is sent as a string. A section whose fill returns null is dropped, since org.json's
     * put removes the key for a null value, and Score is added only when the message says it
     * exists.
     */
    public static String convert(SliderMessage message) {
        JSONObject rootObject = new JSONObject();
        try {
            rootObject.put(MESSAGE_ID, String.valueOf(message.getMessageId()));
            rootObject.put(APP_INFO, fill(message.getAppInfo()));
            rootObject.put(HOST_LOGIN, fill(message.getHostLogin()));
            rootObject.put(GAME_STATE, fill(message.getGameState()));
            rootObject.put(NETWORK_STATUS, message.getNetworkStatus());
            if (message.isScoreExists()) {
                rootObject.put(SCORE, fill(message.getScore()));
            }
        } catch (JSONException e) {
            return "";
        }
        return rootObject.toString();
    }

    /**
     * Each loop pass reads a field name, steps onto its value and dispatches by name. Unknown
     * fields go through skipChildren, which skips a whole nested object or array and does nothing
     * for a scalar. A non-object root throws a JSONException that lands in the catch like any
     * other failure.
     */
    public static HostMessage parse(String data) {
        try {
            JsonParser parser = new JsonFactory().createJsonParser(data);
            if (!(parser.nextToken() == JsonToken.START_OBJECT)) {
                throw new JSONException("Error: root should be object.");
            }

            HostMessage hostMessage = new HostMessage();

            while (parser.nextToken() != JsonToken.END_OBJECT) {
                String currentfieldname = parser.getCurrentName();
                parser.nextToken();

                switch (currentfieldname) {
                    case MESSAGE_ID:
                        // Parsing the text accepts MsgID whether it arrives as the string "7" or
                        // the number 7.
                        hostMessage.setMessageId(Integer.parseInt(parser.getText()));
                        break;
                    case GAME_STATE:
                        hostMessage.setGameState(HostMessage.GameState.getState(parser.getText()));
                        break;
                    case BALANCE:
                        // The Balance has to exist before parseBalance runs, because that helper
                        // writes through getBalance().
                        hostMessage.setBalance(new HostMessage.Balance());
                        parseBalance(parser, hostMessage);
                        break;
                    case ERROR:
                        // Created first for the same reason: parseError writes through getError().
                        hostMessage.setError(new HostMessage.Error());
                        parseError(parser, hostMessage);
                        break;
                    case REQUEST_HOST_ACTION:
                        parseRequestHostActions(parser, hostMessage);
                        break;
                    case TRACKER:
                        HostMessage.Tracker tracker = new HostMessage.Tracker();
                        parseTracker(parser, tracker);
                        hostMessage.setTracker(tracker);
                        break;
                    case GAME_TYPE:
                        // getIntValue needs a numeric token, so a GameType sent as a string
                        // throws, and the catch then discards everything parsed so far.
                        hostMessage.setGameType(parser.getIntValue());
                        break;
                    default:
                        parser.skipChildren();
                }
            }
            return hostMessage;
        } catch (Exception e) {
            // an exception can be thrown only at the time for parsing response hence we can not
            // provide any info about what happened.
            return new HostMessage();
        }
    }

    /**
     * Entered on the array's opening token. Each outer pass moves onto one element, which must be
     * an object, and the inner loop reads its fields until it closes. An empty array ends at once
     * and adds no actions.
     */
    private static void parseRequestHostActions(JsonParser parser, HostMessage hostMessage) throws IOException {
        while (parser.nextToken() != JsonToken.END_ARRAY) {

            HostMessage.RequestHostAction requestHostAction = new HostMessage.RequestHostAction();
            hostMessage.addRequestHostAction(requestHostAction);

            while (parser.nextToken() != JsonToken.END_OBJECT) {
                String currentfieldname = parser.getCurrentName();
                parser.nextToken();

                switch (currentfieldname) {
                    case TYPE:
                        requestHostAction.setType(HostMessage.RequestHostAction.Type.getType(parser.getText()));
                        break;
                    case PARAMS:
                        // Params is read as a flat object: the first nextToken lands on a field
                        // name or the closing brace, the second on its value, and getCurrentName
                        // on a value token still gives its field name. Values are kept as text, so
                        // {"a": 5} adds the pair a and "5".
                        while (parser.nextToken() != JsonToken.END_OBJECT) {
                            parser.nextToken();
                            requestHostAction.addParam(parser.getCurrentName(), parser.getText());
                        }
                        break;
                    case DESCRIPTION:
                        requestHostAction.setDescription(parser.getText());
                        break;
                    default:
                        parser.skipChildren();
                }
            }
        }
    }

    private static void parseTracker(JsonParser parser, HostMessage.Tracker tracker) throws IOException {
        while (parser.nextToken() != JsonToken.END_OBJECT) {
            String currentfieldname = parser.getCurrentName();
            parser.nextToken();

            switch (currentfieldname) {
                case TYPE:
                    tracker.setType(HostMessage.Tracker.Type.parseType(parser.getText()));
                    break;
                case NAME:
                    tracker.setName(parser.getText());
                    break;
                case EVENT_NAME:
                    tracker.setEventName(parser.getText());
                    break;
                case EXTRAS:
                    // Extras become a Bundle of strings whatever their JSON type, so the number 3
                    // is stored as "3". The Bundle is set on the tracker first and filled in
                    // place.
                    Bundle bundle = new Bundle();
                    tracker.setExtras(bundle);
                    while (parser.nextToken() != JsonToken.END_OBJECT) {
                        String key = parser.getCurrentName();
                        parser.nextToken();
                        bundle.putString(key, parser.getText());
                    }
                    break;
                default:
                    parser.skipChildren();
            }
        }
    }

    /**
     * Only Value is taken, as an int; any other field is skipped.
     */
    private static void parseBalance(JsonParser parser, HostMessage hostMessage) throws IOException {
        while (parser.nextToken() != JsonToken.END_OBJECT) {
            String currentfieldname = parser.getCurrentName();
            parser.nextToken();

            if (currentfieldname.equals(VALUE)) {
                hostMessage.getBalance().setValue(parser.getIntValue());
            } else {
                parser.skipChildren();
            }
        }
    }

    private static void parseError(JsonParser parser, HostMessage hostMessage) throws IOException {
        while (parser.nextToken() != JsonToken.END_OBJECT) {
            String currentfieldname = parser.getCurrentName();
            parser.nextToken();

            switch (currentfieldname) {
                case CODE:
                    hostMessage.getError().setCode(HostMessage.Error.Code.getCode(parser.getText()));
                    break;
                case DESCRIPTION:
                    hostMessage.getError().setDescription(parser.getText());
                    break;
                default:
                    parser.skipChildren();
            }
        }
    }

    /**
     * Returning null for an empty object makes convert's put drop the whole AppInfo key.
     */
    private static JSONObject fill(SliderMessage.AppInfo appInfo) throws JSONException {
        JSONObject object = new JSONObject();

        object.put(BRAND, appInfo.getBrand());
        object.put(LANGUAGE, appInfo.getLanguage());
        object.put(IP, appInfo.getIpAddress());
        object.put(GAME_BASE_URL, appInfo.getBaseUrl());
        // Arrays.toString gives text such as "[1, 2]", which JSONArray parses back into an array.
        // A null array is left out, like any other null field.
        if (appInfo.getGameTypes() != null) {
            object.put(SLIDER_GAMES, new JSONArray(Arrays.toString(appInfo.getGameTypes())));
        }

        return object.length() == 0 ? null : object;
    }

    /**
     * Null values are left out by put, so the object holds only the login details that are set;
     * the SSO key carries the auth token.
     */
    private static JSONObject fill(SliderMessage.HostLogin hostLogin) throws JSONException {
        JSONObject obj = new JSONObject();
        obj.put(STATE, hostLogin.getState());

        obj.put(ACCOUNT_NAME, hostLogin.getAccountName());
        obj.put(SCREEN_NAME, hostLogin.getScreenName());
        obj.put(CURRENCY_CODE, hostLogin.getCurrencyCode());
        obj.put(COUNTRY_CODE, hostLogin.getCountryCode());
        obj.put(IP_CONTRY_CODE, hostLogin.getIpCountryCode());
        obj.put(AUTH_TOKEN, hostLogin.getAuthToken());
        obj.put(NAME_IDENTIFIER, hostLogin.getNameIdentifier());

        return obj.length() == 0 ? null : obj;
    }

    private static JSONObject fill(SliderMessage.GameState gameState) throws JSONException {
        JSONObject obj = new JSONObject();
        obj.put(STATE, gameState.getState());
        obj.put(VISIBLE, gameState.getVisible());
        obj.put(GAME_TYPE, gameState.getGameType());
        return obj.length() == 0 ? null : obj;
    }

    private static JSONObject fill(SliderMessage.Score score) throws JSONException {
        JSONObject obj = new JSONObject();
        // Show is written as the text "True" or "False", not a JSON boolean.
        obj.put(SHOW, score.isShow() ? "True" : "False");
        obj.put(HEIGHT, score.getHeight());
        return obj.length() == 0 ? null : obj;
    }
}
