/*
 * Keeps the bets a user has picked in three synchronized lists: every added bet in insertion
 * order, plus live and main bets split by isLive. Each add or remove keeps the lists in step, then
 * sends a plain "changed" broadcast and a sticky counter broadcast carrying the old and new sizes.
 * Adding to an empty slip or emptying it starts a fresh session, and the next checkInitialMode
 * call picks the mode once for that session. The mode (single, multi, system) and type (live or
 * main) then decide which list getBets and the checked-bet queries read, and updateBetSlip
 * re-derives mode, type and system options after changes.
 */
package com.dalmenia.betdroid_lib.betslip;

import android.content.Context;
import android.content.Intent;
import android.os.Parcelable;
import androidx.annotation.NonNull;

import com.dalmenia.betdroid_lib.BetdroidApplication;
import com.dalmenia.betdroid_lib.betslip.betprotector.BetProtection;
import com.dalmenia.betdroid_lib.betslip.Betting.BetSlipMode;
import com.dalmenia.betdroid_lib.betslip.Betting.BetSlipType;
import com.dalmenia.betdroid_lib.betslip.Betting.BetplacementState;
import com.dalmenia.betdroid_lib.betslip.Betting.DeleteState;
import com.dalmenia.betdroid_lib.settings.BettingSettings;
import com.dalmenia.betdroid_lib.util.Broadcast;
import com.dalmenia.betdroid_lib.util.CapptainSdkTracker;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.UUID;

public class LocalBetSlip extends AbstractBetSlip {

    /**
     * Every bet here is also in the live or main list chosen by its isLive flag; add and
     * removeFormList update both so the counts agree.
     */
    private List<BetWrapper> mAllBets;
    private List<BetWrapper> mLiveBets;
    private List<BetWrapper> mMainBets;
    /**
     * System-bet options for the current checked count, set only while in SYSTEM mode;
     * mCurrentSystemIndex is the position of mSystemBetType within it.
     */
    private SystemBetTypes[] mSystemTypesArray;
    private int mCurrentSystemIndex;
    /**
     * Set by initBetSlipSession and cleared by checkInitialMode, so the mode is chosen at most
     * once per session.
     */
    private boolean isSessionActivated;

    public LocalBetSlip(BetdroidApplication application) {
        super(application);
        mAllBets = Collections.synchronizedList(new ArrayList<BetWrapper>());
        mLiveBets = Collections.synchronizedList(new ArrayList<BetWrapper>());
        mMainBets = Collections.synchronizedList(new ArrayList<BetWrapper>());
        // Listeners see the empty slip at once; the counter broadcast reports 0 to 0 with no extra
        // data.
        notifyBroadcastAboutBetslipChanges();
        notifyBroadcastAboutBetslipCounterChanges(0, 0, null);
    }

    public boolean add(@NonNull Bet bet, Parcelable extraData) {
        boolean result = false;
        // Taken before the add, both to spot the first bet of a session and as the old size in the
        // counter broadcast.
        int size = mAllBets.size();
        if (size == 0) {
            initBetSlipSession();
        }

        List<BetWrapper> list = bet.isLive() ? mLiveBets : mMainBets;
        BetWrapper newBet = prepareBet(bet);
        // In SINGLE mode each bet gets its own request ID; in the other modes it shares the ID of
        // the first bet in its typed list.
        if (mBetSlipMode == BetSlipMode.SINGLE) {
            newBet.setRequestID(UUID.randomUUID());
        } else {
            setRequestIdForComboMode(list, newBet);
        }
        // Broadcasts, protection and tracking run only when both adds succeed; if the all-bets add
        // fails, the bet is taken back out of the typed list so the lists stay in step.
        if (list.add(newBet)) {
            if (mAllBets.add(newBet)) {
                notifyBroadcastAboutBetslipChanges();
                notifyBroadcastAboutBetslipCounterChanges(size, mAllBets.size(), extraData);
                mBetProtection.onAddBetToBetslip(newBet);
                CapptainSdkTracker.handleAddToBetslip(bet);
                result = true;
            } else {
                list.remove(newBet);
            }
        }
        return result;
    }

    /**
     * Removes from the all-bets list first and returns false, leaving the typed lists alone, when
     * the bet is not there.
     */
    private boolean removeFormList(Bet bet) {
        if (!mAllBets.remove(bet)) {
            return false;
        }
        return bet.isLive() ? mLiveBets.remove(bet) : mMainBets.remove(bet);
    }

    @Override
    public boolean remove(Bet bet) {
        return remove(bet, null);
    }

    public boolean remove(Bet bet, Parcelable extraData) {
        boolean result;
        int oldSize = mAllBets.size();
        // The assignment inside the condition stores whether anything was removed; nothing is
        // broadcast when it was not.
        if (result = removeFormList(bet)) {
            // If bets remain but the list for the current type is now empty, the type flips so
            // getBets shows the rest. For example, in MULTI with type LIVE, removing the last live
            // bet with two main bets left switches to MAIN. In SINGLE mode getBets is the all-bets
            // list, which is not empty here, so there is no flip.
            if (!isEmpty()) {
                if (getBets().isEmpty()) {
                    mBetSlipType = mBetSlipType.opposite();
                }
            } else {
                // The slip is empty, so session state is reset now; add starts another session
                // when the next first bet arrives.
                initBetSlipSession();
            }
            notifyBroadcastAboutBetslipChanges();
            notifyBroadcastAboutBetslipCounterChanges(oldSize, mAllBets.size(), extraData);
            CapptainSdkTracker.handleRemoveFromBetslip(bet);
        }

        return result;
    }

    /**
     * An unknown id makes getBetByID throw IllegalArgumentException, which is swallowed so the
     * method just returns false.
     */
    public boolean remove(Long betId, boolean isLive) {
        boolean result = false;
        try {
            Bet bet = getBetByID(betId, isLive);
            result = remove(bet);
        } catch (IllegalArgumentException e) {

        }
        return result;
    }

    @Override
    public void notifyBroadcastAboutBetslipChanges() {
        Intent intent = new Intent();
        intent.setAction(Broadcast.ACTION_BETSLIP_CHANGED);
        mApplication.sendBroadcast(intent);
    }

    /**
     * Sticky, so a receiver registered later still gets the latest counts; the extra data is
     * attached only when given.
     */
    private void notifyBroadcastAboutBetslipCounterChanges(final int oldSize, final int newSize, Parcelable extraData) {
        Intent intent = new Intent();
        intent.setAction(Broadcast.ACTION_BETSLIP_COUNTER_CHANGED);
        intent.putExtra(Broadcast.BETSLIP_CHANGED_EXTRA_OLD_SIZE, oldSize);
        intent.putExtra(Broadcast.BETSLIP_CHANGED_EXTRA_NEW_SIZE, newSize);
        if (extraData != null){
            intent.putExtra(Broadcast.BETSLIP_CHANGED_EXTRA_DATA, extraData);
        }
        mApplication.sendStickyBroadcast(intent);
    }

    @Override
    public List<Bet> getCurrentCheckedBets() {
        // SINGLE reads checked bets from every list; MULTI and SYSTEM read only the list of the
        // current type.
        switch (mBetSlipMode) {
            case SINGLE:
                return getCheckedAllBets();
            case MULTI:
            case SYSTEM:
                switch (mBetSlipType) {
                    case LIVE:
                        return getCheckedLiveBets();
                    case MAIN:
                        return getCheckedMainBets();
                    default:
                        return null;
                }
            default:
                return null;
        }
    }

    private List<BetWrapper> getBetsByType(BetSlipType type) {
        return type == BetSlipType.LIVE ? getLiveBets() : getMainBets();
    }

    @Override
    public void resetDeleteStates() {
        for (BetWrapper bet : getAllBets()) {
            bet.setDeleteState(DeleteState.CLOSE);
        }
    }

    public boolean isEmpty() {
        return mAllBets.isEmpty();
    }

    @Override
    public boolean isValid() {
        // The slip is invalid when freebet mode is on without a freebet, when any currently
        // checked bet carries an ERROR_PREVENTION notification, or when an error, min-stake or
        // wrong-stake notification exists.
        if (isFreebetModeOn() && !hasFreebet()) {
            return false;
        }

        List<Bet> allBets = getCurrentCheckedBets();
        for (Bet bet : allBets) {
            if (((BetWrapper) bet).containsNotification(BetNotification.NotificationType.ERROR_PREVENTION)) {
                return false;
            }
        }
        return getErrorNotification() == null && getMinStakeNotification() == null && getWrongStakeValueNotification() == null;
    }

    public boolean contains(Bet bet) {
        return containsBet(bet.getOptionID(), bet.isLive());
    }

    public boolean containsBet(Long id, boolean isLive) {
        return containsBet(id, isLive ? mLiveBets : mMainBets);
    }

    /**
     * Linear scan comparing each bet's getId with the Long id by equals; an empty list gives
     * false.
     */
    private boolean containsBet(Long id, List<BetWrapper> list) {
        boolean result = false;
        for (Bet bet : list) {
            if (bet.getId().equals(id)) {
                result = true;
                break;
            }
        }
        return result;
    }

    // Bets of the same type in a combo share the request ID of the first one
    private void setRequestIdForComboMode(List<BetWrapper> list, Bet newBet) {
        if (list.size() == 0) {
            newBet.setRequestID(UUID.randomUUID());
        } else {
            newBet.setRequestID(list.get(0).getRequestID());
        }
    }

    @Override
    public int indexOf(Long betID, boolean isLive) {
        // In single mode the search runs over all bets, and isLive is ignored.
        return isSingleMode()
                ? indexOfBet(betID, mAllBets)
                : indexOfBet(betID, isLive ? mLiveBets : mMainBets);
    }

    @Override
    public Bet getBetByID(Long id, boolean isLive) {
        // Throws rather than returning null, so callers must be sure the bet is present or catch
        // the exception.
        Bet bet = getBetByID(id, isLive ? mLiveBets : mMainBets);
        if (bet == null) {
            throw new IllegalArgumentException("bet is not in BETSLIP id=" + id);
        }
        return bet;
    }

    @Override
    public List<BetWrapper> getBets() {
        // Returns the backing list itself, so changes made through it skip the broadcasts and list
        // syncing.
        return isSingleMode() ?
                mAllBets :
                mBetSlipType == BetSlipType.LIVE ? mLiveBets : mMainBets;
    }

    @Override
    public List<BetWrapper> getMainBets() {
        return mMainBets;
    }

    @Override
    public List<BetWrapper> getLiveBets() {
        return mLiveBets;
    }

    @Override
    public List<BetWrapper> getAllBets() {
        return mAllBets;
    }

    public int size() {
        // Matches the all-bets size while the lists are kept in step by add and remove.
        return mMainBets.size() + mLiveBets.size();
    }

    @Override
    public List<Bet> getCheckedLiveBets() {
        return getCheckedBets(mLiveBets);
    }

    @Override
    public List<Bet> getCheckedMainBets() {
        return getCheckedBets(mMainBets);
    }

    @Override
    public List<Bet> getCheckedAllBets() {
        return getCheckedBets(mAllBets);
    }

    @Override
    public int getBetsNumber() {
        int result = 0;
        switch (getBetSlipMode()) {
            case SINGLE:
                result = getCurrentCheckedBets().size();
                break;
            case MULTI:
                result = 1;
                break;
            case SYSTEM:
                // SYSTEM sums the bet counts of the chosen system type, e.g. a betsArray of {3, 1}
                // gives 4; MULTI is always one combined bet.
                for (int i = 0; i < mSystemBetType.betsArray.length; i++) {
                    result += mSystemBetType.betsArray[i];
                }
                break;
            default:
        }
        return result;
    }

    @Override
    public void setBetSlipMode(BetSlipMode mode) {
        super.setBetSlipMode(mode);
        // SINGLE reads every list, so only the combo modes need the current type checked.
        if(mode != BetSlipMode.SINGLE){
            checkCurrentType();
        }
    }

    public void checkCurrentType() {
        BetSlipType nextBetSlipType = mBetSlipType.opposite();
        // Switches type only when the current list is empty and the other list holds at least the
        // mode's minimum. For example, in MULTI with type MAIN, no main bets and enough live bets,
        // the type becomes LIVE.
        if (getBets().isEmpty() && getBetsByType(nextBetSlipType).size() >= mBetSlipMode.minBets) {
            setBetSlipType(nextBetSlipType);
        }
    }

    @Override
    public boolean isMainStakeDefined() {
        // True with a freebet or in any combo mode; in single mode only when no checked bet has a
        // custom stake and all stakes are equal.
        return hasFreebet() || (!(isSingleMode()) || (!hasCustomBetStake() && isAllStakesEquals()));
    }

    @Override
    public boolean hasCustomBetStake() {
        List<Bet> allBets = getCurrentCheckedBets();
        for (Bet bet : allBets) {
            BetWrapper betW = (BetWrapper) bet;
            if (betW.isCustomStake()) {
                return true;
            }
        }
        return false;
    }

    public void setSystemBetType(SystemBetTypes systemBetType) {
        mSystemBetType = systemBetType;
    }

    private void updateSystemBetType() {
        int checkedBetsSize = getCurrentCheckedBets().size();
        // Counts outside SYSTEM's min..max range are mapped to 0 before asking for the matching
        // options.
        boolean isSystemValid = checkedBetsSize >= BetSlipMode.SYSTEM.minBets
                && checkedBetsSize <= BetSlipMode.SYSTEM.maxBets;
        int betsSize = isSystemValid ? checkedBetsSize : 0;
        setSystemBetTypeArray(SystemBetTypes.getSystemBetTypesArray(betsSize));
    }

    private void setSystemBetTypeArray(SystemBetTypes[] betTypes) {
        // Ignored for a null array or outside SYSTEM mode, which leaves the previous array and
        // index in place.
        if (betTypes == null || mBetSlipMode != BetSlipMode.SYSTEM) {
            return;
        }
        mSystemTypesArray = betTypes;
        mCurrentSystemIndex = 0;
        final String currentTypeName = mSystemBetType.typeName;
        // Keeps the previously chosen type when its name is in the new array, otherwise falls back
        // to index 0; if several names match, the last one wins.
        for (int i = 0; i < betTypes.length; i++) {
            final String item = betTypes[i].typeName;
            if (currentTypeName.equals(item)) {
                mCurrentSystemIndex = i;
            }
        }
        mSystemBetType = betTypes[mCurrentSystemIndex];
    }

    @Override
    public SystemBetTypes[] getSystemBetTypes() {
        return mSystemTypesArray;
    }

    @Override
    public int getCurrentListIndex() {
        // 0 for single mode, 1 for the live list, 2 for the main list.
        return mBetSlipMode == BetSlipMode.SINGLE ? 0 :
                mBetSlipType == BetSlipType.LIVE ? 1 : 2;
    }

    @Override
    public int getCurrentSystemIndex() {
        return mCurrentSystemIndex;
    }

    @Override
    public ArrayList<BetNotification> getGeneralNotifications(Context context, boolean isBetProtectorEnable) {
        // Order is base notifications, then bet protection, error and min-stake; null ones are
        // skipped.
        ArrayList<BetNotification> result = super.getGeneralNotifications(context, isBetProtectorEnable);
        BetNotification notification = mBetProtection.getBetProtectionNotification(context, isBetProtectorEnable);
        if (notification != null) {
            result.add(notification);
        }
        notification = getErrorNotification();
        if (notification != null) {
            result.add(notification);
        }
        notification = getMinStakeNotification();
        if (notification != null) {
            result.add(notification);
        }
        return result;
    }

    @Override
    public void updateBetSlip() {
        switch (mBetSlipMode) {
            case MULTI:
                // MULTI falls back to SINGLE when neither list reaches the MULTI minimum.
                if (getMainBets().size() < BetSlipMode.MULTI.minBets && getLiveBets().size() < BetSlipMode.MULTI.minBets) {
                    setBetSlipMode(BetSlipMode.SINGLE);
                }
                checkCurrentType();
                break;
            case SYSTEM:
                // The type is settled first because updateSystemBetType counts checked bets of the
                // current type.
                checkCurrentType();
                updateSystemBetType();
                break;
            default:
                break;
        }
    }

    private void initBetSlipSession() {
        // Each session gets new protection and settings objects; the placement state is PLACE_BET
        // when confirmation is skipped, else NEXT, and is stored as both the current and the base
        // state.
        mBetProtection = new BetProtection();
        mBettingSettings = new BettingSettings(mApplication.getApplicationContext());
        BetplacementState betplacementState = mBettingSettings.isSkipBetPlacementConfirmation() ? BetplacementState.PLACE_BET : BetplacementState.NEXT;
        setBetplacementState(betplacementState);
        setBaseBetplacementState(betplacementState);
        isSessionActivated = true;
        resetDefaultStakesValues();
    }

    @Override
    public void checkInitialMode(BetSlipMode initialMode) {
        if (isSessionActivated) {
            if (initialMode == null) {
                defineBetSlipMode();
            } else {
                setBetSlipMode(initialMode);
            }
            isSessionActivated = false;
        }
    }

    private void defineBetSlipMode() {
        int mainCount = getMainBets().size(), liveCount = getLiveBets().size();
        boolean enoughMainForMulti, enoughLiveForMulti;
        // MULTI is chosen when either list reaches its minimum, and LIVE is preferred when both
        // do; otherwise SINGLE is chosen if the total reaches SINGLE's minimum, else the mode
        // stays as it is.
        enoughMainForMulti = (mainCount >= BetSlipMode.MULTI.minBets);
        enoughLiveForMulti = (liveCount >= BetSlipMode.MULTI.minBets);
        if (enoughMainForMulti || enoughLiveForMulti) {
            setBetSlipMode(BetSlipMode.MULTI);
            setBetSlipType(enoughLiveForMulti ? BetSlipType.LIVE : BetSlipType.MAIN);
        } else if ((mainCount + liveCount) >= BetSlipMode.SINGLE.minBets) {
            setBetSlipMode(BetSlipMode.SINGLE);
        }
    }
}
