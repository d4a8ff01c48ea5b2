/*
 * Shows a section title row in a grid list: the constructor stores a title and a top padding, and
 * each bind writes both onto the single TextView the holder finds. The item always reports itself
 * as a section divider and uses the HEADER_GRID view type.
 */
package com.dalmenia.betdroid_lib.listitem;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.dalmenia.betdroid_lib.R;

public class GridHeaderListItem extends BaseGeneralListItem<GridHeaderListItem.Holder> {

    private String mTitle;
    private int mPaddingTop = 0;

    public GridHeaderListItem(String title) {
        this(title, 0);
    }

    /**
     * The second argument is applied as the title's top padding in pixels; the one-argument
     * constructor passes 0, so the title then has no top padding.
     */
    public GridHeaderListItem(String title, int coeff) {
        super(Holder.class);
        mTitle = title;
        mPaddingTop = coeff;
    }

    @Override
    public void onBindViewHolder(ViewGroup parent, Holder holder, boolean showDividerIfPossible) {
        holder.title.setText(mTitle);
        holder.title.setPadding(0, mPaddingTop, 0, 0);
    }

    @Override
    public Holder onCreateViewHolder(ViewGroup parent) {
        return new Holder(LayoutInflater.from(parent.getContext()).inflate(R.layout.list_item_grid_header, null));
    }

    @Override
    public ListItemViewType getViewType() {
        return ListItemViewType.HEADER_GRID;
    }

    @Override
    public boolean isSectionDivider() {
        return true;
    }

    public static class Holder extends ListItemHolder{

        final TextView title;

        public Holder(View view) {
            super(view);
            title = (TextView) view.findViewById(R.id.grid_header_title);
        }
    }
}
