/*
 * Declares an abstract class with no members, usable only as a base.
 */
package com.pg.client.connection;

public abstract class AbstractConnectionHandler {
}
