/*
 * Pairs a dns string with a base string. Both are set in the constructor and can each be replaced
 * later through its setter, with no null or format checks.
 */
package com.dalmenia.betdroid_lib.initialize.loadtask.configs;

public class ServerDNS{

    public ServerDNS(String dns, String base) {
        this.dns = dns;
        this.base = base;
    }

    public void setBase(String base) {
        this.base = base;
    }

    public String getBase() {
        return base;
    }

    public void setDns(String dns) {
        this.dns = dns;
    }

    public String getDns() {
        return dns;
    }

    /**
     * Declared after the methods. Fields are initialised before the constructor body runs, so
     * their position has no effect.
     */
    private String dns;
    private String base;
}
