/*
 * Hosts the contest screens inside a navigation host fragment and connects the action bar's Up
 * button to that host's navigation controller. onCreate has to set the data-bound layout first,
 * because the host fragment can only be found after it is inflated, and the controller comes from
 * that fragment. When the navigation graph cannot handle Up on its own, the fallback listener logs
 * the event and reports it as handled.
 */
package com.dalmenia.betdroid_lib.wrapper_handler.nevada.ui;

import android.os.Bundle;

import androidx.databinding.DataBindingUtil;
import androidx.navigation.NavController;
import androidx.navigation.fragment.NavHostFragment;
import androidx.navigation.ui.AppBarConfiguration;
import androidx.navigation.ui.NavigationUI;

import com.dalmenia.betdroid_lib.R;
import com.dalmenia.betdroid_lib.databinding.ActivityContestBinding;

import app.logging.AppLogger;

public class ContestActivity extends NevadaBaseActivity {

    private ActivityContestBinding binding;
    private NavController navController;
    private NavHostFragment navHostFragment;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = DataBindingUtil.setContentView(this, R.layout.activity_contest);

        // The cast expects the container view to hold a NavHostFragment. findFragmentById finds it
        // only after setContentView has inflated the layout, so this lookup must come after the
        // binding line.
        navHostFragment = (NavHostFragment)getSupportFragmentManager()
                .findFragmentById(R.id.fragment_contest_container_view);
        navController = navHostFragment.getNavController();

        // The builder is given no top-level destinations, only a fallback listener. Returning true
        // tells NavigationUI that the Up event was consumed.
        AppBarConfiguration appBarConfiguration = new AppBarConfiguration.Builder()
                .setFallbackOnNavigateUpListener(new AppBarConfiguration.OnNavigateUpListener() {
                    @Override
                    public boolean onNavigateUp() {
                        AppLogger.log("Nav up", "method");
                        return true;
                    }
                })
                .build();

        NavigationUI.setupActionBarWithNavController(this, navController, appBarConfiguration);

        getSupportFragmentManager();


    }

    @Override
    public boolean onSupportNavigateUp() {
        super.onSupportNavigateUp();
        AppLogger.log("Nav up", "oveeide method");
        onBackPressed();
        return super.onSupportNavigateUp();
    }
}
