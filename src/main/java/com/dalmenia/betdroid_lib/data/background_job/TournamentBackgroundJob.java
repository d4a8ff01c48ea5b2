/*
 * Builds the list items for one tournament page. It derives a search request from the tournament's
 * configuration data and fetches the matching events and leagues through SearchManager. It then
 * appends countdown, teaser, live, league and highlight sections in that fixed order. While
 * sections are filled, the hasLiveEvents field collects whether any visited event is live, and the
 * result is written back onto the content description afterwards. A breadcrumb is chosen by
 * whether the description came from the A-Z sports path, and message, login-duration and
 * current-time rows may be appended before everything is wrapped in a ListItemsInfo.
 */
package com.dalmenia.betdroid_lib.data.background_job;

import com.dalmenia.betdroid_lib.BetdroidApplication;
import com.dalmenia.betdroid_lib.brandconfig.AppConfig;
import com.dalmenia.betdroid_lib.content_description.ContentDescTournament;
import com.dalmenia.betdroid_lib.content_description.ContentDescription;
import com.dalmenia.betdroid_lib.data.info.ListItemsInfo;
import com.dalmenia.betdroid_lib.listitem.CountdownListItem;
import com.dalmenia.betdroid_lib.listitem.CurrentTimeListItem;
import com.dalmenia.betdroid_lib.listitem.GeneralListItem;
import com.dalmenia.betdroid_lib.listitem.HeaderListItem;
import com.dalmenia.betdroid_lib.listitem.LoginDurationTimeListItem;
import com.dalmenia.betdroid_lib.listitem.MessageItem;
import com.dalmenia.betdroid_lib.listitem.TournamentLeagueListItem;
import com.dalmenia.betdroid_lib.listitem.EventCardListItem;
import com.dalmenia.betdroid_lib.listitem.teaser.SingleTeaserListItem;
import com.dalmenia.betdroid_lib.login.Session;
import com.dalmenia.betdroid_lib.pos.tournament.CountdownData;
import com.dalmenia.betdroid_lib.pos.tournament.TournamentData;
import com.dalmenia.betdroid_lib.pos.tournament.TournamentParticipant;
import com.dalmenia.betdroid_lib.pos.tournament.TournamentsLeague;
import com.dalmenia.betdroid_lib.search.BreadcrumbBuilder;
import com.dalmenia.betdroid_lib.search.Event;
import com.dalmenia.betdroid_lib.search.League;
import com.dalmenia.betdroid_lib.search.SearchManager;
import com.dalmenia.betdroid_lib.search.Teaser;
import com.dalmenia.betdroid_lib.search.TournamentsList;
import com.dalmenia.betdroid_lib.search.TournamentsRequestParams;
import com.dalmenia.betdroid_lib.util.StringHelper;
import com.dalmenia.betdroid_lib.util.SystemHelper;

import java.util.ArrayList;
import java.util.List;

/**
 * Produces a ListItemsInfo of GeneralListItem for a tournament description; the live flag it keeps
 * is shared by every section builder below.
 */
public class TournamentBackgroundJob extends BackgroundJob<ListItemsInfo<GeneralListItem>> {
    /**
     * Set only when the constructor receives a ContentDescTournament, together with the tournament
     * data read from it.
     */
    private ContentDescTournament contentDescTournament;
    /**
     * Tournament configuration that drives both the request and the sections; while it is null,
     * requestData skips the fetch and section building.
     */
    private TournamentData sitecoreTournamentsData;
    /**
     * Only ever OR-ed with event.isLive() and never reset, so once true it stays true for later
     * requestData calls on the same instance.
     */
    private boolean hasLiveEvents = false;

    /**
     * A description of any other type leaves both fields null.
     */
    public TournamentBackgroundJob(ContentDescription contentDescription) {
        if (contentDescription instanceof ContentDescTournament) {
            contentDescTournament = (ContentDescTournament) contentDescription;
            sitecoreTournamentsData = contentDescTournament.getTournamentData();
        }
    }

    /**
     * Runs the fetch and builds the page in one call. Without tournament data the item list stays
     * empty, so the size and non-empty checks below skip every trailing row and only the
     * breadcrumb is filled.
     */
    @Override
    public ListItemsInfo<GeneralListItem> requestData() {
        ContentDescription[] breadCrumb;
        List<GeneralListItem> items = new ArrayList<>();
        if (sitecoreTournamentsData != null) {
            // The request carries the live and main league ids of each configured league, the
            // countdown and teaser event ids, the section counts and the market filter.
            TournamentsRequestParams requestParams = getTournamentsRequestParams(sitecoreTournamentsData);

            TournamentsList tournamentsList = SearchManager.instance().getSpecialTournamentsList(requestParams);

            BetdroidApplication.instance();
            contentDescTournament.getMarketFilterId();

            // Sections are appended to items in place; hasLiveEvents is complete only after this
            // returns, which is why setHasLiveEvent comes next.
            fillTournamentList(sitecoreTournamentsData, tournamentsList, items);

            contentDescTournament.setHasLiveEvent(hasLiveEvents);
        }

        // A-Z sports entries and top-sport entries get different breadcrumb chains for the same
        // tournament.
        if (contentDescTournament.isFromAZSports()) {
            breadCrumb = BreadcrumbBuilder.getTournamentContentDescriptionsForAZSport(this.contentDescTournament);
        } else {
            breadCrumb = BreadcrumbBuilder.getTournamentContentDescriptionsForTopSport(this.contentDescTournament);
        }

        // A page whose only item is the teaser gets a MessageItem after it; any countdown or
        // section item keeps the size above one and skips this.
        if (items.size() == 1 && items.get(0) instanceof SingleTeaserListItem) {
            items.add(new MessageItem());
        }
        // The login-duration and current-time rows go last and only on a non-empty page; the order
        // of these two checks fixes their order on screen.
        if (Session.instance().needLoginDurationTime() && !items.isEmpty()) {
            items.add(new LoginDurationTimeListItem());
        }
        if (AppConfig.instance().getFeaturesConfig().isEnableTimeInfo() && !items.isEmpty()) {
            items.add(new CurrentTimeListItem());
        }

        return new ListItemsInfo<>(items, breadCrumb);
    }

    /**
     * Walks the special events until one has the countdown's event id, adds a single
     * CountdownListItem built from it and the two configured participants, and stops. No match
     * adds nothing. Only events up to and including the match feed the live flag.
     */
    private void addCountdownListItem(TournamentData sitecoreData, TournamentsList tournamentsList, List<GeneralListItem> items) {
        if (!sitecoreData.isShowCountdown()) {
            return;
        }
        CountdownData countdownData = sitecoreData.getCountdown();
        for (Event event : tournamentsList.special) {
            hasLiveEvents = hasLiveEvents || event.isLive();
            if (SystemHelper.isEquals(event.getId(), countdownData.getEventId())) {
                TournamentParticipant participantLeft = countdownData.getParticipantLeft();
                TournamentParticipant participantRight = countdownData.getParticipantRight();
                CountdownListItem item = new CountdownListItem(event, participantLeft, participantRight);
                items.add(item);
                break;
            }
        }
    }

    /**
     * Null ids are skipped, so a configured league missing its live or main id adds only the id it
     * has.
     */
    private void addLeagueId(TournamentsRequestParams requestParams, Long leagueId) {
        if (leagueId != null) {
            requestParams.getLeagues().add(leagueId);
        }
    }

    /**
     * Unlike the countdown, the teaser item is added even when no special event has the teaser's
     * event id; in that case setEvent is not called and the teaser keeps the event it already
     * held.
     */
    private void addTeaserListItem(TournamentData sitecoreData, TournamentsList tournamentsList, List<GeneralListItem> items) {
        if (!sitecoreData.isShowTeaser()) {
            return;
        }
        Teaser teaser = sitecoreData.getTeaser();
        Long eventId = teaser.getEventId();
        for (Event event : tournamentsList.special) {
            hasLiveEvents = hasLiveEvents || event.isLive();
            if (event.getId().equals(eventId)) {
                teaser.setEvent(event);
                break;
            }
        }
        SingleTeaserListItem item = new SingleTeaserListItem(teaser);
        items.add(item);
    }

    /**
     * Adds one header and then one EventCardListItem per highlight event, in list order. A null or
     * empty list adds nothing, not even the header.
     */
    private void fillHightlightsEventsSection(String title, List<Event> highlights, List<GeneralListItem> items) {
        if (highlights == null || highlights.isEmpty()) {
            return;
        }
        items.add(new HeaderListItem(title, "\ue970", false));
        for (Event event : highlights) {
            hasLiveEvents = hasLiveEvents || event.isLive();
            items.add(new EventCardListItem(event));
        }
    }

    /**
     * Configured leagues set the item order, not the fetched order. For each configured league,
     * every fetched league with the same main id that contains events becomes one item. Example:
     * configured A (main 5), B (main 7) and fetched [7, 5] give items A then B.
     */
    private void fillLeaguesSection(TournamentData sitecoreData, TournamentsList tournamentsList, List<GeneralListItem> items) {
        if (!sitecoreData.isContainsLeagues()) {
            return;
        }

        if (tournamentsList.isLeaguesContainsEvent()) {
            items.add(new HeaderListItem(sitecoreData.getLeagueTitle(), "\ue977", false));
            List<League> tournamentLeagues = tournamentsList.leagues;
            List<TournamentsLeague> sitecoreLeaguesList = sitecoreData.getTournamentsLeagueList();
            for (TournamentsLeague tournamentsLeague : sitecoreLeaguesList) {
                Long mainLeague = tournamentsLeague.getMainLeagueId();
                for (League league : tournamentLeagues) {
                    if (SystemHelper.isEquals(mainLeague, league.getId()) && league.isContainEvents()) {
                        List<TournamentParticipant> participantList = tournamentsLeague.getParticipants();
                        String leagueTitle = tournamentsLeague.getTitleString();
                        // A configured title wins; an empty one falls back to the fetched league's
                        // name.
                        if (StringHelper.isEmptyString(leagueTitle)) {
                            leagueTitle = league.getName();
                        }
                        TournamentLeagueListItem leagueItem = new TournamentLeagueListItem(leagueTitle,
                                league, participantList, sitecoreData.getTournamentKey());
                        items.add(leagueItem);
                    }
                }
            }
        }
    }

    /**
     * Same shape as the highlights section, but fed from today's events and with its own header
     * icon.
     */
    private void fillLiveEventsSection(String title, List<Event> today, List<GeneralListItem> items) {
        if (today == null || today.isEmpty()) {
            return;
        }
        items.add(new HeaderListItem(title, "\ue996", false));
        for (Event event : today) {
            hasLiveEvents = hasLiveEvents || event.isLive();
            items.add(new EventCardListItem(event));
        }
    }

    /**
     * The call order here is the on-screen order. The live and highlight sections each need both a
     * not-hidden and a not-empty flag in the configuration, on top of the null and empty check on
     * the fetched list.
     */
    private void fillTournamentList(TournamentData sitecoreData, TournamentsList tournamentsList, List<GeneralListItem> items) {
        addCountdownListItem(sitecoreData, tournamentsList, items);

        addTeaserListItem(sitecoreData, tournamentsList, items);

        if (!sitecoreData.getTournamentsEventsLive().isHidden() && !sitecoreData.isTournamentEventsLiveEmpty()) {
            fillLiveEventsSection(sitecoreData.getTournamentsEventsLive().getTitle(), tournamentsList.today, items);
        }

        if (!sitecoreData.isHideLeague()) {
            fillLeaguesSection(sitecoreData, tournamentsList, items);
        }
        if (!sitecoreData.getTournamentsEventsMain().isHidden() && !sitecoreData.isTournamentEventsMainEmpty()) {
            fillHightlightsEventsSection(sitecoreData.getTournamentsEventsMain().getTitle(), tournamentsList.highlights, items);
        }
    }

    /**
     * Example: configured leagues with live/main ids (1, 2) and (null, 3), plus a shown countdown
     * and teaser, give leagues [1, 2, 3] and events [countdown id, teaser id]. The today and
     * highlights counts are set only when their sections exist in the configuration.
     */
    private TournamentsRequestParams getTournamentsRequestParams(TournamentData sitecoreData) {
        TournamentsRequestParams requestParams = new TournamentsRequestParams();

        requestParams.setLeagues(new ArrayList<Long>());
        List<TournamentsLeague> sitecoreLeagues = sitecoreData.getTournamentsLeagueList();
        for (TournamentsLeague sitecoreLeague : sitecoreLeagues) {
            addLeagueId(requestParams, sitecoreLeague.getLiveLeagueId());
            addLeagueId(requestParams, sitecoreLeague.getMainLeagueId());
        }

        List<Long> eventsList = new ArrayList<>();
        if (sitecoreData.isShowCountdown()) {
            eventsList.add(sitecoreData.getCountdown().getEventId());
        }
        if (sitecoreData.isShowTeaser()) {
            eventsList.add(sitecoreData.getTeaser().getEventId());
        }
        requestParams.setEvents(eventsList);

        if (sitecoreData.isTournamentEventsLiveExists()) {
            requestParams.setTodayCount(sitecoreData.getTournamentsEventsLive().getCount());
        }

        if (sitecoreData.isTournamentEventsMainExist()) {
            requestParams.setHighlightsCount(sitecoreData.getTournamentsEventsMain().getCount());
        }

        // Reads contentDescTournament directly, so the description must already be a
        // ContentDescTournament when this runs.
        requestParams.setMarketFilterId(contentDescTournament.getMarketFilterId());

        return requestParams;
    }
}
