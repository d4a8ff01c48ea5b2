/*
 * Base for list rows whose handler view expands or collapses a content view with an animation. The
 * collapsed flag lives on the item, not on the recycled holder, so each bind restores the
 * content's visibility from it. The click listener installed on the handler view starts the expand
 * or collapse animation and then flips the flag.
 */
package com.dalmenia.betdroid_lib.listitem;

import android.os.Build;
import android.view.View;
import android.view.ViewGroup;

import com.dalmenia.betdroid_lib.ui.animation.BwinAnimationUtils;
import com.nineoldandroids.animation.AnimatorListenerAdapter;

import java.util.ArrayList;
import java.util.List;

public abstract class BaseExpandableListItem<H extends ListItemHolder> extends BaseGeneralListItem<H> {

    /**
     * Defaults to false, so a new item starts expanded.
     */
    private boolean isCollapsed;

    public BaseExpandableListItem(final Class<H> holderClass) {
        super(holderClass);
    }

    protected AnimatorListenerAdapter getExpandeAnimatorListener() {
        return null;
    }

    /**
     * Animation length in milliseconds, used for both expand and collapse; subclasses may override
     * it.
     */
    protected long getExpandAnimationDuration() {
        return 400L;
    }

    protected abstract View getHandlerView(H holder);

    protected abstract View getExpandableContentView(H holder);

    public boolean isCollapsed() {
        return isCollapsed;
    }

    public void setCollapsed(final boolean isCollapsed) {
        this.isCollapsed = isCollapsed;
    }

    @Override
    protected void onBindViewHolder(final ViewGroup parent, final H holder, final boolean showDivider) {
        final View expandableContent = getExpandableContentView(holder);
        expandableContent.setVisibility(isCollapsed ? View.GONE : View.VISIBLE);
        // Alpha is reset to fully opaque on every bind, through the view setter on API 14 and
        // later and through the animation helper on older platforms.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.ICE_CREAM_SANDWICH) {
            expandableContent.setAlpha(1.0f);
        } else {
            BwinAnimationUtils.setAlpha(expandableContent, 1f);
        }

        // Each bind replaces the handler's listener, and the new listener captures this bind's
        // content view.
        getHandlerView(holder).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(final View v) {
                final List<View> views = new ArrayList<View>();
                views.add(expandableContent);
                if (isCollapsed) {
                    BwinAnimationUtils.expandViews(views, getExpandAnimationDuration(),
                            getExpandeAnimatorListener());
                    isCollapsed = false;
                } else {
                    BwinAnimationUtils.collapseViews(views, getExpandAnimationDuration(),
                            getExpandeAnimatorListener());
                    isCollapsed = true;
                }
            }
        });
    }
}
