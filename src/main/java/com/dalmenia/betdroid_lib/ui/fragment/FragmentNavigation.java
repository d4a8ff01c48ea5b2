/*
 * Contract for navigable fragments that have a header panel, a content layout, back-press
 * handling, a removal animation and self-removal; it also inherits the Swipeable contract.
 */
package com.dalmenia.betdroid_lib.ui.fragment;

import android.view.View;
import android.view.animation.Animation;

import com.dalmenia.betdroid_lib.ui.view.SwipedFragmentContainer;

public interface FragmentNavigation extends SwipedFragmentContainer.Swipeable {
    void initializeHeaderPanel(View view);

    int getHeaderPanelTitleID();

    int getContentLayoutID();

    boolean onBackPressed();

    void removeFragmentItself();

    boolean isLoginRelatedFragment();

    Animation getRemovingAnimation();

    void onFragmentAdded();
}
