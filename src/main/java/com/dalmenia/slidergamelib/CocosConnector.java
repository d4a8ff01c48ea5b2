/*
 * Bridges the host app and the native Cocos2dx game: outgoing SliderMessage requests are merged
 * into one accumulated SPORT_DATA, which is serialized to XML and passed to the native
 * messageToCocos, while the engine calls messageToHost with XML replies. Only one request is in
 * flight at a time; others wait in sRequests until a reply whose message id matches SPORT_DATA's
 * id, or a RESET game state, clears isWaitingForResponse and sendNextRequest sends the next one.
 * Parsed replies update the static state and are forwarded to the current GameEventListener. All
 * state is static and shared by every caller.
 */
package com.dalmenia.slidergamelib;

import android.text.TextUtils;
import android.util.Log;

import java.lang.ref.WeakReference;
import java.util.LinkedList;
import java.util.List;
import java.util.Queue;
import com.ralvetro.slidergame.model.slidemenu.Side;

/**
 * Class only for connection with Cocos2dx engine
 */
class CocosConnector {

    /**
     * Mirrors the last game state the engine reported; it stays NONE until the first state
     * message, so isRunning is false until then.
     */
    public enum State {NONE, RESET, INIT, LOGOUT, LOADED}

    /**
     * Accumulated data sent to the slider game.
     * Each request updates only the fields it sets.
     */
    private static final SliderMessage SPORT_DATA = new SliderMessage();
    /**
     * FIFO backlog of requests made while a reply is pending; sendNextRequest takes one entry per
     * reply.
     */
    private static Queue<SliderMessage> sRequests = new LinkedList<>();
    private static State sCurrentState = State.NONE;
    /**
     * Starts true, so every request made before the engine reports RESET is queued rather than
     * sent.
     */
    private static boolean isWaitingForResponse = true;
    /**
     * Game type from the last LOADED state, with 0 meaning none; GameType.get prefers it over the
     * saved and default types.
     */
    private static int sLastLoadedGame = 0;
    private static WeakReference<GameEventListener> sEventListener;

    /**
     * Pre-incremented on each send, so the first sent request gets id 1.
     */
    private static int sIdCounter = 0;
    /** Set by a resend after an error and cleared by the next S_OK, so a failed request is resent once. */
    private static boolean sResentAfterError;
    /**
     * One-shot flag: it suppresses only the next onOpened call and is then reset.
     */
    private static boolean sDontSendMessageOnSliderOpened;

    /**
     * Only merges the data into SPORT_DATA; nothing is sent to the engine here.
     */
    public static void login(SliderMessage data) {
        updateData(data);
        getEventListener().onLoginReady(GameType.get());
    }

    /**
     * Clears the token and sets LOGOUT in the accumulated data, then sends or queues the whole
     * SPORT_DATA.
     */
    public static void logout() {
        SPORT_DATA.getHostLogin().setAuthToken(null);
        SPORT_DATA.getGameState().setState(SliderMessage.GameState.State.LOGOUT);
        messageToSliderGame(SPORT_DATA);
        getEventListener().onLogout(GameType.get());
    }

    public static boolean isRunning() {
        return sCurrentState != State.NONE;
    }

    public static boolean hasScreenName() {
        String screenName = SPORT_DATA.getHostLogin().getScreenName();
        // A literal "null" string, in any case, counts as no screen name, as do null and empty.
        return !TextUtils.isEmpty(screenName) && !screenName.equalsIgnoreCase("null");
    }

    public static boolean isInitialized() {
        return sCurrentState == State.INIT || sCurrentState == State.LOADED;
    }

    /**
     * Builds a partial request. Example: handler on RIGHT, padding 40, engine not yet initialized
     * gives SHOW_RIGHT, height 40, game state INIT and login state LOGIN.
     */
    public static void onOpened(Side handlerSide, int padding) {
        if (sDontSendMessageOnSliderOpened) {
            sDontSendMessageOnSliderOpened = false;
            return;
        }
        SliderMessage data = new SliderMessage();
        SliderMessage.GameState.Visible vis = handlerSide == Side.RIGHT ?
            SliderMessage.GameState.Visible.SHOW_RIGHT : SliderMessage.GameState.Visible.SHOW_LEFT;
        data.getGameState().setVisible(vis);
        if (sLastLoadedGame != 0) {
            data.getGameState().setGameType(sLastLoadedGame);
        }
        data.getScore().setHeight(padding);
        if (!isInitialized()) {
            data.getGameState().setState(SliderMessage.GameState.State.INIT);
            data.getHostLogin().setState(SliderMessage.HostLogin.State.LOGIN);
        }
        messageToSliderGame(data);
    }

    public static void onClosed() {
        SliderMessage data = new SliderMessage();
        data.getGameState().setVisible(SliderMessage.GameState.Visible.HIDE);
        // The NONE state is added only once the engine has initialized; otherwise only visibility
        // and game type are sent.
        if (isInitialized()) {
            data.getGameState().setState(SliderMessage.GameState.State.NONE);
        }
        if (sLastLoadedGame != 0) {
            data.getGameState().setGameType(sLastLoadedGame);
        }
        messageToSliderGame(data);
    }

    public static int getsLastLoadedGame() {
        return sLastLoadedGame;
    }

    /**
     * When initialized, the old and new selected types are compared so the engine is told to
     * switch only on a real change; before initialization only the listener is told.
     */
    public static void updateGameTypes(int[] supportedGames, int defaultGame) {
        if (isInitialized()) {
            int oldType = GameType.get();
            GameType.update(supportedGames, defaultGame);
            // Reset before reading the new type, so GameType.get falls back to the saved or
            // default type instead of the previously loaded game.
            sLastLoadedGame = 0;
            int currentType = GameType.get();
            if (oldType != currentType) {
                // No side and zero padding, so only state INIT and the game type are set.
                switchGame(null, currentType, 0);
            }
            updateSupportedGames();
        } else {
            GameType.update(supportedGames, defaultGame);
            sLastLoadedGame = 0;
            getEventListener().onGameChanged(GameType.get());
        }
    }

    private static void updateSupportedGames() {
        if (isRunning()) {
            SliderMessage data = new SliderMessage();
            data.getAppInfo().setGameTypes(GameType.getSupported());
            messageToSliderGame(data);
        }
    }

    /**
     * Unsupported game types are ignored; a null side leaves visibility unset and padding of 0 or
     * less leaves the height unchanged.
     */
    public static void switchGame(Side handlerSide, int newGame, int padding) {
        if (GameType.isSupported(newGame)) {
            SliderMessage data = new SliderMessage();
            if (handlerSide != null) {
                SliderMessage.GameState.Visible vis = handlerSide == Side.RIGHT ?
                    SliderMessage.GameState.Visible.SHOW_RIGHT : SliderMessage.GameState.Visible.SHOW_LEFT;
                data.getGameState().setVisible(vis);
            }
            data.getGameState().setState(SliderMessage.GameState.State.INIT);
            data.getGameState().setGameType(newGame);
            if (padding > 0) {
                data.getScore().setHeight(padding);
            }
            messageToSliderGame(data);
        }
    }

    /**
     * Method for receiving data from cocos
     */
    @SuppressWarnings("unused")
    public static void messageToHost(String msg) {
        Log.e("way01", "CocosConnector.messageToHost " + msg);
        HostMessage message = SliderParser.parse(msg);
        // Falls back to the current selection when the reply carries no game type.
        int game = message.hasGameType() ? message.getGameType() : GameType.get();
        // The error element is handled first because it acknowledges the last request and unblocks
        // the queue before any state is processed.
        if (message.hasError()) {
            onErrorReceived(message, game);
        }
        if (message.hasGameState()) {
            onGameStateReceived(message.getGameState(), game);
        }
        if (message.hasBalance()) {
            onBalanceReceived(message.getBalance(), game);
        }
        if (message.hasTracker()) {
            onTrackerReceived(message.getTracker(), game);
        }
        if (message.hasRequestHostActions()) {
            onRequestHostActionReceived(message.getRequestHostActions(), game);
        }
    }

    private static void onErrorReceived(HostMessage message, int game) {
        HostMessage.Error.Code code = message.getError().getCode();
        Integer messageId = message.getMessageId();
        // send next requests only if it is answer for our last request
        if (messageId != null && SPORT_DATA.getMessageId().compareTo(messageId) == 0) {
            // Any other reply leaves the flag set, so the sendNextRequest calls below do nothing.
            isWaitingForResponse = false;
        }
        if (code != null) {
            switch (code) {
                case S_OK:
                    sResentAfterError = false;
                    // S_OK sends the next request only once the engine has reported some state.
                    if (sCurrentState != State.NONE) {
                        sendNextRequest();
                    }
                    break;
                case E_ERROR:
                    // request for cocos must has id
                    if (message.getMessageId() != null) {
                        // resend same request but without state, once: an error on the resend
                        // does not queue it again
                        SPORT_DATA.getGameState().setState(null);
                        // The entry queued is SPORT_DATA itself, now without a state.
                        if (!sResentAfterError) {
                            sResentAfterError = true;
                            sRequests.add(SPORT_DATA);
                        }
                        sendNextRequest();
                    }
                    break;
                default:
                    break;
            }
            // The listener hears every non-null code, S_OK included; a null code notifies nobody.
            getEventListener().onError(code.getErrorCode(), game);
        }
    }

    public static boolean hasSso() {
        return !TextUtils.isEmpty(SPORT_DATA.getHostLogin().getAuthToken());
    }

    private static GameEventListener getEventListener() {
        // With no listener set, or the old one collected, a no-op listener is used; the weak
        // reference means the caller must keep its listener alive.
        if (sEventListener == null || sEventListener.get() == null) {
            sEventListener = new WeakReference<>(new NullGameEventListener());
        }
        return sEventListener.get();
    }

    public static void setEventListener(GameEventListener eventListener) {
        CocosConnector.sEventListener = new WeakReference<>(eventListener);
    }

    private static void onBalanceReceived(HostMessage.Balance message, int game) {
        getEventListener().onUpdateBalance(message.getValue(), game);
    }

    private static void onTrackerReceived(HostMessage.Tracker tracker, int game) {
        // Tracker types other than ERROR and EVENT leave the type null.
        SliderConstants.TrackerType type = null;
        switch (tracker.getType()) {
            case ERROR:
                type = SliderConstants.TrackerType.ERROR;
                break;
            case EVENT:
                type = SliderConstants.TrackerType.EVENT;
        }
        getEventListener().onTrack(type, tracker.getName(), tracker.getExtras(), game);
    }

    private static void onGameStateReceived(HostMessage.GameState gameState, int game) {
        switch (gameState) {
            case RESET:
                // RESET is the only state that unblocks the queue by itself.
                sCurrentState = State.RESET;
                isWaitingForResponse = false;
                sendNextRequest();
                break;
            case INITIALIZED:
                sCurrentState = State.INIT;
                // Clearing the state stops later merged sends from repeating INIT.
                SPORT_DATA.getGameState().setState(null);
                break;
            case LOADED:
                sCurrentState = State.LOADED;
                sLastLoadedGame = game;
                break;
            case LOGOUT:
                sCurrentState = State.LOGOUT;
                SPORT_DATA.getHostLogin().setAuthToken(null);
                getEventListener().onLogout(GameType.get());
                break;
            default:
                break;
        }
        // Called for every state, so unhandled values report the unchanged sCurrentState.
        getEventListener().onGameState(sCurrentState, game);
    }

    private static void onRequestHostActionReceived(List<HostMessage.RequestHostAction> actions, int game) {
        // Actions are dispatched in list order; OPEN_URL passes the value of its URL parameter.
        for (HostMessage.RequestHostAction action : actions) {
            switch (action.getType()) {
                case HIDE_GAME:
                    getEventListener().onHideGame(game);
                    break;
                case OPEN_CASHIER:
                    getEventListener().onOpenCashier(game);
                    break;
                case OPEN_HELP:
                    getEventListener().onOpenHelp(game);
                    break;
                case OPEN_RESPONSIBLE_GAMING:
                    getEventListener().onResponsibleGame(game);
                    break;
                case OPEN_URL:
                    String url = action.getParamValue("URL");
                    getEventListener().onOpenUrl(url, game);
                    break;
            }
        }
    }

    /**
     * Null is ignored, which is how an empty queue polled by sendNextRequest ends the chain.
     */
    public static void messageToSliderGame(SliderMessage request) {
        if (request != null) {
            if (isWaitingForResponse) {
                // Queued as-is, without an id; the id is given when it is finally sent.
                sRequests.add(request);
            } else {
                incrementMessageId(request);
                // The request's fields overwrite those in SPORT_DATA, and the whole accumulated
                // state, not just this request, is serialized.
                MessageUpdater.update(request, SPORT_DATA);
                String xml = SliderParser.convert(SPORT_DATA);
                Log.e("way01", "CocosConnector.messageToSliderGame");
                // Set before the native call, so requests made before the reply arrives are
                // queued.
                isWaitingForResponse = true;
                messageToCocos(xml);
            }
        }
    }

    public static void updateData(SliderMessage message) {
        MessageUpdater.update(message, SPORT_DATA);
    }

    public static void setPaddingTop(int newHeight) {
        // Resends only when a height was already sent and differs from the new one.
        if (SPORT_DATA.isScoreExists() &&
            SPORT_DATA.getScore().getHeight() != null &&
            SPORT_DATA.getScore().getHeight() != newHeight) {
            SPORT_DATA.getScore().setHeight(newHeight);
            messageToSliderGame(SPORT_DATA);
        }
    }

    public static boolean isLocaleChanged(String locale) {
        // The locale must be non-null, or equals throws NullPointerException.
        return !locale.equals(SPORT_DATA.getAppInfo().getLanguage());
    }

    private static void incrementMessageId(SliderMessage request) {
        if (request != null) {
            request.setMessageId(++sIdCounter);
        }
    }

    private static void sendNextRequest() {
        if (!isWaitingForResponse) {
            // poll returns null on an empty queue, and messageToSliderGame then does nothing.
            messageToSliderGame(sRequests.poll());
        }
    }

    public static void dontSendMessageWhenSliderOpened() {
        sDontSendMessageOnSliderOpened = true;
    }

    private static native void messageToCocos(String msg);
}
