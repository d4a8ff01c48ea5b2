/*
 * Backend contract: handlers register to receive messages, messages go out to a Real or Play
 * domain, and timestamps convert between local and server clocks.
 */
package com.ralvetro.gameserver;

import common.Message;

public interface IPGPokerBackend {

    enum Domain
    {
        /**
         * Real carries id 0 and Play id 1, matching the int domain accepted by the second send
         * overload.
         */
        Real(0), Play(1);

        Domain(int backendId) {
            pgBackendId = backendId;
        }
        public int getId() { return pgBackendId; }
        private final int pgBackendId;
    }

    void registerMessageHandler(IPGMessageHandler handler);

    void unregisterMessageHandler(IPGMessageHandler handler);

    void registerGhostMessageHandler(IPGMessageHandler handler);

    void send(Message msg, Domain domain);

    /**
     * 
     * @param msg
     * @param domain
     *            - 0 real, 1 play See {@link IPGPokerBackend.Domain} for
     *            meaningful values
     */
    void send(Message msg, int domain);

    void shutdown();

    void logout();

    long localTimeToServer(long localTs);

    long serverTimeToLocal(long srvTs);
}
