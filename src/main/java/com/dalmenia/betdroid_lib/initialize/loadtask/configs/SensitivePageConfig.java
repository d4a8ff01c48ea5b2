/*
 * Two string lists, full URLs and regex patterns, each null until set and stored by reference;
 * only fullUrls has a getter, and nothing here compiles or checks the patterns.
 */
package com.dalmenia.betdroid_lib.initialize.loadtask.configs;

import java.util.ArrayList;

/** Holds the values the dynacon parsers read into it. */
public class SensitivePageConfig {

    private ArrayList<String> fullUrls;
    private ArrayList<String> regexList;

    public ArrayList<String> getFullUrls() {
        return fullUrls;
    }

    public void setFullUrls(ArrayList<String> fullUrls) {
        this.fullUrls = fullUrls;
    }

    public void setRegexList(ArrayList<String> regexList) {
        this.regexList = regexList;
    }
}
