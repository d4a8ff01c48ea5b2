/*
 * Contract for beacon lookup: login and logout hand over or drop the player, and findBeacons
 * reports through a BeaconServiceBase completion callback.
 */
package com.dalmenia.betdroid_lib.nativeNetwork.location.beacon;

import com.dalmenia.betdroid_lib.nativeNetwork.response.PlayerLoginBaseResponse;

/** A service that finds the venue's beacon devices for the logged-in player. */
public interface IBeaconService {
    void findBeacons(BeaconServiceBase.RequestLocationCompletion requestLocationCompletion);

    void playerLogin(PlayerLoginBaseResponse userModel);

    void playerLogout();
}
