/*
 * Routes messages between the client application and its server connections, kept as a two-level
 * map from domain id to connection id to ConnectionHandlerContext. lookupOrCreateConnHandContext
 * creates contexts on demand and starts a connector thread that builds a ConnectionHandler and
 * sends a HandShake built by getHandshake. Incoming frames enter through dispatch, which decodes
 * them with the registered message factories and passes them to _dispatch; _dispatch updates
 * handshake, subscription, login and domain-change state, then hands each message to the delegate.
 * Outgoing messages go through the sendPacket overloads; privileged ones are kept as
 * PrivilegedPacket entries and resent from the context timer until a reply with the same message
 * number clears them. Per-domain PeersHealthChecker tasks share one java.util.Timer and report
 * back through handleConnectionStatus, and subclasses supply build and protocol strings,
 * failed-message text and the messages sent after each subscription.
 */
package com.pg.client.connection;

import com.pg.client.common.MessageOutputStream;
import com.pg.client.common.ServerTimeSync;
import com.pg.client.common.StreamInitializer;
import com.pg.client.utils.CountDownTimer;
import com.pg.client.utils.ITimer;
import com.pg.client.utils.JobManager;

import common.Message;
import common.interfaces.IPGMessageFactory;
import common.messages.FXRateSnapshot;
import common.messages.LoginRequest;
import common.messages.LoginSuccessResponse;
import common.messages.LoginSuccessUserProfile;
import common.messages.MessageFloodGuardAlert;
import common.messages.RequestTerminateLoggedOnOtherMachine;
import common.messages.SSOKeyMessage;
import common.messages.UserInfo;
import common.messages.UserProfile;

import java.io.IOException;
import java.io.StringWriter;
import java.util.HashMap;
import java.util.Hashtable;
import java.util.Iterator;
import java.util.Locale;
import java.util.Map;
import java.util.Set;
import java.util.StringTokenizer;
import java.util.TimeZone;
import java.util.Timer;
import java.util.Vector;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import messages.DirectConnectAdvice;
import messages.DomainChangeAdvice;
import messages.DomainMapping;
import messages.ExtendedAttribs;
import messages.HandShake;
import messages.HandShakeResponse;
import messages.Logout;
import messages.NotifyPlayerProfile;
import messages.Ping;
import messages.ResponsePeerConnectivityStatus;
import messages.ResponseSubscribeFailed;
import messages.ResponseSubscribeNotAllowed;
import messages.ResponseSubscribeSuccess;
import messages.ResponseUnsubscribeSuccess;
import messages.ServerTime;
import messages.SubscriptionRequest;
import messages.TimeSyncRequest;
import messages.UCID;

/**
 * Implements ITimer so that the per-context timers call timerEvent, which runs PrivilegedPacket
 * retries; subclasses must implement the four abstract methods used for handshake attributes,
 * failure text and post-subscription messages.
 */
public abstract class ConnectionManager implements ITimer, StreamInitializer, IPGConnectionManager {
    
    /**
     * this booleans value is shared by all instances of this class.
     */
    public static boolean isSSLValid = true;
    
    /**
     * Sent as the ARA_BUILD_NUMBER handshake attribute and returned by getARABuildNumber.
     */
    private static final String clientBuildNumber = "6";
    
    /**
     * Keyed by the domain id written as a decimal string, for example "1"; connectHandler uses the
     * mapped host and falls back to the host field when a domain has no entry. A DomainMapping
     * message replaces the whole map, and because it is static every instance sees the change.
     */
    private static Map<String, String> domainConnectionServiceIps = new Hashtable<String, String>();
    
    /**
     * Static, so it counts connectPeerToNewIp calls across all instances; with the post-increment
     * test against maxReconnectAttempts = 10, the values 0 through 10 pass, giving eleven
     * successful calls before the method starts returning false.
     */
    private static int reconnectAttempt = 0;
    
    private static int maxReconnectAttempts = 10;
    
    /**
     * In seconds; health checkers are scheduled every healthTimeInterval * 1000 ms, so 5 means a
     * check every 5000 ms.
     */
    private int healthTimeInterval = 5;
    
    /**
     * Connection-quality thresholds exposed only through the static getters below; this class does
     * not compare against them itself.
     */
    private static long veryGoodConnection = 0;
    private static long goodConnection = 1;
    private static long badConnection = 5;
    private static long badGameTableHealth = 15;
    private static int ARABuildNumber = 90;
    private static int GRABuildNumber = 90;

    /**
     * Domain of the connection the game client is subscribed on; handleDomainChangeAdice and
     * correctSubscribedDataIfFirstHandshake change it, and doHandshake compares it with the
     * handler's domain to decide the RECONNECTED attribute.
     */
    protected int subscribedDomain = 0;
    /**
     * Holds the domain before the latest DomainChangeAdvice until the next subscription success
     * sets it to the current domain; it is sent in SubscriptionRequest and as the
     * SUBSCRIBED_DOMAIN handshake attribute.
     */
    private int oldSubscribedDomain = 0;
    // this is the currently subscribed connection id, it should not be any
    // other connection id.
    protected int subscribedConnectionid = -1;
    /**
     * Connection id subscribed before the latest DomainChangeAdvice.
     */
    private int oldSubscribedConnectionid = -1;
    
    /**
     * Must be set before any message arrives: _dispatch and handleHandShakeResponse call it
     * without a null check.
     */
    private IPGConnectorDelegate delegate;
    
    /**
     * The last LoginRequest passed to sendPacket; handleHandShakeResponse resends it once after a
     * reconnect when toSendLoginAfterDisconnection is set, and refreshHandShake clears it.
     */
    private Message loginMessage;
    
    private IErrorMessageListener errorMsgListener;
    
    /**
     * True from sendSubscribtionRequest until a success or failure reply; while true,
     * changeSubscribtionRequired answers false so a second handshake does not send another
     * request.
     */
    private boolean subscriptionInProgress = false;
    
    /**
     * Cleared by a DomainChangeAdvice and set after subscription success; while false,
     * changeSubscribtionRequired asks for a subscription on the next handshake.
     */
    private boolean subscriptionDone = false;
    
    /**
     * Passed as a flag in every SubscriptionRequest.
     */
    private boolean isRegistrationUnderProgress = false;
    
    /**
     * Set by handleDomainChangeAdice; the next subscription success checks it to unsubscribe from
     * the old domain and move the game client's pending privileged packets.
     */
    private boolean isDomainChangeAdviceInProgress = false;
    
    /**
     * Set when a handshake is built before the initial handshake while a user profile is known;
     * after the next successful handshake a LoginRequest carrying globalKeyM1 is sent, and
     * LoginSuccessResponse clears it.
     */
    private boolean reloginRequired = false;
    
    /**
     * The SSO key from SSOKeyMessage or LoginSuccessResponse; getHandshake sends it as GTID (and
     * as SSO_KEY on domain 2), and relogin requests carry it.
     */
    private String globalKeyM1;
    
    /**
     * Outer key is the domain id, inner key the connection id. Inner maps made by
     * lookupOrCreateConnHandContext are Hashtables, while handleHandShakeResponse may add a
     * HashMap when it moves a context to the server's domain.
     */
    private Map<Integer, Map<Integer, ConnectionHandlerContext>> domainsHandlerContext =
            new Hashtable<Integer, Map<Integer, ConnectionHandlerContext>>();
    
    /**
     * Assigns connection ids per (domain, peer) and answers peer-to-connection, peer-to-domain and
     * game-client id lookups; reInitConnectionManager replaces it, which drops every assignment.
     */
    private ConnectionHandlerStrategy strategy = new ConnectionHandlerStrategy();

    /**
     * Must be set before dispatch or any encoding, since those iterate the keys of its message
     * factory type table.
     */
    private PGMessageFactoryRegistration msgFactryReg;
    
    /**
     * Runs every PeersHealthChecker task; initPeersHealthChecker replaces it and
     * stopPeersHealthChecking sets it to null.
     */
    private Timer peerConnectivityTimer = new Timer("PeerConnectivityTimer");
    
    /**
     * Checkers for domains 0 and 1 come from initPeersHealthChecker; handleHandShakeResponse adds
     * one for a server domain that differs from the expected one.
     */
    private Map<Integer, PeersHealthChecker> domainPeerHealthCheckers = new HashMap<Integer, PeersHealthChecker>();
    
    /**
     * Handshake defaults; initHandshakeParams overwrites each of these with the map value, which
     * is null when the key is missing.
     */
    private String FRONT_END_ID = "pp";
    private String PRODUCT_ID = "POKER";
    private String NG_PRODUCT_ID = "POKERCRM";
    /**
     * Sent as CONTAINER_CHANNEL_ID; initHandshakeParams falls back to CID when the map has no such
     * key.
     */
    private String containerChannelId = "IN";
    
    private String LAUNCH_TYPE = "EL";
    
    private String invokerProductID;
    
    /**
     * Taken from a successful HandShakeResponse only when non-null, so an earlier key survives a
     * response without one; sent in handshakes to domains other than 2 and cleared by
     * refreshHandShake.
     */
    private String sessionKey;
    
    /**
     * Fallback host for connectHandler; connectHandler overwrites it with a mapped host,
     * DirectConnectAdvice replaces it, and it is sent as the ServerIP attribute.
     */
    protected String host = null;
    
    private IPromptScreenNameListener screenNameListener;
    
    /**
     * Filled from LoginSuccessUserProfile or UserInfo; its login id, account name and encoded
     * profile decide the type and contents of later handshakes.
     */
    private UserProfile userProfile = null;
    
    /**
     * pingAt, reconnectAt and pingFrequency are passed to the Pinger that connectHandler creates
     * for domain 2 connections.
     */
    private int pingAt = 5;
    
    private int reconnectAt = 15;
    
    private int pingFrequency = 30;
    
    /**
     * In milliseconds, passed to every ConnectionHandler this class creates.
     */
    private long connectionTimeOut = 15000;
    
    private Message gsl = null;
    
    private boolean notifyOnHandshake = false;
    
    private CountDownTimer currentlActiveURLOpener = null;
    
    /**
     * Armed by refreshHandShake and consumed once by handleHandShakeResponse, which then resends
     * loginMessage if it is still set and the client is not logged in.
     */
    private boolean toSendLoginAfterDisconnection = false;
    
    private String loginId;
    private String password;
    
    /**
     * Set by a UCID message or initHandshakeParams; getHandshake replaces it with null unless it
     * consists only of digits.
     */
    private String ucid = null;
    
    private boolean isDynamicLanguagePackUpdated = false;
    
    /**
     * While true, every sendPacket overload and sendPacketOnDomain return without queuing
     * anything.
     */
    private boolean isIdle = false;
    
    public boolean doNotResolveIPForHost = false;
    
    /**
     * This field, hardDiskSerial and cpuNumber are added to the handshake only when non-null and
     * not blank after trimming.
     */
    private String macAddress = null;
    
    private String hardDiskSerial = null;
    
    private String cpuNumber = null;
    
    private String changingPassword;
    
    private int gameClientNo = 0, gameServerNo = 0;
    
    private String countryCode = null;
    
    private boolean autoLoginAttempted = false;

    private String CID = "JC";
    private String BRAND_ID = "PARTY";
    /**
     * Used for the LOCALE attribute only when the default locale string is shorter than five
     * characters, so setLocale must have run (initHandshakeParams calls it) before such a
     * handshake.
     */
    private Locale locale;
    private String sessionLang = "en_US";
    private String mobileAppVersion;
    
    /**
     * -1 until an FXRateSnapshot arrives; sent as the FX_SNAPSHOT_ID attribute.
     */
    private long latestSnapshotID = -1;
    /**
     * First entry of the comma-separated ports string; webPort starts with the same value.
     */
    private int serverPorts;
    protected int webPort;
    /**
     * Second entry of the ports string, left at 0 when only one port is given.
     */
    private int alternateServerPort;
    /**
     * Context of the connection that carries the game client peer; handleDomainChangeAdice swaps
     * in the new context when the new connection id equals the game client's, copying its login
     * and handshake flags.
     */
    protected ConnectionHandlerContext gameClientContext;

    /**
     * Calls this() first so the health checkers for domains 0 and 1 are running before ports are
     * parsed. For "443,80", serverPorts and webPort become 443 and alternateServerPort 80; a
     * non-numeric first entry leaves both at 0 and is only logged, and a bad second entry leaves
     * the alternate at 0.
     */
    public ConnectionManager(String host, String ports, boolean doNotResolveIPForHost) {
        this();
        this.host = host;
        this.doNotResolveIPForHost = doNotResolveIPForHost;
        if (ports != null) {
            String[] portNumbers = ports.split(",");
            try {
                this.serverPorts = Integer.parseInt(portNumbers[0]);
                webPort = serverPorts;
            } catch (NumberFormatException nfe) {
                PGConnector
                        .appendToDelegateLog("Exception :: Invalid Port numbers given.",
                                nfe);
                PGConnector.appendToDelegateLog("Invalid serverPort " + portNumbers[0],
                        PGConnector.ERROR_LOG_LEVEL);
            }
            try {
                if (portNumbers.length > 1) {
                    this.alternateServerPort = Integer.parseInt(portNumbers[1]);
                }
            } catch (Exception e) {
                PGConnector
                        .appendToDelegateLog("Exception while retriving alternatPortNumber",
                                e);
                PGConnector.appendToDelegateLog("Invalid AlternatePort " + portNumbers[1],
                        PGConnector.ERROR_LOG_LEVEL);
            }
        }
        // this is game client's context
        gameClientContext = new ConnectionHandlerContext();
        // The game client context starts on domain 0; correctSubscribedDataIfFirstHandshake or a
        // handshake response moves it to the server's domain later.
        gameClientContext.setDomain(0);
        Map<Integer, ConnectionHandlerContext> initialHandlerContext =
                new Hashtable<Integer, ConnectionHandlerContext>();
        // Registers the game client peer with the strategy on domain 0 so it has a connection id
        // before any message is sent.
        int cid =
                strategy.lookupOrCreateConnectionId(0,
                        getGameClientPeerId());
        initialHandlerContext.put(cid, gameClientContext);
        // The game client context gets and starts its own timer, which scheduleEvent uses for
        // privileged packet retries.
        com.pg.client.utils.Timer t = new com.pg.client.utils.Timer();
        gameClientContext.setTimer(t);
        JobManager.setNumThreads(1);
        t.start();
    }

    /**
     * Pure lookup: unlike lookupOrCreateConnHandContext it creates nothing and returns null when
     * either the domain or the connection id is absent.
     */
    public synchronized ConnectionHandlerContext lookupConnHandContext(int domainId, int connId) {
        Map<Integer, ConnectionHandlerContext> connHandContext=domainsHandlerContext.get(domainId);
        if (connHandContext==null){
            return null;
        }
        return connHandContext.get(connId);
    }

    /**
     * Steps run in order: drop when idle, record a privileged message for retries, mark login in
     * progress and keep a LoginRequest for resending, and clear login state on Logout. The context
     * is then fetched or created, which may start a connection, and enqueueOrRecieve takes the
     * message.
     */
    public void sendPacket(final Message message, int domainId, int conid) {
        if (isIdle) {
            PGConnector.appendToDelegateLog("As the client is idle not handling message "
                    + message.getClass().getName(), PGConnector.DEBUG_LOG_LEVEL);
            return;
        }
        // A message that is both privileged by itself and sent through a privileged overload is
        // recorded once, because addPrivilegedPacket ignores a message number already pending.
        if (message.isPrivileged()) {
            this.addPrivilegedPacket(message, true, domainId, conid);
        }
        if (message instanceof LoginRequest) {
            setLoginInProgress(true);
            loginMessage = message;
        }
        if (message instanceof Logout) {
            refreshHandShake();
        }

        this.lookupOrCreateConnHandContext(domainId, conid)
                .enqueueOrRecieve(message);
    }

    /**
     * Resolves the peer's connection id, then scans every domain for a context under that id that
     * actually lists the peer, so a stale id in another domain does not match; returns null if the
     * strategy knows no id (-1) or no context lists the peer.
     */
    public ConnectionHandlerContext lookupConnHandContext(int peerId){
        int cid = strategy.lookupPeersConnectionId(peerId);
        if(cid==-1){ return null; }
        for (Integer domainId : domainsHandlerContext.keySet()) {
            Map<Integer, ConnectionHandlerContext> domainConnIdMap = this.domainsHandlerContext.get(domainId);
            if(domainConnIdMap.containsKey(cid)){
                ConnectionHandlerContext conCtx = domainConnIdMap.get(cid);
                if(conCtx==null){continue;}
                for (int swid : conCtx.getPeers()) {
                    if (swid == peerId) {
                        return conCtx;
                    }
                }
            }
        }
        return null;
    }

    public void sendPacket(Message message, boolean privileged, int domain, int peerId) {
        sendPacket(message,privileged,true,domain,peerId);
    }

    /**
     * The connection id is looked up or created before the idle check, so a peer gets an id even
     * when the message itself is dropped.
     */
    public void sendPacket(Message message, boolean privileged, boolean showFailedMessage,
            int domain, int peerId) {
        int connId = strategy.lookupOrCreateConnectionId(domain, peerId);
        if (isIdle) {
            return;
        }
        if (privileged) {
            this.addPrivilegedPacket(message, showFailedMessage, domain, connId);
        }
        sendPacket(message, domain, connId);
    }

    /**
     * Only starts the health checkers; the public constructor chains here before setting host and
     * ports.
     */
    private ConnectionManager() {
        this.initPeersHealthChecker();
    }

    /**
     * These static helpers let the connector thread created in lookupOrCreateConnHandContext reach
     * private members through ConnectionManager.this.
     */
    public static IPGConnectorDelegate getDelegateOf(ConnectionManager cm) {
        return cm.delegate;
    }

    public static void connectHandlerFor(ConnectionManager cm,
            ConnectionHandlerContext context, boolean isDefault) {
        cm.connectHandler(context,isDefault);
    }

    /**
     * Breaks down the connection that serves the given peer on the given domain.
     */
    private void breakConnection(int domain, int peerId) {
        // Returns without action when there are no contexts, the domain is -1 or the strategy has
        // no connection for the peer.
        int cid = strategy.lookupPeersConnectionId(peerId);
        if (this.domainsHandlerContext == null || this.domainsHandlerContext.size() == 0
                || domain == -1 || cid == -1) {
            return;
        }
        ConnectionHandlerContext connHandContext=lookupConnHandContext(domain, cid);
        if(connHandContext!=null){
            connHandContext.breakDown();
        }
    }

    /**
     * Sends the user's encoded profile, with the session key, to every context except the
     * subscribed (domain, connection) pair; userProfile must be non-null, which holds when called
     * from the LoginSuccessUserProfile branch.
     */
    private void broadcastToAllVisitorServers() {
        NotifyPlayerProfile message =
                new NotifyPlayerProfile(getGameClientPeerId(), this.sessionKey, userProfile
                        .getEncProfile());
        for (int domain : this.domainsHandlerContext.keySet()) {
            Map<Integer, ConnectionHandlerContext> domainHandlerContexts=domainsHandlerContext.get(domain);
            for (int conid : domainHandlerContexts.keySet()) {
                if(!(conid == this.subscribedConnectionid && domain == this.subscribedDomain)){
                    ConnectionHandlerContext context = domainHandlerContexts.get(conid);
                    context.sendMessage(message);
                }
            }
        }
    }

    public static boolean isDefaultFor(ConnectionManager cm, int domainId) {
        return cm.isDefault(domainId);
    }
    
    /**
     * Returns false while a request is pending, true if no subscription has completed yet, false
     * for a domain other than the subscribed one, and otherwise true only if some context in that
     * domain carries the game client peer. Example: subscribed on domain 1 and the game client's
     * connection on 1 handshakes again after a reconnect, so the result is true and _dispatch
     * resubscribes.
     */
    private boolean changeSubscribtionRequired(int domain) {
        if (this.subscriptionInProgress) { return false; }
        if (!subscriptionDone) { return true; }
        if (subscribedDomain != domain) { return false; }
        Map<Integer, ConnectionHandlerContext> cids = domainsHandlerContext.get(domain);
        for (int cid : cids.keySet()) {
            ConnectionHandlerContext connHandContext = cids.get(cid);
            for (int swid : connHandContext.getPeers()) {
                if (swid == getGameClientPeerId()) { return true; }
            }
        }
        return false;
    }

    /**
     * Messages queued while waiting for the handshake are flushed before the context and the game
     * client context are marked as handshaken.
     */
    private void completeHandshakeResponse(int domain, int connId) {
        Map<Integer, ConnectionHandlerContext> cids =
                this.domainsHandlerContext.get(domain);
        ConnectionHandlerContext handContext = cids.get(connId);
        handContext.processMessagesWaitingForHandshake();
        handContext.setInitialHandshakeDone(true);
        gameClientContext.setInitialHandshakeDone(true);
    }

    /**
     * A domain with a mapped host also overwrites the host field, so later fallbacks and the
     * ServerIP attribute use that host. If the ConnectionHandler constructor throws IOException
     * the context gets no new handler and the failure is only logged.
     */
    private void connectHandler(ConnectionHandlerContext context, boolean isDefault) {
        String host =
                domainConnectionServiceIps.get("" + context.getDomain());
        if (host == null) {
            host = this.host;
        } else {
            this.host =
                    domainConnectionServiceIps.get("" + context.getDomain());
        }
        try {
            PGConnector.appendToDelegateLog("Connecting to host:" + host,
                    PGConnector.DEBUG_LOG_LEVEL);
            ConnectionHandler connectionHandler =
                    new ConnectionHandler(this, host, serverPorts, alternateServerPort,
                            connectionTimeOut, webPort, context.getConnId(), context.getDomain(),
                            context);
            context.setHandler(connectionHandler);
            doHandshake(connectionHandler, isDefault, getConnectionName(
                    context.getConnId(), context.getDomain()));
            // Stops any pinger the handler already has before a domain 2 handler is given a fresh
            // Pinger with the configured reconnect, ping and frequency values.
            if (connectionHandler.getPinger() != null) {
                ((Pinger) connectionHandler.getPinger()).stopPinging();
            }
            if (context.getDomain() == 2) {
                connectionHandler.setPinger(new Pinger(reconnectAt, pingAt, pingFrequency,
                        connectionHandler, 1));
            }
        } catch (IOException ioe) {
            PGConnector.appendToDelegateLog(
                    "Exception in ConnectionManager::connectHandler()", ioe);
            PGConnector.appendToDelegateLog(
                    "Exception in ConnectionManager::connectHandler()" + ioe,
                    PGConnector.ERROR_LOG_LEVEL);
        }
    }

    /**
     * Counts contexts over all domains and adopts the single one only when exactly one exists.
     * Example: domain 1 holding only connection 7 and no other maps gives subscribedDomain 1 and
     * subscribedConnectionid 7; with domain 0 holding 3 as well the total is 2 and nothing
     * changes.
     */
    private void correctSubscribedDataIfFirstHandshake() {
        int total = 0, cid = -1, domain = -1;
        for (int domainId : this.domainsHandlerContext.keySet()) {
            Map<Integer, ConnectionHandlerContext> cids =
                    this.domainsHandlerContext.get(domainId);
            Set<Integer> keys = cids.keySet();
            int s = keys.size();
            total += s;
            if (s == 1) {
                cid = keys.iterator().next();
                domain = domainId;
            }
        }
        if (total == 1) {
            this.subscribedConnectionid = cid;
            this.subscribedDomain = domain;
            this.oldSubscribedDomain = domain;
            this.gameClientContext.setDomain(domain);
        }
    }

    private int gameClientStatus() {
        return this.gameClientContext.getCurrentStatus();
    }

    public static long getBadConnection() {
        return badConnection;
    }

    public static long getBadGameTableConnection() {
        return badGameTableHealth;
    }

    public static String getConnectionStatusString(int status) {
        return "";
    }

    public static long getGoodConnection() {
        return goodConnection;
    }

    /**
     * Goes through lookupOrCreateConnHandContext, so it may create a context and start connecting;
     * the returned handler is null until the connector thread has set one.
     */
    private ConnectionHandler getHandler(int domain, int cid) {
        return this.lookupOrCreateConnHandContext(domain, cid).getHandler();
    }

    public static long getVeryGoodConnection() {
        return veryGoodConnection;
    }

    /**
     * Flow: record the old domain and connection, take a new connection id from the strategy, move
     * the game client peer to the front of the new context's peers, and, when the new id is the
     * game client's, make that context the game client context. A connection that already finished
     * its handshake is subscribed at once; otherwise the subscription is sent after its handshake,
     * since subscriptionDone is now false. The domain name must parse as an integer.
     */
    private void handleDomainChangeAdice(final Message message) {
        //save the state as message in progress for future reference.
        this.isDomainChangeAdviceInProgress = true;
        this.subscriptionDone = false;
        DomainChangeAdvice domainChangeAdvice = (DomainChangeAdvice) message;
        this.oldSubscribedDomain = this.subscribedDomain;
        this.subscribedDomain = Integer.parseInt(domainChangeAdvice.getDomainName());
        PGConnector.appendToDelegateLog(
                "Handling domainChangeAdvice message for subscribedDomain: "
                        + this.subscribedDomain, PGConnector.DEBUG_LOG_LEVEL);
        int newDomainconnId = strategy.getNewConnectionId(this.subscribedDomain);
        this.oldSubscribedConnectionid = this.subscribedConnectionid;
        this.subscribedConnectionid =newDomainconnId;
        ConnectionHandlerContext oldConnHandContext=this.gameClientContext;
        // True when no context exists yet for the new connection or its handshake is not finished;
        // in both cases subscription waits for the HandShakeResponse path in _dispatch.
        boolean fromOldDomainServerCommand=isNewConnection(this.subscribedDomain, newDomainconnId); 
        final ConnectionHandlerContext newConnectionHandlerContext=lookupOrCreateConnHandContext(this.subscribedDomain, newDomainconnId);
        // Locks the outgoing game client context so the peer is removed from it and added to the
        // new context as one step.
        synchronized (oldConnHandContext) {
            oldConnHandContext.getPeers().removeElement(getGameClientPeerId());
            newConnectionHandlerContext.getPeers().add(0, getGameClientPeerId());
            if(newDomainconnId==getGameClientConnId()){
                boolean loginInProgress=this.gameClientContext.isLoginInProgress();
                newConnectionHandlerContext.setLoggedIn(this.gameClientContext.isLoggedIn());
                newConnectionHandlerContext.setLoginInProgress(loginInProgress);
                newConnectionHandlerContext.setInitialHandshakeDone(this.gameClientContext.isInitialHandshakeDone());
                this.gameClientContext = newConnectionHandlerContext;
            }
            if (!fromOldDomainServerCommand) {
                // the connection has already completed its handshake, so subscribe right away.
                sendSubscribtionRequest(this.subscribedDomain,newDomainconnId);
            }
        }
        // Moves the game client's entry in the strategy maps from the old domain to the new one
        // under the game client connection id.
        this.refreshClientPeerDomainInfo(this.oldSubscribedDomain, this.subscribedDomain,
                getGameClientConnId());
        setAutoLoginAttempted(false);
    }

    /**
     * A response id of 1 is treated as success, anything else as failure reported to the delegate.
     * On success, when the expected domain is not 2 and the server reports another domain, the
     * context is moved from the expected domain's map to the server's: merged into an existing
     * context with the same connection id, or re-keyed there. The expected domain's health-checker
     * table ids move to the server domain's checker, which is created and scheduled if missing.
     */
    private void handleHandShakeResponse(final HandShakeResponse response,
            final int defaultDomain, int connectionId) {
        if (response.getResponseId() == 1) {
            PGConnector.appendToDelegateLog(
                    "Handshake response is " + response.getResponseId() + ", on domain "
                            + response.getServerType(), PGConnector.DEBUG_LOG_LEVEL);
            PeersHealthChecker playDomainPHS =
                    this.domainPeerHealthCheckers.get(0);
            PeersHealthChecker loginDomainPHS =
                    this.domainPeerHealthCheckers.get(1);
            PGConnector.appendToDelegateLog("peerhealthcheckers created", PGConnector.DEBUG_LOG_LEVEL);
            if (playDomainPHS != null && (!playDomainPHS.isConnected())) {
                playDomainPHS.setConnected(true);
            }
            if (loginDomainPHS != null && (!loginDomainPHS.isConnected())) {
                loginDomainPHS.setConnected(true);
            }
        }
        int domainId = defaultDomain;
        if (response.getResponseId() == 1) {
            this.delegate.handshakeResponseStatus(true, response.getServerType());
            gameClientContext.setInitialHandshakeDone(true);
            String sKey = response.getSessionKey();
            byte serverDomain = response.getServerType();
            Map<Integer, ConnectionHandlerContext> domainHandlerContext=this.domainsHandlerContext.get((int)serverDomain);
            // Example: a connection opened as domain 0, id 5, whose server answers with type 1 is
            // removed from map 0 and stored under map 1 key 5 with its domain set to 1, and the
            // game client context follows if it was on domain 0.
            if ((domainId != 2) && (serverDomain != domainId)) {
                synchronized (this.domainsHandlerContext) {
                    if (this.gameClientContext.getDomain() == domainId) {
                        this.gameClientContext.setDomain(serverDomain);
                    }
                    PGConnector.appendToDelegateLog("correcting the handler context from:"
                                    + domainId + " to servers domain:" + serverDomain,
                            PGConnector.DEBUG_LOG_LEVEL);
                    
                    Map<Integer, ConnectionHandlerContext> prevDomainContext=this.domainsHandlerContext.get(domainId);
                    ConnectionHandlerContext conCtxWithWrongDomain = prevDomainContext.get(connectionId);
                    prevDomainContext.remove(connectionId);
                    if(domainHandlerContext==null){
                        domainHandlerContext= new HashMap<Integer, ConnectionHandlerContext>();
                        domainsHandlerContext.put((int)serverDomain, domainHandlerContext);
                    }
                    
                    ConnectionHandlerContext c = domainHandlerContext.get(connectionId);
                    if (c != null) {
                        c.getPeers().addAll(conCtxWithWrongDomain.getPeers());
                        conCtxWithWrongDomain.getPeers().clear();
                        conCtxWithWrongDomain.shutdownIfUnUsed();
                    } else {
                        domainHandlerContext.put(connectionId, conCtxWithWrongDomain);
                        conCtxWithWrongDomain.setDomain(serverDomain);
                        conCtxWithWrongDomain.setConnId(connectionId);
                    }
                    
                    correctSubscribedDataIfFirstHandshake();
                    // Requires a checker for the expected domain; the table ids are moved rather
                    // than copied, so the old checker stops tracking those peers.
                    Vector<Integer> peerIds = this.domainPeerHealthCheckers.get(domainId).getTableIds();
                    PeersHealthChecker newPhe = this.domainPeerHealthCheckers.get((int)serverDomain);
                    if (newPhe == null) {
                        newPhe = new PeersHealthChecker(connectionId, serverDomain, this);
                        this.domainPeerHealthCheckers.put((int)serverDomain, newPhe);
                        this.peerConnectivityTimer.schedule(newPhe, 0, this.healthTimeInterval * 1000);
                    }
                    newPhe.getTableIds().addAll(peerIds);
                    peerIds.removeAllElements();
                }
                PGConnector.appendToDelegateLog("refreshingClient peer domain",
                        PGConnector.DEBUG_LOG_LEVEL);
                refreshClientPeerDomainInfo(domainId, serverDomain, connectionId);
                domainId = serverDomain;
            }
            
            correctSubscribedDataIfFirstHandshake();
            PGConnector.appendToDelegateLog("sKey received:" + (sKey != null), PGConnector.DEBUG_LOG_LEVEL);
            if (sKey != null) {
                this.sessionKey = sKey;
            }
            // send initial time sync request
            if (domainId != 2) {
                sendTimeSyncRequest(domainId);
            }
            // if login request has already been made, but was not fulfilled
            // after disconnection.
            if (this.gameClientContext.isInitialHandshakeDone() && !this.isLoggedIn()
                    && (this.loginMessage != null && this.toSendLoginAfterDisconnection)) {
                this.toSendLoginAfterDisconnection = false;
                sendPacket(this.loginMessage, true, true, serverDomain, connectionId);
            }
        } else {
            // This means handshake has failed.
            this.delegate.handshakeResponseStatus(false, response.getServerType());
        }

    }

    /**
     * Stores the key, then sets it on every LoginRequest still pending as a privileged packet on
     * the requesting peer's connection; if no context lists that peer, only the key is stored.
     */
    private void handleSSOKeyMessage(SSOKeyMessage sSOmessage) {
        this.globalKeyM1 = sSOmessage.getEncodedSSOKey();
        int generatedPeerId=sSOmessage.getReqServerPeerId();
        ConnectionHandlerContext clientConnHand=lookupConnHandContext(generatedPeerId);
        if(clientConnHand!=null){
            //Set the ssokey on PrivilegedPackets that are not submitted to server
            Hashtable<Integer, ScheduledObject> clientransients = clientConnHand.getPrivPktsPending();
            for (Map.Entry<Integer, ScheduledObject> ppacket : clientransients.entrySet()) {
                PrivilegedPacket priveltx = (PrivilegedPacket) ppacket.getValue();
                if(priveltx.getMessage() instanceof LoginRequest){
                    LoginRequest request = (LoginRequest) priveltx.getMessage();
                    request.setSsoKey(sSOmessage.getEncodedSSOKey());
                }
            }
        }
    }

    /**
     * Clearing the in-progress flag lets a later handshake try again; subscriptionDone is left
     * unchanged, and the failing context is shut down if the game client was its last user.
     */
    private void handleSubscribtionFailed(Message msg, int domainId, int cid) {
        this.subscriptionInProgress = false;
        ConnectionHandlerContext context = lookupConnHandContext(domainId, cid);
        context.removePeer(getGameClientPeerId());
        context.shutdownIfUnUsed();
    }

    /**
     * On a success that ends a domain change, an unsubscribe goes to the old connection, the game
     * client joins the new context, its pending privileged packets move across, and the old
     * domain's map is dropped when the old context reports it was shut down and the map held one
     * entry. Every success then sets oldSubscribedDomain to the current domain and calls
     * sendMessagesOnSubscription.
     */
    private void handleSubscriptionSuccess(Message msg, int domainId, int cid) {
        PGConnector.appendToDelegateLog("Subscription success on domain "
                + domainId, PGConnector.DEBUG_LOG_LEVEL);
        this.subscriptionInProgress = false;
        if (this.isDomainChangeAdviceInProgress) {
            this.isDomainChangeAdviceInProgress = false;
            // subscribedConnectionid already holds the new connection id, set in
            // handleDomainChangeAdice, so the old context is looked up in the old domain under
            // the connection id saved there before the change.
            int oldDomainconnId=this.oldSubscribedConnectionid;
            // Built with 2 in the position where sendSubscribtionRequest passes 1, and with both
            // trailing flags false.
            SubscriptionRequest ssRequest =
                    new SubscriptionRequest(0, 2,
                            this.oldSubscribedDomain, false, false);
            ConnectionHandlerContext oldHandContext =
                    this.lookupConnHandContext(this.oldSubscribedDomain, oldDomainconnId);
            PGConnector.appendToDelegateLog("Sending unsubscribe request on "
                            + " domain " + this.oldSubscribedDomain,
                    PGConnector.DEBUG_LOG_LEVEL);
            oldHandContext.sendMessage(ssRequest);
            ConnectionHandlerContext newConnHandContext =
                    this.lookupConnHandContext(domainId, cid);
            //move game client to new connection context
            newConnHandContext.addPeer(getGameClientPeerId());
            moveGameClientPrivilegedPackets(oldHandContext, newConnHandContext);
            if(oldHandContext.shutdownIfUnUsed() && this.domainsHandlerContext.get(oldSubscribedDomain).size()==1){
                this.domainsHandlerContext.remove(oldSubscribedDomain);
            }
        }
        this.oldSubscribedDomain = domainId;
        sendMessagesOnSubscription(cid);
        this.subscriptionDone = true;
    }
    
    /**
     * Call method to display error message.
     * 
     * @param errorMsg
     *            Message to be displayed.
     */
    private void handleTPErrorMsg(String errorMsg){
        errorMsgListener.invokeErrorMessageDialog(errorMsg);
    }
    
    /**
     * True when the domain has no map or none of its contexts has finished the initial handshake;
     * the connector thread evaluates it at connect time, so only the first connection of a domain
     * announces IS_DEFAULT_CTN true.
     */
    private boolean isDefault(int domainId) {
                Map<Integer, ConnectionHandlerContext> domainHandlers=this.domainsHandlerContext.get(domainId);
                if (domainHandlers == null) {
                    return true;
                }
                for (Integer connId : domainHandlers.keySet()) {
                    ConnectionHandlerContext context = domainHandlers.get(connId);
                    if(context==null){continue;}
                    if (context.isInitialHandshakeDone()) {
                        return false;
                    }
                }
                return true;
    }

    private boolean isLoggedIn() {
        return this.gameClientContext.isLoggedIn();
    }

    private boolean isLoginInProgress() {
        return this.gameClientContext.isLoginInProgress();
    }

    private boolean isNewConnection(int copyToDomain,int copyToConnId) {
        ConnectionHandlerContext connHandConT = lookupConnHandContext(copyToDomain,copyToConnId);
        if(connHandConT==null){
            return true;
        }
        if(!connHandConT.isInitialHandshakeDone()){
            return true;
        }
        return false;
    }
    
    /**
     * Each pending packet whose message was requested by the game client peer is removed from the
     * old table, re-pointed at the new context so its retries use the new context's timer and
     * table, and its message is queued on the new context. The new context's pending table is then
     * set to a table holding just the moved packets.
     */
    private void moveGameClientPrivilegedPackets(ConnectionHandlerContext oldHandContext,
            ConnectionHandlerContext newConnHandContext) {
        Hashtable<Integer, ScheduledObject> old_event_holder = new Hashtable<Integer, ScheduledObject>();
        for (Iterator<Map.Entry<Integer, ScheduledObject>> itr =
                oldHandContext.getPrivPktsPending().entrySet().iterator(); itr.hasNext();) {
            Map.Entry<Integer, ScheduledObject> scheduledEntry = itr.next();
            PrivilegedPacket ppacket = (PrivilegedPacket) scheduledEntry.getValue();
            Integer packetId = scheduledEntry.getKey();
            PrivilegedPacket newPP = (PrivilegedPacket) scheduledEntry.getValue();
            if (newPP.getMessage().getReqServerPeerId() == getGameClientPeerId()) {
                itr.remove();
                old_event_holder.put(packetId, newPP);
                newPP.connecitonHandlerContext = newConnHandContext;
                newConnHandContext.enqueueOrRecieve(ppacket.getMessage());
            }
        }
        newConnHandContext.setPrivPktsPending(old_event_holder);
    }
    
    /**
     * Notifies peers at most once per armed flag: the handler flag is cleared before
     * notifyPeersConnectionRestored runs, and a missing handler or unset flag means nothing
     * happens.
     */
    private void notifyConnectionRestore(int domain, int connId) {
        ConnectionHandler handler = getHandler(domain, connId);
        if ((handler == null) || (!handler.isNotifyOnHandshake())) { return; }
        handler.setNotifyOnHandshake(false);
        handler.notifyPeersConnectionRestored();
    }
    
    /**
     * Example: old domain 0 with only the game client mapped to 5, new domain 1 and cid 5: domain
     * 0's entry is removed and its empty map dropped, domain 1 maps the game client to 5, and
     * domainConnMap records 1 → 5. With equal old and new domains the entry is simply rewritten.
     */
    private void refreshClientPeerDomainInfo(int oldDomain, int newDomain, int cid) {
        Map<Integer,Map<Integer,Integer>> domainPeerMap=strategy.getExistingConnIdsMap();
        synchronized(domainPeerMap){
            Map<Integer, Integer> peerConnIdMap=domainPeerMap.get(oldDomain);
            if(peerConnIdMap!=null){
                strategy.getExistingConnIdsMap().get(oldDomain).remove(getGameClientPeerId());
                if(domainPeerMap.get(oldDomain).size()==0){
                    domainPeerMap.remove(oldDomain);
                }
            }
            peerConnIdMap=domainPeerMap.get(newDomain);
            if(peerConnIdMap==null){
                peerConnIdMap=new HashMap<Integer,Integer>();
            }
            peerConnIdMap.put(Integer.valueOf(getGameClientPeerId()), cid);
            domainPeerMap.put(newDomain, peerConnIdMap);
        }
        Map<Integer,Integer> domainConnMap=strategy.getDomainConnMap();
        synchronized(domainConnMap){
            domainConnMap.put(newDomain, cid);
        }
    }
    
    /**
     * Clears the login state, including the stored login message, and arms
     * relogin-after-disconnection.
     */
    private void refreshHandShake() {
        this.loginMessage = null;
        this.userProfile = null;
        this.sessionKey = null;
        this.loginId = null;
        this.password = null;
        this.gameClientContext.setLoggedIn(false);
        this.toSendLoginAfterDisconnection = true;
    }

    /**
     * Resumes all connection handlers of the given domain.
     */
    private void resumeConnection(int domainId) {
        // Sets resume on every handler of the domain; contexts without a handler are skipped. The
        // domain must have a map.
        Map<Integer, ConnectionHandlerContext> domainHandlers=domainsHandlerContext.get(domainId);
        for (Integer connId : domainHandlers.keySet()) {
            ConnectionHandlerContext context = domainHandlers.get(connId);
            ConnectionHandler handler = context.getHandler();
            if (handler != null) {
                handler.setResume(true);
            }
        }
        PGConnector.appendToDelegateLog(
                "Resumed Connections for the domain " + domainId,
                PGConnector.DEBUG_LOG_LEVEL);
    }

    private void sendAutoLoginRequest(){
    }

    /**
     * The in-progress flag is set before sending so that changeSubscribtionRequired returns false
     * for any handshake arriving before the reply.
     */
    private void sendSubscribtionRequest(int domain, int connId) {
        this.subscriptionInProgress = true;
        SubscriptionRequest ssRequest =
                new SubscriptionRequest(0, 1,
                        this.oldSubscribedDomain, this.isRegistrationUnderProgress,
                        isLoginInProgress());
        lookupOrCreateConnHandContext(domain,connId);
        sendPacket(ssRequest, domain, connId);
    }

    private void sendTimeSyncRequest(final int domain) {
        // The tick is the current time in whole seconds; the ServerTime reply returns it, and the
        // ServerTime branch of _dispatch uses it to measure the round trip.
        int currentTick = (int) (System.currentTimeMillis() / 1000);
        TimeSyncRequest timeSyncRequest = new TimeSyncRequest(currentTick);
        // Sent directly through the handler of the subscribed connection id in that domain,
        // bypassing the context queue; it is dropped when no handler exists yet.
        ConnectionHandlerContext connectionContext = lookupOrCreateConnHandContext(domain,subscribedConnectionid);
        ConnectionHandler handler = connectionContext.getHandler();
        if (handler != null) {
            handler.sendMessage(timeSyncRequest);
        }
    }

    private void setLoginInProgress(boolean loginInProgress) {
        this.gameClientContext.setLoginInProgress(loginInProgress);
    }

    /**
     * Handles a message received from a server and then passes it on to the delegate.
     * 
     * @param message
     */
    public void _dispatch(final Message message, final int domain, final int connId) {
        // Any incoming message whose number matches a pending privileged packet on the requesting
        // peer's connection acts as its acknowledgement: removing the entry makes the packet's
        // next timer run do nothing and stop rescheduling.
        int generatedPeerId = message.getReqServerPeerId();
        if (message instanceof UCID) {
            ucid = ((UCID) message).getId();
        } else if (message instanceof DirectConnectAdvice) {
            try {
                this.host = ((DirectConnectAdvice) message).getDirectAddress();
                // Reconnects the game client's connection to the advised address; the message is
                // still forwarded to the delegate afterwards.
                connectPeerToNewIp(domain,
                        ((DirectConnectAdvice) message).getDirectAddress(),
                        this.getGameClientPeerId(), false);
            } catch (IOException e) {
                PGConnector
                        .appendToDelegateLog(
                                "Failed to connect to the new server via message "
                                        + "'DirectConnectAdvice' ", e);
                PGConnector.appendToDelegateLog(
                        "Failed to connect to the new server via message "
                                + "'DirectConnectAdvice' " + e, PGConnector.ERROR_LOG_LEVEL);
            }
        }
        ConnectionHandlerContext clientConnHand = lookupConnHandContext(generatedPeerId);
        if(clientConnHand!=null){
            clientConnHand.getPrivPktsPending().remove(new Integer(message.getMsgNumber()));
        }
        if (message instanceof Ping) {
            // Replies to a server ping through the handler of the connection it arrived on.
            getHandler(domain,connId).ping(0, "", 0);
        } else if (message instanceof HandShakeResponse) {
            HandShakeResponse handShakeResp = (HandShakeResponse) message;
            byte serverType = handShakeResp.getServerType();
            // Connections of domain 2 are always treated as domain 2 here, whatever server type
            // the response reports, so restore and completion look up the domain 2 context.
            if (domain == 2) {
                serverType = 2;
            }
            PGConnector.appendToDelegateLog("Log: Handshake Response : " + handShakeResp,
                    PGConnector.DEBUG_LOG_LEVEL);
            handleHandShakeResponse(handShakeResp, domain, connId);
            // A failed handshake returns here, so the delegate only gets the failure status from
            // handleHandShakeResponse and not the message itself.
            if (handShakeResp.getResponseId() != 1) { return; }
            this.notifyConnectionRestore(serverType, connId);
            
            int communicationConnId=this.subscribedConnectionid;
            // Subscription is only handled on domains other than 2, and uses the subscribed
            // connection id rather than the one the response arrived on.
            if (domain != 2
                    && changeSubscribtionRequired(handShakeResp.getServerType())) {
                sendSubscribtionRequest(handShakeResp.getServerType(),communicationConnId);
            }
            completeHandshakeResponse(serverType, connId);
            // Set when the handshake was built before the initial handshake with a known profile;
            // the new LoginRequest carries only the stored SSO key.
            if (this.reloginRequired) {
                LoginRequest loginRequest = new LoginRequest();
                loginRequest.setSsoKey(globalKeyM1);
                this.sendMessageToServer(loginRequest, getGameClientPeerId());
            }
        } else if (message instanceof ResponseSubscribeSuccess) {
            handleSubscriptionSuccess(message, domain, connId);
        } else if (message instanceof ResponseUnsubscribeSuccess) {
            PGConnector.appendToDelegateLog("Unsubscribe succesful",
                    PGConnector.DEBUG_LOG_LEVEL);
        } else if ((message instanceof ResponseSubscribeFailed)
                || (message instanceof ResponseSubscribeNotAllowed)) {
            handleSubscribtionFailed(message, domain, connId);
        } else if ((message instanceof MessageFloodGuardAlert)
                || (message instanceof RequestTerminateLoggedOnOtherMachine)){
            // Closes every domain's connections and stops health checking; the message still
            // reaches the delegate at the end.
            closeAllConnections();
        } else if (message instanceof LoginSuccessResponse) {
            setLoginInProgress(false);
            gameClientContext.setLoggedIn(true);
            // Requires the context the reply arrived on to exist in domainsHandlerContext.
            ConnectionHandler handler = this.domainsHandlerContext.get(domain).get(connId).getHandler();
            this.delegate.connectionSuccessforServer(handler.getHost(),new Integer(handler.getPort()).toString());
            PGConnector.appendToDelegateLog("Sending connectionSuccessforServer on "
                            + "Host " + handler.getHost() + " ,Port " + handler.getPort(),
                    PGConnector.DEBUG_LOG_LEVEL);
            globalKeyM1 = ((LoginSuccessResponse) message).getSsoKey();
            reloginRequired = false;
        } else if (message instanceof LoginSuccessUserProfile) {
            this.userProfile = ((LoginSuccessUserProfile) message)
                            .getUserProfile();
            this.broadcastToAllVisitorServers();
        } else if (message instanceof SSOKeyMessage) {
            handleSSOKeyMessage((SSOKeyMessage) message);
        } else if (message instanceof UserInfo) {
            UserProfile profile = ((UserInfo) message).getProfile();
            this.userProfile = profile;
            this.loginId = profile.getLoginId();
        } else if (message instanceof ResponsePeerConnectivityStatus) {
            PeersHealthChecker phc = this.domainPeerHealthCheckers.get(domain);
            if (phc != null) {
                phc.digest((ResponsePeerConnectivityStatus) message);
            }
        } else if (message instanceof DomainMapping) {
            DomainMapping domainMapping = (DomainMapping) message;
            // Replaces the static host map for all instances; later calls to connectHandler use
            // the new hosts.
            domainConnectionServiceIps = delegate
                    .getDomainsFromApp(domainMapping.getDomainMap());
        } else if (message instanceof DomainChangeAdvice) {
            this.handleDomainChangeAdice(message);
        } else if (message instanceof ServerTime) {
            ServerTime serverTime = ((ServerTime) message);
            try {
                // Example: a request sent at tick 1000 and answered at 1004 gives difference 4, so
                // 2 seconds are added to the server times as the one-way delay, and because 4 > 3
                // another request is sent. A difference of 3 adds 1 (integer division) and sends
                // none.
                long localTick = serverTime.getClientTickCount();
                int difference = (int) ((System.currentTimeMillis() / 1000) - localTick);
                ServerTimeSync sts =
                        ServerTimeSync.getServerTimeSyncForDomain(domain);
                if (sts != null) {
                    sts.setReferenceTime((serverTime.getServerClock() + (difference / 2)),
                            serverTime.getTimeEST() + (difference / 2));
                }
                if (difference > 3) {
                    sendTimeSyncRequest(domain);
                }
            } catch (Exception e) {
                PGConnector.appendToDelegateLog("Exception in ConnectionManager, "
                        + "method: handleMessage().ServerTime ", e);
                PGConnector.appendToDelegateLog("Exception in ConnectionManager, "
                        + "method: handleMessage().ServerTime " + e, PGConnector.ERROR_LOG_LEVEL);
            }

        } else if (message instanceof FXRateSnapshot) {
            this.latestSnapshotID = ((FXRateSnapshot) message).getSnapshotId();
        }
        this.delegate.handleMessage(message,message.getReqServerPeerId());
    }

    /**
     * For the game client peer, the domain's map is replaced by a new table holding only the game
     * client context under its connection id. Any other peer is appended to its connection's
     * context and registered with the domain's health checker, which must exist.
     */
    public void addPeer(int peerId, int domain) {
        if (peerId == getGameClientPeerId()) {
            if(this.gameClientContext==null){
                this.gameClientContext=new ConnectionHandlerContext();
            }
            if(this.gameClientContext.getPeers()==null){
                this.gameClientContext.setPeers(new Vector<Integer>());
            }
            this.gameClientContext.getPeers().add(0,peerId);
            Hashtable<Integer, ConnectionHandlerContext> refCHC = new Hashtable<Integer, ConnectionHandlerContext>();
            int cid=strategy.lookupOrCreateConnectionId(domain, peerId);
            refCHC.put(cid, this.gameClientContext);
            domainsHandlerContext.put(domain, refCHC);
        } else {
            int connId = strategy.lookupOrCreateConnectionId(domain, peerId);
            lookupOrCreateConnHandContext(domain, connId).getPeers().addElement(peerId);
            this.domainPeerHealthCheckers.get(domain).addTableId(peerId);
        }
        PGConnector.appendToDelegateLog("Addded peer " + peerId + " on domain "
                + domain, PGConnector.DEBUG_LOG_LEVEL);
        PGConnector.appendToDelegateLog("DomainPeerMap = "
                + strategy.getExistingConnIdsMap(), PGConnector.DEBUG_LOG_LEVEL);
    }

    /**
     * Ignores null and a message number already pending on that connection. The packet serializes
     * the message at construction and is scheduled for its first retry after its reschedule time
     * of 30000 ms on the context timer; any exception is logged and nothing is recorded.
     */
    public synchronized void addPrivilegedPacket(final Message message,boolean showFailedMessage, int domain, int connectionId){
        PrivilegedPacket pp = null;
        if (message == null) return;
        try {
            Hashtable<Integer, ScheduledObject> privPktsPending =
                    this.lookupOrCreateConnHandContext(domain, connectionId).getPrivPktsPending();
            if (privPktsPending.containsKey(new Integer(message.getMsgNumber())))
                return;
            ConnectionHandlerContext connectionHandlerContext =
                    this.lookupOrCreateConnHandContext(domain, connectionId);
            pp = new PrivilegedPacket(message,connectionHandlerContext,showFailedMessage);
            scheduleEvent(pp.getRescheduledTime(), pp);
            privPktsPending.put(message.getMsgNumber(), pp);
            
        } catch (Exception e) {
            PGConnector.appendToDelegateLog("Exception in class: ConnectionManager, " +
                                "method: addPrivilegedPacket for msg: ", e);
            PGConnector.appendToDelegateLog("Exception in class: ConnectionManager, "
                            + "method: addPrivilegedPacket for msg: " + message + "\n" + e,
                    PGConnector.ERROR_LOG_LEVEL);
        }
    }

    /**
     * The host map is static, so clearing it affects every instance.
     */
    public void clearDomainConnectionMaps() {
        domainConnectionServiceIps.clear();
        this.domainsHandlerContext.clear();
    }

    /**
     * Close all connections.
     */
    @Override
    public void closeAllConnections() {
        for (Integer domainId : this.domainsHandlerContext.keySet()) {
            this.closeConnection(domainId);
        }
        stopPeersHealthChecking();
        PGConnector.appendToDelegateLog("Closed connections of the all domains.",
                PGConnector.DEBUG_LOG_LEVEL);
    }

    /**
     * Closes all connections of the given domain.
     */
    @Override
    public void closeConnection(int domainId) {
        Map<Integer, ConnectionHandlerContext> domainHandlers = this.domainsHandlerContext.get(domainId);
        if (domainHandlers != null) {
            for (Integer connId : domainHandlers.keySet()) {
                final ConnectionHandlerContext context = domainHandlers.get(connId);
                if(context==null){continue;}
                ConnectionHandler connHandler = context.getHandler();
                Thread connectingThread = context.getHandlerConnector();
                if(connectingThread!=null){
                    connectingThread.interrupt();
                }
                if (connHandler != null) {
                    final ConnectionHandler connectionHandler = connHandler;
                    connectionHandler.setResume(false);
                    Thread disconnector=new Thread(){
                        public void run(){
                            connectionHandler.disConnect();
                        }
                    };
                    disconnector.start();
                }
            }
        }
        PGConnector.appendToDelegateLog("Closed Connections for the domain "+ domainId, PGConnector.DEBUG_LOG_LEVEL);
    }

    @Override
    public void closeNonGamingConnection() {
        if (this.domainsHandlerContext.containsKey(2)) {
            this.closeConnection(2);
            PGConnector.appendToDelegateLog("Closed connections of nongaming domain.",
                    PGConnector.DEBUG_LOG_LEVEL);
        }
    }

    @Override
    public void closePlayConnection() {
        if (this.domainsHandlerContext.containsKey(1)) {
            this.closeConnection(1);
            PGConnector.appendToDelegateLog("Closed connections of play domain.",
                    PGConnector.DEBUG_LOG_LEVEL);
        }
    }

    /**
     * Adds the peer to its connection's context and makes that connection the subscribed one, also
     * writing the id into the context.
     */
    public void connectGameClient(int peerId, int domain) throws IOException {
        int connId = strategy.lookupOrCreateConnectionId(domain, peerId);
        ConnectionHandlerContext connHandContext = lookupOrCreateConnHandContext(domain, connId);
        connHandContext.getPeers().add(peerId);
        this.subscribedConnectionid = strategy.lookupPeersConnectionId(peerId);
        connHandContext.setConnId(subscribedConnectionid);
    }

    /**
     * The domain argument is replaced by the context's own domain. The old context has
     * reconnect-on-failure disabled, is removed from the strategy and from every domain map, and
     * its handler is shut down before a new context and handler are built for the given address,
     * with a default handshake only for the game client peer. Returns false, without connecting,
     * once reconnectAttempt has passed maxReconnectAttempts.
     */
    public boolean connectPeerToNewIp(int domain, String ip, int peerId, boolean sendPeerMessages) throws IOException {
        ConnectionHandlerContext connHandContext = lookupOrCreateConnHandContext(domain,strategy.lookupPeersConnectionId(peerId));
        domain = connHandContext.getDomain();
        connHandContext.setReconnectOnFailure(false);
        strategy.removePeersOnConnection(connHandContext.getConnId());
        removeConnection(connHandContext.getConnId());
        ConnectionHandler handler = connHandContext.getHandler();
        boolean initOnDefaultCtn=false;
        if ((handler != null)) {
            handler.shutDown();
        }
        if (reconnectAttempt++ <= maxReconnectAttempts) {
            ConnectionHandlerContext newContext = new ConnectionHandlerContext();
            newContext.setConnId(strategy.lookupOrCreateConnectionId(domain, peerId));
            newContext.setDomain(domain);
            ConnectionHandler newHandler = new ConnectionHandler(this, ip,
                    this.serverPorts, this.alternateServerPort, connectionTimeOut, webPort,
                    newContext.getConnId(), newContext.getDomain(), newContext);
            initOnDefaultCtn=(peerId==this.getGameClientPeerId())?true:initOnDefaultCtn;
            newContext.setHandler(newHandler);
            doHandshake(newHandler, initOnDefaultCtn,
                    getConnectionName(newContext.getConnId(), newContext.getDomain()));
        } else {
            return false;
        }
        return true;
    }

    @Override
    public void createNonGamingConnection() {
        lookupOrCreateConnHandContext(2,
                strategy.lookupOrCreateConnectionId(2,
                        -300));
    }
    
    public void dispatch(Frame frame, final int domain, final int connIid) {
        // Iterates a copy of the factory keys, so registrations changing during dispatch do not
        // affect this loop.
        Vector<IPGMessageFactory> fcs = new Vector<IPGMessageFactory>(msgFactryReg
                .getMessageFactoryTypeTable().keySet());
        int receiverId = frame.getRcvrId();
        int classId = frame.getClassId();
        Message message=null;
        for (IPGMessageFactory factory : fcs) {
            try {
                if (factory.getClass(classId) != null) {
                    // The message is decoded only once, by the first factory that knows the class
                    // id; _dispatch runs once for each factory whose getClass returns non-null for
                    // that id.
                    if(message==null){
                        message = factory.getMessageObject(this.getMessageInputStream(frame), classId, receiverId);
                    }
                    PGConnector
                            .appendToDelegateLog(
                                    "Read message from server for domain = "
                                            + domain
                                            + ". Message name = "
                                            + message._getMessageName()
                                            + ". Message Size="
                                            + frame.getMsg().length
                                            + ". PeerId to which has arrived = "
                                            + message.getReqServerPeerId(),
                                    PGConnector.DEBUG_LOG_LEVEL);
                    _dispatch(message,domain,connIid);
                }
            } catch (Exception e) {
                PGConnector.appendToDelegateLog("exception in msgFactory="
                        + factory + " while framing message= "
                        + getClassNameForClassId(classId) + " for classid="
                        + classId, e);
                PGConnector.appendToDelegateLog(
                        "Exception in ConnectionManager, method: dispatch", e);
                PGConnector.appendToDelegateLog(
                        "Exception in ConnectionManager, method: dispatch" + e,
                        PGConnector.ERROR_LOG_LEVEL);
                StringWriter sw = new StringWriter();
                for (int i = 0; i < frame.getMsg().length; i++) {
                    sw.write(frame.getMsg()[i] + ",");
                }
            }
        }
    }

    
    public void doHandshake(ConnectionHandler handler, boolean isConnectionDefault,String connectionName) {
        // RECONNECTED is set when the handler's domain equals the subscribed domain.
        HandShake handshake = getHandshake(isConnectionDefault, connectionName,(this.subscribedDomain == handler.getDomain()),handler.getDomain());
        handler.sendMessage(handshake);
    }

    public String getARABuildNumber() {
        return clientBuildNumber;
    }
    
    public Vector<Integer> getAllServerIds() {
        return strategy.getAllPeerIds();
    }
    
    /**
     * The first factory that returns a non-zero class id serializes the message; returns null when
     * no factory knows the class or serialization throws.
     */
    public byte[] getByteArrayForMessage(Message message) {
        try {
            Class messageClass = message.getClass();
            MessageOutputStream framedMessage = getMessageOutputStream();
            Vector<IPGMessageFactory> fcs = new Vector<IPGMessageFactory>(this.msgFactryReg
                    .getMessageFactoryTypeTable().keySet());
            for (IPGMessageFactory factory : fcs) {
                int classId = factory.getClassId(messageClass);
                if (classId != 0) {
                    factory.putObject(message, framedMessage);
                    return framedMessage.toByteArray();
                }
            }
        } catch (Exception e) {
            PGConnector.appendToDelegateLog("Exception in class: ConnectionManager, "
                            + "method: getByteArrayForMessage ", e);
            PGConnector.appendToDelegateLog("Exception in class: ConnectionManager, "
                            + "method: getByteArrayForMessage " + e + " for message: " + message,
                    PGConnector.ERROR_LOG_LEVEL);
            e.printStackTrace();
        }
        return null;
    }
    
    public int getClassIdforClass(Class messageClass) {
        Vector<IPGMessageFactory> fcs = new Vector<IPGMessageFactory>(this.msgFactryReg
                .getMessageFactoryTypeTable().keySet());
        for (IPGMessageFactory factory : fcs) {
            int classId = factory.getClassId(messageClass);
            // A class id of 0 means the factory does not know the class, so 0 is returned when
            // none do.
            if (classId != 0) { return classId; }
        }
        return 0;
    }

    public String getClassNameForClassId(int classId) {
        Vector<IPGMessageFactory> fcs = new Vector<IPGMessageFactory>(this.msgFactryReg
                .getMessageFactoryTypeTable().keySet());
        for (IPGMessageFactory factory : fcs) {
            Class messageClass = factory.getClass(classId);
            if (messageClass != null) { return messageClass.getName(); }
        }
        return "";
    }
    
    public String getConnectionName(int connId, int domainId) {
        return strategy.getConnectionName(connId, domainId);
    }
    
    /**
     * Requires the strategy to know the peer and its context to have a handler, or the lookup
     * chain throws.
     */
    public int getConnectionStatus(int peerId) {
        return this.lookupConnHandContext(peerId).getHandler().getCurrentStatus();
    }

    public long getConnectionTimeOut() {
        return this.connectionTimeOut;
    }

    public String getCountryCode() {
        return this.countryCode;
    }

    public IPGConnectorDelegate getDelegate() {
        return this.delegate;
    }

    public int getDomain(int peerId) {
        return strategy.getPeersDomainId(peerId);
    }
    
    public Map<Integer, Map<Integer, ConnectionHandlerContext>> getDomainsHandlerContext() {
        return domainsHandlerContext;
    }
    
    public abstract boolean getFailedMessageFromGRA(Message msg, StringBuffer retMsg);
    
    /**
     * The text is whatever the subclass writes into the buffer; its boolean result is ignored, so
     * the result may be empty.
     */
    public String getFailedMessageString(Message msg) {
        this.getClassIdforClass(msg.getClass());
        StringBuffer sb = new StringBuffer();
        this.getFailedMessageFromGRA(msg, sb);
        
        return sb.toString();
    }

    public abstract String getGRABuildNumber();
    
    public abstract String getGRAProtocolVersion();

    public int getGameClientConnId() {
        return strategy.getGameClientConnId();
    }

    public ConnectionHandlerContext getGameClientContext() {
        return this.gameClientContext;
    }

    public int getGameClientPeerId() {
        return strategy.getGameClientPeerId();
    }
    
    /**
     * Before the initial handshake the type is 1, and a known profile adds its login id and sets
     * reloginRequired. After it, a profile with a login id gives type 3 (or type 1 with SSO_KEY on
     * domain 2), and no login id gives type 2. Example: logged out via refreshHandShake and
     * reconnecting to domain 1 gives type 2 with the session key attribute, which refreshHandShake
     * has cleared.
     */
    public HandShake getHandshake(boolean isDefault, String connName, boolean msgRecvAfterReconnect,int domainId) {
        HandShake hand = new HandShake();
        hand.setFrontendId(this.FRONT_END_ID);
        hand.setARABuildNumber(107);
        hand.setGRABuildNumber(107);
        hand.setPassword("");
        try {
            // Only digit strings survive; a null ucid makes matcher throw, which the catch turns
            // into null, and an empty string matches and is kept.
            Pattern pattern=Pattern.compile("^[0-9]*$");
            Matcher matcher=pattern.matcher(ucid);
            if(!matcher.find()) { ucid=null; }
        } catch (Exception e) {
            PGConnector.appendToDelegateLog(
                    "Exception while constructing UCID in getHandShake",e);
            ucid =null;
        }
        hand.setUcid(ucid);
        // Hashtable rejects null values, so each attribute put below must be non-null or the put
        // throws NullPointerException; the optional fields are guarded by null checks, while the
        // others depend on initHandshakeParams and login having supplied them.
        Hashtable<String, String> misAttributes = new Hashtable<String, String>();
        
        int handshakeType = 1;
        if (!gameClientContext.isInitialHandshakeDone()) {
            if (this.userProfile != null) {
                hand.setLoginId(this.userProfile.getLoginId());
                this.reloginRequired = true;
            }
        } else {
            if (this.userProfile != null && this.userProfile.getLoginId() != null) {
                hand.setLoginId(this.userProfile.getLoginId());
                misAttributes.put("GTID", this.globalKeyM1);
                if (domainId == 2) {
                    misAttributes.put("SSO_KEY", this.globalKeyM1);
                } else {
                    handshakeType = 3;
                }
                 misAttributes.put("ACCOUNT_NAME", this.userProfile.getAccountName());
            } else {
                handshakeType = 2;
            }
            if (domainId != 2) {
                hand.setSessionKey(this.sessionKey);
            }
            hand.setEncProfile(this.userProfile != null ? this.userProfile.getEncProfile() : null);
        }
        hand.setType(handshakeType);

        misAttributes.put("ServerIP", this.host);
        if ((this.macAddress != null) && (!this.macAddress.trim().equals(""))) {
            misAttributes.put("MAC_ADDRESS", this.macAddress);
        }
        misAttributes.put("CID", this.CID);
        misAttributes.put("CONTAINER_CHANNEL_ID", containerChannelId);
        misAttributes.put("SL", this.sessionLang);
        misAttributes.put("ARA_PROTOCOL_VERSION", "1");
        misAttributes.put("GRA_PROTOCOL_VERSION", this.getGRAProtocolVersion());
        misAttributes.put("FX_SNAPSHOT_ID", this.latestSnapshotID + "");
        String locale=Locale.getDefault().getLanguage() + "_" + Locale.getDefault().getCountry();
        // Example: a default locale of en_US gives "en_US", length 5, which is used; an empty
        // country gives "en_", length 3, so the locale set by setLocale is used instead.
        misAttributes.put("LOCALE", (locale.length()<5)?this.locale.toString():locale);
        if (this.countryCode != null) {
            misAttributes.put("COUNTRY_CODE", this.countryCode); 
        }
        if ((this.hardDiskSerial != null) && (!this.hardDiskSerial.trim().equals(""))) {
            misAttributes.put("VOLUME_SERIAL_NO", this.hardDiskSerial);
        }
        if ((this.cpuNumber != null) && (!this.cpuNumber.trim().equals(""))) {
            misAttributes.put("CPU_SERIAL_NO", this.cpuNumber);
        }
        if (msgRecvAfterReconnect) {
            misAttributes.put("RECONNECTED", "TRUE");
        }
        misAttributes.put("ARA_BUILD_NUMBER", clientBuildNumber);
        misAttributes.put("GRA_BUILD_NUMBER", this.getGRABuildNumber());
        misAttributes.put("BRAND_ID", BRAND_ID);
        misAttributes.put("INVOKER_PRODUCT", invokerProductID);
        misAttributes.put("USER_TIME_ZONE_ID", TimeZone.getDefault()
                .getDisplayName());
      
        misAttributes.put("SUBSCRIBED_DOMAIN", oldSubscribedDomain + "");
        misAttributes.put("CONNECTION_NAME", "" + connName);
        misAttributes.put("IS_DEFAULT_CTN", "" + isDefault);
        misAttributes.put("APP_VERSION", mobileAppVersion);
        misAttributes.put("LAUNCH_TYPE", LAUNCH_TYPE);
        
        if (domainId == 2) {
            hand.setProductId(NG_PRODUCT_ID);
            misAttributes.put("NS_INVOKER_PRODUCT", "Poker");
        } else {
            hand.setProductId(PRODUCT_ID);
        }
        // The extended attributes travel with the subscribed connection id, not necessarily the
        // connection this handshake is sent on.
        ExtendedAttribs extMessageAttribs = new ExtendedAttribs(this.subscribedConnectionid, misAttributes);
        Vector<ExtendedAttribs> messageVector = new Vector<ExtendedAttribs>();
        messageVector.addElement(extMessageAttribs);
        hand.setMessageVector(messageVector);
        PGConnector.appendToDelegateLog("Log: Handshake Sent : " + hand,
                PGConnector.DEBUG_LOG_LEVEL);
        return hand;
    }

    
    public int getHealthTimeInterval() {
        return healthTimeInterval;
    }

    public String getHost() {
        return host;
    }

    public String getPRODUCT_ID() {
        return PRODUCT_ID;
    }

    public int getPingAt() {
        return pingAt;
    }

    public int getPingFrequency() {
        return pingFrequency;
    }

    public int getReconnectAt() {
        return reconnectAt;
    }

    public int getServerPorts() {
        return serverPorts;
    }

    @Override
    public String getSessionKey() {
        return sessionKey;
    }

    public ConnectionHandlerStrategy getStrategy() {
        return strategy;
    }

    public int getSubscribedDomain() {
        return subscribedDomain;
    }

    public long getTimeForPeer(final int peerId) {
        int domain = strategy.getPeersDomainId(peerId);
        return ServerTimeSync.getServerTimeSyncForDomain(domain).getCurrentServerTime();
    }

    public String getUcid() {
        return ucid;
    }

    public int getWebPort() {
        return webPort;
    }

    /**
     * Only reports for the domain the peer currently belongs to are forwarded, so a checker of a
     * domain the peer has left cannot change its status.
     */
    public synchronized void handleConnectionStatus(int peerId, int domainId,
            final PeersHealthChecker.STATUS status) {
        if (strategy.getPeersDomainId(peerId) == domainId) {
            updateConnectionStatus(peerId,status.getState());
        }
    }
    
    /**
     * Every key listed overwrites its field, with null when missing, except CONTAINER_CHANNEL_ID,
     * which falls back to CID; SL must be present because setLocale dereferences it.
     */
    public void initHandshakeParams(Hashtable<String, String> handshkMap) {
        this.FRONT_END_ID = handshkMap.get("FRONTEND_ID");
        this.LAUNCH_TYPE = handshkMap.get("LAUNCH_TYPE");
        this.ucid = handshkMap.get("UCID");
        this.PRODUCT_ID = handshkMap.get("PRODUCT_ID");
        this.NG_PRODUCT_ID = handshkMap.get("NG_PRODUCT_ID");
        this.CID = handshkMap.get("CID");
       
        this.sessionLang = handshkMap.get("SL");
        setLocale(this.sessionLang);
        this.BRAND_ID = handshkMap.get("BRAND_ID");
        this.invokerProductID = handshkMap.get("INVOKER_PRODUCT");
        if (handshkMap.get("CONTAINER_CHANNEL_ID") != null)
            this.containerChannelId = handshkMap.get("CONTAINER_CHANNEL_ID");
        else
            this.containerChannelId = this.CID;
        mobileAppVersion=handshkMap.get("APP_VERSION");
    }
    
    /**
     * Builds a new timer each call and schedules checkers for domains 0 and 1 with connection id
     * 0, both starting at once and repeating every healthTimeInterval seconds.
     */
    public synchronized void initPeersHealthChecker() {
        this.peerConnectivityTimer = new Timer("PeerConnectivityTimer");
        PeersHealthChecker nonGamingPHC = new PeersHealthChecker(
                0,
                0, this);
        PeersHealthChecker gamingPHC = new PeersHealthChecker(0,
                1, this);
        this.domainPeerHealthCheckers.put(0,nonGamingPHC);
        this.domainPeerHealthCheckers.put(1,gamingPHC);
        this.peerConnectivityTimer.schedule(nonGamingPHC, 0, this.healthTimeInterval * 1000);
        this.peerConnectivityTimer.schedule(gamingPHC, 0, this.healthTimeInterval * 1000);
    }

    public boolean isDynamicLanguagePackUpdated() {
        return isDynamicLanguagePackUpdated;
    }

    public boolean isIdle() {
        return isIdle;
    }

    public boolean isRegistrationUnderProgress() {
        return isRegistrationUnderProgress;
    }

    /**
     * Returns whether SSL is valid; if it is not, all connections are closed.
     * 
     * @return true, if the client can connect to the server.
     */
    public boolean isSSLValid() {
        if (!isSSLValid) {
            PGConnector.appendToDelegateLog("invalid SSL",
                    PGConnector.DEBUG_LOG_LEVEL);
            closeAllConnections();
        }
        return isSSLValid;
    }
    
    /**
     * Synchronized, so two callers cannot create two contexts or two connector threads for the
     * same pair. A context gets at most one connector thread, started only when none is recorded;
     * the thread decides isDefault when it runs and then calls connectHandler. A timer is also
     * created and started if missing. When the static SSL flag is false, all connections are
     * closed but a context is still returned.
     */
    public synchronized ConnectionHandlerContext lookupOrCreateConnHandContext(
            final int domainId, final int connId) {
        
        PGConnector.appendToDelegateLog("LOG: lookup== domain " + domainId
                + "  connec " + connId, PGConnector.DEBUG_LOG_LEVEL);
        if(!isSSLValid()){
            PGConnector.appendToDelegateLog("invalid SSL",
                    PGConnector.DEBUG_LOG_LEVEL);
        }
        Map<Integer, ConnectionHandlerContext> domainHandlerContext = domainsHandlerContext
                .get(domainId);
        if (domainHandlerContext == null) {
            domainHandlerContext = new Hashtable<Integer, ConnectionHandlerContext>();
            domainsHandlerContext.put(domainId, domainHandlerContext);
        }
        ConnectionHandlerContext context = domainHandlerContext.get(connId);
        if (context == null) {
            context = new ConnectionHandlerContext();
            context.setConnId(connId);
            context.setDomain(domainId);
            domainHandlerContext.put(connId, context);
        }
        if (context.getHandlerConnector() == null) {
            final ConnectionHandlerContext finalCtx = context;
            final Thread connectingThread = new Thread("HANDLER_CONNECTOR-DOMAINID:" + domainId
                    + "-CONNID:" + connId) {
                @Override
                public void run() {
                    try {
                        // the flag isDefault is needed to connect in ConnectionHandler's initialization.
                        boolean isDefault = isDefaultFor(ConnectionManager.this, domainId);
                        connectHandlerFor(ConnectionManager.this, finalCtx, isDefault);
                    } catch (Exception e) {
                        PGConnector.appendToDelegateLog(
                                "Exception while initiating ConnectionHandler for domain "
                                        + domainId, e);
                        PGConnector.appendToDelegateLog(
                                "Exception in class: ConnectionHandlerThread, method: run " + e,
                                PGConnector.ERROR_LOG_LEVEL);
                    }
                }
            };
            context.setHandlerConnector(connectingThread);
            connectingThread.start();
        }
        if(context.getTimer()==null){
            com.pg.client.utils.Timer t = new com.pg.client.utils.Timer();
            context.setTimer(t);
            t.start();
            context.setTimer(t);
        }
        return context;
    }

    /**
     * Domains without a checker are ignored.
     */
    public void notifyPeerHealthChecker(int domainId, boolean connected) {
        PeersHealthChecker phc = this.domainPeerHealthCheckers.get(domainId);
        if (phc != null) {
            phc.setConnected(connected);
        }
    }

   
    /**
     * The fresh strategy forgets every peer and connection id assignment; health checkers are then
     * restarted.
     */
    public void reInitConnectionManager() {
        this.peerConnectivityTimer = new Timer();
        this.strategy = new ConnectionHandlerStrategy();
        this.initPeersHealthChecker();
    }

    /**
     * Shuts down the connection serving the peer if it is unused; in that case
     * the health checker of the domain is removed and shut down as well.
     * 
     * @param domain
     *      which is the id of domain.
     */
    public synchronized void releaseConnectionIfUnused(int domain, int peerId) {
        // Requires the strategy to know the peer and the context to exist; when the context
        // reports it is unused, the domain's checker is removed and shut down, so that checker
        // must exist.
        int cid = strategy.lookupPeersConnectionId(peerId);
        if (this.domainsHandlerContext == null || this.domainsHandlerContext.size() == 0
                || domain == -1 || cid == -1) { return; }
        ConnectionHandlerContext connHandContext=lookupConnHandContext(domain, cid);
        boolean isContextUnused=connHandContext.shutdownIfUnUsed();
        if(isContextUnused){
            PeersHealthChecker peersHealthChecker=this.domainPeerHealthCheckers.get(domain);
            this.domainPeerHealthCheckers.remove(domain);
            peersHealthChecker.shutdown();
        }
    }
 
    /**
     * Removes the connection id from every domain map, since the same id may sit in more than one
     * domain.
     */
    public void removeConnection(final int cidToRemove) {
        for (int domain : this.domainsHandlerContext.keySet()) {
            this.domainsHandlerContext.get(domain).remove(cidToRemove);
        }
    }

    public void removePeer(int peerId, int domain) {
        if ((peerId != 0) && (peerId == this.gameClientNo)) {
            releaseConnectionIfUnused(domain, peerId);
        } else {
            // Peers other than the one matched in the first branch are removed from their context,
            // health checker and strategy; when the context has no peers left it is removed from
            // its domain map, an empty domain map is dropped, and the context is shut down on its
            // own thread.
            final ConnectionHandlerContext connHandContext = lookupConnHandContext(peerId);
            if(connHandContext==null){return;}
            Vector<Integer> peers = connHandContext.getPeers();
            peers.removeElement(peerId);
            PeersHealthChecker phc = this.domainPeerHealthCheckers.get(domain);
            if (phc != null) {
                phc.removeTableId(peerId);
            }
            strategy.removePeerFromDomain(peerId, domain);
            
            if (peers.size() == 0) {
                domainsHandlerContext.get(domain).remove(strategy.lookupPeersConnectionId(peerId));
                if(domainsHandlerContext.get(domain).size()==0){
                    domainsHandlerContext.remove(domain);
                }
                new Thread() {
                    public void run() {
                        connHandContext.shutdownIfUnUsed();
                    }
                }.start();
                
            }
            PGConnector.appendToDelegateLog("Removed peer " + peerId + " on domain "
                    + domain, PGConnector.DEBUG_LOG_LEVEL);
            PGConnector.appendToDelegateLog("DomainPeerMap = "
                    + strategy.getExistingConnIdsMap(), PGConnector.DEBUG_LOG_LEVEL);
        }
    }


    @Override
    public void resumeAllConnections() {
        for (int domain : this.domainsHandlerContext.keySet()) {
            resumeConnection(domain);
        }
        startPeersHealthChecking();
        PGConnector.appendToDelegateLog(
                "Resumed connections of all the domains.", PGConnector.DEBUG_LOG_LEVEL);
    }

    /**
     * The scheduled object's domain and connection id pick the context whose timer runs it,
     * creating the context if needed; after millis the timer calls timerEvent with the object.
     */
    public void scheduleEvent(final long millis, final ScheduledObject scheduleObj) {
        int domain = scheduleObj.getDomain();
        int connId = scheduleObj.getConnId();
        ConnectionHandlerContext context = lookupOrCreateConnHandContext(domain, connId);
        com.pg.client.utils.Timer timer = context.getTimer();
        timer.setTimer(millis, this, scheduleObj);
    }

    @Override
    public void sendClientLogout(){
        refreshHandShake();
        Map<Integer, Map<Integer, ConnectionHandlerContext>> tempDomainsHandlerContext =
                this.domainsHandlerContext;
        for (int domainId : tempDomainsHandlerContext.keySet()) {
            Map<Integer, ConnectionHandlerContext> domainContext =
                    tempDomainsHandlerContext.get(domainId);
            if(domainContext!=null){
                for (Integer connId : domainContext.keySet()) {
                    ConnectionHandlerContext context = domainContext.get(connId);
                    if(context==null){continue;}
                    final ConnectionHandler connectionHandler = context.getHandler();
                    if(connectionHandler!=null)
                        new Thread() {
                            public void run() {
                                connectionHandler.shutDown();
                            }
                        }.start();
                }
            }
        }
        stopPeersHealthChecking();
    }
    /**
     * Non-privileged send as peer -300 on domain 2 and as peer -200 on any other domain.
     */
    public void sendMessageOnDomain(Message message, final int domain) {
        sendPacketOnDomain(message, false, true, domain, ((domain == 2) ? -300
                : -200));
    }

    public void sendMessageToServer(final Message message, final int peerId) {
        // Stamps the peer id first so replies and privileged-packet acknowledgements can be
        // matched to the peer; an unknown peer's IllegalStateException is logged and the message
        // is dropped.
        message.setReqServerPeerId(peerId);
        try{
            sendPacket(message, strategy.getPeersDomainId(peerId),strategy.lookupPeersConnectionId(peerId));
        }catch(IllegalStateException e){
            PGConnector.appendToDelegateLog("PeerID "+peerId+" doesn't exist", e);
            PGConnector.appendToDelegateLog("PeerID "+peerId+" doesn't exist", PGConnector.ERROR_LOG_LEVEL);
        }
    }

    /**
     * Uses the subscribed connection id as the requesting peer id and writes straight to the
     * handler, skipping the queue, the idle check and privileged tracking; nothing is sent while
     * there is no handler.
     */
    public void sendMessageToSubscribedServer(Message message) {
        message.setReqServerPeerId(this.subscribedConnectionid);
        ConnectionHandlerContext handContext =
                this.lookupOrCreateConnHandContext(this.subscribedDomain,
                        this.subscribedConnectionid);
        ConnectionHandler handler = handContext.getHandler();
        if (handler != null) {
            handler.sendMessage(message);
        }
    }

    /**
     * Called after every subscription success with the connection id the success arrived on.
     */
    public abstract void sendMessagesOnSubscription(int subscribedConnId);

    public void sendPacketOnDomain(Message message, boolean privileged,
            boolean showFailedMessage, int domain, int peerId) {
        int connId = strategy.lookupOrCreateConnectionId(domain, peerId);
        if (isIdle) {
            return;
        }
        // A peer not yet tracked by the domain's health checker is registered through addPeer
        // first; with no checker for the domain, no registration happens.
        PeersHealthChecker peersHealthChecker = this.domainPeerHealthCheckers.get(domain);
        if ((peersHealthChecker != null)
                && (!peersHealthChecker.getTableIds().contains(Integer
                        .valueOf(peerId)))) {
            addPeer(peerId, domain);
        }
        if (privileged) {
            this.addPrivilegedPacket(message, showFailedMessage, domain, connId);
        }
        sendPacket(message, domain, connId);
    }



    public void setAutoLoginAttempted(boolean autoLoginAttempted) {
        this.autoLoginAttempted = autoLoginAttempted;
    }

    public void setCountryCode(String countryCode) {
        this.countryCode = countryCode;
    }

    @Override
    public void setDelegate(IPGConnectorDelegate networkDelegate) {
        this.delegate = networkDelegate;
    }

    public void setDynamicLanguagePackUpdated(boolean isDynamicLanguagePackUpdated) {
        this.isDynamicLanguagePackUpdated = isDynamicLanguagePackUpdated;
    }

    public void setErrorMsgListener(IErrorMessageListener errorMsgListener) {
        this.errorMsgListener = errorMsgListener;
    }

    
    public void setGameClientContext(ConnectionHandlerContext gameClientContext) {
        this.gameClientContext = gameClientContext;
    }
    
    public void setIdle(boolean isIdle) {
        this.isIdle = isIdle;
    }

    public void setLocale(String localeName) {
        // Examples: "en_US" gives en/US, "pt-BR" gives pt/BR, "de" gives de/DE and "en" gives
        // en/US. A separator with nothing after it, such as "en_", throws from nextToken.
        String language, country;
        if (localeName.indexOf("_") != -1) {
            StringTokenizer st = new StringTokenizer(localeName, "_");
            language = st.nextToken();
            country = st.nextToken();
        } else if (localeName.indexOf("-") != -1) {
            StringTokenizer st = new StringTokenizer(localeName, "-");
            language = st.nextToken();
            country = st.nextToken();
        } else {
            language = localeName;
            if ((language.trim()).equals("en")) {
                country = "US";
            } else {
                country = language.toUpperCase();
            }
        }
        this.locale = new Locale(language, country);
    }
    
    @Override
    public void setMessageFactoryRegistration(
            PGMessageFactoryRegistration msgFactryReg) {
        this.msgFactryReg = msgFactryReg;
    }
    
    public void setPingAt(int pingAt) {
        this.pingAt = pingAt;
    }

    public void setPingFrequency(int pingFrequency) {
        this.pingFrequency = pingFrequency;
    }

    public void setReconnectAt(int reconnectAt) {
        this.reconnectAt = reconnectAt;
    }

    public void setRegistrationUnderProgress(boolean isRegistrationUnderProgress) {
        this.isRegistrationUnderProgress = isRegistrationUnderProgress;
    }

    public void setScreenNameListener(IPromptScreenNameListener tempScreenNameListener) {
        this.screenNameListener = tempScreenNameListener;
    }

    public void startHealthURLTimer() {
    }

    public void startPeersHealthChecking() {
        initPeersHealthChecker();
    }

    public void stopHealthURLTimer() {
    }

    /**
     * Cancels the checkers for domains 0 and 1, purges and drops the timer, and clears the map; a
     * missing checker throws, and the exception is only logged.
     */
    public void stopPeersHealthChecking() {
        try{
            this.domainPeerHealthCheckers.get(0).cancel();
            this.domainPeerHealthCheckers.get(1).cancel();
            this.peerConnectivityTimer.purge();
            this.peerConnectivityTimer = null;
            this.domainPeerHealthCheckers.clear();
        }catch (Exception exp) {
            PGConnector.appendToDelegateLog(
                    "domainPeerHealthCheckers is empty" ,PGConnector.ERROR_LOG_LEVEL);
        }
        
    }

    @Override
    public void timerEvent(final Object obj) {
        ScheduledObject scheduledObject = (ScheduledObject) obj;
        scheduledObject.doScheduledJob();
    }

    /**
     * The id passed in is the peer id from handleConnectionStatus; without a delegate the status
     * is dropped.
     */
    public void updateConnectionStatus(int conn_id, int status) {
        if (this.delegate != null) {
            this.delegate.updateConnectionStatus(conn_id, status);
        }
    }
    
    /**
     * getDomain and getConnId choose the context whose timer runs the job.
     */
    public interface ScheduledObject{
        void doScheduledJob();
        public int getDomain();
        public int getConnId();
    }
    
    /**
     * Tracks one privileged message until a reply with the same message number removes it from its
     * context's pending table. The first send goes through the context queue and counts as attempt
     * 1; each timer run adds an attempt.
     */
    public class PrivilegedPacket implements ScheduledObject {
        /**
         * Serialized once at construction; every resend transmits these bytes.
         */
        private byte[] sPacket = null;
        private int sendAttempt = 1;
        private long rescheduleTime = 30000;
        Integer number = null;
        boolean showFailedMessage = true;
        private Message message;
        /**
         * Decides which pending table and timer the packet uses; moveGameClientPrivilegedPackets
         * re-points it when the game client changes connection.
         */
        ConnectionHandlerContext connecitonHandlerContext;
        long generatedAt;
        
        public PrivilegedPacket(final Message message,ConnectionHandlerContext connecitonHandlerContext, final boolean showFailedMessage) throws IOException{
            this.message = message;
            this.connecitonHandlerContext=connecitonHandlerContext;
            number = new Integer(message.getMsgNumber());
            this.sPacket = ConnectionManager.this.getByteArrayForMessage(message);
            this.showFailedMessage = showFailedMessage;
            generatedAt=System.currentTimeMillis();
        }
        
        private int getNumAttemptForMessage(Message message) {
            return 4;
        }
        
        /**
         * Resends the message while it is still pending and attempts are left.
         * Once the attempts are used up, the pending entry is dropped and the
         * delegate is handed the message if failures are to be shown.
         */
        @Override
        public void doScheduledJob() {
            try{
                Message message=this.message;
                // Worked timeline with 4 attempts and 30000 ms: runs at 30, 60 and 90 seconds make
                // attempts 2 to 4 and resend; the run at 120 seconds makes attempt 5, removes the
                // entry and hands the message to the delegate. With showFailedMessage false the
                // entry stays pending but is no longer rescheduled.
                sendAttempt++;
                Hashtable<Integer,ScheduledObject> privPacketPending=connecitonHandlerContext.getPrivPktsPending();
                synchronized(privPacketPending){
                    if (sendAttempt <= getNumAttemptForMessage(message) && (privPacketPending.containsKey(this.number))){
                        sendMessage();
                        ConnectionManager.this.scheduleEvent(this.rescheduleTime, this);
                    }else if (sendAttempt > getNumAttemptForMessage(message) && (privPacketPending.containsKey(this.number))) {
                        if(showFailedMessage){
                            privPacketPending.remove(this.number);
                            int reqServerPeerId = this.message.getReqServerPeerId();
                            ConnectionManager.getDelegateOf(ConnectionManager.this).handleMessage(message, reqServerPeerId);
                            return;
                        } 
                    }
                }
            }catch(Exception e){
                PGConnector.appendToDelegateLog("Exception in doScheduleJob ", e);
            }
        }
        
        @Override
        public int getConnId() {
            return this.connecitonHandlerContext.getConnId();
        }
        
        @Override
        public int getDomain() {
            return this.connecitonHandlerContext.getDomain();
        }
        
        public Message getMessage() {
            return message;
        }
        
        public long getRescheduledTime() {
            return rescheduleTime;
        }
        
        
        /**
         * Sends through the subscribed connection's context in the packet's domain, not
         * necessarily the packet's own context, and only once that handler exists and its
         * handshake is done; otherwise the attempt passes without sending.
         */
        public void sendMessage() throws IOException {
            ConnectionHandlerContext connHandContext = lookupOrCreateConnHandContext(getDomain(), ConnectionManager.this.subscribedConnectionid);
            if ((connHandContext.getHandler() != null) && connHandContext.isInitialHandshakeDone()) {
                int classIdforClass = getClassIdforClass(this.message.getClass());
                connHandContext.getHandler().sendMessage(sPacket,classIdforClass, message.getReqServerPeerId());
            	
            }
        }
        
        @Override
        public String toString(){
          return message.toString(); 
        }
    }
    

}
