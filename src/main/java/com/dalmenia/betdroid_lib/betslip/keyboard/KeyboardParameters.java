/*
 * Holds the settings a keyboard fragment needs: minimum, maximum and initial stake, currency,
 * keyboard type, quick-bet and max-locked flags, bet sign, and whether predefined stakes are
 * hidden. It is Parcelable, so it can travel in a fragment's argument bundle. Setters return this
 * so calls can be chained. writeToParcel and the Parcel constructor must handle the fields in the
 * same order and with the same types.
 */
package com.dalmenia.betdroid_lib.betslip.keyboard;

import android.os.Parcel;
import android.os.Parcelable;

public class KeyboardParameters implements Parcelable {

    /**
     * Defaults apply when setters are not called: minimum 0, maximum 9999999.99, initial 0.
     */
    protected double minimalStakeValue = 0d, maximalStakeValue = 9999999.99d, initialStakeValue;

    protected String currency;
    private int keyboard_type;
    private boolean isQuickBet;
    private boolean isMaxLocked;
    private String betSign;
    private boolean doHidePredefinedStakes = false;

    /**
     * Android uses this creator to rebuild instances from a Parcel, for example when fragment
     * arguments are restored.
     */
    public static final Parcelable.Creator<?> CREATOR = new Parcelable.Creator<KeyboardParameters>() {
        @Override
        public KeyboardParameters createFromParcel(Parcel source) {
            return new KeyboardParameters(source);
        }

        @Override
        public KeyboardParameters[] newArray(int size) {
            return new KeyboardParameters[size];
        }
    };

    public KeyboardParameters() {
    }

    /**
     * Reads fields in exactly the order writeToParcel writes them; each boolean is a single byte,
     * and any nonzero byte means true.
     */
    public KeyboardParameters(Parcel parcel) {
        minimalStakeValue = parcel.readDouble();
        maximalStakeValue = parcel.readDouble();
        initialStakeValue = parcel.readDouble();
        currency = parcel.readString();
        keyboard_type = parcel.readInt();
        isQuickBet = parcel.readByte() != 0l;
        isMaxLocked = parcel.readByte() != 0l;
        betSign = parcel.readString();
        doHidePredefinedStakes = parcel.readByte() != 0l;
    }

    /**
     * The setters do not check the bounds, so a minimum above the maximum is stored as given.
     */
    public KeyboardParameters setMinimalStakeValue(double stakeValue) {
        minimalStakeValue = stakeValue;

        return this;
    }

    public KeyboardParameters setMaximalStakeValue(double stakeValue) {
        maximalStakeValue = stakeValue;

        return this;
    }

    public KeyboardParameters setInitialStake(double stakeValue) {
        initialStakeValue = stakeValue;

        return this;
    }

    public KeyboardParameters setCurrency(String currency) {
        this.currency = currency;

        return this;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // The layout is three doubles, currency, type int, quick-bet byte, max-locked byte, bet
        // sign, then hide byte; a new field must be added at the same position here and in the
        // Parcel constructor.
        dest.writeDouble(minimalStakeValue);
        dest.writeDouble(maximalStakeValue);
        dest.writeDouble(initialStakeValue);
        dest.writeString(currency);
        dest.writeInt(keyboard_type);
        dest.writeByte((byte) (isQuickBet ? 1 : 0));
        dest.writeByte((byte) (isMaxLocked ? 1 : 0));
        dest.writeString(betSign);
        dest.writeByte((byte) (doHidePredefinedStakes ? 1 : 0));
    }

    @Override
    public int describeContents() {
        // Returns 0 because no file descriptors are written.
        return 0;
    }

    /**
     * Compared against KeyboardHelper's types 1 and 2; it stays 0 unless setKeyboardType is
     * called.
     */
    public int getKeyboardType() {
        return keyboard_type;
    }

    public KeyboardParameters setKeyboardType(int keyboard_type) {
        this.keyboard_type = keyboard_type;
        return this;
    }

    public boolean isQuickBet() {
        return isQuickBet;
    }

    public KeyboardParameters setQuickBet(boolean isQuickBet) {
        this.isQuickBet = isQuickBet;

        return this;
    }

    public boolean isMaxLocked() {
        return isMaxLocked;
    }

    public KeyboardParameters setMaxLocked(boolean isLocked) {
        this.isMaxLocked = isLocked;

        return this;
    }

    public boolean isHidePredefinedStakes() {
        return doHidePredefinedStakes;
    }

    public KeyboardParameters setHidePredefinedStakes(boolean isHide) {
        this.doHidePredefinedStakes = isHide;

        return this;
    }

    public String getBetSign() {
        return betSign;
    }

    public KeyboardParameters setBetSign(String betSign) {
        this.betSign = betSign;

        return this;
    }
}
