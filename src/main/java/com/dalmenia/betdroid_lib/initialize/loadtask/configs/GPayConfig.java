/*
 * Two independent flags, enableGpay and enableProdEnv; both default to false, so an instance whose
 * setters were never called reports both as off.
 */
package com.dalmenia.betdroid_lib.initialize.loadtask.configs;

/** Holds the values the dynacon parsers read into it. */
public class GPayConfig {

    private boolean enableGpay;
    private boolean enableProdEnv;

    public boolean isEnableGpay() {
        return enableGpay;
    }

    public void setEnableGpay(boolean enableGpay) {
        this.enableGpay = enableGpay;
    }

    public boolean isEnableProdEnv() {
        return enableProdEnv;
    }

    public void setEnableProdEnv(boolean enableProdEnv) {
        this.enableProdEnv = enableProdEnv;
    }
}
