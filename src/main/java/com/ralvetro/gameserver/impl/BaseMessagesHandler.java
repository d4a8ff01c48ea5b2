package com.ralvetro.gameserver.impl;

import com.ralvetro.gameserver.IPGMessageHandler;
import com.ralvetro.gameserver.IPGPokerBackend;

import common.Message;

import java.lang.reflect.Method;
import java.util.HashMap;
import java.util.Map;

/**
 * This class is the base message handler implementation aiming to help process messages as they
 * come in. It relies on annotations you add to your method implementations to declare the
 * messages that should be processed by them.
 */
public class BaseMessagesHandler implements IPGMessageHandler {
    /**
     * Static fields, so one value is shared process-wide across all instances.
     */
    public static class ShowVo{
        private static int showCards;

        private static String sPlayerId;

        public static String getsPlayerId() {
            return sPlayerId;
        }

        public static void setsPlayerId(String sPlayerId) {
            ShowVo.sPlayerId = sPlayerId;
        }

        public static int getShowCards() {
            return showCards;
        }

        public static void setShowCards(int showCards) {
            ShowVo.showCards = showCards;
        }
    }
    /** backend instance to send/receive messages, register/remove message handlers, etc. */
    public IPGPokerBackend backend;
    public BaseMessageHandlerList handlerList;
    /** map between handler methods and the classes they handle*/
    public Map<Class<?>, Method> messageHandlers;
    /** peer ID of the backend this messages will be sent to */
    public final int peerId;
    /** peer domain of the backend this messages will be sent to*/
    public final IPGPokerBackend.Domain domain;

    /**
     * This constructor calls #prepareMessageHandlerMap().
     *
     * @param domain
     *      peer domain used when no peer ID is set
     * @param peerId
     *      peer ID the messages are sent to; 0 to send to the domain instead
     */
    public BaseMessagesHandler(IPGPokerBackend.Domain domain, int peerId) {
        this.peerId = peerId;
        this.domain = domain;
        // Runs before any subclass constructor body, so the map is built from methods already
        // declared on the class.
        prepareMessageHandlerMap();
    }

    /**
     * An alternative constructor that uses a base message handler list to set which peer this
     * instance will be sending the messages to.
     * @param handlerList
     *      Handler list to piggy back on its peer setting.
     */
    public BaseMessagesHandler(BaseMessageHandlerList handlerList) {
        peerId = handlerList.getPeerId();
        domain = handlerList.getPeerDomain();
        this.handlerList = handlerList;
        prepareMessageHandlerMap();
        // Adding to the list attaches this handler to the list's current backend.
        handlerList.addHandler(this);
    }

    @Override
    public void attachedToBackend(IPGPokerBackend backend) {
        this.backend = backend;
    }

    /**
     * List membership takes priority; a handler in a list is never unregistered from the backend
     * directly.
     */
    public void disconnect() {
        if (handlerList != null)
            handlerList.removeHandler(this);
        else if (backend != null)
            backend.unregisterMessageHandler(this);
    }

    @Override
    public void connectionLost() {
    }

    @Override
    public void connectionRestored() {
    }

    @Override
    public void connectionTerminated() {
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

    /**
     * Loads the annotated methods in the implementation class into a method map, which is
     * used to call the appropriate method to process a given message.
     */
    public void prepareMessageHandlerMap() {
        messageHandlers = new HashMap<Class<?>, Method>();
        // Walks up to Object, so tagged methods in superclasses are mapped too.
        for (Class<?> clazz = getClass(); clazz != null; clazz = clazz.getSuperclass()) {
            Method[] methods = clazz.getDeclaredMethods();
            // getDeclaredMethods never returns null; the null check is only defensive.
            if (methods == null || methods.length <= 0)
                continue;

            for (Method method : methods) {
                // Only annotated methods are mapped; the annotation must keep runtime retention to
                // be found here.
                if (method.getAnnotation(MessageHandlerTag.class) == null)
                    continue;

                Class<?>[] paramTypes = method.getParameterTypes();
                // Only the first parameter type is the key; a method with more parameters fails
                // when invoked with one argument.
                if (paramTypes == null || paramTypes.length == 0)
                    continue;

                // Lets private handler methods be invoked by reflection.
                if (!method.isAccessible())
                    method.setAccessible(true);

                // Subclass methods are visited first, so they take precedence over a superclass
                // method for the same message type.
                if (!messageHandlers.containsKey(paramTypes[0]))
                    messageHandlers.put(paramTypes[0], method);
            }
        }
    }

    /**
     * Registers another message handler with the backend.
     */
    public void registerMessageHandler(IPGMessageHandler handler) {
        backend.registerMessageHandler(handler);
    }

    public void removeHandler() {
        if (handlerList != null)
            handlerList.removeHandler(this);
    }

    public void send(Message message) {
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

    public long localTimeToServer(long localTime) {
        return backend.localTimeToServer(localTime);
    }

    public boolean handleMessage(Message message) {
        // Lookup is by exact class; a subclass of a mapped message type is not handled.
        Method method = messageHandlers.get(message.getClass());
        if (method == null)
            return false;

        try {
            Boolean messageHandled = (Boolean) method.invoke(this, message);
            // A null or void result counts as handled.
            return messageHandled == null ? true : messageHandled;
        } catch (Exception ex) {
            // Any reflective or handler failure becomes an unchecked exception that stops the
            // caller's handler loop.
            throw new RuntimeException(ex);
        }
    }

    public long serverTimeToLocal(long serverTime) {
        return backend.serverTimeToLocal(serverTime);
    }
}
