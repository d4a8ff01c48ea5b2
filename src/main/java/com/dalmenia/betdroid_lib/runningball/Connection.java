/*
 * Wraps one socket.io client socket for a single URI and relays its events to a list of
 * RunningBallListener objects. connect() attaches the three event handlers and then starts the
 * socket, telling listeners onConnect at once, while onConnected arrives later from the socket's
 * connect event. Each incoming JSONObject message is turned into an Mlu by MluParser and handed to
 * every listener. disconnect() mirrors this, with onDisconnect right away and onDisconnected from
 * the event. The listener list is changed by addListener and also read from the socket's event
 * callbacks.
 */
package com.dalmenia.betdroid_lib.runningball;

import android.util.Log;

import com.dalmenia.betdroid_lib.runningball.mlu.Mlu;
import com.github.nkzawa.emitter.Emitter;
import com.github.nkzawa.socketio.client.IO;
import com.github.nkzawa.socketio.client.Socket;

import java.net.URI;
import java.util.ArrayList;
import java.util.List;

import org.json.JSONObject;

class Connection {
    private Socket socket;
    private List<RunningBallConnector.RunningBallListener> listeners;
    private MluParser mluParser = new MluParser();
    /**
     * The handlers are built once and kept in fields so that offEmitters passes the very instances
     * that onEmitters registered; a freshly built listener would not match them.
     */
    private Emitter.Listener connectedEmitter = getConnectEmitter();
    private Emitter.Listener disconnectedEmitter = getDisconnectedEmitter();
    private Emitter.Listener messageEmitter = getMessageEmitter();

    public Connection(URI uri, RunningBallConnector.RunningBallListener listener) {
        socket = createSocket(uri);
        listeners = new ArrayList<>();
        addListener(listener);
    }

    public void connect() {
        onEmitters();
        // Handlers are attached first so that the connect event raised by this call has a handler
        // to reach.
        socket.connect();
        // onConnect means the attempt has started, not that the socket is up.
        for (RunningBallConnector.RunningBallListener listener : listeners) {
            listener.onConnect();
        }
    }

    public void disconnect() {
        socket.disconnect();
        for (RunningBallConnector.RunningBallListener listener : listeners) {
            listener.onDisconnect();
        }
    }

    public void addListener(RunningBallConnector.RunningBallListener listener) {
        listeners.add(listener);
    }

    private Socket createSocket(URI uri) {
        IO.Options options = new IO.Options();
        // forceNew gives this Connection its own manager instead of sharing one with other sockets
        // to the same host; a dropped link is retried up to 3 times, 3000 ms apart.
        options.forceNew = true;
        options.reconnection = true;
        options.reconnectionAttempts = 3;
        options.reconnectionDelay = 3000;
        return IO.socket(uri, options);
    }

    private void onEmitters() {
        socket.on(Socket.EVENT_CONNECT, connectedEmitter);
        socket.on(Socket.EVENT_DISCONNECT, disconnectedEmitter);
        socket.on(Socket.EVENT_MESSAGE, messageEmitter);
    }

    private void offEmitters() {
        socket.off(Socket.EVENT_CONNECT, connectedEmitter);
        socket.off(Socket.EVENT_DISCONNECT, disconnectedEmitter);
        socket.off(Socket.EVENT_MESSAGE, messageEmitter);
    }

    private Emitter.Listener getConnectEmitter() {
        return new Emitter.Listener() {
            @Override
            public void call(Object... args) {
                Log.d(RunningBallConnector.LOGGER_TAG, "Connected");
                for (RunningBallConnector.RunningBallListener listener : listeners) {
                    listener.onConnected();
                }
            }
        };
    }

    private Emitter.Listener getDisconnectedEmitter() {
        return new Emitter.Listener() {
            @Override
            public void call(Object... args) {
                Log.d(RunningBallConnector.LOGGER_TAG, "Disconnected");
                for (RunningBallConnector.RunningBallListener listener : listeners) {
                    listener.onDisconnected();
                }
                // The handlers are detached only after the disconnect that disconnect() asked for
                // (the socket gives it the reason "io client disconnect"); after a dropped
                // connection they stay, so the automatic reconnect and later messages still reach
                // the listeners.
                if ("io client disconnect".equals(args[0]))
                    offEmitters();
            }
        };
    }

    private Emitter.Listener getMessageEmitter() {
        return new Emitter.Listener() {
            @Override
            public void call(Object... args) {
                // Payloads that are not a JSONObject, such as plain strings, are ignored without
                // notifying anyone.
                if (args != null && args.length > 0 && args[0] instanceof JSONObject) {
                    JSONObject json = (JSONObject) args[0];
                    Log.d(RunningBallConnector.LOGGER_TAG, "New message" + json);
                    Mlu mlu = mluParser.parse(json);
                    for (RunningBallConnector.RunningBallListener listener : listeners) {
                        // mlu is null when the message has no ActiveMQMessage entry or fails to
                        // parse, and listeners still receive that null.
                        listener.onDataReceived(mlu);
                    }
                }
            }
        };
    }
}
