/*
 * Keeps an in-memory list of live alert subscription entries and answers queries over it. Each
 * entry carries a sport id, a league or league group id, optional event or event group ids, and an
 * action. One shared instance owns the list and two listener lists. Callers either replace the
 * list whole through updateLiveAlerts, which then notifies change listeners, or edit it entry by
 * entry through addLiveAlertParams and removeLiveAlertParams. The provider field groups entries
 * into maps keyed by id kind; to unsubscribe, it marks the chosen entries, drops them from the
 * list, hands them to a LiveAlertSubscriptionTask and relays that task's callbacks to the caller's
 * listener.
 */
package com.dalmenia.betdroid_lib.live_alerts;

import com.dalmenia.betdroid_lib.live_alerts.LiveAlertsManager.OnSubscriptionListener;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;

public class LiveAlertsManager {

    /**
     * Created eagerly; with the constructor private, instance() always returns this same object,
     * so all callers share one list.
     */
    private static LiveAlertsManager instance = new LiveAlertsManager();

    /**
     * The methods of this provider read and edit the enclosing manager's list directly, so each
     * answer reflects the list as it is at the moment of the call.
     */
    private LiveAlertsProvider mAlertsProvider = new LiveAlertsProvider() {

        // Routes a kind key to the matching bulk unsubscribe. The keys are the same strings the
        // map builders below put into their results, so each entry of a map from getMyAlerts can
        // be passed back here. Any other key matches no case: nothing is removed and the listener
        // is never called.
        @Override
        public void unsubscribe(String alertType, List<Long> alertIds, OnSubscriptionListener listener) {

            switch (alertType) {
                case "sportid":
                    getAlertsProviderOf(LiveAlertsManager.this).unsubscribeSports(alertIds, listener);
                    break;
                case "leaguegroupid":
                    getAlertsProviderOf(LiveAlertsManager.this).unsubscribeLeagues(alertIds, true, listener);
                    break;
                case "leagueid":
                    getAlertsProviderOf(LiveAlertsManager.this).unsubscribeLeagues(alertIds, false, listener);
                    break;
                case "groupid":
                    getAlertsProviderOf(LiveAlertsManager.this).unsubscribeEvents(alertIds, true, listener);
                    break;
                case "eventid":
                    getAlertsProviderOf(LiveAlertsManager.this).unsubscribeEvents(alertIds, false, listener);
                    break;
            }
        }

        // Returns at once on an empty list, so the listener then gets neither a start nor a finish
        // callback.
        private void unsubscribe(List<LiveAlertSubscriptionParams> alertParams, OnSubscriptionListener listener) {
            if (alertParams.isEmpty()) {
                return;
            }

            // These are the same objects held in the manager's list, so setting the action changes
            // the stored entries too.
            for (LiveAlertSubscriptionParams params : alertParams) {
                params.setAction(LiveAlertSubscriptionParams.SubscriptionAction.unsubscription);
            }

            LiveAlertSubscriptionTask networkTask = new LiveAlertSubscriptionTask();
            // Adapts the task's callbacks to the manager's listener type; the listener may be
            // null, in which case the callbacks do nothing.
            networkTask.setSubscriptionListener(new LiveAlertSubscriptionTask.OnSubscriptionListener() {
                @Override
                public void onPostSubscription(Boolean success) {
                    if (listener != null) {
                        listener.onFinishSubscription(success);
                    }
                }

                @Override
                public void onPreSubscription() {
                    if (listener != null) {
                        listener.onStartSubscription();
                    }
                }
            });

            // Entries leave the local list before the task is executed, so queries made while the
            // request runs already treat them as gone.
            for (LiveAlertSubscriptionParams params : alertParams) {
                removeLiveAlertParams(params);
            }
            networkTask.execute(alertParams);
        }

        // Collects the event-level entries of one league, or of one league group when isGroup is
        // true, that hold the subscription action. An entry with a positive event group id is
        // filed under "groupid", and any other entry under "eventid"; ids are kept once, in
        // first-seen order, and a key is absent when its list is empty. Example: entries (event 5,
        // group 0, subscription), (event 6, group 9, subscription) and (event 7, group 0, exclude)
        // give {groupid=[9], eventid=[5]}.
        @Override
        public LinkedHashMap<String, List<Long>> getEventsForLeague(Long leagueId, boolean isGroup) {
            LinkedHashMap<String, List<Long>> result = new LinkedHashMap<>();
            List<LiveAlertSubscriptionParams> paramsForLeagueID;
            List<Long> groups = new ArrayList<>();
            List<Long> events = new ArrayList<>();

            if (isGroup) {
                paramsForLeagueID = getLeagueSubscriptionsByLeagueGroupId(leagueId);
            } else {
                paramsForLeagueID = getLeagueSubscriptionsByLeagueId(leagueId);
            }

            for (LiveAlertSubscriptionParams params : paramsForLeagueID) {
                Long eventGroupId = params.getEventGroupId();
                Long eventId = params.getEventId();
                // League-level entries have no positive event id and so are skipped here.
                if (eventId == null || eventId <= 0) {
                    continue;
                }
                if (eventGroupId == null || eventGroupId <= 0) {
                    if (!events.contains(eventId) && params.getAction().equals(LiveAlertSubscriptionParams.SubscriptionAction.subscription)) {
                        events.add(eventId);
                    }
                } else {
                    if (!groups.contains(eventGroupId) && params.getAction().equals(LiveAlertSubscriptionParams.SubscriptionAction.subscription)) {
                        groups.add(eventGroupId);
                    }
                }
            }

            if (!groups.isEmpty()) {
                result.put("groupid", groups);
            }

            if (!events.isEmpty()) {
                result.put("eventid", events);
            }

            return result;
        }

        // Every entry of the sport counts, whatever its action and whether it is league-level or
        // event-level. Each entry contributes its league group id when that is positive, and
        // otherwise its league id, with duplicates dropped. Example: (league 3, group 0), (league
        // 3, group 0, event 8) and (league 4, group 12) give {leaguegroupid=[12], leagueid=[3]}.
        @Override
        public LinkedHashMap<String, List<Long>> getLeaguesForSport(Long sportId) {
            LinkedHashMap<String, List<Long>> result = new LinkedHashMap<>();
            List<LiveAlertSubscriptionParams> paramsForSportID = getSportSubscriptions(sportId);
            List<Long> groups = new ArrayList<>();
            List<Long> leagues = new ArrayList<>();
            for (LiveAlertSubscriptionParams params : paramsForSportID) {
                Long leagueGroupId = params.getLeagueGroupId();
                Long leagueId = params.getLeagueId();
                if (leagueGroupId == null || leagueGroupId <= 0) {
                    if (!leagues.contains(leagueId)) {
                        leagues.add(leagueId);
                    }
                    continue;
                }
                if (!groups.contains(leagueGroupId)) {
                    groups.add(leagueGroupId);
                }
            }
            if (!groups.isEmpty()) {
                result.put("leaguegroupid", groups);
            }

            if (!leagues.isEmpty()) {
                result.put("leagueid", leagues);
            }
            return result;
        }

        // Joins the per-sport league and league group lists across all sports. addAll does not
        // drop ids that repeat across sports. Unlike getLeaguesForSport, this puts "leagueid"
        // ahead of "leaguegroupid".
        @Override
        public LinkedHashMap<String, List<Long>> getMyAlerts() {

            List<Long> sports = getSportsIDs();
            List<Long> leagues = new ArrayList<>();
            List<Long> groups = new ArrayList<>();
            for (Long sportId : sports) {
                LinkedHashMap<String, List<Long>> leaguesForSport = getLeaguesForSport(sportId);
                List<Long> newLeagues = leaguesForSport.get("leagueid");
                List<Long> newGroups = leaguesForSport.get("leaguegroupid");
                if (newLeagues != null) {
                    leagues.addAll(newLeagues);
                }
                if (newGroups != null) {
                    groups.addAll(newGroups);
                }



            }
            // Collapses to sport level only when more than 10 league and group ids come from more
            // than one sport. Example: two sports with 6 and 5 leagues give 11, so the result is
            // {sportid=[both sports]}. One sport with 20 leagues still returns its leagues.
            if (leagues.size() + groups.size() > 10 && sports.size() > 1) {
                LinkedHashMap<String, List<Long>> result = new LinkedHashMap<>(1);
                result.put("sportid", sports);
                return result;
            }
            LinkedHashMap<String, List<Long>> result = new LinkedHashMap<>();

            if (!leagues.isEmpty()) {
                result.put("leagueid", leagues);
            }

            if (!groups.isEmpty()) {
                result.put("leaguegroupid", groups);
            }

            return result;
        }

        // Distinct sport ids in order of first appearance; a null sport id, if present, is kept
        // once like any other value.
        @Override
        public List<Long> getSportsIDs() {
            List<Long> result = new ArrayList<>();
            List<LiveAlertSubscriptionParams> params = mLiveAlertParams;
            for (LiveAlertSubscriptionParams param : params) {
                Long sportId = param.getSportId();
                if (result.contains(sportId)) {
                    continue;
                }
                result.add(sportId);
            }
            return result;
        }

        // True when the league, or the league group if selectedGroup is true, has an entry with no
        // event id and no event group id (null or 0), whatever that entry's action.
        @Override
        public boolean isSubscribedOnLeague(Long id, boolean selectedGroup) {
            List<LiveAlertSubscriptionParams> leagues;
            if (selectedGroup) {
                leagues = getLeagueSubscriptionsByLeagueGroupId(id);
            } else {
                leagues = getLeagueSubscriptionsByLeagueId(id);
            }
            for (LiveAlertSubscriptionParams league : leagues) {
                Long groupId = league.getEventGroupId();
                Long eventId = league.getEventId();
                if ((eventId == null || eventId == 0) && (groupId == null || groupId == 0)) {
                    return true;
                }
            }

            return false;
        }

        @Override
        public void unsubscribeAll(OnSubscriptionListener listener) {
            // The copy is needed because unsubscribe removes each entry from mLiveAlertParams
            // while looping over its argument. Passing the list itself would change it during
            // iteration.
            List<LiveAlertSubscriptionParams> listCopy = new ArrayList<>(mLiveAlertParams);
            unsubscribe(listCopy, listener);
        }

        // Each id is looked up as an event group id or as an event id, according to isGroup; ids
        // with no stored entry are skipped. Only the first match per id is taken.
        @Override
        public void unsubscribeEvents(List<Long> ids, boolean isGroup, OnSubscriptionListener listener) {
            List<LiveAlertSubscriptionParams> params = new ArrayList<>();
            for (Long id : ids) {
                Long eventId = (isGroup) ? null : id;
                Long groupId = (isGroup) ? id : null;
                LiveAlertSubscriptionParams paramToUnsubscribe = getEventSubscription(eventId, groupId);
                if (paramToUnsubscribe != null) {
                    params.add(paramToUnsubscribe);
                }
            }
            unsubscribe(params, listener);
        }

        // Takes every entry of each league or league group, event-level ones included, so the
        // league's customized and excluded event entries are unsubscribed along with it.
        @Override
        public void unsubscribeLeagues(List<Long> ids, boolean isGroup, OnSubscriptionListener listener) {
            List<LiveAlertSubscriptionParams> params = new ArrayList<>();
            List<LiveAlertSubscriptionParams> paramsToUnsubscribe;
            for (Long id : ids) {
                if (isGroup) {
                    paramsToUnsubscribe = getLeagueSubscriptionsByLeagueGroupId(id);
                } else {
                    paramsToUnsubscribe = getLeagueSubscriptionsByLeagueId(id);
                }
                if (paramsToUnsubscribe != null) {
                    params.addAll(paramsToUnsubscribe);
                }
            }
            unsubscribe(params, listener);
        }

        // Takes every entry of each sport: league-level and event-level alike.
        @Override
        public void unsubscribeSports(List<Long> sportIDs, OnSubscriptionListener listener) {
            List<LiveAlertSubscriptionParams> paramsToUnsubscribe;
            List<LiveAlertSubscriptionParams> params = new ArrayList<>();
            for (Long id : sportIDs) {
                paramsToUnsubscribe = getSportSubscriptions(id);
                if (paramsToUnsubscribe != null) {
                    params.addAll(paramsToUnsubscribe);
                }

            }
            unsubscribe(params, listener);
        }
    };
    /**
     * Holds at most one entry per event, event group or league-level league when changed through
     * addLiveAlertParams, since that method replaces matches first. updateLiveAlerts copies its
     * input in as given.
     */
    private List<LiveAlertSubscriptionParams> mLiveAlertParams;
    private List<OnLiveAlertsChangedListener> mAlertsChangedListeners;
    private List<OnSubscriptionListener> mSubscriptionListeners;

    private LiveAlertsManager() {
        mLiveAlertParams = new ArrayList<>(100);
        mAlertsChangedListeners = new ArrayList<>();
        mSubscriptionListeners = new ArrayList<>();
    }

    /**
     * Returns the manager's own provider object.
     */
    public static LiveAlertsProvider getAlertsProviderOf(LiveAlertsManager manager) {
        return manager.mAlertsProvider;
    }

    /**
     * Returns the internal list itself, so a caller's edits change the manager's state.
     */
    public static List<LiveAlertSubscriptionParams> getLiveAlertParamsOf(LiveAlertsManager manager) {
        return manager.mLiveAlertParams;
    }

    /**
     * A null or non-positive id returns null at once, which lets getEventSubscription fall back to
     * matching by event id.
     */
    private LiveAlertSubscriptionParams getEventSubscriptionByGroupId(Long groupId) {
        if (groupId == null || groupId <= 0) {
            return null;
        }
        for (LiveAlertSubscriptionParams params : mLiveAlertParams) {
            if (groupId.equals(params.getEventGroupId())) {
                return params;
            }
        }
        return null;
    }

    /**
     * Matches only league-level entries (no positive event id) whose positive league group id
     * equals groupId.
     */
    private LiveAlertSubscriptionParams getLeagueSubscriptionByGroupId(Long groupId) {
        if (groupId == null || groupId <= 0) {
            return null;
        }
        for (LiveAlertSubscriptionParams params : mLiveAlertParams) {
            Long eventId = params.getEventId();
            if (eventId != null && eventId > 0) {
                continue;
            }
            Long leagueGroupId = params.getLeagueGroupId();
            if (leagueGroupId != null && leagueGroupId > 0 && leagueGroupId.equals(groupId)) {
                return params;
            }
        }
        return null;
    }

    public static LiveAlertsManager instance() {
        return instance;
    }

    /**
     * Stores an entry by replacing what it overrides. A league-level param first drops the
     * existing league-level entry of the same league id; then any entry matching its event group
     * id or event id is dropped. An event unsubscription under a subscribed league is turned into
     * an exclude entry and stored. Any other unsubscription only removes. Example: with league 3
     * subscribed, unsubscribing event 8 of league 3 stores an exclude for event 8; with league 3
     * not subscribed, it just removes any event 8 entry.
     */
    public void addLiveAlertParams(LiveAlertSubscriptionParams param) {
        if ((param.getEventId() == null || param.getEventId() <= 0)) {
            // Null is passed as the group id so the lookup matches by league id alone.
            LiveAlertSubscriptionParams leagueParam =
                    getLeagueSubscription(param.getLeagueId(), null);
            if (leagueParam != null) {
                mLiveAlertParams.remove(leagueParam);
            }
        }

        LiveAlertSubscriptionParams eventParam = getEventSubscription(param.getEventId(), param
                .getEventGroupId());
        if (eventParam != null) {
            mLiveAlertParams.remove(eventParam);
        }

        if(param.getEventId() != null && param.getEventId() > 0) {
            if(param.getAction().equals(LiveAlertSubscriptionParams.SubscriptionAction.unsubscription)) {
                LiveAlertSubscriptionParams leagueParam = instance().getLeagueSubscription(param.getLeagueId(), param.getLeagueGroupId());
                if(leagueParam != null && leagueParam.getAction().equals(LiveAlertSubscriptionParams.SubscriptionAction.subscription)) {
                    param.setAction(LiveAlertSubscriptionParams.SubscriptionAction.exclude);
                }
            }
        }

        if (param.getAction().equals(LiveAlertSubscriptionParams.SubscriptionAction
                .unsubscription)) { // not adding when unsubscribe
            return;
        }
        mLiveAlertParams.add(param);
    }

    /**
     * Empties the list without notifying change listeners.
     */
    public void clear() {
        mLiveAlertParams.clear();
    }

    /**
     * Removes every entry of the league group and every entry with the league id, event-level ones
     * included. A null group id makes the group lookup return null, so only the league id pass
     * removes anything.
     */
    public void clearLeagueSubscriptionParams(Long leagueId, Long leagueGroupId) {
        List<LiveAlertSubscriptionParams> group = getLeagueSubscriptionsByLeagueGroupId(leagueGroupId);
        if (group != null && !group.isEmpty()) {
            for (LiveAlertSubscriptionParams param : group) {
                mLiveAlertParams.remove(param);
            }
        }
        List<LiveAlertSubscriptionParams> leagues = getLeagueSubscriptionsByLeagueId(leagueId);
        if (leagues != null && !leagues.isEmpty()) {
            for (LiveAlertSubscriptionParams param : leagues) {
                mLiveAlertParams.remove(param);
            }
        }
    }

    public LiveAlertsProvider getAlertsProvider() {
        return mAlertsProvider;
    }

    /**
     * Returns the event-level entries holding the subscription action. The league group id is
     * tried first; the league id is used only when the group lookup gives null or an empty list.
     */
    public List<LiveAlertSubscriptionParams> getCustomizedEventSubcriptions(Long leagueId,
                                                                            Long leagueGroupId) {
        List<LiveAlertSubscriptionParams> subcriptions = new ArrayList<>();
        List<LiveAlertSubscriptionParams> params = getLeagueSubscriptionsByLeagueGroupId(leagueGroupId);
        if (params == null || params.isEmpty()) {
            params = getLeagueSubscriptionsByLeagueId(leagueId);
        }
        for (LiveAlertSubscriptionParams param : params) {
            Long eventId = param.getEventId();
            if (eventId == null || eventId <= 0) {
                continue;
            }
            if (param.getAction().equals(LiveAlertSubscriptionParams.SubscriptionAction
                    .subscription)) {
                subcriptions.add(param);
            }
        }
        return subcriptions;
    }

    /**
     * Tries the event group id first; a null eventId then matches no entry, since entries with a
     * null event id are skipped.
     */
    public LiveAlertSubscriptionParams getEventSubscription(Long eventId, Long groupId) {
        LiveAlertSubscriptionParams eventByGroupId = getEventSubscriptionByGroupId(groupId);
        if (eventByGroupId != null) {
            return eventByGroupId;
        }
        for (LiveAlertSubscriptionParams params : mLiveAlertParams) {
            if (params.getEventId() != null && params.getEventId().equals(eventId)) {
                return params;
            }
        }
        return null;
    }

    /**
     * Same lookup order as getCustomizedEventSubcriptions, but it keeps entries whose action is
     * exclude.
     */
    public List<LiveAlertSubscriptionParams> getExcludedEventSubcriptions(Long leagueId,
                                                                          Long leagueGroupId) {
        List<LiveAlertSubscriptionParams> subcriptions = new ArrayList<>();
        List<LiveAlertSubscriptionParams> params = getLeagueSubscriptionsByLeagueGroupId(leagueGroupId);
        if (params == null || params.isEmpty()) {
            params = getLeagueSubscriptionsByLeagueId(leagueId);
        }
        for (LiveAlertSubscriptionParams param : params) {
            Long eventId = param.getEventId();
            if (eventId == null || eventId <= 0) {
                continue;
            }
            if (param.getAction().equals(LiveAlertSubscriptionParams.SubscriptionAction.exclude)) {
                subcriptions.add(param);
            }
        }
        return subcriptions;
    }

    /**
     * Tries a league-level match on group id first, then the first league-level entry with the
     * given league id.
     */
    public LiveAlertSubscriptionParams getLeagueSubscription(Long leagueId, Long groupId) {
        LiveAlertSubscriptionParams leagueByGroupId = getLeagueSubscriptionByGroupId(groupId);
        if (leagueByGroupId != null) {
            return leagueByGroupId;
        }
        for (LiveAlertSubscriptionParams params : mLiveAlertParams) {
            if (params.getLeagueId().equals(leagueId) && (params.getEventId() == null || params
                    .getEventId() <= 0)) {
                return params;
            }
        }
        return null;
    }

    /**
     * Returns null rather than an empty list for a null id. Matches include the group's
     * event-level entries.
     */
    public List<LiveAlertSubscriptionParams> getLeagueSubscriptionsByLeagueGroupId(Long groupID) {
        if (groupID == null) {
            return null;
        }
        List<LiveAlertSubscriptionParams> alertParams = new ArrayList<>();
        for (LiveAlertSubscriptionParams params : mLiveAlertParams) {
            Long leagueGroupId = params.getLeagueGroupId();
            if (leagueGroupId == null || leagueGroupId <= 0) {
                continue;
            }
            if (leagueGroupId.equals(groupID)) {
                alertParams.add(params);
            }
        }
        return alertParams;
    }

    /**
     * Includes event-level entries as well as league-level ones.
     */
    public List<LiveAlertSubscriptionParams> getLeagueSubscriptionsByLeagueId(Long leagueId) {
        List<LiveAlertSubscriptionParams> alertParams = new ArrayList<>();
        for (LiveAlertSubscriptionParams params : mLiveAlertParams) {
            if (params.getLeagueId().equals(leagueId)) {
                alertParams.add(params);
            }
        }
        return alertParams;
    }

    public List<LiveAlertSubscriptionParams> getSportSubscriptions(Long sport) {
        List<LiveAlertSubscriptionParams> leaguesParams = new ArrayList<>();
        List<LiveAlertSubscriptionParams> alertsParamsList = mLiveAlertParams;
        for (LiveAlertSubscriptionParams params : alertsParamsList) {
            Long sportId = params.getSportId();
            // Null-aware comparison, so a null sport argument gathers the entries that have no
            // sport id.
            if (sportId == null ? sport == null : sportId.equals(sport)) {
                leaguesParams.add(params);
            }
        }
        return leaguesParams;
    }

    /**
     * An event or event group entry decides when one exists; otherwise the league or group entry
     * does. With no entry at all, the result is false. Example: league 3 subscribed and event 8
     * excluded gives false for event 8, and true for event 9, which has no entry of its own.
     */
    public boolean isEventSubscribed(Long leagueId, Long leagueGroupId, Long eventId, Long
            eventGroupId) {
        boolean isSubscribed = false;
        // get event or group subscription state
        LiveAlertSubscriptionParams params = instance().getEventSubscription(eventId, eventGroupId);
        if (params != null) {
            isSubscribed = ((params.getAction().equals(LiveAlertSubscriptionParams.SubscriptionAction
                    .subscription)));
        } else {    // get league or group subscription state
            params = instance().getLeagueSubscription(leagueId, leagueGroupId);
            if (params != null) {
                isSubscribed = (params.getAction().equals(LiveAlertSubscriptionParams
                        .SubscriptionAction.subscription));
            }
        }
        return isSubscribed;
    }

    /**
     * Calls the listeners synchronously in registration order.
     */
    public void notifyAboutFinishSubscription(boolean isSuccess) {
        for (OnSubscriptionListener listener : mSubscriptionListeners) {
            listener.onFinishSubscription(isSuccess);
        }
    }

    public void notifyAboutStartSubscription() {
        for (OnSubscriptionListener listener : mSubscriptionListeners) {
            listener.onStartSubscription();
        }
    }

    /**
     * updateLiveAlerts calls this after each replacement of the list.
     */
    public void notifyListenersForUpdateLiveAlerts() {
        for (OnLiveAlertsChangedListener l : mAlertsChangedListeners) {
            l.onLiveAlertsChanged();
        }
    }

    /**
     * ArrayList allows duplicates, so a listener registered twice is called twice per
     * notification.
     */
    public void registerAlertsChangedListener(OnLiveAlertsChangedListener livePusherManagerListener) {
        mAlertsChangedListeners.add(livePusherManagerListener);
    }

    public void registerSubscriptionListener(OnSubscriptionListener listener) {
        mSubscriptionListeners.add(listener);
    }

    public void removeLiveAlertParams(LiveAlertSubscriptionParams param) {
        mLiveAlertParams.remove(param);
    }

    public void unregisterAlertsChangedListener(OnLiveAlertsChangedListener rushHourListener) {
        mAlertsChangedListeners.remove(rushHourListener);
    }

    public void unregisterSubscriptionListener(OnSubscriptionListener listener) {
        mSubscriptionListeners.remove(listener);
    }

    /**
     * Clears first, so a null argument empties the list and returns without notifying. Otherwise
     * the given entries are added in order and change listeners are told.
     */
    public void updateLiveAlerts(List<LiveAlertSubscriptionParams> liveAlert) {
        clear();
        if (liveAlert == null) {
            return;
        }
        mLiveAlertParams.addAll(liveAlert);
        notifyListenersForUpdateLiveAlerts();
    }

    /**
     * Notified after updateLiveAlerts replaces the list.
     */
    public interface OnLiveAlertsChangedListener {
        void onLiveAlertsChanged();
    }

    /**
     * Receives the start and finish of a subscription request; the provider's unsubscribe relays
     * its task's callbacks here.
     */
    public interface OnSubscriptionListener {
        void onFinishSubscription(boolean isSuccess);

        void onStartSubscription();
    }
}
