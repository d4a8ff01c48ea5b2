/*
 * Makes a TextView act as one segment of a segmented radio control. Its background is a state list
 * that fills the segment when selected and otherwise shows only a 1 dp grey outline, with corners
 * rounded according to an XML attribute. Checking a segment unchecks every sibling of this class
 * in the same parent. Each click listener is wrapped so that a click checks the button before the
 * caller's listener runs, and init installs such a wrapper with no listener, so clicks select even
 * when none is set.
 */
package com.dalmenia.betdroid_lib.ui.fragment.event.match_statistic;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.drawable.Drawable;
import android.graphics.drawable.GradientDrawable;
import android.graphics.drawable.LayerDrawable;
import android.graphics.drawable.StateListDrawable;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.dalmenia.betdroid_lib.BetdroidApplication;
import com.dalmenia.betdroid_lib.R;
import com.dalmenia.betdroid_lib.util.UiHelper;

public class SegmentedRadioButton extends TextView {

    private static final int CORNER_RADIUS_DP = 2;

    /**
     * Stays ROUNDED_CORNERS_NONE for the code-only constructor, which reads no attributes.
     */
    private CornerRoundingStyle cornersRoundingStyle = CornerRoundingStyle.ROUNDED_CORNERS_NONE;

    public SegmentedRadioButton(Context context) {
        super(context);
        init(context);
    }

    public SegmentedRadioButton(Context context, AttributeSet attrs) {
        super(context, attrs);
        readAttributes(context, attrs);
        init(context);
    }

    public SegmentedRadioButton(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        readAttributes(context, attrs);
        init(context);
    }

    private void readAttributes(Context context,AttributeSet attrs){
        TypedArray ta = context.obtainStyledAttributes(attrs, R.styleable.SegmentedRadioButton, 0, 0);
        try {
            // Defaults to id 1, which means no rounding; any id other than 0, 1 or 2 makes withId
            // throw IllegalStateException.
            cornersRoundingStyle = CornerRoundingStyle.withId(ta.getInt(R.styleable.SegmentedRadioButton_cornersRoundingStyle, 1));
        } finally {
            ta.recycle();
        }
    }

    private void init(Context context) {
        setGravity(Gravity.CENTER);
        setOnClickListener(null);
        setBackgroundDrawable(createStateDrawable(cornersRoundingStyle));
    }

    private Drawable createStateDrawable(CornerRoundingStyle cornerRoundingStyle) {
        StateListDrawable result = new StateListDrawable();
        // The selected state is added first because a StateListDrawable picks the first matching
        // entry, and the empty state set matches every state.
        result.addState(new int[]{android.R.attr.state_selected}, createDrawable(cornerRoundingStyle, true));
        result.addState(new int[]{}, createDrawable(cornerRoundingStyle, false));
        return result;
    }

    private Drawable createDrawable(CornerRoundingStyle cornerRoundingStyle, boolean isChecked) {
        GradientDrawable drawable = new GradientDrawable();
        // A selected segment is filled with the same grey as its stroke; an unselected one is
        // transparent, so only the outline shows.
        drawable.setColor(getContext().getResources().getColor(isChecked ? R.color.event_details_radio_grey : R.color.transparent));
        drawable.setCornerRadii(cornerRoundingStyle.mCornerRadii);
        drawable.setStroke(dpToPx(1), getContext().getResources().getColor(R.color.event_details_radio_grey));
        drawable.setCornerRadii(cornerRoundingStyle.mCornerRadii);
        if (cornerRoundingStyle == CornerRoundingStyle.ROUNDED_CORNERS_NONE) {
            LayerDrawable wrapDrawable = new LayerDrawable(new Drawable[]{drawable});
            wrapDrawable.setLayerInset(0, dpToPx(-1), 0, dpToPx(-1), 0);
        }
        return drawable;
    }

    private static int dpToPx(int dp) {
        return UiHelper.getPixelForDp(BetdroidApplication.instance(), dp);
    }

    public void setChecked(boolean checked) {
        if (checked) {
            // When checking, the button must be attached to a ViewGroup; siblings of other types
            // are left alone.
            ViewGroup parentView = (ViewGroup) getParent();
            for (int j = 0; j < parentView.getChildCount(); j++) {
                View childView = parentView.getChildAt(j);
                if (childView != this && childView instanceof SegmentedRadioButton) {
                    ((SegmentedRadioButton) childView).setCheckedInternal(false);
                }
            }
        }
        // Unchecking changes only this button, so a group can end up with no segment selected.
        setCheckedInternal(checked);
    }

    private void setCheckedInternal(boolean checked) {
        setTextColor(getContext().getResources().getColor(checked ? R.color.statistic_tab_text_selected : R.color.event_details_radio_grey));
        setSelected(checked);
    }

    @Override
    public void setOnClickListener(final OnClickListener l) {
        OnClickListener onClickListener = new OnClickListener() {
            @Override
            public void onClick(View v) {
                SegmentedRadioButton.this.setChecked(true);
                if (l != null) {
                    l.onClick(v);
                }
            }
        };
        super.setOnClickListener(onClickListener);
    }

    private enum CornerRoundingStyle {
        /**
         * Radii are x/y pairs in GradientDrawable order: top-left, top-right, bottom-right,
         * bottom-left. LEFT rounds the two left corners and RIGHT the two right ones. The values
         * are converted when the enum is initialized, so the application instance must exist by
         * then.
         */
        ROUNDED_CORNERS_LEFT(0, new float[]{dpToPx(CORNER_RADIUS_DP), dpToPx(CORNER_RADIUS_DP), 0, 0, 0, 0, dpToPx(CORNER_RADIUS_DP), dpToPx(CORNER_RADIUS_DP)}),
        ROUNDED_CORNERS_NONE(1, new float[]{0, 0, 0, 0, 0, 0, 0, 0}),
        ROUNDED_CORNERS_RIGHT(2, new float[]{0, 0, dpToPx(CORNER_RADIUS_DP), dpToPx(CORNER_RADIUS_DP), dpToPx(CORNER_RADIUS_DP), dpToPx(CORNER_RADIUS_DP), 0, 0});

        public final int mId;
        public final float[] mCornerRadii;

        CornerRoundingStyle(int id, float[] cornerRadii) {
            mCornerRadii = cornerRadii;
            mId = id;
        }
        public static CornerRoundingStyle withId(int id){
            CornerRoundingStyle[] values = values();
            for (int i = 0; i < values.length; i++) {
                CornerRoundingStyle cornerRoundingStyle = values[i];
                if (cornerRoundingStyle.mId == id) {
                    return cornerRoundingStyle;
                }
            }
            throw new IllegalStateException("CornerRoundingStyle with mId = " + id + " not found!");
        }

    }
}
