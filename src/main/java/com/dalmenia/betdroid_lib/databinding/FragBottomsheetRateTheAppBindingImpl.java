/*
 * Implements the rate-the-app bottom sheet binding. A static id-to-slot table lets mapBindings
 * collect the inflated views into a 35-slot array. The private constructor passes them in
 * parameter order to FragBottomsheetRateTheAppBinding and keeps the root NestedScrollView from
 * slot 0. The single variable, isEpcotEnabled, reaches mIsEpcotEnabled either through its setter
 * or through setVariable by BR id. mDirtyFlags, guarded by the instance lock, is raised by
 * invalidateAll, reported by hasPendingBindings and cleared by executeBindings, which writes
 * nothing to the views.
 */
package com.dalmenia.betdroid_lib.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.widget.NestedScrollView;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.airbnb.lottie.LottieAnimationView;
import com.dalmenia.betdroid_lib.BR;
import com.dalmenia.betdroid_lib.R;
import com.dalmenia.betdroid_lib.ui.view.LoadingButton;
import com.dalmenia.betdroid_lib.ui.view.RatingContainer;

public class FragBottomsheetRateTheAppBindingImpl extends FragBottomsheetRateTheAppBinding {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;

    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        // Slots 1 to 34 follow this table, and slot 0 is kept for the root, which has no id. That
        // is why 35 slots are requested below, and any view added to the table must fit within
        // that count.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.bottomSheet, 1);
        sViewsWithIds.put(R.id.ll_close, 2);
        sViewsWithIds.put(R.id.btn_close, 3);
        sViewsWithIds.put(R.id.img_handle, 4);
        sViewsWithIds.put(R.id.rts_thumbsup, 5);
        sViewsWithIds.put(R.id.rtaEntryScreen, 6);
        sViewsWithIds.put(R.id.rtaEntryScreen_title, 7);
        sViewsWithIds.put(R.id.rtaEntryScreen_desc, 8);
        sViewsWithIds.put(R.id.rtaEntryScreen_desc2, 9);
        sViewsWithIds.put(R.id.rtaEntryScreen_negative_btn, 10);
        sViewsWithIds.put(R.id.rtaEntryScreen_positive_btn, 11);
        sViewsWithIds.put(R.id.feedbackScreen, 12);
        sViewsWithIds.put(R.id.feedback_title, 13);
        sViewsWithIds.put(R.id.rating_bar, 14);
        sViewsWithIds.put(R.id.rating_bar_images, 15);
        sViewsWithIds.put(R.id.star1, 16);
        sViewsWithIds.put(R.id.star2, 17);
        sViewsWithIds.put(R.id.star3, 18);
        sViewsWithIds.put(R.id.star4, 19);
        sViewsWithIds.put(R.id.star5, 20);
        sViewsWithIds.put(R.id.feedback_desc, 21);
        sViewsWithIds.put(R.id.feedback_edit_text, 22);
        sViewsWithIds.put(R.id.feedback_submit_btn, 23);
        sViewsWithIds.put(R.id.thankYouScreen, 24);
        sViewsWithIds.put(R.id.rtaFinal_Done_Lottie, 25);
        sViewsWithIds.put(R.id.thankyou_screen_title, 26);
        sViewsWithIds.put(R.id.thankyou_screen_desc, 27);
        sViewsWithIds.put(R.id.rtaFinalScr_Done_Btn, 28);
        sViewsWithIds.put(R.id.img_success, 29);
        sViewsWithIds.put(R.id.v4_thankYouScreen, 30);
        sViewsWithIds.put(R.id.v4_thankyou_screen_title, 31);
        sViewsWithIds.put(R.id.v4_thankyou_screen_desc, 32);
        sViewsWithIds.put(R.id.v4_rtaFinalScr_Done_Btn, 33);
        sViewsWithIds.put(R.id.v4_img_success, 34);
    }
    // views
    @NonNull
    private final androidx.core.widget.NestedScrollView mboundView0;

    public FragBottomsheetRateTheAppBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings walks the tree under root and fills the 35-slot array using this table
        // before the private constructor runs.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 35, sIncludes, sViewsWithIds));
    }
    private FragBottomsheetRateTheAppBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Each slot is cast and passed in the superclass's parameter order. For example,
        // feedbackDesc, the third view parameter, takes bindings[21], the slot that
        // R.id.feedback_desc was given above, so every cast must agree with the view type stored
        // at its slot.
        super(bindingComponent, root, 0
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[1]
            , (android.widget.Button) bindings[3]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[21]
            , (android.widget.EditText) bindings[22]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[12]
            , (com.dalmenia.betdroid_lib.ui.view.LoadingButton) bindings[23]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[13]
            , (android.widget.ImageView) bindings[4]
            , (android.widget.ImageView) bindings[29]
            , (android.widget.RelativeLayout) bindings[2]
            , (com.dalmenia.betdroid_lib.ui.view.RatingContainer) bindings[14]
            , (android.widget.LinearLayout) bindings[15]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[6]
            , (android.widget.TextView) bindings[8]
            , (android.widget.TextView) bindings[9]
            , (android.widget.Button) bindings[10]
            , (android.widget.Button) bindings[11]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[7]
            , (com.airbnb.lottie.LottieAnimationView) bindings[25]
            , (android.widget.Button) bindings[28]
            , (android.widget.ImageView) bindings[5]
            , (androidx.appcompat.widget.AppCompatImageView) bindings[16]
            , (androidx.appcompat.widget.AppCompatImageView) bindings[17]
            , (androidx.appcompat.widget.AppCompatImageView) bindings[18]
            , (androidx.appcompat.widget.AppCompatImageView) bindings[19]
            , (androidx.appcompat.widget.AppCompatImageView) bindings[20]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[24]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[27]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[26]
            , (android.widget.ImageView) bindings[34]
            , (android.widget.Button) bindings[33]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[30]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[32]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[31]
            );
        this.mboundView0 = (androidx.core.widget.NestedScrollView) bindings[0];
        // Clears the tag by which the mapping found the root, which has no id.
        this.mboundView0.setTag(null);
        // Records this binding on root so a later lookup from the view returns it.
        setRootTag(root);
        // Replaces the all-ones value left by the field initializer with a single bit and asks for
        // the first rebind.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Any nonzero value makes hasPendingBindings report true until executeBindings
                // clears it.
                mDirtyFlags = 0x2L;
        }
        // Called outside the lock. requestRebind schedules a later executeBindings pass rather
        // than binding here.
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
        // Only the isEpcotEnabled id is accepted. setVariable(BR.isEpcotEnabled, Boolean.TRUE)
        // stores TRUE and returns true, while any other id returns false and changes nothing. A
        // non-Boolean value for that id fails the cast with ClassCastException.
        if (BR.isEpcotEnabled == variableId) {
            setIsEpcotEnabled((java.lang.Boolean) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setIsEpcotEnabled(@Nullable java.lang.Boolean IsEpcotEnabled) {
        // Stores the value only; it sets no dirty bit and requests no rebind, so nothing on screen
        // changes from this call.
        this.mIsEpcotEnabled = IsEpcotEnabled;
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // The local field count of 0 passed to super means no observable fields are registered, so
        // there is no change to react to.
        return false;
    }

    @Override
    public void executeBindings() {
        synchronized(this) {
            // Clearing the flags is the whole binding pass, since no expression in this layout
            // writes to a view.
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
