/*
 * Fills a password-email-expiry screen's heading and body text from a StringResourcesService.
 * setStringResources stores the service, sets bit 0x1 and requests a rebind, while invalidateAll
 * sets bit 0x2. On the next executeBindings, either bit triggers both string lookups and writes
 * the results into headerTv and contentTv. The toolbar is reached by id only and is never written.
 */
package com.dalmenia.betdroid_lib.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.dalmenia.betdroid_lib.BR;
import com.dalmenia.betdroid_lib.R;

public class NewPwdEmailExpiryBindingImpl extends NewPwdEmailExpiryBinding  {

    /**
     * Null because the layout has no included layouts.
     */
    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    /**
     * Only the toolbar is found by id, at slot 3. Slots 1 and 2 are tagged text views, and slot 0
     * is the root.
     */
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.toolbar, 3);
    }
    // views
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;

    /**
     * mapBindings fills four slots: the root, the two text views and the toolbar.
     */
    public NewPwdEmailExpiryBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
    }
    /**
     * A local field count of 0 means nothing is observed. The header is slot 1 and the content is
     * slot 2, which is the reverse of the parameter order.
     */
    private NewPwdEmailExpiryBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (androidx.appcompat.widget.AppCompatTextView) bindings[2]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[1]
            , (com.google.android.material.appbar.MaterialToolbar) bindings[3]
            );
        // Tags are cleared only on the views that carry expression tags; the toolbar has none.
        this.contentTv.setTag(null);
        this.headerTv.setTag(null);
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    /**
     * Bit 0x2 alone is enough to rebind both texts, because executeBindings tests the mask 0x3.
     */
    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x2L;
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

    /**
     * Only BR.stringResources is accepted, and other ids return false. A value of another type
     * makes the cast throw ClassCastException.
     */
    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
            if (BR.stringResources == variableId) {
                setStringResources((com.dalmenia.betdroid_lib.nativeNetwork.StringResourcesService) variable);
            }
            else {
                variableSet = false;
            }
        return variableSet;
    }

    /**
     * Setting the service to null still marks bit 0x1. The next pass then writes null to both
     * texts instead of keeping the old strings.
     */
    @Override
    public void setStringResources(@Nullable com.dalmenia.betdroid_lib.nativeNetwork.StringResourcesService StringResources) {
        this.mStringResources = StringResources;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(BR.stringResources);
        super.requestRebind();
    }

    /**
     * No observable fields are registered, so every change is reported as not handled.
     */
    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    /**
     * Snapshots and clears the flags under the lock, then recomputes both strings if bit 0x1 or
     * 0x2 was set. For example, invalidateAll gives 0x2, 0x2 & 0x3 is non-zero, and both texts are
     * reloaded.
     */
    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.String stringResourcesGetStringPwdEmailExpiryT = null;
        java.lang.String stringResourcesGetStringPwdEmailExpiryH = null;
        com.dalmenia.betdroid_lib.nativeNetwork.StringResourcesService stringResources = mStringResources;

        if ((dirtyFlags & 0x3L) != 0) {



                // Both keys are read together, so a change to the service always refreshes the
                // heading and the body as a pair.
                if (stringResources != null) {
                    // read StringResources.getString(PwdEmailExpiryText)
                    stringResourcesGetStringPwdEmailExpiryT = stringResources.getString("PwdEmailExpiryText");
                    // read StringResources.getString(PwdEmailExpiryHeading)
                    stringResourcesGetStringPwdEmailExpiryH = stringResources.getString("PwdEmailExpiryHeading");
                }
        }
        // batch finished
        if ((dirtyFlags & 0x3L) != 0) {

            // Writes the looked-up strings, or null when there was no service, into the content
            // and heading views.
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.contentTv, stringResourcesGetStringPwdEmailExpiryT);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.headerTv, stringResourcesGetStringPwdEmailExpiryH);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): stringResources
        flag 1 (0x2L): null
    }
    */
}
