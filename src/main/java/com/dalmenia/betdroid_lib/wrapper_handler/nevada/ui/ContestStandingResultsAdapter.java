/*
 * Adapts a list of contest pools to an expandable list: each ContestPool is a group header showing
 * its contest name, and each of its Pool entries is a child row showing the pool description.
 * Views are inflated from the given Context only when no recycled row is supplied, and they are
 * refilled on every call.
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
import com.dalmenia.betdroid_lib.nativeNetwork.model.ContestPool;
import com.dalmenia.betdroid_lib.nativeNetwork.model.Pool;

import java.util.List;

public class ContestStandingResultsAdapter implements ExpandableListAdapter {
    /**
     * Used only to obtain the layout inflater for new rows.
     */
    private Context context;
    private List<ContestPool> contestPools;

    public ContestStandingResultsAdapter(Context context, List<ContestPool> contestPools) {
        this.context = context;
        this.contestPools = contestPools;
    }

    @Override
    public boolean areAllItemsEnabled() {
        return false;
    }

    @Override
    public Object getChild(int groupPosition, int childPosition) {
        // Child lookup: the contest pool by groupPosition, then its pool by childPosition.
        return contestPools.get(groupPosition).getPools().get(childPosition);
    }

    @Override
    public long getChildId(int groupPosition, int childPosition) {
        return 0;
    }

    @Override
    public View getChildView(int groupPosition, int childPosition, boolean isLastChild, View convertView, ViewGroup parent) {
        // A new child row is inflated only when no recycled view is given; its title is
        // overwritten below either way.
        if(convertView == null) {
            LayoutInflater inflater = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
            convertView = inflater.inflate(R.layout.contest_standing_results_child_item, null);
        }

        TextView title = (TextView) convertView.findViewById(R.id.contest_standing_results_child_title);
        Pool pool = (Pool) getChild(groupPosition, childPosition);
        // The title shows the pool's description text.
        title.setText(pool.getPoolDesc());
        return convertView;
    }

    @Override
    public int getChildrenCount(int groupPosition) {
        return contestPools.get(groupPosition).getPools().size();
    }

    @Override
    public void onGroupCollapsed(int groupPosition) {

    }

    @Override
    public void onGroupExpanded(int groupPosition) {

    }

    @Override
    public long getCombinedChildId(long groupId, long childId) {
        return 0;
    }

    @Override
    public long getCombinedGroupId(long groupId) {
        return 0;
    }

    @Override
    public Object getGroup(int groupPosition) {
        return contestPools.get(groupPosition);
    }

    @Override
    public int getGroupCount() {
        return contestPools.size();
    }

    @Override
    public long getGroupId(int groupPosition) {
        return 0;
    }

    @Override
    public View getGroupView(int groupPosition, boolean isExpanded, View convertView, ViewGroup parent) {
        if(convertView == null) {
            LayoutInflater inflater = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
            convertView = inflater.inflate(R.layout.contest_standing_results_head_item, null);
        }

        ImageView arrow = (ImageView) convertView.findViewById(R.id.contest_standing_results_header_arrow);
        if (isExpanded) {
            // The up arrow marks an expanded group and the down arrow a collapsed one; both use
            // the black images.
            arrow.setImageResource(R.drawable.up_black);
        } else {
            arrow.setImageResource(R.drawable.down_black);
        }

        TextView title = (TextView) convertView.findViewById(R.id.contest_standing_results_header_title);
        ContestPool contestPool = (ContestPool) getGroup(groupPosition);
        // The header shows the contest name of the pool at this position.
        title.setText(contestPool.getContestName());
        return convertView;
    }

    @Override
    public boolean hasStableIds() {
        return false;
    }

    @Override
    public boolean isChildSelectable(int groupPosition, int childPosition) {
        // Unlike the group headers' own arrows, child rows report themselves selectable, so the
        // list can deliver child clicks.
        return true;
    }

    @Override
    public boolean isEmpty() {
        // Always reports non-empty; registered observers below are not kept, so no change
        // notifications are sent.
        return false;
    }

    @Override
    public void registerDataSetObserver(DataSetObserver observer) {}

    @Override
    public void unregisterDataSetObserver(DataSetObserver observer) {}
}
