/*
 * Binds the deposit screen layout, which has no variables of its own, and keeps its two included
 * layouts, the problem view and the enrollment view, in step with it. The constructor resolves all
 * nineteen views through mapBindings, hands the typed ones to the base class and registers both
 * includes as contained bindings. Invalidation, pending checks, lifecycle owner and execution all
 * pass from this binding down to both children. A whole-binding change in either child sets that
 * child's own dirty bit here, so a rebind runs.
 */
package com.dalmenia.betdroid_lib.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.dalmenia.betdroid_lib.BR;
import com.dalmenia.betdroid_lib.R;

/**
 * Concrete binding of sightline_deposit_fragment with no variables; it only forwards lifecycle and
 * rebind work to its two included bindings (problem view and enrollment).
 */
public class SightlineDepositFragmentBindingImpl extends SightlineDepositFragmentBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        // Nineteen slots cover indices 0 to 18: the root, the container at 1, the two includes at
        // 2 and 3, and the id views at 4 through 18.
        sIncludes = new ViewDataBinding.IncludedLayouts(19);
        // Both layouts are included inside the view at index 1, taking slots 2 and 3 of the
        // bindings array.
        sIncludes.setIncludes(1, 
            new String[] {"sightline_problem_view", "sightline_enrollment_fragment"},
            new int[] {2, 3},
            new int[] {R.layout.sightline_problem_view,
                R.layout.sightline_enrollment_fragment});
        // Maps each view id to its slot in the bindings array; these indices must match the casts
        // in the private constructor.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.deposit_view, 4);
        sViewsWithIds.put(R.id.deposit_balance_layout, 5);
        sViewsWithIds.put(R.id.sightline_balance_caption, 6);
        sViewsWithIds.put(R.id.sightline_balance, 7);
        sViewsWithIds.put(R.id.sightline_balance_as_of_caption, 8);
        sViewsWithIds.put(R.id.sightline_balance_as_of, 9);
        sViewsWithIds.put(R.id.sightline_balance_may_change_text, 10);
        sViewsWithIds.put(R.id.deposit_deposit_title, 11);
        sViewsWithIds.put(R.id.tv_canot_deposit_reason, 12);
        sViewsWithIds.put(R.id.tv_ssn_lable, 13);
        sViewsWithIds.put(R.id.edt_ssn_number, 14);
        sViewsWithIds.put(R.id.tv_sight_line_deposit_deposit_amount_label, 15);
        sViewsWithIds.put(R.id.edt_deposit_amount, 16);
        sViewsWithIds.put(R.id.btn_deposit, 17);
        sViewsWithIds.put(R.id.btn_fund, 18);
    }
    /**
     * The root ScrollView and its inner LinearLayout have no ids in sViewsWithIds, so they are
     * taken from slots 0 and 1 and kept here rather than passed to the base class.
     */
    private final android.widget.ScrollView mboundView0;
    private final android.widget.LinearLayout mboundView1;

    /**
     * mapBindings walks the inflated tree once and fills a 19-slot array using sIncludes and
     * sViewsWithIds; the private constructor then reads that array by index.
     */
    public SightlineDepositFragmentBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 19, sIncludes, sViewsWithIds));
    }
    private SightlineDepositFragmentBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The value 2 is the local field count, one each for the problem view and enroll view so
        // their changes reach onFieldChange.
        super(bindingComponent, root, 2
            , (com.google.android.material.button.MaterialButton) bindings[17]
            , (com.google.android.material.button.MaterialButton) bindings[18]
            , (android.widget.RelativeLayout) bindings[5]
            , (android.widget.TextView) bindings[11]
            , (android.widget.LinearLayout) bindings[4]
            , (androidx.appcompat.widget.AppCompatEditText) bindings[16]
            , (androidx.appcompat.widget.AppCompatEditText) bindings[14]
            , (com.dalmenia.betdroid_lib.databinding.SightlineEnrollmentFragmentBinding) bindings[3]
            , (android.widget.TextView) bindings[7]
            , (android.widget.TextView) bindings[9]
            , (android.widget.TextView) bindings[8]
            , (android.widget.TextView) bindings[6]
            , (android.widget.TextView) bindings[10]
            , (com.dalmenia.betdroid_lib.databinding.SightlineProblemViewBinding) bindings[2]
            , (android.widget.TextView) bindings[12]
            , (android.widget.TextView) bindings[15]
            , (android.widget.TextView) bindings[13]
            );
        // Registering contained bindings makes their invalidation propagate to this binding
        // through onFieldChange.
        setContainedBinding(this.enrollView);
        // setTag(null) clears the tag that mapBindings used to find this view, leaving the tag
        // free for other use.
        this.mboundView0 = (android.widget.ScrollView) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView1 = (android.widget.LinearLayout) bindings[1];
        this.mboundView1.setTag(null);
        setContainedBinding(this.sightlineProblemView);
        // setRootTag attaches this binding to the root view, so a later bind on the same view can
        // find it.
        setRootTag(root);
        // invalidateAll must come last, after both included bindings are assigned, because it
        // calls invalidateAll on each of them.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Sets only the bit that has no backing variable, forcing one pass of
                // executeBindings without claiming any child changed.
                mDirtyFlags = 0x4L;
        }
        // Children are invalidated outside the lock so their own requestRebind calls cannot
        // contend with this binding's monitor.
        sightlineProblemView.invalidateAll();
        enrollView.invalidateAll();
        // requestRebind schedules executeBindings rather than running it at once.
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        // A child with pending work counts as pending here too, so a caller waiting for bindings
        // waits for the whole tree.
        if (sightlineProblemView.hasPendingBindings()) {
            return true;
        }
        if (enrollView.hasPendingBindings()) {
            return true;
        }
        // Example: with this binding's flags at 0 and only enrollView pending, the second child
        // check returns true; the result is false only when all three are clean.
        return false;
    }

    /**
     * No layout variables exist, so any id is reported as accepted and the value is ignored.
     */
    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        // The call changes nothing and schedules no rebind.
        boolean variableSet = true;
            return variableSet;
    }

    @Override
    public void setLifecycleOwner(@Nullable androidx.lifecycle.LifecycleOwner lifecycleOwner) {
        // The same owner is handed to both includes, so the whole tree shares one lifecycle owner.
        super.setLifecycleOwner(lifecycleOwner);
        sightlineProblemView.setLifecycleOwner(lifecycleOwner);
        enrollView.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Slot 0 is the problem view and slot 1 the enroll view, matching the flag mapping below.
        switch (localFieldId) {
            case 0 :
                return onChangeSightlineProblemView((com.dalmenia.betdroid_lib.databinding.SightlineProblemViewBinding) object, fieldId);
            case 1 :
                return onChangeEnrollView((com.dalmenia.betdroid_lib.databinding.SightlineEnrollmentFragmentBinding) object, fieldId);
        }
        // An unknown slot reports no change, so nothing is marked dirty.
        return false;
    }
    private boolean onChangeSightlineProblemView(com.dalmenia.betdroid_lib.databinding.SightlineProblemViewBinding SightlineProblemView, int fieldId) {
        // Only a whole-binding change marks this binding dirty; any other field id is left for the
        // child.
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            // Returning true reports that the change was handled and this binding needs a rebind.
            return true;
        }
        return false;
    }
    private boolean onChangeEnrollView(com.dalmenia.betdroid_lib.databinding.SightlineEnrollmentFragmentBinding EnrollView, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }

    @Override
    public void executeBindings() {
        synchronized(this) {
            // Flags are cleared before running children, so a change arriving during execution
            // schedules a fresh pass.
            mDirtyFlags = 0;
        }
        // The dirty bits are never read here. Each pass runs pending work on the problem view and
        // then on the enroll view, whichever bit was set.
        executeBindingsOn(sightlineProblemView);
        executeBindingsOn(enrollView);
    }
    /**
     * Starts with every bit set so the first check reports pending bindings before invalidateAll
     * runs.
     */
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): sightlineProblemView
        flag 1 (0x2L): enrollView
        flag 2 (0x4L): null
    flag mapping end*/
}
