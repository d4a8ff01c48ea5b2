/*
 * Concrete binding for change_password_activity. It has no variables and no expressions, so its
 * job ends once the constructor has filled the fields. mapBindings fills an 11-slot array: slot 0
 * holds the root ConstraintLayout and slots 1 to 10 hold the id-bearing views. The constructor
 * casts these slots into the superclass's fields. The dirty-flag methods keep ViewDataBinding's
 * rebind cycle working, but an executeBindings pass only resets the flags.
 */
package com.dalmenia.betdroid_lib.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.dalmenia.betdroid_lib.R;

public class ChangePasswordActivityBindingImpl extends ChangePasswordActivityBinding  {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new android.util.SparseIntArray();
        // Slots start at 1 because slot 0 holds the untagged root.
        sViewsWithIds.put(R.id.tv_tiltle_help_txt, 1);
        sViewsWithIds.put(R.id.iv_new_password, 2);
        sViewsWithIds.put(R.id.edt_new_password, 3);
        sViewsWithIds.put(R.id.iv_repeat_new_password, 4);
        sViewsWithIds.put(R.id.edt_repeat_new_password, 5);
        sViewsWithIds.put(R.id.btn_cancel, 6);
        sViewsWithIds.put(R.id.btn_change_password, 7);
        sViewsWithIds.put(R.id.margin_start_guideline, 8);
        sViewsWithIds.put(R.id.margin_end_guideline, 9);
        sViewsWithIds.put(R.id.guideline2, 10);
    }
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;

    public ChangePasswordActivityBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // 11 is one more than the highest slot, 10.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 11, sIncludes, sViewsWithIds));
    }
    private ChangePasswordActivityBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Arguments follow the superclass's parameter order, so slot numbers jump around. For
        // example, btnCancel is slot 6 and edtNewPassword is slot 3.
        super(bindingComponent, root, 0
            , (com.google.android.material.button.MaterialButton) bindings[6]
            , (com.google.android.material.button.MaterialButton) bindings[7]
            , (com.dalmenia.betdroid_lib.ui.view.ShowHidePasswordEditText) bindings[3]
            , (com.dalmenia.betdroid_lib.ui.view.ShowHidePasswordEditText) bindings[5]
            , (androidx.constraintlayout.widget.Guideline) bindings[10]
            , (androidx.appcompat.widget.AppCompatImageView) bindings[2]
            , (androidx.appcompat.widget.AppCompatImageView) bindings[4]
            , (androidx.constraintlayout.widget.Guideline) bindings[9]
            , (androidx.constraintlayout.widget.Guideline) bindings[8]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[1]
            );
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        // Clears the root's tag once mapBindings has used it to locate the root.
        this.mboundView0.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x1 is the only flag bit this binding uses.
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
        // Returns true for any id without storing anything, since this binding declares no
        // variables.
        boolean variableSet = true;
            return variableSet;
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public void executeBindings() {
        // this layout has no bound expressions
        synchronized(this) {
            // Clearing the flags makes hasPendingBindings return false after the first pass.
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
