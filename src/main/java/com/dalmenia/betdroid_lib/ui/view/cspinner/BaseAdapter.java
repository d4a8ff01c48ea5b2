/*
 * An ArrayAdapter subclass that keeps its own item list and reports changes to a single
 * OnDataChangeListener. Mutators change the list and call the listener only when notifyOnChange is
 * true. notifyDataSetChanged always calls the listener and does not call the superclass. getItem
 * stamps each returned item with its list index. Filtering, sorting, item ids and drop-down
 * resources throw IllegalAccessError.
 */
package com.dalmenia.betdroid_lib.ui.view.cspinner;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.Filter;

import java.util.Arrays;
import java.util.Collection;
import java.util.Comparator;
import java.util.List;

public abstract class BaseAdapter<T extends BaseItem> extends ArrayAdapter<T> {

    protected Context context;
    protected List<T> items;
    protected OnDataChangeListener onDataChangeListener;
    /**
     * This defaults to false, so add, addAll, clear and insert stay silent until
     * setNotifyOnChange(true). Until then, callers must call notifyDataSetChanged themselves.
     */
    protected boolean notifyOnChange;

    public BaseAdapter(Context context, List<T> items) {
        // The resource ids are 0 because subclasses build every view. All overrides here read and
        // change the items field rather than the superclass storage.
        super(context, 0, 0, items);
        this.context = context;
        this.items = items;
    }

    private void notifyChange(boolean needNotify) {
        if (onDataChangeListener != null && needNotify) {
            onDataChangeListener.onDataChange();
        }
    }

    @Override
    public void add(T object) {
        items.add(object);
        notifyChange(notifyOnChange);
    }

    @Override
    public void addAll(Collection<? extends T> items) {
        // Null or empty input returns early, so the listener is not called.
        if (items == null || items.size() == 0) {
            return;
        }
        this.items.addAll(items);
        notifyChange(notifyOnChange);
    }

    @Override
    public void addAll(T ... items) {
        if (items == null || items.length == 0) {
            return;
        }
        this.items.addAll(Arrays.asList(items));
        notifyChange(notifyOnChange);
    }

    @Override
    public void clear() {
        // Clearing an already empty list returns without notifying.
        if (this.items.isEmpty()) {
            return;
        }
        this.items.clear();
        notifyChange(notifyOnChange);
    }

    @Override
    public Context getContext() {
        return context;
    }

    @Override
    public int getCount() {
        return items.size();
    }

    @Override
    public abstract View getDropDownView(int position, View convertView, ViewGroup parent);

    @Override
    public T getItem(int position) {
        // realIndex is written on the shared item object each time it is fetched, so it holds the
        // index of the latest fetch. An out-of-range position throws from List.get.
        T item = items.get(position);
        item.setRealIndex(position);
        return item;
    }

    @Override
    public Filter getFilter() {
        throw new IllegalAccessError("Method getFilter() in " + this.getClass().getName() + " not implemented");
    }

    @Override
    public long getItemId(int position) {
        throw new IllegalAccessError("Method getItemId() in " + this.getClass().getName() + " not implemented");
    }

    @Override
    public int getPosition(T item) {
        // Returns -1 when the item is absent. Matching uses equals.
        return items.indexOf(item);
    }

    @Override
    public abstract View getView(int position, View convertView, ViewGroup parent);

    @Override
    public void insert(T object, int index) {
        this.items.add(index, object);
        notifyChange(notifyOnChange);
    }

    @Override
    public void notifyDataSetChanged() {
        // Ignores notifyOnChange, so this is the way to push changes made while notification was
        // off.
        notifyChange(true);
    }

    @Override
    public void remove(T object) {
        items.remove(object);
    }

    @Override
    public void setDropDownViewResource(int resource) {
        throw new IllegalAccessError("Method setDropDownViewResource() in " + this.getClass().getName() + " not implemented");
    }

    @Override
    public void setNotifyOnChange(boolean notifyOnChange) {
        this.notifyOnChange = notifyOnChange;
    }

    public void setOnDataChangeListener(OnDataChangeListener listener) {
        this.onDataChangeListener = listener;
    }

    @Override
    public void sort(Comparator<? super T> comparator) {
        throw new IllegalAccessError("Method sort() in " + this.getClass().getName() + " not implemented");
    }
}
