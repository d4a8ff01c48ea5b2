/*
 * Deep-link action that fills the app's bet slip from URI query parameters and opens it.
 * doInBackground parses the mode, result ids and stake, and looks up the game results.
 * onPostExecute applies the mode, adds the results to the shared LocalBetSlip, and opens either
 * the bet slip or the empty-slip fragment. onPostExecute reads the fields set by doInBackground,
 * so it must run after it.
 */
package com.dalmenia.betdroid_lib.deeplinking.actions;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;

import com.dalmenia.betdroid_lib.AppHelper;
import com.dalmenia.betdroid_lib.BetdroidApplication;
import com.dalmenia.betdroid_lib.betslip.BetSlipFragment;
import com.dalmenia.betdroid_lib.betslip.Betting;
import com.dalmenia.betdroid_lib.betslip.EmptyBetSlipFragment;
import com.dalmenia.betdroid_lib.betslip.LocalBetSlip;
import com.dalmenia.betdroid_lib.search.GameResult;
import com.dalmenia.betdroid_lib.search.SearchManager;
import com.dalmenia.betdroid_lib.util.StringHelper;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Iterator;
import java.util.List;

class BetSlipAction implements DeepLinkAction {
    private Uri uri;
    private List<GameResult> bets;
    private Betting.BetSlipMode betslipMode;
    private Double stake;

    public BetSlipAction(Uri uri) {
        this.uri = uri;
    }

    @Override
    public boolean isValidActionUri(Uri uri) {
        return DeepLinkUriValidator.isValidDomainOnlyActionUri(uri);
    }

    @Override
    public void doInBackground() {
        betslipMode = getBetslipMode(uri);
        List<Long> ids = getBetIds(uri);
        stake = getBetslipStake(uri);
        bets = new ArrayList<>(SearchManager.instance().getGameResults(ids));
    }

    private Betting.BetSlipMode getBetslipMode(Uri uri) {
        String betslipMode = uri.getQueryParameter("type");
        // The type parameter is matched without regard to case, and "combo" maps to MULTI. Any
        // other or missing value yields null, which leaves the slip's mode unchanged and adds no
        // mode argument.
        return "single".equalsIgnoreCase(betslipMode) ? Betting.BetSlipMode.SINGLE :
                "combo".equalsIgnoreCase(betslipMode) ? Betting.BetSlipMode.MULTI :
                        "system".equalsIgnoreCase(betslipMode) ? Betting.BetSlipMode.SYSTEM : null;
    }

    private List<Long> getBetIds(Uri uri) {
        String concatenatedResultIds = uri.getQueryParameter("resultids");
        List<Long> idsList;
        if (StringHelper.isEmptyString(concatenatedResultIds)) {
            idsList = Collections.emptyList();
        } else {
            // Ids that fail Long.valueOf are dropped, and repeats keep only their first
            // occurrence; "5,7,5,x" gives [5, 7]. An empty token or one with spaces, such as " 7",
            // also fails and is dropped.
            String[] ids = concatenatedResultIds.split("\\,");
            idsList = new ArrayList<>();
            for (String id : ids) {
                try {
                    Long resultId = Long.valueOf(id);
                    if (!idsList.contains(resultId)) {
                        idsList.add(resultId);
                    }
                } catch (NumberFormatException ignored) {
                }
            }
        }
        return idsList;
    }

    private Double getBetslipStake(Uri uri) {
        String stake = uri.getQueryParameter("stake");
        // An empty or missing stake gives null, so no stake argument is sent; otherwise the text
        // goes through safeConvertToDouble.
        return StringHelper.isEmptyString(stake) ? null : Double.valueOf(StringHelper.safeConvertToDouble(stake));
    }

    private void addBetsToBetslip(LocalBetSlip betSlip, List<GameResult> bets) {
        if (betSlip != null) {
            Iterator<GameResult> betsIterator = bets.iterator();
            // Adding stops once the slip reports 20 entries or the bets run out. Results already
            // on the slip, matched by id and live flag, are skipped.
            while (betSlip.size() < 20
                    && betsIterator.hasNext()) {
                GameResult result = betsIterator.next();
                if (!betSlip.containsBet(result.getId(), result.isLive())) {
                    betSlip.add(result, null);
                }
            }
        }
    }

    @Override
    public void onPostExecute(Activity activity) {
        BetdroidApplication app = (BetdroidApplication) activity.getApplication();
        LocalBetSlip betslip = app.getBetSlip();
        if (betslipMode != null) {
            betslip.setBetSlipMode(betslipMode);
        }
        addBetsToBetslip(betslip, bets);

        Intent intent = new Intent(activity, AppHelper.getInstance().getHomeActivityClass());
        // The check runs after adding, so a link whose ids resolved to nothing opens the
        // empty-slip fragment.
        if (betslip.isEmpty()) {
            intent.putExtra("required_fragment", EmptyBetSlipFragment.class.getName());
        } else {
            intent.putExtra("required_fragment", BetSlipFragment.class.getName());
            intent.putExtra("required_fragment_arguments", buildBetslipFragmentArguments(betslipMode, stake));
        }

        activity.startActivity(intent);
    }

    private Bundle buildBetslipFragmentArguments(Betting.BetSlipMode mode, Double stake) {
        Bundle bundle = new Bundle();
        if (mode != null) {
            // The mode travels as its enum ordinal, so the receiving fragment must map it back
            // using the same constant order.
            bundle.putInt("initial_mode_arg", mode.ordinal());
        }
        if (stake != null) {
            bundle.putDouble("initial_stake_value_arg", stake);
        }
        return bundle;
    }

}
