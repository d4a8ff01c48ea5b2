/*
 * Contract for a dialog with a retry button that callers show, dismiss, enable and disable.
 */
package com.dalmenia.betdroid_lib.util.multithreading;

import android.view.View;

public interface RetryableDialog {
	void showDialog(View.OnClickListener onRetryButtonClickListener);
	void dismissDialog();
    void enableRetryButton();
    void disableRetryButton();
}
