/*
 * Holds the same three fields as ShowCongratsForWin, an int type, a StringEx description and a
 * winner flag, and formats them identically. The two classes differ only in the name returned by
 * _getMessageName and printed by toString.
 */
package messages;

import common.Message;
import common.StringEx;

public class ShowCongratsForWinToLobby extends Message{
    private static final String MESSAGE_NAME = "ShowCongratsForWinToLobby";

    private int congratsType;
    private StringEx desc;
    private boolean winner;

    public ShowCongratsForWinToLobby() {
    }

    public ShowCongratsForWinToLobby(int congratsType, StringEx desc, boolean winner) {
        this.congratsType = congratsType;
        this.desc = desc;
        this.winner = winner;
    }

    public ShowCongratsForWinToLobby(int msgNumber, int congratsType, StringEx desc, boolean winner) {
        super(msgNumber);
        this.congratsType = congratsType;
        this.desc = desc;
        this.winner = winner;
    }

    /**
     * Being final, this fixes the name string for this class and any subclass, and that name is
     * what tells this message apart from ShowCongratsForWin.
     */
    public final String _getMessageName() {
        return MESSAGE_NAME;
    }

    /**
     * @return Returns the congratsType.
     */
    public int getCongratsType() {
        return congratsType;
    }

    /**
     * @return Returns the desc.
     */
    public StringEx getDesc() {
        return desc;
    }

    /**
     * @return Returns the winner.
     */
    public boolean getWinner() {
        return winner;
    }

    /**
     * @param congratsType The congratsType to set.
     */
    public void setCongratsType(int congratsType) {
        this.congratsType = congratsType;
    }

    /**
     * @param desc The desc to set.
     */
    public void setDesc(StringEx desc) {
        this.desc = desc;
    }

    /**
     * @param winner The winner to set.
     */
    public void setWinner(boolean winner) {
        this.winner = winner;
    }

    public String toString() {
        // Same key order as ShowCongratsForWin, cT then d then w, so log lines of the two types
        // line up except for the MN value.
        return "|MN-" + MESSAGE_NAME + "|mN-" + msgNumber + "|cT-" + congratsType + "|d-" + desc + "|w-" + winner;
    }

}
