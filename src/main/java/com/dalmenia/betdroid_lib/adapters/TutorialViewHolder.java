/*
 * Caches the image, progress bar, two texts and continue button of a tutorial page, each found
 * once in the given view.
 */
package com.dalmenia.betdroid_lib.adapters;

import android.view.View;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import com.dalmenia.betdroid_lib.R;

/**
 * Views of one tutorial page.
 */
class TutorialViewHolder {
    final ImageView image;
    final ProgressBar progressBar;
    final TextView title;
    final TextView text;
    final TextView buttonContinue;

    /**
     * A missing id leaves its field null, and a view of the wrong class throws ClassCastException
     * here, not later during binding.
     */
    TutorialViewHolder(View itemView) {
        image = (ImageView) itemView.findViewById(R.id.tutorial_image);
        progressBar = (ProgressBar) itemView.findViewById(R.id.tutorial_progress_bar);
        title = (TextView) itemView.findViewById(R.id.tutorial_title);
        text = (TextView) itemView.findViewById(R.id.tutorial_text);
        buttonContinue = (TextView) itemView.findViewById(R.id.tutorial_button_continue);
    }
}
