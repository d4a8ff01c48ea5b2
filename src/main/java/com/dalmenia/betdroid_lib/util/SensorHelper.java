/*
 * Wraps an OrientationEventListener that sorts raw device angles into portrait or landscape and
 * calls the listener only when that class changes. registerSensorListener resets the last value,
 * so the first reading after each registration is always reported; unregisterSensorListener stops
 * readings. The listener can be replaced or cleared at any time.
 */
package com.dalmenia.betdroid_lib.util;

import android.app.Activity;
import android.content.res.Configuration;
import android.view.OrientationEventListener;

/**
 * Watches the device's physical orientation (also when the screen orientation is locked) and
 * reports changes between portrait and landscape.
 */
public class SensorHelper {

    public interface OrientationChangedListener {
        /** @param newOrientation Configuration.ORIENTATION_PORTRAIT or ORIENTATION_LANDSCAPE */
        void onOrientationChanged(int newOrientation);
    }

    /** Degrees around 90/270 within which the device counts as held sideways. */
    static final int LANDSCAPE_TOLERANCE = 30;

    private final OrientationEventListener eventListener;
    private OrientationChangedListener listener;
    private int lastOrientation = Configuration.ORIENTATION_UNDEFINED;

    public SensorHelper(Activity activity) {
        eventListener = new OrientationEventListener(activity) {
            @Override
            public void onOrientationChanged(int degrees) {
                // ORIENTATION_UNKNOWN arrives when the device lies close to flat; the last class
                // is kept.
                if (degrees == ORIENTATION_UNKNOWN) {
                    return;
                }
                int orientation = isSideways(degrees) ? Configuration.ORIENTATION_LANDSCAPE : Configuration.ORIENTATION_PORTRAIT;
                // Repeated readings within the same class are swallowed, so the listener sees only
                // transitions.
                if (orientation != lastOrientation) {
                    lastOrientation = orientation;
                    if (listener != null) {
                        listener.onOrientationChanged(orientation);
                    }
                }
            }
        };
    }

    static boolean isSideways(int degrees) {
        // Example: 70 and 110 are within 30 of 90 and count as landscape; 300 is exactly 30 from
        // 270 and counts too, while 301, 45 and 0 count as portrait.
        return Math.abs(degrees - 90) <= LANDSCAPE_TOLERANCE || Math.abs(degrees - 270) <= LANDSCAPE_TOLERANCE;
    }

    public void setOrientationChangedListener(OrientationChangedListener listener) {
        this.listener = listener;
    }

    public void registerSensorListener() {
        lastOrientation = Configuration.ORIENTATION_UNDEFINED;
        // Without a usable sensor nothing is enabled, and the listener is never called.
        if (eventListener.canDetectOrientation()) {
            eventListener.enable();
        }
    }

    public void unregisterSensorListener() {
        eventListener.disable();
    }
}
