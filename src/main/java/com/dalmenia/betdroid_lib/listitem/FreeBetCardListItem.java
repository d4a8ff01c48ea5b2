/*
 * Renders one free-bet card in a list and flips it between a front face (icon, title, league and
 * sport line, validity dates, amount) and a back face with explanatory text. Binding fills both
 * faces, then calls updateCardContent, which shows whichever face matches the FreebetListViewState
 * kept in the parent's tag. A tap goes through onCardClicked to flip. The flip records in that
 * shared state which card is turned, starts the flip-and-scale animation, swaps faces halfway
 * through via refreshCardContent, and clears the animation just after it ends. At most one card
 * per parent is turned at a time, and taps are ignored while any flip animation in that parent is
 * running.
 */
package com.dalmenia.betdroid_lib.listitem;

import android.content.Context;
import android.graphics.Typeface;
import android.text.Html;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.Animation;
import android.view.animation.AnimationSet;
import android.view.animation.LinearInterpolator;
import android.view.animation.ScaleAnimation;
import android.widget.TextView;

import com.dalmenia.betdroid_lib.BetdroidApplication;
import com.dalmenia.betdroid_lib.R;
import com.dalmenia.betdroid_lib.freebet.FreeBet;
import com.dalmenia.betdroid_lib.search.League;
import com.dalmenia.betdroid_lib.search.Sport;
import com.dalmenia.betdroid_lib.ui.animation.HarmonicImpulseInterpolator;
import com.dalmenia.betdroid_lib.ui.animation.VerticalFlipAnimation;
import com.dalmenia.betdroid_lib.ui.view.FontIconTextView;
import com.dalmenia.betdroid_lib.util.FontIconSelector;
import com.dalmenia.betdroid_lib.util.UiHelper;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.List;
import java.util.Locale;

public class FreeBetCardListItem extends BaseGeneralListItem<FreeBetCardListItem.Holder> {
	
	/**
	 * Used for both animations in the set; the face swap is posted at half of it (300 / 2 = 150
	 * ms) and the cleanup at 305 ms.
	 */
	private static final int FLIP_ANIMATION_DURATION = 300;
	
	public static void onCardClicked(FreeBetCardListItem freeBetCard, ViewGroup parent, Holder holder) {
		freeBetCard.flip(parent, holder);
	}
	
	public static void refreshCardContent(FreeBetCardListItem freeBetCard, ViewGroup parent, Holder freeBetCardHolder) {
		freeBetCard.updateCardContent(parent, freeBetCardHolder);
	}
	
	/**
	 * Caches the card's views so binding does no lookups; one holder may be reused for different
	 * free bets as the list recycles rows.
	 */
	public static class Holder extends ListItemHolder {
		
		ViewGroup mainContent, alternativeContent;
		
		FontIconTextView mainIcon;
		TextView detailsText, mainText;
		TextView dateText;
		
		TextView amountValue, amountCurrency;
		
		TextView backSideText;
		
		/**
		 * Set on every bind, so flip can check whether a remembered holder still shows the free
		 * bet it was saved for.
		 */
		FreeBetCardListItem bindedListItem;
		
		public Holder(View v) {
			super(v);
			
			mainContent = (ViewGroup) v.findViewById(R.id.freebet_card_main_content);
			alternativeContent = (ViewGroup) v.findViewById(R.id.freebet_card_alternative_content);
			
			mainIcon = (FontIconTextView) v.findViewById(R.id.freebet_card_main_icon);
			detailsText = (TextView) v.findViewById(R.id.freebet_card_details_text);
			mainText = (TextView) v.findViewById(R.id.freebet_card_main_text);
			dateText = (TextView) v.findViewById(R.id.freebet_card_date_text);
			
			amountValue = (TextView) v.findViewById(R.id.freebet_card_amount_value);
			amountCurrency = (TextView) v.findViewById(R.id.freebet_card_amount_currency);
			
			// Looked up inside alternativeContent, so the layout must nest this view in the back
			// face.
			backSideText = (TextView) alternativeContent.findViewById(R.id.freebet_card_back_side_text);
		}
	}
	
	private FreeBet freeBet;
	
	public FreeBetCardListItem(FreeBet freeBet) {
		super(Holder.class);
		
		this.freeBet = freeBet;
	}
	
	@Override
	public void onBindViewHolder(final ViewGroup parent, final Holder holder, boolean isFirst) {
		// Recorded first so isHolderBindedToFreebet sees this item as the holder's current owner
		// before any click can arrive.
		holder.bindedListItem = this;
		
		holder.rootView.setSoundEffectsEnabled(false);
		
		holder.rootView.setOnClickListener(getRootViewOnClickListener(parent, holder));
		
		holder.mainIcon.setText(getIcon(freeBet));
		
		UiHelper.updateTextAndVisibility(holder.mainText, getMainText(parent.getContext(), freeBet), TextView.BufferType.NORMAL);
		UiHelper.updateTextAndVisibility(holder.detailsText, getLeagueStatusAndSportName(parent.getContext(), freeBet), TextView.BufferType.NORMAL);
		// SPANNABLE because getTimeDiapasonSpanned returns Html-built styled text for bets that
		// are not open.
		UiHelper.updateTextAndVisibility(holder.dateText, getTimeDiapasonSpanned(parent.getContext(), freeBet), TextView.BufferType.SPANNABLE);
		holder.dateText.setTextColor(getDateTextColor(parent.getContext()));
		// Derived from the view's current typeface and set on every bind, so a reused holder
		// switches between bold and normal with the open state.
		holder.dateText.setTypeface(getDateTextTypeface(holder.dateText.getTypeface()));
		
		holder.amountValue.setText(freeBet.getFormattedAmount());
		holder.amountCurrency.setText(freeBet.getCurrency());
		
		holder.backSideText.setText(getCardBackSideText(parent.getContext(), freeBet));
		
		// Applied last so a recycled holder shows the face that belongs to this free bet, not the
		// face left by the previous item.
		updateCardContent(parent, holder);
	}
	
	@Override
	public Holder onCreateViewHolder(ViewGroup parent) {
		LayoutInflater inflater = LayoutInflater.from(parent.getContext());
		View v = inflater.inflate(R.layout.list_item_freebet_card, parent, false);
		
		return new Holder(v);
	}
	
	private View.OnClickListener getRootViewOnClickListener(final ViewGroup parent, final Holder holder) {
		return new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				FreeBetCardListItem.onCardClicked(FreeBetCardListItem.this, parent, holder);
			}
		};
	}
	
	
	/**
	 * Title precedence: the sport name if a sport is set; otherwise the first league as "region,
	 * name" (region "England" and league "Premier League" give "England, Premier League");
	 * otherwise the channel's localized name.
	 */
	private String getMainText(Context context, FreeBet freeBet) {
		List<League> leagues = freeBet.getLeagues();
		Sport sport = freeBet.getSport();
		
		if (sport != null) {
			return sport.getName();
		} else if (leagues != null && !leagues.isEmpty()) {
			League league = leagues.get(0);
			return league.getRegionName() + ", " + league.getName();
		} else {
			return freeBet.getChannel().getLocalizedName(context);
		}
	}
	
	/**
	 * Open bets show the free bet's own expiration string; others show a bold label and open date,
	 * a dash, then a bold label and expiration date. Both dates are read as epoch milliseconds and
	 * formatted as day.month.year, 24-hour time.
	 */
	private CharSequence getTimeDiapasonSpanned(Context context, FreeBet freeBet) {
		if (freeBet.isOpen()) {
			return freeBet.getExpirationDateString(context);
		}
		
		// A fixed English locale keeps the numeric output independent of the device locale.
		SimpleDateFormat timeFormat = new SimpleDateFormat("d.M.yyyy, HH:mm", Locale.ENGLISH);
		
		return Html.fromHtml("<b>" + context.getString(R.string.string_empty) + "</b>"
				+ ": " + timeFormat.format(new Date(freeBet.getOpenDate()))
				+ " - <b>" + context.getString(R.string.string_empty) + "</b>"
				+ ": " + timeFormat.format(new Date(freeBet.getExpirationDate())));
	}
	
	private int getDateTextColor(Context context) {
		return context.getResources().getColor(freeBet.isOpen() ? R.color.freebet_opened_time_color : R.color.light_grey_on_white);
	}
	
	private Typeface getDateTextTypeface(Typeface typeface) {
		return Typeface.create(typeface, freeBet.isOpen() ? Typeface.BOLD : Typeface.NORMAL);
	}
	
	/**
	 * Icon precedence: the sport's id; else the first league's sport id, but only when the leagues
	 * don't mix sports; else the brand's alternative home icon.
	 */
	private String getIcon(FreeBet freeBet) {
		List<League> leagues = freeBet.getLeagues();
		Sport sport = freeBet.getSport();
		
		if (sport != null) {
			return FontIconSelector.getSportCharAsString(sport.getId().intValue());
		}
		
		if (leagues != null && !leagues.isEmpty() && !freeBet.isSportsInLeaguesMixed()) {
			return FontIconSelector.getSportCharAsString(freeBet.getLeagues().get(0).getSportId().intValue());
		}
		
		return BetdroidApplication.instance().getBrandConfig().getAlternativeHomeIcon();
	}
	
	/**
	 * Returns null when there are no leagues. Otherwise it builds an upper-cased status label,
	 * chosen by Mixed league type first, then by whether the first league is live. When sports are
	 * not mixed, the first league's sport name follows.
	 */
	private String getLeagueStatusAndSportName(Context context, FreeBet freeBet) {
		List<League> leagues = freeBet.getLeagues();
		
		if ((leagues == null || leagues.isEmpty())) {
			return null;
		}
		
		League league = leagues.get(0);
		
		StringBuilder builder = new StringBuilder();
		
		if (freeBet.getLeaguesType() == FreeBet.LeaguesType.Mixed) {
			builder.append(context.getString(R.string.string_empty).toUpperCase());
		} else if (league.isLive()) {
			builder.append(context.getString(R.string.string_empty).toUpperCase());
		} else {
			builder.append(context.getString(R.string.string_empty).toUpperCase());
		}
		
		// The separator needs both a non-empty label and a sport name to follow; with an empty
		// label the sport name stands alone.
		if (builder.length() > 0 && !freeBet.isSportsInLeaguesMixed()) {
			builder.append(" | ");
		}
		
		if (!freeBet.isSportsInLeaguesMixed()) {
			builder.append(league.getSportName());
		}
		
		return builder.toString();
	}
	
	/**
	 * Plays a flip together with a scale from 0 to full size around the card's centre, both
	 * lasting FLIP_ANIMATION_DURATION. AnimationSet(false) lets each keep its own interpolator.
	 */
	private Animation buildFlipAnimation() {
		Animation flipAnimation = new VerticalFlipAnimation();
		flipAnimation.setDuration(FLIP_ANIMATION_DURATION);
		flipAnimation.setInterpolator(new LinearInterpolator());
		
		Animation scaleAnimation = new ScaleAnimation(0.0f, 1.0f, 0.0f, 1.0f, Animation.RELATIVE_TO_SELF, 0.5f, Animation.RELATIVE_TO_SELF, 0.5f);
		scaleAnimation.setDuration(FLIP_ANIMATION_DURATION);
		scaleAnimation.setInterpolator(new HarmonicImpulseInterpolator(1.0f, -0.2f));
		
		AnimationSet flipWithScaleAnimationSet = new AnimationSet(false);
		flipWithScaleAnimationSet.addAnimation(flipAnimation);
		flipWithScaleAnimationSet.addAnimation(scaleAnimation);
		
		return flipWithScaleAnimationSet;
	}
	
	/**
	 * Shows the back face only when the parent's state holds a turned item whose free bet id
	 * equals this one. Comparing ids rather than instances keeps the card turned after the list
	 * creates a new item for the same free bet.
	 */
	private void updateCardContent(ViewGroup parent, Holder holder) {
		FreebetListViewState listViewState = getListViewState(parent);
		FreeBetCardListItem flipedListItem = listViewState.flipedListItem;
		
		if (flipedListItem != null && flipedListItem.freeBet.getId() == freeBet.getId()) {
			// INVISIBLE rather than GONE keeps the hidden face in layout, so swapping faces does
			// not change the card's measured size.
			holder.mainContent.setVisibility(View.INVISIBLE);
			holder.alternativeContent.setVisibility(View.VISIBLE);
			
			holder.rootView.setBackgroundResource(R.color.freebet_card_alternative_content_back);
		} else {
			holder.alternativeContent.setVisibility(View.INVISIBLE);
			holder.mainContent.setVisibility(View.VISIBLE);
			
			holder.rootView.setBackgroundResource(R.color.freebet_card_main_content_back);
		}
	}
	
	/**
	 * Chooses the back-side text from the open state first and then from the channel, with a
	 * separate branch for a missing channel.
	 */
	private String getCardBackSideText(Context context, FreeBet freeBet) {
		if (!freeBet.isOpen()) {
			return context.getString(R.string.string_empty);
		}
		
		if (freeBet.getChannel() == null) {
			return context.getString(R.string.string_empty);
		}
		
		switch (freeBet.getChannel()) {
			case Native:
				return context.getString(R.string.string_empty);
			case Mobile:
				return context.getString(R.string.string_empty);
			case Desktop:
				return context.getString(R.string.string_empty);
			default:
				return context.getString(R.string.string_empty);
		}
	}
	
	/**
	 * To manipulate smoothly with flip animations, user cannot do more than 1 flip animation at same time (and select item for flipping)
	 * 
	 * So for each parent viewGroup here we have specific animation state.
	 * 
	 */
	private FreebetListViewState getListViewState(ViewGroup parent) {
		// One state object per parent, shared by every card in it and created lazily; any other
		// object already in the tag is replaced.
		if (parent.getTag() instanceof FreebetListViewState) {
			return (FreebetListViewState) parent.getTag();
		}
		
		FreebetListViewState listViewState = new FreebetListViewState();
		parent.setTag(listViewState);
		
		return listViewState;
	}
	
	/**
	 * A remembered holder may since have been rebound to another free bet; flipping it back then
	 * would animate an unrelated card.
	 */
	private boolean isHolderBindedToFreebet(Holder holder, FreeBet freeBet) {
		return holder.bindedListItem != null && holder.bindedListItem.freeBet.getId() == freeBet.getId();
	}
	
	/**
	 * Three cases: nothing turned, so this card becomes the turned one; this card already turned,
	 * so it turns back; another card turned, so that card is turned back first and this one takes
	 * its place.
	 */
	private void flip(final ViewGroup parent, final Holder holder) {
		final FreebetListViewState listViewState = getListViewState(parent);
		
		// Rejects taps while any flip in this parent is still running, counting the flip-back of a
		// previously turned card.
		if (listViewState.animatedItemsCount != 0) {
			return;
		}
		
		if (listViewState.flipedListItem == null) {
			listViewState.flipedListItem = this;
			listViewState.flipedListItemHolder = holder;
		} else if (listViewState.flipedListItem.freeBet.getId() == freeBet.getId()) {
			listViewState.flipedListItem = null;
			listViewState.flipedListItemHolder = null;
		} else {
			// The nested flip runs before this call increments the counter, so its guard passes
			// and the count reaches 2. If the old holder was recycled, only the state moves; its
			// rebind then shows the front face.
			if (isHolderBindedToFreebet(listViewState.flipedListItemHolder, listViewState.flipedListItem.freeBet)) {
				listViewState.flipedListItem.flip(parent, listViewState.flipedListItemHolder);
			}
			
			listViewState.flipedListItem = this;
			listViewState.flipedListItemHolder = holder;
		}
		
		holder.rootView.startAnimation(buildFlipAnimation());
		
		// Each started animation adds one; the matching delayed cleanup subtracts it, so taps
		// resume only after every pending flip has finished.
		listViewState.animatedItemsCount++;
		
		// The face swap runs at the animation's midpoint and re-reads the shared state, so it
		// shows the face the state now records.
		parent.postDelayed(new Runnable() {
			@Override
			public void run() {
				FreeBetCardListItem.refreshCardContent(FreeBetCardListItem.this, parent, holder);
			}
		}, FLIP_ANIMATION_DURATION / 2);
		
		// Runs 5 ms after the animation's duration, after the animation has played out, before
		// clearing it and releasing the counter.
		parent.postDelayed(new Runnable() {
			@Override
			public void run() {
				holder.rootView.clearAnimation();
				
				listViewState.animatedItemsCount--;
			}
		}, FLIP_ANIMATION_DURATION + 5);
	}
	
	@Override
	public ListItemViewType getViewType() {
		return ListItemViewType.FREEBET_CARD;
	}
	
}
