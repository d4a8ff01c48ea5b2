/*
 * Base for loaded data holders. It keeps an expired flag, a force-update flag, and a start/end
 * time pair that loaders stamp around a fetch. isTimeExpired always returns false here, so only an
 * override can report time-based expiry.
 */
package com.dalmenia.betdroid_lib.data.info;

public abstract class Info {
    private boolean isExpired;
    private long mUpdateTimeEnd;
    private long mUpdateTimeStart;
    private boolean mIsForceUpdate;

    public boolean isExpired() {
        return isExpired;
    }

    public void setExpired(boolean isExpired) {
        this.isExpired = isExpired;
    }

    public long getUpdateTimeEnd() {
        return mUpdateTimeEnd;
    }

    public long getUpdateTimeStart() {
        return mUpdateTimeStart;
    }

    public boolean isForceUpdate() {
        return mIsForceUpdate;
    }

    public void setForceUpdate(boolean isForceUpdate) {
        mIsForceUpdate = isForceUpdate;
    }

    /**
     * InfoLoadTask passes System.nanoTime readings, so end minus start is the fetch duration in
     * nanoseconds.
     */
    public void setUpdateTimes(long updateTimeStart, long updateTimeEnd) {
        mUpdateTimeStart = updateTimeStart;
        mUpdateTimeEnd = updateTimeEnd;
    }

    public boolean isTimeExpired() {
        return false;
    }
}
