/*
 * Holds a match participant's long and short names. The constructor splits a parenthesised note
 * out of the long name. getShortName then falls back to the stripped name or the full name when no
 * short name is set.
 */
package com.dalmenia.betdroid_lib.search;

import com.dalmenia.betdroid_lib.search.jackson.ParticipantInfo;
import com.dalmenia.betdroid_lib.util.StringHelper;

import java.util.regex.Matcher;
import java.util.regex.Pattern;

public class Participant {
    /**
     * Index constants that tell the home side from the away side.
     */
    public static final int HOME = 0;
    public static final int AWAY = 1;
    private String nameWithoutAdditionalInfo;
    private String additionalInfo;
    private String name;
    private String shortName;
    private ParticipantInfo participantInfo;


    public Participant(String name, String shortName) {
        this.name = name;
        this.shortName = shortName;

        // The non-greedy group captures only the first parenthesised part, so "Team A (U21) (W)"
        // gives additional info "U21". The name must be non-null because the matcher is built on
        // it.
        Pattern pattern = Pattern.compile("\\((.*?)\\)");
        Matcher matcher = pattern.matcher(name);

        if(matcher.find()) {
            setAdditionalInfo(matcher.group(1));
            // replace removes every occurrence of the matched text and trim drops the leftover
            // space, so "Team A (U21)" becomes "Team A". Without a match both derived fields stay
            // null.
            setNameWithoutAdditionalInfo(name.replace(matcher.group(), "").trim());
        }
    }

    public String getAdditionalInfo() {
        return additionalInfo;
    }

    public String getName() {
        return name;
    }

    public String getNameWithoutAdditionalInfo() {
        return nameWithoutAdditionalInfo;
    }

    public ParticipantInfo getParticipantInfo() { return participantInfo; }

    public String getShortName() {
        // With no short name, the stripped name is used only when the additional info is
        // non-empty, so a name containing "()" still falls back to the full name.
        if(StringHelper.isEmptyString(shortName)) {
            return !StringHelper.isEmptyString(additionalInfo) ? nameWithoutAdditionalInfo : name;
        } else {
            return shortName;
        }
    }

    /**
     * Unlike getShortName, this never uses the stripped name and falls back straight to the full
     * name.
     */
    public String getShortNameForCard() {
        return StringHelper.isEmptyString(shortName) ? name : shortName;
    }

    public void setAdditionalInfo(String additionalInfo) {
        this.additionalInfo = additionalInfo;
    }

    public void setName(String name) {
        this.name = name;
    }

    public void setNameWithoutAdditionalInfo(String nameWithoutAdditionalInfo) {
        this.nameWithoutAdditionalInfo = nameWithoutAdditionalInfo;
    }

    public void setParticipantInfo(ParticipantInfo participantInfo) { this.participantInfo = participantInfo; }

    public void setShortName(String shortName) {
        this.shortName = shortName;
    }
}
