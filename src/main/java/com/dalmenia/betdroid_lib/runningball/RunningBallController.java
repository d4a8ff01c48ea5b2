/*
 * Ties one caller's listener to the shared RunningBallConnector and remembers the connection data
 * last passed to connect. An internal listener forwards onConnected, onDisconnected and
 * onDataReceived to the caller, so onConnect and onDisconnect are not passed on. retry reconnects
 * only if data is stored and the connector has no connection for its URI. disconnect clears the
 * stored data even when the connector throws.
 */
package com.dalmenia.betdroid_lib.runningball;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.dalmenia.betdroid_lib.runningball.mlu.Mlu;

public final class RunningBallController {
    private final RunningBallConnector CONNECTOR = RunningBallConnector.getInstance();
    private final RunningBallConnector.RunningBallListener INTERNAL_LISTENER = new RunningBallConnector.RunningBallListener() {
        @Override
        public void onConnected() {
            super.onConnected();
            mListener.onConnected();
        }

        @Override
        public void onDisconnected() {
            super.onDisconnected();
            mListener.onDisconnected();
        }

        // mlu may be null, because the message parser returns null for messages it cannot read.
        @Override
        public void onDataReceived(@Nullable Mlu mlu) {
            mListener.onDataReceived(mlu);
        }
    };

    private final RunningBallConnector.RunningBallListener mListener;
    private RunningBallConnectionData mConnectionData;

    public RunningBallController(@NonNull RunningBallConnector.RunningBallListener listener) {
        mListener = listener;
    }

    public void retry() {
        if (hasConnectionData() && !CONNECTOR.hasConnection(mConnectionData.URI))
            CONNECTOR.connect(mConnectionData.URI, INTERNAL_LISTENER);
    }

    public boolean hasConnectionData() {
        return mConnectionData != null;
    }

    public void connect(@NonNull RunningBallConnectionData data) {
        mConnectionData = data;
        CONNECTOR.connect(mConnectionData.URI, INTERNAL_LISTENER);

    }

    public void disconnect() {
        try {
            if (hasConnectionData()) {
                // The connector is keyed by URI, so this also closes the link for any other
                // controller using the same URI.
                if (CONNECTOR.hasConnection(mConnectionData.URI))
                    CONNECTOR.disconnect(mConnectionData.URI);
            }
        } catch (Exception e) {
            // ignored, connection data is cleared anyway
        } finally {
            mConnectionData = null;
        }
    }
}
