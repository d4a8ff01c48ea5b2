/*
 * Keeps one Connection per URI in a map and lets several listeners share it. The static instance
 * is the one RunningBallController uses, though the public constructor allows other instances with
 * their own maps.
 */
package com.dalmenia.betdroid_lib.runningball;

import com.dalmenia.betdroid_lib.runningball.mlu.Mlu;

import java.net.URI;
import java.util.HashMap;
import java.util.Map;

public class RunningBallConnector {
    final static public String LOGGER_TAG = "RunningBall";

    private Map<URI, Connection> connections = new HashMap<>();

    private static RunningBallConnector instance = new RunningBallConnector();

    public RunningBallConnector() {
    }

    public static RunningBallConnector getInstance() {
        return instance;
    }

    public void connect(URI uri, RunningBallListener listener) {
        Connection con;
        if (hasConnection(uri)) {
            con = connections.get(uri);
            // A listener joining an existing connection gets no onConnect, and gets onConnected
            // only on the socket's next connect event.
            con.addListener(listener);
        } else {
            con = new Connection(uri, listener);
            connections.put(uri, con);
            con.connect();
        }
    }

    public void disconnect(URI uri) {
        // Removing before disconnecting tears the link down for every listener that shared this
        // URI.
        Connection con = connections.remove(uri);
        if (con != null)
            con.disconnect();
    }

    public boolean hasConnection(URI uri) {
        return connections.containsKey(uri);
    }

    public static abstract class RunningBallListener {
        public void onConnect() {}
        public void onConnected() {}
        public abstract void onDataReceived(Mlu mlu);
        public void onDisconnect() {}
        public void onDisconnected() {}
    }
}
