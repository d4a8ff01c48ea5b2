/*
 * Keeps the name as a String and builds a new UTF-8 array on every call, so a caller changing its
 * copy affects no one else.
 */
package com.pg.client.connection.ssl;

import java.nio.charset.StandardCharsets;

/**
 * Names the certificate authority of the game servers (shown by SocketConnector's test main).
 */
public final class CertificateConstants {
    private static final String PG_CA_SUBJECT_NAME = "CN=PG Game Server CA";

    private CertificateConstants() {
    }

    public static byte[] getPgCASubjectName() {
        return PG_CA_SUBJECT_NAME.getBytes(StandardCharsets.UTF_8);
    }
}
