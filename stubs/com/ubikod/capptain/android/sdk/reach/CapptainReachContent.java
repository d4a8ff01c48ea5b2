// Stand-in for the Capptain SDK (proprietary analytics and "reach" push, no Maven artifact); not
// the real SDK. Only the members the app calls. Nothing is sent anywhere: events are written to
// the log.
package com.ubikod.capptain.android.sdk.reach;

/** A reach campaign item; its id is not public in the SDK. */
public abstract class CapptainReachContent {

    private final String mId;

    protected CapptainReachContent(String id) {
        mId = id;
    }

    String getId() {
        return mId;
    }
}
