package com.dalmenia.betdroid_lib.pos;

import android.util.Log;
import com.dalmenia.betdroid_lib.BetdroidApplication;
import com.dalmenia.betdroid_lib.brandconfig.AppConfig;
import com.dalmenia.betdroid_lib.initialize.loadtask.configs.SiteCoreConfig;
import com.dalmenia.betdroid_lib.pos.sitecore.SitecoreFields;
import com.dalmenia.betdroid_lib.pos.tournament.TournamentData;
import com.dalmenia.betdroid_lib.pos.tournament.TournamentSportType;
import com.dalmenia.betdroid_lib.pos.tournament.TournamentsEvents;
import com.dalmenia.betdroid_lib.util.StringHelper;
import com.dalmenia.betdroid_lib.util.Tuple;
import com.turbomanage.httpclient.ParameterMap;
import java.net.URISyntaxException;
import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * Implements Pos on top of the SiteCore settings captured from AppConfig when the instance is
 * created. Later changes to AppConfig do not reach an existing instance.
 */
public class PosImpl implements Pos {

    /**
     * Read once per instance. Every endpoint below comes from this snapshot.
     */
    private SiteCoreConfig siteCoreConfig = AppConfig.instance().getSiteCoreConfig();

    private static final String SPAIN_MESSAGES = "SPAIN_MESSAGES";

    // Builds the (key, url) pairs requested from SiteCore in one batch.
    private List<Tuple.AB> getSiteCoreBatchRequestEndPoints() {
        List<Tuple.AB> list = new ArrayList<>();
        BetdroidApplication application = BetdroidApplication.instance();

        String endPoint = siteCoreConfig.getUpdateAppMessage();
        if (!StringHelper.isEmptyString(endPoint)) {
            // Uses the mandatory params only, with no depth.
            try {
                endPoint = getURIWithParams(endPoint, getSiteCoreMandatoryParams()).toString();
            } catch (URISyntaxException e) {
                e.printStackTrace();
            }
            list.add(Tuple.of("STRING_RESOURCES", endPoint));
        }

        endPoint = siteCoreConfig.getStartupTutorial();
        if (!StringHelper.isEmptyString(endPoint)) {
            // Each block takes a fresh map from getSiteCoreMandatoryParams, so a "depth" added
            // here cannot leak into another request.
            ParameterMap params = getSiteCoreMandatoryParams();
            params.add("depth", "7");
            try {
                endPoint = getURIWithParams(endPoint, params).toString();
            } catch (URISyntaxException e) {
                e.printStackTrace();
            }
            list.add(Tuple.of("TUTORIAL", endPoint));
        }

        endPoint = siteCoreConfig.getSpecialTournament();
        if (!StringHelper.isEmptyString(endPoint)) {
            ParameterMap params = getSiteCoreMandatoryParams();
            params.add("depth", "3");
            try {
                endPoint = getURIWithParams(endPoint, params).toString();
            } catch (URISyntaxException e) {
                e.printStackTrace();
            }
            list.add(Tuple.of("TOURNAMENT", endPoint));
        }

        endPoint = siteCoreConfig.getNoPointInTennis();
        // Added only when the brand enables the no-points config and a path is configured.
        if (application.getBrandConfig().isNoPointsConfigEnabled() && !StringHelper.isEmptyString(endPoint)) {
            try {
                endPoint = getURIWithParams(endPoint, getSiteCoreMandatoryParams()).toString();
            } catch (URISyntaxException e) {
                e.printStackTrace();
            }
            list.add(Tuple.of("NO_POINTS_CONFIG", endPoint));
        }

        // A null country code skips the UK license request instead of throwing.
        String countryCode = application.getCountryID();
        endPoint = siteCoreConfig.getUKLicense();
        if (!StringHelper.isEmptyString(endPoint)
                && countryCode != null
                && countryCode.equalsIgnoreCase("gb")) {
            ParameterMap params = getSiteCoreMandatoryParams();
            params.add("depth", "2");
            try {
                endPoint = getURIWithParams(endPoint, params).toString();
            } catch (URISyntaxException e) {
                e.printStackTrace();
            }
            list.add(Tuple.of("COUNTRY_REGULATIONS", endPoint));
        }

        endPoint = siteCoreConfig.getBottomNavigationItems();
        if (!StringHelper.isEmptyString(endPoint)) {
            ParameterMap params = getSiteCoreMandatoryParams();
            params.add("depth", "3");
            try {
                endPoint = getURIWithParams(endPoint, params).toString();
            } catch (URISyntaxException e) {
                e.printStackTrace();
            }
            list.add(Tuple.of("BOTTOM_NAVIGATION_ITEMS", endPoint));
        }

        endPoint = siteCoreConfig.getDepositCTATutorial();
        // Needs both the deposit CTA feature flag and a configured path.
        if (AppConfig.instance().getFeaturesConfig().isEnableDepositCTA() &&
                !StringHelper.isEmptyString(endPoint)) {
            ParameterMap params = getSiteCoreMandatoryParams();
            params.add("depth", "3");
            try {
                endPoint = getURIWithParams(endPoint, params).toString();
            } catch (URISyntaxException e) {
                e.printStackTrace();
            }
            list.add(Tuple.of("DEPOSIT_CTA_DETAILS", endPoint));
        }

        endPoint = siteCoreConfig.getHomePageQuickLinks();
        if (!StringHelper.isEmptyString(endPoint)) {
            ParameterMap params = getSiteCoreMandatoryParams();
            params.add("depth", "3");
            try {
                endPoint = getURIWithParams(endPoint, params).toString();
            } catch (URISyntaxException e) {
                e.printStackTrace();
            }
            list.add(Tuple.of("HOME_PAGE_QUICK_LINKS", endPoint));
        }

        endPoint = siteCoreConfig.getTouchIdPopUp();
        if (!StringHelper.isEmptyString(endPoint)) {
            ParameterMap params = getSiteCoreMandatoryParams();
            params.add("depth", "3");
            try {
                endPoint = getURIWithParams(endPoint, params).toString();
            } catch (URISyntaxException e) {
                e.printStackTrace();
            }
            list.add(Tuple.of("TOUCH_ID_QUICK_LINKS", endPoint));
        }
        endPoint = siteCoreConfig.getUpdatePopUpContentROW();
        if (!StringHelper.isEmptyString(endPoint)) {
            ParameterMap params = getSiteCoreMandatoryParams();
            params.add("depth", "3");
            try {
                endPoint = getURIWithParams(endPoint, params).toString();
            } catch (URISyntaxException e) {
                e.printStackTrace();
            } catch (Exception e){
                e.printStackTrace();
            }
            list.add(Tuple.of("POPUP_CONTENT_PATH", endPoint));
        }

        endPoint = siteCoreConfig.getTouchFaceIdUpdatePopUpContent();
        if (!StringHelper.isEmptyString(endPoint)) {
            ParameterMap params = getSiteCoreMandatoryParams();
            params.add("depth", "3");
            try {
                endPoint = getURIWithParams(endPoint, params).toString();
            } catch (URISyntaxException e) {
                e.printStackTrace();
            }
            list.add(Tuple.of("TOUCHID_FACEID_POPUP_CONTENT_PATH", endPoint));
        }

        endPoint = siteCoreConfig.getUsCompliancePopUpContent();
        if (!StringHelper.isEmptyString(endPoint)) {
            ParameterMap params = getSiteCoreMandatoryParams();
            params.add("depth", "3");
            try {
                endPoint = getURIWithParams(endPoint, params).toString();
            } catch (URISyntaxException e) {
                e.printStackTrace();
            }
            list.add(Tuple.of("US_COMPLIANCE_POPUP_CONTENT", endPoint));
        }

        endPoint = siteCoreConfig.getPrePromptDialogContentPath();
        if (!StringHelper.isEmptyString(endPoint)) {
            ParameterMap params = getSiteCoreMandatoryParams();
            params.add("depth", "3");
            try {
                endPoint = getURIWithParams(endPoint, params).toString();
            } catch (URISyntaxException e) {
                e.printStackTrace();
            } catch (Exception e) {
                e.printStackTrace();
            }
            list.add(Tuple.of("PRE_PROMPT_DIALOG_CONTENT_PATH", endPoint));
        }

        endPoint = siteCoreConfig.getAndroidAppStrings();
        if (!StringHelper.isEmptyString(endPoint)) {
            ParameterMap params = getSiteCoreMandatoryParams();
            params.add("depth", "3");
            try {
                endPoint = getURIWithParams(endPoint, params).toString();
            } catch (URISyntaxException e) {
                e.printStackTrace();
            } catch (Exception e) {
                e.printStackTrace();
            }
            list.add(Tuple.of("ANDROID_APP_STRINGS", endPoint));
        }

        endPoint = siteCoreConfig.getOsPrimersPopupContent();
        if (!StringHelper.isEmptyString(endPoint)) {
            ParameterMap params = getSiteCoreMandatoryParams();
            params.add("depth", "3");
            try {
                endPoint = getURIWithParams(endPoint, params).toString();
            } catch (URISyntaxException e) {
                e.printStackTrace();
            } catch (Exception e) {
                e.printStackTrace();
            }
            list.add(Tuple.of("OS_PRIMERS_POPUP_CONTENT", endPoint));
        }

        endPoint = siteCoreConfig.getPlayStorePopUpContent();
        if (!StringHelper.isEmptyString(endPoint)) {
            ParameterMap params = getSiteCoreMandatoryParams();
            params.add("depth", "3");
            try {
                endPoint = getURIWithParams(endPoint, params).toString();
            } catch (URISyntaxException e) {
                e.printStackTrace();
            }
            list.add(Tuple.of("PLAY_STORE_POPUP_CONTENT", endPoint));
        }

        endPoint = siteCoreConfig.getRcpuPopUpContentPath();
        if (!StringHelper.isEmptyString(endPoint)) {
            ParameterMap params = getSiteCoreMandatoryParams();
            params.add("depth", "3");
            try {
                endPoint = getURIWithParams(endPoint, params).toString();
            } catch (URISyntaxException e) {
                e.printStackTrace();
            }
            list.add(Tuple.of("RCPU_POPUP_CONTENT", endPoint));
        }

        endPoint = siteCoreConfig.getRcpuToasterPopUpContentPath();
        if (!StringHelper.isEmptyString(endPoint)) {
            ParameterMap params = getSiteCoreMandatoryParams();
            params.add("depth", "3");
            try {
                endPoint = getURIWithParams(endPoint, params).toString();
            } catch (URISyntaxException e) {
                e.printStackTrace();
            }
            list.add(Tuple.of("RCPU_TOASTER_POPUP_CONTENT", endPoint));
        }

        endPoint = siteCoreConfig.getRateMyAppStringsPath();
        if (!StringHelper.isEmptyString(endPoint)) {
            ParameterMap params = getSiteCoreMandatoryParams();
            params.add("depth", "3");
            try {
                endPoint = getURIWithParams(endPoint, params).toString();
            } catch (URISyntaxException e){
                e.printStackTrace();
            }
            list.add(Tuple.of("LOCALIZATION_STRINGS_FEEDBACK_PATH", endPoint));
        }

        endPoint = siteCoreConfig.getSliderAppSideMessagesPath();
        if (!StringHelper.isEmptyString(endPoint)) {
            ParameterMap params = getSiteCoreMandatoryParams();
            params.add("depth", "3");
            try {
                endPoint = getURIWithParams(endPoint, params).toString();
            } catch (URISyntaxException e){
                e.printStackTrace();
            }
            list.add(Tuple.of("LOCALIZATION_STRINGS_SLIDER_APP_SIDE_MSGS_PATH",
                    endPoint));
        }

        endPoint = siteCoreConfig.getSliderGamesErrorMessages();
        if (!StringHelper.isEmptyString(endPoint)) {
            ParameterMap params = getSiteCoreMandatoryParams();
            params.add("depth", "3");
            try {
                endPoint = getURIWithParams(endPoint, params).toString();
            } catch (URISyntaxException e){
                e.printStackTrace();
            }
            list.add(Tuple.of("LOCALIZATION_STRINGS_SLIDER_GAMES_ERROR_MESSAGES_PATH",
                    endPoint));
        }

        endPoint = siteCoreConfig.getSessionSettingMessagesPath();
        if (!StringHelper.isEmptyString(endPoint)) {
            ParameterMap params = getSiteCoreMandatoryParams();
            params.add("depth", "3");
            try {
                endPoint = getURIWithParams(endPoint, params).toString();
                // Logs the final URL under the SPAIN_MESSAGES tag.
                Log.i(SPAIN_MESSAGES, "getSiteCoreBatchRequestEndPoints: " + endPoint);
            } catch (URISyntaxException e){
                e.printStackTrace();
            }
            list.add(Tuple.of("LOCALIZATION_STRINGS_SESSION_SETTINGS_MSGS_PATH", endPoint));
        }

        endPoint = siteCoreConfig.getBigwinMessages();
        if (!StringHelper.isEmptyString(endPoint)) {
            ParameterMap params = getSiteCoreMandatoryParams();
            params.add("depth", "3");
            try {
                endPoint = getURIWithParams(endPoint, params).toString();
                Log.i(SPAIN_MESSAGES, "getSiteCoreBatchRequestEndPoints: " + endPoint);
            } catch (URISyntaxException e){
                e.printStackTrace();
            }
            list.add(Tuple.of("LOCALIZATION_STRINGS_BIG_WIN", endPoint));
        }

        endPoint = siteCoreConfig.getAlertViewPath();
        if (!StringHelper.isEmptyString(endPoint)) {
            ParameterMap params = getSiteCoreMandatoryParams();
            params.add("depth", "3");
            try {
                endPoint = getURIWithParams(endPoint, params).toString();
            } catch (URISyntaxException e){
                e.printStackTrace();
            }
            list.add(Tuple.of("LOCALIZATION_ALERT_VIEW_PATH", endPoint));
        }

        return list;
    }

    /**
     * Builds a relative statistics path. The ids are comma-joined and appended straight after
     * view, with no separator between them. For example, view "events/" with ids {"1","2"} gives
     * "/Statistics.svc/events/1,2?view=full". An empty array gives
     * "/Statistics.svc/events/?view=full". A null array throws.
     */
    private String getStatisticUrl(String view, String[] eventIds) {
        StringBuilder eventsIdsString = new StringBuilder();
        for (int i = 0; i < eventIds.length; i++) {
            eventsIdsString.append(eventIds[i]);
            // Puts a comma between ids only, never after the last one.
            if (i < eventIds.length - 1) {
                eventsIdsString.append(",");
            }
        }
        return "/Statistics.svc/"
                + view
                + eventsIdsString.toString()
                + "?view=full";
    }

    /**
     * Appends params as a query string without URL-encoding keys or values, so they must already
     * be encoded. Example: "url" with {a=1, b=2} gives "url?a=1&b=2". The parameter order follows
     * the map's key iteration. Both arguments must be non-null.
     */
    public static String getStringUrlWithParams(String endPointUrl,
                                                ParameterMap params) {

        // If either the params or the URL is empty, the URL is returned unchanged, and no bare "?"
        // is added.
        if (!params.isEmpty() && !endPointUrl.isEmpty()) {
            StringBuilder urlBuilder = new StringBuilder(endPointUrl);
            urlBuilder.append("?");

            int lastParamIndex = params.size() - 1;
            int paramIndex = 0;

            for (String key : params.keySet()) {
                String value = params.get(key);
                urlBuilder.append(key);
                urlBuilder.append("=");
                urlBuilder.append(value);
                // The counter advances only while separators are still needed, so the last pair
                // gets no trailing "&".
                if (paramIndex < lastParamIndex) {
                    urlBuilder.append("&");
                    paramIndex++;
                }
            }

            endPointUrl = urlBuilder.toString();
        }

        return endPointUrl;
    }

    /**
     * Copies the SiteCore fields into tournamentData. A field that is not found leaves the
     * matching property untouched. Boolean flags are true only when the content is exactly "1";
     * any other value, including "true", gives false.
     */
    private void getTournamentInfo(TournamentData tournamentData, SitecoreFields sitecoreFields) {
        try {
            if (sitecoreFields.findField("tournamenttitle")) {
                tournamentData.setTournamentTitle(sitecoreFields.getFoundContent());
            }
            if (sitecoreFields.findField("breadcrumbtitle")) {
                tournamentData.setShortTournamentTitle(sitecoreFields.getFoundContent());
            }
            if (sitecoreFields.findField("ishiddencountdown")) {
                tournamentData.setHideCountdown("1".equals(sitecoreFields.getFoundContent()));
            }
            if (sitecoreFields.findField("ishiddenleagues")) {
                tournamentData.setHideLeague("1".equals(sitecoreFields.getFoundContent()));
            }
            if (sitecoreFields.findField("leaguetitle")) {
                tournamentData.setLeagueTitle(sitecoreFields.getFoundContent());
            }
            if (sitecoreFields.findField("sportstype")) {
                // The content of sportstype must be a JSON array of objects. If a non-array or a
                // non-object element throws JSONException, the catch below ends the whole method.
                // Properties set before that point stay set, but none of the later fields are read
                // and the live/main event groups are not attached.
                JSONArray jsonSportList = new JSONArray(sitecoreFields.getFoundContent());
                List<TournamentSportType>  sportList = new ArrayList<>();
                for (int j = 0; j < jsonSportList.length(); ++j) {
                    TournamentSportType tournamentSportType = new TournamentSportType();
                    JSONObject jsonSport = jsonSportList.getJSONObject(j);
                    // A missing entityType or sport becomes null, and a missing sportId becomes 0.
                    tournamentSportType.setEntityType(jsonSport.has("entityType")?
                            jsonSport.getString("entityType") : null);
                    tournamentSportType.setSportName(jsonSport.has("sport")?
                            jsonSport.getString("sport") : null);
                    tournamentSportType.setSportId(jsonSport.has("sportId")?
                            jsonSport.getLong("sportId") : 0L);
                    sportList.add(tournamentSportType);
                }
                // This replaces any earlier sport list, even with an empty one when the array is
                // empty.
                tournamentData.setTournamentTypes(sportList);
            }

            // New objects are created on every call, so the live and main groups always replace
            // whatever tournamentData held before, provided parsing gets this far.
            TournamentsEvents tournamentsEventsLive = new TournamentsEvents();
            TournamentsEvents tournamentsEventsMain = new TournamentsEvents();

            if (sitecoreFields.findField("titlemainbook")) {
                tournamentsEventsMain.setTitle(sitecoreFields.getFoundContent());
            }
            if (sitecoreFields.findField("maxamountofmainevents")) {
                // Uses the helper's integer conversion of the found content.
                tournamentsEventsMain.setCount(sitecoreFields.getFoundIntContent());
            }
            if (sitecoreFields.findField("ishiddenmainbook")) {
                tournamentsEventsMain.setHidden("1".equals(sitecoreFields.getFoundContent()));
            }

            if (sitecoreFields.findField("liveeventstitle")) {
                tournamentsEventsLive.setTitle(sitecoreFields.getFoundContent());
            }
            if (sitecoreFields.findField("maxamountofliveevents")) {
                tournamentsEventsLive.setCount(sitecoreFields.getFoundIntContent());
            }
            if (sitecoreFields.findField("ishiddenlive")) {
                tournamentsEventsLive.setHidden("1".equals(sitecoreFields.getFoundContent()));
            }
            if (sitecoreFields.findField("showinfiltersection")) {
                tournamentData.setShowInFilterSection("1".equals(
                        sitecoreFields.getFoundContent()));
            }
            if (sitecoreFields.findField("showinbreadcrumb")) {
                tournamentData.setShowInBreadcrumb("1".equals(
                        sitecoreFields.getFoundContent()));
            }
            // Attached only after all fields have been read, so a JSONException above leaves the
            // previous groups in place.
            tournamentData.setTournamentsEventsLive(tournamentsEventsLive);
            tournamentData.setTournamentsEventsMain(tournamentsEventsMain);
        }
        catch (JSONException e) {
        }
    }

}
