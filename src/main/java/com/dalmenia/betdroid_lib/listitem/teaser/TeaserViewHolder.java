/*
 * Caches each child view of a teaser row once, so later binds reuse these references instead of
 * searching the view tree again. The constructor takes the row's root view. Most lookups search
 * that root, but the info icon, info message and close controls are found inside their enclosing
 * containers.
 */
package com.dalmenia.betdroid_lib.listitem.teaser;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.dalmenia.betdroid_lib.R;
import com.dalmenia.betdroid_lib.ui.view.FontIconTextView;

/**
 * Holder for teaser view. Contains all needed views in order not to do {@link View#findViewById } on each bind.
 */
class TeaserViewHolder {
	public LinearLayout layoutInfo;
	public TextView title;
	public TextView leagueName;
	public TextView firstOdds;
	public TextView secondOdds;
	public TextView drawOdds;
	public TextView detailsView;
	public RelativeLayout infoArea;
	public TextView infoView;
	public TextView infoMessage;

	public RelativeLayout closeArea;
	public TextView infoClose;

	public ProgressBar progressBar;
	public ImageView image;
	public FontIconTextView logo;
	public View divider;

	/**
	 * The row must contain teaser_icon_info_area and teaser_layout_info. The nested lookups call
	 * findViewById on those results, so if either is missing, findViewById returns null and the
	 * constructor throws NullPointerException.
	 */
	public TeaserViewHolder(View convertView) {
		layoutInfo = (LinearLayout) convertView.findViewById(R.id.teaser_layout_info);
		title = (TextView) convertView.findViewById(R.id.teaser_label_title);
		leagueName = (TextView) convertView.findViewById(R.id.teaser_label_league);
		firstOdds = (TextView) convertView.findViewById(R.id.teaser_label_first);
		secondOdds = (TextView) convertView.findViewById(R.id.teaser_label_second);
		drawOdds = (TextView) convertView.findViewById(R.id.teaser_label_draw);
		detailsView = (TextView) convertView.findViewById(R.id.teaser_label_details);
		infoArea = (RelativeLayout) convertView.findViewById(R.id.teaser_icon_info_area);
		// Searched within infoArea rather than the whole row, so only an icon placed under that
		// container is matched.
		infoView = (TextView) infoArea.findViewById(R.id.teaser_icon_info);
		infoMessage = (TextView) layoutInfo.findViewById(R.id.teaser_info_message);

		// The lookups chain here: closeArea is taken from layoutInfo, and infoClose from
		// closeArea. Each line depends on the one before, so these steps must stay in this order.
		closeArea = (RelativeLayout) layoutInfo.findViewById(R.id.teaser_icon_close_area);
		infoClose = (TextView) closeArea.findViewById(R.id.teaser_info_close);

		progressBar = (ProgressBar) convertView.findViewById(R.id.teaser_progress_bar);
		image = (ImageView) convertView.findViewById(R.id.teaser_image);
		logo = (FontIconTextView) convertView.findViewById(R.id.teaser_logo_icon);
		divider = convertView.findViewById(R.id.list_item_divider);
	}

}
