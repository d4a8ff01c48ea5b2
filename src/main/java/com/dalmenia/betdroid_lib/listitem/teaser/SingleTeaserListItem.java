/*
 * Shows one teaser as a list row whose height follows the list's width, bound by
 * MiniTeaserViewBinder. getView returns an empty View for a teaser meant for logged-in users only
 * while the user is logged out. Otherwise it reuses or inflates a mini teaser row. The info icons
 * update the shared set of expanded teaser ids and then refresh the ListView's GeneralListAdapter,
 * whether that adapter is wrapped for header views or not. The nested Builder assembles the Teaser
 * this item wraps.
 */
package com.dalmenia.betdroid_lib.listitem.teaser;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.HeaderViewListAdapter;
import android.widget.ListView;

import com.dalmenia.betdroid_lib.BetdroidApplication;
import com.dalmenia.betdroid_lib.R;
import com.dalmenia.betdroid_lib.adapters.GeneralListAdapter;
import com.dalmenia.betdroid_lib.listitem.GeneralListItem;
import com.dalmenia.betdroid_lib.listitem.ListItemViewType;
import com.dalmenia.betdroid_lib.search.Event;
import com.dalmenia.betdroid_lib.search.Teaser;
import com.dalmenia.betdroid_lib.ui.activity.HomeActivity;

import java.util.Set;

public class SingleTeaserListItem implements GeneralListItem
{

    /**
     * Same 20:6 width-to-height ratio as the multi-teaser row; integer division truncates, so
     * width 1080 gives 324.
     */
    private static final int TEASER_WIDTH_RATIO = 20;
    private static final int TEASER_HEIGHT_RATIO = 6;

    private final Teaser teaser;
    /**
     * Each item has its own binder; the binder holds no state.
     */
    private final MiniTeaserViewBinder viewBinder;

    public SingleTeaserListItem( Teaser teaser )
    {
        this.teaser = teaser;
        viewBinder = new MiniTeaserViewBinder();
    }

    @Override
    public int getId()
    {
        return -1;
    }

    @Override
    public View getView( View convertView, final ViewGroup parent, boolean isLastInList )
    {
        View view = null;
        // The cast requires the parent's context to be a HomeActivity.
        HomeActivity activity = (HomeActivity)parent.getContext();
        BetdroidApplication app = (BetdroidApplication)activity.getApplication();
        // The expanded-id set is application-wide and shared with MultiTeaserPagerAdapter.
        final Set shownTeasersCloseInfoSet = app.getDataStorage().getExpandedTeaserIdSet();
        boolean isDescriptionVisible = shownTeasersCloseInfoSet.contains( teaser.getId() );

        // The placeholder View has no tag, so if it is passed back as convertView, the tag check
        // fails and a real row is inflated.
        if( teaser.isForAuthenticatedUsersOnly() && !activity.isLoggedIn() )
        {
            return new View( parent.getContext() );
        }

        MiniTeaserViewHolder viewHolder;

        if( convertView != null && convertView.getTag() instanceof MiniTeaserViewHolder )
        {
            viewHolder = (MiniTeaserViewHolder)convertView.getTag();
            view = convertView;
        }
        else
        {
            LayoutInflater li = LayoutInflater.from( parent.getContext() );

            view = li.inflate( R.layout.miniteaser, parent, false );
            viewHolder = MiniTeaserViewHolder.forView( view );
            view.setTag( viewHolder );
        }

        // The height is set before binding, from the parent's current width; an unmeasured parent
        // gives height 0.
        adjustViewHeight( viewHolder.rootView, parent.getWidth() );
        viewBinder.bind( viewHolder, teaser, isDescriptionVisible );
        viewHolder.infoOpenIcon.setOnClickListener( new View.OnClickListener()
        {
            @Override
            public void onClick( View v )
            {
                // The id is added and then the list is refreshed, which calls getView again with
                // the description now visible.
                shownTeasersCloseInfoSet.add( getTeaser( SingleTeaserListItem.this ).getId() );

                // The cast requires the row's parent to be a ListView.
                refreshList( SingleTeaserListItem.this, (ListView)parent );
            }
        } );
        viewHolder.infoCloseIcon.setOnClickListener( new View.OnClickListener()
        {
            @Override
            public void onClick( View v )
            {
                shownTeasersCloseInfoSet.remove( getTeaser( SingleTeaserListItem.this ).getId() );

                refreshList( SingleTeaserListItem.this, (ListView)parent );
            }
        } );
        return view;
    }

    public static Teaser getTeaser( SingleTeaserListItem singleTeaserListItem )
    {
        return singleTeaserListItem.teaser;
    }

    private void adjustViewHeight( View view, int width )
    {
        ViewGroup.LayoutParams params = view.getLayoutParams();
        params.height = width / TEASER_WIDTH_RATIO * TEASER_HEIGHT_RATIO;
        view.setLayoutParams( params );
    }

    /**
     * Static entry point that the click listeners use to trigger updateListContent on the given
     * item.
     */
    public static void refreshList( SingleTeaserListItem singleTeaserListItem, ListView listView )
    {
        singleTeaserListItem.updateListContent( listView );
    }

    /**
     * Reaches the GeneralListAdapter directly or through a HeaderViewListAdapter wrapper and
     * notifies it. Any other kind of adapter is left without a refresh.
     */
    private void updateListContent( ListView listView )
    {
        if( listView.getAdapter() instanceof HeaderViewListAdapter )
        {
            HeaderViewListAdapter headerViewListAdapter = (HeaderViewListAdapter)listView.getAdapter();
            if( headerViewListAdapter.getWrappedAdapter() instanceof GeneralListAdapter )
            {
                GeneralListAdapter listAdapter = (GeneralListAdapter)headerViewListAdapter.getWrappedAdapter();
                listAdapter.notifyDataSetChanged();
            }
        }
        else if( listView.getAdapter() instanceof GeneralListAdapter )
        {
            GeneralListAdapter listAdapter = (GeneralListAdapter)listView.getAdapter();
            listAdapter.notifyDataSetChanged();
        }
    }

    @Override
    public boolean isSectionDivider()
    {
        return false;
    }

    @Override
    public ListItemViewType getViewType()
    {
        return ListItemViewType.SINGLE_TEASER;
    }

    /**
     * Builds the teaser of a tournament page: title, event and image first, the rest optional.
     */
    public static class Builder
    {
        private final Teaser teaser;

        /**
         * The subtitle starts as null. The event id is copied only when an event is given.
         */
        public Builder( String title, Event event, String imageUrl )
        {
            teaser = new Teaser( title, null, imageUrl );
            teaser.setEvent( event );
            if( event != null )
            {
                teaser.setEventId( event.getId() );
            }
        }

        public Builder setInfoMessage( String infoMessage )
        {
            teaser.setInfoMessage( infoMessage );
            return this;
        }

        public Builder setShowLeagueName( boolean showLeagueName )
        {
            teaser.setShowLeagueName( showLeagueName );
            return this;
        }

        public Builder setShowOdds( boolean showOdds )
        {
            teaser.setShowOdds( showOdds );
            return this;
        }

        public Builder setSubtitle( String subtitle )
        {
            teaser.setSubTitle( subtitle );
            return this;
        }

        public Builder setAuthenticatedUsersOnly( boolean authenticatedUsersOnly )
        {
            teaser.setForAuthenticatedUsersOnly( authenticatedUsersOnly );
            return this;
        }

        public Builder setLinkURL( String linkUrl )
        {
            teaser.setDeepLink( linkUrl );
            return this;
        }

        /**
         * The built item wraps the builder's own Teaser object, so setters called after build
         * still change that item's teaser.
         */
        public SingleTeaserListItem build()
        {
            return new SingleTeaserListItem( teaser );
        }
    }
}
