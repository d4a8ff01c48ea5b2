package com.dalmenia.betdroid_lib.listitem;

import android.annotation.SuppressLint;
import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.dalmenia.betdroid_lib.R;
import com.dalmenia.betdroid_lib.carousel.CarouselProvider;
import com.dalmenia.betdroid_lib.carousel.CarouselType;
import com.dalmenia.betdroid_lib.content_description.BetSearchTypeClick;
import com.dalmenia.betdroid_lib.content_description.ContentDescMS2BetSearch;
import com.dalmenia.betdroid_lib.search.Region;
import com.dalmenia.betdroid_lib.ui.activity.HomeActivity;
import com.dalmenia.betdroid_lib.ui.view.CircularImageView;
import com.dalmenia.betdroid_lib.util.FlagsHelper;

/**
 * MS2 Region list item.
 */
public class RegionListItem implements GeneralListItem {
    private final Region region;

    /**
     * Instantiates a new Region list item.
     *
     * @param region the region
     */
    public RegionListItem(Region region) {
        this.region = region;
    }

    /**
     * Default region carousel type mapper
     *
     * @param region the Region
     * @return the carousel type mapped from the region
     */
    public static CarouselType carouselTypeOf(Region region) {
        return getCarouselTypeFromRegion(region);
    }

    /**
     * simple mapping
     *
     * @param region the Region
     * @return CarouselType based on region's content type
     */
    private static CarouselType getCarouselTypeFromRegion(Region region) {
        // Maps the region's content type to a carousel; Soon picks TOP_SPORT only when that sport
        // has a top-sport carousel, and unmapped types fall back to LOBBY.
        CarouselType carouselType = CarouselType.LOBBY;
        switch (region.getContentType()) {
            case AZSports: carouselType = CarouselType.SPORTS; break;
            case Live: carouselType = CarouselType.LIVE; break;
            case Today: carouselType = CarouselType.TODAY; break;
            case Soon:
                // The region's sport id must not be null for the Soon case.
                carouselType = CarouselProvider.instance().hasTopSport(region.getSportID().longValue()) ? CarouselType.TOP_SPORT : CarouselType.SPORTS;
                break;
            default: carouselType = CarouselType.LOBBY; break;
        }
        return carouselType;
    }

    /**
     * {@inheritDoc}
     */
    @Override
    public int getId() {
        // All region items share the id -1, so the id cannot tell them apart; getRegionId does.
        return -1;
    }

    /**
     * {@inheritDoc}
     */
    @Override
    public ListItemViewType getViewType() {
        return ListItemViewType.REGION;
    }

    /**
     * Gets onClick listener.
     *
     * @param region the region
     * @return the OnClickListener
     */
    private static View.OnClickListener getOnClickListener(final Region region) {
        return new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                ContentDescMS2BetSearch videae = new ContentDescMS2BetSearch(region);
                videae.setBetSearchContentType(region.getContentType());
                videae.setClickType(BetSearchTypeClick.Regions);
                videae.setCarouselType(carouselTypeOf(region));
                videae.setSportId(region.getSportID());
                videae.setRegionId(region.getId());
                videae.setSportoverview(false);
                videae.setUseSmartNavigation(true);
                videae.setFullBreadcrumb(false);
                HomeActivity.showBreadCrumbFragment(videae, true);
            }
        };
    }

    /**
     * Simple holder for region list item.
     */
    public static class Holder {
        /**
         * The icon view of the region.
         */
        View icon;
        /**
         * The TextView element of the name.
         */
        TextView text;
        /**
         * The TextView element of the count.
         */
        TextView count;
        /**
         * The TextView element of the glyph.
         */
        TextView glyph;
        /**
         * The View divider.
         */
        View divider;

        /**
         * Instantiates a new Holder.
         *
         * @param rootView the root view
         */
        public Holder(View rootView) {
            icon = rootView.findViewById(R.id.list_item_icon);
            icon.setVisibility(View.VISIBLE);
            text = (TextView) rootView.findViewById(R.id.label);
            count = (TextView) rootView.findViewById(R.id.count);
            glyph = (TextView) rootView.findViewById(R.id.list_item_glyph);
            divider = rootView.findViewById(R.id.list_item_divider);
            // The glyph is a private-use character drawn by an icon font.
            glyph.setText("\ue98c");
        }
    }

    /**
     * {@inheritDoc}
     */
    @SuppressLint("InflateParams")
    @Override
    public View getView(View convertView, ViewGroup parent, boolean showBottomDivider) {
        View view = convertView;

        Holder holder;
        final Context context = parent.getContext();

        // A recycled view is reused only if its tag is this class's Holder; other row types are
        // inflated fresh.
        if (view == null || !(view.getTag() instanceof Holder)) {
            LayoutInflater li = (LayoutInflater) context
                    .getSystemService(Context.LAYOUT_INFLATER_SERVICE);
            view = li.inflate(R.layout.list_item, null);

            holder = new Holder(view);

            // Must run before the tag is set and before the flag is bound, since binding casts the
            // icon to CircularImageView.
            replaceIconView(holder, context);

            holder.icon.setVisibility(View.VISIBLE);

            holder.glyph.setVisibility(View.VISIBLE);

            view.setTag(holder);
        } else {
            holder = (Holder) view.getTag();
        }

        // Flags are bound on every call because a reused view may show another region.
        int flagIndex = FlagsHelper.getFlagResourceId(region.getId().intValue());
        ((CircularImageView)holder.icon).setImageResource(flagIndex);

        holder.text.setText(region.getName());
        holder.count.setText(Integer.toString(region.getEventsCount()));

        holder.divider.setVisibility(showBottomDivider ? View.VISIBLE : View.GONE);

        view.setOnClickListener(getOnClickListener(region));

        return view;
    }

    /**
     * Replace icon view.
     * Replaces the icon view in a list item with a <code>CircularImageView</code>.
     *
     * @param holder  the Holder
     * @param context the Context
     */
    private void replaceIconView(Holder holder, Context context) {
        // The new view takes the old icon's position and layout params so the row layout is
        // unchanged.
        ViewGroup parent = (ViewGroup) holder.icon.getParent();
        int index = parent.indexOfChild(holder.icon); //find the position of the element to be replaced
        parent.removeViewAt(index);
        //now replace the view in the parent
        CircularImageView circularImageView = new CircularImageView(context);
        parent.addView(circularImageView, holder.icon.getLayoutParams());

        holder.icon = circularImageView;
    }

    /**
     * Get the region id.
     *
     * @return the id long
     */
    public long getRegionId() {
        return region.getId();
    }

    @Override
    public boolean isSectionDivider() {
        return false;
    }
}
