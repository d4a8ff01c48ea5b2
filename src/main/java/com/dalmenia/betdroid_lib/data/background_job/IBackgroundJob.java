/*
 * doUpdate runs the load. After it, getInfo gives the result, while hasError and getErrorInfo
 * describe a failure. Whoever runs the job sets and reads the nanosecond value.
 */
package com.dalmenia.betdroid_lib.data.background_job;

import com.dalmenia.betdroid_lib.data.info.Info;

/**
 * A data load run off the main thread: doUpdate does the work, then its result or error is read.
 */
public interface IBackgroundJob {

    void doUpdate();

    Info getInfo();

    boolean hasError();

    Exception getErrorInfo();

    long getOnExecuteNanoseconds();

    void setOnExecuteNanoseconds(long onExecuteNanoseconds);
}
