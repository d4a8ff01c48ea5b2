package com.ralvetro.bridge

import com.ralvetro.gameserver.GeMessages.GEMessage

/**
 * Interface to be implemented in order get messages coming from unity.
 */
interface UnityMessageListener {
    /**
     * Message from unity.
     *
     * @param geMessage the ge message
     */
    fun messageFromUnity(geMessage: GEMessage)
}
