/*
 * Keeps a table of message factories, each mapped to the boolean flag it was registered with.
 * Every registration also pushes the connector's current backward-compatibility setting into the
 * factory.
 */
package com.pg.client.connection;

import common.interfaces.IPGMessageFactory;

import java.util.Hashtable;

public class PGMessageFactoryRegistration implements IPGMessageFactoryRegistration {

    private Hashtable<IPGMessageFactory, Boolean> msgFactoryType = new Hashtable<IPGMessageFactory, Boolean>();

    public void registerFactory(IPGMessageFactory messageFactory, boolean backwardFlag) {
        // Registering the same factory twice replaces its flag. A null factory throws
        // NullPointerException, because Hashtable rejects null keys.
        msgFactoryType.put(messageFactory, backwardFlag);
        messageFactory.setBCEnabled(PGConnector.isBCEnabled());
    }

    public void registerFactory(IPGMessageFactory messageFactory) {
        registerFactory(messageFactory, true);
    }

    /**
     * Returns the live table itself, so changes made by callers affect this registry.
     */
    public Hashtable<IPGMessageFactory, Boolean> getMessageFactoryTypeTable() {
        return msgFactoryType;
    }

}
