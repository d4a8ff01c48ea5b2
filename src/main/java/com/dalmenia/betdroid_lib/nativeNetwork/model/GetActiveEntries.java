/*
 * Gson-filled wrapper whose only field, the entry-group list, is null when the key is absent.
 */
package com.dalmenia.betdroid_lib.nativeNetwork.model;

import com.google.gson.annotations.SerializedName;
import java.util.List;

/** Answer of GetActiveEntries. */
public class GetActiveEntries {
    @SerializedName("EntryGroups")
    private List<EntryGroup> entryGroups;

    public List<EntryGroup> getEntryGroups() {
        return entryGroups;
    }
}
