/*
 * Hosts the location settings navigation graph and picks its first screen from the launching
 * intent. When the intent carries a "LocationOption" BoundaryResultDetails, the graph gets it as a
 * default argument and starts at the option edit screen. Otherwise it starts at the list of
 * boundary cases. Both choices are made on the inflated graph before setGraph, and the action bar
 * is tied to the controller afterwards.
 */
package com.dalmenia.betdroid_lib.wrapper_handler.nevada.ui;

import android.os.Bundle;

import androidx.appcompat.app.AppCompatActivity;
import androidx.databinding.DataBindingUtil;
import androidx.navigation.NavArgument;
import androidx.navigation.NavController;
import androidx.navigation.NavGraph;
import androidx.navigation.NavInflater;
import androidx.navigation.fragment.NavHostFragment;
import androidx.navigation.ui.AppBarConfiguration;
import androidx.navigation.ui.NavigationUI;

import com.dalmenia.betdroid_lib.R;
import com.dalmenia.betdroid_lib.databinding.ActivityLocationSettingsBinding;

import app.logging.AppLogger;

public class LocationSettingsActivity extends AppCompatActivity {

    private ActivityLocationSettingsBinding binding;
    private NavHostFragment navHostFragment;
    private NavController navController;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        binding = DataBindingUtil.setContentView(this,R.layout.activity_location_settings);
        navHostFragment = (NavHostFragment) getSupportFragmentManager().findFragmentById(R.id.location_fragment_container_view);
        navController = navHostFragment.getNavController();
        NavInflater navInflater = navController.getNavInflater();
        NavGraph navGraph = navInflater.inflate(R.navigation.nav_graph_location);

        if(getIntent() != null && getIntent().getExtras() != null && getIntent().getExtras().containsKey("LocationOption"))
        {
            BoundaryResultDetails details = (BoundaryResultDetails) getIntent().getExtras().getSerializable("LocationOption");
            // A graph-level argument with this default value lets the start destination receive
            // the details in its arguments under "LocationOption".
            navGraph.addArgument("LocationOption", new NavArgument.Builder().setDefaultValue(details).build());
            navGraph.setStartDestination(R.id.locationSettingOptionsFragment);
        }
        else
        {
            navGraph.setStartDestination(R.id.locationSettingsFragment);
        }

        // The start destination and argument must already be set, because setGraph navigates to
        // the start destination right away.
        navController.setGraph(navGraph);
        // The fallback runs when NavigationUI cannot navigate up inside the graph; returning true
        // reports the up event as handled.
        AppBarConfiguration appBarConfiguration = new AppBarConfiguration.Builder().setFallbackOnNavigateUpListener(new AppBarConfiguration.OnNavigateUpListener() {
            @Override
            public boolean onNavigateUp() {
                AppLogger.log("Nav up", "method");
                return true;
            }
        }).build();
        NavigationUI.setupActionBarWithNavController(this, navController, appBarConfiguration);
    }

    @Override
    public boolean onSupportNavigateUp() {
        super.onSupportNavigateUp();
        AppLogger.log("Nav up", "oveeide method");
        // Up presses are sent to onBackPressed, so the action bar arrow behaves like the back
        // button.
        onBackPressed();
        return super.onSupportNavigateUp();
    }
}
