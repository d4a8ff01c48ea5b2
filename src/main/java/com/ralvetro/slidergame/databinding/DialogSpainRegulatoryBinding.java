/*
 * Binds the dialog_spain_regulatory layout to typed references: a ConstraintLayout root, a button
 * row, a header, a close image, a message, two buttons and a title. inflate builds the view tree
 * and passes it to bind, which resolves each child by id in declaration order and throws a
 * NullPointerException naming the first id it cannot find. The root is exposed twice, as getRoot()
 * and as regLayout, and both point at the same object.
 */
package com.ralvetro.slidergame.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.ralvetro.slidergame.R;

public final class DialogSpainRegulatoryBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final LinearLayout buttonLayout;

  @NonNull
  public final ConstraintLayout headerTitleLayout;

  @NonNull
  public final ImageView imgClose;

  @NonNull
  public final TextView message;

  @NonNull
  public final AppCompatButton negativeBtn;

  @NonNull
  public final AppCompatButton positiveBtn;

  @NonNull
  public final ConstraintLayout regLayout;

  @NonNull
  public final AppCompatTextView title;

  private DialogSpainRegulatoryBinding(@NonNull ConstraintLayout rootView,
      @NonNull LinearLayout buttonLayout, @NonNull ConstraintLayout headerTitleLayout,
      @NonNull ImageView imgClose, @NonNull TextView message,
      @NonNull AppCompatButton negativeBtn, @NonNull AppCompatButton positiveBtn,
      @NonNull ConstraintLayout regLayout, @NonNull AppCompatTextView title) {
    this.rootView = rootView;
    this.buttonLayout = buttonLayout;
    this.headerTitleLayout = headerTitleLayout;
    this.imgClose = imgClose;
    this.message = message;
    this.negativeBtn = negativeBtn;
    this.positiveBtn = positiveBtn;
    this.regLayout = regLayout;
    this.title = title;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogSpainRegulatoryBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with no parent and no attachment.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogSpainRegulatoryBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates without attaching so that attachment happens only below; the parent, when given,
    // still supplies layout params for the root.
    View root = inflater.inflate(R.layout.dialog_spain_regulatory, parent, false);
    // If attachToParent is true, parent must be non-null, since addView is called on it without a
    // check.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogSpainRegulatoryBinding bind(@NonNull View rootView) {
    int id;
    // The label lets any missing child jump straight to the error path with id set to the id that
    // failed; on success the method returns inside the block.
    missingId: {
      id = R.id.button_layout;
      LinearLayout buttonLayout = ViewBindings.findChildViewById(rootView, id);
      if (buttonLayout == null) {
        break missingId;
      }

      id = R.id.header_title_layout;
      ConstraintLayout headerTitleLayout = ViewBindings.findChildViewById(rootView, id);
      if (headerTitleLayout == null) {
        break missingId;
      }

      id = R.id.img_close;
      ImageView imgClose = ViewBindings.findChildViewById(rootView, id);
      if (imgClose == null) {
        break missingId;
      }

      id = R.id.message;
      TextView message = ViewBindings.findChildViewById(rootView, id);
      if (message == null) {
        break missingId;
      }

      id = R.id.negative_btn;
      // Both buttons are required; if negative_btn is missing, positive_btn and title are never
      // checked.
      AppCompatButton negativeBtn = ViewBindings.findChildViewById(rootView, id);
      if (negativeBtn == null) {
        break missingId;
      }

      id = R.id.positive_btn;
      AppCompatButton positiveBtn = ViewBindings.findChildViewById(rootView, id);
      if (positiveBtn == null) {
        break missingId;
      }

      // Taken from the root itself rather than looked up by id, so this step cannot fail and
      // cannot change the reported id; it throws ClassCastException if the root is not a
      // ConstraintLayout.
      ConstraintLayout regLayout = (ConstraintLayout) rootView;

      id = R.id.title;
      AppCompatTextView title = ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }

      // The root is passed both as rootView and, through regLayout, again as the same reference.
      return new DialogSpainRegulatoryBinding((ConstraintLayout) rootView, buttonLayout,
          headerTitleLayout, imgClose, message, negativeBtn, positiveBtn, regLayout, title);
    }
    // id holds the last id tried. Example: if message is absent, the four earlier lookups
    // succeeded and the exception names message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
