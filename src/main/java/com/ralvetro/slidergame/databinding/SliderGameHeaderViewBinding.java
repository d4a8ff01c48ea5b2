/*
 * Binds the slider game header: a close icon, a clock, an elapsed-time chronometer, a list, and a
 * session summary with a win/loss icon and a hint. The inflate overloads create the layout and
 * pass its top view to bind. bind looks up each child id in a fixed order and throws, naming the
 * first id that is missing. The header layout field is not looked up: it is the RelativeLayout top
 * view itself, so it is the same object that getRoot returns.
 */
package com.ralvetro.slidergame.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Chronometer;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextClock;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.ralvetro.slidergame.R;

public final class SliderGameHeaderViewBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ImageView closeSliderGameIv;

  @NonNull
  public final TextClock currentTimerTc;

  @NonNull
  public final Chronometer elapsedTimeChronometer;

  @NonNull
  public final RelativeLayout elapsedTimeLayout;

  /**
   * Same object as rootView, since bind uses the top view for this field.
   */
  @NonNull
  public final RelativeLayout ezNavHeaderLayout;

  @NonNull
  public final LinearLayout ezNavStripLayout;

  /**
   * Found by recycler_view, an id the list header layout also uses. Each lookup searches only the
   * given root's subtree, so the two bindings never pick up each other's list.
   */
  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final AppCompatTextView sessionHintTv;

  @NonNull
  public final LinearLayout sessionSummaryLayout;

  @NonNull
  public final AppCompatTextView sessionSummaryTv;

  @NonNull
  public final AppCompatImageView winLossSignIv;

  private SliderGameHeaderViewBinding(@NonNull RelativeLayout rootView,
      @NonNull ImageView closeSliderGameIv, @NonNull TextClock currentTimerTc,
      @NonNull Chronometer elapsedTimeChronometer, @NonNull RelativeLayout elapsedTimeLayout,
      @NonNull RelativeLayout ezNavHeaderLayout, @NonNull LinearLayout ezNavStripLayout,
      @NonNull RecyclerView recyclerView, @NonNull AppCompatTextView sessionHintTv,
      @NonNull LinearLayout sessionSummaryLayout, @NonNull AppCompatTextView sessionSummaryTv,
      @NonNull AppCompatImageView winLossSignIv) {
    this.rootView = rootView;
    this.closeSliderGameIv = closeSliderGameIv;
    this.currentTimerTc = currentTimerTc;
    this.elapsedTimeChronometer = elapsedTimeChronometer;
    this.elapsedTimeLayout = elapsedTimeLayout;
    this.ezNavHeaderLayout = ezNavHeaderLayout;
    this.ezNavStripLayout = ezNavStripLayout;
    this.recyclerView = recyclerView;
    this.sessionHintTv = sessionHintTv;
    this.sessionSummaryLayout = sessionSummaryLayout;
    this.sessionSummaryTv = sessionSummaryTv;
    this.winLossSignIv = winLossSignIv;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static SliderGameHeaderViewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static SliderGameHeaderViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated unattached. addView attaches it only when asked, which needs a non-null parent.
    View root = inflater.inflate(R.layout.slider_game_header_view, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Lookups run in order, and the first null breaks out of the labeled block to the throw. For
   * example, with chronometer and clock present but elapsed_time_layout missing, id holds
   * R.id.elapsed_time_layout when the exception is built.
   */
  @NonNull
  public static SliderGameHeaderViewBinding bind(@NonNull View rootView) {
    // Tracks the id being looked up so a missing view can be named in the exception.
    int id;
    missingId: {
      id = R.id.close_slider_game_iv;
      ImageView closeSliderGameIv = ViewBindings.findChildViewById(rootView, id);
      if (closeSliderGameIv == null) {
        break missingId;
      }

      id = R.id.current_timer_tc;
      TextClock currentTimerTc = ViewBindings.findChildViewById(rootView, id);
      if (currentTimerTc == null) {
        break missingId;
      }

      id = R.id.elapsed_time_chronometer;
      Chronometer elapsedTimeChronometer = ViewBindings.findChildViewById(rootView, id);
      if (elapsedTimeChronometer == null) {
        break missingId;
      }

      id = R.id.elapsed_time_layout;
      RelativeLayout elapsedTimeLayout = ViewBindings.findChildViewById(rootView, id);
      if (elapsedTimeLayout == null) {
        break missingId;
      }

      // The header layout is the top view itself, cast rather than searched, so id is left
      // unchanged here. A top view that is not a RelativeLayout throws ClassCastException at this
      // line, before the remaining lookups.
      RelativeLayout ezNavHeaderLayout = (RelativeLayout) rootView;

      id = R.id.ez_nav_strip_layout;
      LinearLayout ezNavStripLayout = ViewBindings.findChildViewById(rootView, id);
      if (ezNavStripLayout == null) {
        break missingId;
      }

      id = R.id.recycler_view;
      RecyclerView recyclerView = ViewBindings.findChildViewById(rootView, id);
      if (recyclerView == null) {
        break missingId;
      }

      id = R.id.session_hint_tv;
      AppCompatTextView sessionHintTv = ViewBindings.findChildViewById(rootView, id);
      if (sessionHintTv == null) {
        break missingId;
      }

      id = R.id.session_summary_layout;
      LinearLayout sessionSummaryLayout = ViewBindings.findChildViewById(rootView, id);
      if (sessionSummaryLayout == null) {
        break missingId;
      }

      id = R.id.session_summary_tv;
      AppCompatTextView sessionSummaryTv = ViewBindings.findChildViewById(rootView, id);
      if (sessionSummaryTv == null) {
        break missingId;
      }

      id = R.id.win_loss_sign_iv;
      AppCompatImageView winLossSignIv = ViewBindings.findChildViewById(rootView, id);
      if (winLossSignIv == null) {
        break missingId;
      }

      // Reached only after all ten child lookups succeed, so every constructor argument is
      // non-null.
      return new SliderGameHeaderViewBinding((RelativeLayout) rootView, closeSliderGameIv,
          currentTimerTc, elapsedTimeChronometer, elapsedTimeLayout, ezNavHeaderLayout,
          ezNavStripLayout, recyclerView, sessionHintTv, sessionSummaryLayout, sessionSummaryTv,
          winLossSignIv);
    }
    // Converts the last attempted id into its full resource name for the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
