/*
 * Registers a JCA provider under the name "AndroidKeyStore" that serves a KeyStore and an RSA
 * KeyPairGenerator, linked through one static alias-to-key-pair map. The generator reads the alias
 * from its KeyGenParameterSpec, makes a plain JDK RSA pair and stores it under that alias. The
 * store then answers lookups by alias from the same map and wraps each public key in a minimal
 * certificate. install() must run before the app asks for the provider, and it starts each test
 * with no keys.
 */
package com.dalmenia.betdroid_lib.login;

import android.security.keystore.KeyGenParameterSpec;

import java.io.InputStream;
import java.io.OutputStream;
import java.security.GeneralSecurityException;
import java.security.KeyPair;
import java.security.KeyPairGenerator;
import java.security.KeyPairGeneratorSpi;
import java.security.KeyStore;
import java.security.KeyStoreSpi;
import java.security.Provider;
import java.security.PublicKey;
import java.security.SecureRandom;
import java.security.Security;
import java.security.cert.Certificate;
import java.security.spec.AlgorithmParameterSpec;
import java.util.Collections;
import java.util.Date;
import java.util.Enumeration;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

/**
 * Stand-in for the device's key store (the "AndroidKeyStore" provider), which Robolectric does not give: RSA key pairs
 * made in memory under the alias of their KeyGenParameterSpec, read back by alias as the app's CryptUtil reads them.
 */
public final class DeviceKeyStore extends Provider {

    /**
     * Static because JCA builds a new Generator or Store for every getInstance call, and this map
     * is the only state they share. ConcurrentHashMap rejects null keys, so generateKeyPair only
     * works after initialize has set an alias.
     */
    private static final Map<String, KeyPair> KEYS = new ConcurrentHashMap<>();

    private DeviceKeyStore() {
        super("AndroidKeyStore", "1.0", "device key store stand-in");
        // JCA creates these classes by reflection from their names, which is why the nested
        // classes are public and static, with implicit no-argument constructors.
        put("KeyStore.AndroidKeyStore", Store.class.getName());
        put("KeyPairGenerator.RSA", Generator.class.getName());
    }

    /** Puts this stand-in (of the running test's class loader) in place of any earlier one, with no keys. */
    public static void install() {
        // Security.addProvider does nothing when a provider with the same name is already
        // installed, so any earlier one is removed first; otherwise a provider from an earlier
        // class loader would stay in use.
        Security.removeProvider("AndroidKeyStore");
        Security.addProvider(new DeviceKeyStore());
        // Cleared after the new provider is added, so keys from an earlier test never carry over.
        KEYS.clear();
    }

    public static final class Generator extends KeyPairGeneratorSpi {
        private String alias;

        @Override
        public void initialize(int keysize, SecureRandom random) {
            // Only the spec form is accepted, because the alias comes from the spec.
            throw new UnsupportedOperationException("the device key store needs a KeyGenParameterSpec");
        }

        @Override
        public void initialize(AlgorithmParameterSpec params, SecureRandom random) {
            // Any spec type other than KeyGenParameterSpec fails here with a ClassCastException.
            // Only the alias is taken from the spec.
            alias = ((KeyGenParameterSpec) params).getKeystoreAlias();
        }

        @Override
        public KeyPair generateKeyPair() {
            try {
                // The key material comes from the JDK's SunRsaSign provider at a fixed 2048 bits,
                // whatever size or purposes the spec asked for.
                KeyPairGenerator rsa = KeyPairGenerator.getInstance("RSA", "SunRsaSign");
                rsa.initialize(2048);
                KeyPair pair = rsa.generateKeyPair();
                // Generating again under the same alias replaces the earlier pair, so keys read
                // back afterwards are the new ones.
                KEYS.put(alias, pair);
                return pair;
            } catch (GeneralSecurityException e) {
                throw new IllegalStateException(e);
            }
        }
    }

    public static final class Store extends KeyStoreSpi {
        /**
         * A bare Certificate whose encoding is just the public key's encoding and whose verify
         * methods accept anything. It exists only so that getCertificate(alias).getPublicKey()
         * returns the stored key.
         */
        private static Certificate certificate(PublicKey key) {
            return new Certificate("X.509") {
                @Override public byte[] getEncoded() { return key.getEncoded(); }
                @Override public void verify(PublicKey k) { }
                @Override public void verify(PublicKey k, String provider) { }
                @Override public String toString() { return "device key " + key.getAlgorithm(); }
                @Override public PublicKey getPublicKey() { return key; }
            };
        }

        @Override public java.security.Key engineGetKey(String alias, char[] password) {
            // The password is ignored; an unknown alias gives null.
            return KEYS.containsKey(alias) ? KEYS.get(alias).getPrivate() : null;
        }
        @Override public Certificate[] engineGetCertificateChain(String alias) {
            // The chain is a single certificate built from the stored public key.
            return KEYS.containsKey(alias) ? new Certificate[]{engineGetCertificate(alias)} : null;
        }
        @Override public Certificate engineGetCertificate(String alias) {
            return KEYS.containsKey(alias) ? certificate(KEYS.get(alias).getPublic()) : null;
        }
        @Override public KeyStore.Entry engineGetEntry(String alias, KeyStore.ProtectionParameter protection) {
            // PrivateKeyEntry requires a non-empty chain whose first certificate carries a key of
            // the same algorithm as the private key; both are RSA here.
            return KEYS.containsKey(alias)
                    ? new KeyStore.PrivateKeyEntry(KEYS.get(alias).getPrivate(), engineGetCertificateChain(alias)) : null;
        }
        @Override public Date engineGetCreationDate(String alias) { return null; }
        @Override public void engineSetKeyEntry(String alias, java.security.Key key, char[] password, Certificate[] chain) {
            // Keys can't be imported, so the Generator is the only way into the map.
            throw new UnsupportedOperationException();
        }
        @Override public void engineSetKeyEntry(String alias, byte[] key, Certificate[] chain) {
            throw new UnsupportedOperationException();
        }
        @Override public void engineSetCertificateEntry(String alias, Certificate cert) {
            throw new UnsupportedOperationException();
        }
        @Override public void engineDeleteEntry(String alias) { KEYS.remove(alias); }
        @Override public Enumeration<String> engineAliases() { return Collections.enumeration(KEYS.keySet()); }
        @Override public boolean engineContainsAlias(String alias) { return KEYS.containsKey(alias); }
        @Override public int engineSize() { return KEYS.size(); }
        @Override public boolean engineIsKeyEntry(String alias) { return KEYS.containsKey(alias); }
        @Override public boolean engineIsCertificateEntry(String alias) { return false; }
        @Override public String engineGetCertificateAlias(Certificate cert) { return null; }
        /**
         * Load and store do nothing. KeyStore.load must still be called before use, but nothing is
         * read or written, and the keys live only in the map.
         */
        @Override public void engineStore(OutputStream stream, char[] password) { }
        @Override public void engineLoad(InputStream stream, char[] password) { }
    }
}
