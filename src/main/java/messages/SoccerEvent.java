/*
 * Records one soccer event as four ints (event id, team id, time and value), sent as a message and
 * printed by toString in pipe-delimited form.
 */
package messages;

import common.Message;

public class SoccerEvent extends Message {

    private static final String MESSAGE_NAME = "SoccerEvent";
    private int eventId;
    private int teamId;
    private int time;
    private int value;

    /**
     * Four int arguments select this constructor and five select the next one, where the first is
     * taken as msgNumber; argument count alone decides which runs.
     */
    public SoccerEvent(int eventId, int teamId, int time, int value) {
        this.eventId = eventId;
        this.teamId = teamId;
        this.time = time;
        this.value = value;
    }

    public SoccerEvent(int msgNumber, int eventId, int teamId, int time, int value) {
        super(msgNumber);
        this.eventId = eventId;
        this.teamId = teamId;
        this.time = time;
        this.value = value;
    }

    public final String _getMessageName() {
        return MESSAGE_NAME;
    }


    public SoccerEvent() {
    }

    public int getEventId() {
        return eventId;
    }

    public int getTeamId() {
        return teamId;
    }

    public int getTime() {
        return time;
    }

    public int getValue() {
        return value;
    }

    public void setEventId(int eventId) {
        this.eventId = eventId;
    }

    public void setTeamId(int teamId) {
        this.teamId = teamId;
    }

    public void setTime(int time) {
        this.time = time;
    }

    public void setValue(int value) {
        this.value = value;
    }


    /**
     * Example: msgNumber 7, event 2, team 1, time 45, value 1 gives
     * "|MN-SoccerEvent|mN-7|eI-2|tI-1|t-45|v-1".
     */
    public String toString() {
        return
                "|MN-" + MESSAGE_NAME + "|mN-" + msgNumber + "|eI-" + eventId + "|tI-" + teamId + "|t-" + time + "|v-" +
                        value;
    }

}
