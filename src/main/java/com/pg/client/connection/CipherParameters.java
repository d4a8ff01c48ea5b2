package com.pg.client.connection;

/**
 * Interface optional parameters for Cipher
 */
public interface CipherParameters {
} // CipherParameters
