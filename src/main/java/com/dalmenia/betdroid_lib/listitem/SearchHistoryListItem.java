/*
 * Shows one saved search string with a remove button and passes the string to one of two
 * callbacks: tapping the row selects it, and tapping the remove button removes it. Both listeners
 * are set again on each bind and capture this item's entry, so a recycled holder always reports
 * the entry it currently shows. The bottom divider is shown only on the last visible item. Static
 * accessors give other code the entry, the listeners and the holder views.
 */
package com.dalmenia.betdroid_lib.listitem;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.dalmenia.betdroid_lib.R;

public class SearchHistoryListItem extends BaseGeneralListItem<SearchHistoryListItem.Holder>{

    private String searchEntry;
    private ActionListener<String> onItemSelectListener;
    private ActionListener<String> onItemRemoveListener;

    public SearchHistoryListItem(String searchEntry, ActionListener<String> onItemSelectListener, ActionListener<String> onItemRemoveListener) {
        super(Holder.class);
        this.searchEntry = searchEntry;
        this.onItemSelectListener = onItemSelectListener;
        this.onItemRemoveListener = onItemRemoveListener;
    }

    @Override
    public ListItemViewType getViewType() {
        return ListItemViewType.SEARCH_HISTORY;
    }

    @Override
    public Holder onCreateViewHolder(ViewGroup parent) {
        LayoutInflater inflater = LayoutInflater.from(parent.getContext());
        View rootView = inflater.inflate(R.layout.list_item_search_history, parent, false);
        return new Holder(rootView);
    }

    @Override
    public void onBindViewHolder(ViewGroup parent, final Holder holder, boolean isLastVisibleItem) {
        Holder.getLabel(holder).setText(searchEntry);
        // The remove button's text is an icon glyph, set again on every bind.
        Holder.getRemoveButton(holder).setText("\uea34");

        holder.rootView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                onItemSelectListener.onItemAction(searchEntry);
            }
        });

        Holder.getRemoveButton(holder).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                onItemRemoveListener.onItemAction(searchEntry);
            }
        });

        // Visible only on the last visible row; GONE elsewhere, so the other rows keep no space
        // for it.
        Holder.getDivider(holder).setVisibility(
                isLastVisibleItem ? View.VISIBLE : View.GONE);
    }

    public static String getSearchEntry(SearchHistoryListItem listItem) {
        return listItem.searchEntry;
    }

    public static class Holder extends ListItemHolder {
        private TextView label;
        private TextView removeButton;
        private View divider;

        /**
         * The constructor is private, so holders are created only by code in this file, through
         * onCreateViewHolder.
         */
        private Holder(View rootView) {
            super(rootView);
            label = (TextView) rootView.findViewById(R.id.label);
            removeButton = (TextView) rootView.findViewById(R.id.remove_button);
            divider = rootView.findViewById(R.id.list_item_divider);
        }

        public static View getDivider(Holder item) {
            return item.divider;
        }

        public static TextView getLabel(Holder item) {
            return item.label;
        }

        public static TextView getRemoveButton(Holder item) {
            return item.removeButton;
        }
    }

    public static SearchHistoryListItem.ActionListener getOnItemSelectListener(SearchHistoryListItem listItem) {
        return listItem.onItemSelectListener;
    }

    public static SearchHistoryListItem.ActionListener getOnItemRemoveListener(SearchHistoryListItem listItem) {
        return listItem.onItemRemoveListener;
    }

    /**
     * Generic callback; both listeners here are typed with String and receive the search entry.
     */
    public interface ActionListener<T> {
        void onItemAction(T item);
    }
}
