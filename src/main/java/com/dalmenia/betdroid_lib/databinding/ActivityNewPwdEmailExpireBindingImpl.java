/*
 * Concrete binding for activity_new_pwd_email_expire that fills the views from a 23-slot array and
 * sets the hints of the email and password fields. Text comes from the StringResourcesService
 * variable. A call to setStringResources or invalidateAll sets a bit in mDirtyFlags and requests a
 * rebind. Later, executeBindings takes those bits under a lock and clears them. When bit 0x1 or
 * 0x2 was set, it reads two placeholder strings from the service and applies them as hints. An
 * empty string is used instead when the service is null.
 */
package com.dalmenia.betdroid_lib.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.dalmenia.betdroid_lib.BR;
import com.dalmenia.betdroid_lib.R;

public class ActivityNewPwdEmailExpireBindingImpl extends ActivityNewPwdEmailExpireBinding {

    /**
     * Null because this layout declares no included layouts.
     */
    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    /**
     * Maps view ids to slots 3 to 22 of the bindings array. Slots 0, 1 and 2 stay free for the
     * root, edtEmail and edtPassword, which carry binding expressions and are found by their tags
     * instead.
     */
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.root_lay, 3);
        sViewsWithIds.put(R.id.toolbar, 4);
        sViewsWithIds.put(R.id.logo, 5);
        sViewsWithIds.put(R.id.header_tv, 6);
        sViewsWithIds.put(R.id.content_tv, 7);
        sViewsWithIds.put(R.id.user_icon, 8);
        sViewsWithIds.put(R.id.lock_icon, 9);
        sViewsWithIds.put(R.id.email_entry, 10);
        sViewsWithIds.put(R.id.password_frame, 11);
        sViewsWithIds.put(R.id.tv_title, 12);
        sViewsWithIds.put(R.id.rule_number, 13);
        sViewsWithIds.put(R.id.rule_alphabet, 14);
        sViewsWithIds.put(R.id.rule_uppercase_lowercase, 15);
        sViewsWithIds.put(R.id.rule_min_max, 16);
        sViewsWithIds.put(R.id.rule_special, 17);
        sViewsWithIds.put(R.id.rule_email_name, 18);
        sViewsWithIds.put(R.id.btn_save, 19);
        sViewsWithIds.put(R.id.btn_cancel, 20);
        sViewsWithIds.put(R.id.btn_change_password, 21);
        sViewsWithIds.put(R.id.change_pwds_btns, 22);
    }
    /**
     * The root NestedScrollView, at slot 0. It has no id field in the superclass.
     */
    @NonNull
    private final androidx.core.widget.NestedScrollView mboundView0;

    public ActivityNewPwdEmailExpireBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings walks the inflated tree and fills an array of 23 slots, one more than the
        // highest slot, 22.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 23, sIncludes, sViewsWithIds));
    }
    private ActivityNewPwdEmailExpireBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The casts must follow the superclass's parameter order, not slot order. For example,
        // btnCancel comes first but sits at slot 20, matching R.id.btn_cancel in sViewsWithIds.
        super(bindingComponent, root, 0
            , (com.google.android.material.button.MaterialButton) bindings[20]
            , (com.google.android.material.button.MaterialButton) bindings[21]
            , (com.google.android.material.button.MaterialButton) bindings[19]
            , (androidx.constraintlayout.widget.Group) bindings[22]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[7]
            , (androidx.appcompat.widget.AppCompatEditText) bindings[1]
            , (com.dalmenia.betdroid_lib.ui.view.ShowHidePasswordEditText) bindings[2]
            , (androidx.constraintlayout.widget.Group) bindings[10]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[6]
            , (androidx.appcompat.widget.AppCompatImageView) bindings[9]
            , (androidx.appcompat.widget.AppCompatImageView) bindings[5]
            , (android.widget.LinearLayout) bindings[11]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[3]
            , (com.dalmenia.betdroid_lib.wrapper_handler.nevada.ui.views.PasswordRuleFrameView) bindings[14]
            , (com.dalmenia.betdroid_lib.wrapper_handler.nevada.ui.views.PasswordRuleFrameView) bindings[18]
            , (com.dalmenia.betdroid_lib.wrapper_handler.nevada.ui.views.PasswordRuleFrameView) bindings[16]
            , (com.dalmenia.betdroid_lib.wrapper_handler.nevada.ui.views.PasswordRuleFrameView) bindings[13]
            , (com.dalmenia.betdroid_lib.wrapper_handler.nevada.ui.views.PasswordRuleFrameView) bindings[17]
            , (com.dalmenia.betdroid_lib.wrapper_handler.nevada.ui.views.PasswordRuleFrameView) bindings[15]
            , (com.google.android.material.appbar.MaterialToolbar) bindings[4]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[12]
            , (androidx.appcompat.widget.AppCompatImageView) bindings[8]
            );
        // Clears the tags that mapBindings used to find the bound views, once they have been
        // found.
        this.edtEmail.setTag(null);
        this.edtPassword.setTag(null);
        this.mboundView0 = (androidx.core.widget.NestedScrollView) bindings[0];
        this.mboundView0.setTag(null);
        // Stores this binding on the root so that later lookups by view can return it.
        setRootTag(root);
        // Forces a first executeBindings, so the hints get set even if setStringResources is never
        // called.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Bit 0x2 stands for "everything". It falls inside the 0x3 mask that
                // executeBindings tests, so a full pass recomputes both hints.
                mDirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        // Reads the flags under the same lock the writers use. Any non-zero bit, including the
        // initial all-ones value, counts as pending.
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
        // BR.stringResources is the only variable id this layout accepts. Any other id returns
        // false, and the value is ignored.
        if (BR.stringResources == variableId) {
            setStringResources((com.dalmenia.betdroid_lib.nativeNetwork.StringResourcesService) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setStringResources(@Nullable com.dalmenia.betdroid_lib.nativeNetwork.StringResourcesService StringResources) {
        // Assigned before the dirty bit is set, so a pass that sees bit 0x1 also sees the new
        // service.
        this.mStringResources = StringResources;
        synchronized(this) {
            // Bit 0x1 marks the variable as changed.
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(BR.stringResources);
        // Schedules executeBindings rather than running it now, so several setter calls in a row
        // lead to a single pass.
        super.requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Returns false for any change, matching the zero local field count passed to the
        // superclass.
        return false;
    }

    @Override
    public void executeBindings() {
        // Copies and clears the flags under the lock, so a setter call made while this pass runs
        // schedules a new pass and is not lost.
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        com.dalmenia.betdroid_lib.nativeNetwork.StringResourcesService stringResources = mStringResources;
        boolean stringResourcesNotNull = false;
        java.lang.String stringResourcesResetEmailHeaderPlaceholder = null;
        java.lang.String stringResourcesResetEmailPasswordHeaderPlaceholder = null;
        java.lang.String emailHint = null;
        java.lang.String passwordHint = null;

        // 0x3 covers both 0x1, a variable change, and 0x2, invalidateAll.
        if ((dirtyFlags & 0x3L) != 0) {
            // read stringResources != null
            stringResourcesNotNull = (stringResources) != (null);
            if(stringResourcesNotNull) {
                    // The flags 0x8 and 0x20 select the getString calls below. The flags 0x4 and
                    // 0x10, used for the null case, are not tested later in this method.
                    dirtyFlags |= 0x8L;
                    dirtyFlags |= 0x20L;
            }
            else {
                    dirtyFlags |= 0x4L;
                    dirtyFlags |= 0x10L;
            }
        }
        // the placeholder texts are only read when the service is present
        if ((dirtyFlags & 0x20L) != 0 && stringResources != null) {
            stringResourcesResetEmailHeaderPlaceholder = stringResources.getString("ResetEmailHeaderPlaceholder");
        }
        if ((dirtyFlags & 0x8L) != 0 && stringResources != null) {
            stringResourcesResetEmailPasswordHeaderPlaceholder = stringResources.getString("ResetEmailPasswordHeaderPlaceholder");
        }
        if ((dirtyFlags & 0x3L) != 0) {
            // For example, after setStringResources(null) the flags become 0x1 | 0x4 | 0x10.
            // Neither getString call runs, and both hints are set to "".
            emailHint = stringResourcesNotNull ? stringResourcesResetEmailHeaderPlaceholder : "";
            passwordHint = stringResourcesNotNull ? stringResourcesResetEmailPasswordHeaderPlaceholder : "";
            this.edtEmail.setHint(emailHint);
            this.edtPassword.setHint(passwordHint);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
