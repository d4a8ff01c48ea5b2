package com.dalmenia.betdroid_lib.ui.fragment;

import android.os.Bundle;
import android.view.View;

import androidx.annotation.Nullable;

/**
 * <br>Defines the core methods to track the life-cycle of a Fragment.
 * <br>
 * <ul>
 * <li>All public methods are abstract to define an interface only.</li>
 * <li>The methods belong to the Android Fragment life cycle.</li>
 * </ul>
 */
public interface IFragmentLifeCycle
{
    /**
     * Each method mirrors the Fragment callback of the same name and is expected to run at that
     * point in the lifecycle.
     */
    void onStart();

    void onResume();

    void onPause();

    void onStop();

    void onViewCreated(View view, @Nullable Bundle savedInstanceState);

    void onDestroyView();
}
