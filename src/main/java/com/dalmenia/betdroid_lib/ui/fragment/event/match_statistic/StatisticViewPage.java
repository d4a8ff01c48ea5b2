/*
 * Base class for statistic pages shown inside an expandable layout. It holds the context, the stat
 * info and event set by the owner, and an expanded flag that onExpanded and onCollapsed keep up to
 * date, so subclasses that override those two must call super. show makes the view visible and
 * then replays the current state through the listener callbacks. doExpand and doCollapse forward
 * to an Expandable set by the owner and do nothing until one is set.
 */
package com.dalmenia.betdroid_lib.ui.fragment.event.match_statistic;

import android.content.Context;
import android.view.View;

import com.dalmenia.betdroid_lib.data.info.StatisticDataInfo;
import com.dalmenia.betdroid_lib.search.Event;
import com.dalmenia.betdroid_lib.ui.view.expandable.ExpandableLayoutListener;

public abstract class StatisticViewPage implements ExpandableLayoutListener, Expandable {

    protected final Context context;
    protected StatisticDataInfo statInfo;
    protected Event event;
    protected boolean isExpanded;

    private Expandable expandableInstance;

    public StatisticViewPage(Context context) {
        this.context = context;
    }

    public void show(boolean isCurrentPageSelected) {
        final View view = getView();
        view.setVisibility(View.VISIBLE);
        // Posted so the replay runs from the view's message queue after the visibility change:
        // progress 1 and onExpanded when expanded, otherwise progress 0 and onCollapsed.
        view.post(new Runnable() {
            @Override
            public void run() {
                onExpandingProgress(isExpanded ? 1 : 0);
                if (isExpanded) {
                    onExpanded();
                } else {
                    onCollapsed();
                }
            }
        });
    }

    public abstract View createView();

    public void hide() {
        getView().setVisibility(View.GONE);
    }

    protected abstract View getView();

    public abstract boolean isAvailable();

    public void onPageSelected(boolean isSelected) {
    }

    public void setStatInfo(StatisticDataInfo statInfo) {
        this.statInfo = statInfo;
    }

    public void setEvent(Event event) {
        this.event = event;
    }

    @Override
    public void onStartDragging() {
    }

    @Override
    public void onExpand() {
    }

    @Override
    public void onExpanded() {
        isExpanded = true;
    }

    @Override
    public void onCollapse() {
    }

    @Override
    public void onCollapsed() {
        isExpanded = false;
    }

    @Override
    public void onExpandingProgress(float progress) {
    }

    /**
     * Sets the flag without firing any callback; the next show applies it to the view.
     */
    public void setExpanded(boolean isExpanded) {
        this.isExpanded = isExpanded;
    }

    @Override
    public void doCollapse() {
        if (expandableInstance != null) {
            expandableInstance.doCollapse();
        }
    }

    @Override
    public void doExpand() {
        if (expandableInstance != null) {
            expandableInstance.doExpand();
        }
    }

    public void setExpandableInstance(Expandable expandableInstance) {
        this.expandableInstance = expandableInstance;
    }
}
