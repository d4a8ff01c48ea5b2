/*
 * Binds the progress-bar dialog layout, which needs no child views: bind only checks and casts the
 * root, and the inflate methods create R.layout.dialog_progress_bar and pass it to bind.
 */
package com.ralvetro.slidergame.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.ralvetro.slidergame.R;

public final class DialogProgressBarBinding implements ViewBinding {
    @NonNull
    private final LinearLayout rootView;

    private DialogProgressBarBinding(@NonNull LinearLayout rootView) {
        super();
        this.rootView = rootView;
    }

    @NonNull
    public static DialogProgressBarBinding bind(@NonNull View rootView) {
        // With no child lookups, this explicit check is what rejects a null root; a non-null root
        // that is not a LinearLayout fails at the cast with ClassCastException.
        if(rootView == null) {
            throw new NullPointerException("rootView");
        }

        return new DialogProgressBarBinding(((LinearLayout)rootView));
    }

    @NonNull
    public static DialogProgressBarBinding inflate(@NonNull LayoutInflater inflater) {
        return DialogProgressBarBinding.inflate(inflater, null, false);
    }

    @NonNull
    public static DialogProgressBarBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // attachToParent true needs a non-null parent, because the view is attached through
        // addView after inflating.
        View view = inflater.inflate(R.layout.dialog_progress_bar, parent, false);
        if(attachToParent) {
            parent.addView(view);
        }

        return DialogProgressBarBinding.bind(view);
    }

    @NonNull
    public LinearLayout getRoot() {
        return this.rootView;
    }
}
