// Stand-in for the casino game server's TLS identity, not the real server's certificate: one self-signed
// key pair per JVM, made by the JDK's keytool for the loopback host, plus a trust store file holding its
// certificate. The app trusts the platform trust store (SetupTrustManager), so a run points
// javax.net.ssl.trustStore at trustStore() before the game-server client first connects.
package com.dalmenia.stubs.gameserver;

import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.InetAddress;
import java.nio.file.Files;
import java.nio.file.Path;
import java.security.GeneralSecurityException;
import java.security.KeyStore;
import java.util.UUID;

import javax.net.ssl.KeyManagerFactory;
import javax.net.ssl.SSLContext;

final class StandInTls {

    private static SSLContext context;
    private static Path trustStore;
    private static final char[] PASSWORD = UUID.randomUUID().toString().toCharArray();

    private StandInTls() {
    }

    static synchronized SSLContext context() throws IOException, GeneralSecurityException {
        if (context == null) {
            create();
        }
        return context;
    }

    static synchronized Path trustStore() throws IOException, GeneralSecurityException {
        if (trustStore == null) {
            create();
        }
        return trustStore;
    }

    static String trustStorePassword() {
        return new String(PASSWORD);
    }

    private static void create() throws IOException, GeneralSecurityException {
        Path dir = Files.createTempDirectory("gs-standin");
        dir.toFile().deleteOnExit();
        Path keys = dir.resolve("keys.p12");
        InetAddress loopback = InetAddress.getLoopbackAddress();
        Process keytool = new ProcessBuilder(Path.of(System.getProperty("java.home"), "bin", "keytool").toString(),
                "-genkeypair", "-alias", "gs", "-keyalg", "RSA", "-keysize", "2048", "-validity", "2",
                "-dname", "CN=" + loopback.getHostName(),
                "-ext", "SAN=dns:" + loopback.getHostName() + ",ip:" + loopback.getHostAddress(),
                "-storetype", "PKCS12", "-keystore", keys.toString(),
                "-storepass", trustStorePassword(), "-keypass", trustStorePassword())
                .redirectErrorStream(true).start();
        try {
            keytool.getInputStream().readAllBytes();
            if (keytool.waitFor() != 0) {
                throw new IOException("keytool failed");
            }
        } catch (InterruptedException e) {
            Thread.currentThread().interrupt();
            throw new IOException(e);
        }
        KeyStore ks = KeyStore.getInstance("PKCS12");
        try (InputStream in = Files.newInputStream(keys)) {
            ks.load(in, PASSWORD);
        } finally {
            Files.delete(keys);
        }
        KeyStore ts = KeyStore.getInstance("PKCS12");
        ts.load(null, null);
        ts.setCertificateEntry("gs", ks.getCertificate("gs"));
        Path trust = dir.resolve("trust.p12");
        try (OutputStream out = Files.newOutputStream(trust)) {
            ts.store(out, PASSWORD);
        }
        trust.toFile().deleteOnExit();
        KeyManagerFactory kmf = KeyManagerFactory.getInstance(KeyManagerFactory.getDefaultAlgorithm());
        kmf.init(ks, PASSWORD);
        SSLContext ctx = SSLContext.getInstance("TLS");
        ctx.init(kmf.getKeyManagers(), null, null);
        context = ctx;
        trustStore = trust;
    }
}
