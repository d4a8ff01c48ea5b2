/*
 * Receives real-time monitoring notifications through messageFromRTMS, which routes each one by
 * its type string to a handler. Each handler parses the JSON payload with Gson and publishes the
 * result on the matching MutableLiveData field for observers. Popup-style events pair a data field
 * with a Boolean show flag, and the flag is set even when the payload is missing. Every update
 * uses postValue, so the handlers can run on any thread. Notification types that match no branch
 * are ignored.
 */
package com.ralvetro.slidergame.repository

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData

import com.ralvetro.slidergame.model.rtms.BigWinModel
import com.ralvetro.slidergame.model.rtms.OntarioRtmsWinLossModel
import com.ralvetro.slidergame.model.rtms.RCPUAcknowledgemnt
import com.ralvetro.slidergame.model.rtms.RCPUSessionExpiryModel
import com.ralvetro.slidergame.model.rtms.RTMSWinLossModel
import com.ralvetro.slidergame.model.rtms.SessionLimitReminderModel
import com.ralvetro.slidergame.model.rtms.SessionTerminationModel
import com.google.gson.Gson
import com.brabelio.rtms.client.Notification

class RTMSMessageRepositoryImpl: RTMSMessageRepository{

    /**
     * Written by both the Ontario wallet handler and the casino win/loss handler, so one observer
     * sees both kinds of update.
     */
    var rtmsWinLossModel: MutableLiveData<RTMSWinLossModel> = MutableLiveData()

    var showSessionLimitEvent: MutableLiveData<Boolean> = MutableLiveData(false)
    var sessionLimitReminderModelEvent: MutableLiveData<SessionLimitReminderModel> = MutableLiveData()

    var showSessionTerminationEvent: MutableLiveData<Boolean> = MutableLiveData(false)
    var sessionTerminationModelEvent: MutableLiveData<SessionTerminationModel> = MutableLiveData()

    var showBigWinEvent: MutableLiveData<Boolean> = MutableLiveData(false)
    var bigWinEventData: MutableLiveData<BigWinModel> = MutableLiveData()

    var showRTMSRCPUSessionExpiryPopup: MutableLiveData<Boolean> = MutableLiveData(false)
    var rcpuSessionExpiryData: MutableLiveData<RCPUSessionExpiryModel> = MutableLiveData()
    /**
     * Has no initial value and is only ever posted true, when an RCPU acknowledgement carries the
     * LOGOUT action.
     */
    var closeRTMSClient: MutableLiveData<Boolean> = MutableLiveData()

    /**
     * Reshapes the wallet payload into the shared RTMSWinLossModel instead of posting the parsed
     * object directly.
     */
    private fun readOntarioWinLossSummary(notification: Notification) {
        notification.payload?.let {
            val ontarioRtmsWinLossModel =  Gson().fromJson(it, OntarioRtmsWinLossModel::class.java)
            ontarioRtmsWinLossModel?.let {
                // Net session result: wins minus losses, in the payload's own units.
                val winLossValue = it.totalWin - it.loss
                // Dividing by 100 turns the payload amount into the decimal value that is shown.
                val roundedWinLossValue = (winLossValue / 100).toDouble() //RTMS amount to decimal value

                // Only positive results get a prefix, so a value of 12.0 becomes "+12.0". Zero
                // stays "0.0", and negatives keep their own minus sign.
                val winLossSign = if (roundedWinLossValue > 0) {
                    "+$roundedWinLossValue" // Add "+" for positive values
                } else {
                    roundedWinLossValue.toString()
                }
                // The new model sets only the currency and the formatted amount. Any other fields
                // keep their defaults.
                val rtmsDetails =  RTMSWinLossModel().apply {
                    accountCurrency = it.accountCurrency
                    gameSessProfitLossAmt = winLossSign
                }
                rtmsWinLossModel.postValue(rtmsDetails)
            }
        }
    }

    private fun readSessionLimitSummary(notification: Notification) {
        notification.payload?.let {
            val sessionLimitReminderModelObject =  Gson().fromJson(it, SessionLimitReminderModel::class.java)
            sessionLimitReminderModelObject?.let {
                sessionLimitReminderModelEvent.postValue(it)
            }
        }
        // Posted outside the payload check, so observers can get the show signal with no new
        // reminder model. The model is posted first when there is one.
        showSessionLimitEvent.postValue(true)
    }

    private fun readSessionTermination(notification: Notification) {
        notification.payload?.let {
            val sessionTerminationModelObject =  Gson().fromJson(it, SessionTerminationModel::class.java)
            sessionTerminationModelObject?.let {
                sessionTerminationModelEvent.postValue(it)
            }
        }
        // Posted whether or not the termination payload parsed, in the same way as the
        // session-limit flag.
        showSessionTerminationEvent.postValue(true)
    }

    private fun readWinLossSummary(notification: Notification) {
        notification.payload?.let {
            val rtmsWinLossModelObject =  Gson().fromJson(it, RTMSWinLossModel::class.java)
            rtmsWinLossModelObject?.let {
                rtmsWinLossModel.postValue(it)
            }
        }
    }


    private fun sendAcknowledgement(notification: Notification) {
        notification.payload?.let {
            val rcpuAcknowledgemnt =  Gson().fromJson(it, RCPUAcknowledgemnt::class.java)
            rcpuAcknowledgemnt?.let {
                // Any other action value is parsed but ignored.
                if(it.rcpuAction == "LOGOUT"){
                    closeRTMSClient.postValue(true)
                }
            }
        }
    }

    /**
     * Exposes the win/loss stream as read-only LiveData.
     */
    fun getGetRtmsWinLossModel(): LiveData<RTMSWinLossModel> {
        return rtmsWinLossModel
    }

    override fun messageFromRTMS(notification: Notification) {
        // Called once per incoming notification. The branches are exact, case-sensitive string
        // matches.
        when (notification.type) {
            // wallet service message for Ontario realtime win loss update
            "WALLET_RTMS_WIN_LOSS_UPDATE" -> {
                readOntarioWinLossSummary(notification)
            }

            "RCPU_ACTION_ACK" -> {
                sendAcknowledgement(notification)
            }

            "SESSION_TERMINATION" -> {
                readSessionTermination(notification)
            }

            "SESSION_LIMIT_REMINDER" -> {
               readSessionLimitSummary(notification)
            }

            "RCPU_SESS_EXPIRY_EVENT" -> {
                showRCPUEvent(notification)
            }

            "CASINO_RTMS_WIN_AND_LOSS_EVENT" -> {
                readWinLossSummary(notification)
            }

            "BIG_WIN_ALERT" -> {
                showBigWinEvent(notification)
            }
        }
    }



    fun showBigWinEvent(notification: Notification){
        notification.payload?.let {
            val bigWinAlertModel = Gson().fromJson(it, BigWinModel::class.java)
            bigWinAlertModel?.let {
                bigWinEventData.postValue(it)
            }
        }
        // Set even when the payload is absent, after any parsed model is posted.
        showBigWinEvent.postValue(true)
    }

    fun showRCPUEvent(notification: Notification){
        notification.payload?.let {
            val rcpuModel = Gson().fromJson(it, RCPUSessionExpiryModel::class.java)
            rcpuModel?.let {
                rcpuSessionExpiryData.postValue(it)
            }
        }
        // Signals the expiry popup whether or not expiry data arrived with it.
        showRTMSRCPUSessionExpiryPopup.postValue(true)
    }
}
