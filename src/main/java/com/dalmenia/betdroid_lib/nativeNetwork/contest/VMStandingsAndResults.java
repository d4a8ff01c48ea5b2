/*
 * Arranges standings data for display by nesting each contest's pools under the contest name. It
 * can also build a sample GetStandingsList by parsing an embedded JSON response with Gson. The
 * result of getRefernceModel can be passed straight to getDisplayStandingsList, which builds a
 * fresh list on each call.
 */
package com.dalmenia.betdroid_lib.nativeNetwork.contest;

import com.dalmenia.betdroid_lib.nativeNetwork.model.Contest;
import com.dalmenia.betdroid_lib.nativeNetwork.model.ContestPool;
import com.dalmenia.betdroid_lib.nativeNetwork.model.GetStandingsList;
import com.dalmenia.betdroid_lib.nativeNetwork.model.Pool;
import com.google.gson.Gson;

import java.util.ArrayList;
import java.util.List;

public class VMStandingsAndResults {

    /**
     * Sample response with four Sports contests and four pools; each pool's ContestId matches one
     * contest's Id, so grouping it yields one pool per contest.
     */
    private static String jsonResponse = "{\n" +
            "\t\"Contests\": [{\n" +
            "\t\t\"Id\": 4,\n" +
            "\t\t\"Name\": \"Free Contest\",\n" +
            "\t\t\"ContestType\": \"Sports\",\n" +
            "\t\t\"Status\": \"Active\",\n" +
            "\t\t\"AllowEposPicks\": false,\n" +
            "\t\t\"AllowAwPicks\": false\n" +
            "\t}, {\n" +
            "\t\t\"Id\": 9,\n" +
            "\t\t\"Name\": \"sample contest\",\n" +
            "\t\t\"ContestType\": \"Sports\",\n" +
            "\t\t\"Status\": \"Active\",\n" +
            "\t\t\"AllowEposPicks\": false,\n" +
            "\t\t\"AllowAwPicks\": false\n" +
            "\t}, {\n" +
            "\t\t\"Id\": 14,\n" +
            "\t\t\"Name\": \"Monarch\",\n" +
            "\t\t\"ContestType\": \"Sports\",\n" +
            "\t\t\"Status\": \"Active\",\n" +
            "\t\t\"AllowEposPicks\": false,\n" +
            "\t\t\"AllowAwPicks\": false\n" +
            "\t}, {\n" +
            "\t\t\"Id\": 20,\n" +
            "\t\t\"Name\": \"TESTCONTEST\",\n" +
            "\t\t\"ContestType\": \"Sports\",\n" +
            "\t\t\"Status\": \"Active\",\n" +
            "\t\t\"AllowEposPicks\": false,\n" +
            "\t\t\"AllowAwPicks\": false\n" +
            "\t}],\n" +
            "\t\"Pools\": [{\n" +
            "\t\t\"Id\": 3,\n" +
            "\t\t\"ContestId\": 4,\n" +
            "\t\t\"PoolDesc\": \"Pool1\",\n" +
            "\t\t\"StartLeg\": 1,\n" +
            "\t\t\"EndLeg\": 1,\n" +
            "\t\t\"PoolStatus\": \"Pending\",\n" +
            "\t\t\"PoolType\": \"HighPointRank\"\n" +
            "\t}, {\n" +
            "\t\t\"Id\": 10,\n" +
            "\t\t\"ContestId\": 9,\n" +
            "\t\t\"PoolDesc\": \"sample test pool\",\n" +
            "\t\t\"StartLeg\": 1,\n" +
            "\t\t\"EndLeg\": 2,\n" +
            "\t\t\"PoolStatus\": \"Published\",\n" +
            "\t\t\"PoolType\": \"PickAll\"\n" +
            "\t}, {\n" +
            "\t\t\"Id\": 14,\n" +
            "\t\t\"ContestId\": 14,\n" +
            "\t\t\"PoolDesc\": \"Mon\",\n" +
            "\t\t\"StartLeg\": 1,\n" +
            "\t\t\"EndLeg\": 1,\n" +
            "\t\t\"PoolStatus\": \"Official\",\n" +
            "\t\t\"PoolType\": \"HighPointRank\"\n" +
            "\t}, {\n" +
            "\t\t\"Id\": 19,\n" +
            "\t\t\"ContestId\": 20,\n" +
            "\t\t\"PoolDesc\": \"POOL1\",\n" +
            "\t\t\"StartLeg\": 1,\n" +
            "\t\t\"EndLeg\": 2,\n" +
            "\t\t\"PoolStatus\": \"Pending\",\n" +
            "\t\t\"PoolType\": \"HighPointRank\"\n" +
            "\t}]\n" +
            "}";

    private GetStandingsList results;

    /**
     * Kept as a field; each call to getDisplayStandingsList replaces it with fresh results
     * instead of appending to the earlier ones.
     */
    List<ContestPool> contestPool = new ArrayList<>();

    public void GetStandingsList() {
    }

    /**
     * Checks every pool against every contest, so the work grows with contests times pools.
     * Contests keep their list order, and each pool list keeps the response order. A contest with
     * no matching pool still gets an entry with an empty list, and a pool whose ContestId matches
     * no contest is left out. With the sample data, "sample contest" (Id 9) receives pool 10.
     */
    public List<ContestPool> getDisplayStandingsList(GetStandingsList results) {
        List<Contest> contestsList = results.getContests();
        List<Pool> poolsList = results.getPools();
        contestPool = new ArrayList<>();

        // Group the pools under the contest they belong to
        for (Contest contest : contestsList) {
            List<Pool> pools = new ArrayList<>();

            for (Pool pool : poolsList) {
                if (contest.getId() == pool.getContestId()) {
                    pools.add(pool);
                }
            }
            // Entries are labelled by contest name, not id, so two contests sharing a name give
            // two entries with the same label.
            contestPool.add(new ContestPool(contest.getName(), pools));
        }

        return contestPool;

    }

    public GetStandingsList getRefernceModel() {
        // Parses the embedded sample on every call, giving a new model object each time.
        Gson gson = new Gson();
        return gson.fromJson(jsonResponse, GetStandingsList.class);

    }


}
