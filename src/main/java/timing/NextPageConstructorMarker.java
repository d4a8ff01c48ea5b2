/*
 * Shared volatile start-up marks, all 0 or false until set.
 */
package timing;

/**
 * Start-up timing marks shared by the Dynacon load tasks and the environment screen: when the app
 * started, when the first config batch started and whether it is done (times in epoch millis).
 */
public final class NextPageConstructorMarker {
    public static volatile long appInitMillis;
    public static volatile long launchTime;
    /**
     * Starts at -1, a value no later epoch-millis write can take, unlike the 0 default of the
     * other times.
     */
    public static volatile long startTimeMillis = -1L;
    public static volatile long batchStartMillis;
    public static volatile boolean batchDone;
    public static volatile boolean batchCompleted;

    private NextPageConstructorMarker() {
    }
}
