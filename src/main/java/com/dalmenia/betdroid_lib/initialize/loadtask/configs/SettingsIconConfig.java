/*
 * Holds a flag for showing the settings icon and two string lists, ipAddress and secureId. The
 * flag is false and the lists null until set. The getters return the same list objects that were
 * set, so changes made by either side are shared.
 */
package com.dalmenia.betdroid_lib.initialize.loadtask.configs;

import java.util.ArrayList;

/** Holds the values the dynacon parsers read into it. */
public class SettingsIconConfig {

    private boolean displaySettingsIcon;
    private ArrayList<String> ipAddress;
    private ArrayList<String> secureId;

    public boolean isDisplaySettingsIcon() {
        return displaySettingsIcon;
    }

    public void setDisplaySettingsIcon(boolean displaySettingsIcon) {
        this.displaySettingsIcon = displaySettingsIcon;
    }

    public ArrayList<String> getIpAddress() {
        return ipAddress;
    }

    public void setIpAddress(ArrayList<String> ipAddress) {
        this.ipAddress = ipAddress;
    }

    public ArrayList<String> getSecureId() {
        return secureId;
    }

    public void setSecureId(ArrayList<String> secureId) {
        this.secureId = secureId;
    }
}
