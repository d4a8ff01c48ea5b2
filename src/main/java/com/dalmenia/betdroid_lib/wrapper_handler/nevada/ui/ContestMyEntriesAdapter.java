/*
 * Feeds an ExpandableListView with contests as groups and their entries as children, read from the
 * list given to the constructor. A group row shows the contest name, the current leg description
 * and status, an arrow that matches the expanded state, and an info icon. A child row shows the
 * entry name and its pick status with an icon. The icons and the status appear only for active
 * contests that need picks. At group level the group's warning flag decides this, and at child
 * level the entry's own flag decides it. A row is inflated only when no recycled view is passed
 * in, so every bind sets each visibility it uses.
 */
package com.dalmenia.betdroid_lib.wrapper_handler.nevada.ui;

import android.content.Context;
import android.database.DataSetObserver;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ExpandableListAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.dalmenia.betdroid_lib.R;
import com.dalmenia.betdroid_lib.nativeNetwork.contest.ContestEntryGroupItem;
import com.dalmenia.betdroid_lib.nativeNetwork.contest.ContestEntryItem;

import java.util.List;

public class ContestMyEntriesAdapter implements ExpandableListAdapter {

    private Context context;
    /**
     * The group list is shared with the caller. Group positions index straight into it, and child
     * positions index into each group's entry list.
     */
    private List<ContestEntryGroupItem> contestEntryGroupItems;

    public ContestMyEntriesAdapter(Context context, List<ContestEntryGroupItem> contestEntryGroupItems) {
        this.contestEntryGroupItems = contestEntryGroupItems;
        this.context = context;
    }

    @Override
    public void registerDataSetObserver(DataSetObserver observer) {

    }

    @Override
    public void unregisterDataSetObserver(DataSetObserver observer) {

    }

    @Override
    public int getGroupCount() {
        return contestEntryGroupItems.size();
    }

    @Override
    public int getChildrenCount(int groupPosition) {
        // Each group's entry list must be non-null. An empty list gives a group that expands to
        // nothing.
        return contestEntryGroupItems.get(groupPosition).getContestEntryItemList().size();
    }

    @Override
    public Object getGroup(int groupPosition) {
        return contestEntryGroupItems.get(groupPosition);
    }

    @Override
    public Object getChild(int groupPosition, int childPosition) {
        return contestEntryGroupItems.get(groupPosition).getContestEntryItemList().get(childPosition);
    }

    @Override
    public long getGroupId(int groupPosition) {
        return 0;
    }

    @Override
    public long getChildId(int groupPosition, int childPosition) {
        return 0;
    }

    @Override
    public boolean hasStableIds() {
        return false;
    }


    @Override
    public View getGroupView(int groupPosition, boolean isExpanded, View convertView, ViewGroup parent) {
        View v = convertView;
        if (v == null){
            LayoutInflater layoutInflater = (LayoutInflater)context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
            // Inflating with a null parent means the layout_* attributes on the layout's root are
            // not applied.
            v = layoutInflater.inflate(R.layout.contest_my_entries_header_layout,null);
        }

        ContestEntryGroupItem item = (ContestEntryGroupItem) getGroup(groupPosition);
        ImageView arrowImageView = v.findViewById(R.id.contest_my_entries_header_arrow);

        // The list passes isExpanded on every bind. For this reason the arrow is reset each time
        // instead of being kept on the recycled view.
        if (isExpanded){
            arrowImageView.setImageResource(R.drawable.up_black);
        }else{
            arrowImageView.setImageResource(R.drawable.down_black);
        }

        ImageView info = v.findViewById(R.id.contest_my_entries_header_info);
        // The info icon shows only for active groups with warnings; every branch sets its visibility.
        if(!item.isActive()){
            info.setVisibility(View.GONE);
        }else{
            if(item.isHasPicksNeededWarnings()){
                info.setVisibility(View.VISIBLE);
            }else{
                info.setVisibility(View.GONE);
            }
        }

        // The contest name, leg description and leg status are set as text on every bind, so a
        // recycled row shows only the current group's values.
        TextView titleView = v.findViewById(R.id.contest_standing_results_child_title);
        titleView.setText(item.getContestName());

        TextView description1 = v.findViewById(R.id.contest_my_entries_header_leg_description);
        description1.setText(item.getCurrentLegDesc());

        TextView description2 = v.findViewById(R.id.contest_my_entries_header_leg_status);
        description2.setText(item.getCurrentLegStatus());

        // Both extra description lines are hidden on every group row.
        TextView description3 = v.findViewById(R.id.contest_my_entries_header_description3);
        description3.setVisibility(View.GONE);

        TextView description4 = v.findViewById(R.id.contest_my_entries_header_description4);
        description4.setVisibility(View.GONE);

        return v;
    }

    @Override
    public View getChildView(int groupPosition, int childPosition, boolean isLastChild, View convertView, ViewGroup parent) {
        View v = convertView;
        if (v == null){
            LayoutInflater layoutInflater = (LayoutInflater)context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
            v = layoutInflater.inflate(R.layout.contest_entry_item_layout,null);
        }

        // The child view is bound from the entry at this position in its group's list.
        ContestEntryItem contestEntryItem = (ContestEntryItem) getChild(groupPosition,childPosition);

        TextView entryItemTitle = v.findViewById(R.id.content_entry_item_title);
        entryItemTitle.setText(contestEntryItem.getEntryName());


        ImageView entryItemPickIcon = v.findViewById(R.id.content_entry_item_pick_icon);

        TextView entryItemPickStatus = v.findViewById(R.id.content_entry_item_pick_status);
        // The status text is set even when it is then hidden, so it is correct whenever the row
        // becomes visible.
        entryItemPickStatus.setText(contestEntryItem.getEntryPickStatus());

        // The parent group's active flag is checked first. An entry with a picks-needed warning in
        // an inactive contest therefore shows neither the icon nor the status.
        ContestEntryGroupItem parentGroupItem = (ContestEntryGroupItem)getGroup(groupPosition);
        if (!parentGroupItem.isActive()){
            entryItemPickIcon.setVisibility(View.GONE);
            entryItemPickStatus.setVisibility(View.GONE);
        }else {

            // In an active contest, the icon and the status are shown or hidden together,
            // following the entry's own warning flag.
            if (contestEntryItem.isPicksNeededWarning()) {
                entryItemPickIcon.setVisibility(View.VISIBLE);
                entryItemPickStatus.setVisibility(View.VISIBLE);
            } else {
                entryItemPickStatus.setVisibility(View.GONE);
                entryItemPickIcon.setVisibility(View.GONE);
            }
        }

        return v;
    }

    /**
     * Every child reports as selectable, so child clicks reach the list's child click listener.
     */
    @Override
    public boolean isChildSelectable(int groupPosition, int childPosition) {
        return true;
    }

    @Override
    public boolean areAllItemsEnabled() {
        return false;
    }

    @Override
    public boolean isEmpty() {
        return false;
    }

    @Override
    public void onGroupExpanded(int groupPosition) {

    }

    @Override
    public void onGroupCollapsed(int groupPosition) {

    }

    @Override
    public long getCombinedChildId(long groupId, long childId) {
        return 0;
    }

    @Override
    public long getCombinedGroupId(long groupId) {
        return 0;
    }
}
