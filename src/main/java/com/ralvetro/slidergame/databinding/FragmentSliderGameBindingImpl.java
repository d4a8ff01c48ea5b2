/*
 * Concrete binding for fragment_slider_game. It maps the inflated tree into an eight-slot array,
 * wires each slot into the parent constructor and registers the loading-view include as a child
 * binding. A long of dirty flags, guarded by synchronized(this), tracks pending work.
 * invalidateAll, hasPendingBindings, setLifecycleOwner and executeBindings each forward to the
 * include, so the include refreshes together with this binding. The stored view model is kept but
 * never read while binding views.
 */
package com.ralvetro.slidergame.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.lifecycle.LifecycleOwner;

import com.ralvetro.slidergame.BR;

public class FragmentSliderGameBindingImpl extends FragmentSliderGameBinding {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        // Slot 1 (the RelativeLayout) contains an include of fragment_game_loading_view whose
        // binding lands in slot 5 of the eight-entry array.
        sIncludes = new androidx.databinding.ViewDataBinding.IncludedLayouts(8);
        sIncludes.setIncludes(1, 
            new String[] {"fragment_game_loading_view"},
            new int[] {5},
            new int[] {com.ralvetro.slidergame.R.layout.fragment_game_loading_view});
        // Maps view ids to array slots for views found by id; slots 0, 1 and 2 are filled from
        // view tags instead.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(com.ralvetro.slidergame.R.id.ez_nav, 3);
        sViewsWithIds.put(com.ralvetro.slidergame.R.id.quickGamesHeader, 4);
        sViewsWithIds.put(com.ralvetro.slidergame.R.id.game_view, 6);
        sViewsWithIds.put(com.ralvetro.slidergame.R.id.close_handler, 7);
    }
    @NonNull
    private final android.widget.FrameLayout mboundView0;

    public FragmentSliderGameBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings walks the root and returns an Object array of length 8 indexed as set up in
        // sIncludes and sViewsWithIds.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 8, sIncludes, sViewsWithIds));
    }
    private FragmentSliderGameBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 1 is the local field count: one observable field, the include, which onFieldChange
        // sees as localFieldId 0. Slots 3 and 4 are wrapped in their own bindings only when a view
        // was found there, otherwise null is passed.
        super(bindingComponent, root, 1
            , (android.view.View) bindings[7]
            , (bindings[3] != null) ? com.ralvetro.slidergame.databinding.SliderGameHeaderViewBinding.bind((android.view.View) bindings[3]) : null
            , (com.ralvetro.slidergame.databinding.FragmentGameLoadingViewBinding) bindings[5]
            , (android.widget.LinearLayout) bindings[6]
            , (android.widget.LinearLayout) bindings[2]
            , (android.widget.RelativeLayout) bindings[1]
            , (bindings[4] != null) ? com.ralvetro.slidergame.databinding.SliderQuickGamesHeaderBinding.bind((android.view.View) bindings[4]) : null
            );
        // Registers the include as a child so its changes reach onFieldChange and its bindings run
        // from executeBindings.
        setContainedBinding(this.gameLoaderInclude);
        // Clears the tags that mapBindings used to locate these untagged-by-id views.
        this.headerLayout.setTag(null);
        this.headerUnityLayout.setTag(null);
        this.mboundView0 = (android.widget.FrameLayout) bindings[0];
        this.mboundView0.setTag(null);
        setRootTag(root);
        // Runs last so that all fields, including the include, are assigned before flags are set
        // and a rebind is requested.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Overwrites any earlier bits with 0x4 alone, the flag used for a full refresh,
                // before the include is also invalidated.
                mDirtyFlags = 0x4L;
        }
        gameLoaderInclude.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        // Checked outside the lock because the include guards its own state.
        if (gameLoaderInclude.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        // Only the gameFragmentViewModel id is accepted; any other id returns false and stores
        // nothing. A value of the wrong type throws ClassCastException at the cast.
        boolean variableSet = true;
        if (BR.gameFragmentViewModel == variableId) {
            setGameFragmentViewModel((com.ralvetro.slidergame.viewmodel.SliderGameFragmentViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setGameFragmentViewModel(@Nullable com.ralvetro.slidergame.viewmodel.SliderGameFragmentViewModel GameFragmentViewModel) {
        // Only stores the reference: no dirty bit is set and no rebind is requested here.
        this.mGameFragmentViewModel = GameFragmentViewModel;
    }

    @Override
    public void setLifecycleOwner(@Nullable LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        // Forwards the owner so the include observes lifecycle-aware data against the same owner
        // as this binding.
        gameLoaderInclude.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // localFieldId 0 is the include registered by setContainedBinding; every other id reports
        // no change.
        switch (localFieldId) {
            case 0 :
                return onChangeGameLoaderInclude((com.ralvetro.slidergame.databinding.FragmentGameLoadingViewBinding) object, fieldId);
        }
        return false;
    }
    private boolean onChangeGameLoaderInclude(com.ralvetro.slidergame.databinding.FragmentGameLoadingViewBinding GameLoaderInclude, int fieldId) {
        // Only a whole-object change (BR._all) marks bit 0x1 and returns true; any specific field
        // id of the include is ignored here.
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }

    @Override
    public void executeBindings() {
        synchronized(this) {
            // Flags are cleared before the include runs, so a change arriving during execution
            // sets fresh bits for the next pass.
            mDirtyFlags = 0;
        }
        executeBindingsOn(gameLoaderInclude);
    }
    // bit 0x1L: gameLoaderInclude changed
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
