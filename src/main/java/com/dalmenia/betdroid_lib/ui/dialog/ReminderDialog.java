/*
 * Shows a reminder dialog every hour and holds the timer while the dialog is on screen. The
 * constructor subscribes the callback at a one-hour interval and starts the timer. Each tick calls
 * show, which pauses the timer and picks a fragment dialog for an AbstractActivity or a plain
 * Dialog for any other activity. Closing either dialog resumes the timer, so the next hour is
 * counted from that moment. isStarted makes repeated pause or resume calls no-ops.
 */
package com.dalmenia.betdroid_lib.ui.dialog;

import android.app.Activity;
import android.app.Dialog;
import android.content.DialogInterface;
import android.view.View;
import android.view.Window;
import android.widget.Button;

import com.dalmenia.betdroid_lib.AppHelper;
import com.dalmenia.betdroid_lib.R;
import com.dalmenia.betdroid_lib.ui.activity.AbstractActivity;
import com.dalmenia.betdroid_lib.ui.fragment.InfoDialogFragment;
import com.dalmenia.betdroid_lib.util.IntervalTimer;

/**
 * Class used to show reminder dialog
 * 
 */
public class ReminderDialog {

  private final IntervalTimer.Callback callback = new IntervalTimer.Callback() {
    @Override
    public void actionPerformed() {
      show();
    }
  };

  private InfoDialogFragment fragmentDialog;
  private int interval;
  private Dialog prefsDialog;
  /**
   * Mirrors whether the timer is running, so pause and resume reach the timer only on a real
   * change.
   */
  private boolean isStarted;

  private IntervalTimer timer;

  public ReminderDialog() {
    interval = getInterval();
    timer = new IntervalTimer();
    timer.subscribe(interval, callback);

    resume();
  }
  
  /**
   * Returns the reminder interval in milliseconds (one hour)
   * 
   * @return int
   */
  private int getInterval() {
    // 60 * 60 * 1000 = 3,600,000 ms, well within int range.
    return 60 * 60 * 1000;
  }

  /**
   * Shows dialog for activity extending {@link AbstractActivity}
   * 
   * @param activity
   */
  private void showFragmentDialog(Activity activity) {
    // On dismiss the reference is cleared and the timer restarts, so resetDialog then finds
    // nothing to dismiss.
    InfoDialogFragment.OnDismissInfoListener l = new InfoDialogFragment.OnDismissInfoListener() {
      @Override
      public void onDismiss(DialogInterface dialog) {
          fragmentDialog = null;
          resume();
      }
    };
    fragmentDialog = InfoDialogFragment.newInstance(activity.getResources(), Dialogs.REMINDER, l);
    // show routes only AbstractActivity instances here, so this cast holds.
    fragmentDialog.show(  ((AbstractActivity)activity ).getSupportFragmentManager(), "current_dialog_fragment");
  }

  /**
   * Shows a plain dialog for activity not extending {@link AbstractActivity}
   * 
   * @param activity
   */
  private void showPrefsDialog(Activity activity) {
    // The dialog cannot be cancelled, so only its OK button or resetDialog closes it, and both
    // resume the timer.
    prefsDialog = new Dialog(activity);
    prefsDialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
    prefsDialog.setContentView(R.layout.prefs_reminder_dialog);
    prefsDialog.setCancelable(false);
    {
      Button closeButton = (Button) prefsDialog.findViewById(R.id.dialog_button_ok);
      closeButton.setOnClickListener(new View.OnClickListener() {
        @Override
        public void onClick(View v) {
          prefsDialog.dismiss();
          resume();
          prefsDialog = null;
        }
      });
    }
    prefsDialog.show();
  }
  
  /**
   * Pauses timer
   */
  public void pause() {
    if (isStarted) {
      timer.pause();
      isStarted = false;
    }

  }

  /**
   * Dismisses the reminder dialog, if present, and resumes the timer.
   */
  public void resetDialog() {
	// Each branch resumes; if both dialogs exist, isStarted makes the second resume do nothing.
	if(fragmentDialog != null)
	{
	    fragmentDialog.dismiss();
	    fragmentDialog = null;
	    resume();
	}
	if(prefsDialog != null)
	{
	 prefsDialog.dismiss();
     prefsDialog = null;
     resume();
	}
  }
  
  /**
   * Resumes timer
   */
  public void resume() {
    if (!isStarted) {
      timer.resume();
      isStarted = true;
    }
  }

  /**
   * Displays dialog
   */
  public void show() {
    // Pausing first stops further ticks while a dialog is showing.
    pause();
    Activity activity = AppHelper.getInstance().getCurrentActivity();
    if(!(activity instanceof AbstractActivity)){
      showPrefsDialog(activity);
    } else {
      showFragmentDialog(activity);
    }
  }
}
