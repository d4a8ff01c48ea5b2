/*
 * Mutable record of an item with live alerts. The id and group id are set only through the
 * four-argument constructor, so an instance built with the no-argument constructor keeps both
 * null. Sport and region names are filled afterwards through setters.
 */
package com.dalmenia.betdroid_lib.search;

/**
 * Names of a sport, league or event the user has live alerts for, keyed by id in the alert lists.
 */
public class MyAlertsData {

    private Long sportId;
    private Long id;
    private Long groupId;
    private String name;
    private String sportName;
    private String regionName;

    public MyAlertsData() {
    }

    public MyAlertsData(Long sportId, Long id, Long groupId, String name) {
        this.sportId = sportId;
        this.id = id;
        this.groupId = groupId;
        this.name = name;
    }

    public Long getSportId() { return sportId; }
    public void setSportId(Long sportId) { this.sportId = sportId; }

    /**
     * Has no setter, so it stays null unless given to the constructor.
     */
    public Long getId() { return id; }

    public Long getGroupId() { return groupId; }

    public String getName() { return name; }
    public void setName(String name) { this.name = name; }

    public String getSportName() { return sportName; }
    public void setSportName(String sportName) { this.sportName = sportName; }

    public String getRegionName() { return regionName; }
    public void setRegionName(String regionName) { this.regionName = regionName; }
}
