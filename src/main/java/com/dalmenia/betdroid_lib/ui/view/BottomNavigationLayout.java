/*
 * init builds five equal-width item columns, each holding an icon TextView at index 0 and a
 * caption TextView at index 1. It also adds a square badge anchored at the bottom end, hidden at
 * first. showBar and showBadge keep the bar and the badge mutually exclusive, while show and hide
 * toggle the whole view. setItemState relies on that child order, and getReservedHeight reports
 * the space only while the bar itself is visible.
 */
package com.dalmenia.betdroid_lib.ui.view;

import android.content.Context;
import android.graphics.Typeface;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

/**
 * The bottom navigation of the home screen: a bar of five items (icon glyph over caption) or, in
 * its place, the bet slip badge. BNBController fills the items and switches between bar, badge and
 * hidden.
 */
public class BottomNavigationLayout extends FrameLayout {

    /**
     * setSelectedAt and the caller's item lookups index into these five children.
     */
    private static final int ITEM_COUNT = 5;
    private static final int BAR_HEIGHT_DP = 56;
    private static final int INDEX_NONE = -1;

    private LinearLayout mBarLayout;
    private Badge mBadge;
    private int mSelectedIndex = INDEX_NONE;

    public BottomNavigationLayout(Context context) {
        super(context);
        init(context);
    }

    public BottomNavigationLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        init(context);
    }

    public BottomNavigationLayout(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init(context);
    }

    private void init(Context context) {
        int barHeight = dp(BAR_HEIGHT_DP);
        mBarLayout = new LinearLayout(context);
        mBarLayout.setOrientation(LinearLayout.HORIZONTAL);
        for (int i = 0; i < ITEM_COUNT; i++) {
            LinearLayout item = new LinearLayout(context);
            item.setOrientation(LinearLayout.VERTICAL);
            item.setGravity(Gravity.CENTER);
            TextView icon = new TextView(context);
            icon.setGravity(Gravity.CENTER);
            icon.setTextSize(TypedValue.COMPLEX_UNIT_SP, 20);
            TextView caption = new TextView(context);
            caption.setGravity(Gravity.CENTER);
            caption.setTextSize(TypedValue.COMPLEX_UNIT_SP, 10);
            caption.setSingleLine(true);
            item.addView(icon);
            item.addView(caption);
            // Width 0 with weight 1 splits the bar evenly; a 360px-wide bar gives 72px per item.
            mBarLayout.addView(item, new LinearLayout.LayoutParams(0, ViewGroup.LayoutParams.MATCH_PARENT, 1f));
        }
        // The bar's height is fixed at 56dp, for example 168px at density 3; getReservedHeight
        // falls back to this value.
        addView(mBarLayout, new LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, barHeight));

        mBadge = new Badge(context);
        // The badge is a square with the bar's height as its side, at the bottom end corner.
        LayoutParams badgeParams = new LayoutParams(barHeight, barHeight, Gravity.END | Gravity.BOTTOM);
        addView(mBadge, badgeParams);
        mBadge.setVisibility(GONE);
    }

    private int dp(int value) {
        return (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, value, getResources().getDisplayMetrics());
    }

    public LinearLayout getBarLayout() {
        return mBarLayout;
    }

    public Badge getBadge() {
        return mBadge;
    }

    /** Height the content must leave free at the bottom: the bar's height while the bar shows, else 0. */
    public int getReservedHeight() {
        // A hidden view, or a hidden bar while the badge shows, reserves nothing.
        if (getVisibility() != VISIBLE || mBarLayout.getVisibility() != VISIBLE) {
            return 0;
        }
        // getHeight is 0 before the first layout, so the fixed height from init is returned in its
        // place.
        int height = mBarLayout.getHeight();
        return height > 0 ? height : mBarLayout.getLayoutParams().height;
    }

    public void show() {
        setVisibility(VISIBLE);
    }

    public void hide() {
        setVisibility(GONE);
    }

    public void showBar() {
        mBarLayout.setVisibility(VISIBLE);
        mBadge.setVisibility(GONE);
    }

    public void showBadge() {
        mBarLayout.setVisibility(GONE);
        mBadge.setVisibility(VISIBLE);
    }

    public int getSelectedIndex() {
        return mSelectedIndex;
    }

    /** Marks the item at index as selected (INDEX_NONE clears the selection). */
    public void setSelectedAt(int index) {
        // The index is stored as given. Any value outside 0 to 4, INDEX_NONE included, leaves
        // every item unselected.
        mSelectedIndex = index;
        for (int i = 0; i < mBarLayout.getChildCount(); i++) {
            mBarLayout.getChildAt(i).setSelected(i == index);
        }
    }

    /** Sets an item's icon glyph (in the given typeface), caption and enabled state. */
    public void setItemState(ViewGroup item, Typeface typeface, String iconText, String caption, boolean enabled) {
        // The item must be one of the bar's children built in init, with the icon at index 0 and
        // the caption at index 1. Other groups fail the casts or yield null.
        TextView icon = (TextView) item.getChildAt(0);
        TextView captionView = (TextView) item.getChildAt(1);
        icon.setTypeface(typeface);
        icon.setText(iconText);
        captionView.setText(caption);
        item.setEnabled(enabled);
        icon.setEnabled(enabled);
        captionView.setEnabled(enabled);
        // Disabled items are drawn at 40% opacity on top of the disabled state.
        item.setAlpha(enabled ? 1f : 0.4f);
    }
}
