/*
 * Fills a mini teaser view holder from a Teaser and sets its click behaviour. bind sends
 * promotional teasers to one layout branch and every other type to the editorial branch. Both
 * branches hide their text when the teaser has an info message whose description is open, and
 * replace a missing subtitle with the event's sport and league names. bind then shows or hides the
 * info description, the brand icon, the gradient and the image, and picks a click action. Images
 * load through the shared ImageLoader, and a progress bar tracks each load.
 */
package com.dalmenia.betdroid_lib.listitem.teaser;

import android.app.Activity;
import android.graphics.Bitmap;
import android.text.Html;
import android.view.View;
import android.widget.ImageView;

import com.dalmenia.betdroid_lib.BetdroidApplication;
import com.dalmenia.betdroid_lib.R;
import com.dalmenia.betdroid_lib.listitem.EventCardListItem;
import com.dalmenia.betdroid_lib.pos.sitecore.SitecoreUtil;
import com.dalmenia.betdroid_lib.search.Event;
import com.dalmenia.betdroid_lib.search.Teaser;
import com.dalmenia.betdroid_lib.tracking.Tracker;
import com.dalmenia.betdroid_lib.ui.ViewBinder;
import com.dalmenia.betdroid_lib.util.StringHelper;
import com.dalmenia.betdroid_lib.util.SystemHelper;

import com.nostra13.universalimageloader.core.listener.ImageLoadingListener;

import com.nostra13.universalimageloader.core.ImageLoader;

import com.nostra13.universalimageloader.core.assist.FailReason;

/**
 * Keeps no state, so one instance can bind any number of holders.
 */
public class MiniTeaserViewBinder implements ViewBinder
{
    /**
     * Shows only the editorial block and sets its title, subtitle and odds along with their line
     * limits.
     */
    private void bindEditorialTeaser( MiniTeaserViewHolder holder, Teaser teaser, final boolean isDescriptionVisible )
    {
        holder.promotionalContent.setVisibility( View.GONE );
        holder.editorialContent.setVisibility( View.VISIBLE );

        boolean isPossibleShowingLeagueName = isPossibleToShowLeagueName( teaser );

        // Works out to "no info message, or description closed": the text is hidden only when an
        // info message exists and its description is shown.
        final boolean shouldShowInfo = !teaser.hasInfoMessage() || ( teaser.hasInfoMessage() && !isDescriptionVisible );

        // Odds are used only when the teaser allows them; otherwise the value is null and counts
        // as empty, which hides the odds view.
        String oddsValue = teaser.isShowOdds() ? teaser.getOdds() : null;
        boolean isOddsEmpty = StringHelper.isEmptyString( oddsValue );

        holder.editorialSubtitle.setVisibility( shouldShowInfo && teaser.hasSubTitle() ? View.VISIBLE : View.GONE );
        holder.editorialTitle.setVisibility( shouldShowInfo && teaser.hasTitle() ? View.VISIBLE : View.GONE );
        holder.editorialOdds.setVisibility( shouldShowInfo && !isOddsEmpty ? View.VISIBLE : View.GONE );
        holder.editorialSubtitle.setText( teaser.getSubTitle() );
        holder.editorialTitle.setText( teaser.getAllCapsTitle() );
        if( !isOddsEmpty )
        {
            holder.editorialOdds.setText( oddsValue );

            // With odds shown, a title plus a second line (subtitle or league name) gets one line
            // each; for example, a title with no subtitle and no league name gets two lines.
            if( teaser.hasTitle() && ( teaser.hasSubTitle() || isPossibleShowingLeagueName ) )
            {
                holder.editorialTitle.setMaxLines( 1 );
                holder.editorialSubtitle.setMaxLines( 1 );
            }
            else
            {
                holder.editorialTitle.setMaxLines( 2 );
                holder.editorialSubtitle.setMaxLines( 2 );
            }
        }
        else
        {
            holder.editorialTitle.setMaxLines( 2 );
            holder.editorialSubtitle.setMaxLines( 2 );
        }

        // isPossibleToShowLeagueName requires an absent subtitle, so this never overwrites a real
        // subtitle. The visibility must be set again because the earlier line hid the subtitle for
        // lacking one.
        if( isPossibleShowingLeagueName )
        {
            Event event = teaser.getEvent();

            // Produces text such as "Football | Premier League" from the event's sport and league
            // names.
            holder.editorialSubtitle.setText( event.getSportName() + " | " + event.getLeagueName() );
            holder.editorialSubtitle.setVisibility( shouldShowInfo ? View.VISIBLE : View.GONE );
        }
    }

    /**
     * The promotional counterpart of bindEditorialTeaser: it has no odds and no line limits, and
     * it uses the title as given instead of its all-caps form.
     */
    private void bindPromotionalTeaser( MiniTeaserViewHolder holder, Teaser teaser, final boolean isInfoVisible )
    {
        holder.editorialContent.setVisibility( View.GONE );
        holder.promotionalContent.setVisibility( View.VISIBLE );

        final boolean shouldShowInfo = !teaser.hasInfoMessage() || ( teaser.hasInfoMessage() && !isInfoVisible );

        holder.promotionalTitle.setVisibility( shouldShowInfo && teaser.hasTitle() ? View.VISIBLE : View.GONE );
        holder.promotionalSubtitle.setVisibility( shouldShowInfo && teaser.hasSubTitle() ? View.VISIBLE : View.GONE );
        holder.promotionalTitle.setText( teaser.getTitle() );
        holder.promotionalSubtitle.setText( teaser.getSubTitle() );

        boolean isPossibleShowingLeagueName = isPossibleToShowLeagueName( teaser );

        if( isPossibleShowingLeagueName )
        {
            Event event = teaser.getEvent();
            holder.promotionalSubtitle.setText( event.getSportName() + " | " + event.getLeagueName() );
            holder.promotionalSubtitle.setVisibility( shouldShowInfo ? View.VISIBLE : View.GONE );
        }
    }

    /**
     * True only when the teaser asks for the league name, has an event with a non-null league
     * name, and has no subtitle of its own.
     */
    private boolean isPossibleToShowLeagueName( Teaser teaser )
    {
        return teaser.isShowLeagueName() && teaser.getEvent() != null && teaser.getEvent().getLeagueName() != null
                && !teaser.hasSubTitle();
    }

    /**
     * The progress bar shows when the load starts and becomes INVISIBLE on success, failure or
     * cancel, so it keeps its layout space.
     */
    private void startLoadImageTask( String imageUrl, ImageView imageView, final View progressBar )
    {
        ImageLoader.getInstance().displayImage( imageUrl, imageView, new ImageLoadingListener()
        {
            @Override
            public void onLoadingStarted( String imageUri, View view )
            {
                progressBar.setVisibility( View.VISIBLE );
            }

            @Override
            public void onLoadingFailed( String imageUri, View view, FailReason failReason )
            {
                progressBar.setVisibility( View.INVISIBLE );
            }

            @Override
            public void onLoadingComplete( String imageUri, View view, Bitmap loadedImage )
            {
                progressBar.setVisibility( View.INVISIBLE );
            }

            @Override
            public void onLoadingCancelled( String imageUri, View view )
            {
                progressBar.setVisibility( View.INVISIBLE );
            }
        } );
    }

    /**
     * Entry point used by both the single and the multi teaser items. isDescriptionVisible comes
     * from the caller's set of expanded teaser ids.
     */
    public void bind( MiniTeaserViewHolder holder, final Teaser teaser, boolean isDescriptionVisible )
    {
        switch( teaser.getType() )
        {
            case PROMOTIONAL:
                bindPromotionalTeaser( holder, teaser, isDescriptionVisible );
                break;
            case EDITORIAL:
                bindEditorialTeaser( holder, teaser, isDescriptionVisible );
                break;
            // Any type other than PROMOTIONAL, including EDITORIAL, uses the editorial layout.
            default:
                bindEditorialTeaser( holder, teaser, isDescriptionVisible );
                break;
        }

        holder.infoOpenIcon.setText( "\ue974" );
        holder.infoCloseIcon.setText( "\uea34" );


        boolean hasInfoMessage = teaser.hasInfoMessage();
        // With an info message, exactly one of the open icon and the description container is
        // visible, depending on isDescriptionVisible. Without one, both are hidden.
        if( hasInfoMessage )
        {
            if( isDescriptionVisible )
            {
                holder.infoOpenIcon.setVisibility( View.GONE );
                holder.descriptionContainer.setVisibility( View.VISIBLE );
            }
            else
            {
                holder.infoOpenIcon.setVisibility( View.VISIBLE );
                holder.descriptionContainer.setVisibility( View.GONE );
            }

            // fromHtml turns the markup into plain text, and trim removes leading and trailing
            // whitespace, such as blank lines left at the edges, before display.
            String formattedInfoText = Html.fromHtml( teaser.getInfoMessage() ).toString();
            holder.descriptionText.setText( formattedInfoText.trim() );
        }
        else
        {
            holder.infoOpenIcon.setVisibility( View.GONE );
            holder.descriptionContainer.setVisibility( View.GONE );
        }

        holder.brandIcon.setText( BetdroidApplication.instance().getBrandConfig().getAlternativeHomeIcon() );
        // Shadow with radius 2, offset one pixel left and one down, in the teaser shadow colour.
        holder.brandIcon
                .setShadowLayer( 2, -1, 1, holder.rootView.getContext().getResources().getColor( R.color.teaser_brand_icon_shadow ) );

        // Hide gradient overlay if no text.
        final boolean isGradientVisible = teaser.hasTitle() || teaser.hasSubTitle();
        holder.imageGradient.setVisibility( isGradientVisible ? View.VISIBLE : View.GONE );

        // Without an image, the old drawable is cleared so that a recycled holder does not keep
        // showing the previous teaser's picture.
        if( teaser.hasImageUri() )
        {
            // The URL gets a size parameter before it is loaded.
            String imageUrlWithParams = SitecoreUtil.getImageUrlWithSizeParam( teaser.getImageUrl() );
            startLoadImageTask( imageUrlWithParams, holder.image, holder.progressBar );
        }
        else
        {
            holder.image.setImageDrawable( null );
            holder.progressBar.setVisibility( View.INVISIBLE );
        }

        // Click priority is event first, then deep link, then none. Setting null removes a
        // listener left over from an earlier bind.
        if( teaser.getEvent() != null )
        {
            holder.rootView.setOnClickListener( EventCardListItem.getEventClick( teaser.getEvent() ) );
        }
        else
        {
            if( teaser.hasDeeplink() )
            {
                holder.rootView.setOnClickListener( new View.OnClickListener()
                {
                    @Override
                    public void onClick( View v )
                    {
                        Tracker.handleTeaserNativeLinkPage( v.getContext() );
                        // The cast requires the clicked view's context to be an Activity.
                        SystemHelper.openDeepLinkUri( (Activity) v.getContext(), teaser.getDeepLink(), null );
                    }
                } );
            }
            else
            {
                holder.rootView.setOnClickListener( null );
            }
        }
    }
}
