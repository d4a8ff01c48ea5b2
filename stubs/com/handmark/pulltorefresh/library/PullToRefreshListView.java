// Stand-in for com.handmark.pulltorefresh.library.PullToRefreshListView of Android-PullToRefresh (served only as
// apklib sources); not the real thing. A ListView that can be pulled at its top when the first row is fully shown
// and at its bottom when the last row is.
package com.handmark.pulltorefresh.library;

import android.content.Context;
import android.widget.ListView;

/**
 * Only this constructor exists here, while PullToRefresh can also build the list from a context
 * alone or from XML attributes.
 */
public class PullToRefreshListView extends PullToRefreshBase<ListView> {

    public PullToRefreshListView(Context context, Mode mode, AnimationStyle animationStyle) {
        super(context, mode, animationStyle);
    }

    @Override
    protected ListView createRefreshableView(Context context) {
        ListView listView = new ListView(context);
        listView.setId(android.R.id.list);
        return listView;
    }

    @Override
    protected boolean isReadyForPullStart() {
        ListView list = getRefreshableView();
        if (list.getCount() == 0) {
            return true;
        }
        return list.getFirstVisiblePosition() == 0 && list.getChildCount() > 0
                && list.getChildAt(0).getTop() >= list.getPaddingTop();
    }

    @Override
    protected boolean isReadyForPullEnd() {
        ListView list = getRefreshableView();
        int count = list.getCount();
        if (count == 0) {
            return true;
        }
        int lastVisible = list.getLastVisiblePosition();
        return lastVisible == count - 1 && list.getChildCount() > 0
                && list.getChildAt(list.getChildCount() - 1).getBottom() <= list.getHeight() - list.getPaddingBottom();
    }
}
