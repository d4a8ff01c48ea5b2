/*
 * A FrameLayout that shows the selected adapter item as its only child and opens a DropDownList
 * popup when clicked. setAdapter installs a listener, so every adapter notification runs
 * reloadDataFromAdapter. That method rebuilds or removes the child and closes the popup. A
 * currentItemIndex of -1 means no selection and an empty frame. When the user picks an item,
 * DropDownList writes currentItemIndex directly and then notifies the adapter.
 */
package com.dalmenia.betdroid_lib.ui.view.cspinner;

import android.content.Context;
import android.content.res.TypedArray;
import android.util.AttributeSet;
import android.view.View;
import android.widget.FrameLayout;

import com.dalmenia.betdroid_lib.R;
import com.dalmenia.betdroid_lib.ui.activity.AbstractActivity;
import com.dalmenia.betdroid_lib.util.LockedClickListener;

/**
 *
 * Extended spinner.
 * Special feature: container of spinner items saves it's view provided by adapter.
 *
 */
public class CSpinner extends FrameLayout {

    protected BaseAdapter<?> adapter;
    protected DropDownList dropDownList;
    /**
     * -1 means nothing is selected. DropDownList also writes this field directly.
     */
    int currentItemIndex = -1;

    /**
     * Package-private so DropDownList can call it after a pick.
     */
    OnItemSelectListener onItemSelectListener;

    public CSpinner(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        init(context, attrs);
    }

    public CSpinner(Context context, AttributeSet attrs) {
        super(context, attrs);
        init(context, attrs);
    }

    public CSpinner(Context context) {
        super(context);
        init(context, null);

    }

    /**
     * This is the static entry point used by the adapter listener that setAdapter installs.
     */
    public static void onAdapterDataChanged(CSpinner cSpinner) {
        cSpinner.reloadDataFromAdapter();
    }

    private void init(Context context, AttributeSet attrs) {
        WindowWidthStrategy strategy = WindowWidthStrategy.likeParent;

        int resource = R.layout.cspinner_dropdown_list_container;

        if (attrs != null) {
            TypedArray a = context.getTheme().obtainStyledAttributes(
                    attrs, R.styleable.CSpinner, 0, 0);
            try {
                int windowWidth = a.getInteger(
                        R.styleable.CSpinner_dropDownListWidth, -1);

                // Only the value 1 selects wrapContent. Any other value, including the default -1
                // when the attribute is missing, keeps likeParent.
                switch (windowWidth) {
                    case 1:
                        strategy = WindowWidthStrategy.wrapContent;
                        break;
                }

                resource = a.getResourceId(
                        R.styleable.CSpinner_dropDownListLayout,
                        resource);
            } finally {
                // Recycled in finally, so the TypedArray is released even if reading an attribute
                // throws.
                a.recycle();
            }
        }

        // The cast requires the view's context to be an AbstractActivity. Any other context throws
        // ClassCastException here.
        dropDownList = new DropDownList((AbstractActivity) context,
                this,
                strategy,
                resource,
                R.id.spiner_dropdown_list_items_container);

        setOnClickListener(new LockedClickListener() {

            @Override
            public void onClickAction(View v) {
                dropDownList.show(CSpinner.this);
            }

        });
    }

    private void reloadDataFromAdapter() {
        if (adapter != null) {
            // Handles a shrunk adapter. For example, index 4 with a count of 3 becomes -1, and the
            // child view is removed.
            if (currentItemIndex >= adapter.getCount()) {
                currentItemIndex = -1;
            }
            if (currentItemIndex == -1) {
                removeAllViews();
            } else {
                // The current child is passed as convertView so the adapter can reuse it. Views
                // are swapped only when the adapter returns a different instance.
                View oldView = getChildAt(0);
                View newView = adapter.getView(currentItemIndex,
                        oldView,
                        this);
                if (newView != oldView) {
                    if (oldView != null) {
                        removeView(oldView);
                    }
                    addView(newView);
                }
            }
        }

        // Runs even with no adapter, so every reload closes an open popup.
        dropDownList.notifyDataChange();
    }

    public void collapseDropDownList() {
        dropDownList.dismiss();
    }

    public BaseAdapter<?> getAdapter() {
        return adapter;
    }

    public int getCurrentItemIndex() {
        return currentItemIndex;
    }

    public void setAdapter(BaseAdapter<?> adapter) {
        // Setting or clearing the adapter does not redraw the child. The view updates on the next
        // setCurrentItemIndex call or adapter notification.
        if (adapter == null) {
            if (this.adapter != null) {
                this.adapter.setOnDataChangeListener(null);
            }
            this.adapter = null;
        } else {
            this.adapter = adapter;
            this.adapter.setOnDataChangeListener(new OnDataChangeListener() {

                @Override
                public void onDataChange() {
                    onAdapterDataChanged(CSpinner.this);
                }
            });
        }
    }

    public void setCurrentItemIndex(int index) {
        if (adapter == null) {
            throw new IllegalStateException("Adapter was not setted!");
        }

        // Setting the current index again returns without a reload. To redraw the same item, call
        // the adapter's notifyDataSetChanged.
        if (index == currentItemIndex) {
            return;
        }

        // Accepts -1 up to count - 1. For example, with three items the valid values are -1, 0, 1
        // and 2.
        if (index >= -1 && index < adapter.getCount()) {
            currentItemIndex = index;
            reloadDataFromAdapter();
        } else {
            throw new IllegalStateException("Incorrect item index!");
        }

    }

    public void setOnItemSelectListener(OnItemSelectListener onItemSelectListener) {
        this.onItemSelectListener = onItemSelectListener;
    }


}
