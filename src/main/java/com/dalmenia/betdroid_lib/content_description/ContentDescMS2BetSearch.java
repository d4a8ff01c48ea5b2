/*
 * Describes a bet search listing for the bet_search_common or az_sports type. The listing is
 * scoped by sport, tournament, region and league ids, and carries navigation, filter and click
 * settings. It can be created empty, from a content item's name and icon, copied, or read from a
 * parcel. Every field it adds is written after the superclass fields in a fixed order that the
 * parcel constructor mirrors. It implements market-filter access so the filter id can be changed
 * from outside.
 */
package com.dalmenia.betdroid_lib.content_description;

import com.dalmenia.betdroid_lib.adapters.MarketFilters;
import com.dalmenia.betdroid_lib.search.AbstractContent;

public class ContentDescMS2BetSearch extends ContentDescription implements FilterableByMarkets {
    /**
     * Nullable ids; a null is preserved through parceling via writeLongObj and readLongObj.
     */
    private Long sportId;
    private Long tournamentId;
    private Long regionId;
    private Long leagueId;
    private Long leagueGroupId;
    private int playableCount;
    private String leagueName;
    private String tournamentKey;
    private boolean sportoverview;

    /**
     * Defaults to true, and only disableSmartNavigation or the setter turns it off.
     */
    private boolean useSmartNavigation = true;
    private boolean isTournamentContent = false;
    private boolean isFromAZSports = false;

    /**
     * New descriptions start on the top-results filter until a filter id is set.
     */
    private int marketFilterId = MarketFilters.TOP_RESULTS.getId();
    private BetSearchContentType betSearchContentType;
    private BetSearchTypeClick clickType;

    public ContentDescMS2BetSearch() {
        super(ContentDescriptionType.bet_search_common);
    }

    @Override
    public ContentDescMS2BetSearch clone() {
        return new ContentDescMS2BetSearch(this);
    }

    /**
     * Takes only the content's name and font icon; all scoping ids stay null.
     */
    public ContentDescMS2BetSearch(AbstractContent abstractContent) {
        super(ContentDescriptionType.bet_search_common);
        setAbstractContent(abstractContent);
    }

    public ContentDescMS2BetSearch(ContentDescriptionType type) {
        super(type);
    }

    public ContentDescMS2BetSearch(ContentDescMS2BetSearch contentDescription) {
        // Keeps the source's type, so an az_sports description stays az_sports when cloned.
        super(contentDescription.type);

        this.carouselType = contentDescription.carouselType;
        this.itemName = contentDescription.itemName;
        this.itemFontIcon = contentDescription.itemFontIcon;
        this.selectedMarketTemplates = contentDescription.selectedMarketTemplates;

        this.sportId = contentDescription.sportId;
        this.tournamentId = contentDescription.tournamentId;
        this.regionId = contentDescription.regionId;
        this.leagueId = contentDescription.leagueId;
        this.leagueGroupId = contentDescription.leagueGroupId;
        this.leagueName = contentDescription.leagueName;
        this.tournamentKey = contentDescription.tournamentKey;
        this.playableCount = contentDescription.playableCount;
        this.sportoverview = contentDescription.sportoverview;
        this.clickType = contentDescription.clickType;
        this.betSearchContentType = contentDescription.betSearchContentType;
        this.useSmartNavigation = contentDescription.useSmartNavigation;
        this.isTournamentContent = contentDescription.isTournamentContent;
        this.marketFilterId = contentDescription.marketFilterId;
        this.isFullBreadcrumb = contentDescription.isFullBreadcrumb;
        this.isFromAZSports = contentDescription.isFromAZSports;
        // Live state goes through the superclass accessor rather than a field in this class.
        this.setHasLiveEvent(contentDescription.hasLiveEvent());
    }

    /**
     * The type comes from the dispatcher, which routes both az_sports and bet_search_common here.
     */
    public ContentDescMS2BetSearch(ContentDescriptionType type, AbstractParcel parcel) {
        super(type, parcel);

        // Reads 17 values, which must match the 17 writes in writeToAbstractParcel one for one.
        // Adding a field means adding it at the same position on both sides.
        this.sportId = parcel.readLongObj();
        this.tournamentId = parcel.readLongObj();
        this.regionId = parcel.readLongObj();
        this.leagueId = parcel.readLongObj();
        this.leagueGroupId = parcel.readLongObj();
        this.playableCount = parcel.readInt();
        this.leagueName = parcel.readString();
        this.tournamentKey = parcel.readString();
        this.sportoverview = parcel.readBoolean();
        // An enum that was null when written comes back as null.
        this.clickType = parcel.readBetSearchTypeClick();
        this.betSearchContentType = parcel.readBetSearchContentType();
        this.useSmartNavigation = parcel.readBoolean();
        this.isTournamentContent = parcel.readBoolean();
        this.marketFilterId = parcel.readInt();
        this.isFullBreadcrumb = parcel.readBoolean();
        this.isFromAZSports = parcel.readBoolean();
        this.setHasLiveEvent(parcel.readBoolean());
    }

    @Override
    public void writeToAbstractParcel(AbstractParcel parcel) {
        super.writeToAbstractParcel(parcel);

        // Order here defines the stream layout; the parcel constructor reads in exactly this
        // order.
        parcel.writeLongObj(sportId);
        parcel.writeLongObj(tournamentId);
        parcel.writeLongObj(regionId);
        parcel.writeLongObj(leagueId);
        parcel.writeLongObj(leagueGroupId);
        parcel.writeInt(playableCount);
        parcel.writeString(leagueName);
        parcel.writeString(tournamentKey);
        parcel.writeBoolean(sportoverview);
        // writeEnum stores -1 for a null enum.
        parcel.writeEnum(clickType);
        parcel.writeEnum(betSearchContentType);
        parcel.writeBoolean(useSmartNavigation);
        parcel.writeBoolean(isTournamentContent);
        parcel.writeInt(marketFilterId);
        parcel.writeBoolean(isFullBreadcrumb);
        parcel.writeBoolean(isFromAZSports);
        parcel.writeBoolean(hasLiveEvent());
    }

    public Long getSportId() {
        return sportId;
    }

    public void setSportId(Long sportId) {
        this.sportId = sportId;
    }

    public Long getTournamentId() {
        return tournamentId;
    }

    public void setTournamentId(Long tournamentId) {
        this.tournamentId = tournamentId;
    }

    public Long getRegionId() {
        return regionId;
    }

    public void setRegionId(Long regionId) {
        this.regionId = regionId;
    }

    public Long getLeagueId() {
        return leagueId;
    }

    public void setLeagueId(Long leagueId) {
        this.leagueId = leagueId;
    }

    public boolean getSportoverview() {
        return sportoverview;
    }

    public void setSportoverview(boolean sportoverview) {
        this.sportoverview = sportoverview;
    }

    @Override
    public String getContentDescriptionStableId() {
        String slash = "_";
        // Built by joining fields with underscores, where a null Long prints as "null".
        // leagueGroupId, leagueName, playableCount, tournamentKey and live state are not included.
        // Two descriptions that differ only in those values therefore share an id.
        return sportId + slash + tournamentId + slash + regionId + slash + leagueId + slash
                + sportoverview + slash + useSmartNavigation + slash + isTournamentContent + slash
                + marketFilterId + "_/" + slash + clickType + slash + betSearchContentType + slash + type + slash + isFromAZSports;
    }

    public void setAbstractContent(AbstractContent abstractContent) {
        // Only the name and icon are copied into the description; no ids are taken from the
        // content.
        this.setItemName(abstractContent.getName());
        this.setItemFontIcon(abstractContent.getFontIcon());
    }

    @Override
    public void disableSmartNavigation() {
        useSmartNavigation = false;
    }

    public boolean isUseSmartNavigation() {
        return useSmartNavigation;
    }

    public void setUseSmartNavigation(boolean useSmartNavigation) {
        this.useSmartNavigation = useSmartNavigation;
    }

    public String getTournamentKey() {
        return tournamentKey;
    }

    public void setTournamentKey(String tournamentKey) {
        this.tournamentKey = tournamentKey;
    }

    public BetSearchTypeClick getClickType() {
        return clickType;
    }

    public void setClickType(BetSearchTypeClick clickType) {
        this.clickType = clickType;
    }

    public BetSearchContentType getBetSearchContentType() {
        return betSearchContentType;
    }

    public void setBetSearchContentType(BetSearchContentType betSearchContentType) {
        this.betSearchContentType = betSearchContentType;
    }

    public void setTournamentContent(boolean tournamentContent) {
        isTournamentContent = tournamentContent;
    }

    public void setLeagueName(String leagueName) {
        this.leagueName = leagueName;
    }

    public void setPlayableCount(int playableCount) {
        this.playableCount = playableCount;
    }

    public void setLeagueGroupId(Long leagueGroupId) {
        this.leagueGroupId = leagueGroupId;
    }

    @Override
    public void setMarketFilterId(int marketFilterId) {
        this.marketFilterId = marketFilterId;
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
}
