/*
 * Implements the loading-view binding: it shows the splash LinearLayout when the view model's
 * showGameLoaderView LiveData holds true, and hides it otherwise. Each input sets a bit in
 * mDirtyFlags under the object's lock and then requests a rebind: setting the view model sets 0x2,
 * a change in the watched LiveData sets 0x1, and invalidateAll sets 0x4. executeBindings takes and
 * clears those bits, re-reads the model and its LiveData, re-registers the LiveData in observer
 * slot 0, and applies VISIBLE or GONE. The constructor calls invalidateAll, so the first pass
 * always runs.
 */
package com.ralvetro.slidergame.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.ralvetro.slidergame.BR;
import com.ralvetro.slidergame.R;

public class FragmentGameLoadingViewBindingImpl extends FragmentGameLoadingViewBinding  {

    /**
     * Null because this layout includes no other layouts.
     */
    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    /**
     * Maps each view id to its index in the bindings array; index 0 is left for the root, which is
     * the splash layout.
     */
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.slider_game_splash_logo, 1);
        sViewsWithIds.put(R.id.slider_game_name_text_view, 2);
        sViewsWithIds.put(R.id.mini_game_splash_progress, 3);
        sViewsWithIds.put(R.id.percentLoaded, 4);
        sViewsWithIds.put(R.id.loading_tv, 5);
    }

    public FragmentGameLoadingViewBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // The 6 slots are the root plus the five views listed in sViewsWithIds.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds));
    }
    private FragmentGameLoadingViewBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // One local field is watched: the showGameLoaderView LiveData in slot 0. Array indices
        // match the id map, for example index 3 is the progress bar and index 0 is the root.
        super(bindingComponent, root, 1
            , (android.widget.TextView) bindings[5]
            , (android.widget.ProgressBar) bindings[3]
            , (android.widget.TextView) bindings[4]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[2]
            , (android.widget.ImageView) bindings[1]
            , (android.widget.LinearLayout) bindings[0]
            );
        this.splash.setTag(null);
        // Associates this binding with the root view so that it can be found from the view later.
        setRootTag(root);
        // Forces the first executeBindings to apply visibility even if no view model is ever set.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assigns rather than ORs; 0x4 alone falls inside the 0x7 mask, so the full update
                // path still runs.
                mDirtyFlags = 0x4L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Any set bit means a rebind is still pending.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    public boolean setVariable(int variableId, @Nullable Object variable)  {
        // Returns false for any variable id other than gameFragmentViewModel, so callers can tell
        // that the variable is not used by this layout.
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
        // The field is written before the flag is set, so the rebind that follows reads the new
        // model.
        this.mGameFragmentViewModel = GameFragmentViewModel;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        // Tells observers of this binding that the variable changed, then schedules the rebind.
        notifyPropertyChanged(BR.gameFragmentViewModel);
        super.requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                // Slot 0 is the LiveData registered in executeBindings; other slots are unused and
                // return false.
                return onChangeGameFragmentViewModelShowGameLoaderView((androidx.lifecycle.MutableLiveData<java.lang.Boolean>) object, fieldId);
        }
        return false;
    }
    private boolean onChangeGameFragmentViewModelShowGameLoaderView(androidx.lifecycle.MutableLiveData<java.lang.Boolean> GameFragmentViewModelShowGameLoaderView, int fieldId) {
        // Only a whole-object change marks flag 0 dirty; other field ids are ignored and request
        // no rebind.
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
        long dirtyFlags = 0;
        synchronized(this) {
            // Copies and clears under the lock, so a change that arrives during execution sets
            // fresh bits for a later pass instead of being lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.Boolean gameFragmentViewModelShowGameLoaderViewGetValue = null;
        int gameFragmentViewModelShowGameLoaderVieww0 = 0;
        androidx.lifecycle.MutableLiveData<java.lang.Boolean> gameFragmentViewModelShowGameLoaderView = null;
        com.ralvetro.slidergame.viewmodel.SliderGameFragmentViewModel gameFragmentViewModel = mGameFragmentViewModel;

        // 0x7 covers the LiveData bit, the view-model bit and the invalidate bit, so any one of
        // them triggers the full recomputation.
        if ((dirtyFlags & 0x7L) != 0) {



                if (gameFragmentViewModel != null) {
                    // read gameFragmentViewModel.showGameLoaderView
                    gameFragmentViewModelShowGameLoaderView = gameFragmentViewModel.getShowGameLoaderView();
                }
                // Runs even when the LiveData is null, which drops the observer held in slot 0
                // when the model, or its LiveData, goes away.
                updateLiveDataRegistration(0, gameFragmentViewModelShowGameLoaderView);


                if (gameFragmentViewModelShowGameLoaderView != null) {
                    // read gameFragmentViewModel.showGameLoaderView.getValue()
                    gameFragmentViewModelShowGameLoaderViewGetValue = gameFragmentViewModelShowGameLoaderView.getValue();
                }
                // safeUnbox turns a null Boolean into false, so a null model, a null LiveData or
                // an unset value all end up hiding the splash.
                boolean gameFragmentViewModelShowGameLoaderViewGetValueJavaLangBooleanFalse = androidx.databinding.ViewDataBinding.safeUnbox(gameFragmentViewModelShowGameLoaderViewGetValue);
            if((dirtyFlags & 0x7L) != 0) {
                if(gameFragmentViewModelShowGameLoaderViewGetValueJavaLangBooleanFalse) {
                        dirtyFlags |= 0x10L;
                }
                else {
                        dirtyFlags |= 0x8L;
                }
            }


                // read gameFragmentViewModel.showGameLoaderView.getValue() ? View.VISIBLE : View.GONE
                gameFragmentViewModelShowGameLoaderVieww0 = ((gameFragmentViewModelShowGameLoaderViewGetValueJavaLangBooleanFalse) ? (View.VISIBLE) : (View.GONE));
        }
        if ((dirtyFlags & 0x7L) != 0) {

            // Applied only on a pass where a relevant bit was dirty.
            this.splash.setVisibility(gameFragmentViewModelShowGameLoaderVieww0);
        }
    }
    /**
     * Starts with every bit set, but the constructor's invalidateAll replaces this with 0x4 before
     * any pass.
     */
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): gameFragmentViewModel.showGameLoaderView
        flag 1 (0x2L): gameFragmentViewModel
    flag mapping end*/
}
