/*
 * Shows a countdown card for one upcoming event: two team labels, the start time or date, a
 * running timer and, when both participants have positive region ids, a background built from
 * their flags. getView recycles a CountdownViewHolder, binds the event and starts the timer with
 * the milliseconds left; for an event that has already started it returns an empty placeholder
 * view instead. The background comes from the application's image cache, keyed by a hash of both
 * region ids and the screen orientation. On a cache miss, an AsyncTask2 generates the image,
 * stores it in the cache and fades it in, but only if the view still carries that key.
 */
package com.dalmenia.betdroid_lib.listitem;

import android.annotation.SuppressLint;
import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.ColorDrawable;
import android.graphics.drawable.Drawable;
import android.graphics.drawable.TransitionDrawable;
import android.text.format.DateUtils;
import android.text.format.Time;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.dalmenia.betdroid_lib.BetdroidApplication;
import com.dalmenia.betdroid_lib.R;
import com.dalmenia.betdroid_lib.listitem.EventCardListItem;
import com.dalmenia.betdroid_lib.pos.tournament.TournamentParticipant;
import com.dalmenia.betdroid_lib.search.Event;
import com.dalmenia.betdroid_lib.ui.view.CountdownView;
import com.dalmenia.betdroid_lib.util.FlagsHelper;
import com.dalmenia.betdroid_lib.util.SystemHelper;

import app.logging.AsyncTask2;

import java.text.DateFormat;
import java.text.SimpleDateFormat;
import java.util.Date;

@SuppressLint("NewApi")
public class CountdownListItem implements GeneralListItem {
	private final Event event;
	private final TournamentParticipant homeParticipant;
	private final TournamentParticipant awayParticipaint;

	public CountdownListItem(Event event, TournamentParticipant homeParticipant, TournamentParticipant awayParticipaint) {
		this.event = event;
		this.homeParticipant = homeParticipant;
		this.awayParticipaint = awayParticipaint;
	}

	@Override
	public boolean isSectionDivider() {
		return false;
	}

	@Override
	public int getId() {
		return -1;
	}

	@Override
	public View getView(View convertView, ViewGroup parent,boolean displayAsLast) {
		Context cntxt = parent.getContext();

		CountdownViewHolder holder ;
		// Any other tag, such as one left by a different item type on a recycled view, forces a
		// fresh inflate.
		if (convertView == null || !(convertView.getTag() instanceof CountdownViewHolder)) {

			LayoutInflater inflater = LayoutInflater.from(cntxt);
			convertView = inflater.inflate(R.layout.list_item_countdown, null,false);


			holder = new CountdownViewHolder(convertView);
			holder.timer.registerTimerExpirationListener(new CountdownView.OnCountdownExpirationListener() {
				@Override
				public void notifyAboutTimerExpiration() {
				}
			});
			convertView.setTag(holder);
		} else {
			holder = (CountdownViewHolder) convertView.getTag();
		}

		// The click listener is reset on every bind so that a recycled row opens the event it now
		// shows.
		convertView.setOnClickListener(EventCardListItem.getEventClick(event));

		// -1 marks a missing participant. Only positive ids on both sides enable the flag
		// background.
		final int homeRegionId = homeParticipant == null ? -1 : homeParticipant.getRegionId();
		final int awayRegionId = awayParticipaint == null ? -1 : awayParticipaint.getRegionId();

		if (homeRegionId > 0 && awayRegionId > 0) {
			displayBackImage(homeRegionId, awayRegionId, holder.layout);
		} else {
			// Clearing the tag as well as the background stops a pending async image from being
			// applied to this recycled row, because onPostExecute compares against that tag.
			holder.layout.setBackground(null);
			holder.layout.setTag(R.id.countdown_layout, null);
		}

		holder.timer.setInitialPadding();
		// Equal region ids, including both -1, fall back to the event's own participant names;
		// when fewer than two exist both labels are hidden, and they are made visible again on
		// every bind.
		holder.team1.setVisibility(View.VISIBLE);
		holder.team2.setVisibility(View.VISIBLE);
		if (homeRegionId == awayRegionId) {
			if (event.getParticipants().size() >= 2) {
				holder.team1.setText(event.getParticipants().get(0).getName());
				holder.team2.setText(event.getParticipants().get(1).getName());
			} else {
				holder.team1.setVisibility(View.GONE);
				holder.team2.setVisibility(View.GONE);
			}
		} else {
			holder.team1.setText(homeParticipant == null ? "" : homeParticipant.getTitle());
			holder.team2.setText(awayParticipaint == null ? ""  : awayParticipaint.getTitle());
		}

		Date startDate = new Date(event.getStartTime().toMillis(true));
		String time = formatTimeCountdown(cntxt, event.getStartTime());
		holder.date.setText(time);

		Date currentDate = new Date();

		// Milliseconds until the start, with the event's Time converted while ignoring DST; an
		// event starting in 90 seconds gives 90000.
		long timeRemon = startDate.getTime() - currentDate.getTime();

		// Once the start has passed, a bare View stands in for the card, so the row shows nothing.
		// The timer is not started, and convertView keeps the text bound above.
		if (timeRemon < 0) {
			return new View(BetdroidApplication.instance());
		}

		// The displayed remaining time and the running timer are both set from the same remaining
		// value.
		holder.timer.setTimeRest(timeRemon);

		holder.timer.startTimer(timeRemon);

		// The divider appears only on the row marked as last.
		holder.divider.setVisibility(displayAsLast ? View.VISIBLE : View.GONE);

		return convertView;
	}

	private void displayBackImage(final int homeRegionId, final int awayRegionId, View view) {
		final BetdroidApplication appContext = BetdroidApplication.instance();
		// Orientation is part of the key, so portrait and landscape backgrounds are cached
		// separately.
		String cacheString = SystemHelper.compositeHash(homeRegionId,awayRegionId, appContext.getResources().getConfiguration().orientation);

		// The key is stored on the view before any async work so that a later result can confirm
		// the view still expects it.
		view.setTag(R.id.countdown_layout, cacheString);
		Bitmap bmp = appContext.getImageFromCache(cacheString);

		if (bmp == null) {
			// On a cache miss the old background is cleared immediately, so a recycled row does
			// not keep the previous match's flags while the new image is built.
			view.setBackgroundDrawable(null);
			generateImageAndDisplayAsync(cacheString, homeRegionId, awayRegionId, view);

		} else {
			view.setBackgroundDrawable(new BitmapDrawable(appContext.getResources(), bmp));
		}

	}

	private void generateImageAndDisplayAsync(final String cacheString, final int homeRegionId, final int awayRegionId, final View view) {
		final BetdroidApplication appContext = BetdroidApplication.instance();

		new AsyncTask2<Void, Void, Bitmap>() {


			@Override
			public Bitmap doInBackground(Void... params) {
				// Runs off the main thread. The bitmap is cached before it is returned, so a later
				// bind for the same pair and orientation hits the cache even if this view has
				// since been reused.
				Bitmap bmp = FlagsHelper.getCountdownBackground(homeRegionId, awayRegionId);
				appContext.addImageToCache(cacheString, bmp);
				return bmp;
			}

			@Override
			public void onPostExecute(Bitmap result) {
				// The view may have been recycled for another event by the time this runs; the
				// result is applied only if the view still expects this image.
				if (result != null && cacheString.equals(view.getTag(R.id.countdown_layout))) {

					ColorDrawable cd = new ColorDrawable(Color.TRANSPARENT);
					BitmapDrawable bmpDrawable = new BitmapDrawable(appContext.getResources(), result);

					// Fades from transparent to the flag image over 250 ms rather than switching
					// abruptly.
					TransitionDrawable td = new TransitionDrawable(new Drawable[] {cd, bmpDrawable });
					view.setBackgroundDrawable(td);
					td.startTransition(250);
				}
			}
		}.execute();

	}

	/**
	 * Events today show the clock time in the device's time format; other events show a
	 * day-month-year date. Both are prefixed with the string_empty resource and a line break.
	 */
	private static String formatTimeCountdown(Context cntxt, Time startTime) {
		DateFormat timeFormat = android.text.format.DateFormat.getTimeFormat(cntxt);

		Date eventDate = new Date(startTime.toMillis(true));

		boolean isToday = DateUtils.isToday(startTime.toMillis(true));

		if (isToday) {
			String string = cntxt.getResources().getString(R.string.string_empty);
			String timeString = string + "\n" + timeFormat.format(eventDate);
			return timeString;
		} else {
			String string = cntxt.getResources().getString(R.string.string_empty);
			String dateString = string + "\n" + new SimpleDateFormat("dd-MM-yyy").format(eventDate);
			return dateString;
		}

	}

	@Override
	public ListItemViewType getViewType() {
		return ListItemViewType.COUNTDOWN;
	}

	/**
	 * Finds every child view by id once; each field is then read on every bind.
	 */
	public static class CountdownViewHolder {
		public RelativeLayout layout;
		public TextView team1;
		public TextView team2;
		public TextView date;
		public CountdownView timer;
		public View divider;

		public CountdownViewHolder(View v) {
			layout = (RelativeLayout) v.findViewById(R.id.countdown_layout);
			team1 = (TextView) v.findViewById(R.id.countdown_label_team1);
			team2 = (TextView) v.findViewById(R.id.countdown_label_team2);
			date = (TextView) v.findViewById(R.id.countdown_label_date);
			timer = (CountdownView) v.findViewById(R.id.countdown_timer);
			divider = v.findViewById(R.id.list_item_divider);
		}

	}
}
