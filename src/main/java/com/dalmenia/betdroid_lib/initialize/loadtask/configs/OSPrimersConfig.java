/*
 * Holds the settings for OS permission primers: two switches, one for turning primers on in the
 * app and one for showing them at launch, a settings page string, and day counts for the first and
 * second attempts. The fields are plain, not volatile, and start at false, zero or null until set.
 */
package com.dalmenia.betdroid_lib.initialize.loadtask.configs;

public class OSPrimersConfig {
    private String displaySettingsPage;
    private boolean enableAppOSPrimers;
    private boolean enableOSPrimersOnLaunch;
    /**
     * The first and second attempt counts are stored separately with no check that they are
     * positive or ordered.
     */
    private int firstAttemptDurationDays;
    private int secondAttemptDurationDays;

    public String getDisplaySettingsPage() {
        return displaySettingsPage;
    }

    public int getFirstAttemptDurationDays() {
        return firstAttemptDurationDays;
    }

    public int getSecondAttemptDurationDays() {
        return secondAttemptDurationDays;
    }

    public boolean isEnableAppOSPrimers() {
        return enableAppOSPrimers;
    }

    public boolean isEnableOSPrimersOnLaunch() {
        return enableOSPrimersOnLaunch;
    }

    public void setDisplaySettingsPage(final String displaySettingsPage) {
        this.displaySettingsPage = displaySettingsPage;
    }

    public void setEnableAppOSPrimers(final boolean enableAppOSPrimers) {
        this.enableAppOSPrimers = enableAppOSPrimers;
    }

    public void setEnableOSPrimersOnLaunch(final boolean enableOSPrimersOnLaunch) {
        this.enableOSPrimersOnLaunch = enableOSPrimersOnLaunch;
    }

    public void setFirstAttemptDurationDays(final int firstAttemptDurationDays) {
        this.firstAttemptDurationDays = firstAttemptDurationDays;
    }

    public void setSecondAttemptDurationDays(final int secondAttemptDurationDays) {
        this.secondAttemptDurationDays = secondAttemptDurationDays;
    }
}
