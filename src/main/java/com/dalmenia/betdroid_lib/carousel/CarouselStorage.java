/*
 * Keeps the carousel's navigation state: one default item per CarouselType, the live main bar
 * list, the last saved main bar order and a bottom bar list. It persists the two bars to Prefs as
 * JSON arrays whose elements are item JSON strings. Reading turns each stored string back into the
 * right item class through generateItem, then fills the saved order and the main bar. Inserts use
 * the saved order, so a returning item lands right after its nearest saved predecessor that is
 * still shown. Saving merges hidden saved items back into place before writing, and that merged
 * list becomes the new saved order.
 */
package com.dalmenia.betdroid_lib.carousel;

import com.dalmenia.betdroid_lib.BetdroidApplication;
import com.dalmenia.betdroid_lib.Prefs;
import com.dalmenia.betdroid_lib.carousel.item.CarouselItem;
import com.dalmenia.betdroid_lib.carousel.item.CasinoItem;
import com.dalmenia.betdroid_lib.carousel.item.DefaultCarouselItem;
import com.dalmenia.betdroid_lib.carousel.item.SliderGameItem;
import com.dalmenia.betdroid_lib.carousel.item.TopSportCarouselItem;
import com.dalmenia.betdroid_lib.carousel.item.TournamentCarouselItem;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONObject;

class CarouselStorage {

    /**
     * Holds one DefaultCarouselItem per CarouselType value, in enum order. DefaultCarouselItem
     * equality compares only the type, so getItemByType hands these out as type probes for
     * contains and indexOf.
     */
    private final List<CarouselItem> ALL_ENTITIES = new ArrayList<>();

    private List<CarouselItem> mMainNavBarItems;
    /**
     * Main bar order as last read or saved, including items not currently shown; every position
     * lookup is measured against it.
     */
    private List<CarouselItem> mLastSavedMainBarItems;
    /**
     * readBottomBarItems and saveAdditionalBottomItems treat slots 3 and 4 as the user-chosen
     * ones, which are the last two when the list holds five entries.
     */
    private List<CarouselItem> mBottomNavBarItems;

    public CarouselStorage() {
        for (CarouselType type : CarouselType.values()) {
            ALL_ENTITIES.add(new DefaultCarouselItem(type));
        }

        mMainNavBarItems = new ArrayList<>();
        mLastSavedMainBarItems = new ArrayList<>();
        mBottomNavBarItems = new ArrayList<>(5);
    }

    /**
     * Picks the item class from the JSON "type" field; CASINO and CUSTOM_CASINO_GAME both become
     * CasinoItem. Malformed JSON, a type name not in CarouselType, or a key a subclass requires
     * being absent all return null, and the readers skip nulls.
     */
    private CarouselItem generateItem(String jsonData) {
        try {
            JSONObject jsonObject = new JSONObject(jsonData);
            CarouselType type = CarouselType.valueOf(jsonObject.getString("type"));
            switch (type) {
                case TOP_SPORT:
                    return new TopSportCarouselItem(jsonData);
                case TOURNAMENT:
                    return new TournamentCarouselItem(jsonData);
                case CASINO:
                case CUSTOM_CASINO_GAME:
                    return new CasinoItem(jsonData);
                case SLIDER_GAME:
                    return new SliderGameItem(jsonData);
                default:
                    return new DefaultCarouselItem(jsonData);
            }

        } catch (Exception e) {
            return null;
        }
    }

    /**
     * Returns the last item of the given type in list order, or null when there is none.
     */
    private CarouselItem getLastItemByType(CarouselType type, List<CarouselItem> list) {
        List<CarouselItem> itemsOfType = new ArrayList<>();
        for (CarouselItem item : list) {
            if (item.getType() == type) {
                itemsOfType.add(item);
            }
        }
        return itemsOfType.isEmpty() ? null : itemsOfType.get(itemsOfType.size() - 1);
    }

    /**
     * Earlier placements take priority over position. An equal item already in the main bar is
     * removed and the new one takes its index; otherwise the saved-order slot is used; position
     * applies only when neither matches. Example: main [A, C], saved [A, B, C]; add(0, B) puts B
     * at 1, after A.
     */
    public void add(int position, CarouselItem item) {
        int indexOfItemForReplacement = mMainNavBarItems.indexOf(item);
        if (indexOfItemForReplacement != -1) {
            //we have such item, but it is in incorrect position
            mMainNavBarItems.remove(indexOfItemForReplacement);
        } else {
            indexOfItemForReplacement = getPositionAccordingToSavedPosition(item);
        }

        if (indexOfItemForReplacement != -1) {
            position = indexOfItemForReplacement;
        }

        mMainNavBarItems.add(position, item);
    }

    /**
     * Merges a fresh set of items of one type into the main bar. New items matching saved ones
     * come first, in saved order, then the rest in the order given. Each is placed at the slot of
     * the type's last saved item, or after the type's last shown item, or else at position, and
     * add may still override that. Afterwards, saved items of this type absent from newItems leave
     * the saved order.
     */
    public void addItemsOfType(List<CarouselItem> newItems, CarouselType type, int position) {
        List<CarouselItem> oldItems = getSavedItems(type);
        List<CarouselItem> matchingItems = new ArrayList<>();
        for (CarouselItem oldItem : oldItems) {
            for (CarouselItem newItem : newItems) {
                if (oldItem.equals(newItem)) {
                    matchingItems.add(newItem);
                    break;
                }
            }
        }

        for (CarouselItem item : newItems) {
            if (!matchingItems.contains(item)) {
                matchingItems.add(item);
            }
        }

        // The target is recomputed on each pass, so every inserted item shifts where the next one
        // of the same type goes.
        for (int i = 0; i < matchingItems.size(); ++i) {
            CarouselItem item = matchingItems.get(i);
            CarouselItem lastSavedCarouselItem = getLastItemByType(type, mLastSavedMainBarItems);

            // FIXME: optimize
            int itemPosition = position;
            // If nothing of this type was saved, or its last saved item is already shown, the new
            // item goes right after the last shown item of the type; otherwise it goes where that
            // saved item would be restored.
            if (lastSavedCarouselItem == null || mMainNavBarItems.contains(lastSavedCarouselItem)) {
                CarouselItem lastCarouselItem = getLastItemByType(type, mMainNavBarItems);
                if (lastCarouselItem != null) {
                    itemPosition = mMainNavBarItems.indexOf(lastCarouselItem) + 1;
                }
            } else {
                itemPosition = getPositionAccordingToSavedPosition(lastSavedCarouselItem);
            }

            add(itemPosition, item);
        }

        // Walks backwards so removals from oldItems leave the indices still to visit in place;
        // oldItems is a local copy, and only mLastSavedMainBarItems is shared state.
        for (int i = oldItems.size() - 1; i >= 0; i--) {
            CarouselItem carouselItem = oldItems.get(i);
            if (!newItems.contains(carouselItem)) {
                mLastSavedMainBarItems.remove(carouselItem);
                oldItems.remove(carouselItem);
            }
        }
    }

    /**
     * True when any main bar entry has this type, because the probe from getItemByType is a
     * DefaultCarouselItem whose equals checks only the type.
     */
    public boolean contains(CarouselType carouselType) {
        return mMainNavBarItems.contains(getItemByType(carouselType));
    }

    /**
     * Like add, but ignores the saved order: an equal item already present is removed first, then
     * item goes exactly at position, counted after that removal.
     */
    public void forceAdd(int position, CarouselItem item) {
        int indexOfItemForReplacement = mMainNavBarItems.indexOf(item);
        if (indexOfItemForReplacement != -1) {
            //we have such item, but it is in incorrect position
            mMainNavBarItems.remove(indexOfItemForReplacement);
        }
        mMainNavBarItems.add(position, item);
    }

    public final List<CarouselItem> getAll() {
        return ALL_ENTITIES;
    }

    /**
     * Returns the internal list itself, so callers' changes alter the stored state.
     */
    public List<CarouselItem> getBottomNavigationItems() {
        return mBottomNavBarItems;
    }

    /**
     * Linear search of ALL_ENTITIES; the constructor adds an entry for each CarouselType value, so
     * only a null type yields null.
     */
    public CarouselItem getItemByType(CarouselType type) {
        for (CarouselItem entity : ALL_ENTITIES) {
            if (entity.getType() == type) {
                return entity;
            }
        }
        return null;
    }

    public List<CarouselItem> getMainBarItems() {
        return mMainNavBarItems;
    }

    /**
     * Returns -1 if item was never saved. Returns 0 if it was saved first or no earlier saved item
     * is shown now. Otherwise returns one past the nearest earlier saved item still in the main
     * bar. Example: saved [A, B, C, D], main [A, D]; for C it skips B, finds A at 0 and returns 1.
     */
    public int getPositionAccordingToSavedPosition(CarouselItem item) {
        int savedItemIndex = mLastSavedMainBarItems.indexOf(item);
        if (savedItemIndex == -1) {
            return -1;
        }

        if (savedItemIndex == 0) {
            return savedItemIndex;
        }

        CarouselItem carouselItem = mLastSavedMainBarItems.get(--savedItemIndex);
        while (!mMainNavBarItems.contains(carouselItem)) {
            if (--savedItemIndex < 0) {
                break;
            }
            carouselItem = mLastSavedMainBarItems.get(savedItemIndex);
        }

        // A negative index means no earlier saved item is shown, so the item belongs at the front.
        if (savedItemIndex < 0) {
            return 0;
        }

        return mMainNavBarItems.indexOf(carouselItem) + 1;
    }

    /**
     * Builds a new list of the saved items with this type, in saved order; changing it does not
     * touch the saved order.
     */
    public List<CarouselItem> getSavedItems(CarouselType carouselType) {
        List<CarouselItem> result = new ArrayList<>();

        for (CarouselItem item : mLastSavedMainBarItems) {
            if (item.getType() == carouselType) {
                result.add(item);
            }
        }

        return result;
    }

    /**
     * Index of the first main bar entry of this type, or -1, matched by type alone as in contains.
     */
    public int indexOf(CarouselType carouselType) {
        return mMainNavBarItems.indexOf(getItemByType(carouselType));
    }

    /**
     * Restores the two user-chosen bottom bar slots from Prefs and returns true only after both
     * are set. Any exception, such as the list holding too few slots or too few entries parsing,
     * is caught and gives false. Entries past the first two are ignored.
     */
    public boolean readBottomBarItems() {
        try {
            String jsonItems = Prefs.getSavedBottomItems(BetdroidApplication.instance());
            if (jsonItems == null) {
                return false;
            }

            List<CarouselItem> additionalBottomBarItems = new ArrayList<>(2);
            JSONArray jsonArray = new JSONArray(jsonItems);
            for (int i = 0; i < jsonArray.length(); i++) {
                // Each array element is itself one item's JSON string, as the save methods write
                // it; a non-string element fails the cast and the read returns false.
                String jsonString = (String) jsonArray.get(i);
                CarouselItem item = generateItem(jsonString);
                if (item != null) {
                    additionalBottomBarItems.add(i, item);
                }
            }

            for (int i = 0; i < 2; i++) {
                mBottomNavBarItems.set(i + 3, additionalBottomBarItems.get(i));
            }
            return true;
        } catch (Exception e) {
            return false;
        }
    }

    /**
     * Every parsed item joins the saved order, but only TOP_SPORT and always-available types go
     * into the main bar. Both lists are appended to without clearing. Returns false when nothing
     * is stored or parsing throws, and items added before the failure stay in both lists.
     */
    public boolean readMainBarItems() {
        try {
            String jsonItems = Prefs.getSavedCarouselItems(BetdroidApplication.instance());
            if (jsonItems == null) {
                return false;
            }

            JSONArray jsonArray = new JSONArray(jsonItems);
            for (int i = 0; i < jsonArray.length(); i++) {
                String jsonString = (String) jsonArray.get(i);
                CarouselItem item = generateItem(jsonString);
                if (item != null) {
                    //Save all items in the last items list
                    mLastSavedMainBarItems.add(item);

                    //And only allowed items in the main nav bar
                    if (item.getType().mAlwaysAvailableInCarousel || item.getType() == CarouselType.TOP_SPORT) {
                        mMainNavBarItems.add(item);
                    }
                }
            }
            return true;
        } catch (Exception e) {
            return false;
        }
    }

    /**
     * Walks the main bar from the end and removes each entry it meets of this type, locating it
     * through that entry's own equals.
     */
    public void removeMainBarItem(CarouselType type) {
        for (int i = mMainNavBarItems.size() - 1; i >= 0; --i) {
            CarouselItem itemInTheList = mMainNavBarItems.get(i);
            if (itemInTheList.getType() == type) {
                mMainNavBarItems.remove(itemInTheList);
            }
        }
    }

    /**
     * Saved items missing from the main bar are reinserted at their
     * getPositionAccordingToSavedPosition slot, which is computed against the main bar, not the
     * growing copy. Example: main [A, C], saved [A, B, C]; B gets slot 1 and the result is [A, B,
     * C].
     */
    public void save(boolean saveDynamic) {
        List<CarouselItem> finalItemsToSave = new ArrayList<>(mMainNavBarItems);

        for (int i = mLastSavedMainBarItems.size() - 1; i >= 0; --i) {
            CarouselItem item = mLastSavedMainBarItems.get(i);
            if (!finalItemsToSave.contains(item)) {
                int indexToInsert = getPositionAccordingToSavedPosition(item);
                finalItemsToSave.add(indexToInsert, item);
            }
        }

        JSONArray jsonArray = new JSONArray();
        for (CarouselItem carouselItem : finalItemsToSave) {
            // With saveDynamic false, only TOP_SPORT and always-available types are written,
            // matching what readMainBarItems puts into the main bar.
            if (saveDynamic) {
                jsonArray.put(carouselItem.getJsonString());
            } else {
                //we need to filter entities
                CarouselType type = carouselItem.getType();
                if ((type == CarouselType.TOP_SPORT) || type.mAlwaysAvailableInCarousel) {
                    jsonArray.put(carouselItem.getJsonString());
                }
            }
        }

        // The in-memory saved order becomes the full merged list even when the written JSON was
        // filtered.
        mLastSavedMainBarItems = finalItemsToSave;
        Prefs.setSavedCarouselItems(BetdroidApplication.instance(), jsonArray.toString());
    }

    /**
     * Stores the last two bottom bar entries as a JSON array of item strings. The list needs at
     * least two entries, and null slots are skipped, so fewer than two may be stored;
     * readBottomBarItems then returns false.
     */
    public void saveAdditionalBottomItems() {
        List<CarouselItem> customItems = new ArrayList<>(2);
        for (int i = 0; i < 2; i++) {
            int index = i + mBottomNavBarItems.size() - 2;
            customItems.add(mBottomNavBarItems.get(index));
        }

        JSONArray jsonArray = new JSONArray();
        for (CarouselItem item : customItems) {
            if (item != null) {
                jsonArray.put(item.getJsonString());
            }
        }

        Prefs.setSavedBottomItems(BetdroidApplication.instance(), jsonArray.toString());
    }

    /**
     * Replaces the list reference, so later inserts and removals act on the caller's list.
     */
    public void setMainBarItems(List<CarouselItem> mainBarItems) {
        this.mMainNavBarItems = mainBarItems;
    }
}
