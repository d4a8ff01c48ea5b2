/*
 * Shared static values for the environment choice, volatile so any thread sees the latest write.
 */
package environment;

/**
 * State of the state (environment) choice: whether a choice is still pending, and when the last
 * one was made (epoch millis).
 */
public final class SimpleEnvironmentDetector {
    public static volatile boolean pending;
    public static volatile long stateTime;

    private SimpleEnvironmentDetector() {
    }
}
