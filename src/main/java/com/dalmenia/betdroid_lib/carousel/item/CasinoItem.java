/*
 * Carousel item for casino types that also carries a string value, stored under "item_id_key", and
 * a casino content description built once at construction. Both constructors fill that description
 * from the item's type, name and icon. fillJsonObject adds the value to the parent's fields, so
 * the JSON constructor can rebuild the same item.
 */
package com.dalmenia.betdroid_lib.carousel.item;

import com.dalmenia.betdroid_lib.carousel.CarouselType;
import com.dalmenia.betdroid_lib.content_description.ContentDescription;
import com.dalmenia.betdroid_lib.content_description.ContentDescriptionType;

import org.json.JSONException;
import org.json.JSONObject;

public class CasinoItem extends DefaultCarouselItem {

    private static final String JSON_ITEM_ID = "item_id_key";

    /**
     * Built once and returned by every getContentDescription call, unlike the parent's
     * description, which is new on each call.
     */
    private final ContentDescription mContentDescription;

    public final String mValue;

    public CasinoItem(CarouselType type, String name, String icon, String value) {
        super(type, name, icon);
        mValue = value;

        mContentDescription = new ContentDescription(ContentDescriptionType.casino);
        mContentDescription.setCarouselType(type);
        mContentDescription.setItemName(name);
        mContentDescription.setItemFontIcon(icon);
    }

    public CasinoItem(String rawData) throws JSONException {
        super(rawData);

        JSONObject jsonObject = new JSONObject(rawData);
        if (jsonObject.has(JSON_ITEM_ID)) {
            mValue = jsonObject.getString(JSON_ITEM_ID);
        } else {
            // Items saved without the key get an empty value instead of failing to load.
            mValue = "";
        }

        mContentDescription = new ContentDescription(ContentDescriptionType.casino);
        mContentDescription.setCarouselType(getType());
        mContentDescription.setItemName(getName());
        mContentDescription.setItemFontIcon(getIcon());
    }

    /**
     * Requires the exact same class and the parent's type check, then equal value, name, icon and
     * content description.
     */
    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        if (o == null || getClass() != o.getClass()) return false;
        if (!super.equals(o)) return false;

        CasinoItem that = (CasinoItem) o;

        if (mValue != null ? !mValue.equals(that.mValue) : that.mValue != null) return false;
        if (mName != null ? !mName.equals(that.mName) : that.mName != null) return false;
        if (mIcon != null ? !mIcon.equals(that.mIcon) : that.mIcon != null) return false;
        return mContentDescription.equals(that.mContentDescription);

    }

    @Override
    public void fillJsonObject(JSONObject jsonObject) throws JSONException {
        super.fillJsonObject(jsonObject);
        jsonObject.put(JSON_ITEM_ID, mValue);
    }

    @Override
    public ContentDescription getContentDescription() {
        return mContentDescription;
    }

    /**
     * Computes 31 times the value's hash (0 for a null value) plus the description's hash.
     */
    @Override
    public int hashCode() {
        int result;
        result = (mValue != null ? mValue.hashCode() : 0);
        result = 31 * result + mContentDescription.hashCode();
        return result;
    }
}
