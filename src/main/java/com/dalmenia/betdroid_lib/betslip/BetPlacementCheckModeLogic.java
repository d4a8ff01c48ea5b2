/*
 * Probes how large a stake the server would accept for one selection by submitting it in check
 * mode with a probe stake, which is one billion unless changed. checkBetMaxStake stores the max
 * button and progress bar, asks BetPlacementInfoBuilder (switched to check mode in the
 * constructor) for the placement infos and runs BetCheckModeTask. The task greys out the button
 * while it runs and sends each info to PosManager. It reports to IOnCheckMaxBetListener a success,
 * a stake hint for each failed check, or an unexpected error. stakeToCheck feeds both the builder
 * call and the background requests.
 */
package com.dalmenia.betdroid_lib.betslip;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.res.Resources;
import android.os.AsyncTask;
import android.view.View;
import android.widget.ProgressBar;

import com.dalmenia.betdroid_lib.BetdroidApplication;
import com.dalmenia.betdroid_lib.R;
import com.dalmenia.betdroid_lib.exceptions.HttpConnectionError;
import com.dalmenia.betdroid_lib.pos.BetPlacementError;
import com.dalmenia.betdroid_lib.pos.NotLoggedInException;
import com.dalmenia.betdroid_lib.pos.PosManager;
import com.dalmenia.betdroid_lib.settings.NotificationOptions;
import com.dalmenia.betdroid_lib.ui.activity.HomeActivity;
import com.dalmenia.betdroid_lib.ui.view.FontFitTextView;

import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.List;

public class BetPlacementCheckModeLogic {
    public final static boolean CHECK_MODE_BET_PLACEMENT = true;
    /**
     * The probe stake in effect from construction until setStakeToCheck or setDefaultStakeToCheck
     * replaces it.
     */
    public final static BigDecimal DEFAULT_CHECK_MODE_STAKE_VALUE = new BigDecimal(1_000_000_000);

    protected BetPlacementError mStakeExceededError;
    protected Context mContext;
    protected AbstractBetSlip mBetSlip;
    protected BroadcastReceiver mBetSubmitReceiver;
    protected BroadcastReceiver mBetslipChangesReceiver;
    protected Resources mResources;
    private BetPlacementInfoBuilder mBetPlacementInfoBuilder;
    private BigDecimal stakeToCheck; // input stake to check

    protected HomeActivity mActivity;
    private IOnCheckMaxBetListener mMaxStakeCheckListener;
    private FontFitTextView maxButton;
    private ProgressBar progress;

    public BetPlacementCheckModeLogic(IOnCheckMaxBetListener listener, Boolean isQuickBetSlip,
            HomeActivity activity) {
        setDefaultStakeToCheck(DEFAULT_CHECK_MODE_STAKE_VALUE);
        mMaxStakeCheckListener = listener;
        // A quick bet slip gets its own new QuickBetSlip, so its checks are built from that slip
        // rather than from the application-wide bet slip.
        if (isQuickBetSlip) {
            mBetSlip = new QuickBetSlip(activity.getBetdroidApplication());
        } else {
            mBetSlip = BetdroidApplication.instance().getBetSlip();
        }
        mActivity = activity;
        mContext = mActivity.getApplicationContext();
        mResources = mContext.getResources();
        mBetPlacementInfoBuilder = new BetPlacementInfoBuilder(mContext, mBetSlip);
        mBetPlacementInfoBuilder.setCheckMode(CHECK_MODE_BET_PLACEMENT);
    }

    /**
     * Runs the checks off the UI thread; its result list holds only the Failed responses, or null
     * when an exception stopped the loop.
     */
    protected class BetCheckModeTask extends AsyncTask<MS2BetPlacementInfo, Integer, List<BetPlacementResponse>> {
        private List<String> errorMessages = new ArrayList<>();

        public BetCheckModeTask() {
            super();
        }

        @Override
        protected void onPreExecute() {
            super.onPreExecute();
            updateUI(false);
        }

        @Override
        protected List<BetPlacementResponse> doInBackground(MS2BetPlacementInfo... betPlacementInfos) {
            try {
                List<BetPlacementResponse> responseList = new ArrayList<>();
                checkBetsMaxStake(betPlacementInfos, responseList);
                return responseList;
            } catch (NotLoggedInException e) {
                handleExceptionOfCheckMode(e,
                        mResources.getString(R.string.error_not_logged_in));
            } catch (HttpConnectionError e) {
                handleExceptionOfCheckMode(e ,
                        mResources.getString(R.string.error_serviceClosed));
            } catch (Exception e) {
                handleExceptionOfCheckMode(e ,
                        mResources.getString(R.string.error_technicalError));
            }
            return null;
        }

        private void handleExceptionOfCheckMode(final Exception e, String errorMessage) {
            // Keeps the localized message in the task's list; the exception itself is not stored.
            errorMessages.add(errorMessage);
        }

        private void checkBetsMaxStake(MS2BetPlacementInfo[] betPlacementInfos, List<BetPlacementResponse> responseList) throws Exception {
            // Slots the builder left null (single bets whose signature did not match) are skipped.
            for (MS2BetPlacementInfo betPlacementInfo : betPlacementInfos) {
                if (betPlacementInfo != null) {
                    // The probe stake goes both to the first request entry and to the info as a
                    // whole before the request is sent.
                    MS2BetRequestInfo info = betPlacementInfo.getParams().get(0);
                    info.setMaxStake(stakeToCheck);
                    betPlacementInfo.setStake(stakeToCheck);
                    BetPlacementResponse response = PosManager.instance().placeBetInCheckMode(betPlacementInfo);
                    String result = response.getType();
                    // Outcome types match case-insensitively; a Succeeded result reaches the
                    // listener at once from this background thread, and only Failed responses are
                    // passed on to onPostExecute.
                    if (result.equalsIgnoreCase("Succeeded")) {
                        mMaxStakeCheckListener.onCheckSuccess(betPlacementInfo.getParams());
                    }
                    else if (result.equalsIgnoreCase("Pending")) {
                        response.getHref();
                    }
                    else if (result.equalsIgnoreCase("Failed")) {
                        responseList.add(response);
                    }
                }
            }
        }

        @Override
        protected void onPostExecute(List<BetPlacementResponse> responses) {
            super.onPostExecute(responses);
            // Null means an exception ended doInBackground.
            if (responses == null) {
                mMaxStakeCheckListener.onUnexpectedError();
            } else {
                for (BetPlacementResponse response : responses) {
                    double stakeHint = response.getStakeHintForMaxStake();
                    // A negative hint is reported as an unexpected error; otherwise the hint is
                    // passed on, once per failed response.
                    if (stakeHint < 0) {
                        mMaxStakeCheckListener.onUnexpectedError();
                    } else {
                        mMaxStakeCheckListener.onCheckStakeInRange(stakeHint);
                    }
                }
            }
            // Re-enables the button and hides the spinner in every case, after the listener calls.
            updateUI(true);
        }
    }

    /*
     * Builds the bet placement infos for the given bet sign and checks them in the background.
     */
    public void checkBetMaxStake(FontFitTextView maxButton, String betSign, ProgressBar progress) {
        this.maxButton = maxButton;
        this.progress = progress;
        MS2BetPlacementInfo[] betPlacementInfos = mBetPlacementInfoBuilder.buildBetPlacementInfosForStake(betSign, stakeToCheck, new NotificationOptions(mContext));
        new BetCheckModeTask().execute(betPlacementInfos);
    }

    private void updateUI(boolean enable) {
        // Does nothing until checkBetMaxStake has stored a button; once a button is set, the
        // progress bar stored with it must be non-null.
        if (maxButton != null) {
            maxButton.setTextColor(enable ? mContext.getResources().getColor(R.color.stake_selection_keyboard_grey_text_color) : mContext.getResources().getColor(R.color.max_stake_disable));
            maxButton.setClickable(enable);
            progress.setVisibility(enable ? View.GONE : View.VISIBLE);
        }
    }

    public void setStakeToCheck(BigDecimal newStake) {
        stakeToCheck = newStake;
    }

    public void setDefaultStakeToCheck(BigDecimal newStake) {
        stakeToCheck = newStake;
    }
    private boolean isDefaultStake() {
        return stakeToCheck == DEFAULT_CHECK_MODE_STAKE_VALUE;
    }
}
