/*
 * Turns a push message carrying a JSON free-bet payload into FreebetInAppNotificationData, then
 * shows it either in the app or as a system notification. handleMessage parses the payload, adds
 * the long title and the whole message as JSON, and posts the dispatch to the application's
 * Handler. There, the current content activity gets the first chance to show it in-app. If that
 * activity is not an InAppNotificationTarget or declines, SystemHelper posts a system notification
 * instead.
 */
package com.dalmenia.betdroid_lib.gcm;

import android.content.Context;
import android.os.Bundle;

import com.dalmenia.betdroid_lib.AppHelper;
import com.dalmenia.betdroid_lib.BetdroidApplication;
import com.dalmenia.betdroid_lib.freebet.FreeBet;
import com.dalmenia.betdroid_lib.freebet.FreebetInAppNotification;
import com.dalmenia.betdroid_lib.freebet.FreebetInAppNotificationData;
import com.dalmenia.betdroid_lib.ui.view.InAppNotificationTarget;
import com.dalmenia.betdroid_lib.util.SystemHelper;
import com.dalmenia.betdroid_lib.util.Utility;

import java.util.EnumSet;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

class FreebetMessageHandler implements GcmMessageHandler {
	private static final String FREEBET_PAYLOAD_KEY = "f";
	private static final String FREEBET_PAYLOAD_SPORT_KEY = "s";
	private static final String FREEBET_PAYLOAD_REGION_KEY = "r";
	private static final String FREEBET_PAYLOAD_LEAGUE_KEY = "l";
	private static final String FREEBET_PAYLOAD_TITLE_KEY = "title";
	private static final String FREEBET_PAYLOAD_TYPE_KEY = "t";
	private static final String FREEBET_PAYLOAD_AMOUNT_KEY = "a";
	private static final String FREEBET_PAYLOAD_CURRENCY_KEY = "c";
	private static final String FREEBET_PAYLOAD_CHANNEL_KEY = "ch";
	private static final String FREEBET_PAYLOAD_URL_KEY = "url";
	private static final String FREEBET_PAYLOAD_IAB = "iab";

	private static final String FREEBET_LONG_TITLE_KEY = "Message";


	public static void dispatchFreebetNotification(Context context, FreebetInAppNotificationData data) {

		handleMessageInUiThread(context, data);

	}

	/**
	 * tryToShowInAppNotification returning true means the activity showed it, so no system
	 * notification is sent. The system notification receives the title, long title, url and the
	 * full message JSON.
	 */
	private static void handleMessageInUiThread(Context context, FreebetInAppNotificationData data) {

		if (AppHelper.getInstance().getCurrentContentActivity() instanceof InAppNotificationTarget) {
			if (((InAppNotificationTarget) AppHelper.getInstance().getCurrentContentActivity())
					.tryToShowInAppNotification(new FreebetInAppNotification(data))) {
				return;
			}
		}
		SystemHelper.sendFreebetNotification(context, data.title, data.longTitle, data.url, data.jsonPayload);

	}


	public FreebetMessageHandler() {
		super();
	}

	/**
	 * Returns null rather than an empty set for a null array. Names match case-insensitively and
	 * unknown names are skipped, so ["WEB","sms"] yields only Desktop.
	 */
	private EnumSet<FreeBet.ChannelType> parseChannels(JSONArray channelsJson) throws JSONException {
		if(channelsJson==null){
			return null;
		}

		EnumSet<FreeBet.ChannelType> resultChannels =  EnumSet.noneOf(FreeBet.ChannelType.class);
		for (int i=0;i<channelsJson.length();i++){
			String channelName = channelsJson.getString(i);
			if("web".equalsIgnoreCase(channelName)){
				resultChannels.add(FreeBet.ChannelType.Desktop);
			}else if("mobileweb".equalsIgnoreCase(channelName)){
				resultChannels.add(FreeBet.ChannelType.Mobile);
			}else if("mobilenative".equalsIgnoreCase(channelName)){
				resultChannels.add(FreeBet.ChannelType.Native);
			}
		}

		return resultChannels;
	}

	/**
	 * 0 maps to Livebook and 1 to Mainbook; any other integer, for example 7 or -1, maps to Mixed.
	 */
	private FreeBet.LeaguesType parseLeaguesType(int type) {
		switch(type){
			case 0:
				return FreeBet.LeaguesType.Livebook;
		    case 1:
			    return FreeBet.LeaguesType.Mainbook;
			default:
				return FreeBet.LeaguesType.Mixed;
		}
	}

	/**
	 * Every key is optional, and an absent key leaves that data field at its default. A key that
	 * is present but has the wrong JSON type throws JSONException, which drops the whole message.
	 */
	private FreebetInAppNotificationData parseFreebetMessagePayload(String payload) throws JSONException {
		FreebetInAppNotificationData data = new FreebetInAppNotificationData();
		JSONObject payloadJson = new JSONObject(payload);

		// The nested sport, region and league objects each fill an id from key i and a name from
		// key n when those keys are present.
		if(payloadJson.has(FREEBET_PAYLOAD_SPORT_KEY)){
			JSONObject sportJson = payloadJson.getJSONObject(FREEBET_PAYLOAD_SPORT_KEY);
			if(sportJson.has("i")){
				data.sportId = sportJson.getInt("i");
			}
			if(sportJson.has("n")){
				data.sportName = sportJson.getString("n");
			}
		}
		if(payloadJson.has(FREEBET_PAYLOAD_REGION_KEY)){
			JSONObject regionJson = payloadJson.getJSONObject(FREEBET_PAYLOAD_REGION_KEY);
			if(regionJson.has("i")){
				data.regionId = regionJson.getInt("i");
			}
			if(regionJson.has("n")){
				data.regionName = regionJson.getString("n");
			}
		}

		if(payloadJson.has(FREEBET_PAYLOAD_LEAGUE_KEY)){
			JSONObject leagueJson = payloadJson.getJSONObject(FREEBET_PAYLOAD_LEAGUE_KEY);
			if(leagueJson.has("i")){
				data.leagueId = leagueJson.getInt("i");
			}
			if(leagueJson.has("n")){
				data.leagueName = leagueJson.getString("n");
			}
		}

		if(payloadJson.has(FREEBET_PAYLOAD_TITLE_KEY)){
			data.title = payloadJson.getString(FREEBET_PAYLOAD_TITLE_KEY);
		}

		if(payloadJson.has(FREEBET_PAYLOAD_TYPE_KEY)){
			data.type = parseLeaguesType(payloadJson.getInt(FREEBET_PAYLOAD_TYPE_KEY));
		}

		if(payloadJson.has(FREEBET_PAYLOAD_AMOUNT_KEY)){
			data.amount = payloadJson.getDouble(FREEBET_PAYLOAD_AMOUNT_KEY);
		}

		if(payloadJson.has(FREEBET_PAYLOAD_CURRENCY_KEY)){
			data.currency = payloadJson.getString(FREEBET_PAYLOAD_CURRENCY_KEY);
		}

		if(payloadJson.has(FREEBET_PAYLOAD_CHANNEL_KEY)){
			data.channels = parseChannels(payloadJson.getJSONArray(FREEBET_PAYLOAD_CHANNEL_KEY));
		}

		if(payloadJson.has(FREEBET_PAYLOAD_URL_KEY)){
			data.url = payloadJson.getString(FREEBET_PAYLOAD_URL_KEY);
		}

		// Each array element is stringified and followed by a newline, so ["a","b"] becomes a,
		// newline, b, newline, trailing newline included.
		if(payloadJson.has(FREEBET_PAYLOAD_IAB)){
			JSONArray iabArray = payloadJson.getJSONArray(FREEBET_PAYLOAD_IAB);
			StringBuilder iabText = new StringBuilder();
			for (int i = 0; i < iabArray.length(); i++) {
				iabText.append(iabArray.get(i) + "\n");
			}
			data.inAppBody = iabText.toString();
		}

		return data;
	}

	@Override
	public void handleMessage(final Context context, Bundle message) {
		// Messages without the free-bet payload key are ignored.
		if (!message.containsKey(FREEBET_PAYLOAD_KEY)) {
			return;
		}

		String payload = message.getString(FREEBET_PAYLOAD_KEY);
		final FreebetInAppNotificationData finalNotificationData;
		try{
			finalNotificationData = parseFreebetMessagePayload(payload);
		}catch (JSONException e){
			return;
		}
		// longTitle and jsonPayload come from the outer message rather than the parsed payload, so
		// they are filled in after parsing.
		finalNotificationData.longTitle = message.getString(FREEBET_LONG_TITLE_KEY);
		finalNotificationData.jsonPayload = Utility.convertBundleToJson(message);



		// The application context must be a BetdroidApplication, or the cast throws
		// ClassCastException. Display is deferred to its Handler so it runs on that handler's
		// thread rather than the caller's.
		final BetdroidApplication application = (BetdroidApplication) context.getApplicationContext();
		application.getHandler().post(new Runnable() {
			@Override
			public void run() {
				FreebetMessageHandler.dispatchFreebetNotification(application, finalNotificationData);
			}
		});
	}
}
