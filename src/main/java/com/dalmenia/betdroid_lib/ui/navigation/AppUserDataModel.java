/*
 * Keeps one process-wide UserDataModel in a static field behind static accessors, alongside a
 * lazily created singleton instance that holds no state of its own.
 */
package com.dalmenia.betdroid_lib.ui.navigation;

import com.pos.gvc.gvclibrary.model.UserDataModel;

public class AppUserDataModel {

    private static UserDataModel sUserDataModel;
    private static AppUserDataModel userDataModel;

    private AppUserDataModel() {

    }

    /**
     * The first call creates the instance, and later calls return that same object.
     */
    public static AppUserDataModel getInstance() {
        if (userDataModel == null) {
            userDataModel = new AppUserDataModel();
        }
        return userDataModel;
    }

    public static UserDataModel getsUserDataModel() {
        return sUserDataModel;
    }

    public static void setsUserDataModel(UserDataModel sUserDataModel) {
        AppUserDataModel.sUserDataModel = sUserDataModel;
    }
}
