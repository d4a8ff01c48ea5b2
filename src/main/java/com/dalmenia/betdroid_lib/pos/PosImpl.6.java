package com.dalmenia.betdroid_lib.pos;

import android.util.Log;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import com.ralvetro.slidergame.model.SpainSessionSettingMessages.SessionSettingMessages;
import com.ralvetro.slidergame.model.rcpu.SGRCPUPopupContent;
import com.ralvetro.slidergame.model.rcpu.SGRegulatoryPopupContent;
import com.dalmenia.betdroid_lib.BetdroidApplication;
import com.dalmenia.betdroid_lib.Prefs;
import com.dalmenia.betdroid_lib.pos.sitecore.SitecoreFields;
import com.dalmenia.betdroid_lib.pos.sitecore.SitecoreItems;
import com.dalmenia.betdroid_lib.pos.sitecore.SitecoreUtil;
import com.dalmenia.betdroid_lib.pos.tournament.TournamentData;
import com.dalmenia.betdroid_lib.util.StringHelper;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class PosImpl implements Pos {

	private static final String TAG;

    /**
     * Parses the special tournaments from a Sitecore response.
     *
     * @return The tournaments that have a short title, or null if the response
     *         has no participants item or cannot be parsed.
     */
    private List<TournamentData> parseSiteCoreSpecialTournamentsData(String sfJsonResponseSitecore) {
        List<TournamentData> activeTournamentsData = new ArrayList<TournamentData>();
        try {
            JSONObject json = new JSONObject(sfJsonResponseSitecore).getJSONObject("Item");
            JSONObject participants = null;
            List<JSONObject> specialTournaments = new ArrayList<JSONObject>();
            JSONArray itemsArray = json.getJSONArray("Items");
            for (int i = 0; i < itemsArray.length(); i++) {
                JSONObject singleItem = itemsArray.getJSONObject(i);
                String key = singleItem.getString("Key");

                // The "participants" key is checked before the template, so an item with that key
                // is never treated as a tournament. If several items have that key, the last one
                // wins.
                if (key.equals("participants")) {
                    participants = singleItem;
                } else if (singleItem.getString("Template").equalsIgnoreCase("sportstournament")){
                    specialTournaments.add(singleItem);
                }
            }

            // Tournaments cannot be resolved without the participants item, so in that case the
            // whole result is null rather than an empty list.
            if (participants == null) {
                return null;
            }
            JSONArray participantsArray = participants.getJSONArray("Items");
            SitecoreItems sitecoreCountries = null;
            SitecoreItems sitecoreClubs = null;
            // Countries or clubs stay null if their items are absent. getSpecialTournamentsData
            // receives them as null in that case.
            for (int i = 0; i < participantsArray.length(); i++) {
                JSONObject singleItem = participantsArray.getJSONObject(i);
                String key = singleItem.getString("Key");
                if (key.equals("countries")) {
                    sitecoreCountries = new SitecoreItems(singleItem);
                } else if (key.equals("clubs")) {
                    sitecoreClubs = new SitecoreItems(singleItem);
                }
            }
            for (JSONObject specialTournament : specialTournaments) {
                TournamentData specialTournamentData = getSpecialTournamentsData(specialTournament, sitecoreCountries, sitecoreClubs);
                // A tournament is dropped if it cannot be built or has no short title. The result
                // may therefore be empty even when tournament items exist.
                if (specialTournamentData != null) {
                    String title = specialTournamentData.getShortTournamentTitle();
                    if (title != null && !title.isEmpty()) {
                        activeTournamentsData.add(specialTournamentData);
                    }
                }
            }
        } catch (JSONException e) {
            return null;
        }

        return activeTournamentsData;
    }


    /**
     * This returns null when the root or its "Item" object is missing or is not valid JSON.
     */
    private UpdatePopUpContent parsePopUpContentList(String sitecoreJson){
        try {
            JSONObject jsonRoot = new JSONObject(sitecoreJson);
            JSONObject itemsArray = jsonRoot.getJSONObject("Item");
            return new UpdatePopUpContent(itemsArray);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        return null;
    }

    /**
     * This never returns null. A missing or non-boolean quick deposit flag leaves PosData with its
     * default value.
     */
    @NonNull
    private PosData parseQuickDeposit(HashMap<String, JSONObject> batchdata) {
        PosData posData = new PosData();

        //Parse QUICKDEPOSIT info
        JSONObject QuickDepositInfo = batchEntry(batchdata, "QUICKDEPOSIT", "QuickDepositInfo");
        if (QuickDepositInfo != null && QuickDepositInfo.has(
                "isQuickDepositAllowed")) {
            try {
                posData.setQuickDepositEnabled(QuickDepositInfo.getBoolean(
                        "isQuickDepositAllowed"));
            } catch (JSONException ignore) {
            }
        }

        //Parse BALANCE info
        JSONObject balanceInfo = batchEntry(batchdata, "BALANCE", "Balance");
        // The balance is parsed even when its batch entry is absent. In that case balanceInfo is
        // null.
        Balance balanceData = parseBalanceData(balanceInfo);
        posData.setBalance(balanceData);

        return posData;

    }

    @Nullable
    private Map<QuickLinkGroup.Type, QuickLinkGroup> parseQuickLinks(@Nullable String sitecoreJson) {
        // A null input gives null, not an empty map. A valid input with no recognised groups gives
        // an empty map.
        if (sitecoreJson == null) {
            return null;
        }

        // Keeps the insertion order of the groups
        Map<QuickLinkGroup.Type, QuickLinkGroup> result = new LinkedHashMap<QuickLinkGroup.Type, QuickLinkGroup>();

        try {
            JSONObject jsonRoot = new JSONObject(sitecoreJson);
            JSONObject itemsArray = jsonRoot.getJSONObject("Item");

            JSONArray groups = itemsArray.getJSONArray("Items");

            for (int groupIndex = 0; groupIndex < groups.length(); groupIndex++) {
                JSONObject groupContent = groups.getJSONObject(groupIndex);
                String groupName = groupContent.getString("Key");

                if (StringHelper.isEmptyString(groupName)) {
                    continue;
                }

                // 1 = fallback bottom, 2 = fallback top, 3 = sports top, 4 = sports bottom
                int quickLinkType = 0;
                switch (groupName) {
                    case "sportslinkgroup_top":
                        quickLinkType = 3;
                        break;

                    case "sportslinkgroup_bottom":
                        quickLinkType = 4;
                        break;

                    case "fallback_top":
                        quickLinkType = 2;
                        break;

                    case "fallback_bottom":
                        quickLinkType = 1;
                        break;

                    default:
                        break;
                }

                // Groups with an unrecognised key are skipped completely, including their fields
                // and links.
                if (quickLinkType <= 0) {
                    continue;
                }

                QuickLinkGroup.Type groupType;
                // Only 1 and 4 map to BOTTOM. Any other positive value, which means 2 or 3, maps
                // to TOP.
                if (quickLinkType == 1 || quickLinkType == 4) {
                    groupType = QuickLinkGroup.Type.BOTTOM;
                } else {
                    groupType = QuickLinkGroup.Type.TOP;
                }

                QuickLinkGroup quickLinkGroup;
                // A TOP or BOTTOM group created earlier is reused so that sports and fallback
                // content for the same position end up in one object. For example,
                // "sportslinkgroup_top" fills the group itself, and "fallback_top" fills its
                // fallback.
                if (result.containsKey(groupType)) {
                    quickLinkGroup = result.get(groupType);
                } else {
                    quickLinkGroup = new QuickLinkGroup(groupType);
                }

                // Fill quick link group with properties values:
                JSONArray fieldsArray = groupContent.getJSONArray("Fields");

                for (int i = 0; i < fieldsArray.length(); i++) {
                    JSONObject singleField = fieldsArray.getJSONObject(i);

                    if ("sectiontitle".equalsIgnoreCase(singleField.getString("Key"))) {
                        String sectionTitle = singleField.getString("Content");

                        // Fallback groups (1 and 2) write into the nested fallback object, so the
                        // title of the main group is left unchanged.
                        if (quickLinkType == 2 || quickLinkType == 1) {
                            quickLinkGroup.getFallback().setTitle(sectionTitle);
                        } else {
                            quickLinkGroup.setTitle(sectionTitle);
                        }
                    }

                    if ("visibleonlobby".equalsIgnoreCase(singleField.getString("Key"))) {
                        String isVisible = singleField.getString("Content");

                        // Only the exact string "1" counts as visible. "true", " 1" or an empty
                        // string all give false.
                        boolean isSmartServe = "1".equals(isVisible);

                        if (quickLinkType == 2 || quickLinkType == 1) {
                            quickLinkGroup.getFallback().setVisible(isSmartServe);
                        } else {
                            quickLinkGroup.setVisible(isSmartServe);
                        }
                    }
                }

                List<QuickLink> links = new ArrayList<>();

                JSONArray itemsItemsArray = groupContent.getJSONArray("Items");
                for (int i = 0; i < itemsItemsArray.length(); i++) {
                    JSONObject itemsItemContent = itemsItemsArray.getJSONObject(i);

                    QuickLink quickLink = new QuickLink();

                    // Fill quick link with properties values:
                    JSONArray itemsFieldsArray = itemsItemContent.getJSONArray("Fields");
                    for (int k = 0; k < itemsFieldsArray.length(); k++) {
                        JSONObject singleItemsField = itemsFieldsArray.getJSONObject(k);

                        if ("linktext".equalsIgnoreCase(singleItemsField.getString("Key"))) {
                            String linkTitle = singleItemsField.getString("Content");
                            quickLink.setTitle(linkTitle);
                        }

                        if ("link".equalsIgnoreCase(singleItemsField.getString("Key"))) {
                            String linkUrlWithProperties = singleItemsField.getString("Content");
                            // A link whose properties fail to parse is still kept, just without a
                            // link or icon. isQuickLinkValid then decides whether it is kept in
                            // the list.
                            try {
                                quickLink.setLink(SitecoreUtil.getTitleUrl(linkUrlWithProperties));
                                quickLink.setIcon(SitecoreUtil.getIconName(linkUrlWithProperties));
                            } catch (JSONException ignored) {
                            }
                        }
                    }

                    if (isQuickLinkValid(quickLink)) {
                        links.add(quickLink);
                    }

                }

                //Add or update quick link group:
                if (quickLinkType == 2 || quickLinkType == 1) {
                    quickLinkGroup.getFallback().setQuickLinks(links);
                } else {
                    quickLinkGroup.setQuickLinks(links);
                }

                // The group is put back after every source group. This is harmless for a reused
                // group and required for a new one.
                result.put(quickLinkGroup.getType(), quickLinkGroup);
            }
        } catch (JSONException ignored) {
            return null;
        }

        return result;
    }

    /**
     * This collects the "default" field of each item into the popup. The argument must not be
     * null, because a NullPointerException is not caught here.
     */
    private SGRCPUPopupContent parseRCPUContent(JSONObject popupRCPUsJson) {
        try {
            SGRCPUPopupContent popupRCPUContent = new SGRCPUPopupContent();

            JSONObject itemsArray = popupRCPUsJson.getJSONObject("Item");
            JSONArray items = itemsArray.getJSONArray("Items");

            for (int i = 0; i < items.length(); i++) {
                JSONObject singleItem = items.getJSONObject(i);
                String content = singleItem.getString("Key");
                JSONArray fields = singleItem.getJSONArray("Fields");
                for (int j = 0; j < fields.length(); j++) {
                    JSONObject singleField = fields.getJSONObject(j);
                    // If an item has several "default" fields, the last one overwrites the earlier
                    // ones. Item keys must match exactly.
                    if (singleField.getString("Key").equalsIgnoreCase("default")) {
                        String itemContent = singleField.getString("Content");
                        switch (content) {
                            case "nativercpcontent":
                                popupRCPUContent.setRcpContent(itemContent);
                                break;
                            case "continueplayingtext":
                                popupRCPUContent.setContinuePlayingText(itemContent);
                                break;
                            case "quittext":
                                popupRCPUContent.setQuitText(itemContent);
                                break;
                            case "headsuptext":
                                popupRCPUContent.setHeadsupText(itemContent);
                                break;
                            default:
                                break;
                        }
                    }
                }
            }

            return popupRCPUContent;
        } catch (JSONException e) {
            e.printStackTrace();
        }

        return null;
    }

    private SGRegulatoryPopupContent parseRCPUToasterPopupContent(JSONObject sitecoreStringsJson) {
        SGRegulatoryPopupContent toasterContent = null;

        String eznavSession = "";
        String kyNotVerPopupDesc = "";
        String titleHeading = "";
        String rcpContent = "";
        String leaveButton = "";
        String continueButton = "";
        String singleGameTitle = "";
        String singleGameDesc = "";
        String loadingText = "";


        try {
            // A null input, or a missing "strings" map, returns null instead of content filled
            // with empty strings.
            if (sitecoreStringsJson != null) {
                JSONObject item = sitecoreStringsJson.getJSONObject("Item");
                final SitecoreFields fields = new SitecoreFields(item);

                final String items = fields.getFieldContent("strings");
                final HashMap<String, String> stringsMap = SitecoreUtil.getAllKeysInParameters(items);

                if (stringsMap != null) {
                    // Each string missing from the map falls back to "", so a partial map still
                    // produces a complete object.
                    eznavSession = stringsMap.containsKey("eznav_session") ? stringsMap.get("eznav_session") : "";
                    kyNotVerPopupDesc = stringsMap.containsKey("kyc_unverified_popup_desc") ? stringsMap.get("kyc_unverified_popup_desc") : "";
                    titleHeading = stringsMap.containsKey("rcpu_toaster_title") ? stringsMap.get("rcpu_toaster_title") : "";
                    rcpContent = stringsMap.containsKey("rcpu_toaster_description") ? stringsMap.get("rcpu_toaster_description") : "";
                    leaveButton = stringsMap.containsKey("rcpu_toaster_leave_button") ? stringsMap.get("rcpu_toaster_leave_button") : "";
                    continueButton = stringsMap.containsKey("rcpu_toaster_continue_button") ? stringsMap.get("rcpu_toaster_continue_button") : "";
                    singleGameTitle = stringsMap.containsKey("single_game_instance_restriction_title") ? stringsMap.get("single_game_instance_restriction_title") : "";
                    singleGameDesc = stringsMap.containsKey("single_game_instance_restriction_desc") ? stringsMap.get("single_game_instance_restriction_desc") : "";
                    loadingText = stringsMap.containsKey("Loading") ? stringsMap.get("Loading") : "";

                    // The arguments are passed in constructor order, which puts continueButton
                    // before leaveButton. This differs from the order the local variables are
                    // declared in.
                    toasterContent = new SGRegulatoryPopupContent(eznavSession, kyNotVerPopupDesc, titleHeading, rcpContent, continueButton, leaveButton, singleGameTitle, singleGameDesc, loadingText);
                }
            }
        } catch (JSONException e) {
            e.printStackTrace();
        } catch (NullPointerException e) {
            e.printStackTrace();
        }

        return toasterContent;
    }

    /**
     * This returns null when the root or its "Item" object is missing or is not valid JSON.
     */
    private RateMyAppContent parseRateMyAppStringsContent(String sitecore) {
        try {
            JSONObject jsonRoot = new JSONObject(sitecore);
            JSONObject itemsArray = jsonRoot.getJSONObject("Item");
            return new RateMyAppContent(itemsArray);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        return null;
    }

    private SessionSettingMessages parseSessionSettingsMessages(JSONObject session) {

        SessionSettingMessages sessionSettingMessages;
        // The argument must not be null. A null argument causes a NullPointerException, which this
        // catch does not handle.
        try {
            sessionSettingMessages = new SessionSettingMessages();

            JSONObject itemsArray = session.getJSONObject("Item");
            JSONArray items = itemsArray.getJSONArray("Items");

            for (int i = 0; i < items.length(); i++) {
                JSONObject singleItem = items.getJSONObject(i);
                String singleItemKey = singleItem.getString("Key");
                JSONArray fields = singleItem.getJSONArray("Fields");
                for (int j = 0; j < fields.length(); j++) {
                    JSONObject singleField = fields.getJSONObject(j);
                    // Both the "default" field and the field for the current mapping key are
                    // accepted. When an item has both, whichever comes later in the "Fields" array
                    // wins. Prefs is only read when the key is not "default".
                    if (singleField.getString("Key").equalsIgnoreCase("default") ||
                            singleField.getString("Key").equalsIgnoreCase(Prefs.getSitecoreMappingKey(BetdroidApplication.instance()))) {
                        String singleItemContent = singleField.getString("Content");
                        // Empty content is ignored, so a blank field that matches cannot overwrite
                        // a value that was already set.
                        if (!singleItemContent.isEmpty()) {
                            // Item keys are matched exactly and are case sensitive, unlike the
                            // field keys above. Unknown keys are ignored.
                            switch (singleItemKey) {
                                case "play_now":
                                    sessionSettingMessages.setPlayNow(singleItemContent);
                                    break;
                                case "reload_game":
                                    sessionSettingMessages.setReloadGame(singleItemContent);
                                    break;
                                case "slotsession_exists_content":
                                    sessionSettingMessages.setSlotSessionExistsContent(singleItemContent);
                                    break;
                                case "slotsession_maxlimit_reached_header":
                                    sessionSettingMessages.setSlotSessionMaxLimitReachedHeader(singleItemContent);
                                    break;
                                case "slotsession_maxlimit_reached_content":
                                    sessionSettingMessages.setSlotSessionMaxLimitReachedContent(singleItemContent);
                                    break;
                                case "account_balance_text":
                                    Log.i(TAG, "parseSessionSettingsMessagesaccount: " + singleItemContent);
                                    sessionSettingMessages.setAccountBalanceText(singleItemContent);
                                    break;
                                case "balance_bonus_text":
                                    sessionSettingMessages.setBalanceBonusText(singleItemContent);
                                    break;
                                case "cancel":
                                    Log.i(TAG, "parseSessionSettingsMessagesTC: " + singleItemContent);
                                    sessionSettingMessages.setCancelMessage(singleItemContent);
                                    break;
                                case "responsible_gaming_reminder_content_slider_games":
                                    Log.i(TAG, "parseSessionSettingsMessagesTC: " + singleItemContent);
                                    sessionSettingMessages.setResponsibleGamingRemainderMessage(singleItemContent);
                                    break;
                                case "responsible_gaming_reminder_header":
                                    Log.i(TAG, "parseSessionSettingsMessagesTC: " + singleItemContent);
                                    sessionSettingMessages.setResponsibleGamingRemainderHeader(singleItemContent);
                                    break;
                                case "slotsession_limit_reached_header":
                                    Log.i(TAG, "parseSessionSettingsMessagesTH: " + singleItemContent);
                                    sessionSettingMessages.setSessionSettingTerminationHeader(singleItemContent);
                                    break;
                                case "slotsession_limit_reached_content":
                                    Log.i(TAG, "parseSessionSettingsMessagesTC: " + singleItemContent);
                                    sessionSettingMessages.setSessionSettingTerminationContent(singleItemContent);
                                    break;
                                case "slotsession_limit_near_header":
                                    Log.i(TAG, "parseSessionSettingsMessagesRH: " + singleItemContent);
                                    sessionSettingMessages.setSessionSettingReminderHeader(singleItemContent);
                                    break;
                                case "slotsession_limit_near_content":
                                    Log.i(TAG, "parseSessionSettingsMessagesRC: " + singleItemContent);
                                    sessionSettingMessages.setSessionSettingReminderContent(singleItemContent);
                                    break;
                                case "slotsession_break_header":
                                    Log.i(TAG, "parseSessionSettingsMessagesTC: " + singleItemContent);
                                    sessionSettingMessages.setSessionBreakReminderHeader(singleItemContent);
                                    break;
                                case "slotsession_break_content":
                                    Log.i(TAG, "parseSessionSettingsMessagesTC: " + singleItemContent);
                                    sessionSettingMessages.setSessionBreakReminderContent(singleItemContent);
                                    break;
                                case "slotsession_overlay_question1":
                                    sessionSettingMessages.setSlotSessionOverlayQuestion1(singleItemContent);
                                    break;
                                case "responsible_gaming_text":
                                    sessionSettingMessages.setResponsibleGamingText(singleItemContent);
                                    break;
                                case "max_session_loss_text":
                                    sessionSettingMessages.setMaxSessionLossText(singleItemContent);
                                    break;
                                case "max_session_time_text":
                                    sessionSettingMessages.setMaxSessionTimeText(singleItemContent);
                                    break;
                                case "session_break_header_text":
                                    sessionSettingMessages.setSessionBreakHeaderText(singleItemContent);
                                    break;
                                case "session_break_message_text":
                                    sessionSettingMessages.setSessionBreakMessageText(singleItemContent);
                                    break;
                                case "session_break_text1":
                                    sessionSettingMessages.setSessionBreakText1(singleItemContent);
                                    break;
                                case "session_breaktime_error_text":
                                    sessionSettingMessages.setSessionBreakTimeErrorText(singleItemContent);
                                    break;
                                case "session_info_header":
                                    sessionSettingMessages.setSessionInfoHeader(singleItemContent);
                                    break;
                                case "session_info_message_text1":
                                    sessionSettingMessages.setSessionInfoMessageText1(singleItemContent);
                                    break;
                                case "session_info_message_text2":
                                    sessionSettingMessages.setSessionInfoMessageText2(singleItemContent);
                                    break;
                                case "session_info_message_text3":
                                    sessionSettingMessages.setSessionInfoMessageText3(singleItemContent);
                                    break;
                                case "session_info_sectina_description":
                                    sessionSettingMessages.setSessionInfoSectionADescription(singleItemContent);
                                    break;
                                case "session_info_sectina_title":
                                    sessionSettingMessages.setSessionInfoSectionATitle(singleItemContent);
                                    break;
                                case "session_info_sectinb_description":
                                    sessionSettingMessages.setSessionInfoSectionBDescription(singleItemContent);
                                    break;
                                case "session_info_sectionb_title":
                                    sessionSettingMessages.setSessionInfoSectionBTitle(singleItemContent);
                                    break;
                                case "session_info_sectionc_description":
                                    sessionSettingMessages.setSessionInfoSectionCDescription(singleItemContent);
                                    break;
                                case "session_info_sectionc_title":
                                    sessionSettingMessages.setSessionInfoSectionCTitle(singleItemContent);
                                    break;
                                case "session_loss_error_text":
                                    sessionSettingMessages.setSessionLossErrorText(singleItemContent);
                                    break;
                                case "session_loss_info_content":
                                    sessionSettingMessages.setSessionLossInfoContent(singleItemContent);
                                    break;
                                case "session_loss_info_header":
                                    sessionSettingMessages.setSessionLossInfoHeader(singleItemContent);
                                    break;
                                case "session_time_error_text":
                                    sessionSettingMessages.setSessionTimeErrorText(singleItemContent);
                                    break;
                                case "session_time_info_content":
                                    sessionSettingMessages.setSessionTimeInfoContent(singleItemContent);
                                    break;
                                case "session_time_info_header":
                                    sessionSettingMessages.setSessionTimeInfoHeader(singleItemContent);
                                    break;
                                case "session_loss_info_ok_button":
                                    sessionSettingMessages.setSessionLossInfoOkButton(singleItemContent);
                                    break;
                                case "session_time_info_ok_button":
                                    sessionSettingMessages.setSessionTimeInfoOkButton(singleItemContent);
                                    break;
                                case "sessionloss_overlay_header":
                                    sessionSettingMessages.setSessionLossOverlayHeader(singleItemContent);
                                    break;
                                case "rcpu_ok_button":
                                    sessionSettingMessages.setSessionRCPUOkButton(singleItemContent);
                                    break;
                                case "rcpu_descriptiontext":
                                    sessionSettingMessages.setSessionRCPUDescriptionText(singleItemContent);
                                    break;
                                case "rcpu_header":
                                    sessionSettingMessages.setSessionRCPUHeader(singleItemContent);
                                    break;
                                case "rcpu_keepplaying":
                                    sessionSettingMessages.setSessionRCPUKeepPlaying(singleItemContent);
                                    break;
                                case "rcpu_stopplaying":
                                    sessionSettingMessages.setSessionRCPUStopPlaying(singleItemContent);
                                    break;
                                case "ok":
                                    sessionSettingMessages.setOk(singleItemContent);
                                    break;
                                case "got_it":
                                    sessionSettingMessages.setGotIt(singleItemContent);
                                    break;
                                case "start":
                                    Log.i(TAG, "parseSessionSettingsMessagesTC: " + singleItemContent);
                                    sessionSettingMessages.setStartText(singleItemContent);
                                    break;
                                default:
                                    break;
                            }
                        }
                    }
                }
            }
        } catch (JSONException e) {
            e.printStackTrace();
            return null;
        }

        return sessionSettingMessages;
    }
}
