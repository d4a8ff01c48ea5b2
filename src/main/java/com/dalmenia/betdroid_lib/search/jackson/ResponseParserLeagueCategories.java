/*
 * Builds the alert category map from the sports parsed by ResponseParserSports, with one entry per
 * league keyed by league id. Each entry carries the enclosing sport's id and the league's group
 * id, name, region and sport name. Leagues sharing a positive group id, even across different
 * sports, are reduced to the first one seen.
 */
package com.dalmenia.betdroid_lib.search.jackson;

import androidx.collection.LongSparseArray;

import com.dalmenia.betdroid_lib.search.League;
import com.dalmenia.betdroid_lib.search.MyAlertsData;
import com.dalmenia.betdroid_lib.search.Sport;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * 
 * This class obtains unique list of League from the parsed sports
 */
public class ResponseParserLeagueCategories extends ResponseParserSports
	implements IResponseParserCategories {

	/**
	 * Null or non-positive group ids always pass. A positive one passes only on first sight and is
	 * then recorded, so later leagues with that id return false.
	 */
	private boolean isLeagueNotDuplicate(League league, LongSparseArray<Boolean> leaguesGroupMap) {

		if (league.getGroupId() == null) {
			// if we don't know if this league has group id then we need to show it
			return true;
		}

		if (league.getGroupId() > 0) {
			int index = leaguesGroupMap
				.indexOfKey(league.getGroupId());
			if (index < 0) {
				leaguesGroupMap.append(league.getGroupId(), true);
				return true;
			}
			return false;
		} else {
			return true;
		}
	}

	@Override
	public Map<Long, MyAlertsData> getCategories() {
		List<Sport> sports = getSports();
		LongSparseArray<Boolean> leaguesGroupMap = new LongSparseArray<>();
		Map<Long, MyAlertsData> map = new HashMap<>();
		List<League> leagues;
		for (Sport sport : sports) {
			leagues = sport.getLeagues();
			for (League league : leagues) {
				if (isLeagueNotDuplicate(league, leaguesGroupMap)) {
					MyAlertsData value = new MyAlertsData(sport.getId(), league
						.getId(), league.getGroupId(), league.getName());
					value.setRegionName(league.getRegionName());
					value.setSportName(league.getSportName());
					map.put(league.getId(), value);
				}
			}
		}
		return map;
	}
}
