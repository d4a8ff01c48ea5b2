/*
 * Fills the fragment_deposit views and sets the info text from a string-resource service. The id
 * table places seventeen views in slots 2 to 18, while the constructor reads slot 1 as
 * depositInfoText and slot 0 as the FrameLayout root. setStringResources stores the service, sets
 * dirty bit 0x1 and requests a rebind. executeBindings later snapshots and clears the flags under
 * a lock. If the variable changed or a full rebind is pending, it looks up the info string and
 * writes it into depositInfoText, or writes an empty string when there is no service.
 */
package com.dalmenia.betdroid_lib.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.dalmenia.betdroid_lib.BR;
import com.dalmenia.betdroid_lib.R;

public class FragmentDepositBindingImpl extends FragmentDepositBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds = new android.util.SparseIntArray();
    static {
        sViewsWithIds.put(R.id.deposit_info_layout, 2);
        sViewsWithIds.put(R.id.deposit_info_image, 3);
        sViewsWithIds.put(R.id.iv_payment, 4);
        sViewsWithIds.put(R.id.deposit_amount_text, 5);
        sViewsWithIds.put(R.id.deposit_amount_outer_layout, 6);
        sViewsWithIds.put(R.id.deposit_currency, 7);
        sViewsWithIds.put(R.id.deposit_amount_layout, 8);
        sViewsWithIds.put(R.id.deposit_amount, 9);
        sViewsWithIds.put(R.id.iv_clear, 10);
        sViewsWithIds.put(R.id.deposit_error_layout, 11);
        sViewsWithIds.put(R.id.deposit_error_image, 12);
        sViewsWithIds.put(R.id.deposit_error_text, 13);
        sViewsWithIds.put(R.id.deposit_add_layout, 14);
        sViewsWithIds.put(R.id.deposit_amount_value50, 15);
        sViewsWithIds.put(R.id.deposit_amount_value100, 16);
        sViewsWithIds.put(R.id.deposit_amount_value200, 17);
        sViewsWithIds.put(R.id.proceed_payment, 18);
    }
    // views
    @NonNull
    private final android.widget.FrameLayout mboundView0;

    public FragmentDepositBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // 19 is the array length: the root, slot 1 and the seventeen id slots 2 to 18.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 19, sIncludes, sViewsWithIds));
    }
    private FragmentDepositBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (android.widget.LinearLayout) bindings[14]
            , (androidx.appcompat.widget.AppCompatEditText) bindings[9]
            , (android.widget.RelativeLayout) bindings[8]
            , (android.widget.RelativeLayout) bindings[6]
            , (android.widget.TextView) bindings[5]
            , (android.widget.TextView) bindings[16]
            , (android.widget.TextView) bindings[17]
            , (android.widget.TextView) bindings[15]
            , (android.widget.TextView) bindings[7]
            , (androidx.appcompat.widget.AppCompatImageView) bindings[12]
            , (android.widget.RelativeLayout) bindings[11]
            , (android.widget.TextView) bindings[13]
            , (androidx.appcompat.widget.AppCompatImageView) bindings[3]
            , (android.widget.RelativeLayout) bindings[2]
            , (android.widget.TextView) bindings[1]
            , (androidx.appcompat.widget.AppCompatImageView) bindings[10]
            , (androidx.appcompat.widget.AppCompatImageView) bindings[4]
            , (com.google.android.material.button.MaterialButton) bindings[18]
            );
        // Clears the tag on depositInfoText, as is done for the root below.
        this.depositInfoText.setTag(null);
        this.mboundView0 = (android.widget.FrameLayout) bindings[0];
        this.mboundView0.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x2 is the full-rebind flag. Because the 0x3 mask in executeBindings includes
                // it, the info text is computed on the first pass even if setStringResources was
                // never called.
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

    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Only BR.stringResources belongs to this layout. Any other id leaves the binding
        // unchanged and returns false.
        if (BR.stringResources == variableId) {
            setStringResources((com.dalmenia.betdroid_lib.nativeNetwork.StringResourcesService) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setStringResources(@Nullable com.dalmenia.betdroid_lib.nativeNetwork.StringResourcesService StringResources) {
        // The field is stored before the flag is raised, so any executeBindings pass that sees the
        // flag also sees the new service.
        this.mStringResources = StringResources;
        synchronized(this) {
            // OR-ing keeps any pending 0x2 full-rebind bit instead of overwriting it.
            mDirtyFlags |= 0x1L;
        }
        // Observers of this binding hear about the change before the rebind is scheduled.
        notifyPropertyChanged(BR.stringResources);
        super.requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Copying and zeroing the flags in one locked step means a setter call during this
            // pass raises a fresh flag. That call then triggers another pass instead of being
            // lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        com.dalmenia.betdroid_lib.nativeNetwork.StringResourcesService stringResources = mStringResources;
        boolean stringResourcesNotNull = false;
        java.lang.String stringResourcesDepositPXPCardDepositDepositPaymentInfoStringResourcesStringDepositPXPCardDepositDepositPaymentInfoStringValue = null;
        java.lang.String depositInfoTextValue = null;

        // 0x3 covers a changed variable (0x1) or a full rebind (0x2). Example: right after
        // construction the flags are 0x2 and the service is null, so 0x4 is set and the text below
        // becomes an empty string.
        if ((dirtyFlags & 0x3L) != 0) {
            stringResourcesNotNull = (stringResources != null);
            if (stringResourcesNotNull) {
                dirtyFlags |= 0x8L;
            }
            else {
                dirtyFlags |= 0x4L;
            }
        }
        // the lookup only runs when a string resource service is present
        if ((dirtyFlags & 0x8L) != 0 && stringResources != null) {
            stringResourcesDepositPXPCardDepositDepositPaymentInfoStringResourcesStringDepositPXPCardDepositDepositPaymentInfoStringValue = stringResources.getString("PXPCardDeposit.DepositPaymentInfo");
        }
        if ((dirtyFlags & 0x3L) != 0) {
            // If the service returns null for the key, that null is passed on as it is.
            // TextViewBindingAdapter.setText leaves the view alone when the new text equals the
            // current text.
            depositInfoTextValue = stringResourcesNotNull ? stringResourcesDepositPXPCardDepositDepositPaymentInfoStringResourcesStringDepositPXPCardDepositDepositPaymentInfoStringValue : "";
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.depositInfoText, depositInfoTextValue);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): stringResources
        flag 1 (0x2L): null
        flag 2 (0x4L): stringResources == null
        flag 3 (0x8L): stringResources != null
    flag mapping end*/
}
