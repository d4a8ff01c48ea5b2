/*
 * Holds the model for one environment page and flattens it into labelled groups of rows for
 * display. The page keeps per-item availability flags, optional-enabled flags, labels, read-only
 * initial values and editable values, each in its own ConfigPageHolder. These holders are looked
 * up with items taken from one another, so they rely on sharing the same item order. The
 * constructor sets defaults, init loads values and labels, and updateEditValuesState switches
 * between showing initial and editable values. Each of these steps rebuilds the groups.
 */
package com.dalmenia.betdroid_lib.environments.config;

import androidx.annotation.NonNull;

import com.dalmenia.betdroid_lib.environments.config_holder.AbstractConfigHolder;
import com.dalmenia.betdroid_lib.environments.config_holder.ConfigPageHolder;
import com.dalmenia.betdroid_lib.environments.config_holder.GroupHolder;
import com.dalmenia.betdroid_lib.environments.config_holder.ItemHolder;
import com.dalmenia.betdroid_lib.environments.config_holder.ItemStringReadOnly;
import com.dalmenia.betdroid_lib.environments.config_holder.ItemStringValue;
import com.dalmenia.betdroid_lib.environments.config_holder.ItemValue;
import com.dalmenia.betdroid_lib.environments.config_holder.OptionalItemStringReadOnly;

import java.util.ArrayList;

public class EnvPageData {

    /**
     * Chooses which holder fillRepresentation and getCurrentValues use: editableValues when true,
     * initialValues when false.
     */
    private boolean mIsEditable = false;
    private final ArrayList<GroupOfItems> groups = new ArrayList<>();

    /**
     * Per-item flags addressed by item index. The constructor sets them all to false.
     */
    private final ConfigPageHolder<ItemBooleanValue> optionalValueEnabledState = new ConfigPageHolder<>(ItemBooleanValue.class);
    /**
     * Per-item visibility. Items set to false are left out of the displayed groups.
     */
    private final ConfigPageHolder<ItemBooleanValue> isItemAvailable;
    private final ConfigPageHolder<ItemStringValue> itemLabels;
    private final ConfigPageHolder<ItemStringReadOnly> initialValues;
    /**
     * Replaced, not cleared, by init and by updateEditValuesState, so references to an older
     * holder stop tracking the page.
     */
    private ConfigPageHolder<ItemStringValue> editableValues;


    private void fillRepresentation() {
        if(mIsEditable){
            fillRepresentation(editableValues);

        } else {
            fillRepresentation(initialValues);
        }
    }

    private void fillRepresentation(ConfigPageHolder<? extends ItemValue> holderValue) {
        // The groups are rebuilt from scratch, so earlier ItemRepresentation objects are no longer
        // part of the page.
        groups.clear();
        for (GroupHolder<? extends ItemValue> g : holderValue.getGroups()) {
            GroupOfItems go = new GroupOfItems();
            go.setLabel(g.getTag());
            for (ItemHolder<? extends ItemValue> item : g.getItems()) {
                // Only Header.name is turned off by the constructor, so the page name never shows
                // up as an editable row.
                if (isItemAvailable.getItem(item).getBooleanValue()) {

                    ItemRepresentation ir = new ItemRepresentation();
                    // Whether a row is optional depends on the type of the initial value, even
                    // while the editable holder is shown.
                    ir.setIsOptional(initialValues.getItem(item) instanceof OptionalItemStringReadOnly);
                    ir.setLabel(itemLabels.getItem(item).getValue());
                    ir.setItemValue(item.get());
                    ir.setIndex(item.getIndex());
                    go.getItems().add(ir);
                }
            }
            // A group whose items are all unavailable is dropped rather than shown empty.
            if (go.getItems().size() > 0) {
                groups.add(go);
            }
        }
    }

    public EnvPageData(final String name) {

        // Every optional value starts out disabled.
        for (ItemHolder<ItemBooleanValue> i : optionalValueEnabledState.getItems()) {
            i.get().setBooleanValue(false);
        }

        isItemAvailable = new ConfigPageHolder<>(ItemBooleanValue.class);
        for (ItemHolder<ItemBooleanValue> ibv : isItemAvailable.getItems()) {
            ibv.get().setBooleanValue(true);

        }
        // After enabling every item, the header name is hidden again. It identifies the page
        // rather than being a setting.
        isItemAvailable.Header.name.get().setBooleanValue(false);

        itemLabels = ConfigPageHolder.create();

        initialValues = new ConfigPageHolder<>(ItemStringReadOnly.class);
        // The name is served by an anonymous read-only item, so getName returns the constructor
        // argument until init copies a read-only header value over it.
        initialValues.Header.name.set(new ItemStringReadOnly() {
            @NonNull
            @Override
            public String getValue() {
                return name;
            }
        });

        editableValues = ConfigPageHolder.create();

    }

    private void setIsEditable(boolean isEditable) {
        mIsEditable = isEditable;
    }

    public AbstractConfigHolder<? extends ItemValue> getCurrentValues() {
        return mIsEditable ? editableValues : initialValues;
    }

    public ArrayList<GroupOfItems> getGroups() {
        return groups;
    }




    public String getName() {
        return initialValues.Header.name.get().getValue();

    }

    /**
     * Copies initial values by item index, but only for entries that are ItemStringReadOnly. Other
     * slots keep what the constructor put there. The page is editable exactly when savedEditedData
     * is not null. labels must have an entry for every item, or the lookup below fails.
     */
    public void init(ConfigPageHolder<? extends ItemValue> initialPageData, ConfigPageHolder<ItemStringValue> savedEditedData, ConfigPageHolder<ItemStringValue> labels) {
        for (ItemHolder<? extends ItemValue> item : initialPageData.getItems()) {
            if (item.get() instanceof ItemStringReadOnly) {
                initialValues.getItems().get(item.getIndex()).set(((ItemStringReadOnly) item.get()));
            }
        }

        // Edits from before init are thrown away, whether or not saved data follows.
        editableValues = ConfigPageHolder.create();

        if (savedEditedData == null) {
            setIsEditable(false);
        } else {
            setIsEditable(true);
            for (ItemHolder<ItemStringValue> item : savedEditedData.getItems()) {
                // Saved values are copied into the fresh editable holder. Items missing from the
                // saved page keep their defaults.
                editableValues.getItem(item).setValue(item.getValue());

            }


        }

        for (ItemHolder<ItemStringValue> iv : itemLabels.getItems()) {
            iv.get().setValue(labels.getItem(iv).getValue());
        }

        // The representation is built last, after the mode, values and labels are all in place.
        fillRepresentation();


    }

    public boolean isEditable() {
        return mIsEditable;
    }

    /**
     * index is the item index, as returned by ItemRepresentation.getIndex.
     */
    public boolean isValueEnabled(int index) {

        return optionalValueEnabledState.getItems().get(index).get().getBooleanValue();
    }


    public void putValue(ItemRepresentation representationItem, String value) {

        // Writes into the editable holder at the row's item index, whichever holder is currently
        // being displayed.
        editableValues.getItems().get(representationItem.getIndex()).get().setValue(value);

    }

    public void setValueEnabled(int index, boolean isEnabled) {
        optionalValueEnabledState.getItems().get(index).get().setBooleanValue(isEnabled);
    }


    /**
     * The holder is rebuilt only when the mode actually changes. For example, passing true while
     * already editable keeps the current edits. On any change, editableValues is reseeded from the
     * initial values and the groups are rebuilt.
     */
    public void updateEditValuesState(boolean needEdit) {
        boolean needUpdate = mIsEditable != needEdit;

        setIsEditable(needEdit);
        if (needUpdate) {

            editableValues = ConfigPageHolder.create();
            for (ItemHolder<ItemStringReadOnly> iv : initialValues.getItems()) {
                editableValues.getItem(iv).setValue(iv.getValue());
            }
            fillRepresentation();

        }

    }

    /**
     * A boolean flag that can also sit in a ConfigPageHolder; getValue reports it as "true" or
     * "false".
     */
    public static class ItemBooleanValue implements ItemValue {
        boolean mBooleanValue = false;

        public boolean getBooleanValue() {
            return mBooleanValue;
        }

        @Override
        @NonNull
        public String getValue() {
            return Boolean.toString(mBooleanValue);

        }

        public void setBooleanValue(boolean aBooleanValue) {
            mBooleanValue = aBooleanValue;
        }
    }

    /**
     * One displayed group: its label is the group's tag, and it lists the available rows in order.
     */
    public static class GroupOfItems {
        public ArrayList<ItemRepresentation> getItems() {
            return items;
        }

        private final ArrayList<ItemRepresentation> items = new ArrayList<>();

        String label;

        public String getTagName() {
            return label;
        }

        public void setLabel(String group) {
            label = group;
        }


    }


    /**
     * One displayed row. It refers to the value object of the holder that was shown when the
     * groups were built, and index ties it back to that item's position.
     */
    public static class ItemRepresentation {
        ItemValue value;
        String label;
        int index;
        boolean isOptional;

        public int getIndex() {
            return index;
        }

        public boolean getIsOptional() {
            return isOptional;
        }


        public String getTagName() {
            return label;
        }

        /**
         * Reads through to the stored value object, so the row shows the value as it is now, not a
         * copy. It throws if setItemValue was never called.
         */
        public String getValue() {
            return value.getValue();

        }

        public void setIndex(int index) {
            this.index = index;
        }

        public void setIsOptional(boolean isOptional) {
            this.isOptional = isOptional;
        }

        public void setItemValue(ItemValue value) {
            this.value = value;
        }

        public void setLabel(String label) {
            this.label = label;
        }
    }
}
