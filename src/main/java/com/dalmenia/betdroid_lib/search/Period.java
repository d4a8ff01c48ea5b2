/*
 * Models a numbered match period that holds a score string for each participant key. Periods sort
 * by index, and a missing score is logged and read as an empty string.
 */
package com.dalmenia.betdroid_lib.search;

import java.util.HashMap;
import java.util.Iterator;
import java.util.Map;

import app.logging.AppLogger;

public class Period implements Comparable<Period> {

    private Map<String, String> participantScores = new HashMap<>();
    private Integer index;

    @Override
    public int compareTo(Period p) {
        // Orders by index ascending; a null index on either side throws NullPointerException.
        return index.compareTo(p.index);
    }

    public Period(Integer index) {
        super();
        this.index = index;
    }

    public Integer getIndex() {
        return index;
    }

    /**
     * Returns the live map rather than a copy, so edits made through it change this period's
     * scores.
     */
    public Map<String, String> getScoresMap() {
        return this.participantScores;
    }

    public String getValue(String participant) {
        // A missing key, or one mapped to null, is logged and returned as "", never as null.
        String result = participantScores.get(participant);
        if(result == null) {
            AppLogger.log(Period.class.getName(), "value for participant '" + participant + "' is null!");
            result = "";
        }

        return result;
    }

    public void setValue(String participant, String value) {
        participantScores.put(participant, value);
    }

    @Override
    public String toString() {
        // One entry gives " { 1 : {home : 2,  } } ". Entry order follows HashMap iteration and is
        // not fixed.
        StringBuilder result = new StringBuilder(" { ");
        result.append(index);
        result.append(" : {");
        Iterator<Map.Entry<String, String>> iterator = participantScores.entrySet().iterator();
        while(iterator.hasNext()) {
            Map.Entry<String, String> entry = iterator.next();
            result.append(entry.getKey());
            result.append(" : ");
            result.append(entry.getValue());
            result.append(", ");
        }
        result.append(" } } ");

        return result.toString();
    }
}
