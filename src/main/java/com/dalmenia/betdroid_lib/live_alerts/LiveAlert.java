/*
 * Holds one live alert setting: a title id, an array of score ids, a UI ranking and a top flag.
 * Two alerts are equal when all four match, with the array compared by contents.
 */
package com.dalmenia.betdroid_lib.live_alerts;

import java.util.Arrays;

public class LiveAlert {

    private boolean isTop;
    private int mTitleID;
    /**
     * The array reference is stored and returned as given, so changing its contents later changes
     * equals and hashCode.
     */
    private int[] mCMSScoreID;
    private int mUIRanking;

    /**
     * Leaves the ids and ranking at 0, the array null and the top flag false.
     */
    public LiveAlert() {

    }

    public LiveAlert(int titleID, int[] CMSScoreID, int uiRanking, boolean istop) {
        mTitleID = titleID;
        isTop = istop;
        mUIRanking = uiRanking;
        mCMSScoreID = CMSScoreID;
    }

    @Override
    public boolean equals(Object o) {
        LiveAlert liveAlertEvent = (LiveAlert) o;
        // The score IDs are compared by array contents, not identity. hashCode is overridden
        // to match, so hash-based collections treat equal alerts as equal.
        return mTitleID == liveAlertEvent.getTitleID() && mUIRanking == liveAlertEvent.getUIRanking() && isTop == liveAlertEvent.isTop()
                && Arrays.equals(mCMSScoreID, liveAlertEvent.getmCMSScoreID());
    }

    @Override
    public int hashCode() {
        // Combines the fields with the factor 31. For title 2, ranking 1, top true and a null
        // array (hash 0): 2, then 63, then 1954, then 60574.
        int result = mTitleID;
        result = 31 * result + mUIRanking;
        result = 31 * result + (isTop ? 1 : 0);
        result = 31 * result + Arrays.hashCode(mCMSScoreID);
        return result;
    }

    public int getTitleID() {
        return mTitleID;
    }

    public int getUIRanking() {
        return mUIRanking;
    }

    public int[] getmCMSScoreID() {
        return mCMSScoreID;
    }

    public boolean isTop() {
        return isTop;
    }

    public void setTitle(int titleID) {
        mTitleID = titleID;
    }

    public void setTop(boolean istop) {
        isTop = istop;
    }

    public void setUIRanking(int uiRanking) {
        mUIRanking = uiRanking;
    }

    public void setmCMSScoreID(int[] cmsScoreID) {
        mCMSScoreID = cmsScoreID;
    }
}
