package com.dalmenia.betdroid_lib.pos;

import android.content.Context;
import android.os.Build;
import android.text.TextUtils;

import androidx.annotation.NonNull;

import com.ralvetro.gameserver.impl.PGConnectionUtils;
import com.ralvetro.slidergame.model.rcpu.SGRegulatoryPopupContent;
import com.dalmenia.betdroid_lib.BetdroidApplication;
import com.dalmenia.betdroid_lib.Prefs;
import com.dalmenia.betdroid_lib.R;
import com.dalmenia.betdroid_lib.brandconfig.AppConfig;
import com.dalmenia.betdroid_lib.exceptions.HttpConnectionError;
import com.dalmenia.betdroid_lib.favourites.UFSportsListMember;
import com.dalmenia.betdroid_lib.favourites.UserFavourites;
import com.dalmenia.betdroid_lib.initialize.loadtask.configs.SiteCoreConfig;
import com.dalmenia.betdroid_lib.live_alerts.LiveAlertSubscriptionParams;
import com.dalmenia.betdroid_lib.login.PortalKibanaLogInput;
import com.dalmenia.betdroid_lib.login.PosSession;
import com.dalmenia.betdroid_lib.login.TaCContent;
import com.dalmenia.betdroid_lib.settings.UserSettings;
import com.dalmenia.betdroid_lib.util.BwinLanguage;
import com.dalmenia.betdroid_lib.util.JsonUtils;
import com.dalmenia.betdroid_lib.util.Logger;
import com.dalmenia.betdroid_lib.util.StringHelper;
import com.turbomanage.httpclient.HttpMethod;
import com.turbomanage.httpclient.ParameterMap;
import java.net.URI;
import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class PosImpl implements Pos {
	
	protected URI apiURIAccount;
	protected URI apiURIBets;
	protected String userAgent;
    private static final String TAG;
    private SiteCoreConfig siteCoreConfig = AppConfig.instance().getSiteCoreConfig();

	@Override
    public SiteCoreData getSiteCoreData(PosSession posSession) {
        // Returns null for the whole result when the batch request yields nothing; callers must
        // handle a missing SiteCoreData rather than one with empty fields.
        HashMap<String, JSONObject> batchResult = jsonBatchRequest(posSession, apiURIAccount, getSiteCoreBatchRequestEndPoints());
        if (batchResult == null) {
            return null;
        }
        SiteCoreData siteCoreData = new SiteCoreData();
        // The STRING_RESOURCES entry is looked up but its result is discarded, so nothing from it
        // reaches siteCoreData.
        batchEntry(batchResult, "STRING_RESOURCES", "Items");

        JSONObject tutorialsObject = batchEntry(batchResult, "TUTORIAL", "Items");
        siteCoreData.setTutorials(tutorialsObject == null ? null : parseTutorialFolder(tutorialsObject));

        JSONObject specialTournamentsObject = batchEntry(batchResult, "TOURNAMENT", "Items");
        siteCoreData.setTournaments(specialTournamentsObject == null ? null : parseSiteCoreSpecialTournamentsData(specialTournamentsObject.toString()));

        // NO_POINTS_CONFIG is read only when the brand enables it; otherwise the no-points config
        // is left at whatever SiteCoreData starts with.
        if (BetdroidApplication.instance().getBrandConfig().isNoPointsConfigEnabled()) {
            JSONObject noPointsObject = batchEntry(batchResult, "NO_POINTS_CONFIG", "Items");
            siteCoreData.setNoPointsConfig(noPointsObject == null ? null : parseNoPointsConfig(noPointsObject));
        }

        JSONObject countryRegulationsObject = batchEntry(batchResult, "COUNTRY_REGULATIONS", "Items");
        siteCoreData.setCountryRegulations(countryRegulationsObject == null ? null : parseCountryRegulationsData(countryRegulationsObject));

        JSONObject bottomNavigationItemsObject = batchEntry(batchResult, "BOTTOM_NAVIGATION_ITEMS", "Items");
        // Bottom navigation falls back to an empty list rather than null, unlike the other
        // sections, so consumers can iterate it without a null check.
        siteCoreData.setBottomNavigationItems(bottomNavigationItemsObject == null ? new ArrayList<>() : parseBottomBarItems(bottomNavigationItemsObject.toString()));
        
        // The deposit CTA entry is passed straight to the parser, so parseDepositCTADetailsItems
        // receives null when the entry is absent.
        siteCoreData.setDepositCTADetails(
                parseDepositCTADetailsItems(batchEntry(batchResult, "DEPOSIT_CTA_DETAILS", "Items"))
        );

        JSONObject quickLinksSeopObject = batchEntry(batchResult, "HOME_PAGE_QUICK_LINKS", "Items");
        siteCoreData.setHomePageQuickLinks(quickLinksSeopObject == null ? null : parseQuickLinks(quickLinksSeopObject.toString()));

        JSONObject touchIdObject = batchEntry(batchResult, "TOUCH_ID_QUICK_LINKS", "Items");
        siteCoreData.setTouchIdPopUpData(touchIdObject == null ? null : parseTouchIdContentList(touchIdObject.toString()));

        JSONObject updatePopUpObject = batchEntry(batchResult, "POPUP_CONTENT_PATH", "Items");
        siteCoreData.setUpdatePopUpContent(updatePopUpObject == null ? null : parsePopUpContentList(updatePopUpObject.toString()));

        JSONObject touchFaceIdPopUpObject = batchEntry(batchResult, "TOUCHID_FACEID_POPUP_CONTENT_PATH", "Items");
        siteCoreData.setTouchIdFaceIdPopUpContent(touchFaceIdPopUpObject == null ? null : parseTouchFaceIdPopUpContentList(touchFaceIdPopUpObject.toString()));

        JSONObject usCompliancePopUpObject = batchEntry(batchResult, "US_COMPLIANCE_POPUP_CONTENT", "Items");
        siteCoreData.setUsCompliancePopUpContent(usCompliancePopUpObject == null ? null : parseUsCompliancePopUpContentList(usCompliancePopUpObject.toString()));

        JSONObject prePromptDialogsObject = batchEntry(batchResult, "PRE_PROMPT_DIALOG_CONTENT_PATH", "Items");
        siteCoreData.setPrePromptDialogsContent(prePromptDialogsObject == null ? null : parsePermissionPromptContentList(prePromptDialogsObject.toString()));

        JSONObject androidStringsObject = batchEntry(batchResult, "ANDROID_APP_STRINGS", "Items");
        siteCoreData.setAndroidAppStrings(androidStringsObject == null ? null : parseAndroidAppStrings(androidStringsObject.toString()));

        JSONObject playStorePopUpObject = batchEntry(batchResult, "PLAY_STORE_POPUP_CONTENT", "Items");
        siteCoreData.setPlayStorePopUpContent(playStorePopUpObject == null ? null : parsePlayStoreContentList(playStorePopUpObject.toString()));

        JSONObject rcpuPopupObject = batchEntry(batchResult, "RCPU_POPUP_CONTENT", "Items");
        siteCoreData.setSGRCPUPopupContent(rcpuPopupObject == null ? null : parseRCPUContent(rcpuPopupObject));

        JSONObject osPrimersPopupObject = batchEntry(batchResult, "OS_PRIMERS_POPUP_CONTENT", "Items");
        siteCoreData.setOsPrimersPopUpContent(osPrimersPopupObject == null ? null : parseOSPrimersPopupContentList(osPrimersPopupObject.toString()));

        JSONObject rcpuToasterContentObj = batchEntry(batchResult, "RCPU_TOASTER_POPUP_CONTENT", "Items");
        // The null check tests rcpuPopupObject, not rcpuToasterContentObj, so the toaster content
        // is parsed whenever the RCPU popup entry exists; the toaster entry itself may still be
        // null when passed to the parser.
        SGRegulatoryPopupContent rcpuToasterContent = rcpuPopupObject == null ? null : parseRCPUToasterPopupContent(rcpuToasterContentObj);
        siteCoreData.setSGRegulatoryPopupContent(rcpuToasterContent);

        // Each section pushed to PGConnectionUtils.INSTANCE must be set on siteCoreData first,
        // because the getter reads back the stored value; reordering these pairs would push stale
        // or null content.
        PGConnectionUtils pgConnectionUtils = PGConnectionUtils.INSTANCE;
        pgConnectionUtils.setSGRCPUPopupContent(siteCoreData.getSGRCPUPopupContent());
        pgConnectionUtils.setSGRegulatoryPopupContent(rcpuToasterContent);

        JSONObject rateMyAppStringsObject = batchEntry(batchResult, "LOCALIZATION_STRINGS_FEEDBACK_PATH", "Items");
        siteCoreData.setLocalizationStringsContent(rateMyAppStringsObject == null ? null : parseRateMyAppStringsContent(rateMyAppStringsObject.toString()));

        JSONObject sliderAppMessageStringsObject = batchEntry(batchResult, "LOCALIZATION_STRINGS_SLIDER_APP_SIDE_MSGS_PATH", "Items");
        siteCoreData.setSliderAppSideContent(sliderAppMessageStringsObject == null ? null : parseSliderAppMessages(sliderAppMessageStringsObject));
        pgConnectionUtils.setSliderAppSideMessages(siteCoreData.getSliderAppSideContent());

        JSONObject sessionSettingsStringsObject = batchEntry(batchResult, "LOCALIZATION_STRINGS_SESSION_SETTINGS_MSGS_PATH", "Items");
        siteCoreData.setSessionSettingsContent(sessionSettingsStringsObject == null ? null : parseSessionSettingsMessages(sessionSettingsStringsObject));
        pgConnectionUtils.setSessionSettingMessages(siteCoreData.getSessionSettingsContent());

        JSONObject bigWinMessagesStringsObject = batchEntry(batchResult, "LOCALIZATION_STRINGS_BIG_WIN", "Items");
        siteCoreData.setBigWinPopupContent(bigWinMessagesStringsObject == null ? null : parseBigWinPopupContent(bigWinMessagesStringsObject));
        pgConnectionUtils.setBigWinPopupContent(siteCoreData.getBigWinPopupContent());

        JSONObject sliderErrorMessagesStringsObject = batchEntry(batchResult, "LOCALIZATION_STRINGS_SLIDER_GAMES_ERROR_MESSAGES_PATH", "Items");
        siteCoreData.setSliderGamesErrorMessages(sliderErrorMessagesStringsObject == null ? null : parseSliderErrorMessagesContent(sliderErrorMessagesStringsObject));
        pgConnectionUtils.setSliderGamesErrorMessages(siteCoreData.getSliderGamesErrorMessages());

        return siteCoreData;
    }

    public ParameterMap getSiteCoreMandatoryParams() {
        ParameterMap requestParams = new ParameterMap();
        // Language follows the app, but culture is always "en-US" regardless of that language.
        requestParams.add("lang", BwinLanguage.getLanguagePrefix());
        requestParams.add("culture", "en-US");
        String environment = AppConfig.instance().getSiteCoreConfig().getEnvironment();
        // environment and source are sent together with the same value, and both are omitted when
        // the configured environment is null or empty.
        if (environment != null && !environment.isEmpty()) {
            requestParams.add("environment", environment);
            requestParams.add("source", environment);
        }

        Context context = BetdroidApplication.instance();
        boolean isTablet = context.getResources().getBoolean(R.bool.is_tablet);

        // IsKnown is "true" when a last username is stored, meaning a user has logged in on this
        // device before.
        requestParams.add("IsKnown", String.valueOf(!StringHelper.isEmptyString(Prefs.getLastUsername(context))));
        requestParams.add("IsTablet", String.valueOf(isTablet));
        requestParams.add("OSVersion", Build.VERSION.RELEASE);
        return requestParams;
    }

    public TaCContent getTacContent() throws ResponseError, HttpConnectionError {
        // Returns null without a request when no terms-and-conditions path is configured.
        String path = siteCoreConfig.getTaC();
        if (!StringHelper.isEmptyString(path)){
            String termsAndConditions = sendGetRequest(null, path, null, apiURIAccount, getSiteCoreMandatoryParams());
            return JsonUtils.TaCDataFromJson(termsAndConditions);
        }
        return null;
    }

    @Override
    public HelpData getTermsAndConditionsHelpSiteCoreData(PosSession posSession) {
        String relPath = siteCoreConfig.getTaC();
        if (!StringHelper.isEmptyString(relPath)) {
            // Uses the same TaC path as getTacContent but goes through the session-aware request;
            // a null response or malformed JSON both yield null.
            String helpDataString = requestToSiteCore(posSession, relPath);
            if (helpDataString != null) {
                try {
                    return parseTermsAndConditionHelp(helpDataString);
                } catch (JSONException e) {
                        return null;
                    }
                }
            }
        return null;
    }
    
    public String getUserAgent() {
		return userAgent;
	}

	@Override
	public String getUserCountry(PosSession posSession, Userdata user) {
		// A country already on the passed user wins; otherwise the user is filled from the server,
		// and a null user is replaced by a fresh one that the caller never sees.
		String country = null;
		if (user != null && user.getCountry() != null) {
			country = user.getCountry();
		} else {
			if (user == null) {
				user = new Userdata();
			}
			fillUserData(posSession, user, false);
			country = user.getCountry();
		}
		return country;
	}
	
	@Override
	public Date getUserRegistrationDate(PosSession posSession) {
		Date registration = null;
		String response = null;
		try {
			// Any failure, including a missing "registrationDate" field, is logged and turns into
			// a null date.
			response = sendGetRequest(posSession, "Account.svc/RegistrationDate", null, apiURIAccount);
			JSONObject jsonRegistration = new JSONObject(response);
			registration = parseOnDateData(jsonRegistration.getString("registrationDate"));
		} catch (Exception e) {
			Logger.e(Logger.Type.Request, "Error while getUserRegistrationDate e=" + e.toString());
			Logger.e(e);
		}
		return registration;
	}
	
	@Override
	public UserSettings getUserSettings(PosSession posSession)
			throws NotLoggedInException {
		JSONObject json = fetchUserSettings(posSession);
		// A null fetch result maps to null settings instead of an empty UserSettings.
		return (json != null) ? parseUserSettings(json) : null;
	}

	@Override
	public VideoData getVideoData(PosSession mPosSession, Long eventId, String streamId, String videoProvider) {
		String videoDataString = null;
		try {
			ParameterMap requestParams = new ParameterMap();
			requestParams.add("streamId", streamId);
			String relPath = null;
			// videoProvider must be non-null, since it is dereferenced here; a null throws a
			// NullPointerException caught below, which returns null.
			if (videoProvider.equalsIgnoreCase(VideoData.providerPerform)) {
				relPath = "Media.svc/SignPerfomStreamCommand";
				videoDataString = sendGetRequest(mPosSession, relPath, null, apiURIBets, requestParams);
			} else if (videoProvider.equalsIgnoreCase(VideoData.providerUnas)) {
				// Only the UNAS provider sends eventId, and eventId must then be non-null.
				requestParams.add("eventId", eventId.toString());
				relPath = "Media.svc/SignAkamaiUriCommandV2";
				videoDataString = sendGetRequest(mPosSession, relPath, null, apiURIBets, requestParams);
			} else if (videoProvider.equalsIgnoreCase(VideoData.providerImgdge)) {
				relPath = "Media.svc/SignImgUriCommand";
				videoDataString = sendGetRequest(mPosSession, relPath, null, apiURIBets, requestParams);
			} 
			
			Logger.e(TAG, String.format("PosImpl.getVideoData videoProvider: %s", videoProvider));
			// An unknown provider leaves videoDataString null, so the method returns null without
			// sending any request.
			if (videoDataString == null) {
				return null;
			}
		} catch (ResponseError re) {
			Logger.e(TAG, String.format("ResponseError message is:  %s", re));
			return null;
		} catch (HttpConnectionError hce) {
			Logger.e(TAG, String.format("HttpConnectionError message is:  %s", hce));
			return null;
		} catch (Exception e) {
			return null;
		}

		Logger.i(Logger.Type.Request, String.format("The Video Data string: %s", videoDataString));
		// Parsing happens outside the try block, so a parse failure here propagates to the caller
		// instead of returning null.
		VideoData videoData = parseVideoResponse(videoDataString);
		videoData.setVideoProvider(videoProvider);
		// The provider-specific link rewrite must run after setVideoProvider and matches the same
		// case-insensitive provider names as the request branch.
		if(videoProvider.equalsIgnoreCase(VideoData.providerPerform)){
			updateVideoPerformlink(videoData);
		} else if(videoProvider.equalsIgnoreCase(VideoData.providerUnas)){
			updateUNASVideolink(videoData);
		} else if(videoProvider.equalsIgnoreCase(VideoData.providerImgdge)){
			updateImgdgeVideolink(videoData);
		}
		
		return videoData;
	}

	public boolean isResponseStatusOk(String jsonResponse) {
		boolean isResponseOk = false;
		try {
			// Only a JSON object with "Status" equal to "ok" in any letter case counts as success;
			// null, malformed JSON or a missing Status all give false.
			if (jsonResponse == null) {
				return false;
			}
			JSONObject responseAsJSON = new JSONObject(jsonResponse);
			String status = responseAsJSON.getString("Status");
			if (status.equalsIgnoreCase("ok")) {
				isResponseOk = true;
				Logger.e(Logger.Type.className, String.format("JSON response is: \n %s", jsonResponse));
			}
		} catch (Exception e) {
			Logger.e(Logger.Type.Exception, "Exception in isResponseStatusOk" + e);
		}
		return isResponseOk;
	}

	@Override
	public boolean isSessionTokensValid(PosSession posSession) {
		String response;
		try {
			// Validity is proven by a successful refresh; as a side effect the session token on
			// posSession is replaced with the refreshed one.
			response = sendGetRequest(posSession, "Authentication.svc/Refresh", null, apiURIAccount);
			Logger.e(TAG, "Validate sessionTokens: response received");
			JSONObject responseAsJSON = new JSONObject(response);
			String sessionToken = responseAsJSON.getString("sessionToken");
			posSession.updateSessionToken(sessionToken);
			return true;
		} catch (Exception e) {
			Logger.e(TAG, e.getMessage() + e);
		}
		return false;
	}

	@Override
	public boolean liveAlertSubscription(PosSession posSession, List<LiveAlertSubscriptionParams> liveAlertSubscriptionParamsList) {
		// Subscriptions are sent only for the SPORTS product; every other product returns false
		// without a request.
		if (BetdroidApplication.instance().getBrandConfig()
				.getPlayerMetricsProductName().equalsIgnoreCase("SPORTS")) {
			String jsonRequest = getJsonSubscriptionRequestAsString(liveAlertSubscriptionParamsList);
			// An empty serialized request is treated as failure and nothing is posted.
			if (StringHelper.isEmptyString(jsonRequest)) {
				return false;
			}

			try {
				sendPostRequest(posSession, "Notification.svc/Subscription/Livescore", "application/json", jsonRequest, apiURIAccount);
				return true;
			} catch (Exception e) {
				e.printStackTrace();
			}
		}
		return false;
	}

	@Override
	public void logout(PosSession posSession) {
		try {
			// Logout posts an empty body, and errors are logged only, so the caller cannot tell
			// whether the server ended the session.
			requestJSON(posSession, "Authentication.svc/Logout", "", HttpMethod.POST, apiURIAccount);
		} catch (Exception e) {
			Logger.e(TAG, "In logout() method : Exception" + e);
		}
	}
	
	public ConfigSettingsData parseConfigSettings (JSONObject json) {
		try {
			ConfigSettingsData configSettingsData = new ConfigSettingsData();
			JSONArray configSettingsArr = json.getJSONArray("Setting");
			for (int i = 0; i < configSettingsArr.length(); i++) {
				JSONObject jsonItem = configSettingsArr.getJSONObject(i);
				// Only the first element of each Value array is used; unknown setting names are
				// ignored, and any JSON error discards the whole result as null.
				if (jsonItem.getString("name").equals("winningsTaxRate")) {					
					configSettingsData.setTaxRate(jsonItem.getJSONArray("Value").getDouble(0));
				} else if (jsonItem.getString("name").equals("winningsMinimumOdds")) {
					configSettingsData.setMinimumOdds(jsonItem.getJSONArray("Value").getDouble(0));
				} else if (jsonItem.getString("name").equals("minimumStake")) {
					configSettingsData.setMinimumStake(jsonItem.getJSONArray("Value").getDouble(0));
				}
			}
			return configSettingsData;
		} catch (JSONException e) {
			Logger.e(TAG, String.format("Parse JSON error: %s", e.getMessage()) + e);
			return null;
		}
	}

    /**
     * Keeps only tutorial groups that still have at least one non-empty page after filtering; any
     * parse error returns null rather than a partial list.
     */
    public List<TutorialDataWrapper> parseTutorialFolder(JSONObject response) {
        List<TutorialDataWrapper> result = new ArrayList<>();
        try {
            JSONObject jsonItem = response.getJSONObject("Item");
            List<JSONObject> jsonTutorialList = new ArrayList<>();
            JSONArray items = jsonItem.getJSONArray("Items");
            for (int i = 0; i < items.length(); i++) {
                jsonTutorialList.add(items.getJSONObject(i));
            }
            for (JSONObject jsonObject: jsonTutorialList) {
                TutorialDataWrapper tutorialDataWrapperItem = parseTutorialData(jsonObject);
                if (tutorialDataWrapperItem != null && tutorialDataWrapperItem.getTutorialDataList() != null && tutorialDataWrapperItem.getTutorialDataList().size() > 0) {
                    List<TutorialData> modifTutorial = new ArrayList<>();
                    for (TutorialData tutorialData : tutorialDataWrapperItem.getTutorialDataList()) {
                        if (!tutorialData.isTutorialPageEmpty()) {
                            modifTutorial.add(tutorialData);
                        }
                    }
                    if (!modifTutorial.isEmpty()) {
                        result.add(new TutorialDataWrapper(tutorialDataWrapperItem.getKey(), modifTutorial));
                    }
                }
            }

            return result;
        } catch (Exception e) {
            return null;
        }
    }

	public UserSettings parseUserSettings(@NonNull JSONObject jsonUserSettings) {
		UserSettings userSettings = new UserSettings();
		try {		
			userSettings.setUserFavouritesList(UserFavourites.parseFavouritesList(jsonUserSettings));
		
			JSONArray settingsArray = jsonUserSettings.getJSONArray("UserSettings");
			for (int i = 0; i < settingsArray.length(); i++) {
				JSONObject jsonItem = settingsArray.getJSONObject(i);
				
				String key = jsonItem.getString("key");
				String value = jsonItem.getString("value");
				if (key.equals("mobileBetSlipNextButtonSkipDisplay")) {					
					// Boolean settings are true only for the exact string "1".
					boolean skipConfirm = value.equals("1");
					userSettings.setSkipBetPlacementConfirmation(skipConfirm);
				}
				if (key.equals("betslipNotification.betslipNotificationSMS")) {
					userSettings.getNotificationOptions().setSMSEnabled(value.equals("1"));
				}
				if (key.equals("betslipNotification.betslipNotificationEmail")) {
					userSettings.getNotificationOptions().setEmailEnabled(value.equals("1"));
				}
				if (key.equals("acceptEPValueChanges")) {
					// A non-numeric value throws here, and the catch below turns the whole
					// settings object into null.
					userSettings.setAcceptAnyPayouts(Integer.valueOf(value));
				}
				if (key.equals("betslipAdditionalStakes")) {
					// Predefined stakes are pipe-separated, for example "5|10|20" gives three
					// stakes.
					userSettings.getUserStakes().setPredefinedStakesAsStrings(value.split("\\|"));
				}
				if (key.equals("betslipDefaultStake")) {
					userSettings.getUserStakes().setDefaultStake(value);
				}
			}
							
		} catch (Exception e){
			Logger.e(Logger.Type.Exception, "parseUserSettings() Exception");
			return null;	
		}

		return userSettings;
	}

	@Override
	public boolean postFavourites(PosSession posSession, UFSportsListMember[] listOfUFMembers) {	       
		StringBuilder formattedSetting = new StringBuilder();
        formattedSetting.append("<Settings>");
        // listOfUFMembers must be non-null. Values are HTML-encoded so quotes and angle brackets
        // cannot break the XML attribute; keys are inserted unencoded.
        for (UFSportsListMember member : listOfUFMembers) {        	
        	String value = member.getFavouriteString();        	
        	value = TextUtils.htmlEncode(value);
        	formattedSetting.append("<UserSetting key=\"" + member.getKey() + "\" value=\"" + value + "\"/>");
	    }
    	formattedSetting.append("</Settings>");
    	return postUserSettings(posSession, formattedSetting.toString());
	}

	@Override
	public boolean postPortalKibanaLog(Context context, PortalKibanaLogInput kibanaLogList) {
		String response;
		try {
			// The log entry is round-tripped through its toString, which must be valid JSON, and
			// is sent as a one-element array to the configured logger URL.
			JSONObject jsonObject = new JSONObject(kibanaLogList.toString());
			JSONArray jsonArray = new JSONArray();
			jsonArray.put(jsonObject);
			response = sendPostRequest("", "application/json", jsonArray.toString(), new URI(Prefs.getKibanaLoggerUrl(context)));
		} catch (Exception e) {
			Logger.e(TAG, "Exception in postUserSettings" + e);
			return false;
		}
		return isResponseStatusOk(response);
	}

	public boolean postUserSettings(PosSession posSession, String formattedSetting) {
		try {
			String response = requestJSON(posSession, "/Settings.svc/UserSettings/", formattedSetting, HttpMethod.POST, apiURIBets);
			return isResponseStatusOk(response);
		} catch (Exception e) {
            Logger.e(TAG, "Exception in postUserSettings" + e);
			return false;
		}
	}

	@Override
	public void refreshSessionToken(PosSession posSession) {
		try {
			// Same refresh call as isSessionTokensValid, but failures are only logged, so the old
			// token stays in place.
			String response = sendGetRequest(posSession, "Authentication.svc/Refresh", null, apiURIAccount);
			Logger.e(TAG, "Refresh sessionToken: response received");
			JSONObject responseAsJSON = new JSONObject(response);
			String sessionToken = responseAsJSON.getString("sessionToken");
			posSession.updateSessionToken(sessionToken);

		} catch (Exception e) {
            Logger.e(TAG, e.getMessage() + e);
        }
	}
}
