/*
 * Handles a tap on a market group row. It passes the group id to the event screen shown in the
 * home activity, closes an open game group fragment, and reports the tap when the group has a
 * name. The listener only keeps the id and name from its constructor, and the static method holds
 * the logic so it can also run without a click.
 */
package com.dalmenia.betdroid_lib.listitem;

import android.content.Context;
import androidx.fragment.app.Fragment;
import android.view.View;

import com.dalmenia.betdroid_lib.ui.HomeFragmentManager;
import com.dalmenia.betdroid_lib.ui.activity.HomeActivity;
import com.dalmenia.betdroid_lib.ui.fragment.GameGroupFragment;
import com.dalmenia.betdroid_lib.ui.fragment.event.EventFragment;
import com.dalmenia.betdroid_lib.util.CapptainSdkTracker;
import com.dalmenia.betdroid_lib.util.StringHelper;

public class MarketGroupClickListener implements View.OnClickListener {
    private final long gameGroupId;
    private final String gameGroupName;

    @Override
    public void onClick(View v) {
        setCurrentGameGroupId(v.getContext(), gameGroupId, gameGroupName);
    }

    /**
     * Does nothing unless the context is the HomeActivity itself, so a wrapped context fails the
     * instanceof check and the tap is ignored.
     */
    public static void setCurrentGameGroupId(Context context, long gameGroupId, String gameGroupName) {
        if (context instanceof HomeActivity) {
            HomeActivity activity = (HomeActivity) context;
            
            Fragment eventFrament = HomeFragmentManager.getCurrentApplicationFragment(activity);
            if (eventFrament instanceof EventFragment) {
                ((EventFragment) eventFrament).setMarketGroupId(gameGroupId);
            }
            
            // The game group fragment is found only if it was added with its class name as tag; if
            // none is found, nothing is removed.
            Fragment gameGroupFragment = activity.getSupportFragmentManager().findFragmentByTag(GameGroupFragment.class.getName());
            if (gameGroupFragment instanceof GameGroupFragment) {
                ((GameGroupFragment) gameGroupFragment).removeFragmentItself(); 
            }
            
            // only named market groups are tracked
            if (!StringHelper.isEmptyString(gameGroupName)) {
                CapptainSdkTracker.handleMarketListItemClick(gameGroupId, gameGroupName);
            }
        }
    }

    public MarketGroupClickListener(long gameGroupId, String gameGroupName) {
        this.gameGroupId = gameGroupId;
        this.gameGroupName = gameGroupName;
    }
}
