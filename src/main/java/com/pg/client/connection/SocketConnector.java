/*
 * Opens TLS client sockets under a time limit, running each connect and handshake on its own
 * thread so the caller can stop waiting. A static initializer builds one shared TLSv1.2 socket
 * factory whose only trust manager is a SetupTrustManager, and records which preferred cipher
 * suites that factory supports. Each connectSocket call starts a Connector that creates the
 * socket, handshakes and passes it to SetupHandshakeListener. The caller joins that thread and
 * either takes the socket or abandons it, and a synchronized flag tells the thread to close any
 * socket that arrives too late.
 */
package com.pg.client.connection;

import com.pg.client.connection.ssl.CertificateConstants;
import com.pg.client.connection.ssl.SetupHandshakeListener;
import com.pg.client.connection.ssl.SetupTrustManager;

import java.io.IOException;
import java.net.Socket;
import java.security.SecureRandom;
import java.security.cert.X509Certificate;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import javax.net.ssl.SSLContext;
import javax.net.ssl.SSLSocket;
import javax.net.ssl.SSLSocketFactory;
import javax.net.ssl.TrustManager;
import javax.net.ssl.X509TrustManager;

public class SocketConnector {
    private static SSLSocketFactory factory;
    private static IPAddressValidator ipAddressValidator;
    private static String[] preferredCiphers = {"TLS_ECDHE_ECDSA_WITH_AES_256_CBC_SHA384", "TLS_ECDHE_ECDSA_WITH_3DES_EDE_CBC_SHA", "TLS_ECDHE_RSA_WITH_AES_256_CBC_SHA384", "TLS_ECDHE_RSA_WITH_3DES_EDE_CBC_SHA", "TLS_RSA_WITH_AES_256_CBC_SHA256", "TLS_DHE_RSA_WITH_AES_128_CBC_SHA", "TLS_DHE_DSS_WITH_AES_128_CBC_SHA", "TLS_RSA_WITH_AES_256_CBC_SHA", "TLS_RSA_WITH_AES_128_CBC_SHA"};
    private static SetupTrustManager trustManager = new SetupTrustManager();
    private static String[] supportedCiphers = null;

    /**
     * Runs one connection attempt and leaves socket null when it fails; stillInterested is shared
     * with the waiting caller, hence the synchronized accessors.
     */
    public static class Connector extends Thread {
        String host;
        int port;
        boolean stillInterested = true;
        SSLSocket socket;

        public Connector(String host, int port) {
            this.host = host;
            this.port = port;
        }

        private void setSupportedCiphers(SSLSocket socket) {
            try {
                if (SocketConnector.getSupportedCiphers() != null && SocketConnector.getSupportedCiphers().length > 0) {
                    socket.setEnabledCipherSuites(SocketConnector.getSupportedCiphers());
                }
            } catch (Exception ex) {
                PGConnector.appendToDelegateLog("Exception SocketConnector::setSupportedCiphers ", ex);
            }
        }

        public synchronized boolean getInterested() {
            return this.stillInterested;
        }

        @Override
        public void run() {
            try {
                // If prepareSSLFactory failed, the factory is null and this throws, so socket
                // stays null and connectSocket reports an invalid socket.
                this.socket = (SSLSocket) SocketConnector.getSocketFactory().createSocket(this.host, this.port);
                this.socket.setUseClientMode(true);
                // Whether the host is a literal IP address is passed to the listener, which
                // receives the socket only after the handshake completes.
                boolean isIp = SocketConnector.getIpAddressValidator().validate(this.host);
                this.socket.startHandshake();
                new SetupHandshakeListener(isIp).handshakeCompleted(this.socket);
            } catch (Exception ex) {
                PGConnector.appendToDelegateLog("Socket Creation Error", ex);
                PGConnector.appendToDelegateLog("Socket Creation Error", PGConnector.DEBUG_LOG_LEVEL);
                // A failed attempt closes and clears any socket it created, so the caller never
                // receives a half-built connection.
                if (this.socket != null) {
                    try {
                        this.socket.close();
                    } catch (IOException ex2) {
                        PGConnector.appendToDelegateLog("Exception while Closing the Socket", ex2);
                    }
                    this.socket = null;
                }
            } finally {
                // the caller gave up waiting, so nobody will use this socket
                if (!getInterested() && this.socket != null) {
                    try {
                        PGConnector.appendToDelegateLog("CLOSING SOCKET", PGConnector.DEBUG_LOG_LEVEL);
                        this.socket.close();
                    } catch (IOException ex2) {
                        PGConnector.appendToDelegateLog("Exception while Closing the Socket", ex2);
                    }
                }
            }
        }

        public synchronized void setInterested(boolean stillInterested) {
            this.stillInterested = stillInterested;
        }
    }

    static {
        // Both shared objects are built once when the class loads, before any connectSocket call
        // can use them.
        ipAddressValidator = new IPAddressValidator();
        prepareSSLFactory();
    }

    public static SSLSocketFactory getSocketFactory() {
        return factory;
    }

    public static IPAddressValidator getIpAddressValidator() {
        return ipAddressValidator;
    }

    public static String[] getSupportedCiphers() {
        return supportedCiphers;
    }

    /**
     * Waits up to timeout seconds, or without limit when timeout is 0; a timeout of 10 joins for
     * 10000 ms. An interrupted wait is logged and falls through to the same checks.
     */
    public static SSLSocket connectSocket(String host, int port, int timeout) throws IOException {
        Connector con = new Connector(host, port);
        con.start();
        try {
            if (timeout == 0) {
                con.join();
            } else {
                con.join(timeout * 1000);
            }
        } catch (InterruptedException ex) {
            PGConnector.appendToDelegateLog("Exception in  ", ex);
        }
        // A still-running attempt is abandoned: the flag makes the thread close any socket it
        // later finishes, and the interrupt is only a request.
        if (con.isAlive()) {
            con.setInterested(false);
            con.interrupt();
            throw new IOException("Could not connect within time");
        } else if (con.socket == null) {
            throw new IOException("Invalid socket");
        } else {
            // A successful socket gets a 15-second read timeout.
            con.socket.setSoTimeout(15000);
            return con.socket;
        }
    }

    private static TrustManager[] getDummyTrustManager() {
        return new TrustManager[]{new X509TrustManager() {
            @Override
            public void checkClientTrusted(X509Certificate[] certificates, String authType) {
            }

            @Override
            public void checkServerTrusted(X509Certificate[] certificates, String authType) {
            }

            @Override
            public X509Certificate[] getAcceptedIssuers() {
                return null;
            }
        }};
    }

    /**
     * Wraps the single shared SetupTrustManager, so every socket from the factory trusts through
     * the same instance.
     */
    private static TrustManager[] getSetupTrustManager() {
        TrustManager[] tm = {trustManager};
        return tm;
    }

    /**
     * Keeps the preferred suites that the factory supports, in preferred order; sorting first is
     * required for binarySearch. If the factory supported only the last two preferred suites, the
     * result would be just those two in that order; any failure yields an empty array.
     */
    private static String[] getSupportedCiphersList() {
        try {
            String[] supportedCiper = factory.getSupportedCipherSuites();
            Arrays.sort(supportedCiper);
            List<String> enabledCiphers = new ArrayList<>();
            for (int i = 0; i < preferredCiphers.length; i++) {
                if (Arrays.binarySearch(supportedCiper, preferredCiphers[i]) >= 0) {
                    enabledCiphers.add(preferredCiphers[i]);
                }
            }
            return enabledCiphers.toArray(new String[0]);
        } catch (Exception ex) {
            PGConnector.appendToDelegateLog("Exception int SocketConnector::getSupportedCiphersList ", ex);
            return new String[0];
        }
    }

    /**
     * Connects once with no time limit and logs the result; exceptions are ignored.
     */
    public static void main(String[] args) {
        try {
            PGConnector.appendToDelegateLog(">>" + new String(CertificateConstants.getPgCASubjectName()), PGConnector.DEBUG_LOG_LEVEL);
            Socket con = connectSocket("server.example", 2147, 0);
            if (con != null) {
                PGConnector.appendToDelegateLog("conn established...\n" + con.isConnected(), PGConnector.DEBUG_LOG_LEVEL);
            }
        } catch (Exception ex) {
        }
    }

    /**
     * On failure the factory and the cipher list stay null and the error is only logged.
     */
    private static void prepareSSLFactory() {
        try {
            TrustManager[] tm = getSetupTrustManager();
            SSLContext ctx = SSLContext.getInstance("TLSv1.2");
            ctx.init(null, tm, new SecureRandom());
            factory = ctx.getSocketFactory();
            supportedCiphers = getSupportedCiphersList();
        } catch (Exception ex) {
            PGConnector.appendToDelegateLog("Exception SocketConnector::prepareSSLFactory ", ex);
        }
    }

    /**
     * Logs the heading, then each array element, all at error level.
     */
    public static void printLog(String s, String[] arr) {
        PGConnector.appendToDelegateLog(s, PGConnector.ERROR_LOG_LEVEL);
        int i = 0;
        while (i < arr.length) {
            PGConnector.appendToDelegateLog(arr[i], PGConnector.ERROR_LOG_LEVEL);
            i++;
        }
    }
}
