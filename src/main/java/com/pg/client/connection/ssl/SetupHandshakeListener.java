/*
 * Runs after an SSL handshake. The constructor fixes whether the peer was reached by IP, and
 * handshakeCompleted compares the peer's host name with the DNS entries of the leaf certificate.
 * On failure a static flag is set, the socket is closed and an IOException subtype is thrown to
 * the caller.
 */
package com.pg.client.connection.ssl;

import com.pg.client.connection.ConnectionManager;

import java.io.IOException;
import java.security.cert.Certificate;
import java.security.cert.CertificateParsingException;
import java.security.cert.X509Certificate;
import java.util.Collection;
import java.util.List;
import java.util.Locale;

import javax.net.ssl.SSLPeerUnverifiedException;
import javax.net.ssl.SSLSocket;

/**
 * Checks a finished handshake: a server reached by name must present a certificate whose DNS names
 * (subject alternative names; "*." covers one label) include that name. A server reached by IP
 * address has no name to check. On a mismatch SSL is marked invalid for the client
 * (ConnectionManager.isSSLValid) and the socket is closed.
 */
public class SetupHandshakeListener {
    /**
     * Type 2 is the dNSName entry of the X.509 subjectAltName, so IP-address and other entry types
     * are skipped.
     */
    private static final int SAN_DNS_NAME = 2;
    private final boolean isIp;

    public SetupHandshakeListener(boolean isIp) {
        this.isIp = isIp;
    }

    public void handshakeCompleted(SSLSocket socket) throws IOException {
        if (isIp) {
            return;
        }
        // A socket without a remote address yields a null host, which counts as a mismatch.
        String host = socket.getInetAddress() == null ? null : socket.getInetAddress().getHostName();
        // Only chain[0], the server's own certificate, is compared.
        Certificate[] chain = socket.getSession().getPeerCertificates();
        if (host == null || chain.length == 0 || !(chain[0] instanceof X509Certificate)
                || !matches(host, (X509Certificate) chain[0])) {
            // The flag is set before the close so that it is already false when the exception
            // reaches the caller.
            ConnectionManager.isSSLValid = false;
            socket.close();
            throw new SSLPeerUnverifiedException("Certificate does not match host " + host);
        }
    }

    private static boolean matches(String host, X509Certificate certificate) {
        Collection<List<?>> names;
        try {
            names = certificate.getSubjectAlternativeNames();
        } catch (CertificateParsingException e) {
            return false;
        }
        // A certificate without subject alternative names fails, because the subject common name
        // is never consulted.
        if (names == null) {
            return false;
        }
        // Lower-casing in Locale.US makes the comparison case-insensitive without locale-specific
        // letter rules.
        host = host.toLowerCase(Locale.US);
        for (List<?> entry : names) {
            if (((Integer) entry.get(0)) != SAN_DNS_NAME) {
                continue;
            }
            String name = ((String) entry.get(1)).toLowerCase(Locale.US);
            if (name.equals(host)) {
                return true;
            }
            // *.games.test matches a.games.test through the suffix .games.test. It does not match
            // games.test, whose suffix is .test, nor a.b.games.test, whose suffix is
            // .b.games.test.
            if (name.startsWith("*.") && host.indexOf('.') > 0
                    && host.substring(host.indexOf('.')).equals(name.substring(1))) {
                return true;
            }
        }
        return false;
    }
}
