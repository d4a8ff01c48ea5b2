/*
 * Shows two mutually exclusive filter toggles, an "all" item and a "top" item, side by side in one
 * row, and uses them to drive the check state of a LiveAlertsContainer. createAlertFilters must
 * run before any other public method except setAlertColors, because the other methods use the two
 * item views it creates. Colors set beforehand through setAlertColors reach both items only when
 * both values are non-zero. Clicking either item unchecks the other, toggles itself, updates the
 * alerts container and then notifies the optional outer listener.
 */
package com.dalmenia.betdroid_lib.live_alerts.ui;

import android.content.Context;
import android.text.Html;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.dalmenia.betdroid_lib.BetdroidApplication;
import com.dalmenia.betdroid_lib.R;

public class LiveAlertFiltersContainer extends LinearLayout {

    /**
     * Titles shown in bold on the two items and returned by getActiveFilterTitle.
     */
    private String mAllTitle = BetdroidApplication.instance().getString(R.string.string_empty);

    private String mTopTitle = BetdroidApplication.instance().getString(R.string.string_empty);

    private LiveAlertView mLiveAlertsAll;
    private LiveAlertView mLiveAlertsTop;

    /**
     * Zero means unset; the colors are applied only when both are non-zero.
     */
    private int mAlertColor;
    private int mAlertColorActive;
    
    public LiveAlertFiltersContainer(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public LiveAlertFiltersContainer(Context context) {
        super(context);
    }

    /**
     * A weight sum of 2 splits the row into two equal halves, one for each filter item of weight
     * 1.
     */
    private LinearLayout createItemsHorizontalContainer() {
        final LinearLayout linearLayout = new LinearLayout(getContext());
        LayoutParams layoutParams = new LinearLayout.LayoutParams(
                ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.WRAP_CONTENT
        );
        linearLayout.setLayoutParams(layoutParams);
        linearLayout.setOrientation(LinearLayout.HORIZONTAL);
        linearLayout.setWeightSum(2f);
        return linearLayout;
    }

    /**
     * The item is inflated without a parent, so layout params are set here; zero width with weight
     * 1 lets the row's weight sum decide its width.
     */
    private LiveAlertView createLiveAlertItemContainer() {
        final LiveAlertView view = (LiveAlertView) LayoutInflater.from(getContext()).inflate(R.layout.live_alert_item, null);
        LinearLayout.LayoutParams layoutParams = new LinearLayout.LayoutParams(
        		0,
                        ViewGroup.LayoutParams.WRAP_CONTENT
        );
        layoutParams.weight = 1f;
        view.setLayoutParams(layoutParams);
        return view;
    }

    /**
     * Simulates a tap, so the top item's full click handler runs, including the outer listener; if
     * Top is already checked, the tap unchecks it and clears every alert.
     */
    public void checkTopAlerts() {
        mLiveAlertsTop.performClick();
    }

    public void createAlertFilters(final LiveAlertsContainer liveAlertsContainer, final OnClickListener listener) {
        mLiveAlertsAll = createLiveAlertItemContainer();
        if(mAlertColor != 0 && mAlertColorActive != 0) {
        	mLiveAlertsAll.setAlertColors(mAlertColor, mAlertColorActive);
        }
        // The no-arg initialize only binds the icon and title views and leaves the item without a
        // LiveAlert, so setChecked uses the filter icon pair for it.
        mLiveAlertsAll.initialize();
        TextView iconAll = (TextView) mLiveAlertsAll.findViewById(R.id.live_alert_icon);
        TextView textAll = (TextView) mLiveAlertsAll.findViewById(R.id.live_alert_title);
        iconAll.setText(Html.fromHtml("<b>\ue94e</b>"));
        textAll.setText(Html.fromHtml("<b>" + mAllTitle + "</b>"));
        mLiveAlertsAll.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View view) {
                // Top is unchecked first so at most one filter is checked after the click; the
                // container then applies All's new state to every alert.
                mLiveAlertsTop.setChecked(false);
                mLiveAlertsAll.toggle();
                liveAlertsContainer.checkAllLiveAlerts(mLiveAlertsAll.isChecked());
                if (listener != null) {
                    listener.onClick(view);
                }

            }
        });

        mLiveAlertsTop = createLiveAlertItemContainer();
        if(mAlertColor != 0 && mAlertColorActive != 0) {
        	mLiveAlertsTop.setAlertColors(mAlertColor, mAlertColorActive);
        }
        mLiveAlertsTop.initialize();
        TextView iconTop = (TextView) mLiveAlertsTop.findViewById(R.id.live_alert_icon);
        TextView textTop = (TextView) mLiveAlertsTop.findViewById(R.id.live_alert_title);
        iconTop.setText(Html.fromHtml("<b>\ue94e</b>"));
        textTop.setText(Html.fromHtml("<b>" + mTopTitle + "</b>"));
        mLiveAlertsTop.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                mLiveAlertsAll.setChecked(false);
                mLiveAlertsTop.toggle();
                // Checking Top leaves only the top alerts checked; unchecking it clears every
                // alert.
                if (mLiveAlertsTop.isChecked()) {
                    liveAlertsContainer.checkTopAlerts();
                } else {
                    liveAlertsContainer.checkAllLiveAlerts(false);
                }
                
                if (listener != null) {
                    listener.onClick(v);
                }
            }
        });
        
        // The no-arg initialize sets no colors, so the initial inactive color is applied here;
        // later color changes come from setChecked.
        if(mAlertColor != 0 && mAlertColorActive != 0) {
        	iconAll.setTextColor(mAlertColor);
        	iconTop.setTextColor(mAlertColor);
        	textAll.setTextColor(mAlertColor);
        	textTop.setTextColor(mAlertColor);
        }
        
        // Both items share one horizontal row, which is the only child this method adds.
        ViewGroup alerts = createItemsHorizontalContainer();

        alerts.addView(mLiveAlertsAll);
        alerts.addView(mLiveAlertsTop);
        this.addView(alerts);
    }

    /**
     * All is checked first, so it wins if both were set through the setters; null means neither
     * filter is checked.
     */
    public String getActiveFilterTitle() {
        if (mLiveAlertsAll.isChecked()) {
            return mAllTitle;
        } else if (mLiveAlertsTop.isChecked()) {
            return mTopTitle;
        } else {
            return null;
        }
    }
    
    public void setAlertColors(int colorInactive, int colorActive) {
    	mAlertColor = colorInactive;
    	mAlertColorActive = colorActive;
    }

	/**
	 * Changes the check state without running the click handler, so neither the alerts container
	 * nor the outer listener is told.
	 */
	public void setAllAlertsChecked(boolean isChecked) {
		mLiveAlertsAll.setChecked(isChecked);
	}

	public void setTopAlertsChecked(boolean isChecked) {
		mLiveAlertsTop.setChecked(isChecked);
	}
}
