/*
 * Checks SetupHandshakeListener's host name check against real TLS handshakes on loopback.
 * handshakeWithServerNamed generates a fresh self-signed key with keytool, serves it from a
 * one-shot server thread and connects a client that trusts any certificate. The outcome then
 * depends only on whether the certificate's name matches "localhost". The listener reports through
 * the static ConnectionManager.isSSLValid, shared by all tests.
 */
package com.pg.client.connection.ssl;

import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.fail;

import com.pg.client.connection.ConnectionManager;

import java.io.File;
import java.io.FileInputStream;
import java.io.InputStream;
import java.net.InetAddress;
import java.security.KeyStore;
import java.security.cert.X509Certificate;

import javax.net.ssl.KeyManagerFactory;
import javax.net.ssl.SSLContext;
import javax.net.ssl.SSLPeerUnverifiedException;
import javax.net.ssl.SSLServerSocket;
import javax.net.ssl.SSLSocket;
import javax.net.ssl.TrustManager;
import javax.net.ssl.X509TrustManager;

import org.junit.After;
import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;

public class SetupHandshakeListenerTest {
    /**
     * Holds the generated key stores and is removed after each test.
     */
    @Rule
    public TemporaryFolder folder = new TemporaryFolder();

    @After
    public void resetSslFlag() {
        // A failing check leaves the shared flag false; resetting it keeps later tests
        // independent.
        ConnectionManager.isSSLValid = true;
    }

    // a loopback TLS server whose self-signed certificate names dnsName; returns the client socket after the handshake
    private SSLSocket handshakeWithServerNamed(String dnsName) throws Exception {
        File store = new File(folder.getRoot(), dnsName + ".p12");
        // Runs the keytool of the running JDK; the name goes into both the subject CN and a DNS
        // subject alternative name, and a 2-day validity is enough for one run.
        Process keytool = new ProcessBuilder(System.getProperty("java.home") + "/bin/keytool", "-genkeypair",
                "-alias", "gs", "-keyalg", "RSA", "-keysize", "2048", "-validity", "2", "-dname", "CN=" + dnsName,
                "-ext", "SAN=dns:" + dnsName, "-storetype", "PKCS12", "-keystore", store.getPath(),
                "-storepass", "secret", "-keypass", "secret").redirectErrorStream(true).start();
        // Output is drained before waitFor so a full pipe cannot stall keytool; a non-zero exit
        // stops the test.
        keytool.getInputStream().readAllBytes();
        if (keytool.waitFor() != 0) {
            throw new IllegalStateException("keytool failed");
        }
        KeyStore keyStore = KeyStore.getInstance("PKCS12");
        try (InputStream in = new FileInputStream(store)) {
            keyStore.load(in, "secret".toCharArray());
        }
        KeyManagerFactory kmf = KeyManagerFactory.getInstance(KeyManagerFactory.getDefaultAlgorithm());
        kmf.init(keyStore, "secret".toCharArray());
        SSLContext serverContext = SSLContext.getInstance("TLSv1.2");
        serverContext.init(kmf.getKeyManagers(), null, null);
        // Port 0 takes any free port, with a backlog of 1 on the loopback interface only, since a
        // single client connects.
        final SSLServerSocket server = (SSLServerSocket) serverContext.getServerSocketFactory().createServerSocket(0, 1, InetAddress.getLoopbackAddress());
        // Both ends must take part in the handshake at once, so the server side runs on its own
        // thread; its errors are dropped and only the client side is asserted.
        Thread acceptor = new Thread(() -> {
            try {
                SSLSocket accepted = (SSLSocket) server.accept();
                accepted.startHandshake();
            } catch (Exception ignored) {
            }
        });
        acceptor.start();

        // the client side trusts any certificate: only the name check is under test
        SSLContext clientContext = SSLContext.getInstance("TLSv1.2");
        clientContext.init(null, new TrustManager[] {new X509TrustManager() {
            public void checkClientTrusted(X509Certificate[] chain, String authType) {}
            public void checkServerTrusted(X509Certificate[] chain, String authType) {}
            public X509Certificate[] getAcceptedIssuers() { return new X509Certificate[0]; }
        }}, null);
        // Connecting by the name localhost gives the listener the host name it compares with the
        // certificate.
        SSLSocket socket = (SSLSocket) clientContext.getSocketFactory().createSocket("localhost", server.getLocalPort());
        socket.startHandshake();
        // Waits at most 5 seconds for the server thread, then closes only the listening socket.
        acceptor.join(5000);
        server.close();
        return socket;
    }

    @Test
    public void serverCertifiedForTheHostNameIsAccepted() throws Exception {
        SSLSocket socket = handshakeWithServerNamed("localhost");
        // The TLS handshake has already succeeded; handshakeCompleted is called directly with the
        // client socket to run the listener's own name check.
        new SetupHandshakeListener(false).handshakeCompleted(socket);
        assertFalse(socket.isClosed());
        assertTrue(ConnectionManager.isSSLValid);
        socket.close();
    }

    @Test
    public void serverCertifiedForAnotherNameMarksSslInvalidAndClosesTheSocket() throws Exception {
        // A name other than localhost fails the listener's check even though TLS itself accepted
        // the certificate.
        SSLSocket socket = handshakeWithServerNamed("game.example");
        try {
            new SetupHandshakeListener(false).handshakeCompleted(socket);
            fail("certificate for another host was accepted");
        } catch (SSLPeerUnverifiedException expected) {
        }
        // On a mismatch the listener both closes the socket and clears the shared flag before
        // throwing.
        assertTrue(socket.isClosed());
        assertFalse(ConnectionManager.isSSLValid);
    }
}
