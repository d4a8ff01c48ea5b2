/*
 * Binds the VIP enrollment layout. The constructor maps the inflated view tree into a 19-slot
 * array, passes the named views to the superclass, and attaches the included status layout as a
 * child binding. The layout has no variables, so the only dirty state is one bit for a change in
 * the included layout and one bit for full invalidation, both kept in mDirtyFlags under the
 * instance lock. invalidateAll, hasPendingBindings, setLifecycleOwner and executeBindings each
 * also act on layoutStatus, so the included layout refreshes together with this one.
 */
package com.dalmenia.betdroid_lib.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.CheckBox;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatEditText;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LifecycleOwner;

import com.dalmenia.betdroid_lib.BR;
import com.dalmenia.betdroid_lib.R;
import com.google.android.material.button.MaterialButton;

public class VipEnrollBindingImpl extends VipEnrollBinding {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        // The 19 slots are: index 0 for the root ScrollView, 1 for the RelativeLayout, 2 for the
        // included status layout, and 3 to 18 for the views with ids listed below.
        sIncludes = new androidx.databinding.ViewDataBinding.IncludedLayouts(19);
        // The view at slot 1 includes status_info_layout, and its binding goes into slot 2. The
        // constructor later casts bindings[2] to StatusInfoLayoutBinding.
        sIncludes.setIncludes(1, 
            new String[] {"status_info_layout"},
            new int[] {2},
            new int[] {R.layout.status_info_layout});
        // Maps each resource id to its slot. The constructor's casts depend on these indexes, for
        // example bindings[17] must be btn_vip_enroll and bindings[18] btn_vip_enroll_cancel.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.deposit_enroll_title, 3);
        sViewsWithIds.put(R.id.deposit_enroll_info_layout, 4);
        sViewsWithIds.put(R.id.deposit_enroll_info_image, 5);
        sViewsWithIds.put(R.id.tv_vip_preffered_info, 6);
        sViewsWithIds.put(R.id.edt_driving_license, 7);
        sViewsWithIds.put(R.id.tv_selected_state, 8);
        sViewsWithIds.put(R.id.edt_routing_number, 9);
        sViewsWithIds.put(R.id.deposit_enroll_routingno_info, 10);
        sViewsWithIds.put(R.id.edt_verify_routing_number, 11);
        sViewsWithIds.put(R.id.deposit_enroll_verify_routingno_info, 12);
        sViewsWithIds.put(R.id.edt_account_number, 13);
        sViewsWithIds.put(R.id.edt_verify_account_number, 14);
        sViewsWithIds.put(R.id.deposit_enroll_terms_checkbox, 15);
        sViewsWithIds.put(R.id.deposit_enroll_terms_text, 16);
        sViewsWithIds.put(R.id.btn_vip_enroll, 17);
        sViewsWithIds.put(R.id.btn_vip_enroll_cancel, 18);
    }
    // views
    @NonNull
    private final android.widget.ScrollView mboundView0;
    @NonNull
    private final android.widget.RelativeLayout mboundView1;

    public VipEnrollBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 19, sIncludes, sViewsWithIds));
    }
    private VipEnrollBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 1 is the number of observed local fields. The only one is field 0, layoutStatus,
        // which onFieldChange dispatches.
        super(bindingComponent, root, 1
            , (com.google.android.material.button.MaterialButton) bindings[17]
            , (com.google.android.material.button.MaterialButton) bindings[18]
            , (androidx.appcompat.widget.AppCompatImageView) bindings[5]
            , (android.widget.RelativeLayout) bindings[4]
            , (androidx.appcompat.widget.AppCompatImageView) bindings[10]
            , (android.widget.CheckBox) bindings[15]
            , (android.widget.TextView) bindings[16]
            , (androidx.appcompat.widget.AppCompatImageView) bindings[3]
            , (androidx.appcompat.widget.AppCompatImageView) bindings[12]
            , (androidx.appcompat.widget.AppCompatEditText) bindings[13]
            , (androidx.appcompat.widget.AppCompatEditText) bindings[7]
            , (androidx.appcompat.widget.AppCompatEditText) bindings[9]
            , (androidx.appcompat.widget.AppCompatEditText) bindings[14]
            , (androidx.appcompat.widget.AppCompatEditText) bindings[11]
            , (com.dalmenia.betdroid_lib.databinding.StatusInfoLayoutBinding) bindings[2]
            , (android.widget.TextView) bindings[8]
            , (android.widget.TextView) bindings[6]
            );
        // Registers the included binding as a child, so it is rebound and invalidated along with
        // this binding.
        setContainedBinding(this.layoutStatus);
        this.mboundView0 = (android.widget.ScrollView) bindings[0];
        // The two container views have no id, so their binding tags are cleared once they have
        // been mapped.
        this.mboundView0.setTag(null);
        this.mboundView1 = (android.widget.RelativeLayout) bindings[1];
        this.mboundView1.setTag(null);
        setRootTag(root);
        // Marks everything dirty so that the first executeBindings run actually happens.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Sets flag 1 (0x2) by assignment rather than OR, so any pending layoutStatus bit
                // is dropped; the full rebind covers it anyway.
                mDirtyFlags = 0x2L;
        }
        layoutStatus.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Work is pending if any local flag is set or if the included layout has pending work
            // of its own.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        if (layoutStatus.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        // The layout declares no variables, so nothing is stored and every id is answered with
        // true.
        boolean variableSet = true;
        return variableSet;
    }

    @Override
    public void setLifecycleOwner(@Nullable androidx.lifecycle.LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        // Passes the same owner down so the included layout's observers follow the same lifecycle.
        layoutStatus.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Local field 0 is layoutStatus, matching flag 0 in the mapping at the end of the class.
        switch (localFieldId) {
            case 0 :
                return onChangeLayoutStatus((com.dalmenia.betdroid_lib.databinding.StatusInfoLayoutBinding) object, fieldId);
        }
        return false;
    }
    private boolean onChangeLayoutStatus(com.dalmenia.betdroid_lib.databinding.StatusInfoLayoutBinding LayoutStatus, int fieldId) {
        // Only a whole-binding change (BR._all) sets flag 0 and asks for a rebind by returning
        // true. A specific fieldId from the child is ignored.
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }

    @Override
    public void executeBindings() {
        synchronized(this) {
            // Clears the flags first. This binding has no expressions of its own, so the only work
            // is running the child's pending bindings.
            mDirtyFlags = 0;
        }
        executeBindingsOn(layoutStatus);
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): layoutStatus
        flag 1 (0x2L): null
        flag mapping end*/
}
