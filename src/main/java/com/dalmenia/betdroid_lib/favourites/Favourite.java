/*
 * Holds one user favourite, either a league or a player/team, identified by type, sport ID, league
 * ID and, for non-league types, name. A null type marks an empty cell, which isExist reports as
 * false. Instances are built directly, copied field by field, or read from and written to an
 * AbstractParcel in one fixed field order. getFavouriteString turns a favourite into the
 * comma-separated string that list comparison relies on.
 */
package com.dalmenia.betdroid_lib.favourites;

import com.dalmenia.betdroid_lib.content_description.AbstractParcel;
import com.dalmenia.betdroid_lib.search.League;
import com.dalmenia.betdroid_lib.search.Participant;

public  class Favourite implements UFSportsListMember{
    // Member attributes
    private Type mType;
    private String mKey;
    private String mName;
    private int  mLanguageID;
    private int  mCounterEvents;
    private int  mLeagueID;
    private long mSportID;
    private League mLeague;
    private String mLocation;
    private String mSportName;
    private boolean isLive;

    /**
     * Builds an empty cell: the null type makes isExist false, and location and sport name start
     * as the "-" placeholder that their getters also fall back to.
     */
    public Favourite()
    {
        super();
        mType         = null;
        mKey          = "";
        mName         = "";
        mLanguageID   = 0;
        mCounterEvents= 0;
        mLeagueID     = 0;
        mSportID      = 0;
        mLeague       = null;
        mLocation     = "-";
        mSportName    = "-";
        isLive        = false;
    }

    /**
     * Shared by the two public constructors; fields not set here keep Java defaults, so mKey,
     * mLocation and mSportName start null, and the location and sport-name getters replace those
     * two with "-" on first read.
     */
    private Favourite(Type type, int leagueId, long sportId, String name) {
        this.mLeagueID = leagueId;
        this.mSportID = sportId;
        this.mName = name;
        this.mType = type;
    }

    /**
     * Player/team favourites use league ID 0, so their equality rests on sport ID and the
     * participant's name.
     */
    public Favourite(long sportId, Participant participant) {
        this(Type.PLAYER_TEAM, 0, sportId, participant.getName());
    }

    public Favourite(int leagueId, long sportId, String name) {
        this(Type.LEAGUE, leagueId, sportId, name);
    }

    /**
     * The cached League is not carried over, so the copy builds its own on its first getLeague
     * call; setName also turns a null source name into an empty string.
     */
    public Favourite(Favourite pvt){

        this.setType(pvt.getType());
        this.setKey(pvt.getKey());
        this.setName(pvt.getName());
        this.setLanguageID(pvt.getLanguageID());
        this.setLeagueID(pvt.getLeagueID());
        this.setSportID(pvt.getSportID());
        this.setLocation(pvt.getLocation());
        this.setSportName(pvt.getSportName());
        this.setNumEvents(pvt.getNumEvents());
        this.setLive(pvt.isLive());
    }

    /**
     * Reads fields in exactly the order writeToAbstractParcel writes them; changing either order,
     * or the declaration order of Type, breaks data already written.
     */
    public Favourite(AbstractParcel parcel) {
        Type[] favTypeValues = Type.values();
        int type = parcel.readInt();
        // An ordinal outside the enum's range, including the -1 written for a null type, gives an
        // empty cell.
        if (type > -1 && type < favTypeValues.length) {
            this.mType = favTypeValues[type];
        } else {
            mType = null;
        }
        this.mKey = parcel.readString();
        this.mName = parcel.readString();
        this.mLanguageID = parcel.readInt();
        this.mCounterEvents = parcel.readInt();
        this.mLeagueID = parcel.readInt();
        this.mSportID = parcel.readLong();
        this.mLocation = parcel.readString();
        this.mSportName = parcel.readString();
        this.isLive = parcel.readBoolean();
    }

    public void writeToAbstractParcel(AbstractParcel parcel) {
        parcel.writeInt(mType != null ? mType.ordinal() : -1);
        parcel.writeString(mKey);
        parcel.writeString(mName);
        parcel.writeInt(mLanguageID);
        parcel.writeInt(mCounterEvents);
        parcel.writeInt(mLeagueID);
        parcel.writeLong(mSportID);
        parcel.writeString(mLocation);
        parcel.writeString(mSportName);
        parcel.writeBoolean(isLive);
    }

    @Override
    public boolean equals(Object obj) {
        boolean ret = false;

        if (obj instanceof Favourite) {
            Favourite check = (Favourite) obj;
            // Types must match first, then sport and league IDs; names are compared only for
            // non-league types, so two LEAGUE favourites with the same IDs but different names are
            // equal.
            if (mType != check.getType()) {
                ret = false;
            } else {
                ret = check.getSportID() == getSportID()
                        && check.getLeagueID() == getLeagueID();
                if (ret) {
                    if (mType != Type.LEAGUE) {
                        ret = check.getName().equals(getName());
                    }
                }
            }
        }

        return ret;
    }
    @Override
    public Type getType() {
        return mType;
    }
    @Override
    public League getLeague() {
        // The League is built once from the current fields and cached, so later setter calls do
        // not change the returned object.
        if (mLeague != null) {
            return mLeague;
        }
        mLeague = new League();
        mLeague.setName(mName);
        mLeague.setId(mLeagueID);
        mLeague.setTop(false);
        mLeague.setNumberOfEvents(mCounterEvents);
        mLeague.setSportId(mSportID);

        return mLeague;
    }


    @Override
    public String getFavouriteString() {
        if (!isExist()) {
            return "";
        }
        // For a LEAGUE in language 1, sport 5, league 42 named "Premier" this yields
        // "L,1,5,42,Premier"; empty cells return "" above.
        return mType.VALUE + "," + getLanguageID() + ","
                + getSportID() + "," + getLeagueID() + "," + getName();
    }

    @Override
    public String getKey() {
        return mKey;
    }

    @Override
    public int getLanguageID() {
        return mLanguageID;
    }

    @Override
    public int getLeagueID() {
        return mLeagueID;
    }

    @Override
    public String getLocation() {
        if (mLocation == null) {
            mLocation = "-";
        }
        return mLocation;
    }

    @Override
    public String getName() {
        return mName;
    }
    @Override
    public Integer getNumEvents() {
        return mCounterEvents;
    }

    @Override
    public long getSportID() {
        return mSportID;
    }

    @Override
    public String getSportName() {
        if (mSportName == null) {
            mSportName = "-";
        }
        return mSportName;
    }

    @Override
    public int hashCode() {
        // Built from the same fields that equals compares, so equal favourites hash alike.
        int result = (mType != null) ? mType.ordinal() + 1 : 0;
        // Folds the 64-bit sport ID into an int by XOR of its high and low halves.
        result = 31 * result + (int) (mSportID ^ (mSportID >>> 32));
        result = 31 * result + mLeagueID;
        if (mType != Type.LEAGUE && mName != null) {
            result = 31 * result + mName.hashCode();
        }
        return result;
    }

    @Override
    public boolean isExist() {
        return mType != null;
    }
    @Override
    public boolean isLive() {
        return isLive;
    }
    public void setType(Type type){
        mType = type;
    }
    @Override
    public void setType(String type) {
        // Matches the one-letter codes ignoring case, so "l" gives LEAGUE; any other string clears
        // the type and so empties the cell.
        if (type.equalsIgnoreCase(Type.LEAGUE.VALUE)) {
            mType = Type.LEAGUE;
        } else if (type.equalsIgnoreCase(Type.PLAYER_TEAM.VALUE)) {
            mType = Type.PLAYER_TEAM;
        } else {
            mType = null;
        }
    }
    @Override
    public void setKey(String key) {
        mKey = key;
    }

    @Override
    public void setLanguageID(int languageID) {
        mLanguageID = languageID;
    }

    @Override
    public void setLeagueID(int leagueID) {
        mLeagueID = leagueID;
    }

    @Override
    public void setLive(boolean isLive) {
        this.isLive = isLive;
    }

    @Override
    public void setLocation(String location) {
        mLocation = location;
    }

    @Override
    public void setName(String name) {
        // A null name is stored as an empty string, so name comparisons in equals do not meet a
        // null that came through this setter.
        mName = (name == null) ? "" : name;
    }

    @Override
    public void setNumEvents(int mCounterEvents) {
        this.mCounterEvents = mCounterEvents;
    }

    @Override
    public void setSportID(long sportID) {
        mSportID = sportID;
    }

    @Override
    public void setSportName(String sportName) {
        mSportName = sportName;
    }


    // Types for favorites (leagues, players or teams).
    public static enum Type {
        /**
         * VALUE is the code written by getFavouriteString and matched by setType(String); parcels
         * store the ordinal instead.
         */
        PLAYER_TEAM("P"),
        LEAGUE("L");

        public final String VALUE;

        Type(String value) {
            VALUE = value;
        }
    }

    /**
     * Boxed field types let each value be left null when it is not known.
     */
    public static class Overview {

        public Boolean isLive;
        public String fullName;
        public String shortName;
        public String regionName;
        public String sportName;
        public Long regionID;
        public Long sportID;
        public Integer eventsCount;
    }


}
