/*
 * Maps the withdrawal layout's views into FragmentWithdrawalBinding's fields and keeps the caption
 * of the proceedPayment button in step with a StringResourcesService. The constructor fills a
 * 15-slot array from the view tree and calls invalidateAll, which schedules a first pass.
 * setStringResources stores the service, sets dirty bit 0x1 and requests a rebind. executeBindings
 * takes and clears the bits under the lock, then reads the caption key from the service, or writes
 * "" when there is no service. All access to mDirtyFlags happens inside synchronized(this).
 */
package com.dalmenia.betdroid_lib.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;

import com.dalmenia.betdroid_lib.BR;
import com.dalmenia.betdroid_lib.R;

public class FragmentWithdrawalBindingImpl extends FragmentWithdrawalBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // View ids map to slots 2 through 14. Slot 0 is the root and slot 1 is proceedPayment;
        // these are the two views whose tags the constructor clears.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.iv_payment, 2);
        sViewsWithIds.put(R.id.withdrawal_amount_outer_layout, 3);
        sViewsWithIds.put(R.id.withdrawal_currency, 4);
        sViewsWithIds.put(R.id.withdrawal_amount_layout, 5);
        sViewsWithIds.put(R.id.withdrawal_amount, 6);
        sViewsWithIds.put(R.id.iv_clear, 7);
        sViewsWithIds.put(R.id.withdrawal_error_layout, 8);
        sViewsWithIds.put(R.id.withdrawal_error_image, 9);
        sViewsWithIds.put(R.id.withdrawal_error_text, 10);
        sViewsWithIds.put(R.id.hint_transation_header, 11);
        sViewsWithIds.put(R.id.lay_account_info, 12);
        sViewsWithIds.put(R.id.paypal_account_lable, 13);
        sViewsWithIds.put(R.id.paypal_account_id, 14);
    }
    @NonNull
    private final FrameLayout rootLayout;

    public FragmentWithdrawalBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // The size is 15 because slot 14 (paypal_account_id) is the highest slot used.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 15, sIncludes, sViewsWithIds));
    }
    private FragmentWithdrawalBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The casts follow the superclass parameter order, not the slot order. For example,
        // bindings[11] comes first because hintTransationHeader is the first view parameter.
        super(bindingComponent, root, 0
            , (androidx.appcompat.widget.AppCompatTextView) bindings[11]
            , (androidx.appcompat.widget.AppCompatImageView) bindings[7]
            , (androidx.appcompat.widget.AppCompatImageView) bindings[2]
            , (android.widget.LinearLayout) bindings[12]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[14]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[13]
            , (com.google.android.material.button.MaterialButton) bindings[1]
            , (androidx.appcompat.widget.AppCompatEditText) bindings[6]
            , (android.widget.RelativeLayout) bindings[5]
            , (android.widget.RelativeLayout) bindings[3]
            , (android.widget.TextView) bindings[4]
            , (androidx.appcompat.widget.AppCompatImageView) bindings[9]
            , (android.widget.RelativeLayout) bindings[8]
            , (android.widget.TextView) bindings[10]
            );
        this.rootLayout = (android.widget.FrameLayout) bindings[0];
        this.rootLayout.setTag(null);
        // proceedPayment is a MaterialButton, which extends TextView, so
        // TextViewBindingAdapter.setText can set its caption.
        this.proceedPayment.setTag(null);
        setRootTag(root);
        // Without this call, a binding that never receives a service would keep the layout's own
        // caption. With it, the first pass writes "".
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Writes 0x2 (flag 1) and drops any other bits. That value alone is enough to pass
                // the 0x3 test.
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

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Any id other than BR.stringResources makes this return false and leaves the binding
        // unchanged.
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
        this.mStringResources = StringResources;
        synchronized(this) {
            // Bit 0x1 is set after the field is stored, so the next pass reads the new value.
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(BR.stringResources);
        // Requests a rebind, which schedules executeBindings.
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
            dirtyFlags = mDirtyFlags;
            // Snapshot and reset happen together under the lock. A change arriving during the pass
            // therefore sets new bits and is handled by the following pass.
            mDirtyFlags = 0;
        }
        com.dalmenia.betdroid_lib.nativeNetwork.StringResourcesService stringResources = mStringResources;

        String androidTextProceedPaymentAndroidStringPXPPaymentWithdrawalButtonCaption = null;
        boolean stringResourcesNull = false;

        // Either flag 0 or flag 1 triggers the update. For example, after setStringResources(s),
        // the bits hold at least 0x1, and 0x1 & 0x3 = 1, so the caption is re-read from s.
        if ((dirtyFlags & 0x3L) != 0) {



                // stringResourcesNull is true exactly when the service is not null.
                stringResourcesNull = (stringResources) != (null);
            if ((dirtyFlags & 0x3L) != 0) {

                    if (stringResourcesNull) {
                            dirtyFlags |= 0x8L;
                    }
                    else {
                            dirtyFlags |= 0x4L;
                    }
            }


                // The key "PXPPayment.WithdrawalButtonCaption" is looked up only when a service is
                // present.
                if (stringResources != null) {
                    // read stringResources.getString("PXPPayment.WithdrawalButtonCaption")
                    androidTextProceedPaymentAndroidStringPXPPaymentWithdrawalButtonCaption = stringResources.getString("PXPPayment.WithdrawalButtonCaption");
                }
        }
        if ((dirtyFlags & 0x3L) != 0) {

            if (stringResourcesNull) {
                TextViewBindingAdapter.setText(this.proceedPayment, androidTextProceedPaymentAndroidStringPXPPaymentWithdrawalButtonCaption);
            }
            else {
                // A missing service clears the caption instead of keeping the previous one.
                TextViewBindingAdapter.setText(this.proceedPayment, "");
            }
        }
    }
    /**
     * The constructor overwrites this all-ones value with 0x2 before the first pass.
     */
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): stringResources
        flag 1 (0x2L): null
        flag 2 (0x4L): stringResources == null
        flag 3 (0x8L): stringResources != null
    flag mapping end*/
}
