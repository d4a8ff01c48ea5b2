/*
 * Builds a grid of checkable LiveAlertView items, one per LiveAlert, sorted by UI ranking. The
 * grid has one or two columns, depending on the measured width of the longest title.
 * createLiveAlerts must be called first, because it captures the context and inflater the builders
 * use. The other public methods read or set the check state of every item: check all, check only
 * top alerts, check a given list, or report which are checked.
 */
package com.dalmenia.betdroid_lib.live_alerts.ui;

import android.content.Context;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.dalmenia.betdroid_lib.BetdroidApplication;
import com.dalmenia.betdroid_lib.R;
import com.dalmenia.betdroid_lib.live_alerts.LiveAlert;
import com.dalmenia.betdroid_lib.util.UiHelper;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.List;

public class LiveAlertsContainer extends LinearLayout {

    /**
     * Dimensions are read in pixels from the application resources when the class loads;
     * getColumnsNumber uses them to estimate the title width left in half the screen.
     */
    public static final float MARGIN = BetdroidApplication.instance().getResources().getDimension(R.dimen.event_live_alerts_padding);
    public static final float PADDING_LEFT = BetdroidApplication.instance().getResources().getDimension(R.dimen.live_alert_item_padding_left);
    public static final float PADDING_RIGHT = BetdroidApplication.instance().getResources().getDimension(R.dimen.live_alert_item_padding_right);
    public static final float ICON_AND_TEXT_SIZE =  BetdroidApplication.instance().getResources().getDimension(R.dimen.live_alert_icon_size);

    private Context mContext;

    private List<LiveAlertView> mLiveAlertViews = new ArrayList<LiveAlertView>();
    private LayoutInflater mInflater;
    /**
     * -1 marks a color as unset; items receive the colors only when both are set.
     */
    private int mColor = -1;
    private int mColorActive = -1;

    public LiveAlertsContainer(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public LiveAlertsContainer(Context context) {
        super(context);
    }

    private LinearLayout createItemsHorizontalContainer(int columnsNumber) {
        final LinearLayout linearLayout = new LinearLayout(mContext);
        LayoutParams layoutParams = new LinearLayout.LayoutParams(
                ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.WRAP_CONTENT
        );
        linearLayout.setLayoutParams(layoutParams);
        linearLayout.setOrientation(LinearLayout.HORIZONTAL);
        linearLayout.setWeightSum(columnsNumber);
        return linearLayout;
    }

    private LiveAlertView createLiveAlertItemContainer() {
        final LiveAlertView view = (LiveAlertView) mInflater.inflate(R.layout.live_alert_item, null);
        LinearLayout.LayoutParams layoutParams = new LinearLayout.LayoutParams(
        		0,
                        ViewGroup.LayoutParams.WRAP_CONTENT
        );
        layoutParams.weight = 1f;
        view.setLayoutParams(layoutParams);
        return view;
    }

    /**
     * A view is built for every alert before the columns are chosen, because getColumnsNumber
     * measures with the first view's paint. Rows then take columnsNumber consecutive views: for
     * example, 5 alerts in 2 columns give rows of 2, 2 and 1, and the last row keeps weight sum 2,
     * so its single item fills half the width.
     */
    private void fillAlertsToColumns(List<LiveAlert> liveAlerts, final OnClickListener listener) {
        for (LiveAlert liveAlert : liveAlerts) {
            LiveAlertView view = createLiveAlertItemContainer();
            if(mColor != -1 && mColorActive != -1) {
            	view.setAlertColors(mColor, mColorActive);
            }
            view.initialize(liveAlert);
            view.setOnClickListener(new OnClickListener() {
                @Override
                public void onClick(View view) {
                    ((LiveAlertView) view).toggle();
                    // The view is toggled before the listener runs, so the listener sees the new
                    // state.
                    listener.onClick(view);
                }
            });
            mLiveAlertViews.add(view);
        }

        if (liveAlerts.isEmpty()) {
            return;
        }

        int columnsNumber = getColumnsNumber(liveAlerts);

        int cursor = 0;
        while (cursor < liveAlerts.size()) {
            ViewGroup alerts = createItemsHorizontalContainer(columnsNumber);
            for (int i = 0; i < columnsNumber; i++) {
                if (cursor + i < liveAlerts.size()) {
                    alerts.addView(mLiveAlertViews.get(cursor + i));
                }
            }
            this.addView(alerts);
            cursor += columnsNumber;
        }
    }

	/**
	 * The longest title is chosen by character count and then measured in pixels. One column is
	 * used if it is wider than 1.65 times the space estimated for half the screen. Example: an
	 * estimate of 200 px gives a 330 px threshold, so a 340 px title forces one column.
	 */
	private int getColumnsNumber(List<LiveAlert> alerts) {
        int deviceWidth = UiHelper.getScreenSize(getContext()).x;
        // deviceWidth/2 is integer division, done before the float subtractions.
        float width = deviceWidth/2 - MARGIN - PADDING_LEFT - PADDING_RIGHT - ICON_AND_TEXT_SIZE;
        String longestTitle = "";
        for (LiveAlert la : alerts) {
            String item = getContext().getString(la.getTitleID());
            if (item.length() > longestTitle.length()) {
                longestTitle = item;
            }
        }
        // Requires at least one view, so it is not called for an empty alert list. Child index 1 is taken
        // to be the title text view.
        TextView tv = (TextView) mLiveAlertViews.get(0).getChildAt(1);
        Paint paint = tv.getPaint();
        float wdth = paint.measureText(longestTitle);
		if (wdth > width*1.65) {
            return 1;
        } else {
            return 2;
        }
    }

	public void checkAllLiveAlerts(boolean isChecked) {
        for (LiveAlertView view : mLiveAlertViews) {
            view.setChecked(isChecked);
        }
    }

    /**
     * Each view takes its own isTop value, so non-top alerts are unchecked.
     */
    public void checkTopAlerts() {
        for (LiveAlertView view : mLiveAlertViews) {
            view.setChecked(view.isTop());
        }
    }

    public void createLiveAlerts(List<LiveAlert> liveAlerts, final OnClickListener listener) {
        mContext = getContext();
        mInflater = LayoutInflater.from(mContext);
        // Sorts the caller's list in place by ascending UI ranking; Collections.sort is stable, so
        // equal rankings keep their order.
        Collections.sort(liveAlerts, new Comparator<LiveAlert>() {
            @Override
            public int compare(LiveAlert liveAlert, LiveAlert liveAlert2) {
                return Integer.valueOf(liveAlert.getUIRanking()).compareTo(liveAlert2.getUIRanking());
            }
        });

        fillAlertsToColumns(liveAlerts, listener);
    }

    /**
     * The result follows the sorted display order.
     */
    public List<LiveAlert> getCheckedLiveAlerts() {
        List<LiveAlert> checkedAlerts = new ArrayList<LiveAlert>();
        for (LiveAlertView view : mLiveAlertViews) {
            if (view.isChecked()) {
                checkedAlerts.add(view.getLiveAlert());
            }
        }

        return checkedAlerts;
    }

    /**
     * An empty container counts as all checked.
     */
    public boolean isAllAlertsChecked() {
        for (LiveAlertView view : mLiveAlertViews) {
            if (!view.isChecked()) {
                return false;
            }
        }

        return true;
    }

    /**
     * True only if every top alert is checked, no non-top alert is checked and at least one top
     * alert exists. Example: top alerts A and B checked with non-top C unchecked gives true;
     * checking C as well gives false.
     */
    public boolean isTopAlertsChecked() {
        boolean isSelected = false;
        for (LiveAlertView view : mLiveAlertViews) {
            if (view.isTop()) {
                if (view.isChecked()) {
                    isSelected = true;
                } else {
                    return false;
                }
            } else {
                if (view.isChecked()) {
                    return false;
                }
            }
        }

        return isSelected;
    }
    
    public void setAlertColors(int colorInactive, int colorActive) {
    	mColor = colorInactive;
    	mColorActive = colorActive;
    }
    
    /**
     * Membership uses LiveAlert equality through contains; any view whose alert is not in the list
     * is unchecked.
     */
    public void setCheckedAlerts(List<LiveAlert> checkedAlerts){
    	for (LiveAlertView view : mLiveAlertViews) {
    		view.setChecked(checkedAlerts.contains(view.getLiveAlert()));
        }
    }
    

    /**
     * Callback for reporting the set of checked alerts after it changes.
     */
    public interface OnCheckedAlertsChanged {
        public void onCheckedAlertsChanged(List<LiveAlert> checkedAlerts);
    }
}
