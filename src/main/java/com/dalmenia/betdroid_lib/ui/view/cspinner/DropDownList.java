package com.dalmenia.betdroid_lib.ui.view.cspinner;

import android.content.Context;
import android.content.res.Resources;
import android.graphics.Point;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;
import android.util.TypedValue;
import android.view.Display;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.PopupWindow;
import android.widget.ScrollView;

import com.dalmenia.betdroid_lib.R;
import com.dalmenia.betdroid_lib.ui.activity.AbstractActivity;

/**
 * Popup window that lists the adapter's drop-down views, placed at the owning spinner's screen
 * position. show runs only when the activity is active and the adapter has items. It then calls
 * preShow, which fills the item container by reusing existing children, sizes the enclosing
 * ScrollView and scrolls it to the top. Clicking an item stores its realIndex in the owner and
 * notifies the adapter, which reloads the spinner and dismisses the popup. The layout must contain
 * a ViewGroup with itemsContainerId, and sizing applies only when that container's direct parent
 * is a ScrollView.
 */
class DropDownList {

    protected AbstractActivity activity;
    protected WindowManager windowManager;
    protected PopupWindow window;
    protected CSpinner owner;

    protected View rootView;

    protected Drawable background;
    protected int itemsContainerId;

    /**
     * The size of the container layout measured before any items are added. calculateSize
     * subtracts it as the frame around the list.
     */
    protected int emptyRootViewWidth;
    protected int emptyRootViewHeight;

    /**
     * Both margins are 5dp converted to pixels in the constructor.
     */
    protected int windowMarginRight;
    protected int windowMarginBottom;
    protected WindowWidthStrategy widthStrategy;

    public void setContentView(int layoutResourceId) {
        LayoutInflater inflate = LayoutInflater.from(activity);
        View layout = inflate.inflate(layoutResourceId, null);
        setContentView(layout);
    }

    public void setContentView(View root) {
        rootView = root;
        window.setContentView(rootView);

        // This is measured once, while the layout holds no item views, so it captures only the
        // empty frame.
        rootView.measure(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        emptyRootViewWidth = rootView.getMeasuredWidth();
        emptyRootViewHeight = rootView.getMeasuredHeight();
    }

    public DropDownList(AbstractActivity activity,
            CSpinner owner,
            WindowWidthStrategy widthStrategy,
            int containerLayoutResource,
            int itemsContainerId) {
        this.activity = activity;
        this.owner = owner;

        background = new BitmapDrawable();

        this.itemsContainerId = itemsContainerId;

        windowMarginRight = pixelForDp(activity, 5);
        windowMarginBottom = pixelForDp(activity, 5);

        this.widthStrategy = widthStrategy;

        // Init
        window = new PopupWindow(activity);

        // Configure
        window.setTouchInterceptor(new View.OnTouchListener() {

            @Override
            public boolean onTouch(View v, MotionEvent event) {
                // Outside touches reach this listener because preShow sets outside-touchable. They
                // close the popup and are consumed.
                if (event.getAction() == MotionEvent.ACTION_OUTSIDE) {
                    dismiss();
                    return true;
                }

                return false;
            }
        });

        windowManager = (WindowManager) activity.getSystemService(Context.WINDOW_SERVICE);

        setContentView(containerLayoutResource);
    }

    /** Private content **/
    private Point getLocationOnScreen(View v) {
        int location[] = new int[2];
        v.getLocationOnScreen(location);

        return new Point(location[0], location[1]);
    }

    private Point getScreenSize() {
        Display dp = ((WindowManager) activity.getSystemService(Context.WINDOW_SERVICE)).getDefaultDisplay();
        return new Point(dp.getWidth(), dp.getHeight());
    }

    private static int pixelForDp(final Context context, float dp) {
        Resources r = context.getResources();
        // For example, 5dp at a display density of 2.0 gives 10px. The cast truncates any
        // fraction.
        return (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, dp, r.getDisplayMetrics());
    }

    /**
     * Works out the popup's list width and height from the anchor position, the screen size, the
     * empty frame size and the measured items. The result is applied to the ScrollView's layout
     * params.
     */
    public void calculateSize(View forView) {
        Point forViewLocation = getLocationOnScreen(forView);
        Point screenSize = getScreenSize();

        final int rightSpinnerPointX = forViewLocation.x + forView.getWidth();
        // The space between the spinner's right edge and the screen edge. For example, a 1080px
        // screen with the spinner at x=100 and 600px wide leaves 380px.
        final int width = screenSize.x - rightSpinnerPointX;

        final int addMarginRight = windowMarginRight;
        final int addMarginBottom = windowMarginBottom;

        // Horizontal calculation
        int maxWindowWidth;
        int finalWindowWidth;
        if (widthStrategy == WindowWidthStrategy.likeParent) {
            // likeParent fixes the list width to the spinner width minus the frame. Wider items
            // are clamped back by the check after the loop.
            maxWindowWidth = finalWindowWidth = forView.getWidth() - emptyRootViewWidth;
        } else if (widthStrategy == WindowWidthStrategy.wrapContent) {
            finalWindowWidth = forView.getWidth() - emptyRootViewWidth;
            // wrapContent starts at the spinner width and can grow to the screen's right edge,
            // less the frame and a margin. The margin shrinks when the gap on the right is smaller
            // than it. Example: screen 1080, x 100, frame 20, margin 10 gives a maximum of 950.
            maxWindowWidth = screenSize.x - forViewLocation.x - emptyRootViewWidth - Math.min(width, addMarginRight);
        } else {
            throw new IllegalStateException();
        }

        // Vertical calculation
        final int maxListHeight = screenSize.y - forViewLocation.y - emptyRootViewHeight - addMarginBottom;
        int finalHeight = 0;
        ViewGroup itemsContainer = ((ViewGroup) rootView.findViewById(itemsContainerId));

        boolean fullCalc = true;
        for (int i = 0; i < itemsContainer.getChildCount(); i++) {
            View item = itemsContainer.getChildAt(i);
            ViewGroup.LayoutParams layoutParams = item.getLayoutParams();
            // A fixed pixel size is measured with an EXACTLY spec. Otherwise the raw MATCH_PARENT
            // or WRAP_CONTENT value is passed as the spec.
            item.measure(layoutParams.width >= 0 ? View.MeasureSpec.makeMeasureSpec(layoutParams.width, View.MeasureSpec.EXACTLY) : layoutParams.width,
                    layoutParams.height >= 0 ? View.MeasureSpec.makeMeasureSpec(layoutParams.height, View.MeasureSpec.EXACTLY) : layoutParams.height);
            finalWindowWidth = Math.max(finalWindowWidth, item.getMeasuredWidth());

            // Add item heights only while they fit into the available height
            if (fullCalc) {
                int tmpHeight = finalHeight + item.getMeasuredHeight();
                // After the first item that overflows, later items add nothing, even small ones.
                // Example: with a limit of 300 and 120px items, the height stops at 240 and the
                // rest scroll.
                if (tmpHeight > maxListHeight) {
                    fullCalc = false;
                }
                if (fullCalc) {
                    finalHeight = tmpHeight;
                }
            }
        }

        if (finalWindowWidth > maxWindowWidth) {
            finalWindowWidth = maxWindowWidth;
        }

        // Set width, height
        updateScrollViewSize(itemsContainer, finalWindowWidth, finalHeight);
    }

    /**
     * The captured position is a drop-down position, which an adapter's getItem may remap. The
     * realIndex stamped by getItem recovers the list index.
     */
    public void configureDropDownView(View view, final int position) {
        view.setFocusable(true);
        view.setClickable(true);

        view.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {

                BaseItem item = owner.getAdapter().getItem(position);

                // The index is written before notifying, so the reload that follows draws the
                // newly picked item.
                owner.currentItemIndex = item.getRealIndex();
                owner.getAdapter().notifyDataSetChanged();

                dismiss();

                if (owner.onItemSelectListener != null) {
                    owner.onItemSelectListener.onItemSelect(v);
                }
            }

        });
    }

    public void dismiss() {
        // Skipped when activity.isActive() is false.
        if (activity.isActive()) {
            window.dismiss();
        }
    }

    public void fillItemsList() {
        final ViewGroup itemsContainer = ((ViewGroup) rootView.findViewById(itemsContainerId));
        int adapterCount = owner.getAdapter().getCount();

        // Fills already created items
        for (int i = 0; i < adapterCount; i++) {
            // The existing child at the same slot is passed as convertView. Only views that are
            // replaced get a new click handler, whose captured position matches their slot.
            View oldView = itemsContainer.getChildAt(i);
            View newView = owner.getAdapter().getDropDownView(i, oldView, itemsContainer);

            // Replace the old view if the adapter returned another one
            if (oldView != newView) {
                if (oldView != null) {
                    // Removing and then adding at the same index keeps the child order aligned
                    // with adapter positions.
                    itemsContainer.removeViewAt(i);
                }
                configureDropDownView(newView, i);
                itemsContainer.addView(newView, i);
            }
        }

        // Remove odd items
        for (int i = itemsContainer.getChildCount() - 1; i >= adapterCount; i--) {
            itemsContainer.removeViewAt(i);
        }
    }

    public void notifyDataChange() {
        // Data changes close the popup instead of refilling it. The next show rebuilds the list.
        dismiss();
    }

    public void preShow(View forView) {
        if (rootView == null) {
            throw new IllegalStateException("setContentView was not called.");
        }

        // Set Background
        window.setBackgroundDrawable(background);
        window.setTouchable(true);
        window.setFocusable(true);
        window.setOutsideTouchable(true);

        // The content is set again on every show before the items are refilled.
        window.setContentView(rootView);

        fillItemsList();

        // The window wraps its content. The real list size comes from the ScrollView params that
        // calculateSize sets next.
        window.setWidth(ViewGroup.LayoutParams.WRAP_CONTENT);
        window.setHeight(ViewGroup.LayoutParams.WRAP_CONTENT);

        calculateSize(forView);
        resetScrollView();
    }

    public void resetScrollView() {
        final ViewGroup itemsContainer = (ViewGroup) rootView.findViewById(itemsContainerId);
        if (itemsContainer.getParent() != null && itemsContainer.getParent() instanceof ScrollView) {
            ScrollView scroll = (ScrollView) itemsContainer.getParent();
            scroll.scrollTo(0, 0);
        }
    }

    public void show(View forView) {
        BaseAdapter<?> adapter = owner.getAdapter();

        // With no adapter or an empty adapter, clicking the spinner shows nothing.
        if (activity.isActive() && adapter != null && adapter.getCount() > 0) {
            preShow(forView);

            Point forViewLocation = getLocationOnScreen(forView);
            window.setAnimationStyle(R.style.cspinner_dropdown_list_animation_style);
            // The popup's top-left corner is placed at the spinner's top-left, so the popup covers
            // the spinner.
            window.showAtLocation(forView, Gravity.NO_GRAVITY, forViewLocation.x, forViewLocation.y);
        }
    }

    public void updateScrollViewSize(ViewGroup container, int width, int height) {
        // Does nothing when the container's direct parent is not a ScrollView. The instanceof
        // check already excludes null.
        if (container.getParent() != null && container.getParent() instanceof ScrollView) {
            ScrollView scroll = (ScrollView) container.getParent();

            ViewGroup.LayoutParams scrollParams = scroll.getLayoutParams();
            scrollParams.width = width;
            scrollParams.height = height;
            scroll.setLayoutParams(scrollParams);
        }
    }
}
