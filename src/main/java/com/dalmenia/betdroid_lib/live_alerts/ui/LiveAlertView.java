/*
 * A checkable item with an icon and a title, whose check state shows only through the icon text
 * and the color. After initialize(LiveAlert) it wraps a LiveAlert; after the no-arg initialize it
 * acts as a filter item without one, and the two cases use different icon pairs. Either initialize
 * must be called after inflation because it looks up the child views.
 */
package com.dalmenia.betdroid_lib.live_alerts.ui;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.dalmenia.betdroid_lib.R;
import com.dalmenia.betdroid_lib.live_alerts.LiveAlert;

public class LiveAlertView extends LinearLayout {

    private TextView mIcon;
    private TextView mTitle;

    /**
     * Resource defaults; setAlertColors replaces them and must come before initialize(LiveAlert)
     * to change the initial color.
     */
    private int mColorActive = getResources().getColor(R.color.live_alerts_event_enabled);
    private int mColorInactive = getResources().getColor(R.color.live_alerts_event_disabled);

    private LiveAlert mLiveAlert;
    private boolean isChecked;

    public LiveAlertView(Context context) {
        this(context, null);
    }

    public LiveAlertView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void initialize()  {
    	 mIcon = (TextView) findViewById(R.id.live_alert_icon);
         mTitle = (TextView) findViewById(R.id.live_alert_title);
    }

    public void initialize(LiveAlert alert) {
    	initialize();
        mLiveAlert = alert;
        mIcon.setText("\ue94b");
        mTitle.setText(mLiveAlert.getTitleID());
        mIcon.setTextColor(mColorInactive);
        mTitle.setTextColor(mColorInactive);
    }

    public LiveAlert getLiveAlert() {
        return mLiveAlert;
    }

    public boolean isChecked() {
        return isChecked;
    }

    /**
     * False for filter items, which have no LiveAlert.
     */
    public boolean isTop() {
        return mLiveAlert != null && mLiveAlert.isTop();
    }

    public void setAlertColors(int colorInactive, int colorActive) {
    	mColorInactive = colorInactive;
    	mColorActive = colorActive;
    }

    /**
     * A repeated value is ignored, and before initialize binds the views nothing changes, not even
     * the flag; so setChecked(true) followed by initialize leaves the item unchecked.
     */
    public void setChecked(boolean checked) {
        if (isChecked == checked) {
            return;
        } else {
            if (mIcon == null || mTitle == null) {
                return;
            }
        }

        isChecked = checked;
        final int color;
        if (checked) {
            color = mColorActive;
        } else {
            color = mColorInactive;
        }

        String icon = checked ? "\ue94d" : "\ue94b";

        // Filter items without an alert use their own icon pair
        if (mLiveAlert == null) {
            icon = checked ? "\ue94f" : "\ue94e";
        }

        mIcon.setText(icon);
        mIcon.setTextColor(color);
        mTitle.setTextColor(color);
    }

    public void toggle() {
        setChecked(!isChecked);
    }

}
