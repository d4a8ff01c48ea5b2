/*
 * Declares the callbacks a fragment forwards to its controller, in fragment lifecycle order from
 * attach to detach, plus back handling.
 */
package com.dalmenia.betdroid_lib.ui;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.ViewGroup;

import com.dalmenia.betdroid_lib.ui.activity.HomeActivity;

/**
 * A screen's logic kept apart from the fragment that shows it: the fragment forwards its
 * lifecycle, so the logic can outlive the fragment and be attached to the next one.
 */
public interface Controller {

    /**
     * The first call, which hands over the hosting activity.
     */
    void attach(HomeActivity activity);

    void create(Bundle savedInstanceState);

    /** Fills fragmentContent, the view the fragment already created. */
    void createView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState, ViewGroup fragmentContent);

    void activityCreated(Bundle savedInstanceState);

    void viewStateRestored(Bundle savedInstanceState);

    /**
     * start and stop, like resume and pause, arrive in matching pairs, as they do on the fragment.
     */
    void start();

    void resume();

    void pause();

    void stop();

    void destroyView();

    void detach();

    /** Handles back; true when it was used. */
    boolean back();
}
