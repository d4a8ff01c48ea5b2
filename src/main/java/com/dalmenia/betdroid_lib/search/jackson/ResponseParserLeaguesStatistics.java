/*
 * Reads a league statistics JSON object from a streaming Jackson parser into a LeagueStatistics,
 * walking the tokens by hand. parseStatisticElement reads the top-level fields and passes the
 * "Rows" array to parseLeagueTable, which calls parseRow for each element, which calls parseTeam
 * for the nested "Team" object. Each loop reads a field name, moves to its value, skips values
 * whose text is "null", and calls skipChildren for unknown fields. The caller must leave the
 * parser on the object's START_OBJECT, and each method returns with the parser on the closing
 * token of what it consumed.
 */
package com.dalmenia.betdroid_lib.search.jackson;

import com.dalmenia.betdroid_lib.pos.PosImpl;
import com.dalmenia.betdroid_lib.search.LeagueStatistics;
import com.dalmenia.betdroid_lib.search.LeagueStatistics.LeagueTableRow;
import com.dalmenia.betdroid_lib.search.LeagueStatistics.Team;
import com.fasterxml.jackson.core.JsonParser;
import com.fasterxml.jackson.core.JsonToken;

import java.util.ArrayList;
import java.util.Date;
import java.util.List;

public class ResponseParserLeaguesStatistics extends ResponseParserStatistics {
	
	//League Statistics
	private static final String LEAGUE_STATISTICS = "LeaguesStatistics";
	/**
	 * Top-level keys, compared with case-sensitive equals, so a key with different casing falls
	 * through to skipChildren.
	 */
	private static final String BWIN_LEAGUE_ID = "BwinLeagueId";
	private static final String STAT_VENDOR_LAUNCH_URL = "StatVendorLaunchUrl";
	private static final String STAT_VENDOR_LEAGUE_ID = "StatVendorLeagueId";
	private static final String ROUND_NUMBER = "RoundNumber";
	private static final String GENERATED_AT = "GeneratedAt";
	private static final String ROWS = "Rows";

	//LeagueTableRow
	private static final String CHANGE_TOTAL = "ChangeTotal";
	private static final String CONF_LOSS_TOTAL = "ConfLossTotal";
	private static final String CONF_WIN_TOTAL = "ConfWinTotal";
	private static final String DRAW_TOTAL = "DrawTotal";
	private static final String GOALS_AGAINST = "GoalsAgainst";
	private static final String GOALS_FOR = "GoalsFor";
	private static final String GOALS_TOTAL = "GoalsTotal";
	private static final String LOSS_AFTER_PENALTY = "LossAfterPenalty";
	private static final String LOSS_LAST_10 = "LossLast10";
	private static final String LOSS_NOT_TOTAL = "LossNotTotal";
	private static final String LOSS_OVER_TIME = "LossOverTime";
	private static final String LOSS_TOTAL = "LossTotal";
	private static final String MATCHES_TOTAL = "MatchesTotal";
	private static final String PERCENTAGE = "Percentage";
	private static final String POINTS = "Points";
	private static final String POINTS_TOTAL = "PointsTotal";
	private static final String POSITION_TOTAL = "PositionTotal";
	private static final String STREAK = "Streak";
	private static final String WIN_AFTER_PENALTY = "WinAfterPenalty";
	private static final String WIN_LAST_10 = "WinLast10";
	private static final String WIN_OVER_TIME = "WinOverTime";
	private static final String WIN_TOTAL = "WinTotal";
	private static final String TEAM = "Team";

	//Team
	private static final String BET_RADAR_TEAM_ID = "BetRadarTeamId";
	/**
	 * Keys inside the nested Team object.
	 */
	private static final String NAME = "Name";
	private static final String NAME_TRANSLATION = "NameTranslations";

	@Override
	protected String getRootName() {
		// Delegates to the static accessor so the same root name is available without an instance.
		return getRootJsonName();
	}

    public static String getRootJsonName() {
        return LEAGUE_STATISTICS;
    }

	@Override
	protected LeagueStatistics parseStatisticsElement(JsonParser jp) throws Exception {
		return parseStatisticElement(jp);
	}

    /**
     * Precondition: the current token is the object's START_OBJECT, so the first nextToken yields
     * a FIELD_NAME; returns with the parser on the matching END_OBJECT.
     */
    public static LeagueStatistics parseStatisticElement(JsonParser jp) throws Exception {
        LeagueStatistics stats = new LeagueStatistics();
        
        String fieldName;
    	// Each pass consumes two tokens, the FIELD_NAME and then its value, so the loop only sees
    	// END_OBJECT at the close of this object.
    	while(jp.nextToken() != JsonToken.END_OBJECT) {
    		fieldName = jp.getCurrentName();
    		jp.nextToken();
    		// A JSON null has the text "null", and so does a string "null" or "NULL"; either way
    		// the setter is not called and the field keeps its default.
    		if(jp.getText().equalsIgnoreCase("null")) continue;
    		
    		
    		if(fieldName.equals(BWIN_LEAGUE_ID)){
    			// Numeric text goes through Long.valueOf, e.g. 4521 becomes 4521L; text that is
    			// not a whole number throws NumberFormatException, which propagates out of the
    			// parse.
    			stats.setLeagueID(Long.valueOf(jp.getText()));
    		} else if(fieldName.equals(GENERATED_AT)) {
    			Date date = PosImpl.parseOnDateData(jp.getText());
    			stats.setGeneratedAt(date);
    		} else if(fieldName.equals(ROUND_NUMBER)) {
    			stats.setRoundNumber(Integer.valueOf(jp.getText()));
    		} else if(fieldName.equals(ROWS)) {
    			// The current token is START_ARRAY here; parseLeagueTable reads through the
    			// matching END_ARRAY, keeping this loop on field boundaries.
    			List<LeagueTableRow> table = parseLeagueTable(jp, stats);
    			stats.setTableRows(table);
    		} else if(fieldName.equals(STAT_VENDOR_LAUNCH_URL)) {
    			stats.setStatVendorLaunchUrl(jp.getText());
    		} else if(fieldName.equals(STAT_VENDOR_LEAGUE_ID)) {
    			stats.setStatVendorLeagueId(Long.valueOf(jp.getText()));
    		} else {
    			// On a scalar this does nothing; on START_OBJECT or START_ARRAY it jumps to the
    			// matching end token, so nested unknown content never reaches the field-name read.
    			jp.skipChildren();
    		}
    	}
        
		return stats;
	}
    
    private static List<LeagueTableRow> parseLeagueTable(JsonParser jp, LeagueStatistics stats) throws Exception {
    	List<LeagueTableRow> table = new ArrayList<LeagueTableRow>();
    	
    	// Each nextToken lands on a row's START_OBJECT, which parseRow then reads to its
    	// END_OBJECT; an empty array gives an empty list.
    	while(jp.nextToken() != JsonToken.END_ARRAY) {
    		LeagueTableRow row = parseRow(jp, stats);
    		table.add(row);
    	}
    	
    	return table;
    }
    
    private static LeagueTableRow parseRow(JsonParser jp, LeagueStatistics stats) throws Exception{
    	// LeagueTableRow is an inner class, so each row is bound to the LeagueStatistics being
    	// built.
    	LeagueTableRow row = stats.new LeagueTableRow();

    	String fieldName;
    	while(jp.nextToken() != JsonToken.END_OBJECT) {
    		fieldName = jp.getCurrentName();
    		jp.nextToken();
    		if(jp.getText().equalsIgnoreCase("null")) continue;
    		
    		if(fieldName.equals(CHANGE_TOTAL)){
    			row.setChangeTotal(Integer.valueOf(jp.getText()));
    		} else if(fieldName.equals(CONF_LOSS_TOTAL)) {
    			row.setConfLossTotal(Integer.valueOf(jp.getText()));
    		} else if(fieldName.equals(CONF_WIN_TOTAL)) {
    			row.setConfWinTotal(Integer.valueOf(jp.getText()));
    		} else if(fieldName.equals(DRAW_TOTAL)) {
    			row.setDrawTotal(Integer.valueOf(jp.getText()));
    		} else if(fieldName.equals(GOALS_AGAINST)) {
    			// The goal fields are stored as raw token text, with no numeric conversion.
    			row.setGoalsAgainst(jp.getText());
    		} else if(fieldName.equals(GOALS_FOR)) {
    			row.setGoalsFor(jp.getText());
    		} else if(fieldName.equals(GOALS_TOTAL)) {
    			row.setGoalsTotal(jp.getText());
    		} else if(fieldName.equals(LOSS_AFTER_PENALTY)) {
    			row.setLossAfterPenalty(Integer.valueOf(jp.getText()));
    		} else if(fieldName.equals(LOSS_LAST_10)) {
    			row.setLossLast10(Integer.valueOf(jp.getText()));
    		} else if(fieldName.equals(LOSS_NOT_TOTAL)) {
    			row.setLossNotTotal(Integer.valueOf(jp.getText()));
    		} else if(fieldName.equals(LOSS_OVER_TIME)) {
    			row.setLossOverTime(Integer.valueOf(jp.getText()));
    		} else if(fieldName.equals(LOSS_TOTAL)) {
    			row.setLossTotal(Integer.valueOf(jp.getText()));
    		} else if(fieldName.equals(MATCHES_TOTAL)) {
    			row.setMatchesTotal(Integer.valueOf(jp.getText()));
    		} else if(fieldName.equals(PERCENTAGE)) {
    			// Parsed with Integer.valueOf, so text such as "45.5" throws NumberFormatException
    			// instead of being rounded.
    			row.setPercentage(Integer.valueOf(jp.getText()));
    		} else if(fieldName.equals(POINTS)) {
    			row.setPoints(Integer.valueOf(jp.getText()));
    		} else if(fieldName.equals(POINTS_TOTAL)) {
    			row.setPointsTotal(Integer.valueOf(jp.getText()));
    		} else if(fieldName.equals(POSITION_TOTAL)) {
    			row.setPositionTotal(Integer.valueOf(jp.getText()));
    		} else if(fieldName.equals(STREAK)) {
    			row.setStreak(Integer.valueOf(jp.getText()));
    		} else if(fieldName.equals(TEAM)) {
    			// parseTeam leaves the parser on the Team object's END_OBJECT, so this loop's next
    			// nextToken reads the row's next field name.
    			row.setTeam(parseTeam(jp, stats));
    		} else if(fieldName.equals(WIN_AFTER_PENALTY)) {
    			row.setWinAfterPenalty(Integer.valueOf(jp.getText()));
    		} else if(fieldName.equals(WIN_LAST_10)) {
    			row.setWinLast10(Integer.valueOf(jp.getText()));
    		} else if(fieldName.equals(WIN_OVER_TIME)) {
    			row.setWinOverTime(Integer.valueOf(jp.getText()));
    		} else if(fieldName.equals(WIN_TOTAL)) {
    			row.setWinTotal(Integer.valueOf(jp.getText()));
    		} else {
    			// Unknown row fields, including nested arrays or objects, are skipped whole.
    			jp.skipChildren();
    		}
    	}
    	
    	return row;
    }

    private static Team parseTeam (JsonParser jp, LeagueStatistics stats) throws Exception{
    	// Like rows, the team is created as an inner instance tied to stats.
    	Team team = stats.new Team();

    	String fieldName;
    	while(jp.nextToken() != JsonToken.END_OBJECT) {
    		fieldName = jp.getCurrentName();
    		jp.nextToken();
    		if(jp.getText().equalsIgnoreCase("null")) continue;
    		
    		if(fieldName.equals(BET_RADAR_TEAM_ID)){
    			team.setBetRadarTeamId(Long.valueOf(jp.getText()));
    		} else if(fieldName.equals(NAME)) {
    			team.setTeamName(jp.getText());
    		} else if(fieldName.equals(NAME_TRANSLATION)) {
    			// Stored as the current token's text via getText.
    			team.setTeamNameTranslations(jp.getText());
    		} else {
    			// Skipping keeps the parser aligned when an unrecognised team field holds nested
    			// content.
    			jp.skipChildren();
    		}
    	}
    	
    	return team;
    }
}
