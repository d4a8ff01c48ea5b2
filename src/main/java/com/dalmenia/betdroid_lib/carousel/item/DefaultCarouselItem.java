/*
 * Base carousel item holding a CarouselType with a display name and icon; fixed types use it as
 * is, and the specific item classes extend it. It round-trips through JSON with the "type", "name"
 * and "icon" keys: fillJsonObject writes them and the String constructor reads them. Subclasses
 * add their own keys after calling super. Equality and hash depend only on the type, which lets
 * CarouselStorage find items by type.
 */
package com.dalmenia.betdroid_lib.carousel.item;

import com.dalmenia.betdroid_lib.BetdroidApplication;
import com.dalmenia.betdroid_lib.carousel.CarouselType;
import com.dalmenia.betdroid_lib.content_description.BetSearchContentType;
import com.dalmenia.betdroid_lib.content_description.BetSearchTypeClick;
import com.dalmenia.betdroid_lib.content_description.ContentDescMS2BetSearch;
import com.dalmenia.betdroid_lib.content_description.ContentDescription;
import com.dalmenia.betdroid_lib.content_description.ContentDescriptionType;

import org.json.JSONException;
import org.json.JSONObject;

public class DefaultCarouselItem implements CarouselItem {

    /**
     * Shared EDIT item, created during class initialisation, which already looks up its name
     * through BetdroidApplication.instance().
     */
    public static final DefaultCarouselItem EDIT = new DefaultCarouselItem(CarouselType.EDIT);

    protected final CarouselType mType;
    protected final String mName;
    protected final String mIcon;

    /**
     * Takes the name from the type's string resource and the icon from the type's icon code.
     */
    public DefaultCarouselItem(CarouselType type) {
        this(type, BetdroidApplication.instance().getString(type.mNameID), type.getIconCode());
    }

    public DefaultCarouselItem(CarouselType mType, String mName, String mIcon) {
        this.mType = mType;
        this.mName = mName;
        this.mIcon = mIcon;
    }

    /**
     * A missing key throws JSONException, and a type name not in CarouselType throws
     * IllegalArgumentException from valueOf; generateItem in CarouselStorage catches both.
     */
    public DefaultCarouselItem(String rawData) throws JSONException {
        JSONObject jsonObject = new JSONObject(rawData);

        mType = CarouselType.valueOf(jsonObject.getString("type"));
        mName = jsonObject.getString("name");
        mIcon = jsonObject.getString("icon");
    }

    /**
     * Compares types only, so from this side any CarouselItem of the same type is equal, while
     * subclasses compare their own ids. A non-null argument that is not a CarouselItem fails the
     * cast with ClassCastException.
     */
    @Override
    public boolean equals(Object o) {
        if (o == null) return false;
        return ((CarouselItem) o).getType() == mType;
    }

    /**
     * Uses only the type, matching equals.
     */
    @Override
    public int hashCode() {
        return mType == null ? 0 : mType.hashCode();
    }

    /**
     * Subclasses call this first and then add their own keys.
     */
    public void fillJsonObject(JSONObject jsonObject) throws JSONException {
        jsonObject.put("type", mType.name());
        jsonObject.put("name", mName);
        jsonObject.put("icon", mIcon);
    }

    /**
     * Builds a new description on each call. The listed fixed types get a plain ContentDescription
     * of the matching kind, except SPORTS, LIVE and TODAY, which get a bet-search description. Any
     * other type falls back to a description made from the type itself. All then receive this
     * item's type, name and icon.
     */
    @Override
    public ContentDescription getContentDescription() {
        ContentDescription entityResult = null;
        ContentDescMS2BetSearch entity = null;
        switch (mType) {
            case LOBBY:
                entityResult = new ContentDescription(ContentDescriptionType.lobby_page);
                break;
            // Only SPORTS turns smart navigation off; LIVE and TODAY keep the description's own
            // setting.
            case SPORTS:
                entity = new ContentDescMS2BetSearch(ContentDescriptionType.az_sports);
                entityResult = entity;
                entity.setBetSearchContentType(BetSearchContentType.AZSports);
                entity.setClickType(BetSearchTypeClick.AZSpotrs);
                entity.setUseSmartNavigation(false);
                break;
            case LIVE:
                entity = new ContentDescMS2BetSearch();
                entityResult = entity;
                entity.setBetSearchContentType(BetSearchContentType.Live);
                entity.setClickType(BetSearchTypeClick.Live);
                break;
            case TODAY:
                entity = new ContentDescMS2BetSearch();
                entityResult = entity;
                entity.setBetSearchContentType(BetSearchContentType.Today);
                entity.setClickType(BetSearchTypeClick.Today);
                break;
            case CASINO:
            case LIVE_CASINO:
                entityResult = new ContentDescription(ContentDescriptionType.casino);
                break;
            case PROMOTIONS:
                entityResult = new ContentDescription(ContentDescriptionType.promotions);
                break;
            case FAVOURITES:
                entityResult = new ContentDescription(ContentDescriptionType.favorites_list);
                break;
            case SEARCH:
                entityResult = new ContentDescription(ContentDescriptionType.search_page);
                break;
            case BETSLIP:
                entityResult = new ContentDescription(ContentDescriptionType.betslip);
                break;
            default:
                entityResult = new ContentDescription(mType);
        }

        entityResult.setCarouselType(mType);
        entityResult.setItemName(mName);
        entityResult.setItemFontIcon(mIcon);

        return entityResult;
    }

    @Override
    public String getIcon() {
        return mIcon;
    }

    /**
     * Returns null instead of throwing when fillJsonObject fails.
     */
    @Override
    public String getJsonString() {
        JSONObject jsonObject = new JSONObject();
        try {
            fillJsonObject(jsonObject);
            return jsonObject.toString();
        } catch (JSONException e) {
            return null;
        }
    }

    @Override
    public String getName() {
        return mName;
    }

    @Override
    public CarouselType getType() {
        return mType;
    }
}
