/*
 * Parses the favorites array of a favourites overview response into a map. Each entry's favorite
 * string maps to a Favourite.Overview holding event count, sport, participant names, location and
 * live status. Entries without a favorite key are dropped, and a repeated key keeps the later
 * entry. getFavouritesOverviewData returns the same map that parsing fills.
 */
package com.dalmenia.betdroid_lib.search.jackson;

import com.dalmenia.betdroid_lib.favourites.Favourite;
import com.fasterxml.jackson.core.JsonParser;
import com.fasterxml.jackson.core.JsonToken;

import java.util.HashMap;
import java.util.Map;

/**
 * This class is parser for favourites overview data response
 */
public class ResponseParserFavouritesOverview extends ResponseParserJackson {

	Map<String, Favourite.Overview> mDataMap;

	public ResponseParserFavouritesOverview() {
		mDataMap = new HashMap<String, Favourite.Overview>();
	}

	public Map<String, Favourite.Overview> getFavouritesOverviewData() {
		return mDataMap;
	}

	@Override
	public void onResponseItems(JsonParser parser) throws Exception {

		while (parser.nextToken() != JsonToken.END_OBJECT) {
			String item = parser.getCurrentName();
			parser.nextToken();
			if (item.equals("favorites")) {
				while (parser.nextToken() != JsonToken.END_ARRAY) {
					Favourite.Overview data = new Favourite.Overview();
					String key = null;
					while (parser.nextToken() != JsonToken.END_OBJECT) {
						item = parser.getCurrentName();
						parser.nextToken();
						if (item.equals("favorite")) {
							key = parser.getText();
						} else if (item.equals("events_count")) {
							data.eventsCount = parser.getIntValue();
						} else if (item.equals("sports")) {
							// sports, participant and location are each read as a single object,
							// field by field, until its closing brace.
							while (parser.nextToken() != JsonToken.END_OBJECT) {
								item = parser.getCurrentName();
								parser.nextToken();
								if (item.equals("id")) {
									data.sportID = parser.getLongValue();
								} else if (item.equals("name")) {
									data.sportName = parser.getText();
								} else {
									parser.skipChildren();
								}
							}
						} else if (item.equals("participant")) {
							while (parser.nextToken() != JsonToken.END_OBJECT) {
								item = parser.getCurrentName();
								parser.nextToken();
								if (item.equals("name")) {
									data.fullName = parser.getText();
								} else if (item.equals("short_name")) {
									data.shortName = parser.getText();
								} else {
									parser.skipChildren();
								}
							}
						} else if (item.equals("location")) {
							while (parser.nextToken() != JsonToken.END_OBJECT) {
								item = parser.getCurrentName();
								parser.nextToken();
								if (item.equals("id")) {
									data.regionID = parser.getLongValue();
								} else if (item.equals("name")) {
									data.regionName = parser.getText();
								} else if (item.equals("region")) {
									// region fills the region name only when no name has been read
									// yet and the value is a string. A later name field still
									// overwrites it, and an object-valued region is skipped.
									if (data.regionName == null && parser.getCurrentToken() == JsonToken.VALUE_STRING) {
										data.regionName = parser.getText();
									} else {
										parser.skipChildren();
									}
								} else {
									parser.skipChildren();
								}
							}
						} else if (item.equals("league_type")) {
							// Only league types live and mixed mark the favourite as live. Any
							// other text leaves isLive false.
							String leagueType = parser.getText();
							data.isLive = leagueType.equals("live")
									|| leagueType.equals("mixed");
						} else {
							parser.skipChildren();
						}

					}

					// The key may arrive after other fields, so the entry is stored only once its
					// object has closed.
					if (key != null) {
						mDataMap.put(key, data);
					}
				}
			} else {
				parser.skipChildren();
			}
		}
	}

}
