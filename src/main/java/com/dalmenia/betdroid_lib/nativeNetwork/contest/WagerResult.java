/*
 * Lists the wager outcomes, each tied to a numeric code, with a lookup from a code back to its
 * constant.
 */
package com.dalmenia.betdroid_lib.nativeNetwork.contest;

public enum WagerResult {
    Pending(0),
    Win(1),
    WinHalf(2),
    Lose(3),
    LoseHalf(4),
    Push(5),
    NoBet(6),
    NoBetCanceled(7),
    NoBetPitchChg(8),
    NoBetShort(9),
    Void(10);


    private int resultType;

    /**
     * Scans the constants in declaration order and returns the first one with a matching code; a
     * code with no match, such as 11 or -1, gives null.
     */
    public static WagerResult valueOf(int resultType) {
        for (WagerResult c : WagerResult.values()) {
            if (c.resultType == resultType) {
                return c;
            }
        }
        return null;
    }

    WagerResult(int resultType) {
        this.resultType = resultType;
    }

    public int getResultType() {
        return this.resultType;
    }

    public void setResultType(int resultType) {
        this.resultType = resultType;

    }
}
