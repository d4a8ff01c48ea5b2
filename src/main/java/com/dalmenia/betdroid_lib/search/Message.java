/*
 * Represents a live-match message with a type, participant, text, optional team index and time
 * since start in seconds. Messages sort by that time with unknown times first, and the time is
 * formatted as minutes and seconds for display.
 */
package com.dalmenia.betdroid_lib.search;

public class Message implements Comparable<Message> {
    private Integer messageType;
    private String participant;
    private Integer secondsSinceStart;
    private String text;

    /**
     * Stays -1 until setTeam assigns a value.
     */
    private int team = -1;

    @Override
    public int compareTo(Message m) {
        // A null time sorts before any known time, and two null times compare equal.
        if (secondsSinceStart == null) {
            return m.secondsSinceStart == null ? 0 : -1;
        }
        if (m.secondsSinceStart == null) {
            return 1;
        }
        return secondsSinceStart.compareTo(m.secondsSinceStart);
    }

    public Integer getMessageType() {
        return messageType;
    }

    public String getParticipant() {
        return participant;
    }

    public Integer getSecondsSinceStart() {
        return secondsSinceStart;
    }

    public int getTeam() {
        return team;
    }

    public String getText() {
        return text;
    }

    /**
     * Minutes are not capped at 59, so 3725 seconds gives "62:05"; null, zero or negative times
     * give an empty string.
     */
    public String getTimeText() {
        if (secondsSinceStart != null && secondsSinceStart > 0) {
            int minutes = secondsSinceStart / 60;
            int seconds = secondsSinceStart % 60;
            return String.format("%1$d:%2$02d", minutes, seconds);
        }

        return "";
    }

    public void setMessageType(Integer messageType) {
        this.messageType = messageType;
    }

    public void setParticipant(String participant) {
        this.participant = participant;
    }

    public void setSecondsSinceStart(Integer secondsSinceStart) {
        this.secondsSinceStart = secondsSinceStart;
    }

    public void setTeam(int team) {
        this.team = team;
    }

    public void setText(String text) {
        this.text = text;
    }

    @Override
    public String toString() {
        String display = "";

        // Unlike getTimeText, minutes are zero-padded and a space separates the text, so 125
        // seconds with text "Goal" gives "02:05 Goal"; without a positive time only the text is
        // returned.
        if (secondsSinceStart != null && secondsSinceStart > 0) {
            int minutes = secondsSinceStart / 60;
            int seconds = secondsSinceStart % 60;
            display = String.format("%02d", minutes) + ":" +
                      String.format("%02d", seconds) + " ";
            return display + this.text;
        }

        return this.text;
    }
}
