// Stand-in for Firebase Performance's FirebasePerformance (firebase-perf is not served here); not the real thing.
// It only keeps the collection switch; nothing is measured or sent.
package com.google.firebase.perf;

public class FirebasePerformance {
    private static final FirebasePerformance INSTANCE = new FirebasePerformance();

    /**
     * Held in memory only, while the real setting persists across launches.
     */
    private volatile boolean performanceCollectionEnabled;

    private FirebasePerformance() {
    }

    public static FirebasePerformance getInstance() {
        return INSTANCE;
    }

    public void setPerformanceCollectionEnabled(boolean enabled) {
        performanceCollectionEnabled = enabled;
    }
}
