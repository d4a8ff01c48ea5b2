/*
 * Declares one navigation step, performed with a given Context.
 */
package com.dalmenia.betdroid_lib.deeplinking.navigation;

import android.content.Context;

/**
 * A navigation step run on the home screen.
 */
public interface NavigationAction {
    void perform(Context context);
}
