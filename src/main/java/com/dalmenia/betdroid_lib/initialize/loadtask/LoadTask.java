/*
 * Base for load tasks that adds a typed getter for the loaded info and stores the application
 * singleton before each inherited update runs.
 */
package com.dalmenia.betdroid_lib.initialize.loadtask;

import com.dalmenia.betdroid_lib.BetdroidApplication;
import com.dalmenia.betdroid_lib.data.info.Info;
import com.dalmenia.betdroid_lib.data.searchtask.SearchTask;

public abstract class LoadTask<T extends Info> extends SearchTask<T> {
    protected BetdroidApplication mApplication;

    public T getInfoTyped() {
        return mInfo;
    }

    @Override
    public void doUpdate() {
        mApplication = BetdroidApplication.instance();
        super.doUpdate();
    }
}
