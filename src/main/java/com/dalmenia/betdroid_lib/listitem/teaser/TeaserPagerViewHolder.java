/*
 * Looks up the teaser row's container, pager, page indicator and logo once, so
 * MultiPageTeaserListItem can reuse them through the row's tag.
 */
package com.dalmenia.betdroid_lib.listitem.teaser;

import android.view.View;
import android.widget.FrameLayout;

import com.dalmenia.betdroid_lib.R;
import com.dalmenia.betdroid_lib.ui.view.AutoScrollViewPager;
import com.dalmenia.betdroid_lib.ui.view.FontIconTextView;
import com.dalmenia.betdroid_lib.ui.view.ViewPagerRadioGroup;

class TeaserPagerViewHolder {
    public FrameLayout container;
    public AutoScrollViewPager pager;
    public ViewPagerRadioGroup pagerIndicator;
    public FontIconTextView logo;

    /**
     * Expects a view inflated from list_item_multipage_teaser. A missing id leaves its field null,
     * and a view of another type makes its cast fail.
     */
    public TeaserPagerViewHolder(View convertView) {
        container = (FrameLayout) convertView.findViewById(R.id.teaser_pager_container);
        pager = (AutoScrollViewPager) convertView.findViewById(R.id.teaser_pager);
        pagerIndicator = (ViewPagerRadioGroup) convertView.findViewById(R.id.teaser_pager_indicator);
        logo = (FontIconTextView) convertView.findViewById(R.id.teaser_logo_icon);
    }
}
