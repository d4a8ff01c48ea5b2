/*
 * Expandable list adapter that shows an environment page's groups and their items, reading
 * everything from the EnvPageData passed in. Group rows show the group name and, when collapsed,
 * an arrow glyph and a bottom line. Item rows show either a read-only value or, on an editable
 * page, an edit field plus a chooser button that opens EnvEditItemDialog. Typing writes straight
 * back through pageData.putValue, and optional items also get a checkbox that toggles whether the
 * value is enabled. Row views are recycled through holders stored as view tags, so each bind
 * resets listeners before setting new state.
 */
package com.dalmenia.betdroid_lib.environments;

import android.content.Context;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseExpandableListAdapter;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.EditText;
import android.widget.TextView;

import com.dalmenia.betdroid_lib.R;
import com.dalmenia.betdroid_lib.environments.config.EnvPageData;
import com.dalmenia.betdroid_lib.environments.config.EnvPageData.GroupOfItems;
import com.dalmenia.betdroid_lib.environments.config.EnvPageData.ItemRepresentation;

public class EnvExpandableListAdapter extends BaseExpandableListAdapter {

    Context mContext;
    EnvPageData pageData;

    public EnvExpandableListAdapter(Context ctx, EnvPageData pageData) {
        mContext = ctx;
        this.pageData = pageData;
    }

    @Override
    public int getGroupCount() {
       // Counts come straight from pageData, so changes there show only after
       // notifyDataSetChanged.
       return pageData.getGroups().size();
    }

    @Override
    public int getChildrenCount(int groupPosition) {
        return pageData.getGroups().get(groupPosition).getItems().size();
    }

    @Override
    public EnvPageData.GroupOfItems getGroup(int groupPosition) {
        return pageData.getGroups().get(groupPosition);
    }

    @Override
    public ItemRepresentation getChild(int groupPosition, int childPosition) {
        return pageData.getGroups().get(groupPosition).getItems().get(childPosition);
    }

    @Override
    public long getGroupId(int groupPosition) {
        // All ids are 0 and hasStableIds is false, so the list tracks rows by position.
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
    public View getGroupView(int groupPosition,
                             boolean isExpanded,
                             View convertView,
                             ViewGroup parent) {
        EnvGroupHolder groupHolder;
        // A recycled view is reused only if it carries a holder tag; otherwise a new row is
        // inflated without a parent and tagged.
        if (convertView == null || convertView.getTag() == null) {
            convertView = LayoutInflater.from(mContext).inflate(R.layout.envsrc_exp_list_group_item_layout, null);
            groupHolder = new EnvGroupHolder(convertView);
            convertView.setTag(groupHolder);
        } else {
            groupHolder = (EnvGroupHolder) convertView.getTag();
        }

        // Expanded groups hide the arrow and bottom line; collapsed groups show both and set the
        // arrow glyph.
        if (isExpanded) {
            groupHolder.bottomLine.setVisibility(View.GONE);
            groupHolder.groupArrow.setVisibility(View.GONE);
        } else {
            groupHolder.bottomLine.setVisibility(View.VISIBLE);
            groupHolder.groupArrow.setVisibility(View.VISIBLE);
            groupHolder.groupArrow.setText("\ue967");
        }

        GroupOfItems group = getGroup(groupPosition);
        groupHolder.update(group);

        return convertView;
    }

    @Override
    public View getChildView(int groupPosition,
                             int childPosition,
                             boolean isLastChild,
                             View convertView,
                             ViewGroup parent) {
        EnvItemHolder itemHolder;
        if (convertView == null || convertView.getTag() == null) {
            convertView = LayoutInflater.from(mContext).inflate(R.layout.envsrc_exp_list_item, null);
            itemHolder = new EnvItemHolder(convertView);
            convertView.setTag(itemHolder);
        } else {
            itemHolder = (EnvItemHolder) convertView.getTag();
        }

        // Editable pages swap the plain value for the edit field and chooser. Visibility is set on
        // every bind because a recycled row may come from either mode.
        if (pageData.isEditable()) {
            EnvItemHolder.getValue(itemHolder).setVisibility(View.GONE);
            EnvItemHolder.getValueEditable(itemHolder).setVisibility(View.VISIBLE);
            EnvItemHolder.getEnvChooser(itemHolder).setVisibility(View.VISIBLE);
        } else {
            EnvItemHolder.getValue(itemHolder).setVisibility(View.VISIBLE);
            EnvItemHolder.getValueEditable(itemHolder).setVisibility(View.GONE);
            EnvItemHolder.getEnvChooser(itemHolder).setVisibility(View.GONE);
        }

        ItemRepresentation item = getChild(groupPosition, childPosition);
        itemHolder.update(pageData.isEditable(), item);

        return convertView;
    }

    @Override
    public boolean isChildSelectable(int groupPosition, int childPosition) {
        return true;
    }

    @Override
    public boolean areAllItemsEnabled() {
        return false;
    }

    public class EnvGroupHolder {
        final TextView name;
        final TextView groupArrow;
        final View bottomLine;

        public EnvGroupHolder(View itemView) {
            name = (TextView) itemView.findViewById(R.id.env_group_name);
            groupArrow = (TextView) itemView.findViewById(R.id.env_group_arrow);
            bottomLine = itemView.findViewById(R.id.env_bottom_line);
        }

        public void update(GroupOfItems group) {
            name.setText(group.getTagName());
        }
    }

    public class EnvItemHolder {
        private final View itemContent;
        private TextView name;
        private final CheckBox checkBox;
        private TextView value;
        private EditText valueEditable;
        private View envChooser;

        /**
         * The item currently bound to this row. The watcher and the chooser read it when an event
         * fires, so they always act on the latest bind.
         */
        private ItemRepresentation item;

        /**
         * Every edit to the field writes the full text back to pageData for the bound item.
         */
        TextWatcher watcher = new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                getOuterAdapter().pageData.putValue(item, s.toString());
            }
        };

        public EnvItemHolder(View itemView) {
            itemContent = itemView.findViewById(R.id.item_content);
            name = (TextView) itemView.findViewById(R.id.env_item_name);
            checkBox = (CheckBox) itemView.findViewById(R.id.check_box);
            value = (TextView) itemView.findViewById(R.id.env_item_value);
            valueEditable = (EditText) itemView.findViewById(R.id.env_item_value_editable);
            envChooser = itemView.findViewById(R.id.env_config_chooser);
            ((TextView) envChooser).setText("\ue981");
        }

        /**
         * These static accessors take the holder explicitly so the adapter can toggle these views'
         * visibility.
         */
        public static View getEnvChooser(EnvItemHolder holder) {
            return holder.envChooser;
        }

        public static TextView getValue(EnvItemHolder holder) {
            return holder.value;
        }

        public static EditText getValueEditable(EnvItemHolder holder) {
            return holder.valueEditable;
        }

        public void update(boolean editable, final ItemRepresentation item) {
            // For optional items, the old checkbox listener is removed before setChecked. This
            // stops the state restored on a recycled row from being written into another item's
            // enabled flag.
            if (item.getIsOptional()) {
                checkBox.setVisibility(View.VISIBLE);
                checkBox.setOnCheckedChangeListener(null);
                itemContent.setEnabled(pageData.isValueEnabled(item.getIndex()));
                checkBox.setChecked(pageData.isValueEnabled(item.getIndex()));
                // The new listener captures this bind's item, keeping the content's enabled state
                // and pageData in step.
                checkBox.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
                    @Override
                    public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                        itemContent.setEnabled(isChecked);
                        pageData.setValueEnabled(item.getIndex(), isChecked);
                    }
                });
            } else {
                // Required items hide the checkbox, drop its listener and are always enabled.
                checkBox.setVisibility(View.GONE);
                checkBox.setOnCheckedChangeListener(null);
                itemContent.setEnabled(true);
            }

            // Set before the text is restored so the watcher, once added again, targets this item.
            this.item = item;
            name.setText(item.getTagName());
            value.setText(item.getValue());
            // Removing the watcher first keeps setText from writing the displayed value straight
            // back through putValue on every bind.
            valueEditable.removeTextChangedListener(watcher);
            valueEditable.setText(item.getValue());
            // The watcher is added back only on editable pages, so read-only rows never write.
            if (editable) {
                envChooser.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // Opens the edit dialog for the currently bound item; after OK saves, the
                        // whole list is refreshed to show the new value.
                        new EnvEditItemDialog(EnvItemHolder.this.item, getOuterAdapter().pageData, value.getContext()) {
                            @Override
                            public void onClickOkBtn() {
                                EnvExpandableListAdapter.this.notifyDataSetChanged();
                            }
                        }.show();
                    }
                });
                valueEditable.addTextChangedListener(watcher);
            }
        }

        /**
         * Reaches the enclosing adapter, whose pageData the watcher and dialog write to.
         */
        private EnvExpandableListAdapter getOuterAdapter() {
            return EnvExpandableListAdapter.this;
        }
    }
}
