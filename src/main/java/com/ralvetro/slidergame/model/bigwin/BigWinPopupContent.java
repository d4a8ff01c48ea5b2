/*
 * A plain holder of four optional server texts, each read and written through its own getter and
 * setter, with no checks or defaults.
 */
package com.ralvetro.slidergame.model.bigwin;

/**
 * Server texts of the big win popup; a null or empty text keeps the bundled string.
 */
public class BigWinPopupContent {
    /**
     * All four fields stay null until set. The getters return them as they are, so any fallback to
     * bundled strings is up to the reader.
     */
    private String bigThingsHeadingText;
    private String bigThingsText;
    private String bigThingContinueBtn;
    private String bigThingExitWidthdrawBtn;

    public String getBigThingsHeadingText() {
        return bigThingsHeadingText;
    }

    public void setBigThingsHeadingText(String bigThingsHeadingText) {
        this.bigThingsHeadingText = bigThingsHeadingText;
    }

    public String getBigThingsText() {
        return bigThingsText;
    }

    public void setBigThingsText(String bigThingsText) {
        this.bigThingsText = bigThingsText;
    }

    public String getBigThingContinueBtn() {
        return bigThingContinueBtn;
    }

    public void setBigThingContinueBtn(String bigThingContinueBtn) {
        this.bigThingContinueBtn = bigThingContinueBtn;
    }

    public String getBigThingExitWidthdrawBtn() {
        return bigThingExitWidthdrawBtn;
    }

    public void setBigThingExitWidthdrawBtn(String bigThingExitWidthdrawBtn) {
        this.bigThingExitWidthdrawBtn = bigThingExitWidthdrawBtn;
    }
}
