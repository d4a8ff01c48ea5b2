/*
 * Sends attribution and event data to the AppsFlyer SDK and stores a registration payload taken
 * from install conversion data. initializeSdk must run first: it initializes the SDK and registers
 * the conversion listener, which writes the payload to Prefs and forwards the raw data to the
 * Capptain tracker. The other handlers each set the SDK currency code, usually from the last
 * stored user currency, before logging their event, so every event carries the currency current at
 * that moment.
 */
package com.dalmenia.betdroid_lib.util;

import android.content.Context;
import android.net.Uri;

import com.appsflyer.AppsFlyerConversionListener;
import com.appsflyer.AppsFlyerLib;
import com.dalmenia.betdroid_lib.Prefs;
import com.dalmenia.betdroid_lib.environments.EnvironmentManager;

import java.text.DecimalFormat;
import java.util.Collections;
import java.util.Locale;
import java.util.Map;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

public class AppsFlyerTtacker
{
	/**
	 * Conversion data keys read by the listener; the first is checked before the second.
	 */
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
		AppsFlyerLib.getInstance().init( EnvironmentManager.getAppsFlyerId( context, true ), null, context );
		AppsFlyerLib.getInstance().setCurrencyCode( Prefs.getLastUserCurrency( context ) );

		// The direct parameter wins, and the ad set name is parsed for an embedded id only when
		// that parameter is empty. Either way the stored payload has the form wm= followed by the
		// id. The Capptain tracker gets the whole map even when no id is found. Failures and
		// app-open attribution are ignored.
		AppsFlyerLib.getInstance().registerConversionListener( context, new AppsFlyerConversionListener()
                {
                    @Override
                    public void onConversionDataSuccess( Map<String, Object> maps )
                    {
                        String sWmid = (String) maps.get( CONVERSION_PARAM_NAME_WMID );
                        if ( ! StringHelper.isEmptyString( sWmid ) )
                        {
                            Prefs.setRegistrationPayload( "wm=" + sWmid );
                        }
                        else
                        {
                            String fbAdset = (String) maps.get( CONVERSION_PARAM_ADSET__NAME_WMID );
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
                    public void onConversionDataFail( String s )
                    {
                        //nothing to do
                    }

                    @Override
                    public void onAppOpenAttribution( Map<String, String> maps )
                    {
                        //nothing to do
                    }

                    @Override
                    public void onAttributionFailure( String s )
                    {
                        //nothing to do
                    }
                }
		);
	}

	/**
	 * Returns the text between the first _WMID_ marker and the next underscore, or null when
	 * nothing matches. Example: Summer_WMID_4711_video gives 4711, because the lazy group stops at
	 * the first underscore after the marker.
	 */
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

	/**
	 * Clears the stored payload and records that it is to be ignored.
	 */
	public static void clearConversionData()
	{
		Prefs.clearRegistrationPayload();
		Prefs.setRegistrationPayloadIgnored( true );
	}

	//public tracking methods

	public static void handleMainActivityOnCreate( Context context )
	{
		AppsFlyerLib.getInstance().setCurrencyCode( Prefs.getLastUserCurrency( context ) );
		AppsFlyerLib.getInstance().start( context );
	}

	public static void handleSuccessfullRegistration( Context context )
	{
		AppsFlyerLib.getInstance().setCurrencyCode( Prefs.getLastUserCurrency( context ) );
		AppsFlyerLib.getInstance().logEvent( context, EVENT_ID_REGISTRATION, null );
	}

	/**
	 * The customer user id is set on the SDK before logging, and the same id is also sent as an
	 * event value.
	 */
	public static void handleUserLogin( Context context, int userId )
	{
		AppsFlyerLib.getInstance().setCustomerUserId( Integer.toString( userId ) );
		AppsFlyerLib.getInstance().setCurrencyCode( Prefs.getLastUserCurrency( context ) );
		AppsFlyerLib.getInstance().logEvent( context, EVENT_ID_LOGIN, Collections.<String, Object>singletonMap( "af_customer_user_id", Integer.toString( userId ) ) );
	}

	public static void handleSuccessfullDeposit( Context context )
	{
		AppsFlyerLib.getInstance().setCurrencyCode( Prefs.getLastUserCurrency( context ) );
		AppsFlyerLib.getInstance().logEvent( context, EVENT_ID_DEPOSTIT, null );
	}

	/**
	 * Uses the currency passed in rather than the stored one. The amount is sent with two
	 * decimals, a dot separator and no grouping, so 1234.5 becomes 1234.50.
	 */
	public static void handleSuccessfullBetplacement( Context context, double betAmount, String currency )
	{
		AppsFlyerLib.getInstance().setCurrencyCode( currency );
		AppsFlyerLib.getInstance().logEvent( context, EVENT_ID_BETPLACEMENT, Collections.<String, Object>singletonMap( "af_revenue", getDoubleFormatter().format( betAmount ) ) );
	}

	/**
	 * Reads event, currency and amount from the URL query. Only deposit and first_deposit,
	 * compared ignoring case, are logged, under the event name as given and with the amount passed
	 * through unformatted. Any exception during parsing or logging is swallowed.
	 */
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
				AppsFlyerLib.getInstance().setCurrencyCode( sCurrency );
				AppsFlyerLib.getInstance().logEvent( context, sEvent, Collections.<String, Object>singletonMap( "af_revenue", sAmount ) );
			}
		}
		catch( Exception e )
		{
            //nothing to do
        }
	}

    /**
     * A new formatter is built on each call. The UK locale makes the decimal separator a dot
     * whatever the device locale is.
     */
    private static DecimalFormat getDoubleFormatter()
    {
        DecimalFormat df = (DecimalFormat)DecimalFormat.getIntegerInstance( Locale.UK );
        df.setMaximumFractionDigits( 2 );
        df.setMinimumFractionDigits( 2 );
        df.setGroupingUsed( false );
        return df;
    }
}
