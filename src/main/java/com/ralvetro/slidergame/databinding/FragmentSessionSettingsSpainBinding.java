/*
 * Builds a holder of typed references to the views of the fragment_session_settings_spain layout,
 * whose root is a NestedScrollView, so callers can use them without their own findViewById calls.
 * Both inflate overloads end in bind, and a caller with an already inflated root can call bind
 * directly. bind looks up each view by id below the root, in a fixed order, and stops at the first
 * one that is absent by throwing a NullPointerException that names its resource id. Only a binding
 * with every view found is ever built, and every field is final, so the references never change
 * after bind returns.
 */
package com.ralvetro.slidergame.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.SwitchCompat;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.ralvetro.slidergame.R;

/**
 * Instances come only from bind, because the constructor is private. A binding therefore always
 * holds non-null references to all its views, and callers reach them as public final fields rather
 * than through getters.
 */
public final class FragmentSessionSettingsSpainBinding implements ViewBinding {
  /**
   * bind passes the same object here and to scrollView, so the two fields always refer to one
   * view. getRoot returns this one.
   */
  @NonNull
  private final NestedScrollView rootView;

  @NonNull
  public final TextView bonusInfoTv;

  @NonNull
  public final RelativeLayout breakTimeSessionLayout;

  @NonNull
  public final TextView breakTimeSessionLayoutDesc;

  @NonNull
  public final AppCompatTextView breakTimeSessionTitle;

  @NonNull
  public final SwitchCompat breakTimeSessionToggle;

  @NonNull
  public final ConstraintLayout buttonLayout;

  @NonNull
  public final LinearLayout errorSessionBreaks;

  @NonNull
  public final LinearLayout errorSessionLoss;

  @NonNull
  public final LinearLayout errorSessionTime;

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

  @NonNull
  public final ImageView ivErrorSessionBreak;

  @NonNull
  public final ImageView ivErrorSessionLoss;

  @NonNull
  public final ImageView ivErrorSessionTime;

  @NonNull
  public final AppCompatImageView ivEye;

  @NonNull
  public final LinearLayout llBreakSession;

  @NonNull
  public final LinearLayout llSession;

  @NonNull
  public final ConstraintLayout maxSessionLoss;

  @NonNull
  public final AppCompatTextView maxSessionLossTv;

  @NonNull
  public final AppCompatTextView maxTimeTitle;

  @NonNull
  public final RelativeLayout maxTimeTitleLayout;

  @NonNull
  public final Button playNowBtn;

  /**
   * This class only hands these RecyclerViews out: nothing here sets an adapter or a layout
   * manager on them, so any such setup must be done by code that uses the binding.
   */
  @NonNull
  public final RecyclerView recyclerViewBreakTimeSession;

  @NonNull
  public final RecyclerView recyclerViewMaxSpainSessionLoss;

  @NonNull
  public final RecyclerView recyclerViewMaxSpainSessionTime;

  @NonNull
  public final LinearLayout rg;

  @NonNull
  public final TextView rgBtn;

  @NonNull
  public final ImageView rgIcon;

  @NonNull
  public final ConstraintLayout rlBalance;

  /**
   * Not found by id. bind assigns the root itself here, so this is the same instance as rootView
   * and not a child of it.
   */
  @NonNull
  public final NestedScrollView scrollView;

  @NonNull
  public final ConstraintLayout sessionOverlay;

  @NonNull
  public final TextView sessionSettingsTitle;

  @NonNull
  public final AppCompatImageView setSessionBreaksClose;

  @NonNull
  public final RelativeLayout setSessionBreaksLayout;

  @NonNull
  public final AppCompatTextView setSessionBreaksTitle;

  @NonNull
  public final AppCompatTextView slotSessionOverlayQuestionOne;

  @NonNull
  public final AppCompatImageView spainSaferGamingCloseButton;

  @NonNull
  public final ConstraintLayout spainSaferGamingLayout;

  @NonNull
  public final ConstraintLayout toolBar;

  @NonNull
  public final TextView tvAccBal;

  @NonNull
  public final TextView tvBalance;

  @NonNull
  public final TextView tvCurSym;

  @NonNull
  public final TextView tvErrorSessionBreak;

  @NonNull
  public final TextView tvErrorSessionLoss;

  @NonNull
  public final TextView tvErrorSessionTime;

  /**
   * Only bind calls this, after every lookup has succeeded, so no argument is null. Many
   * parameters share a type, such as the many TextView and ConstraintLayout ones. Swapping two of
   * them in the call at the end of bind would still compile but would wire fields to the wrong
   * views, so the argument order there must match this list exactly.
   */
  private FragmentSessionSettingsSpainBinding(@NonNull NestedScrollView rootView,
      @NonNull TextView bonusInfoTv, @NonNull RelativeLayout breakTimeSessionLayout,
      @NonNull TextView breakTimeSessionLayoutDesc, @NonNull AppCompatTextView breakTimeSessionTitle,
      @NonNull SwitchCompat breakTimeSessionToggle, @NonNull ConstraintLayout buttonLayout,
      @NonNull LinearLayout errorSessionBreaks, @NonNull LinearLayout errorSessionLoss,
      @NonNull LinearLayout errorSessionTime, @NonNull ImageView imgClose,
      @NonNull ImageView imgLeftArrow, @NonNull ImageView infoIcon, @NonNull ImageView infoIcon1,
      @NonNull ConstraintLayout infoLayout, @NonNull ImageView ivErrorSessionBreak,
      @NonNull ImageView ivErrorSessionLoss, @NonNull ImageView ivErrorSessionTime,
      @NonNull AppCompatImageView ivEye, @NonNull LinearLayout llBreakSession,
      @NonNull LinearLayout llSession, @NonNull ConstraintLayout maxSessionLoss,
      @NonNull AppCompatTextView maxSessionLossTv, @NonNull AppCompatTextView maxTimeTitle,
      @NonNull RelativeLayout maxTimeTitleLayout, @NonNull Button playNowBtn,
      @NonNull RecyclerView recyclerViewBreakTimeSession,
      @NonNull RecyclerView recyclerViewMaxSpainSessionLoss,
      @NonNull RecyclerView recyclerViewMaxSpainSessionTime, @NonNull LinearLayout rg,
      @NonNull TextView rgBtn, @NonNull ImageView rgIcon, @NonNull ConstraintLayout rlBalance,
      @NonNull NestedScrollView scrollView, @NonNull ConstraintLayout sessionOverlay,
      @NonNull TextView sessionSettingsTitle, @NonNull AppCompatImageView setSessionBreaksClose,
      @NonNull RelativeLayout setSessionBreaksLayout,
      @NonNull AppCompatTextView setSessionBreaksTitle,
      @NonNull AppCompatTextView slotSessionOverlayQuestionOne,
      @NonNull AppCompatImageView spainSaferGamingCloseButton,
      @NonNull ConstraintLayout spainSaferGamingLayout, @NonNull ConstraintLayout toolBar,
      @NonNull TextView tvAccBal, @NonNull TextView tvBalance, @NonNull TextView tvCurSym,
      @NonNull TextView tvErrorSessionBreak, @NonNull TextView tvErrorSessionLoss,
      @NonNull TextView tvErrorSessionTime) {
    // Plain reference copies. No view is read, changed or listened to while the binding is built.
    this.rootView = rootView;
    this.bonusInfoTv = bonusInfoTv;
    this.breakTimeSessionLayout = breakTimeSessionLayout;
    this.breakTimeSessionLayoutDesc = breakTimeSessionLayoutDesc;
    this.breakTimeSessionTitle = breakTimeSessionTitle;
    this.breakTimeSessionToggle = breakTimeSessionToggle;
    this.buttonLayout = buttonLayout;
    this.errorSessionBreaks = errorSessionBreaks;
    this.errorSessionLoss = errorSessionLoss;
    this.errorSessionTime = errorSessionTime;
    this.imgClose = imgClose;
    this.imgLeftArrow = imgLeftArrow;
    this.infoIcon = infoIcon;
    this.infoIcon1 = infoIcon1;
    this.infoLayout = infoLayout;
    this.ivErrorSessionBreak = ivErrorSessionBreak;
    this.ivErrorSessionLoss = ivErrorSessionLoss;
    this.ivErrorSessionTime = ivErrorSessionTime;
    this.ivEye = ivEye;
    this.llBreakSession = llBreakSession;
    this.llSession = llSession;
    this.maxSessionLoss = maxSessionLoss;
    this.maxSessionLossTv = maxSessionLossTv;
    this.maxTimeTitle = maxTimeTitle;
    this.maxTimeTitleLayout = maxTimeTitleLayout;
    this.playNowBtn = playNowBtn;
    this.recyclerViewBreakTimeSession = recyclerViewBreakTimeSession;
    this.recyclerViewMaxSpainSessionLoss = recyclerViewMaxSpainSessionLoss;
    this.recyclerViewMaxSpainSessionTime = recyclerViewMaxSpainSessionTime;
    this.rg = rg;
    this.rgBtn = rgBtn;
    this.rgIcon = rgIcon;
    this.rlBalance = rlBalance;
    this.scrollView = scrollView;
    this.sessionOverlay = sessionOverlay;
    this.sessionSettingsTitle = sessionSettingsTitle;
    this.setSessionBreaksClose = setSessionBreaksClose;
    this.setSessionBreaksLayout = setSessionBreaksLayout;
    this.setSessionBreaksTitle = setSessionBreaksTitle;
    this.slotSessionOverlayQuestionOne = slotSessionOverlayQuestionOne;
    this.spainSaferGamingCloseButton = spainSaferGamingCloseButton;
    this.spainSaferGamingLayout = spainSaferGamingLayout;
    this.toolBar = toolBar;
    this.tvAccBal = tvAccBal;
    this.tvBalance = tvBalance;
    this.tvCurSym = tvCurSym;
    this.tvErrorSessionBreak = tvErrorSessionBreak;
    this.tvErrorSessionLoss = tvErrorSessionLoss;
    this.tvErrorSessionTime = tvErrorSessionTime;
  }

  /**
   * Returns the NestedScrollView that was inflated or passed to bind. The ViewBinding interface
   * declares getRoot, and the return type here is narrowed from View to the layout's root class.
   */
  @Override
  @NonNull
  public NestedScrollView getRoot() {
    return rootView;
  }

  /**
   * Passing a null parent means the root's layout_ attributes have no parent to build layout
   * params from. The root is also left unattached, so this is the same as calling
   * inflate(inflater, null, false).
   */
  @NonNull
  public static FragmentSessionSettingsSpainBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * parent may be null only when attachToParent is false. With true and a null parent,
   * parent.addView throws a NullPointerException after the layout has already been inflated.
   */
  @NonNull
  public static FragmentSessionSettingsSpainBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attach false makes LayoutInflater return the layout's own root instead of
    // parent, and bind needs that root. parent is still passed so the root's layout params are
    // built for that parent type.
    View root = inflater.inflate(R.layout.fragment_session_settings_spain, parent, false);
    // Attaching by hand after inflation gives the same tree as attaching during inflation, while
    // keeping root, not parent, as the view handed to bind.
    if (attachToParent) {
      parent.addView(root);
    }
    // Any missing-view NullPointerException from bind passes out of inflate unchanged, and so does
    // a ClassCastException for a root of the wrong type.
    return bind(root);
  }

  /**
   * rootView must be the root of fragment_session_settings_spain or an equivalent tree. It is cast
   * to NestedScrollView partway through, so a root of another type fails there with
   * ClassCastException, unless an earlier lookup has already failed with the missing-view error.
   */
  @NonNull
  public static FragmentSessionSettingsSpainBinding bind(@NonNull View rootView) {
    // Each lookup records its id first, so the first missing view can be named in the error.
    int id;
    // A labelled block lets every failed lookup break straight to the shared throw below it. Only
    // running to the end of the block returns a binding, so a partly filled binding can never
    // escape.
    missingId: {
      id = R.id.bonus_info_tv;
      // findChildViewById searches the views below rootView, not rootView itself. Lookups run in
      // field-name order, so if both rg_btn and tv_balance were absent, the error would name
      // rg_btn, the one reached first.
      TextView bonusInfoTv = ViewBindings.findChildViewById(rootView, id);
      if (bonusInfoTv == null) {
        break missingId;
      }

      id = R.id.break_time_session_layout;
      RelativeLayout breakTimeSessionLayout = ViewBindings.findChildViewById(rootView, id);
      if (breakTimeSessionLayout == null) {
        break missingId;
      }

      id = R.id.break_time_session_layout_desc;
      TextView breakTimeSessionLayoutDesc = ViewBindings.findChildViewById(rootView, id);
      if (breakTimeSessionLayoutDesc == null) {
        break missingId;
      }

      id = R.id.break_time_session_title;
      AppCompatTextView breakTimeSessionTitle = ViewBindings.findChildViewById(rootView, id);
      if (breakTimeSessionTitle == null) {
        break missingId;
      }

      id = R.id.break_time_session_toggle;
      // findChildViewById returns its result through an unchecked generic cast. The real type
      // check happens on this assignment, so a view in the layout that is not a SwitchCompat under
      // this id fails here with ClassCastException rather than with the missing-view error.
      SwitchCompat breakTimeSessionToggle = ViewBindings.findChildViewById(rootView, id);
      if (breakTimeSessionToggle == null) {
        break missingId;
      }

      id = R.id.button_layout;
      ConstraintLayout buttonLayout = ViewBindings.findChildViewById(rootView, id);
      if (buttonLayout == null) {
        break missingId;
      }

      id = R.id.error_session_breaks;
      LinearLayout errorSessionBreaks = ViewBindings.findChildViewById(rootView, id);
      if (errorSessionBreaks == null) {
        break missingId;
      }

      id = R.id.error_session_loss;
      LinearLayout errorSessionLoss = ViewBindings.findChildViewById(rootView, id);
      if (errorSessionLoss == null) {
        break missingId;
      }

      id = R.id.error_session_time;
      LinearLayout errorSessionTime = ViewBindings.findChildViewById(rootView, id);
      if (errorSessionTime == null) {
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

      id = R.id.iv_error_session_break;
      ImageView ivErrorSessionBreak = ViewBindings.findChildViewById(rootView, id);
      if (ivErrorSessionBreak == null) {
        break missingId;
      }

      id = R.id.iv_error_session_loss;
      ImageView ivErrorSessionLoss = ViewBindings.findChildViewById(rootView, id);
      if (ivErrorSessionLoss == null) {
        break missingId;
      }

      id = R.id.iv_error_session_time;
      ImageView ivErrorSessionTime = ViewBindings.findChildViewById(rootView, id);
      if (ivErrorSessionTime == null) {
        break missingId;
      }

      id = R.id.iv_eye;
      AppCompatImageView ivEye = ViewBindings.findChildViewById(rootView, id);
      if (ivEye == null) {
        break missingId;
      }

      id = R.id.ll_break_session;
      LinearLayout llBreakSession = ViewBindings.findChildViewById(rootView, id);
      if (llBreakSession == null) {
        break missingId;
      }

      id = R.id.ll_session;
      LinearLayout llSession = ViewBindings.findChildViewById(rootView, id);
      if (llSession == null) {
        break missingId;
      }

      id = R.id.max_session_loss;
      ConstraintLayout maxSessionLoss = ViewBindings.findChildViewById(rootView, id);
      if (maxSessionLoss == null) {
        break missingId;
      }

      id = R.id.max_session_loss_tv;
      AppCompatTextView maxSessionLossTv = ViewBindings.findChildViewById(rootView, id);
      if (maxSessionLossTv == null) {
        break missingId;
      }

      id = R.id.max_time_title;
      AppCompatTextView maxTimeTitle = ViewBindings.findChildViewById(rootView, id);
      if (maxTimeTitle == null) {
        break missingId;
      }

      id = R.id.max_time_title_layout;
      RelativeLayout maxTimeTitleLayout = ViewBindings.findChildViewById(rootView, id);
      if (maxTimeTitleLayout == null) {
        break missingId;
      }

      id = R.id.play_now_btn;
      Button playNowBtn = ViewBindings.findChildViewById(rootView, id);
      if (playNowBtn == null) {
        break missingId;
      }

      // These three ids are spelled in camel case, unlike the rest, and the R.id constants match
      // them as written. Renaming one in the layout XML changes the constant name and stops this
      // line from compiling.
      id = R.id.recyclerViewBreakTimeSession;
      RecyclerView recyclerViewBreakTimeSession = ViewBindings.findChildViewById(rootView, id);
      if (recyclerViewBreakTimeSession == null) {
        break missingId;
      }

      id = R.id.recyclerViewMaxSpainSessionLoss;
      RecyclerView recyclerViewMaxSpainSessionLoss = ViewBindings.findChildViewById(rootView, id);
      if (recyclerViewMaxSpainSessionLoss == null) {
        break missingId;
      }

      id = R.id.recyclerViewMaxSpainSessionTime;
      RecyclerView recyclerViewMaxSpainSessionTime = ViewBindings.findChildViewById(rootView, id);
      if (recyclerViewMaxSpainSessionTime == null) {
        break missingId;
      }

      id = R.id.rg;
      LinearLayout rg = ViewBindings.findChildViewById(rootView, id);
      if (rg == null) {
        break missingId;
      }

      id = R.id.rg_btn;
      TextView rgBtn = ViewBindings.findChildViewById(rootView, id);
      if (rgBtn == null) {
        break missingId;
      }

      id = R.id.rg_icon;
      ImageView rgIcon = ViewBindings.findChildViewById(rootView, id);
      if (rgIcon == null) {
        break missingId;
      }

      id = R.id.rl_balance;
      ConstraintLayout rlBalance = ViewBindings.findChildViewById(rootView, id);
      if (rlBalance == null) {
        break missingId;
      }

      // The root is cast rather than searched for, because findChildViewById never matches
      // rootView itself. No id is set for this step, so it cannot produce the missing-view error,
      // and id still holds rl_balance's id from the step before.
      NestedScrollView scrollView = (NestedScrollView) rootView;

      // Lookups continue after the cast in the same order. A missing session_overlay is therefore
      // reported only after the root has passed the NestedScrollView cast.
      id = R.id.session_overlay;
      ConstraintLayout sessionOverlay = ViewBindings.findChildViewById(rootView, id);
      if (sessionOverlay == null) {
        break missingId;
      }

      id = R.id.session_settings_title;
      TextView sessionSettingsTitle = ViewBindings.findChildViewById(rootView, id);
      if (sessionSettingsTitle == null) {
        break missingId;
      }

      id = R.id.set_session_breaks_close;
      AppCompatImageView setSessionBreaksClose = ViewBindings.findChildViewById(rootView, id);
      if (setSessionBreaksClose == null) {
        break missingId;
      }

      id = R.id.set_session_breaks_layout;
      RelativeLayout setSessionBreaksLayout = ViewBindings.findChildViewById(rootView, id);
      if (setSessionBreaksLayout == null) {
        break missingId;
      }

      id = R.id.set_session_breaks_title;
      AppCompatTextView setSessionBreaksTitle = ViewBindings.findChildViewById(rootView, id);
      if (setSessionBreaksTitle == null) {
        break missingId;
      }

      id = R.id.slot_session_overlay_question_one;
      AppCompatTextView slotSessionOverlayQuestionOne = ViewBindings.findChildViewById(rootView, id);
      if (slotSessionOverlayQuestionOne == null) {
        break missingId;
      }

      id = R.id.spain_safer_gaming_close_button;
      AppCompatImageView spainSaferGamingCloseButton = ViewBindings.findChildViewById(rootView, id);
      if (spainSaferGamingCloseButton == null) {
        break missingId;
      }

      id = R.id.spain_safer_gaming_layout;
      ConstraintLayout spainSaferGamingLayout = ViewBindings.findChildViewById(rootView, id);
      if (spainSaferGamingLayout == null) {
        break missingId;
      }

      // As with every lookup, this view only has to exist somewhere below the root. Its position
      // in the tree, its visibility and its contents are not checked.
      id = R.id.tool_bar;
      ConstraintLayout toolBar = ViewBindings.findChildViewById(rootView, id);
      if (toolBar == null) {
        break missingId;
      }

      id = R.id.tv_acc_bal;
      TextView tvAccBal = ViewBindings.findChildViewById(rootView, id);
      if (tvAccBal == null) {
        break missingId;
      }

      id = R.id.tv_balance;
      TextView tvBalance = ViewBindings.findChildViewById(rootView, id);
      if (tvBalance == null) {
        break missingId;
      }

      id = R.id.tv_cur_sym;
      TextView tvCurSym = ViewBindings.findChildViewById(rootView, id);
      if (tvCurSym == null) {
        break missingId;
      }

      id = R.id.tv_error_session_break;
      TextView tvErrorSessionBreak = ViewBindings.findChildViewById(rootView, id);
      if (tvErrorSessionBreak == null) {
        break missingId;
      }

      id = R.id.tv_error_session_loss;
      TextView tvErrorSessionLoss = ViewBindings.findChildViewById(rootView, id);
      if (tvErrorSessionLoss == null) {
        break missingId;
      }

      // Last lookup. An error naming tv_error_session_time means every view listed before it was
      // found and the root cast succeeded.
      id = R.id.tv_error_session_time;
      TextView tvErrorSessionTime = ViewBindings.findChildViewById(rootView, id);
      if (tvErrorSessionTime == null) {
        break missingId;
      }

      // Reached only when every lookup succeeded. rootView is cast again for the rootView field,
      // which yields the same object already stored in scrollView.
      return new FragmentSessionSettingsSpainBinding((NestedScrollView) rootView, bonusInfoTv,
          breakTimeSessionLayout, breakTimeSessionLayoutDesc, breakTimeSessionTitle,
          breakTimeSessionToggle, buttonLayout, errorSessionBreaks, errorSessionLoss,
          errorSessionTime, imgClose, imgLeftArrow, infoIcon, infoIcon1, infoLayout,
          ivErrorSessionBreak, ivErrorSessionLoss, ivErrorSessionTime, ivEye, llBreakSession,
          llSession, maxSessionLoss, maxSessionLossTv, maxTimeTitle, maxTimeTitleLayout, playNowBtn,
          recyclerViewBreakTimeSession, recyclerViewMaxSpainSessionLoss,
          recyclerViewMaxSpainSessionTime, rg, rgBtn, rgIcon, rlBalance, scrollView,
          sessionOverlay, sessionSettingsTitle, setSessionBreaksClose, setSessionBreaksLayout,
          setSessionBreaksTitle, slotSessionOverlayQuestionOne, spainSaferGamingCloseButton,
          spainSaferGamingLayout, toolBar, tvAccBal, tvBalance, tvCurSym, tvErrorSessionBreak,
          tvErrorSessionLoss, tvErrorSessionTime);
    }
    // id still holds the value set just before the lookup that broke out. getResourceName turns it
    // into a string of the form package:id/name, for example ending in id/tv_balance, which makes
    // the message readable.
    String missingId = rootView.getResources().getResourceName(id);
    // This is an unchecked exception, so callers of bind and both inflate overloads are not made
    // to catch it, and it ends the call without returning a binding.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
