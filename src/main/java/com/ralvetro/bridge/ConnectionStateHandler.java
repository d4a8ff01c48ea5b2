package com.ralvetro.bridge;

import app.logging.AppLogger;

import android.content.Context;
import android.util.Log;

import com.ralvetro.gameserver.impl.PGConnectionOpener;
import com.ralvetro.gameserver.impl.PGConnectionUtils;
import com.ralvetro.kibana.KibanaSliderLogger;
import com.ralvetro.slidergame.model.slidemenu.SliderAuthorize;
import com.ralvetro.slidergame.network.PosSliderImpl;
import com.ralvetro.slidergame.utils.SliderGameUtils;
import com.pg.client.connection.IPGConnector;

import common.messages.LoginRequest;

/**
 * This class is responsible to notify respective classes for the change
 * in connection state occurs according to the connection state.
 *
 */
public class ConnectionStateHandler implements ConnectionStateListener {

    private String TAG = getClass().getSimpleName();

    private Context mContext;

    public ConnectionStateHandler(Context mContext) {
        this.mContext = mContext;
    }

    private void connectionStatus(String status) {

        Log.d(TAG, "connectionFailed start " + status);
    }

    /**
     * This method send login request to game server when we receive connected
     * status from the socket.
     */
    private void loginToGameServer() {

        // With no SliderAuthorize available, no login request is sent and the connected state ends
        // here with no further event.
        SliderAuthorize sliderAuthorize = PGConnectionUtils.getInstance(mContext).getSliderAuthorize();
        if (sliderAuthorize != null) {
            // The locale is updated from the account language before the login request goes out.
            SliderGameUtils.updateSliderGameLocale(sliderAuthorize.getLanguage(), false);
            LoginRequest loginRequest = new LoginRequest();
            loginRequest.setSsoKey(sliderAuthorize.getSsoSecureToken());
            loginRequest.setLoginId(sliderAuthorize.getAccountName());
            AppLogger.d("##Req##", loginRequest.toString());
            // The connector is read fresh on each login; if it is null, the request is built and
            // logged but never sent.
            IPGConnector pgConnector = PGConnectionOpener.pgConnector;
            if (pgConnector != null) {
                pgConnector.sendMessageToServer(loginRequest, 0);
            }

        }

    }

    /**
     * This method sends login success and failure event to kibana, to track the login flow
     * @param success true to log a login success, false to log a login failure
     */
    private void sendLoginSuccessFailureToKibana(boolean success){
        SliderAuthorize sliderAuthorize = PGConnectionUtils.getInstance(mContext).getSliderAuthorize();
        if (sliderAuthorize != null) {
            if(success){
                KibanaSliderLogger.getInstance().logLoginSuccess();
            }else{
                KibanaSliderLogger.getInstance().logLoginFailure();
            }

        }
    }

    /**
     * Receives the status of the socket from PGConnectionOpener:
     * connecting, connected, login success, login failed, unknown, no network
     *
     * @param connectionState the new connection state
     */
    @Override
    public void connectionStateChanged(PGConnectionOpener.ConnectionState connectionState) {
        // States are matched by comparing getState() values, so a new state added to
        // ConnectionState falls through every branch unless a case is added here.
        if (connectionState.getState() == PGConnectionOpener.ConnectionState.connecting.getState()) {
            AppLogger.e("##SG from gameserver", "from GSE connecting");

        } else if (connectionState.getState() == PGConnectionOpener.ConnectionState.connected.getState()) {
            AppLogger.e("##SG from gameserver", "from GSE connected");
            KibanaSliderLogger.getInstance().logPGConnectionSocketStatus(true);
            // Login is started only after the socket reports connected; a later loginsuccess or
            // loginfailed state completes the flow.
            loginToGameServer();
        } else if (connectionState.getState() == PGConnectionOpener.ConnectionState.loginsuccess.getState()) {
            AppLogger.e("##SG from gameserver", "from GSE login success");

            // The game list is requested only after login succeeds, using a new PosSliderImpl each
            // time.
            new PosSliderImpl(mContext).sendGameListRequest();
            sendLoginSuccessFailureToKibana(true);

        } else if (connectionState.getState() == PGConnectionOpener.ConnectionState.loginfailed.getState()) {
            AppLogger.e("##SG from gameserver", "from GSE login failed");
            sendLoginSuccessFailureToKibana(false);

        } else if (connectionState.getState() == PGConnectionOpener.ConnectionState.unknown.getState()) {
            AppLogger.e("##SG from gameserver", "from GSE unknown");
            // An unknown state is only logged and does not change the socket status reported to
            // Kibana.
            connectionStatus("unknown");
        } else if (connectionState.getState() == PGConnectionOpener.ConnectionState.noNetwork.getState()) {
            connectionStatus("No network");
            AppLogger.e("##SG from gameserver", "from GSE noNetwork");
            // Only connected and noNetwork report socket status to Kibana.
            KibanaSliderLogger.getInstance().logPGConnectionSocketStatus(false);

        }

    }

}
