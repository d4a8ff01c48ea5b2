/*
 * Binds the rcpu_dialog_fragment layout: a LinearLayout root with three Buttons, a TextView and an
 * AppCompatTextView found by id. inflate inflates without attaching, optionally adds the root to
 * the parent, then calls bind. bind requires all five children and throws naming the first one it
 * cannot find.
 */
package com.ralvetro.slidergame.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.ralvetro.slidergame.R;

public final class RcpuDialogFragmentBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final Button closeBtn;

  @NonNull
  public final AppCompatTextView dlgMessage;

  @NonNull
  public final TextView dlgTitle;

  @NonNull
  public final Button historyBtn;

  @NonNull
  public final Button keepPlayingBtn;

  private RcpuDialogFragmentBinding(@NonNull LinearLayout rootView, @NonNull Button closeBtn,
      @NonNull AppCompatTextView dlgMessage, @NonNull TextView dlgTitle,
      @NonNull Button historyBtn, @NonNull Button keepPlayingBtn) {
    this.rootView = rootView;
    this.closeBtn = closeBtn;
    this.dlgMessage = dlgMessage;
    this.dlgTitle = dlgTitle;
    this.historyBtn = historyBtn;
    this.keepPlayingBtn = keepPlayingBtn;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static RcpuDialogFragmentBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static RcpuDialogFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attachment is kept out of the inflater so it returns the dialog root itself; bind needs that
    // root, not the parent.
    View root = inflater.inflate(R.layout.rcpu_dialog_fragment, parent, false);
    if (attachToParent) {
      // parent must not be null when attachToParent is true.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static RcpuDialogFragmentBinding bind(@NonNull View rootView) {
    // Leaves the block with the ID of the first missing view.
    int id;
    missingId: {
      // Five lookups run in the order close_btn, dlg_message, dlg_title, history_btn,
      // keep_playing_btn. If, for example, only history_btn is absent, the first three succeed and
      // id holds R.id.history_btn when the block is left.
      id = R.id.close_btn;
      Button closeBtn = ViewBindings.findChildViewById(rootView, id);
      if (closeBtn == null) {
        break missingId;
      }

      id = R.id.dlg_message;
      AppCompatTextView dlgMessage = ViewBindings.findChildViewById(rootView, id);
      if (dlgMessage == null) {
        break missingId;
      }

      id = R.id.dlg_title;
      TextView dlgTitle = ViewBindings.findChildViewById(rootView, id);
      if (dlgTitle == null) {
        break missingId;
      }

      id = R.id.history_btn;
      Button historyBtn = ViewBindings.findChildViewById(rootView, id);
      if (historyBtn == null) {
        break missingId;
      }

      id = R.id.keep_playing_btn;
      Button keepPlayingBtn = ViewBindings.findChildViewById(rootView, id);
      if (keepPlayingBtn == null) {
        break missingId;
      }

      // Reached only when every lookup succeeded; a root that is not a LinearLayout throws
      // ClassCastException at this cast.
      return new RcpuDialogFragmentBinding((LinearLayout) rootView, closeBtn, dlgMessage, dlgTitle,
          historyBtn, keepPlayingBtn);
    }
    // id still holds the failed lookup, so the message names exactly that view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
