/*
 * Draws one row of a filter list and leaves the row's icon and click action to subclasses. getView
 * reuses a passed-in row only when its tag is this class's Holder; otherwise it inflates a new
 * row. It then either puts a today icon into the custom container or shows the subclass's icon
 * string, and fills in the count, label, divider and click listener. Each bind sets the visibility
 * of both icon containers, so a recycled row never keeps the previous row's icon state.
 */
package com.dalmenia.betdroid_lib.listitem.filters;

import android.content.Context;
import android.content.res.Resources;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

import com.dalmenia.betdroid_lib.R;
import com.dalmenia.betdroid_lib.carousel.view.TodayIconView;
import com.dalmenia.betdroid_lib.listitem.GeneralListItem;
import com.dalmenia.betdroid_lib.listitem.ListItemViewType;

/**
 * Base list item for filter entries.
 */
public abstract class FilterListItem implements GeneralListItem
{

    /**
     * Shown on the row only when positive; zero or a negative value leaves the count text empty.
     */
    protected int count;
    public final String label;
    /**
     * Picks the icon branch in getView: true swaps the sport icon for a freshly built today icon
     * view.
     */
    protected boolean isToday;

    public FilterListItem( String label, int count, boolean isToday )
    {
        this.label = label;
        this.count = count;
        this.isToday = isToday;
    }

    @Override
    public View getView( View convertView, ViewGroup parent, boolean isLastItemInList )
    {
        FilterListItem.Holder viewHolder;
        final Context context = parent.getContext();

        // The tag check stops a recycled row from another item type, whose tag is not a Holder,
        // from being cast and reused here.
        if( convertView == null || !( convertView.getTag() instanceof FilterListItem.Holder ) )
        {
            LayoutInflater li = (LayoutInflater)context.getSystemService( Context.LAYOUT_INFLATER_SERVICE );
            convertView = li.inflate( R.layout.list_item, null, false );

            viewHolder = new FilterListItem.Holder( convertView );

            convertView.setTag( viewHolder );

        }
        else
        {
            viewHolder = (FilterListItem.Holder)convertView.getTag();
        }
        if( this.isToday )
        {
            TextView todayTextView = new TodayIconView( context );
            todayTextView.setTextSize( 11.0f );
            Resources res = context.getResources();
            todayTextView.setTextColor( res.getColor( R.color.main_text_color ) );
            // Clearing the container first means repeated binds of the same recycled row hold one
            // today icon rather than a growing stack of them.
            viewHolder.customIconContainer.removeAllViews();
            viewHolder.customIconContainer.addView( todayTextView );
            viewHolder.customIconContainer.setVisibility( View.VISIBLE );
            viewHolder.iconContainer.setVisibility( View.GONE );
            viewHolder.sportIconTV.setVisibility( View.GONE );

        }
        else
        {
            viewHolder.sportIconTV.setText( getIconString() );
            viewHolder.iconContainer.setVisibility( View.VISIBLE );
            viewHolder.sportIconTV.setVisibility( View.VISIBLE );
            viewHolder.customIconContainer.setVisibility( View.GONE );
        }

        // For example, count 12 shows "12", while count 0 shows "" rather than "0".
        if( count > 0 )
        {
            viewHolder.sportCountTV.setText( String.valueOf( count ) );
        }
        else
        {
            viewHolder.sportCountTV.setText( "" );
        }
        viewHolder.sportLabelTV.setText( label );
        viewHolder.sportGlyph.setVisibility( View.VISIBLE );
        // The divider shows only under the last item in the list and is hidden on every other row.
        viewHolder.divider.setVisibility( isLastItemInList ? View.VISIBLE : View.GONE );

        // The listener is replaced on every bind so that a recycled row runs this item's action,
        // not the one from its last use.
        convertView.setOnClickListener( getClickListener() );
        return convertView;
    }

    @Override
    public boolean isSectionDivider()
    {
        return false;
    }

    @Override
    public int getId()
    {
        return -1;
    }

    @Override
    public ListItemViewType getViewType()
    {
        return ListItemViewType.FILTER;
    }

    /**
     * Text for the icon view; called only when isToday is false.
     */
    public abstract String getIconString();

    /**
     * Listener attached to the whole row on every bind.
     */
    public abstract View.OnClickListener getClickListener();

    /**
     * View holder for filter list item.
     */
    public static class Holder
    {

        TextView sportIconTV;
        TextView sportLabelTV;
        TextView sportCountTV;
        TextView sportGlyph;
        FrameLayout customIconContainer;
        FrameLayout iconContainer;
        View divider;

        /**
         * Looks up the row's child views once per inflated row, so later binds only update their
         * contents.
         */
        public Holder( View view )
        {
            sportIconTV = (TextView)view.findViewById( R.id.list_item_icon );
            sportLabelTV = (TextView)view.findViewById( R.id.label );
            sportCountTV = (TextView)view.findViewById( R.id.count );
            sportGlyph = (TextView)view.findViewById( R.id.list_item_glyph );
            // The glyph text never changes per item, so it is set once here instead of in getView.
            sportGlyph.setText( "\uE98C" );
            customIconContainer = (FrameLayout)view.findViewById( R.id.custom_icon_container );
            iconContainer = (FrameLayout)view.findViewById( R.id.list_item_icon_container );
            divider = view.findViewById( R.id.list_item_divider );
        }
    }
}
