package com.dalmenia.betdroid_lib.initialize.loadtask.configs;

import com.dalmenia.betdroid_lib.initialize.loadtask.EpcotStyleGuide;
import java.util.ArrayList;

/** Holds the values the dynacon parsers read into it. */
public class FeedbackConfig {

    private AlertPopupStyleGuide alertPopupStyleGuide;
    private String brandName;
    private String cfg;
    private boolean enable;
    private boolean enableRateAppMenuItem;
    private EpcotStyleGuide epcotStyleGuide;
    private ArrayList<String> feedbackCCEmails;
    private ArrayList<String> feedbackCCEmailsPositive;
    private String feedbackEmail;
    private String feedbackEmailPositive;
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

    public String getCfg() {
        return cfg;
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
