package com.dalmenia.betdroid_lib.wrapper_handler;

import com.dalmenia.betdroid_lib.BetdroidApplication;
import com.dalmenia.betdroid.BetdroidApplicationCOM;
import com.dalmenia.betdroid_lib.ui.activity.HomeActivityWrapper;
import com.dalmenia.betdroid_lib.util.BwinLanguage;

import app.webview.WebContainer;

/**
 * The app's web home (HomeActivityWrapper) with no brand observers, and an application that only
 * publishes itself, the COM brand and the language: the whole start (BetdroidApplicationCOM) is helper kboot's.
 */
public class WebHome extends HomeActivityWrapper {
    @Override
    public void addObservers(WebContainer webContainer) {
    }

    public static class App extends BetdroidApplicationCOM {
        @Override
        public void onCreate() {
            initializeBrandFlavor();
            try {
                java.lang.reflect.Field instance = BetdroidApplication.class.getDeclaredField("instance");
                instance.setAccessible(true);
                instance.set(null, this);
            } catch (ReflectiveOperationException e) {
                throw new IllegalStateException(e);
            }
            BwinLanguage.updateLocale(this);
        }
    }
}
