/*
 * Reads a batch statistics response from a stream with Jackson's streaming parser, keeping event
 * statistics, league statistics and connection data chosen by each entry's "id" value. parse walks
 * the root object's "Entries" array and hands the parser, positioned just after the "id" value, to
 * one sub-parser. That sub-parser reads the rest of the entry up to its closing brace, so the loop
 * in parse resumes on the next entry. The sub-parsers store into fields that
 * getEventDetailsStatisticsData bundles, so its result reflects only what parse has already read.
 */
package com.dalmenia.betdroid_lib.search.jackson;

import com.dalmenia.betdroid_lib.pos.EventDetailsStatisticsData;
import com.dalmenia.betdroid_lib.runningball.RunningBallConnectionData;
import com.dalmenia.betdroid_lib.search.Statistics;
import com.fasterxml.jackson.core.JsonFactory;
import com.fasterxml.jackson.core.JsonParser;
import com.fasterxml.jackson.core.JsonToken;

import java.io.IOException;
import java.io.InputStream;
import java.util.ArrayList;
import java.util.List;

import org.json.JSONException;

public class ResponseParserBatchStatistic implements ResponseParser {

	public static final String EVENT_STATISTIC = "event_statistic";
	public static final String LEAGUE_STATISTIC = "league_statistic";
	public static final String RUNNING_BALL = "running_ball";
	/**
	 * Stays null until an event_statistic entry is read; each such entry replaces the list rather
	 * than adding to it.
	 */
	private List<Statistics> eventsStatistic;
	private List<Statistics> leaguesStatistics;
	/**
	 * Null until a running_ball entry is read through to its end without an exception.
	 */
	private RunningBallConnectionData runningBallData;

	@Override
	public void parse(InputStream is) throws JSONException {
		try {
			JsonFactory f = new JsonFactory();
			JsonParser jp = f.createJsonParser(is);
			JsonToken current;

			current = jp.nextToken();

			// Any other first token, including null for an empty stream, is rejected before any
			// field is read.
			if (current != JsonToken.START_OBJECT) {
				throw new JSONException("Error: root should be object.");
			}

			while (jp.nextToken() != JsonToken.END_OBJECT) {
				String fieldName = jp.getCurrentName();
				// move from field name to field value
				jp.nextToken();
				if (fieldName.equals("Entries")) {
					String fieldValue;
					// Steps past START_ARRAY onto the first entry's START_OBJECT, or onto
					// END_ARRAY when the array is empty; the break then leaves the root loop too,
					// so root fields after an empty "Entries" are not read.
					jp.nextToken();
					if (jp.getCurrentToken() == JsonToken.END_ARRAY) {
						// empty array
						break;
					}
					while (jp.nextToken() != JsonToken.END_ARRAY) {
						JsonToken jp_token = jp.getCurrentToken();
						// The first entry's START_OBJECT was already consumed by the step before
						// this loop, so that entry starts here on its first field name; later
						// entries arrive on START_OBJECT and need this extra step to reach their
						// first field.
						if (jp_token == JsonToken.START_OBJECT) {
							jp.nextToken();
						}
						fieldName = jp.getCurrentName();
						// move from field name to field value
						jp.nextToken();
						// Each sub-parser reads the entry's remaining fields up to its END_OBJECT,
						// so the continue lands the next loop step on the following entry or on
						// END_ARRAY.
						if (fieldName.equals("id")) {
							fieldValue = jp.getText();
							if (fieldValue.equals(EVENT_STATISTIC)) {
								parseEventStatistic(jp);
								continue;
							} else if (fieldValue.equals(LEAGUE_STATISTIC)) {
								parseLeagueStatistic(jp);
								continue;
							} else if (fieldValue.equals(RUNNING_BALL)) {
								parseRunningBall(jp);
								continue;
							}
						}
						// Entries with an unknown or non-first "id" are skipped from the current
						// value through the entry's closing brace, as a sub-parser would leave it.
						jp.skipChildren();
						while (jp.nextToken() != JsonToken.END_OBJECT) {
							// move from field name to field value
							jp.nextToken();
							jp.skipChildren();
						}
					}
				} else {
					jp.skipChildren();
				}
			}
		} catch (Exception e) {
			// Every failure, including the JSONException thrown above for a bad root, is rewrapped
			// as a new JSONException whose message holds the original's toString.
			throw new JSONException("Error:" + e);
		} finally {
			try {
				// The stream is closed on every path, and a failure while closing is ignored so it
				// cannot replace the result or the exception from parsing.
				is.close();
			} catch (Exception e) {

			}
		}
	}

	/**
	 * Reads one event_statistic entry after its "id", up to the entry's END_OBJECT, collecting
	 * each element of "Statistics" then the events array through
	 * ResponseParserEventsStatistics.parseStatisticElement, which starts at an element's
	 * START_OBJECT and stops at its END_OBJECT. Errors are printed and not passed on, so the list
	 * keeps the elements added before the failure and parse goes on from wherever the parser
	 * stopped.
	 */
	private void parseEventStatistic(JsonParser jp) {
		String fieldName;
		eventsStatistic = new ArrayList<Statistics>();
		try {
			while (jp.nextToken() != JsonToken.END_OBJECT) {
				fieldName = jp.getCurrentName();
				// move from field name to field value
				jp.nextToken();

				if (fieldName.equals("Statistics")) {
					while (jp.nextToken() != JsonToken.END_OBJECT) {
						fieldName = jp.getCurrentName();
						// move from field name to field value
						jp.nextToken();

						if (fieldName.equals(ResponseParserEventsStatistics.getRootJsonName())) {
							while (jp.nextToken() != JsonToken.END_ARRAY) {
								Statistics stats = ResponseParserEventsStatistics.parseStatisticElement(jp);
								eventsStatistic.add(stats);
							}
						} else {
							jp.skipChildren();
						}
					}
				} else {
					jp.skipChildren();
				}
			}
		} catch (IOException e) {
			e.printStackTrace();
		} catch (Exception e) {
			e.printStackTrace();
		}
	}

	/**
	 * Same walk as parseEventStatistic, but the array key comes from
	 * ResponseParserLeaguesStatistics.getRootJsonName and its elements from that class's
	 * parseStatisticElement.
	 */
	private void parseLeagueStatistic(JsonParser jp) {
		String fieldName;
		leaguesStatistics = new ArrayList<Statistics>();
		try {
			while (jp.nextToken() != JsonToken.END_OBJECT) {
				fieldName = jp.getCurrentName();
				// move from field name to field value
				jp.nextToken();

				if (fieldName.equals("Statistics")) {
					while (jp.nextToken() != JsonToken.END_OBJECT) {
						fieldName = jp.getCurrentName();
						// move from field name to field value
						jp.nextToken();

						if (fieldName.equals(ResponseParserLeaguesStatistics.getRootJsonName())) {
							while (jp.nextToken() != JsonToken.END_ARRAY) {
								Statistics stats = ResponseParserLeaguesStatistics.parseStatisticElement(jp);
								leaguesStatistics.add(stats);
							}
						} else {
							jp.skipChildren();
						}
					}
				} else {
					jp.skipChildren();
				}
			}
		} catch (IOException e) {
			e.printStackTrace();
		} catch (Exception e) {
			e.printStackTrace();
		}
	}

	/**
	 * Collects Error, IpAddress and Token as text from the entry's "ConnectionInformation" object;
	 * any key that is absent stays null.
	 */
	private void parseRunningBall(JsonParser jp) {
		String fieldName, Error = null, IpAddress = null, Token = null;
		try {
			while (jp.nextToken() != JsonToken.END_OBJECT) {
				fieldName = jp.getCurrentName();
				// move from field name to field value
				jp.nextToken();

				if (fieldName.equals("ConnectionInformation")) {
					while (jp.nextToken() != JsonToken.END_OBJECT) {
						fieldName = jp.getCurrentName();
						// move from field name to field value
						jp.nextToken();

						if (fieldName.equals("Error")) {
							Error = jp.getText();
						} else if (fieldName.equals("IpAddress")) {
							IpAddress = jp.getText();
						} else if (fieldName.equals("Token")) {
							Token = jp.getText();
						} else {
							jp.skipChildren();
						}
					}
				} else {
					jp.skipChildren();
				}
			}
			// Built only after the whole entry is read; an exception on the way is swallowed and
			// leaves runningBallData as it was.
			runningBallData = new RunningBallConnectionData(Error, IpAddress, Token);
		} catch (Exception e) {
		}
	}

	/**
	 * Returns a new holder on each call; a category with no matching entry is passed as null.
	 */
	public EventDetailsStatisticsData getEventDetailsStatisticsData() {
		return new EventDetailsStatisticsData(eventsStatistic, leaguesStatistics, runningBallData);
	}
}
