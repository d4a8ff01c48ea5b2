/*
 * Turns a deep-link Uri into a DeepLinkAction through the factory, runs it, and then closes
 * itself. onCreate resolves the action and runs a WrapperAction at once. onResume either starts
 * DeepLinkActionAsyncTask right away or, when the action asks to wait for config and data
 * preloading is active, waits until the first-data-preloaded broadcast arrives. The action field
 * is cleared at the end of onResume, so a later resume finds null and simply finishes.
 */
package com.dalmenia.betdroid_lib.deeplinking;

import android.app.Activity;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.net.Uri;
import android.os.Bundle;

import com.dalmenia.betdroid_lib.Prefs;
import com.dalmenia.betdroid_lib.R;
import com.dalmenia.betdroid_lib.data.DataPreloader;
import com.dalmenia.betdroid_lib.deeplinking.actions.DeepLinkAction;
import com.dalmenia.betdroid_lib.deeplinking.actions.DeepLinkActionAsyncTask;
import com.dalmenia.betdroid_lib.deeplinking.actions.DeepLinkActionFactory;
import com.dalmenia.betdroid_lib.deeplinking.actions.WrapperAction;
import com.dalmenia.betdroid_lib.tracking.TrackerHandler;
import com.dalmenia.betdroid_lib.tracking.WrapperAppsFlyerTracker;
import com.dalmenia.betdroid_lib.ui.ActivityHelper;

import app.logging.AppLogger;

public class DeepLinkActionActivity extends Activity {

    public static final String PARAM_URL = "param_deep_link_action_activity_url";

    private Uri deepLinkActionUri;
    private DeepLinkAction deepLinkAction;

    @Override
    public void onCreate(final Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        setContentView(R.layout.deeplink_activity);

        AppLogger.log(AppLogger.LogCategory.DeepLink, "DeepLinkActionActivity.onCreate param_url=" + deepLinkActionUri);
        if(deepLinkActionUri == null) {
            // The Uri comes from the intent data. Without data it is null, the factory returns
            // null, and onResume finishes the activity.
            deepLinkActionUri = getIntent().getData();
        }

        // Both colours come from Prefs strings. Color.parseColor throws IllegalArgumentException
        // if a string cannot be parsed.
        ActivityHelper.setStatusBarColor(this, Color.parseColor(Prefs.getStatusTopColor(this)), Color.parseColor(Prefs.getStatusBottomColor(this)));

        // Returns null for a null Uri or one without an authority, and an UnknownAction for any
        // Uri it does not recognise.
        deepLinkAction = DeepLinkActionFactory.getInstance(deepLinkActionUri);

        WrapperAppsFlyerTracker.handleDeepLinkActivityOnCreate(this);
        TrackerHandler.getInstance().registerIntent(getIntent());

        // A WrapperAction is launched here and the activity finishes. Calling finish() in onCreate
        // skips onResume, so this action is never run a second time.
        if (deepLinkAction != null && deepLinkAction instanceof WrapperAction) {
            deepLinkAction.runExternalDeeplink(this);
            finish();
        }
    }

    @Override
    public void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        // Only registers the new intent with the tracker; the action is not resolved again.
        TrackerHandler.getInstance().registerIntent(intent);
    }

    @Override
    public void onPause() {
        AppLogger.log(AppLogger.LogCategory.Initialization, "DeepLinkActionActivity.onPause           activity=" + this);
        super.onPause();
    }

    @Override
    public void onResume() {
        super.onResume();

        // A null action means there is nothing to run, so the activity just closes.
        if(deepLinkAction == null) {
            finish();
            return;
        }

        if(deepLinkAction.waitConfigLoading() && DataPreloader.getInstance(this).isPreloadData()) {
            AppLogger.log(AppLogger.LogCategory.Initialization, "DeepLinkActionActivity.onResume wait...  activity=" + this);

            // Copies are taken because the field is set to null at the end of this method, long
            // before the broadcast may arrive, and the anonymous receiver needs effectively final
            // values.
            final Uri finalDeepLinkActionUri = deepLinkActionUri;
            final DeepLinkAction finalDeeplinkAction = deepLinkAction;
            DataPreloader.getInstance(this).registerReceiverFirstDataPreloaded(new BroadcastReceiver() {
                @Override
                public void onReceive(Context context, Intent intent) {

                    AppLogger.log(AppLogger.LogCategory.Initialization, "DeepLinkActionActivity. onReceive...     activity=" + DeepLinkActionActivity.this);

                    // Unregisters before dispatching, so the receiver fires only once.
                    DataPreloader.getInstance(context).unregisterReceiverDataPreloaded(this);
                    dispatchDeepLinkAction(DeepLinkActionActivity.this, finalDeepLinkActionUri, finalDeeplinkAction);
                }
            });
        } else {
            AppLogger.log(AppLogger.LogCategory.Initialization, "DeepLinkActionActivity.onResume          activity=" + this);
            executeDeepLinkAction(deepLinkActionUri, deepLinkAction);
        }

        // Clearing the field makes any later onResume finish the activity instead of running the
        // same action again.
        deepLinkAction = null;
    }

    /**
     * Static entry point used from the anonymous receiver. It forwards straight to
     * executeDeepLinkAction.
     */
    public static void dispatchDeepLinkAction(DeepLinkActionActivity activity, final Uri deepLinkActionUri, DeepLinkAction deepLinkAction) {
        activity.executeDeepLinkAction(deepLinkActionUri, deepLinkAction);
    }

    private void executeDeepLinkAction(final Uri uri, final DeepLinkAction action) {
        AppLogger.log(AppLogger.LogCategory.Initialization, "DeepLinkActionActivity.executeDeepLinkAction  act=" + this + " uri=" + uri + " action=" + action);
        // The task validates the action, runs its background work, launches it and finishes this
        // activity.
        new DeepLinkActionAsyncTask(this, uri, action).execute();
    }

}
