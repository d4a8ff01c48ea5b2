/*
 * Lays out quick links as a two-column grid inside one list row; each cell shows a title and a
 * font-icon glyph and opens the link's deep-link URI when tapped. The row count is computed once
 * in the constructor from the list size. Each bind clears the container and rebuilds every row and
 * cell, adding left and top dividers only between cells.
 */
package com.dalmenia.betdroid_lib.listitem;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.dalmenia.betdroid_lib.BetdroidApplication;
import com.dalmenia.betdroid_lib.R;
import com.dalmenia.betdroid_lib.pos.QuickLink;
import com.dalmenia.betdroid_lib.ui.view.FontIconTextView;
import com.dalmenia.betdroid_lib.util.SystemHelper;

import java.util.List;

public class QuickLinksListItem extends BaseGeneralListItem<QuickLinksListItem.Holder> {
    private static final int VIEW_RESOURCE = R.layout.list_item_quick_links;

    private List<QuickLink> mQuickLinks;
    private int mRows;
    /**
     * Initialized before the constructor body runs, so calcRowsCount can divide by it.
     */
    private int mCols = 2;

    public QuickLinksListItem(List<QuickLink> quickLinks) {
        super(Holder.class);
        mQuickLinks = quickLinks;
        // Computed once, so later changes to the list's size are not reflected in the row count.
        mRows = calcRowsCount(mQuickLinks.size(), mCols);
    }

    @Override
    public ListItemViewType getViewType() {
        return ListItemViewType.QUICK_LINKS;
    }

    @Override
    public Holder onCreateViewHolder(ViewGroup parent) {
        View rootView = LayoutInflater.from(parent.getContext()).inflate(VIEW_RESOURCE, parent, false);
        return new Holder(rootView);
    }

    @Override
    public void onBindViewHolder(ViewGroup parent, Holder holder, boolean isLastVisibleItem) {
        bindContainer(holder);
    }

    private void bindContainer(Holder holder) {
        if (mQuickLinks.isEmpty()) {
            return;
        }
        Context context = holder.rootView.getContext();
        // Rows are rebuilt on every bind, so a reused holder never keeps rows from another list.
        holder.container.removeAllViews();
        int counter = 0;
        for(int row = 0; row < mRows; row++) {
            LinearLayout rowView = createRow(context);
            for(int col = 0; col < mCols; col++) {
                // Ends the last row early when the link count is odd; for example, 5 links fill
                // rows of 2, 2 and 1.
                if (counter >= mQuickLinks.size()) {
                    break;
                }
                View cell = createCell(context, row, col, mQuickLinks.get(counter));
                rowView.addView(cell);
                counter++;
            }
            holder.container.addView(rowView);
        }
    }

    /**
     * Ceiling division: 5 links over 2 columns gives mul 2 and rem 1, so 3 rows; 4 links gives 2
     * rows; 0 links gives 0.
     */
    private int calcRowsCount(int quickLinksCount, int colsCount) {
        int rem = quickLinksCount % colsCount;
        int mul = quickLinksCount / colsCount;
        return (rem == 0)? mul : mul + 1;
    }

    private View createCell(final Context context, int row, int col, final QuickLink quickLink) {
        View rootView = LayoutInflater.from(context).inflate(R.layout.quick_link_cell, null);
        CellHolder holder = new CellHolder(rootView);

        holder.title.setText(quickLink.getTitle());
        setIcon(holder, quickLink);

        // Dividers mark only inner edges: the first column gets no left divider and the first row
        // no top divider.
        if (col > 0) {
            holder.leftDivider.setVisibility(View.VISIBLE);
        }
        if (row > 0) {
            holder.topDivider.setVisibility(View.VISIBLE);
        }
        rootView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Uses the context captured when the cell was built.
                SystemHelper.openDeepLinkUri(context, quickLink.getLink(), null);
            }
        });
        return rootView;
    }

    private LinearLayout createRow(Context context) {
        LinearLayout rowView = new LinearLayout(context);
        rowView.setLayoutParams(new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT,
                LinearLayout.LayoutParams.WRAP_CONTENT));
        return rowView;
    }

    /**
     * Maps the link's icon key to a glyph string through the application's font icons and shows it
     * as the text of the icon view.
     */
    private void setIcon(CellHolder holder, QuickLink quickLink) {
        String iconStr = BetdroidApplication.instance().getFontIcons().getIcon(quickLink.getIcon());
        holder.icon.setText(iconStr);
    }

    public class CellHolder {
        View rootView;
        TextView title;
        View titleContainer;
        FontIconTextView icon;
        View topDivider;
        View leftDivider;

        public CellHolder(View rootView) {
            this.rootView = rootView;
            title = (TextView)rootView.findViewById(R.id.quick_link_cell_title);
            titleContainer = rootView.findViewById(R.id.quick_link_cell_title_container);
            icon = (FontIconTextView)rootView.findViewById(R.id.quick_link_cell_icon);
            topDivider = rootView.findViewById(R.id.quick_link_cell_divider_top);
            leftDivider = rootView.findViewById(R.id.quick_link_cell_divider_left);
            setLayoutParams(rootView);
        }

        /**
         * Weight 1 with wrap_content width makes the horizontal row share its spare width equally
         * among its cells, so a lone cell in the last row takes the whole width.
         */
        private void setLayoutParams(View cellRootView) {
            cellRootView.setLayoutParams(
                    new LinearLayout.LayoutParams(LinearLayout.LayoutParams.WRAP_CONTENT,
                            LinearLayout.LayoutParams.WRAP_CONTENT, 1f));
        }
    }

    public class Holder extends ListItemHolder {
        LinearLayout container;

        public Holder(View rootView) {
            super(rootView);
            container = (LinearLayout)rootView.findViewById(R.id.list_item_quick_links_container);
        }
    }
}
