/*
 * Serves teasers as pages of a recyclable pager, with each page bound by a shared
 * MiniTeaserViewBinder. A page shows its info description when the teaser's id is in the
 * application-wide set of expanded teaser ids. The open and close icons add or remove that id and
 * then call notifyDataSetChanged so that the pages are bound again. updatetTeasers swaps in the
 * whole list and tells the caller whether its content changed.
 */
package com.dalmenia.betdroid_lib.listitem.teaser;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.dalmenia.betdroid_lib.BetdroidApplication;
import com.dalmenia.betdroid_lib.R;
import com.dalmenia.betdroid_lib.search.Teaser;
import com.dalmenia.betdroid_lib.ui.view.pager.RecyclablePagerAdapter;
import com.dalmenia.betdroid_lib.util.UiHelper;

import java.util.Collections;
import java.util.List;
import java.util.Set;

class MultiTeaserPagerAdapter extends RecyclablePagerAdapter<Teaser, MiniTeaserViewHolder>
{
    private MiniTeaserViewBinder teaserViewBinder;
    /**
     * Starts as an empty list, so getCount returns 0 before the first update.
     */
    private List<Teaser> teasers = Collections.emptyList();

    public MultiTeaserPagerAdapter()
    {
        super();
        teaserViewBinder = new MiniTeaserViewBinder();
    }

    @Override
    public int getCount()
    {
        return teasers.size();
    }

    @Override
    public Teaser getItem( int position )
    {
        return teasers.get( position );
    }

    public boolean updatetTeasers( List<Teaser> teasers )
    {
        // List.equals compares element by element using Teaser.equals. A null old list counts as a
        // change; an empty old list compared with an empty new list does not.
        boolean result = ( this.teasers != null && this.teasers.equals( teasers ) );

        this.teasers = teasers;
        // The adapter is notified even when the content is equal; only the return value tells the
        // two cases apart.
        notifyDataSetChanged();
        return !result;
    }

    @Override
    public MiniTeaserViewHolder createViewHolder( ViewGroup container )
    {
        Context context = container.getContext();
        View root = LayoutInflater.from( context ).inflate( R.layout.miniteaser, container, false );
        return MiniTeaserViewHolder.forView( root );
    }

    @Override
    public void bindViewHolder( MiniTeaserViewHolder holder, ViewGroup container, final Teaser teaser )
    {
        Context context = container.getContext();
        BetdroidApplication app = (BetdroidApplication)context.getApplicationContext();

        // The set comes from the application's data storage and is shared with
        // SingleTeaserListItem, so an expanded state is kept across rebinds.
        final Set shownTeasersCloseInfoSet = app.getDataStorage().getExpandedTeaserIdSet();

        boolean isDescriptionVisible = shownTeasersCloseInfoSet.contains( teaser.getId() );

        teaserViewBinder.bind( holder, teaser, isDescriptionVisible );

        //Set click listeners

        holder.infoOpenIcon.setOnClickListener( new View.OnClickListener()
        {
            @Override
            public void onClick( View v )
            {
                // Recording the id and then notifying makes the pager rebind, and the rebind shows
                // the description.
                shownTeasersCloseInfoSet.add( teaser.getId() );
                notifyDataSetChanged();
            }
        } );

        holder.infoCloseIcon.setOnClickListener( new View.OnClickListener()
        {
            @Override
            public void onClick( View v )
            {
                shownTeasersCloseInfoSet.remove( teaser.getId() );
                notifyDataSetChanged();
            }
        } );

        // Only the bottom padding changes: 17dp when there are two or more pages, 6dp for a single
        // page. The other sides keep their current values.
        if( getCount() > 1 )
        {
            holder.descriptionText.setPadding( holder.descriptionText.getPaddingLeft(), holder.descriptionText
                            .getPaddingTop(), holder.descriptionText.getPaddingRight(),
                    UiHelper.getPixelForDp( container.getContext(), 17.0f ) );
        }
        else
        {
            holder.descriptionText.setPadding( holder.descriptionText.getPaddingLeft(), holder.descriptionText
                            .getPaddingTop(), holder.descriptionText.getPaddingRight(),
                    UiHelper.getPixelForDp( container.getContext(), 6.0f ) );
        }
    }
}
