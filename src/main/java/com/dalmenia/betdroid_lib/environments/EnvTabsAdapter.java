/*
 * Builds one tab view per EnvironmentConfigData, labelled with that item's name, for EnvTabsView
 * to place in its row. The list is held by reference, so updateTabsAdapter only swaps it, and tabs
 * change only when the view calls getView again.
 */
package com.dalmenia.betdroid_lib.environments;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;

import com.dalmenia.betdroid_lib.R;
import com.dalmenia.betdroid_lib.environments.config.EnvironmentConfigData;

import java.util.ArrayList;
import java.util.List;

public class EnvTabsAdapter {
    private Context mContext;
    private LayoutInflater inflater;
    private List<EnvironmentConfigData> array = new ArrayList<>();
    /**
     * Only the most recently created holder is kept, and every position is labelled through it.
     */
    private TabHolder holder;

    public EnvTabsAdapter(Context context, List<EnvironmentConfigData> array) {
        this.array = array;
        mContext = context;
        inflater = (LayoutInflater) mContext.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
    }

    public synchronized int getCount() {
        return array.size();
    }

    public List<EnvironmentConfigData> getItems() {
        return array;
    }

    public View getView(int position, View convertView) {
        View view;
        // With a non-null convertView this returns the last holder's view, relabelled, rather than
        // convertView itself; EnvTabsView always passes null, so each tab is freshly inflated.
        if (convertView != null && holder != null) {
            view = holder.getView();
        } else {
            // Inflated without a parent, so the caller must add it to its container.
            view = inflater.inflate(R.layout.envsrc_tab_view, null);
            view.setTag(holder = new TabHolder(view));
        }
        String name = array.get(position).getName();
        holder.update(name);
        return view;
    }

    public void updateTabsAdapter(List<EnvironmentConfigData> array) {
        this.array = array;
    }

    public static class TabHolder {
        View view;
        TextView button;

        public TabHolder(View v) {
            view = v;
            button = (TextView) v.findViewById(R.id.tab_name);
        }

        public View getView() {
            return view;
        }

        public void update(String name) {
            button.setText(name);
        }
    }
}
