/*
 * Lists the market filters the app offers. Each constant pairs an integer resource holding a
 * market template id with a string resource holding its display name. Ids and names are resolved
 * from the application's resources on each call, and lookup by id scans the values in declaration
 * order.
 */
package com.dalmenia.betdroid_lib.adapters;

import com.dalmenia.betdroid_lib.BetdroidApplication;
import com.dalmenia.betdroid_lib.R;

public enum MarketFilters
{
    TOP_RESULTS(R.integer.market_template_id_top, R.string.market_template_main_bets),
    THRE_WAY_RESULT(R.integer.market_template_id_3way, R.string.market_template_3way),
    HANDICAP_1_TO_0(R.integer.market_template_id_handicap_1_0, R.string.market_template_handicap_1_0),
    HANDICAP_0_TO_1(R.integer.market_template_id_handicap_0_1, R.string.market_template_handicap_0_1),
    OVER_UNDER_1_5(R.integer.market_template_id_over_under_1_5, R.string.market_template_over_under_1_5),
    OVER_UNDER_2_5(R.integer.market_template_id_over_under_2_5, R.string.market_template_over_under_2_5),
    BOTH_TEAMS_TO_SCORE(R.integer.market_template_id_will_both_teams_score_in_the_match, R.string.market_template_will_both_teams_score_in_the_match),
    DOUBLE_CHANCE(R.integer.market_template_id_double_chance, R.string.market_template_double_chance),
    HALFTIME_RESULT(R.integer.market_template_id_halftime_result, R.string.market_template_halftime_result),
    DRAW_NO_BET(R.integer.market_template_id_draw_no_bet, R.string.market_template_draw_no_bet),
    CORNERS_OVER_UNDER(R.integer.market_template_id_corners_over_under, R.string.market_template_corners_over_under);

    public final int nameStringId ;
    public final int searchParamStringId;

    /**
     * Reads the template id from the integer resource on every call; nothing is cached.
     */
    public int getMarketTemplateId()
    {
        return BetdroidApplication.instance().getResources().getInteger(searchParamStringId);
    }

    /**
     * The integer resource comes first, so searchParamStringId holds the template id resource
     * despite its name, and nameStringId holds the label.
     */
    private MarketFilters(int searchParamStringId,int nameStringId)
    {
        this.searchParamStringId = searchParamStringId;
        this.nameStringId = nameStringId;
    }


    /**
     * A linear scan that resolves each filter's id. An id that matches no resource value returns
     * null, and if two resources share a value, the constant declared earlier wins.
     */
    public static MarketFilters getFilterById(int marketTemplateTd)
    {
    	for (MarketFilters filter  : MarketFilters.values())
    	{
    		if (filter.getMarketTemplateId() == marketTemplateTd)
    		{
    			return filter;
    		}
    	}

    	return null;
    }

    /**
     * Alias of getMarketTemplateId.
     */
    public int getId()
    {
        return getMarketTemplateId();
    }

    public String getName()
    {
        return BetdroidApplication.instance().getString(nameStringId);
    }

    /**
     * Alias of getFilterById, so callers must handle a null result too.
     */
    public static MarketFilters withId(int marketTemplateId)
    {
        return getFilterById(marketTemplateId);
    }
}
