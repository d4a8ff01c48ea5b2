/*
 * Immutable record of one terms-and-conditions entry: whether the user must accept it, plus its
 * state, name, numeric type and version, all set once by the constructor.
 */
package com.dalmenia.betdroid_lib.pos;

public class TermAndConditions {
    final private boolean mustAccept;
    final private String state;
    final private String tacName;
    final private int tacType;
    final private int tacVersion;

    public TermAndConditions(boolean mustAccept, String state, String tacName, int tacType, int tacVersion) {
        this.mustAccept = mustAccept;
        this.state = state;
        this.tacName = tacName;
        this.tacType = tacType;
        this.tacVersion = tacVersion;
    }

    public boolean isMustAccept() {
        return mustAccept;
    }

    public String getState() {
        return state;
    }

    public String getTacName() {
        return tacName;
    }

    public int getTacType() {
        return tacType;
    }

    public int getTacVersion() {
        return tacVersion;
    }
}
