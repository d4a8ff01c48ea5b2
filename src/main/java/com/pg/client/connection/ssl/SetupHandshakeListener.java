package com.pg.client.connection.ssl;

import com.pg.client.connection.ConnectionManager;

import java.io.IOException;

import javax.net.ssl.HttpsURLConnection;
import javax.net.ssl.SSLPeerUnverifiedException;
import javax.net.ssl.SSLSocket;

/**
 * Checks a finished handshake: a server reached by name must present a certificate for that name.
 * A server reached by IP address has no name to check. On a mismatch SSL is marked invalid for the
 * client (ConnectionManager.isSSLValid) and the socket is closed.
 */
public class SetupHandshakeListener {
    private final boolean isIp;

    public SetupHandshakeListener(boolean isIp) {
        this.isIp = isIp;
    }

    public void handshakeCompleted(SSLSocket socket) throws IOException {
        if (isIp) {
            return;
        }
        String host = socket.getInetAddress() == null ? null : socket.getInetAddress().getHostName();
        if (host == null || !HttpsURLConnection.getDefaultHostnameVerifier().verify(host, socket.getSession())) {
            ConnectionManager.isSSLValid = false;
            socket.close();
            throw new SSLPeerUnverifiedException("Certificate does not match host " + host);
        }
    }
}
