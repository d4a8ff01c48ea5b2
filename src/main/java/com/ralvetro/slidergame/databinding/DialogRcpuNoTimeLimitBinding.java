/*
 * Binds the dialog_rcpu_no_time_limit layout to typed references: a LinearLayout root plus four
 * AppCompatTextView children. Both inflate overloads build the view tree and hand it to bind,
 * which looks up each child by resource id in a fixed order and stops at the first one that is
 * absent. All fields are final and set once, in the private constructor, so an instance can only
 * come from bind.
 */
package com.ralvetro.slidergame.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.ralvetro.slidergame.R;

public final class DialogRcpuNoTimeLimitBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final AppCompatTextView continueTv;

  @NonNull
  public final AppCompatTextView descTv;

  @NonNull
  public final AppCompatTextView leaveTv;

  @NonNull
  public final AppCompatTextView rcpuTitleTv;

  private DialogRcpuNoTimeLimitBinding(@NonNull LinearLayout rootView,
      @NonNull AppCompatTextView continueTv, @NonNull AppCompatTextView descTv,
      @NonNull AppCompatTextView leaveTv, @NonNull AppCompatTextView rcpuTitleTv) {
    this.rootView = rootView;
    this.continueTv = continueTv;
    this.descTv = descTv;
    this.leaveTv = leaveTv;
    this.rcpuTitleTv = rcpuTitleTv;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogRcpuNoTimeLimitBinding inflate(@NonNull LayoutInflater inflater) {
    // Uses no parent and no attachment, so the root's layout params are not resolved against any
    // container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogRcpuNoTimeLimitBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflation never attaches here, so that attachment is done in one place below; a non-null
    // parent still supplies layout params for the root.
    View root = inflater.inflate(R.layout.dialog_rcpu_no_time_limit, parent, false);
    // When attachToParent is true, parent must be non-null because addView is called on it
    // directly.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogRcpuNoTimeLimitBinding bind(@NonNull View rootView) {
    int id;
    // Each failed lookup breaks out of this labeled block with id still holding the id just tried;
    // a full success returns from inside it, so the code after the block runs only on failure.
    missingId: {
      id = R.id.continue_tv;
      AppCompatTextView continueTv = ViewBindings.findChildViewById(rootView, id);
      if (continueTv == null) {
        break missingId;
      }

      id = R.id.desc_tv;
      AppCompatTextView descTv = ViewBindings.findChildViewById(rootView, id);
      if (descTv == null) {
        break missingId;
      }

      id = R.id.leave_tv;
      AppCompatTextView leaveTv = ViewBindings.findChildViewById(rootView, id);
      if (leaveTv == null) {
        break missingId;
      }

      id = R.id.rcpu_title_tv;
      AppCompatTextView rcpuTitleTv = ViewBindings.findChildViewById(rootView, id);
      if (rcpuTitleTv == null) {
        break missingId;
      }

      // Casts the root to LinearLayout, so binding a view whose root is another type throws
      // ClassCastException.
      return new DialogRcpuNoTimeLimitBinding((LinearLayout) rootView, continueTv, descTv, leaveTv,
          rcpuTitleTv);
    }
    // Example: if desc_tv is absent, continue_tv was found, id is desc_tv, the message names that
    // resource, and leave_tv and rcpu_title_tv are never looked up.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
