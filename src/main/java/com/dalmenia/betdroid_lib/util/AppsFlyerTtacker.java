package com.dalmenia.betdroid_lib.util;

import android.content.Context;
import android.net.Uri;

import com.appsflyer.AppsFlyerConversionListener;
import com.appsflyer.AppsFlyerLib;
import com.dalmenia.betdroid_lib.Prefs;
import com.dalmenia.betdroid_lib.environments.EnvironmentManager;

import java.text.DecimalFormat;
import java.util.Locale;
import java.util.Map;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

public class AppsFlyerTtacker
{
	private static final String CONVERSION_PARAM_NAME_WMID        = "af_sub1";
	private static final String CONVERSION_PARAM_ADSET__NAME_WMID = "fb_adset_name";

	//custom event constants

	private static final String EVENT_ID_REGISTRATION   = "registration";
	private static final String EVENT_ID_LOGIN          = "login";
	private static final String EVENT_ID_DEPOSTIT       = "deposit";
	private static final String EVENT_ID_BETPLACEMENT   = "turnover";

	//core methods

	public static void initializeSdk( Context context )
	{
		AppsFlyerLib.setAppsFlyerKey( EnvironmentManager.getAppsFlyerId( context, true ) );
		AppsFlyerLib.setCurrencyCode( Prefs.getLastUserCurrency( context ) );

		AppsFlyerLib.registerConversionListener( context, new AppsFlyerConversionListener()
                {
                    @Override
                    public void onInstallConversionDataLoaded( Map<String, String> maps )
                    {
                        String sWmid = maps.get( CONVERSION_PARAM_NAME_WMID );
                        if ( ! StringHelper.isEmptyString( sWmid ) )
                        {
                            Prefs.setRegistrationPayload( "wm=" + sWmid );
                        }
                        else
                        {
                            String fbAdset = maps.get( CONVERSION_PARAM_ADSET__NAME_WMID );
                            if ( ! StringHelper.isEmptyString( fbAdset ) )
                            {
                                sWmid = parseFbAdset( fbAdset );
                                if ( ! StringHelper.isEmptyString( sWmid ) )
                                {
                                    Prefs.setRegistrationPayload( "wm=" + sWmid );
                                }
                            }
                        }

                        CapptainSdkTracker.handleAppsFlyerConversion( maps );
                    }

                    @Override
                    public void onInstallConversionFailure( String s )
                    {
                        //nothing to do
                    }

                    @Override
                    public void onAppOpenAttribution( Map<String, String> maps )
                    {
                        //nothing to do
                    }
                }
		);
	}

	private static String parseFbAdset( String sString )
	{
		Pattern pattern = Pattern.compile( "_WMID_(.*?)_" );
		Matcher matcher = pattern.matcher( sString );

        String wmId = null;
		if ( matcher.find() )
		{
			wmId = matcher.group( 1 );
		}

		return wmId;
	}

	public static void clearConversionData()
	{
		Prefs.clearRegistrationPayload();
		Prefs.setRegistrationPayloadIgnored( true );
	}

	//public tracking methods

	public static void handleMainActivityOnCreate( Context context )
	{
		AppsFlyerLib.setCurrencyCode( Prefs.getLastUserCurrency( context ) );
		AppsFlyerLib.sendTracking( context );
	}

	public static void handleSuccessfullRegistration( Context context )
	{
		AppsFlyerLib.setCurrencyCode( Prefs.getLastUserCurrency( context ) );
		AppsFlyerLib.sendTrackingWithEvent( context, EVENT_ID_REGISTRATION, "" );
	}

	public static void handleUserLogin( Context context, int userId )
	{
		AppsFlyerLib.setAppUserId( Integer.toString( userId ) );
		AppsFlyerLib.setCurrencyCode( Prefs.getLastUserCurrency( context ) );
		AppsFlyerLib.sendTrackingWithEvent( context, EVENT_ID_LOGIN, Integer.toString( userId ) );
	}

	public static void handleSuccessfullDeposit( Context context )
	{
		AppsFlyerLib.setCurrencyCode( Prefs.getLastUserCurrency( context ) );
		AppsFlyerLib.sendTrackingWithEvent( context, EVENT_ID_DEPOSTIT, "" );
	}

	public static void handleSuccessfullBetplacement( Context context, double betAmount, String currency )
	{
		AppsFlyerLib.setCurrencyCode( currency );
		AppsFlyerLib.sendTrackingWithEvent( context, EVENT_ID_BETPLACEMENT, getDoubleFormatter().format( betAmount ) );
	}

	public static void handleBwinTrackingUrl( Context context, String trackingUrl )
	{
		try
		{
			Uri uri = Uri.parse( trackingUrl );

			String sEvent       = uri.getQueryParameter( "event" );
			String sCurrency    = uri.getQueryParameter( "currency" );
			String sAmount      = uri.getQueryParameter( "amount" );

			if (    StringHelper.isEqualsIgnoreCase( sEvent, "deposit" ) ||
					StringHelper.isEqualsIgnoreCase( sEvent, "first_deposit" ) )
			{
				AppsFlyerLib.setCurrencyCode( sCurrency );
				AppsFlyerLib.sendTrackingWithEvent( context, sEvent, sAmount );
			}
		}
		catch( Exception e )
		{
            //nothing to do
        }
	}

    private static DecimalFormat getDoubleFormatter()
    {
        DecimalFormat df = (DecimalFormat)DecimalFormat.getIntegerInstance( Locale.UK );
        df.setMaximumFractionDigits( 2 );
        df.setMinimumFractionDigits( 2 );
        df.setGroupingUsed( false );
        return df;
    }
}
