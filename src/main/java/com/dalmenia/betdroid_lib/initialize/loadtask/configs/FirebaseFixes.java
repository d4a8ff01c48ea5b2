/*
 * Holds three boolean switches in private, non-volatile fields, each read through a get-prefixed
 * getter and written through a matching setter. All start false until set, and this class gives no
 * cross-thread visibility for them.
 */
package com.dalmenia.betdroid_lib.initialize.loadtask.configs;

public class FirebaseFixes {
    private boolean backgroundCryptions;

    private boolean activityStateCheck;

    private boolean sitecoreAvailabilityCheck;

    public boolean getBackgroundCryptions() {
        return backgroundCryptions;
    }

    public boolean getActivityStateCheck() {
        return activityStateCheck;
    }

    public boolean getSitecoreAvailabilityCheck() {
        return sitecoreAvailabilityCheck;
    }

    public void setBackgroundCryptions(boolean backgroundCryptions) {
        this.backgroundCryptions = backgroundCryptions;
    }

    public void setActivityStateCheck(boolean activityStateCheck) {
        this.activityStateCheck = activityStateCheck;
    }

    public void setSitecoreAvailabilityCheck(boolean sitecoreAvailabilityCheck) {
        this.sitecoreAvailabilityCheck = sitecoreAvailabilityCheck;
    }
}
