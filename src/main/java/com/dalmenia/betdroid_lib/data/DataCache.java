package com.dalmenia.betdroid_lib.data;

import android.app.Application;
import android.util.SparseArray;

import androidx.annotation.Nullable;
import androidx.collection.LruCache;

import com.dalmenia.betdroid_lib.content_description.ContentDescription;
import com.dalmenia.betdroid_lib.content_description.ContentDescriptionType;
import com.dalmenia.betdroid_lib.content_description.UpdateIntervalFactory;
import com.dalmenia.betdroid_lib.data.info.BetSearchItemsInfo;
import com.dalmenia.betdroid_lib.data.info.Info;

import java.util.concurrent.TimeUnit;

/**
 * In-memory data cache.
 * Infos are kept either by info type only, or in an LRU cache
 * keyed by info type and stable id.
 *
 * @see Info
 * @see InfoType
 */
public class DataCache {
    /**
     * Slot per InfoType ordinal; holds one info per type, with no expiry and no eviction, and
     * removeAll does not clear it.
     */
    private SparseArray<Info> simpleCache = new SparseArray<>(InfoType.values().length);
    /**
     * Capacity is counted in the units returned by sizeOf, here 1024 * 1024.
     */
    private LruCache<String, Info> lruCache = new LruCache<String, Info>(1024 * 1024) { //1MB
        @Override
        public int sizeOf(String key, Info value) {
            // measureInfoSize always returns 50 * 1024 for every info, so at most 20 entries fit
            // before the least recently used one is evicted.
            return measureInfoSize(value);
        }
    };

    private static DataCache mInstance;

    public DataCache() {

    }

    public void onCreateApplication(Application application) {
    }

    /**
     * Get cache without strict generated stable id
     *
     * @param type info type
     * @return info
     */
    public Info get(InfoType type) {
        if (type == null) {
            return null;
        }
        // Returns null for a null type or when no info was ever put for this type.
        return simpleCache.get(type.ordinal(), null);
    }

    /** The info kept for the type is reloaded at its next use. */
    public void setForceUpdate(InfoType type) {
        Info info = get(type);
        if (info != null) {
            info.setForceUpdate(true);
        }
    }

    public void put(InfoType type, Info info) {
        if (type == null) {
            return;
        }
        // A second put for the same type replaces the first; putting null stores null.
        simpleCache.put(type.ordinal(), info);
    }

    public void remove(InfoType type, String stableId) {
        if (type == null || stableId == null) {
            return;
        }
        // Removes only the LRU entry; an info stored with put(type, info) stays in the per-type
        // slot.
        lruCache.remove(generateKey(type, stableId));
    }

    /**
     * Remove cache delivery content
     *
     * @param contentDescription content description
     */
    public static void remove(ContentDescription contentDescription) {
        if (contentDescription == null) {
            return;
        }
        DataCache dataCacheSet = DataCache.getInstance();
        dataCacheSet.remove(contentDescription.type.infoType, contentDescription.getContentDescriptionStableId());
    }

    /**
     * Get cache with strict generated stable id
     *
     * @param type     info type
     * @param stableId stable id
     * @return info
     */
    public Info get(InfoType type, String stableId) {
        if (type == null || stableId == null) {
            return null;
        }
        // Lookup marks the entry as recently used, which delays its eviction.
        return lruCache.get(generateKey(type, stableId));
    }

    public void put(InfoType type, Info info, String stableId) {
        if (type == null || stableId == null) {
            return;
        }
        // The key joins type name and stable id, so equal stable ids under different types do not
        // collide.
        lruCache.put(generateKey(type, stableId), info);
    }

    /**
     * Get cache delivery
     *
     * @param contentDescription content description
     * @return if no cache return null
     */
    @Nullable
    public static Info get(ContentDescription contentDescription) {
        if (contentDescription == null) {
            return null;
        }
        DataCache dataCacheSet = DataCache.getInstance();
        Info info = dataCacheSet.get(contentDescription.type.infoType, contentDescription.getContentDescriptionStableId());
        if (info == null) {
            return null;
        }
        //check expired
        long timeUpdate = UpdateIntervalFactory.getValidTime(contentDescription);
        // Converts the nanosecond timestamp from Info to milliseconds to match the validity
        // interval.
        long updateTimeEnd = TimeUnit.NANOSECONDS.toMillis(info.getUpdateTimeEnd());
        // System.nanoTime is only meaningful against other nanoTime values, so getUpdateTimeEnd
        // must come from the same clock.
        long currentTime = TimeUnit.NANOSECONDS.toMillis(System.nanoTime());
        // Example: updateTimeEnd 1000 ms, valid time 300 ms, now 1301 ms gives expired; at exactly
        // 1300 ms it is not yet expired.
        boolean isExpired = updateTimeEnd + timeUpdate < currentTime;

        // The cached info is still returned when expired; callers decide by the expired flag,
        // which is stored on the shared cached object.
        info.setExpired(isExpired);
        return info;
    }

    /**
     * Put delivery content to cache
     *
     * @param contentDescription content description
     * @param info               info
     */
    public static void put(ContentDescription contentDescription, Info info) {
        // Favourites lists are never cached through this method.
        if (contentDescription == null || info == null || contentDescription.type == ContentDescriptionType.favorites_list) {
            return;
        }

        DataCache dataCacheSet = DataCache.getInstance();
        dataCacheSet.put(contentDescription.type.infoType, info, contentDescription.getContentDescriptionStableId());
        if (contentDescription.hasDubleStableId()) {
            // The same info is also stored under the second stable id, and that id is cleared so a
            // later put does not store under it again.
            DataCache.getInstance().put(contentDescription.type.infoType, info, contentDescription.getDubleStableId());
            contentDescription.setDubleStableId(null);
        }
    }

    public static int measureInfoSize(Info info) {
        return measureObejctSize(info);
    }

    private String generateKey(InfoType type, String stableId) {
        // Example: type name "x" and stable id "42" give the key "x_42".
        return type.name() + "_" + stableId;
    }

    /**
     * Get cache delivery
     *
     * @param contentDescription content description
     * @return if no cache return null
     */
    @Nullable
    public static ContentDescription getCarouselCacheContent(ContentDescription contentDescription) {
        if (contentDescription == null) {
            return null;
        }

        //first check, selected criterias
        DataCache dataCacheSet = DataCache.getInstance();
        // Carousel entries use the stable id with the carousel type appended, keeping them apart
        // from entries stored by put.
        Info info = dataCacheSet.get(contentDescription.type.infoType, contentDescription.getContentDescriptionStableId() + contentDescription.getCarouselType());
        if (info == null || !(info instanceof BetSearchItemsInfo)) {
            return null;
        }

        BetSearchItemsInfo betSearchItemsInfo = (BetSearchItemsInfo) info;

        //second check, default criterias
        ContentDescription clone = contentDescription.clone();
        // The clone without smart navigation yields the stable id of the default criteria entry,
        // whose age decides the carousel entry's validity.
        clone.disableSmartNavigation();

        Info defaultCriteriasInfo = DataCache.getInstance().get(contentDescription.type.infoType
                , clone.getContentDescriptionStableId());
        if (defaultCriteriasInfo == null || !(defaultCriteriasInfo instanceof BetSearchItemsInfo)) {
            return null;
        }
        BetSearchItemsInfo betSearchItemsInfoDefaultCriterias = (BetSearchItemsInfo) defaultCriteriasInfo;
        long timeUpdate = UpdateIntervalFactory.getValidTime(betSearchItemsInfoDefaultCriterias.getContentDescription());
        long updateTimeEnd = TimeUnit.NANOSECONDS.toMillis(betSearchItemsInfoDefaultCriterias.getUpdateTimeEnd());
        long currentTime = TimeUnit.NANOSECONDS.toMillis(System.nanoTime());
        // Unlike get, the boundary here counts as expired: at exactly end plus valid time the
        // entry is removed.
        if (updateTimeEnd + timeUpdate > currentTime) {
            //data cache not expired
            return betSearchItemsInfo.getContentDescription();
        }
        //remove old value
        DataCache.getInstance().remove(contentDescription.type.infoType, contentDescription.getContentDescriptionStableId() + contentDescription.getCarouselType());

        return null;
    }

    /**
     * Put delivery content to cache
     *
     * @param contentDescription content description
     * @param info               info
     */
    public static void putCarouselCacheContent(ContentDescription contentDescription, Info info) {
        if (contentDescription == null || info == null || contentDescription.type == ContentDescriptionType.favorites_list) {
            return;
        }
        if (!(info instanceof BetSearchItemsInfo)) {
            return;
        }
        BetSearchItemsInfo betSearchItemsInfo = (BetSearchItemsInfo) info;
        // Mutates the content description held by the stored info, so later cached reads see smart
        // navigation disabled.
        betSearchItemsInfo.getContentDescription().disableSmartNavigation();
        DataCache dataCacheSet = DataCache.getInstance();
        // Stored under stable id plus carousel type, the key getCarouselCacheContent reads.
        dataCacheSet.put(contentDescription.type.infoType, info, contentDescription.getContentDescriptionStableId() + contentDescription.getCarouselType());
    }

    private static int measureObejctSize(Info info) {
        //TODO need implements correct calculating object size
        return 50 * 1024;
    }

    public static DataCache getInstance() {
        // Lazy creation without synchronization; concurrent first calls can each create an
        // instance.
        if (mInstance == null) {
            mInstance = new DataCache();
        }
        return mInstance;
    }


    public static void removeAll() {
        // Clears only the LRU entries, not the per-type slots.
        DataCache.getInstance().lruCache.evictAll();
    }
}
