/*
 * Date section header for the my-bets list. It inflates the shared section header layout and shows
 * the start date as formatted by TimeHelper, and it reports itself as a section divider.
 */
package com.dalmenia.betdroid_lib.listitem;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.dalmenia.betdroid_lib.R;
import com.dalmenia.betdroid_lib.util.TimeHelper;

import java.util.Date;

public class MyBetsHeaderListItem extends BaseGeneralListItem<MyBetsHeaderListItem.Holder> {
    private Date startFromDate;

    @Override
    public boolean isSectionDivider() {
        return true;
    }
    
    @Override
	public ListItemViewType getViewType() {
		return ListItemViewType.MY_BETS_HEADER;
	}

	@Override
	protected Holder onCreateViewHolder(ViewGroup parent) {
		LayoutInflater inflater = LayoutInflater.from(parent.getContext());
		View itemView = inflater.inflate(R.layout.list_sectionheader, parent, false);
		return new Holder(itemView);
	}

	@Override
    protected void onBindViewHolder(ViewGroup parent, Holder holder, boolean showDivider) {
        // Padding is reset to zero on every bind, so the header sits flush whatever the layout
        // itself defines.
        holder.rootView.setPadding(0, 0, 0, 0);
        holder.title.setText(TimeHelper.formatBetDate(parent.getContext(), startFromDate));
    }
	
	public MyBetsHeaderListItem(Date startFromDate) {
        super(Holder.class);
        this.startFromDate = startFromDate;
    }
	
	static class Holder extends ListItemHolder {
        TextView title;
        
        Holder(View rootView) {
            super(rootView);
            // In the section header layout, R.id.label is the view that receives the formatted
            // date.
            this.title = (TextView) rootView.findViewById(R.id.label);
        }
    }
}
