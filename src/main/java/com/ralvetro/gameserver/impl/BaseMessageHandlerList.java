/*
 * Groups several message handlers for one peer behind the single handler interface. Incoming
 * messages go to each handler in turn until one reports them as handled. Backend attachment and
 * connection events are passed to every handler. Sends go through the backend that was attached.
 */
package com.ralvetro.gameserver.impl;

import com.ralvetro.gameserver.IPGMessageHandler;
import com.ralvetro.gameserver.IPGPokerBackend;

import common.Message;

import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

public class BaseMessageHandlerList implements IPGMessageHandler {
    public static interface Listener {
        public void connectionRestored(BaseMessageHandlerList messageHandlerList);

        public void connectionLost(BaseMessageHandlerList messageHandlerList);
    }

    /** Final list of handlers that are called in order for incoming messages. */
    public final List<IPGMessageHandler> handlerList = new CopyOnWriteArrayList<IPGMessageHandler>();
    public final IPGPokerBackend.Domain domain;
    public final int peerId;
    public IPGPokerBackend backend;
    public Listener listener;

    public BaseMessageHandlerList(IPGPokerBackend.Domain domain, int peerId) {
        this.domain = domain;
        this.peerId = peerId;
    }

    public void addHandler(IPGMessageHandler handler) {
        // Inserting at index 0 means the most recently added handler sees messages first and can
        // claim them before older ones.
        handlerList.add(0, handler);
        // The handler receives the current backend at once; if the list has not been attached yet
        // this is null, and the later attachedToBackend call supplies it.
        handler.attachedToBackend(backend);
    }

    @Override
    public void attachedToBackend(IPGPokerBackend backend) {
        this.backend = backend;
        for (IPGMessageHandler handler : handlerList)
            handler.attachedToBackend(backend);
    }

    @Override
    public void connectionLost() {
        for (IPGMessageHandler handler : handlerList)
            handler.connectionLost();

        // The listener is notified only after every handler has processed the loss; restoration
        // follows the same order.
        if (listener != null)
            listener.connectionLost(this);
    }

    @Override
    public void connectionRestored() {
        for (IPGMessageHandler handler : handlerList)
            handler.connectionRestored();

        if (listener != null)
            listener.connectionRestored(this);
    }

    @Override
    public void connectionTerminated() {
        for (IPGMessageHandler handler : handlerList)
            handler.connectionTerminated();
    }

    public IPGPokerBackend getBackend() {
        return backend;
    }

    @Override
    public IPGPokerBackend.Domain getPeerDomain() {
        return domain;
    }

    @Override
    public int getPeerId() {
        return peerId;
    }

    @Override
    public boolean handleMessage(Message message) {
        // Returns true at the first handler that accepts the message, so the handlers behind it
        // never see it; returns false if none accept it.
        for (IPGMessageHandler handler : handlerList) {
            if (handler.handleMessage(message))
                return true;
        }

        return false;
    }

    public void removeHandler(IPGMessageHandler handler) {
        handlerList.remove(handler);
    }

    public void send(Message message) {
        // A peerId of 0 sends to the whole domain instead of to a single peer.
        if (peerId != 0)
            backend.send(message, peerId);
        else
            backend.send(message, domain);
    }

    public void send(Message message, int peerId) {
        backend.send(message, peerId);
    }

    public void send(Message message, IPGPokerBackend.Domain domain) {
        backend.send(message, domain);
    }

    public void sendToPeer(Message message) {
        backend.send(message, peerId);
    }

    public long serverTimeToLocal(long serverTime) {
        return backend.serverTimeToLocal(serverTime);
    }

    public void setListener(Listener listener) {
        this.listener = listener;
    }
}
