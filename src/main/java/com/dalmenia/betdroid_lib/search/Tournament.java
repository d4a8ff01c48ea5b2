/*
 * A plain mutable holder for a tournament's id, name and event count. The fields stay 0 or null
 * until their setters are called.
 */
package com.dalmenia.betdroid_lib.search;

/**
 * A tournament of a sport and its number of events.
 */
public class Tournament {

    private long id;
    private String name;
    private int countOfEvents;

    public long getId() { return id; }
    public void setId(long id) { this.id = id; }

    public String getName() { return name; }
    public void setName(String name) { this.name = name; }

    public int getCountOfEvents() { return countOfEvents; }
    public void setCountOfEvents(int countOfEvents) { this.countOfEvents = countOfEvents; }
}
