/*
 * Shows the alerts under one main alert as a list, rebuilding the flat row list from the MyAlert
 * list every time notifyDataSetChanged runs. For the league types, when the main alert's ID is 0,
 * alerts are grouped under sport-name header rows; otherwise they form one name-sorted list. Each
 * alert becomes a MyAlertsListItem, which binds a MyAlertViewHolder and, when the alert has
 * content, opens it through the delegate on click. Removal arrives through the inherited
 * callbacks: onItemContainerRemoved drops one alert and tells the delegate, while clearList
 * removes the main alert itself.
 */
package com.dalmenia.betdroid_lib.adapters;

import android.annotation.SuppressLint;
import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AbsListView;
import android.widget.TextView;

import androidx.core.content.ContextCompat;

import com.dalmenia.betdroid_lib.R;
import com.dalmenia.betdroid_lib.listitem.GeneralListItem;
import com.dalmenia.betdroid_lib.listitem.HeaderListItem;
import com.dalmenia.betdroid_lib.listitem.ListItemViewType;
import com.dalmenia.betdroid_lib.live_alerts.MyAlert;
import com.dalmenia.betdroid_lib.live_alerts.MyAlertsComponent;
import com.dalmenia.betdroid_lib.ui.view.FontIconTextView;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.List;
import java.util.Map;
import java.util.TreeMap;

public class MyAlertsListAdapter extends SuicidalItemsAdapter implements IReferencedItemsDataListAdapter<MyAlert> {

    private final MyAlertsComponent.MyAlertsDelegate mAlertsDelegate;

    /**
     * Index 0 is the header layout and index 1 the alert row layout, matching the values
     * getItemViewType returns.
     */
    private final int[] mListItemsTypes = new int[] {R.layout.list_sectionheader, R.layout.list_item_simple};

    private final Comparator<MyAlert> mNamesComparator = new Comparator<MyAlert>() {

        @Override
        public int compare(final MyAlert myAlert1, final MyAlert myAlert2) {
            return myAlert1.getName().compareTo(myAlert2.getName());
        }
    };

    private MyAlert mMainAlert;

    private List<MyAlert> mAlerts;

    private List<GeneralListItem> mListItems;

    private String mType;

    public MyAlertsListAdapter(Context context, MyAlertsComponent.MyAlertsDelegate alertsDelegate, String type,
            MyAlert mainAlert, List<MyAlert> items) {
        // The second argument is true only when more than one alert is passed in.
        super(context, items.size() > 1);

        mAlertsDelegate = alertsDelegate;
        mType = type;
        mAlerts = items;
        mMainAlert = mainAlert;
    }

    private List<GeneralListItem> createListItems() {
        switch (mType) {
        case "leaguegroupid":
        case "leagueid":
            // When the ID is not 0 the case falls through to default, so for example "leagueid"
            // with ID 5 gets the flat list and "leagueid" with ID 0 gets the grouped one.
            if (mMainAlert.getID().longValue() == 0L) {
                return createMixedLeagueItemsList(mAlerts);
            }
        default:
            break;
        }

        return createMyAlertsItemsList(mAlerts, 0, false);
    }

    private List<GeneralListItem> createMixedLeagueItemsList(List<MyAlert> items) {
        // The TreeMap keeps its sport-name keys in natural string order, so the sections come out
        // alphabetically.
        Map<String, List<MyAlert>> myAlertItemsByTournamentNameAlphaMap = new TreeMap<>();

        for (MyAlert item : items) {
            String key = item.getSportName();
            List<MyAlert> smallList = myAlertItemsByTournamentNameAlphaMap.get(key);
            if (null == smallList) {
                smallList = new ArrayList<>();
                myAlertItemsByTournamentNameAlphaMap.put(key, smallList);
            }

            smallList.add(item);
        }

        List<GeneralListItem> list = new ArrayList<>();

        for (Map.Entry<String, List<MyAlert>> entry : myAlertItemsByTournamentNameAlphaMap.entrySet()) {
            String appearance = entry.getKey();
            List<MyAlert> sportAlerts = entry.getValue();

            list.add(new HeaderListItem(appearance, null, false));
            // Passing list.size() as the start makes each alert's stored position equal its index
            // in the flat list: header at 0, alerts at 1 and 2, next header at 3, and so on.
            list.addAll(createMyAlertsItemsList(sportAlerts, list.size(), true));
        }
        return list;
    }

    private List<GeneralListItem> createMyAlertsItemsList(List<MyAlert> alerts, int position, boolean regionVisible) {
        // Sorts the given list in place, so the caller's alert list or sub-list is reordered by
        // name.
        Collections.sort(alerts, mNamesComparator);

        List<GeneralListItem> listItemList = new ArrayList<GeneralListItem>();
        int counter = 0;
        for (MyAlert alert : alerts) {
            // The pre-increment makes counter 1-based; with a start position of 3, the second
            // alert gets 3 + 2 - 1 = 4, and only the final alert is flagged as last.
            boolean isLastInItemsList = ++counter == alerts.size();
            GeneralListItem alertsListItem = new MyAlertsListItem(alert, counter + position - 1, regionVisible,
                    isLastInItemsList);
            listItemList.add(alertsListItem);
        }

        return listItemList;
    }

    public static MyAlertsComponent.MyAlertsDelegate getAlertsDelegate(MyAlertsListAdapter adapter) {
        return adapter.mAlertsDelegate;
    }

    /**
     * @see android.widget.Adapter#areAllItemsEnabled()
     */
    @Override
    public boolean areAllItemsEnabled() {
        return false;
    }

    @Override
    public void clearList() {
        // Removes the main alert through the delegate, then empties the local data and rebuilds
        // the rows, which leaves an empty list.
        mAlertsDelegate.removeAlert(mMainAlert);
        mMainAlert.setContentCount(0);
        mAlerts.clear();
        mListItems.clear();
        notifyDataSetChanged();
    }

    @Override
    public int getCount() {
        return mListItems == null ? 0 : mListItems.size();
    }

    @Override
    public GeneralListItem getItem(int position) {
        return mListItems.get(position);
    }

    @Override
    public int getItemViewType(int position) {
        // Headers map to layout index 0; every other row type maps to 1.
        ListItemViewType listItemViewType = getItem(position).getViewType();

        switch (listItemViewType) {
        case HEADER:
            return 0;

        default:
            break;
        }

        return 1;
    }

    @Override
    public int getRemovableCount() {
        // Counts alerts only, so header rows are not counted as removable.
        return mAlerts.size();
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        return getItem(position).getView(convertView, parent, false);
    }

    @Override
    public int getViewTypeCount() {
        return mListItemsTypes.length;
    }

    @Override
    public boolean isEmpty() {
        return mListItems.isEmpty();
    }

    @Override
    public boolean isEnabled(int position) {

        GeneralListItem generalListItem = mListItems.get(position);

        ListItemViewType listItemViewType = generalListItem.getViewType();

        switch (listItemViewType) {
        case SIMPLE_ITEM:
            MyAlertsListItem myAlertsListItem = (MyAlertsListItem)generalListItem;
            // Only alert rows with content are enabled; headers and any other type never are.
            return myAlertsListItem.mItem.getContentCount() > 0;

        default:
            return false;
        }
    }

    @Override
    public void notifyDataSetChanged() {
        // The rows are rebuilt before the superclass notifies, so the list view reads the new
        // count and items.
        mListItems = createListItems();

        super.notifyDataSetChanged();
    }

    @Override
    public void onItemContainerRemoved(int position) {
        // The position indexes the flat row list, so a header position is ignored. The row list is
        // edited in place rather than rebuilt, so the stored positions of the remaining rows stay
        // as built until the next notifyDataSetChanged.
        GeneralListItem listItem = mListItems.get(position);

        if (listItem instanceof MyAlertsListItem) {

            MyAlert alertItem = ((MyAlertsListItem)listItem).mItem;

            mListItems.remove(listItem);
            mAlerts.remove(alertItem);

            mMainAlert.setContentCount(mMainAlert.getContentCount() - 1);

            mAlertsDelegate.removeAlertContent(alertItem.getType(), mMainAlert,
                    Collections.singletonList(alertItem.getID()));
        }
    }

    @Override
    public boolean permitted() {
        return true;
    }

    /**
     * Changing the type can switch between the grouped and the flat layout when the rows are
     * rebuilt.
     */
    public void updateContentData(String type, List<MyAlert> items) {
        mType = type;
        updateDataAndNotifyDataSetChanged(items);
    }

    @Override
    public void updateData(List<MyAlert> data) {
        // Only stores the list; the rows are rebuilt in notifyDataSetChanged.
        mAlerts = data;
    }

    @Override
    public void updateDataAndNotifyDataSetChanged(List<MyAlert> data) {
        updateData(data);
        notifyDataSetChanged();
    }

    /**
     * An inner class, so each row can reach the adapter's context, its delegate and the inherited
     * active-position check.
     */
    public final class MyAlertsListItem implements GeneralListItem {
        public final MyAlert mItem;

        final int mPosition;

        final boolean mLastInSection;
        final boolean mRegionVisible;

        final View.OnClickListener mItemClickListener;

        private MyAlertsListItem(MyAlert item, int position, boolean regionVisible, boolean lastInSection) {
            mItem = item;
            mLastInSection = lastInSection;
            mRegionVisible = regionVisible;
            mPosition = position;

            // The listener is built once per row and always opens this row's own alert.
            mItemClickListener = new View.OnClickListener() {
                @SuppressWarnings("synthetic-access")
                @Override
                public void onClick(View view) {
                    getAlertsDelegate(MyAlertsListAdapter.this).showAlertContent(MyAlertsListItem.this.mItem);
                }
            };
        }

        @Override
        public int getId() {
            // Returns -1 for every alert row, so these rows cannot be found by id.
            return -1;
        }

        @SuppressLint("InflateParams")
        @Override
        public View getView(View convertView, ViewGroup parent, boolean dividerVisible) {
            // The inherited active state of this row's position decides which of the close and
            // delete icons is shown.
            boolean isActive = isPositionActive(mPosition);

            MyAlertViewHolder holder;
            // A recycled view is reused only when its tag is a MyAlertViewHolder; otherwise a new
            // row is inflated and its fixed icon text, color and visibility are set once.
            if (convertView != null && convertView.getTag() instanceof MyAlertViewHolder) {
                holder = (MyAlertViewHolder)convertView.getTag();
            } else {
                LayoutInflater vi = (LayoutInflater)mContext.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
                convertView = vi.inflate(R.layout.list_item_simple, null);
                holder = new MyAlertViewHolder((AbsListView)parent, convertView);
                MyAlertViewHolder.getIcon(holder).setText("\ue94d");
                MyAlertViewHolder.getIcon(holder).setTextColor(
                        ContextCompat.getColor(mContext, R.color.my_alerts_list_item_text_color));
                MyAlertViewHolder.getIcon(holder).setVisibility(View.VISIBLE);
                holder.mContainer.setTag(holder);
            }

            // Updated on every bind because a recycled view may now show a different row.
            holder.setPosition(mPosition);

            MyAlertViewHolder.getCount2(holder).setText(mItem.getCountAsString());
            MyAlertViewHolder.getLabel(holder).setText(mItem.getName());
            MyAlertViewHolder.getLabel(holder).setTextColor(
                    ContextCompat.getColor(mContext, R.color.my_alerts_list_item_text_color));
            MyAlertViewHolder.getRegion(holder).setText(mItem.getRegionName());

            // The close and delete icons are always in opposite states, so exactly one of them is
            // visible.
            holder.closeIcon.setVisibility(isActive ? View.INVISIBLE : View.VISIBLE);
            holder.deleteIcon.setVisibility(isActive ? View.VISIBLE : View.INVISIBLE);

            MyAlertViewHolder.getRegion(holder).setVisibility(mRegionVisible ? View.VISIBLE : View.GONE);

            // The divider and the shadow are mutually exclusive: the last row in a section shows
            // the shadow instead of the divider.
            MyAlertViewHolder.getDivider(holder).setVisibility(mLastInSection ? View.GONE : View.VISIBLE);
            MyAlertViewHolder.getShadow(holder).setVisibility(mLastInSection ? View.VISIBLE : View.GONE);

            // Same rule as isEnabled: without content the row gets no listener and is not
            // clickable.
            holder.mContainer.setOnClickListener(mItem.getContentCount() > 0 ? mItemClickListener : null);
            holder.mContainer.setClickable(mItem.getContentCount() > 0);

            return convertView;
        }

        @Override
        public ListItemViewType getViewType() {
            return ListItemViewType.SIMPLE_ITEM;
        }

        @Override
        public boolean isSectionDivider() {
            return false;
        }
    }

    /**
     * Caches the row's sub-views on top of the inherited holder so binding does not repeat
     * findViewById.
     */
    public final class MyAlertViewHolder extends SuicidalItemHolder {
        private final TextView count;
        private final TextView label;
        private final TextView region;
        private final FontIconTextView icon;
        private final View divider;
        private final View shadow;

        public MyAlertViewHolder(AbsListView listView, View view) {
            super(listView, view);
            icon = (FontIconTextView)view.findViewById(R.id.list_item_icon);
            label = (TextView)view.findViewById(R.id.label);
            region = (TextView)view.findViewById(R.id.subtext);
            count = (TextView)view.findViewById(R.id.count);
            divider = view.findViewById(R.id.list_item_divider);
            shadow = view.findViewById(R.id.bottom_shadow_view);
        }

        /**
         * Static accessors that give the adapter and its rows access to the private views.
         */
        public static TextView getCount2(MyAlertViewHolder holder) {
            return holder.count;
        }

        public static View getDivider(MyAlertViewHolder holder) {
            return holder.divider;
        }

        public static FontIconTextView getIcon(MyAlertViewHolder holder) {
            return holder.icon;
        }

        public static TextView getLabel(MyAlertViewHolder holder) {
            return holder.label;
        }

        public static TextView getRegion(MyAlertViewHolder holder) {
            return holder.region;
        }

        public static View getShadow(MyAlertViewHolder holder) {
            return holder.shadow;
        }

    }
}
