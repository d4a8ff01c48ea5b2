/*
 * Pairs two ServerDNS values, critical and nonCritical, in package-private fields with getters and
 * setters. Either is null until set, so callers must check before using it.
 */
package com.dalmenia.betdroid_lib.initialize.loadtask.configs;

public class FeedDNSConfig {
    ServerDNS critical;
    ServerDNS nonCritical;

    public ServerDNS getCritical() {
        return critical;
    }

    public void setCritical(ServerDNS critical) {
        this.critical = critical;
    }

    public ServerDNS getNonCritical() {
        return nonCritical;
    }

    public void setNonCritical(ServerDNS nonCritical) {
        this.nonCritical = nonCritical;
    }
}
