/*
 * Declares a class that has no fields or methods.
 */
package com.pg.client.connection;

public class PGSSLSocket {

}
