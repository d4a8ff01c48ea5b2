/*
 * Models a placed bet slip as a data holder that is also a Collection of its Bets. Every
 * Collection method delegates to one synchronized list, while the other fields hold stake, payout,
 * tax, state and early-payout data set from outside. getSummary builds a sorted, length-limited
 * text of event and market names. canEarlyPayout combines the slip's flags, type, state, winnings
 * and EarlyPayout data into one yes/no answer.
 */
package com.dalmenia.betdroid_lib.betslip;

import com.dalmenia.betdroid_lib.betslip.betprotector.BetProtectorInfo;
import com.dalmenia.betdroid_lib.pos.earlypayout.EarlyPayout;

import java.util.ArrayList;
import java.util.Collection;
import java.util.Collections;
import java.util.Date;
import java.util.Iterator;
import java.util.List;
import java.util.Set;

public class PosBetSlip implements BetSlip {

    /**
     * Boxed values without initializers, such as stake and totalOdds, stay null until set. The
     * payout, tax and max-payout amounts below start at 0.0 with empty currency strings.
     */
    private Double stake;
    private String externalTId;

    private Double maxPayout = 0.00d;
    private String maxPayoutCurrency = "";

    private Double mTax = 0.00d;
    private String mTaxCurrency = "";

    private Double mPayout = 0.00d;
    private String mPayoutCurrency = "";

    private String mWinnings = "";
    private boolean isEarlyPayout;
    private boolean isContainsLiveBets;
    private boolean isFreeBet;
    private EarlyPayout earlyPayoutData;
    private String licenseID;

    private Date conclusionDate;
    private String state;
    private Double totalOdds;
    private String currency;
    private String number;
    private Integer id;
    private int typeID;
    private String typeName;

    private String outcome;
    private String type;

    private BetProtectorInfo betProtectorInfo;

    /**
     * Each single call on this list is synchronized on the list itself. The iterator handed out by
     * iterator() is not, so a loop over the slip gets no locking from it.
     */
    private List<Bet> bets = Collections.synchronizedList(new ArrayList<Bet>());

    public BetProtectorInfo getBetProtectorInfo() {
        return betProtectorInfo;
    }

    public void setBetProtectorInfo(BetProtectorInfo betProtectorInfo) {
        this.betProtectorInfo = betProtectorInfo;
    }

    public String getType() {
        return type;
    }

    public void setType(String type) {
        this.type = type;
    }

    public void setTotalOdds(Double odds) {
        totalOdds = odds;
    }

    public Double getTotalOdds() {
        return totalOdds;
    }

    public void setTypeID(int typeID) {
        this.typeID = typeID;
    }

    public void setTypeName(String typeName) {
        this.typeName = typeName;
    }

    public int getTypeID() {
        return typeID;
    }

    public String getTypeName() {
        return typeName;
    }

    public String getOutcome() {
        return outcome;
    }

    public void setOutcome(String outcome) {
        this.outcome = outcome;
    }

    /**
     * add and the other Collection methods forward straight to bets, so duplicates, nulls and
     * ordering follow ArrayList rules.
     */
    @Override
    public boolean add(Bet object) {
        return bets.add(object);
    }

    @Override
    public boolean addAll(Collection<? extends Bet> collection) {
        return bets.addAll(collection);
    }

    @Override
    public void clear() {
        bets.clear();
    }

    @Override
    public boolean contains(Object object) {
        return bets.contains(object);
    }

    @Override
    public boolean containsAll(Collection<?> collection) {
        return bets.containsAll(collection);
    }

    @Override
    public boolean isEmpty() {
        return bets.isEmpty();
    }

    @Override
    public Iterator<Bet> iterator() {
        return bets.iterator();
    }

    @Override
    public boolean remove(Object object) {
        return bets.remove(object);
    }

    @Override
    public boolean removeAll(Collection<?> collection) {
        return bets.removeAll(collection);
    }

    @Override
    public boolean retainAll(Collection<?> collection) {
        return bets.retainAll(collection);
    }

    @Override
    public int size() {
        return bets.size();
    }

    @Override
    public Object[] toArray() {
        return bets.toArray();
    }

    @Override
    public <T> T[] toArray(T[] array) {
        return bets.toArray(array);
    }

    public Double getStake() {
        return stake;
    }

    public void setStake(Double stake) {
        this.stake = stake;
    }

    public Date getConclusionDate() {
        return conclusionDate;
    }

    public void setConclusionDate(Date conclusionDate) {
        this.conclusionDate = conclusionDate;
    }

    public String getState() {
        return state;
    }

    public void setState(String state) {
        this.state = state;
    }

    public String getCurrency() {
        return currency;
    }

    public void setCurrency(String currency) {
        this.currency = currency;
    }

    public String getNumber() {
        return number;
    }

    public void setNumber(String number) {
        this.number = number;
    }

    public Integer getId() {
        return id;
    }

    /**
     * Appends each bet in the set to the existing list without clearing it first, so calling this
     * twice duplicates entries; insertion order is the set's iteration order.
     */
    public void setBets(Set<Bet> bets) {
        for (Bet b : bets)
            add(b);
    }

    public void setId(Integer id) {
        this.id = id;
    }

    /**
     * Always reports false, whatever the bets or isContainsLiveBets say.
     */
    @Override
    public Boolean isLive() {
        return false;
    }

    /**
     * Passes this slip as the collection. Copying it into an ArrayList goes through toArray, which
     * the synchronized list performs under its lock.
     */
    @Override
    public CharSequence getSummary(int max) {
        return getSummary(this, max);
    }

    /**
     * Copies the bets, sorts them by their natural order and joins "event: market" pairs with ",
     * ". It then drops the trailing separator and, if the text is longer than maxLength, cuts it
     * at maxLength and appends an ellipsis. For "A"/"Win" and "B"/"Goals" the text is "A: Win, B:
     * Goals" (16 chars), and with maxLength 10 it becomes "A: Win, B:…". An empty slip yields "",
     * and a null name appears as "null".
     */
    private final String getSummary(Collection<Bet> unsortedBets, int maxLength) {
        StringBuilder sb = new StringBuilder();

        ArrayList<Bet> bets = new ArrayList<>(unsortedBets);
        Collections.sort(bets);
        for (Bet b : bets) {
            String eventName = b.getEventName();
            String gameName = b.getMarketName();
            CharSequence subtitle = eventName + ": " + gameName;
            sb.append(subtitle);
            sb.append(", ");
        }

        // Every entry ends with ", " and is at least 4 characters long, so any non-empty text
        // passes this check and loses exactly its final separator.
        if (sb.length() > 2 && sb.charAt(sb.length() - 2) == ',')
            sb.delete(sb.length() - 2, sb.length());

        String summary;
        if (sb.length() > maxLength)
            summary = sb.substring(0, maxLength) + "\u2026"; //ellipses
        else
            summary = sb.toString();

        return summary;
    }

    public String getExternalTId() {
        return externalTId;
    }

    public void setExternalTId(String externalTId) {
        this.externalTId = externalTId;
    }

    public Double getMaxPayout() {
        return maxPayout;
    }

    public void setMaxPayout(Double maxPayout) {
        this.maxPayout = maxPayout;
    }

    public String getMaxPayoutCurrency() {
        return maxPayoutCurrency;
    }

    public void setMaxPayoutCurrency(String maxPayoutCurrency) {
        this.maxPayoutCurrency = maxPayoutCurrency;
    }

    public String getTaxCurrency() {
        return mTaxCurrency;
    }

    public void setTaxCurrency(String mTaxCurrency) {
        this.mTaxCurrency = mTaxCurrency;
    }

    public Double getTax() {
        return mTax;
    }

    public void setTax(Double mTax) {
        this.mTax = mTax;
    }

    public Double getPayout() {
        return mPayout;
    }

    public void setPayout(Double payout) {
        this.mPayout = payout;
    }

    public String getPayoutCurrency() {
        return mPayoutCurrency;
    }

    public void setPayoutCurrency(String payoutCurrency) {
        this.mPayoutCurrency = payoutCurrency;
    }

    public String getWinnings() {
        return mWinnings;
    }

    public void setWinnings(String winnings) {
        this.mWinnings = winnings;
    }

    public boolean isEarlyPayout() {
        return isEarlyPayout;
    }

    public void setEarlyPayout(boolean isEarlyPayout) {
        this.isEarlyPayout = isEarlyPayout;
    }

    public boolean isFreeBet() {
        return isFreeBet;
    }

    public void setFreeBet(boolean isFreeBet) {
        this.isFreeBet = isFreeBet;
    }

    public boolean isContainsLiveBets() {
        return isContainsLiveBets;
    }

    public void setContainsLiveBets(boolean isContainsLiveBets) {
        this.isContainsLiveBets = isContainsLiveBets;
    }

    public EarlyPayout getEarlyPayoutData() {
        return earlyPayoutData;
    }

    public void setEarlyPayoutData(EarlyPayout earlyPayoutData) {
        this.earlyPayoutData = earlyPayoutData;
    }

    /**
     * True only when early-payout data exists and allows early payout, the slip is not a free bet
     * but contains live bets, the type is the single-bet mode, and the state equals "OPEN"
     * ignoring case. A null state fails that comparison. The winnings must then parse as a double,
     * and the early payout value must lie strictly between 0 and it: a value of 12.5 with winnings
     * "20.00" gives true, and with "12.5" gives false.
     */
    public boolean canEarlyPayout() {
        boolean result = false;
        if (earlyPayoutData != null
                && !isFreeBet
                && isContainsLiveBets
                && earlyPayoutData.isEarlyPayoutPossible()
                && getTypeID() == Betting.BetSlipMode.SINGLE.typeID
                && "OPEN".equalsIgnoreCase(getState())) {
            String winningsStr = getWinnings();
            double winningsNum;
            // Missing, empty or non-numeric winnings give false rather than an error.
            if (winningsStr == null || winningsStr.isEmpty()) {
                return false;
            }

            try {
                winningsNum = Double.parseDouble(winningsStr);
            } catch (NumberFormatException e) {
                return result;
            }

            double earlyPayout = earlyPayoutData.getEarlyPayoutValue();
            result = earlyPayout > 0 && earlyPayout < winningsNum;
        }

        return result;
    }

    public String getLicenseID() {
        return licenseID;
    }

    public void setLicenseID(String licenseID) {
        this.licenseID = licenseID;
    }
}
