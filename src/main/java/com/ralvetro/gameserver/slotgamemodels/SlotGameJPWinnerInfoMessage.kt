/*
 * Stores a message template id, its parameter vector and a flag.
 */
package com.ralvetro.gameserver.slotgamemodels

import java.util.Vector

class SlotGameJPWinnerInfoMessage(templateId: Int, params: Vector<Any>, isLPElement: Boolean) {
    var templateId = -1
    var params = Vector<Any>()
    var isLPElement = false

    /**
     * Runs after the property initializers, replacing -1, the empty vector and false with the
     * arguments.
     */
    init {
        this.templateId = templateId
        this.params = params
        this.isLPElement = isLPElement
    }
}
