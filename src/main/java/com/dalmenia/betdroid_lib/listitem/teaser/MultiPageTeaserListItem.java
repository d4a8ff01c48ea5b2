/*
 * Shows a list row with an auto-scrolling, endlessly paging teaser carousel, a page indicator and
 * a brand logo, and reports touch and scroll activity through onListItemCallbackAction. Each item
 * owns an InfiniteTeaserPagerAdapter. getView builds or reuses a TeaserPagerViewHolder and feeds
 * this item's teasers to the adapter. If the recycled pager still shows another item's teasers,
 * getView attaches this item's adapter and jumps to a page that maps to the first teaser.
 */
package com.dalmenia.betdroid_lib.listitem.teaser;

import android.content.Context;
import android.graphics.Bitmap;
import android.os.Build;
import androidx.viewpager.widget.ViewPager;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import com.dalmenia.betdroid_lib.BetdroidApplication;
import com.dalmenia.betdroid_lib.R;
import com.dalmenia.betdroid_lib.listitem.ListItemViewType;
import com.dalmenia.betdroid_lib.listitem.ListItemWithCallbackAction;
import com.dalmenia.betdroid_lib.search.TeaserPageData;

import java.util.List;

public class MultiPageTeaserListItem extends ListItemWithCallbackAction {

    private static final int TEASER_RATIO_WIDTH = 20;
    private static final int TEASER_RATIO_HEIGHT = 9;
    public static final int INITIAL_POSITION = 500;
    /**
     * Shared by all items. The first constructor sets it to 0, the count of the still-empty
     * adapter; it is set again whenever a pager gets a new adapter.
     */
    private static Integer currentCount = null;
    /**
     * Static, so the context and inflater are fetched once when the class loads, which needs
     * BetdroidApplication to be ready.
     */
    private static Context mContext = BetdroidApplication.instance().getApplicationContext();
    private static LayoutInflater mInflater = LayoutInflater.from(mContext);
    private boolean isFirstLoading = true;
    private InfiniteTeaserPagerAdapter mAdapter = new InfiniteTeaserPagerAdapter(mContext);

    private List<TeaserPageData> mTeasers;

    public MultiPageTeaserListItem(List<TeaserPageData> teasers) {
        if (MultiPageTeaserListItem.currentCount == null) {
            MultiPageTeaserListItem.currentCount = mAdapter.getRealCount();
        }
        mTeasers = teasers;
    }

    @Override
    public int getId() {
        return -1;
    }

    @Override
    public boolean isSectionDivider() {
        return false;
    }

    @Override
    public ListItemViewType getViewType() {
        return ListItemViewType.MULTIPAGE_TEASER;
    }

    @Override
    public View getView(View convertView, ViewGroup parent, boolean showDivider) {
        final Context context = parent.getContext();

        TeaserPagerViewHolder holder;
        // A recycled view is reused only when its tag is a teaser holder; otherwise a new view is
        // inflated and its pager set up.
        if (convertView == null || !(convertView.getTag() instanceof TeaserPagerViewHolder)) {
            convertView = mInflater.inflate(R.layout.list_item_multipage_teaser, null);
            holder = new TeaserPagerViewHolder(convertView);
            setupViewPager(holder);
            convertView.setTag(holder);

        } else {
            holder = (TeaserPagerViewHolder) convertView.getTag();
        }

        // Height is 9/20 of the parent's width; for example, width 1080 gives 1080 * 9 / 20 = 486
        // pixels.
        adjustTeaserHeight(holder, parent.getWidth());

        holder.logo.setText(BetdroidApplication.instance().getBrandConfig().getHomeIcon());
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.ICE_CREAM_SANDWICH) {
            holder.logo.setShadowLayer(2f, -1, 1, context.getResources().getColor(R.color.teaser_logo_color_shadow));
        }

        updateTeaserData(holder, mTeasers);
        // With no teasers for the user, the pager, indicator and logo are all hidden.
        int visibility = mAdapter.getRealCount() == 0 ? View.GONE : View.VISIBLE;
        holder.pager.setVisibility(visibility);
        holder.pagerIndicator.setVisibility(visibility);
        holder.logo.setVisibility(visibility);

        return convertView;
    }

    private void adjustTeaserHeight(TeaserPagerViewHolder holder, int width) {
        ViewGroup.LayoutParams params = holder.pager.getLayoutParams();
        params.height = width * TEASER_RATIO_HEIGHT / TEASER_RATIO_WIDTH;
        holder.pager.setLayoutParams(params);
    }

    private void updateTeaserData(TeaserPagerViewHolder holder, List<TeaserPageData> result) {

        // The data goes in first so every count read below reflects the new teasers.
        mAdapter.updateData(result);
        holder.pagerIndicator.fillPagerIndicator(mAdapter.getRealCount(), holder.pager.getCurrentItem());

        handlePageSelection(holder, holder.pager.getCurrentItem());

        // Pages 0 and 1 are blank in the infinite adapter, so the pager moves to 500 times the
        // count. That is a multiple of the count, so it maps to teaser 0; for example, 4 teasers
        // go to page 2000. The result stays below 5000 for up to 9 teasers.
        if (holder.pager.getCurrentItem() < 2 && mAdapter.getRealCount() != 1) {
            holder.pager.setCurrentItem(INITIAL_POSITION * mAdapter.getRealCount(), false);
        }

        // A reused pager may still carry another item's adapter. In that case this item's adapter
        // is attached and the pager restarts at its first teaser.
        if (!isTeasersTheSame(holder.pager)) {
            setupViewPager(holder);
            holder.pager.stopAutoScroll();
            holder.pager.setCurrentItem(INITIAL_POSITION * mAdapter.getRealCount(), false);
            holder.pager.setVisibility(View.VISIBLE);
            currentCount = mAdapter.getRealCount();
        }
    }

    /**
     * True only when both adapters have the same count and equal teasers at every index. If the
     * pager already uses mAdapter, the adapter is compared with itself and the result is true.
     */
    private boolean isTeasersTheSame(ViewPager viewPager) {
        boolean result = false;
        InfiniteTeaserPagerAdapter currentAdapter = (InfiniteTeaserPagerAdapter) viewPager.getAdapter();
        if (currentAdapter.getRealCount() == mAdapter.getRealCount()) {
            result = true;
            for (int i = 0; i < mAdapter.getRealCount(); i++) {
                if (!currentAdapter.getTeaser(i).equals(mAdapter.getTeaser(i))) {
                    return false;
                }
            }
        }
        return result;
    }

    private void setupViewPager(final TeaserPagerViewHolder holder) {
        // Each loaded image sets the paging mode: with more than one teaser, auto scroll and
        // swiping are on; otherwise they are off. Only this item's first loaded image is forced
        // visible.
        mAdapter.setOnImagesLoadedListener(new TeaserPagerAdapter.OnImageLoadedListener() {
            @Override
            public void onLoaded(ImageView container, Bitmap loadedImage) {
                if (mAdapter.getRealCount() > 1) {
                    holder.pager.startAutoScroll();
                    holder.pager.setSwipeEnable(true);
                } else {
                    holder.pager.stopAutoScroll();
                    holder.pager.setSwipeEnable(false);
                }
                if (isFirstLoading) {
                    container.setVisibility(View.VISIBLE);
                    isFirstLoading = false;
                }
                container.setImageBitmap(loadedImage);
            }
        });
        holder.pager.setAdapter(mAdapter);
        holder.pager.setScrollDurationFactor(2.0);

        // A pointer down sends code 2, and up or cancel sends code 3. Returning false leaves the
        // event to the pager.
        holder.pager.setDispatchTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                switch (event.getActionMasked()) {
                    case MotionEvent.ACTION_DOWN:
                        onListItemCallbackAction(2);
                        break;

                    case MotionEvent.ACTION_UP:
                    case MotionEvent.ACTION_CANCEL:
                        onListItemCallbackAction(3);
                        break;
                }
                return false;
            }
        });

        holder.pager.setOnPageChangeListener(new ViewPager.OnPageChangeListener() {

            @Override
            public void onPageSelected(int position) {
                // Disable auto-scroll mode on the moment when the next item selected.
                holder.pager.stopAutoScroll();
                handlePageSelection(holder, position);
            }

            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
                // used to keep viewPager in focus for the list view it stops vertical list scrolling
                holder.pager.getParent().requestDisallowInterceptTouchEvent(true);
            }

            @Override
            public void onPageScrollStateChanged(int state) {
                // Dragging sends code 0; idle and settling send code 1.
                if (state == ViewPager.SCROLL_STATE_DRAGGING) {
                    onListItemCallbackAction(0);
                } else {
                    onListItemCallbackAction(1);
                }
            }
        });
    }

    /**
     * With one teaser or none nothing happens, which also keeps setRadioButtonChecked from
     * dividing by zero.
     */
    private void handlePageSelection(TeaserPagerViewHolder holder, int position) {
        if (mAdapter.getRealCount() > 1) {
            setRadioButtonChecked(holder, position);
            holder.pager.restartAutoScroll();
        }
    }

    private void setRadioButtonChecked(TeaserPagerViewHolder holder, int position) {
        // For example, page 2003 with 4 teasers checks button 3.
        int viewIndex = position % mAdapter.getRealCount();
        holder.pagerIndicator.setRadioButtonChecked(viewIndex);
    }
}
