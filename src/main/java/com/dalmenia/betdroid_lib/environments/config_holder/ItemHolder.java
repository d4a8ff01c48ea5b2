/*
 * Slot for one item, holding a fixed index into the owning holder's items list, a group tag that
 * grp fills in, and a replaceable value object. The full name joins the group and item tags with a
 * dot, as in POS.partnerId, and is the key that getItemHolder looks up.
 */
package com.dalmenia.betdroid_lib.environments.config_holder;

import androidx.annotation.NonNull;

public class ItemHolder<T extends ItemValue>  extends TaggedItem {
    public final int index;

    String groupTag;
    T holder;

    public ItemHolder(int index, T holder) {
        this.index = index;
        this.holder = holder;
    }

    @NonNull
    public T get() {
        return holder;
    }

    @NonNull
    public String getFullInfo() {
        return groupTag + '.' + getTag() + '=' + getValue();
    }
    @NonNull
    public String getFullName() {
        return groupTag + '.' + getTag();
    }

    public String getGroupTag() {
        return groupTag;
    }

    public int getIndex() {
        return index;
    }

    @NonNull
    public String getValue() {
        return holder.getValue();
    }

    public void set(@NonNull T holder) {
        this.holder = holder;
    }
}
