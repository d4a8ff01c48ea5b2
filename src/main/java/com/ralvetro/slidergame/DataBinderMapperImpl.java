/*
 * Maps layout resources and tag strings to binding classes for three layouts. getDataBinder turns
 * a layout resource id into a private code 1 to 3 through INTERNAL_LAYOUT_ID_LOOKUP, checks the
 * root view's tag against the expected "layout/<name>_0" string and builds the matching binding.
 * getLayoutId does the reverse lookup, from tag to resource id, through InnerLayoutIdLookup, and
 * convertBrIdToString turns property ids into names through InnerBrLookup. collectDependencies
 * hands back one more mapper to consult.
 */
package com.ralvetro.slidergame;

import android.util.SparseArray;
import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBinderMapper;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.ralvetro.slidergame.databinding.FragmentGameLoadingViewBindingImpl;
import com.ralvetro.slidergame.databinding.FragmentSliderGameBindingImpl;
import com.ralvetro.slidergame.databinding.SliderGameListNewBindingImpl;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

public class DataBinderMapperImpl extends DataBinderMapper {
    /**
     * Property id to name table, read only by convertBrIdToString.
     */
    public static class InnerBrLookup {
        static final SparseArray<String> sKeys = new SparseArray<>(2);

        static {
            InnerBrLookup.sKeys.put(0, "_all");
            InnerBrLookup.sKeys.put(1, "gameFragmentViewModel");
        }

        private InnerBrLookup() {}
    }

    /**
     * Maps tag strings to layout resource ids; the keys are the same tag strings that
     * getDataBinder requires on root views.
     */
    public static class InnerLayoutIdLookup {
        static final HashMap<String, Integer> sKeys = new HashMap<>(3);

        static {
            InnerLayoutIdLookup.sKeys.put("layout/fragment_game_loading_view_0", Integer.valueOf(R.layout.fragment_game_loading_view));
            InnerLayoutIdLookup.sKeys.put("layout/fragment_slider_game_0", Integer.valueOf(R.layout.fragment_slider_game));
            InnerLayoutIdLookup.sKeys.put("layout/slider_game_list_new_0", Integer.valueOf(R.layout.slider_game_list_new));
        }

        private InnerLayoutIdLookup() {}
    }

    private static final int LAYOUT_FRAGMENTGAMELOADINGVIEW = 1;
    private static final int LAYOUT_FRAGMENTSLIDERGAME = 2;
    private static final int LAYOUT_SLIDERGAMELISTNEW = 3;
    /**
     * Maps layout resource ids to the private codes 1 to 3 above. SparseIntArray.get returns 0 for
     * an id not in the table, and getDataBinder treats that as a layout not handled here.
     */
    private static final SparseIntArray INTERNAL_LAYOUT_ID_LOOKUP;

    static {
        INTERNAL_LAYOUT_ID_LOOKUP = new SparseIntArray(3);
        DataBinderMapperImpl.INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_game_loading_view, 1);
        DataBinderMapperImpl.INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_slider_game, 2);
        DataBinderMapperImpl.INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.slider_game_list_new, 3);
    }

    public ViewDataBinding getDataBinder(DataBindingComponent component, View view, int layoutId) {
        // The parameter is reused to hold the private code. Example: R.layout.fragment_slider_game
        // becomes 2, which then requires the tag "layout/fragment_slider_game_0" and yields
        // FragmentSliderGameBindingImpl; an unknown layout becomes 0 and returns null.
        layoutId = DataBinderMapperImpl.INTERNAL_LAYOUT_ID_LOOKUP.get(layoutId);
        if(layoutId <= 0) {
            return null;
        }

        Object tag = view.getTag();
        if(tag == null) {
            throw new RuntimeException("view must have a tag");
        }

        // For a known layout with a non-null tag, a tag that does not equal the expected string
        // throws IllegalArgumentException rather than returning null.
        if(layoutId != 1) {
            if(layoutId != 2) {
                if(layoutId != 3) {
                    return null;
                }

                if("layout/slider_game_list_new_0".equals(tag)) {
                    return new SliderGameListNewBindingImpl(component, view);
                }

                throw new IllegalArgumentException("The tag for slider_game_list_new is invalid. Received: " + tag);
            }

            if("layout/fragment_slider_game_0".equals(tag)) {
                return new FragmentSliderGameBindingImpl(component, view);
            }

            throw new IllegalArgumentException("The tag for fragment_slider_game is invalid. Received: " + tag);
        }

        if("layout/fragment_game_loading_view_0".equals(tag)) {
            return new FragmentGameLoadingViewBindingImpl(component, view);
        }

        throw new IllegalArgumentException("The tag for fragment_game_loading_view is invalid. Received: " + tag);
    }

    public ViewDataBinding getDataBinder(DataBindingComponent component, View[] views, int layoutId) {
        // Returns null for every input; its only other effect is to throw when the layout is one
        // of the three known ones and the first view has no tag.
        if(views == null || views.length == 0) {
            return null;
        }

        if(DataBinderMapperImpl.INTERNAL_LAYOUT_ID_LOOKUP.get(layoutId) > 0 && views[0].getTag() == null) {
            throw new RuntimeException("view must have a tag");
        }

        return null;
    }

    public List<DataBinderMapper> collectDependencies() {
        ArrayList<DataBinderMapper> list = new ArrayList<>(1);
        list.add(new androidx.databinding.library.baseAdapters.DataBinderMapperImpl());
        return list;
    }

    public String convertBrIdToString(int id) {
        return DataBinderMapperImpl.InnerBrLookup.sKeys.get(id);
    }

    /**
     * Returns 0 for a null tag or one missing from InnerLayoutIdLookup, so 0 means unknown.
     */
    public int getLayoutId(String tag) {
        if(tag == null) {
            return 0;
        }

        Integer layoutId = DataBinderMapperImpl.InnerLayoutIdLookup.sKeys.get(tag);
        if(layoutId != null) {
            return layoutId.intValue();
        }

        return 0;
    }
}
