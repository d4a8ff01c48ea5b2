/*
 * Binds a login screen's texts, hints and input length limits to a StringResourcesService and
 * passes rebinds down to an included status layout. setStringResources stores the service and
 * marks flag 0x2, and invalidateAll marks flag 0x4. executeBindings then turns those bits into one
 * bit per looked-up value, reads only the values whose bits are set and pushes the results into
 * the views. The included pinResetStatus binding is invalidated, checked for pending work, given
 * the lifecycle owner and executed together with this one, so its state follows this binding's
 * calls.
 */
package com.dalmenia.betdroid_lib.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.dalmenia.betdroid_lib.BR;
import com.dalmenia.betdroid_lib.R;

public class NativeLoginNevadaBindingImpl extends NativeLoginNevadaBinding  {

    /**
     * Marks bindings slot 1 (the inner ConstraintLayout) as the host of a status_info_layout
     * include, whose binding lands at index 8 of the 22-slot array.
     */
    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    /**
     * Views reached only by id, with no bound expression, get bindings indices 9 to 21, so
     * mapBindings can put them in their slots.
     */
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = new androidx.databinding.ViewDataBinding.IncludedLayouts(22);
        sIncludes.setIncludes(1, 
            new String[] {"status_info_layout"},
            new int[] {8},
            new int[] {R.layout.status_info_layout});
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.iv_logo, 9);
        sViewsWithIds.put(R.id.lay_login, 10);
        sViewsWithIds.put(R.id.user_icon, 11);
        sViewsWithIds.put(R.id.lock_icon, 12);
        sViewsWithIds.put(R.id.login_lable, 13);
        sViewsWithIds.put(R.id.btn_login, 14);
        sViewsWithIds.put(R.id.btn_cancel, 15);
        sViewsWithIds.put(R.id.tv_dummy_footer_text, 16);
        sViewsWithIds.put(R.id.btn_pin_reset_status, 17);
        sViewsWithIds.put(R.id.barrier1, 18);
        sViewsWithIds.put(R.id.margin_start_guideline, 19);
        sViewsWithIds.put(R.id.margin_end_guideline, 20);
        sViewsWithIds.put(R.id.tv_login_footer_text, 21);
    }
    // views
    @NonNull
    private final androidx.core.widget.NestedScrollView mboundView0;
    /**
     * The inner ConstraintLayout at index 1 hosts the include; it is kept as a field so its tag
     * can be cleared after mapping.
     */
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView1;

    /**
     * mapBindings walks the inflated tree and fills a 22-slot array, using the include table and
     * the id table, before the private constructor casts each slot.
     */
    public NativeLoginNevadaBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 22, sIncludes, sViewsWithIds));
    }
    /**
     * A local field count of 1 reserves observed field 0 for pinResetStatus. The casts follow the
     * parent constructor's parameter order, not index order; for example, the Barrier at index 18
     * comes first.
     */
    private NativeLoginNevadaBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 1
            , (androidx.constraintlayout.widget.Barrier) bindings[18]
            , (com.google.android.material.button.MaterialButton) bindings[15]
            , (com.google.android.material.button.MaterialButton) bindings[14]
            , (com.google.android.material.button.MaterialButton) bindings[17]
            , (com.google.android.material.button.MaterialButton) bindings[6]
            , (com.dalmenia.betdroid_lib.ui.view.ShowHidePasswordEditText) bindings[5]
            , (com.google.android.material.textfield.TextInputEditText) bindings[7]
            , (androidx.appcompat.widget.AppCompatImageView) bindings[9]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[10]
            , (androidx.appcompat.widget.AppCompatImageView) bindings[12]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[13]
            , (androidx.constraintlayout.widget.Guideline) bindings[20]
            , (androidx.constraintlayout.widget.Guideline) bindings[19]
            , (com.dalmenia.betdroid_lib.databinding.StatusInfoLayoutBinding) bindings[8]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[16]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[2]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[3]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[4]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[21]
            , (androidx.appcompat.widget.AppCompatImageView) bindings[11]
            );
        // Views at indices 0 to 7 carry expression tags from the layout, and those tags are set to
        // null once the views have been mapped.
        this.btnRegistration.setTag(null);
        this.edtPassword.setTag(null);
        this.edtUserName.setTag(null);
        this.mboundView0 = (androidx.core.widget.NestedScrollView) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView1 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[1];
        this.mboundView1.setTag(null);
        // Registering the include makes its change events arrive in onFieldChange as local field
        // 0.
        setContainedBinding(this.pinResetStatus);
        this.tvForgotPin.setTag(null);
        this.tvLoginDynamicRegistraionOne.setTag(null);
        this.tvLoginDynamicRegistraionTwo.setTag(null);
        setRootTag(root);
        // The dirty flags start as all ones, and this call replaces them with 0x4, which schedules
        // the first full bind.
        invalidateAll();
    }

    /**
     * Setting 0x4 replaces the earlier bits rather than adding to them. Because 0x4 lies inside
     * the 0x6 mask that executeBindings tests, all eight string and limit values are recomputed.
     * The included binding is invalidated too.
     */
    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x4L;
        }
        pinResetStatus.invalidateAll();
        requestRebind();
    }

    /**
     * Reports pending work if this binding has any dirty bit or the included status binding has
     * work of its own.
     */
    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        if (pinResetStatus.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    /**
     * Accepts only BR.stringResources and returns false for any other id. A value of the wrong
     * type makes the cast throw ClassCastException.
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
     * The reference is stored before bit 0x2 is set, so the next executeBindings reads the new
     * service. The observers are notified, and requestRebind then schedules the pass.
     */
    @Override
    public void setStringResources(@Nullable com.dalmenia.betdroid_lib.nativeNetwork.StringResourcesService StringResources) {
        this.mStringResources = StringResources;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(BR.stringResources);
        super.requestRebind();
    }
    /**
     * Forwards the owner to the included binding so that both use the same lifecycle.
     */
    @Override
    public void setLifecycleOwner(@Nullable androidx.lifecycle.LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        this.pinResetStatus.setLifecycleOwner(lifecycleOwner);
    }

    /**
     * Only local field 0, the included status binding, is handled; any other field id reports no
     * change.
     */
    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangePinResetStatus((com.dalmenia.betdroid_lib.databinding.StatusInfoLayoutBinding) object, fieldId);
        }
        return false;
    }
    /**
     * Marks bit 0x1 only when the change covers all of the include's properties (BR._all). No view
     * in this binding tests that bit, and the include rebinds through executeBindingsOn.
     */
    private boolean onChangePinResetStatus(com.dalmenia.betdroid_lib.databinding.StatusInfoLayoutBinding PinResetStatus, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }

    /**
     * Reads each value only when its bit is set, picks either the loaded value or a default for
     * it, and writes all eight view properties whenever 0x2 or 0x4 was dirty.
     */
    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        // The flags are copied and cleared under the lock, so a setter that runs during this pass
        // sets fresh bits for the next pass instead of being lost.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        com.dalmenia.betdroid_lib.nativeNetwork.StringResourcesService stringResources = mStringResources;
        boolean stringResourcesJavaLangObjectNull = false;
        java.lang.String privateStringResourcesForgotPassword = null;
        int integerPasswordLimit = 0;
        java.lang.String privateStringResourcesUserNameHxt = null;
        java.lang.String privateStringResourcesDyRegistrt1 = null;
        int userNameLimit = 0;
        java.lang.String privateStringResourcesPasswordHxt = null;
        java.lang.String privateStringResourcesDyRegistrt2 = null;
        java.lang.String registrationNow = null;
        java.lang.String userNameHint = null;
        java.lang.String passwordHint = null;
        java.lang.String dynamicRegistrationOneText = null;
        java.lang.String forgotPasswordText = null;
        java.lang.String registrationNowText = null;
        int userNameMaxLength = 0;
        int passwordMaxLength = 0;
        java.lang.String dynamicRegistrationTwoText = null;

        // A non-null service adds the even bits 0x10 to 0x40000 (0x55550), which enable the eight
        // getString reads. A null service adds the odd bits 0x8 to 0x20000 (0x2aaa8), which no
        // read tests, so nothing is fetched.
        if ((dirtyFlags & 0x6L) != 0) {

                // read (StringResources) != (null)
                stringResourcesJavaLangObjectNull = (stringResources) != (null);
            if((dirtyFlags & 0x6L) != 0) {
                // one flag per value for the loaded string, its neighbour for the default
                if(stringResourcesJavaLangObjectNull) {
                        dirtyFlags |= 0x55550L;
                }
                else {
                        dirtyFlags |= 0x2aaa8L;
                }
            }
        }
        if ((dirtyFlags & 0x40000L) != 0) {

                if (stringResources != null) {
                    // read StringResources.getString(LoginForgotPassword)
                    privateStringResourcesForgotPassword = stringResources.getString("LoginForgotPassword");
                }
        }
        // Integer.parseInt throws NumberFormatException if the looked-up string is null or not a
        // decimal integer. This bit is only set when the service is non-null.
        if ((dirtyFlags & 0x10L) != 0) {

                // read Integer.parseInt(StringResources.getString(LoginPasswordMaxlimit))
                integerPasswordLimit = Integer.parseInt(stringResources != null ? stringResources.getString("LoginPasswordMaxlimit") : null);
        }
        if ((dirtyFlags & 0x40L) != 0) {

                if (stringResources != null) {
                    // read StringResources.getString(LoginUserNamePlaceholder)
                    privateStringResourcesUserNameHxt = stringResources.getString("LoginUserNamePlaceholder");
                }
        }
        if ((dirtyFlags & 0x4000L) != 0) {

                if (stringResources != null) {
                    // read StringResources.getString(Login.DynamicRegister1)
                    privateStringResourcesDyRegistrt1 = stringResources.getString("Login.DynamicRegister1");
                }
        }
        // For example, if the service returns "12" here, userNameLimit becomes 12, which later
        // becomes the user name field's maximum length.
        if ((dirtyFlags & 0x400L) != 0) {

                // read Integer.parseInt(StringResources.getString(LoginUserNameMaxlimit))
                userNameLimit = Integer.parseInt(stringResources != null ? stringResources.getString("LoginUserNameMaxlimit") : null);
        }
        if ((dirtyFlags & 0x100L) != 0) {

                if (stringResources != null) {
                    // read StringResources.getString(LoginPasswordPlaceholder)
                    privateStringResourcesPasswordHxt = stringResources.getString("LoginPasswordPlaceholder");
                }
        }
        if ((dirtyFlags & 0x1000L) != 0) {

                if (stringResources != null) {
                    // read StringResources.getString(Login.DynamicRegister2)
                    privateStringResourcesDyRegistrt2 = stringResources.getString("Login.DynamicRegister2");
                }
        }
        if ((dirtyFlags & 0x10000L) != 0) {

                if (stringResources != null) {
                    // read StringResources.getString(Login.RegisterNow)
                    registrationNow = stringResources.getString("Login.RegisterNow");
                }
        }

        // With no service, every text and hint falls back to "", the user name limit to 10 and the
        // password limit to 4. With a service, each value is whatever was read above.
        if ((dirtyFlags & 0x6L) != 0) {

                userNameHint = ((stringResourcesJavaLangObjectNull) ? (privateStringResourcesUserNameHxt) : (""));
                passwordHint = ((stringResourcesJavaLangObjectNull) ? (privateStringResourcesPasswordHxt) : (""));
                dynamicRegistrationOneText = ((stringResourcesJavaLangObjectNull) ? (privateStringResourcesDyRegistrt1) : (""));
                forgotPasswordText = ((stringResourcesJavaLangObjectNull) ? (privateStringResourcesForgotPassword) : (""));
                registrationNowText = ((stringResourcesJavaLangObjectNull) ? (registrationNow) : (""));
                userNameMaxLength = ((stringResourcesJavaLangObjectNull) ? (userNameLimit) : (10));
                passwordMaxLength = ((stringResourcesJavaLangObjectNull) ? (integerPasswordLimit) : (4));
                dynamicRegistrationTwoText = ((stringResourcesJavaLangObjectNull) ? (privateStringResourcesDyRegistrt2) : (""));
        }
        // batch finished
        if ((dirtyFlags & 0x6L) != 0) {

            // The views are written only when 0x2 or 0x4 was dirty. Hints go straight through
            // setHint, and the lengths go through the adapter's setMaxLength.
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.btnRegistration, registrationNowText);
            androidx.databinding.adapters.TextViewBindingAdapter.setMaxLength(this.edtPassword, passwordMaxLength);
            this.edtPassword.setHint(passwordHint);
            this.edtUserName.setHint(userNameHint);
            androidx.databinding.adapters.TextViewBindingAdapter.setMaxLength(this.edtUserName, userNameMaxLength);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvForgotPin, forgotPasswordText);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvLoginDynamicRegistraionOne, dynamicRegistrationOneText);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvLoginDynamicRegistraionTwo, dynamicRegistrationTwoText);
        }
        // Runs on every pass, even when no bit of this binding was dirty, so the include's own
        // pending changes are applied.
        executeBindingsOn(pinResetStatus);
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): pinResetStatus
        flag 1 (0x2L): stringResources
        flag 2 (0x4L): null
        flags 3 to 18 (0x8L to 0x40000L): stringResources != null ? loaded value : default
    */
}
