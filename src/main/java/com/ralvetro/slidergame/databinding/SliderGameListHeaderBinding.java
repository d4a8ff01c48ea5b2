/*
 * Binds the game list header: a close icon and a list inside a LinearLayout that is itself the top
 * view. bind looks up the two children, reuses the top view as gamesListLayout, and throws, naming
 * the first id it cannot find. getRoot and gamesListLayout therefore always return the same
 * object.
 */
package com.ralvetro.slidergame.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.ralvetro.slidergame.R;

public final class SliderGameListHeaderBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView closeSliderGameIv;

  @NonNull
  public final LinearLayout gamesListLayout;

  @NonNull
  public final RecyclerView recyclerView;

  private SliderGameListHeaderBinding(@NonNull LinearLayout rootView,
      @NonNull ImageView closeSliderGameIv, @NonNull LinearLayout gamesListLayout,
      @NonNull RecyclerView recyclerView) {
    this.rootView = rootView;
    this.closeSliderGameIv = closeSliderGameIv;
    this.gamesListLayout = gamesListLayout;
    this.recyclerView = recyclerView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static SliderGameListHeaderBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static SliderGameListHeaderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated unattached. addView attaches it on request, so attachToParent true needs a non-null
    // parent.
    View root = inflater.inflate(R.layout.slider_game_list_header, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * If close_slider_game_iv is missing, the method breaks out before the cast below. This means a
   * wrong top view type is only detected after that first lookup succeeds.
   */
  @NonNull
  public static SliderGameListHeaderBinding bind(@NonNull View rootView) {
    // Tracks the id being looked up so a missing view can be named in the exception.
    int id;
    missingId: {
      id = R.id.close_slider_game_iv;
      ImageView closeSliderGameIv = ViewBindings.findChildViewById(rootView, id);
      if (closeSliderGameIv == null) {
        break missingId;
      }

      // Not a lookup: the list container is the top view, so this cast throws ClassCastException
      // for any other type.
      LinearLayout gamesListLayout = (LinearLayout) rootView;

      id = R.id.recycler_view;
      RecyclerView recyclerView = ViewBindings.findChildViewById(rootView, id);
      if (recyclerView == null) {
        break missingId;
      }

      return new SliderGameListHeaderBinding((LinearLayout) rootView, closeSliderGameIv,
          gamesListLayout, recyclerView);
    }
    // id holds whichever of the two lookups failed; its resource name goes into the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
