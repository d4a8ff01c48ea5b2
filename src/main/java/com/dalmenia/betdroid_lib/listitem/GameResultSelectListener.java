/*
 * Reacts to a game result being toggled by adding its linked bet to the local bet slip or removing
 * it. The returned boolean tells the view whether the change was accepted: deselection always
 * succeeds, while selection can be refused. Every change that is carried out re-enables all
 * freebets and clears the freebet selection.
 */
package com.dalmenia.betdroid_lib.listitem;

import android.app.Activity;
import android.graphics.Point;

import com.dalmenia.betdroid_lib.BetdroidApplication;
import com.dalmenia.betdroid_lib.betslip.Bet;
import com.dalmenia.betdroid_lib.betslip.LocalBetSlip;
import com.dalmenia.betdroid_lib.freebet.FreebetStorage;
import com.dalmenia.betdroid_lib.ui.activity.HomeActivity;
import com.dalmenia.betdroid_lib.ui.animation.FlyAnimationInfo;
import com.dalmenia.betdroid_lib.ui.dialog.Dialogs;
import com.dalmenia.betdroid_lib.ui.fragment.InfoDialogFragment;
import com.dalmenia.betdroid_lib.ui.view.gameresult.GameResultView;
import com.dalmenia.betdroid_lib.ui.view.gameresult.OnSelectListener;
import com.dalmenia.betdroid_lib.util.UiHelper;

import org.parceler.Parcels;

class GameResultSelectListener implements OnSelectListener {

    @Override
    public boolean onSelectionChange(final GameResultView gameResultView, final boolean isSelected) {
        // The linked bet is read from the view itself, so both handlers act on whatever bet the
        // view carries at the moment of the toggle.
        return isSelected ? handleSelection(gameResultView, gameResultView.getLinkedBet()) : handleDeselection(gameResultView,
                gameResultView.getLinkedBet());
    }

    private boolean handleSelection(final GameResultView sender, final Bet bet) {

        boolean result = false;
        final BetdroidApplication app = (BetdroidApplication) sender.getContext().getApplicationContext();
        final FreebetStorage freebetStorage = app.getFreebetStorage();

        final LocalBetSlip betslip = app.getBetSlip();
        // The slip takes at most 20 bets. With 20 or more already in it, the selection is refused,
        // and the full-slip dialog appears only when the current activity is the home activity.
        if (betslip.size() >= 20) {

            final Activity currentActivity = BetdroidApplication.getCurrentActivity();
            if (currentActivity instanceof HomeActivity) {
                final HomeActivity homeActivity = (HomeActivity) currentActivity;
                homeActivity.getHomeFManager()
                        .showDialogFragment(InfoDialogFragment.newInstance(Dialogs.BET_SLIP_IS_FULL));
            }
        } else if (bet.isOnline()) {
            bet.setFromFavourite(BetdroidApplication.instance().isFromFavourites());

            // The view's on-screen centre becomes the start point of the fly animation data handed
            // to the slip together with the bet.
            final Point location = UiHelper.getLocationOfViewCenterOnScreen(sender);

            betslip.add(bet, Parcels.wrap(new FlyAnimationInfo(location.x, location.y)));

            //Enable all freebets
            freebetStorage.setFreebetsEnabled(true);

            //Clear the freebet selection
            freebetStorage.markAsSelected(null);

            result = true;
        }

        return result;
    }

    private boolean handleDeselection(final GameResultView sender, final Bet bet) {

        final BetdroidApplication app = (BetdroidApplication) sender.getContext().getApplicationContext();

        app.getBetSlip().remove(bet);

        //Enable all freebets
        app.getFreebetStorage().setFreebetsEnabled(true);

        //Clear the freebet selection
        app.getFreebetStorage().markAsSelected(null);
        return true;
    }
}
