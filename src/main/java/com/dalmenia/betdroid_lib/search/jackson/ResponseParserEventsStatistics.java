/*
 * Turns one element of an "EventsStatistics" array into an EventStatistics with home and away team
 * data, each holding match lists, rank and won-lost text. The static parseStatisticElement is the
 * entry point, used by the instance override and directly by ResponseParserBatchStatistic, and it
 * descends through parseTeam, parseArrayMatches, parseMatch and parseScore. Each starts with the
 * parser on its value's START_OBJECT or START_ARRAY and returns on the matching end token, which
 * lets the caller's loop continue. Team and Match are inner classes created through the
 * EventStatistics being built.
 */
package com.dalmenia.betdroid_lib.search.jackson;

import com.dalmenia.betdroid_lib.pos.PosImpl;
import com.dalmenia.betdroid_lib.search.EventStatistics;
import com.fasterxml.jackson.core.JsonParser;
import com.fasterxml.jackson.core.JsonToken;

import java.util.ArrayList;
import java.util.Date;
import java.util.List;

public class ResponseParserEventsStatistics extends ResponseParserStatistics {

	private static final String AFTER_PENALTY_SCORE = "AfterPenaltyScore";
	private static final String AWAY_TEAM = "AwayTeam";
	private static final String CONCEDED = "Conceded";
	private static final String DATE_OF_EVENT = "DateOfEvent";
	private static final String EVENTS_STATISTICS = "EventsStatistics";
	private static final String EVENT_ID = "EventId";
	private static final String EVENT_OUTCOME = "EventOutcome";
	private static final String FULL_TIME_OR_SETS_SCORE = "FullTimeOrSetsScore";
	private static final String HEAD_2_HEAD = "Head2Head";
	private static final String HOME_TEAM = "HomeTeam";
	private static final String LAST_EVENTS = "LastEvents";
	private static final String OVER_TIME_SCORE = "OverTimeScore";
	private static final String RANK = "Rank";
	private static final String SCORED = "Scored";
	private static final String VENDOR_EVENT_ID = "StatVendorEventId";
	private static final String WON_LOST_STATISTICS = "WonLostStatistics";

	@Override
	protected String getRootName() {
		return getRootJsonName();
	}

	/**
	 * Static, so callers such as ResponseParserBatchStatistic get this array key without an
	 * instance.
	 */
	public static String getRootJsonName() {
		return EVENTS_STATISTICS;
	}

	@Override
	protected EventStatistics parseStatisticsElement(JsonParser jp) throws Exception {
		return parseStatisticElement(jp);
	}

	public static EventStatistics parseStatisticElement(JsonParser jp) throws Exception {
		EventStatistics stats = new EventStatistics();
		String fieldName;
		while (jp.nextToken() != JsonToken.END_OBJECT) {
			fieldName = jp.getCurrentName();
			// move from field name to field value
			jp.nextToken();
			if (fieldName.equals(HOME_TEAM)) {
				EventStatistics.Team team = parseTeam(jp, stats);
				stats.setHomeTeam(team);
			} else if (fieldName.equals(AWAY_TEAM)) {
				EventStatistics.Team team = parseTeam(jp, stats);
				stats.setAwayTeam(team);
			} else if (fieldName.equals(VENDOR_EVENT_ID)) {
				// Long.valueOf on the text accepts the id as a JSON number or a numeric string;
				// any other text throws NumberFormatException out of the parse.
				stats.setStatVendorEventId(Long.valueOf(jp.getText()));
			} else if (fieldName.equals(EVENT_ID)) {
				stats.setEventID(Long.valueOf(jp.getText()));
			} else {
				jp.skipChildren();
			}
		}

		return stats;
	}

	private static EventStatistics.Team parseTeam(JsonParser jp, EventStatistics stats) throws Exception {
		// Created through stats, so the Team is bound to the EventStatistics it will be set on.
		EventStatistics.Team team = stats.new Team();
		String fieldName;
		while (jp.nextToken() != JsonToken.END_OBJECT) {
			fieldName = jp.getCurrentName();
			// move from field name to field value
			jp.nextToken();
			// A JSON null reads as the text "null", as does a string "null" in any case; either
			// leaves that field unset, while object and array values read as "{" or "[" and pass
			// through.
			if (jp.getText().equalsIgnoreCase("null")) {
				continue;
			}
			if (fieldName.equals(HEAD_2_HEAD)) {
				List<EventStatistics.Match> head2head = parseArrayMatches(jp, stats);
				team.setHeadToHead(head2head);
			} else if (fieldName.equals(LAST_EVENTS)) {
				List<EventStatistics.Match> lastMatches = parseArrayMatches(jp, stats);
				team.setLastEvents(lastMatches);
			} else if (fieldName.equals(RANK)) {
				String rank = jp.getText();
				team.setRank(rank);
			} else if (fieldName.equals(WON_LOST_STATISTICS)) {
				String wonLostStatistics = jp.getText();
				team.setWonLostStatistics(wonLostStatistics);
			} else {
				jp.skipChildren();
			}
		}

		return team;
	}

	private static List<EventStatistics.Match> parseArrayMatches(JsonParser jp, EventStatistics stats) throws Exception {
		List<EventStatistics.Match> matches = new ArrayList<EventStatistics.Match>();
		// An empty array yields an empty list, not null.
		while (jp.nextToken() != JsonToken.END_ARRAY) {
			EventStatistics.Match match = parseMatch(jp, stats);
			matches.add(match);
		}
		return matches;
	}

	private static EventStatistics.Match parseMatch(JsonParser jp, EventStatistics stats) throws Exception {
		EventStatistics.Match match = stats.new Match();
		String fieldName;
		while (jp.nextToken() != JsonToken.END_OBJECT) {
			fieldName = jp.getCurrentName();
			// move from field name to field value
			jp.nextToken();
			if (jp.getText().equalsIgnoreCase("null")) {
				continue;
			}
			if (fieldName.equals(AFTER_PENALTY_SCORE)) {
				match.setAfterPenaltyScore(parseScore(jp));
			} else if (fieldName.equals(DATE_OF_EVENT)) {
				Date date = PosImpl.parseOnDateData(jp.getText());
				match.setDateOfEvent(date);
			} else if (fieldName.equals(EVENT_OUTCOME)) {
				// Integer.parseInt on the text accepts a number or a numeric string; anything else
				// throws.
				match.setEventOutcome(Integer.parseInt(jp.getText()));
			} else if (fieldName.equals(FULL_TIME_OR_SETS_SCORE)) {
				match.setFullTimeOrSetsScore(parseScore(jp));
			} else if (fieldName.equals(OVER_TIME_SCORE)) {
				match.setOverTimeScore(parseScore(jp));
			} else {
				jp.skipChildren();
			}
		}

		return match;
	}

	/**
	 * Reads the score object into a pair with conceded at index 0 and scored at index 1, e.g.
	 * {"Scored":"3","Conceded":"1"} gives [1, 3]; a missing key stays 0. No null check is made
	 * here, so each present value must parse as an integer.
	 */
	private static int[] parseScore(JsonParser jp) throws Exception {
		int[] score = new int[2];
		String fieldName;
		while (jp.nextToken() != JsonToken.END_OBJECT) {
			fieldName = jp.getCurrentName();
			// move from field name to field value
			jp.nextToken();
			if (fieldName.equals(CONCEDED)) {
				score[0] = Integer.parseInt(jp.getText());
			} else if (fieldName.equals(SCORED)) {
				score[1] = Integer.parseInt(jp.getText());
			} else {
				jp.skipChildren();
			}
		}
		return score;
	}
}
