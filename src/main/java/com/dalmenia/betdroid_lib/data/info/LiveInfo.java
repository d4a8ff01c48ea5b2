/*
 * Wraps a list of LiveData as loaded Info. The constructor overwrites the field's initial empty
 * list, so a null argument leaves data null.
 */
package com.dalmenia.betdroid_lib.data.info;

import com.dalmenia.betdroid_lib.search.LiveData;

import java.util.ArrayList;
import java.util.List;

public class LiveInfo extends Info {
    protected List<LiveData> data = new ArrayList<>();

    public LiveInfo(List<LiveData> data) {
        this.data = data;
    }

    public List<LiveData> getData() {
        return data;
    }
}
