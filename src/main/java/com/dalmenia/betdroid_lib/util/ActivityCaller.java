/*
 * Static helpers that start activities, always with the new-task flag so that a non-activity
 * context, such as the application context, can start them. The overloads without a context use
 * the application context captured when the class loads, so the application instance must exist
 * before the class is first used.
 */
package com.dalmenia.betdroid_lib.util;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;

import com.dalmenia.betdroid_lib.BetdroidApplication;

public class ActivityCaller
{
	private static final Context mApplicationContext = BetdroidApplication.instance().getApplicationContext();

	public static void startWebActivityWithIntent( Intent intent )
	{
			startWebActivityWithIntent( mApplicationContext, intent );
	}

	/**
	 * Adds to the intent's existing flags, unlike startActivityWithIntent, which replaces them.
	 */
	public static void startWebActivityWithIntent( Context context, Intent intent )
	{
			intent.addFlags( Intent.FLAG_ACTIVITY_NEW_TASK );
			context.startActivity( intent );
	}

	public static void startActivityWithIntent( Context context, Intent intent )
	{
			intent.setFlags( Intent.FLAG_ACTIVITY_NEW_TASK );
			context.startActivity( intent );
	}

    /**
     * Existing flags are replaced by new-task, then each extra flag is added. A call with no extra
     * flags resolves to the two-argument overload instead.
     */
    public static void startActivityWithIntent( Context context, Intent intent, int... flags )
    {
        intent.setFlags( Intent.FLAG_ACTIVITY_NEW_TASK );
        for(int flag : flags) {
            intent.addFlags(flag);
        }
        context.startActivity( intent );
    }

	public static void startActivityWithClass( Context context, Class<? extends Activity> activityClass )
	{
			Intent intent = new Intent( context, activityClass );
			intent.setFlags( Intent.FLAG_ACTIVITY_NEW_TASK );
			context.startActivity( intent );
	}

	public static void startActivityWithClass( Class<? extends Activity> activityClass )
	{
			startActivityWithClass( mApplicationContext, activityClass );
	}
}
