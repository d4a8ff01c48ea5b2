/*
 * Wraps the spain_session_items layout, a RelativeLayout root with text fields, two LinearLayout
 * boxes and a separator view, into a holder. inflate builds the tree and hands it to bind, which
 * resolves six child ids in order and also exposes the root as sessionItemLayout. A missing child
 * stops binding with an exception naming its id.
 */
package com.ralvetro.slidergame.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.ralvetro.slidergame.R;

public final class SpainSessionItemsBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final TextView amount;

  @NonNull
  public final LinearLayout maxSessionLossBox;

  /**
   * Bound from max_sessiontime_box, while maxSessionLossBox comes from max_sessionLoss_box. The
   * two ids differ in letter case, so each must match the layout exactly.
   */
  @NonNull
  public final LinearLayout maxSessiontimeBox;

  @NonNull
  public final TextView percentage;

  @NonNull
  public final RelativeLayout sessionItemLayout;

  @NonNull
  public final TextView time;

  /**
   * Kept as a plain View, so any view class in the layout can carry this id.
   */
  @NonNull
  public final View viewSeparator;

  private SpainSessionItemsBinding(@NonNull RelativeLayout rootView, @NonNull TextView amount,
      @NonNull LinearLayout maxSessionLossBox, @NonNull LinearLayout maxSessiontimeBox,
      @NonNull TextView percentage, @NonNull RelativeLayout sessionItemLayout,
      @NonNull TextView time, @NonNull View viewSeparator) {
    this.rootView = rootView;
    this.amount = amount;
    this.maxSessionLossBox = maxSessionLossBox;
    this.maxSessiontimeBox = maxSessiontimeBox;
    this.percentage = percentage;
    this.sessionItemLayout = sessionItemLayout;
    this.time = time;
    this.viewSeparator = viewSeparator;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static SpainSessionItemsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static SpainSessionItemsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false here, so the inflated root, not the parent, comes back and is bound. A
    // null parent with attachToParent true would fail at addView.
    View root = inflater.inflate(R.layout.spain_session_items, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static SpainSessionItemsBinding bind(@NonNull View rootView) {
    // Any missing child view breaks out to the error below with its id.
    int id;
    missingId: {
      id = R.id.amount;
      TextView amount = ViewBindings.findChildViewById(rootView, id);
      if (amount == null) {
        break missingId;
      }

      id = R.id.max_sessionLoss_box;
      LinearLayout maxSessionLossBox = ViewBindings.findChildViewById(rootView, id);
      if (maxSessionLossBox == null) {
        break missingId;
      }

      id = R.id.max_sessiontime_box;
      LinearLayout maxSessiontimeBox = ViewBindings.findChildViewById(rootView, id);
      if (maxSessiontimeBox == null) {
        break missingId;
      }

      id = R.id.percentage;
      TextView percentage = ViewBindings.findChildViewById(rootView, id);
      if (percentage == null) {
        break missingId;
      }

      // The root is cast here, between lookups, because it has no child id. If it is not a
      // RelativeLayout, the ClassCastException is thrown after amount, both boxes and percentage
      // are found, but before time and view_separator are checked.
      RelativeLayout sessionItemLayout = (RelativeLayout) rootView;

      id = R.id.time;
      TextView time = ViewBindings.findChildViewById(rootView, id);
      if (time == null) {
        break missingId;
      }

      id = R.id.view_separator;
      View viewSeparator = ViewBindings.findChildViewById(rootView, id);
      if (viewSeparator == null) {
        break missingId;
      }

      return new SpainSessionItemsBinding((RelativeLayout) rootView, amount, maxSessionLossBox,
          maxSessiontimeBox, percentage, sessionItemLayout, time, viewSeparator);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
