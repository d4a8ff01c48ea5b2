// Stand-in for the legacy GCM client library's com.google.android.gcm.GCMBroadcastReceiver (old SDK extras
// gcm.jar, not served); not the real thing. Hands each broadcast to the app's GCM intent service.
package com.google.android.gcm;

import android.app.Activity;
import android.content.BroadcastReceiver;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;

public class GCMBroadcastReceiver extends BroadcastReceiver {

    @Override
    public final void onReceive(Context context, Intent intent) {
        Intent serviceIntent = new Intent(intent);
        serviceIntent.setComponent(new ComponentName(context, getGCMIntentServiceClassName(context)));
        context.startService(serviceIntent);
        setResult(Activity.RESULT_OK, null, null);
    }

    /** Class name of the service that handles the messages; "{package}.GCMIntentService" by default. */
    protected String getGCMIntentServiceClassName(Context context) {
        return context.getPackageName() + ".GCMIntentService";
    }
}
