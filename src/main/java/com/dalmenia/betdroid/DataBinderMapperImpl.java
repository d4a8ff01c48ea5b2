/*
 * Data binding mapper for the app module. It registers no layouts of its own, so both
 * getDataBinder overloads return null and getLayoutId returns 0. The binding-variable names and
 * the list from collectDependencies let the data binding library resolve bindings through the
 * mappers of three other modules.
 */
package com.dalmenia.betdroid;

import android.util.SparseArray;
import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBinderMapper;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

public class DataBinderMapperImpl extends DataBinderMapper {
  // Layouts of this module that need a tagged root view; none are registered
  public static final SparseIntArray LAYOUT_ID_LOOKUP = new SparseIntArray(0);

  public DataBinderMapperImpl() {
  }

  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent bindingComponent, View view,
      int layoutId) {
	    // LAYOUT_ID_LOOKUP is empty, so get returns its default 0 and the tag check is skipped for
	    // every layout id.
	    if (LAYOUT_ID_LOOKUP.get(layoutId) > 0) {
	        if (view.getTag() == null) {
	            throw new RuntimeException("view must have a tag");
	        }
	    }
	    return null;
  }

  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent bindingComponent, View[] views,
      int layoutId) {
	    // A null or empty array yields null before views[0] is read.
	    if(views == null || views.length == 0){
	    	return null;
	    }
	    if (LAYOUT_ID_LOOKUP.get(layoutId) > 0) {
	        if (views[0].getTag() == null) {
	            throw new RuntimeException("view must have a tag");
	        }
	    }
	    return null;
  }

  @Override
  public int getLayoutId(String tag) {
    if (tag == null) {
      return 0;
    }
    // The map is empty, so any tag gives 0, the same result as a null tag.
    Integer tmpVal = LayoutIdMap.layoutIds.get(tag);
    return tmpVal == null ? 0 : tmpVal;
  }

  @Override
  public String convertBrIdToString(int localId) {
    // Returns null for any id outside 0 to 5.
    String tmpVal = BrIdNames.brIdNames.get(localId);
    return tmpVal;
  }

  @Override
  public List<DataBinderMapper> collectDependencies() {
    ArrayList<DataBinderMapper> result = new ArrayList<DataBinderMapper>(3);
    result.add(new androidx.databinding.library.baseAdapters.DataBinderMapperImpl());
    result.add(new com.ralvetro.slidergame.DataBinderMapperImpl());
    result.add(new com.dalmenia.betdroid_lib.DataBinderMapperImpl());
    return result;
  }

  public abstract static class BrIdNames {
    /**
     * The key is the binding variable id: 0 is the "_all" entry and the rest follow in name order.
     */
    public static final SparseArray<String> brIdNames = new SparseArray<String>(6);

    static {
      brIdNames.put(0, "_all");
      brIdNames.put(1, "depositInfo");
      brIdNames.put(2, "gameFragmentViewModel");
      brIdNames.put(3, "isEpcotEnabled");
      brIdNames.put(4, "isVisible");
      brIdNames.put(5, "stringResources");
    }
  }

  public abstract static class LayoutIdMap {
    public static final HashMap<String, Integer> layoutIds = new HashMap<String, Integer>(0);
  }
}
