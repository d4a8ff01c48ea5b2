/*
 * Builds the list shown on a tournament page from tournament configuration carried by the content
 * description. requestData turns that configuration into one set of request parameters, makes a
 * single special-tournaments search, and then appends items in a fixed order: countdown card,
 * teaser, live events section, leagues section and highlights section. While building, the fill
 * methods share the hasLiveEvents field, which records whether any scanned event is live. The
 * result is reported back to the content description after all items are built.
 */
package com.dalmenia.betdroid_lib.data.searchtask;

import com.dalmenia.betdroid_lib.content_description.ContentDescTournament;
import com.dalmenia.betdroid_lib.content_description.ContentDescription;
import com.dalmenia.betdroid_lib.data.info.ListItemsInfo;
import com.dalmenia.betdroid_lib.listitem.CountdownListItem;
import com.dalmenia.betdroid_lib.listitem.EventCardListItem;
import com.dalmenia.betdroid_lib.listitem.GeneralListItem;
import com.dalmenia.betdroid_lib.listitem.HeaderListItem;
import com.dalmenia.betdroid_lib.listitem.TournamentLeagueListItem;
import com.dalmenia.betdroid_lib.listitem.teaser.SingleTeaserListItem;
import com.dalmenia.betdroid_lib.pos.tournament.CountdownData;
import com.dalmenia.betdroid_lib.pos.tournament.TeaserData;
import com.dalmenia.betdroid_lib.pos.tournament.TournamentData;
import com.dalmenia.betdroid_lib.pos.tournament.TournamentParticipant;
import com.dalmenia.betdroid_lib.pos.tournament.TournamentsLeague;
import com.dalmenia.betdroid_lib.search.Event;
import com.dalmenia.betdroid_lib.search.League;
import com.dalmenia.betdroid_lib.search.SearchManager;
import com.dalmenia.betdroid_lib.search.TournamentsList;
import com.dalmenia.betdroid_lib.search.TournamentsRequestParams;
import com.dalmenia.betdroid_lib.util.StringHelper;
import com.dalmenia.betdroid_lib.util.SystemHelper;

import java.util.ArrayList;
import java.util.List;

public class TournamentSearchTask extends com.dalmenia.betdroid_lib.data.searchtask.SearchTask<ListItemsInfo<GeneralListItem>> {

    /**
     * Tournament configuration taken from the content description; it stays null when the
     * description is of another type, and requestData then returns an empty list without
     * searching.
     */
    private TournamentData data;

    /**
     * Set to true by the countdown and teaser scans and by the live and highlights sections as
     * soon as one event reports isLive; league items are not checked. Nothing here sets it back to
     * false, so once true it stays true for later calls on the same task.
     */
    private boolean hasLiveEvents = false;

    public TournamentSearchTask(ContentDescription contentDescription) {
        if (contentDescription instanceof ContentDescTournament) {
            // The description and its data are assigned together, so a non-null data field implies
            // a non-null contentDescTournament, which requestData relies on when it reports the
            // live flag.
            contentDescTournament = (ContentDescTournament) contentDescription;
            data = contentDescTournament.getTournamentData();
        }
    }

    private ContentDescTournament contentDescTournament;

    @Override
    protected ListItemsInfo<GeneralListItem> requestData() {
        List<GeneralListItem> listItems = new ArrayList<>();
        if (data != null) {
            TournamentsRequestParams tournets = getTournamentsRequestParams(data);

            // One search returns specials, today's events, highlights and leagues in a single
            // TournamentsList, which every fill method below reads.
            TournamentsList tournamentsList = SearchManager.instance().getSpecialTournamentsList(tournets);

            fillTournamentList(data, tournamentsList, listItems);

            // Written only after filling, because the flag is accumulated while the items are
            // built.
            contentDescTournament.setHasLiveEvent(hasLiveEvents);
        }
        return new ListItemsInfo<GeneralListItem>(listItems);
    }

    /**
     * Create TournamentsRequestParams and fill with id from sitecore data.
     *
     * @param data
     */
    private TournamentsRequestParams getTournamentsRequestParams(TournamentData data) {
        TournamentsRequestParams result = new TournamentsRequestParams();
        result.setLeagues(new ArrayList<Long>());
        // The live and main ids of each configured league are both requested, skipping nulls and
        // keeping duplicates; leagues (live 10, main 11) and (live null, main 20) give [10, 11,
        // 20].
        for (TournamentsLeague league : data.getTournamentsLeagueList()) {
            addLeagueId(result, league.getLiveLeagueId());
            addLeagueId(result, league.getMainLeagueId());
        }

        // Only the enabled countdown and teaser events are requested; they come back in the
        // special list that addCountdownListItem and addTeaserListItem scan.
        List<Long> specialEvents = new ArrayList<>();
        if (data.isShowCountdown()) {
            specialEvents.add(data.getCountdown().getEventId());
        }
        if (data.isShowTeaser()) {
            specialEvents.add(data.getTeaser().getEventId());
        }
        result.setEvents(specialEvents);

        // Each count is set only when its configuration section exists; otherwise it is left unset
        // on the parameters.
        if (data.isTournamentEventsLiveExists()) {
            result.setTodayCount(data.getTournamentsEventsLive().getCount());
        }

        if (data.isTournamentEventsMainExist()) {
            result.setHighlightsCount(data.getTournamentsEventsMain().getCount());
        }

        return result;
    }

    private void addLeagueId(TournamentsRequestParams result, Long id) {
        if (id != null) {
            result.getLeagues().add(id);
        }
    }

    /**
     * Fill list items with date from sitecore data with id from data from TournamentsList
     *
     * @param data
     * @param specialItems
     * @param listItems
     */
    private void fillTournamentList(TournamentData data, TournamentsList specialItems, List<GeneralListItem> listItems) {
        // Items are appended in the order these calls run, which is the order they appear in the
        // list.
        addCountdownListItem(data, specialItems, listItems);
        addTeaserListItem(data, specialItems, listItems);

        // A section is built only when its configuration is neither hidden nor empty; the fill
        // method still skips it when the search returned no events for it.
        if (!data.getTournamentsEventsLive().isHidden() && !data.isTournamentEventsLiveEmpty()) {
            String title = data.getTournamentsEventsLive().getTitle();
            fillLiveEventsSection(title, specialItems.today, listItems);
        }

        if (!data.isHideLeague()) {
            fillLeaguesSection(data, specialItems, listItems);
        }

        if (!data.getTournamentsEventsMain().isHidden() && !data.isTournamentEventsMainEmpty()) {
            String title = data.getTournamentsEventsMain().getTitle();
            fillHightlightsEventsSection(title, specialItems.highlights, listItems);
        }
    }

    private void addCountdownListItem(TournamentData data, TournamentsList specialItems, List<GeneralListItem> listItems) {
        if (data.isShowCountdown()) {
            CountdownData countdownData = data.getCountdown();
            // The scan stops at the first event whose id equals the countdown event id, so only
            // events up to that one feed hasLiveEvents; with no match no countdown item is added.
            for (Event event : specialItems.special) {
                hasLiveEvents = hasLiveEvents || event.isLive();

                if (SystemHelper.isEquals(event.getId(), countdownData.getEventId())) {
                    TournamentParticipant homeParticipant = countdownData.getParticipantLeft();
                    TournamentParticipant awayParticipant = countdownData.getParticipantRight();

                    // The configured left and right participants become the card's home and away
                    // participants.
                    CountdownListItem countdownListItem = new CountdownListItem(event, homeParticipant, awayParticipant);
                    listItems.add(countdownListItem);
                    break;
                }
            }
        }
    }

    private void addTeaserListItem(TournamentData data, TournamentsList specialItems, List<GeneralListItem> listItems) {
        if (data.isShowTeaser()) {
            TeaserData teaserData = data.getTeaser();

            Long teaserEventId = data.getTeaser().getEventId();
            Event teaserEvent = null;
            // Same scan as the countdown, but ids are compared with equals on the event's own id
            // rather than SystemHelper.isEquals.
            for (Event event : specialItems.special) {
                hasLiveEvents = hasLiveEvents || event.isLive();

                if (event.getId().equals(teaserEventId)) {
                    teaserEvent = event;
                    break;
                }
            }
            // the teaser item is built even when no teaser event was found
            final SingleTeaserListItem teaserListItem = new SingleTeaserListItem.Builder(teaserData.getTitle(), teaserEvent, teaserData.getImageURL())
                    .setInfoMessage(teaserData.getDescription())
                    .setShowLeagueName(teaserData.isDisplayLeague())
                    .setShowOdds(teaserData.isDisplayOdds())
                    .setSubtitle(teaserData.getSubTitle())
                    .setAuthenticatedUsersOnly(teaserData.isAuthenticatedUsersOnly())
                    .setLinkURL(teaserData.getLinkURL())
                    .build();
            listItems.add(teaserListItem);
        }
    }

    private void fillLiveEventsSection(String title, List<Event> events, List<GeneralListItem> listItems) {
        if (events != null && !events.isEmpty()) {
            // The header icon is a one-character string built from a fixed code point; each
            // section uses its own.
            String sectionIcon = String.valueOf((char) 0xe65f);
            listItems.add(new HeaderListItem(title, sectionIcon, false));

            for (Event event : events) {
                hasLiveEvents = hasLiveEvents || event.isLive();

                EventCardListItem i = new EventCardListItem(event);
                i.setShowLeagueLink(true);
                listItems.add(i);
            }
        }
    }

    /**
     * Fill data for leagues
     *
     * @param data
     * @param specialItems
     * @param listItems
     */
    private void fillLeaguesSection(TournamentData data, TournamentsList specialItems, List<GeneralListItem> listItems) {
        List<TournamentsLeague> tournamentLeagues;
        boolean findedMainLeague;
        // The header is added on these two checks alone, before any configured league is matched
        // against the returned ones.
        if (data.isContainsLeagues() && specialItems.isLeaguesContainsEvent()) {
            String sectionIcon = String.valueOf((char) 0xe68c);
            listItems.add(new HeaderListItem(data.getLeagueTitle(), sectionIcon, false));

            List<League> leagues = specialItems.leagues;
            tournamentLeagues = data.getTournamentsLeagueList();
            // Items follow the configured league order. Each configured main id is compared with
            // every returned league without breaking, so a returned id that matches twice adds two
            // items. Live league ids are not used in this section.
            for (TournamentsLeague tournamentLeague : tournamentLeagues) {
                Long mainId = tournamentLeague.getMainLeagueId();
                for (League league : leagues) {
                    findedMainLeague = SystemHelper.isEquals(mainId, league.getId());
                    if (findedMainLeague && league.isContainEvents()) {
                        List<TournamentParticipant> participants = tournamentLeague.getParticipants();
                        String title = tournamentLeague.getTitleString();
                        // A blank configured title falls back to the league name from the search
                        // result.
                        if (StringHelper.isEmptyString(title)) {
                            title = league.getName();
                        }
                        listItems.add(new TournamentLeagueListItem(title, league, participants));
                    }
                }
            }
        }
    }


    /**
     * Works like fillLiveEventsSection but is fed the highlights list and uses its own header
     * icon; each card likewise shows its league link.
     */
    private void fillHightlightsEventsSection(String title, List<Event> events, List<GeneralListItem> listItems) {
        if (events != null && !events.isEmpty()) {
            String sectionIcon = String.valueOf((char) 0xe690);
            listItems.add(new HeaderListItem(title, sectionIcon, false));

            for (Event event : events) {
                hasLiveEvents = hasLiveEvents || event.isLive();

                EventCardListItem i = new EventCardListItem(event);
                i.setShowLeagueLink(true);
                listItems.add(i);
            }
        }
    }
}
