/*
 * Callback interface through which the menu fragment opens or closes the menu in its host
 * activity, with or without animation.
 */
package com.dalmenia.betdroid_lib.ui.activity;

import com.dalmenia.betdroid_lib.ui.fragment.AppMenuFragment;

/** The activity hosting the app menu: the menu fragment asks it to open or close the menu. */
public interface MenuListener {

    void toggleAppMenu(boolean animate);

    /** Toggles the menu and then runs the task of the picked menu entry. */
    void toggleAppMenu(AppMenuFragment.MenuActionTask task, boolean animate);
}
