/*
 * Holds one alert row's data: an id, either a type or a name with a content count, and sport and
 * region details that setters fill in after construction.
 */
package com.dalmenia.betdroid_lib.live_alerts;

import com.dalmenia.betdroid_lib.BetdroidApplication;
import com.dalmenia.betdroid_lib.R;

public class MyAlert {

    private String mType;
    private long mID;
    private String mName;
    private int mContentCount;
    private long mSportID;
    private String mSportName;
    private String mRegionName;

    /**
     * Leaves the name and region null and the content count 0.
     */
    public MyAlert(long id, String type) {
        this.mID = id;
        this.mType = type;
    }

    /**
     * Leaves the type null; the sport id stays 0 until setSportID is called.
     */
    public MyAlert(long id, String name, int count) {
        this.mID = id;
        this.mName = name;
        this.mContentCount = count;
    }

    public int getContentCount() {
        return mContentCount;
    }

    /**
     * Maps the count to display text: -1 gives the app's string_empty resource, 0 gives an empty
     * string, and any other value gives its decimal digits, so 7 gives "7".
     */
    public String getCountAsString() {
        if(mContentCount == -1){
            return BetdroidApplication.instance().getString(R.string.string_empty);
        }
        if(mContentCount == 0){
            return "";
        }
        return "" + mContentCount;
    }

    public Long getID() {
        return mID;
    }

    public String getName() {
        return mName;
    }

    public String getRegionName() {
        return mRegionName;
    }

    public long getSportID() {
        return mSportID;
    }

    public String getSportName() {
        return mSportName;
    }

    public String getType() {
        return mType;
    }

    public void setContentCount(int mContentCount) {
        this.mContentCount = mContentCount;
    }

    public void setID(Long mID) {
        this.mID = mID;
    }

    public void setName(String name) {
        this.mName = name;
    }

    public void setRegionName(String mRegionName) {
        this.mRegionName = mRegionName;
    }

    public void setSportID(long mSportID) {
        this.mSportID = mSportID;
    }

    public void setSportName(String mSportName) {
        this.mSportName = mSportName;
    }

    public void setType(String mType) {
        this.mType = mType;
    }
}
