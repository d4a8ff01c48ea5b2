package com.ralvetro.bridge;

import com.ralvetro.gameserver.impl.PGConnectionOpener;

/**
 * This interface is responsible to notify respective classes according
 * to the connection state.
 *
 */
public interface ConnectionStateListener {
    /**
     * Called with each new state reported by PGConnectionOpener.
     */
    void connectionStateChanged(PGConnectionOpener.ConnectionState connectionState);

}
