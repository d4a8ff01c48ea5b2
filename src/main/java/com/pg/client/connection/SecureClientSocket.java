package com.pg.client.connection;

import java.io.IOException;

/**
 * The host and port arguments are not passed on, so the superclass connects with a null host and
 * port 0.
 */
public class SecureClientSocket extends SecureSocket {
    public SecureClientSocket(String ip, int port) throws IOException {
        super(null, 0);
    }
}
