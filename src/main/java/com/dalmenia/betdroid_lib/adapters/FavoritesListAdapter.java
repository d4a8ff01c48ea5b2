/*
 * Backs the favourites list with rows that use a two-step delete, reading data from the
 * UserFavourites store on every call rather than from a held list. getCount, getItem and isEmpty
 * all query the store's valid items, and getView binds each row, wiring a row tap to open the
 * favourite and the delete buttons to the base class's delete state. Removal and clearing go
 * through permitted, which requires a login and otherwise opens the login screen. The host must
 * call onActivityResume and onActivityPause so the adapter holds an activity only while it is
 * shown; while none is held, the refresh and login steps are skipped.
 */
package com.dalmenia.betdroid_lib.adapters;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.dalmenia.betdroid_lib.AppHelper;
import com.dalmenia.betdroid_lib.R;
import com.dalmenia.betdroid_lib.carousel.CarouselType;
import com.dalmenia.betdroid_lib.content_description.ContentDescUserFavourite;
import com.dalmenia.betdroid_lib.favourites.UFSportsListMember;
import com.dalmenia.betdroid_lib.favourites.Favourite;
import com.dalmenia.betdroid_lib.favourites.UserFavourites;
import com.dalmenia.betdroid_lib.login.Authorize;
import com.dalmenia.betdroid_lib.tracking.Omniture;
import com.dalmenia.betdroid_lib.ui.activity.HomeActivity;
import com.dalmenia.betdroid_lib.ui.view.FontIconTextView;
import com.dalmenia.betdroid_lib.util.FontIconSelector;

import java.util.List;

public class FavoritesListAdapter extends SuicidalItemsAdapter implements IReferencedItemsDataListAdapter<UFSportsListMember>
{
	/**
	 * Host activity, set on resume and cleared on pause; while it is null, no login prompt opens
	 * and no home refresh happens.
	 */
	private Activity mActivity;

	public FavoritesListAdapter(Context context)
	{
		// The base class gets true only when the store has more than one valid favourite at
		// construction time; this adapter never passes the flag again.
		super(context, UserFavourites.getValidNumItems() > 1);
	}
	
	
	@Override
	public void clearList() 
	{
		// A logged-out user gets the login screen and nothing is cleared.
		if (permitted())
		{
			UserFavourites.clearFavourites();
			// After clearing, the home screen is refreshed only if the store reports zero valid
			// items and an activity is attached.
			if (isEmpty() && mActivity != null)
			{
				// refresh the home activity once the list is empty
				((HomeActivity)mActivity).refresh();
			}
		}
	}
	

	@Override
	public int getRemovableCount() 
	{
		// Every row counts as removable, so this equals the row count.
		return getCount();
	}
	
	
	@Override
	public boolean permitted()
	{
		// Login is checked on each call, and a failed check opens the login screen as a side
		// effect, so each delete tap by a logged-out user opens it again.
		boolean isPermitted = Authorize.instance().isLoggedIn();
		
		if (!isPermitted && mActivity != null)
		{
			AppHelper.openLogin(mActivity);
		}
		
		return isPermitted;
	}


	@Override
	public void onItemContainerRemoved(int position)
	{
		// Removes the favourite shown at this position, passing null for both trailing arguments.
		UserFavourites.removeFavourite(getItem(position), null, null);
		
		// refresh the home activity once the list is empty
		if (isEmpty() && mActivity != null)
		{
			((HomeActivity)mActivity).refresh();
		}
	}


	// ListAdapter implementation

	@Override
	public int getCount()
	{
		return UserFavourites.getValidNumItems();
	}

	@Override
	public Favourite getItem(int position)
	{
		// Casts the store's item at this index; getView calls this only for positions below
		// getCount.
		return (Favourite)UserFavourites.getValidItem(position);
	}

	@Override
	public boolean isEmpty()
	{
		return UserFavourites.getValidNumItems() == 0;
	}

	@Override
	public boolean isEnabled(int position)
	{
		return true;
	}

	@Override
	public void updateData(List<UFSportsListMember> dataList) {	
	}

	@Override
	public void updateDataAndNotifyDataSetChanged(List<UFSportsListMember> dataList) {
		// updateData stores nothing because rows are read from UserFavourites, so this amounts to
		// a redraw request.
		updateData(dataList);
		notifyDataSetChanged();
	}

	@SuppressLint("InflateParams")
	@Override
	public View getView(final int position, View convertView, final ViewGroup parent)
	{
		View view;
		final int numItems = getCount();
		
		// A position at or past the current count gets an empty placeholder view instead of a row;
		// for example, position 3 when only 3 favourites remain after a removal.
		if (numItems <= position)
		{
			view = new View(mContext);
		}
		else
		{
			final ListView listView = (ListView)parent;
			Favourite item = getItem(position);
			boolean isLeague = (item.getType() == Favourite.Type.LEAGUE);
			boolean isLastItem = (position == numItems - 1);
			FavouritesItemViewHolder holder;
			// Live favourites draw their sport icon in dark red, and all others draw it in black.
			int colorId = item.isLive() ? R.color.dark_red : R.color.black;
			
			// A recycled view is reused only if its tag is this holder type; any other view is
			// inflated afresh with new listeners.
			if (convertView != null && convertView.getTag() instanceof FavouritesItemViewHolder)
			{
				view = convertView;
				holder = (FavouritesItemViewHolder)convertView.getTag();
			}
			else
			{
				// Listeners are attached only on inflation, so they read the current item from
				// tags instead of capturing this position.
				view = mInflater.inflate(R.layout.list_item_simple, null);
				holder = new FavouritesItemViewHolder(parent, view);
				
				// the tag of the container is the view holder
				holder.mContainer.setTag(holder);
				holder.mContainer.setOnTouchListener(getOnTouchListener());
				
				// set the item onclick listener
				holder.mContainer.setOnClickListener(new View.OnClickListener()
				{	
					@Override
					public void onClick(View v) 
					{
						// if an item is in delete state, reset it instead of opening the entry
						if (hasActivePosition())
						{
							// A tap while some row is in delete state only closes that state.
							resetActivePosition(listView);
						}
						else
						{
							FavouritesItemViewHolder holder = (FavouritesItemViewHolder)v.getTag();
							// The favourite comes from the icon tag, which is set on every bind,
							// so a reused row opens the entry it currently shows.
							Favourite selectedItem = new Favourite((Favourite)holder.icon.getTag());
				        	// Handle the tap on a selected entry.
							ContentDescUserFavourite content = new ContentDescUserFavourite(selectedItem);
							content.setCarouselType(CarouselType.getTopSport(selectedItem.getSportID()));
							Omniture.trackFavourite(selectedItem, Omniture.FAV_EVENT_TAP);
			    			HomeActivity.showBreadCrumbFragment(content, false);
						}
					}
				});
				
				// set the delete button onclick listener
				holder.deleteContainer.setOnClickListener(new View.OnClickListener()
				{	
					@Override
					public void onClick(View v) 
					{
						// The first tap on the delete area puts the row into delete state, which
						// reveals the confirm icon; a tap on that icon then removes the row.
						if (permitted())	
						{
							notifyOnItemTouch();
							// activate the clicked delete state
							activateDeleteState((SuicidalItemHolder)v.getTag());
						}
					}
				});
				
				// set the confirm delete button onclick listener
				holder.deleteIcon.setOnClickListener(new View.OnClickListener()
				{	
					@Override
					public void onClick(View v)
					{
						if (permitted())	
						{
							// remove this item
							removeItem((SuicidalItemHolder) v.getTag());
						}
					}
				});
			}
			
			// The position and the icon tag are refreshed on every bind, because a recycled holder
			// still carries the previous row's values.
			holder.setPosition(position);
			holder.icon.setTag(item);
			
			holder.icon.setText(String.valueOf(FontIconSelector.getSportChar((int)item.getSportID())));
			holder.icon.setTextColor(mContext.getResources().getColor(colorId));
			holder.label.setText(item.getName());
			holder.count.setText(String.valueOf(item.getNumEvents()));
			// Only leagues show a location subtitle; for other types the line is hidden.
			holder.info.setText(isLeague ? item.getLocation() : "");
			holder.info.setVisibility(isLeague ? View.VISIBLE : View.GONE);
			// The last row swaps its divider for the bottom shadow.
			holder.divider.setVisibility(isLastItem ? View.GONE : View.VISIBLE);
			holder.bottomShadow.setVisibility(isLastItem ? View.VISIBLE : View.GONE);
			// The confirm-delete icon is visible only on the row the base class marks as active.
			holder.deleteIcon.setVisibility(!isPositionActive(position) ? View.INVISIBLE : View.VISIBLE);
		}
		
		return view;
	}


	/**
	 * Looks up a row's child views once per inflated layout, so rebinding the row does not repeat
	 * the lookups.
	 */
	final private class FavouritesItemViewHolder extends SuicidalItemHolder
	{
		final RelativeLayout layout;
		final FontIconTextView icon;
		final TextView label;
		final TextView count;
		final TextView info;
		final View divider;
		final View bottomShadow;

		public FavouritesItemViewHolder(final ViewGroup listView, final View convertView)
		{
			// The parent must be a ListView, as this cast and the cast in getView assume.
			super((ListView) listView, convertView);

			layout = (RelativeLayout)convertView.findViewById(R.id.list_item_favourites_container);
			icon = (FontIconTextView)convertView.findViewById(R.id.list_item_icon);
			label = (TextView)convertView.findViewById(R.id.label);
			count = (TextView)convertView.findViewById(R.id.count);
			info = (TextView)convertView.findViewById(R.id.subtext);
			divider = convertView.findViewById(R.id.list_item_divider);
			bottomShadow = convertView.findViewById(R.id.bottom_shadow_view);

			// The sport icon is forced visible in every row built from this layout.
			icon.setVisibility(View.VISIBLE);
		}
	}


	/**
	 * Call from the host's resume; the activity must be a HomeActivity, because refresh casts it
	 * to that type.
	 */
	public void onActivityResume(Activity activity)
	{
		mActivity = activity;
	}


	/**
	 * Call from the host's pause, so that a paused activity is never refreshed or used to open the
	 * login screen.
	 */
	public void onActivityPause()
	{
		mActivity = null;
	}
}
