/*
 * Shows a horizontally scrolling row of region pills inside one list row and lets the user pick
 * one. On bind, the holder's pill list grows to match the region count. Each pill is filled from
 * the region at its index, or hidden when no region is left for it. Each pill also gets a click
 * listener that reports the region id, moves the selected mark, scrolls the pill into view and
 * stores the id as the last live region. After binding, at least one pill is selected whenever
 * pills exist, and the first-update scroll relies on this. Pills are never removed, so a holder
 * reused for fewer regions keeps its extra pills hidden.
 */
package com.dalmenia.betdroid_lib.listitem;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Rect;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewParent;
import android.widget.HorizontalScrollView;
import android.widget.TextView;

import com.dalmenia.betdroid_lib.Prefs;
import com.dalmenia.betdroid_lib.R;
import com.dalmenia.betdroid_lib.search.Region;
import com.dalmenia.betdroid_lib.ui.view.CircularImageView;
import com.dalmenia.betdroid_lib.ui.view.SetVisibleItemInScrollViewTask;
import com.dalmenia.betdroid_lib.util.FlagsHelper;

import java.util.ArrayList;
import java.util.List;

public class LiveRegionsListItem extends BaseGeneralListItem<LiveRegionsListItem.LiveRegionHolder> {
    private final List<Region> mRegions;
    /**
     * Compared with equals against each bound region's id to decide which pill starts selected.
     */
    private final Long mSelectedRegionId;
    private final boolean isShowCountryIcon;
    /**
     * When true, bind scrolls the selected pill into view without animation.
     */
    private final boolean isFirstUpdate;
    private final Listener mListener;

    public LiveRegionsListItem(List<Region> mRegions, Long selectedRegionId, boolean isShowCountryIcon,
            boolean isFirstUpdate, Listener listener) {
        super(LiveRegionHolder.class);
        this.mRegions = mRegions;
        this.mSelectedRegionId = selectedRegionId;
        this.isShowCountryIcon = isShowCountryIcon;
        this.isFirstUpdate = isFirstUpdate;
        this.mListener = listener;
    }

    public static Listener getListener(LiveRegionsListItem item) {
        return item.mListener;
    }

    public static LiveRegionPill findSelected(LiveRegionsListItem item, List list) {
        return item.findSelectedPill(list);
    }

    @Override
    public ListItemViewType getViewType() {
        return ListItemViewType.LIVE_REGIONS;
    }

    @Override
    public LiveRegionHolder onCreateViewHolder(ViewGroup parent) {
        return new LiveRegionHolder(LayoutInflater.from(parent.getContext()).inflate(R.layout.live_region_pills, null));
    }

    @Override
    public void onBindViewHolder(ViewGroup parent, LiveRegionHolder holder, boolean isLastVisibleItem) {
        final List<LiveRegionPill> pills = holder.pills;
        // Number of pills the holder already has, whether read from the layout or added by an
        // earlier bind; only the shortfall is created. Example: 2 existing pills and 5 regions add
        // 3 pills, while 6 existing pills and 5 regions add none.
        int diff = pills.size();
        if (mRegions.size() > diff) {
            for (int i = 0; i < mRegions.size() - diff; i++) {
                final LiveRegionPill pill = new LiveRegionPill(parent.getContext());
                pills.add(pill);
                holder.container.addView(LiveRegionPill.getRootView(pill));
            }
        }

        for (int i = 0; i < pills.size(); i++) {
            // Pills past the end of the region list get null, which update turns into GONE and the
            // click listener turns into a no-op.
            Region region = mRegions.size() > i ? mRegions.get(i) : null;
            final LiveRegionPill pill = pills.get(i);
            pill.update(region, isShowCountryIcon);
            // Captured separately so each anonymous listener keeps the region of its own index;
            // listeners are replaced on every bind, so a reused holder reports the current
            // regions.
            final Region clickedRegion = region;
            LiveRegionPill.getRootView(pill).setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (clickedRegion == null) {
                        return;
                    }
                    mListener.onRegionClicked(clickedRegion.getId());
                    // Clearing the previous mark before setting the new one keeps a single pill
                    // selected, which findSelectedPill assumes when it returns the first match.
                    LiveRegionPill previousSelected = findSelectedPill(pills);
                    if (previousSelected != null) {
                        previousSelected.setSelected(false);
                    }
                    pill.setSelected(true);
                    LiveRegionPill.adjustInScroll(pill, true);
                    Prefs.setLastLiveRegion(v.getContext(), clickedRegion.getId());
                }
            });
            if (region != null) {
                // Every visible pill is set explicitly, so marks left by an earlier bind of a
                // reused holder are overwritten.
                pill.setSelected(mSelectedRegionId.equals(region.getId()));
            }
        }

        // Falls back to the first pill when no bound region matched the selected id, for example
        // when that id belongs to a region not in this list.
        if (!holder.pills.isEmpty() && findSelectedPill(holder.pills) == null) {
            holder.pills.get(0).setSelected(true);
        }

        // The fallback above guarantees a selected pill here, so findSelectedPill returns non-null
        // whenever pills exist.
        if (!holder.pills.isEmpty() && isFirstUpdate) {
            LiveRegionPill.adjustInScroll(findSelectedPill(holder.pills), false);
        }
    }

    /**
     * Linear scan that returns the first pill flagged as selected, or null when none is.
     */
    private LiveRegionPill findSelectedPill(List<LiveRegionPill> pills) {
        for (LiveRegionPill pill : pills) {
            if (LiveRegionPill.isPillSelected(pill)) {
                return pill;
            }
        }

        return null;
    }

    public static class LiveRegionHolder extends ListItemHolder {
        ViewGroup container;
        List<LiveRegionPill> pills = new ArrayList<>();

        public LiveRegionHolder(View rootView) {
            super(rootView);
            // The pill container is taken as the first child of the inflated root; its existing
            // children become the initial pills, each wrapped in a LiveRegionPill.
            container = (ViewGroup)((ViewGroup)rootView).getChildAt(0);

            for (int i = 0; i < container.getChildCount(); i++) {
                LiveRegionPill pill = new LiveRegionPill((ViewGroup)container.getChildAt(i));
                pills.add(pill);
            }
        }
    }

    static public interface Listener {
        void onRegionClicked(Long regionId);
    }

    /**
     * Wraps one pill view and tracks its selected flag and region; it listens to its own layout
     * changes so that a scroll request made before the scroll view is measured can be replayed.
     */
    public static class LiveRegionPill implements View.OnLayoutChangeListener {
        private final ViewGroup mRootView;
        private final CircularImageView mImage;
        private final TextView mTitle;
        private final View mPillShapeView;
        private boolean isSelected;
        private Region mRegion;
        private Runnable mOnLayoutTask;

        public LiveRegionPill(Context context) {
            this((ViewGroup)LayoutInflater.from(context).inflate(R.layout.live_region_pill, null));
        }

        public LiveRegionPill(ViewGroup rootView) {
            mRootView = rootView;
            mImage = (CircularImageView) mRootView.findViewById(R.id.live_region_pill_icon);
            mTitle = (TextView) mRootView.findViewById(R.id.live_region_pill_text);
            mPillShapeView = mRootView.findViewById(R.id.live_region_pill_shape_view);
            // onLayoutChange uses this registration to run a deferred scroll task.
            mRootView.addOnLayoutChangeListener(this);
        }

        public static boolean isPillSelected(LiveRegionPill region) {
            return region.isSelected;
        }

        private void adjustItemInScroll(boolean animated) {
            ViewParent parent = mRootView.getParent();
            // Assumes the pill root sits in a container that is itself a direct child of a
            // HorizontalScrollView, which is the structure LiveRegionHolder and onBindViewHolder
            // build.
            HorizontalScrollView scroll = (HorizontalScrollView)parent.getParent();
            SetVisibleItemInScrollViewTask task = new SetVisibleItemInScrollViewTask(scroll, mRootView, animated);
            Rect scrollBounds = new Rect();
            scroll.getLocalVisibleRect(scrollBounds);
            // A right edge of zero is taken to mean the scroll view is not laid out yet; only one
            // task is kept, so a second deferred request before the next layout replaces the
            // first.
            if (scrollBounds.right != 0) {
                task.run();
            } else {
                // Internals of the HorizontalScrollView are not ready yet.
                // Run the task on the next layout change.
                mOnLayoutTask = task;
            }
        }

        public static ViewGroup getRootView(LiveRegionPill pill) {
            return pill.mRootView;
        }

        public static void adjustInScroll(LiveRegionPill pill, boolean animated) {
            pill.adjustItemInScroll(animated);
        }

        @Override
        public void onLayoutChange(View v, int left, int top, int right, int bottom, int oldLeft, int oldTop,
                int oldRight, int oldBottom) {
            // Runs the deferred task once, on the first layout change of the pill root after it
            // was stored, then clears it so later layouts do nothing.
            if (mOnLayoutTask != null) {
                mOnLayoutTask.run();
                mOnLayoutTask = null;
            }
        }

        /**
         * Updates the flag read by isPillSelected and the shape view's selected state, and shows
         * the sibling shadow only when selected; INVISIBLE keeps the shadow's space, so the pill
         * size does not change.
         */
        public void setSelected(boolean isSelected) {
            this.isSelected = isSelected;
            mPillShapeView.setSelected(isSelected);
            ((ViewGroup)mPillShapeView.getParent()).findViewById(R.id.pill_shadow)
                    .setVisibility(isSelected ? View.VISIBLE : View.INVISIBLE);
        }

        public void setVisibility(int visibility) {
            mRootView.setVisibility(visibility);
        }

        public void update(Region region, boolean isShowCountry) {
            mRegion = region;
            if (region == null) {
                mRootView.setVisibility(View.GONE);
            } else {
                mRootView.setVisibility(View.VISIBLE);
                mImage.setDrawBorder(false);

                BitmapFactory.Options opt = new BitmapFactory.Options();
                // inScaled false decodes the flag at its stored pixel size instead of scaling it
                // for screen density, and ARGB_4444 asks for a 16-bit bitmap; the flag is decoded
                // again on every update.
                opt.inScaled = false;
                opt.inPreferredConfig = Bitmap.Config.ARGB_4444;
                int imageIdx = FlagsHelper.getFlagResourceId(region.getId().intValue());
                mImage.setImageBitmap(BitmapFactory.decodeResource(mRootView.getResources(), imageIdx, opt));
                mImage.setVisibility(isShowCountry ? View.VISIBLE : View.GONE);
                mTitle.setText(region.getCodeName());
                // Text is larger when the country icon is shown: 16 instead of 14, in the
                // scaled-pixel unit used by setTextSize(float).
                mTitle.setTextSize(isShowCountry ? 16 : 14);
            }
        }
    }
}
