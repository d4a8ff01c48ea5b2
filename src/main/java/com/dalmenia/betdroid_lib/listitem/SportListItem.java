/*
 * Builds and binds one list row for a sport and describes where a tap on it leads. getView reuses
 * a recycled row when its tag is a ListItemHolder, or inflates a new one, then fills in the icon
 * glyph, the live or main colour, the event count and the label. It also attaches a fresh click
 * listener. On click, the listener builds a ContentDescMS2BetSearch from the sport, mapping the
 * sport's content type to a carousel type through getCarouselTypeFromContentType. The two colours
 * are static, so the application instance must exist before this class is first loaded.
 */
package com.dalmenia.betdroid_lib.listitem;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.core.content.ContextCompat;

import com.dalmenia.betdroid_lib.BetdroidApplication;
import com.dalmenia.betdroid_lib.BwinConstants;
import com.dalmenia.betdroid_lib.R;
import com.dalmenia.betdroid_lib.carousel.CarouselType;
import com.dalmenia.betdroid_lib.content_description.BetSearchContentType;
import com.dalmenia.betdroid_lib.content_description.BetSearchTypeClick;
import com.dalmenia.betdroid_lib.content_description.ContentDescMS2BetSearch;
import com.dalmenia.betdroid_lib.search.Sport;
import com.dalmenia.betdroid_lib.ui.activity.HomeActivity;
import com.dalmenia.betdroid_lib.util.FontIconSelector;
import com.dalmenia.betdroid_lib.util.LockedClickListener;

public class SportListItem implements GeneralListItem {

    /**
     * Resolved once, when the class is initialised, from the application instance and kept as
     * plain ints. Later binds reuse these values and do not read the resources again.
     */
    private static int COLOR_MAIN = ContextCompat.getColor(BetdroidApplication.instance(), R.color.main_text_color);
    private static int COLOR_LIVE = ContextCompat.getColor(BetdroidApplication.instance(), R.color.red);

    private String label;

    protected Sport sport;

    /**
     * The label is copied from the sport name once, so binds show the name the sport had at
     * construction. A null sport throws here.
     */
    public SportListItem(Sport sport) {
        this.label = sport.getName();
        this.sport = sport;
    }

    /**
     * Static entry point that the click listener uses to decide the description's smart-navigation
     * flag.
     */
    public static boolean requiresSmartNavigation(SportListItem sportListItem, Sport sport) {
        return sportListItem.isSmartNavigationRequired(sport);
    }

    /**
     * Returns false for every sport. The id is still unboxed first, so a sport with a null id
     * throws a NullPointerException.
     */
    private boolean isSmartNavigationRequired(Sport sport) {
        sport.getId().intValue();
        return false;
    }

    /**
     * Public wrapper around the private switch at the end of the class, used by the click
     * listener.
     */
    public static CarouselType carouselTypeFor(BetSearchContentType type) {
        return getCarouselTypeFromContentType(type);
    }

    /**
     * Uses the sport argument rather than the field. A live sport gets COLOR_LIVE and any other
     * sport gets COLOR_MAIN.
     */
    public int getColor(Sport sport) {
        return sport.isLive() ? COLOR_LIVE : COLOR_MAIN;
    }

    /**
     * Every instance reports -1, so rows of this type carry no distinct id.
     */
    @Override
    public int getId() {
        return -1;
    }

    /**
     * Each call creates a new listener, which reads the sport field only when the click happens.
     */
    public View.OnClickListener getOnClickListener() {
        return new LockedClickListener() {
            @Override
            public void onClickAction(View v) {
                ContentDescMS2BetSearch betSearch = new ContentDescMS2BetSearch(sport);
                betSearch.setBetSearchContentType(sport.getContentType());
                CarouselType carouselType = carouselTypeFor(sport.getContentType());
                // Only the AZSports content type maps to SPORTS, so only those descriptions are
                // marked as coming from the A-Z sports list. For example, Live maps to LIVE and
                // the flag stays unset.
                if (carouselType.equals(CarouselType.SPORTS)) {
                    betSearch.setIsFromAZSports(true);
                }
                betSearch.setCarouselType(carouselType);
                betSearch.setClickType(BetSearchTypeClick.Sports);
                betSearch.setSportId(sport.getId());
                betSearch.setSportoverview(true);
                betSearch.setFullBreadcrumb(true);
                betSearch.setUseSmartNavigation(requiresSmartNavigation(SportListItem.this, sport));
                // The cast requires the clicked view's context to be a HomeActivity; any other
                // context throws a ClassCastException.
                HomeActivity mainActivity = (HomeActivity) v.getContext();
            }
        };
    }

    public Sport getSport() {
        return sport;
    }

    @Override
    public ListItemViewType getViewType() {
        return ListItemViewType.SPORT;
    }

    @Override
    public boolean isSectionDivider() {
        return false;
    }

    @Override
    public View getView(View convertView, ViewGroup parent, boolean showDivider) {
        ListItemHolder holder;
        Context context = parent.getContext();

        // The tag check lets a recycled row of another item type fall through to a fresh inflation
        // instead of a bad cast.
        if (convertView != null && convertView.getTag() instanceof ListItemHolder) {
            holder = (ListItemHolder) convertView.getTag();
        } else {
            LayoutInflater inflater = (LayoutInflater) context
                    .getSystemService(Context.LAYOUT_INFLATER_SERVICE);
            // The row is inflated with no parent, so the root's layout parameters are not resolved
            // against the list.
            convertView = inflater.inflate(R.layout.list_item_sport, null, false);
            holder = new ListItemHolder(convertView);
            convertView.setTag(holder);
        }

        String sportCharAsString;
        // Both ids are compared as long values. The sport matching the live-page video group id
        // gets a fixed glyph, and every other sport gets its glyph from FontIconSelector by id.
        if (sport.getId().longValue() == BwinConstants.LIVE_PAGE_VIDEO_GROUP_ID.longValue()) {
            sportCharAsString = "\ue99c";
        } else {
            sportCharAsString = FontIconSelector.getSportCharAsString(sport.getId().intValue());
        }
        holder.sportIconTV.setText(sportCharAsString);
        int sportsIconColor = getColor(sport);
        holder.sportIconTV.setTextColor(sportsIconColor);
        holder.sportIconTV.setVisibility(View.VISIBLE);
        // The event count is shown as a plain decimal, so 12 events becomes "12".
        holder.sportCountTV.setText(String.valueOf(sport.getNumEvents()));
        holder.sportLabelTV.setText(label);
        holder.sportGlyph.setVisibility(View.VISIBLE);
        holder.divider.setVisibility(!showDivider ? View.GONE : View.VISIBLE);
        // The listener is replaced on every bind, so a recycled row never keeps the previous
        // sport's listener.
        convertView.setOnClickListener(getOnClickListener());
        return convertView;
    }

    /**
     * Caches the row's child views so they are looked up once per inflated row. The glyph text is
     * set once in the constructor because it never changes between binds.
     */
    public static class ListItemHolder {

        TextView sportIconTV;
        TextView sportLabelTV;
        TextView sportCountTV;
        TextView sportGlyph;
        View divider;

        public ListItemHolder(View itemView) {
            sportIconTV = (TextView) itemView.findViewById(R.id.list_item_icon);
            sportLabelTV = (TextView) itemView.findViewById(R.id.label);
            sportCountTV = (TextView) itemView.findViewById(R.id.count);
            sportGlyph = (TextView) itemView.findViewById(R.id.list_item_glyph);
            divider = itemView.findViewById(R.id.list_item_divider);
            sportGlyph.setText("\ue98c");
        }
    }


    /**
     * Content types other than Today, Live and AZSports fall back to LOBBY. A null content type
     * throws a NullPointerException at the switch.
     */
    private static CarouselType getCarouselTypeFromContentType(BetSearchContentType contentType) {
        CarouselType carouselType;
        switch (contentType) {
            case Today:
                carouselType = CarouselType.TODAY;
                break;
            case Live:
                carouselType = CarouselType.LIVE;
                break;
            case AZSports:
                carouselType = CarouselType.SPORTS;
                break;
            default:
                carouselType = CarouselType.LOBBY;
        }
        return carouselType;
    }
}
