/*
 * Pairs a message type with its argument object; both start null.
 */
package com.ralvetro.gameserver.GeMessages

class GEMessage(
    var type: String? = null,
    var args: GEMessageArgs? = null
)
