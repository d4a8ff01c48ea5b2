/*
 * Describes a list of events built from one user favourite, with an adjustable market filter. Its
 * name and stable id are taken from the Favourite it wraps. After the superclass fields, the
 * favourite writes its own block followed by the filter id. The parcel constructor reads them back
 * in that order.
 */
package com.dalmenia.betdroid_lib.content_description;

import com.dalmenia.betdroid_lib.adapters.MarketFilters;
import com.dalmenia.betdroid_lib.favourites.Favourite;

public class ContentDescUserFavourite extends ContentDescription implements FilterableByMarkets {
    public final Favourite favourite;
    private int marketFilterId = MarketFilters.TOP_RESULTS.getId();

    public ContentDescUserFavourite(Favourite favourite) {
        super(ContentDescriptionType.favorites_events_list);
        this.favourite = favourite;
    }

    @Override
    public ContentDescUserFavourite clone() {
        // The favourite is duplicated through its copy constructor; carousel type, filter id and
        // selected market templates are then copied separately.
        ContentDescUserFavourite cpy = new ContentDescUserFavourite(new Favourite(favourite));
        cpy.setCarouselType(this.getCarouselType());
        cpy.setMarketFilterId(this.getMarketFilterId());
        cpy.selectedMarketTemplates = this.getSelectedMarketTemplates();
        return cpy;
    }

    @Override
    public void writeToAbstractParcel(AbstractParcel parcel) {
        super.writeToAbstractParcel(parcel);
        // The Favourite block precedes the filter id; the parcel constructor reads them in the
        // same order.
        favourite.writeToAbstractParcel(parcel);
        parcel.writeInt(marketFilterId);
    }

    public ContentDescUserFavourite(AbstractParcel parcel) {
        super(ContentDescriptionType.favorites_events_list, parcel);
        this.favourite = new Favourite(parcel);
        this.marketFilterId = parcel.readInt();
    }

    @Override
    public String getItemName() {
        return favourite.getName();
    }

    @Override
    public String getItemFontIcon() {
        return "\ue96d";
    }

    @Override
    public String getContentDescriptionStableId() {
        // Combines the type with the favourite's name, location and live flag. For example, a live
        // favourite named "A" at location "L" gives type + "_A_L_true".
        return type + "_" + favourite.getName() + "_" + favourite.getLocation() + "_" + favourite.isLive();
    }

    @Override
    public int getMarketFilterId() {
        return marketFilterId;
    }

    @Override
    public void setMarketFilterId(int marketFilterId) {
        this.marketFilterId = marketFilterId;
    }
}
