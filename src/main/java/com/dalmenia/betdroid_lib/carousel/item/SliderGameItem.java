/*
 * Carousel item of type SLIDER_GAME that adds an integer game id, written under "slider_game_id"
 * after the parent's JSON fields and used as its only equality key.
 */
package com.dalmenia.betdroid_lib.carousel.item;

import com.dalmenia.betdroid_lib.carousel.CarouselType;

import org.json.JSONException;
import org.json.JSONObject;

public class SliderGameItem extends DefaultCarouselItem {

    private static final String JSON_GAME_ID = "slider_game_id";

    private int mGameId;

    public SliderGameItem(int gameId, String name, String icon) {
        super(CarouselType.SLIDER_GAME, name, icon);
        mGameId = gameId;
    }

    /**
     * The JSON must hold an int "slider_game_id", or JSONException is thrown.
     */
    public SliderGameItem(String rawData) throws JSONException {
        super(rawData);
        JSONObject jsonObject = new JSONObject(rawData);
        mGameId = jsonObject.getInt(JSON_GAME_ID);
    }

    /**
     * Any SliderGameItem with the same game id is equal, whatever its name or icon; objects of
     * other classes never are.
     */
    @Override
    public boolean equals(Object o) {
        if (!(o instanceof SliderGameItem)) return false;
        int anotherGameId = ((SliderGameItem) o).getGameId();
        return anotherGameId == mGameId;
    }

    @Override
    public void fillJsonObject(JSONObject jsonObject) throws JSONException {
        super.fillJsonObject(jsonObject);
        jsonObject.put(JSON_GAME_ID, mGameId);
    }

    public int getGameId() {
        return mGameId;
    }
}
