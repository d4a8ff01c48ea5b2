/*
 * A container that holds a SportStrategy and rebuilds its single child from it on request.
 * updateContent adds the strategy's view and shows or hides the parent view, depending on whether
 * there is a scoreboard and a view. updateMiniGameScoreboard first switches the strategy to slider
 * game mode, then adds its view without touching the parent. The live and started flags are only
 * stored and returned.
 */
package com.dalmenia.betdroid_lib.ui.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.LinearLayout;

import com.dalmenia.betdroid_lib.scoreboard.old.AbstractSportStrategy;
import com.dalmenia.betdroid_lib.scoreboard.old.SportStrategy;

public class ScoreboardView extends LinearLayout {
    private SportStrategy sportStrategy;

    private boolean isLiveEvent;
    private boolean isStartedEvent;

    public ScoreboardView(Context context) {
        super(context);
    }

    public ScoreboardView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void updateContent() {
        // Old content is removed on every update, so the view never holds more than one strategy
        // view.
        removeAllViews();
        // The parent's visibility follows the result, and the parent must be a View for the cast
        // to succeed.
        if (sportStrategy != null && sportStrategy.getScoreboard() != null) {
            View view = sportStrategy.getView(this);
            if (view != null) {
                addView(view);
                ((View) getParent()).setVisibility(View.VISIBLE);
            } else {
                ((View) getParent()).setVisibility(View.GONE);
            }
        } else {
            ((View) getParent()).setVisibility(View.GONE);
        }
        requestLayout();
    }

    public void updateMiniGameScoreboard() {
        removeAllViews();

        // The strategy must be an AbstractSportStrategy for the slider-mode cast to succeed.
        if (sportStrategy != null) {
            ((AbstractSportStrategy)sportStrategy).setSliderGameMode();
            View view = sportStrategy.getView(this);
            addView(view);
        }

        requestLayout();
    }

    public void setStrategy(SportStrategy strategy) {
        this.sportStrategy = strategy;
    }

    public SportStrategy getStrategy() {
        return sportStrategy;
    }

    public void setIsLiveEvent(boolean isLiveEvent) {
        this.isLiveEvent = isLiveEvent;
    }

    public boolean isLiveEvent() {
        return isLiveEvent;
    }

    public void setIsStartedEvent(boolean isStartedEvent) {
        this.isStartedEvent = isStartedEvent;
    }

    public boolean isStartedEvent() {
        return isStartedEvent;
    }
}
