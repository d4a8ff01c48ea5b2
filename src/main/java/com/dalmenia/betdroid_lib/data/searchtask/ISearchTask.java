/*
 * Contract for a background search job: execution time in nanoseconds, an update trigger, and the
 * resulting Info or error.
 */
package com.dalmenia.betdroid_lib.data.searchtask;

import com.dalmenia.betdroid_lib.data.info.Info;

public interface ISearchTask extends com.dalmenia.betdroid_lib.data.background_job.IBackgroundJob {

	long getOnExecuteNanoseconds();

	void setOnExecuteNanoseconds(long nanoSeconds);

	void doUpdate();

	Info getInfo();

	boolean hasError();

	Exception getErrorInfo();
}
