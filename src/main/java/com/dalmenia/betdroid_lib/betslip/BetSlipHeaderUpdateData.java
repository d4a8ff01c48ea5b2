/*
 * Plain holder for bet-slip header state: the current mode and type, per-mode and per-type boolean
 * states, and count strings. The arrays are stored and returned by reference, so changes made by
 * the caller show through.
 */
package com.dalmenia.betdroid_lib.betslip;

class BetSlipHeaderUpdateData {
    private Betting.BetSlipMode mMode;
    public Betting.BetSlipMode getMode() {
        return mMode;
    }
    public void setMode(Betting.BetSlipMode mode) {
        mMode = mode;
    }
    public Betting.BetSlipType getType() {
        return mType;
    }
    public void setType(Betting.BetSlipType type) {
        mType = type;
    }
    public boolean[] getModesStates() {
        return mModesStates;
    }
    public void setModesStates(boolean[] modesStates) {
        mModesStates = modesStates;
    }
    public boolean[] getTypesStates() {
        return mTypesStates;
    }
    public void setTypesStates(boolean[] typesStates) {
        mTypesStates = typesStates;
    }
    public String[] getCount() {
        return mCount;
    }
    public void setCount(String[] count) {
        mCount = count;
    }
    private Betting.BetSlipType mType;
    private boolean[] mModesStates;
    private boolean[] mTypesStates;
    private String[] mCount;
}
