/*
 * Dialog for editing one configuration item of an environment page, showing its group, tag name
 * and current value in an editable field. Below the field, a list offers the values the same item
 * index holds across all pages, with values shared by several pages merged into one row naming
 * those pages. Tapping a row copies its value into the field. OK writes the field back through
 * pageData.putValue and calls the onClickOkBtn hook, and both buttons dismiss the dialog.
 */
package com.dalmenia.betdroid_lib.environments;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.AdapterView;
import android.widget.BaseAdapter;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.core.util.Pair;

import com.dalmenia.betdroid_lib.R;
import com.dalmenia.betdroid_lib.environments.config.EnvPageData;
import com.dalmenia.betdroid_lib.environments.config.EnvPages;
import com.dalmenia.betdroid_lib.environments.config_holder.ItemHolder;
import com.dalmenia.betdroid_lib.environments.config_holder.ItemValue;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class EnvEditItemDialog extends Dialog implements View.OnClickListener {
    private final EnvPageData pageData;
    private final EnvPageData.ItemRepresentation item;

    private EditText valueEditable;

    /**
     * Binds one suggestion row: page names on the left, value on the right, with null shown as
     * empty text.
     */
    public static class ChoserItemHolder {
        TextView name;
        TextView value;

        public ChoserItemHolder(View itemView) {

            name = (TextView) itemView.findViewById(R.id.env_item_name);
            value = (TextView) itemView.findViewById(R.id.env_item_value);
        }

        public void update(Pair<String, String> item) {
            name.setText(item.first == null ? "" : item.first);
            value.setText(item.second != null ? item.second : "");
        }
    }

    /**
     * Adapter over a fixed list of (page names, value) pairs; the list is kept by reference, not
     * copied.
     */
    public static class AlertChooserArrayAdapter extends BaseAdapter {
        private Context mContext;
        ArrayList<Pair<String, String>> mItems;

        public AlertChooserArrayAdapter(@NonNull Context ctx, @NonNull ArrayList<Pair<String, String>> items) {
            mContext = ctx;
            mItems = items;
        }

        @Override
        public int getCount() {
            return mItems.size();
        }

        @Override
        public Pair<String, String> getItem(int position) {
            return mItems.get(position);
        }

        @Override
        public long getItemId(int position) {
            // Ids are all 0 and declared unstable, so the list relies on positions only.
            return 0;
        }

        @Override
        public boolean hasStableIds() {
            return false;
        }

        @Override
        public View getView(int position, View convertView, ViewGroup parent) {
            ChoserItemHolder itemHolder;
            // A recycled row is reused only when it carries a holder tag; otherwise a new row is
            // inflated and tagged.
            if (convertView == null || convertView.getTag() == null) {
                convertView = LayoutInflater.from(mContext).inflate(R.layout.envsrc_chooser_item, parent, false);
                itemHolder = new ChoserItemHolder(convertView);
                convertView.setTag(itemHolder);
            } else {
                itemHolder = (ChoserItemHolder) convertView.getTag();
            }

            itemHolder.update(getItem(position));

            return convertView;
        }
    }

    public EnvEditItemDialog(@NonNull EnvPageData.ItemRepresentation item, @NonNull EnvPageData pageData, @NonNull Context context) {
        super(context);
        this.item = item;
        this.pageData = pageData;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        requestWindowFeature(Window.FEATURE_NO_TITLE);
        setContentView(R.layout.envsrc_edit_item_dialog);

        // The item's index selects its holder in the page's current values, which supplies the
        // group tag.
        ItemHolder<? extends ItemValue> holder = pageData.getCurrentValues().getItems().get(item.getIndex());

        TextView groupName = (TextView) findViewById(R.id.env_group_name);
        TextView itemName = (TextView) findViewById(R.id.env_item_name);
        valueEditable = (EditText) findViewById(R.id.env_item_value_editable);

        groupName.setText(holder.getGroupTag());
        itemName.setText(item.getTagName());
        valueEditable.setText(item.getValue());

        // Suggestions come from every page at this same index, so the index must be valid for each
        // page's item list.
        final ArrayList<Pair<String, String>> items = getSuggestedValues(item.getIndex());

        final ListView choserList = (ListView) findViewById(R.id.env_value_chooser_list);
        choserList.setAdapter(new AlertChooserArrayAdapter(getContext(), items));
        choserList.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long itemId) {
                // Copies the row's displayed text, so a null suggested value becomes an empty
                // string in the field.
                valueEditable.setText(((TextView) view.findViewById(R.id.env_item_value)).getText());
            }
        });

        findViewById(R.id.env_dlg_btn_ok).setOnClickListener(this);
        findViewById(R.id.env_dlg_btn_cancel).setOnClickListener(this);
    }

    /**
     * Returns a fresh list holding the merged suggestions.
     */
    public static ArrayList<Pair<String, String>> getSuggestedValues(int index) {
        ArrayList<Pair<String, String>> items = new ArrayList<>();

        items.addAll(filterEqualConfig(index));

        return items;
    }

    /**
     * Walks the pages in order and groups them by value; the map records the result index of the
     * first row for each value. For example, pages A, B and C with values x, y and x give [("A,
     * C", x), ("B", y)]. HashMap accepts null, so pages with a null value are merged too.
     */
    public static ArrayList<Pair<String, String>> filterEqualConfig(int index) {
        List<EnvPageData> allPages = EnvPages.getInstance().getPages();

        ArrayList<Pair<String, String>> result = new ArrayList<>();

        Map<String, Integer> equalValues = new HashMap<>();

        for (EnvPageData pageData : allPages) {
            String pageName = pageData.getName();
            ItemHolder<?> item = pageData.getCurrentValues().getItems().get(index);
            String value = item.getValue();

            if (equalValues.containsKey(value)) {
                Integer resultIndex = equalValues.get(value);
                Pair<String, String> pair = result.get(resultIndex);
                String newTag = pair.first;

                // Pairs are immutable, so the row is replaced with one holding the extended name
                // list.
                newTag = newTag.concat(", ").concat(pageName);

                result.set(resultIndex, new Pair<>(newTag, value));
            } else {
                result.add(new Pair<>(pageName, value));
                equalValues.put(value, result.size() - 1);
            }
        }

        return result;
    }

    @Override
    public void onClick(View v) {
        // Only OK saves; cancel and OK both close the dialog.
        if (v.getId() == R.id.env_dlg_btn_ok) {
            pageData.putValue(item, valueEditable.getText().toString());
            onClickOkBtn();
        }

        dismiss();
    }

    /**
     * Empty hook that runs after a value is saved; subclasses override it, as the list adapter
     * does to refresh its rows.
     */
    public void onClickOkBtn() {}
}
