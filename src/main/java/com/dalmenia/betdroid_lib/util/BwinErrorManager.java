/*
 * Singleton that opens the service-failed activity. The new-task flag lets any context start it,
 * and reorder-to-front brings an existing instance forward instead of stacking another.
 */
package com.dalmenia.betdroid_lib.util;

import android.content.Context;
import android.content.Intent;

import com.dalmenia.betdroid_lib.ui.activity.ServiceFailedActivity;

public class BwinErrorManager
{
    private static final BwinErrorManager instance = new BwinErrorManager();

    private BwinErrorManager()
    {
        //nothing to do
    }

    public static BwinErrorManager instance()
    {
        return instance;
    }

    public void reportErrorApplication( Context context )
    {
        Intent it = new Intent( context, ServiceFailedActivity.class );
        it.addFlags( Intent.FLAG_ACTIVITY_NEW_TASK );
        it.addFlags( Intent.FLAG_ACTIVITY_REORDER_TO_FRONT );
        context.startActivity( it );
    }
}
