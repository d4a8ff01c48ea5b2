/*
 * Bundles the inputs of a craps game request: Vectors of bets, lines and extended attributes, an
 * auto-spin flag, and two Hashtables for button and off-bet mappings. Everything is set by a
 * constructor or a setter and read back by getters without checks. The collections are held by
 * reference, so they stay shared with whoever built them. toString dumps all six fields after the
 * message name and the inherited msgNumber.
 */
package messages;

import common.Message;

import java.util.Hashtable;
import java.util.Vector;

public class CrapsNewGameRequest extends Message {

    private static final String MESSAGE_NAME = "CrapsNewGameRequest";

    private Vector betsVect;
    private Vector linesVect;
    private boolean isAutoSpin;
    private Vector extendedAttributes;
    /**
     * Hashtable rejects null keys and values, so whoever fills buttonMap or offBetMap must avoid
     * nulls or get a NullPointerException from put.
     */
    private Hashtable buttonMap;
    private Hashtable offBetMap;

    public CrapsNewGameRequest() {
    }

    /**
     * The argument order is bets, lines, auto-spin flag, attributes, then the two maps. The three
     * Vectors, like the two Hashtables, can be swapped among themselves without a compile error.
     */
    public CrapsNewGameRequest(int msgNumber, Vector bV, Vector lV, boolean iAS, Vector eA, Hashtable bM, Hashtable oBM) {
        super(msgNumber);
        this.betsVect = bV;
        this.linesVect = lV;
        this.isAutoSpin = iAS;
        this.extendedAttributes = eA;
        this.buttonMap = bM;
        this.offBetMap = oBM;
    }

    /**
     * Same as the form above, but msgNumber is left to Message's no-argument constructor.
     */
    public CrapsNewGameRequest(Vector bV, Vector lV, boolean iAS, Vector eA, Hashtable bM, Hashtable oBM) {
        this.betsVect = bV;
        this.linesVect = lV;
        this.isAutoSpin = iAS;
        this.extendedAttributes = eA;
        this.buttonMap = bM;
        this.offBetMap = oBM;
    }

    public final String _getMessageName() {
        return MESSAGE_NAME;
    }

    public Vector getBetsVect() {
        return betsVect;
    }

    public Hashtable getButtonMap() {
        return buttonMap;
    }

    public Vector getExtendedAttributes() {
        return extendedAttributes;
    }

    public boolean getIsAutoSpin() {
        return isAutoSpin;
    }

    public Vector getLinesVect() {
        return linesVect;
    }

    public Hashtable getOffBetMap() {
        return offBetMap;
    }

    public void setBetsVect(Vector betsVect) {
        this.betsVect = betsVect;
    }

    public void setButtonMap(Hashtable buttonMap) {
        this.buttonMap = buttonMap;
    }

    public void setExtendedAttributes(Vector extendedAttributes) {
        this.extendedAttributes = extendedAttributes;
    }

    public void setIsAutoSpin(boolean isAutoSpin) {
        this.isAutoSpin = isAutoSpin;
    }

    public void setLinesVect(Vector linesVect) {
        this.linesVect = linesVect;
    }

    public void setOffBetMap(Hashtable offBetMap) {
        this.offBetMap = offBetMap;
    }

    /**
     * Hashtables print as "{key=value, ...}" and the flag as true or false. With empty
     * collections, the tail reads "|iAS-false|eA-[]|bM-{}|oBM-{}".
     */
    public String toString() {
        return new StringBuffer().append("|MN-")
                .append(MESSAGE_NAME).append("|mN-").append(this.msgNumber)
                .append("|bV-").append(this.betsVect)
                .append("|lV-").append(this.linesVect)
                .append("|iAS-").append(this.isAutoSpin)
                .append("|eA-").append(this.extendedAttributes)
                .append("|bM-").append(this.buttonMap)
                .append("|oBM-").append(this.offBetMap).toString();
    }
}
