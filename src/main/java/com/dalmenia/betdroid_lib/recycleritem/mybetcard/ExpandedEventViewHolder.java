/*
 * Caches the views of an expanded event row, so binding code can set the market, result, odds,
 * status and protektor views without repeated lookups. It is a plain holder, not a
 * RecyclerView.ViewHolder, and ExpandedEventCardViewHolder builds one over its own root view. The
 * event summary part is handed to an EventSummaryViewHolder built from the eli_details_root child
 * subtree.
 */
package com.dalmenia.betdroid_lib.recycleritem.mybetcard;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.LayoutRes;

import com.dalmenia.betdroid_lib.R;
import com.dalmenia.betdroid_lib.listitem.event.EventSummaryViewHolder;

public class ExpandedEventViewHolder  {

  public final View rootView;
  public final EventSummaryViewHolder summaryView;

  public final TextView marketName;
  public final TextView resultName;
  public final TextView odds;
  public final TextView resultStatusIcon;
  public final TextView wonResultName;
  public final TextView protektorIcon;
  public final View protektorContainer;

  /**
   * Private, so instances come only from forView or fromResource. Each field is looked up once
   * here, and an id missing from the layout leaves that field null.
   */
  private ExpandedEventViewHolder(View rootView) {
    this.rootView = rootView;
    this.summaryView = EventSummaryViewHolder.forView(rootView.findViewById(R.id.eli_details_root));

    this.marketName = (TextView) rootView.findViewById(R.id.mybet_expanded_event_market_name);
    this.resultName = (TextView) rootView.findViewById(R.id.mybet_expanded_event_result_name);
    this.resultStatusIcon = (TextView) rootView.findViewById(R.id.mybet_expanded_event_result_status_icon);
    this.wonResultName = (TextView) rootView.findViewById(R.id.mybet_expanded_event_won_result_name);
    this.odds = (TextView) rootView.findViewById(R.id.mybet_expanded_event_odds);
    this.protektorContainer = rootView.findViewById(R.id.mybet_expanded_event_protektor_container);
    this.protektorIcon = (TextView) rootView.findViewById(R.id.mybet_expanded_event_protektor_icon);
  }

  public static ExpandedEventViewHolder forView(View rootView) {
    return new ExpandedEventViewHolder(rootView);
  }

  public static ExpandedEventViewHolder fromResource(Context context, @LayoutRes int resourceId) {
    LayoutInflater inflater = LayoutInflater.from(context);
    View rootView = inflater.inflate(resourceId, null, false);
    return new ExpandedEventViewHolder(rootView);
  }
}
