/*
 * Describes a splash animation update: an update-required flag, a file path and an int update
 * version; unset fields read as false, null and 0.
 */
package com.dalmenia.betdroid_lib.initialize.loadtask.configs;

/** Holds the values the dynacon parsers read into it. */
public class LottieSplashUpdateConfiguration {

    private boolean isUpdateRequired;
    private String lottieFilePath;
    private int updateVersion;

    public boolean isUpdateRequired() {
        return isUpdateRequired;
    }

    /**
     * The setter is setIsUpdateRequired while the getter is isUpdateRequired; both use the
     * isUpdateRequired field.
     */
    public void setIsUpdateRequired(boolean isUpdateRequired) {
        this.isUpdateRequired = isUpdateRequired;
    }

    public String getLottieFilePath() {
        return lottieFilePath;
    }

    public void setLottieFilePath(String lottieFilePath) {
        this.lottieFilePath = lottieFilePath;
    }

    public int getUpdateVersion() {
        return updateVersion;
    }

    public void setUpdateVersion(int updateVersion) {
        this.updateVersion = updateVersion;
    }
}
