/*
 * Forwards game messages to the Unity scene: a GEMessage is turned into JSON with Gson and passed
 * to the string overload, which sends it only when the slider authorization reports sliderEnable
 * as true. The send runs in a coroutine on the Default dispatcher, so the call returns before
 * Unity gets the message.
 */
package com.ralvetro.slidergame.utils

import app.logging.AppLogger
import com.ralvetro.gameserver.GeMessages.GEMessage
import com.ralvetro.gameserver.impl.PGConnectionUtils
import com.ralvetro.kibana.KibanaSliderLogger
import com.google.gson.Gson
import com.unity3d.player.UnityPlayer
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

object UnitySendMessageHelper {

    fun sendMessageToUnity(geMessage: GEMessage) {
        sendMessageToUnity(Gson().toJson(geMessage))
    }

    fun sendMessageToUnity(message: String) {
        try {
            // A null sliderAuthorize counts as disabled, and the message is then dropped without
            // any log.
            if (PGConnectionUtils.sliderAuthorize?.sliderEnable == true) {
                CoroutineScope(Dispatchers.Default).launch {
                    AppLogger.d("##SGThread", "InUnity: ${Thread.currentThread().name}")
                    AppLogger.log("##SG to unity", "" + message)
                    UnityPlayer.UnitySendMessage("GameManager", "messageFromNative", message)
                }
            }
        } catch (ex: Exception) {
            KibanaSliderLogger.logUnityError(ex.localizedMessage)
        }
    }
}
