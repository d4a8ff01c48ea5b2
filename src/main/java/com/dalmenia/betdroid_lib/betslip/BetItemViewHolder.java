/*
 * Holds the child views of one bet slip list row. They are looked up once by id from the inflated
 * row in the constructor, so binding code can reuse them. The holder also keeps two row background
 * drawables, one normal and one for free bets, plus the bet being shown and the row position,
 * which outside code sets.
 */
package com.dalmenia.betdroid_lib.betslip;

import android.graphics.drawable.Drawable;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.dalmenia.betdroid_lib.R;
import com.dalmenia.betdroid_lib.adapters.ViewHolder;
import com.dalmenia.betdroid_lib.ui.view.BetCheckbox;

public class BetItemViewHolder extends ViewHolder {
    public ViewGroup root_container;
    public TextView name;
    public TextView stakeType;
    public TextView oddName;
    public TextView oddValue;
    public TextView close;
    public BetCheckbox checkBox;
    public TextView stakeInput;
    public TextView stakeCurrency;
    public ViewGroup delete_container;
    public ViewGroup content_container;
    public ViewGroup messageContainer;
    public ViewGroup stakeContainer;
    /**
     * Public and set from outside; the constructor leaves it null until a bet is bound.
     */
    public BetWrapper item;
    public ViewGroup selectedContainer;
    public TextView stakeFooter; 
    public Drawable itemNormalSelector; 
    public Drawable itemFreebetSelector;   
    public TextView liveLabel;
    public View itemDivider;
    private int position;

    /**
     * convertView must be a ViewGroup, because it is cast to one for root_container. Any id
     * missing from the inflated layout leaves its field null.
     */
    public BetItemViewHolder(View convertView) {
        super(convertView);
        this.root_container = (ViewGroup) convertView;
        this.content_container = (ViewGroup) convertView.findViewById(R.id.bslip_list_item_content);
        this.delete_container = (ViewGroup) convertView.findViewById(R.id.bslip_list_delete_item);
        this.messageContainer = (ViewGroup) convertView.findViewById(R.id.bslip_list_item_message_container);
        this.stakeContainer = (ViewGroup) convertView.findViewById(R.id.bslip_list_item_stake_container);
        this.selectedContainer = (ViewGroup) convertView.findViewById(R.id.bslip_list_checkbox_container);

        this.name = (TextView) convertView.findViewById(R.id.label);
        this.close = (TextView) convertView.findViewById(R.id.bslip_list_close_item_textview);
        this.stakeType = (TextView) convertView.findViewById(R.id.bslip_list_item_type);
        this.oddName = (TextView) convertView.findViewById(R.id.bslip_list_odd_name);
        this.oddValue = (TextView) convertView.findViewById(R.id.bslip_list_item_odd_value);
        this.checkBox = (BetCheckbox) convertView.findViewById(R.id.bslip_list_checkbox);
        this.stakeInput = (TextView) convertView.findViewById(R.id.bslip_stake_input_lable);
        this.stakeCurrency = (TextView) convertView.findViewById(R.id.bslip_stake_currency);
        stakeFooter = (TextView) convertView.findViewById(R.id.bslip_list_item_stake_footer);
        liveLabel = (TextView) convertView.findViewById(R.id.bslip_live_label);
        itemDivider = convertView.findViewById(R.id.bslip_list_item_divider); 
        
        // Both drawables are loaded once per holder, so they need not be loaded again each time a
        // row is bound.
        itemNormalSelector = convertView.getContext().getResources()
                .getDrawable(R.drawable.bslip_list_item_normal_selector); 
        itemFreebetSelector = convertView.getContext().getResources()
                .getDrawable(R.drawable.bslip_list_item_freebet_selector);

        // The close view always shows this fixed glyph. The stake input's padding values are raw
        // pixels, not scaled for screen density.
        close.setText("\ue69b");
        stakeInput.setPadding(2, 0, 4, 0);
    }

    /** The list position of the row this holder shows at the moment (set on each getView). */
    public int getPosition() {
        return position;
    }

    /**
     * Kept in the holder only; nothing here checks it against the adapter's data.
     */
    public void setPosition(int position) {
        this.position = position;
    }
}
