// Stand-in for the AppDynamics EUM runtime's Instrumentation (the runtime is not served here); not the real thing.
// Starting it sends nothing to any collector.
package com.appdynamics.eumagent.runtime;

import android.content.Context;

public final class Instrumentation {
    private Instrumentation() {
    }

    public static void start(String appKey, Context context, String collectorUrl) {
    }
}
