/*
 * A list row that shows a title, an optional event count and either a font icon or a today-style
 * icon, and that sends the home screen to other content when tapped. Each public constructor picks
 * the click action and passes the display data to the private one. getView binds this data to an
 * inflated or recycled row, using a Holder that caches the child views. Every click is posted with
 * a 100 ms delay and acts only if the current activity is a HomeActivity; otherwise it does
 * nothing.
 */
package com.dalmenia.betdroid_lib.betslip.listitem;

import android.app.Activity;
import android.content.Context;
import android.graphics.Color;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

import com.dalmenia.betdroid_lib.BetdroidApplication;
import com.dalmenia.betdroid_lib.R;
import com.dalmenia.betdroid_lib.carousel.CarouselType;
import com.dalmenia.betdroid_lib.carousel.TodayIconView;
import com.dalmenia.betdroid_lib.data.InfoType;
import com.dalmenia.betdroid_lib.listitem.GeneralListItem;
import com.dalmenia.betdroid_lib.listitem.ListItemViewType;
import com.dalmenia.betdroid_lib.ui.activity.HomeActivity;
import com.dalmenia.betdroid_lib.ui.animation.SlideDirection;
import com.dalmenia.betdroid_lib.util.LockedClickListener;
import com.dalmenia.betdroid_lib.util.UiHelper;

public class EmptyBetSlipItem implements GeneralListItem {

	private int titleID;
	private String fontIcon;
	private String eventsCount;
	private boolean isToday;

	private LockedClickListener clickListener;

	/**
	 * Counts of zero or below become an empty string, so the count view shows nothing: 5 becomes
	 * "5", while 0 becomes "".
	 */
	private EmptyBetSlipItem(int titleID, String fontIconID, int eventsCount, boolean isToday) {
		this.titleID = titleID;
		this.fontIcon = fontIconID;
		this.eventsCount = eventsCount > 0 ? Integer.toString(eventsCount) : "";
		this.isToday = isToday;
	}

	/**
	 * Only the TODAY tab gets the today icon; every other tab shows the font icon.
	 */
	public EmptyBetSlipItem(int titleID, String fontIconID, int eventsCount, final CarouselType carouselTab) {
		this(titleID, fontIconID, eventsCount, CarouselType.TODAY == carouselTab);

		clickListener = new LockedClickListener() {
			@Override
			public void onClickAction(View v) {
				v.postDelayed(new Runnable() {
					@Override
					public void run() {
						Activity activity = BetdroidApplication.getCurrentActivity();
						if (activity instanceof HomeActivity) {
							HomeActivity home = (HomeActivity) activity;
							// The removal flag is set first; then the content fragment for the tab
							// is shown with SlideDirection.NONE.
							home.getHomeFManager().setNeedToRemoveAppFragments(true);
							home.getHomeFManager().showContentFragment(CarouselType.
									toContentDescription(carouselTab), SlideDirection.NONE);
						}
					}
				}, 100);
			}
		};
	}

	/**
	 * isToday is always false here, so the font icon is used; on click only mybets_list opens my
	 * bets, and every other type does nothing.
	 */
	public EmptyBetSlipItem(int titleID, String fontIconID, int eventsCount, final InfoType type) {
		this(titleID, fontIconID, eventsCount, false);

		clickListener = new LockedClickListener() {
			@Override
			public void onClickAction(View v) {
				v.postDelayed(new Runnable() {
					@Override
					public void run() {
						Activity activity = BetdroidApplication.getCurrentActivity();
						if (activity instanceof HomeActivity) {
							HomeActivity home = (HomeActivity) activity;
							switch (type) {
								case mybets_list:
									home.getHomeFManager().onMyBetsClick();
									break;
								default:
									break;
							}
						}
					}
				}, 100);
			}
		};

	}

	@Override
	public boolean isSectionDivider() {
		return false;
	}

	@Override
	public ListItemViewType getViewType() {
		return ListItemViewType.EMPTY_BETSLIP;
	}

	@Override
	public int getId() {
		// Every instance returns -1, so items of this type cannot be told apart by id.
		return -1;
	}

	@Override
	public View getView(View convertView, ViewGroup parent, boolean showDivider) {
		Holder holder;
		final Context context = parent.getContext();
		// A recycled view is reused only if its tag is a Holder; a view from another item type is
		// replaced by a fresh inflate.
		if (convertView != null && convertView.getTag() instanceof Holder) {
			holder = (Holder) convertView.getTag();
		} else {
			LayoutInflater inflater = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
			// Inflating with a null root means the parent's layout parameters are not applied at
			// this point.
			convertView = inflater.inflate(R.layout.list_item, null, false);
			holder = new Holder(convertView);
			convertView.setTag(holder);
		}
		holder.label.setText(titleID);
		holder.count.setText(eventsCount);
		holder.navIcon.setVisibility(View.VISIBLE);
		holder.navIcon.setText("\ue672");

		// Each bind of a today row creates a new TodayIconView and clears the container first, so
		// a recycled row never stacks several icons.
		if(isToday){
			TodayIconView todayIconView = new TodayIconView(context);
			todayIconView.setTextSize(11);
			todayIconView.setTextColor(Color.BLACK);
			todayIconView.setWidth(UiHelper.getPixelForDp(context,35));

			// Both branches set the visibility of every icon view, because a recycled row may have
			// been bound in the other state.
			holder.textIcon.setVisibility(View.GONE);
			holder.iconContainer.setVisibility(View.GONE);

			holder.customIconContainer.setVisibility(View.VISIBLE);
			holder.customIconContainer.removeAllViews();
			holder.customIconContainer.addView(todayIconView);
		} else {
			holder.iconContainer.setVisibility(View.VISIBLE);
			holder.customIconContainer.setVisibility(View.GONE);

			holder.textIcon.setVisibility(View.VISIBLE);
			holder.textIcon.setText(fontIcon);
		}

		holder.divider.setVisibility(showDivider ? View.VISIBLE : View.GONE);
		// The listener is set on each bind, so a recycled row takes this item's action and not the
		// one from its earlier use.
		convertView.setOnClickListener(clickListener);
		return convertView;
	}


	private static class Holder {

		TextView textIcon;
		ViewGroup iconContainer;
		ViewGroup customIconContainer;
		TextView count;
		TextView label;
		TextView navIcon;
		View divider;

		public Holder(View convertView) {
			textIcon = (TextView) convertView.findViewById(R.id.list_item_icon);
			customIconContainer = (ViewGroup)convertView.findViewById(R.id.custom_icon_container);
			iconContainer = (FrameLayout) convertView.findViewById(R.id.list_item_icon_container);
			label = (TextView) convertView.findViewById(R.id.label);
			count = (TextView) convertView.findViewById(R.id.count);
			navIcon = (TextView) convertView.findViewById(R.id.list_item_glyph);
			divider = convertView.findViewById(R.id.list_item_divider);
		}
	}
}
