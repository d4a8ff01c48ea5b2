/*
 * Fetches the current user's free bets in the background through PosManager, passing the session's
 * POS session, the application instance and a list that PosManager fills. If NotLoggedInException
 * is thrown, it is logged at debug level and the list is returned as it stands, empty when nothing
 * was added, so a returned result is never null.
 */
package com.dalmenia.betdroid_lib.freebet;

import com.dalmenia.betdroid_lib.BetdroidApplication;
import com.dalmenia.betdroid_lib.login.Session;
import com.dalmenia.betdroid_lib.pos.NotLoggedInException;
import com.dalmenia.betdroid_lib.pos.PosManager;

import java.util.ArrayList;
import java.util.List;

import app.logging.AppLogger;
import app.logging.AsyncTask2;

class FreebetUpdateTask extends AsyncTask2<Void, Void, List<FreeBet>> {

    @Override
    public List<FreeBet> doInBackground(Void... params) {
        BetdroidApplication applicaton = BetdroidApplication.instance();
        List<FreeBet> freeBetList = new ArrayList<>();
        try {
            PosManager.instance().getFreeBets(Session.instance().getPosSession(), applicaton, freeBetList);
        } catch (NotLoggedInException e) {
            AppLogger.d(getClass().getName(), e.toString());
        }
        return freeBetList;
    }
}
