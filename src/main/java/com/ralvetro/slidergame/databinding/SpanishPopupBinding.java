/*
 * Connects the views of the spanish_popup layout to typed fields, so callers can use them without
 * doing their own ID lookups. The inflate overloads build the view tree from that layout, attach
 * it to a parent if asked, and pass its root to bind. bind looks up every child by ID in a fixed
 * order and then builds an instance through the private constructor. A call either returns an
 * instance with all fields filled or throws, so callers never see a partly bound object. An
 * instance only holds final view references, with no other state, and is not changed after
 * construction.
 */
package com.ralvetro.slidergame.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.core.widget.NestedScrollView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.ralvetro.slidergame.R;

public final class SpanishPopupBinding implements ViewBinding {

  /**
   * Kept private and exposed only through getRoot, so callers reach the top of the tree through
   * the ViewBinding contract and not a field.
   */
  @NonNull
  private final NestedScrollView rootView;

  /**
   * Each public view field is assigned once in the constructor and never reassigned, and bind
   * never passes null here, so callers can use these fields without null checks.
   */
  @NonNull
  public final LinearLayout allinonelimit;

  @NonNull
  public final AppCompatTextView allinonelimitDesc;

  @NonNull
  public final AppCompatTextView allinonelimitTitle;

  @NonNull
  public final ImageView allinonelimitimageView;

  /**
   * These three FrameLayouts are required like every other field: if any one is missing from the
   * inflated tree, bind throws and no binding is returned.
   */
  @NonNull
  public final FrameLayout flAll;

  @NonNull
  public final FrameLayout flLimits;

  @NonNull
  public final FrameLayout flPlay;

  @NonNull
  public final LinearLayout saferGamingBelowDesc;

  @NonNull
  public final AppCompatTextView saferGamingBelowDescTv;

  @NonNull
  public final AppCompatTextView sessionBasedPlayDesc;

  @NonNull
  public final ImageView sessionBasedPlayImage;

  @NonNull
  public final LinearLayout sessionBasedPlayLayout;

  @NonNull
  public final AppCompatTextView sessionBasedPlayTitle;

  /**
   * Declared as RelativeLayout, so the view with this ID in the layout must be a RelativeLayout or
   * a subclass. The assignment in bind relies on that declared type.
   */
  @NonNull
  public final RelativeLayout sessionPopup;

  @NonNull
  public final LinearLayout setlimitspain;

  @NonNull
  public final AppCompatTextView setlimitspainDesc;

  @NonNull
  public final AppCompatTextView setlimitspainTitle;

  @NonNull
  public final ImageView setlimitspainimageview;

  @NonNull
  public final LinearLayout spainDecreeDesc;

  @NonNull
  public final AppCompatTextView spainDecreeDescTv;

  @NonNull
  public final AppCompatTextView spainSaferGamblingText2;

  @NonNull
  public final AppCompatImageView spainSaferGamingCloseButton;

  @NonNull
  public final AppCompatButton spainSaferGamingOkayButton;

  @NonNull
  public final RelativeLayout spainSaferGamingOkayButtonLayout;

  @NonNull
  public final AppCompatTextView spainSaferGamingTitle;

  @NonNull
  public final RelativeLayout spainSaferGamingTitleLayout;

  @NonNull
  public final RelativeLayout spainsaferGamblingruleslayout;

  private SpanishPopupBinding(@NonNull NestedScrollView rootView,
      @NonNull LinearLayout allinonelimit, @NonNull AppCompatTextView allinonelimitDesc,
      @NonNull AppCompatTextView allinonelimitTitle, @NonNull ImageView allinonelimitimageView,
      @NonNull FrameLayout flAll, @NonNull FrameLayout flLimits, @NonNull FrameLayout flPlay,
      @NonNull LinearLayout saferGamingBelowDesc,
      @NonNull AppCompatTextView saferGamingBelowDescTv,
      @NonNull AppCompatTextView sessionBasedPlayDesc, @NonNull ImageView sessionBasedPlayImage,
      @NonNull LinearLayout sessionBasedPlayLayout,
      @NonNull AppCompatTextView sessionBasedPlayTitle, @NonNull RelativeLayout sessionPopup,
      @NonNull LinearLayout setlimitspain, @NonNull AppCompatTextView setlimitspainDesc,
      @NonNull AppCompatTextView setlimitspainTitle, @NonNull ImageView setlimitspainimageview,
      @NonNull LinearLayout spainDecreeDesc, @NonNull AppCompatTextView spainDecreeDescTv,
      @NonNull AppCompatTextView spainSaferGamblingText2,
      @NonNull AppCompatImageView spainSaferGamingCloseButton,
      @NonNull AppCompatButton spainSaferGamingOkayButton,
      @NonNull RelativeLayout spainSaferGamingOkayButtonLayout,
      @NonNull AppCompatTextView spainSaferGamingTitle,
      @NonNull RelativeLayout spainSaferGamingTitleLayout,
      @NonNull RelativeLayout spainsaferGamblingruleslayout) {
    this.rootView = rootView;
    this.allinonelimit = allinonelimit;
    this.allinonelimitDesc = allinonelimitDesc;
    this.allinonelimitTitle = allinonelimitTitle;
    this.allinonelimitimageView = allinonelimitimageView;
    this.flAll = flAll;
    this.flLimits = flLimits;
    this.flPlay = flPlay;
    this.saferGamingBelowDesc = saferGamingBelowDesc;
    this.saferGamingBelowDescTv = saferGamingBelowDescTv;
    this.sessionBasedPlayDesc = sessionBasedPlayDesc;
    this.sessionBasedPlayImage = sessionBasedPlayImage;
    this.sessionBasedPlayLayout = sessionBasedPlayLayout;
    this.sessionBasedPlayTitle = sessionBasedPlayTitle;
    this.sessionPopup = sessionPopup;
    this.setlimitspain = setlimitspain;
    this.setlimitspainDesc = setlimitspainDesc;
    this.setlimitspainTitle = setlimitspainTitle;
    this.setlimitspainimageview = setlimitspainimageview;
    this.spainDecreeDesc = spainDecreeDesc;
    this.spainDecreeDescTv = spainDecreeDescTv;
    this.spainSaferGamblingText2 = spainSaferGamblingText2;
    this.spainSaferGamingCloseButton = spainSaferGamingCloseButton;
    this.spainSaferGamingOkayButton = spainSaferGamingOkayButton;
    this.spainSaferGamingOkayButtonLayout = spainSaferGamingOkayButtonLayout;
    this.spainSaferGamingTitle = spainSaferGamingTitle;
    this.spainSaferGamingTitleLayout = spainSaferGamingTitleLayout;
    this.spainsaferGamblingruleslayout = spainsaferGamblingruleslayout;
  }

  /**
   * Returns the same view object that was passed to bind, already typed as the NestedScrollView it
   * was cast to there.
   */
  @Override
  @NonNull
  public NestedScrollView getRoot() {
    return rootView;
  }

  /**
   * Passes a null parent and no attachment. LayoutInflater then has no parent from which to build
   * layout params, so layout_* attributes on the layout's root element do not take effect until
   * the view is added somewhere.
   */
  @NonNull
  public static SpanishPopupBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * When attachToParent is true, parent must be non-null, because it is called directly at the
   * addView step. When it is false, parent may still be given so that the inflater can build
   * fitting layout params for the root.
   */
  @NonNull
  public static SpanishPopupBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Always inflates with attach set to false and attaches by hand below. With true,
    // LayoutInflater would return the parent instead of the inflated root, and bind would then
    // look for the popup's views starting from the wrong view.
    View root = inflater.inflate(R.layout.spanish_popup, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    // Binding happens after any attachment, so the lookups run on the same tree whether or not it
    // was added to the parent.
    return bind(root);
  }

  /**
   * May be called directly on a view tree that has already been inflated. All lookups must succeed
   * before the instance is built; the first failure ends the method with an exception and no
   * partial result.
   */
  @NonNull
  public static SpanishPopupBinding bind(@NonNull View rootView) {
    // Each lookup breaks out on the first missing view; its ID is then reported.
    int id;
    // The labeled block ends normally only through the return. Each break skips the return and
    // falls through to the error path after the block, where id still holds the ID of the lookup
    // that failed.
    missingId: {
      id = R.id.allinonelimit;
      // ViewBindings.findChildViewById searches the children of rootView and their subtrees. It
      // returns null when no view has the ID, and that null is what triggers the break.
      LinearLayout allinonelimit = ViewBindings.findChildViewById(rootView, id);
      if (allinonelimit == null) {
        break missingId;
      }

      id = R.id.allinonelimit_desc;
      AppCompatTextView allinonelimitDesc = ViewBindings.findChildViewById(rootView, id);
      if (allinonelimitDesc == null) {
        break missingId;
      }

      id = R.id.allinonelimit_title;
      AppCompatTextView allinonelimitTitle = ViewBindings.findChildViewById(rootView, id);
      if (allinonelimitTitle == null) {
        break missingId;
      }

      id = R.id.allinonelimitimageView;
      ImageView allinonelimitimageView = ViewBindings.findChildViewById(rootView, id);
      if (allinonelimitimageView == null) {
        break missingId;
      }

      // The order of lookups decides which ID gets reported. For example, if both fl_all and
      // session_popup are missing, the lookup of fl_all comes first, so the message names fl_all.
      id = R.id.fl_all;
      FrameLayout flAll = ViewBindings.findChildViewById(rootView, id);
      if (flAll == null) {
        break missingId;
      }

      id = R.id.fl_limits;
      FrameLayout flLimits = ViewBindings.findChildViewById(rootView, id);
      if (flLimits == null) {
        break missingId;
      }

      id = R.id.fl_play;
      FrameLayout flPlay = ViewBindings.findChildViewById(rootView, id);
      if (flPlay == null) {
        break missingId;
      }

      id = R.id.safer_gaming_below_desc;
      LinearLayout saferGamingBelowDesc = ViewBindings.findChildViewById(rootView, id);
      if (saferGamingBelowDesc == null) {
        break missingId;
      }

      id = R.id.safer_gaming_below_desc_tv;
      AppCompatTextView saferGamingBelowDescTv = ViewBindings.findChildViewById(rootView, id);
      if (saferGamingBelowDescTv == null) {
        break missingId;
      }

      id = R.id.session_based_play_desc;
      AppCompatTextView sessionBasedPlayDesc = ViewBindings.findChildViewById(rootView, id);
      if (sessionBasedPlayDesc == null) {
        break missingId;
      }

      id = R.id.session_based_play_image;
      ImageView sessionBasedPlayImage = ViewBindings.findChildViewById(rootView, id);
      if (sessionBasedPlayImage == null) {
        break missingId;
      }

      id = R.id.session_based_play_layout;
      LinearLayout sessionBasedPlayLayout = ViewBindings.findChildViewById(rootView, id);
      if (sessionBasedPlayLayout == null) {
        break missingId;
      }

      id = R.id.session_based_play_title;
      AppCompatTextView sessionBasedPlayTitle = ViewBindings.findChildViewById(rootView, id);
      if (sessionBasedPlayTitle == null) {
        break missingId;
      }

      id = R.id.session_popup;
      RelativeLayout sessionPopup = ViewBindings.findChildViewById(rootView, id);
      if (sessionPopup == null) {
        break missingId;
      }

      id = R.id.setlimitspain;
      LinearLayout setlimitspain = ViewBindings.findChildViewById(rootView, id);
      if (setlimitspain == null) {
        break missingId;
      }

      id = R.id.setlimitspain_desc;
      AppCompatTextView setlimitspainDesc = ViewBindings.findChildViewById(rootView, id);
      if (setlimitspainDesc == null) {
        break missingId;
      }

      id = R.id.setlimitspain_title;
      AppCompatTextView setlimitspainTitle = ViewBindings.findChildViewById(rootView, id);
      if (setlimitspainTitle == null) {
        break missingId;
      }

      id = R.id.setlimitspainimageview;
      ImageView setlimitspainimageview = ViewBindings.findChildViewById(rootView, id);
      if (setlimitspainimageview == null) {
        break missingId;
      }

      id = R.id.spain_decree_desc;
      LinearLayout spainDecreeDesc = ViewBindings.findChildViewById(rootView, id);
      if (spainDecreeDesc == null) {
        break missingId;
      }

      id = R.id.spain_decree_desc_tv;
      AppCompatTextView spainDecreeDescTv = ViewBindings.findChildViewById(rootView, id);
      if (spainDecreeDescTv == null) {
        break missingId;
      }

      id = R.id.spain_safer_gambling_text2;
      AppCompatTextView spainSaferGamblingText2 = ViewBindings.findChildViewById(rootView, id);
      if (spainSaferGamblingText2 == null) {
        break missingId;
      }

      id = R.id.spain_safer_gaming_close_button;
      AppCompatImageView spainSaferGamingCloseButton = ViewBindings.findChildViewById(rootView, id);
      if (spainSaferGamingCloseButton == null) {
        break missingId;
      }

      id = R.id.spain_safer_gaming_okay_button;
      AppCompatButton spainSaferGamingOkayButton = ViewBindings.findChildViewById(rootView, id);
      if (spainSaferGamingOkayButton == null) {
        break missingId;
      }

      id = R.id.spain_safer_gaming_okay_button_layout;
      RelativeLayout spainSaferGamingOkayButtonLayout = ViewBindings.findChildViewById(rootView, id);
      if (spainSaferGamingOkayButtonLayout == null) {
        break missingId;
      }

      id = R.id.spain_safer_gaming_title;
      AppCompatTextView spainSaferGamingTitle = ViewBindings.findChildViewById(rootView, id);
      if (spainSaferGamingTitle == null) {
        break missingId;
      }

      id = R.id.spain_safer_gaming_title_layout;
      RelativeLayout spainSaferGamingTitleLayout = ViewBindings.findChildViewById(rootView, id);
      if (spainSaferGamingTitleLayout == null) {
        break missingId;
      }

      // This is the last lookup. Reaching the return below therefore means every field has a
      // non-null view.
      id = R.id.spainsaferGamblingruleslayout;
      RelativeLayout spainsaferGamblingruleslayout = ViewBindings.findChildViewById(rootView, id);
      if (spainsaferGamblingruleslayout == null) {
        break missingId;
      }

      // The cast requires that the view given to bind is itself a NestedScrollView. Any other root
      // type throws ClassCastException here, even if every child lookup above has succeeded.
      return new SpanishPopupBinding((NestedScrollView) rootView, allinonelimit,
          allinonelimitDesc, allinonelimitTitle, allinonelimitimageView, flAll, flLimits, flPlay,
          saferGamingBelowDesc, saferGamingBelowDescTv, sessionBasedPlayDesc, sessionBasedPlayImage,
          sessionBasedPlayLayout, sessionBasedPlayTitle, sessionPopup, setlimitspain,
          setlimitspainDesc, setlimitspainTitle, setlimitspainimageview, spainDecreeDesc,
          spainDecreeDescTv, spainSaferGamblingText2, spainSaferGamingCloseButton,
          spainSaferGamingOkayButton, spainSaferGamingOkayButtonLayout, spainSaferGamingTitle,
          spainSaferGamingTitleLayout, spainsaferGamblingruleslayout);
    }
    // Turns the numeric ID into its full resource name, in package:id/entry form, so the message
    // names the view that was missing.
    String missingId = rootView.getResources().getResourceName(id);
    // A NullPointerException is thrown on purpose rather than a null being returned, matching the
    // @NonNull contract of bind and of both inflate overloads.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
