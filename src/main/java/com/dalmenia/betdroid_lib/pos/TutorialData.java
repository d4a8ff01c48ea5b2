/*
 * Mutable page holder filled through setters. tutorialPageEmpty starts true, so a page counts as
 * empty until that flag is cleared explicitly, and filling the text or image fields does not
 * change it.
 */
package com.dalmenia.betdroid_lib.pos;

/**
 * One tutorial page from Sitecore.
 */
public class TutorialData {
    private String title;
    private String mainText;
    private String imageUrl;
    private String relatedFeature;
    private boolean sliderGame;
    /**
     * Starts true and only changes through setTutorialPageEmpty, never as a side effect of the
     * other setters.
     */
    private boolean tutorialPageEmpty = true;

    /**
     * Sitecore marks a mini-game page with "1".
     */
    public void setSliderGame(String value) {
        // Only the exact string "1" sets the flag; "0", "true", " 1", null or any other value
        // clears it.
        this.sliderGame = "1".equals(value);
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public String getMainText() {
        return mainText;
    }

    public void setMainText(String mainText) {
        this.mainText = mainText;
    }

    public String getImageUrl() {
        return imageUrl;
    }

    public void setImageUrl(String imageUrl) {
        this.imageUrl = imageUrl;
    }

    public String getRelatedFeature() {
        return relatedFeature;
    }

    public void setRelatedFeature(String relatedFeature) {
        this.relatedFeature = relatedFeature;
    }

    public boolean isSliderGame() {
        return sliderGame;
    }

    public boolean isTutorialPageEmpty() {
        return tutorialPageEmpty;
    }

    public void setTutorialPageEmpty(boolean tutorialPageEmpty) {
        this.tutorialPageEmpty = tutorialPageEmpty;
    }
}
