/*
 * Specializes ListItemsInfo to a list of BetWrapper items, passing the list straight through.
 */
package com.dalmenia.betdroid_lib.betslip;

import com.dalmenia.betdroid_lib.data.info.ListItemsInfo;

import java.util.List;

public class BetsInfo extends ListItemsInfo<BetWrapper> {

    public BetsInfo(final List<BetWrapper> items) {
        super(items);
    }

}
