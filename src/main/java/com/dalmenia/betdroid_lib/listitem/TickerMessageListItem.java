/*
 * Shows one ticker message as a list row with its time and text. onCreateViewHolder inflates the
 * ticker layout into a Holder, and onBindViewHolder fills that Holder from the stored message.
 * Holder.class is handed to the base class at construction.
 */
package com.dalmenia.betdroid_lib.listitem;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.dalmenia.betdroid_lib.R;
import com.dalmenia.betdroid_lib.search.Message;
import com.dalmenia.betdroid_lib.search.Scoreboard;
import com.dalmenia.betdroid_lib.util.StringHelper;

public class TickerMessageListItem extends BaseGeneralListItem<TickerMessageListItem.Holder> {

    private Scoreboard mScoreboard;
    private Message mTickerMessage;
    private int mSportId;

    @Override
    public void onBindViewHolder(ViewGroup parent, Holder holder, boolean showDivider) {
        // When the time text is empty by StringHelper's test, its view is hidden and only the
        // message text shows. The icon view is left as inflated.
        String messageTime = mTickerMessage.getTimeText();
        holder.time.setText(messageTime);
        holder.time.setVisibility(StringHelper.isEmptyString(messageTime)?
                View.GONE : View.VISIBLE);
        holder.message.setText(mTickerMessage.getText());
    }

    @Override
    public Holder onCreateViewHolder(ViewGroup parent) {
        LayoutInflater inflater = LayoutInflater.from(parent.getContext());
        // Inflating against the parent with attachToRoot false applies the parent's layout
        // parameters without adding the view to it.
        View view = inflater.inflate(R.layout.list_item_ticker_message, parent, false);
        return new Holder(view);
    }

    @Override
    public ListItemViewType getViewType() {
        return ListItemViewType.TICKER_MESSAGE;
    }

    /**
     * The scoreboard and sport id are stored as given alongside the message.
     */
    public TickerMessageListItem(Scoreboard scoreboard, Message message, int sportId) {
        super(Holder.class);
        mScoreboard = scoreboard;
        mTickerMessage = message;
        mSportId = sportId;
    }

    public static class Holder extends ListItemHolder {
        TextView icon;
        TextView time;
        TextView message;

        public Holder(View itemView) {
            super(itemView);
            icon = (TextView) itemView.findViewById(R.id.ticker_icon);
            time = (TextView) itemView.findViewById(R.id.ticker_time);
            message = (TextView) itemView.findViewById(R.id.ticker_message);
        }
    }
}
