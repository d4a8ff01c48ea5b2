/*
 * Carries a fixed title and count for an event pager footer, plus a click listener that can be set
 * after construction.
 */
package com.dalmenia.betdroid_lib.listitem.eventpager;

import android.view.View;

/**
 * Footer of an event pager row: a title, the total number of events and what a tap opens.
 */
public class TotalCountData {

    private final CharSequence title;
    private final int count;
    /**
     * Null until setOnClickListener is called, so a footer can have no tap action.
     */
    private View.OnClickListener onClickListener;

    public TotalCountData(CharSequence title, int count) {
        this.title = title;
        this.count = count;
    }

    public CharSequence getTitle() {
        return title;
    }

    public int getCount() {
        return count;
    }

    public View.OnClickListener getOnClickListener() {
        return onClickListener;
    }

    public void setOnClickListener(View.OnClickListener onClickListener) {
        this.onClickListener = onClickListener;
    }
}
