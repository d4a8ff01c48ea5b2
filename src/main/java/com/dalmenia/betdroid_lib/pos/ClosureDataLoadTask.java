/*
 * Fetches closure data off the UI thread through PosManager, using the current POS session.
 */
package com.dalmenia.betdroid_lib.pos;

import android.os.AsyncTask;

import com.dalmenia.betdroid_lib.login.Session;

public class ClosureDataLoadTask extends AsyncTask<Void, Void, ClosureData> {

    @Override
    protected ClosureData doInBackground(Void... params) {
        return PosManager.instance().getClosureData(Session.instance().getPosSession());
    }
}
