package com.dalmenia.betdroid_lib.listitem.teaser;

import android.view.View;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import com.dalmenia.betdroid_lib.R;

/**
 * Views of one mini teaser (editorial or promotional), looked up once; the root view carries it as tag.
 */
class MiniTeaserViewHolder {
    final View rootView;
    final View editorialContent;
    final TextView editorialTitle;
    final TextView editorialSubtitle;
    final TextView editorialOdds;
    final View promotionalContent;
    final TextView promotionalTitle;
    final TextView promotionalSubtitle;
    final TextView infoOpenIcon;
    final TextView infoCloseIcon;
    final View descriptionContainer;
    final TextView descriptionText;
    final TextView brandIcon;
    final View imageGradient;
    final ImageView image;
    final ProgressBar progressBar;

    private MiniTeaserViewHolder(View root) {
        rootView = root;
        editorialContent = root.findViewById(R.id.mini_teaser_editorial_content);
        editorialTitle = (TextView) root.findViewById(R.id.mini_teaser_editorial_title);
        editorialSubtitle = (TextView) root.findViewById(R.id.mini_teaser_editorial_subtitle);
        editorialOdds = (TextView) root.findViewById(R.id.mini_teaser_editorial_odds);
        promotionalContent = root.findViewById(R.id.mini_teaser_promotional_content);
        promotionalTitle = (TextView) root.findViewById(R.id.mini_teaser_promotional_title);
        promotionalSubtitle = (TextView) root.findViewById(R.id.mini_teaser_promotional_subtitle);
        infoOpenIcon = (TextView) root.findViewById(R.id.mini_teaser_info_open);
        infoCloseIcon = (TextView) root.findViewById(R.id.mini_teaser_info_close);
        descriptionContainer = root.findViewById(R.id.mini_teaser_description_container);
        descriptionText = (TextView) root.findViewById(R.id.mini_teaser_description_text);
        brandIcon = (TextView) root.findViewById(R.id.mini_teaser_brand_icon);
        imageGradient = root.findViewById(R.id.mini_teaser_image_gradient);
        image = (ImageView) root.findViewById(R.id.mini_teaser_image);
        progressBar = (ProgressBar) root.findViewById(R.id.mini_teaser_progress_bar);
    }

    /** Builds the holder for a freshly inflated teaser view and tags the view with it. */
    static MiniTeaserViewHolder forView(View root) {
        MiniTeaserViewHolder holder = new MiniTeaserViewHolder(root);
        root.setTag(holder);
        return holder;
    }
}
