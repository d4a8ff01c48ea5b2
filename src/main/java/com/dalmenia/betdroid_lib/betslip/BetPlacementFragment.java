/*
 * Base fragment for the bet placement screen that hands its lifecycle to a BetPlacementLogic
 * supplied by the subclass. The logic is created in onCreateView from the view the superclass
 * returns. It then receives onActivityCreated, onStart, onResume, onPause, onStop, refresh and
 * stopRefresh as they arrive, so every forwarding method needs onCreateView to have run first.
 */
package com.dalmenia.betdroid_lib.betslip;

import android.app.Activity;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;

import com.dalmenia.betdroid_lib.BetdroidApplication;
import com.dalmenia.betdroid_lib.R;
import com.dalmenia.betdroid_lib.adapters.ProgressObserver;
import com.dalmenia.betdroid_lib.ui.Refreshable;
import com.dalmenia.betdroid_lib.ui.fragment.AbstractNavigationFragment;

public abstract class BetPlacementFragment extends AbstractNavigationFragment implements Refreshable {
    private BetPlacementLogic mBetPlacementLogic;
    private ProgressObserver mProgressObserver;

    /**
     * Called on each onCreateView with the root view already created; the returned object receives
     * all later lifecycle calls.
     */
    protected abstract BetPlacementLogic createBetPlacementLogic(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState, View rootView);

    public final BetPlacementLogic getBetPlacementLogic() {
        return mBetPlacementLogic;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View res = super.onCreateView(inflater, container, savedInstanceState);
        // Each new view replaces the previous logic object with a freshly created one.
        mBetPlacementLogic = createBetPlacementLogic(inflater, container, savedInstanceState, res);

        return res;
    }

    @Override
    public void onAttach(Activity attachee) {
        super.onAttach(attachee);

        // adjust window mode to support optimal virtual keyboard usage
        attachee.getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_PAN);
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);

        // The logic gets whatever observer is registered at this moment; an observer registered
        // later is stored here but not passed on.
        mBetPlacementLogic.onActivityCreated(mProgressObserver);
    }

    @Override
    public void onStart() {
        super.onStart();

        mBetPlacementLogic.onStart();
    }

    @Override
    public void onResume() {
        super.onResume();

        mBetPlacementLogic.onResume();
    }

    @Override
    public void onPause() {
        super.onPause();

        mBetPlacementLogic.onPause();
    }

    @Override
    public void onStop() {
        super.onStop();

        mBetPlacementLogic.onStop();
    }

    @Override
    public void refresh() {
        mBetPlacementLogic.refresh();
    }

    @Override
    public void stopRefresh() {
        mBetPlacementLogic.stopRefresh();
    }

    @Override
    public void registerProgressObserver(ProgressObserver observer) {
        this.mProgressObserver = observer;
    }

    @Override
    public void unregisterProgressObserver(ProgressObserver observer) {
        // Clears whichever observer is stored, whatever the argument is.
        this.mProgressObserver = null;
    }

    @Override
    public Animation getRemovingAnimation() {
        // Slide-down exit animation, loaded with the application's base context.
        return AnimationUtils.loadAnimation(
                BetdroidApplication.instance().getBaseContext(), R.anim.frag_slide_down_out);
    }

    @Override
    public int getContentLayoutID() {
        return R.layout.frag_bet_placement;
    }
}
