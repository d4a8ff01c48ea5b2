/*
 * Reacts to web messages about bet placement. A successful BETPLACED event refreshes balances when
 * slider games are possible and reports the bet to tracking. It then advances the rate-app
 * schedule kept as JSON in Prefs, showing the rating prompt at once or marking it pending on a
 * sensitive page. Any other message shows a pending prompt and clears the flag, but only while the
 * user is logged in and not on a sensitive page. All exceptions are caught and printed.
 */
package com.dalmenia.betdroid_lib.wrapper_handler;

import com.ralvetro.gameserver.impl.PGConnectionUtils;
import com.ralvetro.slidergame.utils.SliderGameUtils;
import com.dalmenia.betdroid_lib.AppHelper;
import com.dalmenia.betdroid_lib.BetdroidApplication;
import com.dalmenia.betdroid_lib.FeedbackData;
import com.dalmenia.betdroid_lib.Prefs;
import com.dalmenia.betdroid_lib.RateAppFeedbackConfig;
import com.dalmenia.betdroid_lib.brandconfig.AppConfig;
import com.dalmenia.betdroid_lib.gcm.FirebaseEventHelper;
import com.dalmenia.betdroid_lib.initialize.loadtask.configs.FeedbackConfig;
import com.dalmenia.betdroid_lib.tracking.WrapperAppsFlyerTracker;
import com.dalmenia.betdroid_lib.ui.activity.HomeActivity;
import com.dalmenia.betdroid_lib.ui.activity.HomeActivityWrapper;
import com.google.gson.Gson;

import app.webview.WebMessageHandler;

import java.util.ArrayList;
import java.util.Calendar;

import org.json.JSONObject;

public class BetPlacementHandler extends WebMessageHandler
{

    private HomeActivity mHomeActivity;

    public BetPlacementHandler(HomeActivity context)
    {
        this.mHomeActivity = context;

    }

    public boolean isValidCCB(String ccbJson)
    {
        return false;
    }


    /**
     * Throws if eventName is missing. For BETPLACED it also throws if parameters or isSuccessful
     * is missing; the caller's catch then skips the message.
     */
    private boolean isBetPlaced(JSONObject ccb) throws Exception
    {
        return ccb.getString("eventName").equalsIgnoreCase("BETPLACED")
                && ccb.getJSONObject("parameters").getBoolean("isSuccessful");
    }

    @Override
    public void messageFromWeb(JSONObject ccb)
    {
        try
        {
            if (isBetPlaced(ccb))
            {


                if (BetdroidApplication.instance().hasPossibilityToPlaySliderGame()) {

                    AppHelper.getInstance().updateUserBalance(false);
                    // The game balance is fetched only once slider authorization exists.
                    if(PGConnectionUtils.INSTANCE.getSliderAuthorize() !=null){
                        SliderGameUtils.INSTANCE.getGameBalanceAfterDeposit();
                    }

                }
                WrapperAppsFlyerTracker.handleSuccessfulBetPlacement(mHomeActivity);
                FirebaseEventHelper.sendBetPlacementEvent();

                FeedbackConfig feedback = AppConfig.instance().getFeedbackConfig();

                // The schedule advances only while feedback is enabled, the user has not rated,
                // and the cancel count is below the configured maximum.
                if (feedback.isEnable() && !Prefs.isRatingGiven(mHomeActivity) && Prefs.getCancelCount(mHomeActivity) < feedback.getMaxCancelCount()){
                    FeedbackData feedbackData = new Gson().fromJson(Prefs.getRatingFeedback(mHomeActivity), FeedbackData.class);
                    Calendar calendar = Calendar.getInstance();

                    // With no saved data the start date is now, so the first step's day count runs
                    // from this bet.
                    if (feedbackData == null){
                        feedbackData = new FeedbackData();
                        feedbackData.setLastShowDate(calendar.getTimeInMillis());
                    }

                    int shownTimes = feedbackData.getShownTimes();
                    ArrayList<RateAppFeedbackConfig> feedbackCfg = feedback.getCfg();

                    // shownTimes indexes the config list. Once it reaches the list size, every
                    // step has been used and the saved data is no longer updated.
                    if (shownTimes < feedbackCfg.size()){
                        feedbackData.setPlacedBets(feedbackData.getPlacedBets() + 1);
                        RateAppFeedbackConfig config = feedbackCfg.get(shownTimes);
                        long diff = calendar.getTimeInMillis() - feedbackData.getLastShowDate();

                        // Days are whole and truncated. With a step of 3 days and 5 bets, a
                        // 2.9-day gap counts as 2 and waits even if bets reach 5. When both
                        // thresholds hold, the counters reset and the next step governs later
                        // bets.
                        if (diff / (24 * 60 * 60 * 1000) >= config.getDays() && feedbackData.getPlacedBets() >= config.getBets()){
                            feedbackData.setPlacedBets(0);
                            feedbackData.setLastShowDate(calendar.getTimeInMillis());
                            feedbackData.setShownTimes(shownTimes + 1);

                            // On a sensitive page the prompt is deferred, and the else-if branch
                            // below shows it on a later message.
                            if(!SensitivePageHandler.isSensitivePage(mHomeActivity)){
                                Prefs.setRateAppPending(mHomeActivity, false);
                                HomeActivityWrapper.showRateApp(mHomeActivity);
                            } else {
                                Prefs.setRateAppPending(mHomeActivity, true);
                            }
                        }
                        // Saved after each counted bet even when no prompt is due, so the bet
                        // count carries over.
                        Prefs.setRatingFeedback(mHomeActivity, new Gson().toJson(feedbackData));
                    }
                }

            } else if (!SensitivePageHandler.isSensitivePage(mHomeActivity) && InterceptorLoginHandler.isLoggedIn && Prefs.isRateAppPending(mHomeActivity)){
                // Reached by any message with an eventName that is not a successful bet, so a
                // deferred prompt appears once the user leaves the sensitive page.
                Prefs.setRateAppPending(mHomeActivity, false);
                HomeActivityWrapper.showRateApp(mHomeActivity);
            }

        }
        catch (Exception e)
        {
            e.printStackTrace();
        }

    }
}
