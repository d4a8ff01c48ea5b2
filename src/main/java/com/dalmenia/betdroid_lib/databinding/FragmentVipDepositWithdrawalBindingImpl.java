/*
 * Wires the VIP deposit/withdrawal layout's views into the binding's fields and keeps the text of
 * one view, vipImportantDesc, in step with a StringResourcesService variable. The constructor maps
 * the inflated tree into a 22-slot array, hands the slots to the superclass, then calls
 * invalidateAll so that a first binding pass is scheduled. setStringResources stores the service,
 * sets dirty bit 0x1 and requests a rebind. executeBindings later takes and clears the dirty bits
 * under the lock, then reads one string key from the service, or uses an empty string when there
 * is no service. mDirtyFlags is the state these methods share, and it is always read and written
 * inside synchronized(this).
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

public class FragmentVipDepositWithdrawalBindingImpl extends FragmentVipDepositWithdrawalBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Maps each view id to its slot in the bindings array. Slots 0 and 1 are not listed here;
        // they are the root and vipImportantDesc, the two views whose tags the constructor clears
        // after mapping.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.vip_layout, 2);
        sViewsWithIds.put(R.id.vip_logo, 3);
        sViewsWithIds.put(R.id.vip_amount_title, 4);
        sViewsWithIds.put(R.id.vip_outer_layout, 5);
        sViewsWithIds.put(R.id.tv_usd, 6);
        sViewsWithIds.put(R.id.amount_layout, 7);
        sViewsWithIds.put(R.id.edt_amount, 8);
        sViewsWithIds.put(R.id.iv_clear, 9);
        sViewsWithIds.put(R.id.deposit_error_layout, 10);
        sViewsWithIds.put(R.id.deposit_error_image, 11);
        sViewsWithIds.put(R.id.deposit_error_text, 12);
        sViewsWithIds.put(R.id.vip_amount_text, 13);
        sViewsWithIds.put(R.id.vip_state, 14);
        sViewsWithIds.put(R.id.vip_select_bank, 15);
        sViewsWithIds.put(R.id.vip_important, 16);
        sViewsWithIds.put(R.id.lay_terms_conditions, 17);
        sViewsWithIds.put(R.id.amount_vip_terms_checkbox, 18);
        sViewsWithIds.put(R.id.tv_terms_conditions, 19);
        sViewsWithIds.put(R.id.proceed_payment, 20);
        sViewsWithIds.put(R.id.add_bank_acount, 21);
    }
    @NonNull
    private final FrameLayout rootLayout;

    public FragmentVipDepositWithdrawalBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // The array size is 22 because the highest slot in use is 21 (add_bank_acount) and slot 0
        // holds the root.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 22, sIncludes, sViewsWithIds));
    }
    private FragmentVipDepositWithdrawalBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The zero means the binding has no observable local fields, which is why onFieldChange
        // always returns false. The order of these casts must match the parameter order of the
        // superclass constructor, because each slot is assigned to the field at the same position.
        super(bindingComponent, root, 0
            , (com.google.android.material.button.MaterialButton) bindings[21]
            , (android.widget.RelativeLayout) bindings[7]
            , (android.widget.CheckBox) bindings[18]
            , (androidx.appcompat.widget.AppCompatImageView) bindings[11]
            , (android.widget.RelativeLayout) bindings[10]
            , (android.widget.TextView) bindings[12]
            , (androidx.appcompat.widget.AppCompatEditText) bindings[8]
            , (androidx.appcompat.widget.AppCompatImageView) bindings[9]
            , (android.widget.RelativeLayout) bindings[17]
            , (com.google.android.material.button.MaterialButton) bindings[20]
            , (android.widget.TextView) bindings[19]
            , (android.widget.TextView) bindings[6]
            , (android.widget.TextView) bindings[13]
            , (android.widget.TextView) bindings[4]
            , (android.widget.TextView) bindings[16]
            , (android.widget.TextView) bindings[1]
            , (android.widget.RelativeLayout) bindings[2]
            , (androidx.appcompat.widget.AppCompatImageView) bindings[3]
            , (android.widget.RelativeLayout) bindings[5]
            , (android.widget.TextView) bindings[15]
            , (android.widget.TextView) bindings[14]
            );
        this.rootLayout = (android.widget.FrameLayout) bindings[0];
        // Only the slot 0 and slot 1 views get their tags cleared after mapping. The views found
        // through sViewsWithIds keep their own tags.
        this.rootLayout.setTag(null);
        this.vipImportantDesc.setTag(null);
        // Links the root view to this binding, so a later lookup of the binding from the view
        // finds this instance.
        setRootTag(root);
        // Invalidating here makes the first pass set the text even if setStringResources is never
        // called. In that case the service is null, and vipImportantDesc gets "".
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Flag 1 (0x2) means "rebind everything". Plain assignment replaces any bits
                // already set, but 0x2 alone still passes the 0x3 test in executeBindings.
                mDirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Any set bit counts as pending, including the all-ones starting value of the field.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // BR.stringResources is the only variable id recognised. Any other id returns false, which
        // tells the caller that nothing was set. A value of the wrong type fails at the cast with
        // a ClassCastException.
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
        // The field is written before the dirty bit is set, so a pass that sees bit 0x1 also reads
        // the new service.
        this.mStringResources = StringResources;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        // Observers of this binding are told about the property first, and only then is the text
        // update scheduled.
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
            // The bits are taken and cleared in a single locked step. If a setter runs during the
            // pass, it sets fresh bits and schedules another pass, so its change is not lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        com.dalmenia.betdroid_lib.nativeNetwork.StringResourcesService stringResources = mStringResources;

        String androidTextVipImportantDescAndroidStringPXPVIPEnrollmentVIPPreferredDepositInfo2 = null;
        boolean stringResourcesNull = false;

        // The mask 0x3 covers flag 0 (the service changed) and flag 1 (invalidate all). For
        // example, right after construction dirtyFlags is 0x2, and 0x2 & 0x3 = 2, which is not
        // zero, so the text is refreshed.
        if ((dirtyFlags & 0x3L) != 0) {



                // Despite its name, stringResourcesNull is true when a service is present.
                stringResourcesNull = (stringResources) != (null);
            if ((dirtyFlags & 0x3L) != 0) {

                    if (stringResourcesNull) {
                            // Bits 0x8 and 0x4 record the non-null and null cases from the flag
                            // mapping. They are set on the local copy only, never on mDirtyFlags.
                            dirtyFlags |= 0x8L;
                    }
                    else {
                            dirtyFlags |= 0x4L;
                    }
            }


                if (stringResources != null) {
                    // read stringResources.getString("PXPVIPEnrollment.VIPPreferredDepositInfo2")
                    androidTextVipImportantDescAndroidStringPXPVIPEnrollmentVIPPreferredDepositInfo2 = stringResources.getString("PXPVIPEnrollment.VIPPreferredDepositInfo2");
                }
        }
        if ((dirtyFlags & 0x3L) != 0) {

            // When there is no service, the text is reset to "" so that text from an earlier
            // service does not stay on screen.
            if (stringResourcesNull) {
                TextViewBindingAdapter.setText(this.vipImportantDesc, androidTextVipImportantDescAndroidStringPXPVIPEnrollmentVIPPreferredDepositInfo2);
            }
            else {
                TextViewBindingAdapter.setText(this.vipImportantDesc, "");
            }
        }
    }
    /**
     * The starting value of all ones is replaced by 0x2 in the constructor's invalidateAll before
     * any pass runs.
     */
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): stringResources
        flag 1 (0x2L): null
        flag 2 (0x4L): stringResources == null
        flag 3 (0x8L): stringResources != null
    flag mapping end*/
}
