/*
 * Each instance asks the default TrustManagerFactory for its X509 trust managers once, in the
 * constructor. Every check then passes the chain to each of them in turn, and the first exception
 * ends it. If none are found, every check throws and no issuers are listed.
 */
package com.pg.client.connection.ssl;

import java.security.KeyStore;
import java.security.cert.CertificateException;
import java.security.cert.X509Certificate;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import javax.net.ssl.TrustManager;
import javax.net.ssl.TrustManagerFactory;
import javax.net.ssl.X509TrustManager;

/**
 * Trust manager of the game-server sockets: a chain is trusted when the platform's default trust
 * managers (the platform trust store) accept it.
 */
public class SetupTrustManager implements X509TrustManager {
    private final X509TrustManager[] defaults;

    public SetupTrustManager() {
        List<X509TrustManager> found = new ArrayList<>();
        try {
            TrustManagerFactory factory = TrustManagerFactory.getInstance(TrustManagerFactory.getDefaultAlgorithm());
            // A null KeyStore makes the factory use the platform's installed trust store.
            factory.init((KeyStore) null);
            for (TrustManager tm : factory.getTrustManagers()) {
                if (tm instanceof X509TrustManager) {
                    found.add((X509TrustManager) tm);
                }
            }
        } catch (Exception e) {
            // no default trust store: nothing is trusted
        }
        // Fixed at construction and never reloaded.
        defaults = found.toArray(new X509TrustManager[0]);
    }

    @Override
    public void checkClientTrusted(X509Certificate[] chain, String authType) throws CertificateException {
        if (defaults.length == 0) {
            throw new CertificateException("No trust store");
        }
        // Every delegate must accept the chain; a CertificateException from any one stops the loop
        // and propagates.
        for (X509TrustManager tm : defaults) {
            tm.checkClientTrusted(chain, authType);
        }
    }

    @Override
    public void checkServerTrusted(X509Certificate[] chain, String authType) throws CertificateException {
        if (defaults.length == 0) {
            throw new CertificateException("No trust store");
        }
        for (X509TrustManager tm : defaults) {
            tm.checkServerTrusted(chain, authType);
        }
    }

    @Override
    public X509Certificate[] getAcceptedIssuers() {
        // The union of all delegates' issuers, with duplicates kept; it is empty when there are no
        // delegates.
        List<X509Certificate> issuers = new ArrayList<>();
        for (X509TrustManager tm : defaults) {
            issuers.addAll(Arrays.asList(tm.getAcceptedIssuers()));
        }
        return issuers.toArray(new X509Certificate[0]);
    }
}
