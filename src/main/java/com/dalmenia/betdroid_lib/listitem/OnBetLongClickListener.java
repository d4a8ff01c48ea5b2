/*
 * Opens the quick bet screen when a game result row is long-pressed. If the result can take a bet,
 * the device vibrates and the result is tagged with the favourites flag and stored as the last
 * game result. Only after that is the quick bet fragment added, sliding down.
 */
package com.dalmenia.betdroid_lib.listitem;

import android.view.View;

import com.dalmenia.betdroid_lib.BetdroidApplication;
import com.dalmenia.betdroid_lib.betslip.QuickBetFragment;
import com.dalmenia.betdroid_lib.search.GameResult;
import com.dalmenia.betdroid_lib.ui.activity.HomeActivity;
import com.dalmenia.betdroid_lib.ui.animation.SlideDirection;
import com.dalmenia.betdroid_lib.util.SystemHelper;

public class OnBetLongClickListener implements View.OnLongClickListener {
    
    private GameResult result;

    @Override
    public boolean onLongClick(View view) {
        if (view.getContext() instanceof HomeActivity) {
            if (availableForBetplacement(result)) {
                HomeActivity activity = (HomeActivity) view.getContext();
                BetdroidApplication application = (BetdroidApplication) activity.getApplication();
                SystemHelper.vibrate(activity, 350);
                result.setFromFavourite(BetdroidApplication.instance().isFromFavourites());
                application.setLastGameResult(result);

                activity.getHomeFManager().addApplicationFragment(new QuickBetFragment(), SlideDirection.DOWN);
            }
        }

        // Returns true even when nothing happened, so every long press is consumed.
        return true;
    }
    
    private static boolean availableForBetplacement(GameResult gameResult) {
        // The result must be online with odds strictly above 1: odds of 1.0 are refused, 1.01
        // accepted.
        return (gameResult.isOnline() && (gameResult.getOdds() > 1));
    }

    public OnBetLongClickListener(GameResult result) {
        this.result = result;
    }

}
