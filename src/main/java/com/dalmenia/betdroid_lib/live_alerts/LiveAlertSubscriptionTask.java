/*
 * Sends live alert subscription parameters to PosManager off the main thread and returns its
 * boolean result. An optional listener is told before the request starts and after it finishes.
 */
package com.dalmenia.betdroid_lib.live_alerts;

import com.dalmenia.betdroid_lib.pos.PosManager;

import java.util.List;

import app.logging.AsyncTask2;

public class LiveAlertSubscriptionTask extends AsyncTask2<List<LiveAlertSubscriptionParams>, Void, Boolean> {

    private OnSubscriptionListener mSubscriptionListener;

    @Override
    public Boolean doInBackground(List<LiveAlertSubscriptionParams>... params) {
        // Only the first list is used, so execute must be given at least one argument.
        return PosManager.instance().liveAlertSubscription(params[0]);
    }

    @Override
    public void onPostExecute(Boolean success) {
        notifyPostExecute(success);
    }

    private void notifyPostExecute(Boolean success) {
        // With no listener set, the result is simply dropped.
        if (mSubscriptionListener != null) {
            mSubscriptionListener.onPostSubscription(success);
        }
    }

    private void notifyPreExecute() {
        if (mSubscriptionListener != null) {
            mSubscriptionListener.onPreSubscription();
        }
    }

    @Override
    public void onPreExecute() {
        super.onPreExecute();
        notifyPreExecute();
    }

    /**
     * Set this before execute so the listener also gets the pre-subscription callback.
     */
    public void setSubscriptionListener(OnSubscriptionListener listener) {
        this.mSubscriptionListener = listener;
    }


    public interface OnSubscriptionListener {
        public void onPreSubscription();

        public void onPostSubscription(Boolean success);
    }

}
