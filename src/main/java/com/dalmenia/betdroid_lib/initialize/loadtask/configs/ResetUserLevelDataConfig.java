/*
 * An enable flag plus a list of user strings; the flag defaults to false and the list to null, and
 * setUserList keeps the caller's list itself.
 */
package com.dalmenia.betdroid_lib.initialize.loadtask.configs;

import java.util.ArrayList;

/** Holds the values the dynacon parsers read into it. */
public class ResetUserLevelDataConfig {

    private boolean enable;
    private ArrayList<String> userList;

    public boolean isEnable() {
        return enable;
    }

    public void setEnable(boolean enable) {
        this.enable = enable;
    }

    public void setUserList(ArrayList<String> userList) {
        this.userList = userList;
    }
}
