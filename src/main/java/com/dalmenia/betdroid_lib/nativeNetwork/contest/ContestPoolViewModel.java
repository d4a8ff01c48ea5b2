/*
 * Loads the standings for one contest pool and flattens them into a list of display rows.
 * GetStandings sends the pool id through NetWorkService and stores the parsed body. It then
 * rebuilds poolResultsItems through handleResponse before notifying the caller, so the list is
 * current when the caller's onSuccess runs. getPoolStatus reads the stored standings, so it needs
 * a successful GetStandings first. A sample standings payload is embedded as a string and can be
 * parsed by getRefernceModel.
 */
package com.dalmenia.betdroid_lib.nativeNetwork.contest;

import com.dalmenia.betdroid_lib.BetdroidApplication;
import com.dalmenia.betdroid_lib.initialize.loadtask.configs.SingleInitConfig;
import com.dalmenia.betdroid_lib.nativeNetwork.NetWorkCallBacks;
import com.dalmenia.betdroid_lib.nativeNetwork.NetWorkService;
import com.dalmenia.betdroid_lib.nativeNetwork.model.GetStandings;
import com.dalmenia.betdroid_lib.nativeNetwork.model.Place;
import com.dalmenia.betdroid_lib.nativeNetwork.model.PoolResultsEntry;
import com.dalmenia.betdroid_lib.nativeNetwork.model.PoolResultsItem;
import com.google.gson.Gson;
import com.google.gson.JsonObject;

import java.util.ArrayList;
import java.util.List;

import retrofit2.Response;

public class ContestPoolViewModel {
    /**
     * Set once in the constructor and sent as the ContestPoolId property of every standings
     * request.
     */
    private long contestPoolId;
    /**
     * Null until a successful response arrives, and only replaced on a 2xx response, so a failed
     * refresh keeps the previous standings.
     */
    private GetStandings getStandings;
    /**
     * Package-private and replaced wholesale by setPoolResultsItems. handleResponse clears and
     * refills whichever list is held at that moment.
     */
    List<PoolResultsItem> poolResultsItems = new ArrayList<>();

    /**
     * Stores only the pool id. No request is made until GetStandings is called.
     */
    public ContestPoolViewModel(long contestPoolId) {
        this.contestPoolId = contestPoolId;
    }

    /**
     * Parses the embedded jsonResponse with a new Gson and returns a fresh GetStandings each call.
     * The local variable shadows the field, so the stored standings are left untouched.
     */
    private GetStandings getRefernceModel() {

        GetStandings getStandings;
        Gson gson = new Gson();
        getStandings = gson.fromJson(jsonResponse, GetStandings.class);
        return getStandings;
    }

    /**
     * Sample payload in the GetStandings JSON shape: a Pool object with status and type, and a
     * Places array in which each place has a Place number, its Entries and a MoreCount. Parsed
     * through handleResponse it yields 20 rows: places 1, 9 and 17 each give 5 entry rows plus one
     * summary row, and places 15 and 16 give one entry row each.
     */
    private static String jsonResponse = "{\n" +
            "\t\"Pool\": {\n" +
            "\t\t\"Id\": 14,\n" +
            "\t\t\"ContestId\": 14,\n" +
            "\t\t\"PoolDesc\": \"Mon\",\n" +
            "\t\t\"StartLeg\": 1,\n" +
            "\t\t\"EndLeg\": 1,\n" +
            "\t\t\"PoolStatus\": \"Official\",\n" +
            "\t\t\"PoolType\": \"HighPointRank\"\n" +
            "\t},\n" +
            "\t\"Places\": [{\n" +
            "\t\t\"Place\": 1,\n" +
            "\t\t\"Entries\": [{\n" +
            "\t\t\t\"EntryId\": 36,\n" +
            "\t\t\t\"EntryDesc\": \"4444444444-1\",\n" +
            "\t\t\t\"IdPlayer\": 465,\n" +
            "\t\t\t\"Place\": 1,\n" +
            "\t\t\t\"TieFlag\": true,\n" +
            "\t\t\t\"TieBreakerScore\": null,\n" +
            "\t\t\t\"SelCount\": 3,\n" +
            "\t\t\t\"WinCount\": 0,\n" +
            "\t\t\t\"LossCount\": 2,\n" +
            "\t\t\t\"TieCount\": 0,\n" +
            "\t\t\t\"CancelCount\": 1,\n" +
            "\t\t\t\"MandCount\": 0,\n" +
            "\t\t\t\"Points\": 22.0000\n" +
            "\t\t}, {\n" +
            "\t\t\t\"EntryId\": 49,\n" +
            "\t\t\t\"EntryDesc\": \"65029-1\",\n" +
            "\t\t\t\"IdPlayer\": 471,\n" +
            "\t\t\t\"Place\": 1,\n" +
            "\t\t\t\"TieFlag\": true,\n" +
            "\t\t\t\"TieBreakerScore\": null,\n" +
            "\t\t\t\"SelCount\": 3,\n" +
            "\t\t\t\"WinCount\": 0,\n" +
            "\t\t\t\"LossCount\": 2,\n" +
            "\t\t\t\"TieCount\": 0,\n" +
            "\t\t\t\"CancelCount\": 1,\n" +
            "\t\t\t\"MandCount\": 0,\n" +
            "\t\t\t\"Points\": 22.0000\n" +
            "\t\t}, {\n" +
            "\t\t\t\"EntryId\": 53,\n" +
            "\t\t\t\"EntryDesc\": \"65029-5\",\n" +
            "\t\t\t\"IdPlayer\": 471,\n" +
            "\t\t\t\"Place\": 1,\n" +
            "\t\t\t\"TieFlag\": true,\n" +
            "\t\t\t\"TieBreakerScore\": null,\n" +
            "\t\t\t\"SelCount\": 3,\n" +
            "\t\t\t\"WinCount\": 0,\n" +
            "\t\t\t\"LossCount\": 2,\n" +
            "\t\t\t\"TieCount\": 0,\n" +
            "\t\t\t\"CancelCount\": 1,\n" +
            "\t\t\t\"MandCount\": 0,\n" +
            "\t\t\t\"Points\": 22.0000\n" +
            "\t\t}, {\n" +
            "\t\t\t\"EntryId\": 57,\n" +
            "\t\t\t\"EntryDesc\": \"995571-1\",\n" +
            "\t\t\t\"IdPlayer\": 462,\n" +
            "\t\t\t\"Place\": 1,\n" +
            "\t\t\t\"TieFlag\": true,\n" +
            "\t\t\t\"TieBreakerScore\": null,\n" +
            "\t\t\t\"SelCount\": 3,\n" +
            "\t\t\t\"WinCount\": 0,\n" +
            "\t\t\t\"LossCount\": 2,\n" +
            "\t\t\t\"TieCount\": 0,\n" +
            "\t\t\t\"CancelCount\": 1,\n" +
            "\t\t\t\"MandCount\": 0,\n" +
            "\t\t\t\"Points\": 22.0000\n" +
            "\t\t}, {\n" +
            "\t\t\t\"EntryId\": 58,\n" +
            "\t\t\t\"EntryDesc\": \"929566-1\",\n" +
            "\t\t\t\"IdPlayer\": 487,\n" +
            "\t\t\t\"Place\": 1,\n" +
            "\t\t\t\"TieFlag\": true,\n" +
            "\t\t\t\"TieBreakerScore\": null,\n" +
            "\t\t\t\"SelCount\": 3,\n" +
            "\t\t\t\"WinCount\": 0,\n" +
            "\t\t\t\"LossCount\": 2,\n" +
            "\t\t\t\"TieCount\": 0,\n" +
            "\t\t\t\"CancelCount\": 1,\n" +
            "\t\t\t\"MandCount\": 0,\n" +
            "\t\t\t\"Points\": 22.0000\n" +
            "\t\t}],\n" +
            "\t\t\"MoreCount\": 3\n" +
            "\t}, {\n" +
            "\t\t\"Place\": 9,\n" +
            "\t\t\"Entries\": [{\n" +
            "\t\t\t\"EntryId\": 39,\n" +
            "\t\t\t\"EntryDesc\": \"44124-1\",\n" +
            "\t\t\t\"IdPlayer\": 466,\n" +
            "\t\t\t\"Place\": 9,\n" +
            "\t\t\t\"TieFlag\": true,\n" +
            "\t\t\t\"TieBreakerScore\": null,\n" +
            "\t\t\t\"SelCount\": 3,\n" +
            "\t\t\t\"WinCount\": 1,\n" +
            "\t\t\t\"LossCount\": 1,\n" +
            "\t\t\t\"TieCount\": 0,\n" +
            "\t\t\t\"CancelCount\": 1,\n" +
            "\t\t\t\"MandCount\": 0,\n" +
            "\t\t\t\"Points\": 20.0000\n" +
            "\t\t}, {\n" +
            "\t\t\t\"EntryId\": 63,\n" +
            "\t\t\t\"EntryDesc\": \"95710-1\",\n" +
            "\t\t\t\"IdPlayer\": 491,\n" +
            "\t\t\t\"Place\": 9,\n" +
            "\t\t\t\"TieFlag\": true,\n" +
            "\t\t\t\"TieBreakerScore\": null,\n" +
            "\t\t\t\"SelCount\": 3,\n" +
            "\t\t\t\"WinCount\": 1,\n" +
            "\t\t\t\"LossCount\": 1,\n" +
            "\t\t\t\"TieCount\": 0,\n" +
            "\t\t\t\"CancelCount\": 1,\n" +
            "\t\t\t\"MandCount\": 0,\n" +
            "\t\t\t\"Points\": 20.0000\n" +
            "\t\t}, {\n" +
            "\t\t\t\"EntryId\": 64,\n" +
            "\t\t\t\"EntryDesc\": \"95710-2\",\n" +
            "\t\t\t\"IdPlayer\": 491,\n" +
            "\t\t\t\"Place\": 9,\n" +
            "\t\t\t\"TieFlag\": true,\n" +
            "\t\t\t\"TieBreakerScore\": null,\n" +
            "\t\t\t\"SelCount\": 3,\n" +
            "\t\t\t\"WinCount\": 1,\n" +
            "\t\t\t\"LossCount\": 1,\n" +
            "\t\t\t\"TieCount\": 0,\n" +
            "\t\t\t\"CancelCount\": 1,\n" +
            "\t\t\t\"MandCount\": 0,\n" +
            "\t\t\t\"Points\": 20.0000\n" +
            "\t\t}, {\n" +
            "\t\t\t\"EntryId\": 65,\n" +
            "\t\t\t\"EntryDesc\": \"95710-3\",\n" +
            "\t\t\t\"IdPlayer\": 491,\n" +
            "\t\t\t\"Place\": 9,\n" +
            "\t\t\t\"TieFlag\": true,\n" +
            "\t\t\t\"TieBreakerScore\": null,\n" +
            "\t\t\t\"SelCount\": 3,\n" +
            "\t\t\t\"WinCount\": 1,\n" +
            "\t\t\t\"LossCount\": 1,\n" +
            "\t\t\t\"TieCount\": 0,\n" +
            "\t\t\t\"CancelCount\": 1,\n" +
            "\t\t\t\"MandCount\": 0,\n" +
            "\t\t\t\"Points\": 20.0000\n" +
            "\t\t}, {\n" +
            "\t\t\t\"EntryId\": 68,\n" +
            "\t\t\t\"EntryDesc\": \"970626-1\",\n" +
            "\t\t\t\"IdPlayer\": 501,\n" +
            "\t\t\t\"Place\": 9,\n" +
            "\t\t\t\"TieFlag\": true,\n" +
            "\t\t\t\"TieBreakerScore\": null,\n" +
            "\t\t\t\"SelCount\": 3,\n" +
            "\t\t\t\"WinCount\": 1,\n" +
            "\t\t\t\"LossCount\": 1,\n" +
            "\t\t\t\"TieCount\": 0,\n" +
            "\t\t\t\"CancelCount\": 1,\n" +
            "\t\t\t\"MandCount\": 0,\n" +
            "\t\t\t\"Points\": 20.0000\n" +
            "\t\t}],\n" +
            "\t\t\"MoreCount\": 1\n" +
            "\t}, {\n" +
            "\t\t\"Place\": 15,\n" +
            "\t\t\"Entries\": [{\n" +
            "\t\t\t\"EntryId\": 48,\n" +
            "\t\t\t\"EntryDesc\": \"87275-5\",\n" +
            "\t\t\t\"IdPlayer\": 470,\n" +
            "\t\t\t\"Place\": 15,\n" +
            "\t\t\t\"TieFlag\": false,\n" +
            "\t\t\t\"TieBreakerScore\": null,\n" +
            "\t\t\t\"SelCount\": 3,\n" +
            "\t\t\t\"WinCount\": 2,\n" +
            "\t\t\t\"LossCount\": 0,\n" +
            "\t\t\t\"TieCount\": 0,\n" +
            "\t\t\t\"CancelCount\": 1,\n" +
            "\t\t\t\"MandCount\": 0,\n" +
            "\t\t\t\"Points\": 18.0000\n" +
            "\t\t}],\n" +
            "\t\t\"MoreCount\": 0\n" +
            "\t}, {\n" +
            "\t\t\"Place\": 16,\n" +
            "\t\t\"Entries\": [{\n" +
            "\t\t\t\"EntryId\": 67,\n" +
            "\t\t\t\"EntryDesc\": \"95710-5\",\n" +
            "\t\t\t\"IdPlayer\": 491,\n" +
            "\t\t\t\"Place\": 16,\n" +
            "\t\t\t\"TieFlag\": false,\n" +
            "\t\t\t\"TieBreakerScore\": null,\n" +
            "\t\t\t\"SelCount\": 3,\n" +
            "\t\t\t\"WinCount\": 3,\n" +
            "\t\t\t\"LossCount\": 0,\n" +
            "\t\t\t\"TieCount\": 0,\n" +
            "\t\t\t\"CancelCount\": 0,\n" +
            "\t\t\t\"MandCount\": 0,\n" +
            "\t\t\t\"Points\": 9.0000\n" +
            "\t\t}],\n" +
            "\t\t\"MoreCount\": 0\n" +
            "\t}, {\n" +
            "\t\t\"Place\": 17,\n" +
            "\t\t\"Entries\": [{\n" +
            "\t\t\t\"EntryId\": 37,\n" +
            "\t\t\t\"EntryDesc\": \"4444444444-2\",\n" +
            "\t\t\t\"IdPlayer\": 465,\n" +
            "\t\t\t\"Place\": 17,\n" +
            "\t\t\t\"TieFlag\": true,\n" +
            "\t\t\t\"TieBreakerScore\": null,\n" +
            "\t\t\t\"SelCount\": 0,\n" +
            "\t\t\t\"WinCount\": 0,\n" +
            "\t\t\t\"LossCount\": 0,\n" +
            "\t\t\t\"TieCount\": 0,\n" +
            "\t\t\t\"CancelCount\": 0,\n" +
            "\t\t\t\"MandCount\": 0,\n" +
            "\t\t\t\"Points\": 0.0000\n" +
            "\t\t}, {\n" +
            "\t\t\t\"EntryId\": 38,\n" +
            "\t\t\t\"EntryDesc\": \"4444444444-3\",\n" +
            "\t\t\t\"IdPlayer\": 465,\n" +
            "\t\t\t\"Place\": 17,\n" +
            "\t\t\t\"TieFlag\": true,\n" +
            "\t\t\t\"TieBreakerScore\": null,\n" +
            "\t\t\t\"SelCount\": 0,\n" +
            "\t\t\t\"WinCount\": 0,\n" +
            "\t\t\t\"LossCount\": 0,\n" +
            "\t\t\t\"TieCount\": 0,\n" +
            "\t\t\t\"CancelCount\": 0,\n" +
            "\t\t\t\"MandCount\": 0,\n" +
            "\t\t\t\"Points\": 0.0000\n" +
            "\t\t}, {\n" +
            "\t\t\t\"EntryId\": 40,\n" +
            "\t\t\t\"EntryDesc\": \"44124-2\",\n" +
            "\t\t\t\"IdPlayer\": 466,\n" +
            "\t\t\t\"Place\": 17,\n" +
            "\t\t\t\"TieFlag\": true,\n" +
            "\t\t\t\"TieBreakerScore\": null,\n" +
            "\t\t\t\"SelCount\": 0,\n" +
            "\t\t\t\"WinCount\": 0,\n" +
            "\t\t\t\"LossCount\": 0,\n" +
            "\t\t\t\"TieCount\": 0,\n" +
            "\t\t\t\"CancelCount\": 0,\n" +
            "\t\t\t\"MandCount\": 0,\n" +
            "\t\t\t\"Points\": 0.0000\n" +
            "\t\t}, {\n" +
            "\t\t\t\"EntryId\": 41,\n" +
            "\t\t\t\"EntryDesc\": \"44124-3\",\n" +
            "\t\t\t\"IdPlayer\": 466,\n" +
            "\t\t\t\"Place\": 17,\n" +
            "\t\t\t\"TieFlag\": true,\n" +
            "\t\t\t\"TieBreakerScore\": null,\n" +
            "\t\t\t\"SelCount\": 0,\n" +
            "\t\t\t\"WinCount\": 0,\n" +
            "\t\t\t\"LossCount\": 0,\n" +
            "\t\t\t\"TieCount\": 0,\n" +
            "\t\t\t\"CancelCount\": 0,\n" +
            "\t\t\t\"MandCount\": 0,\n" +
            "\t\t\t\"Points\": 0.0000\n" +
            "\t\t}, {\n" +
            "\t\t\t\"EntryId\": 42,\n" +
            "\t\t\t\"EntryDesc\": \"44124-4\",\n" +
            "\t\t\t\"IdPlayer\": 466,\n" +
            "\t\t\t\"Place\": 17,\n" +
            "\t\t\t\"TieFlag\": true,\n" +
            "\t\t\t\"TieBreakerScore\": null,\n" +
            "\t\t\t\"SelCount\": 0,\n" +
            "\t\t\t\"WinCount\": 0,\n" +
            "\t\t\t\"LossCount\": 0,\n" +
            "\t\t\t\"TieCount\": 0,\n" +
            "\t\t\t\"CancelCount\": 0,\n" +
            "\t\t\t\"MandCount\": 0,\n" +
            "\t\t\t\"Points\": 0.0000\n" +
            "\t\t}],\n" +
            "\t\t\"MoreCount\": 15\n" +
            "\t}]\n" +
            "}";


    /**
     * Flattens places into rows in server order. Each entry becomes an entry row flagged with
     * whether it belongs to the logged-in player. If the place reports MoreCount above zero, one
     * summary row with the place number and that count follows its entries. A place with an empty
     * Entries list adds nothing, not even its summary row.
     */
    private void handleResponse(GetStandings getStandings) {
        // Clearing first means repeated successful calls replace the rows instead of appending
        // duplicates. The same list object is kept, so callers holding it see the new contents.
        poolResultsItems.clear();
        // The size checks assume getPlaces() and each getEntries() are non-null; they guard only
        // against empty lists.
        if (getStandings.getPlaces().size() > 0) {
            for (Place place : getStandings.getPlaces()) {
                if (place.getEntries().size() > 0) {
                    for (PoolResultsEntry entry : place.getEntries()) {
                        // Compares each entry's IdPlayer with the logged-in player's id as int
                        // values. Every step of the SingleInitConfig chain is dereferenced, so a
                        // login response with a player must already be present.
                        poolResultsItems.add(new PoolResultsItem(entry, entry.getIdPlayer() == SingleInitConfig.instance().getPlayerLoginResponse().getPlayer().getId().intValue()));

                    }
                    // Example: place 1 in the sample has 5 entries and MoreCount 3, so it yields 5
                    // entry rows and then one summary row of (1, 3). Place 15 has MoreCount 0 and
                    // yields only its single entry row.
                    if (place.getMoreCount() > 0) {
                        poolResultsItems.add(new PoolResultsItem(place.getPlace(), place.getMoreCount()));
                    }
                }
            }

        }

    }

    /**
     * Sends {"ContestPoolId": contestPoolId} and relays the outcome to the caller. A transport
     * failure is forwarded unchanged. A non-2xx response is reported as a failure with an empty
     * message. A 2xx response is stored and flattened before the caller's onSuccess receives it.
     */
    public void GetStandings(NetWorkCallBacks netWorkCallBacks) {
        JsonObject getStandingsRequest = new JsonObject();
        getStandingsRequest.addProperty("ContestPoolId", contestPoolId);
        NetWorkService.getInstance(BetdroidApplication.instance()).GetStandings(getStandingsRequest, new NetWorkCallBacks() {
            @Override
            public void onFailure(Object msg) {
                netWorkCallBacks.onFailure(msg);
            }

            @Override
            public void onSuccess(Response response) {
                if (response.isSuccessful()) {
                    // The cast assumes the service parses this call's body into GetStandings. A
                    // successful response with a null body would make handleResponse throw.
                    getStandings = (GetStandings) response.body();
                    // Must run before the caller is notified, so that getPoolResultsItems and
                    // getPoolStatus reflect this response inside the caller's onSuccess.
                    handleResponse(getStandings);
                    netWorkCallBacks.onSuccess(response);
                } else {
                    // The callback gets an empty string rather than the response, so the caller
                    // cannot read the HTTP status from it.
                    netWorkCallBacks.onFailure("");
                }
            }
        });

    }


    /**
     * Returns the live list, not a copy, so a later successful GetStandings changes what the
     * caller already holds.
     */
    public List<PoolResultsItem> getPoolResultsItems() {
        return poolResultsItems;
    }

    /**
     * Maps the stored PoolStatus string to a label: Official gives "Official", Published gives
     * "Unofficial" and any other ContestPoolStatus constant gives "In progress". With the sample
     * payload's "Official" it returns "Official". Needs a successful GetStandings first, because
     * getStandings is dereferenced.
     */
    public String getPoolStatus() {
        String returnValue = "";
        // Enum valueOf matches constant names exactly and case-sensitively. It throws
        // IllegalArgumentException for an unknown status string and NullPointerException for a
        // null one.
        ContestPoolStatus contestPoolStatus = ContestPoolStatus.valueOf(getStandings.getPool().getPoolStatus());
        switch (contestPoolStatus) {
            case Official:
                returnValue = "Official";
                break;
            case Published:
                returnValue = "Unofficial";
                break;
            default:
                returnValue = "In progress";

        }
        return returnValue;
    }

    /**
     * The new list becomes the one that handleResponse clears and refills on the next successful
     * response.
     */
    public void setPoolResultsItems(List<PoolResultsItem> poolResultsItems) {
        this.poolResultsItems = poolResultsItems;
    }
}
