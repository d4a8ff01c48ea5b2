package com.dalmenia.betdroid;

import android.net.ConnectivityManager;
import android.net.NetworkCapabilities;
import android.os.Handler;

import com.dalmenia.betdroid_lib.AppState;
import com.dalmenia.betdroid_lib.Prefs;
import com.dalmenia.betdroid_lib.brandconfig.AppConfig;
import com.dalmenia.betdroid_lib.initialize.loadtask.PeriodicalUpdateTaskHelper;
import com.dalmenia.betdroid_lib.login.AutoLoginHelper;
import com.dalmenia.betdroid_lib.wrapper_handler.OSPrimerHandler;
import com.dalmenia.stubs.bettingapi.BettingApiServer;
import com.dalmenia.stubs.bettingapi.Wallet;
import com.dalmenia.stubs.posapi.PosApiStandIn;

import org.robolectric.Shadows;
import org.robolectric.shadows.ShadowNetworkCapabilities;
import org.robolectric.util.ReflectionHelpers;

import java.io.IOException;
import java.util.List;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.TimeUnit;

/**
 * The app as tests start it (@Config(application = StandInApplication.class)): the POS/config and betting API
 * stand-ins on loopback, the app's config-host settings pointed at them, then the app's own start-up.
 */
public class StandInApplication extends BetdroidApplicationCOM {

    static {
        // Retrofit hands answers to the main thread as on a device (it tells one by the VM's name); the tests run
        // alphabetically, so this app's tests load it first.
        String vm = System.getProperty("java.vm.name");
        System.setProperty("java.vm.name", "Dalvik");
        try {
            Class.forName("retrofit2.Platform");
        } catch (ClassNotFoundException e) {
            throw new IllegalStateException(e);
        } finally {
            System.setProperty("java.vm.name", vm);
        }
    }

    public static PosApiStandIn posApi;
    public static BettingApiServer bettingApi;
    public static final Wallet wallet = new Wallet();

    @Override
    public void onCreate() {
        try {
            if (posApi == null) {
                posApi = PosApiStandIn.start(0, 30 * 60 * 1000L, wallet); // one balance per account for both stand-ins
                bettingApi = new BettingApiServer(BettingApiServer.defaultDataFile(), wallet);
                posApi.setUrl("bettingApiUrl", bettingApi.start());
            }
            // The config stand-in serves config.json's config, not values an earlier test set (each sets its own in beforeAppStart).
            posApi.resetConfig();
        } catch (IOException e) {
            throw new IllegalStateException(e);
        }
        // A new process has no config yet: the app config singleton forgets the previous test's app and config.
        ReflectionHelpers.setField(AppConfig.instance(), "obtained", false);
        ((List<?>) ReflectionHelpers.getField(AppConfig.instance(), "configListeners")).clear();
        ((List<?>) ReflectionHelpers.getField(AppConfig.instance(), "languageListeners")).clear();
        // Nor does it run the periodic loads an earlier test's app scheduled (a config load would replace this one's).
        PeriodicalUpdateTaskHelper tasks = ReflectionHelpers.getStaticField(PeriodicalUpdateTaskHelper.class, "instance");
        if (tasks != null) {
            ExecutorService executor = ReflectionHelpers.getField(ReflectionHelpers.getField(tasks, "dataExecutor"), "executor");
            executor.shutdownNow();
            // One still running finishes first, and the result it posts is dropped (this app has no settings manager yet).
            try {
                executor.awaitTermination(10, TimeUnit.SECONDS);
            } catch (InterruptedException e) {
                throw new IllegalStateException(e);
            }
            ReflectionHelpers.<Handler>getStaticField(PeriodicalUpdateTaskHelper.class, "sUIThreadHandler").removeCallbacksAndMessages(null);
            ReflectionHelpers.setStaticField(PeriodicalUpdateTaskHelper.class, "instance", null);
        }
        Prefs.setLastAvailableInitConfigHost(this, posApi.baseUrl());
        Prefs.setLastAvailableConfigHost(this, posApi.baseUrl());
        // The device is on a network with internet (Robolectric's default network has no capabilities).
        ConnectivityManager connectivity = getSystemService(ConnectivityManager.class);
        NetworkCapabilities capabilities = ShadowNetworkCapabilities.newInstance();
        Shadows.shadowOf(capabilities).addCapability(NetworkCapabilities.NET_CAPABILITY_INTERNET);
        Shadows.shadowOf(connectivity).setNetworkCapabilities(connectivity.getActiveNetwork(), capabilities);
        beforeAppStart();
        super.onCreate();
        // Nor an earlier test's login, nor the auto-login helper made for an earlier test's app (the start now uses it).
        AppState.wasLoggedIn.set(false);
        ReflectionHelpers.setStaticField(AutoLoginHelper.class, "mInstance", ReflectionHelpers.callConstructor(AutoLoginHelper.class));
        // Nor the OS primer handler made with an earlier test's home (it keeps the activity it was made with).
        ReflectionHelpers.setStaticField(OSPrimerHandler.class, "instance", null);
    }

    /** A test's variant of the stand-ins (e.g. a config key set on posApi) before the app starts and loads its config. */
    protected void beforeAppStart() {
    }
}
