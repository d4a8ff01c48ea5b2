/*
 * Capptain notifier that adds tracking. Opening a notification announcement is reported after the
 * default action runs. The in-app notification area gets a close button that hides the area, exits
 * the notification and reports the close.
 */
package com.dalmenia.betdroid_lib.util;

import android.content.Context;
import android.view.View;

import com.ubikod.capptain.android.sdk.reach.CapptainDefaultNotifier;
import com.ubikod.capptain.android.sdk.reach.CapptainNotifAnnouncement;
import com.ubikod.capptain.android.sdk.reach.CapptainReachInteractiveContent;
import com.ubikod.capptain.utils.ResourcesUtils;

public class CapptainNotifierWithTracking
        extends CapptainDefaultNotifier
{
    public CapptainNotifierWithTracking( Context context )
    {
        super( context );
    }

    @Override
    public void executeNotifAnnouncementAction(CapptainNotifAnnouncement announcement) {

        super.executeNotifAnnouncementAction(announcement);

        CapptainSdkTracker.handleCapptainReachContentOpen( announcement, CapptainSdkTracker.CapptainContentType.NOTIFICAITON );
    }


    @Override
    protected void prepareInAppArea( final CapptainReachInteractiveContent content, final View notifAreaView )
            throws RuntimeException
    {
        super.prepareInAppArea( content, notifAreaView );

        // Runs after the default preparation, so this listener replaces any click listener set
        // there on the close view. The view is looked up by its resource name inside the
        // notification area.
        View vClosePushNotifView = ResourcesUtils.getView( notifAreaView, "capptain_notification_close" );
        vClosePushNotifView.setOnClickListener( new View.OnClickListener()
        {
            @Override
            public void onClick( View v )
            {
                notifAreaView.setVisibility( View.GONE );
                content.exitNotification( mContext );
                CapptainSdkTracker.handleCapptainReachContentClose( content, CapptainSdkTracker.CapptainContentType.NOTIFICAITON );

            }
        } );
    }
}
