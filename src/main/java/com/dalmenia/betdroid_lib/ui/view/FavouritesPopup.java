/*
 * Shows a short in-app notification after a favourite is added or removed. Registered with
 * UserFavourites between onActivityResume and onActivityPause, it stores the matching Action when
 * a request succeeds and asks the target to show it. The target then calls getNotificationView,
 * which builds the view from that Action's icon, colour and title.
 */
package com.dalmenia.betdroid_lib.ui.view;

import android.content.Context;
import android.net.Uri;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;

import androidx.core.content.ContextCompat;

import com.dalmenia.betdroid_lib.R;
import com.dalmenia.betdroid_lib.favourites.Favourite;
import com.dalmenia.betdroid_lib.favourites.UserFavourites;
import com.dalmenia.betdroid_lib.ui.InAppNotification;

public class FavouritesPopup extends UserFavourites.SimpleFavouritesListener implements InAppNotification {

	/**
	 * Each constant bundles the title string, star colour resource and icon text that
	 * getNotificationView applies.
	 */
	public enum Action {
		ADDED(R.string.string_empty, R.color.favourite_star_fill_color, "\ue96c"),
		REMOVED(R.string.string_empty, R.color.white, "\ue96d");

		final int titleRes;
		final String filledIcon;
		final int starColorRes;

		Action(int titleRes, int starColorRes, String filledIcon) {
			this.titleRes = titleRes;
			this.filledIcon = filledIcon;
			this.starColorRes = starColorRes;
		}
	}

	/**
	 * Display time in milliseconds, cast to int by getShowTime.
	 */
	private static final long SHOWING_TIME = 3000L;

	private Action action;
	private InAppNotificationTarget target;

	public FavouritesPopup(InAppNotificationTarget target) {
		this.target = target;
	}

	@Override
	public int getContentLayoutId() {
		return R.id.inapp_notification_root;
	}

	@Override
	public View getNotificationView(Context context) {
		View view = LayoutInflater.from(context).inflate(R.layout.favourites_popup, null);
		TextView star = view.findViewById(R.id.favourites_icon);
		TextView message = view.findViewById(R.id.favourites_title);

		// Relies on action having been set by a successful callback before the target requests the
		// view.
		star.setText(action.filledIcon);
		star.setTextColor(ContextCompat.getColor(context, action.starColorRes));
		message.setText(action.titleRes);

		return view;
	}

	@Override
	public int getShowTime() {
		return (int) SHOWING_TIME;
	}

	@Override
	public Uri getSoundUri() {
		return null;
	}

	/**
	 * Pairs with onActivityResume so that favourite callbacks reach this popup only while the
	 * activity is resumed.
	 */
	public void onActivityPause() {
		UserFavourites.unregisterListener(this);
	}

	public void onActivityResume() {
		UserFavourites.registerListener(this);
	}

	@Override
	public void onAdditionalAction(Context context) {

	}

	@Override
	public void onCloseAction(Context context) {

	}

	@Override
	public void onContentAction(Context context) {

	}

	@Override
	public void onFavoriteAddingRequestFinished(Favourite favourite, boolean success) {
		// A failed request shows nothing and leaves action unchanged.
		if (success) {
			action = Action.ADDED;
			target.tryToShowInAppNotification(this);
		}
	}

	@Override
	public void onFavoriteRemovingRequestFinished(Favourite favourite, boolean success) {
		if (success) {
			action = Action.REMOVED;
			target.tryToShowInAppNotification(this);
		}
	}
}
