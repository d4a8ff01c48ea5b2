/*
 * Two shared start-up timestamps, volatile so readers on any thread see the latest value.
 */
package timing;

/**
 * When the Application's onCreate started and when its initialisation finished (epoch millis).
 */
public final class AppStartTiming {
    public static volatile long onCreateStartTime;
    public static volatile long onCreateInitTime;

    private AppStartTiming() {
    }
}
