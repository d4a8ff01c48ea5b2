/*
 * Singleton that counts consecutive connection failures and opens an alert activity with a retry
 * button once the count exceeds the allowed number. The alert activity reports itself through
 * activityResumed and activityPaused; these let closeAlertDialog finish it and allow a new alert
 * once it has paused.
 */
package com.dalmenia.betdroid_lib.util;

import android.content.Context;
import android.content.Intent;
import android.util.Log;

import com.dalmenia.betdroid_lib.AppHelper;
import com.dalmenia.betdroid_lib.R;
import com.dalmenia.betdroid_lib.ui.activity.AlertActivity;

public class BwinAlertManager
{
   
    /**
     * With zero, the first failure in a row already shows the alert.
     */
    private static final int ALLOWED_FAILS = 0;
    private static final BwinAlertManager instance = new BwinAlertManager();
    private int numFails;
    private static boolean isAlertActive = false;
    private static AlertActivity mAlertActivity;

    private BwinAlertManager()
    {
        //nothing to do
    }

    public static BwinAlertManager instance()
    {
        return instance;
    }

    public void reportConnectionSuccess()
    {
        numFails = 0;
    }

    public void reportConnectionFail( Context context )
    {
        numFails++;

        Log.d( BwinAlertManager.class.getName(), "failed connection in a row: " + numFails );

        // No alert is shown while one is active or when the content activity is not visible. The
        // counter still grows, so a later failure can show it.
        if ( numFails <= ALLOWED_FAILS || isAlertActive == true || !AppHelper.getInstance().isContentActivityVisible() )
        {
            return;
        }

        Intent it = new Intent( context, AlertActivity.class );
        it.addFlags( Intent.FLAG_ACTIVITY_NEW_TASK );
        it.addFlags( Intent.FLAG_ACTIVITY_REORDER_TO_FRONT );
        // The extras carry string resource ids, not text.
        it.putExtra( "error_message", R.string.connection_failed_activity_message );
        it.putExtra( "error_button_text", R.string.connection_retry_button );
        context.startActivity( it );
        isAlertActive = true;

    }

    public void closeAlertDialog()
    {
        if ( mAlertActivity != null )
        {
            mAlertActivity.finish();
        }
    }

    public static void activityResumed( AlertActivity connectionFailedActivity )
    {
        mAlertActivity = connectionFailedActivity;
    }

    public static void activityPaused()
    {
        mAlertActivity = null;
        isAlertActive = false;
    }
}
