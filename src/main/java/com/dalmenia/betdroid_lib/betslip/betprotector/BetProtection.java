/*
 * Tracks insurance offers for a bet slip: the insurance info and stake, the protectors built from
 * its fees, the user's active and accepted choice, and a state that drives an indicator colour and
 * icon. setInfo rebuilds protectors as fee times stake, keeps one per cent-rounded price, sorts
 * them by insured picks and restores an earlier acceptance. updateBetProtection moves the state
 * when bets, odds or stake change. activateProtector picks a protector, and acceptProtector turns
 * that choice into acceptance and SET.
 */
package com.dalmenia.betdroid_lib.betslip.betprotector;

import android.content.Context;

import com.dalmenia.betdroid_lib.BetdroidApplication;
import com.dalmenia.betdroid_lib.R;
import com.dalmenia.betdroid_lib.betslip.Bet;
import com.dalmenia.betdroid_lib.betslip.BetNotification;
import com.dalmenia.betdroid_lib.betslip.BetWrapper;
import com.dalmenia.betdroid_lib.login.Authorize;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.List;
import java.util.Map;
import java.util.TreeMap;

public class BetProtection {
    private double mStake;
    private BetProtectorState mState;
    private String mCurrency;
    private InsuranceInfo mInfo;
    private List<BetProtector> mProtectors;

    public BetProtection() {
        mState = BetProtectorState.NOT_AVAILABLE;
        mProtectors = new ArrayList<>();
    }

    /**
     * State and currency are always copied. Stake, info and a deep copy of the protectors are
     * copied only when the source has info; otherwise stake stays 0 and the list is empty.
     */
    public BetProtection(BetProtection betProtection) {
        mState = betProtection.getState();
        mProtectors = new ArrayList<>();
        mCurrency = betProtection.getCurrency();
        InsuranceInfo info = betProtection.getInfo();
        if (info != null) {
            mStake = betProtection.getStake();
            mInfo = new InsuranceInfo(betProtection.getInfo());
            for (BetProtector betProtector : betProtection.getProtectors()) {
                mProtectors.add(new BetProtector(betProtector));
            }
        }
    }

    /**
     * Drops protectors whose rounded price is not positive, keeps one per distinct rounded price
     * and replaces mProtectors with the result.
     */
    private void validateProtectors() {
        Map<Double, List<BetProtector>> samePrices = new TreeMap<>();
        List<BetProtector> protectors = new ArrayList<>();

        for (int i = 0; i < mProtectors.size(); i++) {
            BetProtector protector = mProtectors.get(i);
            double protectPrice = getCorrectedProtectorPrice(protector);
            // !(x > 0) also rejects NaN, not only zero and negative prices.
            if (!(protectPrice > 0)) continue;
            if (!hasTheSameCost(protectPrice)) {
                protectors.add(protector);
                continue;
            }

            if (samePrices.containsKey(protectPrice)) {
                samePrices.get(protectPrice).add(protector);
            } else {
                List<BetProtector> list = new ArrayList<>();
                list.add(protector);
                samePrices.put(protectPrice, list);
            }
        }
        // keep one protector per price: the one covering the most picks
        for (double price : samePrices.keySet()) {
            BetProtector maximumPicksProtector = null;
            for (BetProtector betProtector : samePrices.get(price)) {
                // A later protector with an equal pick count does not replace the earlier one. For
                // example, a 2-pick and a 3-pick protector both priced 1.50 leave only the 3-pick
                // one.
                if (maximumPicksProtector != null && betProtector.getNumberOfInsuredPicks() <= maximumPicksProtector.getNumberOfInsuredPicks()) continue;
                maximumPicksProtector = betProtector;
            }
            protectors.add(maximumPicksProtector);
        }
        mProtectors = protectors;
    }

    private double getCorrectedProtectorPrice(BetProtector protector) {
        // Rounds to cents with Math.rint, which breaks exact halves toward even: 0.125 scales to
        // 12.5, rounds to 12 and yields 0.12.
        return Math.rint(protector.getPrice() * 100) / 100;
    }

    private boolean hasTheSameCost(double protectPrice) {
        for (BetProtector item : mProtectors) {
            double otherPrice = getCorrectedProtectorPrice(item);
            if (Double.compare(protectPrice, otherPrice) == 0)  return true;
        }
        return false;
    }

    public BetProtectorState getState() {
        return mState;
    }

    /**
     * Any state other than SET clears every accepted flag; active flags stay as they are.
     */
    public void setState(BetProtectorState mState) {
        this.mState = mState;
        if (mState != BetProtectorState.SET) {
            for (BetProtector protector : mProtectors) {
                protector.setAccepted(false);
            }
        }
    }

    public InsuranceInfo getInfo() {
        return mInfo;
    }

    public void setInfo(InsuranceInfo info, double stake) {
        // With no logged-in user nothing changes, not even the stake.
        if (!Authorize.instance().isLoggedIn()) {
            return;
        }
        // Captured before the list is cleared so it can be matched against the rebuilt protectors.
        BetProtector acceptedProtector = getAcceptedProtector();
        mInfo = info;
        mStake = stake;
        mProtectors.clear();
        if (mInfo != null) {
            for (InsuranceFee fee: mInfo.getFees()) {
                BetProtector protector = new BetProtector();
                // Raw price, e.g. base cost 0.1 at stake 10 gives 1.0. Validation rounds only for
                // comparison and never stores the rounded value.
                double price = fee.getInsuranceBaseCost() * stake;
                protector.setPrice(price);
                protector.setNumberOfInsuredPicks(fee.getNumberOfInsuredPicks());
                mProtectors.add(protector);
            }
        }
        // Validation and sorting must run before the acceptance check so matching sees the final
        // list. Matching uses BetProtector.equals on exact raw prices, so a changed stake or fee
        // loses the old acceptance.
        validateProtectors();
        sortProtectorsByPicksNumber();
        checkAcceptedProtector(info, acceptedProtector);
        setCurrency(BetdroidApplication.instance().getUserData().getBalance().getCurrency());
    }

    /**
     * Transitions apply in sequence to a working copy. SET becomes RESET if the ids, odds or exact
     * stake differ; NOT_AVAILABLE becomes AVAILABLE if the ids differ or protectors exist;
     * AVAILABLE becomes NOT_AVAILABLE if there are no protectors and the ids match. For example,
     * SET with the stake moved from 10 to 20 ends as RESET, and setState then clears acceptance.
     */
    public void updateBetProtection(List<Bet> bets, double stake, double taxRate, boolean isAllWrappedBetsValid) {
        if (!isAllWrappedBetsValid) {
            setState(BetProtectorState.NOT_AVAILABLE);
            return;
        }

        BetProtectorState state = getState();

        // False when there is no info, so a NOT_AVAILABLE slip without insurance info becomes
        // AVAILABLE.
        boolean isEqualsIds = isEqualsIds(getPicksFromBets(bets, taxRate));
        if (state == BetProtectorState.SET
                && (!isEqualsIds || isOddsChanged(getPicksFromBets(bets, taxRate))
                || stake != getStake())) {
            state = BetProtectorState.RESET;
        }

        if (state == BetProtectorState.NOT_AVAILABLE
                && (!isEqualsIds || hasProtectors())) {
            state = BetProtectorState.AVAILABLE;
        }

        if (state == BetProtectorState.AVAILABLE
                && !hasProtectors() && isEqualsIds) {
            state = BetProtectorState.NOT_AVAILABLE;
        }

        setState(state);
    }

    /**
     * Builds one pick per bet in list order, all with the same tax rate. Comparisons are
     * positional, so this order must match the info's picks.
     */
    public PickInfo[] getPicksFromBets(List<Bet> bets, double taxRate) {
        int size = bets.size();
        PickInfo[] picks = new PickInfo[size];
        for (int i = 0; i < size; i++) {
            Bet bet = bets.get(i);
            PickInfo pick = new PickInfo(bet.getOdds().doubleValue(), bet.getId().intValue(), taxRate);
            picks[i] = pick;
        }
        return picks;
    }

    private void checkAcceptedProtector(InsuranceInfo info, BetProtector acceptedProtector) {
        if (acceptedProtector == null || info == null) return;

        if (!isEqualsIds(info.getPicks())) return;

        for (BetProtector protector : mProtectors) {
            if (protector.equals(acceptedProtector)) {
                protector.setActive(true);
                protector.setAccepted(true);
            }
        }
        // If the previously accepted protector is missing from the rebuilt list, the slip is
        // marked RESET.
        if (!hasAcceptedProtector()) {
            setState(BetProtectorState.RESET);
        }
    }

    /**
     * Compares ids position by position. The same ids in another order, a different length, no
     * info or null picks give false, and two empty arrays give true.
     */
    public boolean isEqualsIds(PickInfo[] picks) {
        if (mInfo == null || picks == null) return false;

        PickInfo[] currentPicks = mInfo.getPicks();

        return currentPicks.length == picks.length && !isAnyNotEqualId(currentPicks, picks);
    }

    private boolean isAnyNotEqualId(PickInfo[] currentPicks, PickInfo[] picks) {
        for (int i = 0; i < currentPicks.length; i++) {
            if (!currentPicks[i].getId().equals(picks[i].getId())) return true;
        }
        return false;
    }

    public boolean isOddsChanged(PickInfo[] newPicks) {
        boolean isEqualsIds = isEqualsIds(newPicks);
        // Returns false when the ids differ, so it reports odds changes only on the same picks.
        if (!isEqualsIds) return false;

        PickInfo[] currentPicks = mInfo.getPicks();

        for (int i = 0; i < currentPicks.length; i++) {
            if (!currentPicks[i].getOdd().equals(newPicks[i].getOdd())) return true;
        }
        return false;
    }

    public BetNotification getBetProtectionNotification(Context context, boolean isBetProtectorEnabled) {
        BetNotification result = null;
        // Yields a warning only in RESET while the feature is enabled; otherwise null.
        if (isBetProtectorEnabled && mState == BetProtectorState.RESET) {
            String message = context.getString(R.string.betprotector_reset_message);
            result = new BetNotification(BetNotification.NotificationType.GENERAL_WARNING, message);
        }
        return result;
    }

    public boolean isEnabled() {
        return mInfo != null && mInfo.isEnabled() && mInfo.getFees().size() > 0;
    }

    public List<BetProtector> getProtectors() {
        // Returns the live list, so callers' changes act on this object directly.
        return mProtectors;
    }

    public void setProtectors(List<BetProtector> protectors) {
        mProtectors = protectors;
    }

    public void sortProtectorsByPicksNumber() {
        Collections.sort(mProtectors, new Comparator<BetProtector>() {
            @Override
            public int compare(BetProtector lhs, BetProtector rhs) {
                return lhs.getNumberOfInsuredPicks() > rhs.getNumberOfInsuredPicks() ? 1 : -1;
            }
        });
    }

    public BetProtector getActiveProtector() {
        // If several are active, the last one in the list wins.
        BetProtector protector = null;
        if (mProtectors != null) {
            for (BetProtector protectorItem : mProtectors) {
                if (protectorItem.isActive()) {
                    protector = protectorItem;
                }
            }
        }
        return protector;
    }

    public boolean hasActiveProtector() {
        return getActiveProtector() != null;
    }

    public void activateProtector(int position) {
        // Toggles the protector at position and deactivates the rest, so at most one stays active.
        // An out-of-range position such as -1 deactivates all.
        int counter = mProtectors.size();
        for (int i = 0; i < counter; i++) {
            BetProtector protector = mProtectors.get(i);
            if (i == position) {
                protector.setActive(!protector.isActive());
            } else {
                protector.setActive(false);
            }
        }
    }

    public void deselectAllProtectors() {
        activateProtector(-1);
    }

    public void acceptProtector() {
        int counter = mProtectors.size();
        for (int i = 0; i < counter; i++) {
            BetProtector protector = mProtectors.get(i);
            // Accepted mirrors active. If nothing is active, all acceptance is cleared and the
            // state is left unchanged.
            protector.setAccepted(protector.isActive());
        }
        if (hasAcceptedProtector()) {
            setState(BetProtectorState.SET);
        }
    }

    public void clearAcceptedProtector() {
        // Deselecting first makes acceptProtector clear every accepted flag before the state drops
        // to NOT_AVAILABLE.
        deselectAllProtectors();
        acceptProtector();
        setState(BetProtectorState.NOT_AVAILABLE);
    }

    public BetProtector getAcceptedProtector() {
        BetProtector protector = null;
        if (mProtectors != null) {
            for (BetProtector protectorItem : mProtectors) {
                if (protectorItem.isAccepted()) {
                    protector = protectorItem;
                }
            }
        }
        return protector;
    }

    public boolean hasAcceptedProtector() {
        return getAcceptedProtector() != null;
    }

    public double getStake() {
        return mStake;
    }

    public String getCurrency() {
        return mCurrency;
    }

    public void setCurrency(String currency) {
        mCurrency = currency;
    }

    public boolean hasProtectors() {
        return mProtectors != null && !mProtectors.isEmpty();
    }

    public void onAddBetToBetslip(BetWrapper bet) {
        // Only a pre-match bet invalidates an accepted protection; a live bet leaves the state
        // alone.
        boolean isPreMatchBet = !bet.isLive();
        if (isPreMatchBet && hasAcceptedProtector()) {
            setState(BetProtectorState.RESET);
        }
    }

    public enum BetProtectorState {
        /**
         * Each state carries a colour resource and an icon glyph string; SET's glyph differs from
         * the other three.
         */
        AVAILABLE(R.color.betprotector_available, "\ue6d3"),
        NOT_AVAILABLE(R.color.betprotector_non_available, "\ue6d3"),
        SET(R.color.betprotector_seted, "\ue6d1"),
        RESET(R.color.betprotector_reseted, "\ue6d3");

        public final int colorID;
        public final String iconS;

        BetProtectorState(int colorID, String iconS) {
            this.colorID = colorID;
            this.iconS = iconS;
        }
    }
}
