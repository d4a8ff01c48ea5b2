/*
 * Registry of groups and items whose values are IVT objects created by reflection. itm appends a
 * new ItemHolder to its group and to this holder, with an index equal to its position in items.
 * grp then tags the group and its existing items and indexes them by "group.item" full name, so a
 * group's items must be created before grp is called for it.
 */
package com.dalmenia.betdroid_lib.environments.config_holder;

import androidx.annotation.NonNull;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

public abstract class AbstractConfigHolder<IVT extends ItemValue> {

    final HashMap<String, GroupHolder<IVT>> groupsMap = new HashMap<>();
    final List<GroupHolder<IVT>> groups = new ArrayList<>();


    final HashMap<String, ItemHolder<IVT>> itemsMap = new HashMap<>();
    final List<ItemHolder<IVT>> items = new ArrayList<>();
    private Class<IVT> itemValueClass;


    public AbstractConfigHolder(Class<IVT> clazz) {
        itemValueClass = clazz;
    }

    public List<GroupHolder<IVT>> getGroups() {
        return groups;
    }

    /**
     * Looks up by index in this holder's own list, so an ItemHolder taken from another holder with
     * the same layout returns this holder's value at that position.
     */
    public IVT getItem(@NonNull ItemHolder itemHolder) {
        return items.get(itemHolder.getIndex()).get();
    }

    public ItemHolder<IVT> getItemHolder(String fullName) {
        return itemsMap.get(fullName);
    }

    public List<ItemHolder<IVT>> getItems() {
        return items;
    }


    @NonNull
    public <T extends GroupHolder<IVT>> T grp(AbstractConfigHolder parent, String tag, T newGroup) {
        newGroup.setTag(tag);
        parent.groups.add(newGroup);
        parent.groupsMap.put(newGroup.getTag(), newGroup);
        for (ItemHolder itemHolder : newGroup.getItems()) {
            itemHolder.groupTag = tag;
            itemsMap.put(itemHolder.getFullName(), itemHolder);
        }
        return newGroup;
    }

    @NonNull
    public ItemHolder<IVT> itm(GroupHolder<IVT> parent, String tag) {
        // The index is the list size before adding, so items are numbered 0, 1, 2 and so on in
        // creation order.
        int newItemIndex = items.size();
        ItemHolder<IVT> newItem = new ItemHolder<>(newItemIndex, newInstanceOfItemValue());
        newItem.setTag(tag);
        parent.items.add(newItem);
        parent.itemsMap.put(newItem.getTag(), newItem);
        items.add(newItem);
        return newItem;
    }


    /**
     * IVT needs an accessible no-argument constructor; either reflection failure is rethrown as an
     * unchecked exception.
     */
    public IVT newInstanceOfItemValue() {
        try {
            return itemValueClass.newInstance();
        } catch (InstantiationException e) {
            e.printStackTrace();
            throw new RuntimeException(e);
        } catch (IllegalAccessException e) {
            e.printStackTrace();
            throw new RuntimeException(e);
        }
    }


}
