/*
 * Maps each bet search category to the SearchManager request that fetches its data, so callers
 * pass one full parameter set and the chosen constant forwards only the arguments its request
 * takes. Today, Soon and TopEvents send the search term, sport ids, browsing flag, click type,
 * index and serializable flag. Live also sends league ids. AZSports passes every parameter,
 * including sport names, the American sports flag and tags. LiveVideo sends only the browsing
 * flag, click type and serializable flag. The BetSearchData from SearchManager is returned
 * unchanged.
 */
package com.dalmenia.betdroid_lib.content_description;

import com.dalmenia.betdroid_lib.search.BetSearchData;
import com.dalmenia.betdroid_lib.search.SearchManager;

public enum BetSearchContentType {
    Today {
        @Override
        public BetSearchData requestData(String aSearchTerm, String aSportNamesParam,
                                         String aSportIds, String aLeagueIds, boolean aIsWithAmericanSports,
                                         boolean aIsBrowsing, BetSearchTypeClick aTypeClick, int aIndex, boolean aIsSerializable, String aTags) {
            return SearchManager.instance().getTodayData(aSearchTerm, aSportIds, aIsBrowsing, aTypeClick, aIndex, aIsSerializable);
        }
    },
    Soon {
        @Override
        public BetSearchData requestData(String aSearchTerm, String aSportNamesParam,
                                         String aSportIds, String aLeagueIds, boolean aIsWithAmericanSports,
                                         boolean aIsBrowsing, BetSearchTypeClick aTypeClick, int aIndex, boolean aIsSerializable, String aTags) {
            return SearchManager.instance().getSoonData(aSearchTerm, aSportIds, aIsBrowsing, aTypeClick, aIndex, aIsSerializable);
        }
    },
    Live {
        @Override
        public BetSearchData requestData(String aSearchTerm, String aSportNamesParam,
                                         String aSportIds, String aLeagueIds, boolean aIsWithAmericanSports,
                                         boolean aIsBrowsing, BetSearchTypeClick aTypeClick, int aIndex, boolean aIsSerializable, String aTags) {
            // League ids reach a request only here and in AZSports.
            return SearchManager.instance().getLiveData(aSearchTerm, aSportIds, aLeagueIds, aIsBrowsing, aTypeClick, aIndex, aIsSerializable);
        }
    },
    LiveVideo {
        @Override
        public BetSearchData requestData(String aSearchTerm, String aSportNamesParam,
                                         String aSportIds, String aLeagueIds, boolean aIsWithAmericanSports,
                                         boolean aIsBrowsing, BetSearchTypeClick aTypeClick, int aIndex, boolean aIsSerializable, String aTags) {
            // The search term, sport and league filters and the index are dropped, so LiveVideo
            // requests do not vary with them.
            return SearchManager.instance().getLiveVideoData(aIsBrowsing, aTypeClick, aIsSerializable);
        }
    },
    AZSports {
        @Override
        public BetSearchData requestData(String aSearchTerm, String aSportNamesParam,
                                         String aSportIds, String aLeagueIds, boolean aIsWithAmericanSports,
                                         boolean aIsBrowsing, BetSearchTypeClick aTypeClick, int aIndex, boolean aIsSerializable, String aTags) {
            // Only this constant forwards aSportNamesParam, aIsWithAmericanSports and aTags; for
            // every other category those arguments have no effect.
            return SearchManager.instance().getAllSportsData(aSearchTerm, aSportNamesParam, aSportIds, aLeagueIds, aIsWithAmericanSports, aIsBrowsing, aTypeClick, aIndex, aIsSerializable, aTags);
        }
    },
    TopEvents {
        @Override
        public BetSearchData requestData(String aSearchTerm, String aSportNamesParam,
                                         String aSportIds, String aLeagueIds, boolean aIsWithAmericanSports,
                                         boolean aIsBrowsing, BetSearchTypeClick aTypeClick, int aIndex, boolean aIsSerializable, String aTags) {
            return SearchManager.instance().getTopEventsData(aSearchTerm, aSportIds, aIsBrowsing, aTypeClick, aIndex, aIsSerializable);
        }
    };

    /**
     * Each implementation goes through SearchManager.instance() at call time. The argument order
     * here is shared by all constants, while each SearchManager method takes its own subset in its
     * own order.
     */
    public abstract BetSearchData requestData(String aSearchTerm, String aSportNamesParam,
                                             String aSportIds, String aLeagueIds, boolean aIsWithAmericanSports,
                                             boolean aIsBrowsing, BetSearchTypeClick aTypeClick, int aIndex, boolean aIsSerializable, String aTags);

}
