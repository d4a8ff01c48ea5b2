/*
 * Listens for location provider changes on behalf of one activity and keeps its two location
 * dialogs in step with the device setting. Each PROVIDERS_CHANGED broadcast checks again whether
 * GPS or network location is on. If it is, both dialogs are dismissed; if not, serviceDialog is
 * shown unless one of the dialogs is already visible. The dialogs are created elsewhere and are
 * only shown or dismissed here.
 */
package com.dalmenia.betdroid_lib.location;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.location.LocationManager;

/**
 * Follows the device's location switch (PROVIDERS_CHANGED): when location is turned off, the
 * "turn on location" dialog is shown; once it is on again, both location dialogs are closed.
 */
public class GpsLocationReceiver extends BroadcastReceiver {

    private final Activity activity;
    private final AlertDialog serviceInfoDialog;
    private final AlertDialog serviceDialog;

    public GpsLocationReceiver(Activity activity, AlertDialog serviceInfoDialog, AlertDialog serviceDialog) {
        this.activity = activity;
        this.serviceInfoDialog = serviceInfoDialog;
        this.serviceDialog = serviceDialog;
    }

    @Override
    public void onReceive(Context context, Intent intent) {
        // Other broadcasts are ignored, and nothing is shown for an activity that is finishing,
        // since its window is going away.
        if (!LocationManager.PROVIDERS_CHANGED_ACTION.equals(intent.getAction()) || activity.isFinishing()) {
            return;
        }
        LocationManager manager = (LocationManager) context.getSystemService(Context.LOCATION_SERVICE);
        // Location counts as on when either provider is enabled; a missing LocationManager counts
        // as off.
        boolean enabled = manager != null && (manager.isProviderEnabled(LocationManager.GPS_PROVIDER)
                || manager.isProviderEnabled(LocationManager.NETWORK_PROVIDER));
        if (enabled) {
            dismiss(serviceDialog);
            dismiss(serviceInfoDialog);
        } else if (serviceDialog != null && !serviceDialog.isShowing()
                && (serviceInfoDialog == null || !serviceInfoDialog.isShowing())) {
            serviceDialog.show();
        }
    }

    private static void dismiss(AlertDialog dialog) {
        if (dialog != null && dialog.isShowing()) {
            dialog.dismiss();
        }
    }
}
