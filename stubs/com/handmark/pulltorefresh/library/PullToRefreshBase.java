// Stand-in for com.handmark.pulltorefresh.library.PullToRefreshBase of Android-PullToRefresh (served only as apklib
// sources); not the real thing. A vertical layout around the refreshable view: a drag past a threshold at an end
// the mode allows, where the view is ready for it, starts a refresh and calls the listener; onRefreshComplete ends
// it. The label row above/below shows the pull or release label.
package com.handmark.pulltorefresh.library;

import android.content.Context;
import android.view.Gravity;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.widget.LinearLayout;
import android.widget.TextView;

public abstract class PullToRefreshBase<T extends View> extends LinearLayout {

    public enum Mode {
        DISABLED, PULL_FROM_START, PULL_FROM_END, BOTH;

        boolean permitsPullFromStart() {
            return this == PULL_FROM_START || this == BOTH;
        }

        boolean permitsPullFromEnd() {
            return this == PULL_FROM_END || this == BOTH;
        }
    }

    public enum AnimationStyle { ROTATE, FLIP }

    public interface OnRefreshListener<V extends View> {
        void onRefresh(PullToRefreshBase<V> refreshView);
    }

    public interface OnRefreshListener2<V extends View> {
        void onPullDownToRefresh(PullToRefreshBase<V> refreshView);

        void onPullUpToRefresh(PullToRefreshBase<V> refreshView);
    }

    private final T refreshableView;
    private final TextView headerLabel;
    private final TextView footerLabel;
    private final int touchSlop;
    /**
     * Stored and returned only; the real view uses it to pick its loading indicator animation.
     */
    private final AnimationStyle animationStyle;
    private Mode mode;
    private OnRefreshListener<T> onRefreshListener;
    private OnRefreshListener2<T> onRefreshListener2;
    /**
     * Empty until set through the proxy, while the real view starts with its own pull and release
     * strings.
     */
    private CharSequence pullLabel = "";
    private CharSequence releaseLabel = "";
    private boolean refreshing;
    private float downY;
    private int pullingFrom; // 0 none, 1 start, -1 end

    protected PullToRefreshBase(Context context, Mode mode, AnimationStyle animationStyle) {
        super(context);
        setOrientation(VERTICAL);
        this.mode = mode;
        this.animationStyle = animationStyle;
        this.touchSlop = ViewConfiguration.get(context).getScaledTouchSlop();
        headerLabel = label(context);
        footerLabel = label(context);
        refreshableView = createRefreshableView(context);
        addView(headerLabel, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT));
        addView(refreshableView, new LayoutParams(LayoutParams.MATCH_PARENT, 0, 1f));
        addView(footerLabel, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT));
    }

    private static TextView label(Context context) {
        TextView label = new TextView(context);
        label.setGravity(Gravity.CENTER);
        label.setVisibility(GONE);
        return label;
    }

    protected abstract T createRefreshableView(Context context);

    protected abstract boolean isReadyForPullStart();

    protected abstract boolean isReadyForPullEnd();

    public final T getRefreshableView() {
        return refreshableView;
    }

    public final Mode getMode() {
        return mode;
    }

    public final void setMode(Mode mode) {
        this.mode = mode;
    }

    public final AnimationStyle getAnimationStyle() {
        return animationStyle;
    }

    public final void setOnRefreshListener(OnRefreshListener<T> listener) {
        onRefreshListener = listener;
        onRefreshListener2 = null;
    }

    public final void setOnRefreshListener(OnRefreshListener2<T> listener) {
        onRefreshListener2 = listener;
        onRefreshListener = null;
    }

    public final ILoadingLayout getLoadingLayoutProxy() {
        return new ILoadingLayout() {
            @Override
            public void setPullLabel(CharSequence label) {
                pullLabel = label;
            }

            @Override
            public void setReleaseLabel(CharSequence label) {
                releaseLabel = label;
            }
        };
    }

    public final boolean isRefreshing() {
        return refreshing;
    }

    /**
     * The labels vanish at once, where the real view scrolls its header back out.
     */
    public final void onRefreshComplete() {
        refreshing = false;
        pullingFrom = 0;
        headerLabel.setVisibility(GONE);
        footerLabel.setVisibility(GONE);
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent event) {
        if (mode == Mode.DISABLED || refreshing) {
            return false;
        }
        switch (event.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                downY = event.getY();
                pullingFrom = 0;
                return false;
            case MotionEvent.ACTION_MOVE:
                float dy = event.getY() - downY;
                if (dy > touchSlop && mode.permitsPullFromStart() && isReadyForPullStart()) {
                    pullingFrom = 1;
                } else if (-dy > touchSlop && mode.permitsPullFromEnd() && isReadyForPullEnd()) {
                    pullingFrom = -1;
                }
                return pullingFrom != 0;
            default:
                return false;
        }
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        if (pullingFrom == 0 || refreshing) {
            return false;
        }
        float pulled = (event.getY() - downY) * pullingFrom;
        // Nothing moves while pulling, and release needs a drag past one sixth of the height. The
        // real view drags its header in and switches to release once the header is fully shown.
        boolean pastThreshold = pulled > getHeight() / 6f;
        TextView label = pullingFrom == 1 ? headerLabel : footerLabel;
        switch (event.getActionMasked()) {
            case MotionEvent.ACTION_MOVE:
                label.setVisibility(VISIBLE);
                label.setText(pastThreshold ? releaseLabel : pullLabel);
                return true;
            case MotionEvent.ACTION_UP:
                if (pastThreshold) {
                    startRefresh(pullingFrom == 1);
                } else {
                    onRefreshComplete();
                }
                return true;
            case MotionEvent.ACTION_CANCEL:
                onRefreshComplete();
                return true;
            default:
                return true;
        }
    }

    private void startRefresh(boolean fromStart) {
        // The listener runs at once, inside the touch event, and the label keeps its release text.
        // The real view shows its refreshing label and calls the listener after the header scrolls
        // into place.
        refreshing = true;
        if (onRefreshListener != null) {
            onRefreshListener.onRefresh(this);
        } else if (onRefreshListener2 != null) {
            if (fromStart) {
                onRefreshListener2.onPullDownToRefresh(this);
            } else {
                onRefreshListener2.onPullUpToRefresh(this);
            }
        }
    }
}
