/*
 * Binds one game group row: the name is shown in bold, with a visible selection icon and a
 * selected container state, when the group was chosen at construction, and in a muted colour when
 * the group is locked.
 */
package com.dalmenia.betdroid_lib.listitem;

import android.content.Context;
import android.text.Html;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.dalmenia.betdroid_lib.R;
import com.dalmenia.betdroid_lib.search.GameGroup;

public class GameGroupsListItem extends BaseGeneralListItem<GameGroupsListItem.Holder> {
    private GameGroup gameGroup;
    /**
     * Fixed at construction, so a change of selection takes a new list item.
     */
    private boolean isGameGroupSelected;

    public static class Holder extends ListItemHolder {
        TextView groupName;
        TextView selectedIcon;
        View container;
        View divider;

        public Holder(View v) {
            super(v);
			groupName = (TextView) v.findViewById(R.id.game_group_title);
			selectedIcon = (TextView) v.findViewById(R.id.group_selected_icon);
			container = v.findViewById(R.id.game_group_container);
            divider = v.findViewById(R.id.list_item_divider);
        }
    }

    public GameGroupsListItem(GameGroup gameGroup, boolean isGameGroupSelected) {
        super(GameGroupsListItem.Holder.class);
        this.gameGroup = gameGroup;
        this.isGameGroupSelected = isGameGroupSelected;
    }

    @Override
    public void onBindViewHolder(ViewGroup parent, Holder holder, boolean isFirst) {
        final int textColor = getTextColor(parent.getContext(), gameGroup.isLocked());

        holder.groupName.setTextColor(textColor);

        String groupName = gameGroup.getGroupName();

        if (isGameGroupSelected) {
            // The name goes through Html.fromHtml in both branches, so any markup characters in a
            // group name are read as HTML too.
            groupName = "<b>" + groupName + "</b>";
            holder.selectedIcon.setVisibility(View.VISIBLE);
            holder.selectedIcon.setText("\ue995");
        } else {
            // The unselected branch must hide the icon explicitly because a reused holder may
            // still show it from a selected row.
            holder.selectedIcon.setVisibility(View.GONE);
        }

        holder.container.setSelected(isGameGroupSelected);
        holder.groupName.setText(Html.fromHtml(groupName));

        // Only the row bound with isFirst shows its divider.
        holder.divider.setVisibility(isFirst ? View.VISIBLE : View.GONE);
    }

    /**
     * Locked groups use the text2 colour; all others use the main text colour.
     */
    private int getTextColor(Context context, boolean isLocked) {
        return context.getResources().getColor(isLocked ? R.color.text2 : R.color.main_text_color);
    }

    @Override
    public Holder onCreateViewHolder(ViewGroup parent) {
        LayoutInflater inflater = LayoutInflater.from(parent.getContext());
        View v = inflater.inflate(R.layout.list_item_game_group, parent, false);

        return new Holder(v);
    }

    @Override
    public ListItemViewType getViewType() {
        return ListItemViewType.GAME_GROUP;
    }

    public GameGroup getMarketGroup() {
        return gameGroup;
    }
}
