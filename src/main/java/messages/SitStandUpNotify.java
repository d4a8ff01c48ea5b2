/*
 * Describes a player sitting or standing up through a player name, a seat number, an int request
 * type and a seated flag, filled by a constructor or the setters and printed by toString in
 * pipe-delimited form.
 */
package messages;

import common.Message;

public class SitStandUpNotify extends Message {

    private static final String MESSAGE_NAME = "SitStandUpNotify";
    private String playerName;
    private int seatNo;
    /**
     * An int code whose values are not interpreted in this class; any int is accepted.
     */
    private int reqType;
    /**
     * Defaults to false after the no-argument constructor.
     */
    private boolean isSeatedPlayer;

    public SitStandUpNotify(int msgNumber, String playerName, int seatNo, int reqType, boolean isSeatedPlayer) {
        super(msgNumber);
        this.playerName = playerName;
        this.seatNo = seatNo;
        this.reqType = reqType;
        this.isSeatedPlayer = isSeatedPlayer;
    }

    /**
     * Leaves msgNumber to Message's no-argument constructor, unlike the five-argument form.
     */
    public SitStandUpNotify(String playerName, int seatNo, int reqType, boolean isSeatedPlayer) {
        this.playerName = playerName;
        this.seatNo = seatNo;
        this.reqType = reqType;
        this.isSeatedPlayer = isSeatedPlayer;
    }

    public final String _getMessageName() {
        return MESSAGE_NAME;
    }


    public SitStandUpNotify() {
    }

    public boolean getIsSeatedPlayer() {
        return isSeatedPlayer;
    }

    public String getPlayerName() {
        return playerName;
    }

    public int getReqType() {
        return reqType;
    }

    public int getSeatNo() {
        return seatNo;
    }

    public void setIsSeatedPlayer(boolean isSeatedPlayer) {
        this.isSeatedPlayer = isSeatedPlayer;
    }

    public void setPlayerName(String playerName) {
        this.playerName = playerName;
    }

    public void setReqType(int reqType) {
        this.reqType = reqType;
    }

    public void setSeatNo(int seatNo) {
        this.seatNo = seatNo;
    }


    /**
     * Example: msgNumber 7, name "p1", seat 2, type 1, seated true gives
     * "|MN-SitStandUpNotify|mN-7|pN-p1|sN-2|rT-1|iSP-true".
     */
    public String toString() {
        return
                "|MN-" + MESSAGE_NAME + "|mN-" + msgNumber + "|pN-" + playerName + "|sN-" + seatNo + "|rT-" + reqType +
                        "|iSP-" + isSeatedPlayer;
    }

}
