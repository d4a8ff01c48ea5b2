/*
 * Transport options, each paired with the lowercase name used to look it up.
 */
package com.dalmenia.betdroid_lib.environments;

import androidx.annotation.Nullable;

public enum  BcaTransport {
    AUTO("auto"),
    WEBSOCKET("websocket"),
    SSE("sse"),
    LONG_POLLING("long polling");;

    private String mInternalName;

    BcaTransport(String internalName) {
        this.mInternalName = internalName;
    }

    /**
     * Compares names ignoring case and returns null when nothing matches or the input is null. For
     * example, "LONG POLLING" gives LONG_POLLING while "long_polling" gives null.
     */
    @Nullable
    public static BcaTransport withName(String internalName) {
        for (BcaTransport env : values()) {
            if (env.mInternalName.equalsIgnoreCase(internalName)) {
                return env;
            }
        }
        return null;
    }

    public String getInternalName() {
        return mInternalName;
    }
}
