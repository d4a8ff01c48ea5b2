package com.dalmenia.betdroid_lib.pos;
import com.ralvetro.slidergame.model.AppSideMessages.SliderAppSideMessages;
import com.ralvetro.slidergame.model.slidemenu.SliderGamesErrorMessages;
import com.dalmenia.betdroid_lib.BetdroidApplication;
import com.dalmenia.betdroid_lib.brandconfig.AppConfig;
import com.dalmenia.betdroid_lib.pos.sitecore.SitecoreFields;
import com.dalmenia.betdroid_lib.pos.sitecore.SitecoreUtil;
import com.dalmenia.betdroid_lib.search.Teaser;
import com.dalmenia.betdroid_lib.util.StringHelper;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class PosImpl implements Pos {

    /**
     * Parse slider games content from JSON
     */
    private SliderAppSideMessages parseSliderAppMessages(JSONObject object){
        // A null input, a missing "Item" or a null map all end in the null return below, so
        // callers must handle null.
        if(object != null){
            try {
                JSONObject item = object.getJSONObject("Item");
                SitecoreFields sitecoreFields = new SitecoreFields(item);
                String sliderGamesStrings = sitecoreFields.getFieldContent("strings");
                HashMap<String, String> stringsWithKeys = SitecoreUtil.getAllKeysInParameters(sliderGamesStrings);
                //create SliderAppSideMessages based on WebService response
                if(stringsWithKeys != null) {
                    // Every message key missing from the parsed strings becomes "" rather than
                    // null, so consumers can show the text without null checks. The argument order
                    // must match the constructor's parameter order exactly, since all the
                    // arguments are Strings and a swap would still compile.
                    SliderAppSideMessages sliderAppSideMessages = new SliderAppSideMessages(
                            stringsWithKeys.containsKey("Alert") ? stringsWithKeys.get("Alert") : "",
                            stringsWithKeys.containsKey("Cancel_Button_Title") ? stringsWithKeys.get("Cancel_Button_Title") : "",
                            stringsWithKeys.containsKey("Launch") ? stringsWithKeys.get("Launch") : "",
                            stringsWithKeys.containsKey("NO") ? stringsWithKeys.get("NO") : "",
                            stringsWithKeys.containsKey("stake_limit_dialog_title") ? stringsWithKeys.get("stake_limit_dialog_title") : "",
                            stringsWithKeys.containsKey("stake_limit_dialog_desc") ? stringsWithKeys.get("stake_limit_dialog_desc") : "",
                            stringsWithKeys.containsKey("stake_limit_dialog_positivebtn") ? stringsWithKeys.get("stake_limit_dialog_positivebtn") : "",
                            stringsWithKeys.containsKey("unfinishedGame_available") ? stringsWithKeys.get("unfinishedGame_available") : "",
                            stringsWithKeys.containsKey("unfinishedGame_in_progress") ? stringsWithKeys.get("unfinishedGame_in_progress") : "",
                            stringsWithKeys.containsKey("YES") ? stringsWithKeys.get("YES") : "",
                            stringsWithKeys.containsKey("Downloading") ? stringsWithKeys.get("Downloading") : "",
                            stringsWithKeys.containsKey("quick_games_popup_addQuickGamesBtn") ? stringsWithKeys.get("quick_games_popup_addQuickGamesBtn") : "",
                            stringsWithKeys.containsKey("quick_games_popup_closeBtn") ? stringsWithKeys.get("quick_games_popup_closeBtn") : "",
                            stringsWithKeys.containsKey("quick_games_popup_description") ? stringsWithKeys.get("quick_games_popup_description") : "",
                            stringsWithKeys.containsKey("quick_games_popup_mayBeLaterBtn") ? stringsWithKeys.get("quick_games_popup_mayBeLaterBtn") : "",
                            stringsWithKeys.containsKey("quick_games_popup_title") ? stringsWithKeys.get("quick_games_popup_title") : "",
                            stringsWithKeys.containsKey("blackjack_game_text") ? stringsWithKeys.get("blackjack_game_text") : "",
                            stringsWithKeys.containsKey("roulette_game_text") ? stringsWithKeys.get("roulette_game_text") : "",
                            stringsWithKeys.containsKey("bison_fury_text") ? stringsWithKeys.get("bison_fury_text") : "",
                            stringsWithKeys.containsKey("slot_game_text") ? stringsWithKeys.get("slot_game_text") : "",
                            stringsWithKeys.containsKey("deposit_text") ? stringsWithKeys.get("deposit_text") : "",
                            stringsWithKeys.containsKey("play_duration_title") ? stringsWithKeys.get("play_duration_title") : "",
                            stringsWithKeys.containsKey("history_text") ? stringsWithKeys.get("history_text") : "",
                            stringsWithKeys.containsKey("rcpu_message") ? stringsWithKeys.get("rcpu_message") : "",
                            stringsWithKeys.containsKey("keep_playing_text") ? stringsWithKeys.get("keep_playing_text") : "",
                            stringsWithKeys.containsKey("stop_playing_text") ? stringsWithKeys.get("stop_playing_text") : "",
                            stringsWithKeys.containsKey("big_win_description") ? stringsWithKeys.get("big_win_description") : "",
                            stringsWithKeys.containsKey("big_win_title") ? stringsWithKeys.get("big_win_title") : "",
                            stringsWithKeys.containsKey("cashier") ? stringsWithKeys.get("cashier") : "",
                            stringsWithKeys.containsKey("hour_text") ? stringsWithKeys.get("hour_text") : "",
                            stringsWithKeys.containsKey("hours_text") ? stringsWithKeys.get("hours_text") : "",
                            stringsWithKeys.containsKey("minute_text") ? stringsWithKeys.get("minute_text") : "",
                            stringsWithKeys.containsKey("minutes_text") ? stringsWithKeys.get("minutes_text") : "",
                            stringsWithKeys.containsKey("second_text") ? stringsWithKeys.get("second_text") : "",
                            stringsWithKeys.containsKey("seconds_text") ? stringsWithKeys.get("seconds_text") : "",
                            stringsWithKeys.containsKey("got_it_text") ? stringsWithKeys.get("got_it_text") : "",
                            stringsWithKeys.containsKey("big_win_close_text") ? stringsWithKeys.get("big_win_close_text") : "",
                            stringsWithKeys.containsKey("hour_short_text") ? stringsWithKeys.get("hour_short_text") : "",
                            stringsWithKeys.containsKey("min_short_text") ? stringsWithKeys.get("min_short_text") : ""

                    );
                    return sliderAppSideMessages;
                }
            } catch (JSONException e) {
                e.printStackTrace();
            } catch (NullPointerException e){
                e.printStackTrace();
            }
        }
        return null;
    }

    /**
     * Parse slider error messages content from JSON
     */
    private SliderGamesErrorMessages parseSliderErrorMessagesContent(JSONObject object){
        if(object != null){
            try {
                JSONObject item = object.getJSONObject("Item");
                SitecoreFields sitecoreFields = new SitecoreFields(item);
                String sliderGamesStrings = sitecoreFields.getFieldContent("strings");
                HashMap<String, String> stringsWithKeys = SitecoreUtil.getAllKeysInParameters(sliderGamesStrings);
                //create SliderGamesErrorMessages based on WebService response
                if(stringsWithKeys != null) {
                    // The numeric suffixes are part of the content keys and must match the server
                    // strings exactly.
                    SliderGamesErrorMessages sliderGamesErrorMessages = new SliderGamesErrorMessages(
                            stringsWithKeys.containsKey("internal_error_slot_game_will_close_66149")?stringsWithKeys.get("internal_error_slot_game_will_close_66149"):"",
                            stringsWithKeys.containsKey("violating_law_with_wager_65350")?stringsWithKeys.get("violating_law_with_wager_65350"):""

                    );
                    return sliderGamesErrorMessages;
                }
            } catch (JSONException e) {
                e.printStackTrace();
            } catch (NullPointerException e){
                e.printStackTrace();
            }
        }
        return null;
    }

    private Teaser parseTeaser(JSONObject object) throws JSONException {
        Teaser teaser = new Teaser();
        // Each field is applied only when present and non-null, so absent keys keep the Teaser
        // defaults. A value of the wrong type still throws JSONException to the caller.
        if (object.has("additionalInfo") && !object.isNull("additionalInfo")) {
            teaser.setInfoMessage(object.getString("additionalInfo"));
        }
        if (object.has("displayCountryLeague") && !object.isNull("displayCountryLeague")) {
            teaser.setShowLeagueName(object.getBoolean("displayCountryLeague"));
        }
        if (object.has("teaserEvent") && !object.isNull("teaserEvent")) {
            // The event list comes as a string that holds a JSON array, so it is parsed a second
            // time. Only the first id is used, and an empty array leaves the event id unset.
            JSONArray events = new JSONArray(object.getString("teaserEvent"));
            if (events.length() > 0) {
                teaser.setEventId(events.getLong(0));
            }
        }
        if (object.has("teaserImage") && !object.isNull("teaserImage")) {
            teaser.setImageUrl(SitecoreUtil.getStringImgURL(object.getString("teaserImage")));
        }
        if (object.has("teaserSubtitle") && !object.isNull("teaserSubtitle")) {
            teaser.setSubTitle(object.getString("teaserSubtitle"));
        }
        if (object.has("displayOdds") && !object.isNull("displayOdds")) {
            teaser.setShowOdds(object.getBoolean("displayOdds"));
        }
        if (object.has("isPromotionalTeaser") && !object.isNull("isPromotionalTeaser")) {
            // A present flag picks between the two types, and when the key is absent the Teaser
            // default type stays in place.
            teaser.setType(object.getBoolean("isPromotionalTeaser") ? Teaser.Type.PROMOTIONAL : Teaser.Type.EDITORIAL);
        }
        if (object.has("teaserTitle") && !object.isNull("teaserTitle")) {
            teaser.setTitle(object.getString("teaserTitle"));
        }
        if (object.has("authenticatedUsersOnly") && !object.isNull("authenticatedUsersOnly")) {
            teaser.setForAuthenticatedUsersOnly(object.getBoolean("authenticatedUsersOnly"));
        }
        // The native link is a nested object. Its href and display text are set independently, so
        // either one may be present without the other.
        if (object.has("teaserNativeLink") && !object.isNull("teaserNativeLink")) {
            JSONObject deepLink = object.getJSONObject("teaserNativeLink");
            if (deepLink.has("href") && !deepLink.isNull("href")) {
                teaser.setDeepLink(deepLink.getString("href"));
            }
            if (deepLink.has("link") && !deepLink.isNull("link")) {
                teaser.setDeepLinkText(deepLink.getString("link"));
            }
        }
        return teaser;
    }

    /*
    * Parse Terms and Condition Help content from POS
    */
    private HelpData parseTermsAndConditionHelp(String response) throws JSONException {
        HelpData helpData = new HelpData();
        JSONObject jsonObject = new JSONObject(response);
        // The fields are matched by "Key". If a key repeats, the last match wins, and a missing
        // key leaves that HelpData property unset.
        JSONArray fields = jsonObject.getJSONObject("Item").getJSONArray("Fields");
        for(int k = 0; k < fields.length(); k++){
            JSONObject field = fields.getJSONObject(k);
            // A field without "Key" or "Content" throws JSONException to the caller and ends the
            // parse.
            if(field.getString("Key").equals("text")){
                helpData.setMessage(field.getString("Content"));
            }

            if(field.getString("Key").equals("title")){
                helpData.setHeaderText(field.getString("Content"));
            }
        }
        return helpData;
    }

    private List<TermsAndConditionData> parseTermsAndConditionsArray(JSONArray responseArray, List<TermsAndConditionData> termsList){
        try{
            // Entries are appended to the caller's list, which is also returned, so calling this
            // twice with the same list accumulates entries.
            for(int i=0;i<responseArray.length();i++){
                JSONObject object=responseArray.getJSONObject(i);
                TermsAndConditionData data=new TermsAndConditionData();
                // A bad entry ends the loop at that point, but the entries added before it stay in
                // the list.
                data.setAccepted(object.getBoolean("Accepted"));
                data.setLatestVersion(object.getInt("LatestVersion"));
                data.setMandatory(object.getBoolean("Mandatory"));
                // The type is taken from the "self" entry of each item.
                data.setType(object.getString("self"));
                termsList.add(data);
            }
        }catch(JSONException e){
        }
        return termsList;
    }

    // Parsing functionality for touch/face ID pop up content from sitecore server
    private UpdatePopUpContent parseTouchFaceIdPopUpContentList(String content){
        UpdatePopUpContent updatePopUpContent;
        JSONObject item;
        try {
            // The popup content is built from the "Item" object only. A malformed response or a
            // missing "Item" yields null.
            item = new JSONObject(content).getJSONObject("Item");
            updatePopUpContent = new UpdatePopUpContent(item);
            return updatePopUpContent;
        } catch (JSONException e) {
            e.printStackTrace();
        }
        return null;
    }
    //parsing functionality For Touch Id Pop Up content
    private TouchIdPopUpData parseTouchIdContentList(String content){
        JSONObject item;
        TouchIdPopUpData touchIdPopUpData;
        try {
            // Same contract as the popup parsers: any JSON failure returns null rather than a
            // partly filled object.
            item = new JSONObject(content).getJSONObject("Item");

            touchIdPopUpData = new TouchIdPopUpData(item);


            return touchIdPopUpData;
        } catch (JSONException e) {
            e.printStackTrace();
        }
        return null;

    }

    private Teaser parseTournamentTeaser(SitecoreFields fields) throws JSONException {
        Teaser teaser = new Teaser();
        // findField sets the content that getFoundContent returns, so each lookup must come right
        // before its read.
        if (fields.findField("additional info")) {
            teaser.setInfoMessage(fields.getFoundContent());
        }
        if (fields.findField("displaycountryleague")) {
            // These fields are compared against the text "1", so "true", "yes" or an empty value
            // all count as false.
            teaser.setShowLeagueName("1".equals(fields.getFoundContent()));
        }
        if (fields.findField("teaserevent")) {
            JSONArray menu = new JSONArray(fields.getFoundContent());
            // Only the first entry at each nesting level is read, so the first event of the first
            // league of the first region becomes the teaser event. Any empty array on this path
            // throws JSONException out of the method, unlike parseTeaser, which tolerates an empty
            // list.
            teaser.setEventId(menu.getJSONObject(0).getJSONArray("regions").getJSONObject(0).getJSONArray("leagues").getJSONObject(0).getJSONArray("events").getJSONObject(0).getLong("eventId"));
        }
        if (fields.findField("teaserimage")) {
            teaser.setImageUrl(SitecoreUtil.getStringImgURL(fields.getFoundContent()));
        }
        if (fields.findField("teasersubtitle")) {
            teaser.setSubTitle(fields.getFoundContent());
        }
        if (fields.findField("displayodds")) {
            teaser.setShowOdds("1".equals(fields.getFoundContent()));
        }
        if (fields.findField("ispromotionalteaser")) {
            // An empty value leaves the type at its Teaser default instead of forcing EDITORIAL.
            // Other non-"1" values still map to EDITORIAL.
            if (!StringHelper.isEmptyString(fields.getFoundContent())) {
                teaser.setType("1".equals(fields.getFoundContent()) ? Teaser.Type.PROMOTIONAL : Teaser.Type.EDITORIAL);
            }
        }
        if (fields.findField("teasertitle")) {
            teaser.setTitle(fields.getFoundContent());
        }
        if (fields.findField("authenticatedusersonly")) {
            teaser.setForAuthenticatedUsersOnly("1".equals(fields.getFoundContent()));
        }
        if (fields.findField("teasernativelink")) {
            // Unlike parseTeaser, the deep link here comes from a single field string converted
            // through getTitleUrl, and no link text is set.
            teaser.setDeepLink(SitecoreUtil.getTitleUrl(fields.getFoundContent()));
        }
        return teaser;
    }
    /**
     * Function that parses tutorial page items.
     * It also parses item key and returns it wrapped with tutorial items array
     * @param item ITEM json object
     * @return Wrapped TutorialData array
     */
    private TutorialDataWrapper parseTutorialData(JSONObject item) {
        ArrayList<TutorialData> tutorialDataArray = new ArrayList<>();
        String key;
        try {
            key = item.getString("Key");
            JSONArray items = item.getJSONArray("Items");
            JSONObject itemObj;
            for (int i = 0; i < items.length(); i++) {               // here we get all tutorial pages
                itemObj = items.getJSONObject(i);
                TutorialData dataObj = new TutorialData();
                SitecoreFields fields = new SitecoreFields(itemObj);
                if (fields.findField("text")) {
                    dataObj.setMainText(fields.getFoundContent());
                    // Each found field marks the page as non-empty. A page with none of these
                    // fields keeps whatever emptiness flag TutorialData starts with, but it is
                    // still added by the filter below.
                    dataObj.setTutorialPageEmpty(false);
                }
                if (fields.findField("image")) {
                    dataObj.setImageUrl(SitecoreUtil.getStringImgURL(fields.getFoundContent()));
                    dataObj.setTutorialPageEmpty(false);
                }
                if (fields.findField("title")) {
                    dataObj.setTitle(fields.getFoundContent());
                    dataObj.setTutorialPageEmpty(false);
                }
                if (fields.findField("relatedfeature")) {
                    dataObj.setRelatedFeature(fields.getFoundContent());
                    dataObj.setTutorialPageEmpty(false);
                }
                if (fields.findField("isminigame")) {
                    dataObj.setSliderGame(fields.getFoundContent());
                    dataObj.setTutorialPageEmpty(false);
                }

                // Slider-game pages are shown only when the application allows them. Pages naming
                // a related feature are kept only for "LiveAlerts" with live alerts enabled, so
                // any other feature name drops the page, and pages with no feature are always
                // kept.
                if (dataObj.isSliderGame()) {
                    if (BetdroidApplication.instance().isTutorialSliderGamePageAvailable()) {
                        tutorialDataArray.add(dataObj);
                    }
                } else {
                    if (!StringHelper.isEmptyString(dataObj.getRelatedFeature())) {
                        if (dataObj.getRelatedFeature().equals("LiveAlerts") && AppConfig.instance().getFeaturesConfig().isEnableLiveAlerts()) {
                            tutorialDataArray.add(dataObj);
                        }
                    } else {
                        tutorialDataArray.add(dataObj);
                    }
                }
            }
        } catch (JSONException e) {
            // A missing "Key" or "Items", or a malformed page, discards every page parsed so far
            // instead of returning a partial list.
            return null;
        }


        // The key is the one read before the loop, so the wrapper ties this page list to its
        // parent item.
        TutorialDataWrapper wrapper = new TutorialDataWrapper(key, tutorialDataArray);

        return wrapper;
    }


    // Parsing functionality for US pop upContent content from sitecore server
    private UpdatePopUpContent parseUsCompliancePopUpContentList(String content){
        UpdatePopUpContent updatePopUpContent;
        JSONObject item;
        try {
            // This uses the same "Item" extraction as the touch/face ID popup, so both are built
            // with the same content class.
            item = new JSONObject(content).getJSONObject("Item");
            updatePopUpContent = new UpdatePopUpContent(item);
            return updatePopUpContent;
        } catch (JSONException e) {
            e.printStackTrace();
        }
        return null;

    }


    // Parses the video response and rewrites the stream URL for Android playback
    private VideoData parseVideoResponse(String response) {
        VideoData data = new VideoData();
        JSONObject object = null;
        try {
            object = new JSONObject(response);
            // If "Error" is missing, the JSONException skips the URL read as well, and the caller
            // still gets the VideoData with no error type and no URL set.
            data.setErrorType(object.getString("Error"));
            // The key is read verbatim, including its angle brackets, so renaming it to something
            // tidier would stop the URL from being found.
            String videoUrl = object.getJSONObject("Uri").getString("<Url>k__BackingField");
            // The markers are stripped first and trim runs last, so the substring replacements
            // match the bare URL and any whitespace left around the CDATA markers is dropped too.
            // Each replace rewrites every occurrence, and a URL that contains neither pattern
            // passes through with only the markers removed.
            data.setVideoUrl(videoUrl
                    .replace("<![CDATA[","")
                    .replace("]]>","")
                    .replace("streamaccess.unas.tv/flash/3a","mobilestreamaccess.unas.tv/multistreaming/3")
                    .replace("protocol=hls","protocol=android_mp4")
                    .trim());
        } catch (JSONException e) {
            e.printStackTrace();
        }
        return data;
    }


}
