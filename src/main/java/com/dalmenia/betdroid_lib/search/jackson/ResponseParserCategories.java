package com.dalmenia.betdroid_lib.search.jackson;

import com.dalmenia.betdroid_lib.search.MyAlertsData;
import com.fasterxml.jackson.core.JsonParser;
import com.fasterxml.jackson.core.JsonToken;

import java.util.HashMap;
import java.util.Map;

/**
 * Represents response parser for 'categories' request.
 * 
 * Sample of response: "categories" : [ { "name" : "Soccer", "id" : 75 }, {
 * "name" : "Golf", "id" : 78 }, { "name" : "Radball", "id" : 99 } ]
 * 
 * Result of parsing of this data is map that identifies sport to sport name
 * 
 */
public class ResponseParserCategories extends ResponseParserJackson implements
		IResponseParserCategories {

	/**
	 * Keyed by sport id; a later category with the same id replaces the earlier one.
	 */
	private Map<Long, MyAlertsData> mMap;

	public ResponseParserCategories() {
		mMap = new HashMap<Long, MyAlertsData>();
	}

	@Override
	public Map<Long, MyAlertsData> getCategories() {
		return mMap;
	}

	@Override
	public void onResponseItems(JsonParser parser) throws Exception {
		// Unlike the other parsers, it advances to the value before reading the current name. For
		// a value token Jackson still reports the owning field's name.
		while (parser.nextToken() != JsonToken.END_OBJECT) {
			parser.nextToken();
			String item = parser.getCurrentName();
			if (item.equals("categories")) {
				while (parser.nextToken() != JsonToken.END_ARRAY) {
					MyAlertsData myAlertsData = new MyAlertsData();
					Long sportId = null;
					while (parser.nextToken() != JsonToken.END_OBJECT) {
						item = parser.getCurrentName();
						parser.nextToken();
						if (item.equals("id")) {
							sportId = parser.getValueAsLong();
							myAlertsData.setSportId(sportId);
						} else if (item.equals("name")) {
							String name = parser.getText();
							myAlertsData.setName(name);
						} else {
							parser.skipChildren();
						}
					}
					// populate map
					if (sportId != null) {
						mMap.put(sportId, myAlertsData);
					}
				}
			} else {
				parser.skipChildren();
			}
		}

	}

}
