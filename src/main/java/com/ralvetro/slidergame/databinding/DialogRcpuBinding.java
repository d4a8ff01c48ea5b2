/*
 * Binds the dialog_rcpu layout: a LinearLayout root with header, title and message texts and close
 * and keep-playing buttons inside a button row. bind resolves each required child by id in a fixed
 * order and builds the binding only when all of them are present. The inflate methods create the
 * view tree and hand it to bind.
 */
package com.ralvetro.slidergame.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.ralvetro.slidergame.R;

public final class DialogRcpuBinding implements ViewBinding {
    @NonNull
    private final LinearLayout rootView;
    /**
     * This is the same object as rootView, taken by casting the root rather than by a child
     * search.
     */
    @NonNull
    public final LinearLayout bgLayout;
    @NonNull
    public final AppCompatButton closeBtn;
    @NonNull
    public final LinearLayout headerTitleLayout;
    @NonNull
    public final AppCompatButton keepPlayingBtn;
    @NonNull
    public final LinearLayout rcpuButtonLayout;
    @NonNull
    public final AppCompatTextView rcpuMessageTv;
    @NonNull
    public final AppCompatTextView rcpuTitleTv;

    private DialogRcpuBinding(@NonNull LinearLayout rootView, @NonNull LinearLayout bgLayout, @NonNull AppCompatButton closeBtn, @NonNull LinearLayout headerTitleLayout, @NonNull AppCompatButton keepPlayingBtn, @NonNull LinearLayout rcpuButtonLayout, @NonNull AppCompatTextView rcpuMessageTv, @NonNull AppCompatTextView rcpuTitleTv) {
        super();
        this.rootView = rootView;
        this.bgLayout = bgLayout;
        this.closeBtn = closeBtn;
        this.headerTitleLayout = headerTitleLayout;
        this.keepPlayingBtn = keepPlayingBtn;
        this.rcpuButtonLayout = rcpuButtonLayout;
        this.rcpuMessageTv = rcpuMessageTv;
        this.rcpuTitleTv = rcpuTitleTv;
    }

    @NonNull
    public static DialogRcpuBinding bind(@NonNull View rootView) {
        // This cast runs before any lookup, so a root of another type fails with
        // ClassCastException.
        LinearLayout bgLayout = (LinearLayout)rootView;
        // The order is close_btn, header_title_layout, keep_playing_btn, rcpu_button_layout,
        // rcpu_message_tv, rcpu_title_tv. Each missing view throws at once from its own branch
        // instead of recording an id. Example: if close_btn and header_title_layout are found but
        // keep_playing_btn is missing, the exception names keep_playing_btn, and
        // rcpu_button_layout and the views after it are never searched.
        AppCompatButton closeBtn = ViewBindings.findChildViewById(rootView, R.id.close_btn);
        if(closeBtn != null) {
            LinearLayout headerTitleLayout = ViewBindings.findChildViewById(rootView, R.id.header_title_layout);
            if(headerTitleLayout != null) {
                AppCompatButton keepPlayingBtn = ViewBindings.findChildViewById(rootView, R.id.keep_playing_btn);
                if(keepPlayingBtn != null) {
                    LinearLayout rcpuButtonLayout = ViewBindings.findChildViewById(rootView, R.id.rcpu_button_layout);
                    if(rcpuButtonLayout != null) {
                        AppCompatTextView rcpuMessageTv = ViewBindings.findChildViewById(rootView, R.id.rcpu_message_tv);
                        if(rcpuMessageTv != null) {
                            AppCompatTextView rcpuTitleTv = ViewBindings.findChildViewById(rootView, R.id.rcpu_title_tv);
                            if(rcpuTitleTv != null) {
                                return new DialogRcpuBinding(((LinearLayout)rootView), bgLayout, closeBtn, headerTitleLayout, keepPlayingBtn, rcpuButtonLayout, rcpuMessageTv, rcpuTitleTv);
                            }

                            // Reached only when every earlier view was found.
                            throw new NullPointerException("Missing required view with ID: " + rootView.getResources().getResourceName(R.id.rcpu_title_tv));

                        }
                        throw new NullPointerException("Missing required view with ID: " + rootView.getResources().getResourceName(R.id.rcpu_message_tv));

                    }
                    throw new NullPointerException("Missing required view with ID: " + rootView.getResources().getResourceName(R.id.rcpu_button_layout));

                }
                throw new NullPointerException("Missing required view with ID: " + rootView.getResources().getResourceName(R.id.keep_playing_btn));

            }
            throw new NullPointerException("Missing required view with ID: " + rootView.getResources().getResourceName(R.id.header_title_layout));

        }
        throw new NullPointerException("Missing required view with ID: " + rootView.getResources().getResourceName(R.id.close_btn));

    }

    @NonNull
    public static DialogRcpuBinding inflate(@NonNull LayoutInflater inflater) {
        return DialogRcpuBinding.inflate(inflater, null, false);
    }

    @NonNull
    public static DialogRcpuBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // attachToParent true requires a non-null parent; inflating with false lets the parent
        // supply layout params without attaching the view twice.
        View view = inflater.inflate(R.layout.dialog_rcpu, parent, false);
        if(attachToParent) {
            parent.addView(view);
        }

        return DialogRcpuBinding.bind(view);
    }

    /**
     * Returns the same LinearLayout that bgLayout holds.
     */
    @NonNull
    public LinearLayout getRoot() {
        return this.rootView;
    }
}
