/*
 * Looks up the four views of the regulation block once, from the given root, and keeps them in
 * final fields for reuse.
 */
package com.dalmenia.betdroid_lib.regulations;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.dalmenia.betdroid_lib.R;

/** The regulation block of a screen: its container, the regulator logo, a spinner and the text. */
public class RegulationViewHolder {

    public final View layout;
    public final ImageView image;
    public final View progressBar;
    public final TextView infoMessage;

    public RegulationViewHolder(View root) {
        layout = root.findViewById(R.id.regulation_layout);
        // The casts assume these ids are an ImageView and a TextView; an id missing from the root
        // leaves its field null.
        image = (ImageView) root.findViewById(R.id.regulation_image);
        progressBar = root.findViewById(R.id.regulation_progress_bar);
        infoMessage = (TextView) root.findViewById(R.id.regulation_info_message);
    }
}
