/*
 * Holds two tracking settings, a biometric-events flag and an int timer value. Both fields are
 * volatile, so a value written on one thread is seen by readers on another, and they read as false
 * and 0 until set.
 */
package com.dalmenia.betdroid_lib.initialize.loadtask.configs;

public class TimerForGATracker {

    private volatile boolean enableNewBiometricGAEvents;
    private volatile int noResponseTimerForGATracker;

    /**
     * The getter name drops the "Enable" that the field and setter carry, so look for both names
     * when searching for uses.
     */
    public boolean getNewBiometricGAEvents() {
        return enableNewBiometricGAEvents;
    }

    public int getNoResponseTimerForGATracker() {
        return noResponseTimerForGATracker;
    }

    public void setEnableNewBiometricGAEvents(boolean enableNewBiometricGAEvents) {
        this.enableNewBiometricGAEvents = enableNewBiometricGAEvents;
    }

    public void setNoResponseTimerForGATracker(int noResponseTimerForGATracker) {
        this.noResponseTimerForGATracker = noResponseTimerForGATracker;
    }
}
