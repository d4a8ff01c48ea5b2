/*
 * Holds style values for the feedback screens, named first, second and third screen, plus a
 * close-button font, a progress background colour and a positive-button background colour. Fonts
 * and colours are kept as strings, sizes as ints, and there is one boolean show flag. Every field
 * is volatile, so a value set on one thread is visible to readers on another. No method here
 * validates, converts or defaults anything: a setter stores exactly what it gets and a getter
 * returns it. Anything never set reads as null, 0 or false, and callers must cope with that.
 */
package com.dalmenia.betdroid_lib.initialize.loadtask.configs;

public class UnifiedAppStyles {

    /**
     * Font values are plain strings. Nothing here checks that they name a font that can actually
     * be loaded.
     */
    private volatile String feedbackCloseBtnFont;
    /**
     * The first-screen primary and secondary buttons each have three fields: a font, a size and a
     * text colour.
     */
    private volatile String feedbackFirstScreenPrimaryBtnFont;
    /**
     * Sizes are bare ints with no unit defined in this class. An unset size reads as 0, not as
     * some default size.
     */
    private volatile int feedbackFirstScreenPrimaryBtnFontSize;
    /**
     * Colours are stored as strings and never parsed here. A malformed value only surfaces
     * wherever it is finally applied.
     */
    private volatile String feedbackFirstScreenPrimaryBtnTextColor;
    private volatile String feedbackFirstScreenSecondaryBtnFont;
    private volatile int feedbackFirstScreenSecondaryBtnFontSize;
    private volatile String feedbackFirstScreenSecondaryBtnTextColor;
    private volatile String feedbackFirstScreenSubTitleColor;
    private volatile String feedbackFirstScreenSubTitleFont;
    /**
     * The first-screen title and subtitle sizes end in "Size", while the second- and third-screen
     * ones end in "FontSize". Keep the getter and setter names in step with each field when
     * renaming.
     */
    private volatile int feedbackFirstScreenSubTitleSize;
    private volatile String feedbackFirstScreenTitleColor;
    private volatile String feedbackFirstScreenTitleFont;
    private volatile int feedbackFirstScreenTitleSize;
    /**
     * The field, getter and setter all share this spelling, so a search under another spelling
     * will not find it.
     */
    private volatile String feedbackProgessBGColor;
    /**
     * The second screen has separate styles for the comment hint text and the typed comment text,
     * each with its own colour, font and size.
     */
    private volatile String feedbackSecondScreenCommentHintTextColor;
    private volatile String feedbackSecondScreenCommentHintTextFont;
    private volatile int feedbackSecondScreenCommentHintTextFontSize;
    private volatile String feedbackSecondScreenCommentTextColor;
    private volatile String feedbackSecondScreenCommentTextFont;
    private volatile int feedbackSecondScreenCommentTextFontSize;
    /**
     * The description text on the second screen has only a colour here, with no font or size
     * field.
     */
    private volatile String feedbackSecondScreenDescTextColor;
    private volatile String feedbackSecondScreenSubmitBtnTextColor;
    private volatile String feedbackSecondScreenSubmitBtnTextFont;
    private volatile int feedbackSecondScreenSubmitBtnTextFontSize;
    private volatile String feedbackSecondScreenTitleColor;
    private volatile String feedbackSecondScreenTitleFont;
    private volatile int feedbackSecondScreenTitleFontSize;
    /**
     * The third-screen done button has a background colour, a text colour and a show flag, but no
     * font or size field.
     */
    private volatile String feedbackThirdScreenDoneBtnBgColor;
    /**
     * This is the only boolean in the class. isFeedbackThirdScreenDoneBtnShow returns false until
     * setFeedbackThirdScreenDoneBtnShow(true) is called.
     */
    private volatile boolean feedbackThirdScreenDoneBtnShow;
    private volatile String feedbackThirdScreenDoneBtnTextColor;
    private volatile String feedbackThirdScreenSubTitleColor;
    private volatile String feedbackThirdScreenSubTitleFont;
    private volatile int feedbackThirdScreenSubTitleFontSize;
    private volatile String feedbackThirdScreenTitleColor;
    private volatile String feedbackThirdScreenTitleFont;
    private volatile int feedbackThirdScreenTitleFontSize;
    /**
     * This colour sits outside the "feedback" naming prefix. Its getter is declared first rather
     * than in order with the others.
     */
    private volatile String firstScreenPositiveButtonBackgroundColor;

    /**
     * Like every getter in this class, this returns null when the value was never set. No ""
     * substitution is done, unlike the string getters in TrackerConfig.
     */
    public String getFirstScreenPositiveButtonBackgroundColor() {
        return firstScreenPositiveButtonBackgroundColor;
    }

    /**
     * The close-button style has a font value only; no colour or size field exists for it.
     */
    public String getFeedbackCloseBtnFont() {
        return feedbackCloseBtnFont;
    }

    public String getFeedbackFirstScreenPrimaryBtnFont() {
        return feedbackFirstScreenPrimaryBtnFont;
    }

    /**
     * Returns 0 until its setter has run, so callers that need a non-zero size have to supply
     * their own default.
     */
    public int getFeedbackFirstScreenPrimaryBtnFontSize() {
        return feedbackFirstScreenPrimaryBtnFontSize;
    }

    public String getFeedbackFirstScreenPrimaryBtnTextColor() {
        return feedbackFirstScreenPrimaryBtnTextColor;
    }

    public String getFeedbackFirstScreenSecondaryBtnFont() {
        return feedbackFirstScreenSecondaryBtnFont;
    }

    public int getFeedbackFirstScreenSecondaryBtnFontSize() {
        return feedbackFirstScreenSecondaryBtnFontSize;
    }

    public String getFeedbackFirstScreenSecondaryBtnTextColor() {
        return feedbackFirstScreenSecondaryBtnTextColor;
    }

    public String getFeedbackFirstScreenSubTitleColor() {
        return feedbackFirstScreenSubTitleColor;
    }

    public String getFeedbackFirstScreenSubTitleFont() {
        return feedbackFirstScreenSubTitleFont;
    }

    public int getFeedbackFirstScreenSubTitleSize() {
        return feedbackFirstScreenSubTitleSize;
    }

    public String getFeedbackFirstScreenTitleColor() {
        return feedbackFirstScreenTitleColor;
    }

    public String getFeedbackFirstScreenTitleFont() {
        return feedbackFirstScreenTitleFont;
    }

    public int getFeedbackFirstScreenTitleSize() {
        return feedbackFirstScreenTitleSize;
    }

    /**
     * Returns the progress background colour string as stored, or null if it was never set.
     */
    public String getFeedbackProgessBGColor() {
        return feedbackProgessBGColor;
    }

    public String getFeedbackSecondScreenCommentHintTextColor() {
        return feedbackSecondScreenCommentHintTextColor;
    }

    public String getFeedbackSecondScreenCommentHintTextFont() {
        return feedbackSecondScreenCommentHintTextFont;
    }

    public int getFeedbackSecondScreenCommentHintTextFontSize() {
        return feedbackSecondScreenCommentHintTextFontSize;
    }

    public String getFeedbackSecondScreenCommentTextColor() {
        return feedbackSecondScreenCommentTextColor;
    }

    public String getFeedbackSecondScreenCommentTextFont() {
        return feedbackSecondScreenCommentTextFont;
    }

    public int getFeedbackSecondScreenCommentTextFontSize() {
        return feedbackSecondScreenCommentTextFontSize;
    }

    public String getFeedbackSecondScreenDescTextColor() {
        return feedbackSecondScreenDescTextColor;
    }

    public String getFeedbackSecondScreenSubmitBtnTextColor() {
        return feedbackSecondScreenSubmitBtnTextColor;
    }

    public String getFeedbackSecondScreenSubmitBtnTextFont() {
        return feedbackSecondScreenSubmitBtnTextFont;
    }

    public int getFeedbackSecondScreenSubmitBtnTextFontSize() {
        return feedbackSecondScreenSubmitBtnTextFontSize;
    }

    public String getFeedbackSecondScreenTitleColor() {
        return feedbackSecondScreenTitleColor;
    }

    public String getFeedbackSecondScreenTitleFont() {
        return feedbackSecondScreenTitleFont;
    }

    public int getFeedbackSecondScreenTitleFontSize() {
        return feedbackSecondScreenTitleFontSize;
    }

    public String getFeedbackThirdScreenDoneBtnBgColor() {
        return feedbackThirdScreenDoneBtnBgColor;
    }

    public String getFeedbackThirdScreenDoneBtnTextColor() {
        return feedbackThirdScreenDoneBtnTextColor;
    }

    public String getFeedbackThirdScreenSubTitleColor() {
        return feedbackThirdScreenSubTitleColor;
    }

    public String getFeedbackThirdScreenSubTitleFont() {
        return feedbackThirdScreenSubTitleFont;
    }

    public int getFeedbackThirdScreenSubTitleFontSize() {
        return feedbackThirdScreenSubTitleFontSize;
    }

    public String getFeedbackThirdScreenTitleColor() {
        return feedbackThirdScreenTitleColor;
    }

    public String getFeedbackThirdScreenTitleFont() {
        return feedbackThirdScreenTitleFont;
    }

    public int getFeedbackThirdScreenTitleFontSize() {
        return feedbackThirdScreenTitleFontSize;
    }

    /**
     * This is the one getter that uses the "is" prefix, because the field is a boolean.
     */
    public boolean isFeedbackThirdScreenDoneBtnShow() {
        return feedbackThirdScreenDoneBtnShow;
    }

    /**
     * Setters overwrite the current value without checks. Passing null resets a string field to
     * its unset state.
     */
    public void setFeedbackCloseBtnFont(String feedbackCloseBtnFont) {
        this.feedbackCloseBtnFont = feedbackCloseBtnFont;
    }

    public void setFeedbackFirstScreenPrimaryBtnFont(String feedbackFirstScreenPrimaryBtnFont) {
        this.feedbackFirstScreenPrimaryBtnFont = feedbackFirstScreenPrimaryBtnFont;
    }

    /**
     * Negative or zero sizes are accepted and stored as given.
     */
    public void setFeedbackFirstScreenPrimaryBtnFontSize(int feedbackFirstScreenPrimaryBtnFontSize) {
        this.feedbackFirstScreenPrimaryBtnFontSize = feedbackFirstScreenPrimaryBtnFontSize;
    }

    /**
     * Any string is accepted, including one that is not a valid colour.
     */
    public void setFeedbackFirstScreenPrimaryBtnTextColor(String feedbackFirstScreenPrimaryBtnTextColor) {
        this.feedbackFirstScreenPrimaryBtnTextColor = feedbackFirstScreenPrimaryBtnTextColor;
    }

    public void setFeedbackFirstScreenSecondaryBtnFont(String feedbackFirstScreenSecondaryBtnFont) {
        this.feedbackFirstScreenSecondaryBtnFont = feedbackFirstScreenSecondaryBtnFont;
    }

    public void setFeedbackFirstScreenSecondaryBtnFontSize(int feedbackFirstScreenSecondaryBtnFontSize) {
        this.feedbackFirstScreenSecondaryBtnFontSize = feedbackFirstScreenSecondaryBtnFontSize;
    }

    public void setFeedbackFirstScreenSecondaryBtnTextColor(String feedbackFirstScreenSecondaryBtnTextColor) {
        this.feedbackFirstScreenSecondaryBtnTextColor = feedbackFirstScreenSecondaryBtnTextColor;
    }

    public void setFeedbackFirstScreenSubTitleColor(String feedbackFirstScreenSubTitleColor) {
        this.feedbackFirstScreenSubTitleColor = feedbackFirstScreenSubTitleColor;
    }

    public void setFeedbackFirstScreenSubTitleFont(String feedbackFirstScreenSubTitleFont) {
        this.feedbackFirstScreenSubTitleFont = feedbackFirstScreenSubTitleFont;
    }

    public void setFeedbackFirstScreenSubTitleSize(int feedbackFirstScreenSubTitleSize) {
        this.feedbackFirstScreenSubTitleSize = feedbackFirstScreenSubTitleSize;
    }

    public void setFeedbackFirstScreenTitleColor(String feedbackFirstScreenTitleColor) {
        this.feedbackFirstScreenTitleColor = feedbackFirstScreenTitleColor;
    }

    public void setFeedbackFirstScreenTitleFont(String feedbackFirstScreenTitleFont) {
        this.feedbackFirstScreenTitleFont = feedbackFirstScreenTitleFont;
    }

    public void setFeedbackFirstScreenTitleSize(int feedbackFirstScreenTitleSize) {
        this.feedbackFirstScreenTitleSize = feedbackFirstScreenTitleSize;
    }

    public void setFeedbackProgessBGColor(String feedbackProgessBGColor) {
        this.feedbackProgessBGColor = feedbackProgessBGColor;
    }

    public void setFeedbackSecondScreenCommentHintTextColor(String feedbackSecondScreenCommentHintTextColor) {
        this.feedbackSecondScreenCommentHintTextColor = feedbackSecondScreenCommentHintTextColor;
    }

    public void setFeedbackSecondScreenCommentHintTextFont(String feedbackSecondScreenCommentHintTextFont) {
        this.feedbackSecondScreenCommentHintTextFont = feedbackSecondScreenCommentHintTextFont;
    }

    public void setFeedbackSecondScreenCommentHintTextFontSize(int feedbackSecondScreenCommentHintTextFontSize) {
        this.feedbackSecondScreenCommentHintTextFontSize = feedbackSecondScreenCommentHintTextFontSize;
    }

    public void setFeedbackSecondScreenCommentTextColor(String feedbackSecondScreenCommentTextColor) {
        this.feedbackSecondScreenCommentTextColor = feedbackSecondScreenCommentTextColor;
    }

    public void setFeedbackSecondScreenCommentTextFont(String feedbackSecondScreenCommentTextFont) {
        this.feedbackSecondScreenCommentTextFont = feedbackSecondScreenCommentTextFont;
    }

    public void setFeedbackSecondScreenCommentTextFontSize(int feedbackSecondScreenCommentTextFontSize) {
        this.feedbackSecondScreenCommentTextFontSize = feedbackSecondScreenCommentTextFontSize;
    }

    public void setFeedbackSecondScreenDescTextColor(String feedbackSecondScreenDescTextColor) {
        this.feedbackSecondScreenDescTextColor = feedbackSecondScreenDescTextColor;
    }

    public void setFeedbackSecondScreenSubmitBtnTextColor(String feedbackSecondScreenSubmitBtnTextColor) {
        this.feedbackSecondScreenSubmitBtnTextColor = feedbackSecondScreenSubmitBtnTextColor;
    }

    public void setFeedbackSecondScreenSubmitBtnTextFont(String feedbackSecondScreenSubmitBtnTextFont) {
        this.feedbackSecondScreenSubmitBtnTextFont = feedbackSecondScreenSubmitBtnTextFont;
    }

    public void setFeedbackSecondScreenSubmitBtnTextFontSize(int feedbackSecondScreenSubmitBtnTextFontSize) {
        this.feedbackSecondScreenSubmitBtnTextFontSize = feedbackSecondScreenSubmitBtnTextFontSize;
    }

    public void setFeedbackSecondScreenTitleColor(String feedbackSecondScreenTitleColor) {
        this.feedbackSecondScreenTitleColor = feedbackSecondScreenTitleColor;
    }

    public void setFeedbackSecondScreenTitleFont(String feedbackSecondScreenTitleFont) {
        this.feedbackSecondScreenTitleFont = feedbackSecondScreenTitleFont;
    }

    public void setFeedbackSecondScreenTitleFontSize(int feedbackSecondScreenTitleFontSize) {
        this.feedbackSecondScreenTitleFontSize = feedbackSecondScreenTitleFontSize;
    }

    public void setFeedbackThirdScreenDoneBtnBgColor(String feedbackThirdScreenDoneBtnBgColor) {
        this.feedbackThirdScreenDoneBtnBgColor = feedbackThirdScreenDoneBtnBgColor;
    }

    /**
     * Passing false has the same effect as never setting the flag, since false is already the
     * default.
     */
    public void setFeedbackThirdScreenDoneBtnShow(boolean feedbackThirdScreenDoneBtnShow) {
        this.feedbackThirdScreenDoneBtnShow = feedbackThirdScreenDoneBtnShow;
    }

    public void setFeedbackThirdScreenDoneBtnTextColor(String feedbackThirdScreenDoneBtnTextColor) {
        this.feedbackThirdScreenDoneBtnTextColor = feedbackThirdScreenDoneBtnTextColor;
    }

    public void setFeedbackThirdScreenSubTitleColor(String feedbackThirdScreenSubTitleColor) {
        this.feedbackThirdScreenSubTitleColor = feedbackThirdScreenSubTitleColor;
    }

    public void setFeedbackThirdScreenSubTitleFont(String feedbackThirdScreenSubTitleFont) {
        this.feedbackThirdScreenSubTitleFont = feedbackThirdScreenSubTitleFont;
    }

    public void setFeedbackThirdScreenSubTitleFontSize(int feedbackThirdScreenSubTitleFontSize) {
        this.feedbackThirdScreenSubTitleFontSize = feedbackThirdScreenSubTitleFontSize;
    }

    public void setFeedbackThirdScreenTitleColor(String feedbackThirdScreenTitleColor) {
        this.feedbackThirdScreenTitleColor = feedbackThirdScreenTitleColor;
    }

    public void setFeedbackThirdScreenTitleFont(String feedbackThirdScreenTitleFont) {
        this.feedbackThirdScreenTitleFont = feedbackThirdScreenTitleFont;
    }

    public void setFeedbackThirdScreenTitleFontSize(int feedbackThirdScreenTitleFontSize) {
        this.feedbackThirdScreenTitleFontSize = feedbackThirdScreenTitleFontSize;
    }

    /**
     * Stores the positive-button background colour. It is paired with the getter declared first in
     * the class.
     */
    public void setFirstScreenPositiveButtonBackgroundColor(String firstScreenPositiveButtonBackgroundColor) {
        this.firstScreenPositiveButtonBackgroundColor = firstScreenPositiveButtonBackgroundColor;
    }
}
