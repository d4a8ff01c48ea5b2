/*
 * Wraps an expanded-event card page for a recyclable pager. The card's root view is shared with an
 * ExpandedEventViewHolder, which finds the event's inner views, while this holder adds the card
 * content layout. Instances come from an existing view or from inflating a layout resource.
 */
package com.dalmenia.betdroid_lib.recycleritem.mybetcard;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;

import androidx.annotation.LayoutRes;

import com.dalmenia.betdroid_lib.R;
import com.dalmenia.betdroid_lib.ui.view.pager.RecyclablePagerAdapter;

public class ExpandedEventCardViewHolder extends RecyclablePagerAdapter.Holder {

  public final ExpandedEventViewHolder expandedEventViewHolder;
  public final View cardContentLayout;

  public ExpandedEventCardViewHolder(View itemView) {
    super(itemView);
    // Both holders look up ids in the same view hierarchy.
    expandedEventViewHolder = ExpandedEventViewHolder.forView(itemView);
    cardContentLayout = itemView.findViewById(R.id.my_bet_expanded_event_card_content_layout);
  }

  public static ExpandedEventCardViewHolder forView(View rootView) {
    return new ExpandedEventCardViewHolder(rootView);
  }

  public static ExpandedEventCardViewHolder fromResource(Context context, @LayoutRes int resourceId) {
    LayoutInflater inflater = LayoutInflater.from(context);
    // Inflated without a parent and not attached, so the caller must add the view to a container.
    View view = inflater.inflate(resourceId, null, false);
    return new ExpandedEventCardViewHolder(view);
  }
}
