package com.dalmenia.betdroid_lib.pos;

import android.text.format.Time;
import com.ralvetro.slidergame.model.bigwin.BigWinPopupContent;
import com.dalmenia.betdroid_lib.BetdroidApplication;
import com.dalmenia.betdroid_lib.FontIcons;
import com.dalmenia.betdroid_lib.Prefs;
import com.dalmenia.betdroid_lib.carousel.CarouselType;
import com.dalmenia.betdroid_lib.carousel.item.CarouselItem;
import com.dalmenia.betdroid_lib.carousel.item.CasinoItem;
import com.dalmenia.betdroid_lib.carousel.item.SliderGameItem;
import com.dalmenia.betdroid_lib.login.LoginResponse;
import com.dalmenia.betdroid_lib.login.PosSession;
import com.dalmenia.betdroid_lib.pos.sitecore.SitecoreFields;
import com.dalmenia.betdroid_lib.pos.sitecore.SitecoreItems;
import com.dalmenia.betdroid_lib.pos.sitecore.SitecoreUtil;
import com.dalmenia.betdroid_lib.pos.tournament.TournamentParticipant;
import com.dalmenia.betdroid_lib.regulations.CountryRegulationData;
import com.dalmenia.betdroid_lib.search.Event;
import com.dalmenia.betdroid_lib.search.Participant;
import com.dalmenia.betdroid_lib.search.Teaser;
import com.dalmenia.betdroid_lib.util.Logger;
import com.dalmenia.betdroid_lib.util.StringHelper;
import com.dalmenia.betdroid_lib.util.SystemHelper;
import com.dalmenia.betdroid_lib.util.TimeHelper;
import com.dalmenia.betdroid_lib.util.Tuple;
import com.turbomanage.httpclient.ParameterMap;
import java.net.URI;
import java.net.URISyntaxException;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class PosImpl implements Pos {

    private static final String TAG;

    private TournamentParticipant getTournamentParticipant(JSONObject participantItem) throws JSONException {
        SitecoreFields fields = new SitecoreFields(participantItem);

        TournamentParticipant participant = new TournamentParticipant();

        if (fields.findField("name")) {
            participant.setTitle(fields.getFoundContent());
        }

        if (fields.findField("shortname")) {
            participant.setShotTitle(fields.getFoundContent());
        }

        if (fields.findField("regionid")) {
            try {
                // A regionid that is not numeric is ignored, so the participant keeps its default
                // region id.
                participant.setRegionId(Integer.parseInt(fields.getFoundContent()));
            } catch (NumberFormatException exp) {
                //parsing error
            }
        }
        return participant;
    }

    private Teaser getTournamentTeaser(SitecoreFields fields, SitecoreItems items) {
        try {
            // The teaser is resolved in two steps: the "pickteaser" field holds a path, which must
            // then match an item in items. Null is returned when either lookup fails or parsing
            // throws.
            if ((fields.findField("pickteaser")) && (items.findItemByPath(fields.getFoundContent()))) {
                SitecoreFields teasedFields = new SitecoreFields(items.getFoundItem());
                return parseTournamentTeaser(teasedFields);
            }
        } catch (Exception exp) {
            exp.printStackTrace();
        }
        return null;
    }

    public static URI getURIWithParams(String apiUri, ParameterMap params) throws URISyntaxException {

        // Parameters are appended only when both the parameter map and the base URI are non-empty.
        // Otherwise the base string is parsed as-is, so an empty apiUri yields an empty relative
        // URI.
        if (!params.isEmpty() && !apiUri.isEmpty()) {
            String f = getStringUrlWithParams(apiUri, params);
            return new URI(f);

        } else {
            return new URI(apiUri);
        }
    }

    private boolean isFieldAvailable(JSONObject response, String tag) {
        if (response.has(tag) && !response.isNull(tag)) {
            return true;
        } else {
            return false;
        }
    }

    private boolean isIdAvailable(Long id) {
        // A null id and ids that are zero or negative all count as unavailable.
        return id != null && id > 0;
    }

    private boolean isQuickLinkValid (QuickLink link) {
        // A link is valid only when title and link are non-empty and the link resolves to a
        // deep-link intent in the application context.
        if (!StringHelper.isEmptyString(link.getTitle()) && !StringHelper.isEmptyString(link.getLink()) &&
                SystemHelper.getDeepLinkIntent(BetdroidApplication.instance().getApplicationContext(), link.getLink()) != null) {
            return true;
        } else {
            return false;
        }
    }

    private boolean isValidField(JSONObject response, String tag) throws JSONException {
        // getString turns a JSON null into the text "null", so a null value passes this check.
        // isFieldAvailable is the check that rejects explicit nulls.
        if (response.has(tag) && ! StringHelper.isEmptyString(response.getString(tag))) {
            return true;
        } else {
            return false;
        }
    }

    private HashMap<String, JSONObject> jsonBatchRequest(PosSession session, URI apiUri, List<Tuple.AB> taskList) {
        if (taskList == null) {
            return null;
        }

        HashMap<String, JSONObject> resultMap = null;
        try {
            String jsonResponse = sendPostRequest(session, "Batch.svc/", "application/json",
                    buildJsonRequestBody(taskList), apiUri);

            // The map is sized for the requested tasks. Entries are keyed by their "id", so a
            // repeated id keeps only the last entry. Entries that carry an "Error" are logged but
            // still stored.
            resultMap = new HashMap<>(taskList.size());
            JSONObject jsonResponseObject = new JSONObject(jsonResponse);
            JSONArray entries = jsonResponseObject.getJSONArray("Entries");

            for (int i = 0; i < entries.length(); i++) {
                JSONObject task = entries.getJSONObject(i);
                resultMap.put(task.getString("id"), task);

                if (task.has("Error")) {
                    Logger.e(TAG, "apiUri=" + apiUri + " id=" + task.getString("id") + " Error=" + task.getJSONObject("Error"));
                }
            }
            return resultMap;
        } catch (ResponseError error) {
        } catch (JSONException jex) {
            Logger.e(TAG, String.format("Parse JSON error: %s", jex.getMessage()) + jex);

        } catch (Exception exp) {
            Logger.e(TAG, exp.getMessage() + exp);

        }
        return null;
    }

    public static LoginResponse makeLoginResponse(final String jsonResponse) throws JSONException {
        LoginResponse result = new LoginResponse();
        JSONObject json = new JSONObject(jsonResponse);

        Userdata userdata = new Userdata();
        // If the Balance object lacks accountBalance or accountCurrency, parseBalanceData returns
        // null, and the login still succeeds with a null balance.
        userdata.setBalance(parseBalanceData(json.getJSONObject("Balance")));

        // The claim values must be filled before the realplayer and nameidentifier claims are read
        // further down. Skipping this step leaves those lookups against the empty defaults.
        if (!json.isNull("ClaimValues")) {
            fillClaimValues(json.getJSONArray("ClaimValues"), result.getClaimValues());
        }

        if (!json.isNull("PostLoginValues")) {
            fillPostLoginValues(json.getJSONArray("PostLoginValues"), result.getPostLoginValues());
        }

        userdata.setLastLogin(parseOnDateData(json.getString("lastLoginUTC")));
        userdata.setLastLogout(parseOnDateData(json.getString("lastLogoutUTC")));

        // Any logout time after the epoch marks the logout as manual. This rests on getTime()
        // being 0 when the server sends no logout time.
        if (userdata.getLastLogout().getTime() > 0) {
            userdata.setLogoutManually(true);
        }

        userdata.setUserName(json.getString("userName"));

        // accountCategoryId is optional. The remaining keys read with get* throw JSONException
        // when absent, and the whole login parse fails.
        if (json.has("accountCategoryId")) {
            userdata.setAccountCategory(json.getInt("accountCategoryId"));
        }

        userdata.setAccountId(json.getInt("accountId"));
        result.setAccountId(json.getInt("accountId"));
        result.setSessionToken(json.getString("sessionToken"));
        result.setSsoToken(json.getString("ssoToken"));
        result.setUserToken(json.getString("userToken"));
        result.setLanguage(json.getString("language"));

        String screenName = json.getString("screenName");
        result.setScreenName(screenName);
        userdata.setScreenName(screenName);

        // Boolean.parseBoolean gives false for a missing or null claim value, so the user is a
        // real player only when the claim is exactly "true", ignoring case.
        userdata.setRealPlayer(Boolean.parseBoolean(result.getClaimValues().getValue("http://api.ralvetro.com/v3/user/realplayer")));
        userdata.setNameIdentifier(result.getClaimValues().getValue("http://schemas.xmlsoap.org/ws/2005/05/identity/claims/nameidentifier"));
        result.setUserName(json.getString("userName"));
        result.setWorkflowType(json.getInt("workflowType"));
        result.setUserData(userdata);
        return result;
    }

    private UpdatePopUpContent parseAndroidAppStrings(String response) {
        try {
            JSONObject app_update_json = new JSONObject(response);
            JSONObject item = app_update_json.getJSONObject("Item");
            return new UpdatePopUpContent(item);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        return null;
    }

    private static Balance parseBalanceData(JSONObject json) {
        Balance balance = null;
        try {
            balance = new Balance(json.getDouble("accountBalance"), json.getString("accountCurrency"));
            // owedAmount is optional. A JSONException, for example from a missing currency, is
            // logged and yields null instead of a partial Balance.
            if (json.has("owedAmount"))
                balance.setOwedAmount(json.getDouble("owedAmount"));
        } catch (JSONException e) {
            Logger.e(e);
        }
        return balance;
    }

    private BigWinPopupContent parseBigWinPopupContent(JSONObject response) {
        try {
            BigWinPopupContent bigWinPopupContent = new BigWinPopupContent();
            JSONObject item = response.getJSONObject("Item");
            JSONArray array = item.getJSONArray("Items");
            for (int i = 0; i < array.length(); i++) {
                JSONObject it = array.getJSONObject(i);
                String key = it.getString("Key");
                JSONArray fields = it.getJSONArray("Fields");
                for (int j = 0; j < fields.length(); j++) {
                    JSONObject field = fields.getJSONObject(j);
                    // A field is used when its Key is "default" or equals the current Sitecore
                    // mapping key. When both are present for the same item, the later one in the
                    // array overwrites the earlier one.
                    if (field.getString("Key").equalsIgnoreCase("default")
                            || field.getString("Key").equalsIgnoreCase(Prefs.getSitecoreMappingKey(BetdroidApplication.instance()))) {
                        String content = field.getString("Content");
                        // Empty content never overwrites a value already set, so an empty
                        // localized field leaves the "default" text in place when "default" came
                        // first. Keys not listed in the switch are ignored.
                        if (!content.isEmpty())
                            switch (key) {
                                case "bigthingsheadingtext":
                                    bigWinPopupContent.setBigThingsHeadingText(content);
                                    break;
                                case "bigthingstext":
                                    bigWinPopupContent.setBigThingsText(content);
                                    break;
                                case "bigthingcontinuebtn":
                                    bigWinPopupContent.setBigThingContinueBtn(content);
                                    break;
                                case "bigthingexitwidthdrawbtn":
                                    bigWinPopupContent.setBigThingExitWidthdrawBtn(content);
                                    break;
                            }
                    }
                }
            }
            return bigWinPopupContent;
        } catch (JSONException e) {
            e.printStackTrace();
        }
        return null;
    }

    private List<CarouselItem> parseBottomBarItems(String response) {
        List<CarouselItem> bottomBarCarouselItems = new ArrayList<>();
        try {
            JSONObject jsonObject = new JSONObject(response);
            JSONObject item = jsonObject.getJSONObject("Item");
            JSONArray jsonArray = item.getJSONArray("Items");
            for (int i = 0; i < jsonArray.length(); i++) {
                SitecoreFields content = new SitecoreFields(jsonArray.getJSONObject(i));
                CarouselType type = null;
                // Item type
                String itemType = content.getFieldContent("type");
                String itemId = content.getFieldContent("itemid");
                String title = content.getFieldContent("title");
                String icon = content.getFieldContent("icon");

                // Items missing any of type, itemid, title or icon are skipped. An unknown type is
                // also skipped below, leaving type null.
                if (StringHelper.isEmptyString(itemType) || StringHelper.isEmptyString(itemId) || StringHelper.isEmptyString(title) || StringHelper.isEmptyString(icon)) {
                    continue;
                }

                if (itemType.equalsIgnoreCase("CasinoGame")) {
                    type = CarouselType.CUSTOM_CASINO_GAME;
                } else if (itemType.equalsIgnoreCase("CasinoCategory")) {
                    type = CarouselType.CASINO;
                } else if (itemType.equalsIgnoreCase("SliderGame")) {
                    type = CarouselType.SLIDER_GAME;
                }

                if (type != null) {
                    if (type == CarouselType.SLIDER_GAME) {
                        // Integer.parseInt throws on a non-numeric itemid for a slider game. The
                        // catch below then returns only the items built so far.
                        bottomBarCarouselItems.add(new SliderGameItem(Integer.parseInt(itemId), title, FontIcons.getSitecoreIcon(icon)));
                    } else {
                        bottomBarCarouselItems.add(new CasinoItem(type, title, BetdroidApplication.instance().getFontIcons().getCasinoIcon(icon), itemId));
                    }
                }
            }
            return bottomBarCarouselItems;
        } catch (Exception exp) {
            // exp.getMessage() can be null. concat would then throw inside this handler.
            Logger.e(Logger.Type.Exception, " during parsing Bottom Bar Items. Response: ".concat(exp.getMessage()));
            return bottomBarCarouselItems;
        }
    }

    private ClosureData.ClosureDetails[] parseClosureDetailsArray(JSONArray array) throws JSONException {

        // The array has one slot per JSON entry and every slot is filled. Any malformed entry
        // throws, so no partially filled array escapes.
        ClosureData.ClosureDetails[] result = new ClosureData.ClosureDetails[array.length()];

        for (int i = 0 ; i < array.length() ; i++) {
            final JSONObject closureDetailsJSON = array.getJSONObject(i);
            final Time blockedOn = TimeHelper.decodeDotNetDateToTimeObject(closureDetailsJSON.getString("blockedOn"));
            final Time blockedTill = TimeHelper.decodeDotNetDateToTimeObject(closureDetailsJSON.getString("blockedTill"));
            final boolean isBlocked = closureDetailsJSON.getBoolean("isBlocked");
            final boolean isBlockedIndefinitely = closureDetailsJSON.getBoolean("isBlockedIndefinitely");
            final String productId = closureDetailsJSON.getString("productId");

            result[i] = new ClosureData.ClosureDetails(productId, isBlocked, isBlockedIndefinitely, blockedOn, blockedTill);
        }

        return result;
    }

    private CountryRegulationData parseCountryRegulation(JSONObject article) {
        CountryRegulationData data = new CountryRegulationData();
        try {
            data.setArticleKey(article.getString("Key"));

            SitecoreFields sitecoreFields = new SitecoreFields(article);
            if (sitecoreFields.findField("text")) {
                data.setText(sitecoreFields.getFoundContent());
            }

            if (sitecoreFields.findField("image")) {
                data.setImageURL(SitecoreUtil.getStringImgURL(sitecoreFields.getFoundContent()));
            }

            if (sitecoreFields.findField("titlelink")) {
                data.setTitleLink(SitecoreUtil.getTitleUrl(sitecoreFields.getFoundContent()));
            }
        } catch (JSONException exp) {
            // Any missing key, including "Key" itself, discards the whole entry instead of
            // returning a half-filled one.
            data = null;
        }
        return data;
    }

    /**
     * This returns null on a parse error and an empty list when the item has no text. At most one
     * entry is ever added.
     */
    private List<CountryRegulationData> parseCountryRegulationsData(JSONObject json) {
        List<CountryRegulationData> countryRegulations = null;
        try {
            JSONObject item = json.getJSONObject("Item");
            if (item != null) {
                countryRegulations = new ArrayList<>();
                CountryRegulationData advertisements = parseCountryRegulation(item);
                if (advertisements != null && !StringHelper.isEmptyString(advertisements.getText())) {
                    countryRegulations.add(advertisements);
                }
            }
        } catch (JSONException exp) {
        }
        return countryRegulations;
    }

    private List<Event> parseCouponEvents(JSONArray eventsArray, String groupName, long categoryId) throws JSONException {
        List<Event> eventList = new ArrayList<>();
        for (int i = 0; i < eventsArray.length(); i++) {
            JSONObject eventItem = eventsArray.getJSONObject(i);
            Event event = new Event();
            event.setSportId(categoryId);
            event.setPartnerId("bwin");

            if (eventItem.has("date"))
                event.setStartTime(TimeHelper.decodeDotNetDateToTimeObject(eventItem.getString("date")));

            if (eventItem.has("id"))
                event.setId(eventItem.getLong("id"));

            if (eventItem.has("groupEventId"))
                event.setEventGroupId(eventItem.getLong("groupEventId"));

            if (eventItem.has("isLive"))
                event.setLive(eventItem.getBoolean("isLive"));

            if (eventItem.has("leagueId"))
                event.setLeagueId(eventItem.getLong("leagueId"));

            // An event counts as playable only when it has a leagueGroupId. Without that key it
            // keeps the Event default.
            if (eventItem.has("leagueGroupId")) {
                event.setLeagueGroupId(eventItem.getLong("leagueGroupId"));
                event.setPlayable(true);
            }

            if (eventItem.has("leagueName"))
                event.setLeagueName(eventItem.getString("leagueName"));

            if (eventItem.has("name"))
                event.setName(eventItem.getString("name"));

            if (eventItem.has("shortName"))
                event.setEventShortName(eventItem.getString("shortName"));

            List<Participant> participantsList = new ArrayList<>();
            // Exactly two participants are always added, built from the player1 and player2 keys,
            // whether or not the event carries them.
            participantsList.add(parseParticipant(eventItem, "player1Name", "player1ShortName"));
            participantsList.add(parseParticipant(eventItem, "player2Name", "player2ShortName"));
            event.setParticipants(participantsList);

            if (eventItem.has("markets")) {
                event.addGameGroup(this.parseMarkets(eventItem.getJSONArray("markets"), event, groupName));
            }
            eventList.add(event);
        }
        return eventList;
    }

    private List<MarketTemplate> parseCouponMarketTemplates(JSONArray marketTemplatesJson) throws JSONException {
        List<MarketTemplate> marketTemplateList = new ArrayList<>();

        for (int i = 0; i < marketTemplatesJson.length(); i++) {
            MarketTemplate marketTemplate = new MarketTemplate();

            JSONObject marketTemplateJson = marketTemplatesJson.getJSONObject(i);

            if (marketTemplateJson.has("id"))
                marketTemplate.setId(marketTemplateJson.getInt("id"));

            if (marketTemplateJson.has("name"))
                marketTemplate.setName(marketTemplateJson.getString("name"));

            if (marketTemplateJson.has("optionTemplates")) {
                JSONArray optionTemplatesJson = marketTemplateJson.getJSONArray("optionTemplates");
                List<OptionTemplate> optionTemplateList = new ArrayList<>();
                for (int j = 0; j < optionTemplatesJson.length(); j++) {
                    JSONObject optionTemplateJson = optionTemplatesJson.getJSONObject(j);
                    OptionTemplate optionTemplate = new OptionTemplate();

                    if (optionTemplateJson.has("id"))
                        optionTemplate.setId(optionTemplateJson.getInt("id"));

                    if (optionTemplateJson.has("name"))
                        optionTemplate.setName(optionTemplateJson.getString("name"));

                    optionTemplateList.add(optionTemplate);
                }

                marketTemplate.setOptionTemplates(optionTemplateList);
            }
            marketTemplateList.add(marketTemplate);
        }
        return marketTemplateList;
    }

    private List<Coupon> parseCoupons(String jsonString, String groupName, long categoryId) {
        ArrayList<Coupon> coupons = new ArrayList<>();
        JSONObject jObj;
        try {
            jObj = new JSONObject(jsonString);
            JSONArray couponsJson = jObj.getJSONArray("coupons");

            for (int i = 0; i < couponsJson.length(); i++) {
                JSONObject couponObj = couponsJson.getJSONObject(i);

                String title = null;
                if (couponObj.has("title")) {
                    title = couponObj.getString("title");
                }

                if (!StringHelper.isEmptyString(title)) {
                    Coupon coupon = new Coupon(title);

                    if (couponObj.has("couponType"))
                        coupon.setType(couponObj.getInt("couponType"));

                    if (couponObj.has("events"))
                        coupon.setEvents(parseCouponEvents(couponObj.getJSONArray("events"), groupName, categoryId));

                    if (couponObj.has("icon"))
                        coupon.setIconUrl(SitecoreUtil.getStringImgURL(couponObj.getString("icon")));

                    if (couponObj.has("id"))
                        coupon.setId(couponObj.getInt("id"));

                    if (couponObj.has("isTopCoupon"))
                        coupon.setTop(couponObj.getBoolean("isTopCoupon"));

                    if (couponObj.has("longDescription"))
                        coupon.setLongDescription(couponObj.getString("longDescription"));

                    if (couponObj.has("marketTemplates"))
                        coupon.setMarketTemplates(parseCouponMarketTemplates(couponObj.getJSONArray("marketTemplates")));

                    if (couponObj.has("maximumEvents"))
                        coupon.setMaximumEvents(couponObj.getInt("maximumEvents"));

                    // Later keys win: when "name" appears more than once in a coupon, the last
                    // value replaces the earlier one, since each match calls the setter again.
                    if (couponObj.has("minimumEvents"))
                        coupon.setMinimumEvents(couponObj.getInt("minimumEvents"));

                    if (couponObj.has("name"))
                        coupon.setName(couponObj.getString("name"));

                    if (couponObj.has("order"))
                        coupon.setOrder(couponObj.getInt("order"));

                    if (couponObj.has("shortDescription"))
                        coupon.setShortDescription(couponObj.getString("shortDescription"));

                    if (couponObj.has("sportId"))
                        coupon.setSportId(couponObj.getInt("sportId"));

                    if (couponObj.has("sportName"))
                        coupon.setSportName(couponObj.getString("sportName"));

                    if (couponObj.has("validFromUtc"))
                        coupon.setValidFrom(TimeHelper.decodeDotNetDateToTimeObject(couponObj.getString("validFromUtc")));

                    if (couponObj.has("validToUtc"))
                        coupon.setValidTo(TimeHelper.decodeDotNetDateToTimeObject(couponObj.getString("validToUtc")));

                    // Only coupons whose couponType is 1 are kept. A coupon without "couponType"
                    // keeps whatever type the Coupon constructor sets, so it is dropped unless
                    // that default is 1. Untitled coupons are skipped before this point.
                    if (coupon.getType() == 1) {
                        coupons.add(coupon);
                    }
                }
            }
        } catch (JSONException e) {
            e.printStackTrace();
        }
        return coupons;
    }

}
