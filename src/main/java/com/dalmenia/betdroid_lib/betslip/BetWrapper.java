/*
 * Wraps a Bet and passes all bet data (ids, names, odds, stake, online flags) through to it as a
 * FormattedBet. On top of that it keeps slip-only state: a sorted set of notifications, selection,
 * lock and enable states, a base odd that the user accepted, and the odds seen at the last trend
 * check. Equality and hash code come from the wrapped bet. Lock and enable transitions notify an
 * optional IBetStateChangeListener, and setting the selection to UNCHECKED detaches that listener.
 * Only the Bet constructor sets the delegate.
 */
package com.dalmenia.betdroid_lib.betslip;

import com.dalmenia.betdroid_lib.betslip.keyboard.IBetStateChangeListener;
import com.dalmenia.betdroid_lib.search.ComboRestriction;
import com.dalmenia.betdroid_lib.search.Event;
import com.dalmenia.betdroid_lib.search.GameResult;

import java.util.Iterator;
import java.util.SortedSet;
import java.util.TreeSet;
import java.util.UUID;

public class BetWrapper implements FormattedBet {

    /**
     * A TreeSet, so getNotifications returns items in their sort order;
     * notificationsWasChangedFromLastChecking compares the arrays in that order, element by
     * element.
     */
    private SortedSet<BetNotification> betNotifications;
    private IBetStateChangeListener stateChangeListener;
    /**
     * Snapshot taken at the last notificationsWasChangedFromLastChecking call; null before the
     * first call.
     */
    private BetNotification[] savedNotifications;
    /**
     * Last computed trend; trend() keeps this value when the odds have not moved.
     */
    private Betting.OddsTrend trend;
    private Betting.BetSelectionState selectionState;
    private Betting.BetSelectionState lockedSelectionState;
    /**
     * Null until setEnableState is first called, and isEnable treats null as enabled.
     */
    private Betting.BetSelectionState enableState;
    /**
     * Selection state saved when the bet is disabled and restored when it is enabled again.
     */
    private Betting.BetSelectionState beforeDisableSelectionState;
    /**
     * Odds seen at the previous trend() call, used as the reference for the next one.
     */
    private Double originalOdds;
    /**
     * Odds the user last accepted; isOddChanged compares them with the current odds.
     */
    private Double baseOdd;
    private FormattedBet mDelegate;
    private Betting.DeleteState deleteState;
    private boolean isCustomStake = false;

    public BetWrapper(){
        betNotifications = new TreeSet<>();
    }

    /**
     * Casts the bet to FormattedBet, so a Bet that does not implement it throws
     * ClassCastException. Base and trend reference both start at the current odds, so no change
     * and no trend are reported at first.
     */
    public BetWrapper(Bet bet) {
        this();
        this.mDelegate = (FormattedBet) bet;
        this.baseOdd = mDelegate.getOdds();
        this.originalOdds = mDelegate.getOdds();
        this.selectionState = Betting.BetSelectionState.UNCHECKED;
        this.lockedSelectionState = Betting.BetSelectionState.UNCHECKED;
        this.beforeDisableSelectionState = Betting.BetSelectionState.UNCHECKED;
        this.trend = Betting.OddsTrend.UNCHANGED;
    }

    public void setOnBetStateChangeListener(IBetStateChangeListener stateChangeListener) {
        this.stateChangeListener = stateChangeListener;
    }

    public void removeOnBetStateChangeListener() {
        this.stateChangeListener = null;
    }

    /**
     * Equality and hashing depend only on the delegate, never on this wrapper's notifications or
     * states.
     */
    public boolean equals(Object b) {
        return mDelegate.equals(b);
    }

    public int hashCode() {
        return mDelegate.hashCode();
    }

    /**
     * Compares the current odds with those seen at the previous call, then stores the current
     * odds. Each call therefore reports movement since the last call, and unchanged odds return
     * the previous trend. For example, a reference of 2.0 and current odds of 1.8 give DOWN and
     * the reference becomes 1.8; a repeat call at 1.8 still returns DOWN.
     */
    public Betting.OddsTrend trend() {
        if (mDelegate.getOdds() < originalOdds) {
            trend = Betting.OddsTrend.DOWN;
        } else if (mDelegate.getOdds() > originalOdds) {
            trend = Betting.OddsTrend.UP;
        }
        originalOdds = mDelegate.getOdds();

        return trend;
    }

    public int compareTo(Bet another) {
        return mDelegate.compareTo(another);
    }

    /**
     * At most one notification per type is kept. EVENT_FINISHED first clears every other
     * notification, and any other type replaces existing ones of the same type.
     */
    public void addNotification(BetNotification newBetNotification) {
        BetNotification.NotificationType newType = newBetNotification.getNotificationType();
        if (newType == BetNotification.NotificationType.EVENT_FINISHED) {
            this.clearNotifications();
        } else {
            this.removeNotification(newType);
        }

        this.betNotifications.add(newBetNotification);
    }

    /**
     * Linear scan that stops at the first notification of the requested type.
     */
    public boolean containsNotification(BetNotification.NotificationType notificationType) {
        boolean result = false;
        BetNotification currentNotification;

        Iterator<BetNotification> iterator = this.betNotifications.iterator();
        while (iterator.hasNext()) {
            currentNotification = iterator.next();
            if (currentNotification.getNotificationType() == notificationType) {
                result = true;
                break;
            }
        }

        return result;
    }

    public BetNotification[] getNotifications() {
        return betNotifications.toArray(new BetNotification[0]);
    }

    /**
     * Removes every notification of the type, through iterator.remove so the set is not changed
     * under the loop.
     */
    public void removeNotification(BetNotification.NotificationType notificationType) {
        BetNotification currentNotification;
        Iterator<BetNotification> iterator = this.betNotifications.iterator();
        while (iterator.hasNext()) {
            currentNotification = iterator.next();
            if (currentNotification.getNotificationType() == notificationType) {
                iterator.remove();
            }
        }
    }

    public void clearNotifications() {
        if (!this.betNotifications.isEmpty()) {
            this.betNotifications.clear();
        }
    }

    public boolean hasNotifications() {
        return !betNotifications.isEmpty();
    }

    /**
     * The first call always returns true, even with no notifications, because the null snapshot
     * never equals an array. Each call stores the new snapshot, so a second call with nothing
     * changed returns false.
     */
    public boolean notificationsWasChangedFromLastChecking() {
        BetNotification[] currentNotifications = this.getNotifications();
        boolean result = !(isArraysEquals(this.savedNotifications, currentNotifications));
        this.savedNotifications = currentNotifications;

        return result;
    }

    /**
     * Two nulls are equal; one null is unequal to anything. Otherwise the arrays must match in
     * length and, position by position, by equals.
     */
    private boolean isArraysEquals(Object[] array1, Object[] array2) {
        boolean result = false;
        if ((array1 == null) || (array2 == null)) {
            result = (array1 == array2);
        } else {
            if (array1.length == array2.length) {
                result = true;
                for (int i = 0; i < array1.length; i++) {
                    if (!array1[i].equals(array2[i])) {
                        result = false;
                        break;
                    }
                }
            }
        }

        return result;
    }

    @Override
    public Long getId() {
        return mDelegate.getId();
    }

    @Override
    public Long getEventID() {
        return mDelegate.getEventID();
    }

    @Override
    public String getEventName() {
        return mDelegate.getEventName();
    }

    @Override
    public Long getLeagueID() {
        return mDelegate.getLeagueID();
    }

    @Override
    public String getLeagueName() {
        return mDelegate.getLeagueName();
    }

    @Override
    public Long getMarketID() {
        return mDelegate.getMarketID();
    }

    @Override
    public String getMarketName() {
        return mDelegate.getMarketName();
    }

    @Override
    public Double getOdds() {
        return mDelegate.getOdds();
    }

    @Override
    public Long getOptionID() {
        return mDelegate.getOptionID();
    }

    @Override
    public String getOptionName() {
        return mDelegate.getOptionName();
    }

    @Override
    public String getOutcome() {
        return mDelegate.getOutcome();
    }

    @Override
    public Long getSportID() {
        return mDelegate.getSportID();

    }

    @Override
    public String getState() {
        return mDelegate.getState();
    }

    @Override
    public Boolean isLive() {
        return mDelegate.isLive();
    }

    @Override
    public ComboRestriction getComboRestriction() {
        return mDelegate.getComboRestriction();
    }

    @Override
    public void setComboRestriction(ComboRestriction comboRestriction) {
        mDelegate.setComboRestriction(comboRestriction);
    }

    public Betting.BetSelectionState getSelectionState() {
        return selectionState;
    }

    /**
     * Unchecking drops the listener, so later lock and enable transitions notify nobody until a
     * listener is set again.
     */
    public void setSelectionState(Betting.BetSelectionState selectionState) {
        if (selectionState == Betting.BetSelectionState.UNCHECKED) {
            this.removeOnBetStateChangeListener();
        }
        this.selectionState = selectionState;
    }

    @Override
    public String getResultSignature() {
        return mDelegate.getResultSignature();
    }

    @Override
    public Event getEvent() {
        return mDelegate.getEvent();
    }

    /**
     * Online only when both the bet and its game report online.
     */
    public boolean isOnline() {
        return mDelegate.isOnline() && mDelegate.isGameOnline();
    }

    public boolean isGameOnline() {
        return mDelegate.isGameOnline();
    }

    @Override
    public boolean isFinished() {
        return mDelegate.isFinished();
    }

    public void setOnline(boolean online) {
        mDelegate.setOnline(online);
    }

    public void setGameOnline(boolean gameOnline) {
        mDelegate.setGameOnline(gameOnline);
    }

    public Betting.BetSelectionState getLockedSelectionState() {
        return lockedSelectionState;
    }

    /**
     * Notifies only on a direct LOCKED to UNLOCKED flip or the reverse; moving from the initial
     * UNCHECKED notifies nothing. The listener runs before the field takes the new value.
     */
    public void setLockedSelectionState(Betting.BetSelectionState lockedSelectionState) {
        if ((lockedSelectionState == Betting.BetSelectionState.LOCKED && this.lockedSelectionState == Betting.BetSelectionState.UNLOCKED)
                || this.lockedSelectionState == Betting.BetSelectionState.LOCKED && lockedSelectionState == Betting.BetSelectionState.UNLOCKED) {
            this.notifyOnStateChange(lockedSelectionState);
        }
        this.lockedSelectionState = lockedSelectionState;
    }

    public UUID getRequestID() {
        return mDelegate.getRequestID();
    }

    public void setRequestID(UUID requestID) {
        mDelegate.setRequestID(requestID);
    }

    @Override
    public String getFormattedOdds() {
        return mDelegate.getFormattedOdds();
    }

    public void setOdds(Double odds) {
        mDelegate.setOdds(odds);
    }

    public String getFractionalOdds() {
        return mDelegate.getFractionalOdds();
    }

    @Override
    public void setFractionalOdds(String fracOdds) {
        mDelegate.setFractionalOdds(fracOdds);
    }

    @Override
    public void setUsOdds(String usOdds) {
        mDelegate.setUsOdds(usOdds);
    }

    @Override
    public String getUsOdds() {
        return mDelegate.getUsOdds();
    }

    @Override
    public boolean isFromFavourite() {
        return mDelegate.isFromFavourite();
    }

    @Override
    public void setFromFavourite(boolean favourite) {
        mDelegate.setFromFavourite(favourite);
    }

    @Override
    public Double getBetStake() {
        return mDelegate.getBetStake();
    }

    @Override
    public void setBetStake(Double stake) {
        mDelegate.setBetStake(stake);
    }

    public boolean isLocked() {
        return getLockedSelectionState() == Betting.BetSelectionState.LOCKED;
    }

    public boolean isChecked() {
        return getSelectionState() == Betting.BetSelectionState.CHECKED;
    }

    /**
     * Everything except DISABLED, including the initial null, counts as enabled.
     */
    public boolean isEnable() {
        return !(enableState == Betting.BetSelectionState.DISABLED);
    }

    public Double getBaseOdd() {
        return baseOdd;
    }

    public void setBaseOdd(Double baseOdd) {
        this.baseOdd = baseOdd;
    }

    /**
     * Returns baseOdd.compareTo(current odds): negative when the odds rose above the accepted
     * value, positive when they fell, zero when equal. For example, a base of 2.0 with odds of 2.5
     * gives a negative result.
     */
    public int isOddChanged() {
        return getBaseOdd().compareTo(getOdds());
    }

    /**
     * Makes isOddChanged return zero until the odds move again.
     */
    public void acceptOdds() {
        setBaseOdd(getOdds());
    }

    /**
     * ENABLED to DISABLED saves the selection and notifies. DISABLED to ENABLED notifies, restores
     * the saved selection and drops the EVENT_FINISHED notification. Moving from the initial null
     * to DISABLED saves and notifies nothing, so a later re-enable restores the last saved
     * selection (UNCHECKED at first).
     */
    public void setEnableState(Betting.BetSelectionState enableState) {
        if (enableState == Betting.BetSelectionState.DISABLED && this.enableState == Betting.BetSelectionState.ENABLED) {
            beforeDisableSelectionState = selectionState;
            notifyOnStateChange(enableState);
        } else if (this.enableState == Betting.BetSelectionState.DISABLED && enableState == Betting.BetSelectionState.ENABLED) {
            // The listener is notified before the saved selection is restored.
            notifyOnStateChange(enableState);
            selectionState = beforeDisableSelectionState;
            removeNotification(BetNotification.NotificationType.EVENT_FINISHED);
        }
        this.enableState = enableState;
    }

    public void notifyOnStateChange(Betting.BetSelectionState state) {
        if (stateChangeListener != null) {
            stateChangeListener.onBetStateChanged(state, getId());

        }
    }

    @Override
    public boolean isCustomStake() {
        return isCustomStake;
    }

    @Override
    public void setCustomStake(boolean customStake) {
        isCustomStake = customStake;
    }

    public Betting.DeleteState getDeleteState() {
        return this.deleteState;
    }

    public void setDeleteState(Betting.DeleteState deleteState) {
        this.deleteState = deleteState;
    }

    /**
     * Null unless the wrapped bet is a GameResult.
     */
    public String getResultName() {
        String resName = null;
        if (this.mDelegate instanceof GameResult) {
            resName = ((GameResult) this.mDelegate).getName();
        }
        return resName;
    }
}
