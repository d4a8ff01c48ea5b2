/*
 * Decides whether to show a hidden environment-settings icon and wires a long press on it to open
 * EnviromentActivity. setEnvironmentSettingsIcon first resets the enabled flag, the logger and the
 * mock-icon preference and hides the views. If the app config enables the icon and supplies both
 * whitelists, it resolves the device's IPv4 address through ExecutorServiceHelper and hops back to
 * the main thread. There showEnvButtond re-enables everything only when the IP and the Android ID
 * both match. The class is a process-wide singleton that holds the application context.
 */
package com.dalmenia.betdroid_lib.util;

import com.dalmenia.common_lib.Logger;
import android.content.Context;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.os.Handler;
import android.os.Looper;
import android.util.Log;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;

import com.dalmenia.betdroid_lib.Prefs;
import com.dalmenia.betdroid_lib.brandconfig.AppConfig;
import com.dalmenia.betdroid_lib.environments.EnvPrefs;
import com.dalmenia.betdroid_lib.environments.EnviromentActivity;
import com.dalmenia.betdroid_lib.flavours.Flavour;
import com.dalmenia.betdroid_lib.initialize.loadtask.configs.GeneralConfig;
import com.dalmenia.betdroid_lib.initialize.loadtask.configs.SettingsIconConfig;
import com.dalmenia.betdroid_lib.pos.ExecutorServiceHelper;

import java.net.Inet4Address;
import java.net.InetAddress;
import java.net.NetworkInterface;
import java.util.ArrayList;
import java.util.Enumeration;

import app.logging.AppLogger;

public class EnvironmentSwitcherPageHelper {

    public interface IGetLocalIpaddress{
         void fetchLocalIp(String localipaddress);

    }

    /**
     * Created lazily by the synchronized getInstance; the first caller's application context is
     * kept, and contexts passed later are ignored.
     */
    private static EnvironmentSwitcherPageHelper instance;
    private final Context context;
    private IGetLocalIpaddress iGetLocalIpaddress;

    public static synchronized EnvironmentSwitcherPageHelper getInstance(Context context) {
        if (instance == null)
            instance = new EnvironmentSwitcherPageHelper(context.getApplicationContext());
        return instance;
    }

    private EnvironmentSwitcherPageHelper(Context context){
        this.context=context;
    }

    // Resolves the local IP address off the main thread and delivers it on the main thread
    public void getLocalIpAddressSettingIcon(Context context, IGetLocalIpaddress iGetLocalIpaddress){
        // A one-element array lets the anonymous Runnable store its result, since it cannot assign
        // a captured local; the worker writes it before posting, so the posted callback reads the
        // final value.
        final String[] localipaddress = {""};
        Runnable o = new Runnable(){
            @Override
            public void run() {
                  localipaddress[0] = fetchLocalIpAddress(context);
                 // The callback is posted to the main looper because showEnvButtond changes view
                 // visibility, which Android allows only on the UI thread.
                 Handler handler = new Handler(Looper.getMainLooper());
                 handler.post(new Runnable() {
                     @Override
                     public void run() {
                         iGetLocalIpaddress.fetchLocalIp(localipaddress[0]);
                     }
                 });
            }
        };
       new ExecutorServiceHelper(o).executeTask();
    }

    /**
     * With a null icon the reset and the whitelist check are both skipped, and the stored flags
     * keep their earlier values.
     */
    public void setEnvironmentSettingsIcon(ImageView envSettingsIcon, LinearLayout LayoutStubEnvSettings) {
        if (envSettingsIcon != null) {
            // Everything is reset before the asynchronous check, so a device that is no longer
            // whitelisted ends up with the icon hidden; only a later match can turn it back on.
            Prefs.setIsSettingsiconEnabled(context, false);
            AppLogger.setEnabled(false);
            enableSettingsIcon(false, envSettingsIcon, LayoutStubEnvSettings);
            EnvPrefs.setMockEnvSettingsIcon(context, false);
            try {
                GeneralConfig generalConfig = AppConfig.instance().getGeneralConfig();
                if (generalConfig != null) {
                    SettingsIconConfig settingsIconConfig = generalConfig.getSettingsIconConfig();
                    if (settingsIconConfig != null && settingsIconConfig.isDisplaySettingsIcon()) {
                        final ArrayList<String> ipAddressList = settingsIconConfig.getIpAddress();
                        final ArrayList<String> secureIdList = settingsIconConfig.getSecureId();
                        // If either list is missing, no lookup starts and the icon stays in the
                        // reset, hidden state from this block.
                        if (ipAddressList != null && secureIdList != null) {
                            iGetLocalIpaddress = new IGetLocalIpaddress() {
                                @Override
                                public void fetchLocalIp(String localipaddress) {
                                    Logger.e("SettingsIcon","Thread-##"+Thread.currentThread().getName());
                                    String  uniqueDeviceId = SystemHelper.getAndroidId(context);
                                    Log.e("SettingsIcon","ipAddress:"+localipaddress+", UUID:"+uniqueDeviceId);
                                    showEnvButtond(envSettingsIcon, LayoutStubEnvSettings, ipAddressList, secureIdList, localipaddress, uniqueDeviceId);
                                }

                            };
                            getLocalIpAddressSettingIcon(context,iGetLocalIpaddress);
                        }
                    }
                }
            } catch (Exception err) {
                // A failure while reading the config is only printed, and the icon keeps the reset
                // state.
                err.printStackTrace();
            }
        }
        // "prodMarket" stands for the build's flavour: prodMarketTest and prodTest builds always show
        // the icon, and this prodMarket build only through the whitelist check. With an icon given,
        // Prefs.isSettingsiconEnabled reads the flag set to false above, so it is false on this pass.
        if (Prefs.isSettingsiconEnabled(context) || "prodMarket".equalsIgnoreCase((Flavour.prodMarketTest.name()))
                ||"prodMarket".equalsIgnoreCase((Flavour.prodTest.name())
        )) {
            EnvPrefs.setMockEnvSettingsIcon(context, true);
            enableSettingsIcon(true, envSettingsIcon, LayoutStubEnvSettings);
            initSettingIconClickEvent(envSettingsIcon);
        }
    }

    // Shows the icon only when both the device IP and the Android ID are whitelisted
    public void showEnvButtond(ImageView envSettingsIcon, LinearLayout LayoutStubEnvSettings, ArrayList<String> ipAddressList, ArrayList<String> secureIdList, String ipAddress, String AndroidID) {
        if (ipAddress != null && ipAddressList.contains(ipAddress.trim())) {
            if (AndroidID != null && secureIdList.contains(AndroidID.trim())) {
                Prefs.setIsSettingsiconEnabled(context, true);
                AppLogger.setEnabled(true);
                EnvPrefs.setMockEnvSettingsIcon(context, true);
                enableSettingsIcon(true, envSettingsIcon, LayoutStubEnvSettings);
                initSettingIconClickEvent(envSettingsIcon);
            }
        }
    }

    /**
     * GONE rather than INVISIBLE, so hidden views take no layout space; each null view is skipped
     * on its own.
     */
    private void enableSettingsIcon(boolean visibile, final ImageView envSettingsIcon, final LinearLayout LayoutStubEnvSettings) {
        if (envSettingsIcon != null) {
            envSettingsIcon.setVisibility(visibile ? View.VISIBLE : View.GONE);
        }
        if (LayoutStubEnvSettings != null) {
            LayoutStubEnvSettings.setVisibility(visibile ? View.VISIBLE : View.GONE);
        }
    }

    /**
     * The icon opens the settings screen only on a long press; returning true consumes the press
     * so no ordinary click follows it.
     */
    private void initSettingIconClickEvent(ImageView envSettingsIcon) {
        if (envSettingsIcon == null) {
            return;
        }
        envSettingsIcon.setOnLongClickListener(new View.OnLongClickListener() {
            @Override
            public boolean onLongClick(View view) {
                Intent intent = new Intent(context, EnviromentActivity.class);
                // NEW_TASK is needed because the held context is the application context, not an
                // Activity.
                intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                context.startActivity(intent);
                return true;
            }
        });
    }

    // Returns the first non-loopback IPv4 address, or an empty string
    private String fetchLocalIpAddress(Context context){
        ((ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE)).getNetworkInfo(ConnectivityManager.TYPE_WIFI);
        try {
            for (Enumeration<NetworkInterface> en = NetworkInterface.getNetworkInterfaces(); en.hasMoreElements(); ) {
                NetworkInterface nets = en.nextElement();
                for (Enumeration<InetAddress> enumIpAddress = nets.getInetAddresses(); enumIpAddress.hasMoreElements(); ) {
                    InetAddress inetAddress = enumIpAddress.nextElement();
                    if (!inetAddress.isLoopbackAddress() && inetAddress instanceof Inet4Address) {
                        return inetAddress.getHostAddress();
                    }
                }
            }
        } catch (Exception ex) {

        }
       return "";
    }
}
