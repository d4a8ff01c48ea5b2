/*
 * Binds the big-win dialog layout, whose LinearLayout root holds a header, title and message
 * texts, an info image and two buttons. bind looks up each required child by id in a fixed order
 * and either builds the binding from all of them or throws, naming the first one not found. The
 * inflate methods create the view tree from R.layout.dialog_bigwin and pass it to bind.
 */
package com.ralvetro.slidergame.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.ralvetro.slidergame.R;

public final class DialogBigwinBinding implements ViewBinding {
    @NonNull
    private final LinearLayout rootView;
    /**
     * This is the same object as rootView: bind casts the root itself into this field rather than
     * searching for a child.
     */
    @NonNull
    public final LinearLayout bgLayout;
    @NonNull
    public final LinearLayout buttonLayout;
    @NonNull
    public final LinearLayout headerTitleLayout;
    @NonNull
    public final AppCompatImageView info;
    @NonNull
    public final AppCompatButton keepPlayingBtn;
    @NonNull
    public final AppCompatTextView messageTv;
    @NonNull
    public final AppCompatTextView titleTv;
    @NonNull
    public final AppCompatButton withdrawButton;

    private DialogBigwinBinding(@NonNull LinearLayout rootView, @NonNull LinearLayout bgLayout, @NonNull LinearLayout buttonLayout, @NonNull LinearLayout headerTitleLayout, @NonNull AppCompatImageView info, @NonNull AppCompatButton keepPlayingBtn, @NonNull AppCompatTextView messageTv, @NonNull AppCompatTextView titleTv, @NonNull AppCompatButton withdrawButton) {
        super();
        this.rootView = rootView;
        this.bgLayout = bgLayout;
        this.buttonLayout = buttonLayout;
        this.headerTitleLayout = headerTitleLayout;
        this.info = info;
        this.keepPlayingBtn = keepPlayingBtn;
        this.messageTv = messageTv;
        this.titleTv = titleTv;
        this.withdrawButton = withdrawButton;
    }

    @NonNull
    public static DialogBigwinBinding bind(@NonNull View rootView) {
        // Records which child lookup failed so the one throw at the end can name it.
        int id;
        // Casting here means a root that is not a LinearLayout fails with ClassCastException
        // before any child lookup.
        LinearLayout bgLayout = (LinearLayout)rootView;
        // Lookups run in the order button_layout, header_title_layout, info, keep_playing_btn,
        // message_tv, title_tv, withdrawButton, and they stop at the first null. Example: if info
        // is found but keep_playing_btn is missing, id becomes keep_playing_btn, message_tv and
        // the views after it are never searched, and the exception names only keep_playing_btn.
        LinearLayout buttonLayout = ViewBindings.findChildViewById(rootView, R.id.button_layout);
        if(buttonLayout != null) {
            LinearLayout headerTitleLayout = ViewBindings.findChildViewById(rootView, R.id.header_title_layout);
            if(headerTitleLayout != null) {
                AppCompatImageView info = ViewBindings.findChildViewById(rootView, R.id.info);
                if(info != null) {
                    AppCompatButton keepPlayingBtn = ViewBindings.findChildViewById(rootView, R.id.keep_playing_btn);
                    if(keepPlayingBtn != null) {
                        AppCompatTextView messageTv = ViewBindings.findChildViewById(rootView, R.id.message_tv);
                        if(messageTv != null) {
                            AppCompatTextView titleTv = ViewBindings.findChildViewById(rootView, R.id.title_tv);
                            if(titleTv != null) {
                                AppCompatButton withdrawButton = ViewBindings.findChildViewById(rootView, R.id.withdrawButton);
                                if(withdrawButton != null) {
                                    return new DialogBigwinBinding(((LinearLayout)rootView), bgLayout, buttonLayout, headerTitleLayout, info, keepPlayingBtn, messageTv, titleTv, withdrawButton);
                                }

                                id = R.id.withdrawButton;
                            }
                            else {
                                id = R.id.title_tv;
                            }
                        }
                        else {
                            id = R.id.message_tv;
                        }
                    }
                    else {
                        id = R.id.keep_playing_btn;
                    }
                }
                else {
                    id = R.id.info;
                }
            }
            else {
                id = R.id.header_title_layout;
            }
        }
        else {
            id = R.id.button_layout;
        }

        throw new NullPointerException("Missing required view with ID: " + rootView.getResources().getResourceName(id));
    }

    @NonNull
    public static DialogBigwinBinding inflate(@NonNull LayoutInflater inflater) {
        return DialogBigwinBinding.inflate(inflater, null, false);
    }

    @NonNull
    public static DialogBigwinBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // The parent only supplies layout params here. With attachToParent true, parent must be
        // non-null for addView.
        View view = inflater.inflate(R.layout.dialog_bigwin, parent, false);
        if(attachToParent) {
            parent.addView(view);
        }

        return DialogBigwinBinding.bind(view);
    }

    @NonNull
    public LinearLayout getRoot() {
        return this.rootView;
    }
}
