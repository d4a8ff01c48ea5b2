/*
 * Provides the single client-side entry point for server connectivity. getInstance builds one
 * PGConnector that registers two built-in message factories, and initiateConnectionWithParams then
 * creates the connection manager and the peer, sender and server-time helpers that wrap it. Most
 * public methods only forward to those helpers, so they fail with NullPointerException if called
 * before initiateConnectionWithParams. The static delegate and log level are shared by every class
 * that calls appendToDelegateLog.
 */
package com.pg.client.connection;

import common.Message;
import common.interfaces.IPGMessageFactory;

import pelroVel.PelroVel;

import java.util.Hashtable;

import pelmeVik.PelmeVik;

public class PGConnector implements IPGConnector {

    public static int DEBUG_LOG_LEVEL = 2;
    public static int ERROR_LOG_LEVEL = 0;
    public static int WARNING_LOG_LEVEL = 1;

    /**
     * Static so PGMessageFactoryRegistration can read it when a factory is registered, and so
     * later factories pick up the current setting.
     */
    private static boolean bcEnabled;
    private static IPGConnector connector;
    private static IPGConnectorDelegate delegate;
    private static int logLevel;


    /**
     * Levels are matched exactly rather than as a threshold: with the level set to DEBUG_LOG_LEVEL
     * (2), a WARNING_LOG_LEVEL (1) message is dropped, while ERROR_LOG_LEVEL messages always pass.
     * A delegate must have been set first, or the call throws NullPointerException.
     */
    public static void appendToDelegateLog(String message, int level) {
        if (logLevel == level || level == ERROR_LOG_LEVEL) {
            delegate.log(message);
        }
    }

    /**
     * Passes every throwable on, whatever the current log level.
     */
    public static void appendToDelegateLog(String message, Throwable obj) {
        delegate.log(message, obj);
    }

    private PGMessageFactoryRegistration messageFactoryReg;
    private IPGConnectionManager connectionMgr;
    private IPGMessageSender messageSender;
    private IPGPeerManager peerManager;
    private IPGServerTime serverTimeManager;

    /**
     * Reached only through getInstance. The log level starts at ERROR_LOG_LEVEL, so only error
     * messages reach the delegate until setLogLevel is called.
     */
    private PGConnector() {
        messageFactoryReg = new PGMessageFactoryRegistration();
        messageFactoryReg.registerFactory(new PelroVel(), false);
        messageFactoryReg.registerFactory(new PelmeVik(), false);
        setLogLevel(ERROR_LOG_LEVEL);
    }

    /**
     * Sets the shared flag first and then pushes it to every factory already in the table;
     * factories registered afterwards read the flag during registration.
     */
    private void enableBackwardCompatibility(boolean enable) {
        PGConnector.bcEnabled = enable;
        Hashtable<IPGMessageFactory, Boolean> ht = messageFactoryReg.getMessageFactoryTypeTable();
        for (IPGMessageFactory mf : ht.keySet()) {
            mf.setBCEnabled(enable);
        }
    }

    /**
     * Creates the instance lazily on the first call; every later call returns that same object.
     */
    public static IPGConnector getInstance() {
        IPGConnector con = connector;
        if (con == null) {
            con = new PGConnector();
            connector = con;
        }
        return con;
    }

    /**
     * The delegate is captured at this moment, so setDelegate must run before initiation for the
     * manager to receive it. The manager is always built with true as its third argument, whatever
     * BW_COMPATIBILITY says.
     */
    private void initConnectionManager(String serverIP, String serverPort) {
        connectionMgr = new PokerConnectionManager(serverIP, serverPort, true);
        connectionMgr.setMessageFactoryRegistration(this.messageFactoryReg);
        connectionMgr.setDelegate(PGConnector.delegate);
    }

    private void initMessageSender() {
        messageSender = new PGMessageSender(this);
    }

    private void initPeerManager() {
        // The cast depends on initConnectionManager having run first, since that is what stores a
        // PokerConnectionManager here.
        peerManager = new PGPeerManager(((PokerConnectionManager) connectionMgr));
    }

    private void initServerTimeMgr() {
        serverTimeManager = new PGServerTime(this);
    }

    public static boolean isBCEnabled() {
        return PGConnector.bcEnabled;
    }

    /**
     * Accepts only JC, CN or AN for CID. A missing CID key makes get return null, so the equals
     * call throws NullPointerException instead of this Exception.
     */
    private void validateParams(Hashtable<String, String> param) throws Exception {
        if (!((param.get("CID").equals("JC")) || (param.get("CID").equals("CN")) || (param.get("CID").equals("AN")))) {
            throw new Exception("Invalid value for CID. Only JC, CN and AN is allowed");
        }
    }

    public void addPeer(int domain, int peerID) {
        peerManager.addPeer(domain, peerID);
    }

    public void clientLoggedOut() {
        connectionMgr.sendClientLogout();
    }

    public void closeAllConnections() {
        connectionMgr.closeAllConnections();

    }

    public void closeNonGamingConnection() {
        connectionMgr.closeNonGamingConnection();
    }

    public void closePlayConnection() {
        connectionMgr.closePlayConnection();
    }

    public void connectToNonGamingDomain() {
        connectionMgr.createNonGamingConnection();
    }

    public PokerConnectionManager getConnectionManager() {
        return (PokerConnectionManager) connectionMgr;
    }

    public String getSessionKey() {
        return connectionMgr.getSessionKey();
    }

    public long getTimeForPeer(int peerID) {
        return serverTimeManager.getTimeForPeer(peerID);

    }

    /**
     * The order matters: the connection manager must exist before the peer manager wraps it, and
     * the backward-compatibility flag is applied before the manager starts connecting.
     */
    public void initiateConnectionWithParams(Hashtable<String, String> connectionParams) {

        initConnectionManager(connectionParams.get("SERVER_IP"), connectionParams.get("SERVER_PORT"));

        initPeerManager();
        initMessageSender();
        initServerTimeMgr();

        // An absent key leaves the flag unchanged. parseBoolean yields true only for "true" in any
        // letter case, so "yes" disables it.
        if (connectionParams.get("BW_COMPATIBILITY") != null) {
            enableBackwardCompatibility(Boolean.parseBoolean(connectionParams.get("BW_COMPATIBILITY")));
        }

        connectionMgr.initiateConnectionWithParams(connectionParams);
    }

    /**
     * Unlike the two built-in factories registered in the constructor, factories registered here
     * are stored with the flag true.
     */
    public void registerFactory(IPGMessageFactory messagFactory) {
        messageFactoryReg.registerFactory(messagFactory, true);
    }

    public void removePeer(int domain, int peerID) {
        peerManager.removePeer(domain, peerID);

    }

    public void resumeAllConnections() {
        connectionMgr.resumeAllConnections();
    }

    public void sendMessageOnDomain(Message message, int domain) {
        messageSender.sendMessageOnDomain(message, domain);
    }

    public void sendMessageToServer(Message message, int peerID) {
        messageSender.sendMessageToServer(message, peerID);
    }

    public void setDelegate(IPGConnectorDelegate delegate) {
        PGConnector.delegate = delegate;
    }

    public void setLogLevel(int logLevel) {
        PGConnector.logLevel = logLevel;
    }

}
