/*
 * Binds the fragment_quick_games_popup layout to typed references: a NestedScrollView root holding
 * a title area, a description area, a RecyclerView of quick games and three buttons, some inside a
 * button row. inflate creates the view tree and passes it to bind, which looks up all ten children
 * by id in a fixed order. bind stops at the first id it cannot find and throws a
 * NullPointerException that carries that id's resource name. Every field is final and set once by
 * the private constructor, so a binding exists only if all ten views were found.
 */
package com.ralvetro.slidergame.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.ralvetro.slidergame.R;

public final class FragmentQuickGamesPopupBinding implements ViewBinding {
  @NonNull
  private final NestedScrollView rootView;

  @NonNull
  public final AppCompatButton addQuickgamesBtnId;

  @NonNull
  public final AppCompatButton quickGameCloseButton;

  /**
   * One of the three RelativeLayout or LinearLayout groups; each is resolved by id like the leaf
   * views, so each is required.
   */
  @NonNull
  public final RelativeLayout quickGameMainLayout;

  @NonNull
  public final RelativeLayout quickGameTitle;

  @NonNull
  public final LinearLayout quickGamesDesc;

  @NonNull
  public final AppCompatTextView quickGamesDescTv;

  @NonNull
  public final AppCompatTextView quickGamesTitleTv;

  @NonNull
  public final AppCompatButton quickgamesMaybelaterBtnId;

  @NonNull
  public final LinearLayout rcpuButtonLayout;

  @NonNull
  public final RecyclerView recyclerViewQuickgames;

  /**
   * Parameter order matches the order in which bind looks the views up, with the root first.
   */
  private FragmentQuickGamesPopupBinding(@NonNull NestedScrollView rootView,
      @NonNull AppCompatButton addQuickgamesBtnId,
      @NonNull AppCompatButton quickGameCloseButton,
      @NonNull RelativeLayout quickGameMainLayout,
      @NonNull RelativeLayout quickGameTitle,
      @NonNull LinearLayout quickGamesDesc,
      @NonNull AppCompatTextView quickGamesDescTv,
      @NonNull AppCompatTextView quickGamesTitleTv,
      @NonNull AppCompatButton quickgamesMaybelaterBtnId,
      @NonNull LinearLayout rcpuButtonLayout,
      @NonNull RecyclerView recyclerViewQuickgames) {
    this.rootView = rootView;
    this.addQuickgamesBtnId = addQuickgamesBtnId;
    this.quickGameCloseButton = quickGameCloseButton;
    this.quickGameMainLayout = quickGameMainLayout;
    this.quickGameTitle = quickGameTitle;
    this.quickGamesDesc = quickGamesDesc;
    this.quickGamesDescTv = quickGamesDescTv;
    this.quickGamesTitleTv = quickGamesTitleTv;
    this.quickgamesMaybelaterBtnId = quickgamesMaybelaterBtnId;
    this.rcpuButtonLayout = rcpuButtonLayout;
    this.recyclerViewQuickgames = recyclerViewQuickgames;
  }

  @Override
  @NonNull
  public NestedScrollView getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentQuickGamesPopupBinding inflate(@NonNull LayoutInflater inflater) {
    // Passes no parent and no attachment, so the root is created on its own.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentQuickGamesPopupBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Never attaches during inflation; if attachment is wanted it happens once, below.
    View root = inflater.inflate(R.layout.fragment_quick_games_popup, parent, false);
    // attachToParent true requires a non-null parent, since addView is called on it without a
    // check.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentQuickGamesPopupBinding bind(@NonNull View rootView) {
    int id;
    // A failed lookup breaks out of this block with id still set to the id that was tried; a full
    // match returns inside it, so the lines after the block run only on failure.
    missingId: {
      // Lookups run from the add button through to the RecyclerView; the order decides which id is
      // reported when several views are missing.
      id = R.id.add_quickgames_btn_id;
      AppCompatButton addQuickgamesBtnId = ViewBindings.findChildViewById(rootView, id);
      if (addQuickgamesBtnId == null) {
        break missingId;
      }

      id = R.id.quick_game_close_button;
      AppCompatButton quickGameCloseButton = ViewBindings.findChildViewById(rootView, id);
      if (quickGameCloseButton == null) {
        break missingId;
      }

      id = R.id.quick_game_main_layout;
      RelativeLayout quickGameMainLayout = ViewBindings.findChildViewById(rootView, id);
      if (quickGameMainLayout == null) {
        break missingId;
      }

      id = R.id.quick_game_title;
      RelativeLayout quickGameTitle = ViewBindings.findChildViewById(rootView, id);
      if (quickGameTitle == null) {
        break missingId;
      }

      id = R.id.quick_games_desc;
      LinearLayout quickGamesDesc = ViewBindings.findChildViewById(rootView, id);
      if (quickGamesDesc == null) {
        break missingId;
      }

      id = R.id.quick_games_desc_tv;
      AppCompatTextView quickGamesDescTv = ViewBindings.findChildViewById(rootView, id);
      if (quickGamesDescTv == null) {
        break missingId;
      }

      id = R.id.quick_games_title_tv;
      AppCompatTextView quickGamesTitleTv = ViewBindings.findChildViewById(rootView, id);
      if (quickGamesTitleTv == null) {
        break missingId;
      }

      // Example: if this button and rcpu_button_layout are both absent, only
      // quickgames_maybelater_btn_id is reported, because the search stops here.
      id = R.id.quickgames_maybelater_btn_id;
      AppCompatButton quickgamesMaybelaterBtnId = ViewBindings.findChildViewById(rootView, id);
      if (quickgamesMaybelaterBtnId == null) {
        break missingId;
      }

      id = R.id.rcpu_button_layout;
      LinearLayout rcpuButtonLayout = ViewBindings.findChildViewById(rootView, id);
      if (rcpuButtonLayout == null) {
        break missingId;
      }

      // The last required child; reaching the return means all ten lookups succeeded.
      id = R.id.recycler_view_quickgames;
      RecyclerView recyclerViewQuickgames = ViewBindings.findChildViewById(rootView, id);
      if (recyclerViewQuickgames == null) {
        break missingId;
      }

      // Casts the root to NestedScrollView, so a layout with a different root type throws
      // ClassCastException here rather than the missing-view exception.
      return new FragmentQuickGamesPopupBinding((NestedScrollView) rootView, addQuickgamesBtnId,
          quickGameCloseButton, quickGameMainLayout, quickGameTitle, quickGamesDesc,
          quickGamesDescTv, quickGamesTitleTv, quickgamesMaybelaterBtnId, rcpuButtonLayout,
          recyclerViewQuickgames);
    }
    // Example: if quick_games_desc is missing, the five earlier lookups succeeded, the message
    // names quick_games_desc, and the remaining four ids are never checked.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
