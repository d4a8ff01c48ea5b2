/*
 * Routes the page's messages and sends native events back. A BeforeSellBet event is answered here
 * by asking the location service for a position and replying with a SellBet event; every other
 * message goes to each of the four inner handlers in order. The container callback must be set
 * before sends work, since send drops events while it is null, and setting it hands it on to the
 * inner handlers. Login details come from the shared SingleInitConfig, which a successful logout
 * clears.
 */
package com.dalmenia.betdroid_lib.nativeNetwork.ccb;

import com.dalmenia.betdroid_lib.initialize.loadtask.configs.SingleInitConfig;
import com.dalmenia.betdroid_lib.nativeNetwork.NetWorkCallBacks;
import com.dalmenia.betdroid_lib.nativeNetwork.NetWorkService;
import com.dalmenia.betdroid_lib.nativeNetwork.location.NevadaLocationService;
import com.dalmenia.betdroid_lib.nativeNetwork.location.PositionOnFileRequiredResponse;
import com.dalmenia.betdroid_lib.nativeNetwork.response.PlayerLoginBaseResponse;
import com.dalmenia.betdroid_lib.ui.activity.HomeActivityWrapper;
import com.dalmenia.betdroid_lib.wrapper_handler.CCBConstants;
import com.dalmenia.betdroid_lib.wrapper_handler.nevada.NevadaDepositHandler;
import com.dalmenia.betdroid_lib.wrapper_handler.nevada.NevadaLoginHandler;
import com.dalmenia.betdroid_lib.wrapper_handler.nevada.NevadaOpenContests;
import com.dalmenia.betdroid_lib.wrapper_handler.nevada.NevadaWithdrawlHandler;

import java.util.Arrays;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.json.JSONObject;

import app.webview.WebMessageHandler;
import retrofit2.Response;

/**
 * The web bridge of the Nevada (stadium) state. It holds the Nevada handlers nothing else registers
 * (OpenLogin, OpenContests, PAYPLUSDEPOSIT, PAYPLUSWITHDRAWL) and hands every web message to them; it
 * answers the page's request for a position on file before a bet is sold; and it tells the page about
 * native login, logout, registration, forgotten PIN and the sell-bet location check.
 */
public class NevadaCcbHandler extends WebMessageHandler {
    /**
     * Only BEFORE_SELL_BET_EVENT is matched on incoming messages, ignoring case; the other two
     * name events sent to the page.
     */
    static final String BEFORE_SELL_BET_EVENT = "BeforeSellBet";
    static final String SELL_BET_EVENT = "SellBet";
    static final String FORGOT_PIN_EVENT = "ForgotPin";

    private final HomeActivityWrapper activity;
    /**
     * Fixed-size list built once in the constructor and visited in order: login, contests,
     * deposit, withdrawal.
     */
    private final List<WebMessageHandler> handlers;

    public NevadaCcbHandler(HomeActivityWrapper activity) {
        this.activity = activity;
        handlers = Arrays.asList(new NevadaLoginHandler(activity), new NevadaOpenContests(activity),
                new NevadaDepositHandler(activity), new NevadaWithdrawlHandler(activity));
    }

    @Override
    public void setWebContainerCallback(WebContainerCallback webContainerCallback) {
        super.setWebContainerCallback(webContainerCallback);
        // The loop passes the same callback on, so the inner handlers can reach the page too.
        for (WebMessageHandler handler : handlers) {
            handler.setWebContainerCallback(webContainerCallback);
        }
    }

    @Override
    public void messageFromWeb(JSONObject message) {
        // optString yields "" for a missing event name, so such a message falls through to the
        // handlers; the return keeps them from also seeing BeforeSellBet.
        if (BEFORE_SELL_BET_EVENT.equalsIgnoreCase(message.optString(CCBConstants.CCB_EVENT_NAME))) {
            NevadaLocationService.getInstance(activity).onBeforeWebSellBet(this::sendSellBetEvent);
            return;
        }
        for (WebMessageHandler handler : handlers) {
            handler.messageFromWeb(message);
        }
    }

    /** After a native login: the page gets POST_LOGIN with the player's user name, session and balance. */
    public void sendAfterLoginEvent() {
        Map<String, Object> parameters = new HashMap<>();
        // With no stored login the event still goes out with an empty map; balance is omitted when
        // the login has none.
        PlayerLoginBaseResponse login = SingleInitConfig.instance().getPlayerLoginResponse();
        if (login != null) {
            parameters.put("userName", login.getUserName());
            parameters.put("sessionId", login.getPlayerSessionID());
            if (login.getBalance() != null) parameters.put("balance", login.getBalance().getBalance());
        }
        send(CCBConstants.POST_LOGIN_EVENT, parameters);
    }

    public void sendForgotPinEvent() {
        send(FORGOT_PIN_EVENT, null);
    }

    public void sendRegisterEvent() {
        send(CCBConstants.REGISTER_EVENT, null);
    }

    /** The outcome of the location check the page asked for before selling a bet. */
    public void sendSellBetEvent(PositionOnFileRequiredResponse response) {
        Map<String, Object> parameters = new HashMap<>();
        // success is always sent, result and beaconData only when present; e.g. a failed check
        // with result TimedOut and no beacon sends success false and result "TimedOut".
        parameters.put("success", response.isSuccess());
        if (response.getResult() != null) parameters.put("result", response.getResult().name());
        if (response.getBeaconData() != null) parameters.put("beaconData", response.getBeaconData());
        send(SELL_BET_EVENT, parameters);
    }

    /**
     * Logs the player out of the stadium service; once the server has answered, the stored login is
     * dropped, the page is told (LOGOUT) when notifyWeb is set, and the caller gets the response.
     */
    public void handlelogoutCCB(final NetWorkCallBacks netWorkCallBacks, final boolean notifyWeb) {
        // Only success clears the stored login and notifies the page; a failure leaves both alone.
        // A null netWorkCallBacks is allowed, as both branches check it.
        NetWorkService.getInstance(activity).doLogOut(new NetWorkCallBacks() {
            @Override
            public void onSuccess(Response response) {
                SingleInitConfig.instance().setPlayerLoginResponse(null);
                if (notifyWeb) send(CCBConstants.LOGOUT_EVENT, null);
                if (netWorkCallBacks != null) netWorkCallBacks.onSuccess(response);
            }

            @Override
            public void onFailure(Object error) {
                if (netWorkCallBacks != null) netWorkCallBacks.onFailure(error);
            }
        });
    }

    private void send(String eventName, Map<String, Object> parameters) {
        // With no container callback the event is silently dropped; null parameters go to
        // getFormattedCCBJson as they are.
        if (getWebContainerCallback() != null) {
            getWebContainerCallback().sendMessageToWeb(CCBConstants.getFormattedCCBJson(eventName, parameters));
        }
    }
}
