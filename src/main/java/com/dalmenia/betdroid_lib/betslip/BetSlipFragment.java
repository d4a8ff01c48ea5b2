/*
 * Shows the bet slip as a placement screen: the bet logic is a BetSlipLogic bound to the
 * application's bet slip. A context menu on a list row deletes that bet, clears all bets, or opens
 * the bet's event detail. Rows whose tag holds no BetItemViewHolder, and menu items not handled
 * here, go to the parent class.
 */
package com.dalmenia.betdroid_lib.betslip;

import android.os.Bundle;
import android.view.ContextMenu;
import android.view.LayoutInflater;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;

import com.dalmenia.betdroid_lib.R;
import com.dalmenia.betdroid_lib.content_description.ContentDescEventDetail;
import com.dalmenia.betdroid_lib.search.Event;
import com.dalmenia.betdroid_lib.ui.activity.HomeActivity;
import com.dalmenia.betdroid_lib.ui.animation.SlideDirection;

public class BetSlipFragment extends BetPlacementFragment {

    /**
     * Argument keys for an initial stake and the ordinal of an initial mode.
     */
    public static final String INITIAL_STAKE_VALUE_ARGUMENT = "initial_stake_value_arg";
    public static final String INITIAL_MODE_ORDINAL_ARGUMENT = "initial_mode_arg";

    @Override
    public void onCreateContextMenu(ContextMenu menu, View v, ContextMenu.ContextMenuInfo menuInfo) {
        super.onCreateContextMenu(menu, v, menuInfo);
        // Adds the bet-slip items after the parent's items, in the same menu.
        getActivity().getMenuInflater().inflate(R.menu.context_menu_betslip, menu);
    }

    @Override
    public boolean onContextItemSelected(MenuItem item) {
        boolean result = true;
        AdapterView.AdapterContextMenuInfo info = (AdapterView.AdapterContextMenuInfo) item.getMenuInfo();
        View targetView = info.targetView;
        // Rows that are not bet rows carry no holder, so the null check sends them to the parent
        // class.
        BetItemViewHolder holder = (BetItemViewHolder) targetView.getTag();
        if (holder == null) {
            result = super.onContextItemSelected(item);
        } else {
            if (item.getItemId() == R.id.menu_delete_one) {
                getBetPlacementLogic().removeBet(holder.item);
            } else if (item.getItemId() == R.id.menu_delete_all) {
                getBetPlacementLogic().clearList();
            } else if (item.getItemId() == R.id.menu_view) {
                Event event = holder.item.getEvent();
                // Navigation runs only inside HomeActivity and only when the bet has an event;
                // otherwise the item is still reported as handled.
                if (getActivity() instanceof HomeActivity && event != null) {
                    mHomeActivity.getHomeFManager().openApplicationFragment(new ContentDescEventDetail(event), SlideDirection.RIGHT);
                }
            } else {
                result = super.onContextItemSelected(item);
            }
        }
        return result;
    }

    @Override
    protected BetPlacementLogic createBetPlacementLogic(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState, View view) {
        // Uses the application's shared bet slip, so changes made through this logic apply to that
        // slip.
        return new BetSlipLogic(this, inflater, container, savedInstanceState, view, mApplication.getBetSlip());
    }

    @Override
    public int getHeaderPanelTitleID() {
        return R.string.bslip_title;
    }
}
