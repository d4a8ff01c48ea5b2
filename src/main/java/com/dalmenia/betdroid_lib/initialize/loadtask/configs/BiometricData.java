/*
 * Holds three on/off flags as volatile booleans, each with a getter and setter. All start false,
 * so whatever they gate stays off until a setter turns it on, and a write on one thread is seen by
 * reads on others.
 */
package com.dalmenia.betdroid_lib.initialize.loadtask.configs;

public class BiometricData {

    private volatile boolean enableRegistrationBiometricAlert;
    private volatile boolean enableLoginBiometricAlert;
    private volatile boolean enableNewUI;

    public boolean isEnableRegistrationBiometricAlert() {
        return enableRegistrationBiometricAlert;
    }

    public void setEnableRegistrationBiometricAlert(boolean enableRegistrationBiometricAlert) {
        this.enableRegistrationBiometricAlert = enableRegistrationBiometricAlert;
    }

    public boolean isEnableLoginBiometricAlert() {
        return enableLoginBiometricAlert;
    }

    public void setEnableLoginBiometricAlert(boolean enableLoginBiometricAlert) {
        this.enableLoginBiometricAlert = enableLoginBiometricAlert;
    }

    public boolean isEnableNewUI() {
        return enableNewUI;
    }

    public void setEnableNewUI(boolean enableNewUI) {
        this.enableNewUI = enableNewUI;
    }
}
