/*
 * Extends BaseRecyclerAdapter by placing header items before the data items and footer items after
 * them, overriding only the count and the position lookup. The base class calls these overrides
 * internally, so headers and footers also get ids and states.
 */
package com.dalmenia.betdroid_lib.recyclerview;

import com.dalmenia.betdroid_lib.recycleritem.RecyclerItem;

import java.util.ArrayList;
import java.util.List;

public class HeaderRecyclerAdapter extends BaseRecyclerAdapter {
    public HeaderRecyclerAdapter() {
    }

    private List<RecyclerItem> headerItems = new ArrayList<>();
    private List<RecyclerItem> footerItems = new ArrayList<>();

    public void addHeaderItem(RecyclerItem item) {
        headerItems.add(item);
    }

    public void removeHeaderItem(RecyclerItem item) {
        headerItems.remove(item);
    }

    public void addFooterItem(RecyclerItem item) {
        footerItems.add(item);
    }

    public void removeFooterItem(RecyclerItem item) {
        footerItems.remove(item);
    }

    @Override
    public int getItemCount() {
        return headerItems.size() + super.getItemCount() + footerItems.size();
    }

    /**
     * For example, with 2 headers, 5 data items and 1 footer: position 1 is header 1, position 4
     * is data item 2, and position 7 is footer 0.
     */
    @Override
    public RecyclerItem getItem(int position) {
        int itemCount = super.getItemCount();

        if (position < headerItems.size()) {
            return headerItems.get(position);
        }

        if (position >= (headerItems.size() + itemCount)) {
            return footerItems.get(position - (headerItems.size() + itemCount));
        }

        return super.getItem(position - headerItems.size());
    }
}
