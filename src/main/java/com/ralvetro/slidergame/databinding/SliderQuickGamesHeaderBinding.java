/*
 * Wraps the slider_quick_games_header layout, whose root is a ConstraintLayout, into a holder
 * exposing thirteen child views plus the root under a second name. inflate builds the tree,
 * optionally attaches it, and passes the root to bind. bind resolves the thirteen ids one after
 * another and builds the holder only when all are found. Fields are final and set once in the
 * constructor, so a holder keeps the views found at bind time.
 */
package com.ralvetro.slidergame.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Chronometer;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.ralvetro.slidergame.R;

public final class SliderQuickGamesHeaderBinding implements ViewBinding {
  /**
   * Returned by getRoot; the same view is also exposed publicly as
   * sliderQuickGamesConstraintLayout.
   */
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Typed as CardView, so a view with this id of a different class makes the assignment in bind
   * throw ClassCastException.
   */
  @NonNull
  public final CardView closeBtn;

  @NonNull
  public final AppCompatButton depositIcon;

  @NonNull
  public final Chronometer elapsedTimeChronometer;

  /**
   * gameList and regulatoryIcons are nested ConstraintLayouts inside the root, found by id like
   * any other child.
   */
  @NonNull
  public final ConstraintLayout gameList;

  @NonNull
  public final AppCompatButton historyBtn;

  @NonNull
  public final ImageView igamingIconOntario;

  @NonNull
  public final TextView playDurationText;

  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final ConstraintLayout regulatoryIcons;

  @NonNull
  public final ImageView rgIcon;

  @NonNull
  public final LinearLayout sessionLayout;

  @NonNull
  public final TextView sessionSummaryTv;

  @NonNull
  public final AppCompatImageView signIv;

  /**
   * Holds the same reference as rootView, taken from the cast root in bind instead of from a
   * lookup.
   */
  @NonNull
  public final ConstraintLayout sliderQuickGamesConstraintLayout;

  /**
   * Stores references only; its caller, bind, has already checked every argument for null.
   */
  private SliderQuickGamesHeaderBinding(@NonNull ConstraintLayout rootView,
      @NonNull CardView closeBtn, @NonNull AppCompatButton depositIcon,
      @NonNull Chronometer elapsedTimeChronometer, @NonNull ConstraintLayout gameList,
      @NonNull AppCompatButton historyBtn, @NonNull ImageView igamingIconOntario,
      @NonNull TextView playDurationText, @NonNull RecyclerView recyclerView,
      @NonNull ConstraintLayout regulatoryIcons, @NonNull ImageView rgIcon,
      @NonNull LinearLayout sessionLayout, @NonNull TextView sessionSummaryTv,
      @NonNull AppCompatImageView signIv,
      @NonNull ConstraintLayout sliderQuickGamesConstraintLayout) {
    this.rootView = rootView;
    this.closeBtn = closeBtn;
    this.depositIcon = depositIcon;
    this.elapsedTimeChronometer = elapsedTimeChronometer;
    this.gameList = gameList;
    this.historyBtn = historyBtn;
    this.igamingIconOntario = igamingIconOntario;
    this.playDurationText = playDurationText;
    this.recyclerView = recyclerView;
    this.regulatoryIcons = regulatoryIcons;
    this.rgIcon = rgIcon;
    this.sessionLayout = sessionLayout;
    this.sessionSummaryTv = sessionSummaryTv;
    this.signIv = signIv;
    this.sliderQuickGamesConstraintLayout = sliderQuickGamesConstraintLayout;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static SliderQuickGamesHeaderBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static SliderQuickGamesHeaderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Layout params come from parent when one is given, but the inflater never attaches the view.
    // The manual addView below does that, so attachToParent true needs a non-null parent.
    View root = inflater.inflate(R.layout.slider_quick_games_header, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static SliderQuickGamesHeaderBinding bind(@NonNull View rootView) {
    // Any missing child view breaks out to the error below with its id.
    int id;
    // The labeled block lets each failed lookup jump straight to the error path with id still set
    // to the failing resource. Reaching the return means all thirteen views were found.
    missingId: {
      id = R.id.close_btn;
      CardView closeBtn = ViewBindings.findChildViewById(rootView, id);
      if (closeBtn == null) {
        break missingId;
      }

      id = R.id.deposit_icon;
      AppCompatButton depositIcon = ViewBindings.findChildViewById(rootView, id);
      if (depositIcon == null) {
        break missingId;
      }

      // Ids here mix naming styles (elapsedTimeChronometer, sessionSummary_tv), so each lookup
      // must use the exact R.id name declared in the layout.
      id = R.id.elapsedTimeChronometer;
      Chronometer elapsedTimeChronometer = ViewBindings.findChildViewById(rootView, id);
      if (elapsedTimeChronometer == null) {
        break missingId;
      }

      id = R.id.game_list;
      ConstraintLayout gameList = ViewBindings.findChildViewById(rootView, id);
      if (gameList == null) {
        break missingId;
      }

      id = R.id.history_btn;
      AppCompatButton historyBtn = ViewBindings.findChildViewById(rootView, id);
      if (historyBtn == null) {
        break missingId;
      }

      id = R.id.igaming_icon_ontario;
      ImageView igamingIconOntario = ViewBindings.findChildViewById(rootView, id);
      if (igamingIconOntario == null) {
        break missingId;
      }

      id = R.id.play_duration_text;
      TextView playDurationText = ViewBindings.findChildViewById(rootView, id);
      if (playDurationText == null) {
        break missingId;
      }

      id = R.id.recycler_view;
      RecyclerView recyclerView = ViewBindings.findChildViewById(rootView, id);
      if (recyclerView == null) {
        break missingId;
      }

      id = R.id.regulatory_icons;
      ConstraintLayout regulatoryIcons = ViewBindings.findChildViewById(rootView, id);
      if (regulatoryIcons == null) {
        break missingId;
      }

      id = R.id.rg_icon;
      ImageView rgIcon = ViewBindings.findChildViewById(rootView, id);
      if (rgIcon == null) {
        break missingId;
      }

      id = R.id.session_layout;
      LinearLayout sessionLayout = ViewBindings.findChildViewById(rootView, id);
      if (sessionLayout == null) {
        break missingId;
      }

      id = R.id.sessionSummary_tv;
      TextView sessionSummaryTv = ViewBindings.findChildViewById(rootView, id);
      if (sessionSummaryTv == null) {
        break missingId;
      }

      id = R.id.sign_iv;
      AppCompatImageView signIv = ViewBindings.findChildViewById(rootView, id);
      if (signIv == null) {
        break missingId;
      }

      // This cast and the one in the return both need a ConstraintLayout root. A different root
      // type throws ClassCastException only after every lookup has succeeded.
      ConstraintLayout sliderQuickGamesConstraintLayout = (ConstraintLayout) rootView;

      return new SliderQuickGamesHeaderBinding((ConstraintLayout) rootView, closeBtn, depositIcon,
          elapsedTimeChronometer, gameList, historyBtn, igamingIconOntario, playDurationText,
          recyclerView, regulatoryIcons, rgIcon, sessionLayout, sessionSummaryTv, signIv,
          sliderQuickGamesConstraintLayout);
    }
    // getResourceName gives the full package:type/entry form, so the message identifies the absent
    // layout id. For example, it ends in id/rg_icon when only that view is missing.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
