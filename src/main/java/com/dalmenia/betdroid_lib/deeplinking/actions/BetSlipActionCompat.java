/*
 * Variant of the bet-slip deep link that accepts every URI. It takes the mode from the URI path
 * and the result ids from the bets parameter, then fills and opens the shared bet slip as
 * BetSlipAction does. doInBackground must run before onPostExecute, which reads the parsed mode,
 * bets and stake.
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
import java.util.Iterator;
import java.util.List;

class BetSlipActionCompat implements DeepLinkAction {
    private Uri uri;
    private List<GameResult> bets;
    private Betting.BetSlipMode betslipMode;
    private Double stake;

    public BetSlipActionCompat(Uri uri) {
        this.uri = uri;
    }

    @Override
    public boolean isValidActionUri(Uri uri) {
        return true;
    }

    @Override
    public void doInBackground() {
        betslipMode = getBetSlipMode(uri);
        List<Long> betIds = getBetIds(uri);
        bets = new ArrayList<>(SearchManager.instance().getGameResults(betIds));
        stake = getBetslipStake(uri);
    }

    private static Betting.BetSlipMode getBetSlipMode(Uri uri) {
        // Every slash is removed from the path before it is passed to getMode, so "/single/"
        // becomes "single". A null result leaves the slip mode unchanged.
        return Betting.BetSlipMode.getMode(uri.getPath().replaceAll("/", ""));
    }

    public static List<Long> getBetIds(Uri uri) {
        List<Long> result = new ArrayList<>();
        String bets = uri.getQueryParameter("bets");
        // Only a missing parameter is checked here. An empty value splits into one empty token,
        // which fails parsing and yields an empty list. Bad and repeated ids are dropped, and
        // first-seen order is kept.
        if (bets != null) {
            String[] idsArray = bets.split(",");
            for (String id : idsArray) {
                try {
                    Long long_id = Long.valueOf(id);
                    if (!result.contains(long_id)) {
                        result.add(long_id);
                    }
                } catch (NumberFormatException ignored) {
                }
            }
        }
        return result;
    }

    public static Double getBetslipStake(Uri uri) {
        String stake = uri.getQueryParameter("stake");
        // Same stake rule as in BetSlipAction: an empty or absent value gives null.
        return StringHelper.isEmptyString(stake) ? null : Double.valueOf(StringHelper.safeConvertToDouble(stake));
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
        // The choice is made after adding, so ids that resolved to nothing lead to the empty-slip
        // fragment.
        if (betslip.isEmpty()) {
            intent.putExtra("required_fragment", EmptyBetSlipFragment.class.getName());
        } else {
            intent.putExtra("required_fragment", BetSlipFragment.class.getName());
            intent.putExtra("required_fragment_arguments", buildBetslipFragmentArguments(betslipMode, stake));
        }

        activity.startActivity(intent);
    }

    /**
     * The mode is stored by ordinal, which ties the receiver to the enum's constant order.
     */
    private Bundle buildBetslipFragmentArguments(Betting.BetSlipMode mode, Double stake) {
        Bundle bundle = new Bundle();
        if (mode != null) {
            bundle.putInt("initial_mode_arg", mode.ordinal());
        }
        if (stake != null) {
            bundle.putDouble("initial_stake_value_arg", stake);
        }
        return bundle;
    }

    private void addBetsToBetslip(LocalBetSlip betSlip, List<GameResult> bets) {
        if (betSlip != null) {
            Iterator<GameResult> betsIterator = bets.iterator();
            // Fills the slip up to 20 entries, skipping results already present by id and live
            // flag.
            while (betSlip.size() < 20
                    && betsIterator.hasNext()) {
                GameResult result = betsIterator.next();
                if (!betSlip.containsBet(result.getId(), result.isLive())) {
                    betSlip.add(result, null);
                }
            }
        }
    }
}
