/*
 * Carousel item of type TOP_SPORT for one sport, identified by a long sport id taken from a Sport
 * or read from "sport_id" in JSON. fillJsonObject writes the id beside the parent's fields, so the
 * JSON constructor can rebuild the item. Equality compares only sport ids. getContentDescription
 * builds a fresh bet-search description that opens the sport's overview.
 */
package com.dalmenia.betdroid_lib.carousel.item;

import com.dalmenia.betdroid_lib.carousel.CarouselType;
import com.dalmenia.betdroid_lib.content_description.BetSearchContentType;
import com.dalmenia.betdroid_lib.content_description.BetSearchTypeClick;
import com.dalmenia.betdroid_lib.content_description.ContentDescMS2BetSearch;
import com.dalmenia.betdroid_lib.search.Sport;
import com.dalmenia.betdroid_lib.util.FontIconSelector;

import org.json.JSONException;
import org.json.JSONObject;

public class TopSportCarouselItem extends DefaultCarouselItem {

    private static final String JSON_SPORT_ID = "sport_id";

    private final long mSportId;

    /**
     * Name and icon come from the Sport; the id is what equality and the description use.
     */
    public TopSportCarouselItem(Sport sport) {
        super(CarouselType.TOP_SPORT, sport.getName(), sport.getFontIcon());
        mSportId = sport.getId();
    }

    public TopSportCarouselItem(String rawData) throws JSONException {
        super(rawData);
        JSONObject jsonObject = new JSONObject(rawData);
        mSportId = jsonObject.getLong(JSON_SPORT_ID);
    }

    /**
     * Equal to any TopSportCarouselItem with the same sport id. From this side a
     * DefaultCarouselItem of type TOP_SPORT is not equal, though that item's own equals sees this
     * one as equal.
     */
    @Override
    public boolean equals(Object o) {
        if (!(o instanceof TopSportCarouselItem)) return false;
        long anotherSportId = ((TopSportCarouselItem) o).getSportId();
        return anotherSportId == mSportId;
    }

    @Override
    public void fillJsonObject(JSONObject jsonObject) throws JSONException {
        super.fillJsonObject(jsonObject);
        jsonObject.put(JSON_SPORT_ID, mSportId);
    }

    /**
     * The icon comes from the sport id, cast to int, through FontIconSelector rather than from the
     * stored icon; smart navigation is turned off, as for the SPORTS item.
     */
    @Override
    public ContentDescMS2BetSearch getContentDescription() {
        ContentDescMS2BetSearch entity = new ContentDescMS2BetSearch();
        entity.setBetSearchContentType(BetSearchContentType.AZSports);
        entity.setClickType(BetSearchTypeClick.Sport);
        entity.setSportId(mSportId);
        entity.setCarouselType(CarouselType.TOP_SPORT);
        entity.setItemFontIcon(FontIconSelector.getSportCharAsString((int) mSportId));
        entity.setItemName(getName());
        entity.setSportoverview(true);
        entity.setUseSmartNavigation(false);
        return entity;
    }

    public long getSportId() {
        return mSportId;
    }
}
