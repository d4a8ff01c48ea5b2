package com.pg.client.common;

import java.util.Hashtable;

public class ServerTimeSync {
    private static Hashtable serverTimeMap = new Hashtable();


    private long referenceServerTime = 0;
    private long timeDifference = 0;     //time different (in sec) between server's time and local time
    private long timeUTCDiff = 0;        //time different (in sec) between local time and UTC
    private boolean isSet = false;
    private int serverId;

    private ServerTimeSync(int serverId) {
        this.serverId = serverId;
    } // ServerTimeSync

    /**
     * Keyed by the id as a string; a new entry is built with the id that was asked for,
     * so getServerId returns the lookup id.
     */
    public static ServerTimeSync getServerTimeSyncForDomain(int serverId) {
        ServerTimeSync st =
                (ServerTimeSync) serverTimeMap.get(Integer.toString(serverId));
        if (st == null) {
            st = new ServerTimeSync(serverId);
            serverTimeMap.put(Integer.toString(serverId), st);
        }
        return st;
    } // getServerTimeSyncForDomain

    /**
     * Result is in seconds, not millis: local seconds shifted by the offset stored in
     * setReferenceTime.
     */
    public synchronized long getCurrentServerTime() {
        long currentTime = System.currentTimeMillis();
        return (currentTime / 1000) + this.timeDifference;
    } // getCurrentServerTime()

    public int getServerId() {
        return this.serverId;
    } // getServerId()

    /**
     * Returns the UTC offset in millis, not the server offset; 5 seconds gives 5000.
     */
    public long getTimeDifference() {
        return (this.timeUTCDiff * 1000);
    } // getTimeDifference()

    public long getTimeUTC() {
        return System.currentTimeMillis() / 1000 + this.timeUTCDiff;
    }//getTimeUTC()

    public boolean isSet() {
        return this.isSet;
    } // isSet()

    /**
     * Offsets are fixed at call time; a server time of 1000 against local 990 stores 10, so later
     * reads add 10 to local seconds. The clock is read twice, so the two offsets may differ by a
     * second.
     */
    public void setReferenceTime(long serverTime, long timeUTC) {
        referenceServerTime = serverTime;
        timeDifference = referenceServerTime - (System.currentTimeMillis() / 1000);
        timeUTCDiff = timeUTC - (System.currentTimeMillis() / 1000);
        isSet = true;
    } // setReferenceTime

    public void setSet(boolean set) {
        this.isSet = set;
    }

} // ServerTimeSync
