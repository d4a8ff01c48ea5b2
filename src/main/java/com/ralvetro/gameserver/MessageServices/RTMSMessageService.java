/*
 * Listens for real-time notifications and turns a win-and-loss event into an in-app local
 * broadcast. messageFromRTMS picks the handler by the notification's type string.
 * readWinLossSummary parses the JSON payload into an RTMSWinLossModel with Gson and sends it as an
 * intent extra through LocalBroadcastManager. Game server and Unity messages are accepted but have
 * no effect.
 */
package com.ralvetro.gameserver.MessageServices;

import android.content.Context;
import android.content.Intent;

import com.ralvetro.bridge.NotificationMessageListener;
import com.ralvetro.gameserver.GeMessages.GEMessage;
import com.ralvetro.slidergame.model.rtms.RTMSWinLossModel;
import com.google.gson.Gson;
import com.brabelio.rtms.client.Notification;

import common.Message;

import androidx.localbroadcastmanager.content.LocalBroadcastManager;

public class RTMSMessageService implements NotificationMessageListener {
    private Context mContext;


    public RTMSMessageService(Context mContext) {
        this.mContext = mContext;
    }

    @Override
    public void messageFromGameServer(Message gameServerMessage, int messageNumber) {
        ;
    }

    @Override
    public void messageFromRTMS(Notification notification) {
        String key;
        if (notification != null) {
            key = notification.getType();
            // A switch on a String calls hashCode, so a null type throws NullPointerException. Any
            // type other than the win-and-loss event is ignored.
            switch (key) {
                case "CASINO_RTMS_WIN_AND_LOSS_EVENT":
                    readWinLossSummary(notification);
                    break;
            }

        }
    }

    @Override
    public void messageFromUnity(GEMessage GeMessage) {
        ;
    }

    private void readWinLossSummary(Notification notification) {
        String payload = notification.getPayload();
        if (payload != null) {
            RTMSWinLossModel mModel = new Gson().fromJson(payload, RTMSWinLossModel.class);
            // When parsing yields null, no broadcast is sent.
            if (mModel != null) {
                // The action and extra key are the strings a receiver must register for and read
                // the model back under.
                Intent updateSessionTimerIntent = new Intent("BR_REGISTER_RTMS_WIN_LOSS_EVENTS");
                updateSessionTimerIntent.putExtra("INTENT_RTMS_WIN_LOSS_MODEL", mModel);
                LocalBroadcastManager.getInstance(mContext).sendBroadcast(updateSessionTimerIntent);
            }
        }


    }


}
