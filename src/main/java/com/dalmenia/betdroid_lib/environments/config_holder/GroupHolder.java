/*
 * Holds one group's items in creation order, plus a map keyed by tag; AbstractConfigHolder.itm
 * fills both.
 */
package com.dalmenia.betdroid_lib.environments.config_holder;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

public class GroupHolder<T extends ItemValue> extends TaggedItem {

    final HashMap<String, ItemHolder<T>> itemsMap = new HashMap<>();
    final List<ItemHolder<T>> items = new ArrayList<>();

    public List<ItemHolder<T>> getItems() {
        return items;
    }
}
