/*
 * Picks the background job that loads a page from the type of its ContentDescription. Most jobs
 * get the description itself. Event details instead get their event id, initial market group and
 * live flag taken from the detail subclass.
 */
package com.dalmenia.betdroid_lib.data.loadtask;

import com.dalmenia.betdroid_lib.content_description.ContentDescEventDetail;
import com.dalmenia.betdroid_lib.content_description.ContentDescription;
import com.dalmenia.betdroid_lib.data.background_job.BetSearchBackgroundJob;
import com.dalmenia.betdroid_lib.data.background_job.EventBackgroundJob;
import com.dalmenia.betdroid_lib.data.background_job.FavouriteEventsBackgroundJob;
import com.dalmenia.betdroid_lib.data.background_job.IBackgroundJob;
import com.dalmenia.betdroid_lib.data.background_job.LobbyBackgroundJob;
import com.dalmenia.betdroid_lib.data.background_job.TournamentBackgroundJob;

/**
 * The job that loads (and reloads) the data of a page, chosen by the page's type; null for pages
 * that load nothing this way.
 */
public class UpdateTaskFactory {

    public static IBackgroundJob getUpdateTask(ContentDescription contentDescription) {
        // A null description throws NullPointerException here, before any case is chosen.
        switch (contentDescription.type) {
            case lobby_page:
                return new LobbyBackgroundJob();
            case bet_search_common:
            case az_sports:
                return new BetSearchBackgroundJob(contentDescription);
            case event_detail: {
                // The cast assumes every description of type event_detail is a
                // ContentDescEventDetail; any other class carrying that type throws
                // ClassCastException here.
                ContentDescEventDetail detail = (ContentDescEventDetail) contentDescription;
                return new EventBackgroundJob(detail.eventGlobalId, detail.initialMarketGroupId, detail.hasLiveEvent());
            }
            case favorites_events_list:
                return new FavouriteEventsBackgroundJob(contentDescription);
            case special_tournament_page:
                return new TournamentBackgroundJob(contentDescription);
            // Every other type yields null, so callers must check for null before running the job.
            default:
                return null;
        }
    }
}
