/*
 * Describes a special tournament page backed by a TournamentData object, with an adjustable market
 * filter and optional sport id and name. Both the direct and the parcel constructors fix the
 * carousel type to TOURNAMENT and take the item name from the tournament's short title. Only the
 * tournament data and the filter id are parceled after the superclass fields. The stable id
 * combines tournament and page fields so that different tournaments or filters produce different
 * ids.
 */
package com.dalmenia.betdroid_lib.content_description;

import com.dalmenia.betdroid_lib.adapters.MarketFilters;
import com.dalmenia.betdroid_lib.carousel.CarouselType;
import com.dalmenia.betdroid_lib.pos.tournament.TournamentData;

public final class ContentDescTournament extends ContentDescription implements FilterableByMarkets {
    private final TournamentData tournamentData;
    private boolean isFromAZSports;
    private int marketFilterId = MarketFilters.TOP_RESULTS.getId();
    /**
     * -1 is the initial value; it and sportName are not parceled, so after a parcel or JSON round
     * trip they return to -1 and null, and isFromAZSports to false.
     */
    private Long sportId = -1L;
    private String sportName;

    @Override
    public ContentDescTournament clone() {
        // The copy refers to the same tournamentData object, while sport and filter fields are
        // copied individually.
        ContentDescTournament cpy = new ContentDescTournament(tournamentData);
        cpy.setMarketFilterId(this.marketFilterId);
        cpy.sportId = this.sportId;
        cpy.sportName = this.sportName;
        cpy.isFromAZSports = this.isFromAZSports;
        // Superclass state is carried over by copyFieldsTo after the subclass fields are set.
        copyFieldsTo(cpy);
        return cpy;
    }

    public ContentDescTournament(AbstractParcel parcel) {
        super(ContentDescriptionType.special_tournament_page, parcel);
        // TournamentData reads its own block right after the superclass fields, mirroring
        // tournamentData.writeToAbstractParcel.
        tournamentData = new TournamentData(parcel);
        this.marketFilterId = parcel.readInt();
        // These display values are not read from the stream; they are rebuilt here just as in the
        // other constructor.
        carouselType = CarouselType.TOURNAMENT;
        itemFontIcon = "\ue999";
        itemName = tournamentData.getShortTournamentTitle();
    }

    @Override
    public void writeToAbstractParcel(AbstractParcel parcel) {
        super.writeToAbstractParcel(parcel);
        // The filter id follows the tournament block, matching the read order in the parcel
        // constructor.
        tournamentData.writeToAbstractParcel(parcel);
        parcel.writeInt(marketFilterId);
    }

    public ContentDescTournament(TournamentData tournamentData) {
        super(ContentDescriptionType.special_tournament_page);
        // The title is read from tournamentData right away, so it must be non-null here.
        this.tournamentData = tournamentData;
        carouselType = CarouselType.TOURNAMENT;
        itemFontIcon = "\ue999";
        itemName = tournamentData.getShortTournamentTitle();
    }

    @Override
    public String getContentDescriptionStableId() {
        // Joins the tournament's name, key, id and live flag with the filter, type, carousel type
        // and sport fields, separated by underscores. A null sportName appears as "null".
        StringBuilder sb = new StringBuilder();
        if (tournamentData != null) {
            sb.append(tournamentData.getName());
            sb.append("_");
            sb.append(tournamentData.getTournamentKey());
            sb.append("_");
            sb.append(tournamentData.getId());
            sb.append("_");
            sb.append(tournamentData.isLive());
            sb.append("_");
            sb.append(marketFilterId);
            sb.append("_");
            sb.append(type);
            sb.append("_");
            sb.append(carouselType);
            sb.append("_");
            sb.append(type);
            sb.append("_");
            sb.append(carouselType);
            sb.append("_");
            sb.append(sportId);
            sb.append("_");
            sb.append(sportName);
        } else {
            sb.append("_");
            sb.append(marketFilterId);
            sb.append(type);
            sb.append("_");
            sb.append(carouselType);
            sb.append("_");
            sb.append(sportId);
            sb.append("_");
            sb.append(sportName);
        }
        return sb.toString();
    }

    public TournamentData getTournamentData() {
        return tournamentData;
    }

    public boolean isFromAZSports() {
        return isFromAZSports;
    }

    public void setIsFromAZSports(boolean isFromAZSports) {
        this.isFromAZSports = isFromAZSports;
    }

    @Override
    public int getMarketFilterId() {
        return marketFilterId;
    }

    @Override
    public void setMarketFilterId(int marketFilterId) {
        this.marketFilterId = marketFilterId;
    }

    public Long getSportId() {
        return sportId;
    }

    public void setSportId(Long sportId) {
        this.sportId = sportId;
    }

    public String getSportName() {
        return sportName;
    }

    public void setSportName(String sportName) {
        this.sportName = sportName;
    }
}
