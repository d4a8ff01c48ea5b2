/*
 * Connects the app to the AppsFlyer SDK. init starts the SDK and registers a conversion listener.
 * That listener builds a campaign payload from the attribution data and stores it in Prefs. It
 * then either saves the deep link to be opened after a deposit or opens the link straight away.
 * The other static methods set the SDK currency code, mostly from the user's last currency in
 * Prefs, and log registration, login, bet placement and deposit events to the same SDK singleton.
 */
package com.dalmenia.betdroid_lib.tracking;

import android.app.Activity;
import android.app.Application;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;

import androidx.annotation.NonNull;

import com.appsflyer.AppsFlyerConversionListener;
import com.appsflyer.AppsFlyerLib;
import com.dalmenia.betdroid_lib.Prefs;
import com.dalmenia.betdroid_lib.environments.EnvironmentManager;
import com.dalmenia.betdroid_lib.util.StringHelper;
import com.dalmenia.betdroid_lib.util.SystemHelper;

import java.text.DecimalFormat;
import java.util.HashMap;
import java.util.Locale;
import java.util.Map;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

public class AppsFlyerTracker {

	/**
	 * Keys looked up in the conversion data map that the SDK delivers.
	 */
	private static final String CONVERSION_PARAM_NAME_DEEPLINK = "af_dp";
	private static final String CONVERSION_PARAM_NAME_WMID = "af_sub1";
	private static final String CONVERSION_PARAM_ADSET_NAME_WMID = "fb_adset_name";

	private static final String EVENT_ID_REGISTRATION = "registration";
	private static final String EVENT_ID_DEPOSIT = "deposit";
	private static final String EVENT_ID_FIRST_DEPOSIT = "first_deposit";
	private static final String EVENT_ID_BETPLACEMENT = "turnover";

	public static void init(final Application application) {
		AppsFlyerLib.getInstance().start(application, EnvironmentManager.getAppsFlyerId(application, true));
		AppsFlyerLib.getInstance().setDebugLog(true);

		AppsFlyerLib.getInstance().registerConversionListener(application,
				new AppsFlyerConversionListener() {
					@Override
					public void onConversionDataSuccess(Map<String, Object> conversionData) {

						// An explicit af_sub1 value takes precedence over the ID parsed from the
						// ad set name.
						String campaignPayload = conversionDataToRegistrationPayload(conversionData.get(CONVERSION_PARAM_NAME_WMID).toString(),
								conversionData.get(CONVERSION_PARAM_ADSET_NAME_WMID).toString());

						String deepLink = conversionData.get(CONVERSION_PARAM_NAME_DEEPLINK).toString();

						// Stored even when empty, so it overwrites any earlier payload.
						Prefs.setRegistrationPayload(campaignPayload);

						if (!StringHelper.isEmptyString(campaignPayload) || Prefs.isPostDepositDeeplinkIgnored()) {
							// set payload deeplink if you have valid payload or already ignored the deeplink
							Prefs.setPostDepositDeepLink(deepLink);
						} else {
							// payload is empty and the deeplink wasn't ignored yet: mark it ignored and open it once
							Prefs.setPostDepositDeeplinkIgnored(true);
							Intent intent = SystemHelper.getDeepLinkIntent(application, deepLink);
							if (intent != null) {
								// NEW_TASK is required because the activity is started from the
								// Application context rather than from an Activity.
								intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
								application.startActivity(intent);
							}
						}
					}

					@Override
					public void onConversionDataFail(String errorMessage) {
					}

					@Override
					public void onAppOpenAttribution(Map<String, String> map) {
					}

					@Override
					public void onAttributionFailure(String s) {
					}
				});
	}

	@NonNull
	private static String conversionDataToRegistrationPayload(String wmid, String adSetName) {
		String campaignPayload;
		if (!StringHelper.isEmptyString(wmid)) {
		    // Use the wmid as given
			campaignPayload = "wm=" + wmid;
		} else if (!StringHelper.isEmptyString(adSetName)) {
		    // Reading and parsing the wmid from the Facebook ad set name.
			String fbAdset_WMID = parseFbAdset(adSetName);
			if (!StringHelper.isEmptyString(fbAdset_WMID)) {
				campaignPayload = "wm=" + fbAdset_WMID;
			} else {
				campaignPayload = "";
			}
		} else {
			campaignPayload = "";
		}
		return campaignPayload;
	}

	private static String parseFbAdset(String fbAdset) {
		// The lazy group stops at the first underscore after the marker, so "a_WMID_77_b_c" yields
		// "77". A name with no underscore after the ID does not match, and the method returns
		// null.
		Pattern pattern = Pattern.compile("_WMID_(.*?)_");
		Matcher matcher = pattern.matcher(fbAdset);
		String wmId = null;
		if (matcher.find()) {
			wmId = matcher.group(1);
		}
		return wmId;
	}

	/**
	 * Empties both the registration payload and the campaign payload map, and marks the
	 * registration payload as ignored.
	 */
	public static void clearRegistrationPayload() {
		Prefs.setRegistrationPayload("");
		Prefs.setCampaignPayload(new HashMap<>());
		Prefs.setRegistrationPayloadIgnored(true);
	}

	public static void handleMainActivityOnCreate(Context context) {
		AppsFlyerLib.getInstance().setCurrencyCode(Prefs.getLastUserCurrency(context));
	}

	public static void handleDeepLinkActivityOnCreate(Activity activity) {
		Intent intent = activity.getIntent();
		// Only intents with the VIEW action, such as links opened from outside the app, update the
		// currency. A null action fails equalsIgnoreCase and is skipped.
		if (intent != null && Intent.ACTION_VIEW.equalsIgnoreCase(intent.getAction())) {
			AppsFlyerLib.getInstance().setCurrencyCode(Prefs.getLastUserCurrency(activity));
		}
	}

	public static void handleSuccessfullRegistration(Context context) {
		AppsFlyerLib.getInstance().setCurrencyCode(Prefs.getLastUserCurrency(context));
		AppsFlyerLib.getInstance().logEvent(context, EVENT_ID_REGISTRATION, null);
	}

	public static void handleUserLogin(Context context, final int customerUserId){
		// The customer user ID is set on the SDK before logging, so this event and later ones
		// carry it. It is also sent as an event value.
		AppsFlyerLib.getInstance().setCustomerUserId(Integer.toString(customerUserId));
		AppsFlyerLib.getInstance().setCurrencyCode(Prefs.getLastUserCurrency(context));
		Map<String, Object> eventValue = new HashMap<>();
		eventValue.put("af_customer_user_id", String.valueOf(customerUserId));
		AppsFlyerLib.getInstance().logEvent(context, "af_login", eventValue);
	}

	public static void handleSuccessfullBetplacement(Context context, double amount, String currency) {
		// Uses the currency passed in, not the one stored in Prefs. The amount is sent through
		// String.valueOf, so 12.5 becomes "12.5".
		AppsFlyerLib.getInstance().setCurrencyCode(currency);
		Map<String, Object> eventValue = new HashMap<>();
		eventValue.put("af_revenue", String.valueOf(amount));
		eventValue.put("af_currency", currency);
		AppsFlyerLib.getInstance().logEvent(context, EVENT_ID_BETPLACEMENT, eventValue);
	}

	public static void handleSuccessfullDeposit(Context context, Uri resultUri) {
		try {
			// Query values are passed through unchanged, so a missing amount or currency is sent
			// as null. Any exception, for example from a null or non-hierarchical URI, is
			// swallowed, and no event is logged in that case.
			String eventType = resultUri.getQueryParameter("event");
			String currency = resultUri.getQueryParameter("currency");
			String amount = resultUri.getQueryParameter("amount");

			Map<String, Object> eventValue = new HashMap<>();
			eventValue.put("af_revenue", amount);
			eventValue.put("af_currency", currency);

			// "first_deposit" is logged under the name "first_time_deposit", and "deposit" is
			// logged under its own name. Any other event value logs nothing.
			if (StringHelper.isEqualsIgnoreCase(eventType, EVENT_ID_FIRST_DEPOSIT)) {
				AppsFlyerLib.getInstance().setCurrencyCode(currency);
				AppsFlyerLib.getInstance().logEvent(context, "first_time_deposit", eventValue);
			}
			if (StringHelper.isEqualsIgnoreCase(eventType, EVENT_ID_DEPOSIT)) {
				AppsFlyerLib.getInstance().setCurrencyCode(currency);
				AppsFlyerLib.getInstance().logEvent(context, EVENT_ID_DEPOSIT, eventValue);
			}
		} catch (Exception ignored) {

		}
	}

	/**
	 * Returns a UK-locale formatter with exactly two fraction digits and no grouping separators;
	 * for example, 1234.5 formats as "1234.50".
	 */
	private static DecimalFormat getDoubleFormatter() {
		DecimalFormat formatter = (DecimalFormat) DecimalFormat.getIntegerInstance(Locale.UK);
		formatter.setMaximumFractionDigits(2);
		formatter.setMinimumFractionDigits(2);
		formatter.setGroupingUsed(false);
		return formatter;
	}

}
