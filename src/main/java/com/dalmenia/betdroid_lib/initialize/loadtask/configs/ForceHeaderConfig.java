/*
 * Holds host rules, each a HostInfo: one list for known URLs and one for unknown URLs, plus one
 * default HostInfo for each group. All four fields stay null until their setters run.
 */
package com.dalmenia.betdroid_lib.initialize.loadtask.configs;

import com.dalmenia.betdroid_lib.initialize.loadtask.HostInfo;
import java.util.List;

/** Holds the values the dynacon parsers read into it. */
public class ForceHeaderConfig {

    private HostInfo defaultRule4Known;
    private HostInfo defaultRule4Unknown;
    /**
     * List setters keep the caller's list, so later changes to that list show through the getters.
     */
    private List<HostInfo> knownUrls;
    private List<HostInfo> unknownUrls;

    public HostInfo getDefaultRule4Known() {
        return defaultRule4Known;
    }

    public void setDefaultRule4Known(HostInfo defaultRule4Known) {
        this.defaultRule4Known = defaultRule4Known;
    }

    public HostInfo getDefaultRule4Unknown() {
        return defaultRule4Unknown;
    }

    public void setDefaultRule4Unknown(HostInfo defaultRule4Unknown) {
        this.defaultRule4Unknown = defaultRule4Unknown;
    }

    public List<HostInfo> getKnownUrls() {
        return knownUrls;
    }

    public void setKnownUrls(List<HostInfo> knownUrls) {
        this.knownUrls = knownUrls;
    }

    public List<HostInfo> getUnknownUrls() {
        return unknownUrls;
    }

    public void setUnknownUrls(List<HostInfo> unknownUrls) {
        this.unknownUrls = unknownUrls;
    }
}
