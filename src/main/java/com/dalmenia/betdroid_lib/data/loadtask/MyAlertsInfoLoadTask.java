/*
 * Resolves display names for a set of alert ids. The constructor turns a map of id type to id list
 * into one comma-joined query parameter per type and records a MyAlert for each id. dataLoading
 * asks SearchManager for the names, or uses an empty map when there are no parameters.
 * onDataLoaded matches each recorded alert to a result, fills in its sport, names and
 * nested-content count, and hands the matched alerts to the listener; alerts without a match are
 * dropped.
 */
package com.dalmenia.betdroid_lib.data.loadtask;

import android.os.Handler;
import android.text.TextUtils;

import com.dalmenia.betdroid_lib.live_alerts.LiveAlertsManager;
import com.dalmenia.betdroid_lib.live_alerts.LiveAlertsProvider;
import com.dalmenia.betdroid_lib.live_alerts.MyAlert;
import com.dalmenia.betdroid_lib.live_alerts.MyAlertsComponent;
import com.dalmenia.betdroid_lib.search.MyAlertsData;
import com.dalmenia.betdroid_lib.search.SearchManager;
import com.dalmenia.betdroid_lib.util.SystemHelper;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;

public class MyAlertsInfoLoadTask extends PreloadTask {
    /**
     * Null until dataLoading runs; while it is null, onDataLoaded returns without calling the
     * listener.
     */
    private Map<Long, MyAlertsData> mResultData;
    private final MyAlertsComponent mDataListener;
    /**
     * Filled once by buildParameters in the constructor, in idMap's insertion order, and walked by
     * onDataLoaded.
     */
    private final List<MyAlert> mAlertsList = new ArrayList<>();
    private final HashMap<String, String> mParameters;
    /**
     * mType also selects the name query; both it and mAlert are passed back unchanged to the
     * listener.
     */
    private final String mType;
    private final MyAlert mAlert;

    public MyAlertsInfoLoadTask(Handler handler, PerformingTaskListener listener,
                                String type, MyAlert alert, LinkedHashMap<String, List<Long>> idMap,
                                MyAlertsComponent dataListener) {
        super(handler, listener);
        mType = type;
        mAlert = alert;
        mParameters = buildParameters(idMap);
        mDataListener = dataListener;
    }

    @Override
    public void dataLoading() {
        if(mParameters.isEmpty()) {
            mResultData = new HashMap<>();
        } else {
            mResultData = SearchManager.instance().getNamesByIds(mType, mParameters);
        }
    }

    /**
     * Example: {"sportid": [1, 2]} yields sportid="1,2" and the alerts (1, sportid) and (2,
     * sportid). For the eventid key, each id first gets the fixed prefix from the loop below
     * before joining.
     */
    private HashMap<String, String> buildParameters(LinkedHashMap<String, List<Long>> idMap) {
        Set<Map.Entry<String, List<Long>>> entrySet = idMap.entrySet();
        HashMap<String, String> parameters = new HashMap<>(entrySet.size());

        for (Map.Entry<String, List<Long>> entry : entrySet) {
            List<Long> idList = entry.getValue();
            String key = entry.getKey();
            String idString;
            switch (key) {
                case "eventid":
                    List<String> processedIdList = new ArrayList<>(idList.size());
                    for (Long id : idList) {
                        processedIdList.add("bwin_" + id.toString());
                    }
                    idString = TextUtils.join(",", processedIdList);
                    break;
                default:
                    idString = TextUtils.join(",", idList);
            }

            // One MyAlert per id, so a duplicate id in a list produces two alerts.
            for (Long id : idList) {
                mAlertsList.add(new MyAlert(id, key));
            }
            parameters.put(key, idString);
        }

        return parameters;
    }

    /**
     * Returns the number of subscribed contents below an alert:
     * 0 for types without nested contents,
     * -1 when the counted contents are none,
     * > 0 is a number of subscribed contents
     **/
    private int getAlertContentCount(String type, long alertId) {
        // For sportid the counted map is the leagues under the sport. For leagueid and
        // leaguegroupid it is an empty map when the whole league is subscribed, otherwise the
        // league's events. So a fully subscribed league gives count 0 and returns -1, and event
        // lists of sizes 2 and 3 return 5.
        int count = 0;
        int result = -1;
        LiveAlertsProvider provider = LiveAlertsManager.instance().getAlertsProvider();
        LinkedHashMap<String, List<Long>> alertIds = null;

        switch (type) {
            case ("sportid"): {
                alertIds = provider.getLeaguesForSport(alertId);
                break;
            }
            case ("leagueid"): {
                if (provider.isSubscribedOnLeague(alertId, false)) {
                    alertIds = new LinkedHashMap<>();
                } else {
                    alertIds = provider.getEventsForLeague(alertId, false);
                }
                break;
            }
            case ("leaguegroupid"): {
                if (provider.isSubscribedOnLeague(alertId, true)) {
                    alertIds = new LinkedHashMap<>();
                } else {
                    alertIds = provider.getEventsForLeague(alertId, true);
                }
                break;
            }
            case ("eventid"): {
                alertIds = null;
                break;
            }
            case ("groupid"): {
                alertIds = null;
                break;
            }
        }

        // Any non-null map returns its total or -1; only a null map returns 0, which happens for
        // eventid, groupid and unknown types.
        if(alertIds != null) {
            for(Map.Entry<String, List<Long>> entry : alertIds.entrySet()) {
                count += entry.getValue().size();
            }
            return count != 0 ? count : result;
        }

        return 0;
    }

    @Override
    public void onDataLoaded() {
        if(mResultData == null) {
            return;
        }

        List<MyAlert> result = new ArrayList<>();

        for (MyAlert alert : mAlertsList) {
            Long id = alert.getID();
            MyAlertsData data = null;
            String type = alert.getType();

            // groupid falls through into leaguegroupid, so both scan every result by group id and
            // the last match wins. The other three types look the result up directly by id.
            switch (type) {
                case ("groupid"): {
                }
                case ("leaguegroupid"): {
                    for (MyAlertsData temp : mResultData.values()) {
                        if (SystemHelper.isEquals(temp.getGroupId(), id)) {
                            data = temp;
                        }
                    }
                    break;
                }
                case ("sportid"):
                case ("eventid"):
                case ("leagueid"): {
                    data = mResultData.get(id);
                    break;
                }
                default: {
                    break;
                }
            }
            if(data != null) {
                Long sportId = data.getSportId();
                // A null sport id is stored as 0.
                alert.setSportID(sportId == null ? 0 : sportId);
                alert.setName(data.getName());
                alert.setSportName(data.getSportName());
                alert.setRegionName(data.getRegionName());
                alert.setContentCount(getAlertContentCount(type, id));
                result.add(alert);
            }
        }

        // Called with the matched alerts, possibly an empty list; it is reached only when
        // mResultData was set.
        mDataListener.onDataLoaded(mType, mAlert, result);
    }
}
