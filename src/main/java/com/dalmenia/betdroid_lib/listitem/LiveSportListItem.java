/*
 * List row for a sport in the live section: it reuses the sport row of SportListItem but always
 * paints it in the app's red color, reports its own view type, and on click passes the sport to
 * the listener given at construction.
 */
package com.dalmenia.betdroid_lib.listitem;

import android.view.View;

import androidx.core.content.ContextCompat;

import com.dalmenia.betdroid_lib.BetdroidApplication;
import com.dalmenia.betdroid_lib.R;
import com.dalmenia.betdroid_lib.search.Sport;

public class LiveSportListItem extends SportListItem {
    private Listener mListener;

    public LiveSportListItem(Sport sport, Listener listener) {
        super(sport);
        mListener = listener;
    }

    public static Listener getListener(LiveSportListItem item) {
        return item.mListener;
    }

    @Override
    public int getColor(Sport sport) {
        return ContextCompat.getColor(BetdroidApplication.instance(), R.color.red);
    }

    @Override
    public ListItemViewType getViewType() {
        return ListItemViewType.SPORT_LIVE;
    }

    @Override
    public View.OnClickListener getOnClickListener() {
        return new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Passes the sport field inherited from SportListItem, read at click time.
                mListener.onSportClicked(sport);
            }
        };
    }

    public interface Listener {
        void onSportClicked(Sport sport);
    }
}
