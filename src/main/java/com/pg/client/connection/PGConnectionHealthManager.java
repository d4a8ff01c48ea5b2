/*
 * Declares no members, so it holds no state and has no behavior.
 */
package com.pg.client.connection;

public class PGConnectionHealthManager {
}
