/*
 * Connects the add-bank-account layout's views to typed fields, with no data variables to bind.
 * The static id table tells mapBindings which array slot each view id fills. The public
 * constructor builds that 13-slot array, and the private one casts each slot into the matching
 * superclass field, clears the root tag and marks the binding dirty. Because there is nothing to
 * compute, executeBindings only clears the dirty flag. hasPendingBindings therefore reports true
 * from construction until the first executeBindings pass.
 */
package com.dalmenia.betdroid_lib.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.dalmenia.betdroid_lib.R;

public class FragmentAddBankAccountBindingImpl extends FragmentAddBankAccountBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds = new android.util.SparseIntArray();
    static {
        sViewsWithIds.put(R.id.add_acnt_info_layout, 1);
        sViewsWithIds.put(R.id.add_acnt_info_image, 2);
        sViewsWithIds.put(R.id.add_acnt_info_title, 3);
        sViewsWithIds.put(R.id.add_acnt_description, 4);
        sViewsWithIds.put(R.id.add_acnt_title, 5);
        sViewsWithIds.put(R.id.add_acnt_logo, 6);
        sViewsWithIds.put(R.id.edt_bank_account_number, 7);
        sViewsWithIds.put(R.id.edt_confirm_bank_account_number, 8);
        sViewsWithIds.put(R.id.routing_number, 9);
        sViewsWithIds.put(R.id.iv_routing_number_info, 10);
        sViewsWithIds.put(R.id.add_acnt_submit, 11);
        sViewsWithIds.put(R.id.add_acnt_cancel, 12);
    }
    // views
    @NonNull
    private final android.widget.ScrollView mboundView0;

    public FragmentAddBankAccountBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // 13 is the array length: the root at slot 0 plus the twelve id entries in slots 1 to 12.
        // Adding an id with a slot of 13 or more without raising this count would index past the
        // array.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 13, sIncludes, sViewsWithIds));
    }
    private FragmentAddBankAccountBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The local field count is 0 because this binding observes no fields. Each cast must match
        // the view's type in the layout, or the cast throws ClassCastException at construction.
        super(bindingComponent, root, 0
            , (com.google.android.material.button.MaterialButton) bindings[12]
            , (android.widget.TextView) bindings[4]
            , (android.widget.ImageView) bindings[2]
            , (android.widget.RelativeLayout) bindings[1]
            , (android.widget.TextView) bindings[3]
            , (androidx.appcompat.widget.AppCompatImageView) bindings[6]
            , (com.google.android.material.button.MaterialButton) bindings[11]
            , (android.widget.TextView) bindings[5]
            , (androidx.appcompat.widget.AppCompatEditText) bindings[7]
            , (androidx.appcompat.widget.AppCompatEditText) bindings[8]
            , (androidx.appcompat.widget.AppCompatImageView) bindings[10]
            , (androidx.appcompat.widget.AppCompatEditText) bindings[9]
            );
        this.mboundView0 = (android.widget.ScrollView) bindings[0];
        // Drops the tag that mapBindings used to locate the root, leaving the view's tag null.
        this.mboundView0.setTag(null);
        setRootTag(root);
        // Sets the lone dirty flag and schedules a rebind, so the first executeBindings pass runs
        // even though nothing was set.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x1 is the only flag this binding defines, and it stands for a full rebind.
                // Plain assignment replaces the all-ones starting value.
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
            // With no expressions to evaluate, clearing the flag is the whole pass. Afterwards
            // hasPendingBindings returns false until invalidateAll runs again.
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): null
    flag mapping end*/
}
