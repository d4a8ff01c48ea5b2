package com.dalmenia.betdroid.ui.activity;

import android.os.Bundle;

import com.appdynamics.eumagent.runtime.Instrumentation;
import com.dalmenia.betdroid_lib.ui.activity.HomeActivityWrapper;
import com.dalmenia.betdroid_lib.wrapper_handler.BetPlacementHandler;

import app.webview.WebContainer;

public class HomeActivityCOM extends HomeActivityWrapper {

    @Override
    public void onCreate(Bundle savedInstanceState) {
        // Passing null instead of savedInstanceState makes the base activity always start fresh
        // and ignore saved state.
        super.onCreate(null);
        // Monitoring starts only after the base onCreate has run, so the application context is
        // available.
        Instrumentation.start("YOUR_EUM_APP_KEY", getApplicationContext(), "https://eum-collector.example");
    }

    /** This sports flavour's own observer: a placed bet decides when to ask for a rating (its SW feedback config). */
    @Override
    public void addObservers(WebContainer webContainer) {
        webContainer.addHandler(new BetPlacementHandler(this), false);
    }
}
