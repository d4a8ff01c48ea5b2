/*
 * Handles a deep link that opened the home activity. When the intent uses the custom scheme with a
 * view action, the URI authority is taken as a username and the path segments may carry an SSO
 * token, which starts an automatic login. The intent's data is cleared before anything else, so
 * the same link is not handled again when the check repeats. Without the post-login extra, the
 * link is also treated as a finished registration and reported to the trackers.
 */
package com.dalmenia.betdroid_lib.util;

import android.content.Intent;
import android.net.Uri;

import com.dalmenia.betdroid_lib.Prefs;
import com.dalmenia.betdroid_lib.login.Authorize;
import com.dalmenia.betdroid_lib.ui.activity.HomeActivity;
import com.dalmenia.betdroid_lib.ui.animation.SlideDirection;

/**
 * Handles "bwin" scheme deep links that carry a username and
 * optionally an SSO token, and starts the login for them.
 */

public class CustomScheme
{
    private static final String NO_SSO = "NoSso";

    /**
     * Returns false only for a null activity; every other case returns true, whether or not a link
     * was handled.
     */
    public static boolean checkForWapUser(HomeActivity homeActivity)
    {
        boolean isContinueFlow = false;
        if ( homeActivity != null )
        {
            Intent intent = homeActivity.getIntent();

            String action = intent.getAction();
            String scheme = intent.getScheme();
            Uri data = intent.getData();

            // Only for the custom scheme opened with a view action
            if ( "bwin".equals( scheme ) && Intent.ACTION_VIEW.equals( action ) && data != null )
            {
                // Remove the intent extra data
                intent.setData( null );

                // Login goes ahead only past the next check. An empty authority, a username equal
                // to NoSso in any case, or an already logged-in user skips it, and the data stays
                // cleared.
                String username = data.getAuthority(); // Get the username if it is included in the deep link

                // Only when a username is given, the user is not logged in yet and SSO is not disabled
                if ( username != null && !username.isEmpty()
                        && !Authorize.instance().isLoggedIn()
                        && !NO_SSO.equalsIgnoreCase( username ) )
                {
                    // Remember the username from the deep link
                    Prefs.setLastUsername( homeActivity.getApplicationContext(), username );

                    // Post-login page requested: workflow type comes from the intent extra
                    if ( intent.hasExtra( "intent.extra.key.show_postlogin_page" ) )
                    {
                        intent.setData( null );
                        if ( data.getPathSegments().size() > 0 )
                        {
                            Intent homeIntent = homeActivity.getIntent();
                            // In the post-login case only the first path segment is read, and it
                            // is the token; the workflow type is the extra's value.
                            String ssoToken = data.getPathSegments().get( 0 );

                            if ( ssoToken != null && !ssoToken.isEmpty() )
                            {
                                // getExtras is non-null here because hasExtra was true.
                                homeIntent.putExtra( "loginWorkflowType", intent.getExtras().getString( "intent.extra.key.show_postlogin_page" ) );
                                homeIntent.putExtra( "loginSsoToken", ssoToken );

                                // Mark that the login was not started from the UI
                                Authorize.wasAutoLoginfromUI.set( false );

                                homeActivity.getHomeFManager().openLogin( SlideDirection.DOWN, false );
                            }
                        }
                    }
                    else
                    {
                        // Send tracking to Capptain, Appsflyer
                        CapptainSdkTracker.handleRegistrationProcess( true );
                        // Registration is reported and conversion data cleared even when the link
                        // has no path segments and no login follows.
                        AppsFlyerTtacker.handleSuccessfullRegistration( homeActivity );
                        AppsFlyerTtacker.clearConversionData();

                        if ( data.getPathSegments().size() > 0 )
                        {
                            Intent homeIntent = homeActivity.getIntent();

                            String workflowType = null;
                            String ssoToken = null;

                            String otherValue = data.getPathSegments().get( 0 );
                            // Two layouts are accepted. A first segment of workflow14, in any
                            // case, followed by a token gives that workflow and the second
                            // segment, so /workflow14/abc gives workflow14 and abc. Any other
                            // non-empty first segment is the token, with workflow14 as the
                            // workflow, so /abc gives workflow14 and abc. A lone /workflow14 falls
                            // to the second rule, so workflow14 itself becomes the token.
                            if ( "workflow14".equalsIgnoreCase( otherValue ) &&
                                    data.getPathSegments().size() > 1 )
                            {
                                workflowType = otherValue;
                                ssoToken = data.getPathSegments().get( 1 );
                            }
                            else if ( otherValue != null && !otherValue.isEmpty() )
                            {
                                workflowType = "workflow14";
                                ssoToken = otherValue;
                            }

                            if ( ssoToken != null && !ssoToken.isEmpty() )
                            {
                                homeIntent.putExtra( "loginWorkflowType", workflowType );
                                homeIntent.putExtra( "loginSsoToken", ssoToken );

                                // Mark that the login was not started from the UI
                                Authorize.wasAutoLoginfromUI.set( false );
                                homeActivity.getHomeFManager().openLogin( SlideDirection.DOWN, false );
                            }
                        }
                    }
                }
            }

            isContinueFlow = true;
        }

        return isContinueFlow;
    }
}
