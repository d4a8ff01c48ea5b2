/*
 * Keeps the number of the user's bonuses taken from post-login POS data and tells registered
 * listeners when it changes. The constructor registers with the PeriodicalUpdateTaskHelper
 * singleton; each onDataLoaded recomputes the count, which is zero when the feature is disabled or
 * the data lacks it, and notifies listeners only if the value differs. A listener gets the current
 * count as soon as it is added. Offer parses a status string into the Status enum, and the path
 * constants are built by concatenation.
 */
package com.dalmenia.betdroid_lib.pos.bonuses;

import androidx.annotation.MainThread;
import androidx.annotation.NonNull;

import com.dalmenia.betdroid_lib.BetdroidApplication;
import com.dalmenia.betdroid_lib.brandconfig.AppConfig;
import com.dalmenia.betdroid_lib.initialize.loadtask.PeriodicalUpdateTaskHelper;
import com.dalmenia.betdroid_lib.initialize.loadtask.PostLoginPosDataObtainListener;
import com.dalmenia.betdroid_lib.pos.PosData;

import java.util.ArrayList;
import java.util.List;

public class MyBonuses implements PostLoginPosDataObtainListener {

    //// Constants

    /** WS url subdirectory that hosts the Offers and Wagerings services */
    public static final String SVC = "CRM.svc/";

    /** Path to bonus wagering service */
    public static final String BONUSES = "Bonuses";
    /**
     * Resolves to "CRM.svc/Bonuses"; SVC_OFFERS likewise resolves to "CRM.svc/BonusOffers".
     */
    public static final String SVC_BONUSES = SVC + BONUSES;

    /** Path to bonus offers service */
    public static final String OFFERS = "BonusOffers";
    public static final String SVC_OFFERS = SVC + OFFERS;

    //// Inner classes

    public interface CountChangeListener{

        @MainThread
        public void onCountChanged(int newCount);
    }

    public static class Offer {

        ////    Instance fields
        private Status mStatus = Status.UNKNOWN;
        /**
         * Defaults to true until setTncAccepted changes it.
         */
        private boolean isTncAccepted = true;

        ////    Instance methods
        public final Status getStatus() {
            return mStatus;
        }

        public boolean isTncAccepted() {
            return isTncAccepted;
        }

        /**
         * Matches the enum name ignoring case, so "expired" gives EXPIRED; a null or unmatched
         * string leaves the current status, UNKNOWN by default, unchanged.
         */
        public void setStatus(String status) {
            for(Status element : Status.values()) {
                if(element.toString().equalsIgnoreCase(status))
                    mStatus = element;
            }
        }

        public void setTncAccepted(boolean TncAccepted) {
            isTncAccepted = TncAccepted;
        }
    }

    public enum Status {
        ACTIVE,
        ISSUED,
        EXPIRED,
        DROPPED,
        RELEASED,
        EXHAUSTED,
        UNKNOWN
    }

    //// Instance fields

    private final BetdroidApplication mApplication;

    private int mCount = 0;
    /**
     * A plain list, so adding one listener twice makes it receive each change twice, and remove
     * drops only the first match.
     */
    final List<CountChangeListener> mCountListeners = new ArrayList<>();

    //// ctors

    public MyBonuses(@NonNull final BetdroidApplication app){

        mApplication = app;
        PeriodicalUpdateTaskHelper.getInstance().addPostLoginPosDataObtainListener(this);
    }

    //// Instance methods

    public final boolean addCountListener(@NonNull final CountChangeListener listener){
        // Called before the add, so the new listener receives the current count at once on the
        // caller's thread.
        listener.onCountChanged(mCount);
        return mCountListeners.add(listener);
    }

    public final int getCount(){
        return mCount;
    }

    public final boolean removeCountListener(@NonNull final CountChangeListener listener){
        return mCountListeners.remove(listener);
    }

    //// Overrides

    @Override
    @MainThread
    public void onDataLoaded(final PosData data) {

        // Example: feature enabled and getMyBonusesCount() of 4 gives 4; with the feature off,
        // null data or a null count it gives 0.
        final int newCount = (AppConfig.instance().getFeaturesConfig().isEnableMyBonuses() && data != null && data.getMyBonusesCount() != null) ?
                data.getMyBonusesCount().intValue() : 0;

        // Listeners are called only on change, so a reload that keeps the count at 4 triggers no
        // callbacks.
        if(mCount != newCount){

            mCount = newCount;
            for (final CountChangeListener listener : mCountListeners)
                listener.onCountChanged(mCount);
        }
    }
}
