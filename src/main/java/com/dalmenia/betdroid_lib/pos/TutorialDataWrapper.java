/*
 * Pairs a key with its page list, both fixed by the constructor; the list is kept by reference, so
 * later changes to it show through getTutorialDataList.
 */
package com.dalmenia.betdroid_lib.pos;

import java.util.List;

/**
 * The tutorial pages of one Sitecore item, with the item key.
 */
public class TutorialDataWrapper {
    private String key;
    private List<TutorialData> tutorialDataList;

    public TutorialDataWrapper(String key, List<TutorialData> tutorialDataList) {
        this.key = key;
        this.tutorialDataList = tutorialDataList;
    }

    public String getKey() {
        return key;
    }

    public List<TutorialData> getTutorialDataList() {
        return tutorialDataList;
    }
}
