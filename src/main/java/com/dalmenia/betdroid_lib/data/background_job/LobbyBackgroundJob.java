/*
 * Assembles the home lobby list. The order is fixed: teasers, highlights cards, top quick links,
 * the live pager, bottom quick links, then the upcoming pager. Each section is left out when its
 * data is missing or empty. Failures while loading lobby groups or teasers are caught and treated
 * as no data, so a list is still returned. If only the teaser item made it in, a message item
 * follows. Login-duration and current-time items are appended when enabled, but only to a
 * non-empty list.
 */
package com.dalmenia.betdroid_lib.data.background_job;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.Context;
import android.text.Html;
import android.view.View;

import com.dalmenia.betdroid_lib.AppHelper;
import com.dalmenia.betdroid_lib.BetdroidApplication;
import com.dalmenia.betdroid_lib.BwinConstants;
import com.dalmenia.betdroid_lib.R;
import com.dalmenia.betdroid_lib.brandconfig.AppConfig;
import com.dalmenia.betdroid_lib.data.info.ListItemsInfo;
import com.dalmenia.betdroid_lib.listitem.CurrentTimeListItem;
import com.dalmenia.betdroid_lib.listitem.GeneralListItem;
import com.dalmenia.betdroid_lib.listitem.LobbyHeaderListItem;
import com.dalmenia.betdroid_lib.listitem.LoginDurationTimeListItem;
import com.dalmenia.betdroid_lib.listitem.MessageItem;
import com.dalmenia.betdroid_lib.listitem.QuickLinksListItem;
import com.dalmenia.betdroid_lib.listitem.EventCardListItem;
import com.dalmenia.betdroid_lib.listitem.eventpager.EventPagerListItem;
import com.dalmenia.betdroid_lib.listitem.eventpager.TotalCountData;
import com.dalmenia.betdroid_lib.listitem.teaser.MultiTeaserListItem;
import com.dalmenia.betdroid_lib.login.Session;
import com.dalmenia.betdroid_lib.pos.MarketTemplate;
import com.dalmenia.betdroid_lib.pos.PosManager;
import com.dalmenia.betdroid_lib.pos.QuickLinkGroup;
import com.dalmenia.betdroid_lib.search.Event;
import com.dalmenia.betdroid_lib.search.LobbyGroup;
import com.dalmenia.betdroid_lib.search.SearchManager;
import com.dalmenia.betdroid_lib.search.SportTab;
import com.dalmenia.betdroid_lib.search.Teaser;
import com.dalmenia.betdroid_lib.ui.activity.HomeActivity;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.Map;

public class LobbyBackgroundJob extends BackgroundJob<ListItemsInfo<GeneralListItem>> {

    /**
     * Both are read from the application singleton when the job is constructed.
     */
    private BetdroidApplication app = BetdroidApplication.instance();
    private Context context = BetdroidApplication.instance().getApplicationContext();

    @Override
    public ListItemsInfo<GeneralListItem> requestData() {
        List<GeneralListItem> generalListItems = new ArrayList<>();

        // Null means teasers are disabled or loading failed; either way the teaser item is
        // skipped.
        List<Teaser> teasers = getTeasers();
        if (teasers != null && !teasers.isEmpty()) {
            generalListItems.add(new MultiTeaserListItem(teasers));
        }

        // Stays null unless site-core data and its quick links both exist; addQuickLinkGroup
        // treats null as no links.
        Map<QuickLinkGroup.Type, QuickLinkGroup> homePageQuickLinks = null;
        if (app.getSiteCoreData() != null && app.getSiteCoreData().getHomePageQuickLinks() != null) {
            homePageQuickLinks = app.getSiteCoreData().getHomePageQuickLinks();
        }

        Map<LobbyGroup.Type, LobbyGroup> eventsForLobbyPage = getLobbyGroups();

        addLobbyGroup(generalListItems, eventsForLobbyPage, LobbyGroup.Type.HIGHLIGHTS);

        addQuickLinkGroup(generalListItems, homePageQuickLinks, QuickLinkGroup.Type.TOP);

        addLobbyGroup(generalListItems, eventsForLobbyPage, LobbyGroup.Type.LIVE);

        addQuickLinkGroup(generalListItems, homePageQuickLinks, QuickLinkGroup.Type.BOTTOM);

        addLobbyGroup(generalListItems, eventsForLobbyPage, LobbyGroup.Type.UPCOMING);

        // The case where teasers exist but no lobby or quick-link section was added. An empty list
        // gets no message.
        if (generalListItems.size() == 1 && generalListItems.get(0) instanceof MultiTeaserListItem) {
            generalListItems.add(new MessageItem());
        }

        // The non-empty checks mean an entirely empty result stays empty.
        if (Session.instance().needLoginDurationTime() && !generalListItems.isEmpty()) {
            generalListItems.add(new LoginDurationTimeListItem());
        }

        if (AppConfig.instance().getFeaturesConfig().isEnableTimeInfo() && !generalListItems.isEmpty()) {
            generalListItems.add(new CurrentTimeListItem());
        }

        return new ListItemsInfo<>(generalListItems);
    }

    private void addHeader(List<GeneralListItem> generalListItems, LobbyGroup lobbyGroup) {
        // A type whose name resource id is 0 gets no header.
        if (lobbyGroup.getType().nameResId != 0) {
            generalListItems.add(new LobbyHeaderListItem(context.getString(lobbyGroup.getType().nameResId)));
        }
    }

    private void addLobbyGroup(List<GeneralListItem> generalListItems, Map<LobbyGroup.Type, LobbyGroup> eventsForLobbyPage, LobbyGroup.Type type) {
        // The switch below runs on the group's own type, not on the map key it was found under.
        if (eventsForLobbyPage != null && eventsForLobbyPage.containsKey(type)) {
            LobbyGroup eventsForLobbyGroup = eventsForLobbyPage.get(type);
            switch (eventsForLobbyGroup.getType()) {
                case HIGHLIGHTS:
                    if (eventsForLobbyGroup.getHighlightsEvents() != null && !eventsForLobbyGroup.getHighlightsEvents().isEmpty()) {
                        addHeader(generalListItems, eventsForLobbyGroup);

                        for (Event event : eventsForLobbyGroup.getHighlightsEvents()) {
                            EventCardListItem eventCardListItem = new EventCardListItem(event);
                            // Inside the HIGHLIGHTS branch this comparison is true, so every card
                            // shows a countdown.
                            eventCardListItem.setShowCountdown(eventsForLobbyGroup.getType() == LobbyGroup.Type.HIGHLIGHTS);
                            generalListItems.add(eventCardListItem);
                        }
                    }
                    break;
                case LIVE:
                case UPCOMING:
                    // Sport tabs and market templates must both be non-null and non-empty for the
                    // header and pager to appear.
                    if (eventsForLobbyGroup.getSportTabs() != null && !eventsForLobbyGroup.getSportTabs().isEmpty() &&
                            eventsForLobbyGroup.getMarketTemplates() != null && !eventsForLobbyGroup.getMarketTemplates().isEmpty()) {
                        addHeader(generalListItems, eventsForLobbyGroup);

						// The tabs are modified in place before they are handed to the pager.
						addTemplatesToSportTabs(eventsForLobbyGroup.getMarketTemplates(), eventsForLobbyGroup.getSportTabs());

						// The enum name serves as the pager's key. Total-count data is null except
						// for LIVE groups with a positive count.
						generalListItems.add(new EventPagerListItem(eventsForLobbyGroup.getType().name(), eventsForLobbyGroup.getSportTabs(), getTotalCountData(eventsForLobbyGroup)));
                    }
                    break;
            }
        }
    }

	private void addQuickLinkGroup(List<GeneralListItem> generalListItems, Map<QuickLinkGroup.Type, QuickLinkGroup> homePageQuickLinks, QuickLinkGroup.Type linkType) {
		// The title is optional and gets its own header item. Nothing is added unless the merged
		// link list is non-null.
		if (null != homePageQuickLinks && null != linkType && homePageQuickLinks.containsKey(linkType)) {

			QuickLinkGroup quickLinkGroup = homePageQuickLinks.get(linkType);

			if (quickLinkGroup.getMergedQuickLinks() != null) {
				if (quickLinkGroup.getTitle() != null) {
					generalListItems.add(new LobbyHeaderListItem(quickLinkGroup.getTitle()));
				}
				generalListItems.add(new QuickLinksListItem(quickLinkGroup.getMergedQuickLinks()));
			}
		}
	}

	private void addTemplatesToSportTabs(Map<Integer, List<MarketTemplate>> templatesMap, List<SportTab> sportTabs) {
		for (SportTab tab : sportTabs) {
			// The lookup uses the tab id as an int. A missing entry becomes an empty list, so
			// every tab ends up with a non-null template list.
			List<MarketTemplate> templates = templatesMap.get(tab.getId().intValue());
			if (templates == null) {
				templates = new ArrayList<>();
			}
			tab.setMarketTemplates(templates);
		}
	}

	/**
	 * Linear search by id. Returns null for a null id, a null list or no match.
	 */
	private static Event findEventById(List<Event> eventsList, Long eventId) {
        if (eventId != null && eventsList != null) {
            for (Event event : eventsList) {
                if (eventId.equals(event.getId())) {
                    return event;
                }
            }
        }
        return null;
    }

    @SuppressLint("StringFormatMatches")
    private TotalCountData getLiveTotalCountData(LobbyGroup eventsForLobbyGroup) {
        // substring(3) drops the first three characters of the color resource's string form. The
        // rest is inserted after '#' as the font colour of the bold label.
        CharSequence text = Html.fromHtml(app.getString(R.string.string_empty, String.format("<b><font color=\"#%s\">%s</font></b>", app.getString(R.color.red_vivid).substring(3), app.getString(R.string.string_empty))).toUpperCase());
        TotalCountData totalCountData = new TotalCountData(text, eventsForLobbyGroup.getTotalCount());
        // A click opens the live page's highlights group only when the current activity is a
        // HomeActivity. Otherwise it does nothing.
        totalCountData.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Activity currentActivity = AppHelper.getInstance().getCurrentActivity();
                if (currentActivity != null && currentActivity instanceof HomeActivity) {
                    ((HomeActivity) currentActivity).getHomeFManager().openLivePage(BwinConstants.LIVE_PAGE_HIGHLIGHTS_GROUP_ID);
                }
            }
        });
        return totalCountData;
    }

    private Map<LobbyGroup.Type, LobbyGroup> getLobbyGroups() {
        Map<LobbyGroup.Type, LobbyGroup> lobbyGroups = null;
        // Any exception leaves the map null, which skips all three lobby sections.
        try {
            lobbyGroups = SearchManager.instance().getLobbyPageEvents();
        } catch (Exception e) {
        }
        return lobbyGroups;
    }

    private List<Teaser> getTeasers() {
        List<Teaser> teasersData = null;
        try {
            // With teasers disabled the result is null, the same as a failed load.
            teasersData = AppConfig.instance().getFeaturesConfig().isEnableTeasers() ?
                    PosManager.instance().getLobbyPageTeasers() :
                    null;
        } catch (Exception e) {
        }

        if (teasersData == null) {
            return null;
        } else if (teasersData.isEmpty()) {
            return Collections.emptyList();
        }

        // Index i matches teasersData. A teaser without an event id contributes a null entry.
        String[] eventIds = new String[teasersData.size()];
        for (int i = 0; i < teasersData.size(); ++i) {
            Teaser teaser = teasersData.get(i);
            eventIds[i] = teaser.getEventId() == null ? null : teaser.getEventId().toString();
        }

        List<Event> eventsList;
        try {
            // If the event lookup fails, the whole teaser section is dropped.
            eventsList = SearchManager.instance().getEventsForTeaser(eventIds);
        } catch (Exception e) {
            return null;
        }

        List<Teaser> result = new ArrayList<>();
        for (Teaser teaser : teasersData) {
            Event event = findEventById(eventsList, teaser.getEventId());

            // Teasers whose event has finished are dropped. A teaser with no matching event is
            // kept with a null event.
            if (event != null && event.isFinished()) {
                continue;
            }

            teaser.setEvent(event);
            result.add(teaser);
        }

        return result;
    }

    private TotalCountData getTotalCountData(LobbyGroup eventsForLobbyGroup) {
		TotalCountData totalCountData = null;
		// Only LIVE groups with a non-null, positive total get count data; every other case
		// returns null.
		if (eventsForLobbyGroup.getTotalCount() != null && eventsForLobbyGroup.getTotalCount() > 0) {
			switch (eventsForLobbyGroup.getType()) {
				case LIVE:
					totalCountData = getLiveTotalCountData(eventsForLobbyGroup);
					break;
			}
		}
		return totalCountData;
	}
}
