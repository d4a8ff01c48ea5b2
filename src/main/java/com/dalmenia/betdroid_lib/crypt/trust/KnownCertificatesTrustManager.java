/*
 * Validates server certificate chains in two stages. First, the platform's default X509 trust
 * managers must accept the chain. Then at least one certificate in it must have a public key whose
 * SHA-1 digest matches one of the hashes given to the constructor. The constructor builds the
 * default managers and decodes the base64 hashes once, and checkServerTrusted reuses both on every
 * call.
 */
package com.dalmenia.betdroid_lib.crypt.trust;

import com.dalmenia.betdroid_lib.crypt.B64;

import java.security.KeyStore;
import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;
import java.security.cert.CertificateException;
import java.security.cert.X509Certificate;
import java.util.Arrays;

import javax.net.ssl.TrustManager;
import javax.net.ssl.TrustManagerFactory;
import javax.net.ssl.X509TrustManager;

/**
 * Aggregates the default Android trust manager and checks that the hash of the public key
 * of all server certificates is known.
 */
public class KnownCertificatesTrustManager implements X509TrustManager {

    final private TrustManager[] mOriginalTrustManagers;
    private byte[][] mKnownCertificates;

    public KnownCertificatesTrustManager(String[] aKnownCertificateB64Hashes) throws CertificateException {
        super();

        try {
            TrustManagerFactory trustManagerFactory = TrustManagerFactory.getInstance("x509");
            // A null KeyStore makes the factory use the platform's default trust store; any
            // failure here is rethrown as CertificateException, so construction fails.
            trustManagerFactory.init((KeyStore) null);
            mOriginalTrustManagers = trustManagerFactory.getTrustManagers();
        } catch (Exception e) {
            throw new CertificateException(e);
        }

        // With an empty hash array there is nothing to match, so every server check then ends in
        // the final exception.
        mKnownCertificates = new byte[aKnownCertificateB64Hashes.length][];
        for (int i = 0; i < aKnownCertificateB64Hashes.length; i++) {
            mKnownCertificates[i] = B64.decode(aKnownCertificateB64Hashes[i]);
        }
    }

    public void checkServerTrusted(X509Certificate[] chain, String authType) throws CertificateException {

        for (TrustManager trustManager: mOriginalTrustManagers) {
            // The cast assumes every default manager is an X509TrustManager; if any of them
            // rejects the chain, it throws before the hash check runs.
            X509TrustManager x509TrustManager = (X509TrustManager) trustManager;
            x509TrustManager.checkServerTrusted(chain, authType);
        }

        // check if a known certificate is found in chain
        MessageDigest sha1;
        try {
            sha1 = MessageDigest.getInstance("sha1");
        } catch (NoSuchAlgorithmException e) {
            throw new CertificateException(e);
        }

        for (X509Certificate certificate: chain) {
            // Digests the encoded public key rather than the whole certificate, so a reissued
            // certificate with the same key still matches. The first match anywhere in the chain,
            // leaf or issuer, ends the check.
            byte[] digest = sha1.digest(certificate.getPublicKey().getEncoded());
            for (byte[] cert: mKnownCertificates) {
                if (Arrays.equals(cert, digest)) {
                    return;
                }
            }
        }

        throw new CertificateException("No known hash of certificate found.");
    }

    public void checkClientTrusted(X509Certificate[] cert, String authType) throws CertificateException {
    }

    public X509Certificate[] getAcceptedIssuers() {
        return null;
    }
}
