/*
 * Backs a ViewPager with one ExpandableListView per environment page. All views are built up front
 * in the constructor and kept in views for the adapter's life. Positions in views and pages stay
 * aligned, so removeView drops both entries at the same index. Because views are reused,
 * instantiateItem only adds a view that has no parent, and getItemPosition reports the current
 * index, or POSITION_NONE for a dropped view.
 */
package com.dalmenia.betdroid_lib.environments;

import android.app.Activity;
import android.util.DisplayMetrics;
import android.util.TypedValue;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ExpandableListView;

import androidx.viewpager.widget.PagerAdapter;
import androidx.viewpager.widget.ViewPager;

import com.dalmenia.betdroid_lib.R;
import com.dalmenia.betdroid_lib.environments.config.EnvPageData;

import java.util.ArrayList;
import java.util.List;

/**
 * Pages of the environment switcher: one expandable list of config values per environment page.
 * Views are made once per page and kept, so the activity can reach the list of any page.
 */
public class EnviromentPagerAdapter extends PagerAdapter {

    private final Activity activity;
    private final List<EnvPageData> pages;
    private final List<View> views = new ArrayList<>();

    public EnviromentPagerAdapter(Activity activity, ArrayList<EnvPageData> pages) {
        this.activity = activity;
        // The copy keeps removals here from changing the caller's list.
        this.pages = new ArrayList<>(pages);
        for (EnvPageData page : this.pages) {
            views.add(createPage(page));
        }
    }

    private View createPage(EnvPageData page) {
        ExpandableListView list = new ExpandableListView(activity);
        // Every page's list gets the same id, so a lookup by id is only meaningful within one page
        // view.
        list.setId(R.id.list_env_vars_list_view);
        list.setAdapter(new EnvExpandableListAdapter(activity, page));
        return list;
    }

    @Override
    public int getCount() {
        return views.size();
    }

    @Override
    public boolean isViewFromObject(View view, Object object) {
        return view == object;
    }

    @Override
    public Object instantiateItem(ViewGroup container, int position) {
        View view = views.get(position);
        // A view that is already attached is not added again, since addView on a view that has a
        // parent throws.
        if (view.getParent() == null) {
            container.addView(view);
        }
        return view;
    }

    @Override
    public void destroyItem(ViewGroup container, int position, Object object) {
        container.removeView((View) object);
    }

    @Override
    public int getItemPosition(Object object) {
        int index = views.indexOf(object);
        return index < 0 ? POSITION_NONE : index;
    }

    public View getView(int position) {
        return views.get(position);
    }

    /** Drops the page of the given view; returns the position it had (-1 if it was not shown). */
    public int removeView(ViewPager pager, View view) {
        int position = views.indexOf(view);
        if (position >= 0) {
            // Detaching the adapter first makes the pager drop its pages, and reattaching rebuilds
            // them from the shortened lists.
            pager.setAdapter(null);
            views.remove(position);
            pages.remove(position);
            pager.setAdapter(this);
        }
        return position;
    }

    public int getScreenWidth() {
        DisplayMetrics metrics = activity.getResources().getDisplayMetrics();
        return metrics.widthPixels;
    }

    /** The given size in density-independent pixels, in screen pixels (rounded). */
    public int GetDipsFromPixel(int pixels) {
        // Example: 10 dips on a screen of density 2.0 gives 20 pixels.
        return Math.round(TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, pixels,
                activity.getResources().getDisplayMetrics()));
    }
}
