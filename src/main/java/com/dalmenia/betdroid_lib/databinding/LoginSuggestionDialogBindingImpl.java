/*
 * Fills the login suggestion dialog's views from a StringResourcesService. Setting the service
 * marks bit 0x1 dirty, notifies observers and asks for a rebind. executeBindings later reads five
 * keyed strings and writes them to the header, the content text and the three frame views. The
 * constructor collects the views into a seven-slot array, passes them to the abstract parent,
 * clears their lookup tags and calls invalidateAll, so the first pass runs even before a service
 * is set. The dirty-flag word is read and written only under the instance lock.
 */
package com.dalmenia.betdroid_lib.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.dalmenia.betdroid_lib.BR;
import com.dalmenia.betdroid_lib.R;

public class LoginSuggestionDialogBindingImpl extends LoginSuggestionDialogBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        // Only close_iv is found by its ID. Slots 1 to 5 are the tagged views the constructor
        // reads and untags, and slot 0 is the root.
        sViewsWithIds.put(R.id.close_iv, 6);
    }
    // views
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;

    public LoginSuggestionDialogBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 7, sIncludes, sViewsWithIds));
    }
    private LoginSuggestionDialogBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The arguments follow the parent's alphabetical parameter order, not slot order. For
        // example, frameThree is slot 5 and frameTwo is slot 4, so swapping these two casts would
        // bind the wrong frame.
        super(bindingComponent, root, 0
            , (androidx.appcompat.widget.AppCompatImageView) bindings[6]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[2]
            , (com.dalmenia.betdroid_lib.wrapper_handler.nevada.ui.views.LoginSuggestionFrameView) bindings[3]
            , (com.dalmenia.betdroid_lib.wrapper_handler.nevada.ui.views.LoginSuggestionFrameView) bindings[5]
            , (com.dalmenia.betdroid_lib.wrapper_handler.nevada.ui.views.LoginSuggestionFrameView) bindings[4]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[1]
            );
        // Removes the lookup tags only after the parent has stored the views, since mapBindings
        // has already used them.
        this.contentTv.setTag(null);
        this.frameOne.setTag(null);
        this.frameThree.setTag(null);
        this.frameTwo.setTag(null);
        this.headerTv.setTag(null);
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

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

    public void setStringResources(@Nullable com.dalmenia.betdroid_lib.nativeNetwork.StringResourcesService StringResources) {
        this.mStringResources = StringResources;
        // The bit is set under the same lock that executeBindings uses to snapshot and zero the
        // word. A change therefore lands either in the pass that is running or in the next one.
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        // Observers registered for BR.stringResources learn of the change, and requestRebind then
        // schedules executeBindings rather than running it inline.
        notifyPropertyChanged(BR.stringResources);
        super.requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observable fields are tracked, so a field change never triggers a rebind.
        return false;
    }

    @Override
    public void executeBindings() {
        // The flags are copied and zeroed in one locked block. A setter that runs while the views
        // are being updated sets a fresh bit and gets another pass.
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.String stringResourcesLoginSuggestionDialogFrameTwoContent = null;
        java.lang.String stringResourcesLoginSuggestionDialogFrameThreeContent = null;
        java.lang.String stringResourcesLoginSuggestionHeaderText = null;
        com.dalmenia.betdroid_lib.nativeNetwork.StringResourcesService stringResources = mStringResources;
        java.lang.String stringResourcesLoginSuggestionContentText = null;
        java.lang.String stringResourcesLoginSuggestionDialogFrameOneContent = null;

        // Mask 0x3 joins the variable bit and the invalidate bit. After construction the flags are
        // 0x2, and after setStringResources they include 0x1; either case gives a nonzero result
        // here.
        if ((dirtyFlags & 0x3L) != 0) {



                // With no service set, all five strings stay null but are still written below, so
                // the views receive null text and null frame content.
                if (stringResources != null) {
                    stringResourcesLoginSuggestionDialogFrameTwoContent = stringResources.getString("LoginSuggestion.FrameContent2");
                    stringResourcesLoginSuggestionDialogFrameOneContent = stringResources.getString("LoginSuggestion.FrameContent1");
                    stringResourcesLoginSuggestionHeaderText = stringResources.getString("LoginSuggestion.Header");
                    stringResourcesLoginSuggestionContentText = stringResources.getString("LoginSuggestion.ContentText");
                    stringResourcesLoginSuggestionDialogFrameThreeContent = stringResources.getString("LoginSuggestion.FrameContent3");
                }
        }
        if ((dirtyFlags & 0x3L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.contentTv, stringResourcesLoginSuggestionContentText);
            // Each frame gets the string whose number matches its name, passed through the static
            // loadImage method on LoginSuggestionFrameView.
            com.dalmenia.betdroid_lib.wrapper_handler.nevada.ui.views.LoginSuggestionFrameView.loadImage(this.frameOne, stringResourcesLoginSuggestionDialogFrameOneContent);
            com.dalmenia.betdroid_lib.wrapper_handler.nevada.ui.views.LoginSuggestionFrameView.loadImage(this.frameThree, stringResourcesLoginSuggestionDialogFrameThreeContent);
            com.dalmenia.betdroid_lib.wrapper_handler.nevada.ui.views.LoginSuggestionFrameView.loadImage(this.frameTwo, stringResourcesLoginSuggestionDialogFrameTwoContent);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.headerTv, stringResourcesLoginSuggestionHeaderText);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): stringResources
        flag 1 (0x2L): null
    flag mapping end*/
}
