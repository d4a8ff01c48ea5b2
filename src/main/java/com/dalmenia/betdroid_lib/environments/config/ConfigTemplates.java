/*
 * Builds a config template as named groups of string items and keeps lookups for both groups and
 * items. Each item's constructor ties its group to the template, adds itself to the group and
 * takes the template's next string index. prepare(name) later gives a group or an item its tag and
 * registers it in the matching map. A group's prepare reads the template reference that only an
 * item constructor sets, so at least one item must be built in a group before that group is
 * prepared.
 */
package com.dalmenia.betdroid_lib.environments.config;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

@SuppressWarnings("ResultOfMethodCallIgnored")
public class ConfigTemplates {
    @SuppressWarnings("WeakerAccess")
    public static abstract class AbstractItem extends TagItem {



        /**
         * Group that owns this item. It is set once at construction and used to build the full
         * name and to register the item's tag.
         */
        public final ItemsGroup itemsGroup;
        /**
         * Position of the item among all string items of the template, counted across every group
         * in construction order.
         */
        public final int index;

        @SuppressWarnings("WeakerAccess")
        public AbstractItem(ItemsGroup aItemsGroup, AbstractConfigTemplate configTemplate, Class<? extends AbstractItem> cl) {

            itemsGroup = aItemsGroup;
            // The group learns its template here. ItemsGroup.prepare needs this reference, and it
            // would be null if the group had no items yet.
            itemsGroup.itemsInfo = configTemplate;
            // The template appends the item to the group and returns its counter before
            // incrementing it, so the first item gets 0 and the second gets 1.
            index = configTemplate._onAddItem(itemsGroup, this, cl);


        }

        /**
         * Joins the group and item tags with a dot: group "POS" and item "partnerId" give
         * "POS.partnerId". Before prepare has run, both parts are null and the result is
         * "null.null".
         */
        public String getFullName() {
            return itemsGroup.tagName + "." + tagName;
        }
    }

    public static class ItemsGroup extends TagItem {
        /**
         * Items in construction order; this is the order getItems returns.
         */
        private final ArrayList<AbstractItem> items = new ArrayList<>();
        /**
         * Items keyed by tag. A repeated tag replaces the earlier entry.
         */
        public final HashMap<String, AbstractItem> taggedItems = new HashMap<>();


        protected AbstractConfigTemplate itemsInfo;
        public ItemsGroup() {
        }

        public void addItem(AbstractItem aItem) {
            items.add(aItem);

        }

        public void addItemTag(String tag, StringItem aStringItem) {
            taggedItems.put(tag, aStringItem);
        }

        @SuppressWarnings("WeakerAccess")
        public ArrayList<AbstractItem> getItems() {
            return items;
        }

        @Override
        public void prepare(String aTagName) {
            super.prepare(aTagName);
            // Registers the group with the template both by tag and in the ordered list. Preparing
            // the same group twice adds it to the list twice but only once to the map.
            itemsInfo.addGroupTag(aTagName, this);
        }
    }


    public static class TagItem {
        protected String tagName;

        public TagItem() {
        }

        public String getTagName() {
            return tagName;
        }

        public void prepare(String name) {
            tagName = name;
        }
    }

    public static class StringItem extends AbstractItem {

        public StringItem(ItemsGroup group, AbstractConfigTemplate configTemplate) {
            super(group, configTemplate, StringItem.class);

        }

        @Override
        public void prepare(String aTagName) {
            super.prepare(aTagName);
            // After the tag is set, the item registers itself in its group's tag map under that
            // tag.
            itemsGroup.addItemTag(aTagName, this);
        }
    }

    public static class StringItemOptional extends StringItem {
        public StringItemOptional(ItemsGroup group, AbstractConfigTemplate configTemplate) {
            super(group, configTemplate);
            // Optional items are also collected in the template's own list, so they can be found
            // apart from the plain items.
            configTemplate.stringItemsOptional.add(this);
        }
    }

    public static class StringItemFromDynacon extends StringItem {

        public StringItemFromDynacon(ItemsGroup group, AbstractConfigTemplate configTemplate) {
            super(group, configTemplate);
        }
    }

    public static abstract class AbstractConfigTemplate {

        public final HashMap<String, ItemsGroup> taggedGroups = new HashMap<>();
        private final List<ItemsGroup> groups = new ArrayList<>();
        /**
         * Running count of string items. It also serves as the next index to hand out.
         */
        protected int stringItemsCount;
        public final List<StringItemOptional> stringItemsOptional = new ArrayList<>();

        public int _getStringItemsCount() {
            return stringItemsCount;
        }

        @SuppressWarnings({"UnusedParameters"})
        public int _onAddItem(ItemsGroup aItemsGroup, AbstractItem aItem, Class<? extends AbstractItem> cl) {
            aItemsGroup.addItem(aItem);
            // StringItem's constructor always passes StringItem.class, so its subclasses pass this
            // check too. Any other AbstractItem subclass that passes its own class fails here,
            // after it has already been added to the group.
            if (cl.equals(StringItem.class)) {
                return stringItemsCount++;
            } else {
                throw new RuntimeException("Wrong class=" + cl + " of item=" + aItem);
            }
        }

        public void addGroupTag(String tagName, ItemsGroup itemsGroup) {
            // The map keeps one group per tag, while the list keeps the order in which groups were
            // prepared.
            taggedGroups.put(tagName, itemsGroup);
            groups.add(itemsGroup);

        }

        public List<ItemsGroup> getGroups() {
            return groups;
        }

        public void _finishCreate() {


        }
    }



}
