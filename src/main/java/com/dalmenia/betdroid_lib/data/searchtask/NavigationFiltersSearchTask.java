/*
 * Builds the navigation items shown for an empty bet slip: first a shortcut to what the user last
 * bet on, then fixed entries. If the stored last-bet type is "live" or empty, the shortcut is a
 * card for the stored event id with its scoreboard hidden. Otherwise it is one league item per
 * league id saved as a JSON array in prefs. Group counters from the search manager decide whether
 * the live, today and sports entries appear. A lobby entry is always added, and a my-bets entry is
 * added only if setHasMyBetsFilter(true) was called before the request.
 */
package com.dalmenia.betdroid_lib.data.searchtask;

import android.content.Context;

import com.dalmenia.betdroid_lib.BetdroidApplication;
import com.dalmenia.betdroid_lib.Prefs;
import com.dalmenia.betdroid_lib.R;
import com.dalmenia.betdroid_lib.betslip.listitem.EmptyBetSlipItem;
import com.dalmenia.betdroid_lib.carousel.CarouselType;
import com.dalmenia.betdroid_lib.data.InfoType;
import com.dalmenia.betdroid_lib.data.info.ListItemsInfo;
import com.dalmenia.betdroid_lib.listitem.EventCardListItem;
import com.dalmenia.betdroid_lib.listitem.GeneralListItem;
import com.dalmenia.betdroid_lib.listitem.LeagueListItem;
import com.dalmenia.betdroid_lib.scoreboard.ScoreboardDisplayType;
import com.dalmenia.betdroid_lib.search.AbstractContent;
import com.dalmenia.betdroid_lib.search.BetSearchData;
import com.dalmenia.betdroid_lib.search.Event;
import com.dalmenia.betdroid_lib.search.League;
import com.dalmenia.betdroid_lib.search.SearchManager;
import com.dalmenia.betdroid_lib.util.StringHelper;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;

public class NavigationFiltersSearchTask extends SearchTask<ListItemsInfo<GeneralListItem>>
{
    private Context context = BetdroidApplication.instance().getApplicationContext();
    /**
     * Set through setHasMyBetsFilter before requestData runs; read only when the default items are
     * added.
     */
    private boolean hasMyBetsFilter;

    @Override
    public ListItemsInfo<GeneralListItem> requestData()
    {
        List<GeneralListItem> items = new ArrayList<GeneralListItem>();

        // Fallback used when the try block fails before the counters are fetched.
        BetSearchData.GroupCounters counters = new BetSearchData.GroupCounters();

        try
        {
            String type = Prefs.getLastPlaceBetEventType(context);
            if (type.equals("live") || StringHelper.isEmptyString(type))
            {
                String lastPlaceBetEventId = Prefs.getLastPlaceBetEventId(context);

                Event event = SearchManager.instance().getEventForEmptyBetSlip(lastPlaceBetEventId);

                if (null != event)
                {
                    event.setScoreboardDisplayType(ScoreboardDisplayType.NOTHING);
                    items.add(new EventCardListItem(event));
                }
            }
            else
            {
                // Null when no league ids are stored. May be partial or empty if the stored JSON
                // failed to parse part way through.
                List<String> lastPlaceBetLeagueIdJSON = getLastPlaceBetLeagueIdList(context);

                if (null != lastPlaceBetLeagueIdJSON)
                {
                    List<AbstractContent> leaguesList = SearchManager.instance().getLeaguesById(lastPlaceBetLeagueIdJSON);

                    for (AbstractContent content : leaguesList)
                    {
                        // Each returned content is cast to League. Any other type throws and is
                        // swallowed below, which keeps the items already added but skips the
                        // remaining leagues and the counter fetch.
                        League league = (League) content;
                        items.add(new LeagueListItem(league, true));
                    }
                }
            }

            // Fetched after the shortcut, so any failure above also leaves the fallback counters
            // in place.
            counters = SearchManager.instance().getEventsGroupCounters();
        }
        catch (Exception e)
        {}

        addDefaultItems(counters, items);

        return new ListItemsInfo<GeneralListItem>(items);
    }

    private void addDefaultItems(BetSearchData.GroupCounters counters, List<GeneralListItem> items)
    {
        // Entries are appended in a fixed order: my bets, live, today, sports, then lobby.
        if(hasMyBetsFilter)
        {
            items.add(new EmptyBetSlipItem(R.string.mybets_title, "\ue661", 0, InfoType.mybets_list));
        }

        // A zero counter hides its entry. For example, live 0, today 3 and all 12 add only the
        // today and sports entries, each showing its count.
        if (counters.live > 0)
        {
            items.add(new EmptyBetSlipItem(R.string.home_tab_live, BetdroidApplication.instance().getBrandConfig().getLiveIcon(), counters.live, CarouselType.LIVE));
        }

        if (counters.today > 0)
        {
            items.add(new EmptyBetSlipItem(R.string.home_tab_today, "\ue65f", counters.today, CarouselType.TODAY));
        }

        if (counters.all > 0)
        {
            items.add(new EmptyBetSlipItem(R.string.home_tab_main, "\ue6ce", counters.all, CarouselType.SPORTS));
        }

        items.add(new EmptyBetSlipItem(R.string.lobby_page_title, BetdroidApplication.instance().getBrandConfig().getHomeIcon(), 0, CarouselType.LOBBY));
    }

    /**
     * Returns null when the stored string is empty; otherwise returns each array element as a
     * string, so [12,"34"] becomes ["12","34"]. On a parse error the stack trace is printed and
     * the elements read so far are returned, which may be an empty list.
     */
    private static List<String> getLastPlaceBetLeagueIdList(Context appContext)
    {
        String lastPlaceBetLeagueIdJSON = Prefs.getLastPlaceBetLeagueIdJSON(appContext);
        List<String> leagueIDs = new ArrayList<String>();
        if (StringHelper.isEmptyString(lastPlaceBetLeagueIdJSON))
        {
            leagueIDs = null;
        }
        else
        {
            try
            {
                JSONArray jsonArray = new JSONArray(lastPlaceBetLeagueIdJSON);
                for (int i = 0; i < jsonArray.length(); i++)
                {
                    leagueIDs.add(jsonArray.get(i).toString());
                }
            }
            catch (Exception e)
            {
                e.printStackTrace();
            }
        }
        return leagueIDs;
    }

    public void setHasMyBetsFilter(boolean hasFilter)
    {
        hasMyBetsFilter = hasFilter;
    }
}
