/*
 * Provides the shared outbound paths and peer bookkeeping for the game message services.
 * Server-bound messages go through the static connector held by PGConnectionOpener and are
 * addressed to the peer ID kept in the static mGamePeerID. Unity-bound messages are serialized to
 * JSON with Gson and delivered to the messageFromNative method of the GameManager object. Because
 * the peer ID is static, all instances and subclasses share one current peer. For that reason
 * addPeerID has to run before sendMessageToGameServer, and removePeerID puts the value back to 0.
 */
package com.ralvetro.gameserver.MessageServices;

import app.logging.AppLogger;

import android.content.Context;

import com.ralvetro.gameserver.GeMessages.GEMessage;
import com.ralvetro.gameserver.impl.PGConnectionOpener;
import com.ralvetro.slidergame.utils.SliderGameUtils;
import com.google.gson.Gson;
import com.pg.client.connection.IPGConnector;
import com.unity3d.player.UnityPlayer;

import common.Message;

public class BaseMessageService {

    /**
     * Shared across every instance; removePeerID acts only on values above 0 and resets the field
     * to 0 afterwards.
     */
    public static int mGamePeerID;

    public void addPeerID(int peerID) {
        try {
            // Skips the connector call when the same peer is added twice. The field is updated
            // only once the connector has registered the peer, so a later add with the same ID
            // still registers it.
            if (mGamePeerID != peerID) {
                IPGConnector pgConnector = PGConnectionOpener.pgConnector;
                if (pgConnector != null) {
                    pgConnector.addPeer(peerID, 0);
                    mGamePeerID = peerID;
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    public void removePeerID() {
        try {
            if (mGamePeerID > 0) {
                IPGConnector pgConnector = PGConnectionOpener.pgConnector;
                if (pgConnector != null)
                    pgConnector.removePeer(mGamePeerID, 0);
                // Cleared even when the connector is null, so a repeated removal finds 0 and does
                // nothing.
                mGamePeerID = 0;
            }
        } catch (Exception e) {
            e.printStackTrace();
            AppLogger.e("Exception while removing PeerID", e.getMessage());
        }
    }


    public void sendMessageToGameServer(Message gameMessage) {
        // With no connector the message is dropped without error.
        if (PGConnectionOpener.pgConnector != null) {
            AppLogger.e("!!@@PeerID", mGamePeerID + " - " + gameMessage._getMessageName() + " \n " + gameMessage.toString());
            PGConnectionOpener.pgConnector.sendMessageToServer(gameMessage, mGamePeerID);

        }
    }

    public String getCurrentGameName(Context currentContext) {
        return SliderGameUtils.getLastSavedGameType(currentContext);

    }

    public void sendMessagesToUnity(GEMessage mGEMessage) {
        Gson g = new Gson();
        // Gson writes the whole GEMessage tree, including args and data, as one JSON string.
        String object = g.toJson(mGEMessage);
        AppLogger.d("##SG to unity", "" + object);
        UnityPlayer.UnitySendMessage("GameManager", "messageFromNative", object);
    }

}
