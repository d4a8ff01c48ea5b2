/*
 * Opens and tracks the app's game server connection through the PGConnector library, together with
 * a separate RTMS client, and configures both from the SliderAuthorize held by PGConnectionUtils.
 * A single lazily created instance is used. initiatePGConnection must run first, because it stores
 * the notification center and context that every later callback relies on, registers the observers
 * and starts both connections. terminateConnector closes both connections and clears the static
 * connector, so a later initiate call can connect again. Connector callbacks reach this object
 * through a PGConnectorDelegateProxy, and RTMS events arrive through the RTMClientListener
 * methods. Both kinds of callback are turned into ConnectionState changes or forwarded messages on
 * the notification center, and the isLoginSend and pgConnectionStatus fields are shared between
 * those callbacks.
 */
package com.ralvetro.gameserver.impl;

import app.logging.AppLogger;

import android.content.Context;

import quateZa.ARAMessageFactory;

import eldeLia.CasinoMessageSerializer;

import com.ralvetro.bridge.ConnectionStateHandler;
import com.ralvetro.bridge.MessageHandler;
import com.ralvetro.bridge.NotificationMessageCenter;
import com.ralvetro.gameserver.MessageServices.BlackjackProMessageService;
import com.ralvetro.gameserver.MessageServices.RTMSMessageService;
import com.ralvetro.gameserver.MessageServices.RouletteMessageService;
import com.ralvetro.slidergame.model.slidemenu.SliderAuthorize;
import com.ralvetro.slidergame.utils.SliderGameUtils;
import com.brabelio.rtms.client.CloseReason;
import com.brabelio.rtms.client.LogEntry;
import com.brabelio.rtms.client.Notification;
import com.brabelio.rtms.client.RTMClient;
import com.brabelio.rtms.client.RTMClientListener;
import com.brabelio.rtms.client.RTMOptions;
import com.pg.client.connection.IPGConnector;
import com.pg.client.connection.PGConnector;

import common.Message;
import common.messages.LoginSuccessResponse;

import java.util.HashMap;
import java.util.Hashtable;
import java.util.Map;

import messages.LoginFailureResponse;

public class PGConnectionOpener extends PGConnectorDelegateAdapter implements RTMClientListener  {

    /**
     * Static connector that also acts as the "already started" guard: while it is non-null,
     * initiatePGConnection does nothing, and only terminateConnector sets it back to null.
     */
    public static IPGConnector pgConnector;
    /**
     * Set by the first successful handshake and cleared by terminateConnector;
     * updateConnectionStatus reloads the current game on a network drop only while this is set.
     */
    public boolean isLoginSend = false;
    private NotificationMessageCenter mNotificationMessageCenter;
    private Hashtable<String, String> params;
    /**
     * Last status passed to updateConnectionStatus, kept so a reload happens once per change into
     * -1 and not on every repeated -1 report.
     */
    private int pgConnectionStatus = 0;
    /**
     * The connector is given this proxy rather than this object itself; the proxy is built around
     * this instance, so its callbacks end up in the overrides below.
     */
    private PGConnectorDelegateProxy delegateForwarder = new PGConnectorDelegateProxy(this);
    /**
     * Per-peer handler registry that receives every message that is not a login response.
     */
    private final PGMessageDispatcher messageDispatcher = new PGMessageDispatcher();
    private Context mContext;

    /**
     * Flag to check whether RTMS server is connected or not
     */
    public boolean isRTMSServerConnected;
    /**
     * Created in connectRTMSServer and kept so terminateConnector can close it; it stays null when
     * no SliderAuthorize was available.
     */
    private RTMClient rtmClient;

    /**
     * Connection and login states reported to the notification center; each constant carries a
     * fixed int code that getState returns.
     */
    public enum ConnectionState {
        connecting(99), connected(100), failed(101), loginsuccess(200), loginfailed(111), unknown(444), noNetwork(555);

        private int state;

        ConnectionState(int state) {
            this.state = state;
        }

        public int getState() {
            return state;
        }
    };

    private static PGConnectionOpener sPGConnectionOpener;

    /**
     * Builds the instance on the first call and returns that same object on every later call.
     */
    public static PGConnectionOpener getInstance() {
        if (sPGConnectionOpener == null)
            sPGConnectionOpener = new PGConnectionOpener();
        return sPGConnectionOpener;
    }


    /**
     * Copies server address, product, channel, brand, language, launch type and app version from
     * the SliderAuthorize into the connector's parameter table. BW_COMPATIBILITY is always set to
     * "true". With no SliderAuthorize the field is returned unchanged, which is null if no earlier
     * call filled it.
     */
    private Hashtable<String, String> initParams() {
        PGConnectionUtils pgUtils = PGConnectionUtils.getInstance(mContext);
        SliderAuthorize authorize = pgUtils.getSliderAuthorize();
        if(authorize != null) {
            params = new Hashtable<String, String>();
            params.put("SERVER_IP", authorize.getSliderGameServerIP());
            params.put("SERVER_PORT", authorize.getSliderGameServerPort());
            params.put("FRONTEND_ID", authorize.getFrontEndId());
            params.put("PRODUCT_ID", authorize.getProductId());
            params.put("INVOKER_PRODUCT", authorize.getInvokerProduct());
            params.put("CID", authorize.getGameChannel());
            params.put("BRAND_ID", authorize.getBrand());
            params.put("SL", authorize.getLanguage());
            params.put("LAUNCH_TYPE", authorize.getLaunchType());
            params.put("BW_COMPATIBILITY", String.valueOf(true));
            params.put("APP_VERSION", authorize.getAppVersion());
        }

        return params;
    }


    /**
     * Does nothing without a SliderAuthorize. The client is kept so that terminateConnector can
     * close it.
     */
    public void connectRTMSServer() {
        PGConnectionUtils pgUtils = PGConnectionUtils.getInstance(mContext);
        SliderAuthorize authorize = pgUtils.getSliderAuthorize();
        if(authorize != null) {
            RTMOptions options = new RTMOptions(authorize.getRtmsServerURL());
            // This object is passed as the listener, so onConnected, onNotification, onClosed and
            // onLog are called here.
            rtmClient = RTMClient.CREATOR.create(options, this);

            // Identity values sent with the connect call: user name, SSO token, RTMS product,
            // channel, brand and front-end id.
            Map<String, Object> identifiers = new HashMap<String, Object>();
            identifiers.put("user", authorize.getNameIdentifier());
            identifiers.put("sso", authorize.getSsoSecureToken());
            identifiers.put("product", authorize.getRtmsInvokerProduct());
            identifiers.put("channel", authorize.getGameChannel());
            identifiers.put("brand", authorize.getBrand());
            identifiers.put("frontend", authorize.getFrontEndId());
            rtmClient.connect(identifiers);
        }
    }

    /**
     * Only the first call after construction or after terminateConnector has any effect. A
     * repeated call while connected keeps the original notification center and context and ignores
     * the new arguments.
     */
    public void initiatePGConnection(NotificationMessageCenter notificationService, Context context) {

        if (pgConnector == null) {

            mNotificationMessageCenter = notificationService;
            mContext = context;

            // Add observers to notification service.
            addObservers();

            pgConnector = PGConnector.getInstance();

            // Both message factories are registered before the connection starts, so the first
            // incoming messages can already be decoded.
            pgConnector.registerFactory(new ARAMessageFactory());
            pgConnector.registerFactory(new CasinoMessageSerializer());

            // The delegate is set before initiateConnectionWithParams, so early connection
            // callbacks have somewhere to go.
            pgConnector.setDelegate(delegateForwarder);
            pgConnector.setLogLevel(2);

            params = initParams();

            mNotificationMessageCenter.connectionStateChanged(PGConnectionOpener.ConnectionState.connecting);

            pgConnector.initiateConnectionWithParams(params);

            connectRTMSServer();
        }
    }

    /**
     * Terminate reference for pg/world server connection.
     */
    public void terminateConnector() {

        try {
            // If closeAllConnections throws, the steps after it are skipped and pgConnector stays
            // set. In that case a later initiatePGConnection will not reconnect.
            if (pgConnector != null) {
                pgConnector.closeAllConnections();
                if (rtmClient != null) rtmClient.close();
                isRTMSServerConnected = false;
                isLoginSend = false;
                pgConnector = null;
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Routes each connector message. Login success and login failure become state changes only and
     * are not forwarded. Any other message goes to the dispatcher first and then to the
     * notification center. The getClass comparison matches the exact class, so subclasses of the
     * login responses fall through to forwarding.
     */
    @Override
    public void handleMessage(common.Message message, int peerid) {
        handshakeResponseStatus(true, 0);

        if (message.getClass() == LoginSuccessResponse.class) {
            mNotificationMessageCenter.connectionStateChanged(ConnectionState.loginsuccess);
        } else if (message.getClass() == LoginFailureResponse.class) {
            mNotificationMessageCenter.connectionStateChanged(ConnectionState.loginfailed);
        } else {

            //message is related to registered message handlers
            messageDispatcher.dispatchMessage(peerid, message);

            //message is generic for bridge
            mNotificationMessageCenter.messageFromGameServer(message, peerid);
        }
    }

    @Override
    public synchronized void handshakeResponseStatus(boolean status, int peerid) {
        // Reports connected only for the first true status since the last terminate. A false
        // status reports failed, and so does any further true status once isLoginSend is set.
        if (status && !isLoginSend) {
            isLoginSend = true;
            mNotificationMessageCenter.connectionStateChanged(ConnectionState.connected);
        } else {
            mNotificationMessageCenter.connectionStateChanged(ConnectionState.failed);

        }
    }

    /**
     * Returns the domain map unchanged. This replaces the adapter's default, which throws.
     */
    @Override
    public Map<String, String> getDomainsFromApp(Map<String, String> domains) {
        return domains;
    }

    @Override
    public synchronized void updateConnectionStatus(int peerid, int status) {

        // A status of -1 reports noNetwork every time. The game reload runs only on the change
        // into -1: with the statuses 1, -1, -1 and login sent, the first -1 differs from 1 and
        // reloads, while the second -1 equals the stored value and does not.
        if(status==-1){
            mNotificationMessageCenter.connectionStateChanged(ConnectionState.noNetwork);
            if (pgConnectionStatus != status) {
                if (isLoginSend) {
                    SliderGameUtils.reloadCurrentGame();
                }
            }
        }

        // The status is stored after the comparison above, so the next call compares against this
        // one.
        pgConnectionStatus = status;
    }

    /**
     * Method to Log current events.
     * @param logstring
     */
    @Override
    public void log(String logstring, Throwable throwable) {
        AppLogger.e("##LOG", logstring, throwable);
    }

    @Override
    public void log(String logstring) {
        AppLogger.log("##LOG", logstring);
    }

    /**
     * Immutable domain and port pair. toString appends "domain:port" to Object's default text, for
     * example "...@1a2b example.org:443".
     */
    public class Host {
        private final String domain;
        private final int port;

        public Host(String domain, int port) {
            this.domain = domain;
            this.port = port;
        }

        public String getDomain() {
            return this.domain;
        }

        public int getPort() {
            return this.port;
        }

        @Override
        public String toString() {
            return super.toString() + " " + this.domain + ":" + this.port;
        }
    }

    // add observers to notification service
    private void addObservers() {
        // Each observer is built with mContext, so this has to run after mContext is assigned, as
        // it does in initiatePGConnection.
        mNotificationMessageCenter.addObserver(new MessageHandler(mContext));
        mNotificationMessageCenter.addObserver(new RouletteMessageService(mContext));
        mNotificationMessageCenter.addObserver(new BlackjackProMessageService(mContext));
        mNotificationMessageCenter.addObserver(new ConnectionStateHandler(mContext));
        mNotificationMessageCenter.addObserver(new RTMSMessageService(mContext));
    }

    @Override
    public void onConnected(RTMClient client, String sessionID) {
        // Only terminateConnector sets this flag back to false; onClosed leaves it unchanged.
        isRTMSServerConnected = true;

    }

    @Override
    public void onNotification(RTMClient client, Notification notification) {
        // RTMS notifications are handed to the notification center as they are, without passing
        // through the dispatcher.
        mNotificationMessageCenter.messageFromRTMS(notification);
    }

    @Override
    public void onClosed(RTMClient client, CloseReason reason) {

    }

    @Override
    public void onLog(RTMClient client, LogEntry entry) {

    }
}
