/*
 * Shows a horizontally paged carousel of teasers as one list row, with a page indicator and a
 * brand logo. Each bind filters the stored teasers by the HomeActivity's login state and hides the
 * whole row when none remain. Otherwise it sizes the row from the parent's width and hands the
 * filtered list to a MultiTeaserPagerAdapter, which is reused across binds. The pager jumps back
 * to the first page only when the adapter reports that its content changed.
 */
package com.dalmenia.betdroid_lib.listitem.teaser;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.dalmenia.betdroid_lib.BetdroidApplication;
import com.dalmenia.betdroid_lib.R;
import com.dalmenia.betdroid_lib.listitem.BaseGeneralListItem;
import com.dalmenia.betdroid_lib.listitem.ListItemHolder;
import com.dalmenia.betdroid_lib.listitem.ListItemViewType;
import com.dalmenia.betdroid_lib.search.Teaser;
import com.dalmenia.betdroid_lib.ui.activity.HomeActivity;
import com.dalmenia.betdroid_lib.ui.view.FontIconTextView;
import com.dalmenia.betdroid_lib.ui.view.pager.ViewPagerHelper;
import com.dalmenia.betdroid_lib.ui.view.pager.ViewPagerRadioGroup;

import java.util.ArrayList;
import java.util.List;

public class MultiTeaserListItem extends BaseGeneralListItem<MultiTeaserListItem.Holder>
{

    /**
     * Height is width divided by 20, times 6, in integer math. For example, width 1080 gives 54 *
     * 6 = 324, and width 1090 also gives 324 because of truncation.
     */
    private static final int TEASER_WIDTH_RATIO = 20;
    private static final int TEASER_HEIGHT_RATIO = 6;

    /**
     * Kept unfiltered; filtering happens on each bind so that a change in login state shows up the
     * next time the row is drawn.
     */
    private List<Teaser> allTeasers;

    public MultiTeaserListItem( List<Teaser> allTeasers )
    {
        super( Holder.class );
        this.allTeasers = allTeasers;
    }

    @Override
    public int getId()
    {
        return -1;
    }

    @Override
    public ListItemViewType getViewType()
    {
        return ListItemViewType.MULTI_TEASER;
    }

    @Override
    public boolean isSectionDivider()
    {
        return false;
    }

    @Override
    public Holder onCreateViewHolder( ViewGroup parent )
    {
        Context context = parent.getContext();
        View view = LayoutInflater.from( context ).inflate( R.layout.list_item_multi_teaser, parent, false );
        MultiTeaserListItem.Holder holder = new MultiTeaserListItem.Holder( view );
        // The scroll factor is set once per created holder, not on every bind.
        ViewPagerHelper.setCustomScrollFactor( holder.pager, 1.0 );
        return holder;
    }

    @Override
    public void onBindViewHolder( ViewGroup parent, Holder holder, boolean isLastItemInList )
    {
        Context context = parent.getContext();
        BetdroidApplication app = (BetdroidApplication)context.getApplicationContext();

        // The cast requires the list's context to be a HomeActivity.
        List<Teaser> filteredTeasers = filterTeasers( allTeasers, ( (HomeActivity)context ).isLoggedIn() );

        // The row shows only if at least one teaser survives filtering. Otherwise the pager,
        // indicator and logo are all set to GONE.
        if( isItemVisible( holder, filteredTeasers ) )
        {
            holder.pager.setVisibility( View.VISIBLE );
            holder.pagerIndicator.setVisibility( View.VISIBLE );
            holder.brandLogo.setVisibility( View.VISIBLE );
            // If the parent has not been laid out yet, its width is 0, which makes the row's
            // height 0.
            int width = parent.getWidth();

            adjustItemHeight( holder, width );

            holder.brandLogo.setText( app.getBrandConfig().getAlternativeHomeIcon() );
            holder.brandLogo
                    .setShadowLayer( 2, -1, 1, context.getResources().getColor( R.color.teaser_brand_icon_shadow ) );
            // The indicator is linked to the pager before the content changes, so
            // updatePagerContent's page reset reaches it.
            holder.pager.setPagerIndicator( holder.pagerIndicator );
            updatePagerContent( holder, filteredTeasers );
            // Redraws the indicator with one mark per filtered teaser, marking the page currently
            // shown.
            holder.pagerIndicator.fillPagerIndicator( filteredTeasers.size(), holder.pager.getCurrentItem() );
        }
        else
        {
            holder.pager.setVisibility( View.GONE );
            holder.pagerIndicator.setVisibility( View.GONE );
            holder.brandLogo.setVisibility( View.GONE );
        }
    }

    private boolean isItemVisible( Holder holder, List<Teaser> filteredTeasers )
    {
        // True for a non-null list with at least one teaser; the holder argument is not read.
        return filteredTeasers != null && !filteredTeasers.isEmpty();
    }

    /**
     * Keeps the input order. Teasers marked for logged-in users only are dropped when the user is
     * logged out, and all others are kept.
     */
    private List<Teaser> filterTeasers( List<Teaser> teasers, boolean isLoggedIn )
    {
        List<Teaser> resultTeasers = new ArrayList<Teaser>();

        for( int i = 0; i < teasers.size(); i++ )
        {
            Teaser teaser = teasers.get( i );

            if( teaser.isForAuthenticatedUsersOnly() )
            {
                if( isLoggedIn )
                {
                    resultTeasers.add( teaser );
                }
            }
            else
            {
                resultTeasers.add( teaser );
            }
        }

        return resultTeasers;
    }

    /**
     * Reuses the pager's existing adapter when it is the right type, so paging state survives
     * rebinds. A new adapter is set only on first use.
     */
    private void updatePagerContent( Holder holder, List<Teaser> filteredTeasers )
    {
        MultiTeaserPagerAdapter pagerAdapter;
        if( holder.pager.getAdapter() instanceof MultiTeaserPagerAdapter )
        {
            pagerAdapter = (MultiTeaserPagerAdapter)holder.pager.getAdapter();
        }
        else
        {
            pagerAdapter = new MultiTeaserPagerAdapter();
            holder.pager.setAdapter( pagerAdapter );
        }

        // Returns true when the new list differs from the old one; only then is the pager sent
        // back to page 0.
        boolean isAdapterChanged = pagerAdapter.updatetTeasers( filteredTeasers );
        if( isAdapterChanged )
        {
            holder.pager.setCurrentItem( 0 );
        }
    }

    private void adjustItemHeight( Holder holder, int width )
    {
        ViewGroup.LayoutParams params = holder.rootContainer.getLayoutParams();
        params.height = width / TEASER_WIDTH_RATIO * TEASER_HEIGHT_RATIO;
        holder.rootContainer.setLayoutParams( params );
    }

    /**
     * Holds the pager, indicator, logo and the container whose height adjustItemHeight sets.
     */
    public static class Holder extends ListItemHolder
    {
        public ViewGroup rootContainer;
        public TeaserViewPager pager;
        public ViewPagerRadioGroup pagerIndicator;
        public FontIconTextView brandLogo;

        public Holder( View root )
        {
            super( root );
            rootContainer = (ViewGroup)root.findViewById( R.id.teaser_root_container );
            pager = (TeaserViewPager)root.findViewById( R.id.teaser_pager );
            pagerIndicator = (ViewPagerRadioGroup)root.findViewById( R.id.teaser_pager_indicator );
            brandLogo = (FontIconTextView)root.findViewById( R.id.teaser_brand_icon );
        }
    }
}
