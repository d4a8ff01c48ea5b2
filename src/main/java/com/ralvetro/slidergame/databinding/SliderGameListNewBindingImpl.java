/*
 * Concrete binding for the game list card. At construction, mapBindings places the LinearLayout
 * top view in slot 0 and the card, image and name views in slots 1 to 3. The constructor passes
 * slots 1 to 3 to the superclass and keeps slot 0. A dirty-flag word, guarded by this object's
 * lock, tracks pending work. invalidateAll sets it, hasPendingBindings reads it, and
 * executeBindings clears it. The layout has no variables or observed fields, so a rebind only
 * resets the flag.
 */
package com.ralvetro.slidergame.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.ralvetro.slidergame.R;

public class SliderGameListNewBindingImpl extends SliderGameListNewBinding {

    /**
     * Null because this layout includes no other layouts.
     */
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Maps each view id to its slot in the bindings array. Slot 0 is kept for the top view, so
        // the three ids take 1 to 3 and the array needs 4 entries.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.card_text, 1);
        sViewsWithIds.put(R.id.drawable_img, 2);
        sViewsWithIds.put(R.id.game_name, 3);
    }
    // views
    @NonNull
    private final android.widget.LinearLayout mboundView0;

    public SliderGameListNewBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings fills a 4-slot array from the view tree using sViewsWithIds; the private
        // constructor below reads those slots by index.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
    }
    private SliderGameListNewBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Zero local fields, which is why onFieldChange has nothing to react to.
        super(bindingComponent, root, 0
            , (androidx.cardview.widget.CardView) bindings[1]
            , (androidx.appcompat.widget.AppCompatImageView) bindings[2]
            , (android.widget.TextView) bindings[3]
            );
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        // The top view's tag is cleared, and then setRootTag associates this binding with root.
        this.mboundView0.setTag(null);
        setRootTag(root);
        // Marks the binding dirty and schedules a rebind, so executeBindings runs once after
        // construction.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // One bit is enough because there are no variables, each needing its own bit. The
                // field starts with every bit set, so hasPendingBindings is already true before
                // this call.
                mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        // Reads the flags under the same lock that invalidateAll and executeBindings use to write
        // them.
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
            return variableSet;
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observable fields are registered, so no field change ever requests a rebind.
        return false;
    }


    @Override
    public void executeBindings() {
        // Clearing the flag is the whole rebind, since there are no expressions to push into the
        // views; hasPendingBindings then returns false.
        synchronized(this) {
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
