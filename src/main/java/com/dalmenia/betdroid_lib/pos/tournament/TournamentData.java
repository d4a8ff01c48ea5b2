/*
 * Holds one tournament page's settings and sections, and copies them to and from an
 * AbstractParcel. The parcel constructor must read exactly the order that writeToAbstractParcel
 * writes: five strings, four booleans, the sport types, the live and then the main events section,
 * the leagues with their nested participants, and last the countdown. Optional objects are
 * preceded by a boolean presence flag and lists by their size. A null list is written as size 0,
 * so a round trip turns it into an empty list. The boolean helpers combine the hidden flags,
 * counts and nulls to decide which page sections are shown.
 */
package com.dalmenia.betdroid_lib.pos.tournament;

import com.dalmenia.betdroid_lib.content_description.AbstractParcel;
import com.dalmenia.betdroid_lib.search.Teaser;
import java.util.ArrayList;
import java.util.List;

/**
 * A special tournament page from Sitecore: titles, leagues, participants, countdown and event sections.
 */
public class TournamentData {
    private String tournamentName;
    private String tournamentKey;
    private String tournamentTitle;
    private String shortTournamentTitle;
    private String leagueTitle;
    /**
     * Only suppresses the countdown; isShowCountdown also needs countdown to be non-null.
     */
    private boolean hideCountdown;
    private boolean hideLeague;
    private boolean showInFilterSection;
    private boolean showInBreadcrumb;
    private List<TournamentSportType> tournamentTypes;
    private TournamentsEvents tournamentsEventsLive;
    private TournamentsEvents tournamentsEventsMain;
    private List<TournamentsLeague> tournamentsLeagueList;
    private CountdownData countdown;
    /**
     * Never parcelled, so after a parcel round trip it is null and isShowTeaser returns false.
     */
    private Teaser teaser;

    public TournamentData() {
    }

    /**
     * Reads what writeToAbstractParcel wrote. The teaser is not kept in a parcel.
     */
    public TournamentData(AbstractParcel parcel) {
        // These five strings come in the writer's order: name, key, title, short title, league
        // title.
        tournamentName = parcel.readString();
        tournamentKey = parcel.readString();
        tournamentTitle = parcel.readString();
        shortTournamentTitle = parcel.readString();
        leagueTitle = parcel.readString();
        hideCountdown = parcel.readBoolean();
        hideLeague = parcel.readBoolean();
        showInFilterSection = parcel.readBoolean();
        showInBreadcrumb = parcel.readBoolean();
        // Always a fresh list, even when the writer had null. The loop counts down from the
        // written size, so a size of 0 adds nothing.
        tournamentTypes = new ArrayList<>();
        for (int i = parcel.readInt(); i > 0; i--) {
            TournamentSportType type = new TournamentSportType();
            // Field order per type is entity type, sport name, sport id, the same as in the
            // writer.
            type.setEntityType(parcel.readString());
            type.setSportName(parcel.readString());
            type.setSportId(parcel.readLong());
            tournamentTypes.add(type);
        }
        // Live is written before main, so these two reads must stay in this order.
        tournamentsEventsLive = readEvents(parcel);
        tournamentsEventsMain = readEvents(parcel);
        tournamentsLeagueList = new ArrayList<>();
        for (int i = parcel.readInt(); i > 0; i--) {
            TournamentsLeague league = new TournamentsLeague();
            league.setGroupName(parcel.readString());
            league.setTitleString(parcel.readString());
            league.setMainSportId(parcel.readLong());
            league.setMainRegionId(parcel.readLong());
            league.setMainLeagueId(parcel.readLong());
            league.setLiveSportId(parcel.readLong());
            league.setLiveRegionId(parcel.readLong());
            league.setLiveLeagueId(parcel.readLong());
            // Each league carries its own participant count, followed by that many flagged
            // participants.
            List<TournamentParticipant> participants = new ArrayList<>();
            for (int j = parcel.readInt(); j > 0; j--) {
                // readParticipant returns null for a false flag, so the list holds null entries
                // wherever null participants were written.
                participants.add(readParticipant(parcel));
            }
            league.setParticipants(participants);
            tournamentsLeagueList.add(league);
        }
        // A false flag leaves countdown null, matching a null countdown on the writing side.
        if (parcel.readBoolean()) {
            countdown = new CountdownData();
            countdown.setSportId(parcel.readLong());
            countdown.setRegionId(parcel.readLong());
            countdown.setLeagueId(parcel.readLong());
            countdown.setEventId(parcel.readLong());
            countdown.setParticipantLeft(readParticipant(parcel));
            countdown.setParticipantRight(readParticipant(parcel));
        }
    }

    /**
     * Writes every field except the teaser, in a fixed order that the parcel constructor mirrors.
     * Adding, removing or reordering a write here needs the same change there, or every later read
     * shifts. For example, a league with two participants, one of them null, goes out as group
     * name, title, six ids and the count 2. That is followed by a true flag with title, short
     * title, region id and type, and then a single false flag.
     */
    public void writeToAbstractParcel(AbstractParcel parcel) {
        parcel.writeString(tournamentName);
        parcel.writeString(tournamentKey);
        parcel.writeString(tournamentTitle);
        parcel.writeString(shortTournamentTitle);
        parcel.writeString(leagueTitle);
        parcel.writeBoolean(hideCountdown);
        parcel.writeBoolean(hideLeague);
        parcel.writeBoolean(showInFilterSection);
        parcel.writeBoolean(showInBreadcrumb);
        // A null list is written as size 0, so it reads back as an empty list rather than null.
        List<TournamentSportType> types = tournamentTypes == null ? new ArrayList<TournamentSportType>() : tournamentTypes;
        parcel.writeInt(types.size());
        for (TournamentSportType type : types) {
            parcel.writeString(type.getEntityType());
            parcel.writeString(type.getSportName());
            parcel.writeLong(type.getSportId());
        }
        // Each section writes its own presence flag, so a null section costs one boolean.
        writeEvents(parcel, tournamentsEventsLive);
        writeEvents(parcel, tournamentsEventsMain);
        List<TournamentsLeague> leagues = tournamentsLeagueList == null ? new ArrayList<TournamentsLeague>() : tournamentsLeagueList;
        parcel.writeInt(leagues.size());
        for (TournamentsLeague league : leagues) {
            parcel.writeString(league.getGroupName());
            parcel.writeString(league.getTitleString());
            parcel.writeLong(league.getMainSportId());
            parcel.writeLong(league.getMainRegionId());
            parcel.writeLong(league.getMainLeagueId());
            parcel.writeLong(league.getLiveSportId());
            parcel.writeLong(league.getLiveRegionId());
            parcel.writeLong(league.getLiveLeagueId());
            // Same null-as-empty rule for each league's participants.
            List<TournamentParticipant> participants = league.getParticipants() == null ? new ArrayList<TournamentParticipant>() : league.getParticipants();
            parcel.writeInt(participants.size());
            for (TournamentParticipant participant : participants) {
                writeParticipant(parcel, participant);
            }
        }
        // The flag comes first; the reader checks it before reading the four ids and the two
        // participants.
        parcel.writeBoolean(countdown != null);
        if (countdown != null) {
            parcel.writeLong(countdown.getSportId());
            parcel.writeLong(countdown.getRegionId());
            parcel.writeLong(countdown.getLeagueId());
            parcel.writeLong(countdown.getEventId());
            writeParticipant(parcel, countdown.getParticipantLeft());
            writeParticipant(parcel, countdown.getParticipantRight());
        }
    }

    /**
     * Writes a presence flag and, when the section exists, its title, count and hidden flag;
     * readEvents reads them back in that order.
     */
    private static void writeEvents(AbstractParcel parcel, TournamentsEvents events) {
        parcel.writeBoolean(events != null);
        if (events != null) {
            parcel.writeString(events.getTitle());
            parcel.writeInt(events.getCount());
            parcel.writeBoolean(events.isHidden());
        }
    }

    /**
     * Stops after a false flag without reading further, so the next value is still read from the
     * right position.
     */
    private static TournamentsEvents readEvents(AbstractParcel parcel) {
        if (!parcel.readBoolean()) {
            return null;
        }
        TournamentsEvents events = new TournamentsEvents();
        events.setTitle(parcel.readString());
        events.setCount(parcel.readInt());
        events.setHidden(parcel.readBoolean());
        return events;
    }

    /**
     * Same flag-then-fields layout as writeEvents: title, short title, region id, type.
     */
    private static void writeParticipant(AbstractParcel parcel, TournamentParticipant participant) {
        parcel.writeBoolean(participant != null);
        if (participant != null) {
            parcel.writeString(participant.getTitle());
            parcel.writeString(participant.getShotTitle());
            parcel.writeInt(participant.getRegionId());
            parcel.writeInt(participant.getType());
        }
    }

    private static TournamentParticipant readParticipant(AbstractParcel parcel) {
        if (!parcel.readBoolean()) {
            return null;
        }
        TournamentParticipant participant = new TournamentParticipant();
        participant.setTitle(parcel.readString());
        participant.setShotTitle(parcel.readString());
        participant.setRegionId(parcel.readInt());
        participant.setType(parcel.readInt());
        return participant;
    }

    /**
     * The Sitecore item name, which identifies the tournament.
     */
    public String getId() {
        return tournamentName;
    }

    /**
     * The title shown for the tournament; the item name when Sitecore gives no title.
     */
    public String getName() {
        // For example, a null title with item name "euro" gives "euro". Only null falls back, so
        // an empty title is returned as it is.
        return tournamentTitle != null ? tournamentTitle : tournamentName;
    }

    /**
     * Live means the live events section is present, not hidden and has a count above 0.
     */
    public boolean isLive() {
        return isTournamentEventsLiveExists();
    }

    /**
     * False when hideCountdown is set or no countdown exists; the countdown's participants are not
     * checked.
     */
    public boolean isShowCountdown() {
        return !hideCountdown && countdown != null;
    }

    public boolean isShowTeaser() {
        return teaser != null;
    }

    /**
     * False for both a null list and an empty list.
     */
    public boolean isContainsLeagues() {
        return tournamentsLeagueList != null && !tournamentsLeagueList.isEmpty();
    }

    /**
     * A missing section counts as empty, and so does any count of 0 or below, for example -1.
     */
    public boolean isTournamentEventsLiveEmpty() {
        return tournamentsEventsLive == null || tournamentsEventsLive.getCount() <= 0;
    }

    /**
     * All three must hold: present, not hidden and not empty. A hidden section with count 5 still
     * gives false.
     */
    public boolean isTournamentEventsLiveExists() {
        return tournamentsEventsLive != null && !tournamentsEventsLive.isHidden() && !isTournamentEventsLiveEmpty();
    }

    /**
     * Same rules as the live pair, applied to the main section.
     */
    public boolean isTournamentEventsMainEmpty() {
        return tournamentsEventsMain == null || tournamentsEventsMain.getCount() <= 0;
    }

    /**
     * Present, not hidden and count above 0, as for the live section.
     */
    public boolean isTournamentEventsMainExist() {
        return tournamentsEventsMain != null && !tournamentsEventsMain.isHidden() && !isTournamentEventsMainEmpty();
    }

    /**
     * Returns the same value as getId.
     */
    public String getTournamentName() {
        return tournamentName;
    }

    public void setTournamentName(String tournamentName) {
        this.tournamentName = tournamentName;
    }

    public String getTournamentKey() {
        return tournamentKey;
    }

    public void setTournamentKey(String tournamentKey) {
        this.tournamentKey = tournamentKey;
    }

    /**
     * There is no plain getter; getName reads this with the item-name fallback.
     */
    public void setTournamentTitle(String tournamentTitle) {
        this.tournamentTitle = tournamentTitle;
    }

    public String getShortTournamentTitle() {
        return shortTournamentTitle;
    }

    public void setShortTournamentTitle(String shortTournamentTitle) {
        this.shortTournamentTitle = shortTournamentTitle;
    }

    public String getLeagueTitle() {
        return leagueTitle;
    }

    public void setLeagueTitle(String leagueTitle) {
        this.leagueTitle = leagueTitle;
    }

    /**
     * No plain getter; isShowCountdown and the parcel code read the field.
     */
    public void setHideCountdown(boolean hideCountdown) {
        this.hideCountdown = hideCountdown;
    }

    public boolean isHideLeague() {
        return hideLeague;
    }

    public void setHideLeague(boolean hideLeague) {
        this.hideLeague = hideLeague;
    }

    /**
     * No getter in this class; the parcel code is what writes and reads this field.
     */
    public void setShowInFilterSection(boolean showInFilterSection) {
        this.showInFilterSection = showInFilterSection;
    }

    public boolean isShowInBreadcrumb() {
        return showInBreadcrumb;
    }

    public void setShowInBreadcrumb(boolean showInBreadcrumb) {
        this.showInBreadcrumb = showInBreadcrumb;
    }

    /**
     * Stored as given, without a copy; writeToAbstractParcel treats null as an empty list.
     */
    public void setTournamentTypes(List<TournamentSportType> tournamentTypes) {
        this.tournamentTypes = tournamentTypes;
    }

    public TournamentsEvents getTournamentsEventsLive() {
        return tournamentsEventsLive;
    }

    public void setTournamentsEventsLive(TournamentsEvents tournamentsEventsLive) {
        this.tournamentsEventsLive = tournamentsEventsLive;
    }

    public TournamentsEvents getTournamentsEventsMain() {
        return tournamentsEventsMain;
    }

    public void setTournamentsEventsMain(TournamentsEvents tournamentsEventsMain) {
        this.tournamentsEventsMain = tournamentsEventsMain;
    }

    public List<TournamentsLeague> getTournamentsLeagueList() {
        return tournamentsLeagueList;
    }

    public void setTournamentsLeagueList(List<TournamentsLeague> tournamentsLeagueList) {
        this.tournamentsLeagueList = tournamentsLeagueList;
    }

    public CountdownData getCountdown() {
        return countdown;
    }

    /**
     * Null hides the countdown and is parcelled as a single false flag.
     */
    public void setCountdown(CountdownData countdown) {
        this.countdown = countdown;
    }

    public Teaser getTeaser() {
        return teaser;
    }

    /**
     * Kept in memory alone, because writeToAbstractParcel skips it.
     */
    public void setTeaser(Teaser teaser) {
        this.teaser = teaser;
    }
}
