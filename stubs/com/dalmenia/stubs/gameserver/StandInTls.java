// Stand-in for the casino game server's TLS identity, not the real server's certificate: a fresh
// self-signed key pair made by the JDK's keytool for the loopback host name, kept in a temporary store.
package com.dalmenia.stubs.gameserver;

import java.io.IOException;
import java.io.InputStream;
import java.net.InetAddress;
import java.nio.file.Files;
import java.nio.file.Path;
import java.security.GeneralSecurityException;
import java.security.KeyStore;
import java.util.UUID;

import javax.net.ssl.KeyManagerFactory;
import javax.net.ssl.SSLContext;

final class StandInTls {

    private StandInTls() {
    }

    static SSLContext selfSigned() throws IOException, GeneralSecurityException {
        Path dir = Files.createTempDirectory("gs-standin");
        Path store = dir.resolve("gs.p12");
        char[] pass = UUID.randomUUID().toString().toCharArray();
        InetAddress loopback = InetAddress.getLoopbackAddress();
        Process keytool = new ProcessBuilder(Path.of(System.getProperty("java.home"), "bin", "keytool").toString(),
                "-genkeypair", "-alias", "gs", "-keyalg", "RSA", "-keysize", "2048", "-validity", "2",
                "-dname", "CN=" + loopback.getHostName(),
                "-ext", "SAN=dns:" + loopback.getHostName() + ",ip:" + loopback.getHostAddress(),
                "-storetype", "PKCS12", "-keystore", store.toString(),
                "-storepass", new String(pass), "-keypass", new String(pass))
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
        try (InputStream in = Files.newInputStream(store)) {
            ks.load(in, pass);
        } finally {
            Files.deleteIfExists(store);
            Files.deleteIfExists(dir);
        }
        KeyManagerFactory kmf = KeyManagerFactory.getInstance(KeyManagerFactory.getDefaultAlgorithm());
        kmf.init(ks, pass);
        SSLContext ctx = SSLContext.getInstance("TLS");
        ctx.init(kmf.getKeyManagers(), null, null);
        return ctx;
    }
}
