/*
 * Looks up the seven views of a smart help page once, so binding code reuses them instead of
 * searching the row again.
 */
package com.dalmenia.betdroid_lib.adapters;

import android.view.View;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import com.dalmenia.betdroid_lib.R;

/**
 * Views of one smart help page.
 */
class SmartHelpPageViewHolder {
    final TextView title;
    final TextView description;
    final View imageContainer;
    final ImageView image;
    final ProgressBar progressBar;
    final TextView bottomText;
    final TextView button;

    /**
     * findViewById returns null when the layout lacks an id, which leaves that field null; a view
     * of another type fails its cast with a ClassCastException here, at construction.
     */
    SmartHelpPageViewHolder(View rootView) {
        title = (TextView) rootView.findViewById(R.id.smart_help_title);
        description = (TextView) rootView.findViewById(R.id.smart_help_description);
        imageContainer = rootView.findViewById(R.id.smart_help_image_container);
        image = (ImageView) rootView.findViewById(R.id.smart_help_image);
        progressBar = (ProgressBar) rootView.findViewById(R.id.smart_help_progress_bar);
        bottomText = (TextView) rootView.findViewById(R.id.smart_help_bottom_text);
        button = (TextView) rootView.findViewById(R.id.smart_help_button);
    }
}
