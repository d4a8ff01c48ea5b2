/*
 * Builds the quick-bet version of the bet placement screen. Before its logic is created, it
 * rearranges the inflated slip view so the options panel sits inside the content area with sliding
 * turned off. It then hands the view to a QuickBetLogic backed by a new QuickBetSlip.
 */
package com.dalmenia.betdroid_lib.betslip;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.dalmenia.betdroid_lib.R;

public class QuickBetFragment extends BetPlacementFragment {


    @Override
    protected BetPlacementLogic createBetPlacementLogic(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState, View viewToAttach) {
        // Runs before the logic is built, so the logic receives the already rearranged view.
        setupOptionsContainer(inflater, viewToAttach);
        return new QuickBetLogic(this, inflater, container, savedInstanceState, viewToAttach, new QuickBetSlip(mApplication));
    }

    /**
     * Treats the inflated root as a ViewGroup and removes the options container from it, then
     * disables the sliding panel so it stays in place.
     */
    private void setupOptionsContainer(final LayoutInflater inflater, final View inflatedBetSlipView) {
        final ViewGroup optionsContainer = (ViewGroup) inflatedBetSlipView.findViewById(R.id.bslip_options_controls_container);
        final ViewGroup viewGroup = (ViewGroup) inflatedBetSlipView;
        viewGroup.removeView(optionsContainer);
        // Inflating with a null parent skips layout parameters from the layout's root, so addView
        // below gives it the container's default parameters.
        final View optionsView = inflater.inflate(R.layout.bslip_options, null);
        final ViewGroup contentContainer = (ViewGroup) inflatedBetSlipView.findViewById(R.id.blip_list_content_container);
        final SlidingUpPanelLayout slidingUpPanelLayout = (SlidingUpPanelLayout) inflatedBetSlipView.findViewById(R.id.bslip_slide_layout);
        slidingUpPanelLayout.setSlidingEnabled(false);
        contentContainer.addView(optionsView);
    }

    @Override
    public int getHeaderPanelTitleID() {
        return R.string.bslip_quick_bslip_title;
    }
}
