/*
 * Specialises ConnectionManager by supplying the input and output streams and fixed build and
 * protocol identifiers. It also starts the game-client connection from a parameter table.
 */
package com.pg.client.connection;

import com.pg.client.common.MessageInputStream;
import com.pg.client.common.MessageOutputStream;
import com.pg.client.common.PokerMessageInputStream;
import com.pg.client.common.PokerMessageOutputStream;

import common.Message;

import java.io.IOException;
import java.util.Hashtable;
import java.util.Vector;

public class PokerConnectionManager extends ConnectionManager {

    @Override
    public MessageInputStream getMessageInputStream(Frame message) {
        return new PokerMessageInputStream(this, message);
    }

    @Override
    public MessageInputStream getMessageInputStream(byte dataArray[], int packetLength) throws java.io.IOException {
        return new PokerMessageInputStream(this, dataArray, packetLength);
    }
    private boolean tabconfigSent;
    /**
     * Returned as the build number by getGRABuildNumber.
     */
    private final String buildNumber = "19";

    public PokerConnectionManager(String serverIP, String serverPort,
            boolean isBCEnabled) {
        super(serverIP, serverPort, isBCEnabled);
        tabconfigSent = false;
    }

    private void sendRequestForAutoOptionsToOptionsMapping() {
        // intentionally empty
    }

    private void sendTabConfigVersion(int peerID) {
        // intentionally empty
    }

    @Override
    public void _dispatch(Message message, int peerID, int connectionID) {
        message.getReqServerPeerId();
        super._dispatch(message, peerID, connectionID);
    }

    @Override
    public boolean getFailedMessageFromGRA(Message messageIn, StringBuffer e) {
        // Always reports that no failed message was extracted.
        return false;
    }

    @Override
    public String getGRABuildNumber() {
        return buildNumber;
    }

    @Override
    public String getGRAProtocolVersion() {
        return "1";
    }

    @Override
    public MessageOutputStream getMessageOutputStream() {
        return new PokerMessageOutputStream(this);
    }

    @Override
    public void initiateConnectionWithParams(Hashtable<String, String> connectionParam) {
        // Handshake parameters are stored before any connection is opened. The domain maps are
        // cleared so that a repeat initiation starts empty. The game client is then connected and
        // peer 0 is added to its context.
        initHandshakeParams(connectionParam);
        try {
            clearDomainConnectionMaps();
            connectGameClient(0, 0);
            getGameClientContext().addPeer(0);
        } catch (IOException ex) {
            PGConnector.appendToDelegateLog("Exception while inititaing Connections with given Paramaters", ex);
            PGConnector.appendToDelegateLog("Exception while initiating connection with the given parametes", PGConnector.ERROR_LOG_LEVEL);
        }
    }

    @Override
    public void sendMessagesOnSubscription(int tableId) {
        // The flag limits sendTabConfigVersion to the first subscription seen by this manager
        // instance; both helper methods called here have empty bodies.
        if (!tabconfigSent) {
            sendTabConfigVersion(tableId);
            tabconfigSent = true;
        }
        sendRequestForAutoOptionsToOptionsMapping();
        Vector connectionsToSkip = new Vector();
        connectionsToSkip.addElement(new Integer(-1));
    }
}
