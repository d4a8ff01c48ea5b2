/*
 * Turns a special-tournament deep link into either a tournament home page or a group page inside
 * that tournament. doInBackground reads the tournament name and group name from fixed path
 * positions and fetches special tournament data from PosManager. onPostExecute must run after it:
 * it passes that data to CarouselModel, then looks up the carousel entry, the tournament and the
 * group by case-insensitive name. Both pages open by starting the home activity with a serialized
 * navigation action stored under the "navigation_action_extra" key.
 */
package com.dalmenia.betdroid_lib.deeplinking.actions;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.os.Parcelable;

import com.dalmenia.betdroid_lib.AppHelper;
import com.dalmenia.betdroid_lib.BetdroidApplication;
import com.dalmenia.betdroid_lib.carousel.CarouselModel;
import com.dalmenia.betdroid_lib.carousel.CarouselType;
import com.dalmenia.betdroid_lib.content_description.BetSearchContentType;
import com.dalmenia.betdroid_lib.content_description.BetSearchTypeClick;
import com.dalmenia.betdroid_lib.content_description.ContentDescMS2BetSearch;
import com.dalmenia.betdroid_lib.content_description.ContentDescription;
import com.dalmenia.betdroid_lib.deeplinking.navigation.BreadcrumbNavigationAction;
import com.dalmenia.betdroid_lib.deeplinking.navigation.CarouselNavigationAction;
import com.dalmenia.betdroid_lib.deeplinking.navigation.NavigationActions;
import com.dalmenia.betdroid_lib.pos.PosManager;
import com.dalmenia.betdroid_lib.pos.tournament.TournamentData;
import com.dalmenia.betdroid_lib.pos.tournament.TournamentsLeague;
import com.dalmenia.betdroid_lib.search.League;
import com.dalmenia.betdroid_lib.util.StringHelper;

import java.util.Iterator;
import java.util.List;

class SpecialsAction implements DeepLinkAction {

    private String tournamentName;
    private String groupName;
    private Uri uri;
    private List<TournamentData> tournamentData;

    @Override
    public boolean isValidActionUri(Uri actionUri) {
        // Accepts the URI only when DeepLinkUriValidator matches its segments against the ID and
        // GroupID parameter names, which is the layout doInBackground later reads by index.
        return DeepLinkUriValidator.matchSegmentParameters(actionUri, new String[]{"ID", "GroupID"});
    }

    @Override
    public void doInBackground() {
        List<String> segments = this.uri.getPathSegments();

        if (segments.size() >= 2) {
            // Segments are read by position: index 1 is the tournament name and index 3 is the
            // group name. For segments [s0, T, s2, G] both are set. With two or three segments
            // only the name is set, which leads to the tournament page rather than a group page.
            tournamentName = segments.get(1);
        }

        if (segments.size() >= 4) {
            try {
                groupName = segments.get(3);
            } catch (NumberFormatException e) {
            }
        }

        try {
            // Any exception leaves tournamentData null. onPostExecute then skips the carousel
            // update and can never open a group page, but it can still open the tournament home
            // page.
            tournamentData = PosManager.instance().getSiteCoreSpecialTournamentData();
        } catch (Exception e) {
            // tournament data stays unavailable
        }
    }

    @Override
    public void onPostExecute(Activity activity) {
        // Runs before the lookups below, and a missing or empty list leaves the carousel model
        // untouched.
        if (tournamentData != null && !tournamentData.isEmpty()) {
            CarouselModel.getInstance().updateTournaments(tournamentData);
        }

        // Tournament homepage
        if (!StringHelper.isEmptyString(tournamentName) && StringHelper.isEmptyString(groupName)) {
            CarouselType itemWithTournament = findCarouselItemWithTournamentId(tournamentName);
            if (itemWithTournament != null) {
                openTournamentPage(activity, itemWithTournament);
            }
        }

        // Tournament group page
        if (!StringHelper.isEmptyString(tournamentName) && !StringHelper.isEmptyString(groupName)) {
            // All three lookups must succeed for the group page to open. If the carousel has no
            // entry, the data failed to load, or no group matches, the link does nothing.
            CarouselType itemWithTournament = findCarouselItemWithTournamentId(tournamentName);
            TournamentData tournament = findTournament(tournamentData, tournamentName);
            TournamentsLeague tournamentGroup = findGroupWithName(tournament, groupName);

            if (itemWithTournament != null && tournamentData != null && tournamentGroup != null) {
                // Stores the matched tournament on the application before navigating, so it is
                // available to the page being opened.
                BetdroidApplication.instance().setTournamentData(tournament);

                // The group's main sport, region and league ids become the breadcrumb target, and
                // its title is used as the league name.
                long sportId = tournamentGroup.getMainSportId();
                long regionId = tournamentGroup.getMainRegionId();
                long leagueId = tournamentGroup.getMainLeagueId();
                String leagueTitle = tournamentGroup.getTitleString();

                openTournamentGroupPage(activity, sportId, regionId, leagueId, leagueTitle);
            }
        }
    }

    private void openTournamentPage(Activity activity, CarouselType tournament) {
        Intent intent = new Intent(activity, AppHelper.getInstance().getHomeActivityClass());
        Parcelable parcelable = NavigationActions.serialize(new CarouselNavigationAction(tournament));
        intent.putExtra("navigation_action_extra", parcelable);
        activity.startActivity(intent);
    }

    private void openTournamentGroupPage(Activity activity, long sportId, long regionId, long leagueId, String leagueTitle) {
        Intent intent = new Intent(activity, AppHelper.getInstance().getHomeActivityClass());
        ContentDescription contentDescription = buildTournamentGroupContentDescription(sportId, regionId, leagueId, leagueTitle);
        Parcelable parcelable = NavigationActions.serialize(new BreadcrumbNavigationAction(contentDescription));
        intent.putExtra("navigation_action_extra", parcelable);
        activity.startActivity(intent);
    }

    /**
     * Wraps a League built from the group's ids and title. It marks the result as AZSports content
     * with a TournamentLeagues click, full breadcrumb, smart navigation and tournament content,
     * with the sport overview turned off.
     */
    private ContentDescMS2BetSearch buildTournamentGroupContentDescription(long sportId, long regionId, long leagueId, String leagueTitle) {
        League league = new League();
        league.setId(leagueId);
        league.setSportId(sportId);
        league.setName(leagueTitle);

        ContentDescMS2BetSearch ms2BetSearch = new ContentDescMS2BetSearch(league);
        ms2BetSearch.setFullBreadcrumb(true);
        ms2BetSearch.setBetSearchContentType(BetSearchContentType.AZSports);
        ms2BetSearch.setClickType(BetSearchTypeClick.TournamentLeagues);
        ms2BetSearch.setSportId(sportId);
        ms2BetSearch.setRegionId(regionId);
        ms2BetSearch.setLeagueId(leagueId);
        ms2BetSearch.setSportoverview(false);
        ms2BetSearch.setUseSmartNavigation(true);
        ms2BetSearch.setTournamentContent(true);

        return ms2BetSearch;
    }

    /**
     * Scans CarouselType.SPECIAL_TOURNAMENTS in order and returns the first entry whose tournament
     * name matches ignoring case. Entries without a tournament are skipped, and null is returned
     * when nothing matches.
     */
    private static CarouselType findCarouselItemWithTournamentId(String tournamentName) {
        for (CarouselType type : CarouselType.SPECIAL_TOURNAMENTS) {
            if (type.getTournament() != null
                    && StringHelper.isEqualsIgnoreCase(type.getTournament().getTournamentName(), tournamentName)) {
                return type;
            }
        }
        return null;
    }

    /**
     * A null list or no case-insensitive name match returns null, and the first match wins.
     */
    private static TournamentData findTournament(List<TournamentData> tournamentData, String tournamentName) {
        if (tournamentData != null) {
            for (TournamentData data : tournamentData) {
                if (StringHelper.isEqualsIgnoreCase(data.getTournamentName(), tournamentName)) {
                    return data;
                }
            }
        }
        return null;
    }

    private static TournamentsLeague findGroupWithName(TournamentData tournamentData, String groupName) {
        // A null tournament or null league list yields null, so a failed tournament lookup
        // cascades into a failed group lookup.
        if (tournamentData != null && tournamentData.getTournamentsLeagueList() != null) {
            for (TournamentsLeague group : tournamentData.getTournamentsLeagueList()) {
                if (StringHelper.isEqualsIgnoreCase(group.getGroupName(), groupName)) {
                    return group;
                }
            }
        }
        return null;
    }

    public SpecialsAction(Uri uri) {
        this.uri = uri;
    }
}
