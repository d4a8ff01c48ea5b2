/*
 * Carousel item of type TOURNAMENT keyed by a tournament key, which it writes under
 * "tournament_key" next to the parent's JSON fields and uses as its only equality key. Items built
 * from TournamentData keep that data for getContentDescription.
 */
package com.dalmenia.betdroid_lib.carousel.item;

import com.dalmenia.betdroid_lib.carousel.CarouselType;
import com.dalmenia.betdroid_lib.content_description.ContentDescTournament;
import com.dalmenia.betdroid_lib.pos.tournament.TournamentData;

import org.json.JSONException;
import org.json.JSONObject;

public class TournamentCarouselItem extends DefaultCarouselItem {

    private static final String JSON_TOURNAMENT_KEY = "tournament_key";

    private String mTournamentKey;
    /**
     * Set only by the TournamentData constructor.
     */
    private TournamentData mTournamentData;

    public TournamentCarouselItem(TournamentData tournamentData) {
        // Every item built this way gets the same fixed icon code rather than one taken from the
        // data.
        super(CarouselType.TOURNAMENT, tournamentData.getName(), "\ue999");
        mTournamentData = tournamentData;
        mTournamentKey = tournamentData.getTournamentKey();
    }

    /**
     * Items read from JSON have no TournamentData, so getContentDescription only gets a null to
     * work with; getTournamentName gives the name saved with the item.
     */
    public TournamentCarouselItem(String jsonData) throws JSONException {
        super(jsonData);
        JSONObject jsonObject = new JSONObject(jsonData);
        mTournamentKey = jsonObject.getString(JSON_TOURNAMENT_KEY);
    }

    /**
     * Any TournamentCarouselItem whose key equals this one matches; name and data are ignored.
     */
    @Override
    public boolean equals(Object o) {
        return (o instanceof TournamentCarouselItem)
                && ((TournamentCarouselItem)o).getTournamentKey().equals(mTournamentKey);
    }

    @Override
    public void fillJsonObject(JSONObject jsonObject) throws JSONException {
        super.fillJsonObject(jsonObject);
        jsonObject.put(JSON_TOURNAMENT_KEY, mTournamentKey);
    }

    /**
     * Creates a new description on each call from whatever TournamentData this item holds.
     */
    @Override
    public ContentDescTournament getContentDescription() {
        return new ContentDescTournament(mTournamentData);
    }

    public String getTournamentKey() {
        return mTournamentKey;
    }

    /**
     * Returns the name held by the parent, the same value as getName.
     */
    public String getTournamentName() {
        return getName();
    }
}
