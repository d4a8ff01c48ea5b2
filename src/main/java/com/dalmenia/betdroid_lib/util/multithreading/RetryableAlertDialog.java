/*
 * Wraps an alert dialog whose positive button acts as a retry button, and posts every dialog
 * operation to a Handler on the main looper so it runs on the main thread. The constructor posts
 * the dialog's creation, so the object can be built from any thread. Because one handler runs its
 * posts in order, that creation runs before any show, dismiss, enable or disable posted later.
 */
package com.dalmenia.betdroid_lib.util.multithreading;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.Dialog;
import android.content.DialogInterface;
import android.os.Handler;
import android.os.Looper;
import android.view.View;
import android.view.WindowManager;
import android.widget.Button;

import com.dalmenia.betdroid_lib.R;
import com.dalmenia.betdroid_lib.util.QuietRunnable;
import com.dalmenia.betdroid_lib.util.UiHelper;

public class RetryableAlertDialog implements RetryableDialog {
	
	private volatile Dialog delegate;
	private Handler uiThreadHandler = new Handler(Looper.getMainLooper());
	
	@Override
    public synchronized void showDialog(final View.OnClickListener onRetryButtonClickListener) {
        uiThreadHandler.post(new Runnable() {
            @Override
            public void run() {
                try {
                    // The button is fetched only after show, so the dialog's views exist when the
                    // retry listener is attached.
                    delegate.show();
                    Button okButton = getOkDialogButton();
                    okButton.setOnClickListener(onRetryButtonClickListener);
                }
                catch(WindowManager.BadTokenException exception)
                {
                    //if activity was killed by OS we have this exception
                }
            }
        });
     }
	
	@Override
    public synchronized void dismissDialog() {
		uiThreadHandler.post(new QuietRunnable() {
			@Override
			protected void quietRun() {                
                if(delegate.isShowing())
	                delegate.dismiss();				
			};
		});
    }

    @Override
    public void enableRetryButton() {
        uiThreadHandler.post(new QuietRunnable() {
            @Override
            protected void quietRun() {
                Button okButton = getOkDialogButton();
                // The button is null while the dialog has not been shown, and then nothing
                // changes.
                if(okButton != null) {
                    okButton.setEnabled(true);
                    okButton.setText(R.string.config_file_load_dialog_retry_button_text); //FIXME: Why text is set here
                }
            }
        });
    }

    @Override
    public void disableRetryButton() {
        uiThreadHandler.post(new QuietRunnable() {
            @Override
            protected void quietRun() {
                Button okButton = getOkDialogButton();
                if(okButton != null) {
                    okButton.setEnabled(false);
                    okButton.setText(R.string.config_file_load_dialog_in_progress); //FIXME: Why text is set here
                }
            }
        });
    }

    private Button getOkDialogButton() {
        // The cast requires UiHelper.createDialog to return an AlertDialog.
        return ((AlertDialog) delegate).getButton(DialogInterface.BUTTON_POSITIVE);
    }

    public RetryableAlertDialog(final Activity destActivity, final String message) {
		uiThreadHandler.post(new Runnable() {
			@Override
			public void run() {
				delegate = UiHelper.createDialog(destActivity, message, null);
			}
		});
	}
}
