/*
 * Builds a full-screen overlay by stacking three children in one FrameLayout: a SliderPager that
 * fills the view, a header container as wide as the view and as tall as its content, and a
 * PrompterView that fills the view. The view starts invisible, and the header and prompter start
 * hidden too. Every setVisibility call is passed on, with its value, to the registered listeners.
 * Package-private getters let other classes reach the three children after construction.
 */
package com.dalmenia.slidergamelib;

import android.annotation.TargetApi;
import android.content.Context;
import android.os.Build;
import android.util.AttributeSet;
import android.widget.FrameLayout;

import java.util.ArrayList;
import java.util.List;

public class SliderGameView extends FrameLayout {

    public interface OnVisibilityChanged {
        void onSliderVisibilityChanged(int visibility);
    }

    private SliderPager pager;
    private FrameLayout headerContainer;
    private PrompterView prompter;

    private List<OnVisibilityChanged> mVisibilityListeners;

    public SliderGameView(Context context) {
        this(context, null);
    }

    public SliderGameView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public SliderGameView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init();
    }

    @TargetApi(Build.VERSION_CODES.LOLLIPOP)
    public SliderGameView(Context context, AttributeSet attrs, int defStyleAttr, int defStyleRes) {
        super(context, attrs, defStyleAttr, defStyleRes);
        init();
    }

    @Override
    public void setVisibility(int visibility) {
        super.setVisibility(visibility);
        // Listeners run after the view's own visibility has changed and get the requested value
        // even when it equals the current one, so setting the same value twice notifies twice.
        for (OnVisibilityChanged sliderVisibilityChanged : mVisibilityListeners) {
            sliderVisibilityChanged.onSliderVisibilityChanged(visibility);
        }
    }

    SliderPager getPager() {
        return pager;
    }

    FrameLayout getHeaderContainer() {
        return headerContainer;
    }

    PrompterView getPrompter() {
        return prompter;
    }

    private void init() {
        // The list must exist before the setVisibility call below, because that override iterates
        // it.
        mVisibilityListeners = new ArrayList<>();

        setVisibility(INVISIBLE);
        initPager();
        initHeader();
        initPrompter();

        // FrameLayout draws later children on top, so the prompter covers the header, which covers
        // the pager.
        addView(pager);
        addView(headerContainer);
        addView(prompter);
    }

    private void initHeader() {
        headerContainer = new FrameLayout(getContext());
        headerContainer.setLayoutParams(new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT));
        headerContainer.setVisibility(INVISIBLE);
    }

    private void initPager() {
        pager = new SliderPager(getContext());
        // Gives the pager a fixed resource id, which Android needs before it will save and restore
        // a view's state.
        pager.setId(R.id.slider_pager);
        pager.setLayoutParams(new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
    }

    private void initPrompter() {
        prompter = new PrompterView(getContext());
        prompter.setLayoutParams(new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
        prompter.setVisibility(INVISIBLE);
    }

    /**
     * Adds a visibility listener to the SliderGameView.
     *
     * @param listener the listener that will be notified
     * @return <tt>true</tt> (as specified by {@link java.util.Collection#add})
     */
    public boolean addVisibilityListener(OnVisibilityChanged listener) {
        // Duplicates are not checked, so a listener added twice is called twice per change.
        return mVisibilityListeners.add(listener);
    }

    /**
     * Removes a previously added listener from the SliderGameView.
     *
     * @param listener the listener that should be removed
     * @return <tt>true</tt> if the listener has been successfully removed
     */
    public boolean removeVisibilityListener(OnVisibilityChanged listener) {
        return mVisibilityListeners.remove(listener);
    }
}
