package com.dalmenia.betdroid_lib;

/**
 * Ids with a fixed meaning in the betting API: the market group ids and the pseudo sport/region
 * ids of the live page.
 */
public final class BwinConstants {

    /** The main market group of an event (its first, default group). */
    public static final long MG_MAIN_ID = 0L;

    /** The "all markets" group. */
    public static final Long MG_ALL_ID = -1L;

    /** No market group chosen. */
    public static final long MG_UNDEFINED_ID = -2L;

    /** Pseudo sport id of the live page's highlights group. */
    public static final Long LIVE_PAGE_HIGHLIGHTS_GROUP_ID = -100L;

    /** Pseudo sport id of the live page's group of events with video. */
    public static final Long LIVE_PAGE_VIDEO_GROUP_ID = -101L;

    /** Region id standing for all regions of a live sport. */
    public static final long LIVE_REGION_ALL = -1L;

    /** No live region chosen. */
    public static final long LIVE_REGION_UNDEFINED = -2L;

    private BwinConstants() {
    }
}
