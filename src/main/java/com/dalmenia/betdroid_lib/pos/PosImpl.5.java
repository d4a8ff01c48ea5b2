package com.dalmenia.betdroid_lib.pos;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import com.dalmenia.betdroid_lib.BetdroidApplication;
import com.dalmenia.betdroid_lib.Prefs;
import com.dalmenia.betdroid_lib.freebet.FreeBet;
import com.dalmenia.betdroid_lib.live_alerts.LiveAlertSubscriptionParams;
import com.dalmenia.betdroid_lib.pos.sitecore.SitecoreUtil;
import com.dalmenia.betdroid_lib.pos.sitecore_data.DepositCTADetailsPageData;
import com.dalmenia.betdroid_lib.search.ComboRestriction;
import com.dalmenia.betdroid_lib.search.Event;
import com.dalmenia.betdroid_lib.search.Game;
import com.dalmenia.betdroid_lib.search.GameGroup;
import com.dalmenia.betdroid_lib.search.League;
import com.dalmenia.betdroid_lib.search.Participant;
import com.dalmenia.betdroid_lib.search.Result;
import com.dalmenia.betdroid_lib.search.Sport;
import com.dalmenia.betdroid_lib.search.Teaser;
import com.dalmenia.betdroid_lib.util.Logger;
import com.dalmenia.betdroid_lib.util.OddsFormatter;
import com.dalmenia.betdroid_lib.util.StringHelper;
import com.dalmenia.betdroid_lib.util.TimeHelper;
import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 *  Implementation of Pos interface.
 */
public class PosImpl implements Pos {

    private static final String TAG;

    /**
     * Parse SLL questions response
     */
    //parse the JSON response from server
    private SLLQuestions parseOnSLLQuestions(String responseString) {
        int currentAttempts;
        int maxAttepmts;
        Map<String, String> questionMap = new HashMap<String, String>();

        try {
            JSONObject responseJson = new JSONObject(responseString);
            currentAttempts = responseJson.getInt("currentAttempts");
            maxAttepmts = responseJson.getInt("maxAttempts");
            JSONArray questionsArray = responseJson.getJSONArray("Questions");
            int questionCount = questionsArray.length();

            for (int i = 0; i < questionCount; i++) {
                // A repeated question id replaces the earlier entry, so the map holds at most one
                // question per id.
                questionMap.put(questionsArray.getJSONObject(i).getString("id"), questionsArray.getJSONObject(i).getString("question"));
            }
        } catch (JSONException e) {
            Logger.e(TAG, "In parseOnSLLQuestions() method : JSONException" + e);
            return null;
        }

        // An answer with no questions is treated the same as a parse failure, and both return
        // null.
        if (0 == questionMap.size()) {
            return null;
        }

        return new SLLQuestions(questionMap, currentAttempts, maxAttepmts);
    }

    /**
     * Parse the cross sale offer from the marketing content response
     *
     * @param jsonString   response from the server
     * @return CrossSaleOfferData, or null if title or link is missing
     */
    private CrossSaleOfferData parseCrossSaleOfferData(String jsonString) {

        String title = null;
        String url = null;
        boolean isNewTag = false;

        try {
            JSONObject jsonObject = new JSONObject(jsonString);
            JSONArray itemArray = jsonObject.getJSONObject("Item").getJSONArray("Fields");

            for (int i = 0; i < itemArray.length(); i++) {
                JSONObject item = itemArray.getJSONObject(i);
                if (item.getString("Key").equals("title")) {
                    title = item.getString("Content");
                }
                if (item.getString("Key").equals("link")) {
                    url = item.getString("Content");
                    url = SitecoreUtil.getTitleUrl(url);
                }
                if (item.getString("Key").equals("isnew")) {
                    // Only the exact string "1" marks the offer as new.
                    isNewTag = "1".equals(item.getString("Content"));
                }
            }
            // Both title and link are required; isnew is optional and defaults to false. When a
            // key repeats, the last field wins.
            if ((null != title) && (null != url)) {
                return new CrossSaleOfferData(title, url, isNewTag);
            }
        } catch (Exception ex) {
            Logger.e(TAG, "ResponseError" + ex);
        }
        return null;
    }

    private boolean parseFreeBets(JSONObject jsonObject, long serverUTCTime, List<FreeBet> freeBets) {

        boolean areRequiredFieldsValid = true;

        try {

            JSONArray items = jsonObject.getJSONArray("FreeBetsResponse");

            for (int i = 0; i < items.length(); i++) {

                boolean isValidId = false;
                boolean isValidCode = false;
                FreeBet freeBet = new FreeBet(i);
                freeBet.setServerTime(serverUTCTime);
                JSONObject freeBetObject = items.getJSONObject(i);

                if (isFieldAvailable(freeBetObject, "Id")) {
                    freeBet.setId(freeBetObject.getLong("Id"));
                    isValidId = true;
                }

                if (isFieldAvailable(freeBetObject, "Code")) {
                    freeBet.setCode(freeBetObject.getLong("Code"));
                    isValidCode = true;
                }

                if (isFieldAvailable(freeBetObject, "Channel")) {
                    int typeId = freeBetObject.getInt("Channel");
                    FreeBet.ChannelType type = FreeBet.ChannelType.getTypeById(typeId);
                    freeBet.setChannel(type);
                }

                if (isFieldAvailable(freeBetObject, "Amount")) {
                    freeBet.setAmount(freeBetObject.getDouble("Amount"));
                }

                if (isFieldAvailable(freeBetObject, "CurrencyCode")) {
                    freeBet.setCurrency(freeBetObject.getString("CurrencyCode"));
                }

                if (isFieldAvailable(freeBetObject, "Target")) {
                    int typeId = freeBetObject.getInt("Target");
                    FreeBet.LeaguesType type = FreeBet.LeaguesType.getTypeById(typeId);
                    freeBet.setLeaguesType(type);
                }

                if (isFieldAvailable(freeBetObject, "OpenDate")) {
                    String openDate = freeBetObject.getString("OpenDate");
                    long openDateUtc = TimeHelper.decodeDotNetDateToUtcMiliseconds(openDate);
                    freeBet.setOpenDate(openDateUtc);
                }

                if (isFieldAvailable(freeBetObject, "ExpirationDate")) {
                    String expirationDate = freeBetObject.getString("ExpirationDate");
                    long expirationDateUtc = TimeHelper.decodeDotNetDateToUtcMiliseconds(expirationDate);
                    freeBet.setExpirationDate(expirationDateUtc);
                }

                if (isFieldAvailable(freeBetObject, "Sport")) {
                    JSONObject sportObject = freeBetObject.getJSONObject("Sport");
                    freeBet.setSport(new Sport(Long.valueOf(sportObject.getLong("Id")), sportObject.getString("Name")));
                }

                if (isFieldAvailable(freeBetObject, "Leagues")) {
                    JSONObject leaguesObject = freeBetObject.getJSONObject("Leagues");

                    if (isFieldAvailable(leaguesObject, "Items")) {
                        JSONArray leaguesArray = leaguesObject.getJSONArray("Items");
                        List<League> leagues = new ArrayList<>();

                        for (int j = 0; j < leaguesArray.length(); j++) {
                            JSONObject leaguesItemsObject = leaguesArray.getJSONObject(j);
                            League league = new League();
                            league.setId(leaguesItemsObject.getLong("Id"));
                            league.setLive(leaguesItemsObject.getBoolean("IsLive"));
                            league.setName(leaguesItemsObject.getString("Name"));

                            if (isFieldAvailable(leaguesItemsObject, "Region")) {
                                JSONObject regionObject = leaguesItemsObject.getJSONObject("Region");
                                league.setRegionId(regionObject.getLong("Id"));
                                league.setRegionName(regionObject.getString("Name"));
                            }

                            if (isFieldAvailable(leaguesItemsObject, "Sport")) {
                                JSONObject sportObject = leaguesItemsObject.getJSONObject("Sport");
                                league.setSportId(sportObject.getLong("Id"));
                                league.setSportName(sportObject.getString("Name"));
                            }

                            leagues.add(league);
                        }

                        if (leagues.size() > 0) {
                            League previousLeague = leagues.get(0);

                            for (League league : leagues) {
                                // Every league is compared with the first league, not with its
                                // neighbour; a single differing sport id sets the mixed flag. A
                                // league without a "Sport" object may leave getSportId() null,
                                // which makes intValue() throw outside the JSONException and
                                // IllegalArgumentException handlers.
                                if (previousLeague.getSportId().intValue() != league.getSportId().intValue()) {
                                    freeBet.setIsSportsInLeaguesMixed(true);
                                }
                            }
                        }

                        freeBet.setLeagues(leagues);
                    }
                }

                // A free bet is kept only when both Id and Code were present; the others are
                // dropped without any effect on the returned flag.
                if (isValidId && isValidCode) {
                    freeBets.add(freeBet);
                }
            }
        } catch (JSONException e) {
            Logger.e(TAG, "Invalid JSON exception in parseFreeBets method" + e);
            areRequiredFieldsValid = false;

        } catch (IllegalArgumentException ex) {
            Logger.e(TAG, "Ivalid date string in parseFreeBets() method" + ex);
            areRequiredFieldsValid = false;
        }

        return areRequiredFieldsValid;
    }

    @NonNull
    public static GeoLocationData parseGeoLocationData(String jsonString) {

        GeoLocationData geoLocationData = new GeoLocationData();

        try {
            final JSONObject geoLocationJson = new JSONObject(jsonString);
            geoLocationData.setAreaCode(geoLocationJson.has("areaCode") ? geoLocationJson.getString("areaCode") : null);
            geoLocationData.setCity(geoLocationJson.has("city") ? geoLocationJson.getString("city") : null);

            String countryCode = geoLocationJson.has("countryCode") ? geoLocationJson.getString("countryCode") : null;
            geoLocationData.setCountryCode(countryCode);
            // This is an error-level log of the country code under a fixed tag.
            Logger.e("noGeoBlock", "countryCode-" + countryCode);
            // The country is stored on the application and in prefs as a side effect of parsing,
            // even when the code is null. A later parse failure still leaves these writes in
            // place.
            BetdroidApplication.instance().setCountryID(countryCode);
            Prefs.setCountry(BetdroidApplication.instance(), countryCode);
            geoLocationData.setCountryName(geoLocationJson.has("countryName") ? geoLocationJson.getString("countryName") : null);
            // Coordinates arrive as strings; a missing key gives NaN, while text that cannot be
            // parsed throws NumberFormatException, which is not caught here.
            geoLocationData.setLatitude(geoLocationJson.has("latitude") ? Float.valueOf(geoLocationJson.getString("latitude")) : Float.NaN);
            geoLocationData.setLongitude(geoLocationJson.has("longitude") ? Float.valueOf(geoLocationJson.getString("longitude")) : Float.NaN);
            geoLocationData.setMetroCode(geoLocationJson.has("metroCode") ? geoLocationJson.getString("metroCode") : null);
            geoLocationData.setRegion(geoLocationJson.has("region") ? geoLocationJson.getString("region") : null);
            geoLocationData.setRegionCode(geoLocationJson.has("regionCode") ? geoLocationJson.getString("regionCode") : null);
            geoLocationData.setResolvedIP(geoLocationJson.has("resolvedIP") ? geoLocationJson.getString("resolvedIP") : null);
            geoLocationData.setZip(geoLocationJson.has("zip") ? geoLocationJson.getString("zip") : null);
            geoLocationData.setDomain(geoLocationJson.has("domain") ? geoLocationJson.getString("domain") : null);
            geoLocationData.setIsp(geoLocationJson.has("isp") ? geoLocationJson.getString("isp") : null);

        } catch (JSONException e) {
            Logger.e(TAG + " getGeoLocation", e.getLocalizedMessage() + e);
        }

        return geoLocationData;
    }

    /**
     * Parse KYC data from string response
     * @param jsonString
     * @return KYCData object
     */
    private KYCData parseKycDataResponse(String jsonString){
        try {
            JSONObject jsonObject = new JSONObject(jsonString);
            KYCData kycData= new KYCData();
            kycData.setVerificationStatus(jsonObject.getInt("verificationStatus"));
            kycData.setVerificationDaysLeft(jsonObject.getInt("verificationDaysLeft"));
            return kycData;
        } catch (JSONException e) {
            // Both fields are required; if either is missing or not an int, the method returns
            // null.
            return null;
        }
    }

    private List<LiveAlertSubscriptionParams> parseLiveAlertListSubscriptionsResponse(String jsonString) {

        // A null response yields null rather than an empty list, and callers must tell the two
        // apart.
        if (null == jsonString) {
            return null;
        }

        List<LiveAlertSubscriptionParams> subscriptionData = new ArrayList<>();
        try {
            JSONObject jsonObject = new JSONObject(jsonString);
            JSONArray itemsArray = jsonObject.getJSONArray("subscription");

            for (int i = 0; i < itemsArray.length(); i++) {
                JSONObject item = itemsArray.getJSONObject(i);
                LiveAlertSubscriptionParams params = new LiveAlertSubscriptionParams();

                if (isValidField(item, "action")) {
                    // The integer is used as an ordinal into the enum values, so a number outside
                    // the enum's range throws ArrayIndexOutOfBoundsException, which the
                    // JSONException handler does not catch.
                    params.setAction(LiveAlertSubscriptionParams.SubscriptionAction.values()[item.getInt("action")]);
                }
                if (isValidField(item, "sportId")) {
                    params.setSportId(item.getLong("sportId"));
                }
                if (isValidField(item, "event")) {
                    JSONObject event = item.getJSONObject("event");

                    if (isValidField(event, "Id")) {
                        params.setEventId(event.getLong("Id"));
                    }
                    if (isValidField(event, "GroupId")) {
                        params.setEventGroupId(event.getLong("GroupId"));
                    }
                    if (isValidField(event, "IdType")) {
                        // Only an IdType of 1 counts as live; any other value is taken as not
                        // live.
                        params.setEventLive(1 == event.getInt("IdType"));
                    }
                }
                if (isValidField(item, "league")) {
                    JSONObject league = item.getJSONObject("league");

                    if (isValidField(league, "Id")) {
                        params.setLeagueId(league.getLong("Id"));
                    }
                    if (isValidField(league, "GroupId")) {
                        params.setLeagueGroupId(league.getLong("GroupId"));
                    }
                    if (isValidField(league, "IdType")) {
                        // Same rule as for events: an IdType of 1 marks the league as live.
                        params.setLeagueLive(1 == league.getInt("IdType"));
                    }
                }
                if (isValidField(item, "scores")) {

                    JSONArray scoreIds = item.getJSONArray("scores");
                    List<Integer> scoreIdsList = new ArrayList<>();
                    for (int j = 0; j < scoreIds.length(); j++) {
                        scoreIdsList.add(scoreIds.getInt(j));
                    }

                    params.setCNSScoreIds(scoreIdsList);
                }

                subscriptionData.add(params);
            }
        } catch (JSONException e) {
            Logger.e(TAG, String.format("Parse JSON error: %s", e.getMessage()) + e);
            // A parse error anywhere discards every subscription already read, so callers receive
            // null and never a partial list.
            subscriptionData = null;
        }

        return subscriptionData;
    }

    /**
     * @param result should contain only one page teaser data
     * @return list of Teaser objects with an image url, from the teasers in json
     */
    private List<Teaser> parseLobbyPageTeasers(String result) throws JSONException {

        JSONObject object = new JSONObject(result);
        JSONArray jsonArrayItems = object.getJSONArray("rotatingTeasers");
        List<Teaser> teaserList = new ArrayList<>();

        for (int i = 0; i < jsonArrayItems.length(); i++) {

            JSONObject jsonItem = jsonArrayItems.getJSONObject(i);

            try {
                Teaser teaser = parseTeaser(jsonItem);
                // Teasers without an image are skipped, and a failure on one teaser skips only
                // that teaser. The outer array must parse, or JSONException reaches the caller.
                if (null != teaser.getImageUrl()) {
                    teaserList.add(teaser);
                }
            } catch (Exception ex) {
                ex.printStackTrace();
            }
        }

        return teaserList;
    }

    /**
     * Get Markets from JSON array
     *
     * @param jsonEvent  markets in json format
     * @param event     event to get markets for
     * @param oddsFormat selected odds format
     */
    private GameGroup parseMarkets(final JSONArray jsonEvent, final Event event,
                                   final String oddsFormat)
            throws JSONException {
        String sign;
        GameGroup group = new GameGroup();
        for (int k = 0; k < jsonEvent.length(); k++) {

            Game game = new Game(event);
            JSONObject jsonMarket = jsonEvent.getJSONObject(k);

            if (jsonMarket.has("id")) {
                game.setId(jsonMarket.getLong("id"));
            }

            if (jsonMarket.has("name")) {
                game.setName(jsonMarket.getString("name"));
            }

            if (jsonMarket.has("marketTemplateId")) {
                game.setMarketTemplateId(jsonMarket.getInt("marketTemplateId"));
            }

            if (jsonMarket.has("marketType")) {
                String marketType = jsonMarket.getString("marketType");
                // Both two-way and three-way markets set the same flag.
                game.set23Way(marketType.equals("ThreeWay") || marketType.equals("TwoWay"));
            }

            // A combo restriction is built only when both prevention values are present.
            if (jsonMarket.has("comboBetPrevention1") && jsonMarket.has("comboBetPrevention2")) {
                game.setComboRestriction(new ComboRestriction(jsonMarket.getInt("comboBetPrevention1"), jsonMarket.getInt("comboBetPrevention2")));
            }

            if (jsonMarket.has("options")) {
                final JSONArray jsonResults = jsonMarket.getJSONArray("options");
                for (int j = 0; j < jsonResults.length(); j++) {
                    final JSONObject jsonResult = jsonResults.getJSONObject(j);

                    Result.InfoBuilder infoBuilder = new Result.InfoBuilder();

                    if (jsonResult.has("id")) {
                        long result_id = jsonResult.getLong("id");
                        infoBuilder.id(result_id);
                    }

                    if (jsonResult.has("name")) {
                        String sif = jsonResult.getString("name");
                        infoBuilder.name(sif);
                    }

                    if (jsonResult.has("shortName")) {
                        String shortName = jsonResult.getString("shortName");
                        infoBuilder.shortName(shortName);
                    }

                    if (jsonResult.has("sign")) {
                        sign = jsonResult.getString("sign");
                        infoBuilder.signature(sign);
                    }

                    if (jsonResult.has("visible")) {
                        boolean online = jsonResult.getBoolean("visible");
                        infoBuilder.online(online);
                    }

                    if (jsonResult.has("odds")) {
                        String odds = jsonResult.getString("odds");

                        // The raw odds must be numeric, or NumberFormatException escapes the
                        // method.
                        Double oddsD = Double.valueOf(odds);
                        infoBuilder.euOdds(odds);

                        String formattedOdds = jsonResult.optString("formattedOdds");
                        // The server's formatted odds are used only for the selected US or UK
                        // format, and the other format is computed locally. For any other format
                        // value with formatted odds present, neither UK nor US odds are set.
                        if (!StringHelper.isEmptyString(formattedOdds) && !oddsFormat.equals("EU")) {
                            if (oddsFormat.equals("US")) {
                                infoBuilder.usOdds(formattedOdds);
                                infoBuilder.ukOdds(OddsFormatter.getFormattedOddsUK(oddsD));
                            } else if (oddsFormat.equals("UK")) {
                                infoBuilder.ukOdds(formattedOdds);
                                infoBuilder.usOdds(OddsFormatter.getUSOdds(oddsD));
                            }
                        } else {
                            infoBuilder.ukOdds(OddsFormatter.getFormattedOddsUK(oddsD));
                            infoBuilder.usOdds(OddsFormatter.getUSOdds(oddsD));
                        }
                    }

                    final Result result = new Result(infoBuilder.build(), game);
                    game.getResultsList().add(result);
                }
            }

            if (jsonMarket.has("visible")) {
                game.setOnline(jsonMarket.getBoolean("visible"));
            }
            group.addGame(game);

        }
        return group;
    }

    /**
     * Parse no point scoring content
     */
    private List<NoPointsConfig> parseNoPointsConfig(JSONObject responseJson) {
        List<NoPointsConfig> noPointsConfigList = new ArrayList<>();
        try {
            JSONArray fieldArray = responseJson.getJSONObject("Item").getJSONArray("Fields");
            for (int i = 0; i < fieldArray.length(); i++) {

                // "leagues" entries carry only sport and league ids, while "events" entries also
                // carry an event id. Content is JSON text nested in a string, so it is parsed a
                // second time.
                if (fieldArray.getJSONObject(i).getString("Key").equals("leagues")) {
                    String content = fieldArray.getJSONObject(i).getString("Content");
                    JSONArray leagues = new JSONArray(content);
                    for (int j = 0; j < leagues.length(); j++) {
                        JSONObject object = leagues.getJSONObject(j);
                        NoPointsConfig noPointsConfig = new NoPointsConfig();
                        noPointsConfig.setSportId(object.getLong("sportId"));
                        noPointsConfig.setLeagueId(object.getLong("leagueId"));
                        noPointsConfigList.add(noPointsConfig);
                    }
                } else if (fieldArray.getJSONObject(i).getString("Key").equals("events")) {
                    String content = fieldArray.getJSONObject(i).getString("Content");
                    JSONArray leagues = new JSONArray(content);
                    for (int j = 0; j < leagues.length(); j++) {
                        JSONObject object = leagues.getJSONObject(j);
                        NoPointsConfig noPointsConfig = new NoPointsConfig();
                        noPointsConfig.setSportId(object.getLong("sportId"));
                        noPointsConfig.setLeagueId(object.getLong("leagueId"));
                        noPointsConfig.setEventId(object.getLong("eventId"));
                        noPointsConfigList.add(noPointsConfig);
                    }
                }
            }
        } catch (JSONException e) {
            e.printStackTrace();
            // One bad entry discards the whole list.
            return null;
        }
        return noPointsConfigList;
    }


    /**
     * Parse OS primers popup content
     */
    private OSPrimersPopUpContent parseOSPrimersPopupContentList(String response) {
        OSPrimersPopUpContent osPrimersPopUpContent = null;
        try {
            JSONObject responseJson = new JSONObject(response);
            JSONObject itemObj = responseJson.getJSONObject("Item");

            // A JSON error leaves the result null; this method does not catch errors thrown by the
            // content constructor.
            osPrimersPopUpContent = new OSPrimersPopUpContent(itemObj);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        return osPrimersPopUpContent;
    }

    /**
     * Parse onDate data from server response, for further usage
     */
    public static Date parseOnDateData(String onDateText) {
        // UTC format must be /Date(1454938160000)/ by context of android time, which is in milliseconds
        String onDateTextLong = "";
        // Detect to see if date info contains utc offset. (starts at index+7)
        if (onDateText.indexOf('+') == -1) {
            // With no '+', the text is taken as "/Date(" plus digits plus ")/": skipping 6 leading
            // and 2 trailing characters leaves the digits, e.g. "/Date(1454938160000)/" gives
            // "1454938160000".
            onDateTextLong = onDateText.substring(6, onDateText.length() - 2);
        } else {
            // With a '+' offset, 7 trailing characters are dropped, the five-character "+hhmm"
            // plus ")/", so the offset is discarded and only the millisecond value is used. A '-'
            // offset is not detected by this branch and would reach Long.valueOf unstripped.
            onDateTextLong = onDateText.substring(6, onDateText.length() - 7);
        }
        // Long.valueOf throws NumberFormatException if anything besides digits is left, and a null
        // onDateText fails on indexOf; neither is caught here.
        return new Date(Long.valueOf(onDateTextLong));
    }

    private Participant parseParticipant(JSONObject jsonObject, String firstKey, String secondKey) throws JSONException {
        String firstValue = jsonObject.has(firstKey) ? jsonObject.getString(firstKey) : null;
        String secondValue = jsonObject.has(secondKey) ? jsonObject.getString(secondKey) : null;
        return new Participant(firstValue, secondValue);
    }

    private PrePromptDialogsContent parsePermissionPromptContentList(String response) {
        PrePromptDialogsContent prePromptDialogsContent = null;
        try {
            JSONObject responseJson = new JSONObject(response);
            JSONObject itemObj = responseJson.getJSONObject("Item");
            // As with the other popup parsers, the result is null on a JSON error.
            prePromptDialogsContent = new PrePromptDialogsContent(itemObj);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        return prePromptDialogsContent;
    }

    private PlayStorePopUpContent parsePlayStoreContentList(String response) {
        PlayStorePopUpContent playStorePopUpContent = null;
        try {
            JSONObject responseJson = new JSONObject(response);
            JSONObject itemObj = responseJson.getJSONObject("Item");
            // The result is null when the response or its Item object cannot be parsed.
            playStorePopUpContent = new PlayStorePopUpContent(itemObj);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        return playStorePopUpContent;
    }

    @Nullable
    private List<DepositCTADetailsPageData> parseDepositCTADetailsItems( @Nullable JSONObject jsonObject) {
        if (null == jsonObject) {
            return null;
        }

        List<DepositCTADetailsPageData> depositCTADetailsPageData = new ArrayList<>();

        try {
            JSONArray itemsArray = jsonObject.getJSONObject("Item").getJSONArray("Items");
            for (int i = 0; i < itemsArray.length(); i++) {
                JSONObject item = itemsArray.getJSONObject(i);
                DepositCTADetailsPageData data = new DepositCTADetailsPageData();
                data.setName(item.getString("Name"));

                JSONArray fields = item.getJSONArray("Fields");
                for (int k = 0; k < fields.length(); k++) {

                    JSONObject field = fields.getJSONObject(k);
                    // Keys are matched ignoring case, and unknown keys are ignored.
                    if ("title".equalsIgnoreCase(field.getString("Key"))) {
                        data.setHeadline(field.getString("Content"));
                    } else if ("image".equalsIgnoreCase(field.getString("Key"))) {
                        String urlEnd = field.getString("Content");

                        // A bad image reference leaves the image unset without dropping the item.
                        try {
                            data.setImageUrl(SitecoreUtil.getStringImgURL(urlEnd));
                        } catch (JSONException e) {
                            /*ignore*/
                        }
                    } else if ("text".equalsIgnoreCase(field.getString("Key"))) {
                        data.setDescription(field.getString("Content"));
                    }
                }


                depositCTADetailsPageData.add(data);

            }

            return depositCTADetailsPageData;
        } catch (JSONException e) {
            // A missing Name or Fields on any item discards all items.
            return null;
        }
    }

}
