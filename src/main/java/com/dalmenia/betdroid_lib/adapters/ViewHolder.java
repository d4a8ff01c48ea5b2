package com.dalmenia.betdroid_lib.adapters;

import android.view.View;

/**
 * Base of the list row holders: keeps the row view the holder's views were looked up in.
 */
public class ViewHolder {

    public final View rootView;

    public ViewHolder(View rootView) {
        this.rootView = rootView;
    }
}
