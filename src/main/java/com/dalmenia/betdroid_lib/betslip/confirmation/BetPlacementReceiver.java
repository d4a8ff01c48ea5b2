/*
 * Polls the outcome of one pending bet placement, identified by the intent's "betslipId" extra.
 * onReceive runs checkBet in a background task, and a static set of ids stops a second broadcast
 * for the same slip from starting a parallel check until that task ends. checkBet finds the open
 * bet slip, then stops early on a missing slip, an invalid session, a timeout, or an intent
 * flagged as an error or as not pending. Otherwise it queries the server and acts on a Pending,
 * Succeeded or Failed result. Apart from the missing-slip case, the end paths cancel the matching
 * alarm, unregister the running placement, end the free-bet use and broadcast
 * BET_PLACEMENT_PENDING_FINISHED.
 */
package com.dalmenia.betdroid_lib.betslip.confirmation;

import android.annotation.SuppressLint;
import android.app.AlarmManager;
import android.app.PendingIntent;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.os.AsyncTask;
import android.os.SystemClock;

import com.dalmenia.betdroid_lib.BetdroidApplication;
import com.dalmenia.betdroid_lib.Prefs;
import com.dalmenia.betdroid_lib.R;
import com.dalmenia.betdroid_lib.betslip.BetPlacementResponse;
import com.dalmenia.betdroid_lib.betslip.Betting;
import com.dalmenia.betdroid_lib.betslip.MS2BetPlacementInfo;
import com.dalmenia.betdroid_lib.betslip.MS2BetRequestInfo;
import com.dalmenia.betdroid_lib.login.Session;
import com.dalmenia.betdroid_lib.pos.PosManager;
import com.dalmenia.betdroid_lib.pos.SMSNotificationData;
import com.dalmenia.betdroid_lib.util.AppsFlyerTtacker;
import com.dalmenia.betdroid_lib.util.Broadcast;
import com.dalmenia.betdroid_lib.util.BwinLanguage;
import com.dalmenia.betdroid_lib.util.CapptainSdkTracker;
import com.dalmenia.betdroid_lib.util.SystemHelper;

import java.util.HashSet;
import java.util.List;
import java.util.Set;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class BetPlacementReceiver extends BroadcastReceiver {

    /**
     * 300000 ms, or five minutes, measured on the elapsedRealtime clock.
     */
    private static final int UPDATE_TIMEOUT = 5 * 60 * 1000;
    /**
     * Ids with a check in flight; onReceive adds them and the task's onPostExecute and onCancelled
     * remove them, all on the main thread.
     */
    private static final Set<Integer> sCheckingIDs = new HashSet<>();

    @Override
    public void onReceive(final Context context, final Intent intent) {
        final int betSlipId = intent.getIntExtra("betslipId", -1);
        // -1 means the intent carried no id; an id that is already being checked is skipped rather
        // than queued.
        if (betSlipId == -1 || sCheckingIDs.contains(betSlipId)) {
            return;
        }
        sCheckingIDs.add(betSlipId);
        final AsyncTask<Void, Void, Void> task = new AsyncTask<Void, Void, Void>() {
            @Override
            protected Void doInBackground(Void... params) {
                BetPlacementReceiver.this.checkBet(context, intent);
                return null;
            }

            @Override
            protected void onCancelled() {
                super.onCancelled();
                sCheckingIDs.remove(betSlipId);
            }

            @Override
            protected void onPostExecute(Void aVoid) {
                super.onPostExecute(aVoid);
                sCheckingIDs.remove(betSlipId);
            }
        };
        task.execute();
    }

    public void checkBet(Context context, Intent intent) {
        try {
            boolean isError = intent.getBooleanExtra("isError", false);
            // isPending defaults to true, so an intent without these extras passes both flags and
            // goes on to the server query.
            boolean isPending = intent.getBooleanExtra("isPending", true);
            Integer betSlipId = intent.getIntExtra("betslipId", -1);
            String hRef = intent.getStringExtra("href");

            // A slip that is no longer open needs no tracking: only the alarm is cancelled, and
            // nothing is unregistered or broadcast.
            final MS2BetPlacementInfo info = BetdroidApplication.instance().findOpenBetSlip(betSlipId);
            if (info == null) {
                tryToCancelAlarm(context, intent, betSlipId);
                return;
            }

            // Checked before the intent's own flags, so an expired session or a timed-out
            // placement reports the unexpected-error title even if the intent also marks an error.
            if (!Session.instance().isValidSessionToken() || isUpdateTimeOut(intent)) {
                tryToCancelAlarm(context, intent, betSlipId);
                BetdroidApplication.instance().unregisterRunningBetPlacement(info);
                BetdroidApplication.instance().getFreebetStorage().notifyBetplacementEnd(info.getFreeBet(), false);
                BetPlacementResponse response = new BetPlacementResponse(hRef, "", "Failed", betSlipId.toString());
                response.parseBetInfo(info);
                response.setResultMessage(context.getResources().getString(R.string.error_betplacement_unexpected_title));
                Broadcast.sendBroadcast(BetdroidApplication.instance(), Broadcast.Event.BET_PLACEMENT_PENDING_FINISHED, response);
                return;
            }

            // The intent already carries a final state, so failure is reported with the general
            // error title without asking the server.
            if (isError || !isPending) {
                tryToCancelAlarm(context, intent, betSlipId);
                BetdroidApplication.instance().unregisterRunningBetPlacement(info);
                BetdroidApplication.instance().getFreebetStorage().notifyBetplacementEnd(info.getFreeBet(), false);
                BetPlacementResponse response = new BetPlacementResponse(hRef, "", "Failed", betSlipId.toString());
                response.parseBetInfo(info);
                response.setResultMessage(context.getResources().getString(R.string.error_betplacement_title));
                Broadcast.sendBroadcast(BetdroidApplication.instance(), Broadcast.Event.BET_PLACEMENT_PENDING_FINISHED, response);
                return;
            }

            // For an href "H" this yields "H?lang=" + language prefix +
            // "&includeErrorMessages=true", so the href is expected to carry no query of its own.
            String cHref = hRef.concat("?lang=")
                    .concat(BwinLanguage.getLanguagePrefix()).concat("&")
                    .concat("includeErrorMessages=true");

            String tempResp = PosManager.instance().checkPendingBet(cHref);
            // A null reply changes nothing and leaves the alarm in place, so a later broadcast
            // checks again until the timeout path ends it.
            if (tempResp != null) {
                JSONObject obj = new JSONObject(tempResp);
                // Only the first entry of the "Bet" array is read; a missing key throws
                // JSONException, which the outer catch swallows with no state changed.
                String type = obj.getJSONArray("Bet").getJSONObject(0).getString("type");
                String betSlipNumber = "";
                // betNumber is optional; without it the response carries an empty bet number.
                try {
                    betSlipNumber = obj.getJSONArray("Bet").getJSONObject(0).getString("betNumber");
                } catch (JSONException ign) {
                }

                // Still pending: the alarm and the running-placement registration stay untouched
                // for the next check.
                if ("Pending".equalsIgnoreCase(type)) {
                    // still pending: nothing to do yet
                } else if ("Succeeded".equalsIgnoreCase(type)) {
                    BetPlacementResponse response = new BetPlacementResponse(hRef, "", type, betSlipNumber);
                    response.setResponseResult(BetPlacementResponse.ResponseResult.SUCCESS);
                    response.setResultMessage(context.getResources().getString(R.string.betplacment_ok_message));
                    response.parseBetInfo(info);
                    // Each Result entry gives a concluded odd by selection id, which replaces that
                    // odd in the response.
                    JSONArray conclodezOdds = obj.getJSONArray("Bet").getJSONObject(0).getJSONArray("Result");
                    for (int i = 0; i < conclodezOdds.length(); i++) {
                        long id = conclodezOdds.getJSONObject(i).getLong("id");
                        response.updateBetOdd(id, conclodezOdds.getJSONObject(i).getDouble("concludedOdds"));
                    }

                    SMSNotificationData.SetupResult setupResult = SMSNotificationData.SetupResult.NoError;

                    // Reuses betSlipNumber above, which is empty if betNumber is missing.
                    String betID = betSlipNumber;

                    // Notifications are set up only when at least one option is enabled; otherwise
                    // the result stays NoError.
                    if (info.getNotificationOptions().isEnabledAnyOption()) {
                        setupResult = PosManager.instance().setupNotification(info.getNotificationOptions(), betID);
                    }
                    response.setNotificationResult(setupResult);
                    PosManager.instance().updateBalance();
                    tryToCancelAlarm(context, intent, betSlipId);

                    // Without these extras the stake is 0 and the currency is null.
                    double stake = intent.getDoubleExtra("stake", 0);
                    String currency = intent.getStringExtra("currency");
                    AppsFlyerTtacker.handleSuccessfullBetplacement(context, stake, currency);
                    CapptainSdkTracker.handleSuccessfullPlaceBet(info);

                    List<MS2BetRequestInfo> params = info.getParams();
                    // Only the last request decides the branch: a live one saves the LIVE type and
                    // its event id prefixed with "bwin_", otherwise the MAIN type is saved and
                    // each request's league id is passed to the helper in order.
                    if (params.get(params.size() - 1).isLive()) {
                        Prefs.setLastPlaceBetEventType(context, Betting.BetSlipType.LIVE.mName);
                        String eventId = "bwin_" + params.get(params.size() - 1).getEventID();
                        Prefs.setLastPlaceBetEventId(context, eventId);
                    } else {
                        for (int i = 0; i < params.size(); i++) {
                            Prefs.setLastPlaceBetEventType(context, Betting.BetSlipType.MAIN.mName);
                            SystemHelper.saveLastPlaceBetLeagueId(String.valueOf(params.get(i).getLeagueID()), context);
                        }
                    }


                    BetdroidApplication.instance().unregisterRunningBetPlacement(info);
                    // true is passed only on this success path; every other end path reports false
                    // for the free bet.
                    BetdroidApplication.instance().getFreebetStorage().notifyBetplacementEnd(info.getFreeBet(), true);
                    Broadcast.sendBroadcast(BetdroidApplication.instance(), Broadcast.Event.BET_PLACEMENT_PENDING_FINISHED, response);
                } else if ("Failed".equalsIgnoreCase(type)) {
                    // Uses the server's translated message of the first error, falling back to a
                    // generic string when it is absent.
                    JSONArray errorsArray = obj.getJSONArray("Bet").getJSONObject(0).getJSONArray("Error");
                    String errorMessage;
                    try {
                        errorMessage = errorsArray.getJSONObject(0).getString("translatedErrorMessage");
                    } catch (Exception e) {
                        errorMessage = context.getResources().getString(R.string.error_betplacment_error_message);
                    }
                    BetPlacementResponse response = new BetPlacementResponse(hRef, "", type, betSlipNumber);
                    response.setResponseResult(BetPlacementResponse.ResponseResult.FAIL);
                    response.setErrorMessage(errorMessage);
                    response.parseBetInfo(info);

                    tryToCancelAlarm(context, intent, betSlipId);

                    BetdroidApplication.instance().unregisterRunningBetPlacement(info);
                    BetdroidApplication.instance().getFreebetStorage().notifyBetplacementEnd(info.getFreeBet(), false);
                    Broadcast.sendBroadcast(BetdroidApplication.instance(), Broadcast.Event.BET_PLACEMENT_PENDING_FINISHED, response);
                }
            }
        } catch (JSONException ex) {
        } catch (Exception ignore) {
        }
    }

    @SuppressLint("Assert")
    private boolean isUpdateTimeOut(Intent intent) {
        // Example: started at 1000000 ms and checked at 1300001 ms gives 300001, which exceeds
        // 300000 and counts as timed out.
        Long startTime = intent.getLongExtra("startTime", -1);
        assert startTime != -1;
        return SystemClock.elapsedRealtime() - startTime > UPDATE_TIMEOUT;
    }

    private void tryToCancelAlarm(Context context, Intent intent, int requestCode) {
        try {
            // Rebuilds the PendingIntent with the same request code and intent so it matches the
            // one registered with AlarmManager; cancel then removes any alarm using it, and
            // failures are ignored.
            PendingIntent toReplace = PendingIntent.getBroadcast(context, requestCode, intent, PendingIntent.FLAG_UPDATE_CURRENT);
            AlarmManager alarmManager = (AlarmManager) context.getSystemService(Context.ALARM_SERVICE);
            alarmManager.cancel(toReplace);
        } catch (Exception ign) {
        }
    }
}
