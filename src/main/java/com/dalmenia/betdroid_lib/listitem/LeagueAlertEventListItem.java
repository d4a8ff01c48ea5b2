/*
 * Shows a checkable row for turning on league alerts, either for one event or, through the
 * league-and-sport constructor, for all events of a sport. Bind sets the title, an optional date
 * header and the checkbox glyph. A click flips isChecked, redraws the glyph and enabled state, and
 * then calls any listener given to setAdditionalClickListener. The checked state lives in this
 * object rather than the view, so it is reapplied on every bind and survives view reuse.
 */
package com.dalmenia.betdroid_lib.listitem;

import android.content.Context;
import android.provider.Settings;
import android.text.Html;
import android.text.TextUtils;
import android.text.format.DateFormat;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.dalmenia.betdroid_lib.BetdroidApplication;
import com.dalmenia.betdroid_lib.R;
import com.dalmenia.betdroid_lib.Sports;
import com.dalmenia.betdroid_lib.search.Event;
import com.dalmenia.betdroid_lib.util.TimeHelper;

import java.text.SimpleDateFormat;
import java.util.Date;

public class LeagueAlertEventListItem extends BaseGeneralListItem<LeagueAlertEventListItem.Holder> {
    /**
     * These labels are read from the application instance when the class loads, so
     * BetdroidApplication must exist before this class is first used.
     */
    private static final String TODAY = BetdroidApplication.instance().getString(R.string.string_empty).toUpperCase();
    private static final String TOMORROW = BetdroidApplication.instance().getString(R.string.string_empty).toUpperCase();
    private static final String ALL_EVENTS = BetdroidApplication.instance().getString(R.string.string_empty);

    private Event mEvent;
    private boolean isChecked;
    private View.OnClickListener mAdditionalClickListener;
    private boolean hasDataHeader;
    private long mSportId;
    private String mLeagueName;

    public LeagueAlertEventListItem(Event event, boolean hasDataHeader) {
        super(Holder.class);
        mEvent = event;
        this.hasDataHeader = hasDataHeader;

    }

    /**
     * With this constructor mEvent stays null and hasDataHeader stays false, so bind never reaches
     * the date header code that reads the event start time.
     */
    public LeagueAlertEventListItem(String leagueName, long sportId) {
        super(Holder.class);
        mLeagueName = leagueName;
        mSportId = sportId;
    }

    @Override
    public void onBindViewHolder(ViewGroup parent, final Holder holder, boolean showDividerIfPossible) {
        String eventShortName;
        // An event row shows the event's short name and hides the subtitle; the all-events row
        // shows the sport's all-events string as its subtitle.
        if (mEvent != null) {
            eventShortName = mEvent.getEventShortName();
            holder.mSubtitle.setVisibility(View.GONE);
        } else {
            int txtResAllEvent = Sports.getSportByID(mSportId).measures.getAlertsAllEventsStringId();
            holder.mSubtitle.setVisibility(View.VISIBLE);
            holder.mSubtitle.setText(txtResAllEvent);
            eventShortName = "<b></b>";
        }
        holder.mTitle.setText(Html.fromHtml(eventShortName));

        // refreshViewState below overwrites this glyph according to isChecked.
        holder.mIcon.setText("\uea5d");

        if (hasDataHeader) {
            holder.mHeader.setVisibility(View.VISIBLE);
            // The header reads TODAY or TOMORROW when the start time falls on those days, and
            // otherwise shows the date formatted by getStringData.
            Date date = new Date(mEvent.getStartTime().toMillis(true));
            String data = getStringData(parent.getContext(), date);
            if (TimeHelper.isToday(date)) {
                data = TODAY;
            } else if (TimeHelper.isTomorrow(date)) {
                data = TOMORROW;
            }
            holder.mHeaderTitle.setText(data);
        } else {
            holder.mHeader.setVisibility(View.GONE);
        }

        refreshViewState(this, holder);

        holder.rootView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The checked state flips before the refresh so the glyph shows the new value, and
                // the additional listener runs last with the row's root view.
                setItemChecked(LeagueAlertEventListItem.this, !isItemChecked(LeagueAlertEventListItem.this));
                refreshViewState(LeagueAlertEventListItem.this, holder);
                if (getAdditionalClickListener(LeagueAlertEventListItem.this) != null) {
                    getAdditionalClickListener(LeagueAlertEventListItem.this).onClick(holder.rootView);
                }
            }
        });
    }

    /**
     * Uses the date pattern from the system settings when one is set, and the context's medium
     * date format when that setting is null or empty.
     */
    private String getStringData(Context context, Date date) {

        java.text.DateFormat mDateFormat;
        String dateFormat = Settings.System.getString(context.getContentResolver(), Settings.System.DATE_FORMAT);

        if (TextUtils.isEmpty(dateFormat)) {
            mDateFormat = DateFormat.getMediumDateFormat(context.getApplicationContext());
        } else {
            mDateFormat = new SimpleDateFormat(dateFormat);
        }

        String eventTime = mDateFormat.format(date);
        return eventTime;
    }

    @Override
    public Holder onCreateViewHolder(ViewGroup parent) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.league_alert_event_list_item, parent, false);
        return new Holder(view);
    }

    /**
     * Title, subtitle and icon are enabled only while checked, and the icon shows one of two
     * glyphs depending on isChecked.
     */
    private void updateViewState(Holder holder) {
        holder.mTitle.setEnabled(isChecked);
        holder.mSubtitle.setEnabled(isChecked);
        holder.mIcon.setEnabled(isChecked);
        String uncheckedString = "\uea5d";
        String checkedString = "\uea5f";

        String result = (isChecked) ? checkedString : uncheckedString;
        holder.mIcon.setText(result);
    }

    /**
     * These static helpers let the anonymous click listener read and change an item's fields
     * through the instance passed in.
     */
    public static boolean isItemChecked(LeagueAlertEventListItem item) {
        return item.isChecked;
    }

    public static void setItemChecked(LeagueAlertEventListItem item, boolean value) {
        item.isChecked = value;
    }

    public static void refreshViewState(LeagueAlertEventListItem item, Holder holder) {
        item.updateViewState(holder);
    }

    public static View.OnClickListener getAdditionalClickListener(LeagueAlertEventListItem gameItem) {
        return gameItem.mAdditionalClickListener;
    }

    public static class Holder extends ListItemHolder {

        public TextView mTitle;
        public TextView mSubtitle;
        public TextView mIcon;
        public TextView mHeaderTitle;
        public View mHeader;

        private Holder(View view) {
            super(view);
            mHeader = view.findViewById(R.id.league_alerts_event_header);
            mHeaderTitle = (TextView) view.findViewById(R.id.league_alerts_event_header_title);
            mTitle = (TextView) view.findViewById(R.id.league_alert_event_title);
            mSubtitle = (TextView) view.findViewById(R.id.league_alert_event_subtitle);
            mIcon = (TextView) view.findViewById(R.id.league_alert_event_radio);
        }
    }

    public Event getEvent() {
        return mEvent;
    }

    public boolean isChecked() {
        return isChecked;
    }

    public void setChecked(boolean isChecked) {
        this.isChecked = isChecked;
    }

    public void setAdditionalClickListener(View.OnClickListener listener) {
        this.mAdditionalClickListener = listener;
    }

    @Override
    public ListItemViewType getViewType() {
        return ListItemViewType.LEAGUE_ALERT_EVENT;
    }
}
