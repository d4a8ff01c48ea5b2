/*
 * Android system helpers for notifications, URL routing, device and network facts, and a handful
 * of app-level actions. Every notification path ends in the private makeNotification that takes a
 * small-icon resource id. That method creates the channel, builds the notification, takes a fresh
 * id from Prefs and posts it; the marketing variant with an image first loads a bitmap on a
 * background thread. URLs go either to a deep-link handler, to CommonWebViewActivity, or to an
 * external ACTION_VIEW browser. No state is shared between calls except what is kept in Prefs and
 * on the BetdroidApplication and GeoLocationManager singletons.
 */
package com.dalmenia.betdroid_lib.util;

import com.dalmenia.common_lib.Logger;
import android.app.Activity;
import android.app.ActivityManager;
import android.app.AlarmManager;
import android.app.DownloadManager;
import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.drawable.Drawable;
import android.media.AudioManager;
import android.media.Ringtone;
import android.media.RingtoneManager;
import android.net.ConnectivityManager;
import android.net.LinkAddress;
import android.net.LinkProperties;
import android.net.Network;
import android.net.NetworkCapabilities;
import android.net.NetworkInfo;
import android.net.Uri;
import android.net.http.SslError;
import android.os.BatteryManager;
import android.os.Build;
import android.os.Environment;
import android.os.StatFs;
import android.os.Vibrator;
import android.provider.Settings;
import android.telephony.TelephonyManager;
import android.text.TextUtils;
import android.util.Log;
import android.webkit.URLUtil;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.app.NotificationCompat;

import geolocation.GeoLocationManager;

import geolocation.IpChangeListener;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.target.CustomTarget;
import com.bumptech.glide.request.transition.Transition;
import com.dalmenia.betdroid_lib.AppHelper;
import com.dalmenia.betdroid_lib.BetdroidApplication;
import com.dalmenia.betdroid_lib.InitializeManager;
import com.dalmenia.betdroid_lib.Prefs;
import com.dalmenia.betdroid_lib.R;
import com.dalmenia.betdroid_lib.brandconfig.AppConfig;
import com.dalmenia.betdroid_lib.deeplinking.DeepLinkActionActivity;
import com.dalmenia.betdroid_lib.login.PortalKibanaLogInput;
import com.dalmenia.betdroid_lib.pos.ExecutorServiceHelper;
import com.dalmenia.betdroid_lib.pos.PosManager;
import com.dalmenia.betdroid_lib.tracking.DortaTixPushDismissReceiver;
import com.dalmenia.betdroid_lib.ui.ActivityHelper;
import com.dalmenia.betdroid_lib.ui.activity.CommonWebViewActivity;
import com.dalmenia.betdroid_lib.wrapper_handler.InterceptorLoginHandler;
import com.dalmenia.kibana.KinesisLogger;
import com.dalmenia.kibana.model.KibanaAppNotification;
import com.dalmenia.kibana.model.KibanaEventTracker;
import com.velvetec.client.ClientDeviceConfigListenerNotFoundException;
import com.velvetec.client.DependenciesNotFoundException;
import com.velvetec.client.GeolocationInProgressException;
import com.velvetec.client.InvalidLicenseFormatException;
import com.velvetec.client.IsUpdatingLocationException;
import com.velvetec.client.NetworkConnectionException;
import com.velvetec.client.PermissionNotGrantedException;
import com.velvetec.client.ReasonCode;
import com.google.firebase.perf.network.FirebasePerfUrlConnection;
import com.google.gson.Gson;

import java.io.IOException;
import java.io.InputStream;
import java.io.RandomAccessFile;
import java.io.UnsupportedEncodingException;
import java.net.HttpURLConnection;
import java.net.Inet4Address;
import java.net.InetAddress;
import java.net.NetworkInterface;
import java.net.SocketException;
import java.net.URL;
import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;
import java.text.DecimalFormat;
import java.text.SimpleDateFormat;
import java.util.Collections;
import java.util.Date;
import java.util.Enumeration;
import java.util.LinkedList;
import java.util.List;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import org.json.JSONArray;
import org.json.JSONException;

import app.logging.AppLogger;
import app.logging.AsyncTask2;

/**
 * Every member except infoOfTaskWithActivity is static, so callers never need an instance, and the
 * class holds no fields beyond the two icon-size constants.
 */
public class SystemHelper {

    /**
     * Size in dp handed to BigNotificationIconRenderer for most large notification icons.
     */
    private static final int NOTIFICATION_ICON_SIZE_DP = 35;
    /**
     * The free-bet icon is rendered slightly smaller, at 30 dp instead of 35.
     */
    private static final int NOTIFICATION_FREEBET_ICON_SIZE_DP = 30;

    /**
     * Shorthand that fixes the small icon to notification_small_icon; all the send methods except
     * the login one come through here.
     */
    private static void makeNotification(Context context, CharSequence title, CharSequence body, Bitmap icon, Intent intent, Uri soundUri, NotificationCompat.Style style) {
        // Passes everything through unchanged and inserts only the default small-icon drawable id.
        makeNotification(context, title, body, R.drawable.notification_small_icon, icon, intent, soundUri, style);
    }

    /**
     * Opens the URL in CommonWebViewActivity with the header flag false.
     */
    public static void openUrlInInternalBrowser(Context context, String url) {
        openUrlInInternalBrowser(context, url, false);
    }

    /**
     * Central posting routine. The channel must exist before notify on Android 8+, and one id from
     * Prefs serves as both the notification id and the PendingIntent request code.
     */
    private static void makeNotification(Context context, CharSequence title, CharSequence body, int iconId, Bitmap icon, Intent intent, Uri soundUri, NotificationCompat.Style style) {
        // The ticker reads body first, so title "Goal" and body "2-1" give "2-1 - Goal".
        CharSequence ticker = TextUtils.concat(body, " - ", title);

        // Records in the event tracker that this notification is a system push rather than an
        // in-app one, before anything is built.
        KibanaAppNotification.getInstance().setInAPP("false");
        KibanaEventTracker.getInstance().logPushNotificationMessage();

        // Called on every post; creating a channel whose id already exists does not reset the
        // user's settings for that channel.
        createNotificationChannel(context);

        // The channel id is the package name, matching the id used in createNotificationChannel.
        NotificationCompat.Builder nb = new NotificationCompat.Builder(context, context.getPackageName());

        // When the caller passes no style, a BigTextStyle lets a long body expand instead of being
        // cut to one line.
        nb.setColor((context.getResources().getColor(R.color.notification_icon_small_back)))
                .setContentTitle(title)
                .setContentText(body)
                .setTicker(ticker.toString())
                .setSmallIcon(iconId)
                .setStyle(style != null ? style : new NotificationCompat.BigTextStyle().bigText(body))
                .setWhen(System.currentTimeMillis())
                .setAutoCancel(true);

        // The large icon is attached only for the SPORTS product; other products show the small
        // icon alone, even when a bitmap was rendered.
        if ("SPORTS".equalsIgnoreCase(BetdroidApplication.instance().getPlayerMetricsProductName())) {
            nb.setLargeIcon(icon);
        }

        // A null sound leaves the builder without a sound of its own.
        if (soundUri != null) {
            nb.setSound(soundUri);
        }

        // A fresh id per post keeps earlier notifications on screen. It also keeps PendingIntents
        // distinct, because PendingIntent identity ignores extras and the request code is what
        // tells two of them apart.
        int nextSystemNotificationId = Prefs.getNextSystemNotificationId(context);

        AppConfig asConfig = AppConfig.instance();
        // The dismiss hook is attached only when an Dortatix config is present. Each level of the
        // config chain may be null.
        if(null != asConfig && null != asConfig.getTrackerConfig()) {
            if(null != asConfig.getTrackerConfig().getDortatixConfig()) {
                // The receiver learns which notification was swiped away from the notificationId
                // extra.
                Intent dismiss = new Intent(context, DortaTixPushDismissReceiver.class);
                dismiss.putExtra("notificationId", nextSystemNotificationId);
                // FLAG_UPDATE_CURRENT replaces the extras if a broadcast PendingIntent with this
                // request code already exists. FLAG_IMMUTABLE is the mutability choice Android 12+
                // requires.
                PendingIntent dissmissAction = PendingIntent.getBroadcast(context, nextSystemNotificationId, dismiss, PendingIntent.FLAG_IMMUTABLE | PendingIntent.FLAG_UPDATE_CURRENT);
                nb.setDeleteIntent(dissmissAction);
            }
        }

        // Tapping starts the caller's intent; with the per-post request code, two notifications
        // with different payload extras each open with their own payload.
        PendingIntent pendingIntent = PendingIntent.getActivity(context, nextSystemNotificationId, intent, PendingIntent.FLAG_IMMUTABLE);

        nb.setContentIntent(pendingIntent);

        NotificationManager manager = (NotificationManager) context.getSystemService(Context.NOTIFICATION_SERVICE);
        // Posting reuses the id from Prefs, so the dismiss broadcast and this notification refer
        // to the same number.
        manager.notify(nextSystemNotificationId, nb.build());
    }

    /**
     * The boolean travels under the extra key hide_header_tag, and the URL under the same key that
     * getInAppBrowserIntent uses.
     */
    public static void openUrlInInternalBrowser(Context context, String url, boolean alwaysShowActionBar) {
        Intent intent = new Intent(context, CommonWebViewActivity.class);
        intent.putExtra("intent.extra.transferred.url", url);
        intent.putExtra("hide_header_tag", alwaysShowActionBar);
        // The intent is handed to PortalPageStarter instead of being started directly, so the
        // activity is started through its home-at-root stack.
        PortalPageStarter.startActivityStackWithHomeAtRoot(context, intent);
    }

    /**
     * Image variant used by sendMarketingNotification. It returns at once and posts later from the
     * Glide callbacks; the sound, style and title are settled there.
     */
    private static void makeNotification(final Context context, CharSequence title, final CharSequence body, Bitmap icon,
                                         final Intent intent, final Uri soundUri, String url, final String campaignId) {

        final CharSequence contentTitle = title;

        // A plain thread is started so the caller never waits on the image request.
        new Thread(new Runnable() {
            @Override
            public void run() {

                // The style object is captured by the callback and only gets its picture once the
                // bitmap arrives.
                final NotificationCompat.BigPictureStyle bigPictureStyle = new NotificationCompat.BigPictureStyle();

                bigPictureStyle.setBigContentTitle(contentTitle);
                bigPictureStyle.setSummaryText(body);

                // Glide decodes the URL as a Bitmap and hands it to the CustomTarget below instead
                // of to a view.
                Glide.with(context).asBitmap()
                        .load(url)
                        .into(new CustomTarget<Bitmap>() {
                            @Override
                            public void onResourceReady(@NonNull Bitmap resource, @Nullable Transition<? super Bitmap> transition) {
                                // On success the notification keeps the caller's sound and shows
                                // the picture; an empty title falls back to the app name.
                                bigPictureStyle.bigPicture(resource);
                                SystemHelper.showNotification(context, !TextUtils.isEmpty(contentTitle) ? contentTitle : context.getString(R.string._app_name), body, icon, intent, soundUri, bigPictureStyle);
                            }

                            @Override
                            public void onLoadCleared(@Nullable Drawable placeholder) {
                                // If the load is cleared, the notification is still posted, but
                                // with no picture, the default ringtone and the BigTextStyle
                                // default.
                                SystemHelper.showNotification(context, !TextUtils.isEmpty(contentTitle) ? contentTitle : context.getString(R.string._app_name), body, icon, intent, getDefaultNotificationRingtoneUri(), null);
                            }

                            @Override
                            public void onLoadFailed(@Nullable Drawable errorDrawable) {
                                super.onLoadFailed(errorDrawable);
                                // Failure takes the same fallback as a cleared load, so a bad
                                // image URL still yields a text notification.
                                SystemHelper.showNotification(context, !TextUtils.isEmpty(contentTitle) ? contentTitle : context.getString(R.string._app_name), body, icon, intent, getDefaultNotificationRingtoneUri(), null);
                            }
                        });
            }
        }).start();
    }

    /**
     * Public entry point for the private IPv4 lookup, used by getLocalIpAddress.
     */
    public static String getInterfaceIpv4Address(NetworkInterface netInetface) {
        return getIPv4Address(netInetface);
    }

    private static String getIPv4Address(NetworkInterface networkInterface) {
        for (Enumeration<InetAddress> enumeration = networkInterface.getInetAddresses(); enumeration.hasMoreElements(); ) {
            InetAddress inetAddress = enumeration.nextElement();
            // The instanceof check drops IPv6 addresses, and the loopback check drops 127.0.0.1.
            if (!inetAddress.isLoopbackAddress() && inetAddress instanceof Inet4Address) {
                return inetAddress.getHostAddress();
            }
        }
        return null;
    }

    /**
     * Public wrapper so the image callbacks and other callers can post with the default small
     * icon.
     */
    public static void showNotification(Context context, CharSequence title, CharSequence body, Bitmap icon, Intent intent, Uri soundUri, NotificationCompat.Style style) {
        makeNotification(context, title, body, icon, intent, soundUri, style);
    }

    /**
     * Each byte becomes two uppercase hex digits, so the output is twice the input length. For
     * example {0x0A, (byte) 0xFF} gives "0AFF", and an empty array gives "".
     */
    public static String bytesToHex(byte[] bytes) {
        final char[] hexArray = "0123456789ABCDEF".toCharArray();
        char[] hexChars = new char[bytes.length * 2];
        int v;
        for ( int i = 0; i < bytes.length; i++ ) {
            // Masking with 0xFF turns a negative byte such as -1 into 255 before the shifts, which
            // keeps the table index in 0..15.
            v = (((int) bytes[i]) & 0xFF);

            // The high nibble comes first: for v = 0xA7, v >>> 4 is 10 ("A") and v & 0x0F is 7
            // ("7").
            hexChars[i * 2] = hexArray[v >>> 4];
            hexChars[i * 2 + 1] = hexArray[v & 0x0F];
        }
        return new String(hexChars);
    }

    /**
     * Title-cases words by uppercasing the first letter after each whitespace. For example
     * "samsung galaxy" gives "Samsung Galaxy"; null and "" come back unchanged.
     */
    private static String capitalize(String s)
    {
        if (TextUtils.isEmpty(s))
        {
            return s;
        }
        char[] arr = s.toCharArray();
        // Starts true so the first letter of the string is capitalized even without leading
        // whitespace.
        boolean capitalizeNext = true;
        StringBuilder phrase = new StringBuilder();
        for (char c : arr)
        {
            // Digits and symbols do not clear the flag, so in "1st" the first letter after the
            // digit is raised, giving "1St".
            if (capitalizeNext && Character.isLetter(c))
            {
                phrase.append(Character.toUpperCase(c));
                capitalizeNext = false;
                continue;
            }
            else if (Character.isWhitespace(c))
            {
                // Whitespace itself is appended unchanged by the line below; it only re-arms
                // capitalization.
                capitalizeNext = true;
            }
            phrase.append(c);
        }
        return phrase.toString();
    }

    /**
     * Two-stage test: the active network must be connected, and then its capabilities must include
     * VALIDATED or INTERNET. Any failure in the first stage returns false.
     */
    public static boolean checkInternetConnection(Context _context) {
        ConnectivityManager cm;
        boolean isConnected;
        try
        {
            // Any exception here, including a missing ConnectivityManager, counts as offline.
            cm = (ConnectivityManager) _context.getSystemService(Context.CONNECTIVITY_SERVICE);
            NetworkInfo networkInfo = cm.getActiveNetworkInfo();
            isConnected = networkInfo != null && networkInfo.isConnected();
        }
        catch (Exception ignored) { return false; }

        // The capabilities are only consulted once the legacy NetworkInfo has reported connected.
        if (isConnected)
        {
            try
            {
                // A network that reports connected but lacks both capabilities, or whose
                // capabilities are null, ends as false.
                NetworkCapabilities nc = cm.getNetworkCapabilities(cm.getActiveNetwork());
                isConnected = nc != null && (nc.hasCapability(NetworkCapabilities.NET_CAPABILITY_VALIDATED) || nc.hasCapability(
                    NetworkCapabilities.NET_CAPABILITY_INTERNET));
            }
            // if the capabilities can't be read, the connected network is trusted
            catch (Exception ignored) { return true; }
        }
        // Reached with the first-stage result when not connected, or with the capability result
        // otherwise.
        return isConnected;
    }

    /**
     * Lists the interfaces and returns true as soon as a checked name contains "tun", "ppp" or
     * "pptp". A SocketException while listing gives false.
     */
    public static boolean checkVpn(){
        try {
            List<NetworkInterface> interfaces = Collections.list(NetworkInterface.getNetworkInterfaces());
            String name = "";
            for (NetworkInterface intf : interfaces) {
                // The name variable is only updated for interfaces that are up; it starts as "",
                // which matches none of the substrings.
                if(intf.isUp()) {
                    name = intf.getName();
                }
                AppLogger.verbose("DEBUG", "IFACE NAME: "+name);

                // This is a plain substring test, so any name containing these letters, such as
                // "tun0" or "ppp0", matches.
                if(name.contains("tun")
                    || name.contains("ppp")
                    || name.contains("pptp")){

                    return true;
                }
            }
        }catch (SocketException se){
            se.printStackTrace();
        }

        return false;
    }

    /**
     * Removes every notification this app has posted, whichever method created it.
     */
    public static void clearNotifications(Context _context) {
        NotificationManager notificationManager = (NotificationManager) _context.getSystemService(Context.NOTIFICATION_SERVICE);
        notificationManager.cancelAll();
    }

    /**
     * Returns -1, 0 or 1, for example compareLong(3, 5) is -1.
     */
    public static int compareLong(long x, long y) {
        return (x < y) ? -1 : ((x == y) ? 0 : 1);
    }

    /**
     * The pairing value for a=2, c=3 is 5*6/2+2 = 17, so d=7 gives the string "717". The int
     * arithmetic can overflow for large a and c.
     */
    public static String compositeHash(int a, int c, int d) {
        // d is prepended as text to the pairing value of a and c
        return d + String.valueOf((a + c) * (a + c + 1) / 2 + a);
    }

    /**
     * Channel id is the package name and its visible name is the app name. Importance MAX lets the
     * notifications appear as heads-up.
     */
    private static void createNotificationChannel(Context context) {
        String name = context.getString(R.string._app_name);
        int importance = NotificationManager.IMPORTANCE_MAX;
        // NotificationChannel needs API 26 or higher.
        NotificationChannel channel = new NotificationChannel(context.getPackageName(), name, importance);

        // Register the channel with the system.
        NotificationManager notificationManager = context.getSystemService(NotificationManager.class);
        // Safe to repeat: registering an existing id only updates its name and description, not
        // importance or sound.
        notificationManager.createNotificationChannel(channel);
    }

    /**
     * Turns a manifest receiver on or off at the package-manager level, so the setting persists
     * across restarts until changed again.
     */
    public static void enableReceiver(Context context, Class<?> receiverClass, boolean enabled) {
        int enabledSetting = enabled ? PackageManager.COMPONENT_ENABLED_STATE_ENABLED : PackageManager.COMPONENT_ENABLED_STATE_DISABLED;
        ComponentName componentName = new ComponentName(context, receiverClass);
        PackageManager pm = context.getPackageManager();
        // DONT_KILL_APP keeps the app process running while the component state changes.
        pm.setComponentEnabledSetting(componentName,
                enabledSetting, PackageManager.DONT_KILL_APP);
    }

    /**
     * Reads Settings.Secure.ANDROID_ID through the application context's content resolver.
     */
    @Nullable
    public static String getAndroidId(Context context) {
        return Settings.Secure.getString(context.getApplicationContext().getContentResolver(),
                Settings.Secure.ANDROID_ID);
    }

    /**
     * Maps the brand's product name, ignoring case, to a two-letter mode: SPORTS gives SW, CASINO
     * gives CW, BINGO gives BW. Any other name gives null.
     */
    public static String getAppMode() {
        if (BetdroidApplication.instance().getBrandConfig().getPlayerMetricsProductName().equalsIgnoreCase("SPORTS")) {
            return "SW";
        } else if (BetdroidApplication.instance().getBrandConfig().getPlayerMetricsProductName().equalsIgnoreCase("CASINO")) {
            return "CW";
        } else if (BetdroidApplication.instance().getBrandConfig().getPlayerMetricsProductName().equalsIgnoreCase("BINGO")) {
            return "BW";
        }
        return null;
    }

    /**
     * Returns the charge percentage from BatteryManager, or 0 when the service cannot be obtained.
     */
    public static int getBatteryLevel(Context _context) {
        BatteryManager bm = (BatteryManager) _context.getSystemService(Context.BATTERY_SERVICE);

        if (bm == null) return 0;

        // BATTERY_PROPERTY_CAPACITY is the remaining capacity as an integer percent.
        return bm.getIntProperty(BatteryManager.BATTERY_PROPERTY_CAPACITY);
    }

    /**
     * Downloads and decodes an image synchronously, so it must run off the main thread. It returns
     * null on I/O failure or when the data is not a decodable image.
     */
    public static Bitmap getBitmapFromURL(String src) {
        try {
            URL url = new URL(src);
            // The connection is wrapped by Firebase Performance so the request is recorded in its
            // network metrics.
            HttpURLConnection connection = (HttpURLConnection) FirebasePerfUrlConnection.instrument(url.openConnection());
            connection.setDoInput(true);
            connection.connect();
            InputStream input = connection.getInputStream();
            // The stream is decoded straight from the connection without buffering the whole body
            // first.
            return BitmapFactory.decodeStream(input);

        } catch (IOException e) {
            AppLogger.error(AppLogger.LogCategory.Exception, Log.getStackTraceString(e));
            return null;
        }
    }

    public static Uri getCustomNotificationRingtoneUri(Context context, int sound) {
        return Uri.parse("android.resource://" + context.getPackageName() + "/" + sound);
    }

    /**
     * Returns a VIEW intent only when the URL resolves to this app's DeepLinkActionActivity, or to
     * the system chooser for a non-HTTP scheme. Every other case gives null so the caller can fall
     * back.
     */
    @Nullable
    public static Intent getDeepLinkIntent(Context context, String url) {
        AppLogger.info("appslyer_test", "getDeepLinkIntent");
        // Empty input returns null before any parsing.
        if (StringHelper.isEmptyString(url)) {
            return null;
        }

        Uri deepLinkUri = null;

        // Uri.parse is guarded so a malformed string gives null instead of an exception.
        try {
            deepLinkUri = Uri.parse(url);
        } catch (Exception e) {
            return null;
        }

        Intent intent = new Intent(Intent.ACTION_VIEW, deepLinkUri);
        // resolveActivity reports which single activity would handle the intent, or the chooser
        // when several could, or null when none can.
        ComponentName componentName = intent.resolveActivity(context.getPackageManager());

        if (componentName == null) {
            return null;
        }

        // Computed here for the chooser check below.
        boolean isHttp = URLUtil.isHttpUrl(url) || URLUtil.isHttpsUrl(url);

        // An app deep link resolved to our own handler is returned whatever the scheme.
        if (componentName.getClassName().equals(DeepLinkActionActivity.class.getName())) {
            return intent;
        }

        if (componentName.getClassName().equals("com.android.internal.app.ResolverActivity")
                && !isHttp) {
            return intent;
        }
        return null;
    }

    /**
     * May be null when the device has no default notification sound set.
     */
    @Nullable
    public static Uri getDefaultNotificationRingtoneUri() {
        return RingtoneManager.getDefaultUri(RingtoneManager.TYPE_NOTIFICATION);
    }

    public static String getDeviceChannel() {
        ConnectivityManager connManager = (ConnectivityManager) BetdroidApplication.instance().getApplicationContext()
                .getSystemService(Context.CONNECTIVITY_SERVICE);
        return "NA";
    }

    /**
     * Returns the SIM operator name, which can be empty when no SIM is present; null only when the
     * telephony service is unavailable.
     */
    public static String getDeviceISP() {
        TelephonyManager manager = (TelephonyManager) BetdroidApplication
                .instance().getApplicationContext().getSystemService(Context.TELEPHONY_SERVICE);

        if (manager != null) {
            return manager.getSimOperatorName();

        }
        return null;
    }

    /**
     * Builds a display name from the build constants. If the model already begins with the
     * manufacturer, the model alone is capitalized; otherwise it is manufacturer, model and SDK
     * level, for example "Samsung SM-X100 33".
     */
    public static String getDeviceName() {
        try {
            String manufacturer = Build.MANUFACTURER;
            String model = Build.MODEL;
            // startsWith is case-sensitive, so a manufacturer "samsung" with a model "Samsung X"
            // takes the else branch.
            if (model.startsWith(manufacturer)) {
                return capitalize(model);
            }
            else {
                // Build.VERSION.SDK is the API level as a string, appended after a space.
                return capitalize(manufacturer) + " " + model + " " + Build.VERSION.SDK;
            }
        }
        catch (Exception ignored) { return "eX"; }
    }

    /**
     * Free space on primary external storage in bytes, or -1 when it is not mounted.
     */
    public static long getFreeDiskSpaceInBytes() {
        String status = Environment.getExternalStorageState();

        long realSize = -1;
        // Only MEDIA_MOUNTED counts; read-only or removed storage leaves the -1 result.
        if (status.equals(Environment.MEDIA_MOUNTED)) {
            String path = Environment.getExternalStorageDirectory().getPath();
            StatFs stats = new StatFs(path);
            long blockSize = stats.getBlockSizeLong();
            long availableBlocks = stats.getAvailableBlocksLong();
            // Available blocks times block size, so 4096-byte blocks with 1,000,000 free give
            // 4,096,000,000 bytes; long math avoids int overflow.
            realSize = blockSize * availableBlocks;
        }
        return realSize;
    }

    /**
     * Fetches the public IP on a background executor and compares it with the last one saved in
     * Prefs. Only on a change, or when none was saved, does it store the new IP and call the
     * listener on the activity's UI thread.
     */
    public static void getIPAddress(final IpChangeListener ipChangeListener, final Activity activity) {

        // A one-element array lets the inner runnables write and read the result, since captured
        // locals must be effectively final.
        final String[] ipAddress = {null};
        new ExecutorServiceHelper(new Runnable() {
            @Override
            public void run() {
                AppLogger.info("ipAddress-api", "ipaddress-start");
                ipAddress[0] = PosManager.instance().getPosPublicIp();
                AppLogger.info("ipAddress-api", ipAddress[0] + "-thread");
                AppLogger.info("ipAddress-api", "setValue-thread");
                if (ipAddress[0] != null && ipChangeListener != null) {
                    // Prefs is read with the application instance, not the activity, because this
                    // runs on a worker thread.
                    String lastIpAddress = Prefs.getIpAddress(BetdroidApplication.instance());
                    AppLogger.info("ipAddress-api", lastIpAddress + "-lastip:::-" + ipAddress[0] + "-newIP");
                    // The comparison ignores case. A null or unchanged public IP leaves both Prefs
                    // and the listener untouched.
                    if (lastIpAddress == null || (!ipAddress[0].equalsIgnoreCase(lastIpAddress))) {
                        AppLogger.info("ipAddress-api", "listner");
                        // Saved before the UI callback is posted, so a second call that finishes
                        // meanwhile already sees the new value and does not fire again.
                        Prefs.setIpAddress(BetdroidApplication.instance(), ipAddress[0]);
                        // The listener always runs on the main thread of the given activity.
                        activity.runOnUiThread(new Runnable() {
                            @Override
                            public void run() {
                                AppLogger.info("ipAddress-api", "start-callback ");
                                ipChangeListener.onIpAddressChanged(ipAddress[0]);
                            }
                        });
                    }
                }
            }
        }).executeTask();
    }

    /**
     * Returns a CommonWebViewActivity intent only for http or https URLs; any other scheme gives
     * null.
     */
    private static Intent getInAppBrowserIntent(Context context, String url) {
        // Both checks are needed because URLUtil tests each scheme separately.
        if (!URLUtil.isHttpUrl(url) && !URLUtil.isHttpsUrl(url)) {
            return null;
        }

        Intent intent = new Intent(context, CommonWebViewActivity.class);
        intent.putExtra("intent.extra.transferred.url", url);
        return intent;
    }

    /**
     * Returns the part of the stored name identifier before the first underscore; "" when it is
     * absent or on any error.
     */
    public static String getKibanaFrontEndId(final Context context){
        try {
            String id = "";
            String nameIdentifier = Prefs.getNameIdentifier(context);
            if (nameIdentifier != null) {
                // For example "12345_abc" gives "12345"; a value without an underscore comes back
                // whole, and "_abc" gives "".
                String[] tempid = nameIdentifier.split("_");
                if (tempid != null && tempid.length > 0){
                    id = tempid[0];
                }
            }
            return id;
        }catch (Exception ignored){ ignored.printStackTrace(); }
        return "";
    }

    /**
     * Starts a background task that looks for a local IPv4 address and stores the task's result in
     * the array when it finishes; the task itself falls back to "NA".
     */
    public static String getLocalIpAddress(final Context context) {
        final String[] value = {""};
        try {
            new AsyncTask2<Void, Void, String>() {
                @Override
                public String doInBackground(Void... params) {
                    ConnectivityManager connManager = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
                    NetworkInfo networkInfo = connManager.getNetworkInfo(ConnectivityManager.TYPE_WIFI);
                    try {
                        // Interfaces are tried in enumeration order, and the first one with a
                        // non-loopback IPv4 address wins.
                        for (Enumeration<NetworkInterface> en = NetworkInterface.getNetworkInterfaces(); en != null && en.hasMoreElements(); ) {
                            NetworkInterface netInetface = en.nextElement();
                            String ip = getInterfaceIpv4Address(netInetface);
                            if (ip != null) {
                                return ip;
                            }
                        }
                    } catch (Exception ex) {
                        return "NA";
                    }
                    return "NA";
                }

                @Override
                public void onPostExecute(String result) {
                    value[0] = result;
                }
            }.execute();

            return value[0];
        } catch (Exception ex) {
            return "";
        }
    }

    /**
     * Returns the first address whose text has no colon, which in practice is the IPv4 one, since
     * IPv6 text always contains colons; null when none.
     */
    public static String getLocalpAddressfromLinkProp(LinkProperties _networkname) {
        for (LinkAddress il : _networkname.getLinkAddresses()) {
            String tempip = il.getAddress().getHostAddress();
            if (!(tempip.contains(":"))) {
                return il.getAddress().getHostAddress();
            }
        }
        return null;
    }

    /**
     * Reads total RAM from the first line of /proc/meminfo, which is in kB, and formats it with up
     * to two decimals in the largest unit above 1. It returns "" on I/O failure.
     */
    public static String getMemorySize() {
        RandomAccessFile reader = null;
        String load = "";
        DecimalFormat twoDecimalForm = new DecimalFormat("#.##");
        double totRam = 0;
        try {
            reader = new RandomAccessFile("/proc/meminfo", "r");
            // Only the first line is read; on Linux that line is MemTotal.
            load = reader.readLine();

            // The loop keeps the last run of digits on the line, so "MemTotal:  3809000 kB" yields
            // "3809000".
            Pattern p = Pattern.compile("(\\d+)");
            Matcher m = p.matcher(load);
            String value = "";
            while (m.find()) {
                value = m.group(1);
            }
            reader.close();
            // A line with no digits leaves value "" and parseDouble throws NumberFormatException,
            // which this catch does not handle.
            totRam = Double.parseDouble(value);

            // The divisors are one step smaller than usual because the input is already kB:
            // 3809000 kB gives gb = 3.63, so the result is "3.63 GB".
            double mb = totRam / 1024.0;
            double gb = totRam / 1048576.0;
            double tb = totRam / 1073741824.0;

            if (tb > 1) {
                return twoDecimalForm.format(tb) + " TB";
            }
            else if (gb > 1) {
                return twoDecimalForm.format(gb) + " GB";
            }
            else if (mb > 1) {
                return twoDecimalForm.format(mb) + " MB";
            }
            else {
                return twoDecimalForm.format(totRam) + " KB";
            }
        }
        catch (IOException e) {
            e.printStackTrace();
            return "";
        }
    }

    /**
     * Uses ActivityManager.MemoryInfo.totalMem, which is in bytes, so the divisors start at 1024.
     */
    public static String getMemorySizeHumanizedAbove16() {
        ActivityManager actManager = (ActivityManager) BetdroidApplication.instance().getSystemService(Context.ACTIVITY_SERVICE);
        ActivityManager.MemoryInfo memInfo = new ActivityManager.MemoryInfo();
        actManager.getMemoryInfo(memInfo);
        // For example 4,000,000,000 bytes gives g = 3.7253, formatted as "3.73 GB".
        long totalMemory = memInfo.totalMem;
        DecimalFormat twoDecimalForm = new DecimalFormat("#.##");
        double k = totalMemory / 1024.0;
        double m = totalMemory / 1048576.0;
        double g = totalMemory / 1073741824.0;
        double t = totalMemory / 1099511627776.0;
        // Units are tried from largest to smallest, and the first value above 1 decides the
        // suffix.
        if (t > 1) {
            return twoDecimalForm.format(t).concat(" TB");
        }
        else if (g>1) {
            return twoDecimalForm.format(g).concat(" GB");
        }
        if (m>1) {
            return twoDecimalForm.format(m).concat(" MB");
        }
        else if (k>1) {
            return twoDecimalForm.format(m).concat(" KB");
        }
        else {
            return twoDecimalForm.format(totalMemory).concat(" Bytes");
        }
    }

    /**
     * Returns "wifi" or "mobile" for the active connection. It returns null when offline, for
     * other transports such as ethernet, or when the lookup throws.
     */
    public static String getNetworkClass(Context context) {
        try {
            ConnectivityManager cm = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
            NetworkInfo info = cm.getActiveNetworkInfo();
            // A disconnected but present network is treated the same as no network.
            if (info == null || !info.isConnected())
                return null; // not connected
            if (info.getType() == ConnectivityManager.TYPE_WIFI)
                return "wifi";
            if (info.getType() == ConnectivityManager.TYPE_MOBILE) {
                return "mobile";
            }
        }
        catch (Exception ex) {
            return null;
        }
        return null;
    }

    /**
     * Returns "WIFI:" for Wi-Fi and the network's extra info string otherwise. Any failure,
     * including no active network, gives "".
     */
    public static String getNetworkName() {
        try {
            ConnectivityManager connManager = (ConnectivityManager) BetdroidApplication.instance().getSystemService(Context.CONNECTIVITY_SERVICE);
            NetworkInfo netInfo = connManager.getActiveNetworkInfo();
            String networkname = netInfo.getTypeName();
            // The type name is uppercased before the test, so "WIFI" and "wifi" both match.
            if (networkname.toUpperCase().contains("WIFI")) {
                networkname = "WIFI:";
            }
            else {
                networkname = netInfo.getExtraInfo();
            }
            return networkname;
        } catch (Exception ex) {
            return "";
        }
    }

    /**
     * Returns the raw type name of the active network, such as "WIFI" or "MOBILE", or "" when
     * there is none.
     */
    public static String getNetworkType(Context context) {
        String network = "";
        ConnectivityManager connManager = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
        NetworkInfo netInfo = connManager.getActiveNetworkInfo();
        if (netInfo != null) {
            network = netInfo.getTypeName();
        }
        return network;
    }

    /**
     * Returns the versionName from the manifest, or "gvex" when the package lookup fails.
     */
    public static String getVersionInfo() {
        try {
            Context context = BetdroidApplication.instance();
            PackageInfo pInfo = context.getPackageManager().getPackageInfo(context.getPackageName(), 0);
            return pInfo.versionName;
        } catch (Exception ignored) {
        }
        return "gvex";
    }

    /**
     * Joins versionName and versionCode with an underscore, for example "2.4.1_241", with the same
     * "gvex" fallback.
     */
    public static String getVersionInfoForCloudFront() {
        try {
            Context context = BetdroidApplication.instance();
            PackageInfo pInfo = context.getPackageManager().getPackageInfo(context.getPackageName(), 0);
            return pInfo.versionName+"_"+pInfo.versionCode;
        } catch (Exception ignored) {
        }
        return "gvex";
    }

    /**
     * Finds the first running task whose base or top activity has the given class name, compared
     * ignoring case; null when none matches.
     */
    private ActivityManager.RunningTaskInfo infoOfTaskWithActivity(Context context, Class<?> activityClass) {
        final ActivityManager activityManager = (ActivityManager)context.getSystemService(Context.ACTIVITY_SERVICE);
        // Asks for at most 50 tasks; on recent Android releases only the caller's own tasks are
        // returned.
        final List<ActivityManager.RunningTaskInfo> tasks = activityManager.getRunningTasks(50);

        for(int i = 0; i < tasks.size(); i++) {
            ActivityManager.RunningTaskInfo taskInfo = tasks.get(i);

            String activityClassName = activityClass.getName();
            String baseClassName = taskInfo.baseActivity.getClassName();
            String topClassName = taskInfo.topActivity.getClassName();
            // A task matches whether the activity is at its root or currently on top.
            if(StringHelper.isEqualsIgnoreCase(baseClassName, activityClassName) || StringHelper.isEqualsIgnoreCase(topClassName, activityClassName)) {
                return taskInfo;
            }
        }
        return null;
    }

    /**
     * Null-safe equality: two nulls are equal, a null left with a non-null right is not, and
     * otherwise left.equals(right) decides.
     */
    public static boolean isEquals(Object left, Object right) {
        return left == right || (left != null && left.equals( right ));
    }

    /**
     * True only when at least one MOBILE network is connected and no WIFI network is connected.
     * Other transport types do not affect the result.
     */
    public static boolean isMobileOnlyConnected(Context _context) {
        ConnectivityManager cm =
                (ConnectivityManager) _context.getSystemService(Context.CONNECTIVITY_SERVICE);

        NetworkInfo[] networkInfos = cm.getAllNetworkInfo();
        boolean wifiConnected = false;
        boolean mobileConnected = false;

        // Every network is scanned, so a connected Wi-Fi anywhere in the array makes the result
        // false.
        for(NetworkInfo ni : networkInfos){
            if(ni.getTypeName().equalsIgnoreCase("WIFI")){
                if(ni.isConnected()) {
                    wifiConnected = true;
                }
            }
            if(ni.getTypeName().equalsIgnoreCase("MOBILE")){
                if(ni.isConnected()) {
                    mobileConnected = true;
                }
            }
        }

        // Offline gives false, Wi-Fi plus mobile gives false, and mobile alone gives true.
        return !wifiConnected && mobileConnected;
    }

    /**
     * Tries a deep-link intent first, then the in-app browser. For a URL that neither accepts,
     * such as a non-HTTP scheme with no handler, nothing is started.
     */
    public static void openDeepLinkUri(Context context, String url, String payload) {
        AppLogger.warn(AppLogger.LogCategory.DeepLink, "SystemHelper openDeepLinkUri() " + url);
        // Deep links take priority, so a URL handled by DeepLinkActionActivity never reaches the
        // web view.
        Intent intent = getDeepLinkIntent(context, url);
        // The fallback only succeeds for http and https URLs.
        if (intent == null) {
            intent = getInAppBrowserIntent(context, url);
        }
        if (intent != null) {
            // The payload rides along under the extra key "p" on whichever intent was chosen, and
            // is omitted when empty.
            if (!StringHelper.isEmptyString(payload)) {
                intent.putExtra("p", payload);
            }
            context.startActivity(intent);
        }
    }

    /**
     * Hands the URL to whatever app handles ACTION_VIEW; if none does, startActivity throws
     * ActivityNotFoundException.
     */
    public static void openUrlInExternalBrowser(Context context, String url) {
        Intent intent = new Intent(Intent.ACTION_VIEW);
        intent.setData(Uri.parse(url));
        context.startActivity(intent);
    }

    /**
     * Plays a raw sound resource through the same path as the default sound.
     */
    public static void playCustomNotificationSound(Context context, int sound) {
        playNotificationRingtoneUri(context, getCustomNotificationRingtoneUri(context, sound));
    }

    /**
     * A null default URI is passed on to playNotificationRingtoneUri.
     */
    public static void playDefaultNotificationSound(Context context) {
        playNotificationRingtoneUri(context, getDefaultNotificationRingtoneUri());
    }

    /**
     * Plays the URI once on the notification stream; if RingtoneManager cannot build a Ringtone
     * for it, nothing plays.
     */
    public static void playNotificationRingtoneUri(Context context, Uri uri) {
        // The application context is used so the Ringtone does not hold a reference to a
        // short-lived activity.
        Context appContext = context.getApplicationContext();
        Ringtone r = RingtoneManager.getRingtone(appContext, uri);
        if (r != null) {
            // The notification stream makes the volume follow the user's notification volume
            // rather than media or ringer volume.
            r.setStreamType(AudioManager.STREAM_NOTIFICATION);
            r.play();
        }
    }

    /**
     * Posts the log on a new thread so the network work in PosManager never runs on the caller's
     * thread.
     */
    public static void postKibanaLog(final Context context, final PortalKibanaLogInput logInput){
        try {
            // A new thread is created for every log; there is no queue or limit.
            Thread  r = new Thread(new Runnable() {
                @Override
                public void run() {
                    if (null != PosManager.instance()) {
                        PosManager.instance().postKibanaLog(context, logInput);
                    }
                }
            });
            r.start();
        }catch (Exception e){ e.printStackTrace(); }
    }

    /**
     * Dumps the current call stack to the debug log, one frame per line, then a separator line.
     */
    public static void printStackTrace() {
        // On Android the first three frames are the VM stack call, Thread.getStackTrace and this
        // method, so output starts at the caller.
        final int DEPTH = 3;
        StackTraceElement[] se = Thread.currentThread().getStackTrace();
        for (int i = DEPTH; i < se.length; i++)
        {
            AppLogger.debug("STRACE", se[i].toString());
        }
        AppLogger.debug("STRACE", "--------------------------------------------------");
    }

    /**
     * Clears two saved Prefs values, schedules the launcher intent 250 ms ahead, and ends the
     * process; the alarm is held by the system, so it fires after this process has exited.
     */
    public static void restartApp() {
        Context context = BetdroidApplication.instance();
        // Nulled before exit so the relaunched process starts without these two stored values.
        Prefs.setLastAvailableConfigHost(context, null);

        Prefs.setLobbyurl(context, null);

        Intent intent = context.getPackageManager().getLaunchIntentForPackage(context.getPackageName());
        // Request code 0 with FLAG_IMMUTABLE; the intent is the package's launcher entry.
        PendingIntent pendingIntent = PendingIntent.getActivity(context, 0, intent, PendingIntent.FLAG_IMMUTABLE);

        AlarmManager alarmManager = (AlarmManager) context.getSystemService(Context.ALARM_SERVICE);
        // RTC does not wake the device, so on a sleeping device the relaunch waits until it wakes.
        alarmManager.set(AlarmManager.RTC, System.currentTimeMillis() + 250, pendingIntent);

        // Must come after alarmManager.set, since nothing after this line runs.
        System.exit(0);
    }

    /**
     * Keeps a JSON array of at most the last three league ids in Prefs, adding the newest at the
     * end.
     */
    public static void saveLastPlaceBetLeagueId(String leagueId, Context context) {
        String lastPlaceLeagueJSon = Prefs.getLastPlaceBetLeagueIdJSON(context);
        JSONArray jsonArray;
        // With nothing stored yet, a one-element array is written, for example ["42"].
        if(lastPlaceLeagueJSon == null || lastPlaceLeagueJSon.equals("")){
            jsonArray = new JSONArray();
            jsonArray.put(leagueId);
            Prefs.setLastPlaceBetLeagueIdJSON(context, jsonArray.toString());
        }
        else {
            try {
                jsonArray = new JSONArray(lastPlaceLeagueJSon);
                LinkedList<String> lastPlaceLeagueList = new LinkedList<>();
                for (int i = 0; i < jsonArray.length(); i++) {
                    lastPlaceLeagueList.add(jsonArray.get(i).toString());
                }

                // Trimming happens before the append: ["a","b","c"] plus "d" gives ["b","c","d"].
                // Duplicates are kept, so the same id can appear twice.
                if(lastPlaceLeagueList.size() > 2){
                    lastPlaceLeagueList.removeFirst();
                }
                // The newest id always goes last, so the oldest sits at index 0.
                lastPlaceLeagueList.addLast(leagueId);

                JSONArray leagueJsonArray = new JSONArray();
                for(int j = 0; j < lastPlaceLeagueList.size(); j ++){
                    leagueJsonArray.put(lastPlaceLeagueList.get(j));
                }
                Prefs.setLastPlaceBetLeagueIdJSON(context, leagueJsonArray.toString());
            } catch (JSONException e) {
                e.printStackTrace();
            }
        }
    }

    /**
     * Opens the home activity with the payload under "autoCashoutType", with a rendered glyph
     * icon, the default ringtone and an app-name title when the title is empty.
     */
    public static void sendAutoCashOutNotification(Context context, String title, String body, String payload) {
        Intent intent = new Intent(context, AppHelper.getInstance().getHomeActivityClass());
        intent.putExtra("autoCashoutType", payload);
        // The glyph string is drawn in the given colours into a bitmap of the given dp size, and
        // that bitmap becomes the large icon.
        Bitmap icon = BigNotificationIconRenderer.render(
                context,
                "\ue973",
                context.getResources().getColor(R.color.notification_icon_big),
                context.getResources().getColor(R.color.notification_icon_big_back),
                NOTIFICATION_ICON_SIZE_DP);

        // A null style lets makeNotification fall back to BigTextStyle with the body.
        makeNotification(context, TextUtils.isEmpty(title) ? context.getString(R.string._app_name) : title, body,
                icon, intent, getDefaultNotificationRingtoneUri(), null);
    }

    /**
     * Same construction as the auto-cashout notification, but the payload goes under
     * "betresult_payload_key".
     */
    public static void sendBetDetailsPageNotification(Context context, String title, String body, String type, String matchId, String payload) {
        Intent intent = new Intent(context, AppHelper.getInstance().getHomeActivityClass());
        intent.putExtra("betresult_payload_key", payload);
        Bitmap icon = BigNotificationIconRenderer.render(
                context,
                "\ue973",
                context.getResources().getColor(R.color.notification_icon_big),
                context.getResources().getColor(R.color.notification_icon_big_back),
                NOTIFICATION_ICON_SIZE_DP);

        makeNotification(context, TextUtils.isEmpty(title) ? context.getString(R.string._app_name) : title, body,
                icon, intent, getDefaultNotificationRingtoneUri(), null);
    }

    /**
     * Free-bet notifications use their own glyph and colours and the 30 dp size; the payload goes
     * under "free_bet_payload_key".
     */
    public static void sendFreebetNotification(Context context, String title, String body, String headerMessage, String payload) {
        Intent intent = new Intent(context, AppHelper.getInstance().getHomeActivityClass());
        intent.putExtra("free_bet_payload_key", payload);
        Bitmap icon = BigNotificationIconRenderer.render(
                context,
                "\uea40",
                context.getResources().getColor(R.color.notification_freebet_icon_big),
                context.getResources().getColor(R.color.notification_freebet_icon_big_back),
                NOTIFICATION_FREEBET_ICON_SIZE_DP);

        makeNotification(context, TextUtils.isEmpty(title) ? context.getString(R.string._app_name) : title, body,
                icon, intent, getDefaultNotificationRingtoneUri(), null);
    }

    /**
     * The sport number picks the glyph through FontIconSelector, and the caller's sound URI is
     * used instead of the default. The ticker text is what the home activity receives as the
     * payload.
     */
    public static void sendLiveAlertNotification(Context context, String title, String body, int sport, long matchId, Uri liveAlertSoundUri, String header, String ticker) {
        Intent intent = new Intent(context, AppHelper.getInstance().getHomeActivityClass());
        intent.putExtra("live_alert_payload_key", ticker);

        // Only the glyph differs from the other send methods; colours and size are the shared
        // notification_icon_big values.
        Bitmap icon = BigNotificationIconRenderer.render(
                context,
                FontIconSelector.getSportCharAsString(sport),
                context.getResources().getColor(R.color.notification_icon_big),
                context.getResources().getColor(R.color.notification_icon_big_back),
                NOTIFICATION_ICON_SIZE_DP);

        // The custom sound URI may be null, in which case makeNotification sets no sound on the
        // builder.
        makeNotification(context, TextUtils.isEmpty(title) ? context.getString(R.string._app_name) : title, body,
                icon, intent, liveAlertSoundUri, null);
    }

    /**
     * Builds the welcome title and the logged-in line by replacing placeholder tokens in localized
     * strings, and calls the icon-id overload directly with no large icon.
     */
    public static void sendLoginNotification(Context _context, String _username, String _loginDate) {
        Intent intent = new Intent(_context, AppHelper.getInstance().getHomeActivityClass());
        // The login date is converted from the .NET date format to UTC milliseconds, then
        // formatted in the device's default time zone as 12-hour time with AM/PM.
        makeNotification(_context, LocaleHelper.getString(_context, R.string.welcome_user).replace("-*username*-", _username),
                LocaleHelper.getString(_context, R.string.logged_in_info).replace("-*time*-", new SimpleDateFormat("MM/dd/yyyy hh:mm:ss aaa").format(new Date(TimeHelper.decodeDotNetDateToUtcMiliseconds(_loginDate)))),
                R.drawable.notification_small_icon, null, intent, getDefaultNotificationRingtoneUri(), null);
    }

    /**
     * Opens the home activity with otherLevelUrl and an optional campaignId. An image URL switches
     * to the asynchronous big-picture notification, which posts later.
     */
    public static void sendMarketingNotification(Context context, String title, String body, String otherLevelUrl, String header, String url, String footer, String campaignId) {
        Intent intent = new Intent(context, AppHelper.getInstance().getHomeActivityClass());
        intent.putExtra("other_level_url_key", otherLevelUrl);
        // The campaign extra is omitted when the id is empty.
        if (!StringHelper.isEmptyString(campaignId))
            intent.putExtra("campaignId", campaignId);

        Bitmap icon = BigNotificationIconRenderer.render(
                context,
                "\ue973",
                context.getResources().getColor(R.color.notification_icon_big),
                context.getResources().getColor(R.color.notification_icon_big_back),
                NOTIFICATION_ICON_SIZE_DP);

        // Without an image URL the notification is posted at once with BigTextStyle.
        if (TextUtils.isEmpty(url)) {
            makeNotification(context, TextUtils.isEmpty(title) ? context.getString(R.string._app_name) : title, body,
                    icon, intent, getDefaultNotificationRingtoneUri(), null);
        }
        else {
            // With an image URL the call returns before anything is shown; the post happens once
            // the image loads or fails.
            makeNotification(context, TextUtils.isEmpty(title) ? context.getString(R.string._app_name) : title, body,
                    icon, intent, getDefaultNotificationRingtoneUri(), url, footer);
        }
    }

    /**
     * Turns a WebView SSL error into a log entry. It always writes the entry to the local logger,
     * but sends it remotely only when the Prefs switch is on.
     */
    public static void sendSSLErrorLogPortalKibana(SslError sslError, Context context){
        PortalKibanaLogInput kibanaLog = new PortalKibanaLogInput();
        kibanaLog.setSource("AW");
        // The name joins product, brand, bundle id and last state code with hyphens.
        kibanaLog.setName(BetdroidApplication.instance().getBrandConfig().getProduct() + "-" + BetdroidApplication.instance().getBrandConfig().getBrandName() + "-" + ActivityHelper.getBundleId(context) + "-" + Prefs.getLastStateCode(context));
        kibanaLog.setType("SSL-CertificateError");
        kibanaLog.setSourceURL(sslError.getUrl());
        kibanaLog.setFileName(Prefs.getNameIdentifier(context));
        // The device fingerprint from the shared KinesisLogger message is serialized to JSON with
        // Gson.
        kibanaLog.setArguments(new Gson().toJson(KinesisLogger.getInstance().getKibanaMessage().getDeviceFingerPrint()).toString());
        kibanaLog.setMessage(sslError.getCertificate().toString());
        kibanaLog.setDescription(sslError.toString());
        Logger.e(Logger.Type.Kibaba, kibanaLog.toString());
        // Remote posting goes through postKibanaLog, which runs on its own thread.
        if(Prefs.isKIbanaLogerEnabled(context)){
            SystemHelper.postKibanaLog(context, kibanaLog);
        }
    }

    /**
     * Returns the SHA-512 digest of the UTF-8 bytes as 128 uppercase hex characters. If the
     * algorithm or encoding is unavailable, it returns "".
     */
    public static String sha512Hash(String value) {
        try {
            MessageDigest _md = MessageDigest.getInstance("SHA-512");
            byte[] _b = value.getBytes("UTF-8");
            _md.update(_b, 0, _b.length);

            byte[] _shaHash = _md.digest();
            // SHA-512 yields 64 bytes, and bytesToHex doubles that to 128 characters.
            return bytesToHex(_shaHash);
        } catch (NoSuchAlgorithmException e) {
            return "";
        } catch (UnsupportedEncodingException e) {
            return "";
        }
    }

    /**
     * Queues a download with DownloadManager and returns true once it is queued, not when it
     * completes. It returns false when the service is missing or building the request throws.
     */
    public static boolean startDownloadAPK(@NonNull Activity activity, @Nullable Uri apkUri, @NonNull String brandApkUrl) {
        boolean downloadingAPKStarted = false;
        DownloadManager downloadManager = (DownloadManager) activity.getApplicationContext().getSystemService(Context.DOWNLOAD_SERVICE);
        if (downloadManager == null) {
            AppLogger.warn(AppLogger.LogCategory.Exception, "Context.getSystemService(Context.DOWNLOAD_SERVICE) returns null. \n Downloading not started.");
            return downloadingAPKStarted;
        }
        try {
            // An explicit apkUri wins; the brand URL string is only parsed when apkUri is null.
            Uri downloadUri = apkUri != null ? apkUri : Uri.parse(brandApkUrl);
            // The file keeps the URL's last path segment, so ".../files/app-release.apk" is saved
            // as "app-release.apk".
            String fileName = downloadUri.getLastPathSegment();

            DownloadManager.Request downloadRequest = new DownloadManager.Request(downloadUri);
            downloadRequest.setTitle(fileName);
            downloadRequest.allowScanningByMediaScanner();
            downloadRequest.setNotificationVisibility(DownloadManager.Request.VISIBILITY_VISIBLE_NOTIFY_COMPLETED);
            // The file is written to the public Downloads folder under that name.
            downloadRequest.setDestinationInExternalPublicDir(Environment.DIRECTORY_DOWNLOADS, fileName);
            downloadManager.enqueue(downloadRequest);
            // Set only after enqueue returns, so any exception before it leaves the result false.
            downloadingAPKStarted = true;
        } catch (Exception e) {
            AppLogger.logException(e);
        }
        return downloadingAPKStarted;
    }

    /**
     * Requests a new geolocation check with an IP-change reason when the user is logged in and the
     * app is in the foreground. In the background it only marks the IP call as pending; logged-out
     * users get no action.
     */
    public static void triggetGeoIpcall() {
        if (InterceptorLoginHandler.isLoggedIn) {
            // The foreground test decides between requesting now and flagging for later.
            if (!BetdroidApplication.instance().isAppisInBackground()) {
                try {
                    GeoLocationManager geoLocationManager = BetdroidApplication.instance().getGeoLocationManager();
                    AppLogger.info("ipAddress-api", "Velvetec-call-SystemHelp-" + Thread.currentThread().getName());
                    // Fetched again from the application singleton; it is the same manager held in
                    // geoLocationManager.
                    BetdroidApplication.instance().getGeoLocationManager().setStopped(false);
                    // Without a VelveTec client, nothing is requested, but setStopped(false) has
                    // already been applied.
                    if (geoLocationManager.getVelveTecClient() != null) {
                        geoLocationManager.setLocationCheckPending(false);
                        geoLocationManager.getVelveTecClient().setGeolocationReason("IpChange");
                        geoLocationManager.getVelveTecClient().setReasonCode(ReasonCode.IP_CHANGE);
                        geoLocationManager.setGeoIpCallPending(false);
                        // An existing start time is kept, so a request already being timed is not
                        // reset; only zero or negative values are replaced.
                        if (geoLocationManager.getRequestStartTime() <= 0){
                            geoLocationManager.setRequestStartTime(System.currentTimeMillis());
                        }
                        geoLocationManager.setRequestSource("velvetec_IP_change");
                        // The pending flags were cleared above and the reason fields set before
                        // this call, because requestGeolocation is the step that can throw any of
                        // the exceptions caught below.
                        geoLocationManager.getVelveTecClient().requestGeolocation();
                    }
                } catch (DependenciesNotFoundException e) {
                    e.printStackTrace();
                } catch (NetworkConnectionException e) {
                    e.printStackTrace();
                } catch (InvalidLicenseFormatException e) {
                    e.printStackTrace();
                } catch (ClientDeviceConfigListenerNotFoundException e) {
                    e.printStackTrace();
                } catch (PermissionNotGrantedException e) {
                    e.printStackTrace();
                } catch (IsUpdatingLocationException e) {
                    e.printStackTrace();
                } catch (GeolocationInProgressException e) {
                    e.printStackTrace();
                } catch (Exception e) {
                }
            } else {
                // Records the skipped call so it can be picked up when the app is no longer in the
                // background.
                BetdroidApplication.instance().getGeoLocationManager().setGeoIpCallPending(true);
            }
        }
    }

    /**
     * When the config says a store upgrade is needed, it opens the Play Store or the general
     * update URL. Otherwise it starts an in-app download from the application's update URL.
     */
    public static void updateNewVersion(Activity activity, boolean doInAppDownload) {
        if (AppConfig.instance().getGeneralConfig().isPlayStoreUpgradeReq()) {
            Context applicationContext = BetdroidApplication.instance().getApplicationContext();
            InitializeManager.getInstance();
            // The Play Store URL is used when the app was installed from the Play Store, and the
            // general config URL otherwise.
            Uri uri = Uri.parse(InitializeManager.isAppFromPlayMarket(BetdroidApplication.instance()) ?
                    AppConfig.instance().getPlayMarketConfig().getUpdateUrl() : AppConfig.instance().getGeneralConfig().getNewUpdateUrl().toString());
            Intent goToMarket = new Intent(Intent.ACTION_VIEW, uri);
            // NEW_TASK is needed because the activity is started from the application context, not
            // from an activity.
            goToMarket.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            applicationContext.startActivity(goToMarket);
        } else {
            String url = BetdroidApplication.instance().getUpdateUrl();
            // The download object is created and not kept; its constructor is what starts the
            // work.
            new ExternalDownloadNewVersion(activity, url);
        }
    }

    /**
     * Vibrates once for the given number of milliseconds.
     */
    public static void vibrate(Context context, int duration) {
        Vibrator vibrator = (Vibrator) context.getSystemService(Context.VIBRATOR_SERVICE);
        // The pattern {0, duration} means start immediately and vibrate for duration ms; -1 means
        // do not repeat.
        vibrator.vibrate(new long[]{0, duration}, -1);
    }

    /**
     * Inspects only the first network returned by getAllNetworks and reports whether it has VPN
     * transport. With no networks at all, it returns false.
     */
    public static boolean vpnCheckAndroidApi(ConnectivityManager connectivityManager) {
        Network[] networks = connectivityManager.getAllNetworks();
        AppLogger.info("vpn_check", "Network count: " + networks.length);
        if(networks.length > 0){
            // The NOT_VPN capability is logged for diagnosis but does not affect the result.
            NetworkCapabilities networkCapabilities = connectivityManager.getNetworkCapabilities(networks[0]);
            AppLogger.info("vpn_check", "Network 0: " + networks[0].toString());
            AppLogger.info("vpn_check", "VPN transport is: " + networkCapabilities.hasTransport(NetworkCapabilities.TRANSPORT_VPN));
            AppLogger.info("vpn_check", "NOT_VPN capability is: " + networkCapabilities.hasCapability(NetworkCapabilities.NET_CAPABILITY_NOT_VPN));
            // Only TRANSPORT_VPN decides the return value.
            return networkCapabilities.hasTransport(NetworkCapabilities.TRANSPORT_VPN);
        }
        return false;
    }
}
