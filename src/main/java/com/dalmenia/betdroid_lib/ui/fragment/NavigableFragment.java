/*
 * Declares what a screen in the carousel navigation must provide: its identity (type, content
 * description, layout and title resource IDs), enter and exit animations, and callbacks for
 * transitions where one fragment covers or uncovers another. It also takes on refresh and touch
 * callbacks, plus swipe, back-press and activity pause/resume hooks.
 */
package com.dalmenia.betdroid_lib.ui.fragment;

import android.os.Bundle;

import androidx.fragment.app.Fragment;

import com.dalmenia.betdroid_lib.carousel.CarouselType;
import com.dalmenia.betdroid_lib.content_description.ContentDescription;
import com.dalmenia.betdroid_lib.ui.Refreshable;

import com.nineoldandroids.animation.Animator;

public interface NavigableFragment extends Refreshable, OnNavigableTouchListener {

    /**
     * Returns the Android Fragment behind this navigable screen.
     */
    Fragment getInstance();

    ContentDescription getContentDescription();

    CarouselType getType();

    boolean isContent();

    boolean isLoggedInRequired();

    Animator getEnterAnimation(float fromAlpha, float toAlpha);

    Animator getExitAnimation();

    int getContentLayoutID();

    int getHeaderPanelTitleID();

    boolean onBackPressed();

    void onStartEnter(boolean uncover);

    void onStartExit(NavigableFragment coveredFragment);

    void onEndEnter();

    void onEndExit(NavigableFragment coveredFragment);

    void onCover(NavigableFragment coveredFragment);

    void onUncover();

    boolean isSwipeable();

    void onSwipe();

    void onChangedContent(Bundle bundle);

    void onActivityPause();

    void onActivityResume();
}
