/*
 * Binds a deposit menu layout whose views have no bound expressions. The constructor maps the
 * inflated tree into an eleven-slot array, hands the views that have ids to DepositMenuBinding,
 * and keeps the two containers without ids itself. invalidateAll, hasPendingBindings and
 * executeBindings share mDirtyFlags under the instance lock. invalidateAll raises it and requests
 * a rebind, and executeBindings only clears it, so no view is ever updated from data here.
 */
package com.dalmenia.betdroid_lib.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.dalmenia.betdroid_lib.R;

public class DepositMenuBindingImpl extends DepositMenuBinding {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        // Maps each view id to its slot in the bindings array. Slots 0 and 1 are left for the root
        // ScrollView and its LinearLayout, which have no id here, so the highest slot is 10 and
        // the array size passed below is 11.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.payplus, 2);
        sViewsWithIds.put(R.id.visa, 3);
        sViewsWithIds.put(R.id.mastercard, 4);
        sViewsWithIds.put(R.id.vip, 5);
        sViewsWithIds.put(R.id.paypal, 6);
        sViewsWithIds.put(R.id.deposit_error_layout, 7);
        sViewsWithIds.put(R.id.deposit_error_image, 8);
        sViewsWithIds.put(R.id.deposit_error_title, 9);
        sViewsWithIds.put(R.id.error_description, 10);
    }
    // views
    @NonNull
    private final android.widget.ScrollView mboundView0;
    @NonNull
    private final android.widget.LinearLayout mboundView1;

    public DepositMenuBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings fills the eleven-slot array from the view tree under root before the private
        // constructor runs.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 11, sIncludes, sViewsWithIds));
    }
    private DepositMenuBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The slots are passed in the superclass constructor's parameter order, not in slot order,
        // so each cast must match the view type at that slot. For example, slot 8 holds the view
        // keyed by deposit_error_image and is cast to ImageView.
        super(bindingComponent, root, 0
            , (android.widget.ImageView) bindings[8]
            , (android.widget.RelativeLayout) bindings[7]
            , (android.widget.TextView) bindings[9]
            , (android.widget.TextView) bindings[10]
            , (android.view.View) bindings[4]
            , (android.view.View) bindings[6]
            , (android.view.View) bindings[2]
            , (android.view.View) bindings[5]
            , (android.view.View) bindings[3]
            );
        this.mboundView0 = (android.widget.ScrollView) bindings[0];
        // Clears the tag by which the mapping found this view, which has no id.
        this.mboundView0.setTag(null);
        this.mboundView1 = (android.widget.LinearLayout) bindings[1];
        this.mboundView1.setTag(null);
        // Records this binding on the root view so a later lookup from that view returns it.
        setRootTag(root);
        // Runs after the field initializer has set mDirtyFlags to all ones, replaces that with a
        // single bit, and asks for the first rebind.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
            return variableSet;
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public void executeBindings() {
        synchronized(this) {
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
