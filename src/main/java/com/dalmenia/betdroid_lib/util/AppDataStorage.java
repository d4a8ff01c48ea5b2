/*
 * Holds session-only UI state in one shared object. The set is wrapped with
 * Collections.synchronizedSet, so single add and contains calls are synchronized, but iterating
 * still needs the caller to lock the set.
 */
package com.dalmenia.betdroid_lib.util;

import java.util.Collections;
import java.util.HashSet;
import java.util.Set;

/**
 * Data kept for the lifetime of the app process only (not saved): e.g. which teasers the user
 * expanded.
 */
public class AppDataStorage {

    private final Set<Object> expandedTeaserIds = Collections.synchronizedSet(new HashSet<>());

    /** Ids of the teasers the user expanded in this session; callers add and check ids. */
    public Set<Object> getExpandedTeaserIdSet() {
        return expandedTeaserIds;
    }
}
