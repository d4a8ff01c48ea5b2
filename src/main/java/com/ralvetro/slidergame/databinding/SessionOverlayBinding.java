/*
 * Holds direct references to the thirteen named views of the session overlay layout, so callers
 * need no repeated id lookups. Both inflate overloads create the layout and hand its top view to
 * bind. bind searches that view's descendants for each required id in a fixed order and builds the
 * binding only once every one is found; otherwise it throws. The top view is cast to
 * ConstraintLayout, so the layout must start with that type. Every field is set once in the
 * private constructor and never reassigned.
 */
package com.ralvetro.slidergame.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.ralvetro.slidergame.R;
import com.google.android.material.textfield.TextInputLayout;

public final class SessionOverlayBinding implements ViewBinding {
  /**
   * Top view of the inflated layout; it stays private and is reached through getRoot.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView bonusInfoTv;

  @NonNull
  public final ConstraintLayout buttonLayout;

  @NonNull
  public final ImageView imgClose;

  @NonNull
  public final ImageView imgLeftArrow;

  @NonNull
  public final ImageView infoIcon;

  @NonNull
  public final ImageView infoIcon1;

  @NonNull
  public final ConstraintLayout infoLayout;

  /**
   * Material wrapper around the password input; the inner passwordEditText is found separately by
   * its own id.
   */
  @NonNull
  public final TextInputLayout layoutPassword;

  @NonNull
  public final TextView maxSessionLossTv;

  @NonNull
  public final EditText passwordEditText;

  @NonNull
  public final Button playNowBtn;

  @NonNull
  public final Button rgBtn;

  @NonNull
  public final ConstraintLayout toolBar;

  /**
   * Only bind calls this constructor, and only after every lookup has succeeded, so no field is
   * ever null.
   */
  private SessionOverlayBinding(@NonNull ConstraintLayout rootView, @NonNull TextView bonusInfoTv,
      @NonNull ConstraintLayout buttonLayout, @NonNull ImageView imgClose,
      @NonNull ImageView imgLeftArrow, @NonNull ImageView infoIcon, @NonNull ImageView infoIcon1,
      @NonNull ConstraintLayout infoLayout, @NonNull TextInputLayout layoutPassword,
      @NonNull TextView maxSessionLossTv, @NonNull EditText passwordEditText,
      @NonNull Button playNowBtn, @NonNull Button rgBtn, @NonNull ConstraintLayout toolBar) {
    this.rootView = rootView;
    this.bonusInfoTv = bonusInfoTv;
    this.buttonLayout = buttonLayout;
    this.imgClose = imgClose;
    this.imgLeftArrow = imgLeftArrow;
    this.infoIcon = infoIcon;
    this.infoIcon1 = infoIcon1;
    this.infoLayout = infoLayout;
    this.layoutPassword = layoutPassword;
    this.maxSessionLossTv = maxSessionLossTv;
    this.passwordEditText = passwordEditText;
    this.playNowBtn = playNowBtn;
    this.rgBtn = rgBtn;
    this.toolBar = toolBar;
  }

  /**
   * Returns the same ConstraintLayout that was passed to bind, i.e. the view a host attaches or
   * displays.
   */
  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * With no parent, the inflated view stays detached, and its layout params are not resolved
   * against any container.
   */
  @NonNull
  public static SessionOverlayBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static SessionOverlayBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater is always told not to attach, so it returns the layout's own top view rather
    // than the parent. Attaching is done by hand with addView, which throws NullPointerException
    // when attachToParent is true and parent is null.
    View root = inflater.inflate(R.layout.session_overlay, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Each lookup is scoped to rootView's subtree. The first null result breaks out of the labeled
   * block, skips the constructor and falls through to the throw. For example, if img_close is
   * absent, id still holds R.id.img_close, and the exception names that view.
   */
  @NonNull
  public static SessionOverlayBinding bind(@NonNull View rootView) {
    // Tracks the id being looked up so a missing view can be named in the exception.
    int id;
    missingId: {
      id = R.id.bonus_info_tv;
      TextView bonusInfoTv = ViewBindings.findChildViewById(rootView, id);
      if (bonusInfoTv == null) {
        break missingId;
      }

      id = R.id.button_layout;
      ConstraintLayout buttonLayout = ViewBindings.findChildViewById(rootView, id);
      if (buttonLayout == null) {
        break missingId;
      }

      id = R.id.img_close;
      ImageView imgClose = ViewBindings.findChildViewById(rootView, id);
      if (imgClose == null) {
        break missingId;
      }

      id = R.id.img_left_arrow;
      ImageView imgLeftArrow = ViewBindings.findChildViewById(rootView, id);
      if (imgLeftArrow == null) {
        break missingId;
      }

      id = R.id.info_icon;
      ImageView infoIcon = ViewBindings.findChildViewById(rootView, id);
      if (infoIcon == null) {
        break missingId;
      }

      id = R.id.info_icon1;
      ImageView infoIcon1 = ViewBindings.findChildViewById(rootView, id);
      if (infoIcon1 == null) {
        break missingId;
      }

      id = R.id.info_layout;
      ConstraintLayout infoLayout = ViewBindings.findChildViewById(rootView, id);
      if (infoLayout == null) {
        break missingId;
      }

      id = R.id.layout_password;
      TextInputLayout layoutPassword = ViewBindings.findChildViewById(rootView, id);
      if (layoutPassword == null) {
        break missingId;
      }

      id = R.id.max_session_loss_tv;
      TextView maxSessionLossTv = ViewBindings.findChildViewById(rootView, id);
      if (maxSessionLossTv == null) {
        break missingId;
      }

      id = R.id.password_editText;
      EditText passwordEditText = ViewBindings.findChildViewById(rootView, id);
      if (passwordEditText == null) {
        break missingId;
      }

      id = R.id.play_now_btn;
      Button playNowBtn = ViewBindings.findChildViewById(rootView, id);
      if (playNowBtn == null) {
        break missingId;
      }

      id = R.id.rg_btn;
      Button rgBtn = ViewBindings.findChildViewById(rootView, id);
      if (rgBtn == null) {
        break missingId;
      }

      id = R.id.tool_bar;
      ConstraintLayout toolBar = ViewBindings.findChildViewById(rootView, id);
      if (toolBar == null) {
        break missingId;
      }

      // The cast throws ClassCastException if the top view is not a ConstraintLayout, even when
      // all children were found.
      return new SessionOverlayBinding((ConstraintLayout) rootView, bonusInfoTv, buttonLayout,
          imgClose, imgLeftArrow, infoIcon, infoIcon1, infoLayout, layoutPassword,
          maxSessionLossTv, passwordEditText, playNowBtn, rgBtn, toolBar);
    }
    // getResourceName turns the numeric id into its "package:type/entry" form, so the message
    // names the missing view readably.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
