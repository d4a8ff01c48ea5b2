/*
 * Describes one screen of content by its type and carousel type, together with display data,
 * per-event selected market templates, list scroll state and a live-event flag. Instances are
 * written to an AbstractParcel in a fixed field order and rebuilt by the parcel constructor, and
 * saved lists are restored from preferences as a JSON array of arrays. Equality and the stable id
 * depend only on type and carousel type, while list merging matches entries by item name.
 */
package com.dalmenia.betdroid_lib.content_description;

import android.content.Context;
import android.os.Parcelable;

import androidx.annotation.Nullable;

import com.dalmenia.betdroid_lib.Prefs;
import com.dalmenia.betdroid_lib.carousel.CarouselType;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.atomic.AtomicBoolean;

import org.json.JSONArray;

public class ContentDescription extends AbstractContentDescription {
    public final ContentDescriptionType type;
    protected CarouselType carouselType;
    protected String itemName;
    protected String itemFontIcon;
    /** whether the breadcrumb is saved fully */
    protected boolean isFullBreadcrumb = false;
    /** whether the page contains LiveEvents */
    private AtomicBoolean hasLiveEvent = new AtomicBoolean(false);
    /**
     * Stays null until set; hasDubleStableId reports whether a value was set.
     */
    private String dubleStableId = null;
    /**
     *  scrolling postion state of the ListView
     */
    protected Parcelable listViewState = null;
    /**
     *  save type of opened marketegories by
     *  eventId
     */
    protected Map<Integer, Integer> selectedMarketTemplates = new HashMap<>();
    public ContentDescription(ContentDescriptionType t) {
        this.type = t;
    }
    /**
     * Reads carousel type, item name, font icon and the templates string in the order
     * writeToAbstractParcel writes them after the type ordinal; the ordinal has to be consumed
     * before this call, since the type arrives as an argument.
     */
    public ContentDescription(ContentDescriptionType t, AbstractParcel p) {
        this.type = t;
        carouselType = p.readCarouselType();
        itemName = p.readString();
        itemFontIcon = p.readString();
        String selectedMarketTemplatesString = p.readString();
        selectedMarketTemplates = getTemplatesMap(selectedMarketTemplatesString);
    }
    public ContentDescription(CarouselType category) {
        this.carouselType = category;
        this.type = ContentDescriptionType.empty;
        this.itemName = "";
        this.itemFontIcon = category.getIconCode();
    }
    /**
     * Joins each description's JSON string into JSON array text, e.g. two entries give "[a,b]"
     * where a and b are their toJsonStr output; the first element is read unconditionally, so an
     * empty array throws.
     */
    public static String getDescriptionsAsString(ContentDescription[] descriptions){
        StringBuilder stringBuilder = new StringBuilder();
        stringBuilder.append('[');

        stringBuilder.append(descriptions[0].toJsonStr());

        for (int i = 1; i < descriptions.length; i++) {
            ContentDescription description = descriptions[i];
            stringBuilder.append(',');
            stringBuilder.append(description.toJsonStr());
        }
        stringBuilder.append(']');
        return stringBuilder.toString();
    }
    /**
     * Restores the list saved in preferences, turning each inner JSON array into one description
     * through fromJsonArray. Any exception while parsing returns null for the whole list instead
     * of a partial result.
     */
    @Nullable
    public static ContentDescription[] getSavedDescriptions(Context context) {
        String string = Prefs.getContentDescriptionArray(context);
        try {
            JSONArray jsonArray = new JSONArray(string);
            ContentDescription[] breadcrumbIdList = new ContentDescription[jsonArray.length()];
            for (int i = 0; i < jsonArray.length(); i++) {
                breadcrumbIdList[i] = fromJsonArray(jsonArray.getJSONArray(i));
            }

            return breadcrumbIdList;

        } catch (Exception e) {
            return null;
        }
    }

    /**
     * Puts all new descriptions first, then appends each old one whose item name matches none of
     * the new ones. Example: new [A,B] and old [B2,C], where B2 has B's item name, give [A,B,C].
     */
    public static ContentDescription[] getConcatenatedArray(ContentDescription[] descriptions, ContentDescription[] oldDescriptions) {
        final List<ContentDescription> contDescList = new ArrayList<>();
        for (ContentDescription contDesc : oldDescriptions) {
            if (!hasItemInArray(descriptions, contDesc)) {
                contDescList.add(contDesc);
            }
        }
        final ContentDescription[] concatedArray = new ContentDescription[descriptions.length + contDescList.size()];

        System.arraycopy(descriptions, 0, concatedArray, 0, descriptions.length);
        System.arraycopy(contDescList.toArray(new ContentDescription[contDescList.size()]),
                0, concatedArray, descriptions.length, contDescList.size());
        return concatedArray;
    }
    /**
     *  @return modifiable map of opened
     *  marketcategories. KEY - eventId,
     *  VALUE - marketCategoryId
     */
    public Map<Integer, Integer> getSelectedMarketTemplates() {
        return selectedMarketTemplates;
    }
    public Parcelable getListViewState() {
        return listViewState;
    }
    public void setListViewState(Parcelable listViewState) {
        this.listViewState = listViewState;
    }
    /**
     * Copies through copyFieldsTo, so isFullBreadcrumb, the live-event flag and dubleStableId keep
     * their defaults in the copy.
     */
    @Override
    public ContentDescription clone() {
        ContentDescription cd = new ContentDescription(this.type);
        copyFieldsTo(cd);
        return cd;
    }

    /**
     * The templates map is assigned by reference, so both objects share one map and edits through
     * either are seen by both.
     */
    public void copyFieldsTo(ContentDescription cd) {
        cd.carouselType = this.carouselType;
        cd.itemName = this.itemName;
        cd.itemFontIcon = this.itemFontIcon;
        cd.listViewState = this.listViewState;
        cd.selectedMarketTemplates = this.selectedMarketTemplates;
    }

    public CarouselType getCarouselType() {
        return carouselType;
    }

    public void setCarouselType(CarouselType carouselType) {
        this.carouselType = carouselType;
    }

    public String getItemName() {
        return itemName;
    }

    public void setItemName(String itemName) {
        this.itemName = itemName;
    }

    public String getItemFontIcon() {
        return itemFontIcon;
    }

    public void setItemFontIcon(String itemFontIcon) {
        this.itemFontIcon = itemFontIcon;
    }

    public boolean isFullBreadcrumb() {
        return isFullBreadcrumb;
    }

    public void setFullBreadcrumb(boolean isFullBreadcrumb) {
        this.isFullBreadcrumb = isFullBreadcrumb;
    }

    public boolean hasLiveEvent() {
        return hasLiveEvent.get();
    }

    public void setHasLiveEvent(boolean value) {
        this.hasLiveEvent.set(value);
    }


    /**
     * Joins type and carousel type with a slash; equals compares the same two fields, so equal
     * descriptions give equal ids.
     */
    public String getContentDescriptionStableId() {
        return type + "/" + carouselType;
    }

    @Override
    public String toString() {
        return getContentDescriptionStableId();
    }

    public void setDubleStableId(String dubleStableId) {
        this.dubleStableId = dubleStableId;
    }
    public String getDubleStableId() {
        return dubleStableId;
    }
    public boolean hasDubleStableId() {
        return dubleStableId != null;
    }

    /**
     * Throws on every call, so instances cannot be used as keys in hash-based maps or sets;
     * equality goes only through equals.
     */
    @Override
    public int hashCode() {
        throw new UnsupportedOperationException();
    }

    @Override
    public boolean equals(Object obj) {
        if (this == obj) return true;
        if (!(obj instanceof ContentDescription)) return false;
        ContentDescription other = (ContentDescription) obj;
        return this.type == other.type && this.carouselType == other.carouselType;
    }

    /**
     * Parses the text written by getTemplatesMapString: pairs separated by '|', each written as
     * key,value. Example: "12,3|15,7" gives {12=3, 15=7}; null or empty text gives an empty map.
     */
    private static Map<Integer, Integer> getTemplatesMap(String str) {
        Map<Integer, Integer> map = new HashMap<>();
        if (str == null || str.isEmpty()) return map;
        String[] forEvent = str.split("\\|");
        for (String val : forEvent) {
            String[] objAndtyp = val.split(",");
            map.put(Integer.valueOf(objAndtyp[0]), Integer.valueOf(objAndtyp[1]));
        }
        return map;
    }

    /**
     * Inverse of getTemplatesMap: {12=3, 15=7} becomes "12,3|15,7" in the map's iteration order,
     * and the early return for an empty map keeps the separator removal off an empty builder.
     */
    private static String getTemplatesMapString(Map<Integer, Integer> map) {
        if (map.isEmpty()) return "";
        StringBuilder strB = new StringBuilder();
        for (Map.Entry<Integer, Integer> entry : map.entrySet()) {
            strB.append(entry.getKey() + "," + entry.getValue() + "|");
        }
        // remove the trailing separator
        strB.deleteCharAt(strB.length() - 1);
        return strB.toString();
    }

    /**
     * The parcel constructor reads the last four values in this same order, so any change has to
     * be made on both sides. The list view state and the live flag are not written.
     */
    @Override
    public void writeToAbstractParcel(AbstractParcel p) {
        p.writeInt(this.type.ordinal());
        p.writeEnum(this.carouselType);
        p.writeString(this.itemName);
        p.writeString(this.itemFontIcon);
        p.writeString(getTemplatesMapString(selectedMarketTemplates));
    }

    public boolean isFavorites(){
        return ContentDescriptionType.favorites_list.equals(type);
    }

    public boolean isAZSports(){
        return ContentDescriptionType.az_sports.equals(type);
    }

    /**
     * Matches by item name only, not by equals, so descriptions of different types with the same
     * name count as duplicates.
     */
    private static boolean hasItemInArray(ContentDescription[] descriptions, ContentDescription contentDescription) {
        for (final ContentDescription description : descriptions) {
            if (description.getItemName().equals(contentDescription.getItemName())) {
                return true;
            }
        }
        return false;
    }

    public void disableSmartNavigation() {

    }
}
