/*
 * Holds the feedback settings, filled in through setters and mostly returned unchanged. The one
 * derived value is getCfg. It keeps the raw cfg string and parses it with Gson on every call, so
 * cfg can be set before or after the other fields, and a bad value only shows up later as an empty
 * step list. Lists and style guide objects are kept by reference, not copied.
 */
package com.dalmenia.betdroid_lib.initialize.loadtask.configs;

import com.dalmenia.betdroid_lib.RateAppFeedbackConfig;
import com.google.gson.Gson;
import com.google.gson.JsonParseException;
import com.google.gson.reflect.TypeToken;
import com.dalmenia.betdroid_lib.initialize.loadtask.EpcotStyleGuide;
import java.util.ArrayList;

/** Holds the values the dynacon parsers read into it. */
public class FeedbackConfig {

    private AlertPopupStyleGuide alertPopupStyleGuide;
    private String brandName;
    /**
     * Raw JSON text of the prompt steps, stored exactly as given and only parsed inside getCfg.
     */
    private String cfg;
    private boolean enable;
    private boolean enableRateAppMenuItem;
    private EpcotStyleGuide epcotStyleGuide;
    private ArrayList<String> feedbackCCEmails;
    private ArrayList<String> feedbackCCEmailsPositive;
    private String feedbackEmail;
    private String feedbackEmailPositive;
    /**
     * Both int limits read 0 when their setters were never called, and no range is checked here.
     */
    private int feedbackTextMaxLength;
    private int maxCancelCount;

    public AlertPopupStyleGuide getAlertPopupStyleGuide() {
        return alertPopupStyleGuide;
    }

    public void setAlertPopupStyleGuide(AlertPopupStyleGuide alertPopupStyleGuide) {
        this.alertPopupStyleGuide = alertPopupStyleGuide;
    }

    public String getBrandName() {
        return brandName;
    }

    public void setBrandName(String brandName) {
        this.brandName = brandName;
    }

    /** The prompt steps written in cfg as a JSON array, e.g. [{"days":2,"bets":3}]; empty if cfg is none. */
    public ArrayList<RateAppFeedbackConfig> getCfg() {
        // Each call builds a fresh list, so a caller's changes never reach cfg. Trace: null or "
        // " skips parsing and returns an empty list. Text that is not a JSON array of steps throws
        // JsonParseException (JsonSyntaxException is a subclass), which is caught and also yields
        // an empty list. The literal text null makes Gson return null, which the last line also
        // turns into an empty list.
        ArrayList<RateAppFeedbackConfig> steps = null;
        if (cfg != null && !cfg.trim().isEmpty()) {
            try {
                steps = new Gson().fromJson(cfg, new TypeToken<ArrayList<RateAppFeedbackConfig>>() {}.getType());
            } catch (JsonParseException e) {
                steps = null;
            }
        }
        // Callers can therefore iterate the result without a null check.
        return steps == null ? new ArrayList<RateAppFeedbackConfig>() : steps;
    }

    public void setCfg(String cfg) {
        this.cfg = cfg;
    }

    public boolean isEnable() {
        return enable;
    }

    public void setEnable(boolean enable) {
        this.enable = enable;
    }

    public boolean isEnableRateAppMenuItem() {
        return enableRateAppMenuItem;
    }

    public void setEnableRateAppMenuItem(boolean enableRateAppMenuItem) {
        this.enableRateAppMenuItem = enableRateAppMenuItem;
    }

    public EpcotStyleGuide getEpcotStyleGuide() {
        return epcotStyleGuide;
    }

    public void setEpcotStyleGuide(EpcotStyleGuide epcotStyleGuide) {
        this.epcotStyleGuide = epcotStyleGuide;
    }

    public ArrayList<String> getFeedbackCCEmails() {
        return feedbackCCEmails;
    }

    public void setFeedbackCCEmails(ArrayList<String> feedbackCCEmails) {
        this.feedbackCCEmails = feedbackCCEmails;
    }

    public ArrayList<String> getFeedbackCCEmailsPositive() {
        return feedbackCCEmailsPositive;
    }

    public void setFeedbackCCEmailsPositive(ArrayList<String> feedbackCCEmailsPositive) {
        this.feedbackCCEmailsPositive = feedbackCCEmailsPositive;
    }

    public String getFeedbackEmail() {
        return feedbackEmail;
    }

    public void setFeedbackEmail(String feedbackEmail) {
        this.feedbackEmail = feedbackEmail;
    }

    public String getFeedbackEmailPositive() {
        return feedbackEmailPositive;
    }

    public void setFeedbackEmailPositive(String feedbackEmailPositive) {
        this.feedbackEmailPositive = feedbackEmailPositive;
    }

    public int getFeedbackTextMaxLength() {
        return feedbackTextMaxLength;
    }

    public void setFeedbackTextMaxLength(int feedbackTextMaxLength) {
        this.feedbackTextMaxLength = feedbackTextMaxLength;
    }

    public int getMaxCancelCount() {
        return maxCancelCount;
    }

    public void setMaxCancelCount(int maxCancelCount) {
        this.maxCancelCount = maxCancelCount;
    }
}
