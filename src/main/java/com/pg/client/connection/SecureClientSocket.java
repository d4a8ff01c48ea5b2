package com.pg.client.connection;

import java.io.IOException;

/**
 * The host and port arguments are passed on, so the superclass connects to the given host and
 * port.
 */
public class SecureClientSocket extends SecureSocket {
    public SecureClientSocket(String ip, int port) throws IOException {
        super(ip, port);
    }
}
