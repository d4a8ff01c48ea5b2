package com.dalmenia.betdroid_lib.pos;

import java.util.ArrayList;

/**
 * The tutorial pages of one Sitecore item, with the item key.
 */
public class TutorialDataWrapper {
    private String key;
    private ArrayList<TutorialData> tutorialDataList;

    public TutorialDataWrapper(String key, ArrayList<TutorialData> tutorialDataList) {
        this.key = key;
        this.tutorialDataList = tutorialDataList;
    }

    public String getKey() {
        return key;
    }

    public ArrayList<TutorialData> getTutorialDataList() {
        return tutorialDataList;
    }
}
