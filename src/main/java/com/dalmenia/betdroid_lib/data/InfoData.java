/*
 * Immutable pairing of one data kind with its loading job and timing. All four values are fixed in
 * the constructor and are only read afterwards.
 */
package com.dalmenia.betdroid_lib.data;

import com.dalmenia.betdroid_lib.data.background_job.IBackgroundJob;

/**
 * A periodically refreshed kind of data: the job that loads it, the pause between loads and the
 * delay before the first one (milliseconds).
 */
public class InfoData {

    private final InfoType infoType;
    private final IBackgroundJob backgroundJob;
    private final long updateInterval;
    private final long startDelay;

    /**
     * Makes no checks: a null job or negative times are stored as given.
     */
    public InfoData(InfoType infoType, IBackgroundJob backgroundJob, long updateInterval, long startDelay) {
        this.infoType = infoType;
        this.backgroundJob = backgroundJob;
        this.updateInterval = updateInterval;
        this.startDelay = startDelay;
    }

    public InfoType getInfoType() { return infoType; }

    public IBackgroundJob getBackgroundJob() { return backgroundJob; }

    public long getUpdateInterval() { return updateInterval; }

    public long getStartDelay() { return startDelay; }
}
