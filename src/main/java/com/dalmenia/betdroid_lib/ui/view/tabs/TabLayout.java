/*
 * Shows a horizontal row of TextView tab buttons inside a HorizontalScrollView parent and draws a
 * line along its bottom edge. update() sizes the row through prepareTabViews, labels each button
 * with an uppercased title and stores the TabContent as its tag, then selectTabWithIndex marks and
 * bolds the chosen button. Clicks and selectTabWithId report the tag and position to the Listener
 * and scroll the button into view through adjustItemInScroll. If the scroll view has no visible
 * width yet, that scroll waits in mOnLayoutTask until the next onLayout runs it.
 */
package com.dalmenia.betdroid_lib.ui.view.tabs;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Rect;
import android.graphics.Typeface;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.HorizontalScrollView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.dalmenia.betdroid_lib.R;
import com.dalmenia.betdroid_lib.ui.view.SetVisibleItemInScrollViewTask;
import com.dalmenia.betdroid_lib.util.LimitedSizeStack;
import com.dalmenia.betdroid_lib.util.UiHelper;

import java.util.ArrayList;
import java.util.List;

public class TabLayout extends LinearLayout implements View.OnClickListener {
    public interface TabContent {
        String getTabTitle();
        long getTabId();
    }

    public interface Listener {
        void onTabClicked(TabContent tabContent, int pos);
    }

    /**
     * Buttons in child order, so index i here is the position passed to the Listener.
     */
    private List<TextView> mTabButtons = new ArrayList<>();
    /**
     * Buttons dropped on a resize are pushed here so later resizes can reuse them instead of
     * inflating new ones; the stack is built with a size of 15.
     */
    private LimitedSizeStack<TextView> mRecycledTabButtons = new LimitedSizeStack<>(15);
    /**
     * Cleared after the first update, so only that update scrolls the selected tab into view.
     */
    private boolean isFirstUpdate = true;
    private int tabViewLayoutResId;
    private LayoutInflater mInflater;
    private Listener mListener;
    private Paint mPaint = new Paint();
    private int tabMargin;
    /**
     * Holds one pending scroll; a newer request replaces one that has not run yet.
     */
    private Runnable mOnLayoutTask;

    public TabLayout(Context context) {
        super(context);
        mPaint.setColor(Color.BLACK);
        mPaint.setStrokeWidth(2);
        init(context, null);
    }

    public TabLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        mPaint.setColor(Color.BLACK);
        mPaint.setStrokeWidth(2);
        init(context, attrs);
    }

    /**
     * The parent must be a HorizontalScrollView or the cast throws. A visible rect whose right
     * edge is 0 is treated as not laid out yet, so the task is stored for onLayout instead of
     * running now.
     */
    private void adjustItemInScroll(View tabButton) {
        HorizontalScrollView scrollView = (HorizontalScrollView) getParent();
        SetVisibleItemInScrollViewTask task = new SetVisibleItemInScrollViewTask(scrollView, tabButton, true);
        Rect visibleRect = new Rect();
        scrollView.getLocalVisibleRect(visibleRect);
        if (visibleRect.right != 0) {
            task.run();
        } else {
            mOnLayoutTask = task;
        }
    }

    /**
     * Each tab is as wide as its text and fills the row's height; only the outer margins are set.
     */
    private ViewGroup.LayoutParams getMarketTabLayoutParams(int leftMargin, int rightMargin) {
        LayoutParams params = new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.MATCH_PARENT);
        params.leftMargin = leftMargin;
        params.rightMargin = rightMargin;
        return params;
    }

    /**
     * The optional tabViewLayout attribute replaces R.layout.tab_view, and whichever layout is
     * used must have a TextView root because prepareTabViews casts it. The TypedArray is recycled
     * in finally even if the lookup throws.
     */
    private void init(Context context, AttributeSet attrs) {
        mInflater = LayoutInflater.from(context);
        tabMargin = UiHelper.getPixelForDp(context, 5);
        tabViewLayoutResId = R.layout.tab_view;
        if (attrs != null) {
            TypedArray a = context.getTheme().obtainStyledAttributes(attrs, R.styleable.TabLayout, 0, 0);
            try {
                tabViewLayoutResId = a.getResourceId(R.styleable.TabLayout_tabViewLayout, tabViewLayoutResId);
            } finally {
                a.recycle();
            }
        }
    }

    /**
     * The int id is widened to long when getTabId returns it.
     */
    public static TabContent newTab(final String title, final int id) {
        return new TabContent() {
            @Override
            public String getTabTitle() {
                return title;
            }

            @Override
            public long getTabId() {
                return id;
            }
        };
    }

    /**
     * Returns early when the count already matches, so update() only relabels the existing
     * buttons. Otherwise every button goes onto the recycle stack and all children are removed.
     * Then tabCount buttons are popped, or inflated when pop gives null. Margins pad only the
     * row's ends: for 3 tabs the left/right pairs are (m,0), (0,0), (0,m); a single tab gets
     * (m,m).
     */
    private void prepareTabViews(int tabCount) {
        if (mTabButtons.size() == tabCount) return;
        mRecycledTabButtons.push(mTabButtons);
        mTabButtons.clear();
        removeAllViews();
        TextView view;
        for(int i = 0; i < tabCount; i++) {
            view = mRecycledTabButtons.pop();
            if (view == null)
                view = (TextView) mInflater.inflate(tabViewLayoutResId, null);
            mTabButtons.add(view);
            view.setOnClickListener(this);
            addView(view, getMarketTabLayoutParams(i == 0 ? tabMargin : 0, i == tabCount - 1 ? tabMargin : 0));
        }
    }

    /**
     * setListener must have been called first, and the tag is the TabContent that update() stored.
     */
    @Override
    public void onClick(View v) {
        mListener.onTabClicked((TabContent) v.getTag(), indexOfChild(v));
        adjustItemInScroll(v);
    }


    @Override
    public void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        canvas.drawLine(0, getHeight(), getWidth(), getHeight(), mPaint);
    }

    /**
     * Two placeholder buttons let an inflated layout show tabs before the first update; they have
     * no tag until update runs.
     */
    @Override
    public void onFinishInflate() {
        super.onFinishInflate();
        prepareTabViews(2);
    }

    /**
     * The deferred scroll runs after the superclass has placed the children, and is cleared so it
     * runs only once.
     */
    @Override
    public void onLayout(boolean changed, int l, int t, int r, int b) {
        super.onLayout(changed, l, t, r, b);
        if (mOnLayoutTask != null) {
            mOnLayoutTask.run();
            mOnLayoutTask = null;
        }
    }

    /**
     * Stops at the first button whose tag id matches, and an unknown id does nothing. Every button
     * needs a TabContent tag, so call this only after update(). Unlike selectTabWithIndex, it
     * leaves selected state and typefaces as they are.
     */
    public void selectTabWithId(long tabId, boolean notify) {
        for (int i = 0; i < mTabButtons.size(); i++) {
            View tabButton = mTabButtons.get(i);
            TabContent tabContent = (TabContent) tabButton.getTag();
            if (tabContent.getTabId() == tabId) {
                if (notify) {
                    mListener.onTabClicked(tabContent, i);
                }
                adjustItemInScroll(tabButton);
                return;
            }
        }
    }

    /**
     * An index outside 0..size-1 leaves every button unselected and normal, and nothing scrolls.
     * Here notify only controls the scroll; no Listener call is made.
     */
    public void selectTabWithIndex(int index, boolean notify) {
        TextView selectedTab = null;
        for(int i = 0; i < mTabButtons.size(); i++) {
            boolean isSelected = (i == index);
            TextView tabButton = mTabButtons.get(i);
            tabButton.setSelected(isSelected);
            tabButton.setTypeface(Typeface.create(tabButton.getTypeface(), isSelected ? Typeface.BOLD : Typeface.NORMAL));
            if (isSelected) {
                selectedTab = tabButton;
            }
        }
        if (notify && selectedTab != null) {
            adjustItemInScroll(selectedTab);
        }
    }

    public void setListener(Listener listener) {
        this.mListener = listener;
    }

    /**
     * Updates tabs backed by provided object {@link TabContent}.
     * Selects tab by specified index.
     */
    public void update(List<? extends TabContent> tabContents, int selectedIndex) {

        setVisibility(VISIBLE);

        prepareTabViews(tabContents.size());

        // prepareTabViews has just made the button count equal tabContents.size(); a null title
        // throws at toUpperCase.
        for (int i = 0; i < tabContents.size(); i++) {
            TabContent tabContent = tabContents.get(i);
            TextView view = mTabButtons.get(i);
            view.setText(tabContent.getTabTitle().toUpperCase());
            view.setTag(tabContent);
        }

        // Example: the first update(list, 2) scrolls tab 2 into view, while later calls reselect
        // without scrolling.
        selectTabWithIndex(selectedIndex, isFirstUpdate);
        isFirstUpdate = false;
    }


}
