/*
 * A BroadcastReceiver that, on every broadcast it gets, asks SystemHelper for the IP address and
 * passes itself as the listener; the change callback then starts the geo IP call.
 */
package geolocation.com;

import android.app.Activity;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

import com.dalmenia.betdroid_lib.util.SystemHelper;

import geolocation.IpChangeListener;

/**
 * Registered for connectivity changes while logged in: on each change it asks for the public IP
 * address, and when that differs from the stored one it starts a geolocation for the IP change.
 */
public class IpChangeReciever extends BroadcastReceiver implements IpChangeListener {
    /**
     * Handed to SystemHelper with each IP lookup.
     */
    private final Activity activity;

    public IpChangeReciever(Activity activity) {
        this.activity = activity;
    }

    @Override
    public void onReceive(Context context, Intent intent) {
        SystemHelper.getIPAddress(this, activity);
    }

    @Override
    public void onIpAddressChanged(String ipAddress) {
        // The address itself is not used; only the change triggers the call.
        SystemHelper.triggetGeoIpcall();
    }
}
