/*
 * Callback contract for reporting the progress, start and finish of an operation.
 */
package com.dalmenia.betdroid_lib.adapters;

// progress observer
public interface ProgressObserver
{
	void onProgress(Object progress);

	void onStarted(Object successData);

	void onFinished(Object failureData);
}
